package com.elbero.hta.bean.fanhuiBean;

/**
 * 播放相关的 EventBus 消息
 */
public class EventBusBean {

    /**
     * type is the message kind (4097 progress, 4101 pause, 4102 next url, 4104 seek, ...),
     * object its payload and shuishuaxin the screen that sent it or should handle it.
     */
    private int type;
    private Object object;
    private String shuishuaxin;

    public EventBusBean(int type, Object object, String shuishuaxin) {
        this.type = type;
        this.object = object;
        this.shuishuaxin = shuishuaxin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getShuishuaxin() {
        return shuishuaxin;
    }

    public void setShuishuaxin(String shuishuaxin) {
        this.shuishuaxin = shuishuaxin;
    }
}
