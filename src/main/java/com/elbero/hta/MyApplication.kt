/*
 * Starts the process-wide services when the application is created: crash reporting, image
 * loading, push and analytics, screen-size adaptation, key-value storage and a crash screen.
 * onCreate runs these setups in a fixed order, then stores the application and two view models in
 * companion fields that other code reads. Any push notification click that reaches the three
 * overridden handler paths opens SystemNotificationActivity. The companion fields are lateinit, so
 * reading them before onCreate has assigned them throws.
 */
package com.elbero.hta

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.elbero.hta.base.AppViewModel
import com.elbero.hta.base.EventViewModel
import com.elbero.hta.ui.mine.SystemNotificationActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CrashHandler
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import java.util.Locale
import me.hgj.jetpackmvvm.base.BaseApp
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.external.ExternalAdaptInfo
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.AutoSizeLog

class MyApplication : BaseApp(){


    override fun onCreate() {
        super.onCreate()
            //初始化全局异常崩溃
            initBugly()
            Fresco.initialize(this)//初始化图片库

            //初始化 PushSDK --------
            UMConfigure.init(this,1, "")

            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
            val mPushAgent = PushAgent.getInstance(this)


            //注册推送服务
            mPushAgent.register(object : IUmengRegisterCallback {
                override fun onSuccess(deviceToken: String) {
                    //注册成功会返回device token
                    Log.i("pushtag", "注册成功")
                }

                override fun onFailure(s: String, s1: String) {
                    Log.e("pushtag", "注册失败：-------->  s:$s,s1:$s1")
                }
            })
            // 友盟消息事件
            mPushAgent.onAppStart()
            // The custom-action, launch-app and open-url paths all end by opening
            // SystemNotificationActivity; launchApp and openUrl run the library's default handling
            // first, dealWithCustomAction does not.
            val handler= object : UmengNotificationClickHandler() {
                override fun dealWithCustomAction(context: Context, msg: UMessage) {
                    // startActivity here belongs to the Application rather than an Activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required for the launch to be allowed.
                    startActivity(Intent(context, SystemNotificationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    Log.i("pushtag", "deviceToken：-------->  " + msg.custom+"--------0")
                }

                override fun launchApp(context: Context, msg: UMessage) {
                    super.launchApp(context, msg)
                    startActivity(Intent(context, SystemNotificationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    Log.i("pushtag", "deviceToken：-------->  " + msg.custom+"--------1")
                }

                override fun openUrl(context: Context, msg: UMessage) {
                    super.openUrl(context, msg)
                    startActivity(Intent(context, SystemNotificationActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    Log.i("pushtag", "deviceToken：-------->  " + msg.custom+"--------2")
                }
            }

            mPushAgent.notificationClickHandler=handler

            // Limits how many push notifications are shown at once to 5.
            mPushAgent.displayNotificationNumber=5
        AutoSize.initCompatMultiProcess(this)


        // Enables adaptation of fragments as well as activities.
        val autoSizeConfig = AutoSizeConfig.getInstance().setCustomFragment(true)


        // The listener only logs the adapted class name before and after each adaptation; it
        // changes nothing.
        autoSizeConfig.setOnAdaptListener(object : onAdaptListener {
            override fun onAdaptBefore(target: Any, activity: Activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.javaClass.name))
            }

            override fun onAdaptAfter(target: Any, activity: Activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.javaClass.name))
            }
        })
        customAdaptForExternal()
        // Data is stored in an mmkv folder inside the app's internal files directory.
        MMKV.initialize(this.filesDir.absolutePath + "/mmkv")

        //全局初始化EventViewModel
        instance = this
        // These assignments come after the SDK setups, so any code that reads the companion fields
        // or the top-level properties earlier gets an uninitialised-property error.
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)

        // In silent background mode, a crash while the app is in the background shows no error
        // screen. Error details and the restart button are hidden. A crash within 2000 ms of the
        // previous one does not reopen the error screen, which avoids a crash loop.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .trackActivities(true)
            .minTimeBetweenCrashesMs(2000)
            .apply()
        }

    companion object {
        lateinit var instance: MyApplication
        lateinit var eventViewModelInstance: EventViewModel  //Application全局的ViewModel
        lateinit var appViewModelInstance: AppViewModel
    }

    private fun customAdaptForExternal() {
        // Registers the library's error screen for adaptation, with true meaning it is scaled by
        // screen width, as though the screen were 400dp wide.
        AutoSizeConfig.getInstance().externalAdaptManager
            .addExternalAdaptInfoOfActivity(DefaultErrorActivity::class.java, ExternalAdaptInfo(true, 400f))
    }

    /**
     * 初始化异常捕获初始化Bugly
     */
    private fun initBugly(){
        /* Bugly SDK初始化
      * 参数1：上下文对象
      * 参数2：APPID
      * 参数3：是否开启调试模式
      */
        val strategy = CrashReport.UserStrategy(applicationContext)
        // The channel and version name are attached to each crash report so reports can be grouped
        // by build.
        strategy.appChannel= AppUtils.getChannelCode(getApplicationContext())
        strategy.appVersion= AppUtils.getVersionName(getApplicationContext())
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
//        启动CrashHandler异常捕获类
        CrashHandler.getInstance().init(applicationContext)

    }

}
