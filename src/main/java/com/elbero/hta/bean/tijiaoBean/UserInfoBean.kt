package com.elbero.hta.bean.tijiaoBean

/**
 * Holds a single username string that stays empty until it is assigned.
 */
class UserInfoBean {
    var username : String = ""
}
