package com.zentafen.mcr_s5.activity.old

import android.app.Dialog
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.CommonSalesAdapter
import com.zentafen.mcr_s5.bean.AccountBean
import com.zentafen.mcr_s5.binding.ChooseSalesBinding2
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

// 选择售后责任人 / 维修人员：选中后以 169 返回 content(姓名)、tag(角色id)、typeName
class ChooseMaintainerActivity : BaseActivity<ChooseSalesBinding2>() {
    private var typeName: String? = null
    private val accountList: MutableList<AccountBean> = arrayListOf()
    private var salesAdapter: CommonSalesAdapter? = null

    override fun createBinding(): ChooseSalesBinding2 = ChooseSalesBinding2.inflate(layoutInflater)

    override fun initView() {
        typeName = intent.getStringExtra("typeName")
        salesAdapter = CommonSalesAdapter(R.layout.item_sales, accountList)
        salesAdapter?.addChildClickViewIds(R.id.tv_choose)
        binding.salesList.layoutManager = LinearLayoutManager(context)
        binding.salesList.adapter = salesAdapter
    }

    override fun initListener() {
        salesAdapter?.setOnItemChildClickListener { _, _, position ->
            val account = accountList[position]
            ButtonDialog(context!!, String.format(typeName ?: "是否选择%s", account.nickName), object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, yes: Boolean) {
                    dialog.dismiss()
                    if (!yes) return
                    val intent = Intent()
                    intent.putExtra("content", account.nickName)
                    intent.putExtra("tag", account.u031Id)
                    intent.putExtra("typeName", typeName)
                    finishWithResultAndData(169, intent)
                }
            }).show()
        }
    }

    override fun initData() {
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(), "http://203.0.113.10:70/prod-api/api/system/user/list?C_LOCCODE=$locCode", ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    if (success) {
                        accountList.clear()
                        accountList.addAll(JsonUtils.fromJsonList(result.getString("data"), AccountBean::class.java))
                        salesAdapter?.notifyDataSetChanged()
                    }
                }
            })
        )
    }
}
