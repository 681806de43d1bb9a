/*
 * Displays a paged list of pickup records fetched from the server, grouping rows under floating
 * section headers and offering filters and detail navigation. The drop-down menu (type, status,
 * time range) and the funnel dialog (free-text fields) both store their values in fields, reset
 * pageNum to 1 and call initAuthApi, which merges every filter into one JSON request body. Each
 * response arrives as groups that are flattened into pickupList, while floatingKeys records the
 * list index where each new group starts so FloatingItemDecoration can draw its header. Tapping a
 * row's detail button runs a second request whose result picks the history screen or the detail
 * screen, and results from child screens come back through onActivityResult to reload or to open
 * details.
 */
package com.zentafen.mcr_s5.activity.pickup

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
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
import com.zentafen.mcr_s5.binding.AssignmentBinding7
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.PickupDetailsBean
import com.zentafen.mcr_s5.bean.PickupListBean
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Screen for the pickup list; the recycler view and swipe refresh layout it uses are only
 * available after initDropDownMenu has taken them from the drop-down menu.
 */
class PickupListActivity : BaseActivity<AssignmentBinding7>() {

    private var dropDownMenu: DropDownMenuUtils? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var filterDialog: FunnelDialog? = null

    /**
     * Holds the server's countNumber for the total shown in the header text.
     */
    private var totalCount: String? = null
    /**
     * Holds the total label of the last group on the previous page, so a group that continues onto
     * the next page does not get a second header; it is reset to an empty string whenever page 1
     * loads.
     */
    private var lastTotal: String? = null
    private var adapter: PickupAdapter? = null
    private var floatingDecoration: FloatingItemDecoration? = null

    /**
     * One-based page index: load-more increments it before the request, and a failed load-more
     * decrements it so the same page is requested again.
     */
    private var pageNum = 1
    private var typeId: String? = null      // 类型筛选
    private var statusId: String? = null    // 状态筛选
    private var timeType: String? = null    // 时间类型筛选
    private var startTime: String? = null   // 开始时间
    private var endTime: String? = null     // 结束时间
    /**
     * The same list is handed to PickupAdapter, so the response handler fills it and then notifies
     * the adapter instead of passing a new list.
     */
    private val pickupList: MutableList<PickupDetailsBean> = ArrayList()
    /**
     * Maps the pickupList index where a group starts to that group's header text. Example: page 1
     * returns group A with 3 rows and group B with 2, giving {0:"A", 3:"B"} and lastTotal "B"; if
     * page 2 starts with 1 more row of B and then group C, B gets no new key and C gets 6.
     */
    private val floatingKeys: HashMap<Int?, String?> = HashMap()
    /**
     * Values from the funnel dialog; they are replaced wholesale on each confirmation and merged
     * into the request last.
     */
    private val filterParams = HashMap<String, Any>()


    /**
     * Sets the title bar and builds the drop-down menu, which also supplies the views the list
     * needs.
     */
    override fun initView() {
        binding?.title?.title?.text = "接车单"
        binding?.title?.salesIcon?.visibility = View.VISIBLE
        binding?.title?.salesIcon?.setImageResource(R.drawable.icon_sales)
        initDropDownMenu()
    }

    override fun inflateBinding(): AssignmentBinding7 = AssignmentBinding7.inflate(layoutInflater)

    /**
     * Sets up the list adapter first and then requests the first page.
     */
    override fun initListener() {
        initApi()
        initAuthApi()
    }

