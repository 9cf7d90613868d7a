package com.elbero.hta.bean.fanhuiBean

/**
 * 微信用户信息
 */
class WxBean {
    /**
     * openid :
     * nickname :
     * sex : 1
     * headimgurl :
     */

    var openid: String? = null
    var nickname: String? = null
    // 1 is male; any other value is taken as female.
    var sex: Int? = null
    var headimgurl: String? = null
}
