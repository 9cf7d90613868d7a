package com.elbero.hta.ui.player

import android.view.View
import androidx.lifecycle.Observer
import com.elbero.hta.R
import com.elbero.hta.base.util.OnItemClickListener
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.ui.login.AccountLoginActivity
import com.elbero.hta.util.AppUtils
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.DialogUtils
import com.elbero.hta.util.InputTextDialog
import com.elbero.hta.util.NetWork
import com.elbero.hta.util.playmusic.MusicUtls
import com.elbero.hta.util.share.ShareDialog
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

@Suppress("DEPRECATION")
class RecommendFragment {


    private fun initView() {

        jokesListAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                when {
                    view?.id == R.id.rel_kandianshi -> {

                        AppUtils.Toast("看视频")

                    }
                    view?.id == R.id.lin_fx -> {
                        // The tapped row is recorded first, because CommentSubmitObserver updates
                        // the row at mLikeposition.
                        mLikeposition = position
                        // A user who is not logged in goes to login and no share record is sent.
                        if (!CacheUtil.isLogin()) {
                            AccountLoginActivity.jump(mActivity)
                            return
                        }
                        if (CacheUtil.havaNet) {
                            // One dialog is created lazily and reused for later shares.
                            if (mShareDialog == null) {
                                mShareDialog = ShareDialog(mActivity)
                            }
                            mShareDialog!!.show(CacheUtil.share_urle + mList2.get(position)?.opusid!!, mList2.get(position)?.opusimg!!, mList2.get(position)?.opusname!!, mList2.get(position)?.opusname!!, mList2.get(position)?.opusid!!)
                            mShareDialog!!.setCanceledOnTouchOutside(true)
                        } else
                            AppUtils.Toast("")

                        //分享推荐
                        val tjcsBean = TJCSBean()
                        tjcsBean.opusid = mList2.get(position)?.opusid!!
                        tjcsBean.recordtype = "2"
                        NetWork.addTJ(tjcsBean)
                    }
                    view?.id == R.id.img_more -> {
                        mPosition_more = position
                        bottomDialog_More = DialogUtils.showSDialog(mActivity, bottomDialog_More, more_layout)
                    }
                    view?.id == R.id.img_backgroud2 -> {
                        mLikeposition = position
                        clickNum++
                        val delayed = Runnable {
                            if (clickNum == 1) {
                                // The adapter state follows the new playback state: 0 after
                                // pausing, 1 after resuming.
                                if ((MusicUtls.isPlaying)) {
                                    MusicUtls.pauseMusic(true, "TUIJIAN")
                                    jokesListAdapter?.changeState(0)
                                } else {
                                    MusicUtls.pauseMusic(false, "TUIJIAN")
                                    jokesListAdapter?.changeState(1)
                                }
                            } else if (clickNum == 2) {
                                //点击两次喜欢
                                if (mList2.get(position)?.islike == 0) {
                                    val tjCsBean = ZuoPinAddlikeBean()
                                    tjCsBean.userid = CacheUtil.getUser()
                                    tjCsBean.opusid = mList2.get(position)?.opusid.toString()
                                    tjCsBean.type = "0"
                                    mViewModel.addlikeopus(tjCsBean)
                                }
                            }
                            // Clears every pending callback on this handler, including the
                            // runnable posted by a second tap, so a double tap is handled only
                            // once.
                            handler.removeCallbacksAndMessages(null)
                            clickNum = 0
                        }

                        // Taps within 300 ms are counted together: the first tap's runnable reads
                        // clickNum after the delay, so one tap toggles playback and two taps like
                        // the item.
                        handler.postDelayed(delayed, 300) //延迟300毫秒执行
                    }
                }


            }
        })
    }


    inner class CommentLikeObserver(private val base: RecommendFragment) : Observer<ResultState<SucBean>> {
        override fun onChanged(it: ResultState<SucBean>) {
            base.apply {
                parseState(it, { data ->
                    adapter_pl?.setnotifyposition(mPosition_pl, "false")
                }, { errorMessage ->
                })
            }
        }
    }


    inner class CommentSubmitObserver(private val base: RecommendFragment) : Observer<ResultState<SucBean>> {
        override fun onChanged(it: ResultState<SucBean>) {
            base.apply {
                parseState(it, { data ->
                    // 评论数加一后刷新该条目并重新拉取评论列表
                    val item = mList2?.get(mLikeposition)
                    if (item != null) {
                        // The total is kept as a string, so "4" becomes "5".
                        item.criticism_total = (item.criticism_total.toInt() + 1).toString()
                    }
                    jokesListAdapter?.setData2(mLikeposition, item)
                    val tjPingLunBean = TjPingLunBean()
                    tjPingLunBean.opusid = mOpusid
                    // Comments are fetched again for mOpusid, which is not read from the row at
                    // mLikeposition.
                    mViewModel.getopuscriticismelist(tjPingLunBean)
                }, { errorMessage ->
                })
            }
        }
    }


    class KeyboardListener : InputTextDialog.OnKeyboardDisplayListener {


        override fun onKeyboardDisplayListener(inputViewY: Int) {
        }

    }
}
