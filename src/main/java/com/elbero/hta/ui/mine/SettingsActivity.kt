/*
 * Shows the settings screen: two persisted on/off switches, a feedback screen, a store rating
 * link, image-cache clearing, a user agreement, an update check, and login or logout. initView
 * reads both switch states from SharedPreferences into flag and flag2, and fills the cache-size
 * and version labels. Every tap goes through ProxyClick, whose handlers share a single
 * lastClickTime. A tap on any item therefore blocks taps on every other item for about 1.5
 * seconds. onResume sets the login label text, and login() later reads that text to choose between
 * login and logout.
 */
package com.elbero.hta.ui.mine

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.databinding.ActivitySettingsBinding
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.ui.mine.viewmodel.SettingViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.CheckVersionCmd
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.ImageCacheUtil
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus

/**
 * Screen sizes are adapted by AndroidAutoSize through CustomAdapt. Views are looked up with
 * findViewById even though a data-binding object is also set.
 */
class SettingsActivity : BaseActivity<SettingViewModel, ActivitySettingsBinding>(), CustomAdapt {

    /**
     * 防止手指多次点击同一名称的item即可打开多个好多activity同一时间内
     */
    private var lastClickTime = 0L
    /**
     * Mirrors the boolean "Net_Use" in the "Sp_Net_Use" preferences file and the checked state of
     * toggleButton. It is loaded in initView and flipped only by bfKg.
     */
    private var flag = false
    /**
     * Mirrors "Net_Use2" in "Sp_Net_Use2" and toggleButton2 in the same way; only xzKg changes it.
     */
    private var flag2 = false

