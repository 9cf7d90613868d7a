package com.elbero.hta.bean.tijiaoBean

/**
 * 个人资料（getUserInfo 的返回）
 */
class UserInfoSucBean {
    /**
     * heardimgurl :
     * mobile :
     * sex : 男
     * birthday : 2000-01-01
     * city :
     * sign :
     * nickname :
     */

    // A null field leaves the cached value as it was.
    var heardimgurl: String? = null
    var mobile: String? = null
    var sex: String? = null
    var birthday: String? = null
    var city: String? = null
    var sign: String? = null
    var nickname: String? = null
}
