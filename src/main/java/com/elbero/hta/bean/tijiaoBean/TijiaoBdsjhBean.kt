/*
 * Holds a single username string that starts out empty.
 */
package com.elbero.hta.bean.tijiaoBean

class TijiaoBdsjhBean {
    var username: String=""
}
