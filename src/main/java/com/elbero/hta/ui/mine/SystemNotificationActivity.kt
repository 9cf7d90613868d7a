/*
 * Shows the system notification list for the current user, or for a guest under a temporary name.
 * initView sets up the title bar, a vertical RecyclerView backed by SystemNotifiAdapter and the
 * empty-state view, then asks the view model for messages. Results from the view model's
 * loginResult go through parseState in createObserver, which hands non-empty message lists to
 * getLoadSuc. getLoadSuc merges them into AllpushInfoList according to refresh, passes the whole
 * list to the adapter and shows either the list or the empty-state view.
 */
package com.elbero.hta.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.bean.fanhuiBean.SystemNotifiSucBean.MessagelistBean
import com.elbero.hta.bean.tijiaoBean.SystemNotifiBean
import com.elbero.hta.databinding.ActivitySystemNotificationBinding
import com.elbero.hta.ui.adapter.SystemNotifiAdapter
import com.elbero.hta.ui.mine.viewmodel.SystemNotificationViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class SystemNotificationActivity : BaseActivity<SystemNotificationViewModel, ActivitySystemNotificationBinding>(),View.OnClickListener,
    CustomAdapt {
    private var adapter: SystemNotifiAdapter? = null
    private var lastStartPosition = 0
    private var startpos = 0

    /**
     * Holds every loaded message, and the adapter is always handed this same list instance.
     */
    private val AllpushInfoList = mutableListOf<MessagelistBean>()
    private var endpos = 20

    /**
     * Selects the merge mode in getLoadSuc; it starts at -1, so the first load replaces whatever
     * the list held.
     */
    private  var refresh = -1

    private var isLoadResh = true

    private var have_data = true

    override fun layoutId(): Int {
        return R.layout.activity_system_notification
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_middle_title).setText("系统通知")
        adapter = SystemNotifiAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Guests are identified by their temporary name, logged-in users by their account
        var ls_Name = if (!CacheUtil.isLogin) {
            CacheUtil.getLs_Name()
        } else {
            CacheUtil.user
        }
        // The request body only gets its userid set here.
        var paramsMap = SystemNotifiBean()
        paramsMap.userid = ls_Name
        // The empty-state image and text are configured before the request is sent.
        findViewById<LinearLayout>(R.id.ll_empty).findViewById<ImageView>(R.id.loading_emptyimg)
            .setBackground(resources.getDrawable(R.mipmap.img_zanwu_xiaoxi))
        findViewById<LinearLayout>(R.id.ll_empty).findViewById<TextView>(R.id.tv_nodata).setText("暂无消息")
        mViewModel.getListData(paramsMap)
    }
    /**
     * Together with isBaseOnWidth, this tells AutoSize to scale this screen against a design 1080
     * units wide.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
    override fun createObserver(): Unit {
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A null or empty list skips getLoadSuc, so the list, the adapter and view
                // visibility stay as they were. The error callback is empty, so a failed request
                // changes nothing on screen.
                if (it.messagelist != null && it.messagelist!!.size > 0) {
                    getLoadSuc(it.messagelist)
                }
            }, {

            })
        })
    }
    override fun onClick(v: View) {
        when (v.id) {
        }
    }
    /**
     * Callers must pass a non-null list, because the !! below throws otherwise. Example: holding
     * [a, b], a new batch [c] gives [c] when refresh is -1, [c, a, b] when it is 0, and [a, b, c]
     * for any other value.
     */
    fun getLoadSuc( pushInfoList: List<MessagelistBean>?) {
        // -1 replaces the list, 0 prepends, anything else appends
        if (refresh == -1) {
            AllpushInfoList.clear()
            AllpushInfoList.addAll(0, pushInfoList!!)
        } else if (refresh == 0) {
            AllpushInfoList.addAll(0, pushInfoList!!)
        } else {
            AllpushInfoList.addAll(pushInfoList!!)
        }

        adapter?.setData(AllpushInfoList)
        // Visibility follows the size of the merged list, not of the new batch, and exactly one of
        // the two views is shown.
        if (AllpushInfoList.size > 0) {
            findViewById<LinearLayout>(R.id.ll_empty).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)
        } else {
            findViewById<LinearLayout>(R.id.ll_empty).setVisibility(View.VISIBLE)
            findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
        }
    }

}
