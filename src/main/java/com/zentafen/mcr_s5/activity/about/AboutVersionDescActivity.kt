/*
 * Shows a version description as rich text fetched from a server for the C_ID passed in the
 * launching intent. initListener stores the id and starts the GET request, and a progress helper
 * is shown until a response arrives. On success, the HTML in data.X_ABOUT is rendered into
 * versionDescText with MImageGetterAll as the image getter. A LinkMovementMethodExt, built from a
 * main-looper handler and the ImageSpan class, is then installed as its movement method.
 */
package com.zentafen.mcr_s5.activity.about

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.style.ImageSpan
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.VersionBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.LinkMovementMethodExt
import com.zentafen.mcr_s5.utils.MImageGetterAll
import org.json.JSONObject

class AboutVersionDescActivity : BaseActivity<VersionBinding>() {
    /**
     * Set from the "C_ID" extra before the request is built; if the extra is absent it stays null
     * and the query string carries the text null.
     */
    private var cId: String? = null

    //初始化api
    private fun initAuthApi() {
        // The helper is dismissed at the start of onResponse for both success and failure, so the
        // indicator closes whenever the observer delivers a response.
        helper?.show(context)
        //        get请求接口
        ApiRequestManager.getInstance().getRequest(authApiService, "http://203.0.113.10:70/prod-api/api/system/a424/info?C_ID=$cId", ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, status: Boolean) {
                helper?.dismiss()
                if (status) {
                    // optString yields an empty string when X_ABOUT is missing, while
                    // getJSONObject throws if data is absent or not an object.
                    val X_ABOUT = jsonObject.getJSONObject("data").optString("X_ABOUT")
                    // Html.fromHtml with a mode flag exists from API 24; older versions use the
                    // overload without a flag, with the same getter and no tag handler.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding?.versionDescText?.text = Html.fromHtml(
                            X_ABOUT ?: "",
                            Html.FROM_HTML_MODE_LEGACY,
                            MImageGetterAll(binding?.versionDescText!!, context!!),
                            null
                        )
                    } else {
                        binding?.versionDescText?.text = Html.fromHtml(
                            X_ABOUT ?: "",
                            MImageGetterAll(binding?.versionDescText!!, context!!),
                            null
                        )
                    }
                    binding?.versionDescText?.movementMethod = LinkMovementMethodExt.getInstance(
                        Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
                            if (msg.what == 1) {
                                return@Callback false
                            }
                            false
                        }),
                        ImageSpan::class.java
                    )
                }
            }

        }))
    }

    override fun initListener() {
        // The id must be read before initAuthApi, because the request URL embeds it.
        cId = intent.getStringExtra("C_ID")

        initAuthApi()
    }

    override fun initData() {

    }

    override fun initView() {
        binding?.titleBar?.title?.text = "版本描述"
    }

    override fun inflateBinding(): VersionBinding {
        return VersionBinding.inflate(layoutInflater)
    }

}
