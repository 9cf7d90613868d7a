/*
 * Shows an author's albums in a pull-to-refresh list and offers a bottom sheet to change an
 * album's visibility, edit it or remove it. Requests go out through loadData, which builds a
 * GrhjListBean from startpos and endpos and calls mViewModel.getData on an io thread. The list
 * reply comes back through the loginResult observer, which merges it into AllBookarray according
 * to refresh. A success on loginResult2 or the "shuaxinheji" EventBus string resets paging and
 * reloads from the start. The EventBus registration made in initView is released in onDestroy.
 */
package com.elbero.hta.ui.mine

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.base.util.OnItemClickListener2
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean.ResultarrayBean
import com.elbero.hta.bean.fanhuiBean.SelectDsBean
import com.elbero.hta.bean.tijiaoBean.GrhjListBean
import com.elbero.hta.bean.tijiaoBean.TJBjHjBean
import com.elbero.hta.bean.tijiaoBean.YCHJBean
import com.elbero.hta.databinding.FragmentListenBooksBinding
import com.elbero.hta.ui.adapter.CollectionAdapter
import com.elbero.hta.ui.adapter.ZuopinMoreAdapter
import com.elbero.hta.ui.home.CollectionListActivity
import com.elbero.hta.ui.mine.viewmodel.Mine_CollectionViewModel
import com.elbero.hta.ui.player.EditCollectionActivity
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.pull.AbRefreshHeadView
import com.elbero.hta.util.pull.AbRefreshMoreView
import com.elbero.hta.util.pull.PullListener
import com.elbero.hta.util.pull.PullRecyclerView
import com.elbero.hta.util.pull.SimpleRefreshHeadView_White
import com.elbero.hta.util.pull.SimpleRefreshMoreView
import kotlinx.android.synthetic.main.fragment_listen_books.*
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.Serializable

