package com.elbero.hta.bean.tijiaoBean

/**
 * Holds a single opusid string that starts out empty.
 */
class TjPingLunBean {
    var opusid : String = ""
}
