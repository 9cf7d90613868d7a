/*
 * Pairs a userid with an authorid, and both start as empty strings.
 */
package com.elbero.hta.bean.tijiaoBean

class TJGRXXBean {
    var userid: String=""
    var authorid: String=""
}
