/*
 * Runs a splash screen that lets the user into MainActivity only after storage and phone-state
 * permissions are granted and a one-time agreement dialog is accepted. initView checks both
 * permissions, and any missing one is requested, so the flow continues in
 * onRequestPermissionsResult, which rechecks them and may show the dialog. CacheUtil.SHIFOUXIEYI
 * records whether the agreement was accepted: it is set true before the dialog appears and reset
 * to false if the user declines, which also closes the screen. Once everything passes,
 * goMainActivity waits three seconds before starting MainActivity and finishing.
 */
package com.elbero.hta.ui.welcome

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.databinding.LayoutWelcomeActivityBinding
import com.elbero.hta.main.MainActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import java.util.Timer
import java.util.TimerTask
import me.jessyan.autosize.internal.CustomAdapt

class WelcomeActivity :
    BaseActivity<WelcomeViewModel, LayoutWelcomeActivityBinding>(), CustomAdapt {
    var net_type = ""
    var imei = ""
    var model3 = ""
    /**
     * Both permissions are requested with this one code, so the result callback cannot tell them
     * apart and rechecks both.
     */
    val REQUEST_READ: Int = 10111
    // True while the agreement dialog opened from the permission callback awaits an answer.
    private var agreementPending = false
    override fun layoutId(): Int = R.layout.layout_welcome_activity

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,false)
        CacheUtil.share_urle = "https://share.example/dist/#/home/"

        // Both checks run before the test, so each missing permission triggers its own request;
        // with neither granted, two requests go out and nothing else happens here.
        val b = checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)
        val b1 = checkReadPermission(Manifest.permission.READ_PHONE_STATE, REQUEST_READ)
        if (b && b1) {
            if (CacheUtil.SHIFOUXIEYI) {
                if (checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)) {
                    goMainActivity()
                }
            } else {
                // The flag is stored before the user answers, and only the decline button reverses
                // it.
                CacheUtil.SHIFOUXIEYI =true
                DialogUtils.showpraisedDialog(
                    this,
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)) {
                                goMainActivity()
                            }

                        }
                    },
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            CacheUtil.SHIFOUXIEYI =false
                            this@WelcomeActivity.finish()
                        }
                    },
                    false
                )
            }
        }
    }

    /**
     * 检测权限
     *
     * @param request_code 请求码
     * @return 是否达成进入条件
     */
    fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        // Returns true only when the permission is already held; otherwise it fires an
        // asynchronous request and returns false, leaving the caller to resume in
        // onRequestPermissionsResult.
        var flag = false
        // 权限检测
        if (PackageManager.PERMISSION_GRANTED !=
            ContextCompat.checkSelfPermission(this, string_permission)
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(string_permission), request_code)
        } else {
            flag = true
        }
        return flag
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_READ -> {
                // An empty permissions array counts as a grant; otherwise only the first result is
                // read, so a denial of that permission finishes the activity.
                if (permissions.size == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 读权限通过
                    if (CacheUtil.SHIFOUXIEYI) {
                        val b = checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)
                        val b1 = checkReadPermission(Manifest.permission.READ_PHONE_STATE, REQUEST_READ)
                        // While the agreement dialog opened below is still showing, a further
                        // grant does not navigate; its accept button does that after rechecking
                        // both permissions.
                        if (b && b1 && !agreementPending) {
                            goMainActivity()
                        }

                    } else {
                        CacheUtil.SHIFOUXIEYI =true
                        agreementPending = true
                        DialogUtils.showpraisedDialog(
                            this,
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val b = checkReadPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)
                                    val b1 = checkReadPermission(Manifest.permission.READ_PHONE_STATE, REQUEST_READ)
                                    if (b && b1) {
                                        goMainActivity()
                                    }

                                }
                            },
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    CacheUtil.SHIFOUXIEYI =false
                                    this@WelcomeActivity.finish()
                                }
                            },
                            false
                        )
                    }
                } else {
                    this@WelcomeActivity.finish()
                }
            }
            else -> {
            }
        }
    }



    public fun goMainActivity() {
        // A fresh Timer runs the task on its own background thread after 3000 ms; cancelling it
        // inside the task ends that thread once MainActivity is started and this activity
        // finishes.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // 从闪屏界面跳转到首界面
                startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                //关闭定时器
                timer.cancel()
                //关闭自身
                this@WelcomeActivity.finish()
            }
        }, 3 * 1000)
    }


    inner class ProxyClick {
        fun login() {
        }
    }

    /**
     * Because isBaseOnWidth returns true, the AutoSize library scales this screen as if its width
     * were 1080 dp.
     */
    override fun getSizeInDp(): Float = 1080f

    override fun isBaseOnWidth(): Boolean = true

    override fun createObserver() {
    }


}
