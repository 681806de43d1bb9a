/*
 * Shows in-store stock for one sku, whose id comes from the launching intent. initListener must
 * call initApi before initAuthApi. initApi binds the adapter to the shared stockItems list.
 * initAuthApi then fetches stock per store, flattens every store's materials into that same list
 * with the store name copied onto each item, and hands the list to the adapter. The empty layout
 * stays visible until the list has rows.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.hotRod.AutoStockBean
import com.zentafen.mcr_s5.bean.hotRod.AutoStockBean.AutoStockItemBean
import com.zentafen.mcr_s5.binding.StockBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils

import org.json.JSONObject

class AutoStockActivity : BaseActivity<StockBinding>() {

    private var skuId: String? = null
    private var stockAdapter: StockItemAdapter? = null
    private val stockItems = mutableListOf<AutoStockItemBean>()

    private inner class StockItemAdapter(
        layoutResId: Int, data: MutableList<AutoStockItemBean>
    ) : BaseQuickAdapter<AutoStockItemBean, BaseViewHolder>(layoutResId, data) {
        // storeName is not part of the server item; initAuthApi copies it from the parent store
        // before the item reaches this list.
        override fun convert(holder: BaseViewHolder, item: AutoStockItemBean) {
            holder.setText(R.id.stock_item_store_id, item.storeName)
            holder.setText(R.id.stock_item_store_qty, item.num)
            holder.setText(R.id.stock_item_store_item_code, item.materialCode)
            holder.setText(R.id.stock_item_store_desc, item.materialDesc)
        }
    }
    /**
     * The GET query is built from skuId and the stored hotRod token. A failed response changes
     * nothing, so the empty view stays.
     */
    private fun initAuthApi() {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://parts-api.example/api/getSkuStockList.do" + "?skuId=" + skuId + "&token=" + preferencesUtils?.getString("hotRodToken"),
            ResponseObserver(
                mContext,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (success) {
                            // The data field holds a JSON array of stores, and each store carries
                            // its own materialList.
                            val data = jsonObject.optString("data")
                            val dataList =
                                JsonUtils.fromJsonList(data, AutoStockBean::class.java)
                            // Flatten every store's materials into one list, tagging each with its store name
                            for (i in 0 until dataList.size) {
                                for (j in 0 until dataList[i].materialList.size) {
                                    dataList[i].materialList[j].storeName = dataList[i].storeName
                                    stockItems.add(dataList[i].materialList[j])
                                }
                            }
                            // The adapter is handed the same list it was built on, so initApi must
                            // already have set stockAdapter; if it is null, rows are collected but
                            // never shown.
                            stockAdapter?.setList(stockItems)
                        }
                    }
                })
        )
    }

    /**
     * Wires the RecyclerView to stockItems, the list that initAuthApi later fills, and sets
     * layout_empty as the placeholder shown while that list is empty.
     */
    private fun initApi() {
        stockAdapter =
            StockItemAdapter(R.layout.layout_stock_item, stockItems)
        binding?.stockList?.layoutManager = LinearLayoutManager(mContext)
        binding?.stockList?.adapter = stockAdapter
        // The empty view is inflated against the RecyclerView's parent so it gets layout params,
        // but it is not attached there (false).
        stockAdapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_empty,
                binding?.stockList?.parent as ViewGroup,
                false
            )
        )
    }

    override fun initView() {
        binding?.title?.title?.text = "在库库存查询"
    }

    /**
     * skuId has to be read before initAuthApi builds its query. initApi runs first so the adapter
     * exists before any response arrives.
     */
    override fun initListener() {
        skuId = intent.getStringExtra("skuId")
        initApi()
        initAuthApi()
    }

    override fun initData() {

    }

    override fun createBinding(): StockBinding = StockBinding.inflate(layoutInflater)
}
