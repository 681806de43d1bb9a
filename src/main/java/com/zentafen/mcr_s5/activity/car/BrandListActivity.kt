/*
 * Shows a searchable brand list, grouped under section headers, with a letter side bar that jumps
 * to a section. initAuthApi fetches the brands, optionally limited by the "dfLoccode" location
 * code from the intent. It then applies the current keyword on the client and hands the result to
 * the section adapter. brandList is shared by that response handler, the row click handler and
 * findPosition, so it must always match what the adapter shows. Tapping a brand opens
 * BrandTypeActivity with request code 152. When that screen answers with result 153, this screen
 * passes the brand and type ids and names on as result 152 and finishes.
 */
package com.zentafen.mcr_s5.activity.car

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.BrandSelectDialogBinding
import com.zentafen.mcr_s5.bean.BrandListBean
import com.zentafen.mcr_s5.custom.SideBar
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class BrandListActivity : BaseActivity<BrandSelectDialogBinding>() {
    /**
     * Holds the list currently shown, after the keyword filter. The click handler and findPosition
     * index it directly, so it is replaced in the same step that calls setList.
     */
    private var brandList: MutableList<BrandListBean> = ArrayList()
    private var brandAdapter: BrandSectionAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var searchKeyword: String? = null
    /**
     * When this is null or empty, the request is sent without the C_LOCCODE query parameter.
     */
    private var locCode2: String? = null

    override fun initListener() {
        locCode2 = intent.getStringExtra("dfLoccode")
        initApi()
        initAuthApi()
    }

    override fun initData() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Clearing the field reloads the full list at once. Any other edit only stores the
            // keyword, which is applied on the next search action.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchKeyword = s.toString()
                if ("" == searchKeyword) {
                    hideKeyboard()
                    initAuthApi()
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        // searchKeyword starts as null, and "" == null is false, so pressing search before typing
        // sends an unfiltered request instead of showing the toast. Returning true marks the
        // search action as handled; any other action returns false.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
        binding.headtoolbarTitle.text = "产品品牌"
        layoutManager = LinearLayoutManager(context)
        binding.lvBrandSelect.layoutManager = layoutManager

        // 设置下拉刷新
        binding.swipeRefresh.setColorSchemeResources(
            R.color.unico_basecolor,
            R.color.mcr_basecolor,
            R.color.unico_basecolor,
            R.color.mcr_basecolor
        )
        // The spinner travels from 0 to 24dp, converted to pixels, so at density 3 it stops 72 px
        // down.
        binding.swipeRefresh.setProgressViewOffset(
            false,
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        )
        binding.swipeRefresh.isRefreshing = false
        // Pulling down only hides the spinner again; it does not reload the data.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
        }

        binding.sidebar.setTextView(binding.dialog)
        binding.sidebar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            // findPosition returns -1 when no header carries that letter, and then nothing
            // scrolls. Otherwise the header is pinned to the top with offset 0.
            override fun onLetterChanged(s: String?) {
                if (brandAdapter != null) {
                    val position = brandAdapter?.findPosition(s ?: "") ?: 0
                    if (position != -1) layoutManager?.scrollToPositionWithOffset(position, 0)
                }
            }
        })
    }

    // 设置品牌列表
    private fun initApi() {
        // 初始化品牌Adapter
        brandAdapter = BrandSectionAdapter(R.layout.selectsection_header, R.layout.select_brand_item, brandList)
        binding.lvBrandSelect.adapter = brandAdapter
        // The child click listener below fires only for view ids registered here.
        brandAdapter!!.addChildClickViewIds(R.id.brandselectitem_type)
        brandAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.brandselectitem_type) {
                val intent = Intent(context, BrandTypeActivity::class.java)
                intent.putExtra("A706ID", brandList[position].C_ID)
                intent.putExtra("A706Name", brandList[position].C_NAME)
                // A null picture is sent as "", so BrandTypeActivity shows its placeholder image.
                intent.putExtra("A706Picture", brandList[position].C_PICTURE_SHOW ?: "")
                // 152 is the request code that onActivityResult matches on.
                startActivityForResult(intent, 152)
            }
        }
    }

    private fun initAuthApi() {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a706/pplist" + (if (TextUtils.isEmpty(locCode2)) "" else "?C_LOCCODE=$locCode2"),
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // The spinner is cleared on every response, whether it succeeded or failed.
                    binding.swipeRefresh.isRefreshing = false
                    if (success) {
                        val list = jsonObject.getJSONObject("data")
                        // A new list is assigned rather than filling the old one, so the adapter
                        // only sees it through setList below.
                        brandList = JsonUtils.fromJsonList<BrandListBean>(list.getString("list"), BrandListBean::class.java)
                        val keyword = searchKeyword
                        if (!keyword.isNullOrEmpty()) {
                            // Matching ignores case: the keyword "ab" keeps "ABC" and "cab", and
                            // entries with a null C_NAME are dropped.
                            brandList = brandList.filter { it.C_NAME?.contains(keyword, true) == true }.toMutableList()
                        }
                        brandAdapter?.setList(brandList)
                    }
                }
            })
        )
    }

    // 品牌列表Adapter
    private inner class BrandSectionAdapter(sectionHeadResId: Int, layoutResId: Int, data: MutableList<BrandListBean>) :
        BaseSectionQuickAdapter<BrandListBean, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

        /**
         * Header rows show C_PY, which is the same value findPosition compares with the side bar
         * letter.
         */
        override fun convertHeader(helper: BaseViewHolder, item: BrandListBean) {
            helper.setText(R.id.selectsection_header, item.C_PY)
            helper.setBackgroundColor(R.id.selectsection_header, context.resources.getColor(R.color.white, null))
        }

        override fun convert(holder: BaseViewHolder, item: BrandListBean) {
            holder.setText(R.id.brandselectitem_name, item.C_NAME)
            val imageView = holder.getView<android.widget.ImageView>(R.id.brandselectitem_logo)
            // Both branches set the image, so a recycled row never keeps the previous brand's
            // logo.
            if (TextUtils.isEmpty(item.C_PICTURE_SHOW)) {
                imageView.setImageResource(R.drawable.default_brand)
            } else {
                Glide.with(context).load(item.C_PICTURE_SHOW).into(imageView)
            }
        }

        /**
         * Returns the first index whose C_PY equals the letter. With headers "A" at 0 and "B" at
         * 5, "B" gives 5.
         */
        fun findPosition(selection: String): Int {
            for (i in brandList.indices) {
                if (selection == brandList[i].C_PY) return i
            }
            return -1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            152 -> {
                // Only result 153, which BrandTypeActivity sets after a type is picked, closes
                // this screen. Other results leave it open.
                when (resultCode) {
                    153 -> {
                        val intent = Intent()
                        intent.putExtra("A706ID", data?.getStringExtra("A706ID"))
                        intent.putExtra("A496ID", data?.getStringExtra("A496ID"))
                        intent.putExtra("A496NAME", data?.getStringExtra("A496NAME"))
                        intent.putExtra("A706Name", data?.getStringExtra("A706Name"))
                        // "type" is copied from the intent that launched this screen, not from the
                        // returned data.
                        intent.putExtra("type", this.intent.getStringExtra("type"))
                        setResult(152, intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun inflateBinding(): BrandSelectDialogBinding {
        return BrandSelectDialogBinding.inflate(layoutInflater)
    }

}
