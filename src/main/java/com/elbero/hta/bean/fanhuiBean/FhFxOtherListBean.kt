/*
 * Model of the discover page's list for a category other than the recommended one. hotalbumarr
 * holds the hot albums, each with a background colour, name, id, update time and its items, and
 * audiolist holds single works with their author and counts. Every field is a nullable var
 * starting at null, so a key missing from the response reads as null.
 */
package com.elbero.hta.bean.fanhuiBean

import java.io.Serializable

/**
 * 发现页其他分类列表
 */
class FhFxOtherListBean {
    /**
     * hotalbumarr : {"itemarr":[{"backcolor":"#535551","albumname":"","albumid":"","albumupdatetime":"","albumitemarr":[{"title":"","imageurl":"","describe":""}]}]}
     * audiolist : {"itemarr":[{"workspicurl":"","worksname":"","worksid":"","worksauthorheadpic":"","worksauthorid":"","worksauthorname":"","currentuserislove":"","commentcount":"","lovecount":"","sharecount":""}]}
     */

    var hotalbumarr: HotalbumarrBean? = null
    var audiolist: AudiolistBean? = null

    /**
     * The nested classes implement Serializable so they can be written with Java serialization;
     * every nested type they hold must stay Serializable as well, or writing them throws
     * NotSerializableException.
     */
    class HotalbumarrBean : Serializable {
        /**
         * One ItemarrBean per hot album.
         */
        var itemarr: List<ItemarrBean>? = null

        class ItemarrBean : Serializable {
            /**
             * backcolor : #535551
             * albumname :
             * albumid :
             * albumupdatetime :
             * albumitemarr : [{"title":"","imageurl":"","describe":""}]
             */

            var backcolor: String? = null
            var albumname: String? = null
            var albumid: String? = null
            var albumupdatetime: String? = null
            /**
             * The album's items, each with a title, picture URL and description.
             */
            var albumitemarr: List<AlbumitemarrBean>? = null

            class AlbumitemarrBean : Serializable {
                /**
                 * title :
                 * imageurl :
                 * describe :
                 */

                var title: String? = null
                var imageurl: String? = null
                var describe: String? = null
            }
        }
    }

    class AudiolistBean : Serializable {
        /**
         * One ItemarrBeanX per work; the X suffix only keeps it apart from the album class
         * ItemarrBean in the same file.
         */
        var itemarr: List<ItemarrBeanX>? = null

        class ItemarrBeanX : Serializable {
            /**
             * workspicurl :
             * worksname :
             * worksid :
             * worksauthorheadpic :
             * worksauthorid :
             * worksauthorname :
             * currentuserislove : false
             * commentcount : 0
             * lovecount : 0
             * sharecount : 0
             */

            var workspicurl: String? = null
            var worksname: String? = null
            var worksid: String? = null
            var worksauthorheadpic: String? = null
            var worksauthorid: String? = null
            var worksauthorname: String? = null
            // "false" when the current user has not liked the work, "true" when they have.
            var currentuserislove: String? = null
            // The three counts are integer text.
            var commentcount: String? = null
            var lovecount: String? = null
            var sharecount: String? = null
        }
    }
}