    /**
     * Returning true makes the library scale layouts by screen width rather than height.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * The design width that layouts are scaled against. With a 1080 width, a view 540 units wide
     * fills half the screen.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun layoutId(): Int {
        return R.layout.activity_settings
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        findViewById<TextView>(R.id.tv_middle_title).text = "设置"

        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }

        // Handlers for clicks declared in the layout are the methods of this ProxyClick instance.
        mDatabind.click = ProxyClick()
        findViewById<TextView>(R.id.tv_view_clear_cache_size).text = ImageCacheUtil.getInstance()?.getCacheSize(this).toString() + ""
        findViewById<TextView>(R.id.tv_version).text = "V" + AppUtils.getVersionName(this)

        // A missing key reads as true, so on a first run both switches start checked.
        flag = getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE).getBoolean("Net_Use", true)
        findViewById<ToggleButton>(R.id.toggleButton).isChecked = flag

        flag2 = getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE).getBoolean("Net_Use2", true)
        findViewById<ToggleButton>(R.id.toggleButton2).isChecked = flag2
    }

    override fun createObserver() {

    }

    inner class ProxyClick {
        fun bfKg() {
            // The check compares against the time of the last accepted tap on any item. For
            // example, a tap at 10000 ms is accepted; one at 11000 ms is dropped (1000 < 1500) and
            // does not reset the clock, so one at 11600 ms goes through.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            // Flips the field, the toggle and the stored value together so all three stay in step.
            // apply() writes to disk in the background, and later reads in this process see the
            // new value at once.
            if (flag) {
                flag = false
                findViewById<ToggleButton>(R.id.toggleButton).isChecked = false
                val spref: SharedPreferences = getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE)
                val editor = spref.edit()
                editor.putBoolean("Net_Use", false)
                editor.apply()
            } else {
                flag = true
                findViewById<ToggleButton>(R.id.toggleButton).isChecked = true

                val spref = getSharedPreferences("Sp_Net_Use", Context.MODE_PRIVATE)
                val editor = spref.edit()
                editor.putBoolean("Net_Use", true)
                editor.apply()
            }
        }

        fun xzKg() {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            // Same three-way update as bfKg, but for the second switch and its own preferences
            // file.
            if (flag2) {
                flag2 = false
                findViewById<ToggleButton>(R.id.toggleButton2).isChecked = false
                val sp = getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putBoolean("Net_Use2", false)
                editor.apply()

            } else {
                flag2 = true
                findViewById<ToggleButton>(R.id.toggleButton2).isChecked = true

                val sp = getSharedPreferences("Sp_Net_Use2", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putBoolean("Net_Use2", true)
                editor.apply()
            }
        }

        fun jyfk() {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            startActivity(Intent(this@SettingsActivity,FeedbackActivity::class.java))
        }

        fun hp() {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            goRate()
        }

        fun qchc() {
            // This and the next three handlers use a literal 1500 rather than
            // FAST_CLICK_DELAY_TIME, so changing the constant leaves them unchanged.
            if (System.currentTimeMillis() - lastClickTime < 1500) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            // The first lambda runs on confirm and the second, empty one on cancel.
            DialogUtils.showDownloadedDialog(this@SettingsActivity, "确认清除缓存？", "确定", "取消", { v: View? ->
                if (ImageCacheUtil.getInstance()?.getCacheSize(this@SettingsActivity).toString() == "0M") {
                    return@showDownloadedDialog
                }
                ImageCacheUtil.getInstance()?.clearImageCache(this@SettingsActivity)
                // After clearing, the size is read again so the label shows what is left.
                findViewById<TextView>(R.id.tv_view_clear_cache_size).text = ImageCacheUtil.getInstance()?.getCacheSize(this@SettingsActivity).toString() + ""
            }, { v: View? -> }, true)
        }

        fun yhxy() {
            if (System.currentTimeMillis() - lastClickTime < 1500) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            val intent = Intent(this@SettingsActivity, ServiceAgreementActivity::class.java)
            // The receiving screen reads this "type" extra as a string.
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        fun bbgx() {
            if (System.currentTimeMillis() - lastClickTime < 1500) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            // "1" is passed through to the update check unchanged.
            CheckVersionCmd.checkUpdateApp(this@SettingsActivity, "1")
        }

        fun login() {
                if (System.currentTimeMillis() - lastClickTime < 1500) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                // The branch is chosen from the label text that onResume wrote. If the strings in
                // onResume change, this comparison must change with them.
                if (findViewById<TextView>(R.id.tv_srue).text.toString() == "登录") {
                    //登录界面
                    AccountLoginActivity.jump(this@SettingsActivity)
                } else {
                    // finish() inside exitApp does not stop this method, so the user name is still
                    // cleared afterwards.
                    exitApp()
                    CacheUtil.SetUserName("")
                }
        }
    }

    /**
     * Opens this app's store page through a market: URI. For a known channel code, the intent is
     * pinned to that channel's store package. If that store is not installed, a toast is shown and
     * the method returns without launching anything. An unknown or null channel leaves the intent
     * unpinned, so any installed handler of market: links may take it.
     */
    fun goRate() {
        val uri = Uri.parse("market://details?id=com.elbero.hta")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val channelCode = AppUtils.getChannelCode(this)
        if (channelCode != null) {
            if (channelCode == "yingyongbao") {
                if (!isAvilible(this, "com.tencent.android.qqdownloader")) {
                    AppUtils.Toast("找不到应用宝请下载后重试")
                    return
                } else {
                    intent.setPackage("com.tencent.android.qqdownloader")
                }
            } else if (channelCode == "wandoujia") {
                if (!isAvilible(this, "com.wandoujia.phoenix2")) {
                    AppUtils.Toast("找不到豌豆荚请下载后重试")
                    return
                } else {
                    intent.setPackage("com.wandoujia.phoenix2")
                }
            } else if (channelCode == "xiaomi") {
                if (!isAvilible(this, "com.xiaomi.market")) {
                    AppUtils.Toast("找不到小米商店请下载后重试")
                    return
                } else {
                    intent.setPackage("com.xiaomi.market")
                }
            } else if (channelCode == "oppo") {
                if (!isAvilible(this, "com.oppo.market")) {
                    AppUtils.Toast("找不到oppo商店请下载后重试")
                    return
                } else {
                    intent.setPackage("com.oppo.market")
                }
            } else if (channelCode == "vivo") {
                if (!isAvilible(this, "com.bbk.appstore")) {
                    AppUtils.Toast("找不到vivo商店请下载后重试")
                    return
                } else {
                    intent.setPackage("com.bbk.appstore")
                }
            } else if (channelCode == "baidu") {
                if (!isAvilible(this, "com.baidu.appsearch")) {
                    AppUtils.Toast("找不到百度助手请下载后重试")
                    return
                } else {
                    intent.setPackage("com.baidu.appsearch")
                }
            } else if (channelCode == "huawei") {
                if (!isAvilible(this, "com.huawei.appmarket")) {
                    AppUtils.Toast("找不到华为商店请下载后重试")
                    return
                } else {
                    intent.setPackage("com.huawei.appmarket")
                }
            } else if (channelCode == "sanliuling") {
                if (!isAvilible(this, "com.qihoo.appstore")) {
                    AppUtils.Toast("找不到360助手请下载后重试")
                    return
                } else {
                    intent.setPackage("com.qihoo.appstore")
                }
            }
        }

        // Adds the new-task flag to the store intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.elbero.hta")))
        }
    }

    companion object {

        /**
         * Minimum gap, in milliseconds, between accepted taps for the handlers that use it.
         */
        private const val FAST_CLICK_DELAY_TIME = 1500
        /**
         * 判断要打开的应用市场是否存在
         */
        fun isAvilible(context: Context, packageName: String): Boolean {
            val packageManager = context.getPackageManager()
            //获取所有已安装程序的包信息
            val packageinfos: List<PackageInfo> = packageManager.getInstalledPackages(0)
            //用于存储所有已安装程序的包名
            val packageNames = ArrayList<String>()
            //从pinfo中将包名字逐一取出，压入pName list中
            if (packageinfos != null) {
                for (i in packageinfos.indices) {
                    val pName = packageinfos[i].packageName
                    packageNames.add(pName)
                }
            }
            //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
            return packageNames.contains(packageName)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs every time the screen returns to the front, so coming back from the login
        // screen updates the label and its color. login() depends on this text.
        if (!CacheUtil.isLogin()) {
            findViewById<TextView>(R.id.tv_srue).text = "登录"
            findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.color_zhutitext))
        } else {
            findViewById<TextView>(R.id.tv_srue).text = "退出登录"
            findViewById<TextView>(R.id.tv_srue).setTextColor(resources.getColor(R.color.white))
        }

    }

    private fun exitApp() {
        // Clears the login state first. Then it notifies subscribers on the default EventBus
        // through two plain string events, and sets RESULT_OK before finishing so the calling
        // screen receives it.
        CacheUtil.exitApp()
        //登录状态
        EventBus.getDefault().post("login_state")
        setResult(Activity.RESULT_OK)
        EventBus.getDefault().post("xuanze1")
        finish()
    }

}
