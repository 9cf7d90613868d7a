/*
 * Carries a message string with an optional Bundle or mark, plus public user and message-state
 * fields that callers fill after construction.
 */
package com.elbero.hta.bean.fanhuiBean

import android.os.Bundle

class FirstEvent {
    var msg: String? = null
        /**
         * The setter is private, so msg and mark can only be set through the constructors.
         */
        private set
    var bundle: Bundle? = null
    var userPhoto: String? = null
    var username: String? = null
    var frUserPhoto: String? = null
    var frUserName: String? = null
    var frUserId: String? = null
    var mark: String? = null
        private set
    var messageState: String? = null

    constructor() {}

    constructor(msg: String?) {
        this.msg = msg
    }

    constructor(bundle: Bundle?, msg: String?) {
        this.bundle = bundle
        this.msg = msg
    }

    /**
     * Has the same parameter count as the Bundle constructor, so a bare null first argument is
     * ambiguous and needs an explicit type.
     */
    constructor(mark: String?, msg: String?) {
        this.mark = mark
        this.msg = msg
    }
}
