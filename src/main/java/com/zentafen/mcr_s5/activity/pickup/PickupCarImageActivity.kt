package com.zentafen.mcr_s5.activity.pickup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.binding.AutoDetailsBinding3
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.DeviceBean
import com.zentafen.mcr_s5.bean.OrderFileBean
import com.zentafen.mcr_s5.custom.OrderFileDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

class PickupCarImageActivity: BaseActivity<AutoDetailsBinding3>() {

    // 轮播图Adapter
    inner class ImageBannerAdapter(mData: List<String>) : BannerImageAdapter<String>(mData) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: String,
            position: Int,
            size: Int
        ) {
            // context2 must be non-null by the time a page is bound, or this throws.
            Glide.with(context2!!)
                .load("http://cdn.example/" + data)
                .placeholder(com.zentafen.mcr_s5.R.drawable.placeholder)
                .apply(RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView)
        }
    }

    private var carName: String? = null
    private var carId: String? = null
    private var orderId: String? = null
    private var orderNo: String? = null
    private var bannerAdapter: ImageBannerAdapter? = null
    private val frontImages = mutableListOf<String>()
    private val backImages = mutableListOf<String>()
    private val leftImages = mutableListOf<String>()
    private val fourthCategoryValues = mutableListOf<String>()
    private val fifthCategoryValues = mutableListOf<String>()
    private val bottomImages = mutableListOf<String>()
    private val interiorImages = mutableListOf<String>()
    private val dashboardImages = mutableListOf<String>()
    private val damageImages = mutableListOf<String>()
    private val accessoryImages = mutableListOf<String>()
    private val eleventhCategoryValues = mutableListOf<String>()
    private val rightHlPhotos = mutableListOf<String>()
    private val leftHcPhotos = mutableListOf<String>()
    private val rightHcPhotos = mutableListOf<String>()
    private val afterHbxgPhotos = mutableListOf<String>()
    private val cdPhotos = mutableListOf<String>()
    private val checkList = mutableListOf<String>()
    private val afterBxgPhotos = mutableListOf<String>()
    private val contractPhotos = mutableListOf<String>()

    private var resultLauncher = ActivityResultCallback<ActivityResult> { result ->
    }

    private fun initAuthApi() {
        val bodyMap = HashMap<String, Any>()
        // The list endpoint is filtered to this single type id, which decides which entries come
        // back.
        bodyMap["C_TYPE_DD_ID"] = "A65200_C_TYPE_0002"
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(bodyMap)
        )
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a652/list", requestBody, ResponseObserver(context2!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                // A failed response leaves the screen unchanged: no request follows and no dialog
                // opens.
                if (isSuccess) {
                    // getJSONObject and getString throw when "data" or "list" is absent, so a
                    // success response without them fails here instead of reaching the branch
                    // below.
                    val data = jsonObject.getJSONObject("data")
                    val list = data.getString("list")
                    val deviceList = JsonUtils.fromJsonList(list, DeviceBean::class.java)
                    if(deviceList.size == 1) {
                        // Exactly one entry skips the selection dialog and goes straight to the
                        // contract request; a null c_ID is sent as an empty string.
                        requestContractStatic(this@PickupCarImageActivity, deviceList[0].C_ID ?: "")
                    } else {
                        // Zero entries also land here, so the dialog is shown with an empty list
                        // rather than skipped.
                        val orderFileList = mutableListOf<OrderFileBean>()
                        deviceList.forEachIndexed { _, deviceBean ->
                            OrderFileBean().also {
                                it.id = deviceBean.C_ID
                                it.name = deviceBean.C_NAME
                                orderFileList.add(it)
                            }
                        }
                        // Each dialog row carries the entry's c_ID as id and c_NAME as name, so
                        // the callback can pass the chosen id on just as the single-entry branch
                        // does.
                        OrderFileDialog(context2!!, orderFileList, PickupFileSelectCallback(this@PickupCarImageActivity)).show()
                    }
                }
            }
        }))
    }

}
