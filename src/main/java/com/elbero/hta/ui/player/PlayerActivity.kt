/*
 * Runs a vertically paged audio player screen whose mode comes from the "typq" extra. That mode
 * picks the list source: mList with PlayerAdapter for most modes, or mAllList with
 * CollectionListAdapter for "bangdan". RecyViewLayoutManager page callbacks and EventBus events
 * tagged "BOFANGQI" drive MusicUtls playback and adapter refreshes, and both track the playing
 * page in mCurrentPosition. initView must run first. It registers for EventBus, wires the adapters
 * and builds the inflated sleep-timer and comment layouts, which the later click handlers rely on.
 * LiveData results are routed to observer classes in createObserver.
 */
package com.elbero.hta.ui.player

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.base.util.PinglunClickListener
import com.elbero.hta.bean.fanhuiBean.EventBusBean
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.bean.fanhuiBean.SelectDsBean
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import com.elbero.hta.bean.tijiaoBean.AddLikeBean
import com.elbero.hta.bean.tijiaoBean.AddPlBean
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjListBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.YCHJBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.databinding.ActivityPlayerBinding
import com.elbero.hta.ui.adapter.CollectionListAdapter
import com.elbero.hta.ui.adapter.CommentAdapter
import com.elbero.hta.ui.adapter.PlayerAdapter
import com.elbero.hta.ui.adapter.PlayerSelectDsAdapter
import com.elbero.hta.ui.home.CollectionListActivity
import com.elbero.hta.ui.home.SearchActivity
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.ui.mine.OtherHomePageActivity
import com.elbero.hta.ui.player.viewmodel.PlayerActivityViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.InputTextDialog
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.RoundImageView
import com.elbero.hta.util.playmusic.JzvdStdTikTok
import com.elbero.hta.util.playmusic.MusicUtls
import com.elbero.hta.util.playmusic.OnRecyViewListener
import com.elbero.hta.util.playmusic.RecyViewLayoutManager
import com.elbero.hta.util.share.ShareDialog
import com.ywl5320.bean.TimeBean
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 播放页面
 */
class PlayerActivity : BaseActivity<PlayerActivityViewModel, ActivityPlayerBinding>(), CustomAdapt, View.OnClickListener {
    /**
     * Set to the clicked comment's adapter position on every comment-like click, even one dropped
     * by the debounce, before the like or unlike request is sent.
     */
    var mPosition_pl = 0
    /**
     * Dialog hosting the comment list; the rel_pl and img_plback clicks only dismiss it when it is
     * non-null.
     */
    var bottomDialog_Pl: Dialog? = null
    var bottomDialog_More: Dialog? = null
    /**
     * Holder for the sleep-timer dialog; the img_ds click passes the current value to
     * DialogUtils.showSDialog2 and stores what it returns.
     */
    private var bottomDialog_ds: Dialog? = null
    var ll_empty_pl: LinearLayout? = null
    var recyclerView_Pl: RecyclerView? = null
    var adapter_pl: CommentAdapter? = null
    var mShareDialog: ShareDialog? = null
    /**
     * Inflated once in initView; rel_pl opens the comment input and img_plback closes the comment
     * dialog.
     */
    var pinglun_layout: RelativeLayout? = null
    /**
     * Inflated once in initView; its img_ds and tv_back views route clicks to this activity's
     * onClick.
     */
    var more_layout: RelativeLayout? = null
    /**
     * Inflated once in initView; holds the sleep-timer grid and its close button tv_guanbi2.
     */
    private var player_ds_item: RelativeLayout? = null
    /**
     * Created for every mode except "bangdan", so code that is not gated on type1 checks it for
     * null before use.
     */
    var jokesListAdapter: PlayerAdapter? = null
    /**
     * Created only in "bangdan" mode; the pause/resume and event handlers use it instead of
     * jokesListAdapter in that mode.
     */
    var collectionListAdapter: CollectionListAdapter? = null
    /**
     * Index of the page now playing; onPageSelected ignores a reselection of it and the completion
     * event advances it by exactly one.
     */
    var mCurrentPosition = 0
    /**
     * Item list for every mode but "bangdan"; page positions, the sleep timer and the share
     * counter all index into it, and finish posts it on EventBus for some modes.
     */
    val mList: MutableList<FhTUIjAINBean.CollectsarrayBean?> = ArrayList()
    /**
     * Item list for "bangdan" mode; code that picks a list by type1 reads this one instead of
     * mList in that mode.
     */
    var mAllList: List<ZuoPinTongjiBean.AudioarrBean>? = null
    /**
     * Passed unchanged to every MusicUtls.playNext call together with the target position.
     */
    var nowPlay: MutableList<String> = ArrayList()
    /**
     * Opus id sent with loadData, the comment-list request and each new comment; the comment
     * button on a page overwrites it with that item's id.
     */
    var mOpusid = ""

    var clickNum = 0

    /**
     * Labels for the sleep-timer grid; the grid position selects the action in its click listener.
     * Index 0 cancels, 1 to 3 sum item durations, and 4 to 11 use fixed lengths.
     */
    private val time = arrayOf("不开启", "播完当前节目", "播完2集节目", "播完3集节目", "15分钟", "30分钟", "45分钟", "1小时", "1.5小时", "2小时", "3小时", "4小时")
    private var inputTextDialog: InputTextDialog? = null

