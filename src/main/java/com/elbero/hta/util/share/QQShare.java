/*
 * Shares a link with a title, a summary and an image to QQ through the Tencent SDK, and reports
 * each outcome to the OnShareListener from the base class. shareToQQ and shareToQZONE first load
 * the picture with Glide, convert it to a Bitmap and save it through FileUtils. They then hand
 * share a bundle with their own flags, and share fills in the text fields and calls
 * Tencent.shareToQQ with mUiListener. The result comes back only when the host Activity forwards
 * its results to onActivityResult.
 */
package com.elbero.hta.util.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elbero.hta.MyApplication;
import com.elbero.hta.util.FileUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

/****************************************************************************
 ** @Description: QQ Share
 ***************************************************************************/
public class QQShare extends AbsShare {

    /**
     * Each Tencent callback maps to exactly one OnShareListener method. The object passed to
     * onComplete is never inspected, so any completion counts as success.
     */
    private final IUiListener mUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            mOnShareListener.onShareSuccess();
        }

        @Override
        public void onError(UiError uiError) {
            mOnShareListener.onShareFail();
        }

        @Override
        public void onCancel() {
            mOnShareListener.onShareCancel();
        }
    };

    public QQShare(Activity activity, OnShareListener onShareListener) {
        super(activity, onShareListener);
    }

    /**
     * PicUrl must be non-null. A value starting with "http" is loaded as a URL, and anything else
     * is loaded through new File, so "/sdcard/a.png" is read from disk.
     */
    public void shareToQQ(String url, String PicUrl, String content, String title) {
        // Sharing starts only after Glide delivers the image; if loading fails, share is never
        // called and onShareFail is reported instead.
        Glide.with(MyApplication.instance.getBaseContext())
                .load(PicUrl.startsWith("http")?PicUrl:new File(PicUrl))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Bundle bundle = new Bundle();
                        // The string that savePictureBitmap returns becomes imageLocalUrl in
                        // share.
                        String s= FileUtils.savePictureBitmap(drawable2Bitmap(resource));
                        bundle.putInt("req_type",1);
                        share(url,s,content,title,bundle);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        mOnShareListener.onShareFail();
                    }


                });
    }
    /**
     * Drawable转Bitmap
     */
    private Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable already holds a bitmap and is returned as is. A nine-patch is drawn
        // onto a new bitmap at its intrinsic size, and any other drawable type yields null.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Follows the same flow as shareToQQ, except that the bundle also carries cflag = 1 next to
     * req_type = 1.
     */
    public void shareToQZONE(String url, String PicUrl, String content, String title) {
        Glide.with(MyApplication.instance.getBaseContext())
                .load(PicUrl.startsWith("http")?PicUrl:new File(PicUrl))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        String s= FileUtils.savePictureBitmap(drawable2Bitmap(resource));
                        Bundle bundle = new Bundle();
                        bundle.putInt("cflag",1);
                        bundle.putInt("req_type",1);
                        share(url,s,content,title,bundle);
                    }


                });
    }

    public void share(String url, String PicUrl, String content, String title, Bundle bundle) {
        // The title is cut to 30 characters and the summary to 40, so a 45-character title keeps
        // only its first 30. A null title or content throws here, because length() is called on
        // it.
        bundle.putString("title", title.length()>30?title.substring(0,30):title);
        bundle.putString("summary", content.length()>40?content.substring(0,40):content);
        bundle.putString("targetUrl", url);
        bundle.putString("imageLocalUrl", PicUrl);
        bundle.putString("appName", "听书FM");
        // The Tencent object comes from createInstance with the application's base context, but
        // the share itself runs against mActivity.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.instance.getBaseContext());
        tencent.shareToQQ(mActivity, bundle, mUiListener);
    }

    /**
     * This must be called from the host Activity's onActivityResult. Results with any other
     * request code are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ / QZone share request codes
        if (requestCode == 10103 || requestCode == 10104) {
            Tencent.handleResultData(data,mUiListener );
        }
    }
}
