/*
 * Shows the current user's "liked me" (type "1") or "commented on me" (type "2") list in a
 * pull-to-refresh list that pages by start position. Refresh and load-more gestures adjust
 * startpos, endpos and refresh and then call loadData. loadData sleeps on an io thread, builds a
 * SystemNotifiBean and calls the view model method picked by type. The result arrives through
 * loginResult, where createObserver merges the page into AllBookarray according to refresh and
 * hands the whole list to the adapter.
 */
package com.elbero.hta.ui.mine

import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.fanhuiBean.XhwdBean
import com.elbero.hta.bean.tijiaoBean.SystemNotifiBean
import com.elbero.hta.databinding.ActivityCommentMineBinding
import com.elbero.hta.ui.adapter.CommentMineAdapter
import com.elbero.hta.ui.mine.viewmodel.CommentMineViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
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

class CommentMineActivity : BaseActivity<CommentMineViewModel, ActivityCommentMineBinding>(),
    PullListener, CustomAdapt {
    var commentMineAdapter: CommentMineAdapter? = null
    // 记录目前加载到第几个位置
    private var lastStartPosition = 0
    // 请求类目数据的位置
    private var startpos = 0
    // 请求类目数据的结束位置
    private var endpos = 20

    // 0 刷新 1 加载更多
    private var refresh = -1
    // 判断数据是否加载完全，完全了就不允许下拉了
    private var isLoadResh = true
    private var type = ""
    private var have_data = true
    /**
     * Every page received so far, in display order; the adapter is always given this whole list.
     */
    private val AllBookarray = ArrayList<XhwdBean.CollectsarrayBean>()

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        // A missing extra becomes the text "null", which picks adapter mode 2 while loadData then
        // requests nothing.
        type = "${intent.getStringExtra("type")}"
        if (type == "1") {
            commentMineAdapter = CommentMineAdapter(
                this,
                1
            )
        } else {
            commentMineAdapter = CommentMineAdapter(
                this,
                2
            )
        }
        // Runs while refresh is still -1, so the first result replaces the list.
        loadData(0)
        findViewById<PullRecyclerView>(R.id.recyclerView)?.setHeadRefreshView(SimpleRefreshHeadView_White(this))?.setMoreRefreshView(
            SimpleRefreshMoreView(this)
        )?.setUseLoadMore(true)?.setUseRefresh(true)?.setPullLayoutManager(
            LinearLayoutManager(this)
        )?.setPullListener(this)?.setPullItemAnimator(null)?.build(
            commentMineAdapter
        )
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer {
            parseState(it, {
                // -1 replaces the list, 0 (refresh) puts the page in front, 1 (load more) after it.
                if (refresh == -1) AllBookarray.clear()
                // Example: with 20 rows shown, a 5-item refresh page lands at indexes 0 to 4,
                // while a load-more page is appended at index 20.
                AllBookarray.addAll(if (refresh == 0) 0 else AllBookarray.size, it.collectsarray)
                // An empty load-more page stops further loading; onLoadMore then only shows the
                // no-data footer.
                if (refresh == 1 && it.collectsarray.isEmpty()) isLoadResh = false
                commentMineAdapter?.setData(AllBookarray)
                findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(true)
            }, {
               AppUtils.Toast("提交失败")
               findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(false)
            })
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_comment_mine
    }


    /**
     * Steps the window back toward the start and records the new start in lastStartPosition.
     */
    override fun onRefresh() {
        // Example: with startpos and lastStartPosition both 40, startpos becomes 20 and
        // lastStartPosition ends at 20.
        if (lastStartPosition > 20) {
            startpos -= 20
            endpos = 20
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            startpos = 0
            // This equals lastStartPosition, so a last start of 15 gives endpos 15.
            endpos = 20 - (20 - lastStartPosition)
        } else if (lastStartPosition == 0) {
            startpos = 0
            endpos = 0
        }

        // 刷新数据
        refresh = 0
        loadData(1000)

        lastStartPosition = startpos

    }

    /**
     * The next start is the last start plus the rows already held: with lastStartPosition 0 and 20
     * rows, the request starts at 20.
     */
    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos += 0
                endpos += 0
                loadData(1000)
                findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(false)
            } else {
                startpos = (lastStartPosition + AllBookarray.size)
                endpos = 20
                loadData(1000)
            }
        } else {
            findViewById<PullRecyclerView>(R.id.recyclerView).onCompleteNodata(true)
        }
        // Set after loadData is called, since loadData only schedules its work on an io thread.
        refresh = 1
    }

    /**
     * sleep delays the request in milliseconds; 0 is used for the first load and 1000 for
     * gestures.
     */
    private fun loadData(sleep: Long) {
        Observable.create(Observable.OnSubscribe<Array<String>> {
            SystemClock.sleep(sleep)
            if (type=="1"){
                // Views may only be touched on the main thread, so the title is set through
                // runOnUiThread from this io thread.
                runOnUiThread { findViewById<TextView>(R.id.tv_middle_title).text="喜欢我的" }
                var noti = SystemNotifiBean()
                noti.userid = CacheUtil.getUser()
                noti.startpos = startpos.toString()
                noti.endpos = endpos.toString()
                // The response comes back through loginResult, not through this Observable.
                mViewModel.getlikemeinfo(noti)
            }else if (type=="2"){
                runOnUiThread { findViewById<TextView>(R.id.tv_middle_title).text="评论我的" }
                var noti = SystemNotifiBean()
                noti.userid = CacheUtil.getUser()
                noti.startpos = startpos.toString()
                noti.endpos = endpos.toString()
                mViewModel.getcriticismeinfo(noti)
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object :
            Subscriber<Array<String>>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }

            override fun onNext(t: Array<String>?) {
                t?.let {
                    findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(it.size > 0)
                }
            }
        })
    }

    /**
     * With isBaseOnWidth true, the layout is scaled so the screen width counts as 1080 dp.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
