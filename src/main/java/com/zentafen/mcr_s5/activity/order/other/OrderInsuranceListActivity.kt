/*
 * Shows a paged insurance list grouped under running totals, filtered by four drop-down menus and
 * a funnel dialog with a single VIN text field. Any filter change, swipe refresh or matching
 * activity result sets pageNum to 1 and calls fetchInsuranceList, while load-more increments
 * pageNum first. The request merges the drop-down ids with the dialog params into one JSON POST.
 * On page 1 the response replaces items, and on later pages it is appended. totalsByIndex records
 * where each group starts so FloatingItemDecoration can draw group headers.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.AssignmentBinding9
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.InsuranceBean
import com.zentafen.mcr_s5.bean.InsuranceListBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

class OrderInsuranceListActivity : BaseActivity<AssignmentBinding9>() {
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var itemDecoration: FloatingItemDecoration? = null
    /**
     * Single backing list shared with the adapter; fetchInsuranceList mutates it in place and then
     * notifies, and onItemChildClick indexes it by adapter position.
     */
    private val items = ArrayList<InsuranceBean>()
    /**
     * Number of groups in the last response; zero ends load-more.
     */
    private var lastPageSize = 0
    /**
     * Total of the previous page's last group, carried over so a group continuing onto the next
     * page gets no second header; reset on page 1.
     */
    private var lastTotal: String? = null
    private var adapter: InsuranceAdapter? = null
    private var salesRoleId: String? = null
    private var vehicleTypeId: String? = null
    private var vehicleModelId: String? = null
    private var insuranceCompanyId: String? = null
    private var statusId: String? = null
    private var filterDialog: FunnelDialog? = null
    private val filterParams = HashMap<String, Any>()
    /**
     * One-based page; a failed load-more decrements it back.
     */
    private var pageNum = 1
    /**
     * Key is the index in items where a group begins, value is that group's total text.
     */
    private val totalsByIndex = HashMap<Int, String>()

    override fun createBinding(): AssignmentBinding9 {
        return AssignmentBinding9.inflate(layoutInflater)
    }

    override fun initData() {
        findViewById<LinearLayout>(R.id.Lin_funnnel).setOnClickListener { v -> onFunnelClick(v) }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "保险管理"
        initDropDownMenu10()
    }

    override fun initListener() {
        initRecyclerView()
        fetchInsuranceList()
        // initRecyclerView must precede the first fetch because the response callback uses adapter
        // and itemDecoration; the !! relies on initDropDownMenu10 having already set
        // swipeRefreshLayout.
        setupSwipeRefresh(swipeRefreshLayout!!) { refreshFirstPage() }
    }

    private fun onFunnelClick(v: View) {
        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        // Built once and reused, so the dialog keeps its state between openings.
        if (filterDialog == null) {
            initFunnelDialog()
        }
        filterDialog!!.show()
    }

    private fun initFunnelDialog() {
        val list = ArrayList<FunnelDialogEntity>()
        list.add(FunnelDialogEntity("车架号", FilterOptions.textInputType, "C_VIN"))
        filterDialog = FunnelDialog(this, list)
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(params: HashMap<String,Any>) {
                // Replaces rather than merges earlier dialog params; they are applied last in
                // fetchInsuranceList, so they override drop-down keys with the same name.
                filterParams.clear()
                filterParams.putAll(params)
                pageNum = 1
                fetchInsuranceList()
            }
        })
    }

    private fun initDropDownMenu10() {
        dropDownMenuUtils = DropDownMenuUtils(
            this,
            intArrayOf(73, 56, 103, 88)
        )
            .setHeaders(arrayOf("销售", "车型", "保险公司", "状态"))
            .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))
        // The refresh layout and list live inside the drop-down menu's content, so they are taken
        // from the helper rather than looked up by id.
        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView
        dropDownMenuUtils?.setOnClickListener(DropDownMenuUtils.OnClickListener { filterType, itemId, itemText1, itemText2 ->
            onDropDownSelected(
                filterType,
                itemId,
                itemText1,
                itemText2
            )
        }
        )
    }

    private fun onDropDownSelected(
        filterType: String?,
        itemId: String?,
        itemText1: String?,
        itemText2: String?
    ) {
        // Spinner is cleared in onResponse on both success and failure.
        if (swipeRefreshLayout != null) swipeRefreshLayout!!.isRefreshing = true
        if (filterType != null) {
            // Cases must match the header strings passed to setHeaders. The sales menu stores
            // itemText1, and the model menu stores both the id and itemText1. An unknown type
            // changes nothing but still reloads page 1.
            when (filterType) {
                "销售" -> salesRoleId = itemText1
                "车型" -> {
                    vehicleTypeId = itemId
                    vehicleModelId = itemText1
                }

                "保险公司" -> insuranceCompanyId = itemId
                "状态" -> statusId = itemId
            }
        }
        pageNum = 1
        fetchInsuranceList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair triggers a reload from page 1.
        if (requestCode == 173 && resultCode == 158) {
            // 刷新列表
            pageNum = 1
            fetchInsuranceList()
        }
    }

    private fun initRecyclerView() {
        adapter = InsuranceAdapter(R.layout.list_insurance_item, items)
        itemDecoration = com.zentafen.mcr_s5.utils.FloatingItemDecoration(getContext(), Color.GRAY, 0.0f, 0.0f)
        // Group header height of 25dp converted to pixels for the current display density.
        itemDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25.0f,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(itemDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(getContext())
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        // Scrolling near the end calls loadNextPage, because auto load-more is enabled below.
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        if (adapter != null) {
            val emptyView = layoutInflater.inflate(
                R.layout.list_nodata_layout,
                recyclerView?.parent as ViewGroup,
                false
            )
            adapter!!.setEmptyView(emptyView)
        }
        adapter?.loadMoreModule?.isAutoLoadMore = true
        // Only taps on rll_delete reach onItemChildClick; the rest of the row is not wired.
        adapter?.addChildClickViewIds(R.id.rll_delete)
        adapter?.setOnItemChildClickListener { a, v, p -> onItemChildClick(a, v, p) }
    }

    private fun refreshFirstPage() {
        pageNum = 1
        fetchInsuranceList()
    }

    private fun loadNextPage() {
        // Incremented before the request; onResponse undoes this if the request fails.
        pageNum++
        fetchInsuranceList()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.rll_delete) {
            val detailsIntent = Intent()
            detailsIntent.putExtra("type", "details")
            // position indexes items directly, which holds because the adapter was built on the
            // same list.
            detailsIntent.putExtra("OBJECT_ID", items[position].C_ID)
            detailsIntent.setClass(getContext()!!, OrderInsuranceActivity::class.java)
            startActivity(detailsIntent)
        }
    }

    private fun fetchInsuranceList() {
        val params = HashMap<String, Any?>()
        params["pageNum"] = pageNum
        params["pageSize"] = "10"
        params["C_OWNER_ROLEID"] = salesRoleId
        params["C_A80000BX_C_ID"] = insuranceCompanyId
        params["C_STATUS_DD_ID"] = statusId
        params["C_A70600_C_ID"] = vehicleTypeId
        params["C_A49600_C_ID"] = vehicleModelId
        // Dialog params go in last so they win over same-named keys above.
        params.putAll(filterParams)
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a803/list",
            body, ResponseObserver(getContext()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, response: Boolean) {
                    // Stops the spinner whatever the outcome.
                    swipeRefreshLayout!!.isRefreshing = false
                    if (response) {
                        // A page-1 response rebuilds list, group keys and lastTotal from scratch,
                        // so a refresh never leaves stale groups or headers.
                        if (pageNum == 1) {
                            items.clear()
                            totalsByIndex.clear()
                            lastTotal = ""
                        }
                        val dataObject = jsonObject.getJSONObject("data")
                        val content = dataObject.getString("content")
                        // content is a list of groups, each with a total and its own records.
                        val listBeans = JsonUtils.fromJsonList(content, InsuranceListBean::class.java)
                        lastPageSize = listBeans.size
                        // Each group is compared with the previous page's last total, not with its
                        // neighbour on this page. Example: page 1 [A(3 rows), B(2)] gives keys
                        // {0:A, 3:B} and lastTotal B. Page 2 [B(2), C(1)] skips B and adds 7:C.
                        for (i in listBeans.indices) {
                            // 总计变化时记录该分组在列表中的起始位置
                            if (!listBeans[i].total
                                    .equals(lastTotal, ignoreCase = false)
                            ) {
                                // items.size before adding this group's records is the group's
                                // first row index.
                                totalsByIndex[items.size] = listBeans[i].total ?: ""
                            }
                            listBeans[i].content?.let { items.addAll(it) }
                        }
                        // The same map is handed over after each page, so the decoration sees keys
                        // from all loaded pages.
                        itemDecoration?.setKeys(totalsByIndex)
                        if (listBeans.isNotEmpty()) {
                            lastTotal = listBeans[listBeans.size - 1].total
                        }
                        // An empty page marks the end; no further load-more is triggered.
                        if (lastPageSize == 0) {
                            // 没有更多数据
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // On page 1 the list is handed to the adapter again before notifying.
                            if (pageNum == 1) {
                                adapter?.setList(items)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                        // countNumber comes from the response and is shown as the overall total.
                        findViewById<TextView>(R.id.customer_countnumber).text =
                            "总计:" + dataObject.getString("countNumber")
                    } else if (pageNum > 1) {
                        // A failed later page restores pageNum so a retry requests the same page.
                        // A failed page 1 leaves the current list untouched.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    /**
     * Mixing in LoadMoreModule is what makes adapter.loadMoreModule available to the activity.
     */
    private class InsuranceAdapter(layoutResId: Int, data: MutableList<InsuranceBean>) :
        BaseQuickAdapter<InsuranceBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: InsuranceBean) {
            // Date hidden; the logo shows the first character of the customer name.
            helper.setVisible(R.id.item_date, false)
            helper.setVisible(R.id.txt_home_text_logo, true)
            if (item.C_KH_NAME == null || item.C_KH_NAME!!.isNotEmpty()) {
                helper.setText(R.id.txt_home_text_logo, item.C_KH_NAME?.take(1))
            }
            helper.setText(R.id.txt_status, item.C_STATUS_DD_NAME)
            helper.setTextColor(
                R.id.txt_status,
                context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID ?: ""))
            )
            helper.setText(R.id.item_name, item.C_KH_NAME)

            var carName = ""
            // The car text is vehicle type name followed directly by model name, set only when the
            // type name is non-empty.
            if (!TextUtils.isEmpty(item.C_A70600_C_NAME)) {
                carName = item.C_A70600_C_NAME + item.C_A49600_C_NAME
            }
            helper.setVisible(R.id.item_price, true)
            helper.setText(R.id.item_price, item.C_BILLING)
            helper.setText(R.id.item_info1, carName)
            helper.setVisible(R.id.order_tv_state, true)
            helper.setText(R.id.item_info2, "车架号:" + item.C_VIN)
            helper.setText(R.id.item_info3, item.C_OWNER_ROLENAME)
            val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.order_swip_menu)
            // Swiping is turned off, so the row's swipe menu never opens and the row behaves as a
            // plain item.
            swipeMenuLayout.setSwipeEnable(false)
        }
    }
}
