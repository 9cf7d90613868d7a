/*
 * Holds packname and packver as nullable strings, and both stay null until they are assigned.
 */
package com.elbero.hta.bean.tijiaoBean

class AppVersionStreamBean {
    var packname : String? = null
    var packver : String? = null
}
