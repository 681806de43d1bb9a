/*
 * Shows one web page whose address arrives as the web_general_url intent extra, loading an empty
 * string if the extra is absent. onCreate sets the layout and context, binds the toolbar title,
 * then calls loadWebPage. loadWebPage configures the WebView and attaches the page client. It also
 * attaches a chrome client that copies the page title into the toolbar, then starts the load. The
 * page client keeps link navigation in the same WebView and cancels any load whose certificate
 * fails.
 */
package com.zentafen.mcr_s5.activity.main

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zentafen.mcr_s5.R

/**
 * WebView 页面
 */
class PrivacyWebActivity : AppCompatActivity() {

    private var webUrl: String? = null
    private var title: String? = null
    /**
     * Set in onCreate before loadWebPage, which reads it with !! to build storage paths.
     */
    private var context: Context? = null
    private lateinit var headtoolbar_title: TextView

    private fun initTitleView() {
        headtoolbar_title = findViewById(R.id.headtoolbar_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_general)
        context = this
        initTitleView()
        webUrl = intent.getStringExtra("web_general_url")
        loadWebPage(webUrl ?: "")
    }


    /**
     * Declared nested rather than inner, so it holds no reference to the activity.
     */
    class PrivacyWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Refuse pages whose certificate cannot be verified
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Links open in this same WebView rather than being handed to another app.
            view.loadUrl(url)
            return false
        }


    }


    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun loadWebPage(url: String) {
        val settings = findViewById<WebView>(R.id.web_general).settings
        settings.javaScriptEnabled = true // 启用 js 交互
        settings.allowFileAccess = true // 启用文件系统
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL // 正常的布局排版
        settings.setSupportZoom(true) // 支持缩放
        settings.builtInZoomControls = true // 设置内置缩放控件
        settings.useWideViewPort = true // support viewport html标签
        settings.setSupportMultipleWindows(false) // 多窗口
        settings.loadWithOverviewMode = true
        settings.databaseEnabled = true // 启用数据库
        settings.domStorageEnabled = true // 启用 DOM Storage API
        settings.setGeolocationEnabled(true)// 开启地理定位
        settings.cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存
        // getDir with mode 0 (MODE_PRIVATE) creates or returns app-private directories for
        // database and geolocation storage.
        settings.databasePath = context!!.getDir("databases", 0).path
        settings.setGeolocationDatabasePath(context!!.getDir("geolocation", 0).path)
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        findViewById<WebView>(R.id.web_general).webViewClient = PrivacyWebClient()
        findViewById<WebView>(R.id.web_general).webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // If the activity's title field equals the fixed string, a fixed heading replaces
                // the page title. Otherwise the toolbar shows whatever title the page reports, and
                // this callback can run more than once per load.
                if ("合同" == this@PrivacyWebActivity.title) {
                    headtoolbar_title.text = "合同签署"
                } else {
                    headtoolbar_title.text = title
                }
            }
        }

        // Loading starts only after both clients are attached, so the first page already goes
        // through PrivacyWebClient's certificate and link handling.
        findViewById<WebView>(R.id.web_general).loadUrl(url)
    }
}
