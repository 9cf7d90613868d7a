/*
 * Holds a single albumid string that starts out empty.
 */
package com.elbero.hta.bean.tijiaoBean

/**
 *           用户专辑作品列表
 */
class TJZJZPLBBean {
     var albumid: String=""
}
