/*
 * Shows recommended audio items as a vertically paged list and plays the item on the selected page
 * through MusicUtls. Every playback call uses the tag "TUIJIAN", and incoming events with another
 * tag are ignored. A list event replaces the items and the parallel mp3 path list. Paging,
 * completion and resume use mCurrentPosition to pick what plays next. Row taps go to the view
 * model for likes, comment likes, follows and comment lists, or to NetWork.addTJ as a record type:
 * "0" auto-advance play, "1" like tap, "2" share, "3" comment open. Bottom sheets are inflated
 * once in initView and reused for the "more", sleep-timer and comment dialogs.
 */
package com.elbero.hta.ui.player

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.util.AllDateUtil
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.base.util.PinglunClickListener
import com.elbero.hta.bean.fanhuiBean.EventBusBean
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.bean.fanhuiBean.SelectDsBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.AddLikeBean
import com.elbero.hta.bean.tijiaoBean.AddPlBean
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjListBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.databinding.FragmentRecommendPlayerBinding
import com.elbero.hta.ui.adapter.CommentAdapter
import com.elbero.hta.ui.adapter.JokesListAdapter
import com.elbero.hta.ui.adapter.PlayerSelectDsAdapter
import com.elbero.hta.ui.home.CollectionListActivity
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.ui.mine.OtherHomePageActivity
import com.elbero.hta.ui.player.viewmodel.RecommendFragmentViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.FileUtils
import com.elbero.hta.util.InputTextDialog
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.RandomUntil
import com.elbero.hta.util.RecyclerViewAtViewPager2
import com.elbero.hta.util.playmusic.JzvdStdTikTok
import com.elbero.hta.util.playmusic.MusicUtls
import com.elbero.hta.util.playmusic.OnRecyViewListener
import com.elbero.hta.util.playmusic.RecyViewLayoutManager
import com.elbero.hta.util.share.ShareDialog
import com.ywl5320.bean.TimeBean

import java.io.File
import java.io.FileOutputStream
import java.util.Date

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState
import me.jessyan.autosize.internal.CustomAdapt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment that owns the paged player list, its three bottom-sheet layouts and the timer grid. It
 * also receives EventBus playback and list events between register in initView and unregister in
 * onDestroy.
 */
