/*
 * Model of a search response: data holds the matching works and recommend_data a fallback list,
 * each entry with opusid, title and picture URL. The two blocks have identical but separate nested
 * classes, so code typed for DataBean.AlbumitemarrBean cannot take
 * RecommendDataBean.AlbumitemarrBean entries without copying them over.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 搜索结果与推荐
 */
public class HomeSearchBean {

    /**
     * data : {"albumitemarr":[{"opusid":"","title":"","imageurl":""}]}
     * recommend_data : {"albumitemarr":[{"opusid":"","title":"","imageurl":""}]}
     */
    private DataBean data;
    /**
     * Shown when the search finds nothing.
     */
    private RecommendDataBean recommend_data;

    public DataBean getData() {
        return data;
    }

    public RecommendDataBean getRecommend_data() {
        return recommend_data;
    }

    public static class DataBean {

        private List<AlbumitemarrBean> albumitemarr;

        public List<AlbumitemarrBean> getAlbumitemarr() {
            return albumitemarr;
        }

        public static class AlbumitemarrBean {

            private String opusid;
            private String title;
            private String imageurl;

            public String getOpusid() {
                return opusid;
            }

            public String getTitle() {
                return title;
            }

            public String getImageurl() {
                return imageurl;
            }
        }
    }

    /**
     * This block has the same keys as DataBean; if the item fields in the JSON change, both nested
     * AlbumitemarrBean classes need the change.
     */
    public static class RecommendDataBean {

        private List<AlbumitemarrBean> albumitemarr;

        public List<AlbumitemarrBean> getAlbumitemarr() {
            return albumitemarr;
        }

        public static class AlbumitemarrBean {

            private String opusid;
            private String title;
            private String imageurl;

            public String getOpusid() {
                return opusid;
            }

            public String getTitle() {
                return title;
            }

            public String getImageurl() {
                return imageurl;
            }
        }
    }
}
