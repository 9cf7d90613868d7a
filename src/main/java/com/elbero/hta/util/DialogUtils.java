/*
 * Builds and shows the app's dialogs. These are a two-button and a one-button confirm dialog
 * stretched to fill the window, bottom sheets that can reuse a Dialog the caller passes in, and a
 * consent dialog whose linked text opens ServiceAgreementActivity. The centered dialogs follow the
 * same steps. Each inflates a layout, fills in its texts, sets it as the content, sizes the window
 * through getDialogLocation, and wires buttons that run the caller's listener and then dismiss.
 * Each method returns the dialog after showing it.
 */
package com.elbero.hta.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elbero.hta.R;
import com.elbero.hta.base.BaseDialogUtils;
import com.elbero.hta.ui.mine.ServiceAgreementActivity;

public class DialogUtils extends BaseDialogUtils {
    /**
     * Makes the dialog window match its parent in both directions, with zero offset and centered
     * gravity. Each caller here sets the content view before calling this.
     */
    public static void getDialogLocation(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starting from a copy of the current attributes keeps the window's other settings, such
        // as flags and dim amount, instead of resetting them.
        lp.copyFrom(dialogWindow.getAttributes());
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

    }

    /**
     * cl must be non-null because the cancel button calls it before dismissing. The confirm button
     * calls c2 before dismissing. Touching outside closes the dialog only when isTouchClose is true.
     */
    public static Dialog showDownloadedDialog(final Context mContext, String title, final String sure, String cancle, final
    OnClickListener cl, final OnClickListener c2, boolean isTouchClose) {

        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2); // 创建Dialog并设置样式主题

        View view = LayoutInflater.from(mContext).inflate(R.layout.downloaded_dialog, null);

