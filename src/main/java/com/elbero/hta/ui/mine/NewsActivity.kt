/*
 * Shows the user's message list, fetches it again on each resume and turns a tapped row into an
 * Intent chosen by the row's position. createObserver passes messagelist from each successful
 * reply to the adapter and shows a fixed toast on failure. On each resume a banner (rel_tongzhi)
 * appears when app notifications are off. tv_qkq calls CheckVersionCmd.goToSet, and img_yincang
 * hides the banner until the next resume checks again.
 */
package com.elbero.hta.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.init
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.tijiaoBean.TjRecommendList
import com.elbero.hta.databinding.ActivityNewsBinding
import com.elbero.hta.ui.adapter.NewsListAdapter
import com.elbero.hta.ui.mine.viewmodel.NewsViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.CheckVersionCmd
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class NewsActivity : BaseActivity<NewsViewModel, ActivityNewsBinding>() , CustomAdapt,View.OnClickListener {
    var newsListAdapter: NewsListAdapter? = null


    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_middle_title).setText("消息")
        newsListAdapter = NewsListAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).init(LinearLayoutManager(this), newsListAdapter!!)

        newsListAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The destination depends on position alone, so reordering rows changes where each
                // row leads. Positions 1 and 2 open the same screen, told apart by "type". Any
                // position above 3 opens it as type "2".
                if (position==0){
                    startActivity(Intent(this@NewsActivity,SystemNotificationActivity::class.java))
                    
                 }else if (position==1){
                    val intent = Intent(this@NewsActivity, CommentMineActivity::class.java)
                    intent.putExtra("type", "1")
                    startActivity(intent)
                }else if (position==2){
                    val intent = Intent(this@NewsActivity, CommentMineActivity::class.java)
                    intent.putExtra("type", "2")
                    startActivity(intent)
                }else if (position==3){
                    // Position 3 is the only one that also passes an "id": the cached current
                    // user.
                    val intent = Intent(this@NewsActivity, MyConcernsActivity::class.java)
                    intent.putExtra("type", "1")
                    intent.putExtra("id", CacheUtil.getUser())
                    startActivity(intent)
                }else{
                    // A negative position also reaches this branch, as well as any position above
                    // 3.
                    startActivity(Intent(this@NewsActivity,CommentMineActivity::class.java).putExtra("type", "2"))
                }
            }
        })
        // Both views share onClick, which tells them apart by view id.
        findViewById<TextView>(R.id.tv_qkq).setOnClickListener(this@NewsActivity)
        findViewById<ImageView>(R.id.img_yincang).setOnClickListener(this@NewsActivity)


    }

    override fun createObserver() {

        // Each successful reply replaces the adapter's data with messagelist. Every failure shows
        // the same toast, whatever its cause.
        mViewModel.loginResult.observe(this, androidx.lifecycle.Observer { resultState ->
            parseState(resultState, { data ->
                newsListAdapter?.setData(data.messagelist)

            }, {
                AppUtils.Toast("提交失败")
            })
        })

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
        return R.layout.activity_news
    }

    /**
     * 消息提醒
     */
    override fun onClick(p0: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (p0?.id) {
            R.id.img_yincang -> {
                // Hiding lasts only until onResume, which sets the banner's visibility again from
                // the notification setting.
                findViewById<RelativeLayout>(R.id.rel_tongzhi).visibility = View.GONE
            }

            R.id.tv_qkq -> { //未开启推送
                // Returning to this activity runs onResume, which checks the setting again and
                // shows or hides the banner.
                CheckVersionCmd.goToSet(this)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again for the cached user on every resume, so coming back from a
        // message screen reloads it.
        val tiJiaoReCodes = TjRecommendList()
        tiJiaoReCodes.userid = CacheUtil.getUser()
        mViewModel.getmessagelist(tiJiaoReCodes)
        // Checked on each resume so that a setting changed outside the app shows up when the user
        // returns.
        if (!isNotificationEnabled(this)){
            findViewById<RelativeLayout>(R.id.rel_tongzhi).visibility = View.VISIBLE
        }else{
            findViewById<RelativeLayout>(R.id.rel_tongzhi).visibility = View.GONE
        }
    }
    /**
     * areNotificationsEnabled reports the app-wide notification switch, not the settings of single
     * channels.
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
    }

}
