/*
 * Shows brands grouped under pinyin letter headers and lets the user pick one to open its series
 * screen. The adapter is built over brandList first. A POST carrying the stored token then fetches
 * the brands, replaces brandList and pushes the new list into the adapter, and pull-to-refresh
 * repeats that request. The side bar scrolls to the entry matching a touched letter. A brand tap
 * launches the series screen, and its code-183 result is forwarded to this screen's caller.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.hotRod.AutoBrandBean
import com.zentafen.mcr_s5.binding.BrandSelectDialogBinding
import com.zentafen.mcr_s5.custom.SideBar
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class AutoBrandModelActivity : BaseActivity<BrandSelectDialogBinding>() {

    private var brandList : MutableList<AutoBrandBean> = ArrayList()

    private var layoutManager: LinearLayoutManager? = null

    private var brandAdapter: BrandAdapter? =null

    /**
     * Must be registered before a brand click calls launch, or the lateinit access throws;
     * registerForActivityResult itself has to run before the activity reaches STARTED.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun createBinding(): BrandSelectDialogBinding {
        return BrandSelectDialogBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        //初始化launcher
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            launcherCallback
        )
        // initApi runs before the request so brandAdapter already exists when the response
        // arrives; otherwise setList on the null adapter would be skipped and the list would stay
        // empty until a refresh.
        initApi()
        initAuthApi()
    }

    override fun initData() {
        setupSwipeRefresh(binding!!.swipeRefresh){
            initAuthApi()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "选择品牌"
        //设置布局管理器
        layoutManager =
            LinearLayoutManager(context)
        binding!!.lvBrandSelect.layoutManager = layoutManager
        //初始化右边筛选框
        val sortLetters = findViewById<SideBar>(R.id.sidebar)
        sortLetters.setTextView(findViewById(R.id.dialog)) //根据返回的字母，选中对应item
        sortLetters.onTouchingLetterChangedListener =
            object : SideBar.OnTouchingLetterChangedListener {

                override fun onLetterChanged(s: String?) {

                    if (brandAdapter != null) {
                        // A null letter is searched as an empty string; -1 means no entry in
                        // brandList carries that pinyin, so the list does not move, while a match
                        // is scrolled to the top with offset 0.
                        val subscript = brandAdapter?.findPosition(s ?:"") ?: 0
                        if (subscript != -1) {
                            layoutManager?.scrollToPositionWithOffset(
                                subscript,
                                0
                            )
                        }
                    }

                }

            }


    }

    private fun initAuthApi(){
        val mMap = HashMap<String, String?>()
        mMap["token"] = preferencesUtils?.getString("hotRodToken")
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(mMap)
        )
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://api.dealer.example/api/getAutoList.do",
            body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // The spinner is stopped on every response, successful or not, so a failed
                        // refresh does not leave it spinning.
                        binding!!.swipeRefresh.isRefreshing = false
                        if (isSuccess) {
                            val str = jsonObject.optString("data")
                            // brandList is replaced before setList so findPosition and click
                            // handling index the same list the adapter now shows.
                            brandList = (JsonUtils.fromJsonList(
                                str,
                                AutoBrandBean::class.java
                            ))
                            brandAdapter?.setList(brandList)
                        }
                    }
                }


            ))

    }
    private fun initApi(){
        brandAdapter =
            BrandAdapter(R.layout.item_brand_select, R.layout.item_brand_pinyin_tab, brandList!!)
        binding!!.lvBrandSelect.adapter = brandAdapter
        brandAdapter?.addChildClickViewIds(R.id.ll_items)
        brandAdapter?.setOnItemChildClickListener { adapter, view, position -> onBrandChildClick(adapter, view, position) }
    }

    // Passes the selection returned by the series screen on to this activity's caller
    private val launcherCallback = ActivityResultCallback<ActivityResult> {
        // Only result code 183 from the series screen is acted on; any other result leaves this
        // screen open.
        if (it.resultCode ==183) {
            val intent = Intent()
            intent.putExtra("brandId",it.data?.getStringExtra("brandId"))
            intent.putExtra("brandName",it.data?.getStringExtra("brandName"))
            intent.putExtra("brandLogo",it.data?.getStringExtra("brandLogo"))
            intent.putExtra("seriesId",it.data?.getStringExtra("seriesId"))
            intent.putExtra("seriesName",it.data?.getStringExtra("seriesName"))
            intent.putExtra("modelId",it.data?.getStringExtra("modelId"))
            intent.putExtra("modelName",it.data?.getStringExtra("modelName"))
            // All seven extras are copied as strings, so absent ones arrive as null; 184 is the
            // code the caller receives.
            finishWithResultAndData(184,intent)
        }
    }

    /**
     * layoutId and headerLayoutId are passed to the base class in swapped order because its
     * constructor takes the header layout first; beans flagged as headers go to convertHeader, the
     * rest to convert.
     */
    private inner class BrandAdapter(layoutId: Int, headerLayoutId: Int, list: MutableList<AutoBrandBean>) :
        BaseSectionQuickAdapter<AutoBrandBean, BaseViewHolder>(headerLayoutId, layoutId, list) {
        override fun convertHeader(holder: BaseViewHolder, item: AutoBrandBean) {
            holder.setText(R.id.tv_tab, item.pinyin)
                .setBackgroundColor(R.id.tv_tab, context.resources.getColor(R.color.item_bg, null))
        }

        override fun convert(holder: BaseViewHolder, item: AutoBrandBean) {
            holder.setText(R.id.service_title, item.name)
            // 加载图片
            val mImageView : ImageView = holder.getView(R.id.image_view)
            if (TextUtils.isEmpty(item.logo)) {
                mImageView.setImageResource(R.mipmap.vehicle_header)
            } else {
                Glide.with(context)
                    .load("http://cdn.dealer.example${item.logo}")
                    .into(mImageView)
            }
        }

        /**
         * Linear scan of brandList for the first entry whose pinyin equals selection, returning
         * its index, which the side bar uses as an adapter position; returns -1 when nothing
         * matches or the list is empty.
         */
        fun findPosition(selection: String): Int {
            for (i in brandList.indices) {
                if (selection == brandList[i].pinyin) {
                    return i
                }
            }

            return -1
        }
    }


    private fun onBrandChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        if (view.id == R.id.ll_items) {
            val intent = Intent(context, AutoVehicleSeriesActivity::class.java)
            // position indexes brandList directly, relying on it being the list the adapter
            // displays; a null logo is sent as an empty string, and the result comes back to
            // launcherCallback.
            intent.putExtra("brandId",brandList!![position].brandId)
            intent.putExtra("brandName",brandList!![position].name)
            intent.putExtra("brandLogo",brandList!![position].logo?:"")
            resultLauncher.launch(intent)

        }
    }
}
