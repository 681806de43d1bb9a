/*
 * Lists the product types of one brand and returns the user's pick. The brand id, name and picture
 * come from the launching intent's extras and fill the header. initAuthApi fetches the types for
 * C_TYPE_DD_ID, stores the full response in typeList and shows the subset whose names contain the
 * keyword. Tapping a row sets result 153 with the brand and the chosen type and finishes.
 * BrandListActivity waits for that code.
 */
package com.zentafen.mcr_s5.activity.car

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ActivityProductCarsBinding
import com.zentafen.mcr_s5.bean.BrandListBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

/**
 * 品牌产品类型
 */
class BrandTypeActivity : BaseActivity<ActivityProductCarsBinding>() {
    /**
     * A val, so the same instance is handed to the adapter at construction and is refilled in
     * place on every response.
     */
    private val typeList: MutableList<BrandListBean> = ArrayList()
    private var adapter: BrandBusinessAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    private var carTypeId: String? = null  //产品类型ID
    private var carName: String? = null    //产品类型名称
    private var searchKeyword: String? = null
    private var carPicture: String? = null

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun initData() {
        binding.brandsearchName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Works the same way as in BrandListActivity: an empty field reloads at once, and
            // other edits wait for the search action.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchKeyword = s.toString()
                if ("" == searchKeyword) {
                    hideKeyboard()
                    initAuthApi()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.brandsearchName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null keyword, before any typing, skips the toast and sends the request.
                if ("" == searchKeyword) {
                    toastUtils?.show(context!!, "请输入搜索内容")
                } else {
                    hideKeyboard()
                    initAuthApi()
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun initView() {
        binding.headtoolbarTitle.text = "车型选择"
        layoutManager = LinearLayoutManager(context)
        binding.brandCarlist.layoutManager = layoutManager

        // Expects the extras that BrandListActivity puts: A706ID, A706Name and A706Picture.
        val bundle = intent.extras!!
        carTypeId = bundle.getString("A706ID")
        val bundle2 = intent.extras!!
        carName = bundle2.getString("A706Name")
        val bundle3 = intent.extras!!
        carPicture = bundle3.getString("A706Picture")
        // A null or empty picture shows the no_photo drawable.
        if (TextUtils.isEmpty(carPicture)) binding.brandCarImage.setImageResource(R.drawable.no_photo)
        else Glide.with(context!!).load(carPicture).into(binding.brandCarImage)
        binding.brandCarName.text = carName
        binding.brandsearchName.hint = carName
    }

    // 设置产品类型列表
    private fun initApi() {
        adapter = BrandBusinessAdapter(R.layout.select_brand_item, typeList)
        binding.brandCarlist.setHasFixedSize(true)
        binding.brandCarlist.adapter = adapter
        adapter!!.addChildClickViewIds(R.id.brandselectitem_type)
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.brandselectitem_type) {
                val intent = Intent()
                intent.putExtra("A706ID", carTypeId)
                intent.putExtra("A496ID", typeList[position].C_ID)
                intent.putExtra("A496NAME", typeList[position].C_NAME)
                intent.putExtra("A706Name", carName)
                // 153 is the only result code BrandListActivity reacts to. It then relays these
                // four extras.
                setResult(153, intent)
                finish()
            }
        }
    }

    private fun initAuthApi() {
        val llURL = "http://203.0.113.10:70/prod-api/api/masterdata/a496/pplist?C_TYPE_DD_ID=" + carTypeId
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            llURL,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        val list = jsonObject.getJSONObject("data")
                        val carList: List<BrandListBean> =
                            JsonUtils.fromJsonList<BrandListBean>(list.getString("list"), BrandListBean::class.java)
                        // Clearing and refilling keeps typeList as the same instance the adapter
                        // was built with.
                        typeList.clear()
                        typeList.addAll(carList)
                        // With no results, loadMoreEnd tells the load-more footer that nothing
                        // further will come.
                        if (carList.isEmpty()) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // An empty or null keyword becomes "", and contains("") is true for
                            // every name, so the whole list is shown. The keyword "x1" would keep
                            // "X1 Pro" and drop "Y2".
                            adapter?.setList(typeList.filter { it.C_NAME.orEmpty().contains(searchKeyword.orEmpty(), true) })
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                    }
                }
            })
        )
    }

    // 品牌类型Adapter
    class BrandBusinessAdapter(layoutResId: Int, data: MutableList<BrandListBean>) : BaseQuickAdapter<BrandListBean, BaseViewHolder>(layoutResId, data) , LoadMoreModule {

        /**
         * Only the name is bound here; the logo view is fetched but not set.
         */
        override fun convert(helper: BaseViewHolder, item: BrandListBean) {
            helper.setText(R.id.brandselectitem_name, item.C_NAME)
            val imageView = helper.getView<ImageView>(R.id.brandselectitem_logo)
        }
    }

    override fun inflateBinding(): ActivityProductCarsBinding {
        return ActivityProductCarsBinding.inflate(layoutInflater)
    }

}
