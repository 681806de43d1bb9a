/*
 * Shows a paged list of orders grouped under floating section titles, filtered by a drop-down menu
 * and a funnel dialog, with swipe-to-refresh and load-more. initView builds the drop-down menu,
 * which supplies the refresh layout and recycler view, then wires the adapter and title decoration
 * and requests page 1. Every filter change resets pageNum to 1 and calls initAuthApi. That method
 * merges the menu fields with filterParams into a JSON body, and the response appends items to
 * orderList, which the adapter shares. Screens started through resultLauncher report back by
 * result code, which either reloads the list or opens the add screen.
 */
package com.zentafen.mcr_s5.activity.factory.order

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerChooseActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.activity.order.OrderPerspectiveActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.binding.AssignmentBinding3
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.OrderListEntity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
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

class FOrderListActivity : BaseActivity<AssignmentBinding3>() {
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    private var filterMode = 0

    private var ownerRoleId: String? = null //销售id

    private var a40600Id: String? = null

    private var typeId: String? = null // 业务类型id

    private var searchKeyword: String? = null // 搜索内容

    private var statusId: String? = null // 状态id
    private var a70600Id: String? = null //品牌id
    private var a49600Id: String? = null //车型id

    private var startTimeType: String? = null // 搜索时间类型

    private var orderTimeType: String? = null // 创建时间类型

    private var orderStartTime: String? = null //开始时间

    private var orderEndTime: String? = null // 结束时间

    /**
     * A 1-based page index sent with each request. Refresh and filter changes reset it to 1,
     * load-more increments it, and a failed later page decrements it so the next load-more asks
     * for the same page again.
     */
    private var pageNum = 1 //页码
    /**
     * Holds the number of groups, not items, in the latest response. Zero marks the end of the
     * data and triggers loadMoreEnd.
     */
    private var totalCount = 0 //本次返回的分组数
    /**
     * Holds the label of the last group received. It persists across pages so that a group split
     * over a page boundary keeps a single title. It is reset to "" when page 1 arrives.
     */
    private var lastTotal: String? = null
    /**
     * The adapter is built on this same list instance, so items appended here appear after
     * notifyDataSetChanged.
     */
    private var orderList: MutableList<OrderListItemEntity> = mutableListOf() //数据集合
    /**
     * Maps the flat position in orderList where a group starts to that group's label. For example,
     * groups A (3 items) then B (2 items) give {0:"A", 3:"B"}. itemDecoration draws a title at
     * each key.
     */
    private val keyTotals = HashMap<Int?, String>()
    private var adapter: OrderListAdapter? = null

    private var dropDownMenuUtils: DropDownMenuUtils? = null

    // 分组标题悬浮装饰
    private var itemDecoration: FloatingItemDecoration? = null

    //筛选dialog
    private var filterDialog: FunnelDialog? = null

