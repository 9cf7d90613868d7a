package com.elbero.hta.bean.tijiaoBean

//作品加播放 BEAN
class ZuoPinAddPlayBean(
    var userid: String = "",
    var opusid: String = ""
)
