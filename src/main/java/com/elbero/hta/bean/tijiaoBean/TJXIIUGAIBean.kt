/*
 * Holds opusid and secretype as nullable strings, and both stay null until they are assigned.
 */
package com.elbero.hta.bean.tijiaoBean

class TJXIIUGAIBean {
    var opusid: String?=null
    var secretype: String?=null
}
