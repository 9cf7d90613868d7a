package com.elbero.hta.bean.tijiaoBean

/**
 * Pairs an albumid with a userid, and both default to empty strings.
 */
class TjBangDanList {
    var albumid: String=""
    var userid: String=""
}
