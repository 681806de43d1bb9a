/*
 * Shows the transaction records of one order as a list with pull-to-refresh, and opens an editor
 * for a chosen record. setOrderId must be called before initData, onLazyLoad or a refresh, because
 * every request posts orderId as C_ORDER_ID. initData builds the adapter over the records list and
 * then requests, and onLazyLoad and the pull gesture request again. Each successful response
 * replaces the contents of records and updates the adapter and its load-more state.
 */
package com.zentafen.mcr_s5.fragment.order

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.order.TransactionAddActivity
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.OrderRecordBinding2
import com.zentafen.mcr_s5.bean.TradingInformationEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class OrderDetailRecordFragment : BaseFragment<OrderRecordBinding2>() {
	private var orderId: String = ""

	private var adapter : RecordAdapter? = null

	/**
	 * Shared by the adapter, the response handler and the click listener, so a row position is
	 * also an index into this list.
	 */
	private var records = mutableListOf<TradingInformationEntity>()//交易记录
	//请求订单的交易记录列表
	private fun initBasicApiService() {

		val params = mutableMapOf<String, Any>()

		params["C_ORDER_ID"] = orderId

		val gson = Gson()
		val jsonString = gson.toJson(params)
		val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString)

		ApiRequestManager.getInstance().postRequest(apiService, "http://203.0.113.1:70/prod-api/api/crm/a042/list", requestBody, ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
			override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
				if (isSuccess) {
					binding?.orderPaidSwipefrefresh?.isRefreshing = false
					records.clear()
					// The record array arrives as a JSON string under data.content, not as a
					// nested array, so it is parsed from that string.
					records.addAll(JsonUtils.fromJsonList(jsonObject.getJSONObject("data").getString("content"), TradingInformationEntity::class.java))
					// For an empty result, a refresh lets the cleared list show the empty view,
					// and loadMoreEnd(false) marks that no more data will come.
					if (records.size == 0) {
						adapter?.notifyDataSetChanged()
						adapter?.loadMoreModule?.loadMoreEnd(false)
					} else {
						adapter?.setList(records)
						adapter?.notifyDataSetChanged()
						adapter?.loadMoreModule?.loadMoreComplete()
					}
				}
			}
		}))


	}
	override fun initView() {}

	override fun initData() {
		setupRecyclerView()

		initBasicApiService()

	}

	//初始化RecyclerView
	private fun setupRecyclerView() {
		binding?.recordList?.layoutManager = LinearLayoutManager(mContext);
		binding?.recordList?.setHasFixedSize(true)
		adapter = RecordAdapter(R.layout.order_record_list_item1, records)
		binding?.recordList?.adapter = adapter
		adapter?.setEmptyView(layoutInflater.inflate(R.layout.empty_data, binding?.recordList?.parent as ViewGroup, false))
		adapter?.addChildClickViewIds(R.id.record_list_edit)
		adapter?.setOnItemChildClickListener { adapter, view, i ->
			if (view.id == R.id.record_list_edit) {
				//点击编辑进入编辑界面
				val intent = Intent(activity, TransactionAddActivity::class.java)
				intent.putExtra(
					"intent_source",
					"orderDetail"
				)
				// Here i is the clicked row position, so it picks the record from records by the
				// same index.
				intent.putExtra("recordid", records.get(i).C_ID)
				intent.putExtra("orderid", orderId)
				// Started through the host activity with request code 6, so the result goes to the
				// activity's onActivityResult rather than to this fragment.
				activity?.startActivityForResult(intent, 6)

			}
		}
	}

	inner class RecordAdapter(layoutResId: Int, data: MutableList<TradingInformationEntity>) :
		BaseQuickAdapter<TradingInformationEntity, BaseViewHolder>(layoutResId, data),
		LoadMoreModule {

		private var footerView: LinearLayout? = null

		private var showFooter = false

		override fun convert(holder: BaseViewHolder, item: TradingInformationEntity) {

			// indexOf finds the first record equal to this item, so only the first row shows
			// record_list_item. With three records, rows 1 and 2 hide it.
			if (records.indexOf(item) != 0) {
				holder.setVisible(R.id.record_list_item, false)
			} else {
				holder.setVisible(R.id.record_list_item, true)

			}

			if (records.indexOf(item) == records.size - 1 && showFooter) {
				holder.setVisible(R.id.footer_container, true)
				footerView = holder.getView(R.id.footer_container)
			}

			// Each label is prefixed with fixed text, so "金额：" plus an amount of 50 shows as
			// "金额：50".
			holder.setText(R.id.d_CREATE_TIME, item.D_CREATE_TIME)
			holder.setText(R.id.Tv3, "金额：" + item.B_AMOUNT)
			holder.setText(R.id.Tv1, "类型：" + item.C_TYPE_DD_NAME)
			holder.setText(R.id.Tv2, "状态：" + item.C_STATUS_DD_NAME)



		}

	}


	override fun initListener() {
		//下拉刷新
		setupRefreshLayout(binding?.orderPaidSwipefrefresh!!) {initBasicApiService() }
	}

	override fun onLazyLoad() {

		initBasicApiService()
	}

	override fun createBinding()= OrderRecordBinding2.inflate(layoutInflater)

	fun setOrderId(orderId: String) {
		this.orderId = orderId
	}
	//清理视图缓存
	override fun clearViewCache() {
		viewCache16.clear()
	}

	//用于存储视图缓存
	var viewCache16: MutableMap<Int, View> = mutableMapOf()

	/**
	 * The cache is cleared after the base class has torn down the view.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}
}
