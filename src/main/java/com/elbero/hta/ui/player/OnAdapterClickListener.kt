/*
 * Routes item clicks for the player activity's mList by the clicked view's id. Share taps need a
 * login, reuse one share dialog kept on the activity when online, and post a share record in
 * either case. The more button stores the position and shows the bottom dialog. Background-image
 * taps increase the activity's shared clickNum and post an OnAdapterClickTaps for this listener
 * and position 300 ms later.
 */
package com.elbero.hta.ui.player

import android.view.View
import com.elbero.hta.R
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.share.ShareDialog

class OnAdapterClickListener(val activity: PlayerActivity) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        when (view?.id) {
            R.id.rel_kandianshi -> {
                AppUtils.Toast("看视频");
            }
            R.id.lin_fx -> {
                if (!CacheUtil.isLogin) {//没登录
                    AccountLoginActivity.jump(activity)
                } else {
                    if (CacheUtil.havaNet) {
                        if (activity.mShareDialog == null) {
                            activity.mShareDialog = ShareDialog(activity)
                        }
                        // mList[position] throws if position is out of range, and each !! throws
                        // on a null item or field.
                        activity.mShareDialog!!.show(
                            CacheUtil.share_urle + activity.mList[position]?.opusid!!,
                            activity.mList[position]?.opusimg!!,
                            activity.mList[position]?.opusname!!,
                            activity.mList[position]?.opusname!!,
                            activity.mList[position]?.opusid!!
                        )
                        activity.mShareDialog!!.setCanceledOnTouchOutside(true)
                    } else {
                        AppUtils.Toast("")
                    }
                    // This is sent even when the offline toast was shown instead of the dialog.
                    val TJCSBean = TJCSBean()
                    TJCSBean.opusid = activity.mList[position]?.opusid!!
                    TJCSBean.recordtype = "2"
                    NetWork.addTJ(TJCSBean)
                }
            }
            R.id.img_more -> {
                activity.mPosition_more = position
                activity.bottomDialog_More =
                    DialogUtils.showSDialog(activity, activity.bottomDialog_More, activity.more_layout)
            }
            R.id.img_backgroud2 -> {
                activity.mLikeposition = position
                activity.clickNum = activity.clickNum + 1
                // Each tap posts its own delayed runnable, so a quick second tap leaves two
                // pending.
                activity.handler.postDelayed(OnAdapterClickTaps(this, position), 300)
            }
        }
    }
}
