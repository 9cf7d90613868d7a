package com.elbero.hta.bean.fanhuiBean

/**
 * 登录结果（账号、验证码、QQ、微信登录）
 */
class LoginBean_Zh {
    /**
     * loginstate : 0
     * user_token :
     * userid :
     * mobile :
     * username :
     * nickname :
     * jump_setpassword : 0
     * isaddinterest :
     * user_editpassword_token :
     */

    // "0" is a successful login and "2" an expired SMS code.
    var loginstate: String? = null
    var user_token: String? = null
    var userid: String? = null
    var mobile: String? = null
    var username: String? = null
    var nickname: String? = null
    // "0" means no password has to be set after this login.
    var jump_setpassword: String? = null
    var isaddinterest: String? = null
    var user_editpassword_token: String? = null
}
