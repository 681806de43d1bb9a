/*
 * Shows a paged, filterable list of consult records grouped under floating section headers, with
 * pull-to-refresh and load-more. setupDropDownMenu supplies the RecyclerView and
 * SwipeRefreshLayout. initApi attaches the adapter and header decoration to them. initAuthApi
 * posts the page number and filter values as JSON and merges the reply into consultList.
 * Refreshing, changing a filter or coming back from the detail screen sets pageNum to 1 so the
 * reply replaces the list, while load-more increments it so the reply is appended; pageNum,
 * lastTotal and floatingKeys must stay in step with consultList.
 */
package com.zentafen.mcr_s5.activity.old

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.AssignmentBinding4
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.ConsultBean
import com.zentafen.mcr_s5.bean.ConsultListBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * 用于客服反馈界面的显示和处理
 */
class OldConsultListActivity : BaseActivity<AssignmentBinding4>() {
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var selectionFilter: FunnelDialog? = null
    /**
     * Group title of the last group in the previous reply, carried across pages so that a group
     * split over two pages gets no second header.
     */
    private var lastTotal: String? = null
    private var itemDecoration: FloatingItemDecoration? = null
    private var adapter: ConsultAdapter? = null
    private var consultType: String? = null
    private var urgencyDegree: String? = null
    private var salesId: String? = null
    private var statusId: String? = null
    /**
     * Merged into the request body last, so any entry here overrides a built-in key of the same
     * name.
     */
    private val extraParams = HashMap<String?, Any>()
    /**
     * Maps an index in consultList to the group title drawn above that row; only the first row of
     * each group has an entry.
     */
    private val floatingKeys = HashMap<Int?, String?>()
    /**
     * Page asked for by the next initAuthApi call, starting at 1; a page-1 reply clears all
     * accumulated list state.
     */
    private var pageNum = 1
    /**
     * Flat rows from all loaded pages; the adapter is built on this list, and the indices in
     * floatingKeys point into it.
     */
    private val consultList: MutableList<ConsultBean> = ArrayList()

    override fun inflateBinding(): AssignmentBinding4 {
        return AssignmentBinding4.inflate(layoutInflater)
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "客服反馈"
    }

    override fun initData() {
    }

