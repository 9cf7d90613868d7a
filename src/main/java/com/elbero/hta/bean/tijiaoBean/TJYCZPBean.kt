/*
 * Pairs an albumid with an audioid, and both default to empty strings.
 */
package com.elbero.hta.bean.tijiaoBean

class TJYCZPBean {
    var albumid: String=""
    var audioid: String=""
}
