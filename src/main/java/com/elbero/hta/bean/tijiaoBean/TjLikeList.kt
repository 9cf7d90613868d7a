package com.elbero.hta.bean.tijiaoBean

/**
 * Holds userid, startpos and endpos, all of which default to empty strings.
 */
class TjLikeList {
    var userid: String=""
    var startpos: String=""
    var endpos: String=""
}
