/*
 * Shows a paged, filterable list of customers fetched by POST requests, and lets the user pick one
 * to hand back to the calling activity. Filter values live in nullable fields filled from the
 * launching intent, the drop-down menu and the funnel dialog. Any filter change resets pageNum to
 * 1 and calls initBasicApiService, while scrolling to the end increments pageNum. The response
 * handler appends each group's items to customerList and records in headerTotals the index where a
 * new group total starts, which FloatingItemDecoration draws as a floating header. setupDropDown
 * has to run before setupRecyclerView and initListener, because it supplies the recyclerView and
 * swipeRefresh views that they dereference with !!.
 */
package com.zentafen.mcr_s5.fragment.customer

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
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
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.ModuleGeneralBinding3
import com.zentafen.mcr_s5.bean.CustomerListEntity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class CustomerListFragment : BaseFragment<ModuleGeneralBinding3>() {
    private var statusId: String? = null
    private var clueSourceId: String? = null
    private var ownerId: String? = null
    private var followTimeType: String? = null
    /**
     * Read from the IS_A47700 intent extra and sent back unchanged under the same key.
     */
    private var a47700Flag: String? = null

    private var appSourceId: String? = null

    private var ddType: String? = null

    //搜索内容
    private var searchKeyword: String? = null
    private var creatorRoleId: String? = null
    private var tabType: String? = null
    /**
     * a706Id and a496Id are only set together, from the content and value of the 车型 menu choice.
     */
    private var a706Id: String? = null
    private var a496Id: String? = null
    private var levelId: String? = null
    //view
    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var dropDownMenu: DropDownMenuUtils? = null
    private var funnelDialog: FunnelDialog? = null
    /**
     * Sent as TYPE. The default 1 is replaced by a stored C_KHPX value, and the TYPE intent extra
     * replaces that in turn.
     */
    private var customerType: Int = 1
    /**
     * Counts the groups returned for the last page, not the rows. Zero ends load-more.
     */
    private var totalCount = 0
    /**
     * Total of the last group on the previous page. A group that continues onto the next page is
     * compared against it, so it does not get a second header.
     */
    private var totalKey: String? = null
    private var adapter: CustomerListAdapter? = null
    private var itemDecoration: FloatingItemDecoration? = null
    /**
     * 1-based page index. It is reset to 1 on every refresh or filter change.
     */
    private var pageNum: Int = 1
    /**
     * The adapter is built on this same list, so addAll followed by notifyDataSetChanged is enough
     * to show new rows.
     */
    private val customerList: MutableList<CustomerListItemEntity> = ArrayList() //recyclerView渲染列表
    /**
     * Maps the customerList index of a group's first row to that group's total text, for example
     * {0:"5", 4:"3"}.
     */
    private val headerTotals = HashMap<Int, String>() //分组数据

    // 公共请求参数
    private val extraParams = HashMap<String, Any?>()

    override fun createBinding(): ModuleGeneralBinding3 {
        return ModuleGeneralBinding3.inflate(layoutInflater)
    }

    /**
     * Copies the launching activity's intent extras into filter fields, then builds the list and
     * fires the first request.
     */
    override fun initData() {
        extraParams["CREATE_TIME"] = activity?.intent?.getStringExtra("CREATE_TIME")
        followTimeType = activity?.intent?.getStringExtra("FOLLOW_TIME_TYPE")
        a47700Flag = activity?.intent?.getStringExtra("IS_A47700")
        appSourceId = activity?.intent?.getStringExtra("C_APPSOURCE_DD_ID")
        ddType = activity?.intent?.getStringExtra("DD_TYPE")
        ownerId = activity?.intent?.getStringExtra("USER_ID")
        creatorRoleId = activity?.intent?.getStringExtra("C_CREATOR_ROLEID")
        if (!TextUtils.isEmpty(sharedPreferences?.getString("C_KHPX")))
            // toInt throws NumberFormatException if the stored C_KHPX is not numeric.
            customerType = sharedPreferences!!.getString("C_KHPX")!!.toInt()
        // The TYPE extra wins over the stored value. If the fragment has no activity, customerType
        // becomes 0.
        customerType = activity?.intent?.getIntExtra("TYPE", customerType) ?: 0
        activity?.intent?.getStringExtra("isAdd")
        tabType = activity?.intent?.getStringExtra("TABTYPE")
        setupRecyclerView()
        // First request. pageNum is still 1, so the response replaces the list.
        initBasicApiService()
    }
    /**
     * Wires the adapter, the group-header decoration, load-more, the empty view and the select
     * button onto the recyclerView obtained from the drop-down menu.
     */
    private fun setupRecyclerView() {
        adapter = CustomerListAdapter(R.layout.activity_customer_list, customerList).apply {
            addChildClickViewIds(R.id.btn_select)
        }
        //顶部分组标题
        itemDecoration = FloatingItemDecoration(
            context,
            Color.GRAY,
            0f, 0f
        )
        // 25dp converted to pixels for the current screen density.
        itemDecoration?.setmTitleHeight(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, this.resources.displayMetrics)
                .toInt())   //顶部栏位高度 (px/dp)


        recyclerView!!.addItemDecoration(itemDecoration!!)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.adapter = adapter


        //启动加载功能
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // Requests the next page. A failed response decrements it again, so the same page is
            // retried.
            pageNum++
            initBasicApiService()
        }


        //空数据布局
        if (adapter != null) {
            // Inflated against the RecyclerView's parent only to get layout params, and not
            // attached there.
            val view: View = layoutInflater.inflate(
                R.layout.item_empty_view,
                recyclerView?.parent as ViewGroup, false
            )
            adapter?.setEmptyView(view)
        }
        //开启自动加载更多
        adapter?.loadMoreModule?.isAutoLoadMore = true

        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_select -> {
                    val intent = Intent()
                    intent.putExtra(
                        "customerListItemEntity",
                        customerList[position]
                    )
                    intent.putExtra("customer", customerList[position].C_NAME)
                    intent.putExtra("customerId", customerList[position].C_ID)
                    intent.putExtra("address", customerList[position].C_ADDRESS)
                    // Returns result code 56 with the chosen row. The position indexes
                    // customerList directly because the adapter shares that list.
                    activity?.setResult(56, intent)
                    activity?.finish()
                }
            }
        }
    }
    /**
     * Binds pull-to-refresh and the funnel button. swipeRefresh must already be set by
     * setupDropDown or the !! throws.
     */
    override fun initListener() {

        // 使用基类的刷新方法
        setupRefreshLayout(swipeRefresh!!) {
            startRefresh()
        }
        //下拉筛选器点击
        binding?.lineModuleGeneralFunnel?.setOnClickListener {
            // 初始化筛选对话框
            if (funnelDialog == null) {
                // Created once and then reused, so earlier selections persist between openings.
                initFunnelDialog()
            }
            funnelDialog!!.show()
        }
    }

    override fun initView() {
        setupDropDown()
    }

    /**
     * The search keyword is re-read on each lazy load. The request is only sent once the drop-down
     * has supplied swipeRefresh.
     */
    override fun onLazyLoad() {
        // 数据加载逻辑
        if (activity != null) {
            searchKeyword = activity?.intent?.getStringExtra("SEARCH_NAMEORCONTACT")
        }
        if (swipeRefresh != null) {
            startRefresh()
        }
    }

    /**
     * Builds the request from all filter fields plus extraParams, posts it, and merges the page
     * into customerList and headerTotals.
     */
    private fun initBasicApiService() {
        // 使用不可变Map构建请求参数
        val requestParams = mapOf<String, Any?>(
            "pageNum" to pageNum,
            "pageSize" to "10",
            "TYPE" to customerType,
            "C_LEVEL_DD_ID" to levelId,
            "C_STATUS_DD_ID" to statusId,
            "C_OWNER_ROLEID" to ownerId,
            "SEARCH_NAMEORCONTACT" to searchKeyword,
            "FOLLOW_TIME_TYPE" to followTimeType,
            "IS_A47700" to a47700Flag,
            "C_APPSOURCE_DD_ID" to appSourceId,
            "C_CLUESOURCE_DD_ID" to clueSourceId,
            "DD_TYPE" to ddType,
            "C_CREATOR_ROLEID" to creatorRoleId,
            "TABTYPE" to tabType,
            "C_A70600_C_ID" to a706Id,
            "C_A49600_C_ID" to a496Id,
            "C_LOCCODE" to locCode
        ) + extraParams  // 合并其他条件参数


        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requestParams)
        )
        Gson().toJson(requestParams)
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a415/list",
            requestBody,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                // Handles both success and failure. The spinner is stopped first in either case.
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    swipeRefresh?.isRefreshing = false
                    if (success) {
                        // A first page replaces everything, including the header map and the
                        // carried-over group total.
                        if (pageNum == 1) {
                            customerList.clear()
                            headerTotals.clear()
                            totalKey = ""
                        }
                        // 数据解析和列表刷新
                        val customerListContent = jsonObject.getJSONObject("data")
                            .getString("content")
                        val entities: List<CustomerListEntity> =
                            JsonUtils.fromJsonList(
                                customerListContent,
                                CustomerListEntity::class.java
                            )
                        totalCount = entities.size
                        for (i in entities.indices) {
                            // Compares against totalKey from the previous page, not the previous
                            // group in this page. For example, page 1 with groups "5" (4 rows) and
                            // "3" (6 rows) gives {0:"5", 4:"3"} and totalKey "3", and page 2
                            // starting with "3" adds no header at index 10.
                            if (entities[i].total != totalKey) {
                                headerTotals[customerList.size] = entities[i].total.toString()
                            }
                            entities[i].content?.let { customerList.addAll(it) }
                        }
                        // The whole accumulated map is passed each time, so headers from earlier
                        // pages stay in place.
                        itemDecoration?.setKeys(headerTotals)
                        if (entities.isNotEmpty()) {
                            totalKey = entities[entities.size - 1].total
                        }
                        // 空数据处理
                        if (totalCount == 0) {
                            adapter?.notifyDataSetChanged()
                            // An empty page stops further load-more calls. The empty view shows if
                            // the list is also empty.
                            adapter?.loadMoreModule?.loadMoreEnd(false)
                        } else {
                            if (pageNum == 1) {
                                adapter?.setList(customerList)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }

                        // Shows the server-reported overall count, which is independent of how
                        // many rows are loaded.
                        val totalInfo = jsonObject.getJSONObject("data").getString("countNumber")
                        binding?.tvModuleGeneralNumber?.text = String.format("总计:%s", totalInfo)
                    } else if (pageNum > 1) {
                        // Only later pages roll back. A failed first page leaves the old list in
                        // place.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }
    /**
     * Does nothing when swipeRefresh is still null, so no request is sent before the drop-down
     * exists.
     */
    private fun startRefresh() {
        swipeRefresh?.apply {
            isRefreshing = true
            // 执行刷新逻辑
            pageNum = 1
            initBasicApiService()
        }
    }
    /**
     * Builds the four-column drop-down, takes its list and refresh views, and maps menu picks onto
     * filter fields.
     */
    private fun setupDropDown() {
        val status = activity?.intent?.getIntExtra("statusPosition", -1)
        statusId = activity?.intent?.getStringExtra("C_STATUS_DD_ID")
        // A statusPosition of 1 forces the status filter to "0", overriding the C_STATUS_DD_ID
        // extra.
        statusId = if (status == 1) "0" else statusId
        val headers = arrayOf("员工", "车型", "等级", "状态")
        // Parallel to headers, one entry per column in the same order.
        val menuTypes = intArrayOf(1, 56, 9, 16)
        // Only the status column can start preselected. -1 leaves a column unselected.
        val initIndices = intArrayOf(-1, -1, -1, status ?: -1)

        dropDownMenu = DropDownMenuUtils(this, menuTypes)
            .setHeaders(headers)
            .setPostions(initIndices)
            .initDropDownMenu(binding?.dropDownMenu)
        swipeRefresh = dropDownMenu?.swipeRefreshLayout
        recyclerView = dropDownMenu?.recyclerView
        // 接收筛选选择
        dropDownMenu?.setOnClickListener { title, content, value, _ ->
            swipeRefresh?.isRefreshing = true
            // Titles are matched against the header strings. 员工 stores value, 状态 and 等级 store
            // content, and 车型 stores both. Any other title still triggers a reload.
            when (title) {
                "员工" -> ownerId = value
                "状态" -> statusId = content
                "等级" -> levelId = content
                "车型" -> {
                    a706Id = content
                    a496Id = value
                }
            }
            // The spinner is switched on at the start of the listener, and the request is sent
            // directly instead of through startRefresh.
            pageNum = 1
            initBasicApiService()
        }
    }

    /**
     * Declares the funnel dialog's filter rows and turns its confirmed selections into
     * extraParams.
     */
    private fun initFunnelDialog() {
        val filterItems = ArrayList<FunnelDialogEntity>().apply {
            add(FunnelDialogEntity("客户列表排序", FilterOptions.duplicateType, "TYPE", "", ""))
            add(
                FunnelDialogEntity(
                    "省市", FilterOptions.addAllType, "C_PROVINCE",
                    "C_CITY", ""
                )
            )
            add(FunnelDialogEntity("是否到店", FilterOptions.hiddenType, "IS_FLOW"))
            add(FunnelDialogEntity("购车类型", "A41500_C_BUYTYPE", "C_BUYTYPE_DD_ID"))
            add(FunnelDialogEntity("来源渠道", "A41300_C_CLUESOURCE", "C_CLUESOURCE_DD_ID"))
            add(FunnelDialogEntity("渠道细分", FilterOptions.followUpType, "C_A41200_C_ID", "", ""))
            add(
                FunnelDialogEntity(
                    "是否添加微信",
                    FilterOptions.perspectiveType, "I_SORTIDX", "", ""
                )
            )
            add(FunnelDialogEntity("预算", "A41500_C_YS", "C_YS_DD_ID"))
            add(FunnelDialogEntity("金融方案", "A41500_C_JRFA", "C_JRFA_DD_ID"))
            add(FunnelDialogEntity("购车阶段", "A41500_C_PAYMENT", "C_PAYMENT_DD_ID"))
            add(
                FunnelDialogEntity(
                    "预计签约时间", FilterOptions.addAllItemsType,
                    "YJQYSJ_TIME_TYPE",
                    "YJQYSJ_START_TIME", "YJQYSJ_END_TIME"
                )
            )
            add(
                FunnelDialogEntity(
                    "创建时间", FilterOptions.addAllItemsType,
                    "CREATE_TIME_TYPE",
                    "CREATE_START_TIME", "CREATE_END_TIME"
                )
            )
            add(
                FunnelDialogEntity(
                    "最近跟进时间", FilterOptions.addAllItemsType,
                    "FOLLOW_TIME_TYPE",
                    "FOLLOW_START_TIME", "FOLLOW_END_TIME"
                )
            )
            add(
                FunnelDialogEntity(
                    "战败时间", FilterOptions.addAllItemsType,
                    "CUSTOMERFAIL_TIME_TYPE",
                    "CUSTOMERFAIL_START_TIME", "CUSTOMERFAIL_END_TIME"
                )
            )
            add(
                FunnelDialogEntity(
                    "下次跟进时间", FilterOptions.addAllItemsType,
                    "LASTFOLLOW_TIME_TYPE",
                    "LASTFOLLOW_START_TIME", "LASTFOLLOW_END_TIME"
                )
            )
            add(FunnelDialogEntity("爱好", "A41500_C_HOBBY", "C_HOBBY_DD_ID"))
        }
        // 创建对话框
        funnelDialog = FunnelDialog(this, filterItems)

        // 设置回调
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            // Replaces extraParams wholesale, so conditions the dialog does not return are
            // dropped, including the CREATE_TIME value read from the intent.
            override fun onSelected(params: java.util.HashMap<String, Any>) {
                extraParams.clear()  // 清空旧条件
                extraParams.putAll(params)  // 添加新条件
                startRefresh()
            }
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // This also drops the intent's CREATE_TIME, which only initData puts back.
        extraParams.clear()  // 释放参数持有

    }
    /**
     * Dispatches on resultCode, not requestCode, and only updates the dialog's selections. The
     * list reloads when the dialog confirms.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            40 -> funnelDialog?.updateSelection(data?.getStringExtra("typeName"), data?.getStringExtra("tag"),
                data?.getStringExtra("content"))
            75 -> funnelDialog?.updateSelection("C_A47700_C_ID", data?.getStringExtra("C_A47700_C_ID"),
                data?.getStringExtra("C_NAME"))
            //车型更新
            152 -> {
                funnelDialog?.updateSelection("C_A70600_C_ID", data?.getStringExtra("A706ID"),
                    data?.getStringExtra("A706Name"))
                // The label joins the A706Name and A496NAME extras with a hyphen, such as "X-Y".
                funnelDialog?.updateSelection("C_A49600_C_ID", data?.getStringExtra("A496ID"),
                    data?.getStringExtra("A706Name") + "-" + data?.getStringExtra("A496NAME"))
            }
            //地区细分更新
            165 -> {
                // The province ID doubles as its own label. The city label is "province-city".
                funnelDialog?.updateSelection("C_PROVINCE", data?.getStringExtra("C_PROVINCE"),
                    data?.getStringExtra("C_PROVINCE"))
                funnelDialog?.updateSelection("C_CITY",
                    if ("" != data?.getStringExtra("C_CITY")) data?.getStringExtra("C_CITY") else ""
                    , data?.getStringExtra("C_PROVINCE") + "-" + data?.getStringExtra("C_CITY"))
            }
        }
    }
    /**
     * Binds one customer row. Load-more support comes from implementing LoadMoreModule.
     */
    private class CustomerListAdapter(layoutResId: Int, data: MutableList<CustomerListItemEntity>) :
        BaseQuickAdapter<CustomerListItemEntity, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CustomerListItemEntity) {
            holder.setText(R.id.customer_info_name, item.C_NAME)
            holder.setText(R.id.customer_info_channel, item.C_A41200_C_NAME)
            // Passing false to setGone makes the view visible.
            holder.setGone(R.id.customer_info_channel, false)
            holder.setText(R.id.customer_info_remarks, item.X_REMARK)
            holder.setText(R.id.customer_info_beser, item.C_OWNER_ROLENAME)
            holder.setText(R.id.customer_info_status, item.C_STATUS_DD_NAME)
            holder.setText(R.id.customer_info_tel, item.C_PHONE)
            holder.setGone(R.id.btn_edit, false)
            val drawable = ChooseImageUtils.returnSex(item.C_SEX_DD_NAME)
            holder.setImageResource(R.id.customer_info_alt, drawable)
            holder.setGone(R.id.customer_info_level, false)
            val level: String = if (!TextUtils.isEmpty(item.C_LEVEL_DD_NAME)) {
                // Drops the last character of the level name, so "ABC" becomes "AB". Empty or null
                // names yield "".
                item.C_LEVEL_DD_NAME?.substring(0, item.C_LEVEL_DD_NAME!!.length - 1).toString()
            } else {
                ""
            }
            holder.setText(R.id.customer_info_level, level)
            //状态文字颜色转换
            val color = ChooseImageUtils.returnstatus(item.C_STATUS_DD_NAME)
            holder.setTextColor(
                R.id.customer_info_status,
                context.resources.getColor(color, null)
            )
            holder.setGone(R.id.custom_card, false)
            // Checked only when C_STAR_DD_ID equals that exact literal.
            holder.getView<CheckBox>(R.id.custom_card).isChecked =
                item.C_STAR_DD_ID == "A41500_C_STAR_0000"
            //头像展示view
            val iconView = holder.getView<ImageView>(R.id.customer_info_icon)
            //无头像时显示名字首字
            if (TextUtils.isEmpty(item.C_HEADIMGURL_SHOW)) {
                // Without an avatar URL, the image is hidden and a text badge with the first
                // character of the name is shown instead.
                holder.setGone(R.id.customer_info_icon, true)
                holder.setGone(R.id.tv_customerListIcon, false)
                val name = item.C_NAME
                if (name == null || !name.isEmpty()) {
                    holder.setText(R.id.tv_customerListIcon, name?.substring(0, 1))
                }
            } else {
                holder.setGone(R.id.customer_info_icon, false)
                holder.setGone(R.id.tv_customerListIcon, true)
                // Loads the avatar with 5px rounded corners and shows the default head image while
                // loading.
                Glide.with(context)
                    .load(item.C_HEADIMGURL_SHOW)
                    .placeholder(R.mipmap.default_head)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(iconView)
            }
            // Turns off left swipe on every bound row.
            holder.getView<SwipeMenuLayout>(R.id.customer_leftSwipe).setLeftSwipe(false)
        }
    }
}
