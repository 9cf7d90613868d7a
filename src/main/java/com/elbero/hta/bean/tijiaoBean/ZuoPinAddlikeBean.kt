package com.elbero.hta.bean.tijiaoBean

//作品点赞 BEAN 取消
class ZuoPinAddlikeBean (
    var userid: String = "",
    var opusid: String = "",
    var type: String = "")
