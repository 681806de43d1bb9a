/*
 * Shows a paged, filterable list of dealer records grouped under floating section headers, loaded
 * by POSTing a JSON body to a list endpoint. initDropDownMenu builds the filter menu and takes the
 * refresh layout and RecyclerView from it, so it must run before initApi, which attaches the
 * adapter and header decoration to that RecyclerView. Choices from the drop-down menu, the funnel
 * dialog and returned child activities are kept in fields; each change resets pageNum to 1 and
 * calls initAuthApi, which merges them into one request. Responses fill dataList, the same list
 * the adapter displays, and record header positions in keys for the decoration.
 */
package com.zentafen.mcr_s5.activity.factory.dealer

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.DealerListBean
import com.zentafen.mcr_s5.bean.DealerListBean.DealerInfoBean
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.binding.ModuleGeneralBinding2
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class DealerListActivity : BaseActivity<ModuleGeneralBinding2>() {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    /**
     * Number of groups in the last response, not the number of dealers; zero is treated as the end
     * of the data.
     */
    private var total = 0
    private var funnelDialog: FunnelDialog? = null
    /**
     * Request-body keys; initAuthApi puts the matching filter values under them.
     */
    private val mdlevel = "C_MDLEVEL_DD_ID"
    private val whlevel = "C_WHLEVEL_DD_ID"
    private val ownrole = "C_OWNER_ROLEID"
    private val whStatus = "C_WHSTATUS_DD_ID"
    private val locflag = "C_LOCCODE"
    private val sort = "TYPE"
    private var ownRoleStr: String? = null
    private var mdStatusStr: String? = null
    private var lvJiStr: String? = null
    private var whStatusStr: String? = null
    /**
     * Sent under TYPE; a TYPE chosen in the funnel dialog replaces it, because extraParams is
     * merged last.
     */
    private var typeStr = "0"
    private var adapter: DealerListAdapter? = null
    private var decoration: FloatingItemDecoration? = null
    /**
     * Maps an adapter position to the header text drawn above that row; rebuilt from scratch when
     * page 1 loads.
     */
    private val keys: HashMap<Int, String> = HashMap()
    private var pageNum = 1
    /**
     * Header text of the last group already added, so a group that continues onto the next page
     * gets no second header.
     */
    private var lastTotal: String? = null
    private val dataList = ArrayList<DealerInfoBean>()
    /**
     * Current funnel-dialog selections, replaced as a whole on each selection.
     */
    private val extraParams: HashMap<String, Any?> = HashMap()

    /**
     * Builds the request from the current page and filter fields and posts it; the listener
     * appends results or, for a failed later page, steps pageNum back.
     */
    private fun initAuthApi() {
        val params: MutableMap<String, Any?> = HashMap()
        params["pageNum"] = pageNum
        params["pageSize"] = 10
        params[sort] = typeStr
        params[ownrole] = ownRoleStr
        params[mdlevel] = lvJiStr
        params[whlevel] = mdStatusStr
        params[whStatus] = whStatusStr
        params[locflag] = locCode
        // Merged after the fixed keys, so a funnel selection with the same key overrides them.
        params.putAll(extraParams)
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/f415/list",
            body,
            ResponseObserver(context, object : ResponseObserver.ResponseListener {
                @SuppressLint("SetTextI18n")
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    // Stops the pull-to-refresh spinner on both success and failure.
                    swipeRefreshLayout?.isRefreshing = false
                    if (isSuccess) {
                        // A first-page load discards earlier rows, headers and the carried-over
                        // group text, so refreshes and filter changes start clean.
                        if (pageNum == 1) {
                            dataList.clear()
                            keys.clear()
                            lastTotal = ""
                        }
                        val data = response.getJSONObject("data")
                        val content = data.getString("content")
                        val dataSources = JsonUtils.fromJsonList(content, DealerListBean::class.java)
                        total = dataSources.size
                        // Example: page 1 returns groups A with 3 dealers and B with 2, giving
                        // keys {0: A, 3: B} and lastTotal B; if page 2 starts with B and 2 more
                        // dealers, they land at positions 5 and 6 with no new header.
                        for (i in dataSources.indices) {
                            // a new group header starts wherever the total differs from the previous one
                            if (!dataSources[i].total.equals(lastTotal)) {
                                keys[dataList.size] = dataSources[i].total.toString()
                            }
                            val dealerInfoBeanList = dataSources[i].content
                            dataList.addAll(dealerInfoBeanList)
                        }
                        // Passes the same map each time, so headers from earlier pages stay in
                        // place.
                        decoration?.setKeys(keys)
                        if (dataSources.isNotEmpty()) {
                            // Remembers the last group's text for the next page's first group.
                            lastTotal = dataSources[dataSources.size - 1].total
                        }
                        if (total == 0) {
                            adapter?.notifyDataSetChanged()
                            // 加载结束，显示没有更多
                            adapter?.loadMoreModule?.loadMoreEnd(false)
                        } else {
                            if (pageNum == 1) {
                                // On page 1 the adapter is handed dataList again; later pages only
                                // notify, since rows were appended to the shared list.
                                adapter?.setList(dataList)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                        // The overall count comes from the response's countNumber, not from the
                        // rows loaded so far.
                        binding?.stateText?.text = String.format(
                            "总计:%s",
                            response.getJSONObject("data").getString("countNumber")
                        )
                    } else if (pageNum > 1) {
                        // Only pages after the first are stepped back; a failed first page leaves
                        // pageNum at 1 and the old rows on screen.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    /**
     * Creates the adapter over dataList, sets up the header decoration, and wires paging and item
     * clicks to the RecyclerView.
     */
    private fun initApi() {
        adapter = DealerListAdapter(R.layout.item_dealer, dataList)
        decoration = FloatingItemDecoration(context, Color.GRAY, 0.0f, 0f)
        // Header height is 25dp converted to pixels for this display.
        decoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            )
                .toInt()
        )
        // decoration was assigned two lines above, so the non-null assertion holds.
        recyclerView?.addItemDecoration(decoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // Auto load-more calls loadNextPage when the list nears its end.
        adapter?.loadMoreModule?.setOnLoadMoreListener { this.loadNextPage() }
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.nothing_list_view,
                recyclerView?.parent as ViewGroup,
                false
            )
        )

        // load more
        adapter?.loadMoreModule?.isAutoLoadMore = true
        // Only clicks on the itemLayout child reach onItemChildClick.
        adapter?.addChildClickViewIds(R.id.itemLayout)
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    // 下一页
    private fun loadNextPage() {
        // pageNum goes up before the request and is stepped back if it fails, so the failed page
        // is asked again on the retry.
        pageNum++
        initAuthApi()
    }

    /**
     * Sets up the list, then requests the first page.
     */
    override fun initListener() {
        initApi()
        pageNum = 1
        initAuthApi()
    }

    override fun initData() {
        binding?.titleBar?.linReback?.setOnClickListener { v: View -> this.openAddDealer(v) }
        binding?.moduleFunnelLayout?.setOnClickListener { v: View -> this.showFilter(v) }
    }

    override fun initView() {
        binding?.titleBar?.salesIcon?.setImageResource(R.drawable.ic_add)
        binding?.titleBar?.salesIcon?.visibility = View.VISIBLE
        binding?.titleBar?.title?.text = "渠道管理"
        initDropDownMenu()
    }

    /**
     * 初始化头部筛选
     */
    private fun initDropDownMenu() {
        val headers = arrayOf("员工", "等级", "维护等级", "状态")
        // The four header labels here must match the labels onFilterChanged checks, or that filter
        // is ignored.
        dropDownMenuUtils = DropDownMenuUtils(
            this,
            intArrayOf(1, 133, 134, 135)
        )
            .setHeaders(headers)
            .setPostions(intArrayOf(-1, -1, -1, -1))
            .initDropDownMenu(binding?.dropDownMenu)

        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView
        // Each menu pick arrives with its header label, chosen value, main code and key.
        dropDownMenuUtils?.setOnClickListener { header: String?, value: String?, maincode: String?, key: String? ->
            this.onFilterChanged(
                header,
                value,
                maincode,
                key
            )
        }
    }

    /**
     * The staff header stores the main code, while the other headers store the value. An unmatched
     * header changes no filter but still reloads page 1.
     */
    private fun onFilterChanged(header: String?, value: String?, maincode: String?, key: String?) {
        swipeRefreshLayout?.isRefreshing = true
        when (header) {
            "等级" -> lvJiStr = value
            "维护等级" -> mdStatusStr = value
            "员工" -> ownRoleStr = maincode
            "状态" -> whStatusStr = value
        }
        pageNum = 1
        initAuthApi()
    }

    /**
     * 筛选弹窗
     */
    private fun showFunnelDialog() {
        // Sort, type, and province/city sections; the province/city section is filled later from
        // onActivityResult.
        val filterList = ArrayList<FunnelDialogEntity>()
        filterList.add(
            FunnelDialogEntity(
                "排序", FilterOptions.yesNoType,
                "TYPE", "", ""
            )
        )
        filterList.add(FunnelDialogEntity("类型", "F41500_C_HZLX", "C_HZLX_DD_ID"))
        filterList.add(
            FunnelDialogEntity(
                "省市", FilterOptions.addAllType,
                "C_PROVINCE", "C_CITY", ""
            )
        )
        funnelDialog = FunnelDialog(this, filterList)
        // A selection replaces all earlier funnel filters and reloads from page 1.
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(selectionMap: HashMap<String, Any?>) {
                extraParams.clear()
                extraParams.putAll(selectionMap)
                pageNum = 1
                initAuthApi()
            }
        })
    }

    /**
     * Implementing LoadMoreModule is what makes loadMoreModule available on this adapter.
     */
    private class DealerListAdapter(layoutResId: Int, data: MutableList<DealerInfoBean>) :
        BaseQuickAdapter<DealerInfoBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: DealerInfoBean) {
            holder.setText(R.id.loc_name, item.C_OWNER_ROLENAME)
            holder.setText(R.id.company_name, if (item.C_NAME != null) item.C_NAME else "")
            holder.setText(R.id.c_mdlevel, if (item.C_MDLEVEL_DD_NAME != null) item.C_MDLEVEL_DD_NAME else "")
            holder.setText(R.id.c_whlevel, if (item.C_WHLEVEL_DD_NAME != null) item.C_WHLEVEL_DD_NAME else "")
            holder.setText(R.id.c_mdstatus, item.C_WHSTATUS_DD_NAME)
            // The colour comes from C_MDSTATUS_DD_ID through LoadingData.getColor, while the text
            // shown is C_WHSTATUS_DD_NAME.
            holder.setTextColor(
                R.id.c_mdstatus,
                context.resources.getColor(LoadingData.getColor(item.C_MDSTATUS_DD_ID.toString()), null)
            )
            // Type and status joined by a space, each blank when null.
            holder.setText(R.id.c_type, String.format("%s %s", if (item.C_HZLX_DD_NAME != null) item.C_HZLX_DD_NAME else "", if (item.C_WHSTATUS_DD_NAME != null) item.C_WHSTATUS_DD_NAME else ""))
            holder.setText(R.id.dynamic, if (item.dynamic != null) item.dynamic else "")
            val avatar = holder.getView<TextView>(R.id.avatar)
            // The avatar shows the first character of the name, or nothing when the name is null
            // or empty, which keeps substring in range.
            if (!TextUtils.isEmpty(item.C_NAME)) {
                avatar.text = item.C_NAME?.substring(0, 1)
            } else {
                avatar.text = ""
            }
            // Rows use a swipe layout, but swiping is turned off here.
            holder.getView<SwipeMenuLayout>(R.id.swipeMenuLayout).setSwipeEnable(false)
        }
    }

    private fun showFilter(view: View) {
        // The dialog is created on first use and then reused, so its selections persist between
        // openings.
        if (funnelDialog == null) {
            showFunnelDialog()
        }
        funnelDialog!!.show()
    }

    private fun openAddDealer(view: View) {
        // Shares request code 207 with the detail screen, so a result of 200 from either reloads
        // the list.
        startActivityForResult(Intent(context, DealerAddActivity::class.java), 207)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.itemLayout) {
            val intent = Intent(context, DealerDetailsActivity::class.java)
            // position indexes dataList directly because the adapter displays that same list.
            intent.putExtra("C_ID", dataList[position].C_ID)
            startActivityForResult(intent, 207)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A returning add or detail screen with result 200 refreshes from page 1.
            207 -> if (resultCode == 200) {
                pageNum = 1
                initAuthApi()
            }
        }
        // Checked by result code whatever the request code was; 165 carries a province and a city
        // for the funnel dialog.
        when (resultCode) {
            165 -> {
                // The province's value and display label are both the province string.
                funnelDialog?.updateSelection("C_PROVINCE", data?.getStringExtra("C_PROVINCE"), data?.getStringExtra("C_PROVINCE"))
                // A blank city or the "all" label is stored as an empty value, while the label
                // still reads province-city, such as "X-全部".
                funnelDialog?.updateSelection(
                    "C_CITY",
                    (if ("" == data?.getStringExtra("C_CITY") || "全部" == data?.getStringExtra("C_CITY")) "" else data?.getStringExtra("C_CITY")),
                    data?.getStringExtra("C_PROVINCE") + "-" + data?.getStringExtra("C_CITY")
                )
            }
        }
    }

    /**
     * Supplies the view binding that BaseActivity exposes as binding.
     */
    override fun createBinding(): ModuleGeneralBinding2 {
        return ModuleGeneralBinding2.inflate(layoutInflater)
    }
}
