/*
 * Lists in-transit or occupied stock records for one SKU, chosen by the "type" extra, which also
 * sets the title. initApi wires an adapter with an empty view over inventoryList. initAuthApi then
 * sends a GET with skuId and the stored token in the query string, parses data.list and hands the
 * result to the adapter. Rows are rendered from supplier fields for 在途 and from customer and
 * order-state fields for 占用.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.AutoInventoryBean
import com.zentafen.mcr_s5.binding.InventoryBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import org.json.JSONObject

class AutoInventoryActivity : BaseActivity<InventoryBinding>()  {

    private var skuId: String? = null

    private var type: String? = null

    private var inventoryList : MutableList<AutoInventoryBean> = ArrayList()
    private var adapter: InventoryAdapter? = null


    /**
     * skuId is read here but type is read in initView, and initAuthApi below needs both, so
     * initView must already have run or type is still null.
     */
    override fun initListener() {
        skuId = intent.getStringExtra("skuId")

        // The adapter must exist before the request returns, since the callback updates it through
        // a null-safe call.
        initApi()
        initAuthApi()
    }

    override fun createBinding(): InventoryBinding {
        return InventoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        type = intent.getStringExtra("type")
        binding?.title?.title?.text = "${type}库存查询"
    }

    override fun initData() {

    }

    private fun initAuthApi(){
        // type picks the endpoint; any other value, including null, leaves only the query string.
        // Example: type 在途 and skuId S1 give .../getSkuWayingList.do?skuId=S1&token=…; a null
        // skuId or token is interpolated as the text null.
        val url: String = when(type){
            "在途" -> "http://api.dealer.example/api/getSkuWayingList.do"
            "占用" -> "http://api.dealer.example/api/getSkuFreezeList.do"
            else -> ""
        } + "?skuId=${skuId}&token=${preferencesUtils?.getString("hotRodToken")}"
        ApiRequestManager.instance.getRequest(
            authApiService,
            url,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // Unlike optString, getJSONObject and getString throw JSONException
                            // when data or list is absent.
                            val str = jsonObject.getJSONObject("data").getString("list")
                            inventoryList = (JsonUtils.fromJsonList(
                                str,
                                AutoInventoryBean::class.java
                            ))
                            adapter?.setList(inventoryList)
                        }
                    }
                }


            ))

    }

    /**
     * ①init Api
     */
    private fun initApi(){
        adapter =
            InventoryAdapter(R.layout.item_inventory, inventoryList!!)
        binding?.rclInventory?.layoutManager = LinearLayoutManager(context)
        binding?.rclInventory?.adapter = adapter
        // Inflated against the RecyclerView's parent only for its layout params and not attached;
        // the adapter shows it while the list is empty.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.null_data_view, binding?.rclInventory?.parent as ViewGroup, false))
    }


    private inner class InventoryAdapter(layoutId: Int, list: MutableList<AutoInventoryBean>) :
        BaseQuickAdapter<AutoInventoryBean, BaseViewHolder>(layoutId, list) {
        /**
         * Both types show a one-letter badge instead of the SKU image; take(1) keeps the first
         * character, e.g. "Acme" gives "A", and a null name gives null.
         */
        override fun convert(holder: BaseViewHolder, item: AutoInventoryBean) {
            holder.setVisible(R.id.sku_image,false)
            holder.setVisible(R.id.tv_logoName,true)
            if (type == "在途") {
                holder.setText(R.id.tv_logoName,item.supplierName?.take(1))
                holder.setText(
                    R.id.tv_name,
                    "${item.supplierName}  在途:${item.waying}"
                )
                holder.setText(R.id.tv_orderNo, "采购编号:${item.purchaseId}")
                holder.setText(R.id.tv_time, "${item.createTime}")
                holder.setText(R.id.tv_userName, item.userName)
                // In-transit rows have no status, so the FrameLayout around tv_status is hidden.
                holder.getView<TextView>(R.id.tv_status).parent.let {
                    (it as FrameLayout).visibility = View.GONE
                }
            }else if (type == "占用"){
                holder.setText(R.id.tv_logoName,item.customerName?.take(1))
                holder.setText(
                    R.id.tv_name,
                    "${item.customerName}  占用:${item.freeze}"
                )
                holder.setText(R.id.tv_orderNo, "订单编号:${item.orderId}")
                holder.setText(R.id.tv_time, "${item.createTime}")
                holder.setText(R.id.tv_userName, "${item.userName}")
                // Status text and color both come from LoadingData keyed by state, with a null
                // state looked up as an empty string.
                holder.setText(
                    R.id.tv_status,
                    LoadingData.getStatus(item.state?:"")
                )
                holder.setTextColor(
                    R.id.tv_status,
                    context.getColor(LoadingData.getColor(item.state?:""))
                )
            }


        }

    }
}
