/*
 * Lists the audio works of one collection as a pager and plays them through MusicUtls under the
 * tag "HEJI", with like, follow, comment and share actions on each item. initView reads the
 * collection id and name from the Intent, asks the view model for the items through loadData, and
 * wires the pager, a timer dialog, a comment dialog and a collection-list dialog. The views for
 * those dialogs are inflated once and reused. Server replies come back through the LiveData
 * observers registered in createObserver, while player progress and share results arrive as
 * EventBus events. mAllList, mCurrentPosition, mPosition_more and mLikeposition are the shared
 * state that the click handlers, timer options and event handlers all index into.
 */
package com.elbero.hta.ui.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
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
import androidx.recyclerview.widget.RecyclerView
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.base.util.PinglunClickListener
import com.elbero.hta.bean.fanhuiBean.EventBusBean
import com.elbero.hta.bean.fanhuiBean.SelectDsBean
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import com.elbero.hta.bean.tijiaoBean.AddLikeBean
import com.elbero.hta.bean.tijiaoBean.AddPlBean
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.YCHJBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.databinding.ActivityCollectionListBinding
import com.elbero.hta.ui.adapter.CollectionAdapter2
import com.elbero.hta.ui.adapter.CollectionListAdapter
import com.elbero.hta.ui.adapter.CommentAdapter
import com.elbero.hta.ui.adapter.PlayerSelectDsAdapter
import com.elbero.hta.ui.home.viewmodel.CollectionListViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.InputTextDialog
import com.elbero.hta.util.NetWork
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
 * Screen for one collection; the layout, view model and binding types come from BaseActivity's
 * generic parameters. CustomAdapt supplies the screen-size adaptation settings, and
 * View.OnClickListener routes the dialog buttons through onClick.
 */
