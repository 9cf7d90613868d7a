package com.elbero.hta.bean.tijiaoBean

/**
 * Holds a single userid string that starts out empty.
 */
class TjRecommendList {
    var userid : String=""
}
