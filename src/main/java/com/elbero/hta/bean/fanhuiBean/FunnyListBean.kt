/*
 * Holds a list of collected entries. Each entry has ids, a name, an image, an mp3 path, a text
 * duration, two integer flags and a Boolean isZk.
 */
package com.elbero.hta.bean.fanhuiBean

import java.io.Serializable

/**
 * 频道详情 实体类
 */
class FunnyListBean {


    /**
     * collectsarray : [{"addtime":"","duration":"35","id":"","iSolicitude":1,"islike":0,"jokeId":"","jokeImg":"","jokeName":"我的杯子可以容忍我，我却无法容忍它上面带有班级名称","mp3filepath":"","isZk":false}]
     */

    var collectsarray: List<CollectsarrayBean>? = null


    class CollectsarrayBean : Serializable
    {
        /**
         * addtime :
         * duration : 35
         * id :
         * iSolicitude : 1
         * islike : 0
         * jokeId :
         * jokeImg :
         * jokeName : 我的杯子可以容忍我，我却无法容忍它上面带有班级名称
         * mp3filepath :
         * isZk : false
         */

        var addtime: String?=null
        // Text such as "35", so any numeric use needs parsing.
        var duration: String? = null
        var id: String? = null
        // iSolicitude and islike are nullable Ints, with 1 and 0 in the sample. An unset value
        // stays null, so comparing with == 1 avoids unboxing null.
        var iSolicitude: Int? = null
        var islike: Int? = null
        var jokeId: String? = null
        var jokeImg: String? = null
        var jokeName: String? = null
        var mp3filepath: String? = null
        // Non-null and false by default, unlike the other fields. In Kotlin, its Java accessors
        // are isZk() and setZk().
        var isZk: Boolean = false
    }
}
