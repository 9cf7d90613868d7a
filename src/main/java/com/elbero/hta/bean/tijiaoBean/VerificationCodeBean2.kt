/*
 * Like VerificationCodeBean, plus a nullable imagecode that starts null.
 */
package com.elbero.hta.bean.tijiaoBean

class VerificationCodeBean2 (var phonenum: String? = null,
                             var gettype: String? = "0",
                             var imagecode: String? = null)
