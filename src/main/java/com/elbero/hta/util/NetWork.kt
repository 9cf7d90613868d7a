/*
 * Sends one-off network requests through the app's API services and applies each success directly
 * to objects the caller passes in. The calls are a version check that may open an update dialog,
 * like and unlike calls that patch one list row and refresh its adapter, play, share and
 * statistics reports, and a WeChat code exchange that hands a LoginBean to a listener. The
 * singleton extends BaseViewModel so requestNoCheck can run each call with a request lambda, a
 * success lambda and an error lambda. Every error lambda is empty, so failed requests change no
 * state and show nothing.
 */
package com.elbero.hta.util

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.elbero.hta.base.net.apiService
import com.elbero.hta.base.net.apiService3
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean
import com.elbero.hta.bean.fanhuiBean.FhRecommendList
import com.elbero.hta.bean.tijiaoBean.AppVersionStreamBean
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.TJglzhBean
import com.elbero.hta.bean.tijiaoBean.VerBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddPlayBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean
import com.elbero.hta.ui.adapter.RecommendBtnAdapter
import com.elbero.hta.ui.adapter.RecommendBtnAdapter2
import com.elbero.hta.util.login.LoginBean
import com.elbero.hta.util.login.OnLoginListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState
import org.greenrobot.eventbus.EventBus

