/*
 * Shows a screen that fetches a page address from an authenticated endpoint and then loads it into
 * a WebView. initListener starts the request, and its success callback stores the address and
 * calls setupWebView, which configures the settings, installs the clients and loads the page. The
 * shared progress helper is shown before the request and again before the page load. It is
 * dismissed when the response arrives and again when the page finishes, so on the success path
 * each show has a matching dismiss.
 */
package com.zentafen.mcr_s5.activity.ink

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.WebViewBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import org.json.JSONObject

class PassengerFlowActivity : BaseActivity<WebViewBinding?>() {
    /**
     * Address from the last successful response; stays null until the request succeeds.
     */
    private var url: String? = null
    override fun initListener() {
        initAuthApi()
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "客流分析"
    }

    override fun createBinding(): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }

    /**
     * 获取客流分析链接
     */
    private fun initAuthApi() {
        helper?.show(context!!)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/iframe/ysIframe",
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        // The helper is dismissed before this check, so a failed response still
                        // clears the progress indicator, but nothing is loaded and the WebView
                        // stays blank.
                        if (isSuccess) {
                            // org.json throws JSONException here or on the next line if "data" or
                            // "klfxUrl" is missing from the response.
                            val data = jsonObject.getJSONObject("data")
                            url = data.getString("klfxUrl")
                            setupWebView(url ?: "")
                        }
                    }
                }
            )
        )
    }

    @SuppressLint("AddJavascriptInterface")
    private fun setupWebView(url: String) {
        helper?.show(context!!)
        val settings = findViewById<WebView>(R.id.web_general).settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            setSupportZoom(true)
            builtInZoomControls = true
            useWideViewPort = true
            setSupportMultipleWindows(false)
            loadWithOverviewMode = true
            databaseEnabled = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            // Uses cached content whenever it exists, even if stale, and goes to the network only
            // on a cache miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // Both paths are app-private directories that getDir creates if needed; an empty path
            // is used only when context is null.
            databasePath =
                context?.getDir("databases", Context.MODE_PRIVATE)?.path ?: ""
            setGeolocationDatabasePath(
                context?.getDir("geolocation", Context.MODE_PRIVATE)?.path ?: ""
            )
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        findViewById<WebView>(R.id.web_general).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return false
            }

            // Dismisses the progress shown at the top of setupWebView once the page has loaded.
            override fun onPageFinished(view: WebView, url: String) {
                helper?.dismiss()
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // On any certificate error the load is cancelled, so the page is not shown and the
                // progress indicator stays up.
                handler.cancel()
            }
        }

        // The title callback of this client only delegates, so page titles never change the
        // toolbar text.
        findViewById<WebView>(R.id.web_general).webChromeClient = TitleWebChromeClient()
        // The load comes last so that the settings and both clients above already apply to it.
        findViewById<WebView>(R.id.web_general).loadUrl(url)
    }
}
