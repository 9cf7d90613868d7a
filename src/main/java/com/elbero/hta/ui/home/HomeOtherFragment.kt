/*
 * Shows a pull-to-refresh, load-more list of works for one classify id, which it takes from the
 * "id" argument. initView reads that id, starts the first request and builds the PullRecyclerView
 * around RecommendBtnAdapter2, whose row clicks either like or unlike a work through NetWork or
 * open PlayerActivity or OtherHomePageActivity. onRefresh and onLoadMore set the paging fields
 * startpos, endpos and refresh, then call loadData, which sends them through the view model on an
 * IO thread. createObserver receives the result, merges it into AllBookarray according to refresh,
 * hands the whole list to the adapter and ends the pull state.
 */
package com.elbero.hta.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean
import com.elbero.hta.bean.tijiaoBean.TjFxOtherListBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.databinding.FragmentHomeOtherBinding
import com.elbero.hta.ui.adapter.RecommendBtnAdapter2
import com.elbero.hta.ui.home.viewmodel.HomeOtherViewModel
import com.elbero.hta.ui.mine.OtherHomePageActivity
import com.elbero.hta.ui.player.PlayerActivity
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.pull.PullListener
import com.elbero.hta.util.pull.PullRecyclerView
import com.elbero.hta.util.pull.SimpleRefreshHeadView_White
import com.elbero.hta.util.pull.SimpleRefreshMoreView
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeOtherFragment : BaseFragment<HomeOtherViewModel, FragmentHomeOtherBinding>(), CustomAdapt,
    PullListener {


    override fun layoutId() = R.layout.fragment_home_other
    /**
     * Start position of the last refresh; onRefresh steps back from it and onLoadMore adds the
     * list size to it.
     */
    private var lastStartPosition = 0
    var recommendAdapter: RecommendBtnAdapter2? = null
    override fun isBaseOnWidth() = true



    var bookclassifyid: String=""//书架id

    private var startpos = 0

    override fun getSizeInDp() = 1080f

    private var endpos = 7

    /**
     * Tells createObserver how to merge the next result: -1 replaces the list (first load), 0 puts
     * the page in front (refresh), 1 appends it (load more).
     */
    var refresh=-1
    private var isLoadResh = true//是否加载完了

    private var have_data = true//是否有数据
    /**
     * The one list given to the adapter; click handlers index it by row position, so it must stay
     * in step with the adapter rows.
     */
    val AllBookarray = ArrayList<FhFxOtherListBean.AudiolistBean.ItemarrBeanX>()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before loadData(0), because the request reads bookclassifyid.
        bookclassifyid=arguments?.getString("id").toString()
        loadData(0)
        recommendAdapter = RecommendBtnAdapter2(mActivity)
        requireView().findViewById<PullRecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(mActivity)
            recommendAdapter?.setHasStableIds(true)
            it.layoutManager?.isAutoMeasureEnabled = false
        }.setHeadRefreshView(SimpleRefreshHeadView_White(mActivity as Activity?))
            ?.setMoreRefreshView(SimpleRefreshMoreView(mActivity))
            ?.setUseLoadMore(true)
            ?.setUseRefresh(true)
            ?.setPullLayoutManager(LinearLayoutManager(mActivity))
            ?.setPullListener(this)
            ?.setPullItemAnimator(null)
            ?.build(recommendAdapter)
        // For the like button, state holds the like flag ("false" means not yet liked); for head
        // clicks it is passed on as the album id; ztd is the work id.
        recommendAdapter!!.setOnItemClickListener { view: View, position: Int,state:String,ztd:String,ztd2:String ->
            //这里要判断是那个控件被点击了，在adapter里面写监听
            when (view.id) {
                R.id.dianzan -> {//点赞
                    if(state=="false"){//没点赞
                        // NetWork gets the adapter and AllBookarray as well, so it can update the
                        // row at this position after the call.
                        NetWork.addlikeopus2(position,ZuoPinAddlikeBean().also{
                            it.userid=CacheUtil.getUser()
                            it.opusid=ztd
                            it.type="0"
                        },recommendAdapter!!, AllBookarray)
                    }else{
                        NetWork.cancelikeopus2(position, ZuoPinAddlikeBean().also{
                            it.userid=CacheUtil.getUser()
                            it.opusid=ztd
                            it.type="0"
                        }, recommendAdapter!!, AllBookarray)
                }
                }

                R.id.head_name, R.id.img_head -> {
                    //个人详情页面
                    startActivity(Intent(mActivity, OtherHomePageActivity::class.java).also {
                        it.putExtra("albumid", state)//专辑id
                    })
                }
                R.id.pl->{//评论
                    startActivity(Intent(mActivity,PlayerActivity::class.java).also {
                        it.putExtra("typq", "pl")
                        it.putExtra("userid", CacheUtil.getUser())
                        it.putExtra("opusid", ztd)
                    })

                }
                R.id.fx->{//分享
                    startActivity(Intent(mActivity, PlayerActivity::class.java).also {
                        it.putExtra("typq", "fx")
                        it.putExtra("opusid", ztd)
                        it.putExtra("opuspic", AllBookarray[position].workspicurl)
                        it.putExtra("opusname", AllBookarray[position].worksname)
                        it.putExtra("userid", CacheUtil.getUser())
                    })
                }
                else -> {//播放
                    //播放页面
                    startActivity(Intent(mActivity, PlayerActivity::class.java).also {
                        it.putExtra("typq", "only")
                        it.putExtra("opusid", ztd)
                        it.putExtra("userid", CacheUtil.getUser())
                    })
                }
            }
        }
    }

    override fun createObserver() {
        //主页信息
        mViewModel.loginResult.observe(this, Observer { resultBean ->
            parseState(resultBean, {
                // Becomes false only when a load-more result has an empty itemarr; first loads and
                // refreshes always count as having data.
                have_data = refresh != 1 || it.audiolist?.itemarr!!.isNotEmpty()
                if (refresh== -1) {
                    AllBookarray.clear()
                        AllBookarray.addAll(0, it.audiolist?.itemarr!!)//追加数据
                }else if (refresh== 0) {//刷新
                        // Index 0 places the refreshed page above the rows already shown.
                        AllBookarray.addAll(0, it.audiolist?.itemarr!!)//追加数据

                } else {//加载
                        AllBookarray.addAll(it.audiolist?.itemarr!!)//追加数据

                }
                recommendAdapter?.setData(AllBookarray)

                // Ends the pull animation; have_data tells the view whether more pages exist.
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(have_data)
            }, {
                // On failure it asks again at once with the same paging fields.
                loadData(0)
            })
        })
    }
    /**
     * Stores the id under "id", the key initView reads it back from.
     */
    fun newInstance(mId:String): HomeOtherFragment {
        val args = Bundle()
        args.putString("id", mId)
        val fragment = HomeOtherFragment()
        fragment.arguments = args
        return fragment
    }
    //加载数据
    fun loadData(sleep: Long) {
        // subscribeOn(io) runs this block off the main thread, so the sleep delays only the
        // request; results are handled on the main thread.
        Observable.create<Array<String>> {
            SystemClock.sleep(sleep)
            mViewModel.getListData(TjFxOtherListBean().also {
                // Spaces are stripped from the cached user id before it is sent.
                it.userid = CacheUtil.getUser().replace(" ", "")
                it.classifyid= bookclassifyid.toString()
                it.startpos = startpos.toString()
                it.endpos = endpos.toString()
            })
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>>() {
                override fun onNext(t: Array<String>?) {
                    t?.let {
                        requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(it.size > 0)//存在数据吗
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }
            })
    }

    override fun onRefresh() {
        // Example: lastStartPosition 14 and startpos 14 give startpos 7; any value from 1 to 7
        // gives 0; a negative value keeps startpos as it is.
        startpos = if (lastStartPosition > 7) {
            startpos - 7
        } else if (lastStartPosition <= 7 && lastStartPosition > 0) {
            0
        } else if (lastStartPosition == 0) {
            0
        } else {
            startpos
        }

        // Example: lastStartPosition 14 gives endpos 7, 5 gives 7 - (7 - 5) = 5, and 0 gives 0.
        endpos = if (lastStartPosition > 7) {
            7
        } else if (lastStartPosition <= 7 && lastStartPosition > 0) {
            7 - (7 - lastStartPosition)
        } else if (lastStartPosition == 0) {
            0
        } else {
            endpos
        }
        refresh=0
        // The one-second delay lets the refresh header show before the request runs.
        loadData(1000)
        // Saved so the next refresh steps back from here and the next load-more counts from here.
        lastStartPosition=startpos
    }

    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {//没有更多数据
                startpos = startpos
                endpos = endpos
                loadData(1000)
                // Tells the view that no more pages remain, right after the request is queued.
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onCompleteNodata(true)
            } else {//有更多数据
                // Example: lastStartPosition 0 with 7 rows loaded asks from position 7, with
                // endpos fixed at 7.
                startpos = lastStartPosition+ AllBookarray.size

                endpos = 7
                loadData(1000)
            }
        } else {
            requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onCompleteNodata(true)
        }
        // Set to 1 so the result of this load, which arrives after the one-second sleep, is
        // appended.
        refresh = 1
    }


}
