/*
 * Hosts the main three-page ViewPager2 and its bottom bar, keeping tab selection, bar background
 * and a small music control in step with the pager and with EventBus posts. initView registers
 * with EventBus, hands the pager to initMain, attaches TabOnPageChangeListener and then moves to
 * page 1. Tab taps go through TabOnClickListener, which switches pages and shows either the play
 * button or the cover with its progress ring; every page change reaches onPageSelected, which
 * restyles the bar. onDestroy undoes the registration and releases music.
 */
package com.elbero.hta.main

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.initMain
import com.elbero.hta.bean.fanhuiBean.EventBusBean
import com.elbero.hta.databinding.ActivityMainBinding
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.CircularProgressView
import com.elbero.hta.util.RoundImageView
import com.elbero.hta.util.playmusic.MusicUtls
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment<MainViewModel, ActivityMainBinding>(),CustomAdapt {

    override fun getSizeInDp(): Float {
        return 1080f
    }
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun layoutId(): Int = R.layout.activity_main
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(mActivity, false)
        // Paired with the unregister in onDestroy; the two subscriber methods receive posts only
        // in between.
        EventBus.getDefault().register(this)

        // Child 0 of a ViewPager2 is its internal RecyclerView, so overscroll must be turned off
        // there to remove the edge effect.
        val v = requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top).getChildAt(0)
        v.overScrollMode = View.OVER_SCROLL_NEVER
        initMain(requireView().findViewById(R.id.index_vp_fragment_list_top), mActivity)
        requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top)
            .registerOnPageChangeCallback(TabOnPageChangeListener())
        // Set after the callback is registered so the move to page 1 reaches onPageSelected and
        // the bar starts styled for that page.
        requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top).currentItem = 1

        //主界面bottom导航菜单
        requireView().findViewById<LinearLayout>(R.id.index_bottom_bar_home).setOnClickListener(TabOnClickListener(0))
        // Each tab's listener carries its page index, home 0, integral 1, me 2, which picks the
        // branch in TabOnClickListener.onClick.
        requireView().findViewById<RelativeLayout>(R.id.index_bottom_bar_integral)
            .setOnClickListener(TabOnClickListener(1))
        requireView().findViewById<LinearLayout>(R.id.index_bottom_bar_me).setOnClickListener(TabOnClickListener(2))

    }


    /**
     * Restyles the bottom bar on every page change, whether from a swipe, a tab tap or an EventBus
     * string.
     */
    inner class TabOnPageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Clearing all tabs first leaves exactly one selected for positions 0 to 2.
            resetTextView()
            when (position) {
                // Pages 0 and 2 get the opaque color_0D0D0F bar and page 1 a transparent one;
                // swiping to page 2, for example, darkens the bar and selects the me tab.
                0 -> {
                    requireView().findViewById<FrameLayout>(R.id.index_fl_bottom_bar)
                        .setBackground(resources.getDrawable(R.color.color_0D0D0F))
                    requireView().findViewById<LinearLayout>(R.id.index_bottom_bar_home).isSelected = true

                }
                1 -> {
                    requireView().findViewById<FrameLayout>(R.id.index_fl_bottom_bar)
                        .setBackground(resources.getDrawable(R.color.transparent))
                    requireView().findViewById<RelativeLayout>(R.id.index_bottom_bar_integral).isSelected = true

                }
                2 -> {
                    requireView().findViewById<FrameLayout>(R.id.index_fl_bottom_bar)
                        .setBackground(resources.getDrawable(R.color.color_0D0D0F))
                    requireView().findViewById<LinearLayout>(R.id.index_bottom_bar_me).isSelected = true

                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Deselects all three tabs; onPageSelected then reselects the one for the new page.
     */
    fun resetTextView() {
        requireView().findViewById<LinearLayout>(R.id.index_bottom_bar_home).isSelected = false
        requireView().findViewById<RelativeLayout>(R.id.index_bottom_bar_integral).isSelected = false
        requireView().findViewById<LinearLayout>(R.id.index_bottom_bar_me).isSelected = false

    }

    /**
     * mIndex is the page this tab opens; any value other than 1 or 2 takes the final else branch.
     */
    open inner class TabOnClickListener(var mIndex: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A logged-in user gets the cover, the progress ring and page 2; otherwise
            // AccountLoginActivity opens and the pager stays put.
            if (mIndex == 2) {
                if (CacheUtil.isLogin()) {
                    requireView().findViewById<RoundImageView>(R.id.tab_play_selector).visibility = View.GONE
                    requireView().findViewById<RoundImageView>(R.id.tab_play_selector2).visibility = View.VISIBLE
                    requireView().findViewById<CircularProgressView>(R.id.progress_circular).visibility = View.VISIBLE
                    // false switches pages without smooth scrolling.
                    requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top)
                        .setCurrentItem(mIndex, false)
                } else {
                    AccountLoginActivity.jump(mActivity)
                }
                MusicUtls.isPlaying()
            } else if (mIndex == 1){
                // The icon follows the current state: img_main_stop while playing, img_main_paly
                // otherwise.
                if (MusicUtls.isPlaying()) {
                    requireView().findViewById<RoundImageView>(R.id.tab_play_selector).background = resources.getDrawable(R.mipmap.img_main_stop)
                } else {
                    requireView().findViewById<RoundImageView>(R.id.tab_play_selector).background = resources.getDrawable(R.mipmap.img_main_paly)
                }
                requireView().findViewById<RoundImageView>(R.id.tab_play_selector).visibility = View.VISIBLE
                requireView().findViewById<RoundImageView>(R.id.tab_play_selector2).visibility = View.GONE
                requireView().findViewById<CircularProgressView>(R.id.progress_circular).visibility = View.GONE
                // Each tap on tab 1 installs a fresh listener, replacing the previous one, that
                // toggles playback and swaps the icon to match.
                requireView().findViewById<RoundImageView>(R.id.tab_play_selector).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // When playing, pauseMusic(true) and the play icon; otherwise
                        // pauseMusic(false) and the stop icon.
                        if (MusicUtls.isPlaying()) {
                            requireView().findViewById<RoundImageView>(R.id.tab_play_selector).background = resources.getDrawable(R.mipmap.img_main_paly)
                            MusicUtls.pauseMusic(true, CacheUtil.SHUISHUAXIN)
                        } else {
                            MusicUtls.pauseMusic(false, CacheUtil.SHUISHUAXIN)
                            requireView().findViewById<RoundImageView>(R.id.tab_play_selector).background = resources.getDrawable(R.mipmap.img_main_stop)
                        }

                    }
                })
                requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top)
                    .setCurrentItem(mIndex, false)
            } else {
                MusicUtls.isPlaying()
                // Shows the cover and progress ring in place of the play button, as page 2 does
                // after login.
                requireView().findViewById<RoundImageView>(R.id.tab_play_selector).visibility = View.GONE
                requireView().findViewById<RoundImageView>(R.id.tab_play_selector2).visibility = View.VISIBLE
                requireView().findViewById<CircularProgressView>(R.id.progress_circular).visibility = View.VISIBLE
                requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top)
                    .setCurrentItem(mIndex, false)
            }

        }
    }

    //采用SubScribe机制，订阅某一类型事件，这个也和注解（annotation）有关系
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(messBean: EventBusBean) {
        //音乐播放
        if (messBean.type == 0x1001){
            // Delivered on the main thread; for type 0x1001 the stop icon is shown,
            // MusicUtls.getProgress() goes into the ring and Glide loads CacheUtil.getmp3_pic()
            // into the cover.
            requireView().findViewById<RoundImageView>(R.id.tab_play_selector).background = resources.getDrawable(R.mipmap.img_main_stop)
            requireView().findViewById<CircularProgressView>(R.id.progress_circular).setProgress(MusicUtls.getProgress())
            Glide.with(mActivity).load(CacheUtil.getmp3_pic()).into(requireView().findViewById<RoundImageView>(R.id.tab_play_selector2))
        } else if (messBean.type == 0x1007) {
            // For type 0x1007 the payload must be a Boolean or the cast throws; true shows the
            // play icon, false the stop icon.
            if (messBean.`object`  as Boolean) {
                Log.d("music","暂停（pause）...");
                requireView().findViewById<RoundImageView>(R.id.tab_play_selector).background = resources.getDrawable(R.mipmap.img_main_paly)
            } else {
                Log.d("music","播放（resume）...");
                requireView().findViewById<RoundImageView>(R.id.tab_play_selector).background = resources.getDrawable(R.mipmap.img_main_stop)
            }
        }

    }

    /**
     * With no threadMode, EventBus's default POSTING mode runs this on whichever thread posts the
     * string.
     */
    @Subscribe
    fun onEventMainThread(event: String) {
        // "login_state" (login or logout) makes the mine page again; any other string is ignored.
        if (event == "xuanze0") {
            // The currentItem setter scrolls smoothly, unlike tab taps; onPageSelected then
            // restyles the bar.
            requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top).currentItem = 0
        } else if (event == "xuanze1") {
            requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top).currentItem = 1
        }  else if (event == "xuanze2") {
            requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top).currentItem = 2
        } else if (event == "login_state") {
            // With no adapter set, the ?. call does nothing.
            requireView().findViewById<ViewPager2>(R.id.index_vp_fragment_list_top).adapter?.notifyItemChanged(2)
        }
    }

    override fun onDestroy() {
        // Without unregister, EventBus would keep delivering to this fragment, and requireView
        // throws once its view is gone.
        super.onDestroy()
        MusicUtls.onRelease(CacheUtil.SHUISHUAXIN, false)
        EventBus.getDefault().unregister(this);
    }

}
