package com.elbero.hta.bean.tijiaoBean

/**
 * Holds userid, startpos and endpos, each starting as an empty string.
 */
class TjRecommendListFy {
    var userid : String=""
    var startpos : String=""
    var endpos : String=""
}
