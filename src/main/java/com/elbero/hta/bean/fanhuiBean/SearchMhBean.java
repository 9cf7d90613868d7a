/*
 * Model of the fuzzy-search suggestions: data holds one entry per suggested name, with its result
 * count as text.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 模糊搜索（输入联想）
 */
public class SearchMhBean {

    /**
     * data : [{"opusname":"","num":"1"}]
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String opusname;
        /**
         * How many results the name has.
         */
        private String num;

        public String getOpusname() {
            return opusname;
        }

        /**
         * The count is text such as "1", not an int, so parse it before any arithmetic.
         */
        public String getNum() {
            return num;
        }
    }
}