object NetWork: BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<VerBean>>()

    //版本更新
    fun goSure(mContext: Activity,paramsMap: AppVersionStreamBean,type:String){
        requestNoCheck({ apiService.getAppVersionStream(paramsMap) }, {
            val oldStr = it.version
            // Each dot-separated part must be an integer, because toInt is applied to every part.
            val oldver = oldStr.split(".").map { s -> s.toInt() }

            // A missing packver is compared as 1.0.0.
            val newStr = it.packver ?: "1.0.0"
            val newver = newStr.split(".").map { s -> s.toInt() }
            // Compared part by part (0.9.10 is older than 1.0.0, 1.0.10 newer than 1.0.9); a missing part counts as 0.
            val diff = (0 until maxOf(oldver.size, newver.size)).map { i -> newver.getOrElse(i) { 0 } - oldver.getOrElse(i) { 0 } }.firstOrNull { d -> d != 0 } ?: 0
            // A negative diff means packver is behind version at the first part where they differ.
            // For example, version 1.2.0 against packver 1.1.5 gives 0, then 1 - 2 = -1, so a
            // dialog opens.
            if (diff < 0) {
                // Type "1" shows a dialog with update and cancel buttons and toasts when nothing
                // is newer. Any other type shows a dialog naming the version and stays silent
                // otherwise. Both update buttons call CheckVersionCmd goRate.
                if (type == "1") {
                    DialogUtils.showDownloadedDialog(mContext, "检测到更新版本", "更新", "取消",
                            { CheckVersionCmd.INSTANCE.goRate() }, {}, true)
                } else {
                    val s = "检测到新版本" + it.version + "请更新"
                    DialogUtils.showVersDialog(mContext, s, "更新", {
                        CheckVersionCmd.INSTANCE.goRate()
                    }, true)
                }
            } else {
                if (type == "1") {
                    AppUtils.Toast("当前已是最新版本")
                }
            }
        }, {
        })
    }

    @JvmStatic
    fun cancelikeopus(
            position: Int,
            zuopinBean: ZuoPinAddlikeBean,
            recommendBtnAdapter: RecommendBtnAdapter,
            mList: MutableList<FhRecommendList.AudiolistBean.ItemarrBeanXXX>) {
        // The row changes only after the server accepts the unlike. It is then marked not loved
        // and its count lowers by one, for example "5" becomes "4", and only that row is pushed to
        // the adapter. Position must still index mList when the response arrives.
        requestNoCheck({ apiService.cancelikeopus(zuopinBean) }, {
                mList[position].currentuserislove = "false"
                mList[position].lovecount = ((mList[position].lovecount?.toInt()?.minus(1))?.toString()).toString()
                recommendBtnAdapter.setData2(position,mList[position])
        }, {
        })
    }

    @JvmStatic
    fun addlikeopus(
            position: Int,
            zuopinBean: ZuoPinAddlikeBean,
            recommendBtnAdapter: RecommendBtnAdapter,
            mList: MutableList<FhRecommendList.AudiolistBean.ItemarrBeanXXX>) {
        // This mirrors cancelikeopus: after the server accepts the like, the row is marked loved
        // and its count rises by one, for example "4" becomes "5".
        requestNoCheck({ apiService.addlikeopus(zuopinBean) }, {
            mList[position].currentuserislove = "true"
            mList[position].lovecount = ((mList[position].lovecount?.toInt()?.plus(1))?.toString()).toString()
            recommendBtnAdapter.setData2(position,mList[position])
        }, {
        })
    }

    @JvmStatic
    fun addlikeopus2(
            position: Int,
            zuopinBean: ZuoPinAddlikeBean,
            recommendBtnAdapter: RecommendBtnAdapter2,
            mList: MutableList<FhFxOtherListBean.AudiolistBean.ItemarrBeanX>) {
        // This is the same as addlikeopus, but for FhFxOtherListBean rows and
        // RecommendBtnAdapter2.
        requestNoCheck({ apiService.addlikeopus(zuopinBean) }, {
            mList[position].currentuserislove = "true"
            mList[position].lovecount = ((mList[position].lovecount?.toInt()?.plus(1))?.toString()).toString()
            recommendBtnAdapter.setData2(position,mList[position])

        }, {
        })
    }

    @JvmStatic
    fun cancelikeopus2(
            position: Int,
            zuopinBean: ZuoPinAddlikeBean,
            recommendBtnAdapter: RecommendBtnAdapter2,
            mList: MutableList<FhFxOtherListBean.AudiolistBean.ItemarrBeanX>) {
        // This is the same as cancelikeopus, but for FhFxOtherListBean rows and
        // RecommendBtnAdapter2.
        requestNoCheck({ apiService.cancelikeopus(zuopinBean) }, {
            mList[position].currentuserislove = "false"
            mList[position].lovecount = ((mList[position].lovecount?.toInt()?.minus(1))?.toString()).toString()
            recommendBtnAdapter.setData2(position,mList[position])

        }, {
        })
    }

    @JvmStatic
    fun addPlayCount(zuopinBean: ZuoPinAddPlayBean) {
        // Reports a play, and the response is not used.
        requestNoCheck({ apiService.addPlayCount(zuopinBean) }, {
        }, {
        })
    }

    @JvmStatic
    fun addshare(zuopinBean: ZuoPinAddPlayBean) {
        requestNoCheck({ apiService.addshare(zuopinBean) }, {
            // Posts a string event on the default EventBus so subscribers learn the share
            // succeeded. Nothing is posted if the request fails.
            EventBus.getDefault().post("fxchenggong")
        }, {
        })
    }

    //微信登录 获取token
    @JvmStatic
    fun requestUserInfo(weixinAppId: String,weixinAppSecret:String,code:String,grant_type:String, mOnLoginListener: OnLoginListener) {
        requestNoCheck({ apiService3.WxLogin3(weixinAppId,weixinAppSecret,code,grant_type) }, {
            // The listener is called only when unionid, openid and access_token are all present.
            // Otherwise the login never reaches onLoginSuccess.
            if (it?.unionid!=null && it?.openid!=null && it?.access_token!=null){
                // The unionid is cached before the listener runs, so code in onLoginSuccess can
                // already read it.
                CacheUtil.putUnionid(it?.unionid!!)
                val loginBean = LoginBean(it.openid, "wx", it.access_token, it.unionid,"","","")
                mOnLoginListener.onLoginSuccess(loginBean)
            }
        }, {
        })
    }

    //添加统计
    @JvmStatic
    fun addTJ(tjcsBean: TJCSBean) {
        // Sends a statistics record, and neither success nor failure has any effect.
        requestNoCheck({ apiService.recordpvlog1(tjcsBean) }, {
        }, {
        })
    }
    //关联账号
    @JvmStatic
    fun glzh(tjcsBean: TJglzhBean) {
        // Links the temporary user id on the server, and the result is not used.
        requestNoCheck({ apiService.relevancetempuserid(tjcsBean) }, {
        }, {
        })
    }
}
