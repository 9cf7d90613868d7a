package com.elbero.hta.bean.fanhuiBean

/**
 * 验证码发送、校对和绑定手机号的结果
 */
class QuickLoginBean {
    /**
     * state : 0
     * code : 1234
     * accountexis : 0
     */

    // "0" sent or valid, "1" failed, "3" image code expired; anything else means too frequent.
    var state: String? = null
    // The SMS code when one was sent (digits only); the result code ("0".."3") of a binding.
    var code: String? = null
    // Read only when state is "1": "0" is a plain failure, anything else an unknown account.
    var accountexis: String? = null
}
