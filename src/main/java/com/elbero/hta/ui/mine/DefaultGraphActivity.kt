/*
 * Lists the default background images and lets the user pick one as their background. On start it
 * asks the view model for the images, and loginResult fills the adapter with imgarr. Tapping an
 * item sends the user id, mobile and the item's zt value as the new background through addData.
 * Success on loginResult3 closes the screen; a failure on either result shows a toast.
 */
package com.elbero.hta.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.bean.tijiaoBean.AddUserBean
import com.elbero.hta.databinding.ActivityDefaultGraphBinding
import com.elbero.hta.ui.adapter.DedaultGraphAdapter
import com.elbero.hta.ui.mine.viewmodel.DefaultGraphModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class DefaultGraphActivity : BaseActivity<DefaultGraphModel, ActivityDefaultGraphBinding>(),CustomAdapt {
    var adapter: DedaultGraphAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        findViewById<TextView>(R.id.tv_middle_title).setText("默认图库")
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        adapter = DedaultGraphAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = (LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        mViewModel.getuserinfobackground()
        adapter?.setOnItemClickListener(object : OnItemClickListener1 {
            // Only zt is used; the id and zt2 the adapter passes are ignored.
            override fun onItemClick(v: View?, position: Int, id: String, zt: String, zt2: String) {
                var bean = AddUserBean()
                bean.userid = CacheUtil.getUser()
                bean.mobile = CacheUtil.getMobile()
                // The tapped item's zt value is stored as the user's background.
                bean.background= zt
                mViewModel.addData(bean)
            }
        })
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this, Observer {
            parseState(it, {
                adapter?.setData(it.imgarr)
            }, {
                AppUtils.Toast("提交失败")
            })
        })
        // A saved choice closes this screen at once, with no confirmation shown.
        mViewModel.loginResult3.observe(this, Observer {
            parseState(it, {
                finish()
            }, {
                AppUtils.Toast("提交失败")
            })
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_default_graph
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
