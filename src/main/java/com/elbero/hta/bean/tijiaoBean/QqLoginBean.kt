package com.elbero.hta.bean.tijiaoBean

/**
 * 第三方（QQ、微信）登录提交：username 为第三方 openid
 */
class QqLoginBean {
    var username: String? = null
    var heardimgurl: String? = null
    var nickname: String? = null
    // 男 or 女 for WeChat; QQ sends its own gender text.
    var sex: String? = null
}
