/*
 * Holds username, usernewpass and userpass as nullable strings that start as null.
 */
package com.elbero.hta.bean.tijiaoBean

class SetPasBean {
    var username: String? = null
    var usernewpass: String? = null
    var userpass: String? = null
}
