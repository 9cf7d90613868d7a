package com.elbero.hta.bean.tijiaoBean

/**
 * Holds userid, classifyid, startpos and endpos, each starting as an empty string.
 */
class TjFxOtherListBean {
    var userid: String=""
    var classifyid: String=""
    var startpos: String=""
    var endpos: String=""
}