    /**
     * Scan and detail screens are both started with request code 191. Result 189 reloads from page
     * 1, and result 192 carries a search payload that is forwarded to the detail screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            191 -> {
                when (resultCode) {
                    189 -> {
                        // 刷新接车单
                        pageNum = 1
                        initAuthApi()
                    }

                    192 -> {
                        // searchType "1" forwards the plate number and vehicle type, and "2"
                        // forwards the VIN and vehicle descriptors; any other value, or missing
                        // data, opens nothing.
                        if ("1" == data?.getStringExtra("searchType")) {
                            val intent = Intent()
                            intent.putExtra("searchType", data?.getStringExtra("searchType"))
                            intent.putExtra("licensePlateNumber", data?.getStringExtra("licensePlateNumber"))
                            intent.putExtra("vehicleType", data?.getStringExtra("vehicleType"))
                            startActivityForResultIfPermitted(
                                PickupDetailsActivity::class.java,
                                191,
                                intent
                            )
                        } else if ("2" == data?.getStringExtra("searchType")) {
                            val intent = Intent()
                            intent.putExtra("searchType", data?.getStringExtra("searchType"))
                            intent.putExtra("vinCode", data?.getStringExtra("vinCode"))
                            intent.putExtra("name", data?.getStringExtra("name"))
                            intent.putExtra("yeartype", data?.getStringExtra("yeartype"))
                            intent.putExtra("brand", data?.getStringExtra("brand"))
                            intent.putExtra("typename", data?.getStringExtra("typename"))
                            intent.putExtra("displacement", data?.getStringExtra("displacement"))
                            intent.putExtra("sizetype", data?.getStringExtra("sizetype"))
                            intent.putExtra("seatnum", data?.getStringExtra("seatnum"))
                            startActivityForResultIfPermitted(
                                PickupDetailsActivity::class.java,
                                191,
                                intent
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // The non-null assertion requires initDropDownMenu to have assigned swipeRefreshLayout
        // already; pulling down restarts paging at page 1.
        setupSwipeRefresh(swipeRefreshLayout!!) {
            pageNum = 1
            initAuthApi()
        }

        // 打开扫描页
        binding?.title?.linReback?.setOnClickListener {
            // The scan screen is opened with searchType "2", and its results come back through
            // onActivityResult under the same request code.
            val intent = Intent()
            intent.putExtra("searchType", "2")
            startActivityForResultIfPermitted(
                ScanMergeActivity::class.java,
                191,
                intent
            )
        }

        // 高级筛选
        binding?.funnelLayout?.setOnClickListener {
            // The dialog is built on the first tap and reused on later taps.
            if (filterDialog == null) initFilterDialog()
            filterDialog?.show()
        }
    }

    private fun initDropDownMenu() {
        // Header titles double as keys in the selection listener below, so renaming one here means
        // changing the matching when branch.
        val items = arrayOf("销售", "类型", "状态", "接车时间")
        // Each value pairs by index with the header of the same position and is passed unchanged
        // to DropDownMenuUtils.
        val values = intArrayOf(
            1,      // 销售
            128,    // 类型
            129,    // 状态
            0       // 接车时间
        )
        dropDownMenu = DropDownMenuUtils(this, values).setHeaders(items)
            .initDropDownMenu(binding?.dropDownMenu)
        swipeRefreshLayout = dropDownMenu?.swipeRefreshLayout
        recyclerView = dropDownMenu?.recyclerView
        // Every selection shows the spinner and reloads from page 1. The "销售" branch stores no
        // filter but still triggers the reload, and the time selection sets its type, start and
        // end together.
        dropDownMenu?.setOnClickListener { title, selectedKey, start, end ->
            swipeRefreshLayout?.isRefreshing = true
            when (title) {
                "销售" -> {
                }

                "类型" -> {
                    typeId = selectedKey
                }

                "状态" -> {
                    statusId = selectedKey
                }

                "接车时间" -> {
                    timeType = selectedKey
                    startTime = start
                    endTime = end
                }
            }
            pageNum = 1
            initAuthApi()
        }
    }

    private fun initFilterDialog() {
        // The last argument of each entry is the key under which the typed text appears in
        // selectedValues and so in the request body.
        val listData = ArrayList<FunnelDialogEntity>()
        listData.add(
            FunnelDialogEntity(
                "客户姓名",
                FilterOptions.getTextInputType(),
                "搜索客户姓名",
                "C_A41500_C_NAME"
            )
        )
        listData.add(
            FunnelDialogEntity(
                "客户号码",
                FilterOptions.getTextInputType(),
                "搜索客户号码",
                "C_PHONE"
            )
        )
        listData.add(
            FunnelDialogEntity(
                "车牌",
                FilterOptions.getTextInputType(),
                "搜索车牌",
                "C_LICENSE_PLATE"
            )
        )
        listData.add(
            FunnelDialogEntity(
                "车架号",
                FilterOptions.getTextInputType(),
                "搜索车架号",
                "C_VIN"
            )
        )
        filterDialog = FunnelDialog(this, listData)
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(selectedValues: HashMap<String, Any>) {
                // Clearing first keeps a field that was emptied in the dialog from lingering from
                // an earlier search.
                filterParams.clear()
                filterParams.putAll(selectedValues)
                pageNum = 1
                initAuthApi()
            }
        })


    }

    /**
     * Configures the list: the floating header decoration, the layout manager, an adapter over
     * pickupList, the empty view, auto load-more and the detail-button click.
     */
    private fun initApi() {
        floatingDecoration =
            FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // Header height is 25dp converted to pixels and truncated by toInt, so at a density of 2.0
        // it becomes 50 px.
        floatingDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(floatingDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = PickupAdapter(R.layout.item_pickup_list, pickupList)
        adapter?.addChildClickViewIds(R.id.tv_detail)
        // The empty view is inflated against the RecyclerView's parent only to get layout params;
        // passing false leaves it unattached so the adapter can place it.
        val contentView = recyclerView?.parent as ViewGroup
        val emptyView: View =
            layoutInflater.inflate(R.layout.public_null_layout2, contentView, false)
        adapter?.setEmptyView(emptyView)
        adapter?.loadMoreModule?.isAutoLoadMore = true
        recyclerView?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener { // 触发加载更多时的回调
            pageNum++
            initAuthApi()
        }
        // Item点击事件
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view!!.id == R.id.tv_detail) {
                // C_ID drives the info request, while C_A42000_C_ID becomes the detail screen's
                // C_ID; a null in either becomes an empty string.
                openDetail(pickupList[position].C_ID ?: "", pickupList[position].C_A42000_C_ID ?: "")
            }
        }


    }


    /**
     * 列表
     */
    private fun initAuthApi() {
        // Posts the current page and every filter to the list endpoint, then rebuilds or extends
        // pickupList and its header keys from the response.
        swipeRefreshLayout?.isRefreshing = true
        // pageNum is sent as a number and pageSize as the string "10"; filter fields that were
        // never selected stay null in the map.
        val map = hashMapOf<String, Any?>(
            "pageNum" to pageNum,
            "pageSize" to "10",
            "C_TYPE_DD_ID" to typeId,
            "JCSJ_TIME_TYPE" to timeType,
            "JCSJ_START_TIME" to startTime,
            "JCSJ_END_TIME" to endTime,
            "C_STATUS_DD_ID" to statusId
        )
        // Dialog values go in after the defaults, so a dialog key with the same name as a default
        // key replaces it.
        map.putAll(filterParams)
        val params: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map) // 将Map转为JSON字符串
        )
        ApiRequestManager.getInstance()
            .postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a837/list",
                params,
                ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isValid: Boolean) {
                        // The spinner stops on every response, valid or not.
                        swipeRefreshLayout!!.isRefreshing = false
                        if (isValid) {
                            // Page 1 clears the rows, keys and lastTotal so header positions start
                            // again at index 0.
                            if (pageNum == 1) {
                                pickupList?.clear()
                                floatingKeys?.clear()
                                lastTotal = ""
                            }
                            // getJSONObject throws if data is missing, while optString yields an
                            // empty string when countNumber is absent.
                            totalCount = response.getJSONObject("data")
                                .optString("countNumber")
                            binding?.customerCount?.text = "总计:$totalCount"
                            val dataString = response.getJSONObject("data").getString("content")
                            // 使用JsonUtils
                            val dataList =
                                JsonUtils.fromJsonList(dataString, PickupListBean::class.java)
                            val size = dataList.size
                            for (i in dataList.indices) {
                                // A header key is added only when the group's total differs from
                                // the previous group's. Because a null total is compared as an
                                // empty string, a first group with no total on page 1 gets no
                                // header.
                                if (dataList[i].total.orEmpty() != lastTotal) {
                                    floatingKeys[pickupList.size] = dataList[i].total.toString()
                                }
                                for (j in 0 until dataList[i].content!!.size) {
                                    dataList[i].content?.get(j)?.let {
                                        pickupList.add(it)
                                    }
                                }

                            }
                            // The same map instance is passed on every response, so the decoration
                            // always sees the keys accumulated across pages.
                            floatingDecoration!!.setKeys(floatingKeys)
                            if (dataList.isNotEmpty())
                                lastTotal = dataList[dataList.size - 1].total
                            // An empty page ends load-more so auto-loading stops; otherwise the
                            // page is marked complete, and on page 1 the adapter's list is reset
                            // to pickupList first.
                            if (size == 0) {
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                if (pageNum == 1) adapter?.setList(pickupList)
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

    /**
     * Fetches the record's info, then sends the user to the change-history screen or to the detail
     * screen depending on whether htList has entries.
     */
    private fun openDetail(clientID: String, id: String) {
        helper?.show(context)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a837/info?C_ID=" + clientID,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isValid: Boolean) {
                    helper?.dismiss()
                    if (isValid) {
                        //使用JsonUtils
                        val jsonObject = response.getJSONObject("data").toString()
                        val detailsBean = JsonUtils.fromJsonObject(
                            jsonObject,
                            PickupDetailsBean::class.java
                        )
                        // The history screen receives the queried clientID, while the detail
                        // screen receives the row's id plus the C_ID returned in the response.
                        if (!detailsBean.htList.isNullOrEmpty()) {
                            // 如果数组不为空，则查看变更记录
                            intent.putExtra("C_ID", clientID)
                            intent.putExtra("C_TYPE_DD_ID", "S013_C_TYPE_0009")
                            startActivityForResultIfPermitted(
                                PickupHistoryActivity::class.java,
                                191,
                                intent
                            )
                        } else {
                            // 如果数组为空，则查看详情
                            val intent = Intent()
                            intent.putExtra("C_ID", id)
                            intent.putExtra("OBJECT_ID", detailsBean.C_ID)
                            startActivityForResultIfPermitted(
                                PickupDetailsActivity::class.java,
                                191,
                                intent
                            )
                        }
                    }
                }
            })
        )
    }

    /**
     * Row adapter; implementing LoadMoreModule is what makes the library's loadMoreModule
     * available to the activity.
     */
    private class PickupAdapter : BaseQuickAdapter<PickupDetailsBean, BaseViewHolder>,
        LoadMoreModule {

        constructor(layoutResId: Int, data: MutableList<PickupDetailsBean>) : super(
            layoutResId,
            data
        )

        /**
         * The badge shows the first character of the customer name, and the vehicle line joins
         * phone, brand and model, so "555", "Alpha" and "One" show as "555 AlphaOne", with missing
         * parts becoming empty strings.
         */
        override fun convert(holder: BaseViewHolder, item: PickupDetailsBean) {
            holder.setVisible(R.id.center, false)
            holder.setVisible(R.id.icon_check, true)
            holder.setText(
                R.id.icon_check,
                item.C_A41500_C_NAME?.take(1)
            )
            holder.setText(R.id.client_name, item.C_A41500_C_NAME)
            holder.setVisible(R.id.car_type_image, true)
            holder.setText(
                R.id.vehicle_content,
                (item.C_PHONE ?: "") + " " + (item.C_PP ?: "") + (item.C_CX ?: "")
            )
            holder.setText(R.id.vin_number, "车架号:" + (item.C_VIN ?: ""))
            holder.setText(R.id.tv_saler, item.C_OWNER_ROLENAME)
            holder.setText(R.id.tv_state, item.C_STATUS_DD_NAME)
            val swipeLayout =
                holder.getView<SwipeMenuLayout>(R.id.swipeLayout) // 获取 SwipeMenuLayout 实例
            // Swiping is turned off, so the row's swipe menu never opens in this list.
            swipeLayout.setSwipeEnable(false) // 禁用滑动功能
        }
    }
}
