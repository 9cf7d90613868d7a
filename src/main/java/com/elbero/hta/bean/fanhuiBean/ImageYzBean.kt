package com.elbero.hta.bean.fanhuiBean

/**
 * 图形验证码
 */
class ImageYzBean {
    /**
     * status : 0
     * codeimgurl :
     * code : abcd
     */

    // 0 means codeimgurl holds a usable image.
    var status: Int? = null
    var codeimgurl: String? = null
    // The text shown in the image, compared ignoring case with what the user types.
    var code: String? = null
}
