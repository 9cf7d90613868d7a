/*
 * Holds the response for the "liked me" and "commented on me" lists: a list of entries, each with
 * two image URLs, a nickname, a work name, a time and a message. Both classes have getters and no
 * setters, so an entry can only be read once built.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 喜欢我的、评论我的
 */
public class XhwdBean {

    /**
     * collectsarray : [{"userimg":"","authoring":"","nickname":"","opusname":"","addtime":"2021-01-01 12:00:00","message":""}]
     */
    private List<CollectsarrayBean> collectsarray;

    public List<CollectsarrayBean> getCollectsarray() {
        // Null unless set, since the field has no initializer; check it before iterating.
        return collectsarray;
    }

    public static class CollectsarrayBean {

        private String userimg;
        /**
         * The second picture of the row (the work's author).
         */
        private String authoring;
        private String nickname;
        private String opusname;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String addtime;
        private String message;

        public String getUserimg() {
            return userimg;
        }

        public String getAuthoring() {
            return authoring;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpusname() {
            return opusname;
        }

        /**
         * Kept as a string in the documented yyyy-MM-dd HH:mm:ss form; nothing here parses it.
         */
        public String getAddtime() {
            return addtime;
        }

        public String getMessage() {
            return message;
        }
    }
}
