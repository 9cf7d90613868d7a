/*
 * Holds an album name, a permission and an authorid, all starting as empty strings.
 */
package com.elbero.hta.bean.tijiaoBean

class AddNewZJBean {
    var albumname: String=""
    var permission: String=""
    var authorid: String=""
}
