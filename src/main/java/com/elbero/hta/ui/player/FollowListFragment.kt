/*
 * Shows a vertically paged list of items loaded through getsolicitudeshortvideolist, plays the
 * selected page's track through MusicUtls, and hosts bottom dialogs for a timer grid, a comment
 * list and comment input. The loginResult observer fills mList and the adapter, and keeps nowPlay
 * index-aligned with mList so playNext can take a page position. Playback advances in two ways:
 * page changes reported by RecyViewLayoutManager, and completion events arriving on EventBus with
 * the "GUANZHU" tag. Follow, like, share and comment actions store the tapped position in
 * mLikeposition or mPosition_pl before sending a request, and the matching observer later updates
 * the entry at that position.
 */
package com.elbero.hta.ui.player

import android.app.Activity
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.base.util.PinglunClickListener
import com.elbero.hta.bean.fanhuiBean.EventBusBean
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.bean.fanhuiBean.SelectDsBean
import com.elbero.hta.bean.tijiaoBean.AddLikeBean
import com.elbero.hta.bean.tijiaoBean.AddPlBean
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjListBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.databinding.FragmentFollowlistPlayerBinding
import com.elbero.hta.ui.adapter.CommentAdapter
import com.elbero.hta.ui.adapter.FollowListAdapter
import com.elbero.hta.ui.adapter.PlayerSelectDsAdapter
import com.elbero.hta.ui.home.CollectionListActivity
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.ui.player.viewmodel.RecommendFragmentViewModel
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.InputTextDialog
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.RecyclerViewAtViewPager2
import com.elbero.hta.util.ToastUtil
import com.elbero.hta.util.playmusic.JzvdStdTikTok
import com.elbero.hta.util.playmusic.MusicUtls
import com.elbero.hta.util.playmusic.OnRecyViewListener
import com.elbero.hta.util.playmusic.RecyViewLayoutManager
import com.elbero.hta.util.share.ShareDialog
import com.ywl5320.bean.TimeBean
import me.hgj.jetpackmvvm.state.ResultState
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * View.OnClickListener serves the dialog views inflated in initView. CustomAdapt lets getSizeInDp
 * and isBaseOnWidth set the screen scaling for this fragment.
 */
