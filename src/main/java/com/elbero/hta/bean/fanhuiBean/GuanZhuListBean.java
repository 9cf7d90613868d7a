/*
 * Model of the list of users the current user follows: collectsarray has one entry per followed
 * user with an id, nickname, avatar URL, signature and whether the follow is mutual. Its entries
 * have the same fields as the fan list's but form a separate class.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 关注列表
 */
public class GuanZhuListBean {

    /**
     * collectsarray : [{"userid":"","nickname":"","heardimgurl":"","sign":"","status":"0"}]
     */
    private List<CollectsarrayBean> collectsarray;

    public List<CollectsarrayBean> getCollectsarray() {
        return collectsarray;
    }

    public static class CollectsarrayBean {

        private String userid;
        private String nickname;
        private String heardimgurl;
        private String sign;
        /**
         * Text: "0" means only I follow this user, any other value a mutual follow.
         */
        private String status;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeardimgurl() {
            return heardimgurl;
        }

        public String getSign() {
            return sign;
        }

        /**
         * The value is text, compared as a string rather than parsed.
         */
        public String getStatus() {
            return status;
        }
    }
}
