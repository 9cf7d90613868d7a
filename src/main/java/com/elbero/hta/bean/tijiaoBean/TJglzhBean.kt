/*
 * Pairs a userid with a tempuserid, and both start as empty strings.
 */
package com.elbero.hta.bean.tijiaoBean

class TJglzhBean {
    var userid: String=""
    var tempuserid: String=""
}
