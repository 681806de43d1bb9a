/*
 * Shows an order's attached images in a four-column grid, loaded by a GET that carries orderId as
 * the C_ID query value. After each successful load, one empty UploadImage is appended so the last
 * cell shows the upload placeholder. A cell with a non-empty url opens ShowImageActivity with that
 * url and the urls of all cells. onLazyLoad does nothing, so loading happens only in initData and
 * on pull-to-refresh, and setOrderId must come first.
 */
package com.zentafen.mcr_s5.fragment.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.module.ShowImageActivity
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.PaidOrderBinding
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class OrderImageFragment : BaseFragment<PaidOrderBinding>() {

	//图片列数
	private val spanCount = 4

	private var orderId: String = ""

	private var adapter: UploadImageAdapter? = null

	private var images: MutableList<UploadImage> = mutableListOf()//图片列表
	//请求订单的图片列表
	private fun initBasicApiService() {
		//下载挂载指定订单id下的图片资料
		ApiRequestManager.getInstance().getRequest(apiService, "http://203.0.113.1:70/prod-api/api/crm/a420/getAllFileList?C_ID=" + orderId, ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
			override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
				// The spinner stops before the success check, so a failed request also ends the
				// refresh.
				binding?.orderPaidSwipefrefresh?.isRefreshing = false
				if (isSuccess) {
					images.clear()
					// The field is assigned a newly parsed list, which reaches the adapter only
					// through setList below.
					images = JsonUtils.fromJsonList(jsonObject.getString("data"), UploadImage::class.java)
					// The empty entry means a successful load always has at least one cell. For
					// example, three images give four cells, and the last one shows the upload
					// icon.
					images.add(UploadImage())
					adapter?.setList(images)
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
		val staggeredGridLayoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
		// GAP_HANDLING_NONE keeps items in their columns instead of moving them to fill gaps.
		staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
		binding?.attachmentList?.layoutManager = staggeredGridLayoutManager
		binding?.attachmentList?.setHasFixedSize(true)
		adapter = UploadImageAdapter(R.layout.attachment_list_item1, images)
		binding?.attachmentList?.adapter = adapter
		adapter?.setEmptyView(layoutInflater.inflate(R.layout.empty_data, binding?.attachmentList?.parent as ViewGroup, false))
		adapter?.addChildClickViewIds(R.id.attachment_img)
		adapter?.setOnItemClickListener { adapter, view, position ->
			val id = view.id
			// A cell whose url is empty, such as the trailing placeholder, opens nothing.
			if (id == R.id.attachment_img && !TextUtils.isEmpty(images[position].url)) {
				val imageUrls = ArrayList<String>()
				//添加对应列表里的所有图片url
				for (i in images) {
					// A null url is added as "", so the list keeps one entry per cell, placeholder
					// included.
					imageUrls.add(i.url ?: "")
				}

				val intent = Intent(context, ShowImageActivity::class.java)
				intent.putExtra("imageUrl", images[position].url)
				intent.putStringArrayListExtra(
					"imageList",
					imageUrls
				)
				startActivity(intent)
			}
		}
	}


	//图片列表适配器
	private class UploadImageAdapter(layoutResId: Int, data: MutableList<UploadImage>) :
		BaseQuickAdapter<UploadImage, BaseViewHolder>(layoutResId, data) {

		/**
		 * An empty url loads the local upload icon, and any other url loads the remote image. Both
		 * use a launcher-icon placeholder and 10-pixel rounded corners.
		 */
		override fun convert(holder: BaseViewHolder, item: UploadImage) {
			if (TextUtils.isEmpty(item.url))
				Glide.with(context).load(R.mipmap.upload_attachment).placeholder(R.mipmap.ic_launcher).apply(
				RequestOptions.bitmapTransform(
					RoundedCorners(10)
				)).into(holder.getView<ImageView>(R.id.attachment_img))
			else
				Glide.with(context).load(item.url).placeholder(R.mipmap.ic_launcher).apply(
				RequestOptions.bitmapTransform(
					RoundedCorners(
						10
					)
				)).into(holder.getView<ImageView>(R.id.attachment_img))
		}
	}

	override fun initListener() {
		//下拉刷新
		setupRefreshLayout(binding?.orderPaidSwipefrefresh!!) {initBasicApiService() }
	}

	override fun onLazyLoad() {}

	override fun createBinding()= PaidOrderBinding.inflate(layoutInflater)

	fun setOrderId(orderId: String) {
		this.orderId = orderId
	}

	//清理视图缓存
	override fun clearViewCache() {
		viewCache17.clear()
	}

	//用于存储视图缓存
	var viewCache17: MutableMap<Int, View> = mutableMapOf()

	/**
	 * The view cache is emptied once the base class has destroyed the view.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}
}
