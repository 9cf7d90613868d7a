/*
 * Shares a web page link to WeChat, either to a chat (shareToWX) or to the timeline
 * (shareToWXFriend). Each public method checks that WeChat is installed, loads the image at
 * fileUrl through Glide at 100x100, turns it into a Bitmap and hands it to share, which builds and
 * sends the request. The outcome arrives later through the handler registered with WXEntryActivity
 * in init. That handler maps the response code to success, cancel or failure on the listener held
 * by AbsShare.
 */
package com.elbero.hta.util.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.elbero.hta.MyApplication
import com.elbero.hta.util.AppUtils
import com.elbero.hta.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File

class WXShare(activity: Activity,onShareListener: OnShareListener) : AbsShare(activity,onShareListener) {
    /**
     * Assigned and registered in init, and used with !! afterwards.
     */
    var mWxAPI: IWXAPI?

    init {
        mWxAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true)
        mWxAPI!!.registerApp("YOUR_WX_APP_ID")
        WXEntryActivity.registerWXHandler(object : IWXAPIEventHandler {
            override fun onReq(baseReq: BaseReq) {}

            override fun onResp(baseResp: BaseResp) {
                // Code 0 means success and -2 means cancel. Any other code, for example -4, counts
                // as failure.
                if (baseResp.errCode == 0) {
                    mOnShareListener.onShareSuccess()
                } else if (baseResp.errCode == -2) {
                    mOnShareListener.onShareCancel()
                } else {
                    mOnShareListener.onShareFail()
                }
            }
        })
    }

    /**
     * 分享给微信好友
     *
     * @param shareUrl     分享网页路劲
     * @param fileUrl      图标
     * @param shareContent 内容
     * @param shareTitle   标题
     */
    fun shareToWX(shareUrl: String, fileUrl: String, shareContent: String, shareTitle: String) {
        // Returns before any loading when WeChat is absent, so the listener gets no callback in
        // that case.
        if (!mWxAPI!!.isWXAppInstalled) {
            AppUtils.Toast("您还未安装微信")
            return
        }
        // A path starting with "http" loads as a URL and anything else as a local File. If the
        // load fails, onResourceReady is not called and nothing is sent.
        Glide.with(MyApplication.instance.baseContext).load(if (fileUrl.startsWith("http"))fileUrl else File(fileUrl)).into(object : SimpleTarget<Drawable>(100,100) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val bitmap = drawable2Bitmap(resource)
                share(shareUrl, bitmap, shareContent, shareTitle, SendMessageToWX.Req.WXSceneSession)
            }
        })
    }

    /**
     * For a BitmapDrawable, returns its own bitmap. A NinePatchDrawable is drawn at its intrinsic
     * size into a new bitmap. Any other type gives null, so share may get no thumbnail.
     */
    private fun drawable2Bitmap(drawable: Drawable): Bitmap? {
        var bitmap: Bitmap? = null
        if (drawable is BitmapDrawable) {
            bitmap = drawable.bitmap
        } else if (drawable is NinePatchDrawable) {
            val nb = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    if (drawable.opacity != PixelFormat.OPAQUE)
                        Bitmap.Config.ARGB_8888
                    else
                        Bitmap.Config.RGB_565)
            val canvas = Canvas(nb)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            bitmap = nb
        }
        return bitmap
    }

    /**
     * 分享给微信朋友圈
     *
     * @param shareUrl     分享网页路劲
     * @param fileUrl      图标
     * @param shareContent 内容
     * @param shareTitle   标题
     */
    fun shareToWXFriend(shareUrl: String, fileUrl: String, shareContent: String, shareTitle: String) {
        if (!mWxAPI!!.isWXAppInstalled) {
            AppUtils.Toast("您还未安装微信")
            return
        }
        // Same flow as shareToWX, except for the scene passed to share.
        Glide.with(MyApplication.instance.baseContext).load(if (fileUrl.startsWith("http"))fileUrl else File(fileUrl)).into(object : SimpleTarget<Drawable>(100, 100) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val bitmap = drawable2Bitmap(resource)
                share(shareUrl, bitmap, shareContent, shareTitle, SendMessageToWX.Req.WXSceneTimeline)
            }
        })
    }

    /**
     * The last parameter is the target scene: WXSceneSession from shareToWX, or WXSceneTimeline
     * from shareToWXFriend.
     */
    private fun share(shareUrl: String, bitmap: Bitmap?, shareContent: String, shareTitle: String, wxSceneTimeline: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareUrl
        val msg = WXMediaMessage(webpage)
        msg.title = shareTitle
        // A description longer than 100 characters is cut to its first 100. For example, a
        // 150-character text keeps only characters 0 to 99.
        msg.description = if (shareContent.length > 100) shareContent.substring(0, 100) else shareContent
        msg.setThumbImage(bitmap)
        val req = SendMessageToWX.Req()
        // Uses the current time in milliseconds, so requests sent in different milliseconds get
        // different transaction strings.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = wxSceneTimeline
        mWxAPI!!.sendReq(req)
    }

}
