/*
 * Loads a pickup contract's details by C_ID, fills the signing form with them, and on submit asks
 * for a signing URL that it opens in GeneralWebActivity. initListener reads C_ID from the
 * launching intent and calls initApi. initApi's response fills the form fields and replaces
 * contractId with the id the server returns. initData wires the two date fields to date dialogs
 * and the commit button to initAuthApi. initAuthApi sends contractId as a GET query parameter and
 * starts the web screen with data.url.
 */
package com.zentafen.mcr_s5.activity.pickup

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.binding.PickupFormBinding
import com.zentafen.mcr_s5.bean.PickupDetailsBean
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class PickupSignActivity : BaseActivity<PickupFormBinding>() {
    /**
     * Starts as the intent extra and is replaced by the C_ID from the info response. Both requests
     * append it to the query string, so a null id is sent as the text "C_ID=null".
     */
    private var contractId: String? = null

    private fun initAuthApi() {
        // The loading indicator stays up until the response callback dismisses it.
        helper?.show(context!!)
        val map = HashMap<String, String?>()
        map["C_ID"] = contractId
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(
                map
            )
        )
        val path = "http://203.0.113.10:70/prod-api/api/crm/a837/contract?C_ID=$contractId"
        ApiRequestManager.getInstance().getRequest(authApiService, path,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, code: Boolean) {
                    // This runs before the code check, so the indicator closes whether or not the
                    // request succeeded.
                    helper?.dismiss()
                    if (code) {
                        val intent = Intent(context, GeneralWebActivity::class.java)
                        // getJSONObject and getString throw JSONException if "data" or its "url"
                        // is missing.
                        intent.putExtra(
                            "web_general_url",
                            jsonObject.getJSONObject("data").getString("url")
                        )
                        intent.putExtra("form_type", "文件签署")
                        startActivity(intent)
                    }
                }
            })
        )
    }

    private fun initApi() {
        val path = "http://203.0.113.10:70/prod-api/api/crm/a837/info?C_ID=$contractId"
        ApiRequestManager.getInstance().getRequest(authApiService, path,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, code: Boolean) {
                    // The form is filled only when code is true; otherwise the fields keep their
                    // current text.
                    if (code) {
                        val str = jsonObject.getJSONObject("data").toString()
                        val bean = JsonUtils.fromJsonObject(str, PickupDetailsBean::class.java)
                        // After this, a later submit uses the server's id rather than the one
                        // passed in the intent.
                        contractId = bean.C_ID
                        binding?.pickupKhqs?.setText(bean.C_KHQS)
                        binding?.pickupQsDate?.setText(bean.D_KHQS_TIME)
                        binding?.pickupBcqz?.setText(bean.C_BCQZ)
                        binding?.pickupBcqzDate?.setText(bean.D_BCQZ_TIME)
                        binding?.pickupRcqz?.setText(bean.C_GZDWRCQZ)
                        binding?.pickupCcqz?.setText(bean.C_GZDWCCQZ)
                    }
                }
            })
        )
    }

    override fun initView() {
        binding?.titleBar?.tvTitle?.text = "接车单签署"
    }

    override fun initListener() {
        // This is set before initApi, whose request needs it.
        contractId = intent.getStringExtra("C_ID")
        initApi()
    }

    override fun inflateBinding(): PickupFormBinding {
        return PickupFormBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Each date field opens its own DateWheelDialog, which is given that field as its target
        // view.
        binding?.pickupQsDate?.setOnClickListener { v -> onKhqsTimeClick(v) }
        binding?.pickupBcqzDate?.setOnClickListener { v -> onBcqzTimeClick(v) }
        binding?.pickupCommit?.setOnClickListener { v -> onSubmitClick(v) }
    }

    private fun onKhqsTimeClick(view: View) {
        DateWheelDialog(context!!, binding?.pickupQsDate).show()
    }

    private fun onBcqzTimeClick(view: View) {
        DateWheelDialog(context!!, binding?.pickupBcqzDate).show()
    }

    private fun onSubmitClick(view: View) {
        // Only contractId is sent here; the text typed into the form fields is not read.
        initAuthApi()
    }
}
