/*
 * Starts the app's version check, parses version XML, sends the user to a store page to rate the
 * app, opens the app's system settings page and answers two device queries. The single enum
 * constant INSTANCE holds a weak reference to the last Activity given to checkUpdateApp. goRate
 * launches through that Activity, so it starts nothing until checkUpdateApp has run with an
 * Activity that is still alive. checkUpdateApp fills an AppVersionStreamBean and hands it, with
 * the caller's type, to NetWork.goSure. PullVersionParser turns an XML stream into a map with
 * "url", "ver" and "name", and the companion forwards class-level calls to INSTANCE.
 */
package com.elbero.hta.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Xml
import androidx.core.app.NotificationManagerCompat
import com.elbero.hta.MyApplication
import com.elbero.hta.bean.tijiaoBean.AppVersionStreamBean
import com.elbero.hta.ui.mine.NewsActivity
import java.io.InputStream
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParser

enum class CheckVersionCmd {
    INSTANCE;//enum可以代替单例模式


    /**
     * Held weakly so this process-wide singleton does not keep a finished Activity reachable; once
     * the Activity is collected, mContext reads as null.
     */
    private var mContextRef: WeakReference<Activity>? = null

    private var mContext: Activity?
        get() = mContextRef?.get()
        set(value) {
            mContextRef = value?.let { WeakReference(it) }
        }

    /*************************************************************************** 协议相关  */
    fun checkUpdateApp(mContext: Activity, type: String) {
        // Must come before the next call: getAppVersionStream takes the version from
        // this.mContext, not from its parameter, so without this line packver would be null on the
        // first call.
        this.mContext = mContext
        getAppVersionStream(mContext, type)
    }

    // 检测apk新版本
    private fun getAppVersionStream(mContext: Activity, type: String) {
        val bean = AppVersionStreamBean()
        bean.packname = "com.elbero.hta"
        // If the stored Activity has been collected, packver stays null while the request is still
        // sent.
        bean.packver = this.mContext?.let { AppUtils.getVersionName(it) }
        NetWork.goSure(mContext, bean, type)
    }

    interface VersionParser {
        @Throws(Exception::class)
        fun parser(input: InputStream, type: Int): HashMap<String, String>?
    }

