/*
 * Shows another user's profile: a header with avatar, background, nickname, signature and four
 * counters, a follow button, and two tabs of works and likes for the id passed as "albumid".
 * initView builds the pager and asks the view model for the profile. createObserver handles three
 * results: the profile load, a follow success and an unfollow success. Each one restyles the
 * follow button, and the button's current label decides whether the next click follows or
 * unfollows. The activity registers with EventBus in initView, unregisters in onDestroy, and
 * closes itself on two string events.
 */
package com.elbero.hta.ui.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.bindViewPager2
import com.elbero.hta.base.init3
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.databinding.ActivityOtherHomePageBinding
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.ui.mine.viewmodel.OtherHomePageViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.RoundImageView
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 他人主页
 */
class  OtherHomePageActivity : BaseActivity<OtherHomePageViewModel, ActivityOtherHomePageBinding>(),
    CustomAdapt, View.OnClickListener {
    /**
     * Tab selected by the delayed setCurrentItem in initView; 0 selects the first tab, "作品".
     */
    var index = 0
    var albumid = ""
    private var fragments = ArrayList<Fragment>()
    val nameList = ArrayList<String>()

    override fun layoutId() = R.layout.activity_other_home_page

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        EventBus.getDefault().register(this)
        // A missing extra gives null, and calling toString on it yields the text "null", so
        // albumid is never a Kotlin null; it is sent as authorid and compared with the cached user
        // id.
        albumid = intent.getStringExtra("albumid").toString()
        val magicIndicator3 = findViewById<MagicIndicator>(R.id.magic_indicator)
        val layoutParams1 = magicIndicator3.layoutParams as FrameLayout.LayoutParams
        layoutParams1.gravity = Gravity.LEFT;
        // The first child of a ViewPager2 is its inner RecyclerView; switching its over-scroll off
        // removes the edge glow when dragging past either tab.
        val recyclerView = findViewById<ViewPager2>(R.id.view_pager).getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // init3 gets the list while it is still empty; the two fragments are added to that same
        // list object afterwards.
        findViewById<ViewPager2>(R.id.view_pager).init3(this,fragments)
        nameList.add("作品")
        nameList.add("喜欢")
        // Fragments are added in the same order as nameList, so index 0 is works and index 1 is
        // likes.
        fragments.add(
            WorksFragment().newInstance(albumid)!!
        )
        fragments.add(
            LikeFragment().newInstance(albumid)!!
        )
        findViewById<MagicIndicator>(R.id.magic_indicator).bindViewPager2(findViewById(R.id.view_pager), nameList)
        // The limit equals the fragment count, 2, so both tabs are kept alive next to the visible
        // one.
        findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = fragments.size
        findViewById<ViewPager2>(R.id.view_pager).postDelayed({
            findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index)
        }, 100)
        // The request pairs the viewer's id from CacheUtil with the viewed author's id;
        // loginResult in createObserver handles the reply.
        val inc = TJGRXXBean()
        inc.userid = CacheUtil.getUser()
        inc.authorid=albumid
        mViewModel.getUserInfo(inc)
        findViewById<LinearLayout>(R.id.lin_bjzl).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_xiaoxi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lin_gz).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lin_bf).setOnClickListener(this)
    }

    override fun createObserver() {
        // Only the first entry of collectsarray is used. An empty list returns early and leaves
        // the header as the layout defines it, while a null list throws at the !! check.
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                if (it.collectsarray!!.size == 0) return@parseState
                Glide.with(this).load(it.collectsarray?.get(0)?.heardimgurl).into(findViewById<RoundImageView>(R.id.mine_icon_img))
                Glide.with(this).load(it.collectsarray?.get(0)?.background).into(findViewById<ImageView>(R.id.img_backgrroud))
                findViewById<TextView>(R.id.tv_log).setText(it.collectsarray?.get(0)?.nickname)
                if (!TextUtils.isEmpty(it.collectsarray?.get(0)?.sign))
                    findViewById<TextView>(R.id.tv_js).setText(it.collectsarray?.get(0)?.sign)
                //粉丝
                findViewById<TextView>(R.id.tv_fsnum).setText(it.collectsarray?.get(0)?.like_count)
                //关注
                findViewById<TextView>(R.id.tv_gznum).setText(it.collectsarray?.get(0)?.followid_count)
                //获赞
                findViewById<TextView>(R.id.tv_hznum).setText(it.collectsarray?.get(0)?.play_count)
                //被播放
                findViewById<TextView>(R.id.tv_bflnum).setText(it.collectsarray?.get(0)?.fetishid_count)
                // When the viewer opens their own page, the follow button is hidden and its style
                // is not set.
                if (albumid.equals(CacheUtil.getUser())) {
                    findViewById<LinearLayout>(R.id.lin_bjzl).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.lin_bjzl).visibility = View.VISIBLE
                    // A non-zero status gives the gray "已关注" style, which makes the next click
                    // unfollow. A status of 0 gives the "关注" style, which makes the next click
                    // follow.
                    if (it.collectsarray?.get(0)?.status  != 0) {
                        findViewById<LinearLayout>(R.id.lin_bjzl).background = resources.getDrawable(R.drawable.gray_white_90)
                        findViewById<ImageView>(R.id.img_jgz).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_bjzl).setTextColor(resources.getColor(R.color.color_9798A1))
                        findViewById<TextView>(R.id.tv_bjzl).text = "已关注"
                    } else {
                        findViewById<LinearLayout>(R.id.lin_bjzl).background = resources.getDrawable(R.drawable.anniu_90)
                        findViewById<ImageView>(R.id.img_jgz).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_bjzl).setTextColor(resources.getColor(R.color.white))
                        findViewById<TextView>(R.id.tv_bjzl).text = "关注"
                    }
                }
            }, {

            })
        })
        // A follow success restyles the button just as a non-zero status does. The failure lambda
        // is empty, so on failure the button keeps its old label.
        mViewModel.loginResult2.observe(this, Observer { resultState ->
            parseState(resultState, {
                findViewById<LinearLayout>(R.id.lin_bjzl).background = resources.getDrawable(R.drawable.gray_white_90)
                findViewById<ImageView>(R.id.img_jgz).visibility = View.GONE
                findViewById<TextView>(R.id.tv_bjzl).setTextColor(resources.getColor(R.color.color_9798A1))
                findViewById<TextView>(R.id.tv_bjzl).text = "已关注"
                AppUtils.Toast("关注成功")
            }, {

            })
        })
        // An unfollow success restores the "关注" style, so the next click sends a follow request
        // again.
        mViewModel.loginResult3.observe(this, Observer { resultState ->
            parseState(resultState, {
                findViewById<LinearLayout>(R.id.lin_bjzl).background = resources.getDrawable(R.drawable.anniu_90)
                findViewById<ImageView>(R.id.img_jgz).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_bjzl).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_bjzl).text = "关注"
                AppUtils.Toast("取消关注")
            }, {

            })
        })
    }


    /**
     * AutoSize scales this screen against a design width of 1080, because isBaseOnWidth returns
     * true.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }



    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lin_bjzl -> {
                // Guests are sent to the login screen, and no request is made.
                if (!CacheUtil.isLogin()) {
                    AccountLoginActivity.jump(this)
                    return
                }
                // The visible label selects the call: exactly "关注" adds a follow, and any other
                // text cancels one. The observers must therefore keep this label in step with the
                // server state.
                if (findViewById<TextView>(R.id.tv_bjzl).text.equals("关注")) {
                    val tjgrxxBean = TJGRXXBean()
                    tjgrxxBean.userid = CacheUtil.getUser()
                    tjgrxxBean.authorid = albumid
                    mViewModel.addSolicitude(tjgrxxBean)
                } else {
                    val tjgrxxBean = TJGRXXBean()
                    tjgrxxBean.userid = CacheUtil.getUser()
                    tjgrxxBean.authorid = albumid
                    mViewModel.cancelSolicitude(tjgrxxBean)
                }
            }
            R.id.img_xiaoxi ->{
                finish()
            }
            R.id.lin_gz ->{
                // Opens the list screen with type "2" for this author; lin_bf below uses type "1".
                val intent = Intent(this, MyConcernsActivity::class.java)
                intent.putExtra("type", "2")
                intent.putExtra("id", albumid)
                startActivity(intent)
            }
            R.id.lin_bf ->{
                val intent = Intent(this, MyConcernsActivity::class.java)
                intent.putExtra("type", "1")
                intent.putExtra("id", albumid)
                startActivity(intent)
            }
        }
    }

    /**
     * Any String posted on the default EventBus reaches this method.
     */
    @Subscribe
    fun onEventMainThread(eventbean: String) {
        // "xuanze0" and "xuanze2" both close the page, and every other string is ignored.
        if (eventbean.equals("xuanze0")) {
            finish()
        } else if (eventbean.equals("xuanze2")) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the destroyed activity no longer receives
        // posted strings.
        EventBus.getDefault().unregister(this)
    }

}
