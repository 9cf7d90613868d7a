/*
 * Holder of two nullable strings: phonenum starts null, gettype starts "0".
 */
package com.elbero.hta.bean.tijiaoBean

class VerificationCodeBean (var phonenum: String? = null,
                            var gettype: String? = "0")
