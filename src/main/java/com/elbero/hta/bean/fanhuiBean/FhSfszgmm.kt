/*
 * Holds a reply with a state, an SMS code and a message, all nullable strings.
 */
package com.elbero.hta.bean.fanhuiBean

/**
 * 是否设置过密码
 */
class FhSfszgmm
{
    var state: String? = null
    var smscode: String? = null
    var msg: String? = null
}