        TextView titleText = view.findViewById(R.id.pupop_title_text);
        titleText.setText(title);
        ((TextView) view.findViewById(R.id.deletefriend_canle)).setText(sure);
        ((TextView) view.findViewById(R.id.deletefriend_btn)).setText(cancle);
        dialog.setContentView(view);
        DialogUtils.getDialogLocation(dialog);
        // The deletefriend_canle view shows the sure text and runs cl. The deletefriend_btn view
        // shows the cancle text and runs c2. Each listener runs before dismiss, so it sees the
        // dialog still showing, and neither listener may be null.
        view.findViewById(R.id.deletefriend_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl.onClick(v);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c2.onClick(v);
                dialog.dismiss();
            }
        });


        // This setting covers only touches outside the dialog. setCancelable is left at its
        // default, so the back key can still cancel.
        dialog.setCanceledOnTouchOutside(isTouchClose);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a one-button dialog. The button shows sure, calls cl and then dismisses, so cl must
     * not be null.
     */
    public static Dialog showVersDialog(final Context mContext, String title, final String sure, final OnClickListener cl, boolean isTouchClose) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2); // 创建Dialog并设置样式主题
        View view = LayoutInflater.from(mContext).inflate(R.layout.gover_dialog, null);
        TextView titleText = view.findViewById(R.id.pupop_title_text);
        TextView sureButton = view.findViewById(R.id.deletefriend_btn);
        titleText.setText(title);
        sureButton.setText(sure);
        dialog.setContentView(view);
        DialogUtils.getDialogLocation(dialog);
        view.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl.onClick(v);
                dialog.dismiss();


            }
        });

        dialog.setCanceledOnTouchOutside(isTouchClose);
        // Because this call comes after setCanceledOnTouchOutside, the back key cannot cancel the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    /**
     * Reuses myDialog when one is passed in, so keep the returned dialog and pass it back to avoid
     * building a new one each time. The view is set only on a newly created dialog, so a reused
     * dialog keeps its first content.
     */
    public static Dialog showSDialog(final Context mContext, Dialog myDialog, View view) {
        if (myDialog == null) {
            myDialog = new Dialog(mContext, R.style.dialog_anim);  //动画效果
            myDialog.setContentView(view);
        }
        // The dialog is shown first and its window is resized afterwards, to full width, height
        // wrapped to the content, and anchored at the bottom.
        myDialog.show();
        Window dialogWindow = myDialog.getWindow();
        // Setting the decor padding to zero lets the content reach both screen edges instead of
        // keeping the decor view's default padding.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM; //位置
        dialogWindow.setAttributes(lp);


        return myDialog;
    }

    /**
     * Uses the same reuse and bottom anchoring as showSDialog, but with a fixed height.
     */
    public static Dialog showSDialog2(final Context mContext, Dialog myDialog, View view) {
        if (myDialog == null) {
            myDialog = new Dialog(mContext, R.style.dialog_anim);  //动画效果
            myDialog.setContentView(view);
        }
        myDialog.show();
        Window dialogWindow = myDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // This height is in pixels, so the physical height of the sheet differs between screen
        // densities.
        lp.height = 1080;
        lp.gravity = Gravity.BOTTOM; //位置
        dialogWindow.setAttributes(lp);

        return myDialog;
    }


    /**
     * 弹出服务协议与隐私政策确认框，文本中的《用户协议》和《隐私政策》可点击查看
     *
     * @param mContext
     * @param huishouzhan_cancle
     * @param huishouzhan_queding
     * @param isTouchClose
     */
    public static Dialog showpraisedDialog(final Context mContext, final OnClickListener huishouzhan_cancle, final OnClickListener
            huishouzhan_queding, boolean isTouchClose) {

        final Dialog dialog = new Dialog(mContext, R.style.dialog_anim2); // 创建Dialog并设置样式主题

        View view = LayoutInflater.from(mContext).inflate(R.layout.fwxy_dialog, null);

        //添加弹框文本的超链接
        TextView titleText = view.findViewById(R.id.pupop_title_text);
        // A transparent highlight hides the background color that would otherwise appear on the
        // tapped link text.
        titleText.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = "请您务必审慎阅读、并充分理解“服务协议”与“隐私政策”各条款，包括但不限于:为了向您提供即时通讯、内容分享等服务，我们需要收集您的设备信息，操作日志等个人信息。您可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击同意开始接受我们的服务。";
        builder.append(text);

        // Both links start ServiceAgreementActivity from mContext with a type extra. The first
        // link passes 1 and the second passes 6.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);

            }


        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, ServiceAgreementActivity.class);
                intent.putExtra("type", "6");
                mContext.startActivity(intent);

            }


        };
        //超链接部分文本
        builder.setSpan(clickableSpan, 84, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans use fixed character indexes into text, with an exclusive end. So 84 to 90
        // covers the six characters 84 through 89, and 91 to 97 covers the six characters 91
        // through 96. Any edit to the wording before or inside these ranges means these numbers
        // must move.
        builder.setSpan(clickableSpan2, 91, 97, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setText(builder);
        //设置部分文本颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA508B"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FA508B"));
        // The same two ranges get the #FA508B color. The color spans and the click spans are
        // applied separately.
        builder.setSpan(foregroundColorSpan, 84, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan2, 91, 97, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The text is set again
        // so the view also shows the color spans that were added after the first setText.
        titleText.setMovementMethod(LinkMovementMethod.getInstance());
        titleText.setText(builder);

        dialog.setContentView(view);
        DialogUtils.getDialogLocation(dialog);
        // deletefriend_canle runs huishouzhan_cancle, and deletefriend_btn runs
        // huishouzhan_queding. Each runs before the dialog is dismissed, so both listeners must be
        // non-null.
        view.findViewById(R.id.deletefriend_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huishouzhan_cancle.onClick(v);
                dialog.dismiss();


            }
        });
        view.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huishouzhan_queding.onClick(v);
                dialog.dismiss();

            }
        });

        view.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huishouzhan_queding.onClick(v);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.deletefriend_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huishouzhan_queding.onClick(v);
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(isTouchClose);
        // This comes after the outside-touch setting, so the back key does not cancel this dialog.
        dialog.setCancelable(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // The gravity and the animation are applied to the window after show, on top of the
        // full-size layout that getDialogLocation set.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.AnimShareDialog2);  //添加动画
        // FLAG_NOT_TOUCH_MODAL sends touches that fall outside the dialog window to the windows
        // behind it.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams
                .FLAG_NOT_TOUCH_MODAL);  //弹框以外的触摸事件交给后面的窗口处理

        return dialog;

    }


}
