package com.zentafen.mcr_s5.activity.customer

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.binding.CustomerAddBinding3
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 新增/修改潜客: intent_type "customer" / "clue" (extra culeEntity) add through a415/add, "modify"
 * (extra customerId) loads a415/info and saves through a415/edit. A new customer returns resultCode 5
 * with its customerId.
 */
class CustomerAddActivity : BaseActivity<CustomerAddBinding3>() {

    private var intentType: String? = null
    private var customerId: String? = null
    private var appSourceId: String? = null
    private var clueEntity: ClueItemEntity? = null

    override fun createBinding() = CustomerAddBinding3.inflate(layoutInflater)

    override fun initView() {
        intentType = intent.getStringExtra("intent_type")
        customerId = intent.getStringExtra("customerId")
        appSourceId = intent.getStringExtra("C_APPSOURCE_DD_ID")
        clueEntity = intent.getSerializableExtra("culeEntity") as ClueItemEntity?
        clueEntity?.let {
            binding?.tvModuleCustomerAddName?.setText(it.C_NAME)
            binding?.edtModuleCustomerAddPhone?.setText(it.C_PHONE)
            binding?.edtModuleCustomerAddWx?.setText(it.C_WECHAT)
            binding?.edtModuleCustomerAddAddress?.setText(it.C_ADDRESS)
        }
    }

    override fun initData() {
        if (intentType == "modify") loadCustomer()
    }

    override fun initListener() {
        binding?.viewBack?.setOnClickListener {
            ButtonDialog(mContext, "是否放弃编辑?", FinishActivityListener(this)).show()
        }
        binding?.btnModuleCustomerAddPhone?.setOnClickListener { checkPhone(false) }
        binding?.btnModuleCustomerAddCommit?.setOnClickListener { v: View? -> onCommit() }
    }

    private fun onCommit() {
        if (TextUtils.isEmpty(binding?.tvModuleCustomerAddName?.text.toString())) {
            toastUtils?.show(mContext, "客户姓名不能为空")
            return
        }
        val phone = phone()
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(binding?.edtModuleCustomerAddWx?.text.toString())) {
            toastUtils?.show(mContext, "请输入客户电话或微信号")
            return
        }
        if (!TextUtils.isEmpty(phone) && phone.length != 11) {
            toastUtils?.show(mContext, "请确认客户电话")
            return
        }
        if (intentType == "modify" || TextUtils.isEmpty(phone)) submitCustomer("1", customerId, ArrayList())
        else checkPhone(true)
    }

    private fun phone() = binding?.edtModuleCustomerAddPhone?.text.toString().replace(Regex("\\s"), "")

    /** a415/repetitioCustomer: FLAG "true" = no customer has the phone; else the message names the owner. */
    private fun checkPhone(submit: Boolean) {
        val phone = phone()
        if (phone.length != 11) {
            toastUtils?.show(mContext, "请确认客户电话")
            return
        }
        ApiRequestManager.getInstance().getRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a415/repetitioCustomer?repetitioType=C_PHONE&C_PHONE=" + Uri.encode(phone),
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (!success) return
                    val data = jsonObject.optJSONObject("data")
                    if (data == null || data.optString("FLAG") == "true") {
                        if (submit) submitCustomer("1", customerId, ArrayList())
                        else toastUtils?.show(mContext, "还没有该潜客")
                    } else if (submit) {
                        ButtonDialog(mContext, data.optString("message") + ",是否继续提交?",
                            SubmitCustomerTypeListener(phone, this@CustomerAddActivity)).show()
                    } else {
                        toastUtils?.show(mContext, data.optString("message"))
                    }
                }
            })
        )
    }

    private fun loadCustomer() {
        ApiRequestManager.getInstance().getRequest(
            apiService, "http://203.0.113.10:70/prod-api/api/crm/a415/info?C_ID=$customerId",
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (!success) return
                    val entity = JsonUtils.fromJsonObject(
                        jsonObject.getJSONObject("data").toString(), CustomerListItemEntity::class.java
                    )
                    binding?.tvModuleCustomerAddName?.setText(entity?.C_NAME)
                    binding?.edtModuleCustomerAddPhone?.setText(entity?.C_PHONE)
                    binding?.edtModuleCustomerAddWx?.setText(entity?.C_WECHAT)
                    binding?.edtModuleCustomerAddAddress?.setText(entity?.C_ADDRESS)
                    binding?.edtModuleCustomerAddChooseRemark?.setText(entity?.X_REMARK)
                }
            })
        )
    }

    /**
     * Posts the form: type "1" a plain save, "3" a save confirmed over the duplicates in ids;
     * second is the customer being edited (null for a new one).
     */
    fun submitCustomer(type: String, second: String?, ids: List<String>) {
        val params = HashMap<String, Any?>()
        params["C_ID"] = second
        params["TYPE"] = type
        params["ids"] = ids
        params["C_NAME"] = binding?.tvModuleCustomerAddName?.text.toString()
        params["C_PHONE"] = phone()
        params["C_WECHAT"] = binding?.edtModuleCustomerAddWx?.text.toString()
        params["C_ADDRESS"] = binding?.edtModuleCustomerAddAddress?.text.toString()
        params["X_REMARK"] = binding?.edtModuleCustomerAddChooseRemark?.text.toString()
        params["C_APPSOURCE_DD_ID"] = appSourceId
        params["C_A41300_C_ID"] = clueEntity?.C_ID
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        val url = if (second.isNullOrEmpty()) "http://203.0.113.10:70/prod-api/api/crm/a415/add"
        else "http://203.0.113.10:70/prod-api/api/crm/a415/edit"
        ApiRequestManager.getInstance().postRequest(apiService, url, body,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (!success) return
                    val data = jsonObject.optJSONObject("data")
                    when {
                        !second.isNullOrEmpty() -> handleExistingId(second)
                        data != null && data.optString("FLAG") == "true" -> handleNewId(data.optString("C_A41500_C_ID"))
                        else -> toastUtils?.show(mContext, data?.optString("message") ?: jsonObject.optString("msg"))
                    }
                }
            })
        )
    }

    /** A new customer: back to the caller with its id (resultCode 5). */
    fun handleNewId(id: String) {
        setResult(5, Intent().putExtra("customerId", id))
        finish()
    }

    /** An existing customer (edited or picked): back with resultCode 5 and its id. */
    fun handleExistingId(id: String) {
        setResult(5, Intent().putExtra("customerId", id))
        finish()
    }
}
