package com.elbero.hta.bean.tijiaoBean

/**
 * Holds five string fields, from userid through authorid, all of them empty at first.
 */
class TjListBean {
    var userid : String=""
    var pos : String=""
    var opusid : String=""
    var type : String=""
    var authorid : String=""
}
