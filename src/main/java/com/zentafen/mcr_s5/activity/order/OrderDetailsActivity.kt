package com.zentafen.mcr_s5.activity.order

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.order.file.OrderDepositContractActivity
import com.zentafen.mcr_s5.activity.order.file.OrderPayFileActivity
import com.zentafen.mcr_s5.activity.order.file.OrderSigningContractActivity
import com.zentafen.mcr_s5.activity.order.file.OrderVehicleContractActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter2
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.binding.OrderDetailsBinding2
import com.zentafen.mcr_s5.custom.GridDialog
import com.zentafen.mcr_s5.fragment.order.OrderDetailRecordFragment
import com.zentafen.mcr_s5.fragment.order.OrderImageFragment
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.GetEntityUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

/**
 * 订单详情：订单信息、交易记录、附件；编辑、跟进、收款、全款/出库、合同、卡券入口
 */
class OrderDetailsActivity : BaseActivity<OrderDetailsBinding2>() {
    private var orderId: String? = null
    private var orderEntity: OrderListItemEntity? = null
    private val recordFragment = OrderDetailRecordFragment()
    private val imageFragment = OrderImageFragment()
    private val actions = mutableListOf("跟进", "收款", "全款", "出库", "合同", "卡券")
    // 合同/文件：签署页直接打开；有签署历史的类型(S013)先进历史页，由其“重新签署”进入签署页
    private val contracts = linkedMapOf<String, Any>(
        "定金合同" to OrderDepositContractActivity::class.java, "签约合同" to OrderSigningContractActivity::class.java,
        "验车合同" to OrderVehicleContractActivity::class.java, "交车文件" to OrderPayFileActivity::class.java,
        "正式合同" to "S013_C_TYPE_0002", "出库单" to "S013_C_TYPE_0004", "服务合同" to "S013_C_TYPE_0007", "模板合同" to "S013_C_TYPE_0006")

    override fun createBinding() = OrderDetailsBinding2.inflate(layoutInflater)

    override fun initView() {
        orderId = intent.getStringExtra("orderId")
        recordFragment.setOrderId(orderId ?: "")
        imageFragment.setOrderId(orderId ?: "")
        binding?.pager?.adapter = FragmentListPagerAdapter2(supportFragmentManager, listOf<Fragment>(recordFragment, imageFragment))
        binding?.moreRecyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.moreRecyclerView?.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, actions) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }.apply { setOnItemClickListener { _, _, position -> onAction(actions[position]) } }
    }

    override fun initListener() {
        binding?.editIcon?.setOnClickListener(View.OnClickListener {
            val intent = Intent(context, OrderAddActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("orderId", orderId)
            startActivityForResult(intent, 1)
        })
    }

    override fun initData() {
        loadOrder()
    }

    private fun onAction(action: String) {
        val intent = Intent()
        when (action) {
            "跟进" -> {
                intent.setClass(this, OrderFollowActivity::class.java)
                intent.putExtra("orderId", orderId)
            }
            "收款" -> {
                intent.setClass(this, TransactionAddActivity::class.java)
                intent.putExtra("orderid", orderId)
            }
            "全款", "出库" -> {
                intent.setClass(this, OrderOverActivity::class.java)
                intent.putExtra("C_ID", orderId)
                intent.putExtra("type", "已$action")
            }
            "卡券" -> {   // the order's coupons (CouponCustomerListActivity reads the order and its customer)
                intent.setClass(this, com.zentafen.mcr_s5.activity.coupons.CouponCustomerListActivity::class.java)
                intent.putExtra("C_A42000_C_ID", orderId)
                intent.putExtra("C_A41500_C_ID", orderEntity?.C_A41500_C_ID)
            }
            "合同" -> {
                GridDialog(this, GetEntityUtils.getData(contracts.keys.toTypedArray()), 4, GridDialog.GridItemListener { dialog, _, title ->
                    dialog.dismiss()
                    onContract(title)
                }).show()
                return
            }
        }
        startActivityForResult(intent, 6)
    }

    private fun onContract(name: String) {
        val intent = Intent()
        intent.putExtra("C_ID", orderId)
        intent.putExtra("itemName", name)
        when (val target = contracts[name]) {
            is Class<*> -> intent.setClass(this, target)
            else -> intent.setClass(this, if (target == "S013_C_TYPE_0006") ContractHistoryActivity::class.java else FileHistoryActivity::class.java)
                .putExtra("C_TYPE_DD_ID", target as String)
                .putExtra("s013Id", preferencesUtils?.getValue("s013Config", target, "C_ID"))   // the login's S013 record of the type
        }
        startActivityForResult(intent, 6)
    }

    // 订单信息
    private fun loadOrder() {
        helper?.show(context!!)
        ApiRequestManager.getInstance().getRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=$orderId",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        orderEntity = JsonUtils.fromJsonObject(jsonObject.getJSONObject("data").toString(), OrderListItemEntity::class.java)
                        showOrder()
                    }
                }
            }))
    }

    private fun showOrder() {
        binding?.nameText?.text = orderEntity?.C_BUYNAME
        binding?.statusText?.text = listOf(orderEntity?.C_STATUS_DD_NAME, orderEntity?.C_OWNER_ROLENAME).filterNot { it.isNullOrEmpty() }.joinToString(" ")
        binding?.createTimeText?.text = listOf(orderEntity?.C_A49600_C_NAME, orderEntity?.B_GUIDEPRICE).filterNot { it.isNullOrEmpty() }.joinToString("-")
        binding?.expectedTimeText?.text = listOf(orderEntity?.D_ORDER_TIME, orderEntity?.D_START_TIME).filterNot { it.isNullOrEmpty() }.joinToString("-")
        binding?.txtText?.text = orderEntity?.C_PHONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_CANCELED) {
            setResult(Activity.RESULT_OK)
            loadOrder()
            if (recordFragment.isAdded) recordFragment.onLazyLoad()
        }
    }
}
