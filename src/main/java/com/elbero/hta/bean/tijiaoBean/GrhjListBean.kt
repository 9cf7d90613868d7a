/*
 * Holds an authorid with a startpos and an endpos. All three are nullable and start as null.
 */
package com.elbero.hta.bean.tijiaoBean

class GrhjListBean {
    var authorid : String? = null
    var startpos : String?= null
    var endpos : String? = null
}
