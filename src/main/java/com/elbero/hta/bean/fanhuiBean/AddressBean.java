/*
 * Read-only model of the province, city and district tree from assets/city.txt, three levels deep.
 * Each province lists its cities and each city lists its districts (nodelist), and every level has
 * only a name besides its child list.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 省市区（assets/city.txt）
 * {"provinceBean":[{"name":"","citylist":[{"name":"","nodelist":[{"name":""}]}]}]}
 */
public class AddressBean {

    /**
     * The field has no initializer, so it stays null unless the parsed JSON sets it; an absent key
     * gives null, not an empty list.
     */
    private List<ProvinceBeanBean> provinceBean;

    public List<ProvinceBeanBean> getProvinceBean() {
        return provinceBean;
    }

    public static class ProvinceBeanBean {

        private String name;
        private List<CitylistBean> citylist;

        public String getName() {
            return name;
        }

        public List<CitylistBean> getCitylist() {
            return citylist;
        }

        public static class CitylistBean {

            private String name;
            /**
             * The district level of a city; each NodelistBean holds a name and nothing else.
             */
            private List<NodelistBean> nodelist;

            public String getName() {
                return name;
            }

            public List<NodelistBean> getNodelist() {
                return nodelist;
            }

            public static class NodelistBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
