/*
 * Runs a search screen for opus names, with typed suggestions, stored search history and a paged
 * result list. While the user types, the view model's getMHSS fetches suggestions, and the
 * loginResult2 observer hands them to getMHSSUC. A search can start from the keyboard action, the
 * search views, a suggestion tap or a history tag tap. Each one records the term through
 * HistoryExpertSeekDAO and calls loadData, which sends a TijiaoSearchBean built from startpos and
 * endpos to getSearchData. The loginResult observer passes results to getSearchSuc, which merges
 * them into AllBookarray according to refresh. The paging fields, mFlag and isLoadResh are shared
 * by these paths and the pull callbacks, so each search entry point resets them before loading.
 */
package com.elbero.hta.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.StringUtils
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.fanhuiBean.HomeSearchBean
import com.elbero.hta.bean.fanhuiBean.SearchMhBean
import com.elbero.hta.bean.tijiaoBean.TijiaoSearchBean
import com.elbero.hta.databinding.ActivityHomeSearchBinding
import com.elbero.hta.db.HistoryExpertSeekDAO.INSTANCE as HistoryExpertSeekDAO
import com.elbero.hta.ui.adapter.ClassificationFragmentAdapter
import com.elbero.hta.ui.adapter.ClassificationTjAdapter
import com.elbero.hta.ui.adapter.MoHuSearchAdapter
import com.elbero.hta.ui.home.viewmodel.SearchActivityViewModel
import com.elbero.hta.ui.player.PlayerActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.NetUtils
import com.elbero.hta.util.TagCloudView
import com.elbero.hta.util.pull.PullListener
import com.elbero.hta.util.pull.SimpleRefreshHeadView_White
import com.elbero.hta.util.pull.SimpleRefreshMoreView

import java.util.Collections

import kotlinx.android.synthetic.main.activity_home_search.*

import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Pull-to-refresh and load-more on recyclerView_zh call onRefresh and onLoadMore. onClick picks
 * its action by view id, and the two CustomAdapt overrides at the end set the screen sizing.
 */
