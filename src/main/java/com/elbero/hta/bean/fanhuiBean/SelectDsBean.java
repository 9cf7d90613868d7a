/*
 * One choice in the timer or more-actions list; only its display name is kept.
 */
package com.elbero.hta.bean.fanhuiBean;

/**
 * 选择定时/更多操作的选项
 */
public class SelectDsBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
