/*
 * Shows a paged, filterable list of arrival or visit records, grouped under floating headers, with
 * row actions that depend on each record's status. The drop-down menu, the funnel dialog and
 * extraParams all write into fields that initBasicApiService reads each time it builds the list
 * request, and every filter change resets pageNum to 1 and fetches again. Responses go to
 * onResponse, which clears state for page 1 and passes successful data to parseFlowList.
 * parseFlowList appends rows, records header positions in totalCounts and drives the adapter's
 * load-more state. Row buttons open other screens, and their results return through
 * onActivityResult, which either posts an operation or reloads. setupDropDownMenu must run before
 * setupRecyclerView and initListener, because it supplies recyclerView and refreshLayout.
 */
package com.zentafen.mcr_s5.blank

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import com.zentafen.mcr_s5.bean.FlowEntity
import com.zentafen.mcr_s5.bean.FlowListEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.binding.ModuleGeneralBinding5
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.flow.FlowMeterDealActivity
import com.zentafen.mcr_s5.activity.flow.FlowPerspectiveActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.PermissionsUtil
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * sortIndex selects the data set: "0" requests arrival records and any other value requests visit
 * records. It is sent as I_SORTIDX and also changes the third menu header and the second menu's
 * popup type.
 */
class FlowListFragment(private var sortIndex: String) : BaseFragment<ModuleGeneralBinding5>() { // 0：到店，其它：上门
    /**
     * Holds the total string of the last group parsed so far. parseFlowList compares the next
     * page's groups against it, so a group split across two pages gets only one header. It is
     * reset to empty for page 1.
     */
    private var lastTotal: String? = null
    private var recyclerView: RecyclerView? = null
    private var decoration: FloatingItemDecoration? = null
    private var customerId: String? = null    // 客户id
    private var adapter: FlowListAdapter? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var filterMenuUtils: DropDownMenuUtils? = null
    private var filterDialog: FunnelDialog? = null
    /**
     * The one-based page of the next request. loadNextPage increments it, every reload or filter
     * change resets it to 1, and it steps back when a later page fails so that the next load-more
     * asks for the same page again.
     */
    private var pageNum = 1
    private val pageSize = "10"
    /**
     * Set only when reassignment starts from a row; postOperation sends it as C_ID after the
     * chooser screen returns.
     */
    private var currentId:String? = null//进店id

    // 公共筛选类型
    private var ownerRoleId: String? = "";  // 当前负责人
    private var statusId: String? = "";     // 状态
    // 到店时间
    private var arrivalTimeType: String? = "";
    private var arrivalStartTime: String? = "";
    private var arrivalEndTime: String? = "";

    // 处理时间
    private var dealTimeType: String? = "";
    private var dealStartTime: String? = "";
    private var dealEndTime: String? = "";


    /**
     * 到店数据 构造器
     */
    constructor() : this("0")


    // 分组标题所在位置与对应的总计
    private val totalCounts = HashMap<Int, String>()
    // 接口数据
    private val flowList = ArrayList<FlowEntity>()
    /**
     * Holds the funnel dialog selections. They are merged into the list request after the fixed
     * keys, so a key here with the same name replaces the fixed value.
     */
    private val extraParams = HashMap<String, Any>()

    //基础初始化请求的数据
    private fun initBasicApiService() {
        System.currentTimeMillis()
        // 创建 map 对象
        val map = hashMapOf<String, Any?>(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "C_OWNER_ROLEID" to ownerRoleId,
            "C_STATUS_DD_ID" to statusId,
            "ARRIVAL_TIME_TYPE" to arrivalTimeType,
            "START_TIME" to arrivalStartTime,
            "END_TIME" to arrivalEndTime,
            "DEAL_TIME_TYPE" to dealTimeType,
            "DEAL_START_TIME" to dealStartTime,
            "DEAL_END_TIME" to dealEndTime,
            "I_SORTIDX" to sortIndex,
            "C_LOCCODE" to locCode,
        )
        // 将新的参数添加到 map 中
        map.putAll(extraParams)

        // 使用 Gson 将 map 转换为 JSON 字符串
        val jsonString = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString)

