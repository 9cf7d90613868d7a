/*
 * Holds an old mobile, a new mobile and a code. Only oldmobile starts as null; the other two start
 * as "0".
 */
package com.elbero.hta.bean.tijiaoBean

class BindingMobelieBean {
    var oldmobile: String? = null
    var newmobile: String? = "0"
    var code: String? = "0"
}
