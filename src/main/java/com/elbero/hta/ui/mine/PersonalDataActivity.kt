/*
 * Shows and edits the signed-in user's profile: head picture, nickname, gender, birth date, city,
 * signature and phone number. On every resume it requests the user info by the cached user name.
 * The loginResult3 observer copies the non-null fields into CacheUtil and then fills the views
 * from that cache. Each edit sends mViewModel.addData a fresh AddUserBean carrying userid and
 * mobile from CacheUtil plus only the changed field. A new head picture, taken with the camera or
 * picked from the gallery, is compressed with Luban and uploaded through addImageData, and the
 * loginResult2 observer then stores the returned URL with addData. Two bottom sheets, one for
 * gender and one for the picture source, are inflated once in initView, shown through DialogUtils,
 * and their buttons share this activity's onClick.
 */
package com.elbero.hta.ui.mine

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.base.util.DateUtil
import com.elbero.hta.bean.tijiaoBean.AddUserBean
import com.elbero.hta.bean.tijiaoBean.UserInfoBean
import com.elbero.hta.databinding.ActivityPersonalDataBinding
import com.elbero.hta.ui.login.BindingMobileActivity
import com.elbero.hta.ui.login.BindingMobileSucActivity
import com.elbero.hta.ui.mine.viewmodel.PersonalViewModel
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.MediaFile
import com.elbero.hta.util.SoftKeyBoardListener
import com.elbero.hta.util.timedialog.CityPickerDialog
import com.elbero.hta.util.timedialog.DatePickerDialog

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_personal_data.*

