/*
 * Activity that shows fragment_main, scaled by AutoSize against a 1080 dp width, applies
 * AppUtils.addChenJinShi during setup and releases MusicUtls playback when finished.
 */
package com.elbero.hta.main

import android.os.Bundle
import me.jessyan.autosize.internal.CustomAdapt
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.databinding.FragmentMainBinding
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.playmusic.MusicUtls

class MainActivity :
    BaseActivity<MainViewModel, FragmentMainBinding>(), CustomAdapt {

    override fun getSizeInDp(): Float {
        return 1080f
    }
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main
    }

    override fun initView(savedInstanceState: Bundle?) {

        initData()

    }

    private fun initData() {
        AppUtils.addChenJinShi(this, false)
    }

    override fun createObserver() {

    }

    override fun finish() {
        super.finish()
        // Runs only on an explicit finish(), after the superclass call, releasing music with
        // CacheUtil.SHUISHUAXIN and false.
        MusicUtls.onRelease(CacheUtil.SHUISHUAXIN, false)
    }

}
