/*
 * Holds authorid, userid, startpos and endpos, and every field defaults to an empty string.
 */
package com.elbero.hta.bean.tijiaoBean

class TJZPLBBean {
    var authorid: String=""
    var userid: String=""
    var startpos: String=""
    var endpos: String=""
}
