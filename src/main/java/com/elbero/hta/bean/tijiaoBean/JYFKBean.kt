/*
 * Holds an opinion and a tel as nullable strings, and both stay null until they are set.
 */
package com.elbero.hta.bean.tijiaoBean

class JYFKBean {
    var opinion: String? = null
    var tel: String? = null
}
