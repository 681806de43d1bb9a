package com.zentafen.mcr_s5.activity.old

import android.content.Intent
import android.text.TextUtils
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.MemberBean
import com.zentafen.mcr_s5.binding.CustomerDetailsBinding5
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

// 老客户详情：按 C_A47700_C_ID 读取 a477/info 显示，右上编辑进入 OldAddActivity（桩脚详情换标题与编辑页）
open class OldDetailsActivity : BaseActivity<CustomerDetailsBinding5>() {
    protected open val titleText = "老客户详情"
    protected open val editScreen: Class<*> = OldAddActivity::class.java
    private var memberId: String? = null
    private var member: MemberBean? = null

    override fun inflateBinding(): CustomerDetailsBinding5 = CustomerDetailsBinding5.inflate(layoutInflater)

    override fun initView() {
        memberId = intent.getStringExtra("C_A47700_C_ID")
        binding.titleBar.tvTopContent.text = titleText
    }

    override fun initListener() {
        binding.titleBar.llTopBack.setOnClickListener { finish() }
        binding.edit.setOnClickListener {
            startActivityForResult(Intent(context, editScreen).putExtra("C_ID", memberId), 83)
        }
        binding.sms.setOnClickListener {
            if (TextUtils.isEmpty(member?.C_PHONE)) toastUtils?.show(context!!, "电话号码为空") else sendSms(member?.C_PHONE ?: "")
        }
    }

    override fun initData() {
        helper?.show(context!!)
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a477/info?C_ID=$memberId",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        member = JsonUtils.fromJsonObject(jsonObject.optString("data"), MemberBean::class.java)
                        binding.customerTxt.text = member?.C_NAME?.take(1)
                        binding.memberName.text = member?.C_NAME
                        binding.memberLevel.text = member?.C_LEVEL_DD_NAME
                        binding.customerPhone.text = member?.C_PHONE
                        binding.customerAddress.text = member?.C_ENGLISHNAME
                        binding.customerType.text = member?.C_TYPE_DD_NAME
                        binding.customerOwnSales.text = member?.C_OWNER_ROLENAME
                        binding.customerCreateTime.text = member?.D_CREATE_TIME
                        binding.customerRemark.text = member?.X_REMARK
                    }
                }
            })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 83) initData()
    }
}
