/*
 * Pairs an authorid with an opusid, and both default to empty strings.
 */
package com.elbero.hta.bean.tijiaoBean

class ScZUOPINBean {
    var authorid: String=""
    var opusid: String=""
}