class CollectionListActivity : BaseActivity<CollectionListViewModel, ActivityCollectionListBinding>(),
    CustomAdapt,View.OnClickListener {
    var recyclerView: RecyclerView? = null
    var collectionListAdapter: CollectionListAdapter? = null
    var ll_empty: LinearLayout? = null
    var rel_xhhj: RelativeLayout? = null
    var tv_title: TextView? = null
    var img: ImageView? = null
    /**
     * Adapter for the collection-list dialog. It is kept in a field so that page changes and track
     * completion can move its highlight with changeState.
     */
    var collectionAdapter: CollectionAdapter2? = null

    private var bottomDialog_ds: Dialog? = null
    private var mShareDialog: ShareDialog? = null
    /**
     * Id of the work whose comments were opened last. It is set by the lin_pl click and read later
     * when a new comment is posted from showPopupCommnet.
     */
    var mOpusid: String = ""

    var adapter_pl: CommentAdapter? = null
    var bottomDialog_Pl: Dialog? = null
    var bottomDialog_Collection: Dialog? = null
    private var inputTextDialog: InputTextDialog? = null
    /**
     * Collection id read from the "id" extra. loadData sends it as albumid; a missing extra gives
     * a null here, and toString() turns that into the text "null".
     */
    var id_2: String? = null
    var name: String? = null

    override fun layoutId(): Int = R.layout.activity_collection_list

    /**
     * Builds the whole screen in one pass, and the order matters. The EventBus registration, the
     * intent extras and the first data request come first. Next come the pager and its page
     * listener, then the four inflated dialog layouts with their adapters and listeners. Last come
     * the two item-click listeners on the pager adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        // Registering here is what lets the three @Subscribe methods below receive events.
        // onDestroy unregisters, so the bus does not keep delivering to a finished activity.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<ImageView>(R.id.img_search).visibility=View.VISIBLE
        // Opens SearchActivity with an empty "searchContent" extra, so the search screen starts
        // with no query.
        findViewById<ImageView>(R.id.img_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                 var intent=Intent()
                intent.putExtra("searchContent","")
                intent.setClass(this@CollectionListActivity,SearchActivity::class.java)
                startActivity(intent)
            }

        })
        id_2 = getIntent().getStringExtra("id")
        name= getIntent().getStringExtra("name")
        // The request is sent before the adapters exist. Its result arrives later through an
        // observer from createObserver, by which time initView has finished wiring the pager.
        loadData()
        // Page-snapping layout manager for the work list. Its listener drives playback whenever
        // the user settles on a new page.
        recyViewLayoutManager = RecyViewLayoutManager(this,1)
        collectionListAdapter = CollectionListAdapter(this)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = recyViewLayoutManager
        findViewById<RecyclerView>(R.id.recycler).adapter = collectionListAdapter
        recyViewLayoutManager!!.setOnViewPagerListener(object : OnRecyViewListener{
            override fun onInitComplete() {
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (mCurrentPosition == position) {
                } else {
                }
            }

            // The early return stops a repeated callback for the page already playing from
            // restarting it. Because mCurrentPosition starts at 0, an initial onPageSelected(0)
            // does nothing. Landing on the bottom page sends the same request again, then the
            // selected item is played, the list is redrawn, and the collection dialog's highlight
            // is moved to match.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                if (mCurrentPosition == position) {
                    return
                }
                if (isBottom) {
                    loadData()
                }
                    // Starts the item at the selected position, passing its opusimg. The !! throws
                    // if mAllList has not been filled yet when a page is selected.
                    MusicUtls.playNext(
                        nowPlay,
                        position,
                        "HEJI",
                        mAllList?.get(position)!!.opusimg
                    )
                collectionListAdapter!!.notifyDataSetChanged()
                // mCurrentPosition is updated only after playNext, so the early-return check above
                // compares against the page that was playing before this swipe.
                mCurrentPosition = position
                collectionAdapter?.changeState(mCurrentPosition)
            }
        })
        // These layouts are inflated with a null parent and kept in fields. DialogUtils later
        // shows them as dialog content, so every opening of a dialog reuses the same views and
        // their listeners.
        collection_layout = LayoutInflater.from(this).inflate(R.layout.collection_layout, null) as RelativeLayout
        more_layout = LayoutInflater.from(this).inflate(R.layout.more_layout, null) as RelativeLayout
        player_ds_item = LayoutInflater.from(this).inflate(R.layout.player_ds_item, null) as RelativeLayout
        pinglun_layout = LayoutInflater.from(this).inflate(R.layout.pinglun_layout, null) as RelativeLayout
        pinglun_layout!!.findViewById<ImageView>(R.id.loading_emptyimg).background=resources.getDrawable(R.mipmap.img_zanwu_pinglun)
        pinglun_layout!!.findViewById<TextView>(R.id.tv_nodata).text="暂无评论"
        ll_empty_pl = pinglun_layout!!.findViewById(R.id.ll_empty)
        val gridView: GridView = player_ds_item!!.findViewById(R.id.gridView_ji)
        val imgDs: ImageView? = more_layout!!.findViewById(R.id.img_ds)
        val ds: TextView? = more_layout!!.findViewById(R.id.tv_ds)
        val tv_back: TextView = more_layout!!.findViewById(R.id.tv_back)
        tv_back.setOnClickListener(this)
        val tv_guanbi2: TextView = player_ds_item!!.findViewById(R.id.tv_guanbi2)
        var rel_pl = pinglun_layout!!.findViewById<RelativeLayout>(R.id.rel_pl)

        pinglun_layout!!.findViewById<ImageView>(R.id.img_plback).setOnClickListener(this)
        recyclerView_Pl = pinglun_layout!!.findViewById(R.id.recyclerView_pl)
        adapter_pl = CommentAdapter(this@CollectionListActivity)
        recyclerView_Pl?.setLayoutManager(LinearLayoutManager(this@CollectionListActivity))
        recyclerView_Pl?.setAdapter(adapter_pl)
        // Like and unlike on a single comment. A false flag sends addlaudcriticism and a true flag
        // sends cancelaudcriticism, both with the comment id mid and the current user. mid!!
        // throws when the adapter passes a null id.
        adapter_pl?.setOnItemClickListener(object : PinglunClickListener {
            private var lastClickTime = 0L
            override fun onPinglunClick(v: View?, position: Int, b: Boolean,mid:String?) {
                // mPosition_pl is written before the 700 ms check, so even a click that is ignored
                // still changes the remembered comment position.
                mPosition_pl = position
                // lastClickTime moves only on accepted clicks. With clicks at 1000 and 1500 ms,
                // the second is dropped because 500 < 700. A third click at 1800 ms is accepted
                // because 1800 − 1000 = 800 ≥ 700.
                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                }
                val currentTime = System.currentTimeMillis();
                lastClickTime = currentTime
                if ( !b){
                    var bean= AddLikeBean()
                    bean.criticismid =mid!!
                    bean.userid= CacheUtil.getUser()
                    mViewModel.addlaudcriticism(bean)
                }else{
                    var bean= AddLikeBean()
                    bean.criticismid =mid!!
                    bean.userid= CacheUtil.getUser()
                    mViewModel.cancelaudcriticism(bean)
                }
            }
        })
        // The grid shows one entry per label in time, in the same order. The position that
        // onItemClick receives is therefore an index into time, and that decides which branch
        // below runs.
        val adapter = PlayerSelectDsAdapter(this@CollectionListActivity)
        gridView.adapter = adapter
        val len: Int = time.size
        for (i in 0 until len) {
            val bean = SelectDsBean()
            bean.name = time[i]
            list_ji.add(bean)
        }
        adapter.setData(list_ji)
        // Position 0 cancels the countdown and resets the timer icon. Positions 1–3 add up the
        // durations of the current item and up to two following items. Positions 4–11 pass fixed
        // second counts, from 900 (15 × 60) for the first fixed label up to 14400 (4 × 3600) for
        // the last. mPosition_more was set by the img_more click that opened more_layout, which is
        // where img_ds opens this dialog.
        gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                adapter.changeState(position)
                adapter.changeState(position)
                if (position == 0) {
                    //不打开定时
                    MusicUtls.daojishiguanbi()
                    imgDs?.background=resources.getDrawable(R.mipmap.img_play_ds)
                } else if (position == 1) {
                    //当前节目
                    if(mAllList!![mPosition_more]?.duration !=null) {
                        // Turns the duration text into seconds for the timer. Characters 0–1 are
                        // multiplied by 3600, characters 3–4 are multiplied by 60, and everything
                        // from index 6 to the end is added as is. For "00:04:10" that gives 0 +
                        // 240 + 10 = 250. Text shorter than six characters, or with non-digits in
                        // those slices, makes substring or toLong throw.
                        var length = mAllList!![mPosition_more]?.duration!!
                            .substring(0, 2).toLong().times(3600)
                            .plus(mAllList!![mPosition_more]?.duration!!.substring(3, 5).toLong()
                                .times(60))
                            .plus(
                                mAllList!![mPosition_more]?.duration!!.substring(
                                    6,
                                    mAllList!![mPosition_more]?.duration!!.length
                                ).toLong()
                            )
                        // Passes the summed seconds, the "HEJI" tag and the img_ds and tv_ds views
                        // of more_layout to MusicUtls.daojishi.
                        MusicUtls.daojishi(this@CollectionListActivity, length, "HEJI",  imgDs!!,
                            ds!!
                        )
                    }
                } else if (position == 2) {
                    //2个节目
                    if(mPosition_more+1< mAllList!!.size) {
                        // This is reached only when a following item exists. If either duration is
                        // null, no countdown is started, but the dialog is still dismissed below.
                        if(mAllList!![mPosition_more]?.duration !=null) {
                            if (mAllList!![mPosition_more + 1]?.duration != null) {
                                // Same per-field parse as above, applied to two items. "00:04:10"
                                // plus "00:03:05" gives (0 + 240 + 10) + (0 + 180 + 5) = 250 + 185
                                // = 435 seconds.
                                var length = mAllList!![mPosition_more]?.duration!!
                                    .substring(0, 2).toLong().times(3600)
                                    .plus(
                                        mAllList!![mPosition_more]?.duration!!.substring(3, 5).toLong()
                                            .times(60)
                                    ).plus(
                                        mAllList!![mPosition_more]?.duration!!.substring(
                                            6,
                                            mAllList!![mPosition_more]?.duration!!.length
                                        ).toLong()
                                    ).plus(
                                        mAllList!![mPosition_more + 1]?.duration!!.substring(0, 2).toLong().times(3600)
                                            .plus(mAllList!![mPosition_more + 1]?.duration!!.substring(3, 5).toLong().times(
                                                60))
                                            .plus(
                                                mAllList!![mPosition_more+ 1]?.duration!!.substring(
                                                    6,
                                                    mAllList!![mPosition_more + 1]?.duration!!.length
                                                ).toLong()
                                            )
                                    )
                                MusicUtls.daojishi(
                                    this@CollectionListActivity, length, "HEJI", imgDs!!,
                                    ds!!
                                )
                            }
                        }
                    }else{
                        // The current item is the last one, so the two-item option falls back to
                        // the current item's length alone and behaves like position 1.
                        if(mAllList!![mPosition_more]?.duration !=null) {
                            var length = mAllList!![mPosition_more]?.duration!!
                                .substring(0, 2).toLong().times(3600)
                                .plus(mAllList!![mPosition_more]?.duration!!.substring(3, 5).toLong()
                                    .times(60))
                                .plus(
                                    mAllList!![mPosition_more]?.duration!!.substring(
                                        6,
                                        mAllList!![mPosition_more]?.duration!!.length
                                    ).toLong()
                                )
                            MusicUtls.daojishi(this@CollectionListActivity, length, "HEJI",  imgDs!!,
                                ds!!
                            )
                        }

                    }
                } else if (position == 3) {
                    //3个节目
                    if(mPosition_more+2< mAllList!!.size) {
                        // All three durations must be non-null. If any one of them is null, no
                        // countdown starts.
                        if(mAllList!![mPosition_more]?.duration !=null) {
                            if (mAllList!![mPosition_more+1]?.duration != null) {
                                if (mAllList!![mPosition_more + 2]?.duration != null) {
                                    // Three parsed durations are added together. "00:04:10",
                                    // "00:03:05" and "00:01:00" give 250 + 185 + 60 = 495 seconds.
                                    var length = mAllList!![mPosition_more]?.duration!!
                                        .substring(0, 2).toLong().times(3600)
                                        .plus(mAllList!![mPosition_more]?.duration!!.substring(3, 5).toLong()
                                            .times(60))
                                        .plus(
                                            mAllList!![mPosition_more]?.duration!!.substring(
                                                6,
                                                mAllList!![mPosition_more]?.duration!!.length
                                            ).toLong()
                                        )
                                        .plus(
                                            mAllList!![mPosition_more + 1]?.duration!!.substring(0, 2).toLong().times(3600)
                                                .plus(mAllList!![mPosition_more + 1]?.duration!!.substring(3, 5).toLong().times(
                                                    60))
                                                .plus(
                                                    mAllList!![mPosition_more + 1]?.duration!!.substring(
                                                        6,
                                                        mAllList!![mPosition_more+ 1]?.duration!!.length
                                                    ).toLong()
                                                )
                                        ).plus(
                                            mAllList!![mPosition_more + 2]?.duration!!.substring(0, 2).toLong().times(3600)
                                                .plus(mAllList!![mPosition_more + 2]?.duration!!.substring(3, 5).toLong().times(
                                                    60))
                                                .plus(
                                                    mAllList!![mPosition_more + 2]?.duration!!.substring(
                                                        6,
                                                        mAllList!![mPosition_more + 2]?.duration!!.length
                                                    ).toLong()
                                                )
                                        )
                                    MusicUtls.daojishi(
                                        this@CollectionListActivity, length, "HEJI",
                                        imgDs!!, ds!!
                                    )
                                }
                            }
                        }


                    }else{
                        //只有2个
                        if(mPosition_more+1< mAllList!!.size) {
                            // Fewer than two items follow the current one, so the sum covers only
                            // the items that exist. It is two items here, or just the current one
                            // in the inner else.
                            if(mAllList!![mPosition_more]?.duration !=null) {
                                if (mAllList!![mPosition_more + 1]?.duration != null) {
                                    var length = mAllList!![mPosition_more]?.duration!!
                                        .substring(0, 2).toLong().times(3600)
                                        .plus(
                                            mAllList!![mPosition_more]?.duration!!.substring(3, 5).toLong()
                                                .times(60)
                                        )
                                        .plus(
                                            mAllList!![mPosition_more]?.duration!!.substring(
                                                6,
                                                mAllList!![mPosition_more]?.duration!!.length
                                            ).toLong()
                                        )
                                        .plus(
                                            mAllList!![mPosition_more + 1]?.duration!!.substring(0, 2).toLong().times(3600)
                                                .plus(mAllList!![mPosition_more + 1]?.duration!!.substring(3, 5).toLong().times(
                                                    60))
                                                .plus(
                                                    mAllList!![mPosition_more + 1]?.duration!!.substring(
                                                        6,
                                                        mAllList!![mPosition_more + 1]?.duration!!.length
                                                    ).toLong()
                                                )
                                        )

                                    MusicUtls.daojishi(
                                        this@CollectionListActivity, length, "HEJI",
                                        imgDs!!, ds!!
                                    )
                                }
                            }
                        }else{
                             //只有一个
                            if(mAllList!![mPosition_more]?.duration !=null) {
                                // The current item is last, so the three-item option uses only its
                                // own length, as position 1 does.
                                var length = mAllList!![mPosition_more]?.duration!!
                                    .substring(0, 2).toLong().times(3600)
                                    .plus(mAllList!![mPosition_more]?.duration!!.substring(3, 5).toLong()
                                        .times(60))
                                    .plus(
                                        mAllList!![mPosition_more]?.duration!!.substring(
                                            6,
                                            mAllList!![mPosition_more]?.duration!!.length
                                        ).toLong()
                                    )
                                MusicUtls.daojishi(this@CollectionListActivity, length, "HEJI",  imgDs!!,
                                    ds!!
                                )
                            }

                        }
                    }
                } else if (position == 4) {
                    // 15分钟
                    MusicUtls.daojishi(this@CollectionListActivity, 900, "HEJI",  imgDs!!,
                        ds!!
                    )
                } else if (position == 5) {
                    // 30分钟
                    MusicUtls.daojishi(this@CollectionListActivity, 1800, "HEJI",  imgDs!!,
                        ds!!
                    )
                } else if (position == 6) {
                    // 45分钟
                    MusicUtls.daojishi(this@CollectionListActivity, 2700, "HEJI",  imgDs!!,
                        ds!!
                    )
                } else if (position == 7) {
                    //1小时
                    MusicUtls.daojishi(this@CollectionListActivity, 3600, "HEJI",  imgDs!!,
                        ds!!
                    )
                } else if (position == 8) {
                    //1.5小时
                    MusicUtls.daojishi(this@CollectionListActivity, 5400, "HEJI", imgDs!!,
                        ds!!
                    )
                } else if (position == 9) {
                    //2小时
                    MusicUtls.daojishi(this@CollectionListActivity, 7200, "HEJI",  imgDs!!,
                        ds!!
                    )
                } else if (position == 10) {
                    //3小时
                    MusicUtls.daojishi(this@CollectionListActivity, 10800, "HEJI", imgDs!!,
                        ds!!
                    )
                } else if (position == 11) {
                    //4小时
                    MusicUtls.daojishi(this@CollectionListActivity, 14400, "HEJI", imgDs!!,
                        ds!!
                    )

                }

                // Runs after every choice, including those where a null duration meant no
                // countdown was started.
                if (bottomDialog_ds != null) {
                    bottomDialog_ds!!.dismiss()
                }
            }
        }
        // These three views, like img_plback and tv_back above, send their clicks to this
        // activity's onClick, which dispatches on the view id.
        tv_guanbi2.setOnClickListener(this)
        imgDs!!.setOnClickListener(this)
        rel_pl.setOnClickListener(this)

        // Tapping the collection header opens the collection-list dialog. The header text is the
        // "name" extra.
        findViewById<RelativeLayout>(R.id.hj_list).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_hjname).text=name

        recyclerView = collection_layout!!.findViewById(R.id.recyclerview)
        collectionAdapter =
            CollectionAdapter2(this@CollectionListActivity, 0)
        if (recyclerView != null) {
            recyclerView?.setLayoutManager(LinearLayoutManager(this@CollectionListActivity))
        }
        if (recyclerView != null) {
            recyclerView?.setAdapter(collectionAdapter)
        }
        // The empty-state view inside the collection dialog gets its own image and "暂无作品" text.
        // Each lookup is null-checked, so a layout without these views is skipped silently.
        ll_empty = collection_layout!!.findViewById(R.id.ll_empty)
        if(ll_empty!=null) {
            ll_empty!!.findViewById<ImageView>(R.id.loading_emptyimg)?. let {
                it.background =
                    resources.getDrawable(R.mipmap.img_zanwu_zuopin)            }
        }
        if(ll_empty!=null) {
            ll_empty!!.findViewById<TextView>(R.id.tv_nodata)?.let {
                it.text="暂无作品"            }
        }

        tv_title = collection_layout!!.findViewById(R.id.tv_title)
        rel_xhhj = collection_layout!!.findViewById(R.id.rel_xhhj)
        img=collection_layout!!.findViewById(R.id.img)
        collection_layout!!.findViewById<ImageView>(R.id.img_vipback).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (bottomDialog_Collection != null) {
                    bottomDialog_Collection!!.dismiss()
                }
            }

        })
        // Choosing a row in the collection dialog plays that item directly with playRadio and
        // scrolls the pager to the same position. mCurrentPosition is not changed in this handler.
        collectionAdapter?.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(view: View?, position: Int, id: String, zt: String, pic: String) {
                    MusicUtls.playRadio(pic,id,zt,"HEJI")
                recyViewLayoutManager?.scrollToPosition(position)
                collectionListAdapter!!.notifyDataSetChanged()
                collectionAdapter?.changeState(position)
            }
        })
        // Pager item clicks are dispatched by the id of the tapped child view. rel_kandianshi only
        // shows a toast.
        collectionListAdapter?.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                when (v?.id) {
                    R.id.rel_kandianshi -> {
                        AppUtils.Toast("看视频")
                }
                R.id.lin_fx -> {
                    // The position is remembered so that the "fxchenggong" event can add one to
                    // the right item's share count after the share finishes.
                    mLikeposition =position

                    // The share dialog is created once and reused. The shared link is
                    // getShare_urle() with the item's opusid appended. The share record with
                    // recordtype "2" is sent even when there is no network and no dialog is shown.
                    if (CacheUtil.getHavaNet()) {
                        val share_urle = CacheUtil.getShare_urle()
                        if (mShareDialog==null){
                            mShareDialog= ShareDialog(this@CollectionListActivity)
                        }
                        // Every field goes through !!, so a missing opusid, opusimg or opusname
                        // throws instead of opening the dialog.
                        mShareDialog!!.show(share_urle+mAllList?.get(position)?.opusid!!, mAllList?.get(position)?.opusimg!!, mAllList?.get(position)?.opusname!!,  mAllList?.get(position)?.opusname!!,  mAllList?.get(position)?.opusid!!)
                        mShareDialog!!.setCanceledOnTouchOutside(true)

                    }

                    var bean= TJCSBean()
                    bean.opusid= mAllList?.get(position)?.opusid!!
                    bean.recordtype= "2"
                    NetWork.addTJ(bean)
                }

                R.id.img_more -> {
                    // The chosen position is stored before the more dialog opens. The timer
                    // options then measure durations starting from this item.
                    mPosition_more = position
                    bottomDialog_More = DialogUtils.showSDialog(
                        this@CollectionListActivity,
                        bottomDialog_More,
                        more_layout
                    )
                }

                // Toggles playback. When pausing, the adapter gets state 0, and when resuming it
                // gets state 1.
                R.id.img_backgroud2 -> {

                    //stop play
                    if (MusicUtls.isPlaying) {
                        MusicUtls.pauseMusic(true,"HEJI")
                        collectionListAdapter?.changeState(0)
                    } else {
                        // continue play
                        MusicUtls.pauseMusic(false,"HEJI")
                        collectionListAdapter?.changeState(1)
                    }
                }
            }
            }

        })
        // The meaning of the three string arguments depends on the tapped view. For
        // img_addguanzhu, zt is the author to follow. For lin_like, state is the current like flag
        // as text and zt is the work id. For lin_pl, state is the work id.
        collectionListAdapter?.setOnItemClickListener(object : OnItemClickListener1{
            override fun onItemClick(view: View?, position: Int, state: String, zt: String, zt2: String) {
                    mLikeposition = position
                    when (view?.id) {
                        R.id.img_addguanzhu -> {
                            //关注
                            var bean= TJGRXXBean()
                            bean.userid= CacheUtil.getUser()
                            bean.authorid= zt
                            mViewModel.addSolicitude(bean)

                        }
                        R.id.lin_like -> {
                            // Only the exact text "false" counts as not liked. Any other value,
                            // including an empty one, sends the unlike request. A stat record with
                            // recordtype "1" is sent only when adding a like.
                            if (state == "false") {
                                //点赞
                                var bean= ZuoPinAddlikeBean()
                                bean.userid= CacheUtil.getUser()
                                bean.opusid= zt
                                bean.type="0"
                                mViewModel.addlikeopus(bean)

                                var bean2= TJCSBean()
                                bean2.opusid= zt
                                bean2.recordtype= "1"
                                NetWork.addTJ(bean2)
                            } else {
                                //取消点赞
                                var bean= ZuoPinAddlikeBean()
                                bean.userid= CacheUtil.getUser()
                                bean.opusid= zt
                                bean.type="0"
                                mViewModel.cancelikeopus(bean)

                            }
                        }

                        R.id.lin_pl -> {
                            //评论
                            mOpusid=state.toString()
                            var bean= TjPingLunBean()
                            bean.opusid=state.toString()
                            mViewModel.getopuscriticismelist(bean)

                            var bean2= TJCSBean()
                            bean2.opusid= mOpusid
                            bean2.recordtype= "3"
                            NetWork.addTJ(bean2)
                        }
                    }
            }

        })
    }
    /**
     * A new InputTextDialog is built on every call. Its Release callback posts the typed text as a
     * comment on mOpusid for the current user. A null etValue is sent as the text "null".
     */
    private fun showPopupCommnet() {
        inputTextDialog = InputTextDialog(this)
        inputTextDialog!!.setOnKeyboardDisplayListener(CollectionListKeyboardListener())
        inputTextDialog!!.setPublishingDynamicsLister(object : InputTextDialog.PublishingDynamics {
            override fun Release(etValue: String?) {
                var bean=AddPlBean()
                bean.userid= CacheUtil.getUser()
                bean.opusid=mOpusid
                bean.message= etValue.toString()
                mViewModel.addcriticism(bean)
            }
        })
        inputTextDialog!!.show()
    }
    /**
     * Binds each of the ten view-model results to its own observer object, each given this
     * activity. LiveData delivers results only while the activity is started and drops the
     * observers when it is destroyed.
     */
    override fun createObserver() {
        mViewModel.loginResult3.observe(this, CollectionListTracksObserver(this))

        mViewModel.loginResult.observe(this, CollectionListLikeAddObserver(this))

        mViewModel.loginResult1.observe(this, CollectionListLikeRemoveObserver(this))

        mViewModel.loginResult2.observe(this, CollectionListLikeObserver(this))

        mViewModel.loginResult4.observe(this, CollectionListActivityCreateObserver5(this))

        mViewModel.loginResult5.observe(this, CollectionListActivityCreateObserver6(this))

        mViewModel.loginResult6.observe(this, CollectionListActivityCreateObserver7(this))

        mViewModel.loginResult7.observe(this, CollectionListActivityCreateObserver8(this))

        mViewModel.loginResult8.observe(this, CollectionListActivityCreateObserver9(this))

        mViewModel.loginResult9.observe(this, CollectionListCommentObserver(this))

    }



    /**
     * CustomAdapt settings. Layouts are scaled so that the screen width counts as 1080 units, with
     * width rather than height as the reference.
     */
    override fun getSizeInDp(): Float {
        return 1080F
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
    /**
     * Set in initView, and also used by the collection dialog and by track completion to scroll
     * the pager.
     */
    var recyViewLayoutManager: RecyViewLayoutManager? = null
    /**
     * Items of the collection, in display order. Pager positions, timer sums, share and like
     * indexes all read this list by position.
     */
    var mAllList: List<ZuoPinTongjiBean.AudioarrBean>? = null
    /**
     * Index of the item now playing. onPageSelected and the track-completion event compare against
     * it and advance it.
     */
    var mCurrentPosition = 0
    private var bottomDialog_More: Dialog? = null
    private var more_layout: RelativeLayout? = null
    private var player_ds_item: RelativeLayout? = null
    var pinglun_layout: RelativeLayout? = null
    var ll_empty_pl: LinearLayout? = null
    var collection_layout: RelativeLayout? = null

    /**
     * Stays −1 until an img_more click. It is the base index for the multi-item timer options.
     */
    private var mPosition_more = -1

    //定时时间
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
     * Filled from time in initView and handed to the timer grid adapter.
     */
    private val list_ji: MutableList<SelectDsBean> = java.util.ArrayList()

    /**
     * Shared click handler for the dialog controls. Each case dismisses or opens one of the
     * reusable dialogs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_guanbi2 -> {
                if (null != bottomDialog_ds) {
                    bottomDialog_ds!!.dismiss()
                }
            }
            R.id.tv_back ->{
                if (null != bottomDialog_More) {
                    bottomDialog_More!!.dismiss()
                }
            }
            // Closes the more dialog before opening the timer dialog, so only one bottom dialog is
            // visible. The returned dialog is stored back in bottomDialog_ds and reused on the
            // next opening.
            R.id.img_ds -> {
                if (null != bottomDialog_More) {
                    bottomDialog_More!!.dismiss()
                }
                bottomDialog_ds = DialogUtils.showSDialog2(
                    this@CollectionListActivity,
                    bottomDialog_ds,
                    player_ds_item
                )


            }
            // Dismisses the comment list, if one is showing, before opening the comment input.
            R.id.rel_pl ->{
                if (null != bottomDialog_Pl) {
                    bottomDialog_Pl!!.dismiss()
                }
                showPopupCommnet()
            }
            R.id.img_plback ->{
                if (null != bottomDialog_Pl) {
                    bottomDialog_Pl!!.dismiss()
                }
            }
            R.id.hj_list ->{
                bottomDialog_Collection = DialogUtils.showSDialog2(
                    this@CollectionListActivity,
                    bottomDialog_Collection,
                    collection_layout
                )
            }
        }
    }

    /**
     * Uses EventBus's default delivery thread, unlike the two handlers below, which ask for the
     * main thread. "aaa" closes the comment input, and "fxchenggong" adds one to the shared item's
     * share_total.
     */
    @Subscribe
    fun onEventMainThread(string: String) {
        if (string == "aaa") {
            if (inputTextDialog != null) {
                inputTextDialog!!.dismiss()
            }
        }else if (string == "fxchenggong") {
            //分享成功，对应条目的分享数+1
            var bean=mAllList?.get(mLikeposition)
            if (bean != null) {
                bean.share_total= bean.share_total?.plus(1)
            }
            collectionListAdapter?.setData2(mLikeposition,bean)
        }
    }
    var recyclerView_Pl: RecyclerView? = null
    var mLikeposition = -1
    var mPosition_pl = -1
    var mIslikealbum = ""

    /**
     * Only events tagged "HEJI" are handled, so playback events for other screens are ignored.
     * Each known type sets MusicUtls.musicStatus and reports it through onMusicStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(messBean: EventBusBean) {
        if (messBean.getShuishuaxin() != "HEJI") {
            return
        }
        // For this type the payload is the TimeBean. It is stored on MusicUtls and passed to the
        // list adapter, and the status becomes 3.
        if (messBean.type == 4097) {
            MusicUtls.isPlaying
            MusicUtls.isPlaying = true
            MusicUtls.timeBean = messBean.getObject() as TimeBean?
            collectionListAdapter!!.updateTime(MusicUtls.timeBean)
            MusicUtls.musicStatus = 3
            MusicUtls.onMusicStatus(MusicUtls.musicStatus)
        } else {
            if (messBean.type == 4098) {
                Log.d("music", "播放失败...")
                MusicUtls.musicStatus = 0
                MusicUtls.onMusicStatus(MusicUtls.musicStatus)
            } else if (messBean.type == 4099) {
                MusicUtls.onLoad(messBean.getObject() as Boolean)
                if (messBean.getObject() as Boolean) {
                    Log.d("music", "加载中...")
                    MusicUtls.musicStatus = 1
                } else {
                    Log.d("music", "加载完成...")
                    MusicUtls.musicStatus = 2
                }
                MusicUtls.onMusicStatus(MusicUtls.musicStatus)
            } else if (messBean.type == 4100) {
                //播放完成
                MusicUtls.isPlaying = false
                Log.d("music", "播放完成...")
                MusicUtls.musicStatus = 6
                MusicUtls.onMusicStatus(MusicUtls.musicStatus)
                if (mCurrentPosition + 1 >= mAllList!!.size) return
                MusicUtls.playNext(nowPlay,
                    mCurrentPosition+1,
                    "HEJI",
                    mAllList?.get(mCurrentPosition+1)!!.opusimg)
                recyViewLayoutManager?.scrollToPosition(mCurrentPosition+1)
                collectionListAdapter!!.notifyDataSetChanged()
                collectionAdapter?.changeState(mCurrentPosition+1)
                // The increment comes before the stat, so the record with recordtype "0" refers to
                // the item that just started, not the one that finished.
                mCurrentPosition++
                var bean= TJCSBean()
                bean.opusid= mAllList?.get(mCurrentPosition)!!.opusid
                bean.recordtype= "0"
                NetWork.addTJ(bean)

            } else if (messBean.type == 4103) { //messBean.getObject()返回为true，则显示暂停；false，则显示播放
                if (messBean.getObject() as Boolean) {
                    Log.d("music", "暂停（pause）...")
                    MusicUtls.musicStatus = 4
                } else {
                    Log.d("music", "播放（resume）...")
                    MusicUtls.musicStatus = 5
                }
                MusicUtls.onMusicStatus(MusicUtls.musicStatus)
            }
        }

    }
    /**
     * Balances the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * List passed to every MusicUtls.playNext call from the pager and from track completion.
     */
    var nowPlay= mutableListOf<String>()
    /**
     * Requests the collection's items, sending the cached user as authorid and id_2 as albumid.
     * The pager's bottom-page check calls it again with the same values.
     */
    fun loadData() {
        var bean= YCHJBean()
        bean.authorid=CacheUtil.getUser()
        bean.albumid= id_2.toString()
        mViewModel.getHJZPList(bean)
    }

    /**
     * Forwards any posted Intent to the share dialog's onActivityResult, always with request code
     * 10103 and RESULT_OK, whatever the real result was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(data: Intent?) {//这里接收了一个Intent类型参数
//        requestCode：请求码
//        resultCode:返回的结果码
//        data：一个Intent类型变量，存储请求返回的数据值
        mShareDialog?.onActivityResult(10103, RESULT_OK, data)
    }
}
