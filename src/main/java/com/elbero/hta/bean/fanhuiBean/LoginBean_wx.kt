package com.elbero.hta.bean.fanhuiBean

/**
 * 微信 access_token
 */
class LoginBean_wx {
    /**
     * access_token :
     * openid :
     * unionid :
     */

    var access_token: String? = null
    var openid: String? = null
    var unionid: String? = null
}
