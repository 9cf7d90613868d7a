/*
 * A mutable holder of three string ids, each starting as an empty string.
 */
package com.elbero.hta.bean.tijiaoBean

class AddBooktoHjBean {
    var authorid: String=""
    var albumid: String=""
    var audioid: String=""
}
