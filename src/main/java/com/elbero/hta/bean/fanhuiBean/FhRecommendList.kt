/*
 * Holds a recommendation response split into four sections: banners, hot albums, hosts and an
 * audio list. Each section wraps an itemtype number and its own list of item objects. Hot albums
 * nest one level deeper, because each album carries its own list of tracks. Every nested class is
 * Serializable, so a section or an item can be passed on alone, while the outer class is not.
 */
package com.elbero.hta.bean.fanhuiBean

import java.io.Serializable

/**
 * 推荐列表
 */
class FhRecommendList {
    /**
     * resultcount : 2
     * banners : {"itemtype":1,"itemarr":[{"imageurl":"","opusid":"","worksid":"","backcolor":"#535551"}]}
     * hotalbumarr : {"itemtype":2,"itemname":"","itemarr":[{"backcolor":"#535551","albumname":"热门作品专辑","albumid":"","albumupdatetime":"","albumitemarr":[{"title":"爱情看的太淡","imageurl":"","describe":"","mp3filepath":"","opusid":"","authorname":"听友"}]}]}
     * hostarr : {"itemtype":3,"itemname":"","backcolor":"","itemarr":[{"hostheadpicurl":"","hostname":"","id":""}]}
     * audiolist : {"itemtype":4,"itemname":"","backcolor":"","itemarr":[{"workspicurl":"","worksname":"","worksid":"","worksauthorheadpic":"","worksauthorid":"","worksauthorname":"","currentuserislove":"","commentcount":"","lovecount":"","sharecount":""}]}
     */

    var resultcount: Int? = null
    /**
     * Any section may be null, and so may its itemarr, so check both before iterating.
     */
    var banners: BannersBean? = null
    var hotalbumarr: HotalbumarrBean? = null
    var hostarr: HostarrBean? = null
    var audiolist: AudiolistBean? = null

    /**
     * itemtype tells the sections apart. The sample shows 1 here, and 2, 3 and 4 for the other
     * three sections.
     */
    class BannersBean : Serializable {
        /**
         * itemtype : 1
         * itemarr : [{"imageurl":"","opusid":"","worksid":"","backcolor":"#535551"}]
         */

        var itemtype: Int? = null
        var itemarr: List<ItemarrBean>? = null

        class ItemarrBean : Serializable {
            /**
             * imageurl :
             * opusid :
             * worksid :
             * backcolor : #535551
             */

            var imageurl: String? = null
            var opusid: String? = null
            var worksid: String? = null
            /**
             * A colour string such as #535551. If it is parsed with Color.parseColor, a null value
             * or an unknown format throws, so callers need a fallback.
             */
            var backcolor: String? = null
        }
    }

    class HotalbumarrBean : Serializable {
        /**
         * itemtype : 2
         * itemname :
         * itemarr : [{"backcolor":"#535551","albumname":"热门作品专辑","albumid":"","albumupdatetime":"","albumitemarr":[{"title":"爱情看的太淡","imageurl":"","describe":"","mp3filepath":"","opusid":"","authorname":"听友"}]}]
         */

        var itemtype: Int? = null
        /**
         * Starts as an empty string rather than null, so reading it before it is set gives "".
         * HostarrBean and AudiolistBean do the same.
         */
        var itemname: String? = ""
        var itemarr: List<ItemarrBeanX>? = null

        class ItemarrBeanX : Serializable {
            /**
             * backcolor : #535551
             * albumname : 热门作品专辑
             * albumid :
             * albumupdatetime :
             * albumitemarr : [{"title":"爱情看的太淡","imageurl":"","describe":"","mp3filepath":"","opusid":"","authorname":"听友"}]
             */

            var backcolor: String? = null
            var albumname: String? = null
            var albumid: String? = null
            var albumupdatetime: String? = null
            /**
             * Tracks of this album. Reaching one takes hotalbumarr.itemarr[i].albumitemarr[j],
             * with a null check at each of the three lists.
             */
            var albumitemarr: List<AlbumitemarrBean>? = null

            class AlbumitemarrBean : Serializable {
                /**
                 * title : 爱情看的太淡
                 * imageurl :
                 * describe :
                 * mp3filepath :
                 * opusid :
                 * authorname : 听友
                 */

                var title: String? = null
                var imageurl: String? = null
                var describe: String? = null
                var mp3filepath: String? = null
                var opusid: String? = null
                var authorname: String? = null
            }
        }
    }

    class HostarrBean : Serializable {
        /**
         * itemtype : 3
         * itemname :
         * backcolor :
         * itemarr : [{"hostheadpicurl":"","hostname":"","id":""}]
         */

        var itemtype: Int? = null
        var itemname: String? = ""
        var itemarr: List<ItemarrBeanXX>? = null

        /**
         * Each host entry keeps its picture url, name and id as nullable strings, and an unset id
         * stays null.
         */
        class ItemarrBeanXX : Serializable {
            /**
             * hostheadpicurl :
             * hostname :
             * id :
             */

            var hostheadpicurl: String? = null
            var hostname: String? = null
            var id: String? = null
        }
    }

    class AudiolistBean : Serializable {
        /**
         * itemtype : 4
         * itemname :
         * backcolor :
         * itemarr : [{"workspicurl":"","worksname":"","worksid":"","worksauthorheadpic":"","worksauthorid":"","worksauthorname":"","currentuserislove":"","commentcount":"","lovecount":"","sharecount":""}]
         */

        var itemtype: Int? = null
        var itemname: String? = ""
        var itemarr: List<ItemarrBeanXXX>? = null

        /**
         * One work entry. Every value, including the counts and the love flag, is a String, both
         * in the sample and here.
         */
        class ItemarrBeanXXX : Serializable {
            /**
             * workspicurl :
             * worksname :
             * worksid :
             * worksauthorheadpic :
             * worksauthorid :
             * worksauthorname :
             * currentuserislove :
             * commentcount :
             * lovecount :
             * sharecount :
             */

            var workspicurl: String? = null
            var worksname: String? = null
            var worksid: String? = null
            var worksauthorheadpic: String? = null
            var worksauthorid: String? = null
            var worksauthorname: String? = null
            /**
             * A String rather than a Boolean, so a check must compare text. The sample leaves it
             * empty and shows no example of a set value.
             */
            var currentuserislove: String? = null
            /**
             * Counts are text. Calling toInt on null, blank or non-numeric text fails, while
             * toIntOrNull returns null instead.
             */
            var commentcount: String? = null
            var lovecount: String? = null
            var sharecount: String? = null
        }
    }
}