class CollectionFragment : BaseFragment<Mine_CollectionViewModel, FragmentListenBooksBinding>(),
    CustomAdapt, View.OnClickListener,
    PullListener {

    /**
     * Last album tapped in the list; the edit action sends it to EditCollectionActivity.
     */
    private var mResultarrayBean: ResultarrayBean? = null
    lateinit var collectionAdapter: CollectionAdapter
    /**
     * startpos and endpos are sent as strings in every list request; the paging methods below
     * rewrite them before each loadData call.
     */
    var startpos:Int=0
    var endpos:Int=20
    /**
     * Filled in initView with one entry per label in time, so a row's position is the permission
     * code sent for it.
     */
    private val list_ji: MutableList<SelectDsBean> = java.util.ArrayList()
    private val time = arrayOf(
        "公开·所有人可见",
        "朋友·互相关注朋友可见",
        "私密·仅自己可见"
    )
    private var have_data = true
    private var isLoadResh = true
    private lateinit var bottomView_more:RelativeLayout
    private var bottomDialog_More: Dialog? = null
    /**
     * Chooses how the next list reply is merged: -1 replaces AllBookarray, 0 puts the reply in
     * front, any other value appends it.
     */
    var refresh = -1
    /**
     * Every album loaded so far, in display order; the adapter is always given this whole list.
     */
    val AllBookarray: MutableList<ResultarrayBean> = mutableListOf()
    /**
     * mDianJiId and mZt are set when an item is tapped and read later by the bottom sheet actions.
     */
    private var mDianJiId =""
    private var mZt =""
    /**
     * Start offset of the earliest loaded window; onRefresh steps back from it and onLoadMore
     * counts forward from it.
     */
    private var lastStartPosition: Int = 0
    private var authorid:String =""

    /**
     * This is an instance method, so a fragment is needed to call it; it stores the id under "id",
     * which initView reads.
     */
    fun newInstance(mId:String): CollectionFragment {
        val f = CollectionFragment()
        val b = Bundle()
        b.putString("id",mId)
        f.setArguments(b)
        return f
    }

    override fun layoutId()= R.layout.fragment_listen_books


    override fun initView(savedInstanceState: Bundle?) {

        // Must stay paired with the unregister call in onDestroy, or the bus keeps a reference to
        // this destroyed fragment.
        EventBus.getDefault().register(this)

        // When there is no "id" argument, toString turns the null into the text "null", not an
        // empty string.
        authorid=arguments?.getString("id").toString()

        // Mode 1 is used when the id matches the logged-in user, and mode 0 for anyone else's
        // albums.
        collectionAdapter = if (authorid==CacheUtil.getUser()){
            CollectionAdapter(mActivity,1)
        }else{
            CollectionAdapter(mActivity,0)
        }

        // Both pull refresh and load more are switched off here, and the same adapter instance is
        // built into the list.
        recyclerView?.setHeadRefreshView(SimpleRefreshHeadView_White(mActivity) as AbRefreshHeadView)
            ?.setMoreRefreshView(SimpleRefreshMoreView(mActivity) as AbRefreshMoreView)
            ?.setUseLoadMore(false)
            ?.setUseRefresh(false)
            ?.setPullLayoutManager(LinearLayoutManager(mActivity))
            ?.setPullListener(this)
            ?.setPullItemAnimator(null)
            ?.build(collectionAdapter)

        // The sheet view is inflated once and reused each time showSDialog is called.
        bottomView_more = LayoutInflater.from(mActivity).inflate(R.layout.layout_zuopin_more, null) as RelativeLayout
        bottomView_more.findViewById<TextView>(R.id.tv_guanbi2).setOnClickListener(this)
        bottomView_more.findViewById<RelativeLayout>(R.id.xuanzehj).setOnClickListener(this)
        bottomView_more.findViewById<RelativeLayout>(R.id.rel_sc).setOnClickListener(this)


        val gridView=bottomView_more.findViewById<RecyclerView>(R.id.gridView_ji)
        val xzhj=bottomView_more.findViewById<TextView>(R.id.xzhj)
        val xzsc=bottomView_more.findViewById<TextView>(R.id.tv_name)
        xzhj.text="编辑合辑"
        xzsc.text="移除合辑"
        gridView.layoutManager = LinearLayoutManager(mActivity)
        val zuopinMoreAdapter = ZuopinMoreAdapter(mActivity)
        gridView.adapter = zuopinMoreAdapter
        // The row order must match the permission codes 0, 1 and 2 that the click handler sends.
        for (i in time.indices) {
            val selectDsBean = SelectDsBean()
            selectDsBean.name = time[i]
            list_ji.add(selectDsBean)
        }
        zuopinMoreAdapter.setPages(list_ji)
        // The tapped album is stored before the branch, so the sheet actions work on the album
        // whose menu was opened.
        collectionAdapter?.setOnItemClickListener(object : OnItemClickListener2<ResultarrayBean>{
            override fun onItemClick(view: View?, position: Int, data: ResultarrayBean) {
                mDianJiId = data.albumid
                mZt = data.permission
                mResultarrayBean = data
                when (view!!.id) {
                    R.id.itemView -> {
                        val intent = Intent(mActivity, CollectionListActivity::class.java)
                        intent.putExtra("id",mDianJiId)
                        intent.putExtra("name",data.albumname)
                        startActivity(intent)
                    }
                    R.id.img_more -> {
                        // mZt must hold an integer string, or toInt throws; its value selects the
                        // highlighted visibility row.
                        zuopinMoreAdapter.changeState(mZt.toInt())
                        // The previous dialog is passed in and the returned one is kept, so later
                        // dismiss calls reach the dialog that is shown.
                        bottomDialog_More = DialogUtils.showSDialog(mActivity, bottomDialog_More, bottomView_more)
                    }
                }

            }

        })

        zuopinMoreAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Position 0 sends "0", position 1 sends "1", and any other position sends "2".
                if (position == 0) {
                    val bean = TJBjHjBean()
                    bean.albumid = mDianJiId
                    bean.permission = "0"
                    mViewModel.getZJKJ(bean)
                } else if (position == 1) {
                    val bean = TJBjHjBean()
                    bean.albumid = mDianJiId
                    bean.permission = "1"
                    mViewModel.getZJKJ(bean)
                } else {
                    val bean = TJBjHjBean()
                    bean.albumid = mDianJiId
                    bean.permission = "2"
                    mViewModel.getZJKJ(bean)
                }
                // 改变adapter状态
                zuopinMoreAdapter.changeState(position)
                // The row highlight and the dismissal happen right away, without waiting for the
                // getZJKJ result.
                bottomDialog_More?.dismiss()
            }
        })

        // Sets the image and text of the placeholder that the list observer shows when
        // AllBookarray is empty.
        val img_tu= ll_empty.findViewById<ImageView>(R.id.loading_emptyimg)
        img_tu.background = resources.getDrawable(R.mipmap.img_zanwu_zuopin)
        val tv_msg = ll_empty.findViewById<TextView>(R.id.tv_nodata)
        tv_msg.text = "暂无作品"
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Removal always sends the logged-in user as author, even when authorid is someone
            // else.
            R.id.rel_sc -> {
                bottomDialog_More?.dismiss()
                val ychjBean = YCHJBean()
                ychjBean.authorid= CacheUtil.getUser()
                ychjBean.albumid=mDianJiId
                mViewModel.delalbumfromid(ychjBean)

            }
            R.id.xuanzehj -> {
                bottomDialog_More?.dismiss()
                val intent = Intent(mActivity, EditCollectionActivity::class.java)
                // The album is put in the intent as a Serializable extra, so ResultarrayBean has
                // to be serializable.
                intent.putExtra("data",mResultarrayBean as Serializable?)
                startActivity(intent)
            }
            R.id.tv_guanbi2 -> bottomDialog_More?.dismiss()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The error lambda is empty, so a failed request leaves the list and the empty view as
        // they were.
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                { it ->
                    if (refresh==-1){
                        AllBookarray.clear()
                        AllBookarray.addAll(0, it.resultarray)
                    }else if (refresh==0){
                        AllBookarray.addAll(0, it.resultarray)
                    }else{
                        AllBookarray.addAll( it.resultarray)
                    }

                    // The adapter gets the list only when it is non-empty; otherwise the
                    // placeholder takes the place of the list.
                    if (AllBookarray.size>0){
                        collectionAdapter?.setData(AllBookarray)
                        ll_empty.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                    }else{
                        ll_empty.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                    }

                    recyclerView.onComplete(true)

                },{
                })
        })

        // A success here resets paging to the first window and mode -1, so the fresh reply
        // replaces the whole list.
        mViewModel.loginResult2.observe(this, Observer { resultState ->
            parseState(
                resultState,
                { it ->
                    refresh=-1
                    startpos=0
                    endpos=20
                    loadData(0)
                },{
                })
        })
    }

    /**
     * subscribeOn(io) runs the sleep and the request off the main thread, and the list reply
     * arrives through loginResult.
     */
    fun loadData(delay:Long){
        Observable.create(Observable.OnSubscribe<Array<String?>> { subscriber: Subscriber<in Array<String?>?> ->
            SystemClock.sleep(delay)
            val bean = GrhjListBean()
            // The logged-in user is used only when authorid is empty.
            if (!StringUtils.isEmpty(authorid)){
                bean.authorid=authorid
            }else{
                bean.authorid=CacheUtil.getUser()
            }
            bean.startpos=startpos.toString()
            bean.endpos=endpos.toString()
            mViewModel.getData(bean)
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String?>?>(){
                override fun onCompleted() {
                }
                override fun onError(e: Throwable) {
                }
                override fun onNext(strings: Array<String?>?) {
                    strings?.let { recyclerView.onComplete(strings.size>0) }
                }
            })
    }

    /**
     * Example: lastStartPosition 45 gives startpos 25 with endpos 20, 15 gives startpos 0 with
     * endpos 15, and 0 gives 0 and 0.
     */
    override fun onRefresh() {
        if (lastStartPosition>20){
            startpos-=20
            endpos=20
        }else  if (lastStartPosition<=20&&lastStartPosition>0){
            startpos= 0
            endpos= (20-(20-lastStartPosition))
        }else  if (lastStartPosition==0){
            startpos=0
            endpos=0
        }

        // Mode 0 makes the reply go in front of the rows already loaded, and lastStartPosition
        // then records the new earliest offset.
        refresh=0
        loadData(1000)
        lastStartPosition=startpos
    }

    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                loadData(1000)
                recyclerView.onComplete(false)
            } else {
                // The next window starts after everything loaded so far; for example, offset 0
                // with 20 rows gives startpos 20.
                startpos=lastStartPosition+AllBookarray.size
                endpos=20
                loadData(1000)
            }
        }else{
            recyclerView.onCompleteNodata(true)
        }
        // This is set after loadData is called, but the reply only comes after the 1000 ms sleep,
        // so it is in place in time to make the reply append.
        refresh=1
    }

    @Subscribe
    fun onEventMainThread(zf: String) {
        when(zf){
            "shuaxinheji"->{
                // Same reset as the loginResult2 success: replace mode, first window, no delay.
                refresh = -1
                startpos = 0
                endpos = 20
                loadData(0)
            }
        }
    }

    /**
     * Screen scaling follows the width, with 1080 dp as the design width.
     */
    override fun isBaseOnWidth() = true
    override fun getSizeInDp()=1080f

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads with whatever startpos, endpos and refresh mode are current, so the merge
        // follows the last paging action.
        loadData(0)
    }
}