class FollowListFragment : BaseFragment<RecommendFragmentViewModel, FragmentFollowlistPlayerBinding>(),
    View.OnClickListener,CustomAdapt {
    /**
     * Built in initView. Its page callbacks drive playback, and the completion handler in eventMsg
     * also uses it to scroll to the next page.
     */
    var recyViewLayoutManager: RecyViewLayoutManager? = null
    var jokesListAdapter: FollowListAdapter? = null
    var adapter_pl: CommentAdapter? = null
    /**
     * Holds the loaded items in page order, so an index here equals an adapter page position. It
     * is replaced on the first page and appended to on later pages.
     */
    var mList: ArrayList<FhTUIjAINBean.CollectsarrayBean?> = ArrayList()
    var mShareDialog: ShareDialog? = null
    var clickNum = 0;
    /**
     * DialogUtils.showSDialog2 receives the current dialog field and a content view. The dialog it
     * returns is stored back into the field, so later dismiss calls reach the dialog that is
     * showing.
     */
    var bottomDialog_More: Dialog? = null
    var bottomDialog_Pl: Dialog? = null
    var more_layout: RelativeLayout? = null
    private var player_ds_item: RelativeLayout? = null
    var pinglun_layout: RelativeLayout? = null
    var recyclerView_Pl: RecyclerView? = null
    var ll_empty_pl: LinearLayout? = null
    private var bottomDialog_ds: Dialog? = null
    /**
     * Position of the page now playing. It starts at 0, so a first onPageSelected(0) returns at
     * the equality check.
     */
    private var mCurrentPosition = 0
    /**
     * Sent as opusid with every comment submitted from showPopupCommnet.
     */
    var mOpusid = ""
    /**
     * Labels for the timer grid. An index in this array is the grid position that onItemClick
     * switches on, so reordering the labels breaks the mapping to timer lengths.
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
     * Holds one SelectDsBean per time label. It is filled once in initView and handed to
     * PlayerSelectDsAdapter.
     */
    private val list_ji: MutableList<SelectDsBean> = ArrayList()
    /**
     * Comment row last tapped. The loginResult7 observer marks this row once a comment like
     * succeeds.
     */
    var mPosition_pl = -1
    /**
     * Index in mList of the item from which the "current item" and next-items timer options add up
     * durations.
     */
    var mPosition_more = -1
    /**
     * Position of the last item click. The follow, like, unlike and share handlers all read and
     * update the entry at this index.
     */
    var mLikeposition=0
    /**
     * Time of the last accepted comment tap, used for the 700 ms debounce in onPinglunClick.
     */
    private var lastPlClickTime = 0L
    /**
     * Routes clicks from the views wired in initView. A tap whose dialog field is still null does
     * nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {


            R.id.tv_guanbi2 -> {
                if (bottomDialog_ds != null) {
                    bottomDialog_ds!!.dismiss()
                }
            }
            // Closes the more dialog before opening the timer dialog, so only one bottom dialog
            // shows at a time.
            R.id.img_ds->{

                if (bottomDialog_More != null) {
                    bottomDialog_More!!.dismiss()
                }
                bottomDialog_ds = DialogUtils.showSDialog2(mActivity, bottomDialog_ds, player_ds_item)

            }
            // Closes the comment list dialog, then opens a new comment input dialog.
            R.id.rel_pl->{
                if (bottomDialog_Pl != null) {
                    bottomDialog_Pl!!.dismiss()
                }
                showPopupCommnet()
            }
            R.id.img_plback->{
                if (bottomDialog_Pl != null) {
                    bottomDialog_Pl!!.dismiss()
                }
            }
            R.id.tv_back->{
                if (bottomDialog_More != null) {
                    bottomDialog_More!!.dismiss()
                }
            }


        }

    }
    /**
     * Stays 0 until loginResult first emits. This ensures the pull-refresh listener is attached
     * once, on the first emission of any state.
     */
    private var refrash = 0

    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that constructed
     * the fragment.
     */
    val handler = Handler()

    /**
     * Registers one observer per view-model result. Each observer handles the reply to the request
     * sent by the matching action in this class.
     */
    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer { state ->
            if (refrash == 0){
                // Attached inside the first emission rather than in initView. A pull refresh calls
                // loadData, whose reply arrives back in this same observer.
                mBinding.recycler.setOnRefreshListener({
                    loadData()
                })
            }

            refrash = 1
            // A non-success state ends the handler here. By this point refrash is already set.
            val result = (state as? ResultState.Success)?.data ?: return@Observer
            if (result.success == true) {

                if (result.collectsarray != null && result.collectsarray!!.size != 0) {
                    mBinding.recycler.setVisibility(View.VISIBLE)
                    mBinding.llEmpty.setVisibility(View.GONE)
                    // Page number 0 replaces the list and the play paths. Any other page number
                    // appends to them.
                    if (result.pagenum == 0) {
                        jokesListAdapter!!.setData(result.collectsarray)
                        mList.clear()
                        nowPlay.clear()
                        mList.addAll(result.collectsarray!!)

                        // nowPlay is read by index in parallel with mList, since playNext gets a
                        // page position and looks it up in nowPlay. A null item or a null mp3filepath
                        // throws here.
                        for ((index, i) in mList.withIndex()) {

                            nowPlay.add(i?.mp3filepath!!)

                        }

                        // The adapter is set on the recycler again 400 ms after the new first page
                        // is stored in mList and nowPlay.
                        handler.postDelayed(Runnable {
                            mBinding.recycler.setAdapter(jokesListAdapter)

                        }, 400)


                    } else {

                        jokesListAdapter!!.setData(result.collectsarray)
                        if (isAdded) {
                            if (result.collectsarray?.size == 0) {
                                mBinding.recycler.refreshFinish(2)
                            } else {
                                mBinding.recycler.refreshFinish(0)
                                // Items already in mList (equal by equals) are skipped, so an
                                // overlapping page adds no duplicates.
                                for (i in result.collectsarray!!) {
                                    if (mList.contains(i) == false) {
                                        mList.add(i!!)
                                    }
                                }
                                Log.d("eventMsg", "mList长度--: " + mList!!.size)
                                // Extends nowPlay only for indexes past its current end. Example:
                                // with 30 items in both lists, a page adding 25 new items makes
                                // mList 55 long, and this loop appends paths for indexes 30 to 54.
                                for ((index, i) in mList.withIndex()) {
                                    if (index > nowPlay.size-1){
                                        nowPlay.add(i?.mp3filepath!!)
                                    }

                                }
                            }
                        }

                    }
                } else {
                    // An empty later page only ends the refresh with code 2. An empty first page
                    // switches the screen to the empty view.
                    if (result.pagenum != 0) {
                        mBinding.recycler.refreshFinish(2)
                    }else{
                        mBinding.recycler.setVisibility(View.GONE)
                        mBinding.llEmpty.setVisibility(View.VISIBLE)

                        // Sets up the empty view for the no-follows case. The button gets the same
                        // click listener that onResume sets.
                        val img_empty = requireView().findViewById<ImageView>(R.id.loading_emptyimg)
                        img_empty.setBackground(getResources().getDrawable(R.mipmap.img_zanwu_fensiguanzhu))

                        val tv_empty = requireView().findViewById<TextView>(R.id.tv_nodata)
                        tv_empty.setText("暂无关注的人")
                        val btn = requireView().findViewById<TextView>(R.id.submitBtn)
                        btn.setText("去看推荐")
                        requireView().findViewById<TextView>(R.id.submitBtn).setOnClickListener(FollowListOnResumeClickListener)

                    }

                }

            } else {

                // A reply with success false shows its msg, and the list is left as it was.
                ToastUtil.showToastSafe(result.msg)

            }

        })
        // Shows the comment dialog first, then fills its adapter. An empty list still reaches
        // setPages, so earlier comments are replaced, and the empty view is shown.
        mViewModel.loginResult6.observe(this, Observer {

            if (it is ResultState.Success) {
                bottomDialog_Pl = DialogUtils.showSDialog2(mActivity, bottomDialog_Pl, pinglun_layout)

                if (it.data.collectsarray.size != 0) {

                    adapter_pl!!.setPages(it.data.collectsarray)
                    ll_empty_pl!!.setVisibility(View.GONE)

                } else {
                    adapter_pl!!.setPages(it.data.collectsarray)
                    ll_empty_pl!!.setVisibility(View.VISIBLE)
                }

            } else {
                ToastUtil.showToastSafe((it as ResultState.Error).error.errorMsg)

            }

        })
        // A successful follow redraws the item at mLikeposition from mList. This observer changes
        // none of the item's fields.
        mViewModel.loginResult5.observe(this, Observer {
            if (it is ResultState.Success) {

                jokesListAdapter!!.setData2(mLikeposition,  mList[mLikeposition])
                ToastUtil.showToastSafe("关注成功")
            } else {
                ToastUtil.showToastSafe((it as ResultState.Error).error.errorMsg)

            }

        })
        mViewModel.loginResult9.observe(this, FollowListCommentSentObserver<Any>(this))
        // A successful like bumps the count of the item at mLikeposition. The redraw happens
        // before islike is set to 1 on that same object.
        mViewModel.loginResult2.observe(this, Observer {
            if (it is ResultState.Success) {

                // like_total is kept as a string, so it is parsed, incremented and stored back.
                // Example: "12" becomes "13". A null or non-numeric value throws here.
                mList[mLikeposition]!!.like_total =
                    (mList[mLikeposition]!!.like_total!!.toInt() + 1).toString()

                jokesListAdapter!!.setData2(mLikeposition, mList[mLikeposition])
                mList[mLikeposition]!!.islike = 1
                ToastUtil.showToastSafe("点赞成功")
            } else {
                ToastUtil.showToastSafe((it as ResultState.Error).error.errorMsg)
            }

        })
        // A successful unlike is the reverse of the like branch. Example: "13" becomes "12", then
        // islike is set to 0.
        mViewModel.loginResult4.observe(this, Observer {
            if (it is ResultState.Success) {
                mList[mLikeposition]!!.like_total =
                    (mList[mLikeposition]!!.like_total!!.toInt() - 1).toString()
                jokesListAdapter!!.setData2(mLikeposition, mList[mLikeposition])
                mList[mLikeposition]!!.islike = 0
                ToastUtil.showToastSafe("取消点赞成功")
            } else {
                ToastUtil.showToastSafe((it as ResultState.Error).error.errorMsg)
            }

        })
        // Marks row mPosition_pl with "true" once the comment like is accepted.
        mViewModel.loginResult7.observe(this, Observer {
            if (it is ResultState.Success) {
                ToastUtil.showToastSafe("点赞评论成功")

                adapter_pl!!.setnotifyposition(mPosition_pl, "true")
            } else {
                ToastUtil.showToastSafe((it as ResultState.Error).error.errorMsg)
            }

        })
        mViewModel.loginResult8.observe(this, FollowListCommentUnlikeObserver<Any>(this))

    }

    /**
     * A new input dialog is created on every open. Submitting sends the text for mOpusid, and the
     * result arrives through loginResult9.
     */
    private fun showPopupCommnet() {
        // Replaces any earlier dialog in the field. The "aaa" event dismisses whichever dialog the
        // field holds last.
        inputTextDialog = InputTextDialog(mActivity)
        inputTextDialog!!.setOnKeyboardDisplayListener(FollowListKeyboardListener())
        inputTextDialog!!.setPublishingDynamicsLister(object : InputTextDialog.PublishingDynamics {
            override fun Release(value: String?) {
                val bean = AddPlBean()
                bean.userid = CacheUtil.getUser()
                bean.opusid = mOpusid
                bean.message = value.toString()
                mViewModel.addcriticism(bean)
            }

        })
        inputTextDialog!!.show()
    }

    private var inputTextDialog: InputTextDialog? = null
    /**
     * Registers this fragment on EventBus, which onDestroy undoes. It sets the layout manager
     * before the adapter, and inflates the timer, more and comment views once, so later dialogs
     * reuse the same views and their listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this);
        recyViewLayoutManager = RecyViewLayoutManager(
            mActivity,
            RecyclerView.VERTICAL
        )
        jokesListAdapter = FollowListAdapter(mActivity)
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).setLayoutManager(recyViewLayoutManager)
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).setAdapter(jokesListAdapter)


        // Inflated without a parent so it can serve as dialog content. Its timer icon and label
        // are the views that MusicUtls.daojishi and the cancel option update.
        more_layout = LayoutInflater.from(mActivity).inflate(R.layout.more_layout,null) as RelativeLayout;
        val img_ds = more_layout!!.findViewById<ImageView>(R.id.img_ds)
        val tv_ds = more_layout!!.findViewById<TextView>(R.id.tv_ds)
        val tv_back = more_layout!!.findViewById<TextView>(R.id.tv_back)
        img_ds.setOnClickListener(this)
        tv_back.setOnClickListener(this)

        // Content of the timer dialog. It holds the grid of time labels and the close text.
        player_ds_item = LayoutInflater.from(mActivity).inflate(R.layout.player_ds_item,null) as RelativeLayout;
        val gridView = player_ds_item!!.findViewById<GridView>(R.id.gridView_ji)
        val tv_guanbi = player_ds_item!!.findViewById<TextView>(R.id.tv_guanbi2);
        tv_guanbi.setOnClickListener(this)
        val adapter = PlayerSelectDsAdapter(mActivity)
        gridView.setAdapter(adapter)

        val length = time.size
        for (i in 0 until length) {
            val bean = SelectDsBean()
            bean.name=time[i]
            list_ji.add(bean)

        }
        adapter.setData(list_ji)
        // Each grid position maps to one timer choice. Position 0 cancels the timer. Positions 1
        // to 3 add up track durations starting at mPosition_more. Positions 4 to 11 use fixed
        // lengths. All values passed to daojishi are in seconds.
        gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                itemView: View?,
                position: Int,
                id: Long
            ) {
                // Marks the chosen cell in the grid before acting on the choice.
                adapter.changeState(position)
                if (position == 0) {
                    MusicUtls.daojishiguanbi()
                    img_ds.setBackground(resources.getDrawable(R.mipmap.img_play_ds))
                } else if (position == 1) {

                    if (mList[mPosition_more]?.duration != null) {
                        // The duration must have a fixed "HH:MM:SS" layout: characters 0–1 are
                        // hours, 3–4 are minutes, and 6 to the end are seconds. Example:
                        // "00:03:25" gives 0 + 180 + 25 = 205 seconds. A shorter string or a
                        // non-digit value throws here.
                        val hourss: Long = mList[mPosition_more]?.duration!!.substring(0, 2).toLong()
                        val minutess: Long = mList[mPosition_more]?.duration!!.substring(3, 5).toLong()
                        val secc: Long = mList[mPosition_more]?.duration!!.substring(6, mList[mPosition_more]?.duration!!.length).toLong()
                        var a = hourss * 3600 + minutess * 60 + secc
                        MusicUtls.daojishi(mActivity, a, "TUIJIAN", img_ds, tv_ds)
                    }

                } else if (position == 2) {

                    // Adds the current and the next duration. When no next item exists, only the
                    // current one is used. Example: 205 plus "00:04:00" (240) gives 445 seconds.
                    if ((mPosition_more + 1) >= mList.size) {
                        if (mList[mPosition_more]?.duration != null) {
                            val hourss: Long = mList[mPosition_more]?.duration!!.substring(0, 2).toLong()
                            val minutess: Long = mList[mPosition_more]?.duration!!.substring(3, 5).toLong()
                            val secc: Long = mList[mPosition_more]?.duration!!.substring(6, mList[mPosition_more]?.duration!!.length).toLong()
                            var a = hourss * 3600 + minutess * 60 + secc
                            MusicUtls.daojishi(mActivity, a, "TUIJIAN", img_ds, tv_ds)
                        }
                    } else {
                        // If either duration is null, no timer is started, but the dialog still
                        // closes below.
                        if (mList[mPosition_more]?.duration != null && mList[mPosition_more+1]?.duration != null) {
                            val hourss: Long = mList[mPosition_more]?.duration!!.substring(0, 2).toLong()
                            val minutess: Long = mList[mPosition_more]?.duration!!.substring(3, 5).toLong()
                            val secc: Long = mList[mPosition_more]?.duration!!.substring(6, mList[mPosition_more]?.duration!!.length).toLong()

                            val hourss2: Long = mList[mPosition_more+1]?.duration!!.substring(0, 2).toLong()
                            val minutess2: Long = mList[mPosition_more+1]?.duration!!.substring(3, 5).toLong()
                            val secc2: Long = mList[mPosition_more+1]?.duration!!.substring(6, mList[mPosition_more+1]?.duration!!.length).toLong()
                            var a = hourss * 3600 + minutess * 60 + secc+hourss2 * 3600 + minutess2 * 60 + secc2
                            MusicUtls.daojishi(mActivity, a, "TUIJIAN", img_ds, tv_ds)
                        }
                    }
                } else if (position == 3) {

                    // Adds up to three durations, dropping to two or one when the list ends
                    // sooner. Any null among the durations used skips the timer.
                    if ((mPosition_more + 2) >= mList.size) {
                        if ((mPosition_more + 1) >= mList.size) {
                            if (mList[mPosition_more]?.duration != null) {
                                val hourss: Long = mList[mPosition_more]?.duration!!.substring(0, 2).toLong()
                                val minutess: Long = mList[mPosition_more]?.duration!!.substring(3, 5).toLong()
                                val secc: Long = mList[mPosition_more]?.duration!!.substring(6, mList[mPosition_more]?.duration!!.length).toLong()
                                var a = hourss * 3600 + minutess * 60 + secc
                                MusicUtls.daojishi(mActivity, a, "TUIJIAN", img_ds, tv_ds)
                            }
                        } else {
                            if (mList[mPosition_more]?.duration != null && mList[mPosition_more+1]?.duration != null) {
                                val hourss: Long = mList[mPosition_more]?.duration!!.substring(0, 2).toLong()
                                val minutess: Long = mList[mPosition_more]?.duration!!.substring(3, 5).toLong()
                                val secc: Long = mList[mPosition_more]?.duration!!.substring(6, mList[mPosition_more]?.duration!!.length).toLong()

                                val hourss2: Long = mList[mPosition_more+1]?.duration!!.substring(0, 2).toLong()
                                val minutess2: Long = mList[mPosition_more+1]?.duration!!.substring(3, 5).toLong()
                                val secc2: Long = mList[mPosition_more+1]?.duration!!.substring(6, mList[mPosition_more+1]?.duration!!.length).toLong()
                                var a = hourss * 3600 + minutess * 60 + secc+hourss2 * 3600 + minutess2 * 60 + secc2
                                MusicUtls.daojishi(mActivity, a, "TUIJIAN", img_ds, tv_ds)
                            }
                        }
                    } else {
                        if (mList[mPosition_more]?.duration != null && mList[mPosition_more+1]?.duration != null && mList[mPosition_more+2]?.duration != null) {
                            val hourss: Long = mList[mPosition_more]?.duration!!.substring(0, 2).toLong()
                            val minutess: Long = mList[mPosition_more]?.duration!!.substring(3, 5).toLong()
                            val secc: Long = mList[mPosition_more]?.duration!!.substring(6, mList[mPosition_more]?.duration!!.length).toLong()

                            val hourss2: Long = mList[mPosition_more+1]?.duration!!.substring(0, 2).toLong()
                            val minutess2: Long = mList[mPosition_more+1]?.duration!!.substring(3, 5).toLong()
                            val secc2: Long = mList[mPosition_more+1]?.duration!!.substring(6, mList[mPosition_more+1]?.duration!!.length).toLong()

                            val hourss3: Long = mList[mPosition_more+2]?.duration!!.substring(0, 2).toLong()
                            val minutess3: Long = mList[mPosition_more+2]?.duration!!.substring(3, 5).toLong()
                            val secc3: Long = mList[mPosition_more+2]?.duration!!.substring(6, mList[mPosition_more+2]?.duration!!.length).toLong()

                            // Example: "00:03:25", "00:04:00" and "00:01:05" give 205 + 240 + 65 =
                            // 510 seconds.
                            var a = hourss * 3600 + minutess * 60 + secc+hourss2 * 3600 + minutess2 * 60 + secc2+hourss3 * 3600 + minutess3 * 60 + secc3
                            MusicUtls.daojishi(mActivity, a, "TUIJIAN", img_ds, tv_ds)
                        }
                    }
                    //3集
                } else if (position == 4) {
                    // Fixed lengths match their labels: 900 = 15×60, 1800 = 30×60, 2700 = 45×60,
                    // 3600 = 1 h, 5400 = 1.5 h, 7200 = 2 h, 10800 = 3 h and 14400 = 4 h.
                    MusicUtls.daojishi(mActivity, 900, "TUIJIAN", img_ds, tv_ds)
                } else if (position == 5) {
                    MusicUtls.daojishi(mActivity, 1800, "TUIJIAN", img_ds, tv_ds)
                } else if (position == 6) {
                    MusicUtls.daojishi(mActivity, 2700, "TUIJIAN", img_ds, tv_ds)
                } else if (position == 7) {
                    MusicUtls.daojishi(mActivity, 3600, "TUIJIAN", img_ds, tv_ds)
                } else if (position == 8) {
                    MusicUtls.daojishi(mActivity, 5400, "TUIJIAN", img_ds, tv_ds)
                } else if (position == 9) {
                    MusicUtls.daojishi(mActivity, 7200, "TUIJIAN", img_ds, tv_ds)
                } else if (position == 10) {
                    MusicUtls.daojishi(mActivity, 10800, "TUIJIAN", img_ds, tv_ds)
                } else if (position == 11) {
                    MusicUtls.daojishi(mActivity, 14400, "TUIJIAN", img_ds, tv_ds)
                }

                // Runs after every choice, including those where a null duration meant no timer
                // was started.
                if (bottomDialog_ds != null) {
                    bottomDialog_ds!!.dismiss()
                }

            }

        }

//评论条

        pinglun_layout = LayoutInflater.from(mActivity).inflate(R.layout.pinglun_layout,null) as RelativeLayout;
        // Tapping this bar opens comment input through onClick.
        val rel_pl = pinglun_layout!!.findViewById<View>(R.id.rel_pl)
        rel_pl.setOnClickListener(this)

        // The empty view inside the comment layout is prepared once here. The loginResult6
        // observer only toggles its visibility.
        val img_zanwu = pinglun_layout!!.findViewById<ImageView>(R.id.loading_emptyimg)
        val tv_nodata = pinglun_layout!!.findViewById<TextView>(R.id.tv_nodata)
        img_zanwu.setBackground(resources.getDrawable(R.mipmap.img_zanwu_pinglun))
        tv_nodata.setText("暂无评论")
        ll_empty_pl = pinglun_layout!!.findViewById<LinearLayout>(R.id.ll_empty)

        pinglun_layout!!.findViewById<ImageView>(R.id.img_plback).setOnClickListener(this)

        recyclerView_Pl = pinglun_layout!!.findViewById<RecyclerView>(R.id.recyclerView_pl)
        adapter_pl= CommentAdapter(mActivity)

        recyclerView_Pl?.setLayoutManager(LinearLayoutManager(mActivity))//创建一个RecyclerView的线性布局管理器
        recyclerView_Pl?.setAdapter(adapter_pl)
        // Each comment tap sends either a like or an unlike for that comment, depending on
        // isType1.
        adapter_pl?.setOnItemClickListener(object : PinglunClickListener {

            override fun onPinglunClick(
                view: View?,
                position: Int,
                isType1: Boolean,
                criticismid: String?
            ) {
                // Stored before the debounce check, so a dropped tap still changes the row that
                // the loginResult7 observer marks.
                mPosition_pl = position
                // Taps within 700 ms of the last accepted tap are ignored. Example: after an
                // accepted tap at 1000, a tap at 1500 is dropped, while a tap at 1700 is accepted,
                // since 700 is not less than 700.
                if (System.currentTimeMillis() - lastPlClickTime < 700) {
                    return
                }
                lastPlClickTime = System.currentTimeMillis()

                //点赞评论
                if (!isType1) {
                    val  bean =  AddLikeBean();
                    bean.criticismid = criticismid!!
                    bean.userid = CacheUtil.getUser()
                    mViewModel.addlaudcriticism(bean)

                } else {
                    val  bean =  AddLikeBean();
                    bean.criticismid = criticismid!!
                    bean.userid = CacheUtil.getUser()
                    mViewModel.cancelaudcriticism(bean)
                }

            }

        })

        //这是视图滚动监听
        recyViewLayoutManager!!.setOnViewPagerListener(object :
            OnRecyViewListener {
            override fun onInitComplete() {
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
            }

            // Called when a page settles. A repeat of the current position is ignored. Reaching
            // the bottom requests the next batch, and the page's track is then started from
            // nowPlay.
            override fun onPageSelected(position: Int, bottom: Boolean) {
                if ( mCurrentPosition === position) {
                    return
                }
                if (bottom) {
                    //滑到底部
                    loadData()
                }


                // Looks up nowPlay by the page position, which relies on nowPlay and mList staying
                // index-aligned. A null item in mList throws at the !!.
                MusicUtls.playNext(nowPlay, position, "GUANZHU",mList[position]!!.opusimg)

                jokesListAdapter!!.notifyDataSetChanged()

                // Updated last, so the check above always compares against the page that was
                // playing before.
                mCurrentPosition = position
            }

        })

        //点击事件
        jokesListAdapter!!.setOnItemClickListener(FollowListItemClickListener(this))

        //点击事件
        jokesListAdapter!!.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(
                view: View?,
                position: Int,
                id: String,
                name: String,
                name2: String) {
                mLikeposition = position
                when (view?.id) {


                    // For this view, name carries the author id sent to addSolicitude.
                    R.id.img_addguanzhu->{
                        val bean = TJGRXXBean();
                        bean.userid = CacheUtil.getUser()
                        bean.authorid =name
                        mViewModel.addSolicitude(bean)
                    }
                    //点赞
                    R.id.lin_like -> {
                        // Here name carries the opus id. An id of "0" sends addlikeopus and also
                        // records the item through NetWork.addTJ with recordtype "1". Any other id
                        // sends cancelikeopus and records nothing.
                        if (id == "0") {

                            var bean = ZuoPinAddlikeBean()
                            bean.userid = CacheUtil.getUser()
                            bean.opusid = name
                            bean.type = "0"
                            mViewModel.addlikeopus(bean)

                            var bead =TJCSBean()
                            bead.opusid= name
                            bead.recordtype = "1"
                            NetWork.addTJ(bead)

                        } else {
                            var bean = ZuoPinAddlikeBean()
                            bean.userid = CacheUtil.getUser()
                            bean.opusid = name
                            bean.type = "0"
                            mViewModel.cancelikeopus(bean)
                        }
                    }
                    // Opens CollectionListActivity, passing id and name unchanged as the "id" and
                    // "name" extras.
                    R.id.hj_list->{
                        val intent = Intent(mActivity, CollectionListActivity::class.java)
                        intent.putExtra("id", id)
                        intent.putExtra("name", name)
                        startActivity(intent)

                    }
                }


            }
        })

    }
    /**
     * Holds one play path per mList index. playNext receives this whole list plus a page position.
     */
    var nowPlay: MutableList<String> = ArrayList()

    private fun autoPlayVideo() {
        if(requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)!= null&& requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)?.getChildAt(0)!= null){
            val view: JzvdStdTikTok = requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler)?.getChildAt(0)?.findViewById<View>(R.id.lsq_video_view) as JzvdStdTikTok
            view.startVideoAfterPreloading()
        }

    }

    /**
     * Unregisters here to pair with the register call in initView, so no EventBus messages reach
     * this fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);//反注册EventBus
    }



    /**
     * Runs on the main thread. Messages whose shuishuaxin is not "GUANZHU" are ignored. Each type
     * sets a MusicUtls status code, then reports it through onMusicStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(messBean: EventBusBean) {
        if (messBean.shuishuaxin!="GUANZHU"){
            return
        }
        // Type 4097 carries a TimeBean. It is stored in MusicUtls first, and the adapter is
        // updated from the stored value.
        if (messBean.type == 4097) {
            //播放进度更新
            MusicUtls.setPlaying(true)
            MusicUtls.setTimeBean(messBean.`object` as TimeBean?)
            jokesListAdapter!!.updateTime(MusicUtls.getTimeBean())
            MusicUtls.setMusicStatus(3)
            MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
        } else if (messBean.type == 4098) {
            Log.d("music", "播放失败...")
            MusicUtls.setMusicStatus(0)
            MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
        } else if (messBean.type == 4099) {
            // Type 4099 carries a Boolean: true sets status 1 and false sets status 2. A payload
            // of any other type throws at the cast.
            MusicUtls.onLoad(messBean.`object` as Boolean)
            if (messBean.`object` as Boolean) {
                Log.d("music", "加载中...")
                MusicUtls.setMusicStatus(1)
            } else {
                Log.d("music", "加载完成...")
                MusicUtls.setMusicStatus(2)

            }
            MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
        } else if (messBean.type == 4100) {
            MusicUtls.setPlaying(false)
            Log.d("music", "播放完成...")
            MusicUtls.setMusicStatus(6)
            MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
            // Stops at the last loaded item. Example: with 10 items and mCurrentPosition 9, 10 >=
            // 10 returns, so no next track starts.
            if (mCurrentPosition + 1 >= mList.size) return

            // The next track starts before the scroll. mCurrentPosition is advanced inside this
            // handler, so an onPageSelected for the new position that runs afterwards finds it
            // equal and returns.
            MusicUtls.playNext(nowPlay, mCurrentPosition + 1, "GUANZHU",mList[mCurrentPosition + 1]!!.opusimg)
            if (recyViewLayoutManager != null) {

                recyViewLayoutManager!!.scrollToPosition(mCurrentPosition + 1)
            }


            jokesListAdapter!!.notifyDataSetChanged()

            mCurrentPosition++

            var bean =TJCSBean()
            // Read after the increment, so the record names the item that has just started.
            bean.opusid= mList[mCurrentPosition]!!.opusid
            bean.recordtype = "0"
            NetWork.addTJ(bean)



        } else if (messBean.type == 4103) {
            if (messBean.`object` as Boolean) {
                Log.d("music", "暂停（pause）...")
                jokesListAdapter?.changeState(0)
                MusicUtls.setMusicStatus(4)
            } else {
                Log.d("music", "播放（resume）...")
                jokesListAdapter?.changeState(1)

                MusicUtls.setMusicStatus(5)
            }
            MusicUtls.onMusicStatus(MusicUtls.getMusicStatus())
        }
    }
    /**
     * Has no threadMode, so EventBus calls it on the posting thread whatever its name suggests.
     * "zanting" and "bofang" pause and resume the "GUANZHU" playback.
     */
    @Subscribe
    public fun onEventMainThread(event: String) {
        if (event == "zanting"){
            MusicUtls.pauseMusic(true,"GUANZHU")
        }
        else if (event == "bofang"){
            MusicUtls.pauseMusic(false,"GUANZHU")
        }else if (event == "aaa"){
            if (inputTextDialog!= null){
                inputTextDialog!!.dismiss()
            }

        }else if (event == "fxchenggong"){
            // The share count is applied to the item at mLikeposition, where every item click
            // stores its position; before any click nothing changes.
            val  bean = mList.getOrNull(mLikeposition) ?: return
            if(bean!=null){
                // A null share_total stays null, and the item is still redrawn.
                bean.share_total= (bean.share_total)?.plus(1);
            }
            if (jokesListAdapter!=null){
                jokesListAdapter!!.setData2(mLikeposition, bean);
            }

        }


    }



    /**
     * Runs on every resume. It picks the empty-view content by login state, and when logged in it
     * requests data again.
     */
    override fun onResume() {
        super.onResume()
        //关注

        if (!CacheUtil.isLogin()) {
            val img_empty = requireView().findViewById<ImageView>(R.id.loading_emptyimg)
            img_empty.setBackground(getResources().getDrawable(R.mipmap.img_zanwu_denglu))

            val tv_empty = requireView().findViewById<TextView>(R.id.tv_nodata)
            tv_empty.setText("您还没有登录")
            val btn = requireView().findViewById<TextView>(R.id.submitBtn)
            btn.setText("立即登录")
            requireView().findViewById<TextView>(R.id.submitBtn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AccountLoginActivity.jump(mActivity)
                }

            })


            // When logged out, the list is hidden, the login prompt is shown, and no request is
            // sent.
            requireView().findViewById<RecyclerViewAtViewPager2>(R.id.recycler).setVisibility(View.GONE)
            requireView().findViewById<LinearLayout>(R.id.ll_empty).setVisibility(View.VISIBLE)
        } else {


            // When logged in, the empty view is filled in advance, but list visibility is left to
            // the loginResult observer once data returns.
            val img_empty = requireView().findViewById<ImageView>(R.id.loading_emptyimg)
            img_empty.setBackground(getResources().getDrawable(R.mipmap.img_zanwu_fensiguanzhu))

            val tv_empty = requireView().findViewById<TextView>(R.id.tv_nodata)
            tv_empty.setText("暂无关注的人")
            val btn = requireView().findViewById<TextView>(R.id.submitBtn)
            btn.setText("去看推荐")
            requireView().findViewById<TextView>(R.id.submitBtn).setOnClickListener(FollowListOnResumeClickListener)

            loadData()
        }
    }

    /**
     * Called from the pull-refresh listener, from reaching the bottom page and from onResume. Its
     * reply arrives in the loginResult observer, and pagenum there decides between replacing and
     * appending.
     */
    fun loadData() {
        var bean = TjListBean()
        bean.userid = CacheUtil.getUser()
        bean.pos = "30"
        mViewModel.getsolicitudeshortvideolist(bean)
    }



    /**
     * Passes an Intent posted on EventBus to the share dialog as a result for request code 10103
     * with RESULT_OK. It does nothing while mShareDialog is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(data: Intent?) {
        mShareDialog?.onActivityResult(10103, Activity.RESULT_OK, data);
    }



    override fun layoutId(): Int {
        return R.layout.fragment_followlist_player
    }

    /**
     * Together with isBaseOnWidth returning true, this makes AndroidAutoSize scale the layout so
     * that the screen width counts as 1080 dp.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

}