import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PersonalDataActivity : BaseActivity<PersonalViewModel, ActivityPersonalDataBinding>(), CustomAdapt, View.OnClickListener {
    /**
     * Request code for the gallery pick; onActivityResult tells it apart from TAKE_PICTURE (1) to
     * choose the upload branch.
     */
    private var CHOOSE_PICTURE = 0
    /**
     * Gender sheet dialog. It is set only when re_gender is clicked, and that is the only place
     * bottomView1 is shown, so the !! dismissals of its buttons in onClick find it set.
     */
    private var bottomDialog: Dialog? = null
    /**
     * Both sheets are inflated once in initView and reused for every showing: bottomView1 holds
     * the gender buttons, bottomView2 the camera and gallery buttons.
     */
    private var bottomView1: LinearLayout? = null
    private var bottomView2: LinearLayout? = null
    /**
     * Last URI handed back by the gallery picker, resolved to a File by uriToFile.
     */
    private var data1: Uri? = null
    private var dateDialog: Dialog? = null
    /**
     * Picture-source sheet dialog, dismissed after tv_pz, tv_xc or tv_back2 is pressed and after a
     * granted camera permission.
     */
    private var dateDialog_img: Dialog? = null
    var gender_baomi: TextView? = null
    var gender_na: TextView? = null
    var gender_nv: TextView? = null
    /**
     * Temporary file the camera writes into. takePhoto creates it and the TAKE_PICTURE branch
     * compresses it, so both steps rely on this field still holding the file.
     */
    private var imageFile: File? = null
    /**
     * URI handed to the camera as EXTRA_OUTPUT for imageFile; on Android N and later it is a
     * content URI from FileProvider.
     */
    private var mPhotoUri: Uri? = null
    var tv_back: TextView? = null
    var tv_back2: TextView? = null
    var tv_pz: TextView? = null
    var tv_xc: TextView? = null
    private val TAKE_PICTURE = 1
    /**
     * Must equal the authority of a FileProvider declared for this app, because getUriForFile
     * looks the provider up by this string.
     */
    private val FILE_PROVIDER_AUTHORITY = "com.elbero.hta.fileProvider"

    val REQUEST_READ = 10111 // 权限申请自定义码
    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this, false)
        tv_middle_title.text = "个人资料"

        iv_left_back.setOnClickListener { finish() }
        // The name field starts unfocusable, so a tap on the row does not raise the keyboard by
        // itself; re_name, a click on tv_name or the keyboard listener make it editable.
        tv_name.setFocusable(false);
        tv_name.setFocusableInTouchMode(false);
        // Inflated with a null parent because they become the content of dialogs, not part of this
        // activity's layout.
        bottomView1 = LayoutInflater.from(this).inflate(R.layout.layout_select_gender, null) as LinearLayout
        bottomView2 = LayoutInflater.from(this).inflate(R.layout.layout_select_img, null) as LinearLayout
        // The listener ties tv_name's focusability to keyboard visibility, so the field accepts
        // input only while the keyboard is up.
        SoftKeyBoardListener.setListener(
            this,
            onSoftKeyBoardChangeListener
        )
        // These references are kept for recoloring the gender labels; the same views are looked up
        // again below only to attach listeners.
        gender_na = bottomView1!!.findViewById(R.id.gender_na)
        gender_nv = bottomView1!!.findViewById(R.id.gender_nv)
        gender_baomi = bottomView1!!.findViewById(R.id.gender_baomi)
        tv_back = bottomView1!!.findViewById(R.id.tv_back)
        tv_back2 = bottomView2!!.findViewById(R.id.tv_back2)
        tv_pz = bottomView2!!.findViewById(R.id.tv_pz)
        tv_xc = bottomView2!!.findViewById(R.id.tv_xc)
        // All rows and sheet buttons route into onClick, which dispatches on the view id.
        re_phone.setOnClickListener(this)
        re_gender.setOnClickListener(this)
        leftmenu_MyRecord.setOnClickListener(this)
        re_birth.setOnClickListener(this)
        re_city.setOnClickListener(this)
        re_gxqm.setOnClickListener(this)
        re_name.setOnClickListener(this)
        tv_name.setOnClickListener(this)
        bottomView1!!.findViewById<TextView>(R.id.gender_na).setOnClickListener(this)
        bottomView1!!.findViewById<TextView>(R.id.gender_nv).setOnClickListener(this)
        bottomView1!!.findViewById<TextView>(R.id.gender_baomi).setOnClickListener(this)
        bottomView1!!.findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        bottomView2!!.findViewById<TextView>(R.id.tv_back2).setOnClickListener(this)
        bottomView2!!.findViewById<TextView>(R.id.tv_pz).setOnClickListener(this)
        bottomView2!!.findViewById<TextView>(R.id.tv_xc).setOnClickListener(this)

    }

    /**
     * Makes tv_name focusable while the soft keyboard is shown and unfocusable once it hides, so
     * later taps no longer place a caret in it; the height arguments are ignored.
     */
    private val onSoftKeyBoardChangeListener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener =
        object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                tv_name.setFocusable(true);
                tv_name.setFocusableInTouchMode(true);
            }

            override fun keyBoardHide(height: Int) {
                tv_name.setFocusable(false);
                tv_name.setFocusableInTouchMode(false);
            }
        }

    /**
     * Each parseState call passes an empty second lambda, so only the first lambda reacts to a
     * result.
     */
    override fun createObserver() {
        //注册UI事件
        mViewModel.loginResult2.observe(this, Observer { resultState ->
            parseState(resultState, {
                // On status 1 the returned headimgurl is saved to the profile through addData as
                // heardimgurl; any other status only shows a toast.
                if (it.status == 1) {
                    val addUserBean = AddUserBean()
                    addUserBean.userid = CacheUtil.user
                    addUserBean.mobile = CacheUtil.mobile
                    addUserBean.heardimgurl = it.headimgurl
                    mViewModel.addData(addUserBean)
                } else {
                    AppUtils.Toast("头像上传失败")
                }
            }, {
            },
            )
        })
        // A code of "0" reloads the head picture from CacheUtil.photoMiddle, the cached URL, not
        // from anything in this response.
        mViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                if (!TextUtils.isEmpty(it.code) && it.code == "0") {
                    Glide.with(this@PersonalDataActivity).load(CacheUtil.photoMiddle)
                        .into(image_user_head)
                }
            }, {
            },
            )
        })
        // Copies each non-null profile field into CacheUtil, so a null in the response keeps the
        // earlier cached value instead of clearing it.
        mViewModel.loginResult3.observe(this, Observer { resultState ->
            parseState(resultState, {
                if (it.heardimgurl != null) {
                    CacheUtil.photoMiddle = it.heardimgurl!!
                }
                if (it.mobile != null) {
                    CacheUtil.mobile = it.mobile!!
                }
                if (it.sex != null) {
                    CacheUtil.gender = it.sex!!
                }
                if (it.birthday != null) {
                    CacheUtil.birthDate = it.birthday!!
                }
                if (it.city != null) {
                    CacheUtil.address = it.city!!
                }
                if (it.sign != null) {
                    CacheUtil.sign = it.sign!!
                }
                if (it.nickname != null) {
                    CacheUtil.nickName = it.nickname!!
                }
                // The views are filled from the cache, not from the response, and an empty cached
                // value leaves whatever text the view already shows.
                if (!TextUtils.isEmpty(CacheUtil.photoMiddle)) {
                    Glide.with(this@PersonalDataActivity).load(CacheUtil.photoMiddle).into(image_user_head)
                }
                if (!TextUtils.isEmpty(CacheUtil.gender)) {
                    tv_gender.text = CacheUtil.gender
                }
                if (!TextUtils.isEmpty(CacheUtil.birthDate)) {
                    tv_birth.text = CacheUtil.birthDate
                }
                if (!TextUtils.isEmpty(CacheUtil.address)) {
                    tv_city.text = CacheUtil.address
                }
                if (!TextUtils.isEmpty(CacheUtil.sign)) {
                    tv_gxqm.text = CacheUtil.sign
                }
                // Splits the number for display as three digits, four digits, then the rest, e.g.
                // 13812345678 becomes "138 1234 5678"; the substring calls need at least seven
                // characters. re_phone removes these spaces again.
                if (!TextUtils.isEmpty(CacheUtil.mobile)) {
                    val substring: String = CacheUtil.mobile!!.substring(0, 3)
                    val substring1: String = CacheUtil.mobile!!.substring(3, 7)
                    val substring2: String = CacheUtil.mobile!!.substring(7, CacheUtil.mobile!!.length)
                    tv_phone.text = "$substring $substring1 $substring2"
                }
                // With no nickname cached, the cached user name is shown in its place.
                if (!TextUtils.isEmpty(CacheUtil.nickName)) {
                    tv_name.setText(CacheUtil.nickName)
                } else {
                    tv_name.setText(CacheUtil.user)
                }
            }, {
            },
            )
        })
    }

    /**
     * onResume also runs on return from PersonalSignatureActivity or the phone binding screens, so
     * the info request here refreshes the screen after those edits.
     */
    override fun onResume() {
        super.onResume()


        // Shows the unformatted number until the info response replaces it with the spaced form.
        if (!TextUtils.isEmpty(CacheUtil.mobile)) {
            tv_phone.text = CacheUtil.mobile
        }
        val userInfoBean = UserInfoBean()
        // Spaces are removed from the cached user name before it is sent as username.
        userInfoBean.username = CacheUtil.user.replace(" ", "")
        mViewModel.getUserInfo(userInfoBean)
        // Set on every resume; setOnEditorActionListener replaces the earlier listener, so only
        // one is ever active.
        tv_name.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(tv: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is handled: an empty nickname is not sent and only a toast
                // appears, the keyboard is hidden in both cases, and returning true consumes the
                // action. Returning false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(tv_name.getText().toString())) {
                        val addUserBean = AddUserBean()
                        addUserBean.userid = CacheUtil.user
                        addUserBean.mobile = CacheUtil.mobile
                        addUserBean.nickname = tv_name.getText().toString()
                        mViewModel.addData(addUserBean)

                        // Locks the field again so later taps do not reopen editing until re_name
                        // or tv_name is clicked.
                        tv_name.setFocusable(false);
                        tv_name.setFocusableInTouchMode(false);

                    } else {
                        AppUtils.Toast("昵称为空")
                    }
                    val imm: InputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                    return true
                }
                return false
            }
        })
        tv_name.setSelection(0)
    }

    /**
     * One dispatcher for the screen rows and the buttons of both bottom sheets.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Each of the three gender buttons paints itself with color_zhutitext and the other
            // two white, shows its label in tv_gender, sends only sex with userid and mobile, then
            // closes the sheet.
            R.id.gender_baomi -> {
                gender_na?.setTextColor(resources.getColor(R.color.white))
                gender_nv?.setTextColor(resources.getColor(R.color.white))
                gender_baomi?.setTextColor(resources.getColor(R.color.color_zhutitext))
                tv_gender.text = "保密"
                val addUserBean = AddUserBean()
                addUserBean.userid = CacheUtil.user
                addUserBean.mobile = CacheUtil.mobile
                addUserBean.sex = "保密"
                mViewModel.addData(addUserBean)
                bottomDialog!!.dismiss()
            }
            R.id.gender_na -> {
                gender_na?.setTextColor(resources.getColor(R.color.color_zhutitext))
                gender_nv?.setTextColor(resources.getColor(R.color.white))
                gender_baomi?.setTextColor(resources.getColor(R.color.white))
                tv_gender.text = "男"
                val addUserBean = AddUserBean()
                addUserBean.userid = CacheUtil.user
                addUserBean.mobile = CacheUtil.mobile
                addUserBean.sex = "男"
                mViewModel.addData(addUserBean)
                bottomDialog!!.dismiss()
            }
            R.id.gender_nv -> {
                gender_na?.setTextColor(resources.getColor(R.color.white))
                gender_nv?.setTextColor(resources.getColor(R.color.color_zhutitext))
                gender_baomi?.setTextColor(resources.getColor(R.color.white))
                tv_gender.text = "女"
                val addUserBean = AddUserBean()
                addUserBean.userid = CacheUtil.user
                addUserBean.mobile = CacheUtil.mobile
                addUserBean.sex = "女"
                mViewModel.addData(addUserBean)
                bottomDialog!!.dismiss()
            }
            // Opens the picture-source sheet; the returned dialog is stored for the dismissals
            // from tv_pz, tv_xc and tv_back2.
            R.id.leftmenu_MyRecord->{
                dateDialog_img= DialogUtils.showSDialog(this@PersonalDataActivity, dateDialog_img, bottomView2)
            }
            // The birth picker starts at 1990-01-01 when no date is shown. A shown date is in the
            // dotted form written by showDateDialog, so the regex turns its dots into dashes
            // before DateUtil parses it.
            R.id.re_birth -> if (TextUtils.isEmpty(tv_birth.text.toString())) {
                showDateDialog(DateUtil.getDateForString("1990-01-01"))
            } else if (tv_birth.text.toString().contains(".")) {
                showDateDialog(DateUtil.getDateForString(tv_birth.text.toString().replace("(\\.|$)".toRegex(), "-")))
            } else {
                showDateDialog(DateUtil.getDateForString(tv_birth.text.toString()))
            }
            // The city picker takes three space-separated parts. An empty city starts it from
            // "1990 01 01", and a dash-separated city has its dashes turned into spaces first. A
            // city written by showDateDialog2 is already space-joined and is split as it is.
            R.id.re_city -> if (TextUtils.isEmpty(tv_city.text.toString())) {
                showDateDialog2(getDateForString("1990 01 01"))
            } else if (tv_city.text.toString().contains("-")) {
                showDateDialog2(getDateForString(tv_city.text.toString().replace("-".toRegex(), " ")))
            } else {
                showDateDialog2(getDateForString(tv_city.text.toString()))
            }
            // Opens the gender sheet and highlights the label matching the shown gender; with any
            // other text the label colors stay as they were last set.
            R.id.re_gender -> {
                bottomDialog = DialogUtils.showSDialog(this@PersonalDataActivity, bottomDialog, bottomView1)
                if (!TextUtils.isEmpty(tv_gender.text) && tv_gender.text == "男") {
                    gender_na?.setTextColor(resources.getColor(R.color.color_zhutitext))
                    gender_nv?.setTextColor(resources.getColor(R.color.white))
                    gender_baomi?.setTextColor(resources.getColor(R.color.white))
                } else if (!TextUtils.isEmpty(tv_gender.text) && tv_gender.text == "女") {
                    gender_na?.setTextColor(resources.getColor(R.color.white))
                    gender_nv?.setTextColor(resources.getColor(R.color.color_zhutitext))
                    gender_baomi?.setTextColor(resources.getColor(R.color.white))
                } else if (!TextUtils.isEmpty(tv_gender.text) && tv_gender.text == "保密") {
                    gender_na?.setTextColor(resources.getColor(R.color.white))
                    gender_nv?.setTextColor(resources.getColor(R.color.white))
                    gender_baomi?.setTextColor(resources.getColor(R.color.color_zhutitext))
                }
            }
            // Makes the field focusable so a following tap can focus it; show() does the same and
            // also opens the keyboard.
            R.id.tv_name -> {
                tv_name.setFocusable(true);
                tv_name.setFocusableInTouchMode(true);
            }
            R.id.re_gxqm -> startActivity(Intent(this, PersonalSignatureActivity::class.java))
            // With no number shown the user goes to bind one. Otherwise the number, with display
            // spaces removed, is passed with type "0" to BindingMobileSucActivity.
            R.id.re_phone -> if (TextUtils.isEmpty(tv_phone.text.toString())) {
                startActivity(Intent(this, BindingMobileActivity::class.java))
            } else {
                val intent = Intent(this, BindingMobileSucActivity::class.java)
                intent.putExtra("newPhone", tv_phone.text.toString().replace(" ", ""))
                intent.putExtra("type", "0")
                startActivity(intent)
            }
            R.id.re_name->{
                show()
            }

            R.id.tv_back -> bottomDialog!!.dismiss()
            R.id.tv_back2 -> dateDialog_img!!.dismiss()
            // When checkReadPermission returns false the click ends here and the sheet stays open.
            // A granted result for REQUEST_READ in onRequestPermissionsResult then continues with
            // takePhoto.
            R.id.tv_pz -> {
                //这里判断是否有权限，有->进入权限，没有->申请权限
                if (!AppUtils.checkReadPermission(this@PersonalDataActivity, Manifest.permission.CAMERA, REQUEST_READ)) {
                    return
                }
                //已有权限，直接执行操作
                takePhoto()
                dateDialog_img!!.dismiss()
            }
            // ACTION_PICK on the external images collection; the result arrives in
            // onActivityResult under CHOOSE_PICTURE.
            R.id.tv_xc -> {
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, CHOOSE_PICTURE)
                dateDialog_img!!.dismiss()
            }
        }
    }
    /**
     * Makes tv_name editable, then after a 200 ms post focuses it, opens the keyboard and moves
     * the caret to the end of the text. The post runs the focus and keyboard request from the
     * view's queue after this click is handled.
     */
    fun show() {
        tv_name.setFocusable(true);
        tv_name.setFocusableInTouchMode(true);
        tv_name.postDelayed(Runnable {
                val imm = tv_name.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.let { imm ->
                    tv_name.requestFocus()
                    imm.showSoftInput(tv_name, 0)
                    tv_name.setSelection(tv_name.getText().length)
                }
            }, 200)
    }

    /**
     * An empty result array does not lead to takePhoto. The size check comes first, so
     * grantResults[0] is never read when the arrays are empty.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Only REQUEST_READ is handled; a denial takes no photo and leaves the picture sheet open.
        if (requestCode == REQUEST_READ) {
            //如果允许权限，则继续完成其他操作
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
                dateDialog_img!!.dismiss()
            }
        }
    }

    //拍照
    private fun takePhoto() {
        // The camera is started only when some activity resolves the capture intent; otherwise
        // nothing happens and the sheet stays open.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 确保有相机应用可以接受该意图
        if (intent.resolveActivity(packageManager) != null) {
            try {
                // createTempFile adds a generated part to the "head" prefix, so each capture gets
                // a new file in the app's external pictures directory.
                imageFile = File.createTempFile(
                    "head",
                    ".jpg",  /* suffix */
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
                )
                // 保存文件地址供后面使用
                if (imageFile != null) {
                    var uri: Uri?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(
                            this,
                            FILE_PROVIDER_AUTHORITY,
                            imageFile!!
                        )
                    } else {
                        uri = Uri.fromFile(imageFile)
                    }
                    mPhotoUri = uri
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    startActivityForResult(intent, TAKE_PICTURE)
                }
            } catch (e: IOException) {
                // An IOException while creating the file means no camera is started.
                e.printStackTrace()
            }
        }
    }

    /**
     * uri转为file
     */
    fun uriToFile(uri: Uri?): File {
        // Resolves the picked URI to a file path through the DATA column of its first row. A
        // provider with no such column or no path in it hands over a copy of the picture, named by
        // its type.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val actualimagecursor =
            managedQuery(uri, proj, null, null, null)
        val column_index =
            actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA)
        actualimagecursor.moveToFirst()
        /* 获取图片的路径：*/
        val img_path = if (column_index < 0) null else actualimagecursor.getString(column_index)
        if (img_path == null) {
            // The copy always goes to the same cache name, so each pick overwrites the previous
            // copy; the extension comes from the MIME type, e.g. "image/png" gives "picked.png".
            val copy = File(cacheDir, "picked." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri!!)))
            contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            return copy
        }
        return File(img_path)
    }

    /**
     * date holds year, month and day as parsed by DateUtil, and each is passed to the picker minus
     * one; the selectable maximum is today's year, month and day.
     */
    private fun showDateDialog(date: List<Int>) {
        val builder = DatePickerDialog.Builder(this)
        builder.setOnDateSelectedListener(object : DatePickerDialog.OnDateSelectedListener {
            override fun onDateSelected(date: IntArray) {
                // Months and days below 10 get a leading zero, so a pick of 2001, 5, 3 shows and
                // sends "2001.05.03". tv_birth and birthday follow the same rule, so the shown and
                // stored forms match.
                tv_birth.text =
                    date[0].toString() + "." + (if (date[1] > 9) date[1] else "0" + date[1]) + "." + if (date[2] > 9) date[2] else "0" + date[2]
                val addUserBean = AddUserBean()
                addUserBean.userid = CacheUtil.user
                addUserBean.mobile = CacheUtil.mobile
                addUserBean.birthday = "${date[0]}." + (if (date[1] > 9) "${date[1]}" else "0${date[1]}") + "." + if (date[2] > 9) "${date[2]}" else "0" + date[2]
                mViewModel.addData(addUserBean)
            }

            override fun onCancel() {}
        })
            .setSelectYear(date[0] - 1)
            .setSelectMonth(date[1] - 1)
            .setSelectDay(date[2] - 1)
        // The upper bounds come from today's date, which is fetched through DateUtil.getToday and
        // parsed by getDateForString once for the month and again for the day.
        builder.setMaxYear(DateUtil.getYear())
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday())[1])
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday())[2])
        dateDialog = builder.create()
        dateDialog?.show()
    }

    /**
     * The three parts seed the picker's three columns in order.
     */
    private fun showDateDialog2(date: List<String>) {
        val builder = CityPickerDialog.Builder(this)
        builder.setOnDateSelectedListener(object : CityPickerDialog.OnDateSelectedListener {
            override fun onDateSelected(date: Array<String>) {
                // The three picks are joined with single spaces, e.g. A, B, C gives "A B C". That
                // text is both shown and sent as city, and re_city later splits it on the spaces.
                tv_city.text = date[0] + " " + date[1] + " " + date[2]

                val addUserBean = AddUserBean()
                addUserBean.userid = CacheUtil.user
                addUserBean.mobile = CacheUtil.mobile
                addUserBean.city = tv_city.getText().toString()
                mViewModel.addData(addUserBean)
            }

            override fun onCancel() {}
        })
            .setSelectloopSheng(date[0])
            .setSelectloopShi(date[1])
            .setSelectloopQu(date[2])
        val dateDialog_city = builder.create()
        dateDialog_city.show()
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or capture does nothing; the inner resultCode
     * checks repeat the outer one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_PICTURE && resultCode == RESULT_OK) { /*相册返回*/
                if (data == null) {
                    return
                } else {
                    // The picked URI is resolved through uriToFile, which may return a cache copy
                    // rather than the gallery's own file.
                    data1 = data.data
                    var file = uriToFile(data1)
                    // MediaFile.getFileType works on the path; an empty type stops here with a
                    // toast.
                    val fileType = MediaFile.getFileType(file.path)
                    if (TextUtils.isEmpty(fileType)) {
                        AppUtils.Toast("不支持此类型图片")
                        return;
                    }
                    // Only JPEG and PNG pass. For another type the toast names it without its
                    // first six characters, e.g. "image/gif" becomes "gif".
                    if (fileType == "image/jpeg" || fileType == "image/png") {

                    } else {
                        AppUtils.Toast("不支持" + fileType.substring(6, fileType.length) + "图片")
                        return;
                    }
                    // ignoreBy(100) leaves files of up to 100 KB uncompressed; onSuccess receives
                    // the file that is uploaded.
                    Luban.with(this)
                        .load(file) // 传人要压缩的图片
                        .ignoreBy(100)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(file: File?) {
                                // UTF-8 is always supported on the JVM, so the catch does not fire
                                // and filename is the URL-encoded name of the compressed file.
                                var filename = ""
                                try {
                                    filename = URLEncoder.encode(file?.name, "UTF-8")
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                }
                                var requestBody2 = file!!.asRequestBody(
                                    "application/octet-stream".toMediaTypeOrNull()
                                )
                                // The multipart form has one part, "image1", sent as
                                // application/octet-stream with the encoded file name.
                                val requestBody = MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart(
                                        "image1",
                                        filename,
                                        requestBody2
                                    )
                                    .build()
                                mViewModel.addImageData(requestBody)
                            }

                            override fun onError(e: Throwable?) {
                            }
                        }).launch()

                }
            } else if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
                // openInputStream throws FileNotFoundException when nothing is readable at
                // mPhotoUri; the catch then skips compression and upload.
                try {
                    val thumbnailBitmap =
                        (if (mPhotoUri != null) contentResolver.openInputStream(mPhotoUri!!) else null)?.use { BitmapFactory.decodeStream(it) }
                    // Compresses imageFile, the same file the camera wrote through mPhotoUri, and
                    // uploads it exactly as the gallery branch does.
                    Luban.with(this)
                        .load(imageFile) // 传人要压缩的图片
                        .ignoreBy(100)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(file: File?) {
                                var filename = ""
                                try {
                                    filename = URLEncoder.encode(file?.name, "UTF-8")
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                }
                                var requestBody2 = file!!.asRequestBody(
                                    "application/octet-stream".toMediaTypeOrNull()
                                )
                                val requestBody = MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart(
                                        "image1",
                                        filename,
                                        requestBody2
                                    )
                                    .build()
                                mViewModel.addImageData(requestBody)
                            }

                            override fun onError(e: Throwable?) {
                            }
                        }).launch()

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * With isBaseOnWidth true and getSizeInDp 1080, AndroidAutoSize scales this screen as if its
     * width were 1080 dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun layoutId(): Int {
        return R.layout.activity_personal_data
    }

    companion object {
        /**
         * Splits on single spaces and keeps the first three parts, so "1990 01 01" gives ["1990",
         * "01", "01"]; extra parts are dropped, and fewer than three throws
         * ArrayIndexOutOfBoundsException.
         */
        fun getDateForString(date: String): List<String> {
            val time = date.split(" ".toRegex()).toTypedArray()
            val dateList: MutableList<String> = ArrayList()
            dateList.add(time[0])
            dateList.add(time[1])
            dateList.add(time[2])
            return dateList
        }
    }
}
