/*
 * Holds a userid, an opusid and a message, each set to an empty string at first.
 */
package com.elbero.hta.bean.tijiaoBean

class AddPlBean {
    var userid: String=""
    var opusid: String=""
    var message: String=""
}
