/*
 * Lets a user act on one after-sales record: pick a status, pick an urgency level, enter a reason
 * when status A81500_C_STATUS_0002 is chosen, and submit. initView takes the record id from the
 * launching intent, and both requests use it. initApi loads the record and prefills only the
 * urgency level, while initAuthApi posts the decision. statusId and levelId are shared by the
 * selection dialogs, the prefill and the submit checks. A successful post closes the screen with a
 * result code for the caller.
 */
package com.zentafen.mcr_s5.activity.old

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.AfterBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.binding.AfterReasonBinding
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class AfterDealActivity : BaseActivity<AfterReasonBinding>() {

    /**
     * Built in code by initListener, unlike the level options, which come from datadictDao.
     */
    private val statusOptions = ArrayList<Datadict>()
    /**
     * Voucher id of the chosen status option; stays null until the user picks one, which blocks
     * submit.
     */
    private var statusId: String? = null
    /**
     * Set by the loaded record and by the level dialog, whichever happens last.
     */
    private var levelId: String? = null
    private var recordId: String? = null

    /**
     * Posts status, level and record id. X_REMARK is added only for status A81500_C_STATUS_0002,
     * so text typed in the reason field is never sent with the other status.
     */
    private fun initAuthApi() {
        val requestMap = HashMap<String, String?>()
        requestMap["C_STATUS_DD_ID"] = statusId
        requestMap["C_JJCD_DD_ID"] = levelId
        if ("A81500_C_STATUS_0002" == statusId) {
            requestMap["X_REMARK"] = findViewById<EditText>(R.id.edt_after_reason).text.toString()
        }
        requestMap["C_ID"] = recordId
        val gson = Gson()
        val json = gson.toJson(requestMap)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), json)

        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a815/operationSl",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // helper is dismissed on every response, whether or not it succeeded.
                    helper?.dismiss()
                    if (success) {
                        toastUtils?.show(context!!, jsonObject.getString("msg"))
                        // The screen closes only on success; after a failure the user stays here
                        // and can submit again.
                        finishWithResultCode(168)
                    }
                }
            })
        )
    }

    private fun initApi() {
        val url = "http://203.0.113.10:70/prod-api/api/crm/a815/info?C_ID=" + recordId

        ApiRequestManager.getInstance().getRequest(
            apiService,
            url,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // Only the level is prefilled from the record, so the status always has to be
                    // picked on this screen.
                    if (success) {
                        val info = jsonObject.getString("data")
                        val afterBean = JsonUtils.fromJsonObject(info, AfterBean::class.java)
                        levelId = afterBean.C_JJCD_DD_ID
                        findViewById<Button>(R.id.btn_after_level).text = afterBean.C_JJCD_DD_NAME
                    }
                }
            })
        )
    }

    override fun initListener() {
        // Each label is taken as the first child of its button's parent LinearLayout; the casts
        // fail if the layout nests them differently.
        var ll = findViewById<Button>(R.id.btn_after_type).parent as LinearLayout
        var tvA81 = ll.getChildAt(0) as TextView
        highlightLastChar(tvA81)
        ll = findViewById<Button>(R.id.btn_after_level).parent as LinearLayout
        tvA81 = ll.getChildAt(0) as TextView
        highlightLastChar(tvA81)
        tvA81 = findViewById<TextView>(R.id.tv_after_reason)
        highlightLastChar(tvA81)
        // Cleared first so that running initListener again does not duplicate the two status
        // options.
        statusOptions.clear()
        var data = Datadict()
        data.C_NAME = "处理中"
        data.C_VOUCHERID = "A81500_C_STATUS_0001"
        statusOptions.add(data)
        data = Datadict()
        data.C_NAME = "不受理"
        data.C_VOUCHERID = "A81500_C_STATUS_0002"
        statusOptions.add(data)
        initApi()
    }

    override fun initData() {
        findViewById<Button>(R.id.btn_after_type).setOnClickListener { v ->
            SelectDialog(context!!, statusOptions, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(selected: Boolean, returnId: String) {
                    if (selected) {
                        statusId = returnId
                        // The reason label and input row are visible only for
                        // A81500_C_STATUS_0002. This matches the reason check in the submit
                        // handler and the X_REMARK rule in initAuthApi.
                        if ("A81500_C_STATUS_0002" == statusId) {
                            findViewById<TextView>(R.id.tv_after_reason).visibility = View.VISIBLE
                            (findViewById<EditText>(R.id.edt_after_reason).parent as LinearLayout).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.tv_after_reason).visibility = View.GONE
                            (findViewById<EditText>(R.id.edt_after_reason).parent as LinearLayout).visibility = View.GONE
                        }
                    }
                }
            }).show()
        }

        findViewById<Button>(R.id.btn_after_level).setOnClickListener { v ->
            val stringBeans = datadictDao!!.query("C_TYPECODE", "A81500_C_JJCD")
            SelectDialog(context!!, stringBeans, v as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(selected: Boolean, returnId: String) {
                    if (selected) {
                        levelId = returnId
                    }
                }
            }).show()
        }

        findViewById<Button>(R.id.btn_after_submit).setOnClickListener {
            // Checks run in order and stop at the first failure (status, then level, then the
            // reason when it is required), so each tap shows at most one toast.
            if (TextUtils.isEmpty(statusId)) {
                toastUtils?.show(context!!, "请选择是否受理")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(levelId)) {
                toastUtils?.show(context!!, "请选择紧急程度")
                return@setOnClickListener
            }
            if ("A81500_C_STATUS_0002" == statusId && TextUtils.isEmpty(findViewById<EditText>(R.id.edt_after_reason).text.toString())) {
                toastUtils?.show(context!!, "请输入不受理原因")
                return@setOnClickListener
            }
            initAuthApi()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "售后处理"
        // Stored here because both the info request and the submit request send this id.
        recordId = intent.getStringExtra("C_ID")
    }

    override fun inflateBinding()= AfterReasonBinding.inflate(layoutInflater)

}
