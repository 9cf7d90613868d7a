/*
 * Lets the user add one audio item, whose id comes from the "bookid" extra, to an album chosen
 * from a list or to a newly named album. initView asks the view model for the first page of
 * albums, and the loginResult4 observer fills the adapter with them. Tapping a row stores its
 * album id in mAlbumid. The confirm button either creates an album first, so loginResult5 then
 * adds the item to the returned id, or adds the item to mAlbumid directly. loginResult6 posts an
 * EventBus event and closes the screen.
 */
package com.elbero.hta.ui.player

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.elbero.hta.R
import com.elbero.hta.base.init
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.OnItemClickListener1
import com.elbero.hta.bean.tijiaoBean.AddBooktoHjBean
import com.elbero.hta.bean.tijiaoBean.AddNewZJBean
import com.elbero.hta.bean.tijiaoBean.GrhjListBean
import com.elbero.hta.databinding.ActivitySelectionCollectionBinding
import com.elbero.hta.ui.adapter.SelectionCollectionAdapter
import com.elbero.hta.ui.player.viewmodel.SelectionCollectionViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.ContainsEmojiEditText
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus

class SelectionCollectionActivity:BaseActivity<SelectionCollectionViewModel,ActivitySelectionCollectionBinding>(),
    CustomAdapt {


    /**
     * Created in initView; the click listener dereferences it with !!, which relies on that
     * assignment having already happened.
     */
    var adapter: SelectionCollectionAdapter? = null
    /**
     * Set only by row taps and stays empty until one happens; that empty value is then sent as the
     * album id if confirm is pressed with no name typed.
     */
    private var mAlbumid = ""
    private var bookId = ""
    override fun layoutId(): Int =R.layout.activity_selection_collection
    override fun initView(savedInstanceState: Bundle?) {
        // A missing bookid extra becomes the text "null" here; a missing id becomes an empty string,
        // so the current user's albums are listed.
        bookId = intent.getStringExtra("bookid").toString()
        val uid = intent.getStringExtra("id") ?: ""
        AppUtils.addChenJinShi(this,false)
        findViewById<TextView>(R.id.tv_middle_title).text = "选择合辑"
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_sure).apply {
            visibility = View.VISIBLE
        }
        // Typed text takes precedence: any non-empty name creates a new album and ignores the
        // selected row. The item is only added once loginResult5 delivers the new album's id.
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            if (!StringUtils.isEmpty(findViewById<ContainsEmojiEditText>(R.id.inputEdit).text.toString())){
                var bean = AddNewZJBean()
                bean.authorid= CacheUtil.getUser()
                bean.albumname =  findViewById<ContainsEmojiEditText>(R.id.inputEdit).text.toString()
                bean.permission="0"
                mViewModel.addalbum(bean)
            }else{
                var bean = AddBooktoHjBean()
                bean.authorid= CacheUtil.getUser()
                bean.albumid = mAlbumid
                bean.audioid = bookId
                mViewModel.addaudiofiletoalbum(bean)
            }
        }
        adapter =  SelectionCollectionAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).init(LinearLayoutManager(this), adapter!!).also {
            adapter!!.setOnItemClickListener(object : OnItemClickListener1{
                override fun onItemClick(
                    view: View,
                    position: Int,
                    albumid: String,
                    name: String,
                    other: String
                ) {
                    // Each tap overwrites the stored id, so the last tapped row wins, and its
                    // position goes to the adapter so that row is shown as selected.
                    mAlbumid = albumid
                    adapter!!.setSelct(position)
                }
            })
        }
        var bean = GrhjListBean()
        if (!StringUtils.isEmpty(uid)){
            bean.authorid= uid
        }else{
            bean.authorid= CacheUtil.getUser()
        }
        // Asks only for the range 0 to 10; nothing here requests further pages.
        bean.startpos="0"
        bean.endpos="10"
        mViewModel.getData(bean)

    }

    override fun createObserver() {

        // On success the adapter's data is replaced with resultarray; on failure a toast with
        // empty text is shown.
        mViewModel.loginResult4.observe(this, Observer { resultState ->
            parseState(resultState, { it ->
                adapter?.setData(it.resultarray)
            }, {
                AppUtils.Toast("")
            })
        })
        // Second step of the create-then-add chain: the new album's id and the same bookId go into
        // the add request.
        mViewModel.loginResult5.observe(this, Observer { resultState ->
            parseState(resultState, { it ->
                var bean = AddBooktoHjBean()
                bean.authorid= CacheUtil.getUser()
                bean.albumid = it.newalbumid
                bean.audioid = bookId
                mViewModel.addaudiofiletoalbum(bean)
            }, {
                AppUtils.Toast("")
            })
        })
        mViewModel.loginResult6.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Posts a plain string event on the default bus before finishing, so any
                // subscriber to that string can react.
                EventBus.getDefault().post("shuaxinheji")
                finish()
            }, {
                AppUtils.Toast("")
            })
        })
    }

    /**
     * 是否ui设计图基于宽度进行适配
     *
     * @return `true` 基于宽度适配， `false` 基于高度适配
     */
    override fun isBaseOnWidth(): Boolean {
      return true
    }

    /**
     * 返回ui设计图尺寸
     *
     * @return ui设计图尺寸
     */
    override fun getSizeInDp(): Float {
        // Together with isBaseOnWidth returning true, the design is taken to be 1080 units wide
        // and scaled to the screen width.
        return 1080f
    }
}
