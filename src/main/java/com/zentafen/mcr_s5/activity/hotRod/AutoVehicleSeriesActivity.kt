/*
 * Lists the car series of one brand as the first step of choosing a brand, series and model. The
 * brand's id, name and logo arrive in the launch intent, and the logo and name are shown at the
 * top. Series come from the same token-authenticated auto-list request that the model screen uses,
 * filtered by brandId. Tapping a series launches AutoVehicleModelActivity through resultLauncher.
 * When that screen returns code 182, its seven fields are copied into a new intent, and this
 * screen finishes with code 183.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ActivityProductCarsBinding
import com.zentafen.mcr_s5.bean.hotRod.AutoBrandBean
import com.zentafen.mcr_s5.bean.hotRod.AutoCarSeriesBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class AutoVehicleSeriesActivity : BaseActivity<ActivityProductCarsBinding?>() {
    private var brandId:String? = null
    private var brandName:String? = null
    private var brandLogo:String? = null
    private var adapter: AutoVehicleSeriesAdapter? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * The adapter, the response handler and the click handler share this list, so a click position
     * indexes it directly.
     */
    private var seriesList = mutableListOf<AutoCarSeriesBean>()

    override fun initListener() {
        brandId = intent.getStringExtra("brandId")
        brandName = intent.getStringExtra("brandName")
        brandLogo = intent.getStringExtra("brandLogo")
        // A null or empty logo shows the default image. Otherwise the logo path is appended to the
        // media host and loaded with Glide.
        if(TextUtils.isEmpty(brandLogo)){
            binding?.carImage?.setImageResource(R.mipmap.ic_default_item)
        }else{
            Glide.with(context!!)
                .load("http://media.shop.example".plus(brandLogo))
                .into(binding?.carImage!!)
        }
        binding?.carNameText?.text = brandName
        initApi()
        initAuthApi()
    }

    /**
     * Sends the same token request as the model screen and keeps the child series of every brand
     * entry whose brandId matches. If several entries match, their series are concatenated.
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
                        // Clearing first stops a repeated response from duplicating rows.
                        seriesList.clear()
                        val data = jsonObject.optString("data")
                        val autoData = JsonUtils.fromJsonList(data, AutoBrandBean::class.java)
                        for (brandData in autoData){
                            if (brandId == brandData.brandId){
                                seriesList.addAll(brandData.child)
                            }
                        }
                        adapter?.setList(seriesList)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }))
    }

    /**
     * Called before initAuthApi, so the adapter is attached before any response tries to fill it.
     */
    private fun initApi() {
        adapter = AutoVehicleSeriesAdapter(R.layout.items_hot_rod_car, seriesList)
        binding?.carList?.layoutManager = LinearLayoutManager(context)
        binding?.carList?.adapter = adapter
        adapter?.addChildClickViewIds(R.id.car_layout)
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            when (view.id) {
                R.id.car_layout -> {
                    val intent = Intent(context, AutoVehicleModelActivity::class.java)
                    intent.putExtra("brandId", brandId)
                    intent.putExtra("brandName", brandName)
                    intent.putExtra("brandLogo", brandLogo)
                    // The series' autoId is sent as seriesId, which the model screen compares
                    // against each series' autoId.
                    intent.putExtra("seriesId", seriesList[i].autoId)
                    intent.putExtra("seriesName", seriesList[i].name)
                    // resultLauncher is lateinit. It must be assigned in initView before any tap,
                    // or this line throws UninitializedPropertyAccessException.
                    resultLauncher.launch(intent)
                }
            }
        }
    }

    override fun initData() {}
    override fun initView() {
        binding?.titleBar?.title?.text = "选择车系"
        // launcherCallback is a property initialised during construction, so it is already set
        // here even though it is declared further down.
        resultLauncher = registerForActivityResult(StartActivityForResult(), launcherCallback)
    }

    override fun inflateBinding(): ActivityProductCarsBinding {
        return ActivityProductCarsBinding.inflate(layoutInflater)
    }

    /**
     * Only code 182 is handled. Any other result, such as returning without a selection, leaves
     * this screen open on the series list. Fields missing from result.data are forwarded as null
     * extras.
     */
    private var launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode == 182) {
            val intent = Intent()
            intent.putExtra("brandId", result.data?.getStringExtra("brandId"))
            intent.putExtra("brandName", result.data?.getStringExtra("brandName"))
            intent.putExtra("brandLogo", result.data?.getStringExtra("brandLogo"))
            intent.putExtra("seriesId", result.data?.getStringExtra("seriesId"))
            intent.putExtra("seriesName", result.data?.getStringExtra("seriesName"))
            intent.putExtra("modelId", result.data?.getStringExtra("modelId"))
            intent.putExtra("modelName", result.data?.getStringExtra("modelName"))
            // Code 183 tells this screen's launcher that a full brand, series and model selection
            // is complete.
            finishWithResultAndData(183, intent)
        }
    }

    class AutoVehicleSeriesAdapter(
        resId: Int,
        data: MutableList<AutoCarSeriesBean>
    ) : BaseQuickAdapter<AutoCarSeriesBean, BaseViewHolder>(resId, data),
        LoadMoreModule {
        /**
         * Each row shows only the series name.
         */
        override fun convert(holder: BaseViewHolder, item: AutoCarSeriesBean) {
            holder.setText(R.id.car_model, item.name)
        }
    }
}
