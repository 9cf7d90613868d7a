/*
 * Lets the user rename an album and remove opuses from it. initView reads the album bean from the
 * "data" intent extra and fills the name field. It also wires the list and a bottom sheet, then
 * calls loadData, which asks the view model for the album's opus list. createObserver binds three
 * view model results: loginResult3 fills the adapter or shows the empty page, loginResult
 * (removal) reloads the list and posts "shuaxinheji" on EventBus, and loginResult2 (rename) posts
 * the same event. Clicking a row's more button stores its opus id in mAudioid, which the sheet's
 * rel_sc handler sends with the album id as a removal request.
 */
package com.elbero.hta.ui.player

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean
import com.elbero.hta.bean.fanhuiBean.FhHjZPBean
import com.elbero.hta.bean.tijiaoBean.TJBjHjBean
import com.elbero.hta.bean.tijiaoBean.TJYCZPBean
import com.elbero.hta.bean.tijiaoBean.TJZJZPLBBean
import com.elbero.hta.databinding.ActivityEditCollectionBinding
import com.elbero.hta.ui.adapter.CollectionZuoPinListAdapter
import com.elbero.hta.ui.player.viewmodel.SelectionCollectionViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.ContainsEmojiEditText
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.pull.PullListener
import com.elbero.hta.util.pull.PullRecyclerView
import com.elbero.hta.util.pull.SimpleRefreshHeadView_White
import com.elbero.hta.util.pull.SimpleRefreshMoreView
import java.util.ArrayList
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditCollectionActivity : BaseActivity<SelectionCollectionViewModel, ActivityEditCollectionBinding>(),
    CustomAdapt, PullListener {

    //加载更多下标
    private var lastStartPosition: Int = 0

    //专辑bean
    private var resultarrayBean: FhGrhjListBean.ResultarrayBean? = null
    /**
     * startpos and endpos are recomputed by onRefresh and onLoadMore, but the request built in
     * loadData carries only the album id.
     */
    private var startpos = 0
    private var mAudioid = ""
    /**
     * Records the last pull gesture: 0 after onRefresh, 1 after onLoadMore.
     */
    private var refresh = -1
    private var have_data = true
    private var endpos = 20
    private var bottomDialog_More: Dialog? = null
    private var bottomView_more: RelativeLayout? = null
    private var isLoadResh = true
    internal var collectionAdapter: CollectionZuoPinListAdapter? = null
    /**
     * A read-only List; onLoadMore adds its size to lastStartPosition to get the next start index.
     */
    private val AllBookarray: List<FhGrhjListBean.ResultarrayBean> = ArrayList()

    override fun layoutId(): Int {
        return R.layout.activity_edit_collection
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        findViewById<TextView>(R.id.tv_middle_title).text = "编辑合辑"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        //空页面数据
        val ll_empty = findViewById<LinearLayout>(R.id.ll_empty)
        ll_empty.findViewById<ImageView>(R.id.loading_emptyimg).background =
            resources.getDrawable(R.mipmap.img_zanwu_zuopin)
        ll_empty.findViewById<TextView>(R.id.tv_nodata).text = "暂无作品"
        // If there is no "data" extra the cast gives null, and the later albumid.toString() calls
        // then produce the text "null".
        resultarrayBean =
            this.intent.getSerializableExtra("data") as FhGrhjListBean.ResultarrayBean?
        findViewById<ContainsEmojiEditText>(R.id.inputEdit).setText(resultarrayBean?.albumname)
        collectionAdapter = CollectionZuoPinListAdapter(this)
        val recyclerView: com.elbero.hta.util.pull.PullRecyclerView? = findViewById(R.id.recyclerView)
        // Both pull gestures are switched off here; the list is loaded by loadData(0) below and
        // again after each successful removal.
        recyclerView?.setHeadRefreshView(SimpleRefreshHeadView_White(this))
            ?.setMoreRefreshView(SimpleRefreshMoreView(this))
            ?.setUseLoadMore(false)
            ?.setUseRefresh(false)
            ?.setPullLayoutManager(LinearLayoutManager(this))
            ?.setPullListener(this)
            ?.setPullItemAnimator(null)
            ?.build(collectionAdapter)
        collectionAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // CollectionZuoPinListAdapter hands the row's opus id in place of the position; the
                // removal request sends it as audioid.
                mAudioid = position.toString()
                if (view!!.getId() == R.id.img_more) {
                    // The returned dialog is kept in bottomDialog_More so the sheet's buttons can
                    // dismiss it and the next click can pass it back in.
                    bottomDialog_More = DialogUtils.showSDialog(
                        this@EditCollectionActivity, bottomDialog_More,
                        bottomView_more
                    )
                }
            }
        })
        // Inflated after the click listener is set; that is fine because the listener reads
        // bottomView_more only when a row is clicked, after initView has finished.
        bottomView_more = LayoutInflater.from(this)
            .inflate(R.layout.layout_bianjiheji_more, null) as RelativeLayout
        bottomView_more?.findViewById<RelativeLayout>(R.id.rel_sc)?.setOnClickListener {
            val tJYCZPBean: TJYCZPBean? = TJYCZPBean()
            // Pairs this album's id with the opus id saved by the most recent more-button click.
            tJYCZPBean?.albumid = resultarrayBean?.albumid.toString()
            tJYCZPBean?.audioid = mAudioid.toString()
            mViewModel.getremoveData(tJYCZPBean!!)
            bottomDialog_More?.dismiss()
        }
        bottomView_more?.findViewById<TextView>(R.id.tv_guanbi2)?.setOnClickListener {
            bottomDialog_More?.dismiss()
        }
        loadData(0)

        findViewById<TextView>(R.id.tv_sure1).setOnClickListener {
            // The rename request is sent only when the text differs from the name passed in; the
            // screen closes in either case, right after the request is issued.
            if (findViewById<ContainsEmojiEditText>(R.id.inputEdit).text.toString() != resultarrayBean?.albumname) {
                val bean = TJBjHjBean()
                bean.albumid = resultarrayBean?.albumid.toString()
                bean.albumname = findViewById<ContainsEmojiEditText>(R.id.inputEdit).text.toString()
                mViewModel.getZJKJ(bean)

            }
            finish()
        }
    }

    /**
     * With isBaseOnWidth returning true, AutoSize scales layouts so the screen width spans 1080
     * units.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun createObserver() {
        mViewModel.loginResult3.observe(this, Observer {
            // parseState calls the first lambda with the list on success; failures go to the empty
            // lambda and leave the screen as it was.
            parseState(it, { data: FhHjZPBean ->
                if (data.audioarr != null && data.audioarr!!.size > 0) {
                    collectionAdapter?.setData(data.audioarr)
                    findViewById<LinearLayout>(R.id.ll_empty).visibility =
                        View.GONE
                    findViewById<com.elbero.hta.util.pull.PullRecyclerView>(R.id.recyclerView).visibility =
                        View.VISIBLE
                    findViewById<com.elbero.hta.util.pull.PullRecyclerView>(R.id.recyclerView).onComplete(
                        true
                    )
                } else {
                    findViewById<LinearLayout>(R.id.ll_empty).visibility =
                        View.VISIBLE
                    findViewById<com.elbero.hta.util.pull.PullRecyclerView>(R.id.recyclerView).visibility =
                        View.GONE
                    findViewById<com.elbero.hta.util.pull.PullRecyclerView>(R.id.recyclerView).onComplete(
                        true
                    )
                }
            }, {})
        })
        mViewModel.loginResult2.observe(this, Observer {
            parseState(it, { data ->
                EventBus.getDefault().post("shuaxinheji")
            }, {})
        })
        // Answers a removal: the list is fetched again with no delay, and other screens are told
        // through the "shuaxinheji" event.
        mViewModel.loginResult.observe(this, Observer {
            parseState(it, { data ->
                loadData(0)
                EventBus.getDefault().post("shuaxinheji")
            }, {})
        })
    }


    fun loadData(time: Long) {
        // subscribeOn(io) runs the create block, both the sleep and the view model call, on an io
        // thread, while observeOn moves Subscriber callbacks to the main thread. time is the delay
        // in ms before the request: 0 on first load and after removal, 1000 from pull gestures.
        // The list itself reaches the screen through loginResult3 in createObserver.
        Observable
            .create(Observable.OnSubscribe<Array<String>> { subscriber ->
                SystemClock.sleep(time)
                val tJZJZPLBBean: TJZJZPLBBean? = TJZJZPLBBean()
                tJZJZPLBBean?.albumid = resultarrayBean?.albumid.toString()
                mViewModel.getHJZPList(tJZJZPLBBean!!)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>>() {
                override fun onNext(strs: Array<String>?) {
                    if (strs != null) {
                        findViewById<com.elbero.hta.util.pull.PullRecyclerView>(R.id.recyclerView).onComplete(
                            if (strs.size > 0) true else false
                        )
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun onRefresh() {
        // For example, lastStartPosition 45 moves startpos back by 20 and sets endpos to 20. A
        // value of 15 gives endpos 20-(20-15)=15 and startpos 0, and 0 sets both to 0.
        if (lastStartPosition > 20) {
            startpos -= 20
            endpos = 20
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition)
            startpos = 0
        } else if (lastStartPosition == 0) {
            startpos = 0
            endpos = 0
        }
        refresh = 0
        loadData(1000)
        // Saved after loadData is called; the request runs on another thread and does not read it.
        lastStartPosition = startpos
    }

    override fun onLoadMore() {
        if (isLoadResh) {
            // When have_data is false the indices stay where they are. A reload is still issued
            // after one second, and the list is told the load ended with no new rows.
            if (!have_data) { //没有数据了
                startpos += 0
                endpos += 0
                loadData(1000)
                findViewById<com.elbero.hta.util.pull.PullRecyclerView>(R.id.recyclerView).onComplete(
                    false
                )
            } else {
                // For example, lastStartPosition 20 with an empty AllBookarray gives startpos 20,
                // and endpos resets to 20.
                startpos = lastStartPosition + AllBookarray.size
                endpos = 20
                loadData(1000)
            }
        } else {
            // When isLoadResh is false no request is made, and the list is only told there is no
            // more data.
            findViewById<com.elbero.hta.util.pull.PullRecyclerView>(R.id.recyclerView).onCompleteNodata(
                true
            )
        }
        refresh = 1
    }
}
