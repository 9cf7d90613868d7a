/*
 * Mutable holder of two string fields, authorid and albumid, both defaulting empty.
 */
package com.elbero.hta.bean.tijiaoBean

class YCHJBean (var authorid: String="",
                var albumid: String="")