    /**
     * onAddOrderClick opens the sales chooser only when this is non-empty. onClearFilterClick
     * resets it to "".
     */
    private var selectedCustomerId: String? = ""
    /**
     * Holds the latest funnel-dialog selection. Each selection replaces it wholesale. It is merged
     * into every list request after the menu fields, so a dialog key overrides the menu value for
     * the same key, and it is also passed to the perspective screen.
     */
    private val filterParams: HashMap<String, Any> = HashMap()
    /**
     * Sends every result from screens launched through resultLauncher to handleActivityResult.
     */
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        handleActivityResult(result)
    }
    /**
     * Assigned in initListener. Any launch before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private fun initAuthApi() {
        // The spinner is turned off at the start of onResponse, whether the call succeeded or not.
        refreshLayout?.isRefreshing = true
        val params: MutableMap<String, Any?> = HashMap()
        params["pageNum"] = pageNum
        params["pageSize"] = "10"
        params["C_TYPE_DD_ID"] = typeId
        params["C_OWNER_ROLEID"] = ownerRoleId
        params["C_STATUS_DD_ID"] = statusId
        params["ORDER_TIME_TYPE"] = orderTimeType
        params["ORDER_START_TIME"] = orderStartTime
        params["ORDER_END_TIME"] = orderEndTime
        params["SEARCH_NAMEORCONTACT"] = searchKeyword
        params["C_A40600_C_ID"] = a40600Id
        params["START_TIME_TYPE"] = startTimeType
        params["C_A70600_C_ID"] = a70600Id
        params["C_A49600_C_ID"] = a49600Id
        params["C_LOCCODE"] = locCode

        // putAll runs last, so a dialog value replaces any menu value stored under the same key,
        // such as SEARCH_NAMEORCONTACT.
        params.putAll(filterParams)

        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        Gson().toJson(params)
        // 处理响应的回调接口
        val responseListener: ResponseObserver.ResponseListener = object : ResponseObserver.ResponseListener {
            // On success, page 1 clears the list, the group keys and lastTotal first, so a refresh
            // or a new filter starts from nothing instead of appending.
            override fun onResponse(jsonObject: JSONObject, isSuccessful: Boolean) {
                refreshLayout?.isRefreshing = false
                if (isSuccessful) {
                    if (pageNum == 1) {
                        orderList.clear()
                        keyTotals.clear()
                        lastTotal = ""
                    }
                    // countNumber is the overall total reported by the server. It is separate from
                    // totalCount, which counts only the groups on this page.
                    binding?.generalNumberText?.text =
                        String.format(
                            "总计:%s",
                            jsonObject.getJSONObject("data").getString("countNumber")
                        )
                    // content is a JSON array of groups, each with a total label and its own
                    // content list of items.
                    val res = jsonObject.getJSONObject("data").getString("content")
                    val sectionEntityList = JsonUtils.fromJsonList(res, OrderListEntity::class.java)
                    totalCount = sectionEntityList.size
                    for (i in sectionEntityList.indices) {
                        // A title key is added only when the label differs from the previous
                        // group's, including the last group of the previous page. If page 1 ends
                        // with group "X" and page 2 starts with "X", the page-2 items continue
                        // under the existing title.
                        if (!sectionEntityList[i].total.equals(lastTotal)) {
                            // orderList.size taken before this group's items are added equals the
                            // index of the group's first item.
                            keyTotals[orderList.size] = sectionEntityList[i].total.toString()
                        }
                        // The !! throws a NullPointerException for a group whose content is
                        // missing.
                        for (c in sectionEntityList[i].content!!) {
                            orderList.add(c)
                        }
                    }
                    itemDecoration?.setKeys(keyTotals)
                    // lastTotal changes only when the page brought at least one group, so an empty
                    // page keeps the previous label.
                    if (sectionEntityList.isNotEmpty()) {
                        lastTotal = sectionEntityList[sectionEntityList.size - 1].total
                    }

                    // An empty page ends load-more. When page 1 is empty, the cleared list plus
                    // notifyDataSetChanged lets the adapter's empty view show.
                    if (totalCount == 0) {
                        //空页面
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        // Later pages are already appended to the shared list, so only page 1 goes
                        // through setList. loadMoreComplete then lets the next page be requested.
                        if (pageNum == 1) {
                            adapter?.setList(orderList)
                        }
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                } else if (pageNum > 1) {
                    // A failed page 1 only stops the spinner and keeps the current rows. A failed
                    // later page rolls pageNum back so a retry asks for the same page.
                    pageNum--
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }
        ApiRequestManager.getInstance().request(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/f014/list",
            requestBody,
            ResponseObserver(context!!, responseListener)
        )
    }

    /**
     * Builds the four-header drop-down menu. The second array has one entry per header, all -1.
     */
    private fun initApi() {
        val headers = arrayOf("销售", "车型","状态","创建时间")
        dropDownMenuUtils = DropDownMenuUtils(
            this,intArrayOf(
                73,
                56,
                7,
                0,
                )
        ).setHeaders(headers)
            .setPostions(
                intArrayOf(
                    -1,
                    -1,
                    -1,
                    -1,
                )
            )
            .initDropDownMenu(binding?.dropDownMenu)
        // Both views come from the menu utility and stay null until this runs. setupRecyclerView
        // and initData depend on them.
        refreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView
        // The callback passes the header text plus up to three keys. 车型 uses two ids, 创建时间 uses
        // type, start and end, and 销售 takes key2 rather than key1. An unmatched header changes
        // nothing but still reloads.
        dropDownMenuUtils?.setOnClickListener { button, key1, key2, key3 ->
            when(button){
                "状态" -> statusId = key1
                "车型" -> {a70600Id = key1 ; a49600Id = key2}
                "创建时间" -> {orderTimeType = key1;orderStartTime = key2;orderEndTime = key3}
                "销售" -> ownerRoleId = key2
            }
            // Resetting to page 1 makes the response clear the old rows before adding the new
            // ones.
            pageNum = 1
            initAuthApi()
        }
    }

    // 筛选
    private fun onFilterClick(view: View) {
        // The dialog is built once on the first click and reused afterwards.
        binding?.dropDownMenu?.closeMenu()
        if (filterDialog == null) {
            showFilterDialog()
        }
        filterDialog?.show()
    }

    // 清除指派
    private fun onClearFilterClick(view: View) {
        // Hides the assign bar and drops the selected customer, so onAddOrderClick will ask for a
        // customer again.
        filterMode = 3
        selectedCustomerId = ""
        binding?.assignLine?.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }

    // 状态
    private fun onStatusFilterClick(view: View) {
        filterMode = 2
        adapter?.notifyDataSetChanged()
    }

    // 选择销售
    private fun onAddOrderClick(view: View) {
        // Launching through resultLauncher means this chooser's result arrives in
        // handleActivityResult.
        if (!TextUtils.isEmpty(selectedCustomerId)) {
            val intent = Intent(context, ChooseSalesNewActivity::class.java)
            intent.putExtra("type", 12)
            intent.putExtra("C_ID", selectedCustomerId)
            resultLauncher.launch(intent)
        } else {
            toastUtils?.show(context!!, "请选择一个客户")
        }
    }


    /**
     * Each entry gives a label, an input kind or dictionary code, and the request key or keys.
     * Date entries carry three keys: type, start and end. 客户姓名 and 手机号 both use
     * SEARCH_NAMEORCONTACT.
     */
    private fun showFilterDialog() {
        val data: MutableList<FunnelDialogEntity> = mutableListOf()
        data.add(
            FunnelDialogEntity(
                "订单列表排序",
                FilterOptions.perspectiveType,
                "",
                "C_SORTIDXTYPE"
            )
        ) // 排序
        data.add(
            FunnelDialogEntity(
                "客户姓名",
                FilterOptions.getTextInputType(),
                "搜索客户姓名",
                "SEARCH_NAMEORCONTACT"
            )
        ) // 姓名
        data.add(
            FunnelDialogEntity(
                "手机号",
                FilterOptions.getTextInputType(),
                "搜索手机号",
                "SEARCH_NAMEORCONTACT"
            )
        ) // 手机号
        data.add(
            FunnelDialogEntity(
                "车架号全号",
                FilterOptions.getTextInputType(),
                "搜索车架号全号",
                "C_VIN"
            )
        ) // 车架号全号
        data.add(FunnelDialogEntity("发动机号", FilterOptions.getTextInputType(), "搜索发动机全号", "C_GDSPR")) //发动机号
        data.add(
            FunnelDialogEntity(
                "合同交车日期",
                FilterOptions.numberInputType,
                "START_TIME_TYPE",
                "START_START_TIME",
                "START_END_TIME"
            )
        ) // 合同交车日期
        data.add(
            FunnelDialogEntity(
                "来源渠道",
                "A41300_C_CLUESOURCE",
                "C_CLUESOURCE_DD_ID"
            )
        ) // 来源渠道
        data.add(FunnelDialogEntity("渠道细分", FilterOptions.followUpType, "C_A41200_C_ID", "", "")) // 渠道细分
        data.add(
            FunnelDialogEntity(
                "全款时间",
                FilterOptions.numberInputType,
                "SEND_TIME_TYPE",
                "SEND_START_TIME",
                "SEND_END_TIME"
            )
        ) // 全款时间
        data.add(
            FunnelDialogEntity(
                "出库时间",
                FilterOptions.numberInputType,
                "SHSJ_TIME_TYPE",
                "SHSJ_START_TIME",
                "SHSJ_END_TIME"
            )
        ) // 出库时间
        data.add(
            FunnelDialogEntity(
                "开票名称",
                FilterOptions.getTextInputType(),
                "搜索开票名称",
                "C_BILLING"
            )
        ) // 开票名称
        data.add(
            FunnelDialogEntity(
                "行业",
                "A41500_C_INDUSTRY",
                "C_INDUSTRY_DD_ID"
            )
        ) // 行业
        data.add(FunnelDialogEntity("审批状态", FilterOptions.getTextInputType(), "C_KH_NAME")) // 审批状态
        data.add(
            FunnelDialogEntity(
                "满意度状态",
                "A81300_C_STATUS",
                "C_A812STATUS_DD_ID"
            )
        ) // 满意度状态
        data.add(
            FunnelDialogEntity(
                "满意度回访结果",
                "A81300_C_HFJG",
                "C_A812HFJG_DD_ID"
            )
        ) // 满意度回访结果
        filterDialog = FunnelDialog(this, data)
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            // Replaces the earlier dialog selection instead of merging with it, then reloads from
            // page 1.
            override fun onSelected(params: HashMap<String, Any>) {
                filterParams.clear()
                filterParams.putAll(params)
                pageNum = 1
                initAuthApi()
            }
        })
    }

    private fun setupRecyclerView() {
        // Passing orderList itself lets later appends in initAuthApi show up without building a
        // new list.
        adapter = OrderListAdapter(R.layout.item_action, orderList)
        itemDecoration =
            FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // Converts 25dp to pixels for the title height. At a display density of 2.0 this gives
        // 50px.
        itemDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25F,
                resources.displayMetrics
            ).toInt()
        )
        // The !! cannot fail here because itemDecoration is assigned just above.
        recyclerView?.addItemDecoration(itemDecoration!!)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter

        // Each load-more increments pageNum before the request. Since isAutoLoadMore is true, it
        // fires when the list is scrolled to its end.
        adapter?.loadMoreModule?.setOnLoadMoreListener { //加载更多
            pageNum++
            initAuthApi()
        }
        // The cast requires recyclerView to exist, so initApi must already have run.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.item_empty, recyclerView?.parent as ViewGroup, false))
        adapter?.loadMoreModule?.isAutoLoadMore = true
    }

    // 初始化监听
    override fun initListener() {
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, and it throws IllegalStateException otherwise.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)

        // Hides the perspective icon when getAppCode returns false for this code.
        if(preferencesUtils!=null && !preferencesUtils!!.getAppCode("crm:a420:perspective"))binding?.perspectiveImage?.visibility = View.GONE

    }

    // 初始化方法
    override fun initData() {
        // The !! requires initApi, called from initView, to have already assigned refreshLayout.
        // Pull-to-refresh reloads from page 1.
        setupSwipeRefresh(refreshLayout!!) {
            pageNum = 1
            initAuthApi()
        }
        binding?.titleBar?.linReback?.setOnClickListener { v: View -> openCustomerChooser(v) }
        binding?.perspectiveImage?.setOnClickListener { v: View -> openPerspective(v) }
        binding?.moduleGeneralFunnelLine?.setOnClickListener { v: View -> onFilterClick(v) }
        binding?.assignCloseText?.setOnClickListener { v: View -> onClearFilterClick(v) }
        binding?.assignAllText?.setOnClickListener { v: View -> onStatusFilterClick(v) }
        binding?.assignReassignText?.setOnClickListener { v: View -> onAddOrderClick(v) }
    }

    // 初始化
    override fun initView() {
        binding?.titleBar?.title?.text = "成交报备"
        binding?.titleBar?.salesIcon?.setImageResource(R.drawable.roma_task)
        binding?.titleBar?.salesIcon?.visibility = View.VISIBLE

        // Order matters here: initApi supplies the recycler view and refresh layout,
        // setupRecyclerView needs the recycler view, and the first request needs the adapter.
        initApi()

        setupRecyclerView()

        initAuthApi()
    }

    // 适配器
    private inner class OrderListAdapter(layoutResId: Int, data: MutableList<OrderListItemEntity>) :
        BaseQuickAdapter<OrderListItemEntity, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {

        /**
         * Shows the avatar image when a URL exists. Otherwise it shows the first character of the
         * buyer name, so "Wang" shows "W". With both missing, the text view is shown but not set
         * by this call.
         */
        override fun convert(holder: BaseViewHolder, item: OrderListItemEntity) {
            val picImg = holder.getView<ImageView>(R.id.pic_img)
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
                holder.setGone(R.id.pic_img, true)
                holder.setGone(R.id.pic_text, false)
                if (!TextUtils.isEmpty(item.C_BUYNAME)) {
                    // The non-empty check above guarantees substring(0, 1) has a character to
                    // take.
                    holder.setText(R.id.pic_text, item.C_BUYNAME?.substring(0, 1))
                }
            } else {
                holder.setGone(R.id.pic_img, false)
                holder.setGone(R.id.pic_text, true)
                // Glide rounds the corners and falls back to user_handler if the load fails.
                Glide.with(this@FOrderListActivity.context!!)
                    .load(item.C_HEADIMGURL)
                    .error(R.drawable.user_handler)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(picImg)
            }
            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.layout_swipe)
            holder.setText(R.id.cus_name, item.C_BUYNAME)
            // Missing parts become empty strings. D_START_TIME null with C_BILLING "X" gives " X".
            holder.setText(R.id.order_day, (item.D_START_TIME ?: "") + " " + (item.C_BILLING ?: ""))
            holder.setText(
                R.id.cus_info,
                (item.C_SPD
                    ?: "") + " " + (item.C_A70600_C_NAME ?: "") + "-" + (item.C_A49600_C_NAME ?: "") + " " + (item.C_VIN ?: "")
            )
            holder.setText(R.id.cus_sales, item.C_OWNER_ROLENAME)
            holder.setText(R.id.cus_status, item.C_STATUS_DD_NAME)
            (holder.getView<View>(R.id.cus_status).parent as FrameLayout).visibility = View.GONE
            swipeMenuLayout.setSwipeEnable(false)
            val cbxCustomer = holder.getView<CheckBox>(R.id.cbx_status)
            // Checked state is read from item.flag on each bind, so recycled rows show the right
            // state.
            cbxCustomer.isChecked = item.flag
            holder.getView<View>(R.id.order_line).setOnClickListener { view: View ->
                openOrderDetail(
                    item,
                    view
                )
            }
        }

        /**
         * The details screen returns through resultLauncher, and a result code of 6 reloads the
         * list from page 1.
         */
        private fun openOrderDetail(item: OrderListItemEntity, v: View) {
            val intent = Intent(this@FOrderListActivity.context, FOrderDetailsActivity::class.java)
            intent.putExtra("orderId", item.C_ID)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Only codes 6 and 56 act. Code 6 reloads page 1, and code 56 opens FOrderAddActivity with the
     * returned customerId. Any other code, including RESULT_OK and RESULT_CANCELED, is ignored.
     */
    private fun handleActivityResult(result: ActivityResult) { // 处理结果逻辑

        when(result.resultCode){

            6 -> {pageNum = 1
                initAuthApi()}

            56 -> {
                val intent = Intent(context, FOrderAddActivity::class.java)
                intent.putExtra("customerId", result.data?.getStringExtra("customerId"))
                resultLauncher.launch(intent)}

        }
    }
    /**
     * A result with code 56 and a customerId extra then leads to the add screen through
     * handleActivityResult.
     */
    private fun openCustomerChooser(v: View) {
        val intent = Intent(context, CustomerChooseActivity::class.java)
        intent.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0003")
        intent.putExtra("intent_type", "customer")
        resultLauncher.launch(intent)
    }

    /**
     * Sends the current menu filters, the dialog filters and an empty otherScreen map as
     * serializable extras. startActivity is used here, so nothing comes back to
     * handleActivityResult.
     */
    private fun openPerspective(v: View) {
        val topScreen: HashMap<String?, Any?> = HashMap()
        topScreen["C_OWNER_ROLEID"] = ownerRoleId
        topScreen["C_STATUS_DD_ID"] = statusId
        topScreen["ORDER_TIME_TYPE"] = orderTimeType
        topScreen["ORDER_START_TIME"] = orderStartTime
        topScreen["ORDER_END_TIME"] = orderEndTime
        topScreen["C_LOCCODE"] = locCode
        topScreen["SEARCH_NAMEORCONTACT"] = searchKeyword
        topScreen["C_A40600_C_ID"] = a40600Id
        topScreen["START_TIME_TYPE"] = startTimeType
        topScreen["C_A70600_C_ID"] = a70600Id
        topScreen["C_A49600_C_ID"] = a49600Id
        val otherScreen: HashMap<String?, Any?> = HashMap()
        val intent = Intent(context, OrderPerspectiveActivity::class.java)
        intent.putExtra("topScreen", topScreen)
        intent.putExtra("hashScreen", filterParams)
        intent.putExtra("otherScreen", otherScreen)
        startActivity(intent)
    }

    override fun inflateBinding(): AssignmentBinding3 =AssignmentBinding3.inflate(layoutInflater)

}
