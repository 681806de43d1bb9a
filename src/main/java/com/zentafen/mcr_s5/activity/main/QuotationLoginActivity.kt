/*
 * Sends the customer number from the launching intent to a binding endpoint when the login button
 * is pressed, and closes the screen on cancel. The number is read into a field during setup, so
 * every POST uses that value. The response handler always dismisses the helper, then shows a
 * success toast and finishes only when the callback flag is true.
 */
package com.zentafen.mcr_s5.activity.main

import android.view.View
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.LoginBinding2
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class QuotationLoginActivity : BaseActivity<LoginBinding2?>() {
    /**
     * Null when the intent has no "result" extra; with Gson's default settings a null C_NUMBER is
     * then left out of the JSON body.
     */
    private var customerNumber: String? = null

    override fun inflateBinding(): LoginBinding2 {
        return LoginBinding2.inflate(layoutInflater)
    }

    override fun initListener() {
        customerNumber = intent.getStringExtra("result")
    }

    override fun initData() {
        binding?.loginButton?.setOnClickListener(View.OnClickListener { initAuthApi() })
        binding?.cancelLoginText?.setOnClickListener(View.OnClickListener { finish() })

    }

    override fun initView() {
        binding?.title?.title?.setText("智慧门店")
    }

    private fun initAuthApi() {
        if (helper != null) {
            helper!!.show(context)
        }
        val param: MutableMap<String, String?> = HashMap()
        param["C_NUMBER"] = customerNumber
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(param))
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a652/bindingScreen",
            requestBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, callback: Boolean) {
                    if (helper != null) {
                        helper!!.dismiss()
                    }
                    // A false flag keeps the screen open, so the user can press login again.
                    if (callback) {
                        if (toastUtils != null) {
                            toastUtils!!.show(context!!,"登录成功")
                        }
                        finish()
                    }
                }
            })
        )
    }
}