    // 点击位置信息
    var mLikeposition = 0
    /**
     * Created in initView before the adapter is chosen, and attached to the recycler only after
     * the mode branch runs.
     */
    var recyViewLayoutManager: RecyViewLayoutManager? = null
    override fun layoutId(): Int {
        return R.layout.activity_player
    }


    /**
     * Order matters here. EventBus registration comes first, then the mode branch picks the
     * adapter and first request, then the shared layouts and listeners are built; click handlers
     * later assume those layouts exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; every @Subscribe method below depends on this
        // registration.
        EventBus.getDefault().register(this)
        AppUtils.addChenJinShi(this, false)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        findViewById<ImageView>(R.id.img_search).setVisibility(View.VISIBLE)
        findViewById<ImageView>(R.id.img_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent()
                intent.putExtra("searchContent", "")
                intent.setClass(this@PlayerActivity, SearchActivity::class.java)
                startActivity(intent)
            }
        })
        recyViewLayoutManager = RecyViewLayoutManager(this@PlayerActivity, OrientationHelper.VERTICAL)
        // A missing extra becomes the string "null" through Kotlin's nullable toString, so no
        // branch matches; no adapter is set, but the layout manager is still attached.
        type1 = intent.getStringExtra("typq").toString()
        val userid = intent.getStringExtra("userid").orEmpty()
        // "pl" also asks for the comment list of the given opus right away, in addition to the
        // list request.
        if (type1.equals("pl")) {
            jokesListAdapter = PlayerAdapter(this@PlayerActivity)
            findViewById<RecyclerView>(R.id.recycler).setAdapter(jokesListAdapter)
            onAdapterClick()
            mOpusid = intent.getStringExtra("opusid").toString()
            loadData("0", userid) // 作品列表
            val bean = TjPingLunBean()
            bean.opusid = mOpusid
            mViewModel.getopuscriticismelist(bean)
        } else if (type1.equals("fx")) {
            jokesListAdapter = PlayerAdapter(this@PlayerActivity)
            findViewById<RecyclerView>(R.id.recycler).setAdapter(jokesListAdapter)
            onAdapterClick()
            mOpusid = intent.getStringExtra("opusid").toString()
            loadData("0", userid) // 作品列表
            if (mShareDialog == null) {
                mShareDialog = ShareDialog(this)
            }
            mShareDialog!!.show(
                CacheUtil.share_urle + mOpusid,
                intent.getStringExtra("opuspic").orEmpty(),
                "",
                intent.getStringExtra("opusname").orEmpty(),
                mOpusid
            )
            mShareDialog!!.setCanceledOnTouchOutside(true)
        } else if (type1.equals("banner") || type1.equals("only")) {
            mOpusid = intent.getStringExtra("opusid").toString()
            loadData("0", userid) // 作品列表
            jokesListAdapter = PlayerAdapter(this@PlayerActivity)
            findViewById<RecyclerView>(R.id.recycler).setAdapter(jokesListAdapter)
            onAdapterClick()
        } else if (type1.equals("zuopin")) {
            mCurrentPosition = intent.getIntExtra("position", 0)
            mOpusid = ""
            loadData("1", userid) // 作品列表
            jokesListAdapter = PlayerAdapter(this@PlayerActivity)
            findViewById<RecyclerView>(R.id.recycler).setAdapter(jokesListAdapter)
            onAdapterClick()
        } else if (type1.equals("xihuan")) {
            mCurrentPosition = intent.getIntExtra("position", 0)
            mOpusid = ""
            loadData("2", userid) // 作品列表
            jokesListAdapter = PlayerAdapter(this@PlayerActivity)
            findViewById<RecyclerView>(R.id.recycler).setAdapter(jokesListAdapter)
            onAdapterClick()
        } else if (type1.equals("bangdan")) { // 榜单
            val bean = YCHJBean()
            bean.authorid = CacheUtil.user
            bean.albumid = intent.getStringExtra("albumid").toString()
            mViewModel.getalbumfilefromid(bean)
            collectionListAdapter = CollectionListAdapter(this@PlayerActivity)
            findViewById<RecyclerView>(R.id.recycler).setAdapter(collectionListAdapter)
            onAdapterClick_bangdan()
        }
        findViewById<RecyclerView>(R.id.recycler).setLayoutManager(recyViewLayoutManager)
        more_layout = LayoutInflater.from(this@PlayerActivity).inflate(R.layout.more_layout, null) as RelativeLayout
        val img_ds = more_layout!!.findViewById<ImageView>(R.id.img_ds)
        val tv_ds = more_layout!!.findViewById<TextView>(R.id.tv_ds)
        val tv_back = more_layout!!.findViewById<TextView>(R.id.tv_back)
        img_ds.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        player_ds_item = LayoutInflater.from(this@PlayerActivity).inflate(R.layout.player_ds_item, null) as RelativeLayout
        val gridview_ji = player_ds_item!!.findViewById<GridView>(R.id.gridView_ji)
        val tv_guanbi = player_ds_item!!.findViewById<TextView>(R.id.tv_guanbi2)
        tv_guanbi.setOnClickListener(this)
        val adapterJi = PlayerSelectDsAdapter(this@PlayerActivity)
        gridview_ji.setAdapter(adapterJi)
        // Builds the grid entries in the same order as time, so a clicked grid position equals the
        // index into time.
        val l = time.size
        for (i in 0 until l) {
            val bean_ = SelectDsBean()
            bean_.name = time[i]
            list_ji.add(bean_)
        }
        adapterJi.setData(list_ji)
        gridview_ji.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // In album mode the items are in mAllList; the options below only read their durations.
                val mList = if (type1.equals("bangdan")) mAllList!!.map { FhTUIjAINBean.CollectsarrayBean().apply { duration = it.duration } } else this@PlayerActivity.mList
                // Highlights the chosen option before acting on it, so the selection shows even
                // when a duration branch does nothing because a duration is null.
                adapterJi.changeState(position)
                // Option 0 cancels any running countdown and restores the idle timer icon.
                if (position == 0) {
                    MusicUtls.daojishiguanbi()
                    img_ds.setBackground(getResources().getDrawable(R.mipmap.img_play_ds))
                } else if (position == 1) { // 播完当前
                    // Durations are parsed as "HH:MM:SS": characters 0-2 are hours, 3-5 minutes
                    // and 6 to the end seconds. For example, "01:02:03" gives 3600 + 120 + 3 =
                    // 3723 seconds.
                    if (mList.get(mPosition_more)?.getDuration() != null) {
                        val duration = mList.get(mPosition_more)?.getDuration()!!
                        val i1 =
                            duration.substring(0, 2).toLong() * 3600 + duration.substring(3, 5).toLong() * 60 + duration.substring(6, duration.length)
                                .toLong()
                        MusicUtls.daojishi(this@PlayerActivity, i1.toLong(), "TUIJIAN", img_ds, tv_ds)
                    }
                } else if (position == 2) { // 播完2集
                    // When a following item exists, the countdown is the current item's duration
                    // plus the next one's; otherwise only the current duration is used.
                    if (mPosition_more + 1 < mList.size) {
                        // Both durations must be non-null; if either is null, no countdown is
                        // started.
                        if (mList.get(mPosition_more)?.getDuration() != null && mList.get(mPosition_more + 1)?.getDuration() != null) {
                            val duration_one = mList.get(mPosition_more)?.getDuration()!!
                            val i1 =
                                duration_one.substring(0, 2).toLong() * 3600 + duration_one.substring(3, 5).toLong() * 60 + duration_one.substring(
                                    6,
                                    duration_one.length
                                ).toLong()
                            val duration_two = mList.get(mPosition_more + 1)?.getDuration()!!
                            val i2 =
                                duration_two.substring(0, 2).toLong() * 3600 + duration_two.substring(3, 5).toLong() * 60 + duration_two.substring(
                                    6,
                                    duration_two.length
                                ).toLong()
                            MusicUtls.daojishi(this@PlayerActivity, i1 + i2, "TUIJIAN", img_ds, tv_ds)
                        }
                    } else {
                        if (mList.get(mPosition_more)?.getDuration() != null) {
                            val duration = mList.get(mPosition_more)?.getDuration()!!
                            val i1 =
                                duration.substring(0, 2).toLong() * 3600 + duration.substring(3, 5).toLong() * 60 + duration.substring(6, duration.length)
                                    .toLong()
                            MusicUtls.daojishi(this@PlayerActivity, i1.toLong(), "TUIJIAN", img_ds, tv_ds)
                        }
                    }
                } else if (position == 3) { // 播完3集
                    // Option 3 falls back by how many items remain after the current one: three
                    // durations, then two, then one. Each case also requires all the durations it
                    // uses to be non-null.
                    if (mPosition_more + 2 < mList.size) {
                        if (mList.get(mPosition_more)?.getDuration() != null && mList.get(mPosition_more + 1)?.getDuration() != null &&
                            mList
                                .get(mPosition_more + 2)?.getDuration() != null
                        ) {
                            val duration_one = mList.get(mPosition_more)?.getDuration()!!
                            val i1 =
                                duration_one.substring(0, 2.toString().toInt()).toLong() + duration_one.substring(3, 5.toString().toInt())
                                    .toLong() * 60 +
                                        duration_one.substring(6, duration_one.length)
                                            .toLong()
                            val duration_two = mList.get(mPosition_more + 1)?.getDuration()!!
                            val i2 =
                                duration_two.substring(0, 2.toString().toInt()).toLong() + duration_two.substring(3, 5.toString().toInt())
                                    .toLong() * 60 +
                                        duration_two.substring(6, duration_two.length)
                                            .toLong()
                            val duration_three = mList.get(mPosition_more + 2)?.getDuration()!!
                            val i3 =
                                duration_three.substring(0, 2.toString().toInt()).toLong() +
                                        duration_three.substring(3, 5.toString().toInt())
                                            .toLong() * 60 + duration_three.substring(6, duration_three.length)
                                    .toLong()
                            MusicUtls.daojishi(this@PlayerActivity, i1 + i2 + i3, "TUIJIAN", img_ds, tv_ds)
                        }
                    } else if (mPosition_more + 1 < mList.size) {
                        if (mList.get(mPosition_more)?.getDuration() != null && mList.get(mPosition_more + 1)
                                ?.getDuration() != null
                        ) {
                            val duration_one = mList.get(mPosition_more)?.getDuration()!!
                            val i1 =
                                duration_one.substring(0, 2.toString().toInt()).toLong() + duration_one.substring(3, 5.toString().toInt())
                                    .toLong() * 60 +
                                        duration_one.substring(6, duration_one.length)
                                            .toLong()
                            val duration_two = mList.get(mPosition_more + 1)?.getDuration()!!
                            val i2 =
                                duration_two.substring(0, 2.toString().toInt()).toLong() + duration_two.substring(3, 5.toString().toInt())
                                    .toLong() * 60 +
                                        duration_two.substring(6, duration_two.length)
                                            .toLong()
                            MusicUtls.daojishi(this@PlayerActivity, i1 + i2, "TUIJIAN", img_ds, tv_ds)
                        }
                    } else {
                        if (mList.get(mPosition_more)?.getDuration() != null) {
                            val duration = mList.get(mPosition_more)?.getDuration()!!
                            val i1 =
                                duration.substring(0, 2.toString().toInt()).toLong() + duration.substring(3, 5.toString().toInt())
                                    .toLong() * 60 + duration
                                    .substring(6, duration.length).toLong()
                            MusicUtls.daojishi(this@PlayerActivity, i1.toLong(), "TUIJIAN", img_ds, tv_ds)
                        }
                    }
                } else if (position == 4) { // 15分钟
                    // Fixed options pass seconds, the same unit as the duration branches; 15
                    // minutes is 60 * 15 = 900.
                    MusicUtls.daojishi(this@PlayerActivity, (60 * 15).toLong(), "TUIJIAN", img_ds, tv_ds)
                } else if (position == 5) { // 30分钟
                    MusicUtls.daojishi(this@PlayerActivity, (60 * 30).toLong(), "TUIJIAN", img_ds, tv_ds)
                } else if (position == 6) { // 45分钟
                    MusicUtls.daojishi(this@PlayerActivity, (60 * 45).toLong(), "TUIJIAN", img_ds, tv_ds)
                } else if (position == 7) { // 1小时
                    MusicUtls.daojishi(this@PlayerActivity, (60 * 60).toLong(), "TUIJIAN", img_ds, tv_ds)
                } else if (position == 8) { // 1.5小时
                    MusicUtls.daojishi(this@PlayerActivity, (60 * 90).toLong(), "TUIJIAN", img_ds, tv_ds)
                } else if (position == 9) { // 2小时
                    MusicUtls.daojishi(this@PlayerActivity, (60 * 120).toLong(), "TUIJIAN", img_ds, tv_ds)
                } else if (position == 10) { // 3小时
                    MusicUtls.daojishi(this@PlayerActivity, (60 * 180).toLong(), "TUIJIAN", img_ds, tv_ds)
                } else if (position == 11) { // 4小时
                    MusicUtls.daojishi(this@PlayerActivity, (60 * 240).toLong(), "TUIJIAN", img_ds, tv_ds)
                }
                // The timer dialog closes after any grid choice, including cancel.
                if (bottomDialog_ds != null) {
                    bottomDialog_ds!!.dismiss()
                }
            }
        })
        pinglun_layout = LayoutInflater.from(this@PlayerActivity).inflate(R.layout.pinglun_layout, null) as RelativeLayout
        // Tapping rel_pl in the comment panel goes through onClick, which closes the list dialog
        // and opens the input dialog.
        pinglun_layout!!.findViewById<RelativeLayout>(R.id.rel_pl).setOnClickListener(this@PlayerActivity)
        val img_pl_empty = pinglun_layout!!.findViewById<ImageView>(R.id.loading_emptyimg)
        val tv_pl_empty = pinglun_layout!!.findViewById<TextView>(R.id.tv_nodata)
        // The empty-state view of the comment panel gets a comment-specific image and the text
        // "暂无评论".
        img_pl_empty.setBackground(getResources().getDrawable(R.mipmap.img_zanwu_pinglun))
        tv_pl_empty.setText("暂无评论")
        ll_empty_pl = pinglun_layout!!.findViewById<LinearLayout>(R.id.ll_empty)
        pinglun_layout!!.findViewById<ImageView>(R.id.img_plback).setOnClickListener(this@PlayerActivity)
        recyclerView_Pl = pinglun_layout!!.findViewById<RecyclerView>(R.id.recyclerView_pl)
        // One CommentAdapter lives for the whole activity; new comment lists are given to it each
        // time the panel is used.
        adapter_pl = CommentAdapter(this@PlayerActivity)
        if (recyclerView_Pl != null) {
            recyclerView_Pl!!.setLayoutManager(LinearLayoutManager(this@PlayerActivity))
        }
        if (recyclerView_Pl != null) {
            recyclerView_Pl!!.setAdapter(adapter_pl)
        }
        if (adapter_pl != null) {
            adapter_pl?.setOnItemClickListener(object : PinglunClickListener {
                // Debounce state kept per listener: a second tap within 700 ms of the last
                // accepted one is ignored.
                var lastClickTime = 0L

                override fun onPinglunClick(view: View?, position: Int, isLiked: Boolean, mId: String?) {
                    mPosition_pl = position
                    if (System.currentTimeMillis() - lastClickTime < 700) return
                    lastClickTime = System.currentTimeMillis()
                    // isLiked picks between adding and cancelling the like; both require a
                    // non-null comment id, or the !! throws.
                    if (!isLiked) {
                        // 评论点赞
                        val bean = AddLikeBean()
                        bean.criticismid = mId!!
                        bean.userid = CacheUtil.user
                        mViewModel.addlaudcriticism(bean)
                    } else {
                        // 取消评论点赞
                        val bean = AddLikeBean()
                        bean.criticismid = mId!!
                        bean.userid = CacheUtil.user
                        mViewModel.cancelaudcriticism(bean)
                    }
                }
            })
        }
        // Page-change callbacks from the custom layout manager drive playback of whichever page
        // the user swipes to.
        recyViewLayoutManager!!.setOnViewPagerListener(object : OnRecyViewListener {
            override fun onInitComplete() {
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                val index = mCurrentPosition
            }

            override fun onPageSelected(position: Int, bottom: Boolean) {
                // Reselecting the current page returns early, so the playing item is not
                // restarted.
                if (mCurrentPosition == position) {
                    return
                }
                // Reaching the bottom triggers a new list request, always with type "0" and never
                // in album mode.
                if (bottom) {
                    if (!type1.equals("bangdan")) {
                        loadData("0", userid) // 作品列表
                    }
                }
                // Plays the selected item from the list matching the mode, then refreshes that
                // adapter so the row shows the playing state.
                if (type1.equals("bangdan")) {
                    MusicUtls.playNext(nowPlay, position, "BOFANGQI", mAllList?.get(position)!!.opusimg)
                    collectionListAdapter!!.notifyDataSetChanged()
                } else {
                    MusicUtls.playNext(nowPlay, position, "BOFANGQI", mList.get(position)!!.opusimg)
                    jokesListAdapter!!.notifyDataSetChanged()
                }
                // The player's index and mCurrentPosition are updated after playNext, so the
                // early-return check above still compares against the previous page.
                MusicUtls.getPlayBean()!!.index = position
                mCurrentPosition = position
            }
        })
        // The middle tab is marked as selected, since this screen is that tab's destination.
        findViewById<LinearLayout>(R.id.index_bottom_bar_home).setSelected(false)
        findViewById<RelativeLayout>(R.id.index_bottom_bar_integral).setSelected(true)
        findViewById<LinearLayout>(R.id.index_bottom_bar_me).setSelected(false)
        // The home tab closes this screen and posts "xuanze0" for whoever listens on EventBus.
        findViewById<LinearLayout>(R.id.index_bottom_bar_home).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                EventBus.getDefault().post("xuanze0")
            }
        })
        findViewById<RelativeLayout>(R.id.index_bottom_bar_integral).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Toggles playback: pausing sets the active adapter's state to 0 and shows the
                // play icon, resuming sets it to 1 and shows the stop icon.
                if (MusicUtls.isPlaying) {
                    MusicUtls.pauseMusic(true, "BOFANGQI")
                    if (type1.equals("bangdan")) {
                        if (collectionListAdapter != null) {
                            collectionListAdapter!!.changeState(0)
                        }
                    } else {
                        if (jokesListAdapter != null) {
                            jokesListAdapter!!.changeState(0)
                        }
                    }
                    findViewById<RoundImageView>(R.id.tab_play_selector).setBackground(resources.getDrawable(R.mipmap.img_main_paly))
                } else {
                    MusicUtls.pauseMusic(false, "BOFANGQI")
                    if (type1.equals("bangdan")) {
                        if (collectionListAdapter != null) {
                            collectionListAdapter!!.changeState(1)
                        }
                    } else {
                        if (jokesListAdapter != null) {
                            jokesListAdapter!!.changeState(1)
                        }
                    }
                    findViewById<RoundImageView>(R.id.tab_play_selector).setBackground(resources.getDrawable(R.mipmap.img_main_stop))
                }
            }
        })
        // The "me" tab sends logged-out users to login without closing this screen; logged-in
        // users get finish plus "xuanze2".
        findViewById<LinearLayout>(R.id.index_bottom_bar_me).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!CacheUtil.isLogin) {
                    AccountLoginActivity.jump(this@PlayerActivity)
                    return
                }
                finish()
                EventBus.getDefault().post("xuanze2")
            }
        })
    }


    /**
     * Wires the PlayerAdapter clicks, dispatching on the clicked view id; every action except the
     * avatar and collection-list clicks needs a logged-in user.
     */
    fun onAdapterClick() {
        jokesListAdapter!!.setOnItemClickListener(OnAdapterClickListener(this))

        jokesListAdapter!!.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(view: View?, position: Int, mId_album: String, mId: String, attentionNum: String) {
                // Stored so that a later "fxchenggong" event increments the share count of this
                // row.
                mLikeposition = position
                var id = view?.getId()
                if (id == R.id.lin_pl) { // 评论
                    if (!CacheUtil.isLogin) {
                        AccountLoginActivity.jump(this@PlayerActivity)
                        return
                    }
                    // For the comment button, the adapter's mId_album value is treated as the opus
                    // id; it becomes mOpusid for new comments and is reported with record type
                    // "3".
                    mOpusid = mId_album
                    val bean = TjPingLunBean()
                    bean.opusid = mId_album
                    mViewModel.getopuscriticismelist(bean) // 获取评论
                    val bean_pl = TJCSBean()
                    bean_pl.opusid = mOpusid
                    bean_pl.recordtype = "3" // 评论
                    NetWork.addTJ(bean_pl)
                } else if (id == R.id.lin_like) { // 点赞
                    if (!CacheUtil.isLogin) {
                        AccountLoginActivity.jump(this@PlayerActivity)
                        return
                    }
                    // In this adapter, a mId_album of "0" means not yet liked. Adding a like also
                    // reports record type "1", while cancelling sends no statistic; both requests
                    // use type "0".
                    if (mId_album.equals("0")) { // 未点赞
                        val bean = ZuoPinAddlikeBean()
                        bean.userid = CacheUtil.user
                        bean.opusid = mId
                        bean.type = "0"
                        mViewModel.addlikeopus(bean)
                        // 统计
                        val like = TJCSBean()
                        like.opusid = mId
                        like.recordtype = "1" // 点赞
                        NetWork.addTJ(like)
                    } else {
                        val bean = ZuoPinAddlikeBean()// 取消点赞
                        bean.userid = CacheUtil.user
                        bean.opusid = mId
                        bean.type = "0"
                        mViewModel.cancelikeopus(bean)
                    }
                } else if (id == R.id.img_addguanzhu) { // 关注
                    if (!CacheUtil.isLogin) {
                        AccountLoginActivity.jump(this@PlayerActivity)
                        return
                    }
                    // Follows the author identified by mId on behalf of the current user.
                    val bean = TJGRXXBean()
                    bean.userid = CacheUtil.user
                    bean.authorid = mId
                    mViewModel.addSolicitude(bean)
                } else if (id == R.id.mine_icon_img) { // 头像
                    // The avatar click opens another user's page, passing mId_album under the key
                    // "albumid".
                    val intent = Intent(this@PlayerActivity, OtherHomePageActivity::class.java)
                    intent.putExtra("albumid", mId_album)
                    startActivity(intent)
                } else if (id == R.id.hj_list) { // 收藏列表
                    // The collection-list click passes mId_album as "id" and mId as "name".
                    val intent = Intent(this@PlayerActivity, CollectionListActivity::class.java)
                    intent.putExtra("id", mId_album)
                    intent.putExtra("name", mId)
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Album-mode version of onAdapterClick. Here the like state string is "false" rather than "0",
     * the avatar passes mId, and there is no collection-list branch.
     */
    fun onAdapterClick_bangdan() {
        if (collectionListAdapter != null) {
            collectionListAdapter!!.setOnItemClickListener(OnAdapterClickBangdanListener(this))
        }

        if (collectionListAdapter != null) {
            collectionListAdapter!!.setOnItemClickListener(object : OnItemClickListener1 {
                override fun onItemClick(view: View?, position: Int, mId_album: String, mId: String, pinglun: String) {
                    mLikeposition = position
                    val id = view?.getId()
                    if (id == R.id.lin_pl) { // 评论
                        if (!CacheUtil.isLogin) {
                            AccountLoginActivity.jump(this@PlayerActivity)
                            return
                        }
                        mOpusid = mId_album
                        val bean = TjPingLunBean()
                        bean.opusid = mId_album
                        mViewModel.getopuscriticismelist(bean) // 获取评论
                        val bean_pl = TJCSBean()
                        bean_pl.opusid = mOpusid
                        bean_pl.recordtype = "3" // 评论
                        NetWork.addTJ(bean_pl)
                    } else if (id == R.id.lin_like) { // 点赞
                        if (!CacheUtil.isLogin) {
                            AccountLoginActivity.jump(this@PlayerActivity)
                            return
                        }
                        // A value of "false" means not liked; any other value cancels the like.
                        if (mId_album.equals("false")) { // 未点赞
                            val bean = ZuoPinAddlikeBean()
                            bean.userid = CacheUtil.user
                            bean.opusid = mId
                            bean.type = "0"
                            mViewModel.addlikeopus(bean)
                            // 统计
                            val like = TJCSBean()
                            like.opusid = mId
                            like.recordtype = "1" // 点赞
                            NetWork.addTJ(like)
                        } else {
                            val bean = ZuoPinAddlikeBean() // 取消点赞
                            bean.userid = CacheUtil.user
                            bean.opusid = mId
                            bean.type = "0"
                            mViewModel.cancelikeopus(bean)
                        }
                    } else if (id == R.id.img_addguanzhu) { // 关注
                        if (!CacheUtil.isLogin) {
                            AccountLoginActivity.jump(this@PlayerActivity)
                            return
                        }
                        val bean = TJGRXXBean()
                        bean.userid = CacheUtil.user
                        bean.authorid = mId
                        mViewModel.addSolicitude(bean)
                    } else if (id == R.id.mine_icon_img) { // 头像
                        val intent = Intent(this@PlayerActivity, OtherHomePageActivity::class.java)
                        intent.putExtra("albumid", mId)
                        startActivity(intent)
                    }
                }
            })
        }
    }

    /**
     * Binds each of the nine LiveData results of the view model to its own observer, each built
     * with this activity; all of them are bound to this activity's lifecycle.
     */
    override fun createObserver() {
        mViewModel.loginResult.observe(this, CollectsObserver(this))

        mViewModel.loginResult3.observe(this, DetailObserver(this))

        mViewModel.loginResult2.observe(this, LikeObserver(this))

        mViewModel.loginResult4.observe(this, UnlikeObserver(this))

        mViewModel.loginResult5.observe(this, FollowObserver(this))

        mViewModel.loginResult6.observe(this, PlayerActivityCreateObserver6<Any>(this))

        mViewModel.loginResult7.observe(this, PlayerActivityCreateObserver7<Any>(this))

        mViewModel.loginResult8.observe(this, PlayerActivityCreateObserver8<Any>(this))

        mViewModel.loginResult9.observe(this, PlayerActivityCreateObserver9<Any>(this))
    }

    /**
     * 自动播放第一个视频
     */
    private fun autoPlayVideo() {
        // getChildAt(0) is the first attached child view of the recycler, which after scrolling
        // need not be adapter position 0; the safe call skips rows without lsq_video_view.
        if (findViewById<RecyclerView>(R.id.recycler) != null && findViewById<RecyclerView>(R.id.recycler).getChildAt(0) != null) {
            val jzvdStd: JzvdStdTikTok? = findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById(R.id.lsq_video_view)
            jzvdStd?.startVideoAfterPreloading()
        }
    }

    /**
     * 事件处理
     *
     * @param messBean 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(messBean: EventBusBean) {
        // Only events tagged "BOFANGQI" are handled, so playback events meant for other screens
        // are ignored here.
        if (!messBean.shuishuaxin.equals("BOFANGQI")) {
            return
        }
        // Progress updates mark the player as playing, store the time, push it to the active
        // adapter, and set status 3 with the stop icon.
        if (messBean.type == 4097) { // 更新进度
            val flag = MusicUtls.isPlaying
            MusicUtls.isPlaying = true
            MusicUtls.setTimeBean(messBean.`object` as TimeBean?)
            if (type1.equals("bangdan")) {
                collectionListAdapter!!.updateTime(MusicUtls.getTimeBean())
            } else {
                jokesListAdapter!!.updateTime(MusicUtls.getTimeBean())
            }
            MusicUtls.musicStatus = 3
            MusicUtls.onMusicStatus(MusicUtls.musicStatus)
            findViewById<RoundImageView>(R.id.tab_play_selector).setBackground(resources.getDrawable(R.mipmap.img_main_stop))
        } else if (messBean.type == 4098) { // 播放出错
            Log.d("music", "播放失败...")
            MusicUtls.musicStatus = 0
            MusicUtls.onMusicStatus(MusicUtls.musicStatus)
        } else if (messBean.type == 4099) { // 加载
            // Loading events carry a Boolean: true sets status 1, false sets status 2, and onLoad
            // receives the raw flag first.
            val isLoading = messBean.`object` as Boolean
            MusicUtls.onLoad(isLoading)
            if (isLoading) {
                Log.d("music", "加载中...")
                MusicUtls.musicStatus = 1
            } else {
                Log.d("music", "加载完成...")
                MusicUtls.musicStatus = 2
            }
            MusicUtls.onMusicStatus(MusicUtls.musicStatus)
        } else if (messBean.type == 4100) { // 播放完成
            // Completion sets status 6, then returns when no next item exists. With 5 items and
            // the current index 4, 4 + 1 >= 5, so playback stops there.
            MusicUtls.isPlaying = false
            Log.d("music", "播放完成...")
            MusicUtls.musicStatus = 6
            MusicUtls.onMusicStatus(MusicUtls.musicStatus)
            if (mCurrentPosition + 1 >= (if (type1.equals("bangdan")) mAllList!!.size else mList.size)) return
            // Auto-advance moves to the following item; after the last item of the list in use
            // for this type, playback stops.
            if (recyViewLayoutManager != null) {
                // Scrolling first puts the next page in view before its audio starts; a play
                // statistic with record type "0" follows.
                recyViewLayoutManager!!.scrollToPosition(mCurrentPosition + 1)
            }
            if (type1.equals("bangdan")) {
                MusicUtls.playNext(
                    nowPlay,
                    mCurrentPosition + 1,
                    "BOFANGQI",
                    mAllList!![mCurrentPosition + 1].opusimg
                )
                collectionListAdapter!!.notifyDataSetChanged()
                val bean = TJCSBean()
                bean.opusid = mAllList!![mCurrentPosition + 1].opusid
                bean.recordtype = "0" // 播放
                NetWork.addTJ(bean)
            } else {
                MusicUtls.playNext(nowPlay, mCurrentPosition + 1, "BOFANGQI", mList.get(mCurrentPosition + 1)!!.opusimg)
                jokesListAdapter!!.notifyDataSetChanged()
                val bean = TJCSBean()
                bean.opusid = mList.get(mCurrentPosition + 1)!!.opusid
                bean.recordtype = "0" // 播放
                NetWork.addTJ(bean)
            }
            // The player index is set after playNext, which resets the play bean, as in onPageSelected.
            MusicUtls.getPlayBean()!!.index = mCurrentPosition + 1
            mCurrentPosition++
        } else if (messBean.type == 4103) { // 暂停or播放
            // The Boolean payload says whether playback paused. The adapter state and tab icon
            // mirror the bottom-bar toggle, with status 4 for pause and 5 for resume.
            val isPause = messBean.`object` as Boolean
            if (isPause) {
                Log.d("music", "暂停（pause）...")
                if (type1.equals("bangdan")) {
                    if (collectionListAdapter != null) {
                        collectionListAdapter!!.changeState(0)
                    }
                } else {
                    if (jokesListAdapter != null) {
                        jokesListAdapter!!.changeState(0)
                    }
                }
                MusicUtls.musicStatus = 4
                findViewById<RoundImageView>(R.id.tab_play_selector).setBackground(resources.getDrawable(R.mipmap.img_main_paly))
            } else {
                Log.d("music", "播放（resume）...")
                if (type1.equals("bangdan")) {
                    if (collectionListAdapter != null) {
                        collectionListAdapter!!.changeState(1)
                    }
                } else {
                    if (jokesListAdapter != null) {
                        jokesListAdapter!!.changeState(1)
                    }
                }
                MusicUtls.musicStatus = 5
                findViewById<RoundImageView>(R.id.tab_play_selector).setBackground(resources.getDrawable(R.mipmap.img_main_stop))
            }
            // Called once after either branch so listeners see the new status.
            MusicUtls.onMusicStatus(MusicUtls.musicStatus)
        }
    }


    /**
     * Uses EventBus's default thread mode, so this runs on the thread that posted the string.
     */
    @Subscribe
    fun onEventMainThread(event: String) {
        // The string events map as follows: "zanting" pauses, "bofang" resumes, "aaa" closes the
        // comment input, and "fxchenggong" adds one share to the row at mLikeposition.
        if (event == "zanting") {
            MusicUtls.pauseMusic(true, "BOFANGQI")
        } else if (event == "bofang") {
            MusicUtls.pauseMusic(false, "BOFANGQI")
        } else if (event == "aaa") { // 关闭评论弹框
            if (inputTextDialog != null) {
                inputTextDialog!!.dismiss()
            }
        } else if (event == "fxchenggong") { // 分享成功
            if (type1.equals("bangdan")) {
                val bean = mAllList?.get(mLikeposition)
                if (bean != null) {
                    // A share_total of 7 becomes 8; a null count stays null, but the row is still
                    // handed to the adapter.
                    if (bean.share_total != null) {
                        bean.share_total = bean.share_total!!.toInt() + 1
                    }
                }
                collectionListAdapter?.setData2(mLikeposition, bean)
            } else {
                val bean = mList.get(mLikeposition)
                if (bean != null) {
                    if (bean.share_total != null) {
                        bean.share_total = bean.share_total?.plus(1)
                    }
                }
                jokesListAdapter?.setData2(mLikeposition, bean)
            }
        }
    }

    /**
     * Handles clicks only from views in the inflated panels (more_layout, player_ds_item and
     * pinglun_layout); other ids fall through.
     */
    override fun onClick(p0: View?) {
        val id = p0?.getId()
        if (id == R.id.tv_guanbi2) {
            if (bottomDialog_ds != null) {
                bottomDialog_ds!!.dismiss()
            }
        } else if (id == R.id.img_ds) {
            if (bottomDialog_More != null) {
                bottomDialog_More!!.dismiss()
            }
            // Opening the timer first closes the "more" dialog, so only one bottom dialog is
            // shown.
            bottomDialog_ds = DialogUtils.showSDialog2(this@PlayerActivity, bottomDialog_ds, player_ds_item)
        } else if (id == R.id.tv_back) {
            if (bottomDialog_More != null) {
                bottomDialog_More!!.dismiss()
            }
        } else if (id == R.id.rel_pl) {
            if (bottomDialog_Pl != null) {
                bottomDialog_Pl!!.dismiss()
            }
            // Closes the comment list before opening the input dialog for a new comment.
            showPopupCommnet()
        } else if (id == R.id.img_plback) {
            if (bottomDialog_Pl != null) {
                bottomDialog_Pl!!.dismiss()
            }
        }
    }

    /**
     * Used by the sleep-timer options as the index of the item whose duration starts the sum; it
     * starts at -1.
     */
    var mPosition_more = -1
    /**
     * Mode string read from the "typq" extra in initView; most handlers branch on whether it
     * equals "bangdan".
     */
    var type1 = ""

    /**
     * 显示评论输入框
     */
    private fun showPopupCommnet() {
        // A new input dialog is built on each call and kept in the field, so the "aaa" event can
        // dismiss the latest one.
        inputTextDialog = InputTextDialog(this)
        inputTextDialog!!.setOnKeyboardDisplayListener(KeyboardDisplayListener())
        // 发布动态
        inputTextDialog!!.setPublishingDynamicsLister(object : InputTextDialog.PublishingDynamics {
            // Sends the typed text as a comment on the current mOpusid for the current user.
            override fun Release(etValue: String?) {
                // 添加评论
                val bean = AddPlBean()
                bean.userid = CacheUtil.user
                bean.opusid = mOpusid
                bean.message = etValue.toString()
                mViewModel.addcriticism(bean)
            }
        })
        inputTextDialog!!.show()
    }

    /**
     * Filled once in initView from time, and given to the grid adapter as its data.
     */
    private val list_ji: MutableList<SelectDsBean> = ArrayList<SelectDsBean>()
    /**
     * Screen sizes scale by width against a 1080 dp design width, via the AutoSize CustomAdapt
     * interface.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 1080f
    }

    var refrash = -1

    /**
     * Posts mList on EventBus when leaving, except in "bangdan", "zuopin" and "xihuan" modes.
     */
    override fun finish() {
        super.finish()
        if (!type1.equals("bangdan") && !type1.equals("zuopin") && !type1.equals("xihuan")) {
            EventBus.getDefault().post(mList)
        }
    }

    val handler: Handler = Handler()

    /**
     * Unregisters only after super.onDestroy, ending the registration made at the start of
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every list request carries the current user, the author from the intent, startpos as a
     * string, the current mOpusid and the given list type.
     */
    private fun loadData(type: String, userid: String) {
        val bean = TjListBean()
        bean.userid = CacheUtil.user
        bean.authorid = userid
        bean.pos = startpos.toString()
        bean.opusid = mOpusid
        bean.type = type
        mViewModel.getrecommendshortvideolist(bean)
    }

    /**
     * No code in this class reassigns it, so each list request sends "30".
     */
    private var startpos = 30

    /**
     * Forwards an Intent posted on EventBus to the share dialog as a result with code 10103 and
     * RESULT_OK; nothing happens unless the "fx" path created that dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(data: Intent?) {
        // 分享回复
        if (mShareDialog != null) {
            mShareDialog!!.onActivityResult(10103, RESULT_OK, data)
        }
    }
}
