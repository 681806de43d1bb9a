package com.zentafen.mcr_s5.activity.customer

import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.drive.TestDriveAddActivity
import com.zentafen.mcr_s5.activity.order.OrderAddActivity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.HomeGridEntity
import com.zentafen.mcr_s5.binding.CustomerDetailsBinding
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 潜客详情: extra A415ID (customer id). Loads a415/info and opens the customer's follow-up, edit,
 * labels, orders and test drives from the more grid; phone, star and WeChat icons.
 */
class CustomerDetailsActivity : BaseActivity<CustomerDetailsBinding>() {

    var customerEntity: CustomerListItemEntity? = null
    val moreList: MutableList<HomeGridEntity> = ArrayList()
    var moreAdapter: BaseQuickAdapter<HomeGridEntity, BaseViewHolder>? = null
    private var customerId: String? = null
    private var pickedId: String? = null
    private var contactChannel: String? = null
    private var contactTag: String? = null

    override fun createBinding() = CustomerDetailsBinding.inflate(layoutInflater)

    override fun initView() {
        customerId = intent.getStringExtra("A415ID")
        for (name in arrayOf("跟进", "编辑", "标签", "订单", "试驾")) moreList.add(LoadingData.getHomeGridEntity(name))
        moreAdapter = object : BaseQuickAdapter<HomeGridEntity, BaseViewHolder>(R.layout.home_fragment_grid_item, moreList) {
            override fun convert(holder: BaseViewHolder, item: HomeGridEntity) {
                holder.setText(R.id.tv_item_gridentity, item.TitleName)
                holder.setImageResource(R.id.iv_item_gridentity, item.gridResourseUrl)
            }
        }
        binding?.rvDetailMore?.layoutManager = GridLayoutManager(mContext, 4)
        binding?.rvDetailMore?.adapter = moreAdapter
        moreAdapter?.setOnItemClickListener { _, _, position -> onMoreClick(moreList[position].TitleName) }
    }

    override fun initData() {
        loadCustomer()
    }

    override fun initListener() {
        binding?.viewBack?.setOnClickListener { finish() }
        binding?.ivCustomerDetailsPhone?.setOnClickListener {
            callPhone(customerId, customerEntity?.C_PHONE, customerEntity?.C_NAME, "A83100_C_OBJECTTYPE_0001")
        }
        binding?.ivCustomerDetailsStar?.setOnClickListener { updateStar() }
        binding?.ivCustomerDetailsWx?.setOnClickListener {
            OptionListDialog(mContext, arrayListOf("复制微信号跳转", "复制手机号跳转"), CopyContactListener(this)).show()
        }
        binding?.ivCustomerDetailsEdit?.setOnClickListener { onMoreClick("编辑") }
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
                    customerEntity = entity
                    binding?.tvCustomerDetailsName?.text = entity?.C_NAME
                    binding?.tvDetailsLeave?.text = entity?.C_LEVEL_DD_NAME
                    binding?.tvCustomerDetailsStage?.text = entity?.C_STATUS_DD_NAME
                    binding?.tvCustomerDetailsSource?.text = entity?.C_CLUESOURCE_DD_NAME
                    binding?.tvCustomerDetailsOwnSales?.text = entity?.C_OWNER_ROLENAME
                    binding?.tvCustomerDetailsTime?.text = entity?.D_CREATE_TIME
                    binding?.tvCustomerDetailsRemark?.text = entity?.X_REMARK
                    binding?.tvCustomerDetailsTxt?.text = entity?.C_PHONE
                    binding?.ivCustomerDetailsStar?.isSelected = entity?.C_STAR_DD_ID == "A41500_C_STAR_0000"
                }
            })
        )
    }

    /** a415/updateStar: toggles A41500_C_STAR_0000 / 0001. */
    private fun updateStar() {
        val star = if (customerEntity?.C_STAR_DD_ID == "A41500_C_STAR_0000") "A41500_C_STAR_0001" else "A41500_C_STAR_0000"
        val params = mapOf("C_ID" to customerId, "C_STAR_DD_ID" to star)
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(
            apiService, "http://203.0.113.10:70/prod-api/api/crm/a415/updateStar", body,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) loadCustomer()
                }
            })
        )
    }

    private fun onMoreClick(name: String?) {
        val intent = Intent()
        intent.putExtra("customerId", customerId)
        intent.putExtra("A415ID", customerId)
        when (name) {
            "跟进" -> startActivity(intent.setClass(mContext, CustomerFollowActivity::class.java))
            "编辑" -> {
                intent.putExtra("intent_type", "modify")
                startActivityForResult(intent.setClass(mContext, CustomerAddActivity::class.java), 10)
            }
            "标签" -> {
                intent.putExtra("customerInfo", customerEntity)
                startActivityForResult(intent.setClass(mContext, CustomerLabelActivity::class.java), 83)
            }
            "订单" -> startActivityForResult(intent.setClass(mContext, OrderAddActivity::class.java), 91)
            "试驾" -> startActivity(intent.setClass(mContext, TestDriveAddActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 || requestCode == 83 || requestCode == 91) loadCustomer()
    }

    /** The id of the item picked before BrandListActivity opens (BrandPickListener). */
    fun setCustomerId(id: String?) {
        pickedId = id
    }

    /** Customers opened from the public pool (extra isPont) are reached through the public WeChat. */
    fun isPublicWechatEnabled(): Boolean = intent.getBooleanExtra("isPont", false)

    fun recordContactChannel(channel: String) {
        contactChannel = channel
    }

    fun recordContactTag(tag: String) {
        contactTag = tag
    }

    /** a839/add contact record: type A83900_C_TYPE_000x for customer id, on object x (or the customer). */
    fun recordCustomerEvent(type: String, id: String?, x: String?) {
        addTypeRecord(type, id, x ?: id)
    }
}
