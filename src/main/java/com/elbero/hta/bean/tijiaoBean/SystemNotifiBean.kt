/*
 * Holds startpos, endpos and userid. All three are nullable and start as null.
 */
package com.elbero.hta.bean.tijiaoBean

class SystemNotifiBean {
    var startpos: String? = null
    var endpos: String? = null
    var userid: String? = null
}
