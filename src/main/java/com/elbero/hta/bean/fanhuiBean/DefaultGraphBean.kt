package com.elbero.hta.bean.fanhuiBean

/**
 * 默认背景图
 */
class DefaultGraphBean {
    /**
     * imgarr : ["",""]
     */

    var imgarr: List<String>? = null
}