class SearchActivity : BaseActivity<SearchActivityViewModel, ActivityHomeSearchBinding>(),
    View.OnClickListener, PullListener, CustomAdapt {
    /**
     * Only used to set the input hint from the "searchContent" extra; it is never searched on its
     * own.
     */
    private var strSearch: String? = null
    /**
     * History in display order: the DAO list reversed. showTagListExpand passes each entry's index
     * as its tag index, so onTagClick(i) reads hisData[i]. Every re-render must re-query and
     * reverse first, or indexes and labels drift apart.
     */
    private var hisData: MutableList<String>? = null
    private var adapter: ClassificationFragmentAdapter? = null
    /**
     * Offset sent with each request. The loginResult observer also reads it: 0 means a first page,
     * and anything above 0 means a follow-up page.
     */
    var startpos = 0
    /**
     * Only onRefresh writes it, copying startpos after picking the range. onLoadMore adds the
     * loaded count to it to get the next offset.
     */
    private var lastStartPosition = 0
    /**
     * Every loaded result in display order. The results adapter's item click indexes into it, so
     * it must match the list last passed to setPages.
     */
    private val AllBookarray: MutableList<HomeSearchBean.DataBean.AlbumitemarrBean> = ArrayList()

    //当前刷新的状态：-1 第一次进去，0 下拉刷新，1 上拉加载
    var refresh = -1
    /**
     * When false, onLoadMore repeats the previous range instead of moving forward. Each shown path
     * that writes it sets it to true.
     */
    var have_data = true
    /**
     * Sent as the request's endpos. New searches and load-more reset it to 20, and onRefresh may
     * shrink it.
     */
    private var endpos = 20
    override fun layoutId(): Int {
        return R.layout.activity_home_search

    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,false)
        img_qingchu.setOnClickListener(this)
        lin_serach.setOnClickListener(this)
        // Focus is taken at once, but showSoftInput runs 500 ms later through postDelayed.
        tv_search.setFocusable(true)
        tv_search.setFocusableInTouchMode(true)
        tv_search.requestFocus()
        tv_search.postDelayed(object : Runnable {
            override fun run() {
                val inputManager: InputMethodManager =
                    tv_search.getContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(tv_search, 0)
            }
        }, 500)
        tv_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                // Only the keyboard's search action is consumed. Other actions return false and
                // keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    goSeach()
                    return true
                }
                return false
            }
        })
        tv_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any non-empty text hides the history panel and results, shows the clear button,
                // and copies the text into tv_seach_neirong.
                if (!StringUtils.isEmpty(s.toString())) {
                    scroollView.setVisibility(View.GONE)
                    recyclerView_zh.setVisibility(View.GONE)
                    img_qingchu.setVisibility(View.VISIBLE)
                    view_line_lin.setVisibility(View.VISIBLE)
                    tv_seach_neirong.setText(s.toString())
                    // Suggestions are requested only while mFlag is 1. Paths that fill the field
                    // with setText set mFlag to 2 first, because setText also fires this callback.
                    if (mFlag == 1) {
                        lin_serach.setVisibility(View.VISIBLE)
                        mViewModel.getMHSS(s.toString())
                    }
                } else {
                    // Emptying the field brings back the history panel and hides the suggestion
                    // bar, the suggestions and the results.
                    img_qingchu.setVisibility(View.GONE)
                    lin_serach.setVisibility(View.GONE)
                    view_line_lin.setVisibility(View.GONE)
                    lin_serach.setVisibility(View.GONE)
                    recyclerView_Mhss.setVisibility(View.GONE)
                    scroollView.setVisibility(View.VISIBLE)
                    recyclerView_zh.setVisibility(View.GONE)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        findViewById<View>(R.id.img_back).setOnClickListener(this)
        findViewById<View>(R.id.tv_del).setOnClickListener(this)
        findViewById<View>(R.id.tv_seach).setOnClickListener(this)
        adapter = ClassificationFragmentAdapter(this)
        // This wiring routes the list's pull-down to onRefresh and its pull-up to onLoadMore.
        recyclerView_zh.setHeadRefreshView(SimpleRefreshHeadView_White(this))
            .setMoreRefreshView(SimpleRefreshMoreView(this))
            .setUseLoadMore(true)
            .setUseRefresh(true)
            .setPullLayoutManager(LinearLayoutManager(this))
            .setPullListener(this)
            .setPullItemAnimator(null)
            .build(adapter)


        var context: Context = this@SearchActivity
        recyclerView_tj.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        adapter_tj = ClassificationTjAdapter(context)
        recyclerView_tj.setAdapter(adapter_tj)
        // Positions index rmtj_list, the recommendations that getSearchSuc last stored. These
        // appear only when a search returns nothing.
        adapter_tj!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(this@SearchActivity, PlayerActivity::class.java)
                intent.putExtra("typq", "only")
                intent.putExtra("userid", CacheUtil.getUser())
                intent.putExtra("opusid", rmtj_list?.get(position)?.opusid)
                startActivity(intent)
            }
        })

        // Positions index AllBookarray, the same list handed to this adapter in getSearchSuc.
        adapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(this@SearchActivity, PlayerActivity::class.java)
                intent.putExtra("typq", "only")
                intent.putExtra("userid", CacheUtil.getUser())
                intent.putExtra("opusid", AllBookarray.get(position)?.opusid)
                startActivity(intent)
            }
        })

        moHuSearchAdapter = MoHuSearchAdapter(context)
        recyclerView_Mhss.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        recyclerView_Mhss.setAdapter(moHuSearchAdapter)

        //历史记录
        hisData = HistoryExpertSeekDAO.queryHistoryData(context)
        // The DAO order is reversed for display, so the last stored entry is shown first.
        Collections.reverse(hisData)
        strSearch = intent.getStringExtra("searchContent")
        // With no extra, the hint falls back to a fixed placeholder.
        if (StringUtils.isEmpty(strSearch)) {
            tv_search.hint = "搜索"
        } else {
            tv_search.hint = strSearch
        }
        if (hisData!!.size == 0) {
            lishi.visibility = View.GONE
        } else {
            lishi.visibility = View.VISIBLE
        }
        // Draws the history tags and registers their click handler. It needs hisData loaded first.
        setAdapter()
    }


    override fun createObserver() {
        // Search results arrive here, and failures go to noNet.
        mViewModel.loginResult.observe(this, Observer {
            parseState(it, { searchData ->
                if (startpos > 0) {
                    // A follow-up page. An empty list means nothing more to load. Outside a
                    // refresh, isLoadResh becomes false, so later pull-ups only show the
                    // no-more-data state until a new search sets it back to true.
                    if (searchData.data?.albumitemarr!!.size > 0) {
                        getSearchSuc(searchData)
                    } else {
                        if (refresh == 0) {
                            recyclerView_zh.onComplete(true)
                        } else {
                            have_data = true
                            recyclerView_zh.onCompleteNodata(true)
                            isLoadResh = false
                        }
                    }
                } else {
                    // A first page always goes to getSearchSuc, even when empty, so an empty
                    // result still shows the no-result panel and recommendations.
                    getSearchSuc(searchData)
                }
            }, {
                noNet()
            })
        })

        // Suggestion results for the text being typed.
        mViewModel.loginResult2.observe(this, Observer {
            parseState(it, { searchData ->
                getMHSSUC(searchData!!.data!!)
            }, {
                noNet()
            })
        })
    }

    /*
    ** 历史记录的标签显示方法
    * tagEntityList taglist　集合
    * vTagList　TagCloudView
    **/
    fun showTagListExpand(
        tagEntityList: List<String>?,
        vTagList: TagCloudView?
    ) {
        // Clearing first keeps repeated calls from stacking duplicate tags.
        vTagList!!.removeAllViews()
        vTagList.singleLine(false)
        for (i in tagEntityList!!.indices) {
            // Only the last entry has "、" removed, for example "abc、" shows as "abc". Earlier
            // entries are shown unchanged.
            if (i == tagEntityList.size - 1) {
                if (tagEntityList[i].toString().contains("、")) {
                    vTagList.setTag(tagEntityList[i].toString().replace("、", ""), i)
                } else {
                    vTagList.setTag(tagEntityList[i], i)
                }
            } else {
                vTagList.setTag(tagEntityList[i], i)
            }
        }
        vTagList.postInvalidate()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clears the field, leaves results for the history panel, and re-reads history so tags
            // deleted or added meanwhile are current.
            R.id.img_qingchu -> {
                tv_search.setText("")
                scroollView.setVisibility(View.VISIBLE)
                recyclerView_zh.visibility = View.GONE
                wujieguo.visibility = View.GONE
                hisData = HistoryExpertSeekDAO.queryHistoryData(this)
                Collections.reverse(hisData)
                if (hisData!!.size == 0) {
                    lishi.visibility = View.GONE
                } else {
                    showTagListExpand(hisData!!, cll_tag_list)
                    lishi.visibility = View.VISIBLE
                }
            }

            R.id.tv_seach, R.id.lin_serach -> {
                goSeach()
            }

            // The back arrow moves from the no-result panel or the result list back to history. It
            // closes the screen only when neither is showing.
            R.id.img_back -> if (wujieguo.visibility == View.VISIBLE) {
                scroollView.setVisibility(View.VISIBLE)
                hisData = HistoryExpertSeekDAO.queryHistoryData(this)
                Collections.reverse(hisData)
                if (hisData!!.size == 0) {
                    lishi.setVisibility(View.GONE)
                } else {
                    showTagListExpand(hisData!!, cll_tag_list)
                    lishi.setVisibility(View.VISIBLE)
                }
                wujieguo.visibility = View.GONE
            } else if (recyclerView_zh.visibility == View.VISIBLE) {
                scroollView.setVisibility(View.VISIBLE)
                hisData = HistoryExpertSeekDAO.queryHistoryData(this)
                Collections.reverse(hisData)
                if (hisData!!.size == 0) {
                    lishi.setVisibility(View.GONE)
                } else {
                    showTagListExpand(hisData!!, cll_tag_list)
                    lishi.setVisibility(View.VISIBLE)
                }
                wujieguo.visibility = View.GONE
                recyclerView_zh.visibility = View.GONE
            } else {
                finish()
            }

            R.id.tv_del -> {
                // Deletes stored history and empties the in-memory list. setAdapter then redraws
                // an empty tag cloud.
                HistoryExpertSeekDAO.deleteHistory(this)
                hisData!!.clear()
                setAdapter()
                lishi.visibility = View.GONE
            }
        }
    }

    /**
     * The back key uses the same steps as the back arrow. Only the final step finishes the
     * activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (wujieguo!!.visibility == View.VISIBLE) {
                scroollView!!.visibility = View.VISIBLE
                hisData = HistoryExpertSeekDAO.queryHistoryData(this)
                Collections.reverse(hisData)
                if (hisData!!.size == 0) {
                    lishi!!.visibility = View.GONE
                } else {
                    showTagListExpand(hisData!!, cll_tag_list)
                    lishi!!.visibility = View.VISIBLE
                }
                wujieguo!!.visibility = View.GONE
                // Returns without calling super, so the activity stays open.
                return false
            } else if (recyclerView_zh!!.visibility == View.VISIBLE) {
                scroollView!!.visibility = View.VISIBLE
                hisData = HistoryExpertSeekDAO.queryHistoryData(this)
                Collections.reverse(hisData)
                if (hisData!!.size == 0) {
                    lishi!!.visibility = View.GONE
                } else {
                    showTagListExpand(hisData!!, cll_tag_list)
                    lishi!!.visibility = View.VISIBLE
                }
                wujieguo!!.visibility = View.GONE
                recyclerView_zh!!.visibility = View.GONE
                return false
            } else {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hides the keyboard after finishing, so it does not stay up over the previous screen.
     */
    override fun finish() {
        super.finish()
        val inputMethodManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0)
    }

    /**
     * Renders hisData and installs the tag click handler. The handler reads hisData at click time,
     * so later reassignments are picked up.
     */
    private fun setAdapter() {
        showTagListExpand(hisData!!, cll_tag_list)
        cll_tag_list.setOnTagClickListener(object : TagCloudView.OnTagClickListener {
            override fun onTagClick(i: Int) {
                // Set before setText so the text change does not start a suggestion request.
                // getSearchSuc sets it back to 1.
                mFlag = 2
                lishi.visibility = View.GONE
                lin_serach.visibility = View.GONE
                scroollView.visibility = View.GONE
                recyclerView_zh.visibility = View.GONE
                tv_search.setText(hisData!![i])
                tv_search.setSelection(hisData!![i].length)
                // Starts a new search from the first page. Unlike goSeach, it loads with no delay,
                // shows no loading view and does not reset have_data.
                startpos = 0
                endpos = 20
                isLoadResh = true
                AllBookarray.clear()
                loadData(0)
                // This snapshot is taken before any removal, so the contains check below still
                // sees the term even after its copy is deleted.
                val dbHisList: MutableList<String> = HistoryExpertSeekDAO.queryHistoryData(this@SearchActivity)
                for (j in dbHisList.indices) {
                    if (dbHisList[j] == hisData!![i]) {
                        HistoryExpertSeekDAO.removePosition(this@SearchActivity, dbHisList[j])
                    }
                }
                // With five or more entries, none of them the term, the first entry in DAO order is
                // dropped before inserting. The display list is reversed, so that entry is the one
                // shown last.
                if (dbHisList.size >= 5 && !dbHisList.contains(hisData!![i])) {
                    // A tapped term normally came from this same stored list, so this trim runs
                    // only if the stored list changed in the meantime.
                    HistoryExpertSeekDAO.removePosition(this@SearchActivity, dbHisList[0])
                }
                HistoryExpertSeekDAO.insertHistory(this@SearchActivity, hisData!![i])
                val inputMethodManager: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0)
            }
        })
    }


    /**
     * Starts a search from the typed text. Without a network connection it only shows a toast and
     * returns, leaving the views as they were.
     */
    private fun goSeach() {
        var context: Context = this
        var isNetConnect = NetUtils.isNetworkconnected(context)
        if (!isNetConnect) {
            getString(R.string.app_connection_failed).let { AppUtils.Toast(it) }
            return
        }
        recyclerView_Mhss.visibility = View.GONE
        scroollView.visibility = View.VISIBLE
        val searchContent: String = tv_search.getText().toString()
        if (!StringUtils.isEmpty(searchContent)) {
            // History bookkeeping: remove any duplicates of the term, trim the first DAO entry
            // when at least five others are stored, then insert the term as newest.
            val dbHisList = HistoryExpertSeekDAO.queryHistoryData(context)
            // Example: the stored list is [a,b,c,d,e] and the term is "f". Nothing matches, the
            // size is 5 and "f" is absent, so "a" is removed and "f" inserted, keeping five
            // entries. For the term "c", "c" is removed and re-inserted with no trim.
            var i = 0
            while (i < dbHisList.size) {
                if (dbHisList.get(i) == searchContent) {
                    HistoryExpertSeekDAO.removePosition(context, dbHisList.get(i))

                }
                i++
            }
            if (dbHisList.size >= 5 && !dbHisList.contains(searchContent)) {
                HistoryExpertSeekDAO.removePosition(context, dbHisList.get(0))
            }
            HistoryExpertSeekDAO.insertHistory(context, searchContent)
            // Resets paging for a new search. Clearing AllBookarray makes the first page fill an
            // empty list whichever refresh branch getSearchSuc takes.
            startpos = 0
            endpos = 20

            have_data = true
            isLoadResh = true
            AllBookarray.clear()
            showLoading()
            // The request runs after a 1000 ms sleep on a background thread.
            loadData(1000)
        } else {
            AppUtils.Toast("请输入搜索内容");
        }
        // A non-empty term hides history while results load. An empty term re-reads and shows
        // history instead.
        if (!StringUtils.isEmpty(searchContent)) {
            scroollView.setVisibility(View.VISIBLE)
            wujieguo.visibility = View.GONE
            lishi.visibility = View.GONE
            recyclerView_zh.visibility = View.GONE
        } else {
            scroollView.setVisibility(View.VISIBLE)
            recyclerView_zh.visibility = View.GONE
            wujieguo.visibility = View.GONE
            hisData = HistoryExpertSeekDAO.queryHistoryData(context)
            Collections.reverse(hisData)
            if (hisData!!.size == 0) {
                lishi.visibility = View.GONE
            } else {
                showTagListExpand(hisData!!, cll_tag_list)
                lishi.visibility = View.VISIBLE
            }
        }
        // Both paths hide the suggestion bar and the keyboard.
        lin_serach.visibility = View.GONE
        view_line_lin.visibility = View.GONE
        val inputMethodManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0)
    }

    private var rmtj_list: List<HomeSearchBean.RecommendDataBean.AlbumitemarrBean>? = null

    //模糊搜索标志，为1表示输入内容自动调用搜索接口
    private var mFlag = 1

    /**
     * 获取搜索内容成功
     */
    fun getSearchSuc(homeSearchBean: HomeSearchBean) {
        // Turns typed-text suggestions back on after a programmatic fill.
        mFlag = 1
        scroollView.visibility = View.VISIBLE
        // refresh picks how a page merges. -1 replaces the list, 0 (pull-down) puts the page in
        // front, and 1 (pull-up) appends it. goSeach does not reset refresh, but it clears the
        // list first, so the merge still starts from empty.
        if (refresh == -1) { //第一次进去
            AllBookarray.clear()
            AllBookarray.addAll(0, homeSearchBean.data!!.albumitemarr)
        } else if (refresh == 0) { //下拉刷新数据
            AllBookarray.addAll(0, homeSearchBean.data!!.albumitemarr)
        } else { //上拉加载更多
            AllBookarray.addAll(homeSearchBean.data!!.albumitemarr)
        }
        // Stored for the recommendation list's item clicks.
        rmtj_list = homeSearchBean.recommend_data!!.albumitemarr
        // With results, the list gets the full AllBookarray plus the typed text through
        // setTextColer, and scrolls back to the top.
        if (AllBookarray.size > 0) {
            recyclerView_zh.visibility = View.VISIBLE
            scroollView.visibility = View.GONE
            lishi.visibility = View.GONE
            wujieguo.visibility = View.GONE
            if (adapter != null) {
                adapter!!.setPages(AllBookarray)
            }
            if (adapter != null) {
                adapter!!.setTextColer(tv_search.getText().toString())
            }
            recyclerView_zh.scrollToPosition(0)
            view_line_lin.visibility = View.GONE
        } else {
            if (adapter_tj != null) {
                adapter_tj!!.setPages(rmtj_list)
            }

            scroollView.visibility = View.VISIBLE
            recyclerView_zh.visibility = View.GONE
            lishi.visibility = View.GONE
            wujieguo.visibility = View.VISIBLE
            view_line_lin.visibility = View.GONE
        }
        // If the field was emptied before the response arrived, the history panel takes over from
        // whatever the branches above showed.
        if (StringUtils.isEmpty(tv_search.getText().toString())) {
            scroollView.visibility = View.VISIBLE
            recyclerView_zh.visibility = View.GONE
            wujieguo.visibility = View.GONE
            lishi.visibility = View.GONE
            hisData = HistoryExpertSeekDAO.queryHistoryData(this@SearchActivity)
            Collections.reverse(hisData)
            if (hisData!!.size == 0) {
                lishi.visibility = View.GONE
            } else {
                showTagListExpand(hisData!!, cll_tag_list)
                lishi.visibility = View.VISIBLE
            }
        }
        // Ends the pull indicator in every case.
        recyclerView_zh.onComplete(true)
    }

    private var moHuSearchAdapter: MoHuSearchAdapter? = null
    /**
     * Shows suggestions in place of the history panel.
     */
    fun getMHSSUC(data: List<SearchMhBean.DataBean>) {
        recyclerView_Mhss.visibility = View.VISIBLE
        scroollView.visibility = View.GONE
        if (moHuSearchAdapter != null) {
            moHuSearchAdapter!!.setPages(data)
        }
        if (moHuSearchAdapter != null) {
            moHuSearchAdapter!!.setTextColer(tv_search.getText().toString())
        }
        if (moHuSearchAdapter != null) {
            // The listener is re-registered on each result and captures this call's data, so a
            // tap's position indexes the list currently shown.
            moHuSearchAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Blocks the suggestion request the setText below would start, then searches
                    // the chosen name at once.
                    mFlag = 2
                    tv_search.setText(data[position].getOpusname())
                    goSeach()
                }
            })

        }
    }

    //    刷新
    override fun onRefresh() {
        // Picks the range for a pull-down. Example: with lastStartPosition 15, 20-(20-15) makes
        // endpos 15 and startpos 0. Above 20, startpos moves back by 20. At 0, both become 0.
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
        refresh = 0
        loadData(1000)
        // This runs right after loadData is scheduled, not after the response. loadData reads
        // startpos and endpos only after its sleep.
        lastStartPosition = startpos
    }

    //    加载
    var isLoadResh = true
    /**
     * When load-more is allowed, it either repeats the current range (have_data false) or requests
     * the next one. Otherwise it only shows the no-more-data state.
     */
    override fun onLoadMore() {
        if (isLoadResh) {
            if (!have_data) {
                startpos = startpos
                endpos = endpos
                loadData(1000)
                recyclerView_zh.onComplete(false)
            } else {
                // Example: lastStartPosition 0 with 20 loaded items gives startpos 20, and endpos
                // stays 20.
                startpos = lastStartPosition + AllBookarray.size
                endpos = 20
                loadData(1000)
            }
        } else {
            recyclerView_zh.onCompleteNodata(true)
        }
        // Set even when nothing is requested, so the next response or failure is handled as a
        // load-more.
        refresh = 1
    }

    /**
     * 搜索
     */
    private fun loadData(sleep: Long) {
        // The request is built inside the subscription on an io thread after the sleep. Fields
        // such as startpos and the typed text are read then, not when loadData is called.
        Observable.create(object : Observable.OnSubscribe<Array<String>> {
            override fun call(subscriber: Subscriber<in Array<String>>) {
                SystemClock.sleep(sleep)
                val bean =
                    TijiaoSearchBean()
                bean.opusname = tv_search.text.toString()
                bean.startpos = "$startpos"
                bean.endpos = "$endpos"
                // The result comes back through the view model's loginResult, not through this
                // Observable. This subscriber's onNext runs only when the array is emitted.
                mViewModel.getSearchData(bean)
            }
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<Array<String>>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
                override fun onNext(array: Array<String>?) {
                    if (array != null) {
                        recyclerView_zh.onComplete(array.size > 0)
                    }
                }
            })
    }

    /**
     * 请求失败时的处理
     */
    fun noNet() {
        // Handles both failed searches and failed suggestions. It hides scroollView on the UI
        // thread and ends the pull indicator with false.
        runOnUiThread(object : Runnable {
            override fun run() {
                scroollView.setVisibility(View.GONE)
            }
        })

        // A failed pull-down only stops the indicator. Any other failure also sets have_data to
        // true first.
        if (refresh == 0) {
            recyclerView_zh.onComplete(false)
        } else {
            have_data = true
            recyclerView_zh.onComplete(false)
        }
    }

    private var adapter_tj: ClassificationTjAdapter? = null

    /**
     * Used by the AndroidAutoSize library: the layout scales by screen width against a 1080 dp
     * design width.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 1080f
    }
}
