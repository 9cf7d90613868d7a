/*
 * Shows the signed-in user's own profile as a RecyclerView whose header holds three tabbed pages:
 * works, collections and likes. Each onResume asks the MineViewModel for user info, and the
 * loginResult observer then attaches the header and binds the first record. Tapping the background
 * image opens a bottom dialog that leads to the camera, the gallery or a default-picture screen. A
 * camera or gallery picture is compressed and uploaded as multipart; loginResult2 saves the
 * returned URL through addData, and loginResult3 then refreshes the adapter. Scrolling moves a
 * running offset that recolours the top bar and shows a second, pinned tab strip.
 */
package com.elbero.hta.ui.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.elbero.hta.R
import com.elbero.hta.base.bindViewPager2
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.init
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.tijiaoBean.AddUserBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.databinding.LayoutMinefragment1Binding
import com.elbero.hta.ui.adapter.MineAdapter
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.ui.mine.viewmodel.MineViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.MediaFile

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

import net.lucode.hackware.magicindicator.MagicIndicator

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Also implements CustomAdapt, so AutoSize scales this screen to a 1080-wide design, and
 * View.OnClickListener, which handles the four buttons of the background dialog.
 */
class MineFragment : BaseFragment<MineViewModel, LayoutMinefragment1Binding>(),
    CustomAdapt, View.OnClickListener {
    /**
     * Page that the ViewPager2 switches to 100 ms after initView; 0 selects the first page.
     */
    var index: Int = 0
    /**
     * Header view inflated in initView but handed to the adapter only when user info arrives, so
     * createObserver depends on initView having run first.
     */
    var layout_minefragment: RelativeLayout? = null
    /**
     * These four views live in the bottom dialog panel, not in the fragment's own view; their
     * clicks reach onClick.
     */
    var tv_back2: TextView? = null
    var tv_pz: TextView? = null
    var tv_mrtk: TextView? = null
    var tv_xc: TextView? = null
    /**
     * Request code for the gallery pick; onActivityResult tells it from TAKE_PICTURE (1) only by
     * this value, so the two must stay different.
     */
    private var CHOOSE_PICTURE: Int = 0//从相册选择
    private var data1: Uri? = null
    /**
     * Panel built once in initView and passed to DialogUtils.showSDialog on every tap of the
     * background image.
     */
    private var bottomView: LinearLayout? = null
    /**
     * Holds the dialog returned by showSDialog, which is passed back in on the next show; onClick
     * and onRequestPermissionsResult dismiss it with !!, so it must be set before those run.
     */
    private var dateDialog_img: Dialog? = null

    /**
     * Page fragments, added in the same order as the titles in nameList so that position i pairs
     * title i with page i.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    val nameList = ArrayList<String>()
    var mineAdapter: MineAdapter? = null
    /**
     * Request code used both when the CAMERA permission is checked and when its result comes back
     * in onRequestPermissionsResult.
     */
    val REQUEST_READ = 10111
    /**
     * FileProvider.getUriForFile resolves this authority to a provider registered by the app and
     * throws IllegalArgumentException when none matches.
     */
    private val FILE_PROVIDER_AUTHORITY = "com.elbero.hta.fileProvider"

    override fun layoutId() = R.layout.layout_minefragment1
    /**
     * Temp file created in takePhoto; the camera writes into it and Luban later reads it.
     */
    private var imageFile: File? = null
    /**
     * Running vertical scroll offset of the profile list, built by summing every dy; onScrolled
     * compares it with 180 and 450.
     */
    var sY = 0
    /**
     * Uri of imageFile that is handed to the camera as EXTRA_OUTPUT.
     */
    private var mPhotoUri: Uri? = null
    private val TAKE_PICTURE = 1

    /**
     * Sets up the list, the dialog panel, the header with its tab strip and pager, and the scroll
     * handling; no data is loaded here, which happens from onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        mineAdapter = MineAdapter(mActivity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mineAdapter
        // Inflated without a parent and kept, so the same panel is reused on every show of the
        // dialog.
        val bottomView_view = LayoutInflater.from(mActivity).inflate(
            R.layout.layout_select_bj,
            null
        ) as LinearLayout

        bottomView = bottomView_view
        bottomView_view.findViewById<TextView>(R.id.tv_back2).setOnClickListener(this)
        bottomView_view.findViewById<TextView>(R.id.tv_pz).setOnClickListener(this)
        bottomView_view.findViewById<TextView>(R.id.tv_xc).setOnClickListener(this)
        bottomView_view.findViewById<TextView>(R.id.tv_mrtk).setOnClickListener(this)

        tv_back2 = bottomView_view.findViewById(R.id.tv_back2)
        tv_pz = bottomView_view.findViewById(R.id.tv_pz)
        tv_mrtk = bottomView_view.findViewById(R.id.tv_mrtk)
        tv_xc = bottomView_view.findViewById(R.id.tv_xc)

        // Inflated without a parent; it stays detached until the first successful user-info result
        // adds it as the adapter's header.
        val parent =
            layoutInflater.inflate(R.layout.layout_minefragment, null) as RelativeLayout
        layout_minefragment = parent

        val magicIndicator = parent.findViewById<MagicIndicator>(R.id.magic_indicator)
        val mViewPage2 = parent.findViewById<ViewPager2>(R.id.view_pager)
        // The cast needs the indicator's parent in the layout to be a FrameLayout, otherwise it
        // throws ClassCastException; setting gravity on the same params object aligns the tabs to
        // the left.
        var lp = magicIndicator.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.LEFT

        // This indicator sits in the fragment's own view, inside viewpager_linear, and is shown
        // only once the list has scrolled past 450.
        val magicIndicator2 =
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator2)
        var lp2 = magicIndicator2.layoutParams as FrameLayout.LayoutParams
        lp2.gravity = Gravity.LEFT

        // A ViewPager2's first child is its internal RecyclerView; the value 2 is
        // View.OVER_SCROLL_NEVER, which turns off the edge glow when swiping pages.
        var mRecyclerView = mViewPage2.getChildAt(0)
        mRecyclerView.overScrollMode = 2

        mViewPage2.init(this, fragments)
        // Titles are added in page order, so tab i always switches to fragments[i].
        nameList.add("作品")
        nameList.add("合辑")
        nameList.add("喜欢")
        // Each page is created for the current user from CacheUtil.user, and the !! throws if
        // newInstance returns null.
        fragments.add(WorksFragment().newInstance(CacheUtil.user)!!)
        fragments.add(CollectionFragment().newInstance(CacheUtil.user)!!)
        fragments.add(LikeFragment().newInstance(CacheUtil.user)!!)

        magicIndicator.bindViewPager2(mViewPage2, nameList)

        // Looks up the same id as magicIndicator2, so it is the same strip; the header strip and
        // this pinned strip both drive one pager, and either can switch tabs.
        val magicIndicator3 =
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator2)
        magicIndicator3.bindViewPager2(mViewPage2, nameList)

        //设置页面预加载一页的缓存
        mViewPage2.offscreenPageLimit = 1
        // The switch runs 100 ms later on the main thread, after the pages above have been added.
        mViewPage2.postDelayed({
            //设置默认切换的那个页面
            mViewPage2.currentItem = index
        }, 100)

        // Header clicks arrive here by view id; the view!! below throws if the adapter ever
        // reports a null view.
        mineAdapter?.setOnItemClickListener(object : OnItemClickListener {
            @SuppressLint("ResourceType")
            override fun onItemClick(view: View?, position: Int) {
                when (view!!.id) {
                    R.id.img_backgrroud -> {
                        // Keeps the returned dialog so that the dialog's buttons can dismiss it
                        // later.
                        dateDialog_img =
                            DialogUtils.showSDialog(mActivity, dateDialog_img, bottomView)
                    }
                    // lin_gz and lin_bf both open MyConcernsActivity for the current user, with
                    // type "2" and "1" respectively; a user who is not logged in is sent to the
                    // login screen instead.
                    R.id.lin_gz -> {
                        if (!CacheUtil.isLogin()) {
                            AccountLoginActivity.jump(activity!!)
                        } else {
                            val intent = Intent(activity, MyConcernsActivity::class.java)
                            intent.putExtra("type", "2")
                            intent.putExtra("id", CacheUtil.user)
                            startActivity(intent)
                        }
                    }
                    R.id.lin_bf -> {
                        if (!CacheUtil.isLogin()) {
                            AccountLoginActivity.jump(activity!!)
                        } else {
                            val intent = Intent(activity, MyConcernsActivity::class.java)
                            intent.putExtra("type", "1")
                            intent.putExtra("id", CacheUtil.user)
                            startActivity(intent)
                        }
                    }
                    // Unlike the two lists above, editing is opened without a login check.
                    R.id.lin_bjzl -> {
                        //编辑个人资料
                        val intent = Intent(mActivity, PersonalDataActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        })
        // Local flag captured by the listener; it records that Glide was paused so that a resume
        // follows only a pause.
        var sIsScrolling = false

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .setOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Glide requests for the whole activity are paused while the list moves and
                // resumed once it settles, so images load only when the list is still.
                @SuppressLint("SetTextI18n", "UseCompatLoadingForColors")
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // resumeRequests is called only when a drag or fling came first, so
                        // repeated idle events do nothing.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (sIsScrolling) {
                                Glide.with(activity!!).resumeRequests()
                            }
                            sIsScrolling = false
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                            // 拖动或惯性滑动时暂停加载图片
                            sIsScrolling = true
                            Glide.with(activity!!).pauseRequests()
                        }
                    }
                }

                // Example: three scrolls of dy 200 give sY 600, which is above 450, so the bar is
                // themed and the pinned tabs show. At sY 300 the first block hides the pinned
                // tabs, then the second block themes the bar. At sY 100 the bar is transparent and
                // the pinned tabs are hidden.
                @SuppressLint("ResourceType", "UseCompatLoadingForColors",
                    "UseRequireInsteadOfGet"
                )
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Scrolling back up adds a negative dy, so sY falls toward 0 when the list
                    // returns to the top.
                    sY += dy

                    Log.i("ceshi", "onScrolled: $sY")

                    if (sY > 450) {
                        requireView().findViewById<RelativeLayout>(R.id.rel_bt)
                            .setBackgroundColor(resources.getColor(R.color.color_zhuti))

                        requireView().findViewById<FrameLayout>(R.id.viewpager_linear)
                            .setBackgroundColor(resources.getColor(R.color.color_zhuti))
                        requireView().findViewById<FrameLayout>(R.id.viewpager_linear).visibility =
                            View.VISIBLE
                    } else if (sY > 0 && sY < 450) {
                        requireView().findViewById<RelativeLayout>(R.id.rel_bt)
                            .setBackgroundColor(resources.getColor(R.color.transparent))
                        requireView().findViewById<FrameLayout>(R.id.viewpager_linear).visibility =
                            View.GONE
                    } else if (sY == 0) {
                        requireView().findViewById<FrameLayout>(R.id.viewpager_linear).visibility =
                            View.GONE
                    }
                    // This block runs after the one above and always sets rel_bt again, so only
                    // the 180 threshold decides the bar colour in the end; the 450 checks decide
                    // only whether viewpager_linear is shown.
                    if (sY > 180) {
                        requireView().findViewById<RelativeLayout>(R.id.rel_bt)
                            .setBackgroundColor(resources.getColor(R.color.color_zhuti))
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.rel_bt)
                            .setBackgroundColor(resources.getColor(R.color.transparent))
                    }
                }
            })
    }

    /**
     * Handles three chained results: user info fills the header, an upload result triggers
     * addData, and a successful addData result refreshes the adapter.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // The header is set on every successful load, before the empty check, so it shows
                // even when no record came back.
                mineAdapter?.setHeaderView(layout_minefragment)
                // With an empty list the handler returns before setData, so the adapter keeps what
                // it had; a null collectsarray throws here.
                if (it.collectsarray!!.size == 0) {
                    return@parseState
                } else {
                    // The tv_xx_hd badge follows the isIsee flag of the first record only.
                    if (it.collectsarray?.get(0)?.isIsee == true) {
                        requireView().findViewById<TextView>(R.id.tv_xx_hd).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_xx_hd).visibility =
                            View.GONE
                    }
                }
                mineAdapter?.setData(it.collectsarray!![0])
            }, {

            })
        })
        // Result of addImageData; on status 1 the returned image URL is saved as the user's
        // background, together with the cached user id and mobile number.
        mViewModel.loginResult2.observe(this, Observer { resultState ->
            parseState(resultState, {
                if (it.status == 1) {
                    val addUserBean = AddUserBean()
                    addUserBean.userid = CacheUtil.user
                    addUserBean.mobile = CacheUtil.mobile
                    addUserBean.background = it.headimgurl
                    mViewModel.addData(addUserBean)
                } else {
                    AppUtils.Toast("背景上传失败")
                }
            }, {
                AppUtils.Toast("")
            })
        })
        // Result of addData; code "0" makes the adapter refresh through setData2.
        mViewModel.loginResult3.observe(this, Observer { resultState ->
            parseState(resultState, {
                if (!TextUtils.isEmpty(it.code) && it.code == "0") {
                    mineAdapter?.setData2()
                }

            }, {
                AppUtils.Toast("")
            })
        })
    }

    /**
     * Runs on every resume, so the profile reloads after returning from the edit, concern or
     * upload screens; the current user is both the viewer and the author.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        val tjgrxxBean = TJGRXXBean()
        tjgrxxBean.userid = CacheUtil.user
        tjgrxxBean.authorid = CacheUtil.user
        mViewModel.getUserInfo(tjgrxxBean)
    }

    /**
     * Buttons of the background dialog; every path except tv_back2 also starts another screen or
     * request.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_back2 -> {
                // dateDialog_img is set when img_backgrroud is tapped, and these buttons are
                // reachable only from that dialog.
                dateDialog_img!!.dismiss()
            }
            R.id.tv_pz -> {
                // Without the permission this returns and leaves the dialog open; on a grant, the
                // REQUEST_READ branch of onRequestPermissionsResult starts the camera instead.
                if (!AppUtils.checkReadPermission(
                        mActivity,
                        Manifest.permission.CAMERA,
                        REQUEST_READ
                    )
                ) {
                    return
                }
                takePhoto()
                dateDialog_img!!.dismiss()
            }
            R.id.tv_xc -> {
                // 用户点击了相册
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                startActivityForResult(intent, CHOOSE_PICTURE)
                dateDialog_img!!.dismiss()
            }
            R.id.tv_mrtk -> {
                // The default-picture screen is started and the dialog closes without any upload
                // from this fragment.
                startActivity(Intent(mActivity, DefaultGraphActivity::class.java))
                dateDialog_img!!.dismiss()
            }
        }
    }

    /**
     * Finishes the camera path that onClick left pending while it waited for the permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty result, as when the request is dismissed, does not lead to takePhoto;
            // grantResults[0] is read only when grantResults is non-empty.
            REQUEST_READ -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
                dateDialog_img!!.dismiss()
            }
        }
    }

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE; if the temp file
     * cannot be created, the IOException is printed and no camera opens.
     */
    private fun takePhoto() {
        //相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(mActivity.packageManager) != null) {
            try {
                // createTempFile inserts a random part between "head" and ".jpg"; when
                // getExternalFilesDir returns null, Java falls back to the default temp directory.
                imageFile = File.createTempFile(
                    "head",
                    ".jpg",
                    mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )

                val mPhotoUri1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        mActivity,
                        FILE_PROVIDER_AUTHORITY,
                        imageFile!!
                    )
                    //getUriForFile参数：1.Context对象；2.包名.fileprovider；3.共享的文件。Android7.0以上要通过FileProvider将File转化为Uri
                } else {
                    Uri.fromFile(imageFile)
                }

                mPhotoUri = mPhotoUri1

                //设置系统相机拍摄照片完成后图片文件的存放地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
                // The camera writes into mPhotoUri, so the result branch reads imageFile rather
                // than the returned Intent.
                startActivityForResult(intent, TAKE_PICTURE)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Both branches compress the image with Luban and upload it as the same multipart form, whose
     * result reaches the loginResult2 observer.
     */
    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_PICTURE) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return
                    }
                    data1 = data.data
                    // Turns the content Uri into a File for the type check and for Luban.
                    val file = uriToFile(data1)

                    // Only JPEG and PNG pass; for example "image/gif" gives substring(6) = "gif"
                    // and the toast names it as unsupported.
                    val type: String = MediaFile.getFileType(file.path)
                    if (TextUtils.isEmpty(type)) {
                        AppUtils.Toast("不支持此类型图片")
                        return
                    } else if ("image/jpeg" != type && "image/png" != type) {
                        val substring = type.substring(6)
                        AppUtils.Toast("不支持" + substring + "图片")
                        return
                    }
                    // Luban runs asynchronously and skips compression for files under 100 KB; the
                    // finished file arrives in onSuccess.
                    Luban.with(mActivity).load(file)
                        .ignoreBy(100)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {}
                            override fun onSuccess(file: File) {
                                val fileName: String? = try {
                                    URLEncoder.encode(file.name, "UTF-8")
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                    ""
                                }
                                val body: RequestBody =
                                    file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                                // A single form part named "image1" carries the file as
                                // octet-stream, with the URL-encoded file name.
                                val requestBody = MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart(
                                        "image1",
                                        fileName,
                                        body
                                    )
                                    .build()
                                mViewModel.addImageData(requestBody)
                            }

                            // On a compression error nothing is uploaded and no message is shown.
                            override fun onError(e: Throwable) {
                            }
                        }).launch()
                }
            } else if (requestCode == TAKE_PICTURE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        //获得图片
                        val bitmap: Bitmap? =
                            mPhotoUri?.let {
                                mActivity.contentResolver.openInputStream(
                                    it
                                )
                            }?.use { BitmapFactory.decodeStream(it) }
                        // Compresses the file the camera wrote through EXTRA_OUTPUT, then uploads
                        // it exactly like the gallery branch.
                        Luban.with(mActivity).load(imageFile)
                            .ignoreBy(100)
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {
                                }

                                override fun onSuccess(file: File) {
                                    val fileName: String? = try {
                                        URLEncoder.encode(file.name, "UTF-8")
                                    } catch (e: UnsupportedEncodingException) {
                                        e.printStackTrace()
                                        ""
                                    }
                                    val body: RequestBody =
                                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                                    val requestBody = MultipartBody.Builder()
                                        .setType(MultipartBody.FORM)
                                        .addFormDataPart(
                                            "image1",
                                            fileName,
                                            body
                                        )
                                        .build()
                                    mViewModel.addImageData(requestBody)
                                }

                                // As in the gallery branch, a compression error ends the flow with
                                // no upload and no message.
                                override fun onError(e: Throwable) {
                                }
                            }).launch()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 根据Uri获取文件路径
     */

    fun uriToFile(uri: Uri?): File {
        // Asks the media provider for the DATA column, which holds a file-system path when the
        // provider has one.
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor =
            mActivity.managedQuery(uri, filePathColumn, null, null, null)
        // Only the first row is read. A provider with no DATA column or no path in it hands over
        // a copy of the picture, named by its type.
        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        val path = if (columnIndex < 0) null else cursor.getString(columnIndex)
        if (path == null) {
            // The name comes from the Uri's MIME type, for example "image/png" gives picked.png in
            // cacheDir; each pick with the same type overwrites the previous copy.
            val copy = File(mActivity.cacheDir, "picked." + MimeTypeMap.getSingleton().getExtensionFromMimeType(mActivity.contentResolver.getType(uri!!)))
            // Streams the picked content into the copy so that Luban and the type check can work
            // on a real file.
            mActivity.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            return copy
        }
        return File(path)

    }

    /**
     * With isBaseOnWidth true, AutoSize treats the screen width as 1080 dp-units of the design.
     */
    override fun getSizeInDp() = 1080f
    override fun isBaseOnWidth() = true

    /**
     * Bound to the layout through mDatabind.click in initView; settings and messages open without
     * a login check.
     */
    inner class ProxyClick {
        fun setting() {
            startActivity(Intent(mActivity, SettingsActivity::class.java))
        }

        fun xiaoxi() {
            startActivity(Intent(activity, NewsActivity::class.java))
        }
    }
}
