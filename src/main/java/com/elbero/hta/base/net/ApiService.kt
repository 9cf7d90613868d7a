/*
 * Declares the app's HTTP endpoints for Retrofit: each suspend method maps to a relative path,
 * sends its argument as the request body or as query parameters, and returns the decoded response
 * object. Paths are resolved against whichever base URL the Retrofit instance is built with, and
 * the companion holds the candidate base URLs. When the service is built through NetworkApi, bean
 * bodies go out as JSON through its Gson converter, responses are parsed into the return types,
 * and requests pass through its header and logging interceptors. Several endpoints are reached by
 * more than one method with different body or result types.
 */
package com.elbero.hta.base.net

import com.elbero.hta.bean.fanhuiBean.ClassificationBean
import com.elbero.hta.bean.fanhuiBean.DefaultGraphBean
import com.elbero.hta.bean.fanhuiBean.FHZPLBBean
import com.elbero.hta.bean.fanhuiBean.FhFxOtherListBean
import com.elbero.hta.bean.fanhuiBean.FhGRZLBean
import com.elbero.hta.bean.fanhuiBean.FhGrhjListBean
import com.elbero.hta.bean.fanhuiBean.FhHjZPBean
import com.elbero.hta.bean.fanhuiBean.FhLikeListBean
import com.elbero.hta.bean.fanhuiBean.FhPingLunBean
import com.elbero.hta.bean.fanhuiBean.FhRecommendList
import com.elbero.hta.bean.fanhuiBean.FhSfszgmm
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import com.elbero.hta.bean.fanhuiBean.FsListBean
import com.elbero.hta.bean.fanhuiBean.GuanZhuListBean
import com.elbero.hta.bean.fanhuiBean.HomeSearchBean
import com.elbero.hta.bean.fanhuiBean.ImageHeadBean
import com.elbero.hta.bean.fanhuiBean.ImageYzBean
import com.elbero.hta.bean.fanhuiBean.LoginBean_Zh
import com.elbero.hta.bean.fanhuiBean.LoginBean_wx
import com.elbero.hta.bean.fanhuiBean.NewsFragmentListBean
import com.elbero.hta.bean.fanhuiBean.QuickLoginBean
import com.elbero.hta.bean.fanhuiBean.ReBoMoreBean
import com.elbero.hta.bean.fanhuiBean.SearchMhBean
import com.elbero.hta.bean.fanhuiBean.SucBean
import com.elbero.hta.bean.fanhuiBean.SystemNotifiSucBean
import com.elbero.hta.bean.fanhuiBean.WxBean
import com.elbero.hta.bean.fanhuiBean.XhwdBean
import com.elbero.hta.bean.fanhuiBean.ZjAddSucBean
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import com.elbero.hta.bean.tijiaoBean.AddBooktoHjBean
import com.elbero.hta.bean.tijiaoBean.AddLikeBean
import com.elbero.hta.bean.tijiaoBean.AddNewZJBean
import com.elbero.hta.bean.tijiaoBean.AddPlBean
import com.elbero.hta.bean.tijiaoBean.AddUserBean
import com.elbero.hta.bean.tijiaoBean.AddXIaoXiBean
import com.elbero.hta.bean.tijiaoBean.AppVersionStreamBean
import com.elbero.hta.bean.tijiaoBean.BindingMobelieBean
import com.elbero.hta.bean.tijiaoBean.GrhjListBean
import com.elbero.hta.bean.tijiaoBean.JYFKBean
import com.elbero.hta.bean.tijiaoBean.LoginBean_Tj
import com.elbero.hta.bean.tijiaoBean.QqLoginBean
import com.elbero.hta.bean.tijiaoBean.ScZUOPINBean
import com.elbero.hta.bean.tijiaoBean.SetPasBean
import com.elbero.hta.bean.tijiaoBean.SetPassWordBean
import com.elbero.hta.bean.tijiaoBean.SystemNotifiBean
import com.elbero.hta.bean.tijiaoBean.TJBjHjBean
import com.elbero.hta.bean.tijiaoBean.TJCSBean
import com.elbero.hta.bean.tijiaoBean.TJGRXXBean
import com.elbero.hta.bean.tijiaoBean.TJXIIUGAIBean
import com.elbero.hta.bean.tijiaoBean.TJYCZPBean
import com.elbero.hta.bean.tijiaoBean.TJZJZPLBBean
import com.elbero.hta.bean.tijiaoBean.TJZPLBBean
import com.elbero.hta.bean.tijiaoBean.TJglzhBean
import com.elbero.hta.bean.tijiaoBean.TijiaoBdsjhBean
import com.elbero.hta.bean.tijiaoBean.TijiaoSearchBean
import com.elbero.hta.bean.tijiaoBean.TjBangDanList
import com.elbero.hta.bean.tijiaoBean.TjFxOtherListBean
import com.elbero.hta.bean.tijiaoBean.TjLikeList
import com.elbero.hta.bean.tijiaoBean.TjListBean
import com.elbero.hta.bean.tijiaoBean.TjPingLunBean
import com.elbero.hta.bean.tijiaoBean.TjProofredBean
import com.elbero.hta.bean.tijiaoBean.TjRecommendList
import com.elbero.hta.bean.tijiaoBean.TjRecommendListFy
import com.elbero.hta.bean.tijiaoBean.UserInfoBean
import com.elbero.hta.bean.tijiaoBean.UserInfoSucBean
import com.elbero.hta.bean.tijiaoBean.VerBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean
import com.elbero.hta.bean.tijiaoBean.VerificationCodeBean2
import com.elbero.hta.bean.tijiaoBean.YCHJBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddPlayBean
import com.elbero.hta.bean.tijiaoBean.ZuoPinAddlikeBean

