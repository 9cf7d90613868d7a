/*
 * Model of a user's profile for the mine page and other users' home pages. collectsarray holds the
 * profile entries, each with an id, nickname, images, signature, text counters, follow status and
 * unread flag. The classes have getters only, so values come from the parsed response and code
 * reads them without changing them.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 个人资料（我的、他人主页）
 */
public class FhGRZLBean {

    /**
     * collectsarray : [{"userid":"","nickname":"","heardimgurl":"","background":"","sign":"","like_count":"0","followid_count":"0","play_count":"0","fetishid_count":"0","status":0,"isIsee":true}]
     */
    private List<CollectsarrayBean> collectsarray;

    public List<CollectsarrayBean> getCollectsarray() {
        return collectsarray;
    }

    /**
     * One profile entry; each field matches a JSON key of the same name, so renaming a field stops
     * that key from being read.
     */
    public static class CollectsarrayBean {

        private String userid;
        private String nickname;
        private String heardimgurl;
        private String background;
        private String sign;
        /**
         * The counters are text, because they go straight to setText.
         */
        private String like_count;
        /**
         * followid_count, play_count and fetishid_count are counter text like like_count, so they
         * too reach setText unchanged.
         */
        private String followid_count;
        private String play_count;
        private String fetishid_count;
        /**
         * 0 means the current user does not follow this user.
         */
        private int status;
        /**
         * true shows the unread-message dot on the mine page.
         */
        private boolean isIsee;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeardimgurl() {
            return heardimgurl;
        }

        public String getBackground() {
            return background;
        }

        public String getSign() {
            return sign;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getFollowid_count() {
            return followid_count;
        }

        public String getPlay_count() {
            return play_count;
        }

        public String getFetishid_count() {
            return fetishid_count;
        }

        /**
         * status is an int, unlike the text counters; only 0 has a stated meaning here.
         */
        public int getStatus() {
            return status;
        }

        public boolean isIsee() {
            return isIsee;
        }
    }
}
