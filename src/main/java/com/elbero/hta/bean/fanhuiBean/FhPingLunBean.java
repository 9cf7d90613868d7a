/*
 * Model of a work's comment list: each entry carries the comment id, author, text, time, and the
 * current user's like state with its count. The like fields are the only ones with setters, so the
 * like state and count can be updated in place on a loaded entry.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 作品评论列表
 */
public class FhPingLunBean {

    /**
     * collectsarray : [{"criticismid":"","userid":"","nickname":"","userimg":"","message":"","addtime":"2021-01-01 12:00:00","islaud":"false","laud_count":"0"}]
     */
    private List<CollectsarrayBean> collectsarray;

    public List<CollectsarrayBean> getCollectsarray() {
        return collectsarray;
    }

    public static class CollectsarrayBean {

        private String criticismid;
        private String userid;
        private String nickname;
        private String userimg;
        private String message;
        /**
         * At least 10 characters, starting yyyy-MM-dd.
         */
        private String addtime;
        /**
         * "false" (or empty) when the current user has not liked the comment.
         */
        private String islaud;
        /**
         * Integer text.
         */
        private String laud_count;

        public String getCriticismid() {
            return criticismid;
        }

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserimg() {
            return userimg;
        }

        public String getMessage() {
            return message;
        }

        /**
         * The first 10 characters are the date, e.g. "2021-01-01 12:00:00" gives "2021-01-01".
         */
        public String getAddtime() {
            return addtime;
        }

        public String getIslaud() {
            return islaud;
        }

        public void setIslaud(String islaud) {
            this.islaud = islaud;
        }

        public String getLaud_count() {
            return laud_count;
        }

        /**
         * laud_count is text, so changing it means parsing it first: "4" is read as 4, one is
         * added, and "5" is written back.
         */
        public void setLaud_count(String laud_count) {
            this.laud_count = laud_count;
        }
    }
}