        val response = Gson().toJson(map)

// 发送请求
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a414/list",
            requestBody,
            ResponseObserver(context3!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(respJson: JSONObject, success: Boolean) {
                    // 所有加载完成的隐藏刷新动画
                    refreshLayout!!.isRefreshing = false
                    // Page 1 means a fresh query, so the rows, header positions and lastTotal are
                    // dropped before parsing. If that request failed, the adapter is still
                    // notified and the list shows empty.
                    if (pageNum == 1) {
                        flowList.clear()
                        totalCounts.clear()
                        lastTotal = ""
                    }

                    if (success) {
                        parseFlowList(respJson)
                    } else if (pageNum == 1) {
                        adapter?.notifyDataSetChanged()
                    } else if (pageNum > 1) {
                        // A failed later page rolls pageNum back, so the next load-more requests
                        // the same page instead of skipping it.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    private fun setupDropDownMenu() {
        // The third header follows sortIndex, and onSortSelected accepts both possible labels in
        // the same branch.
        val headers =
            arrayOf("员工", "状态", if ("0" == sortIndex) "到店时间" else "上门时间", "处理时间")
        // 每个下拉菜单对应的弹窗类型
        val popupView = intArrayOf(
            1,
            if ("0" == sortIndex) 4 else 1026,
            0,
            0,
        )

        // The drop-down utility builds the swipe-refresh layout and the recycler view inside the
        // menu. setupRecyclerView and initListener read both fields later, so this must run first.
        filterMenuUtils = DropDownMenuUtils(this, popupView).setHeaders(headers)
            .initDropDownMenu(getBinding()?.menu)
        refreshLayout = filterMenuUtils?.getSwipeRefreshLayout()
        recyclerView = filterMenuUtils?.getRecyclerView()

        // 设置返回的监听事件
        filterMenuUtils!!.setOnClickListener { name, text, startTime, endTime ->
            onSortSelected(
                name,
                text,
                startTime,
                endTime
            )
        }
    }

    /**
     * Builds the adapter and fetches page 1. The perspective button is hidden when getAppCode
     * returns false for its permission code.
     */
    override fun initData() {
        setupRecyclerView()
        initBasicApiService()
        // 没有权限就隐藏掉透视按钮
        sharedPreferences?.let {
            if (!it.getAppCode("crm:a414:perspective")) {
                getBinding()?.ivPerspective?.visibility = View.GONE
            }
        }
    }

    /**
     * 刷新列表数据
     */
    private fun reloadList() {
        // Shows the spinner and restarts at page 1; onResponse then clears the old rows before
        // adding new ones.
        refreshLayout!!.isRefreshing = true
        pageNum = 1
        initBasicApiService()
    }

    override fun initListener() {
        // Pull-to-refresh goes through the same path as every other full reload.
        setupRefreshLayout(refreshLayout!!) {
            reloadList()
        }


        // 设置透视按钮
        getBinding()?.ivPerspective?.setOnClickListener { view ->
            openConfigActivity(view)
        }

        // 筛选漏斗点击
        getBinding()?.lineGeneralFunnel?.setOnClickListener { v -> this.onFindClick(v) }
    }

    override fun initView() {
        setupDropDownMenu()
    }

    // fragment 进行懒加载
    override fun onLazyLoad() {
        // Loads only when context3 is set, because the request builder passes context3!! to
        // ResponseObserver.
        if (context3 != null) {
            reloadList()
        }

    }

    /**
     * 处理下拉筛选监听事件
     */
    private fun onSortSelected(name: String?, text: String?, startTime: String?, endTime: String?) {
        // The header label tells which filter changed. For the staff menu the id arrives in the
        // startTime argument, and both time menus pass the type in text along with the start and
        // end times. A label that matches no branch still triggers a fetch.
        refreshLayout?.isRefreshing = true
        when (name) {
            // 负责人操作
            "员工" -> {
                ownerRoleId = startTime
            }

            // 状态
            "状态" -> {
                statusId = text
            }

            // 到店时间
            "到店时间", "上门时间" -> {
                arrivalTimeType = text
                arrivalStartTime = startTime
                arrivalEndTime = endTime
            }

            // 处理时间
            "处理时间" -> {
                dealTimeType = text
                dealStartTime = startTime
                dealEndTime = endTime
            }
        }

        // Any filter change restarts paging at 1, so onResponse replaces the rows instead of
        // appending.
        pageNum = 1
        initBasicApiService()
    }

    /**
     * 初始化recyclerView
     */
    private fun setupRecyclerView() {
        // Draws the floating group titles at the row positions that parseFlowList passes to
        // setKeys.
        decoration = FloatingItemDecoration(
            requireContext(),
            Color.GRAY, 0f, 0f
        )
        // 初始化适配器
        adapter = FlowListAdapter(R.layout.adapter_flow_list, flowList)
        // Only these four child views report clicks to onItemChildClick.
        adapter?.addChildClickViewIds(
            R.id.tv_del,
            R.id.tv_number,
            R.id.tv_detail,
            R.id.tv_follow
        )
        // 悬浮标题高度 25dp
        decoration?.setmTitleHeight(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt()
        )
        recyclerView?.addItemDecoration(decoration!!)
        //界面布局为线性
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        //设置RecycleView内部数据的显示方式
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        // 添加加载更多监听
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        // 添加空视图
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.recycler_item_empty, recyclerView?.parent as ViewGroup,
            false))

        // With auto load enabled, loadNextPage is called as scrolling nears the end. parseFlowList
        // stops this with loadMoreEnd once a page returns no groups.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        // 设置 item 点击事件
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * 加载下一页的数据
     */
    private fun loadNextPage() {
        pageNum++ // 增加页码
        initBasicApiService()
    }

    /**
     * 客户卡片展示
     */
    private inner class FlowListAdapter(layoutResId: Int, data: MutableList<FlowEntity>) :
        BaseQuickAdapter<FlowEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        /**
         * Rows are recycled, so every view whose state depends on the record is reset here before
         * the status branch changes it.
         */
        override fun convert(holder: BaseViewHolder, item: FlowEntity) {
            // 员工名称
            holder.setText(R.id.tv_employee_name, item.C_OWNER_ROLENAME)
            // 客户名称+(空格)+时间+(空格)+来源
            holder.setText(
                R.id.tv_general_title,
                (item.C_A41500_C_NAME ?: "") + " " + (item.D_ARRIVAL_TIME ?: "") + " " + (item.C_SOURCE_DD_NAME ?: "")
            )
            // 状态
            holder.setText(R.id.tv_status, item.C_STATUS_DD_NAME)
            // 根据状态设置字体颜色
            holder.setTextColor(
                R.id.tv_status,
                context.resources.getColor(
                    LoadingData.getColor(item.C_STATUS_DD_ID.toString()),
                    null
                )
            )
            // 头像 ICON
            holder.getView<View>(R.id.c_HEADIMGURL).visibility = View.VISIBLE
            // 工作类型
            holder.setText(R.id.tv_work_type, if ("0" == item.I_SORTIDX) "到店" else "上门")
            // The address row is reused to show the handle time, prefixed with its label.
            holder.setVisible(R.id.ll_address, true)
            holder.setText(
                R.id.tv_address,
                "处理时间：" + (item.D_LEAVE_TIME ?: "")
            )

            // 侧滑菜单
            val swipeMenuLayout =
                holder.getView<SwipeMenuLayout>(R.id.ll_company)
            // Swipe is enabled again on every bind, because the second status disables it and the
            // holder may later show a record with another status.
            swipeMenuLayout.setSwipeEnable(true)
            // 获取控件
            val imgName = holder.getView<TextView>(R.id.img_name)
            val headerIcon = holder.getView<ImageView>(R.id.c_HEADIMGURL)
            // 判断头像地址是否为空
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) { // 头像为空
                if (!TextUtils.isEmpty(item.C_A41500_C_NAME)) { // 名称不为空，显示名称首字
                    imgName.visibility = View.VISIBLE
                    imgName.text = item.C_A41500_C_NAME?.substring(0, 1)
                } else { // 名称为空
                    imgName.visibility = View.GONE
                    headerIcon.setImageResource(R.mipmap.no_header)
                }
            } else {
                // 有头像
                imgName.visibility = View.GONE
                // 使用 Glide 加载网络图片
                Glide.with(context3!!)
                    .load(item.C_HEADIMGURL)
                    .placeholder(R.mipmap.default_header) // 占位图
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                10
                            )
                        )
                    ).into(headerIcon)
            }
            // Detail and follow are made visible again here because the first status hides them,
            // and a recycled holder would otherwise keep them hidden.
            holder.setVisible(R.id.tv_detail, true)
            holder.setVisible(R.id.tv_follow, true)

            // 根据状态设置
            when (item.C_STATUS_DD_ID) {
                "A41400_C_STATUS_0001" -> {
                    // For the first status code the number button reads as reassign, and
                    // onItemChildClick routes it to ChooseSalesNewActivity; detail and follow are
                    // hidden.
                    holder.setText(
                        R.id.tv_number,
                        "重新指派"
                    )
                    holder.setGone(R.id.tv_detail, true)
                    holder.setGone(R.id.tv_follow, true)
                }

                "A41400_C_STATUS_0002" -> {
                    // 禁止侧滑
                    swipeMenuLayout.setSwipeEnable(false)
                }

                else -> {  // 默认
                    // For any other status code the three buttons are labelled as call, view
                    // customer and follow customer.
                    holder.setText(R.id.tv_number, "电话")
                    holder.setText(R.id.tv_detail, "查看客户")
                    holder.setText(R.id.tv_follow, "跟进客户")
                }
            }
        }
    }

    /**
     * recyclerView：item条目点击事件
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each button's action depends on C_STATUS_DD_ID at that position, matching the labels set
        // in convert. For tv_del, the first status opens FlowMeterDealActivity with type 1 and the
        // second with type 3, both as request 91; other statuses open customer details.
        if (view.id == R.id.tv_del) {
            when (flowList[position].C_STATUS_DD_ID) {
                "A41400_C_STATUS_0001" -> {
                    val intent = Intent(context3, FlowMeterDealActivity::class.java)
                    intent.putExtra("C_ID", flowList[position].C_ID)
                    intent.putExtra("type", 1)
                    // Request 91 comes back through onActivityResult: result code 4 triggers
                    // postOperation and any other result reloads the list.
                    startActivityForResult(intent, 91)
                }

                "A41400_C_STATUS_0002" -> {
                    val intent = Intent(context3, FlowMeterDealActivity::class.java)
                    intent.putExtra("C_ID", flowList[position].C_ID)
                    intent.putExtra("type", 3)
                    startActivityForResult(intent, 91)
                }

                else -> {      // 其他状态，查看客户详情
                    val intent = Intent()
                    intent.putExtra(
                        "A415ID",
                        flowList[position].C_A41500_C_ID
                    )
                    startActivityWithPermission(
                        CustomerDetailsActivity::class.java, intent
                    )
                }
            }
        } else if (view.id == R.id.tv_number) {
            when (flowList[position].C_STATUS_DD_ID) {
                "A41400_C_STATUS_0001" -> {   // 重新指派
                    val intent = Intent()
                    // currentId is stored so that postOperation can send this record's id when the
                    // chooser returns request 91 with result code 4 and a userid extra.
                    currentId = flowList[position].C_ID
                    intent.putExtra("type", 6)
                    intent.putExtra("C_ID", flowList[position].C_ID)
                    intent.putExtra("permissionCode", "crm:a414:deal_with")
                    startActivityForResultWithPermission(
                        ChooseSalesNewActivity::class.java,
                        91,
                        intent
                    )
                }

                else -> {             // 其他状态，拨打电话
                    // The call permission is requested before the dialog opens, and the dialog is
                    // shown without waiting for the outcome of that request.
                    val permissionsUtil = PermissionsUtil();
                    permissionsUtil.checkAndRequestPermissions(
                        requireActivity(),
                        PermissionsUtil().CALL_PHONE,
                        PermissionsUtil().callPhone
                    )

                    // customerId is kept in a field because onActivityResult reads it for request
                    // 16 to offer adding a follow-up.
                    customerId =
                        flowList[position].C_A41500_C_ID
                    val iphonaArray: MutableList<String> = java.util.ArrayList()
                    iphonaArray.add("手机拨打")
                    // 判断外呼宝的开关是否开启
                    if (sharedPreferences?.getBoolean(
                            "setThPush"
                        ) == true
                    ) {
                        iphonaArray.add("外呼宝拨打")
                    }
                    OptionListDialog(context3!!, iphonaArray, object : OptionListDialog.OptionListener {
                        override fun onOptionSelected(option: String?) {
                            // 调用手机拨打的话
                            if ("手机拨打" == option) { // 手机拨号
                                // 增加电话记录
                                addCrmRecord(
                                    "A83900_C_TYPE_0000",
                                    flowList[position].C_A41500_C_ID, null
                                )
                                // For phone dialling, a record is added through addCrmRecord
                                // before callPhone runs; the other option goes through
                                // pushCrmRecord instead.
                                callPhone(
                                    customerId, flowList[position].C_PHONE,
                                    flowList[position].C_A41500_C_NAME,
                                    "A83100_C_OBJECTTYPE_0001"
                                )
                            } else if ("外呼宝拨打" == option) { // 三方外呼拨打电话：外呼宝
                                pushCrmRecord(
                                    customerId,
                                    flowList[position].C_PHONE,
                                    flowList[position].C_A41500_C_NAME,
                                    "A83100_C_OBJECTTYPE_0001"
                                )
                            }
                        }
                    }).show()
                }
            }
        } else {
            // tv_detail and tv_follow both identify the customer by C_A41500_C_ID, but under
            // different extra names.
            if (view.id == R.id.tv_detail) {
                val intent = Intent()
                intent.putExtra("A415ID", flowList[position].C_A41500_C_ID)
                startActivityWithPermission(
                    CustomerDetailsActivity::class.java,
                    intent
                )
            } else if (view.id == R.id.tv_follow) {
                val intent = Intent()
                intent.putExtra("customerId", flowList[position].C_A41500_C_ID)
                startActivityWithPermission(
                    CustomerFollowActivity::class.java,
                    intent
                )
            }
        }
    }


    /**
     * 接单，改派
     */
    private fun postOperation(type: Int, userId: String?) {
        // Sends the stored currentId together with the operation type and the chosen user. The
        // loading dialog is shown only if loadingDialog is set, and it is dismissed on any
        // response; only a successful response reloads the list.
        if (loadingDialog != null) {
            // show loading dialog
            loadingDialog!!.show(context3!!)
        }
        // 创建 map 对象并添加字段
        val map = hashMapOf<String, Any?>()
        map["C_ID"] = this.currentId
        map["type"] = type
        map["USER_ID"] = userId

// 将 map 转换为 JSON 字符串
        val jsonString = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString)

        val response = Gson().toJson(map)

