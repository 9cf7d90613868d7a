package com.elbero.hta.bean.fanhuiBean

class ImageHeadBean
{
    /**
     * msg : 上传成功
     * success : 1
     * failure : 0
     * headimgurl : 5324403390048186638.png
     */

    var status: Int = 0
    var msg: String? = null
    var success: Int = 0
    var failure: Int = 0
    // In the sample this holds a bare file name, not a full URL.
    var headimgurl = ""


}
