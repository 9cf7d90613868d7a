/*
 * Shows one of two user lists for the user id passed in the intent. A "type" extra of "1" shows
 * followers and any other value shows followed users. initView uses type to pick the title,
 * empty-state text, adapter and first request. createObserver shows each list result and reloads
 * the list after a follow or unfollow call returns. Only one of the two adapters is created per
 * screen, so the safe calls on the other one do nothing.
 */
package com.elbero.hta.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbero.hta.R
import com.elbero.hta.base.init
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TjRecommendList
import com.elbero.hta.databinding.ActivityMyConcernsBinding
import com.elbero.hta.ui.adapter.MyConcernsAdapter
import com.elbero.hta.ui.adapter.MyConcernsAdapter2
import com.elbero.hta.ui.mine.viewmodel.MyConcernsViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class MyConcernsActivity : BaseActivity<MyConcernsViewModel, ActivityMyConcernsBinding>() ,CustomAdapt {
    override fun layoutId(): Int {
        return R.layout.activity_my_concerns
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,false)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener {
            finish()
        }
        // Sets the placeholder image inside ll_empty, which is shown in place of the list whenever
        // a result comes back empty.
        findViewById<LinearLayout>(R.id.ll_empty).findViewById<ImageView>(R.id.loading_emptyimg).setBackground(resources.getDrawable(R.mipmap.img_zanwu_fensiguanzhu))
        // Both extras are kept in fields because the first request and every reload in
        // createObserver need them. A missing extra is null, so type falls to the else branch and
        // mId.toString() sends the text "null".
        type=intent.getStringExtra("type")
        mId = intent.getStringExtra("id")

        // type "1" shows the followers, anything else the followed users
        if(type=="1"){
            findViewById<TextView>(R.id.tv_middle_title).setText("我的粉丝")
            findViewById<LinearLayout>(R.id.ll_empty).findViewById<TextView>(R.id.tv_nodata).setText("暂无粉丝")
            val params = TjRecommendList()
            params.userid = mId.toString()
            mViewModel.getfollowlist(params)
            adapter2 = com.elbero.hta.ui.adapter.MyConcernsAdapter2(this)
            // adapter2 was assigned on the line above, so the non-null assertion cannot fail here.
            findViewById<RecyclerView>(R.id.recyclerView).init(LinearLayoutManager(this), adapter2!!)
            adapter2?.setOnItemClickListener(object : OnItemClickListener1 {
                override fun onItemClick(view: View?, position: Int, id: String, zt: String,zt2:String) {
                    // For each follower row, zt "0" adds a follow from the cached current user to
                    // the clicked id. Any other zt value cancels that follow.
                    if (zt=="0") {
                        val concern = TJGRXXBean()
                        concern.userid = CacheUtil.getUser()
                        concern.authorid = id
                        mViewModel.addSolicitude(concern)
                    }else{
                        val concern = TJGRXXBean()
                        concern.userid = CacheUtil.getUser()
                        concern.authorid = id
                        mViewModel.cancelSolicitude(concern)
                    }
                }

            })
        }else{
            findViewById<TextView>(R.id.tv_middle_title).setText("我的关注")
            findViewById<LinearLayout>(R.id.ll_empty).findViewById<TextView>(R.id.tv_nodata).setText("暂无关注")
            val params = TjRecommendList()
            params.userid = mId.toString()
            mViewModel.getfetishlist(params)
            adapter = com.elbero.hta.ui.adapter.MyConcernsAdapter(this)
            findViewById<RecyclerView>(R.id.recyclerView).init(LinearLayoutManager(this), adapter!!)
            // Rows in the followed list can only unfollow, so zt is ignored and every click
            // cancels the follow for the clicked id.
            adapter?.setOnItemClickListener(object : OnItemClickListener1 {
                override fun onItemClick(view: View?, position: Int, id: String, zt: String,zt2:String) {
                    val params = TJGRXXBean()
                    params.userid = CacheUtil.getUser()
                    params.authorid = id
                    mViewModel.cancelSolicitude(params)
                }
            })
        }

    }

    override fun createObserver() {
        // The followed list arrives here. A non-empty collectsarray fills adapter and shows the
        // RecyclerView. A null or empty array shows ll_empty instead. Errors are ignored, so the
        // previous view stays.
        mViewModel.loginResult.observe(this) {
            parseState(it, { guanZhuListBean ->
                if (guanZhuListBean.collectsarray != null && guanZhuListBean.collectsarray.size > 0) {
                    adapter?.setData(guanZhuListBean.collectsarray)
                    findViewById<LinearLayout>(R.id.ll_empty).setVisibility(View.GONE)
                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)
                } else {
                    findViewById<LinearLayout>(R.id.ll_empty).setVisibility(View.VISIBLE)
                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
                }
            }, {

            })
        }


        // A successful change reloads the list that type selects, using the same mId, so the rows
        // show the new follow state. A failure shows the server's error message in a toast.
        mViewModel.loginResult2.observe(this) {
            parseState(it, { sucBean ->
                if (type=="1"){
                    val params = TjRecommendList()
                    params.userid = mId.toString()
                    mViewModel.getfollowlist(params)
                }else{
                    val params = TjRecommendList()
                    params.userid = mId.toString()
                    mViewModel.getfetishlist(params)
                }

            }, {
                AppUtils.Toast(it.errorMsg)
            })
        }

        // The follower list arrives here and fills adapter2 by the same empty-or-not rule as the
        // followed list above.
        mViewModel.loginResult3.observe(this) {
            parseState(it, { fsListBean ->
                if (fsListBean.collectsarray != null && fsListBean.collectsarray.size > 0) {
                    adapter2?.setData(fsListBean.collectsarray)
                    findViewById<LinearLayout>(R.id.ll_empty).setVisibility(View.GONE)
                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.VISIBLE)
                } else {
                    findViewById<LinearLayout>(R.id.ll_empty).setVisibility(View.VISIBLE)
                    findViewById<RecyclerView>(R.id.recyclerView).setVisibility(View.GONE)
                }
            }, {

            })
        }


        // This observer repeats the reload-or-toast handling of loginResult2 for the other
        // follow-state call.
        mViewModel.loginResult4.observe(this) {
            parseState(it, { sucBean ->
                if (type=="1"){
                    val params = TjRecommendList()
                    params.userid = mId.toString()
                    mViewModel.getfollowlist(params)
                }else{
                    val params = TjRecommendList()
                    params.userid = mId.toString()
                    mViewModel.getfetishlist(params)
                }
            }, {
                AppUtils.Toast(it.errorMsg)
            })
        }
    }

    /**
     * This method and getSizeInDp implement CustomAdapt, so AndroidAutoSize scales this screen's
     * layout by width against a 1080 dp design.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 1080F
    }

    /**
     * Only the adapter that matches type is created in initView. The other stays null for the life
     * of the activity.
     */
    var adapter: MyConcernsAdapter? = null
    var adapter2: MyConcernsAdapter2? = null

    /**
     * These empty defaults last only until initView overwrites both fields with the intent extras.
     */
    var type: String? = ""
    var mId: String? = ""
}
