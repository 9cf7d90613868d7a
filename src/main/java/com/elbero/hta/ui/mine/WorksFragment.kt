/*
 * Shows one author's works in a list and lets the viewer open a work in the player. From a bottom
 * sheet the viewer can also change a work's visibility, move it into a collection or delete it.
 * The author id comes from the "id" argument, and matching the signed-in user picks the own-works
 * adapter mode. loadData builds a paging request from startpos and endpos and sends it through the
 * view model after an optional delay on an IO thread; the loginResult observer merges the returned
 * page into AllBookarray according to refresh, so refresh must be set before the response arrives.
 * mDianJiId and mZt hold the work last tapped in the list and are read by the sheet's actions, and
 * a success on loginResult2 resets paging and reloads from the start.
 */
package com.elbero.hta.ui.mine

import android.app.Dialog
import android.content.Intent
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
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.bean.fanhuiBean.FHZPLBBean
import com.elbero.hta.bean.fanhuiBean.SelectDsBean
import com.elbero.hta.bean.tijiaoBean.ScZUOPINBean
import com.elbero.hta.bean.tijiaoBean.TJXIIUGAIBean
import com.elbero.hta.bean.tijiaoBean.TJZPLBBean
import com.elbero.hta.databinding.FragmentWorksBinding
import com.elbero.hta.ui.adapter.FunnyListAdapter
import com.elbero.hta.ui.adapter.ZuopinMoreAdapter
import com.elbero.hta.ui.mine.viewmodel.Mine_WorksViewModel
import com.elbero.hta.ui.player.PlayerActivity
import com.elbero.hta.ui.player.SelectionCollectionActivity
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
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

