package com.zentafen.mcr_s5.activity.order.other

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.WarrantyBean
import com.zentafen.mcr_s5.binding.WarrantyBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 质保详情：读取质保单并提交修改
 */
class OrderWarrantyActivity : BaseActivity<WarrantyBinding>() {
    private var objectId: String? = null
    private var warrantyBean: WarrantyBean? = null

    override fun createBinding() = WarrantyBinding.inflate(layoutInflater)

    override fun initView() {
        objectId = intent.getStringExtra("OBJECT_ID")
    }

    override fun initListener() {
        binding?.commitButton?.setOnClickListener(View.OnClickListener { submitWarranty() })
    }

    override fun initData() {
        helper?.show(context!!)
        ApiRequestManager.getInstance().getRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a804/info?C_ID=$objectId",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        warrantyBean = JsonUtils.fromJsonObject(jsonObject.getJSONObject("data").toString(), WarrantyBean::class.java)
                        showWarranty()
                    }
                }
            }))
    }

    private fun showWarranty() {
        val bean = warrantyBean ?: return
        binding?.licenseEdit?.setText(bean.C_VIN)
        binding?.nameEdit?.setText(bean.C_KH_NAME)
        binding?.companyButton?.text = bean.C_A80000ZB_C_NAME
        binding?.projectButton?.text = bean.C_ZBXM_DD_NAME
        binding?.storeButton?.text = bean.C_A70600_C_NAME
        binding?.modelButton?.text = bean.C_A49600_C_NAME
        binding?.dateButton?.text = bean.D_CDRQ
        binding?.jsrqButton?.text = bean.D_JSRQ
        binding?.jszhButton?.text = bean.C_A800JSZH_C_NAME
        binding?.skzhEdit?.setText(bean.C_A800SKZH_C_NAME)
        binding?.zbPriceEdit?.setText(bean.B_SFJE)
        binding?.zbZbcbEdit?.setText(bean.B_ZBCB)
        binding?.jlrEdit?.setText(bean.B_JLR)
        binding?.jsjeEdit?.setText(bean.B_JSJE)
        binding?.mortgageFrameEdit?.setText(bean.X_REMARK)
    }

    private fun submitWarranty() {
        if (binding?.licenseEdit?.text.isNullOrEmpty()) {
            toastUtils?.show(context, "请输入VIN")
            return
        }
        val map = HashMap<String, Any?>()
        map["C_ID"] = objectId
        map["C_VIN"] = binding?.licenseEdit?.text.toString()
        map["C_KH_NAME"] = binding?.nameEdit?.text.toString()
        map["B_SFJE"] = binding?.zbPriceEdit?.text.toString()
        map["B_ZBCB"] = binding?.zbZbcbEdit?.text.toString()
        map["B_JLR"] = binding?.jlrEdit?.text.toString()
        map["B_JSJE"] = binding?.jsjeEdit?.text.toString()
        map["X_REMARK"] = binding?.mortgageFrameEdit?.text.toString()
        helper?.show(context!!)
        ApiRequestManager.getInstance().postRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a804/edit",
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map)),
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    toastUtils?.show(context, jsonObject.optString("msg"))
                    if (isSuccess) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }))
    }
}
