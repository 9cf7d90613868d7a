/*
 * Model of the hot-play (more) page: hotalbumarr.itemarr holds albums, each listing its items'
 * titles and picture URLs.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 热播（更多）
 */
public class ReBoMoreBean {

    /**
     * hotalbumarr : {"itemarr":[{"albumitemarr":[{"title":"","imageurl":""}]}]}
     */
    private HotalbumarrBean hotalbumarr;

    public HotalbumarrBean getHotalbumarr() {
        return hotalbumarr;
    }

    public static class HotalbumarrBean {

        /**
         * Only the first album is shown.
         */
        private List<ItemarrBean> itemarr;

        /**
         * Since only the first album is shown, the display reads index 0; an empty itemarr has no
         * first album.
         */
        public List<ItemarrBean> getItemarr() {
            return itemarr;
        }

        public static class ItemarrBean {

            private List<AlbumitemarrBean> albumitemarr;

            /**
             * The item list of one album; each item has only a title and a picture URL, with no
             * id.
             */
            public List<AlbumitemarrBean> getAlbumitemarr() {
                return albumitemarr;
            }

            public static class AlbumitemarrBean {

                private String title;
                private String imageurl;

                public String getTitle() {
                    return title;
                }

                public String getImageurl() {
                    return imageurl;
                }
            }
        }
    }
}