    inner class PullVersionParser : VersionParser {
        @Throws(Exception::class)
        override fun parser(input: InputStream, type: Int): HashMap<String, String>? {
            // Stays null only if the loop never sees START_DOCUMENT; otherwise the returned map
            // may still be empty when no matching tags appear.
            var hashMap: HashMap<String, String>? = null

            val pullParser: XmlPullParser = Xml.newPullParser()
            pullParser.setInput(input, "UTF-8")
            var eventType: Int =
                pullParser.eventType //触发第一个事件
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_DOCUMENT -> hashMap = HashMap()

                    // For <UrlAndroid>, next() moves onto the text event inside the tag and that
                    // text becomes "url"; a later UrlAndroid tag overwrites an earlier one.
                    XmlPullParser.START_TAG -> if ("UrlAndroid" == pullParser.name) {
                        pullParser.next() //跳转到下一个
                        val text: String = pullParser.text
                        hashMap!!["url"] = text
                    } else if ("File" == pullParser.name) {
                        // Attributes are taken by position, not by name: index 0 is the version, 1
                        // the name and 2 the channel, so the XML must list them in that order.
                        val ver: String = pullParser.getAttributeValue(0) //版本号
                        val name: String = pullParser.getAttributeValue(1)
                        val channelName: String = pullParser.getAttributeValue(2)
                        // Only type 1 with channel "androidClient" fills "ver" and "name"; for
                        // <File a="3.2" b="hta.apk" c="androidClient"> and type 1 the map gets
                        // ver=3.2 and name=hta.apk, while any other type leaves only "url".
                        if (type == 1 && channelName == "androidClient") {
                            hashMap!!["ver"] = ver
                            hashMap["name"] = name
                        }
                    }
                }
                eventType = pullParser.next()
            }
            return hashMap
        }
    }


    /*************************************************************************** 去评分相关  */
    //去评分
    fun goRate() {
        // The market: URI is tried first; a store package is pinned onto it only for the channel
        // codes listed below.
        val uri: Uri = Uri.parse("market://details?id=com.elbero.hta")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The channel code comes from the stored Activity; when that Activity is gone, or the code
        // matches no branch, the intent gets no package and any app that handles market: links may
        // take it.
        val channelName: String? = mContext?.let { AppUtils.getChannelCode(it) }
        if (channelName != null) {
            // Each branch checks that its store package is installed; if it is not, the branch
            // shows a toast and returns without starting anything.
            if (channelName == "yingyongbao") {
                if (!isAvilible(MyApplication.instance.baseContext, "com.tencent.android.qqdownloader")) {
                    AppUtils.Toast("找不到应用宝请下载后重试")
                    return
                }
                intent.setPackage("com.tencent.android.qqdownloader") // 意思是这个意图必须由市场app运行
            } else if (channelName == "wandoujia") {
                if (!isAvilible(MyApplication.instance.baseContext, "com.wandoujia.phoenix2")) {
                    AppUtils.Toast("找不到豌豆荚请下载后重试")
                    return
                }
                intent.setPackage("com.wandoujia.phoenix2")
            } else if (channelName == "xiaomi") {
                if (!isAvilible(MyApplication.instance.baseContext, "com.xiaomi.market")) {
                    AppUtils.Toast("找不到小米商店请下载后重试")
                    return
                }
                intent.setPackage("com.xiaomi.market")
            } else if (channelName == "oppo") {
                if (!isAvilible(MyApplication.instance.baseContext, "com.oppo.market")) {
                    AppUtils.Toast("找不到oppo商店请下载后重试")
                    return
                }
                intent.setPackage("com.oppo.market")
            } else if (channelName == "vivo") {
                if (!isAvilible(MyApplication.instance.baseContext, "com.bbk.appstore")) {
                    AppUtils.Toast("找不到vivo商店请下载后重试")
                    return
                }
                intent.setPackage("com.bbk.appstore")
            } else if (channelName == "baidu") {
                if (!isAvilible(MyApplication.instance.baseContext, "com.baidu.appsearch")) {
                    AppUtils.Toast("找不到百度助手请下载后重试")
                    return
                }
                intent.setPackage("com.baidu.appsearch")
            } else if (channelName == "huawei") {
                if (!isAvilible(MyApplication.instance.baseContext, "com.huawei.appmarket")) {
                    AppUtils.Toast("找不到华为商店请下载后重试")
                    return
                }
                intent.setPackage("com.huawei.appmarket")
            } else if (channelName == "sanliuling") {
                if (!isAvilible(MyApplication.instance.baseContext, "com.qihoo.appstore")) {
                    AppUtils.Toast("找不到360助手请下载后重试")
                    return
                }
                intent.setPackage("com.qihoo.appstore")
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // ActivityNotFoundException, raised when no installed app handles the market: URI or the
        // pinned package cannot, leads to the http store page, which a browser can open.
        try {
            mContext?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            mContext?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.elbero.hta")
                )
            )
        }
    }

    /* ******************************************打开本app的系统设置*************************************************/
    // 去系统设置
    fun goToSet(newsActivity: NewsActivity) {
        if (Build.VERSION.SDK_INT >= 1) {
            val localIntent = Intent()
            // Opens this app's detail page in system settings, using the package name of the
            // Activity passed in.
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent.data = Uri.fromParts("package", newsActivity.getPackageName(), null)
            newsActivity.startActivity(localIntent)
        } else if (Build.VERSION.SDK_INT >= 21) {
            val localIntent = Intent().setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.fromParts("package", mContext?.getPackageName(), null))
            newsActivity.startActivityForResult(localIntent, 7)
        }
    }

    companion object {


        const val SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS"

        // Callers name these on the class (CheckVersionCmd.goRate()); they go to the one INSTANCE.
        fun checkUpdateApp(mContext: Activity, type: String) = INSTANCE.checkUpdateApp(mContext, type)
        fun goRate() = INSTANCE.goRate()
        fun goToSet(newsActivity: NewsActivity) = INSTANCE.goToSet(newsActivity)

        /*************************************************************************** 是否开启通知相关  */
        fun isNotificationEnabled(context: Context): Boolean {
            // Uses the application context, so the result is the same whichever Context is passed;
            // false means notifications are blocked for this app.
            val manager: NotificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext())
            return manager.areNotificationsEnabled()
        }

        /*************************************************************************** 验证相关  */
        /**
         * 判断手机是否安装了某个app
         * @param context
         * 上下文
         * @param packageName
         * 要查询的app的包名
         * @return true表示安装此软件，false表示未安装
         */
        fun isAvilible(context: Context, packageName: String): Boolean {
            // Lists the installed packages visible to this app (flag 0 requests no extra details),
            // copies their names into a list and looks for an exact, case-sensitive match, so the
            // cost grows with the number of packages.
            val packageManager: PackageManager = context.getPackageManager()
            val pinfo: List<PackageInfo> =
                packageManager.getInstalledPackages(0)
            val pName: MutableList<String> = ArrayList<String>()
            if (pinfo != null) {
                for (i in pinfo.indices) {
                    val pn: String = pinfo.get(i).packageName
                    pName.add(pn)
                }
            }
            return pName.contains(packageName)
        }

    }



}
