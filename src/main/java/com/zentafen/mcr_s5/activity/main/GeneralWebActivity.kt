/*
 * Shows a web page whose address comes in through intent extras, and offers share and copy actions
 * on top of it. initListener reads the extras, shows the copy button only for "quote" forms, wires
 * the back button and loads the page. The WebChromeClient writes the page title into the toolbar,
 * and the share action later reads that toolbar text back to build its message. The copy action
 * logs in again through initAuthApi, stores the returned token and then opens AutoTypeActivity for
 * the order named by the "C_ID" extra.
 */
package com.zentafen.mcr_s5.activity.main

import android.annotation.SuppressLint
import android.content.Intent
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.hotRod.AutoTypeActivity
import com.zentafen.mcr_s5.binding.OfferWebBinding
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.EnterpriseWeChatUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 功能描述：通用网页
 */
class GeneralWebActivity : BaseActivity<OfferWebBinding>() {

    /**
     * Page address from the "web_general_url" extra; it is also the link that the share action
     * sends.
     */
    private var webUrl: String? = null
    /**
     * The form type decides the layout and behaviour: "quote" shows the copy button, and "合同"
     * fixes the toolbar title and uses the contract share path.
     */
    private var formType: String? = null
    private var remark: String? = null
    private var validTime: String? = null
    override fun createBinding(): OfferWebBinding {
        return OfferWebBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initListener() {
        webUrl = intent.getStringExtra("web_general_url")
        formType = intent.getStringExtra("form_type")
        remark = intent.getStringExtra("remark")
        validTime = intent.getStringExtra("validTime")
        // Only quote forms reveal ll_copy; for every other type it keeps the visibility set by the
        // layout.
        if ("quote" == formType) {
            findViewById<LinearLayout>(R.id.ll_copy).visibility = View.VISIBLE
        }
        initHeadToolbar()
        // A missing URL extra is passed on as an empty string, not null.
        initWebView(webUrl ?: "")
    }

    override fun initData() {
        // Both click handlers read formType, remark, validTime and webUrl when they are clicked,
        // so they see the values that initListener stored.
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener { view ->
            //分享
            val list: ArrayList<String> = ArrayList()
            list.add("微信分享")
            OptionListDialog(
                context!!, list
            ) { item ->
                if ("微信分享" == item) {
                    // The contract path reads remark and contractNum from the intent again and
                    // shares webUrl without any added query.
                    if ("合同" == formType) {
                        val remark = intent.getStringExtra("remark")
                        val contractNum = intent.getStringExtra("contractNum")
                        EnterpriseWeChatUtils().shareUrl(context!!, webUrl ?: "", remark ?: "", contractNum ?: "")
                    }else{
                        // With no remark, the toolbar title is the share text; otherwise remark
                        // "A" and validTime "X" give "A 报价有效期:X".
                        val content =
                            if (TextUtils.isEmpty(remark)) findViewById<TextView>(R.id.headtoolbar_title).text.toString() else remark + " 报价有效期:" + validTime
                        var title = ""
                        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.headtoolbar_title).text.toString())) {
                            // The last 7 characters of the toolbar title are dropped, and
                            // coerceAtLeast(0) stops short titles from giving a negative end
                            // index. A 10-character title keeps its first 3 characters, and a
                            // 5-character title becomes "".
                            title = findViewById<TextView>(R.id.headtoolbar_title).text.toString()
                                .substring(
                                    0,
                                    (findViewById<TextView>(R.id.headtoolbar_title).text.toString().length - 7).coerceAtLeast(0)
                                )
                        }
                        // For non-contract forms, the shared link is webUrl with "?type=1"
                        // appended.
                        EnterpriseWeChatUtils().shareUrl(context!!, "$webUrl?type=1", content, title)
                    }
                }
            }.show()
        }
        // The dialog closes whether or not the user confirms, and only a confirm starts the login
        // request.
        findViewById<LinearLayout>(R.id.ll_copy).setOnClickListener { view ->
            ButtonDialog(
                context!!, "是否复制报价并跳转?"
            ) { dialog, isConfirm ->
                if (isConfirm) {
                    initAuthApi()
                }
                dialog.dismiss()
            }.show()
        }
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView(url: String) {
        // The loading helper stays visible until onPageFinished dismisses it.
        getHelper()?.show(context)
        val webView = findViewById<WebView>(R.id.web_general)
        // 开启js
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        //使用宽视口
        webSettings.useWideViewPort = true
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false)
        //自适应屏幕
        webSettings.loadWithOverviewMode = true
        // 开启数据库存储
        webSettings.databaseEnabled = true
        // 开启DOM存储
        webSettings.domStorageEnabled = true
        //是否开启定位
        webSettings.setGeolocationEnabled(true)
        //不使用缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //设置数据库缓存路径
        webSettings.setDatabasePath(context!!.getDir("databases", 0).path)
        //设置定位缓存路径
        webSettings.setGeolocationDatabasePath(context!!.getDir("geolocation", 0).path)
        // 提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.webViewClient = object : WebViewClient() {
            // The null check is there because getHelper() may return null; in that case the
            // indicator shown in initWebView does not exist either.
            override fun onPageFinished(view: WebView, url: String) {
                if (null != getHelper()) {
                    getHelper()!!.dismiss()
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler, error: SslError
            ) {
                // 证书校验失败时取消加载
                handler.cancel()
            }

            // Every navigation is loaded in this same WebView, so links never leave the activity.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // The page's own title is replaced only for contract forms. For other forms the share
            // action later trims this title.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if ("合同" == formType) {
                    findViewById<TextView>(R.id.headtoolbar_title).text = "合同签署"
                } else {
                    findViewById<TextView>(R.id.headtoolbar_title).text = title
                }
            }
        }
        webView.loadUrl(url)
    }

    private fun initHeadToolbar() {
        // The back view hands its click to the base activity's back(view).
        findViewById<LinearLayout>(R.id.linear_back).setOnClickListener { view -> back(view) }
    }

    /**
     * Sends the stored account name, password and org id as a JSON body built by Gson from the
     * map.
     */
    private fun initAuthApi() {
        val map = HashMap<String, String?>()
        map["userName"] = getPreferencesUtils()?.getString("accountName")
        map["passwd"] = getPreferencesUtils()?.getString("PassWord")
        map["orgId"] = getPreferencesUtils()?.getString("C_LOCCODE")
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "https://hotrod.example/api/login.do",
            body,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // On failure nothing happens here. On success the token is saved under
                    // "hotRodToken" before AutoTypeActivity starts, with request code 13 and
                    // jumpType "copy".
                    if (isSuccess) {
                        getPreferencesUtils()?.putString(
                            "hotRodToken", jsonObject.getJSONObject("data").optString("token")
                        )
                        val intent = Intent()
                        intent.putExtra("jumpType", "copy")
                        // The qualifier is needed because the local val intent shadows the
                        // activity's intent, which carries C_ID.
                        intent.putExtra("orderId", this@GeneralWebActivity.intent.getStringExtra("C_ID"))
                        startActivityForResultIfPermitted(AutoTypeActivity::class.java, 13, intent)
                    }
                }
            })
        )
    }
}
