/*
 * Shows a share panel for one item and sends a tap on one of four targets to QQShare or WXShare.
 * The caller must use the five-argument show, because the plain show throws. Its values stay in
 * fields until the next call. Results come back through the OnShareListener callbacks this class
 * implements, and a success sends a share record with the stored id. The hosting Activity must
 * forward onActivityResult, which this class passes on to mQQShare.
 */
package com.elbero.hta.util.share

import android.app.Activity
import android.content.Intent
import android.view.View

import com.elbero.hta.R
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddPlayBean
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.NetWork

class ShareDialog(private val activity: Activity):BaseDialog(activity),OnShareListener {

    private val mQQShare = QQShare(activity,this)
    private val mWXShare = WXShare(activity,this)
    private var mShareUrl: String? = null
    private var mFileUrl: String? = null
    private var mText: String? = null
    private var mShareContent: String? = null
    private var mId: String? = null

    init {
        setContentView(R.layout.take_photo_pop)
        val listener = View.OnClickListener { v ->

            when (v.id) {
                R.id.image_weixin -> {
                    // The WeChat calls take non-null Strings, so if any value is null the tap
                    // shares nothing, and the dialog still closes below.
                    if (mShareUrl != null && mFileUrl != null && mShareContent != null && mText != null) {
                        mWXShare.shareToWX(mShareUrl!!, mFileUrl!!, mShareContent!!, mText!!)
                    }
                }
                R.id.image_pengyouquan -> {
                    if (mShareUrl != null && mFileUrl != null && mShareContent != null && mText != null) {
                        mWXShare.shareToWXFriend(mShareUrl!!, mFileUrl!!, mShareContent!!, mText!!)
                    }
                }
                // The QQ calls accept the stored values as they are, nulls included.
                R.id.image_qq -> mQQShare.shareToQQ(mShareUrl, mFileUrl, mShareContent, mText)

                R.id.image_qzone -> mQQShare.shareToQZONE(mShareUrl, mFileUrl, mShareContent, mText)
            }
            // Runs for every registered view, btn_back included: the dialog closes whatever was
            // tapped, and onShareSuccess records the share.
            dismiss()
        }
        findViewById<View>(R.id.btn_back).setOnClickListener(listener)
        findViewById<View>(R.id.image_weixin).setOnClickListener(listener)
        findViewById<View>(R.id.image_pengyouquan).setOnClickListener(listener)
        findViewById<View>(R.id.image_qq).setOnClickListener(listener)
        findViewById<View>(R.id.image_qzone).setOnClickListener(listener)
    }

    override fun show() {
        // Blocks the inherited no-argument show, so the dialog cannot open without its share
        // values.
        throw RuntimeException("${ShareDialog::class.java.simpleName}不能直接使用show()方法,需要传递一些依赖的参数")
    }

    /**
     * Stores the values before super.show(), so the click listener and onShareSuccess read this
     * call's values. Each call overwrites the previous ones.
     */
    fun show(shareUrl: String?, fileUrl: String?, shareContent: String?, text: String?, Id: String) {
        mShareUrl = shareUrl
        mFileUrl = fileUrl
        mShareContent = shareContent
        mText = text
        mId = Id
        super.show()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mQQShare.onActivityResult(requestCode,resultCode,data)
    }

    override fun onShareSuccess() {
        AppUtils.Toast("分享成功")
        val playBean = ZuoPinAddPlayBean()
        playBean.userid = CacheUtil.user
        // mId is null only if show(...) was never called, and toString then gives the text "null".
        playBean.opusid = mId.toString()
        NetWork.addshare(playBean)
    }

    override fun onShareFail() {
        AppUtils.Toast("分享失败")
    }

    override fun onShareCancel() {
        AppUtils.Toast("分享取消")
    }

}
