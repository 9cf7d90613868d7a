package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 消息页的分类列表
 */
public class NewsFragmentListBean {

    /**
     * messagelist : [{"typename":"系统通知","nickname":"","isIsee":true}]
     */
    private List<MessagelistBean> messagelist;

    public List<MessagelistBean> getMessagelist() {
        return messagelist;
    }

    public static class MessagelistBean {

        private String typename;
        /**
         * The latest sender or text shown under the type name.
         */
        private String nickname;
        /**
         * false shows the unread dot of the row.
         */
        private boolean isIsee;

        public String getTypename() {
            return typename;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIsee() {
            return isIsee;
        }
    }
}
