package com.elbero.hta.bean.tijiaoBean

/**
 * Holds a single code string, which starts as an empty string.
 */
class TjProofredBean {
    var code : String = ""
}
