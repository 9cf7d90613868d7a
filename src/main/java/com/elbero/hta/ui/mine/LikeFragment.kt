/*
 * Requests a paged list of entries for a user (the "id" argument, or the cached user when that is
 * empty) and shows them in a PullRecyclerView, switching to an empty-state panel when the list
 * holds nothing. loadData builds the request on an io thread and passes it to the view model, and
 * createObserver merges each loginResult reply into AllBookarray. The fields startpos, endpos and
 * refresh are shared state. onRefresh, onLoadMore and the EventBus handler set them first, and the
 * request and the merge read them later. The value in refresh decides whether a reply replaces the
 * list, is put in front of it or is added after it.
 */
package com.elbero.hta.ui.mine

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.bean.fanhuiBean.FhLikeListBean
import com.elbero.hta.bean.tijiaoBean.TjLikeList
import com.elbero.hta.databinding.FragmentLikeBinding
import com.elbero.hta.ui.adapter.LikeAdapter
import com.elbero.hta.ui.mine.viewmodel.Mine_LikeViewModel
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.pull.PullListener
import com.elbero.hta.util.pull.PullRecyclerView
import com.elbero.hta.util.pull.SimpleRefreshHeadView_White
import com.elbero.hta.util.pull.SimpleRefreshMoreView
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LikeFragment : BaseFragment<Mine_LikeViewModel, FragmentLikeBinding>() , CustomAdapt, PullListener {
    /**
     * Start offset of the last onRefresh window. onRefresh steps back from it, and onLoadMore
     * counts forward from it.
     */
    private var lastStartPosition = 0
    var likeAdapter: LikeAdapter? = null
    private var startpos = 0
    /**
     * Merge mode read by the loginResult observer: -1 replaces the list, 0 puts the reply in
     * front, and any other value adds it at the end.
     */
    var refresh = -1
    private var have_data = true

    /**
     * Sent with startpos in each request. onLoadMore and the event handler set it to 20, and
     * onRefresh can lower it to 0.
     */
    private var endpos = 20
    private var isLoadResh = true
    private var authorid= ""

//id 作者id
    fun newInstance(mId: String): LikeFragment {
        val newsFragment = LikeFragment()
        val bundle = Bundle()
        bundle.putString("id", mId)
        newsFragment.arguments = bundle
        return newsFragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val bundle: Bundle? = arguments

        authorid = bundle?.getString("id").toString()



        likeAdapter = LikeAdapter(mActivity as Context,authorid)

        // The fragment itself is the pull listener, so the list's callbacks arrive in onRefresh
        // and onLoadMore.
        requireView().findViewById<PullRecyclerView>(R.id.recyclerView).setHeadRefreshView(SimpleRefreshHeadView_White(
            mActivity as Activity)).setMoreRefreshView(
            SimpleRefreshMoreView(
                mActivity as Context
            )
        ).setUseLoadMore(false).setUseRefresh(false).setPullLayoutManager(LinearLayoutManager(mActivity as Context)).setPullListener(this).setPullItemAnimator(null)
            .build(likeAdapter)



        // The empty panel's image and text are set once here, and the observer only toggles its
        // visibility.
        val imgempty: ImageView = requireView().findViewById<LinearLayout>(R.id.ll_empty).findViewById<ImageView>(R.id.loading_emptyimg)
        imgempty.background = resources.getDrawable(R.mipmap.img_zanwu_zuopin)

        val tvempty: TextView = requireView().findViewById<LinearLayout>(R.id.ll_empty).findViewById<TextView>(R.id.tv_nodata)
        tvempty.text = "暂无作品"




    }



    override fun createObserver() {
        super.createObserver()

        // Every reply, success or error, ends with onComplete(true), so the list is told the load
        // has finished.
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, { data ->

                if (refresh == -1) {
                    // Example with 20 entries held: mode -1 keeps only the reply; mode 0 places a
                    // 15-entry reply at indices 0-14 ahead of the old 20; mode 1 places it after
                    // index 19.
                    AllBookarray.clear()
                    AllBookarray.addAll(0, data.collectsarray)
                } else if (refresh == 0) {
                    AllBookarray.addAll(0, data.collectsarray)
                } else {
                    AllBookarray.addAll(data.collectsarray)
                }
                // When the merged list is empty, setData is skipped and the list is hidden behind
                // the empty panel.
                if (AllBookarray.size > 0) {
                    likeAdapter?.setData(AllBookarray)
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                    requireView().findViewById<PullRecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                    requireView().findViewById<PullRecyclerView>(R.id.recyclerView).visibility = View.GONE
                }
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(true)
            }, {
                ToastUtils.showShort(it.errorMsg)
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(true)


            })
        })
    }





    /**
     * Declared after createObserver, but as a property it is initialized during construction,
     * before any observer callback can run.
     */
    private val AllBookarray = ArrayList<FhLikeListBean.CollectsarrayBean>()
    /*网络请求数据*/
    private fun loadData(sleep: Long) {
        // subscribeOn(Schedulers.io()) runs the sleep and the getData call on an io thread.
        // startpos, endpos and authorid are read after the sleep, so changes made during that wait
        // go into this request.
        rx.Observable.create(rx.Observable.OnSubscribe { subscriber: rx.Subscriber<in Array<String>> ->
            SystemClock.sleep(sleep)
            val tiJiaoBook = TjLikeList()
            if (!StringUtils.isEmpty(authorid)) {
                tiJiaoBook.userid = authorid
            } else {
                tiJiaoBook.userid = CacheUtil.getUser()
            }
            tiJiaoBook.startpos = startpos.toString()
            tiJiaoBook.endpos = endpos.toString()
            mViewModel.getData(tiJiaoBook)
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Subscriber<Array<String>?>() {
            override fun onCompleted() {}
            override fun onError(e: Throwable) {}
            override fun onNext(array: Array<String>?) {
                array?.let { requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(it.isNotEmpty()) }
            }
        })
    }

    override fun onRefresh() {
        // Example: lastStartPosition 40 with startpos 40 gives startpos 20 and endpos 20, and the
        // next refresh starts from 20.
        if (lastStartPosition > 20) {
            startpos = startpos - 20
            endpos = 20
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            endpos = 20 - (20 - lastStartPosition)
            startpos = 0
        } else if (lastStartPosition == 0) {
            startpos = 0
            endpos = 0
        }
        // This is set before the reply can arrive, because loadData waits 1000 ms on another
        // thread, so the observer puts the reply in front.
        refresh = 0
        loadData(1000)
        // Records the new start for the next onRefresh and for the offset in onLoadMore.
        lastStartPosition = startpos
    }

    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos
                endpos = endpos
                loadData(1000)
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(false)
            } else {
                // Example: lastStartPosition 20 with 40 entries held asks for 20 entries from
                // offset 60.
                startpos = lastStartPosition + AllBookarray.size
                endpos = 20
                loadData(1000)
            }
        } else {
            requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onCompleteNodata(true)
        }
        // Marks the reply to be added at the end. It is set after loadData returns, which is still
        // before the delayed request runs.
        refresh = 1
    }



    @Subscribe
    fun onEventMainThread(eventdata: String) {
        // Only the "shuaxinheji" string resets to the first 20 entries in replace mode, with no
        // delay.
        if (eventdata == "shuaxinheji") {
            refresh = -1
            startpos = 0
            endpos = 20
            loadData(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume with the current values and mode. On the first resume refresh is
        // still -1, so the reply replaces the list.
        loadData(0)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * AutoSize scales this screen against a 1080 dp design width, because isBaseOnWidth returns
     * true.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_like
    }

}
