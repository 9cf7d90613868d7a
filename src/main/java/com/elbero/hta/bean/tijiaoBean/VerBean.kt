/*
 * Mutable holder of six string fields, each defaulting to empty so it builds without arguments.
 */
package com.elbero.hta.bean.tijiaoBean

class VerBean(    var packname: String = "",
                  var packver: String = "",
                  var isshowad: String =  "",
                  var version: String = "",
                  var down_url: String =  "",
                  var adtype: String =  ""
)
