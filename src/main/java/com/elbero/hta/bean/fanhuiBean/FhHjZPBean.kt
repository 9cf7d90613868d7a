/*
 * Holds a response with a code, a message and a list of audio works; each work keeps its id, name,
 * mp3 path, image and author id as nullable strings.
 */
package com.elbero.hta.bean.fanhuiBean

import java.io.Serializable

/**
 * 请求好友作品接口
 */
class FhHjZPBean {
    /**
     * code : success
     * msg :
     * audioarr : [{"opusid":"","opusname":"须臾","mp3filepath":"","opusimg":"","authorid":""}]
     */

    var code: String? = null
    var msg: String? = null
    var audioarr: List<AudioarrBean>? = null

    /**
     * Serializable, unlike its outer class, so one item can be passed on by itself.
     */
    class AudioarrBean : Serializable {
        /**
         * opusid :
         * opusname : 须臾
         * mp3filepath :
         * opusimg :
         * authorid :
         */

        var opusid: String? = null
        var opusname: String? = null
        var mp3filepath: String? = null
        var opusimg: String? = null
        var authorid: String? = null
    }
}
