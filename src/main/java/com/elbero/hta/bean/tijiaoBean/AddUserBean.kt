/*
 * Holds eleven mutable string fields. Each one starts empty, so a field that is never assigned
 * stays an empty string rather than null.
 */
package com.elbero.hta.bean.tijiaoBean

class AddUserBean {
    var userid : String = ""
    var openid : String = ""
    var uid : String = ""
    var heardimgurl : String = ""
    var mobile : String = ""
    var sex : String = ""
    var birthday : String = ""
    var city : String = ""
    var nickname : String = ""
    var sign : String = ""
    var background : String = ""
}
