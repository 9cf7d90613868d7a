package com.elbero.hta.bean.tijiaoBean

/**
 * Holds an opusname with a startpos and an endpos, all of them empty strings at first.
 */
class TijiaoSearchBean {
   var opusname: String=""
   var startpos: String=""
   var endpos: String=""
}