class WorksFragment : BaseFragment<Mine_WorksViewModel, FragmentWorksBinding>(),CustomAdapt, View.OnClickListener,
    PullListener {

    var funnyListAdapter: FunnyListAdapter? = null

    private var bottomDialog_More: Dialog? = null
    private var bottomView_more: RelativeLayout? = null

    private var startpos = 0
    private var lastStartPosition = 0

    /**
     * Builds a fresh fragment rather than configuring this one; the id stored under "id" is read
     * back in initView, where a missing value becomes an empty author id.
     */
    fun newInstance( mId: String?): WorksFragment {
        val fragment = WorksFragment()
        val bundle = Bundle()
        bundle.putString("id", mId)
        fragment.setArguments(bundle)
        return fragment
    }

    override fun layoutId(): Int = R.layout.fragment_works

    override fun initView(savedInstanceState: Bundle?) {

        authorid= arguments?.getString("id") ?: ""
        // The signed-in user's own id selects adapter mode 1 (own works); any other value selects
        // mode 0.
        if (authorid == CacheUtil.getUser()) {
            //1代表自己作品
            funnyListAdapter=FunnyListAdapter(mActivity,1)
        } else {
            //0代表其他人作品
            funnyListAdapter=FunnyListAdapter(mActivity,0)
        }

        // Both pull gestures are switched off here, and the item animator is removed so data swaps
        // are not animated.
        requireView().findViewById<PullRecyclerView>(R.id.recyclerView)
            ?.setHeadRefreshView(SimpleRefreshHeadView_White(mActivity))
            ?.setMoreRefreshView(SimpleRefreshMoreView(mActivity))
            ?.setUseLoadMore(false)
            ?.setUseRefresh(false)
            ?.setPullLayoutManager(LinearLayoutManager(mActivity))
            ?.setPullListener(this)
            ?.setPullItemAnimator(null)
            ?.build(funnyListAdapter)

        //---------------更多底部dialog  start---------------
        bottomView_more = LayoutInflater.from(mActivity).inflate(R.layout.layout_zuopin_more, null) as RelativeLayout
        // The close button, collection row and delete row all route to this fragment's onClick,
        // which tells them apart by view id.
        bottomView_more!!.findViewById<TextView>(R.id.tv_guanbi2).setOnClickListener(this)
        bottomView_more!!.findViewById<RelativeLayout>(R.id.xuanzehj).setOnClickListener(this)
        bottomView_more!!.findViewById<RelativeLayout>(R.id.rel_sc)
            .setOnClickListener(this)

        val  gridView_ji: RecyclerView = bottomView_more!!.findViewById(R.id.gridView_ji)
        gridView_ji.setLayoutManager(LinearLayoutManager(mActivity))

        val zuopinMoreAdapter = ZuopinMoreAdapter(mActivity)
        gridView_ji.setAdapter(zuopinMoreAdapter)

        // One selectable row per visibility label, in array order; the row index is what the click
        // handler below maps to secretype.
        val length = time.size
        for (i in 0 until length) {
            val selectDsBean = SelectDsBean()
            selectDsBean.name = time[i]
            list_ji.add(selectDsBean)
        }
        zuopinMoreAdapter.setPages(list_ji)
        zuopinMoreAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Row index maps straight to secretype: row 0 sends "0", row 1 sends "1", any
                // other row sends "2". The request targets mDianJiId, the work whose more button
                // opened the sheet.
                if (position == 0) {
                    val tjxIIUGAIBean= TJXIIUGAIBean()
                    tjxIIUGAIBean.opusid=mDianJiId
                    tjxIIUGAIBean.secretype="0"
                    mViewModel.getSFKJ(tjxIIUGAIBean)

                } else if (position == 1) {
                    val tjxIIUGAIBean=TJXIIUGAIBean()
                    tjxIIUGAIBean.opusid=mDianJiId
                    tjxIIUGAIBean.secretype="1"
                    mViewModel.getSFKJ(tjxIIUGAIBean)

                } else {
                    val tjxIIUGAIBean=TJXIIUGAIBean()
                    tjxIIUGAIBean.opusid=mDianJiId
                    tjxIIUGAIBean.secretype="2"
                    mViewModel.getSFKJ(tjxIIUGAIBean)

                }
                // Marks the picked row as selected without waiting for the result, then closes the
                // sheet.
                zuopinMoreAdapter.changeState(position)
                if (bottomDialog_More != null) bottomDialog_More!!.dismiss()
            }
        })

        //---------------更多底部dialog  end---------------

        funnyListAdapter?.setOnItemClickListener(object : OnItemClickListener1 {
            override fun onItemClick(view: View?, position: Int, dianjiId: String, zt: String, zt2: String) {
                mDianJiId = dianjiId
                mZt = zt
                // mZt preselects the current visibility row, so it must be a numeric string, e.g.
                // "1" selects the second row; toInt throws NumberFormatException otherwise.
                if (view!!.id == R.id.img_more) {
                    zuopinMoreAdapter.changeState(mZt.toInt())
                    bottomDialog_More = DialogUtils.showSDialog(mActivity, bottomDialog_More, bottomView_more)
                } else {
                    // Any other tap on an item opens the player at that list position for this
                    // author's works.
                    val intent = Intent(mActivity, PlayerActivity::class.java)
                    intent.putExtra("typq", "zuopin")
                    intent.putExtra("userid", authorid)
                    intent.putExtra("position", position)
                    mActivity.startActivity(intent)
                }
            }
        })

        //自定义暂无数据
        var img_empty: ImageView = requireView().findViewById<LinearLayout>(R.id.ll_empty)
            .findViewById(R.id.loading_emptyimg)
        // Customizes the shared empty-state layout with the works image and message.
        img_empty.setBackground(this.resources.getDrawable(R.mipmap.img_zanwu_zuopin))
        var tv_empty: TextView = requireView().findViewById<LinearLayout>(R.id.ll_empty)
            .findViewById(R.id.tv_nodata)
        tv_empty.setText("暂无作品")

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.xuanzehj                   //选择到合集
            -> {
                bottomDialog_More?.dismiss()
                var intent = Intent(mActivity, SelectionCollectionActivity::class.java)
                intent.putExtra("bookid", mDianJiId)
                intent.putExtra("id", authorid)
                startActivity(intent)
            }
            R.id.rel_sc                   //删除作品
            -> {
                bottomDialog_More?.dismiss()
                //提交参数模型
                var scZUOPINBean= ScZUOPINBean()
                // Deletion names the signed-in user as author, not authorid, and targets the work
                // last tapped.
                scZUOPINBean?.authorid = CacheUtil.getUser()
                scZUOPINBean?.opusid = mDianJiId
                mViewModel.deleteopus(scZUOPINBean)
            }
            R.id.tv_guanbi2 -> bottomDialog_More?.dismiss()
        }
    }

    private var authorid: String = ""
    //三点标记id
    private var mDianJiId: String = ""
    private var mZt: String = ""
    private val time = arrayOf("公开·所有人可见", "朋友·互相关注朋友可见", "私密·仅自己可见")
    /**
     * Created in the init block below, which runs at construction, so the list exists before
     * initView fills it.
     */
    private val list_ji: MutableList<SelectDsBean>

    init {
        list_ji = ArrayList()
    }

    override fun createObserver() {
        super.createObserver()
        // Merges a page of works into AllBookarray and switches between the list and the empty
        // view.
        mViewModel.loginResult.observe(this, Observer {  resultState->
            parseState(resultState,  { it->
                val collectsarray = it!!.collectsarray
                //-1 重新加载，0 下拉刷新插入到头部，其余追加到末尾
                if (refresh == -1) {
                    AllBookarray.clear()
                    AllBookarray.addAll(0, collectsarray!!)
                } else if (refresh == 0) {
                    AllBookarray.addAll(0, collectsarray!!)
                } else {
                    AllBookarray.addAll(collectsarray!!)
                }
                // If nothing is held after merging, e.g. a reload returning zero items, the empty
                // view shows and setData is skipped, so the adapter keeps whatever it had.
                if (AllBookarray.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                    requireView().findViewById<PullRecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    funnyListAdapter?.setData(AllBookarray)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                    requireView().findViewById<PullRecyclerView>(R.id.recyclerView).visibility = View.GONE
                }
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(true)
            },{
                // On failure the empty view appears only when nothing was loaded before, so an
                // already filled list stays on screen.
                if (AllBookarray.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                    requireView().findViewById<PullRecyclerView>(R.id.recyclerView).visibility = View.GONE
                }
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(true)
            })
        }
        )

        mViewModel.loginResult2.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Resets to a full reload of the first 20 items; refresh -1 makes the loginResult
                // observer clear AllBookarray before adding the page.
                refresh = -1
                startpos = 0
                endpos = 20
                loadData(0)
            },  { })
        }
        )

    }

    fun loadData(sleep:Long) {
        Observable.create(object : Observable.OnSubscribe<Array<String>> {
            override fun call(subscriber: Subscriber<in Array<String>>) {
                // Runs on an IO thread because of subscribeOn, so the sleep delays the request
                // without blocking the UI; onRefresh and onLoadMore pass 1000 ms.
                SystemClock.sleep(sleep)
                var zpbean= TJZPLBBean()
                zpbean.userid=CacheUtil.getUser()
                // authorid 不为空时用传入的作者id，否则用当前用户id
                if (!StringUtils.isEmpty(authorid)) {
                    zpbean.authorid = authorid
                } else {
                    zpbean.authorid = CacheUtil.getUser()
                }
                // onLoadMore and the reset paths move startpos while setting endpos to 20, e.g.
                // startpos 20 with endpos 20 for the second page.
                zpbean.startpos=startpos.toString()
                zpbean.endpos=endpos.toString()

                mViewModel.getData(zpbean)

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>>() {
                // Completes the pull indicator, reporting more data when the emitted array is
                // non-empty.
                override fun onNext(t: Array<String>?) {
                    if (t != null) {
                        requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(t.size > 0)
                    }
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable?) {}
            })
    }

    override fun onRefresh() {
        // Works back from the last start position: above 20 steps startpos back 20; from 1 to 20
        // starts at 0 with endpos equal to lastStartPosition, e.g. 15 gives endpos 15; at 0 both
        // become 0.
        if (lastStartPosition > 20) {
            startpos -= 20
            endpos = 20
        } else if (lastStartPosition <= 20 && lastStartPosition > 0) {
            startpos = 0
            endpos = 20 - (20 - lastStartPosition)
        } else if (lastStartPosition == 0) {
            startpos = 0
            endpos = 0
        }
        // Set before the delayed request returns, so the observer prepends the result.
        refresh = 0
        loadData(1000L)
        // The background job reads startpos only after its delay, so it sees the values set above,
        // and this saved value feeds the next refresh or load-more.
        lastStartPosition = startpos
    }

    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos += 0
                endpos += 0
                loadData(1000L)
                requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onComplete(false)
            } else {
                // The next page starts after everything already held, e.g. lastStartPosition 0 and
                // 20 loaded works give startpos 20 with endpos 20.
                startpos = lastStartPosition + AllBookarray.size
                endpos = 20
                loadData(1000L)
            }
        } else {
            requireView().findViewById<PullRecyclerView>(R.id.recyclerView).onCompleteNodata(true)
        }
        // Set after loadData is called, which still precedes the response because the request
        // waits at least a second; 1 makes the observer append.
        refresh = 1
    }

    /**
     * Shared between the pull callbacks and the reset path, which set it, and the loginResult
     * observer, which reads it when a page arrives.
     */
    var refresh = -1
    private var have_data: Boolean = true

    private var endpos: Int = 20            //  做分页时，末尾的位置
    val AllBookarray= mutableListOf<FHZPLBBean.CollectsarrayBean>()           //全部的

    /**
     * AutoSize scales this fragment against a design width of 1080.
     */
    override fun getSizeInDp(): Float = 1080f
    override fun isBaseOnWidth(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Reuses the current paging fields and refresh mode; on the first resume refresh is -1, so
        // the list is replaced.
        loadData(0)     //每次打开刷新列表数据
    }

    var isLoadResh = true

}
