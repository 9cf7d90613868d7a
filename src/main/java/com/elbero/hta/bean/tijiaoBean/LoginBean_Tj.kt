/*
 * Login request body; userpass defaults to empty, never null.
 */
package com.elbero.hta.bean.tijiaoBean

/**
 * 登录提交（密码登录时 userpass 为密码，验证码登录时为验证码）
 */
class LoginBean_Tj {
    var username: String? = null
    var userpass: String = ""
}
