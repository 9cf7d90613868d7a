/*
 * Holds authorid, albumid, albumname and permission, each starting as an empty string.
 */
package com.elbero.hta.bean.tijiaoBean

class TJBjHjBean {
    var authorid: String=""
    var albumid: String=""
    var albumname: String=""
    var permission: String=""
}
