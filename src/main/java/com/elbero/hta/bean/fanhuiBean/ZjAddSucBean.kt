package com.elbero.hta.bean.fanhuiBean

/**
 * 新建专辑的结果
 */
class ZjAddSucBean {
    /**
     * newalbumid :
     */

    var newalbumid: String = ""
}