import okhttp3.Request
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * All four base URLs end with a slash, which Retrofit requires of a base URL so that the
     * relative paths below are appended to it; BaseUrl3 is a var and can be reassigned at runtime,
     * while the other three are compile-time constants.
     */
    companion object {
        const val BaseUrl: String = "http://api.example/app/"
        const val BaseUrl1: String = "http://203.0.113.10:3002/"
        const val BaseUrl2: String = "http://192.168.0.78:888/"
        var BaseUrl3: String = "https://api.weixin.qq.com/sns/"
    }

    /**
     * Because these suspend functions return the body type directly, a non-2xx HTTP status makes
     * the call throw instead of returning a value, so callers need to catch it.
     */
    @POST("addopinion.php")
    suspend fun goSure(@Body body: JYFKBean): SucBean

    @POST("relevancetempuserid.php")
    suspend fun relevancetempuserid(@Body body: TJglzhBean): SucBean

    /**
     * qq登录
     */
    @POST("otherlogin_fast.php")
    suspend fun QQLogin(@Body body: QqLoginBean): LoginBean_Zh

    /**
     * With no argument, Retrofit sends this POST with an empty body; the same holds for the other
     * parameterless POST methods such as getuserinfobackground and getshareurl.
     */
    @POST("getimagecode.php")
    suspend fun getImageData(): ImageYzBean

    @POST("getShowAdAndUpdateVersion.php")
    suspend fun getAppVersionStream(@Body body: AppVersionStreamBean): VerBean

    /**
     * 来自密码登录
     */
    @POST("login_password.php")
    suspend fun zhLogin(@Body body: LoginBean_Tj): LoginBean_Zh

    /**
     * Posts the same LoginBean_Tj type to the same endpoint and decodes the same LoginBean_Zh type
     * as zhLogin, so the two calls produce identical HTTP exchanges.
     */
    @POST("login_password.php")
    suspend fun hoquurl(@Body body: LoginBean_Tj): LoginBean_Zh


    @POST("getuserinfobackground.php")
    suspend fun getuserinfobackground(): DefaultGraphBean

    /**
     * Shares its TJGRXXBean body type with getGRXX and cancelSolicitude, so one object can be sent
     * to all three endpoints.
     */
    @POST("addsolicitude.php")
    suspend fun addSolicitude(@Body body: TJGRXXBean): SucBean

    @POST("getshareurl.php")
    suspend fun getshareurl(): SucBean

    /**
     * 重置额密码
     */
    @POST("retrievepassword.php")
    suspend fun goSetPas(@Body body: SetPasBean): SucBean

    @POST("updatesecretkey.php")
    suspend fun getSFKJ(@Body body: TJXIIUGAIBean): SucBean

    /**
     * addlikeopus and cancelikeopus take the same ZuoPinAddlikeBean type, so a bean built for one
     * item can be reused for both calls.
     */
    @POST("addlike.php")
    suspend fun addlikeopus(@Body body: ZuoPinAddlikeBean): SucBean

    @POST("cancelike.php")
    suspend fun cancelikeopus(@Body body: ZuoPinAddlikeBean): SucBean

    @POST("deleteopus.php")
    suspend fun deleteopus(@Body body: ScZUOPINBean): SucBean

    /**
     * 设置密码
     */
    @POST("setpassword.php")
    suspend fun setPassWord(@Body body: SetPassWordBean): SucBean


    /**
     * 修改人物资料
     */
    @POST("updateduserinfo.php")
    suspend fun addData(@Body body: AddUserBean): SucBean

    /**
     * A RequestBody argument bypasses the Gson converter: Retrofit sends it exactly as the caller
     * built it, so the caller chooses the media type and content, for example a multipart or image
     * body.
     */
    @POST("updateheardimg.php")
    suspend fun addImageData(@Body body: RequestBody): ImageHeadBean

    /**
     * Takes the same ZuoPinAddPlayBean type as addPlayCount, so one bean can drive both endpoints.
     */
    @POST("addshare.php")
    suspend fun addshare(@Body body: ZuoPinAddPlayBean): SucBean

    @POST("searchbook1.4.0.php")
    suspend fun getSearchData(@Body body: TijiaoSearchBean): HomeSearchBean

    @POST("addhistory.php")
    suspend fun addPlayCount(@Body body: ZuoPinAddPlayBean): SucBean

    @POST("getuserinfo.php")
    suspend fun getUserInfo(@Body body: UserInfoBean): UserInfoSucBean

    /**
     * getProofread, getBdData and both getYZM overloads decode into QuickLoginBean, so callers can
     * share one result handler.
     */
    @POST("getcodeisactive.php")
    suspend fun getProofread(@Body body: TjProofredBean): QuickLoginBean

    @POST("getmessagelist.php")
    suspend fun getmessagelist(@Body body: TjRecommendList): NewsFragmentListBean

    @POST("recordpvlog1.php")
    suspend fun recordpvlog1(@Body body: TJCSBean): SucBean

    @POST("updateusermobile.php")
    suspend fun getBdData(@Body body: BindingMobelieBean): QuickLoginBean


    /**
     * getSfbd and getData post the same TijiaoBdsjhBean type but decode into different results:
     * SucBean here and FhSfszgmm there.
     */
    @POST("getmobileisexist.php")
    suspend fun getSfbd(@Body body: TijiaoBdsjhBean): SucBean


    @POST("getusersetpassword.php")
    suspend fun getData(@Body body: TijiaoBdsjhBean): FhSfszgmm


    @POST("audiodiscover.php")
    suspend fun getRecommendListData(@Body body: TjRecommendListFy): FhRecommendList

    /**
     * 热播（更多）
     */
    @POST("audiodiscoverlist.php")
    suspend fun getMoredListData(@Body body: TjBangDanList): ReBoMoreBean

    @POST("getuserinfo1.php")
    suspend fun getGRXX(@Body body: TJGRXXBean): FhGRZLBean 

    /**
     * Two overloads share this endpoint, and Kotlin picks one by the static type of the argument,
     * VerificationCodeBean or VerificationCodeBean2; Gson serializes the fields that type
     * declares, so the JSON sent differs between them.
     */
    @POST("getverificationcode.php")
    suspend fun getYZM(@Body body: VerificationCodeBean): QuickLoginBean

    @POST("getverificationcode.php")
    suspend fun getYZM(@Body body: VerificationCodeBean2): QuickLoginBean

    /**
     * 获取系统通知消息
     */
    @POST("getnoticeinfo.php")
    suspend fun getListData(@Body body: SystemNotifiBean): SystemNotifiSucBean

    /**
     * getcriticismeinfo and getlikemeinfo take SystemNotifiBean like getListData, and both decode
     * into XhwdBean.
     */
    @POST("getcriticismeinfo.php")
    suspend fun getcriticismeinfo(@Body body: SystemNotifiBean): XhwdBean

    /**
     * 更新收藏夹数据
     */
    @POST("updatealbum.php")
    suspend fun getZJKJ(@Body body: TJBjHjBean): SucBean

    @POST("getusechecktime")
    suspend fun addListData(@Body body: AddXIaoXiBean): SucBean

    @POST("getmylikelist.php")
    suspend fun getXiHUanList(@Body body: TjLikeList): FhLikeListBean

    /**
     * 获取点赞信息
     */
    @POST("getlikemeinfo.php")
    suspend fun getlikemeinfo(@Body body: SystemNotifiBean): XhwdBean

    /**
     * getalbumfilefromid.php is also called by getHJZPList, which sends TJZJZPLBBean and decodes
     * into FhHjZPBean instead of ZuoPinTongjiBean, so a change to that endpoint's response affects
     * both Gson mappings.
     */
    @POST("getalbumfilefromid.php")
    suspend fun getalbumfilefromid(@Body body: YCHJBean): ZuoPinTongjiBean

    /**
     * 删除收藏夹数据
     */
    @POST("delalbumfromid.php")
    suspend fun delalbumfromid(@Body body: YCHJBean): SucBean

    /**
     * addlaudcriticism and cancelaudcriticism share the AddLikeBean body type and the SucBean
     * result.
     */
    @POST("addlaudcriticism.php")
    suspend fun addlaudcriticism(@Body body: AddLikeBean): SucBean


    @POST("cancelaudcriticism.php")
    suspend fun cancelaudcriticism(@Body body: AddLikeBean): SucBean

    @POST("audiodiscoverother.php")
    suspend fun getOtherTabListData(@Body body: TjFxOtherListBean): FhFxOtherListBean


    /**
     * 获取作品评论
     */
    @POST("getopuscriticismelist.php")
    suspend fun getopuscriticismelist(@Body body: TjPingLunBean): FhPingLunBean


    @POST("addcriticism.php")
    suspend fun addcriticism(@Body body: AddPlBean): SucBean

    @POST("getopuslist.php")
    suspend fun getZuoPinList(@Body body: TJZPLBBean): FHZPLBBean

    /**
     * 获取作品专辑的种类列表
     */
    @POST("classifytitle.php")
    suspend fun getTabListData(): ClassificationBean

    @POST("getmyalbum.php")
    suspend fun getHjList(@Body body: GrhjListBean): FhGrhjListBean

    /**
     * Both short-video list calls send TjListBean and decode FhTUIjAINBean; they differ only by
     * endpoint.
     */
    @POST("getrecommendshortvideolist.php")
    suspend fun getrecommendshortvideolist(@Body body: TjListBean): FhTUIjAINBean


    @POST("getsolicitudeshortvideolist.php")
    suspend fun getsolicitudeshortvideolist(@Body body: TjListBean): FhTUIjAINBean

    @POST("addalbum.php")
    suspend fun addalbum(@Body body: AddNewZJBean): ZjAddSucBean

    @POST("addaudiofiletoalbum.php")
    suspend fun addaudiofiletoalbum(@Body body: AddBooktoHjBean): SucBean

    @POST("getalbumfilefromid.php")
    suspend fun getHJZPList(@Body body: TJZJZPLBBean): FhHjZPBean

    /**
     * getfollowlist, getfetishlist and getmessagelist all take TjRecommendList but decode into
     * three different result types.
     */
    @POST("getfollowlist.php")
    suspend fun getfollowlist(@Body body: TjRecommendList): FsListBean

    @POST("getfetishlist.php")
    suspend fun getfetishlist(@Body body: TjRecommendList): GuanZhuListBean

    @POST("cancelsolicitude.php")
    suspend fun cancelSolicitude(@Body body: TJGRXXBean): SucBean

    @POST("delaudiofiletoalbum.php")
    suspend fun getRemoveHJZPList(@Body body: TJYCZPBean): SucBean

    //获取wx  accessToken
    @GET("oauth2/access_token")
    suspend fun WxLogin3(
        @Query("appid") weixinAppId: String,
        @Query("secret") weixinAppSecret: String,
        @Query("code") code: String,
        @Query("grant_type") grant_type: String,
    ): LoginBean_wx

    /**
     * Unlike the POST methods, the GET methods put each argument in the URL as a query parameter,
     * which Retrofit URL-encodes; their relative paths only resolve as expected when the Retrofit
     * instance uses a base URL whose path matches them.
     */
    @GET("userinfo")
    suspend fun WxLogin(
        @Query("access_token") access_token: String,
        @Query("openid") openid: String,
    ): WxBean

    /**
     * The single opusname query parameter takes its value from the argument named create.
     */
    @GET("searchBook")
    suspend fun getMHSS(
        @Query("opusname") create: String
    ): SearchMhBean


    @POST("wxlogin_fast.php")
    suspend fun WxLogin2(@Body body: Request): LoginBean_Zh

    /**
     * Sends the same LoginBean_Tj type as zhLogin, but to a different endpoint, and decodes the
     * same LoginBean_Zh result.
     */
    @POST("login_fast.php")
    suspend fun KjLogin(@Body body: LoginBean_Tj): LoginBean_Zh
}