@Suppress("DEPRECATION")
class RecommendFragment : BaseFragment<RecommendFragmentViewModel, FragmentRecommendPlayerBinding>(),
    CustomAdapt, View.OnClickListener {
    /**
     * Items in page order. nowPlay must hold the mp3 path of each item at the same index, because
     * page positions index into both lists.
     */
    val mList2: MutableList<FhTUIjAINBean.CollectsarrayBean> = ArrayList()
    /**
     * Filled in the list event from mp3filepath of each mList2 entry. onPageRelease also compares
     * its size with the released position to decide when to load more.
     */
    var nowPlay: MutableList<String> = ArrayList()
    var recyViewLayoutManager: RecyViewLayoutManager? = null
    var jokesListAdapter: JokesListAdapter ?= null
    var adapter_pl: CommentAdapter?=null
    var ll_empty: LinearLayout?=null
    /**
     * Index of the item now playing. onPageSelected ignores a page equal to it, 4100 completion
     * advances it by one, and onResume scrolls to it and replays it.
     */
    var  mCurrentPosition = 0
    var recyclerView_Pl: RecyclerView?=null
    /**
     * Set when the comment button of a row is tapped. Comment submission and the refresh after a
     * successful submit both send this id.
     */
    var mOpusid="" //当前的文章ID
    /**
     * Labels for the sleep-timer grid. The index of each label is the position handled in the grid
     * click listener: 0 cancels, 1 to 3 sum upcoming item durations, 4 to 11 are fixed lengths.
     */
    private val time = arrayOf(
        "不开启",
        "播完当前节目",
        "播完2集节目",
        "播完3集节目",
        "15分钟",
        "30分钟",
        "45分钟",
        "1小时",
        "1.5小时",
        "2小时",
        "3小时",
        "4小时"
    )
    /**
     * One SelectDsBean per time label, built once in initView and given to the grid adapter.
     */
    private val list_ji: MutableList<SelectDsBean> = ArrayList()
    var mShareDialog: ShareDialog?=null
    var bottomDialog_More: Dialog?=null
    var bottomDialog_Pl: Dialog?=null
    private var bottomDialog_ds: Dialog?=null
    /**
     * Row index of the last row tapped through either click listener. The share-success event and
     * the comment-submit observer use it to update that row.
     */
    var mLikeposition = -1
    /**
     * Row in the comment list whose like was tapped. It is recorded before the 700 ms throttle, so
     * a throttled tap still moves it.
     */
    var mPosition_pl = -1
    /**
     * Row whose "more" sheet was opened last. The timer branches read durations from this row and
     * the rows after it.
     */
    var mPosition_more = -1
    var more_layout:RelativeLayout?=null
    var pinglun_layout:RelativeLayout?=null
    private var img_ds:ImageView?=null
    private var tv_back:TextView?=null
    private var tv_ds:TextView?=null
    private var player_ds_item:RelativeLayout?=null
    /**
     * Number of taps on img_backgroud2 within the 300 ms window. A count of 1 toggles play and
     * pause, 2 likes the item, and any other count does nothing before it is reset to 0.
     */
    var clickNum=0
    /**
     * Time of the last accepted comment-like tap, used for a 700 ms throttle.
     */
    private var lastPlClickTime=0L
    private var inputTextDialog: InputTextDialog? =null

    /**
     * AutoSize CustomAdapt: with isBaseOnWidth true, layouts are scaled as if the screen were 1080
     * dp wide.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_recommend_player
    }

    /**
     * Registers with EventBus before anything else so list and playback events reach this
     * fragment. It then requests the first page and attaches the pager-style layout manager and
     * adapter to the recycler.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        loadData()
        recyViewLayoutManager = RecyViewLayoutManager(mActivity, OrientationHelper.VERTICAL)
        jokesListAdapter=JokesListAdapter(mActivity)
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).layoutManager = recyViewLayoutManager
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).adapter = jokesListAdapter
        recyViewLayoutManager!!.setOnViewPagerListener(object : OnRecyViewListener {
            override fun onInitComplete() {
            }

            // Loading more starts when the page at index nowPlay.size-2 is released. With 10
            // items, releasing index 8 calls loadData.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (mCurrentPosition == position) {
                    var ss=MusicUtls.isPlaying
                }
                if (position==nowPlay.size-2){
                    loadData()
                    Log.i("asadasda","aaaaaaaaaaaa")

                }
            }

            // Selecting a new page plays that item from the full path list and stores its index in
            // the play bean. It then redraws all rows and records the index as current. The
            // position must be valid in both mList2 and nowPlay.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                if (mCurrentPosition  == position) {
                    return
                }
                MusicUtls.playNext(nowPlay,position,"TUIJIAN",mList2!![position].opusimg)
                MusicUtls.getPlayBean()!!.index=position
                jokesListAdapter!!.notifyDataSetChanged()
                mCurrentPosition = position

            }

        })
        // Inflated once and reused. DialogUtils.showSDialog receives this same view each time the
        // "more" sheet opens.
        var view_more:View? = LayoutInflater.from(mActivity).inflate(R.layout.more_layout, null)
        more_layout=view_more as RelativeLayout
        img_ds=more_layout!!.findViewById(R.id.img_ds);
        tv_ds=more_layout!!.findViewById(R.id.tv_ds)
        tv_back=more_layout!!.findViewById(R.id.tv_back)
        img_ds?.setOnClickListener(this);
        tv_back?.setOnClickListener(this);


        // Sleep-timer sheet, shown from img_ds inside the "more" sheet.
        var view_ds:View? = LayoutInflater.from(mActivity).inflate(R.layout.player_ds_item, null)
        player_ds_item=view_ds as RelativeLayout
        val gridView: GridView = player_ds_item!!.findViewById(R.id.gridView_ji)
        val tv_guanbi2:TextView=player_ds_item!!.findViewById(R.id.tv_guanbi2)
        tv_guanbi2.setOnClickListener(this);

        val adapterJi = PlayerSelectDsAdapter(mActivity)
        gridView.adapter = adapterJi
        for (i in time.indices) {
            val beanJi = SelectDsBean()
            beanJi.name = time[i]
            list_ji.add(beanJi)
        }
        adapterJi.setData(list_ji)
        // img_ds can only be reached through the "more" sheet, which sets mPosition_more first, so
        // the duration branches read a row index set by img_more.
        gridView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                adapterJi.changeState(position)
                // Position 0 cancels any running countdown and restores the timer icon.
                if (position==0){
                    MusicUtls.daojishiguanbi()
                    img_ds?.background=resources.getDrawable(R.mipmap.img_play_ds)
                }else if (position==1){
                    if (mList2.get(mPosition_more)?.duration!=null){
                        // Durations are parsed by fixed offsets: characters 0-1 are multiplied by 3600,
                        // characters 3-4 are multiplied by 60, and everything from index 6 onward
                        // is added. For "00:03:25" this gives 0 + 180 + 25 = 205. A string shorter
                        // than six characters, or with non-digits in those slots, throws before
                        // daojishi is called.
                        val d1= mList2.get(mPosition_more)?.duration?.substring(0,2)!!.toLong()*3600
                        val d2= mList2.get(mPosition_more)?.duration?.substring(3,5)!!.toLong()*60
                        val d3= mList2.get(mPosition_more)?.duration?.substring(6,mList2.get(mPosition_more)?.duration!!.length)!!.toLong()
                        val d=d1+d2+d3
                        MusicUtls.daojishi(mActivity,d,"TUIJIAN",img_ds!!,tv_ds!!)
                    }
                }else if (position==2){
                    if (mPosition_more+1<mList2.size){
                        if (mList2.get(mPosition_more)?.duration!=null&&mList2.get(mPosition_more+1)?.duration!=null) {
                            val d1 = mList2.get(mPosition_more)?.duration?.substring(0, 2)!!.toLong()*3600
                            val d2 =
                                mList2.get(mPosition_more)?.duration?.substring(3, 5)!!.toLong() * 60
                            val d3 =
                                mList2.get(mPosition_more)?.duration?.substring(
                                    6,
                                    mList2.get(mPosition_more)?.duration!!.length
                                )!!.toLong()
                            val dnow = d1 + d2 + d3
                            val d4 = mList2.get(mPosition_more + 1)?.duration?.substring(0, 2)!!.toLong()*3600
                            val d5= mList2.get(mPosition_more +1)?.duration?.substring(3,5)!!.toLong()*60
                            val d6 = mList2.get(mPosition_more +1)?.duration?.substring(6,mList2.get(mPosition_more+1)?.duration!!.length)!!.toLong()
                            val d=d4+d5+d6
                            MusicUtls.daojishi(mActivity,dnow+d,"TUIJIAN",img_ds!!,tv_ds!!)
                        }
                    }else{
                        if (mList2.get(mPosition_more)?.duration!=null){
                        val d1= mList2.get(mPosition_more)?.duration?.substring(0,2)!!.toLong()*3600
                        val d2= mList2.get(mPosition_more)?.duration?.substring(3,5)!!.toLong()*60
                        val d3= mList2.get(mPosition_more)?.duration?.substring(6,mList2.get(mPosition_more)?.duration!!.length)!!.toLong()
                        val d=d1+d2+d3
                        MusicUtls.daojishi(mActivity,d,"TUIJIAN",img_ds!!,tv_ds!!)
                    }
                    }
                }else if (position==3){
                    if (mPosition_more+2<mList2.size){
                        if (mList2.get(mPosition_more)?.duration!=null&&mList2.get(mPosition_more+1)?.duration!=null&&mList2.get(mPosition_more+2)?.duration!=null) {
                            val d1=mList2.get(mPosition_more)?.duration?.substring(0,2)!!.toLong()*3600
                            val d2=mList2.get(mPosition_more)?.duration?.substring(3,5)!!.toLong()*60
                            val d3=mList2.get(mPosition_more)?.duration?.substring(6,mList2.get(mPosition_more)?.duration!!.length)!!.toLong()
                            val dnow=d1+d2+d3
                            val d4=mList2.get(mPosition_more+1)?.duration?.substring(0,2)!!.toLong()*3600
                            val d5= mList2.get(mPosition_more +1)?.duration?.substring(3,5)!!.toLong()*60
                            val d6 = mList2.get(mPosition_more +1)?.duration?.substring(6,mList2.get(mPosition_more+1)?.duration!!.length)!!.toLong()
                            val dnext=d4+d5+d6
                            val d7=mList2.get(mPosition_more+2)?.duration?.substring(0,2)!!.toLong()*3600
                            val d8= mList2.get(mPosition_more +2)?.duration?.substring(3,5)!!.toLong()*60
                            val d9 = mList2.get(mPosition_more +2)?.duration?.substring(6,mList2.get(mPosition_more+2)?.duration!!.length)!!.toLong()
                            val dend=d7+d8+d9
                            MusicUtls.daojishi(mActivity,dnow+dnext+dend,"TUIJIAN",img_ds!!,tv_ds!!)
                        }
                    }else if (mPosition_more+1<mList2.size){
                        if (mList2.get(mPosition_more)?.duration!=null&&mList2.get(mPosition_more+1)?.duration!=null) {
                            val d1 = mList2.get(mPosition_more)?.duration?.substring(0, 2)!!.toLong()*3600
                            val d2 =mList2.get(mPosition_more)?.duration?.substring(3, 5)!!.toLong() * 60
                            val d3 = mList2.get(mPosition_more)?.duration?.substring(6, mList2.get(mPosition_more)?.duration!!.length)!!.toLong()
                            val dnow = d1 + d2 + d3
                            val d4 = mList2.get(mPosition_more + 1)?.duration?.substring(0, 2)!!.toLong()*3600
                            val d5 = mList2.get(mPosition_more + 1)?.duration?.substring(3, 5)!!.toLong() * 60
                            val d6 = mList2.get(mPosition_more + 1)?.duration?.substring(6, mList2.get(mPosition_more + 1)?.duration!!.length)!!.toLong()
                            val dnext = d4 + d5 + d6
                            MusicUtls.daojishi(mActivity,dnow+dnext,"TUIJIAN",img_ds!!,tv_ds!!)
                        }
                    }else{
                        if (mList2.get(mPosition_more)?.duration!=null){
                            val d1= mList2.get(mPosition_more)?.duration?.substring(0,2)!!.toLong()*3600
                            val d2= mList2.get(mPosition_more)?.duration?.substring(3,5)!!.toLong()*60
                            val d3= mList2.get(mPosition_more)?.duration?.substring(6,mList2.get(mPosition_more)?.duration!!.length)!!.toLong()
                            val d=d1+d2+d3
                            MusicUtls.daojishi(mActivity,d,"TUIJIAN",img_ds!!,tv_ds!!)
                        }

                    }
                }else if (position==4){
                    // Fixed lengths are minutes times 60, the same seconds unit as the parsed
                    // durations. For example, position 8 passes 90*60 = 5400.
                    MusicUtls.daojishi(mActivity,15*60L,"TUIJIAN",img_ds!!,tv_ds!!)
                }else if (position==5){
                    MusicUtls.daojishi(mActivity,30*60L,"TUIJIAN",img_ds!!,tv_ds!!)
                }else if (position==6){
                    MusicUtls.daojishi(mActivity,45*60L,"TUIJIAN",img_ds!!,tv_ds!!)
                }else if (position==7){
                    MusicUtls.daojishi(mActivity,60*60L,"TUIJIAN",img_ds!!,tv_ds!!)
                }else if (position==8){
                    MusicUtls.daojishi(mActivity,90*60L,"TUIJIAN",img_ds!!,tv_ds!!)
                }else if (position==9){
                    MusicUtls.daojishi(mActivity,120*60L,"TUIJIAN",img_ds!!,tv_ds!!)
                }else if (position==10){
                    MusicUtls.daojishi(mActivity,180*60L,"TUIJIAN",img_ds!!,tv_ds!!)
                }else if (position==11){
                    MusicUtls.daojishi(mActivity,240*60L,"TUIJIAN",img_ds!!,tv_ds!!)
                }
                // Closes the timer sheet after any choice, including choices that started no
                // countdown.
                if (bottomDialog_ds != null) {
                    bottomDialog_ds!!.dismiss()
                }
            }

        // Comment sheet. Tapping rel_pl opens the input dialog, and img_plback closes the sheet.
        var view_pl:View? = LayoutInflater.from(mActivity).inflate(R.layout.pinglun_layout, null)
         pinglun_layout=view_pl as RelativeLayout
        val rel_pl:RelativeLayout=pinglun_layout!!.findViewById(R.id.rel_pl);
       val img_zanwu_pl: ImageView =pinglun_layout!!.findViewById(R.id.loading_emptyimg)
        val tv_zanwu_pl: TextView =pinglun_layout!!.findViewById(R.id.tv_nodata)
        img_zanwu_pl.background=resources.getDrawable(R.mipmap.img_zanwu_pinglun)
        tv_zanwu_pl.text = "暂无评论"
        ll_empty=pinglun_layout!!.findViewById(R.id.ll_empty)
        rel_pl.setOnClickListener(this);
        val img_plback:ImageView = pinglun_layout!!.findViewById(R.id.img_plback) as ImageView
        img_plback.setOnClickListener(this);
        recyclerView_Pl=pinglun_layout!!.findViewById(R.id.recyclerView_pl)
        adapter_pl=CommentAdapter(mActivity)
        if(recyclerView_Pl!=null){
            recyclerView_Pl!!.layoutManager= LinearLayoutManager(mActivity)
        }
        if(recyclerView_Pl!=null){
            recyclerView_Pl!!.adapter=adapter_pl
        }

        // idsd false sends a like for the comment and true cancels it. Both branches share
        // lastPlClickTime, so a like followed by a cancel within 700 ms drops the cancel.
        adapter_pl?.setOnItemClickListener(object : PinglunClickListener {

            override fun onPinglunClick(view: View?, position: Int, idsd: Boolean, mId: String?) {
                mPosition_pl=position
                if (idsd==false){
                    // Taps less than 700 ms after the last accepted one are ignored. With a
                    // previous tap at t=1000 ms, a tap at t=1500 ms returns and one at t=1700 ms
                    // is sent.
                    if (System.currentTimeMillis() - lastPlClickTime < 700) return
                    lastPlClickTime = System.currentTimeMillis()
                    val play_pl1 = AddLikeBean()
                    play_pl1.criticismid=mId!!
                    play_pl1.userid=CacheUtil.getUser()
                    mViewModel.addlaudcriticism(play_pl1)
                }else{
                    if (System.currentTimeMillis() - lastPlClickTime < 700) return
                    lastPlClickTime = System.currentTimeMillis()
                    val play_pl1 = AddLikeBean()
                    play_pl1.criticismid=mId!!
                    play_pl1.userid=CacheUtil.getUser()
                    mViewModel.cancelaudcriticism(play_pl1)
                }
            }

        })

        // Registers the OnItemClickListener handler for share, more, video and background taps
        // before the OnItemClickListener1 handler below is set.
        initView()
        //子view点击
        jokesListAdapter!!.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(view: View?, position: Int, s: String, name:String, name2:String) {
                mLikeposition=position
                when (view?.id) {
                    R.id.lin_like -> {  //点赞
                        if (!CacheUtil.isLogin()) {
                            AccountLoginActivity.jump(mActivity)
                            return
                        }
                        // "0" means the item is not liked yet, so a like is added; any other value
                        // cancels. Both requests use type "0".
                        if (s=="0"){
                            var addlikeBeans = ZuoPinAddlikeBean()
                            addlikeBeans.userid=CacheUtil.getUser()
                            addlikeBeans.opusid=name
                            addlikeBeans.type="0"
                            mViewModel.addlikeopus(addlikeBeans)
                        }else{
                            var addlikeBeans = ZuoPinAddlikeBean()
                            addlikeBeans.userid=CacheUtil.getUser()
                            addlikeBeans.opusid=name
                            addlikeBeans.type="0"
                            mViewModel.cancelikeopus(addlikeBeans)
                        }

                        // Record type "1" is sent after both likes and unlikes.
                        var DsBofangBean= TJCSBean()
                        DsBofangBean.opusid=name
                        DsBofangBean.recordtype="1"
                        NetWork.addTJ(DsBofangBean)
                    }
                    R.id.lin_pl -> {  //评论
                        if (!CacheUtil.isLogin()) {
                            AccountLoginActivity.jump(mActivity)
                            return
                        }
                        // Keeps the opus id so a later comment submit and its refresh use the same
                        // item.
                        mOpusid=s.toString()
                        var pl_prama2= TjPingLunBean()
                        pl_prama2.opusid=s.toString()
                        mViewModel.getopuscriticismelist(pl_prama2)
                        var DsBofangBean2= TJCSBean()
                        DsBofangBean2.opusid=s.toString()
                        DsBofangBean2.recordtype="3"
                        NetWork.addTJ(DsBofangBean2)
                    }
                    R.id.hj_list -> {
                        var intent= Intent(mActivity, CollectionListActivity::class.java)
                        intent.putExtra("id", s.toString())
                        intent.putExtra("name", name.toString())
                        startActivity(intent)
                    }
                    R.id.img_addguanzhu->{
                        if (!CacheUtil.isLogin()) {
                            AccountLoginActivity.jump(mActivity)
                            return
                        }
                        var tjgrxxbean= TJGRXXBean()
                        tjgrxxbean.userid=CacheUtil.getUser()
                        tjgrxxbean.authorid=name
                        mViewModel.addSolicitude(tjgrxxbean)
                    }
                    R.id.mine_icon_img ->{
                        var intent= Intent(mActivity, OtherHomePageActivity::class.java)
                        intent.putExtra("albumid", s)
                        mActivity.startActivity(intent)
                    }
                    else -> {
                    }
                }
            }
        })

    }



    /**
     * Binds each result LiveData to its observer with the fragment as lifecycle owner.
     * loginResult8 and loginResult9 use CommentLikeObserver and CommentSubmitObserver, defined
     * below.
     */
    override fun createObserver() {
        mViewModel.loginResult.observe(this, RecommendListObserver(this))

        mViewModel.loginResult2.observe(this, RecommendLikeObserver(this))
        mViewModel.loginResult4.observe(this, RecommendUnlikeObserver(this))
        mViewModel.loginResult5.observe(this, RecommendFollowObserver(this))
        mViewModel.loginResult6.observe(this, RecommendCommentObserver(this))

        mViewModel.loginResult7.observe(this, RecommendCommentLikeObserver(this))
        mViewModel.loginResult8.observe(this, CommentLikeObserver(this))
        mViewModel.loginResult9.observe(this, CommentSubmitObserver(this))

    }
    //记录错误日志
    private fun saveException(message: String) {
        try {
            val timestamp = System.currentTimeMillis()
            val time = AllDateUtil.format(AllDateUtil.Constant.yyyy_MM_dd_HH_mm_ss3, Date())
            val fileName = "crash-" + time + "-" + timestamp + ".log"
            var sdPath: String?
            //判断SD卡是否存在
            val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            if (sdCardExist) {
                sdPath = FileUtils.getCrashDir()
                //检查文件夹是否存在
                val dir = File(sdPath)
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // 创建文件
                val fos = FileOutputStream(sdPath + fileName)
                fos.write(message.toByteArray())
                fos.close()
            }
        } catch (e: java.lang.Exception) {
            Log.e("!!!", "an error occured while writing file...", e)
        }
    }
    /**
     * Acts on the recycler's child at index 0 and does nothing when no child is attached yet.
     */
    private fun autoPlayVideo() {
        //自动播放item视频并没有getChildAt(0),会返回null
        if(requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)!=null&&requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).getChildAt(0)!=null){
            val jzvbdSTikTok :JzvdStdTikTok?= requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).getChildAt(0).findViewById(R.id.lsq_video_view)
            jzvbdSTikTok?.startVideoAfterPreloading()
        }
    }


    /**
     * Handles playback events only when shuishuaxin is "TUIJIAN". Each branch sets a MusicUtls
     * status code and then reports it through onMusicStatus.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    fun eventMsg(messBean: EventBusBean) {
        if (!messBean.shuishuaxin.equals("TUIJIAN")){
            return
        }
        when (messBean.type) {
            // The payload is cast to TimeBean and stored before the adapter reads it back. The
            // playing flag is forced to true on every update.
            4097 -> {
                //更新进度
                var ss=MusicUtls.isPlaying
                MusicUtls.isPlaying = true
                MusicUtls.setTimeBean(messBean.`object` as TimeBean?)
                jokesListAdapter!!.updateTime(MusicUtls.getTimeBean())
                MusicUtls.setMusicStatus(3)
                MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
            }
            4098 -> {
                //播放失败
                Log.d("music", "播放失败...")
                MusicUtls.setMusicStatus(0)
                MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
            }
            4099 -> {
                // A Boolean payload: true sets status 1 and false sets status 2. MusicUtls.onLoad
                // receives the same flag first.
                val loading = messBean.`object` as Boolean
                MusicUtls.onLoad(loading)
                if (loading) {
                    Log.d("music", "加载中...")
                    MusicUtls.setMusicStatus(1)
                } else {
                    Log.d("music", "加载完成...")
                    MusicUtls.setMusicStatus(2)
                }
                MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
            }
            4100 -> {

                MusicUtls.isPlaying = false
                Log.d("music", "播放完成...")
                MusicUtls.setMusicStatus(6)
                MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
                // On completion, the code plays index mCurrentPosition + 1, scrolls there and then
                // increments mCurrentPosition. The play record below is therefore built from the
                // item now playing, not the one that finished. Playback stops after the last item.
                if (mCurrentPosition + 1 >= mList2!!.size) return
                MusicUtls.playNext(nowPlay,mCurrentPosition+1,"TUIJIAN",mList2!![mCurrentPosition+1].opusimg)
                MusicUtls.getPlayBean()!!.index=mCurrentPosition+1
                recyViewLayoutManager?.scrollToPosition(mCurrentPosition+1)
                jokesListAdapter!!.notifyDataSetChanged()
                mCurrentPosition+=1
                var DsBofangBean= TJCSBean()
                DsBofangBean.opusid=mList2!![mCurrentPosition].opusid
                DsBofangBean.recordtype="0"
                NetWork.addTJ(DsBofangBean)
            }
            4103 -> {
                // true reports a pause, status 4 with adapter state 0. false reports a resume,
                // status 5 with adapter state 1.
                val visibility = messBean.`object` as Boolean
                if (visibility) {
                    Log.d("music", "暂停（pause）...")
                    MusicUtls.setMusicStatus(4)
                    jokesListAdapter?.changeState(0)
                } else {
                    Log.d("music", "播放（resume）...")
                    MusicUtls.setMusicStatus(5)
                    jokesListAdapter?.changeState(1)
                }
                MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
            }
        }
    }

    /**
     * Replaces the item list. The current index is taken from the play bean before the lists are
     * cleared. nowPlay is rebuilt in the same order, and a null mp3filepath throws here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(messBean: List<FhTUIjAINBean.CollectsarrayBean>) {
        mCurrentPosition=MusicUtls.getPlayBean()!!.index
        mList2.clear()
        nowPlay.clear()
        mList2.addAll(messBean)
        for (i in mList2.indices) {
            nowPlay.add(mList2.get(i)?.mp3filepath!!)
        }
        jokesListAdapter!!.setData(mList2)
    }



    /**
     * 显示评论弹框(监听键盘)
     */
    private fun showPopupCommnet() {
        inputTextDialog = InputTextDialog(mActivity)
        inputTextDialog!!.setOnKeyboardDisplayListener(KeyboardListener())
        inputTextDialog!!.setPublishingDynamicsLister(object : InputTextDialog.PublishingDynamics {
            override fun Release(etValue: String?) {
                var play_pl1 = AddPlBean()
                play_pl1.userid=CacheUtil.getUser()
                play_pl1.opusid=mOpusid
                play_pl1.message=etValue.toString()
                mViewModel.addcriticism(play_pl1)
            }
            })
        inputTextDialog!!.show()
    }




    @Subscribe
    fun onEventMainThread(event: String) {
        when (event) {
            "zanting" -> {
                MusicUtls.pauseMusic(true,"TUIJIAN")
            }
            "bofang" -> {
                MusicUtls.pauseMusic(false,"TUIJIAN")
            }
            "aaa" -> {
                if(inputTextDialog!=null){
                    inputTextDialog!!.dismiss()
                }
            }
            "fxchenggong" ->{
                (mList2.getOrNull(mLikeposition) ?: return).let {
                    it.share_total = it.share_total?.plus(1)
                }
                jokesListAdapter?.setData2(mLikeposition,mList2.get(mLikeposition))
            }

        }
    }

    /**
     * Pairs with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * If no user id is cached, it generates an 11-character random one and caches it, so later
     * requests reuse the same id. The page offset is sent as the string form of startpos.
     */
    fun loadData(){
        var params= TjListBean();
        if(TextUtils.isEmpty(CacheUtil.getUser())){
            CacheUtil.setUser(RandomUntil.getRandom(11))
            params.userid=CacheUtil.getUser()
        }else{
            params.userid=CacheUtil.getUser()
        }
        params.pos=startpos.toString()
        params.opusid=""
        params.type="0"
        mViewModel.getrecommendshortvideolist(params)
    }




    /**
     * Sent as pos by loadData, for example "10".
     */
    private var startpos=10;
    var refrash=-1
    /**
     * Returns the pager to the current item and replays it with playRadio whenever paths are
     * loaded. mCurrentPosition must be within both lists.
     */
    override fun onResume() {
        super.onResume()
        if(recyViewLayoutManager!=null&&jokesListAdapter!=null){
            recyViewLayoutManager?.scrollToPosition(mCurrentPosition)
            jokesListAdapter!!.notifyDataSetChanged()
        }
        if(nowPlay.size>0){
            MusicUtls.playRadio(mList2!![mCurrentPosition].opusimg,mList2!![mCurrentPosition].opusid,nowPlay[mCurrentPosition],"TUIJIAN")
        }
    }

    /**
     * Created when the fragment is constructed, and used only for the single/double tap window in
     * the private initView.
     */
    val handler = Handler()
    /**
     * Routes clicks from the three inflated sheets. Opening the comment input or the timer sheet
     * first dismisses the sheet it came from.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_pl -> {
               if (bottomDialog_Pl != null) {
                    bottomDialog_Pl!!.dismiss()
                }
                showPopupCommnet()
            }
            R.id.tv_guanbi2 -> {
                if (bottomDialog_ds != null) {
                    bottomDialog_ds!!.dismiss()
                }
            }
            R.id.tv_back -> {
                if (bottomDialog_More != null) {
                    bottomDialog_More!!.dismiss()
                }
            }
            R.id.img_plback -> {
                if (bottomDialog_Pl != null) {
                    bottomDialog_Pl!!.dismiss()
                }
            }
            R.id.img_ds -> {
                if (bottomDialog_More != null) {
                    bottomDialog_More!!.dismiss()
                }
                bottomDialog_ds = DialogUtils.showSDialog2(mActivity, bottomDialog_ds, player_ds_item)
            }

        }
    }

    /**
     * Passes activity results to the share dialog only if it has been created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mShareDialog?.onActivityResult(requestCode, resultCode, data)
    }




    /**
     * Handles taps that need only a row position. Share, background and video taps are handled
     * here, and the more button here is what sets mPosition_more.
     */
    private fun initView() {

        jokesListAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                when {
                    view?.id == R.id.rel_kandianshi -> {

                        AppUtils.Toast("看视频")

                    }
                    view?.id == R.id.lin_fx -> {
                        mLikeposition = position
                        if (!CacheUtil.isLogin()) {
                            AccountLoginActivity.jump(mActivity)
                            return
                        }
                        // The share link is share_urle plus the opus id. The record type "2" below
                        // is sent whether or not a network is available.
                        if (CacheUtil.havaNet) {
                            if (mShareDialog == null) {
                                mShareDialog = ShareDialog(mActivity)
                            }
                            mShareDialog!!.show(CacheUtil.share_urle + mList2.get(position)?.opusid!!, mList2.get(position)?.opusimg!!, mList2.get(position)?.opusname!!, mList2.get(position)?.opusname!!, mList2.get(position)?.opusid!!)
                            mShareDialog!!.setCanceledOnTouchOutside(true)
                        } else
                            AppUtils.Toast("")

                        //分享推荐
                        val tjcsBean = TJCSBean()
                        tjcsBean.opusid = mList2.get(position)?.opusid!!
                        tjcsBean.recordtype = "2"
                        NetWork.addTJ(tjcsBean)
                    }
                    view?.id == R.id.img_more -> {
                        mPosition_more = position
                        bottomDialog_More = DialogUtils.showSDialog(mActivity, bottomDialog_More, more_layout)
                    }
                    // Each tap increments clickNum and posts its own 300 ms runnable. The first
                    // runnable to run acts on the count, removes every pending callback and resets
                    // the count. With two taps 100 ms apart, it sees 2 and the second runnable
                    // never runs.
                    view?.id == R.id.img_backgroud2 -> {
                        mLikeposition = position
                        clickNum++
                        val delayed = Runnable {
                            if (clickNum == 1) {
                                if ((MusicUtls.isPlaying)) {
                                    MusicUtls.pauseMusic(true, "TUIJIAN")
                                    jokesListAdapter?.changeState(0)
                                } else {
                                    MusicUtls.pauseMusic(false, "TUIJIAN")
                                    jokesListAdapter?.changeState(1)
                                }
                            } else if (clickNum == 2) {
                                //点击两次喜欢
                                if (mList2.get(position)?.islike == 0) {
                                    val tjCsBean = ZuoPinAddlikeBean()
                                    tjCsBean.userid = CacheUtil.getUser()
                                    tjCsBean.opusid = mList2.get(position)?.opusid.toString()
                                    tjCsBean.type = "0"
                                    mViewModel.addlikeopus(tjCsBean)
                                }
                            }
                            handler.removeCallbacksAndMessages(null)
                            clickNum = 0
                        }

                        handler.postDelayed(delayed, 300) //延迟300毫秒执行
                    }
                }


            }
        })
    }


    /**
     * On success, marks comment row mPosition_pl with "false" in the comment adapter. Errors are
     * ignored.
     */
    inner class CommentLikeObserver(private val base: RecommendFragment) : Observer<ResultState<SucBean>> {
        override fun onChanged(it: ResultState<SucBean>) {
            base.apply {
                parseState(it, { data ->
                    adapter_pl?.setnotifyposition(mPosition_pl, "false")
                }, { errorMessage ->
                })
            }
        }
    }


    /**
     * On success, raises the comment count of row mLikeposition by one, for example "3" to "4". It
     * then redraws that row and requests the comment list again for mOpusid. Errors are ignored.
     */
    inner class CommentSubmitObserver(private val base: RecommendFragment) : Observer<ResultState<SucBean>> {
        override fun onChanged(it: ResultState<SucBean>) {
            base.apply {
                parseState(it, { data ->
                    // 评论数加一后刷新该条目并重新拉取评论列表
                    val item = mList2?.get(mLikeposition)
                    if (item != null) {
                        item.criticism_total = (item.criticism_total.toInt() + 1).toString()
                    }
                    jokesListAdapter?.setData2(mLikeposition, item)
                    val tjPingLunBean = TjPingLunBean()
                    tjPingLunBean.opusid = mOpusid
                    mViewModel.getopuscriticismelist(tjPingLunBean)
                }, { errorMessage ->
                })
            }
        }
    }


    /**
     * Keyboard position changes from the input dialog are received and ignored.
     */
    class KeyboardListener : InputTextDialog.OnKeyboardDisplayListener {


        override fun onKeyboardDisplayListener(inputViewY: Int) {
        }

    }
}
