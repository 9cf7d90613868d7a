/*
 * Shows one album's entries in a pull-style list and opens the player at a tapped entry. initView
 * reads the "type" and "albumid" extras, sets the title, builds the list and asks ListViewModel
 * for data. createObserver receives the view model's result and feeds entries from the first item
 * group into the adapter through mList. A tap sends the album id and the tapped position to
 * PlayerActivity.
 */
package com.elbero.hta.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.fanhuiBean.ReBoMoreBean
import com.elbero.hta.bean.tijiaoBean.TjBangDanList
import com.elbero.hta.databinding.ActivityListBinding
import com.elbero.hta.ui.adapter.ListAdapter
import com.elbero.hta.ui.home.viewmodel.ListViewModel
import com.elbero.hta.ui.player.PlayerActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.pull.PullListener
import com.elbero.hta.util.pull.PullRecyclerView
import com.elbero.hta.util.pull.SimpleRefreshHeadView_White
import com.elbero.hta.util.pull.SimpleRefreshMoreView
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class ListActivity  : BaseActivity<ListViewModel, ActivityListBinding>(), CustomAdapt, PullListener {

    override fun layoutId(): Int = R.layout.activity_list

    var listAdapter: ListAdapter? = null
    /**
     * Holds every entry shown. Each successful result appends to it rather than replacing it, so a
     * repeated delivery adds the same entries again.
     */
    private val mList: MutableList<ReBoMoreBean.HotalbumarrBean.ItemarrBean.AlbumitemarrBean> = mutableListOf()
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)

        var type = intent.getStringExtra("type")
        var albumid = intent.getStringExtra("albumid")
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener(View.OnClickListener { finish() })
        val middleTitle = findViewById<TextView>(R.id.tv_middle_title)
        middleTitle.text = type
        listAdapter = ListAdapter(this)
        // The chain uses safe calls, so if the view is missing, none of the setup runs. Refresh
        // and load-more are switched off here.
        findViewById<PullRecyclerView>(R.id.recyclerView)
            ?.setHeadRefreshView(SimpleRefreshHeadView_White(this))
            ?.setMoreRefreshView(SimpleRefreshMoreView(this))
            ?.setUseLoadMore(false)
            ?.setUseRefresh(false)
            ?.setPullLayoutManager(LinearLayoutManager(this))
            ?.setPullListener(this)
            ?.setPullItemAnimator(null)
            ?.build(listAdapter)
        var listData= TjBangDanList()
        listData.albumid=albumid.toString()
        // Spaces are stripped from the cached user string, so "12 34" is sent as "1234".
        listData.userid=CacheUtil.getUser().replace(" ","")
        mViewModel.getListData(listData)
        listAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {

                var intState = Intent(this@ListActivity, PlayerActivity::class.java)
                intState.putExtra("typq", "bangdan")
                intState.putExtra("albumid", albumid)
                // The position is the adapter index, which matches the entry's index in mList
                // because the adapter receives mList directly.
                intState.putExtra("mCurrentPosition", position)
                startActivity(intState)

            }
        })
    }

    override fun createObserver() {
        mViewModel.result.observe(this, Observer { resultState->
            parseState(resultState,{
                // When hotalbumarr is null or itemarr is empty, the list stays as it was.
                if(it.hotalbumarr==null){
                    return@parseState
                }
               var hotalbumarr= it.hotalbumarr
                if (hotalbumarr.itemarr.isNullOrEmpty()) {
                    return@parseState
                }
                // Only the first item group is used; any later groups are ignored.
                var  player= hotalbumarr.itemarr[0]
                var   albumitemarr    = player. albumitemarr
                mList!!.addAll(albumitemarr)
                listAdapter?.setData(mList)

            },{

            })
        })
    }
    /**
     * 设置页面宽高的基准尺寸
     */
    override fun getSizeInDp(): Float {
        // Combined with isBaseOnWidth returning true, layouts treat the screen width as 1080 dp.
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        //这里改成true表示适配宽度,也就是基于宽度适配
        return true
    }


    /**
     * Refresh is disabled in initView, and this callback does nothing.
     */
    override fun onRefresh() {
    }

    override fun onLoadMore() {

    }
  }
