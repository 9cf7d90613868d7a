/*
 * Shows a local HTML document from the app's assets, chosen by the intent's "type" extra. The
 * values "1", "2", "3", "4" and "6" each set their own toolbar title and asset page. Any other
 * value, or a missing extra, leaves the title untouched and loads index.html. The WebView runs
 * with JavaScript on, cache-only loading and UTF-8 as the default encoding. Its final client
 * cancels every SSL error and opens every link inside the same view.
 */
package com.elbero.hta.ui.mine

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.elbero.hta.R
import com.elbero.hta.base.activity.BaseActivity
import com.elbero.hta.databinding.ActivityServiceAgreementBinding
import com.elbero.hta.ui.mine.viewmodel.ServiceAgreementViewModel
import com.elbero.hta.util.AppUtils
import me.jessyan.autosize.internal.CustomAdapt

class ServiceAgreementActivity : BaseActivity<ServiceAgreementViewModel, ActivityServiceAgreementBinding>(),
    CustomAdapt {

    override fun layoutId(): Int {
        return R.layout.activity_service_agreement
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppUtils.addChenJinShi(this,false)
        findViewById<ImageView>(R.id.iv_left_back).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                finish()
            }
        })
        // getStringExtra returns null when the extra is absent. Kotlin's equals on a nullable
        // String is null-safe, so a null simply matches no branch instead of throwing.
        if (intent.getStringExtra("type").equals("1")){
            findViewById<TextView>(R.id.tv_middle_title).text="好听FM用户服务协议"
        }else if (intent.getStringExtra("type").equals("2")){
            findViewById<TextView>(R.id.tv_middle_title).text="收益说明"
        }else if (intent.getStringExtra("type").equals("3")){
            findViewById<TextView>(R.id.tv_middle_title).text="用户充值协议"
        }else if (intent.getStringExtra("type").equals("4")){
            findViewById<TextView>(R.id.tv_middle_title).text="主播直播入驻协议"
        }else if (intent.getStringExtra("type").equals("6")){
            findViewById<TextView>(R.id.tv_middle_title).text="好听FM隐私政策"
        }
        findViewById<WebView>(R.id.web_view).setClickable(true);
        findViewById<WebView>(R.id.web_view).getSettings().setDefaultTextEncodingName("UTF-8");
        findViewById<WebView>(R.id.web_view).getSettings().setLoadWithOverviewMode(true);
        // LOAD_CACHE_ONLY keeps the WebView off the network and serves pages only from its cache;
        // the asset files loaded below are read from the APK.
        findViewById<WebView>(R.id.web_view).getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        findViewById<WebView>(R.id.web_view).getSettings().setJavaScriptEnabled(true);
        // This empty client is replaced by the assignment further down before any page is shown,
        // since loading starts only after initView returns.
        findViewById<WebView>(R.id.web_view).setWebViewClient(object:WebViewClient(){

        })
        // The mapping here must stay in step with the title chain above. For example, type "5" has
        // no title entry and falls through to index.html.
        if (intent.getStringExtra("type").equals("1")){
            findViewById<WebView>(R.id.web_view).loadUrl("file:///android_asset/web/xieyi.html")
        }else if (intent.getStringExtra("type").equals("2")){
            findViewById<WebView>(R.id.web_view).loadUrl("file:///android_asset/shouyi.html")
        }else if (intent.getStringExtra("type").equals("3")){
            findViewById<WebView>(R.id.web_view).loadUrl("file:///android_asset/recharge.html")
        }else if (intent.getStringExtra("type").equals("4")){
            findViewById<WebView>(R.id.web_view).loadUrl("file:///android_asset/anchor.html")
        }else if (intent.getStringExtra("type").equals("6")){
            findViewById<WebView>(R.id.web_view).loadUrl("file:///android_asset/web/xieyi2.html")
        }else{
            findViewById<WebView>(R.id.web_view).loadUrl("file:///android_asset/index.html")
        }
        // This assignment replaces the client set earlier; only its two overrides are in effect.
        findViewById<WebView>(R.id.web_view).webViewClient=object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Certificate errors are never accepted
                handler.cancel()
            }
            // Returning true after loading the URL manually keeps every link navigation inside
            // this WebView rather than handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url!!)
                return true;
            }
        }

    }

    /**
     * No LiveData is observed; the screen's content is fixed once initView has run.
     */
    override fun createObserver() {
    }

    /**
     * Uses the same AutoSize design width as the other screens: 1080 dp, based on width.
     */
    override fun getSizeInDp(): Float {
        return  1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

}
