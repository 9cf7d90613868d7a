/*
 * Shows the recommend home tab: a pull-to-refresh list whose adapter receives the whole response,
 * plus a separately inflated header holding a ranking list that is handed to that adapter. A load
 * starts in loadData, which waits on an io thread and then asks the view model for a page built
 * from startpos and endpos. The answer comes back through the view model's LiveData in
 * createObserver. There the refresh field, set by onRefresh and onLoadMore before the answer
 * arrives, decides whether the ranking items in AllBookarray are replaced or appended, and
 * have_data tells the pull view whether more can be loaded. Item taps lead to login, like or
 * unlike requests, a profile page or the player screen.
 */
package com.elbero.hta.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.base.util.OnItemClickListener3
import com.elbero.hta.bean.fanhuiBean.FhRecommendList
import com.elbero.hta.bean.tijiaoBean.TjRecommendListFy
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.databinding.FragmentRecommendBinding
import com.elbero.hta.ui.adapter.RecommendAdapter
import com.elbero.hta.ui.adapter.RecommendBtnAdapter
import com.elbero.hta.ui.home.viewmodel.RecommendViewModel
import com.elbero.hta.ui.login.AccountLoginActivity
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

/**
 * 推荐fragment
 */
class RecommendFragment : BaseFragment<RecommendViewModel, FragmentRecommendBinding>(),
    PullListener, CustomAdapt {

    /**
     * Main list adapter, created in initView and given the full response on every replacing load.
     */
    private var recommendAdapter: RecommendAdapter? = null
    //推荐页面顶部榜单列表
    private var  recommendBtnAdapter:RecommendBtnAdapter?=null

    /**
     * Paging window sent as strings in the request; onRefresh resets it to 0 and 7, and load more
     * moves startpos past the items already held.
     */
    private var startpos = 0
    private var endpos = 7
    var refresh = -1//-1:刷新  0:重新加载  其他:加载更多
    /**
     * When false, onLoadMore sends no request and only shows the no-data footer.
     */
    private var isLoadResh = true //是否加载
    /**
     * Cleared only when an appended page comes back empty and set back to true by onRefresh;
     * passed to onComplete after every response, failures included.
     */
    private var have_data = true //是否还有更多数据

    /**
     * Header view with the ranking list, inflated without a parent and attached through
     * RecommendAdapter.setBtnView after each replacing load.
     */
    var home_btn_layout: LinearLayout? = null
    private var recyclerView_btn: RecyclerView? = null
    private var tv_title_btn: TextView? = null

    /**
     * Ranking items across all loaded pages; the same list instance goes to
     * RecommendBtnAdapter.setData and to the like and unlike calls together with an item position.
     */
    val AllBookarray = mutableListOf<FhRecommendList.AudiolistBean.ItemarrBeanXXX>()
    /**
     * Offset added to the list size when computing the next startpos; it stays 0 here, so the next
     * startpos equals the number of items held.
     */
    private var lastStartPosition: Int = 0


    fun getRecommendAdapter(): RecommendAdapter? {
        return recommendAdapter
    }

    fun setRecommendAdapter(recommendAdapter: RecommendAdapter?) {
        this.recommendAdapter = recommendAdapter
    }

    fun getRecommendBtnAdapter(): RecommendBtnAdapter? {
        return recommendBtnAdapter
    }

    fun setRecommendBtnAdapter(recommendBtnAdapter: RecommendBtnAdapter?) {
        this.recommendBtnAdapter = recommendBtnAdapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        recommendAdapter = RecommendAdapter(mActivity)
        val recyclerView = requireView().findViewById<PullRecyclerView>(R.id.recyclerView)
        // Registers this fragment as the PullListener, so pulling down calls onRefresh and pulling
        // up calls onLoadMore.
        recyclerView?.setHeadRefreshView(SimpleRefreshHeadView_White(mActivity))
            ?.setMoreRefreshView(SimpleRefreshMoreView(mActivity))
            ?.setUseLoadMore(true)
            ?.setUseRefresh(true)
            ?.setPullLayoutManager(LinearLayoutManager(mActivity))
            ?.setPullListener(this)
            ?.setPullItemAnimator(null)
            ?.build(recommendAdapter)

        // The first load has no delay, and because refresh starts at -1 its response replaces the
        // lists.
        loadData(0);
        requireView().findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener {
            var intent = Intent()
            // Opens search with an empty query.
            intent.putExtra("searchContent", "")
            intent.setClass(
                mActivity,
                SearchActivity::class.java
            )
            startActivity(intent)
        }


        /**推荐页面顶部榜单列表**/
        home_btn_layout = mActivity.layoutInflater.inflate(R.layout.home_btm_layout, null) as LinearLayout
        tv_title_btn = home_btn_layout?.findViewById<TextView>(R.id.tv_title_btn)
        recyclerView_btn = home_btn_layout?.findViewById<RecyclerView>(R.id.recyclerView_btn)
        recommendBtnAdapter = RecommendBtnAdapter(mActivity)
        recyclerView_btn?.layoutManager = LinearLayoutManager(mActivity)
        recyclerView_btn?.adapter = recommendBtnAdapter
        recyclerView_btn?.setFocusable(false)
        //点赞，跳转个人中心，跳转页面
        recommendBtnAdapter?.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(
                v: View?,
                position: Int,
                state: String,
                ztd: String,
                ztb2: String
            ) {
                // Dispatches on the tapped view's id; any id not listed opens the player with typq
                // "only" and the item id from ztd.
                when (v?.id) {
                    R.id.dianzan -> {
                        // Liking needs a logged-in user; otherwise the login screen opens and no
                        // request is sent.
                        if (!CacheUtil.isLogin){
                            val intent = Intent(
                                mActivity,
                                AccountLoginActivity::class.java
                            )
                            mActivity.startActivity(intent)
                        }else{
                            //点赞
                            if (state.equals("false")){
                                var addlikeBean = ZuoPinAddlikeBean()
                                addlikeBean!!.userid = CacheUtil.user
                                addlikeBean!!.opusid = ztd
                                addlikeBean!!.type = "0"
                                NetWork.addlikeopus(
                                    position,
                                    addlikeBean,
                                    recommendBtnAdapter!!,
                                    AllBookarray
                                )
                            }else{
                                //取消点赞
                                var addlikeBean = ZuoPinAddlikeBean()
                                addlikeBean!!.userid = CacheUtil.user
                                addlikeBean!!.opusid = ztd
                                addlikeBean!!.type = "0"
                                NetWork.cancelikeopus(
                                    position,
                                    addlikeBean,
                                    recommendBtnAdapter!!,
                                    AllBookarray
                                )
                            }
                        }

                    }
                    R.id.img_head,R.id.head_name -> {
                        val intent=Intent(mActivity, OtherHomePageActivity::class.java)
                        // For avatar and name taps the state argument carries the id, sent as
                        // "albumid".
                        intent.putExtra("albumid",state)
                        mActivity.startActivity(intent)
                    }
                    R.id.pl -> {
                        // Comments also require login; the player then opens with typq "pl".
                        if (!CacheUtil.isLogin){
                            val intent = Intent(
                                mActivity,
                                AccountLoginActivity::class.java
                            )
                            mActivity.startActivity(intent)
                        }else{
                            //跳转评论
                            val intent = Intent(mActivity, PlayerActivity::class.java)
                            intent.putExtra("typq", "pl")
                            intent.putExtra("opusid", ztd)
                            intent.putExtra("userid", CacheUtil.user)
                            mActivity.startActivity(intent)
                        }


                    }
                    else->{
                        //跳转播放页
                        val intent = Intent(mActivity, PlayerActivity::class.java)
                        intent.putExtra("typq", "only")
                        intent.putExtra("opusid", ztd)
                        intent.putExtra("userid", CacheUtil.user)
                        mActivity.startActivity(intent)
                    }
                }
            }
        })
        //分享
        recommendBtnAdapter?.setOnItemClickListener(object : OnItemClickListener3 {
            override fun onItemClick(
                v: View?,
                position: Int,
                classifyListBean: FhRecommendList.AudiolistBean.ItemarrBeanXXX
            ) {

                // This listener receives the whole item rather than id strings, so the share
                // intent can carry its id, picture url and name. It requires login and opens the
                // player with typq "fx".
                if (!CacheUtil.isLogin){
                    val intent = Intent(
                        mActivity,
                        AccountLoginActivity::class.java
                    )
                    mActivity.startActivity(intent)
                }else{
                    //分享
                    val intent = Intent(mActivity, PlayerActivity::class.java)
                    intent.putExtra("typq", "fx")
                    intent.putExtra("opusid", classifyListBean.worksid)
                    intent.putExtra("opuspic", classifyListBean.workspicurl)
                    intent.putExtra("opusname", classifyListBean.worksname)
                    intent.putExtra("userid", CacheUtil.user)
                    mActivity.startActivity(intent)
                }


            }
        })

    }

    /**
     * List responses arrive through this LiveData rather than through loadData's subscriber. On
     * failure the pull state is completed, so the user can pull again to retry.
     */
    override fun createObserver() {
        //播放列表数据
        mViewModel!!.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, { it ->

                if (refresh == -1) {
                    // Full refresh rebuilds the ranking list from this page. A response without
                    // audiolist or itemarr throws at the !! here.
                    AllBookarray.clear()
                    AllBookarray.addAll(0, it.audiolist?.itemarr!!)
                    //榜单数据
                    getRecommendBtnAdapter()?.setData(AllBookarray)
                    //照片数据
                    getRecommendAdapter()?.setData(it)
                    getRecommendAdapter()?.setBtnView(home_btn_layout)
                } else if (refresh == 0) {
                    // Mode 0 does the same as a refresh but first removes all child views of the
                    // pull view.
                    AllBookarray.clear()
                    //榜单数据
                    AllBookarray.addAll(0, it.audiolist?.itemarr!!)
                    //榜单数据
                    getRecommendBtnAdapter()?.setData(AllBookarray)
                    //照片数据
                    requireView().findViewById<PullRecyclerView>(R.id.recyclerView).removeAllViews()
                    getRecommendAdapter()?.setData(it)
                    getRecommendAdapter()?.setBtnView(home_btn_layout)
                } else {
                    //榜单数据
                    AllBookarray.addAll(it.audiolist?.itemarr!!)
                    if (it.audiolist?.itemarr!!.isEmpty()) have_data = false
                    //榜单数据
                    getRecommendBtnAdapter()?.setData(AllBookarray)
                }
                // Runs after all three modes, and signals whether more may be loaded.
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(have_data)
            }, {
                //失败回调
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(have_data)
            })
        })

    }

    /**
     * Resets the window to 0 and 7, the mode to -1 and both flags, then loads after a one-second
     * pause.
     */
    override fun onRefresh() {
        startpos = 0
        endpos = 7
        refresh = -1
        have_data = true
        isLoadResh = true
        loadData(1000)
    }

    override fun onLoadMore() {
        if (isLoadResh) { //加载下一页
            // With no more data, the same window is requested again and the no-data footer is
            // shown at once.
            if (!have_data) {
                startpos = startpos
                endpos = endpos
                loadData(1000)
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onCompleteNodata(true)
            } else {
                // The next window starts after the items held: with 7 items, startpos becomes 0 +
                // 7 = 7 while endpos stays 7.
                startpos = lastStartPosition + AllBookarray.size
                endpos = 7
                loadData(1000)
            }
        } else {
            requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onCompleteNodata(true)
        }
        // refresh is set after loadData is called, yet before the response arrives, because the
        // request is only sent after the one-second sleep on the io thread.
        refresh = 1 //加载更多
    }


    /**
     * subscribeOn runs the sleep and the view model request on an io thread, and observeOn moves
     * the subscriber callbacks to the main thread. startpos and endpos are read only after the
     * sleep, so values assigned just after this call are the ones sent.
     */
    fun loadData(sleep: Long) {
        Observable.create(Observable.OnSubscribe<Array<String>> { subscriber ->
            SystemClock.sleep(sleep)
            val fy = TjRecommendListFy()
            // Spaces are stripped from the cached user id before sending.
            fy.userid = CacheUtil.user.replace(" ", "")
            fy.startpos = startpos.toString()
            fy.endpos = endpos.toString()
            mViewModel.getListData(fy)
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object :
            Subscriber<Array<String>>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: Array<String>?) {
                t?.let { requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(it.size > 0) }

            }
        })
    }

    /**
     * 整页面适配
     */
    override fun getSizeInDp(): Float {
        // Under AutoSize's CustomAdapt with isBaseOnWidth true, the screen width counts as 1080
        // design units, and layout dimensions scale against that width.
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_recommend
    }
}