    /**
     * 请求客服反馈列表
     */
    private fun initAuthApi() {
        helper?.show(context!!)
        val jsonMap = HashMap<String?, Any?>()
        jsonMap["pageNum"] = pageNum
        jsonMap["pageSize"] = "10"
        jsonMap["XSGW_USER_ID"] = salesId
        jsonMap["C_ZXLX_DD_ID"] = consultType
        jsonMap["C_JJCD_DD_ID"] = urgencyDegree
        jsonMap["C_STATUS_DD_ID"] = statusId
        jsonMap["C_LOCCODE"] = locCode
        // Runs after the fixed keys, so extraParams wins on any clash.
        jsonMap.putAll(extraParams)
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(jsonMap))
        ApiRequestManager.instance.postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/crm/a814/list", body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(data: JSONObject, code: Boolean) {
                        // Stops the pull-to-refresh spinner whether the call succeeded or not;
                        // this relies on setupDropDownMenu having set swipeRefreshLayout.
                        swipeRefreshLayout!!.isRefreshing = false
                        helper?.dismiss()
                        if (code) {
                            val jsonData = data.getJSONObject("data")
                            // A first-page reply starts over, so old rows, header positions and
                            // the carried group title are dropped before new rows are added.
                            if (pageNum == 1) {
                                consultList.clear()
                                floatingKeys.clear()
                                lastTotal = ""
                            }
                            val countNumber = jsonData.optString("countNumber")
                            // optString yields an empty string when countNumber is missing, so the
                            // label then reads just the prefix.
                            findViewById<TextView>(R.id.customer_countnumber).text = String.format("总计:%s", countNumber)
                            val contentData = jsonData.getString("content")
                            val consultListBean: MutableList<ConsultListBean> =
                                JsonUtils.fromJsonList(contentData, ConsultListBean::class.java)
                            // Each reply entry is a group holding a title (total) and its rows;
                            // they are flattened into consultList in order.
                            for (i in consultListBean!!.indices) {
                                // A header is recorded at the index the group's first row will
                                // take. Example: page 1 has A with 3 rows and B with 2, giving
                                // {0:A, 3:B} and lastTotal B; page 2 has B with 1 row and C with
                                // 2, so B adds no header and C gets {6:C}.
                                if (!consultListBean[i].total.equals(lastTotal)) {
                                    floatingKeys[consultList.size] =
                                        consultListBean[i].total ?: ""
                                }
                                // Groups with null content add a header but no rows.
                                if (consultListBean[i].content != null) {
                                    consultList.addAll(consultListBean[i].content!!)
                                }
                            }
                            itemDecoration?.setKeys(floatingKeys)
                            if (consultListBean.isNotEmpty()) {
                                // Remembers the final group title so the next page can continue
                                // that group without a new header.
                                lastTotal = consultListBean[consultListBean.size.minus(1)].total
                            }
                            // An empty page ends load-more; the notify is still needed because a
                            // page-1 clear may have emptied the list, which lets the empty view
                            // show.
                            if (consultListBean.isEmpty()) {
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                // Page 1 hands the list to the adapter with setList; later pages
                                // rely on rows appended to consultList and the notify below.
                                if (pageNum == 1) {
                                    adapter?.setList(consultList)
                                }
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else if (pageNum > 1) {
                            pageNum--
                            adapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                })
        )
    }

    override fun initListener() {
        // Must run first, since the views that initApi and the response handler use come from the
        // drop-down menu.
        setupDropDownMenu()
        initApi()
        initAuthApi()

        //刷新
        setupSwipeRefresh(swipeRefreshLayout!!) { refreshData() }
    }

    /**
     * 初始化列表及适配器
     */
    private fun initApi() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = ConsultAdapter(R.layout.item_consult_menu, consultList)
        // 添加自定义的itemDecoration
        itemDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // Header height of 25dp, converted to pixels for the current screen density.
        itemDecoration!!.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(itemDecoration!!)
        recyclerView?.adapter = adapter
        //没有数据时显示页面
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.consult_emptyview,
                recyclerView?.parent as ViewGroup,
                false
            )
        )
        //加载更多
        adapter?.loadMoreModule?.isAutoLoadMore = true
        // Fires loadNextPage when the list nears its end, because auto load-more is on.
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        adapter?.addChildClickViewIds(R.id.rl_item)
        adapter?.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
    }

    /**
     * 下拉筛选菜单
     */
    private fun setupDropDownMenu() {
        dropDownMenuUtils =
            DropDownMenuUtils(this, intArrayOf('I'.code, 'U'.code, 'V'.code, 'W'.code))
                .setHeaders(arrayOf("销售", "咨询类型", "紧急程度", "状态"))
                .initDropDownMenu(findViewById<View>(R.id.dropDownMenu) as DropDownMenu)
        // Both views are owned by the drop-down menu layout rather than looked up here.
        swipeRefreshLayout = dropDownMenuUtils!!.swipeRefreshLayout
        recyclerView = dropDownMenuUtils!!.recyclerView
        // Every selection in a header menu is forwarded, which triggers a reload.
        dropDownMenuUtils!!.setOnClickListener { key: String?, value: String?, salesValue: String?, extra: String? ->
            this.onFilterChanged(
                key,
                value,
                salesValue,
                extra
            )
        }
    }

    /**
     * 加载更多
     */
    private fun loadNextPage() {
        pageNum++
        initAuthApi()
    }

    /**
     * 刷新界面
     */
    private fun refreshData() {
        pageNum = 1
        initAuthApi()
    }

    /**
     * 下拉菜单选择
     * 动态设置筛选条件的值
     *
     * @param key          键
     * @param value        值
     * @param salesValue   销售值
     * @param originalText 未使用
     */
    private fun onFilterChanged(
        key: String?,
        value: String?,
        salesValue: String?,
        originalText: String?
    ) {
        // The key is the header text set in setupDropDownMenu. Only the sales menu uses
        // salesValue. An unknown key changes no filter but still reloads page 1.
        when (key) {
            "销售" -> {
                salesId = salesValue
            }

            "咨询类型" -> {
                consultType = value
            }

            "紧急程度" -> {
                urgencyDegree = value
            }

            "状态" -> {
                statusId = value
            }
        }
        // A filter change always restarts at page 1, so the reply replaces the list instead of
        // appending to it.
        pageNum = 1
        initAuthApi()
    }

    /**
     * 处理 ItemView 中的点击事件
     *
     * @param adapter  适配器
     * @param view     按钮
     * @param position 位置
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.rl_item -> {
                val intentDetails = Intent().apply {
                    // Position indexes consultList directly, since it is the adapter's row list.
                    putExtra("C_ID", consultList[position].C_ID)
                    putExtra("type", "details")
                }
                // Opens the detail screen with request code 162; a return with result code 162
                // refreshes this list.
                startActivityForResultIfPermitted(OldConsultActivity::class.java, 162, intentDetails)
            }
        }
    }

    /**
     * 处理返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 152 passes a chosen ID and name pair into the selection filter; the second label
        // joins A706Name and A496NAME with a dash.
        if (resultCode == 152) {
            selectionFilter?.updateSelection("C_A70600_C_ID", data?.getStringExtra("A706ID"), data?.getStringExtra("A706Name"))
            selectionFilter?.updateSelection("C_A49600_C_ID", data?.getStringExtra("A496ID"), data?.getStringExtra("A706Name")+"-"+data?.getStringExtra("A496NAME"))
        } else if (resultCode == 162) {
            // Reloads from page 1 so edits made on the detail screen show up.
            refreshData()
        }
    }

    /**
     * 静态内部类
     * 引用第三方
     */
    private class ConsultAdapter(layoutResId: Int, data: MutableList<ConsultBean>) :
        BaseQuickAdapter<ConsultBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        /**
         * Fills one row. The urgency and new-business icons are always hidden, and the avatar
         * shows the first character of the customer name.
         */
        override fun convert(holder: BaseViewHolder, item: ConsultBean) {
            val tvState = holder.getView<TextView>(R.id.tv_state)
            tvState.text = item.C_STATUS_DD_NAME
            holder.setVisible(R.id.iv_urgencydegree, false)
            holder.setVisible(R.id.customer_picture, true)
            // An empty name gives an empty avatar; a null name falls through to the safe call and
            // gives null text.
            val customerText = if (item.C_KH_NAME.equals("")) {
                ""
            } else {
                item.C_KH_NAME?.substring(0, 1)
            }
            holder.setText(R.id.customer_picture, customerText)
            holder.setVisible(R.id.iv_newbusiness, false)
            holder.setText(R.id.customer_Name, item.C_KH_NAME)
            holder.setText(R.id.consult_text, item.C_ZXLX_DD_NAME)
            holder.setText(R.id.consult_person, item.C_OWNER_ROLENAME)
            holder.setText(R.id.business_number, item.C_JJCD_DD_NAME)
            // LoadingData.getColor turns the status id (empty when null) into a color resource id,
            // which is resolved here for the status text.
            tvState.setTextColor(
                context.resources.getColor(
                    LoadingData.getColor(item.C_STATUS_DD_ID.orEmpty()),
                    null
                )
            )
        }
    }
}
