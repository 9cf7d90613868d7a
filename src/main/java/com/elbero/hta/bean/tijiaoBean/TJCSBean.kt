/*
 * Pairs an opusid with a recordtype, and both default to empty strings.
 */
package com.elbero.hta.bean.tijiaoBean

class TJCSBean {
    var opusid: String=""
    var recordtype: String=""
}
