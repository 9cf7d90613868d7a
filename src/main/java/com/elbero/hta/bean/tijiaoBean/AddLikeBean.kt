/*
 * Pairs a userid with a criticismid, and both default to empty strings.
 */
package com.elbero.hta.bean.tijiaoBean

class AddLikeBean {
    var userid: String=""
    var criticismid: String=""
}
