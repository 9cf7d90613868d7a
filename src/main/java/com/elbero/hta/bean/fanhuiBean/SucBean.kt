package com.elbero.hta.bean.fanhuiBean

/**
 * 通用提交结果
 */
class SucBean {
    /**
     * code : 0
     */
    // code is text: "0" is success; the login screens also read "2" as an expired SMS code.
    var code: String? = null
}