// 发送请求
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a414/operation",
            requestBody,
            ResponseObserver(context3!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(respJson: JSONObject, success: Boolean) {
                    if (loadingDialog != null) {
                        loadingDialog!!.dismiss()
                    }
                    if (success) {
                        reloadList()
                    }
                }
            })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A recreated fragment is built through the no-arg constructor, which sets sortIndex to
        // "0". The saved value is restored here, before super.onCreate, so a visit list stays a
        // visit list.
        savedInstanceState?.getString("sortIndex")?.let { sortIndex = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves sortIndex so that onCreate can restore it after recreation.
        outState.putString("sortIndex", sortIndex)
    }

    override fun createBinding(): ModuleGeneralBinding5 {
        return ModuleGeneralBinding5.inflate(
            layoutInflater
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The checks run in order. Request 16 with a known customerId asks whether to add a
        // follow-up. Request 91 with result code 4 posts operation 4 using the returned userid.
        // Every other result, including cancellations, reloads the list.
        if (requestCode == 16 && !TextUtils.isEmpty(customerId)) {
            // 询问是否新增跟进
            ButtonDialog(
                context3!!,
                "是否新增跟进?",
                object : ButtonDialog.OnResultListener {
                    override fun onResult(dialog: Dialog, confirm: Boolean) {

                        if (confirm) {
                            val intent = Intent(requireContext(), CustomerFollowActivity::class.java)
                            intent.putExtra("customerId", customerId)
                            startActivity(intent)
                        }
                        // The dialog is dismissed whether or not the user confirms.
                        dialog.dismiss()
                    }
                }
            ).show()
        } else if (requestCode == 91 && resultCode == 4) {
            postOperation(
                4,
                data?.getStringExtra("userid")
            )
        } else {
            // 重新加载数据
            reloadList()
        }
    }

    /**
     * 解析数据并更新列表
     */
    private fun parseFlowList(respJson: JSONObject) {
        // data.content is a JSON array of groups, each with a total string and a content list of
        // records.
        val arrayReturn = respJson.getJSONObject("data").getString("content")
        var responseList: ArrayList<FlowListEntity> = JsonUtils.fromJsonList(arrayReturn, FlowListEntity::class.java)
        val rspSize = responseList.size
        // 提取各分组的数据添加到 flowList 中
        for (i in responseList) {
            // 提取分组后的总计，与上一页最后一个菜单做比较，不同添加不同的 key 到 map 中
            if (lastTotal.isNullOrEmpty() || !i.total.orEmpty().contains(lastTotal.orEmpty())) {
                // 添加不同的 key,所对应的条目数
                totalCounts[flowList.size] = i.total.toString()
            }
            // 提取数据集合
            i.content?.let {
                flowList.addAll(it)
            }
        }
        // The whole map is passed on every page, so headers from earlier pages stay in place.
        decoration!!.setKeys(totalCounts)

        // 保存最后一组的总计数据
        if (responseList.isNotEmpty()) {
            lastTotal = responseList[responseList.size - 1].total
        }
        // A page with no groups means there is no more data, and loadMoreEnd stops further
        // auto-loading. Otherwise page 1 hands flowList to setList, and later pages only notify
        // about the appended rows.
        if (rspSize == 0) {   // 没有更多数据，结束加载更多
            adapter?.notifyDataSetChanged()
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            // 设置第一行数据
            if (pageNum == 1) {
                adapter?.setList(flowList)
            }
            adapter?.notifyDataSetChanged()
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        // 显示总数
        getBinding()?.tvGeneralNumber?.text =
            String.format(
                "总计: %d",
                Integer.parseInt(respJson.getJSONObject("data").getString("countNumber"))
            )
    }

    /**
     * 透视页面
     */
    private fun openConfigActivity(view: View) {
        // 创建第一个 map
        val topScreen = hashMapOf<String, Any?>(
            "C_OWNER_ROLEID" to ownerRoleId, // 当前负责人
            "C_STATUS_DD_ID" to statusId,    // 状态
            // 到店时间
            "ARRIVAL_TIME_TYPE" to arrivalTimeType,
            "START_TIME" to arrivalStartTime,
            "END_TIME" to arrivalEndTime,
            "C_LOCCODE" to locCode,
            // 处理时间
            "DEAL_TIME_TYPE" to dealTimeType,
            "DEAL_START_TIME" to dealStartTime,
            "DEAL_END_TIME" to dealEndTime,
            // 其他字段
            "I_SORTIDX" to sortIndex
        )

        // 创建第二个 map
        val otherScreen = hashMapOf<String, Any>()

        // The perspective screen gets the same filter fields as the list request, without paging.
        // It also gets the funnel selections as hashScreen and an empty otherScreen map.
        val intent = Intent(
            requireContext(),
            FlowPerspectiveActivity::class.java
        )

        // 将 map 传递给页面
        intent.putExtra("topScreen", topScreen)
        intent.putExtra("hashScreen",extraParams)
        intent.putExtra("otherScreen", otherScreen)
        startActivity(intent)
    }

    /**
     * 漏斗筛选按钮
     */
    private fun onFindClick(v: View) {
        // 点击的时候如果上面的列表已弹出，就先收回去
        getBinding()?.menu?.closeMenu()

        // 弹出筛选对话框
        if (filterDialog == null) {
            // The dialog is built on the first click and reused on later clicks.
            setupFilterDialog()
        }
        filterDialog?.show()
    }

    /**
     * 初始化筛选对话框
     */
    private fun setupFilterDialog() {
        // Three funnel sections, each giving a label, a source of options and the request key
        // under which its choice is stored.
        val filterItems: MutableList<FunnelDialogEntity> = ArrayList()
        filterItems.add(
            FunnelDialogEntity(
                "来源渠道",
                "A41300_C_CLUESOURCE",
                "C_CLUESOURCE_DD_ID"
            )
        )
        filterItems.add(
            FunnelDialogEntity(
                "渠道细分",
                FilterOptions.followUpType,
                "C_A41200_C_ID",
                "",
                ""
            )
        )
        filterItems.add(
            FunnelDialogEntity(
                "到店方式",
                FilterOptions.arrivalType,
                "C_SOURCETYPE"
            )
        )

        // 初始化对话框
        filterDialog = FunnelDialog(this, filterItems)
        // A selection replaces the old one rather than merging with it: extraParams is cleared
        // before copying, so any criterion left out of the new selection is dropped from the next
        // request.
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(selectedItems: HashMap<String, Any>) {
                // 清空当前的 extraParams，确保旧的数据不会影响新的查询
                extraParams.clear()
                // 将新的筛选条件添加到 extraParams 中
                extraParams.putAll(selectedItems)
                // 进行查询操作，重新加载列表
                reloadList()
            }
        })
    }

}
