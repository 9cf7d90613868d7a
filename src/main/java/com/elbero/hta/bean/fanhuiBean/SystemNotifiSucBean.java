/*
 * Model of the system notice list: messagelist holds one notice per entry with a title, time and
 * body text, read through getters only.
 */
package com.elbero.hta.bean.fanhuiBean;

import java.util.List;

/**
 * 系统通知列表
 */
public class SystemNotifiSucBean {

    /**
     * messagelist : [{"title":"","addtime":"2021-01-01 12:00:00","message":""}]
     */
    private List<MessagelistBean> messagelist;

    public List<MessagelistBean> getMessagelist() {
        return messagelist;
    }

    public static class MessagelistBean {

        private String title;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String addtime;
        private String message;

        public String getTitle() {
            return title;
        }

        /**
         * The first 10 characters are the date, e.g. "2021-01-01 12:00:00" gives "2021-01-01".
         */
        public String getAddtime() {
            return addtime;
        }

        public String getMessage() {
            return message;
        }
    }
}
