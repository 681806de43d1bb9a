/*
 * Lets the user pick a vehicle model within a brand and series received through the launch intent.
 * initListener reads those values, builds the adapter over the shared models list and then posts
 * the stored token to fetch the full brand tree. The response keeps only the models under the
 * matching brand and series. Tapping a row finishes with result code 182, returning the brand, the
 * series and the chosen model's id and name.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.BrandCarListBinding
import com.zentafen.mcr_s5.bean.hotRod.AutoBrandBean
import com.zentafen.mcr_s5.bean.hotRod.AutoVehicleModelBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class AutoVehicleModelActivity : BaseActivity<BrandCarListBinding?>(){
    /**
     * Only brandId and seriesId take part in filtering. The other brand and series fields are
     * passed back unchanged in the result.
     */
    private var brandId:String? = null
    private var brandName:String? = null
    private var brandLogo:String? = null
    private var seriesId:String? = null
    private var seriesName:String? = null
    private var adapter: AutoVehicleModelAdapter? = null
    private val models = mutableListOf<AutoVehicleModelBean>()

    override fun initListener() {
        brandId = intent.getStringExtra("brandId")
        brandName = intent.getStringExtra("brandName")
        brandLogo = intent.getStringExtra("brandLogo")
        seriesId = intent.getStringExtra("seriesId")
        seriesName = intent.getStringExtra("seriesName")
        binding?.brandCarNameText?.text = seriesName
        initApi()
        initAuthApi()
    }

    /**
     * Posts the saved hotRodToken as a one-key JSON object. The response is handled only when
     * isSuccess is true, so a failed call leaves the current list in place.
     */
    private fun initAuthApi() {
        val map = HashMap<String, String?>()
        map["token"] = preferencesUtils?.getString("hotRodToken")
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(authApiService,
            "http://api.shop.example/api/getAutoList.do",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // Clearing first means a repeated response replaces the list instead of
                        // appending to it. Brands are matched on brandId, then each of their
                        // series on autoId. Models from every matching series are appended, and if
                        // nothing matches the list stays empty.
                        models.clear()
                        val data = jsonObject.optString("data")
                        val autoData = JsonUtils.fromJsonList(data, AutoBrandBean::class.java)
                        for (brandData in autoData){
                            if (brandId == brandData.brandId){
                                val child = brandData.child
                                for (series in child) {
                                    if (seriesId == series.autoId){
                                        models.addAll(series.child)
                                    }
                                }
                            }
                        }
                        adapter?.setList(models)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }))
    }

    /**
     * Runs before initAuthApi, so the adapter exists by the time the response handler calls it.
     * The adapter and the click handler share the models list, so the click index i points into
     * models.
     */
    private fun initApi() {
        adapter = AutoVehicleModelAdapter(R.layout.items_hot_rod_car, models)
        binding?.brandCarList?.layoutManager = LinearLayoutManager(context)
        binding?.brandCarList?.adapter = adapter
        // Only taps on the car_layout child view reach the listener below.
        adapter?.addChildClickViewIds(R.id.car_layout)
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            when (view.id) {
                R.id.car_layout -> {
                    val intent = Intent()
                    intent.putExtra("brandId", brandId)
                    intent.putExtra("brandName", brandName)
                    intent.putExtra("brandLogo", brandLogo)
                    intent.putExtra("seriesId", seriesId)
                    intent.putExtra("seriesName", seriesName)
                    intent.putExtra("modelId", models[i].modeId)
                    intent.putExtra("modelName", models[i].name)
                    // AutoVehicleSeriesActivity waits for code 182 before forwarding the
                    // selection.
                    finishWithResultAndData(182, intent)
                }
            }
        }
    }

    override fun initData() {}
    override fun initView() {
        binding?.titleBinding?.title?.text = "选择车型"
    }

    override fun inflateBinding(): BrandCarListBinding {
        return BrandCarListBinding.inflate(layoutInflater)
    }

    class AutoVehicleModelAdapter(
        resId: Int,
        data: MutableList<AutoVehicleModelBean>
    ) : BaseQuickAdapter<AutoVehicleModelBean, BaseViewHolder>(resId, data),
        LoadMoreModule {
        /**
         * Each row shows only the model name.
         */
        override fun convert(holder: BaseViewHolder, item: AutoVehicleModelBean) {
            holder.setText(R.id.car_model, item.name)
        }
    }
}
