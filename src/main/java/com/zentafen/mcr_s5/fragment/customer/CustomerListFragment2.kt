/*
 * Displays a paged, filterable list of customers under floating section headers, and runs the row
 * actions that act on one customer or on a selection of them. Filter values live in many nullable
 * fields, set from launch extras and the drop-down menu, and in the filterParams map filled by the
 * funnel dialog; initBasicApiService merges them all into one JSON body, with filterParams last so
 * its keys win. Refresh, menu changes and confirmed dialogs reset pageNum to 1 before loading,
 * while load-more increments it and a failed later page undoes the increment. Row buttons open
 * dialogs that post star, assign and approval requests and then reload. selectMode and selectedIds
 * are shared by the row click listener, the adapter's convert and onActivityResult, which
 * completes a reassignment and resets the selection.
 */
package com.zentafen.mcr_s5.fragment.customer

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.zentafen.mcr_s5.adapter.FunnelAdapter
import com.zentafen.mcr_s5.binding.GeneralFunnelBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.clue.CluePerspectiveActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.activity.order.OrderAddActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationAddActivity
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.bean.CustomerListEntity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.custom.GlobalSearchDialog
import com.zentafen.mcr_s5.custom.GridDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.custom.SelectInputDialog
import com.zentafen.mcr_s5.custom.SpinnerInputDialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.DatadictUtils
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.GetEntityUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.Serializable

/**
 * The recycler view and swipe layout are not inflated by this binding; initDropDownMenu takes them
 * from the drop-down menu, so every step that reaches them through a safe call does nothing until
 * that method has run.
 */
class CustomerListFragment2 : BaseFragment<GeneralFunnelBinding>() {
    /**
     * Filter values sent to the list endpoint under their own keys. Gson without serializeNulls
     * leaves out map entries whose value is null, so a filter that was never set adds no key to
     * the request at all.
     */
    private var province: String? = null
    private var city: String? = null
    private var levelDdId: String? = null
    private var statusDdId: String? = null
    /**
     * Starts from the USER_ID extra and is replaced by the clickText of the 员工 menu column.
     */
    private var ownerRoleId: String? = null
    /**
     * Re-read from the launch intent on every lazy load; an 11-digit numeric value that finds
     * nothing on the first page leads to the global search prompt.
     */
    private var searchNameOrContact: String? = null
    private var followTimeType: String? = null
    private var a47700Flag: String? = null
    private var clueSourceDdId: String? = null
    private var creatorRoleId: String? = null
    private var tabType: String? = null
    private var appSourceDdId: String? = null
    private var lastFollowStart: String? = null
    private var lastFollowEnd: String? = null
    private var lastFollowTime: String? = null
    /**
     * a706Id and a496Id are always written together by the 车型 menu column, from its text and its
     * clickText.
     */
    private var a706Id: String? = null
    private var a496Id: String? = null
    private var ddType: String? = null
    /**
     * Selections from the funnel dialog. Each confirm clears the map and refills it, so a filter
     * the user deselects disappears. It is merged into the request after the named fields, so a
     * key present in both takes its value from here.
     */
    private val filterParams = HashMap<String, Any?>()
    /**
     * Reloaded from datadictDao every time a fail dialog opens, with a prompt entry inserted at
     * index 0.
     */
    private var datadicts: MutableList<Datadict> = ArrayList()
    /**
     * 0 is the starting value. A content tap opens the details screen only in modes 0 and 3; in
     * any other mode it toggles the row's selection. The adapter also handles a mode 2, which
     * flags every row it binds.
     */
    private var selectMode = 0// 1：指派模式 3：取消指派 4：手动勾选
    /**
     * Comma-joined customer ids. Starting from "", selecting A gives ",A" and then B gives ",A,B",
     * so a split yields one leading empty element that also counts toward the size limit. The
     * assign action instead sets it to a single id with no leading comma.
     */
    private var selectedIds: String? = ""
    /**
     * Id of the row whose phone button was tapped last, read later by the call option callbacks.
     */
    private var customerId: String? = null
    /**
     * Sort order sent as TYPE: defaults to 1, replaced by the stored C_KHPX preference, then by
     * the TYPE launch extra.
     */
    private var type = 1// 客户排序
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenu: DropDownMenuUtils? = null
    private var filterDialog: FunnelDialog? = null
    /**
     * Holds every customer loaded so far across pages, flattened out of the server's groups; row
     * positions index straight into it.
     */
    private val customers: MutableList<CustomerListItemEntity> = ArrayList<CustomerListItemEntity>()
    /**
     * 1-based page index; refreshes set it to 1, load-more adds one, and a failed later page
     * subtracts it back.
     */
    private var pageNum = 1
    /**
     * Number of groups in the last page received, not the number of customers; 0 is what ends
     * load-more.
     */
    private var total = 0


    /**
     * Header text of the last group of the previous page. A group whose total equals it continues
     * across the page boundary and gets no second header.
     */
    private var keyword: String? = null
    override fun createBinding(): GeneralFunnelBinding {

        return GeneralFunnelBinding.inflate(layoutInflater)
    }

    /**
     * Copies launch extras into the filter fields, builds the list and sends the first request.
     * setupRecyclerView needs recyclerView already taken from the drop-down menu, otherwise the
     * adapter is never attached.
     */
    override fun initData() {
        // Stored in filterParams rather than in a field, so the creation-time choice in the funnel
        // dialog can replace it.
        filterParams["CREATE_TIME_TYPE"] =
            activity?.intent?.getStringExtra("CREATE_TIME_TYPE")
        followTimeType = activity?.intent?.getStringExtra("FOLLOW_TIME_TYPE")
        a47700Flag = activity?.intent?.getStringExtra("IS_A47700")
        appSourceDdId = activity?.intent?.getStringExtra("C_APPSOURCE_DD_ID")
        ddType = activity?.intent?.getStringExtra("DD_TYPE")
        ownerRoleId = activity?.intent?.getStringExtra("USER_ID")
        creatorRoleId = activity?.intent?.getStringExtra("C_CREATOR_ROLEID")
        // Integer.parseInt throws NumberFormatException when the stored preference is not a whole
        // number.
        type =
            if (TextUtils.isEmpty((sharedPreferences?.getString("C_KHPX")))) type else Integer.parseInt(
                sharedPreferences!!.getString("C_KHPX")
            )
        // The TYPE extra falls back to the value just computed when absent; with no activity or
        // intent the sort becomes 0.
        type = activity?.intent?.getIntExtra("TYPE", type) ?: 0
        activity?.intent?.getStringExtra("isAdd")
        tabType = activity?.intent?.getStringExtra("TABTYPE")
        lastFollowStart = activity?.intent?.getStringExtra("LASTFOLLOW_START_TIME")
        lastFollowEnd = activity?.intent?.getStringExtra("LASTFOLLOW_END_TIME")
        setupRecyclerView()
        initBasicApiService()
    }

    /**
     * Builds the four-column filter menu and takes the list and swipe views from it, so it must
     * run before setupRecyclerView and initListener.
     */
    private fun initDropDownMenu() {
        var status =
            activity?.intent?.getIntExtra("statusPosition", -1)
        statusDdId = activity?.intent?.getStringExtra("C_STATUS_DD_ID")

        // A statusPosition of 1 forces statusDdId to "1", overriding the C_STATUS_DD_ID extra read
        // above.
        if (status != null && status == 1) {
            statusDdId = "1"
        }
        // Headers line up by index with postions and ids; only the status column gets a position
        // from the intent, the other three get -1.
        val headers = arrayOf("员工", "车型", "等级","状态")
        val postions = intArrayOf(
            -1, -1, -1, status ?: -1

        )
        val ids =
            intArrayOf(
                1,
                56,
                9,
                16

            )
        dropDownMenu = DropDownMenuUtils(this, ids).setHeaders(headers)
            .setPostions(postions).initDropDownMenu(binding?.dropDownMenu)
        // Both views are null until this point, which is why refreshCustomers and onLazyLoad do
        // nothing before the menu exists.
        swipeRefreshLayout = dropDownMenu?.getSwipeRefreshLayout()
        recyclerView = dropDownMenu?.getRecyclerView()
        // Every menu pick goes through applyFilterStrings, which reloads page 1.
        dropDownMenu?.setOnClickListener { menuTag, text, clickText, selectedValue ->
            applyFilterStrings(
                menuTag, text, clickText, selectedValue
            )
        }

    }

    /**
     * Built lazily on the first funnel click and kept afterwards, so the dialog keeps its own
     * selection state between openings.
     */
    private fun initFilterDialog() {
        val entities: MutableList<FunnelDialogEntity> = ArrayList<FunnelDialogEntity>()
        // The strings after the type, such as TYPE, C_PROVINCE and C_CITY, are the same keys the
        // list request uses, so a value the dialog returns under one of them replaces that request
        // field once filterParams is merged.
        entities.add(
            FunnelDialogEntity(
                "客户列表排序",
                FunnelAdapter.sortType,
                "TYPE",
                "",
                ""
            )
        )
        entities.add(
            FunnelDialogEntity(
                "省市",
                FunnelAdapter.regionType,
                "C_PROVINCE",
                "C_CITY",
                ""
            )
        )
        entities.add(
            FunnelDialogEntity(
                "自定义标签",
                FunnelAdapter.labelType,
                "X_LABEL",
                "",
                ""
            )
        )
        entities.add(FunnelDialogEntity("是否到店", FunnelAdapter.arriveType, "IS_FLOW"))
        entities.add(FunnelDialogEntity("购车类型", "A41500_C_BUYTYPE", "C_BUYTYPE_DD_ID"))
        entities.add(FunnelDialogEntity("购车用途", "A41500_C_PURPOSE", "C_PURPOSE_DD_ID"))
        entities.add(
            FunnelDialogEntity(
                "来源渠道",
                "A41300_C_CLUESOURCE",
                "C_CLUESOURCE_DD_ID"
            )
        )
        entities.add(
            FunnelDialogEntity(
                "渠道细分",
                FunnelAdapter.channelType,
                "C_A41200_C_ID",
                "",
                ""
            )
        )
        entities.add(
            FunnelDialogEntity(
                "是否添加微信",
                FunnelAdapter.wechatType,
                "I_SORTIDX",
                "",
                ""
            )
        )
        entities.add(FunnelDialogEntity("客资质量", "A41500_C_KZZL", "C_KZZL_DD_ID"))
        entities.add(FunnelDialogEntity("预算", "A41500_C_YS", "C_YS_DD_ID"))
        entities.add(FunnelDialogEntity("金融方案", "A41500_C_JRFA", "C_JRFA_DD_ID"))
        entities.add(FunnelDialogEntity("购车阶段", "A41500_C_PAYMENT", "C_PAYMENT_DD_ID"))
        entities.add(
            FunnelDialogEntity(
                "预计签约时间",
                FunnelAdapter.timeType,
                "YJQYSJ_TIME_TYPE",
                "YJQYSJ_START_TIME",
                "YJQYSJ_END_TIME"
            )
        )
        entities.add(
            FunnelDialogEntity(
                "创建时间",
                FunnelAdapter.timeType,
                "CREATE_TIME_TYPE",
                "CREATE_START_TIME",
                "CREATE_END_TIME"
            )
        )
        entities.add(
            FunnelDialogEntity(
                "最近跟进时间",
                FunnelAdapter.timeType,
                "FOLLOW_TIME_TYPE",
                "FOLLOW_START_TIME",
                "FOLLOW_END_TIME"
            )
        )
        entities.add(
            FunnelDialogEntity(
                "战败时间",
                FunnelAdapter.timeType,
                "CUSTOMERFAIL_TIME_TYPE",
                "CUSTOMERFAIL_START_TIME",
                "CUSTOMERFAIL_END_TIME"
            )
        )
        entities.add(
            FunnelDialogEntity(
                "下次跟进时间",
                FunnelAdapter.timeType,
                "LASTFOLLOW_TIME_TYPE",
                "LASTFOLLOW_START_TIME",
                "LASTFOLLOW_END_TIME"
            )
        )
        entities.add(
            FunnelDialogEntity(
                "指派时间",
                FunnelAdapter.timeType,
                "LASTASSIGN_TIME_TYPE",
                "LASTASSIGN_START_TIME",
                "LASTASSIGN_END_TIME"
            )
        )
        entities.add(FunnelDialogEntity("爱好", "A41500_C_HOBBY", "C_HOBBY_DD_ID"))
        // onActivityResult feeds picker results back into this dialog through updateSelection.
        filterDialog = FunnelDialog(this, entities)
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(filters: HashMap<String, Any?>) {
                // Clearing before putAll drops filters the user removed, including the
                // CREATE_TIME_TYPE seeded from the launch intent.
                filterParams.clear()
                filterParams.putAll(filters)
                refreshCustomers()
            }
        })
    }

    /**
     * Shows the spinner and reloads from page 1, but only once the swipe layout exists; before
     * initDropDownMenu it returns without a request.
     */
    private fun refreshCustomers() {
        swipeRefreshLayout?.let {
            it.isRefreshing = true
            pageNum = 1
            initBasicApiService()
        }
    }

    /**
     * Re-reads the search text on each lazy load so a new search from the host activity takes
     * effect on the next refresh.
     */
    override fun onLazyLoad() {
        if (activity != null) {
            searchNameOrContact = activity?.intent?.getStringExtra("SEARCH_NAMEORCONTACT")
        }
        if (swipeRefreshLayout != null) {
            refreshCustomers()
        }
    }

    private var adapter: CustomerListAdapter? = null

    /**
     * Builds the list request from pageNum, the sort, every filter field and filterParams, and
     * posts it; the callback either replaces the list (page 1) or appends to it.
     */
    private fun initBasicApiService() {
        val body = HashMap<String, Any?>()
        body["pageNum"] = pageNum
        // pageSize goes out as the string "10" while pageNum goes out as a number.
        body["pageSize"] = "10"
        body["TYPE"] = type

        body["C_LEVEL_DD_ID"] = levelDdId
        body["C_STATUS_DD_ID"] = statusDdId
        body["C_OWNER_ROLEID"] = ownerRoleId
        body["SEARCH_NAMEORCONTACT"] = searchNameOrContact
        body["FOLLOW_TIME_TYPE"] = followTimeType
        body["IS_A47700"] = a47700Flag
        body["C_APPSOURCE_DD_ID"] = appSourceDdId
        body["C_CLUESOURCE_DD_ID"] = clueSourceDdId
        body["DD_TYPE"] = ddType
        body["C_CREATOR_ROLEID"] = creatorRoleId
        body["TABTYPE"] = tabType
        body["C_A70600_C_ID"] = a706Id;
        body["C_A49600_C_ID"] = a496Id;
        body["LASTFOLLOW_START_TIME"] = lastFollowStart;
        body["LASTFOLLOW_END_TIME"] = lastFollowEnd;
        body["C_PROVINCE"] = province;
        body["C_CITY"] = city;
        body["D_LASTFOLLOW_TIME"] = lastFollowTime;
        body["C_LOCCODE"] = locCode;


        // Applied last, so for example a next-follow-time range chosen in the funnel dialog
        // replaces the LASTFOLLOW_START_TIME and LASTFOLLOW_END_TIME taken from the launch intent.
        body.putAll(filterParams)
        val jsonStr = Gson().toJson(body)
        // OkHttp 3 RequestBody.create with an explicit JSON media type; the same map is serialised
        // into the body.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString())
        val jsonBody = Gson().toJson(body)


        // The callback captures body, so the page checks below use the page this request asked
        // for, not whatever pageNum holds when the response arrives.
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a415/list",
            requestBody,
            ResponseObserver(
                context3!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(output: JSONObject, success: Boolean) {
                        // The spinner stops on success and on failure alike.
                        swipeRefreshLayout?.isRefreshing = false
                        if (success) {

                            // A page-1 response resets the list, the header map and keyword, so
                            // the first group always gets a header.
                            if (body["pageNum"] == 1) {
                                customers.clear()
                                floatingKeys.clear()
                                keyword = ""
                            }
                            // data.content holds a JSON string of groups, each with a total header
                            // text and a content list of customers; org.json getJSONObject and
                            // getString throw JSONException when a key is missing.
                            val reslist: String =
                                output.getJSONObject("data").getString("content")
                            val cusLists = JsonUtils.fromJsonList(
                                reslist,
                                CustomerListEntity::class.java
                            )
                            // Counts groups, so a page with one group of ten customers still gives
                            // 1.
                            total = cusLists.size
                            val list: MutableList<CustomerListEntity> =
                                cusLists as MutableList<CustomerListEntity>
                            for (i in list.indices) {
                                // The header key is the index the group's first customer will
                                // take. Example: with 10 customers loaded and keyword "A", a next
                                // page of groups "A" (3 rows) and "B" adds no header for A and
                                // puts B at index 13.
                                if (list[i].total != keyword) {
                                    floatingKeys.put(
                                        customers.size,
                                        list[i].total.toString()
                                    )
                                }
                                // A group with null content adds no rows, but its header was
                                // already recorded at the current size, so the next group's header
                                // overwrites it at the same index.
                                if (list[i].content != null) {
                                    // 将每个 CustomerListEntity 的 contentList 添加到 customers 中
                                    customers.addAll(list[i].content!!)
                                }
                            }
                            // 按手机号搜索无结果时，提示进行全局查询
                            if (searchNameOrContact?.matches(Regex("[-+]?\\d+(\\.\\d+)?")) == true) {
                                if (searchNameOrContact?.length == 11 && customers.isEmpty()) {
                                    (activity as BaseActivity<*>).hideKeyboard()
                                    ButtonDialog(
                                        context3!!, "没有找到对应的数据,是否进行全局查询?",
                                        GlobalSearchConfirmListener(this@CustomerListFragment2)
                                    ).show()
                                }
                            }


                            // Passed after the map is updated so headers for the rows added above
                            // are drawn.
                            decoration?.setKeys(floatingKeys)
                            // 设置下一次的关键字
                            if (list.isNotEmpty()) {
                                // Left unchanged when the page is empty, so the next page still
                                // compares against the last real group.
                                keyword = list.get(list.size - 1).total
                            }

                            // Load-more ends only on a page with zero groups; a short but
                            // non-empty page still allows another request.
                            if (total == 0) {
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                // Only the first page calls setList; later pages have already been
                                // appended to customers and just need the notify.
                                if (body["pageNum"] == 1) {
                                    adapter?.setList(customers)
                                }
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreComplete()

                            }
                            // The total label uses the server's countNumber, not the size of
                            // customers.
                            binding?.tvModuleGeneralNumber?.text =
                                java.lang.String.format(
                                    "总计:%s",
                                    output.getJSONObject("data").getString("countNumber")
                                )
                        } else if (pageNum > 1) {
                            // Undoes the increment from onLoadMoreStub so the next load-more asks
                            // for the same page again; a failed page 1 only stops the spinner.
                            pageNum--
                            adapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                })
        )
    }

    /**
     * Load-more callback: moves to the next page and requests it with the current filters.
     */
    private fun onLoadMoreStub() {
        pageNum++
        initBasicApiService()


    }

    /**
     * Draws the floating headers at the positions stored in floatingKeys.
     */
    private var decoration: FloatingItemDecoration? = null
    /**
     * Adapter position to header text; rebuilt from empty on every page-1 response.
     */
    private val floatingKeys = HashMap<Int, String>()
    /**
     * Attaches the adapter, header decoration, load-more and the row button handlers to the
     * recycler view taken from the drop-down menu.
     */
    private fun setupRecyclerView() {

        adapter = CustomerListAdapter(
            R.layout.item_customerlist,
            customers
        )
        // 初始化 ItemDecoration
        decoration = FloatingItemDecoration(
            context,
            Color.GRAY,
            0f,
            0f
        )

        // Header height is 25 dp converted to pixels; at a display density of 2.0 that is 50 px.
        decoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f, resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(decoration!!)
        // BaseQuickAdapter calls the child click listener only for ids registered here; a button
        // not listed never reaches the handler below.
        adapter?.addChildClickViewIds(
            R.id.tv_call_phone,
            R.id.btn_newAdd,
            R.id.button_other,
            R.id.ll_content
        )
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // Each load-more trigger advances pageNum and fetches the next page.
        adapter?.loadMoreModule?.setOnLoadMoreListener { onLoadMoreStub() }

        // The cast throws when recyclerView is null, so this also relies on initDropDownMenu
        // having run first.
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.view_empty_data,
                recyclerView?.parent as ViewGroup,
                false
            )
        )

        adapter?.loadMoreModule?.isAutoLoadMore = true;
        // Dispatches on which row view was tapped; position indexes customers directly because the
        // adapter has no header views.
        adapter?.setOnItemChildClickListener { baseAdapter, v, position ->


            if (v.id == R.id.tv_call_phone) // 指定单个控件
            {

                // Stored so the option callback below still has the id after the dialog closes.
                customerId = customers[position].C_ID
                // The call dialog is shown whatever this permission check returns.
                PermissionsUtil().checkAndRequestPermissions(
                    requireActivity(),
                    PermissionsUtil().CALL_PHONE,
                    PermissionsUtil().callPhone
                ) //判断电话权限
                // The first option is always offered; the second only when the setThPush
                // preference is true.
                val list = ArrayList<String>()
                list.add("手机拨打")
                val setThPush =
                    sharedPreferences?.getBoolean("setThPush")
                if (true == setThPush) {
                    list.add("外呼宝拨打")
                }
                val listener = object : OptionListDialog.OptionListener {
                    override fun onOptionSelected(optionName: String?) {
                        if (optionName == "手机拨打") {
                            // A phone call first records a CRM entry for the customer, then places
                            // the call.
                            addCrmRecord(
                                "A83900_C_TYPE_0000",
                                customers[position].C_ID,
                                null
                            )
                            callPhone(
                                customerId,
                                customers[position].C_PHONE,
                                customers[position].C_NAME, "A83100_C_OBJECTTYPE_0001"
                            )
                        } else if (optionName == "外呼宝拨打") {
                            pushCrmRecord(
                                customerId,
                                customers[position].C_PHONE,
                                customers[position].C_NAME, "A83100_C_OBJECTTYPE_0001"
                            )
                        }
                    }
                }
                OptionListDialog(
                    context3!!,
                    list,
                    listener
                ).show()
            } else if (v.id == R.id.btn_newAdd) {
                // For status 0003 rows convert labels this button 激活. Confirming sends an empty
                // remark and empty type, which makes submitRemarkApproval choose type
                // A42500_C_TYPE_0001.
                if ("A41500_C_STATUS_0003" == customers[position].C_STATUS_DD_ID) {
                    ButtonDialog(context3!!, "是否激活客户?",
                        object : ButtonDialog.OnResultListener {
                            override fun onResult(button: Dialog, value: Boolean) {
                                if (value) {
                                    submitRemarkApproval(
                                        customers[position].C_ID.toString(),
                                        "",
                                        ""
                                    )
                                }
                                button.dismiss()
                            }
                        }).apply {
                        setTitleText("提示")
                        show()
                    }
                } else {
                    // For every other status the button reads 转出 and needs the crm:a415:zc
                    // permission; without it the tap does nothing.
                    val permission = permission
                    if (permission != null && permission.check("crm:a415:zc")) {
                        SelectInputDialog(context3!!,
                            object : SelectInputDialog.OnSureClickListener {
                                override fun onConfirm(
                                    value: Boolean,
                                    button: Dialog,
                                    selectValue: String?,
                                    selectContent: String
                                ) {
                                    if (value) {
                                        // Returning before dismiss keeps the dialog open so the
                                        // user can fill in the missing field.
                                        if (TextUtils.isEmpty(selectValue)) {
                                            val toastUtils = toastUtils
                                            toastUtils?.show(context3!!, "请选择转出类型")
                                            return
                                        }
                                        if (TextUtils.isEmpty(selectContent)) {
                                            val toastUtils = toastUtils
                                            toastUtils?.show(context3!!, "请输入转出理由")
                                            return
                                        }
                                        submitTransferApproval(
                                            customers[position].C_ID,
                                            selectValue,
                                            selectContent
                                        )
                                    }
                                    button.dismiss()
                                }
                            }).show()
                    }
                }
            } else if (v.id == R.id.ll_content) {
                // Outside selection the tap opens the details screen with request code 10, and
                // onActivityResult then resets the selection state.
                if (selectMode == 3 || selectMode == 0) {
                    val intent = Intent()
                    intent.putExtra("A415ID", customers[position].C_ID)
                    startActivityForResultWithPermission(CustomerDetailsActivity::class.java, 10, intent)
                }else{
                    // Any other mode becomes manual mode 4, so convert stops flagging rows by
                    // itself and the tap toggles this row's flag and its id in selectedIds.
                    selectMode = 4
                    if (customers[position].flag) {
                        //取消选中
                        customers[position].flag = false
                        // minus drops every copy of the id; for example ",A,B" without A becomes
                        // ",B".
                        selectedIds =
                            selectedIds?.split(",")?.minus(customers[position].C_ID)?.joinToString(",")
                    } else {
                        //选中
                        if (selectedIds!!.split(",").toTypedArray().size < 20) {
                            // The size check runs on the split string including its leading empty
                            // element, so from "" the toast appears once 19 ids have been added.
                            customers[position].flag = true
                            if (selectedIds?.split(",")?.contains(
                                    customers[position].C_ID ?: ""
                                ) != true
                            ) selectedIds =
                                "$selectedIds,${customers[position].C_ID}"

                        } else {
                            // At the limit the flag and selectedIds stay unchanged and only the
                            // toast is shown.
                            toastUtils?.show(
                                context3!!,
                                "客户重新指派一次最多20条"
                            )
                        }
                    }
                    // Redraws just this row so the check icon matches the new flag.
                    baseAdapter.notifyItemChanged(customers.indexOf(customers[position]))
                }
            }
            else if(v.id== R.id.button_other) {
                // The button text set in convert decides the action: 转出 for status 0003 rows,
                // otherwise 更多操作 opens the action grid.
                if( (v as Button).text.toString()== "转出"){
                    SelectInputDialog(context3!!,
                        object : SelectInputDialog.OnSureClickListener {
                            override fun onConfirm(
                                value: Boolean,
                                button: Dialog,
                                selectValue: String?,
                                selectContent: String
                            ) {
                                if (value) {
                                    if (TextUtils.isEmpty(selectValue)) {
                                        val toastUtils = toastUtils
                                        toastUtils?.show(context3!!, "请选择转出类型")
                                        return
                                    }
                                    if (TextUtils.isEmpty(selectContent)) {
                                        val toastUtils = toastUtils
                                        toastUtils?.show(context3!!, "请输入转出理由")
                                        return
                                    }
                                    submitTransferApproval(
                                        customers[position].C_ID ?: "",
                                        selectValue, selectContent
                                    )
                                }
                                button.dismiss()
                            }
                        }).show()
                }else{
                    // Starred rows get the 是星标客户 entry and others 否星标客户; the two grids are
                    // otherwise the same.
                    if ("A41500_C_STAR_0000" == customers[position].C_STAR_DD_ID) {
                        //是星标
                        GridDialog(context3!!, GetEntityUtils.getData(
                            arrayOf(
                                "跟进",
                                "预约",
                                "订单",
                                "指派",
                                "是星标客户",
                                "战败"
                            )
                        ),4
                            ,
                            object : GridDialog.GridItemListener {
                                override fun onGridItemClick(button: Dialog, check: Boolean, name: String) {
                                    // Entries are matched by their display text, so a renamed grid
                                    // label must be renamed here too.
                                    when (name) {
                                        "跟进" -> {
                                            val intent = Intent(context3!!, CustomerFollowActivity::class.java)
                                            intent.putExtra("customerId", customers[position].C_ID)
                                            // Request code 10 makes onActivityResult reset the
                                            // selection when the follow-up screen closes.
                                            startActivityForResult(intent, 10)
                                        }

                                        "预约" -> {
                                            val reservationAddIntent = Intent(
                                                context3!!,
                                                ReservationAddActivity::class.java
                                            )
                                            reservationAddIntent.putExtra("resource", "customerList")
                                            // The cast throws ClassCastException unless the item
                                            // class implements Serializable.
                                            reservationAddIntent.putExtra("customer",customers[position] as Serializable)
                                            startActivityForResult(reservationAddIntent, 10)
                                        }

                                        "订单" -> {
                                            val orderAddIntent =
                                                Intent()
                                            orderAddIntent.putExtra(
                                                "customerId",
                                                customers[position].C_ID
                                            )
                                            startActivityWithPermission(
                                                OrderAddActivity::class.java,
                                                orderAddIntent
                                            )
                                        }

                                        "指派" -> {
                                            // Needs the crm:a415:zp permission; it enters assign
                                            // mode with this customer as the only selected id and
                                            // shows the assign bar, and the full redraw lets
                                            // convert show the check icons on every visible row.
                                            val currentPermission = permission
                                            if (currentPermission != null && currentPermission.check("crm:a415:zp")
                                            ) {
                                                selectMode = 1
                                                selectedIds = customers[position].C_ID
                                                binding?.lineAssigne?.visibility = View.VISIBLE
                                                adapter?.notifyDataSetChanged()
                                            }
                                        }

                                        "战败" -> {
                                            // Remark types are queried fresh each time and a
                                            // prompt entry is placed first; FailReasonListener
                                            // refuses any entry whose C_VOUCHERID is empty.
                                            datadicts =
                                                datadictDao!!.query(
                                                    "C_TYPECODE",
                                                    "A42500_C_REMARK_TYPE"
                                                )
                                            datadicts.add(
                                                0,
                                                DatadictUtils.getDatadict("请选择战败类型")
                                            )
                                            val dialog10 = SpinnerInputDialog(
                                                context3!!, datadicts,
                                                FailReasonListener(this@CustomerListFragment2, position)
                                            )
                                            dialog10.setMemo("请填写战败理由")
                                            dialog10.setTitle("请填写战败信息")
                                            dialog10.show()
                                        }

                                        "星标" -> {
                                            // Picks the opposite star code: 0000 becomes 0001 and
                                            // anything else becomes 0000.
                                            val starName: String
                                            starName =
                                                if ("A41500_C_STAR_0000" == customers[position].C_STAR_DD_ID) {
                                                    "A41500_C_STAR_0001"
                                                } else {
                                                    "A41500_C_STAR_0000"
                                                }
                                            updateStarLevel(
                                                customers[position].C_ID ?: "",
                                                starName,
                                                position
                                            )
                                        }
                                    }
                                    // The grid closes after every pick, including ones that only
                                    // open another dialog or screen.
                                    button?.dismiss()
                                }

                            }).show()
                    } else {
                        //不是星标
                        GridDialog(context3!!, GetEntityUtils.getData(
                            arrayOf(
                                "跟进",
                                "预约",
                                "订单",
                                "指派",
                                "否星标客户",
                                "战败"
                            )
                        ),4,
                            object : GridDialog.GridItemListener {
                                // Same actions as the starred grid above, run from the grid for
                                // customers without the star code.
                                override fun onGridItemClick(button: Dialog, check: Boolean, name: String) {
                                    when (name) {
                                        "跟进" -> {
                                            val intent = Intent(context3!!, CustomerFollowActivity::class.java)
                                            intent.putExtra("customerId", customers[position].C_ID)
                                            startActivityForResult(intent, 10)

                                        }

                                        "预约" -> {
                                            val reservationAddIntent = Intent(
                                                context3!!,
                                                ReservationAddActivity::class.java
                                            )
                                            reservationAddIntent.putExtra("resource", "customerList")
                                            reservationAddIntent.putExtra("customer",customers[position] as Serializable)
                                            startActivityForResult(reservationAddIntent, 10)

                                        }

                                        "订单" -> {
                                            val orderAddIntent =
                                                Intent()
                                            orderAddIntent.putExtra(
                                                "customerId",
                                                customers[position].C_ID
                                            )
                                            startActivityWithPermission(
                                                OrderAddActivity::class.java, orderAddIntent
                                            )
                                        }

                                        "指派" -> {
                                            val currentPermission = permission
                                            if (currentPermission != null && currentPermission.check("crm:a415:zp")
                                            ) {
                                                selectMode = 1
                                                selectedIds = customers[position].C_ID
                                                binding?.lineAssigne?.visibility = View.VISIBLE
                                                adapter?.notifyDataSetChanged()
                                            }
                                        }

                                        "战败" -> {
                                            datadicts =
                                                datadictDao!!.query(
                                                    "C_TYPECODE",
                                                    "A42500_C_REMARK_TYPE"
                                                )
                                            datadicts.add(
                                                0,
                                                DatadictUtils.getDatadict("请选择战败类型")
                                            )
                                            val dialog13 = SpinnerInputDialog(
                                                context3!!, datadicts,
                                                FailReasonListener(this@CustomerListFragment2, position)
                                            )
                                            dialog13.setMemo("请填写战败理由")
                                            dialog13.setTitle("请填写战败信息")
                                            dialog13.show()
                                        }

                                        "星标" -> {
                                            val starName: String
                                            starName =
                                                if ("A41500_C_STAR_0000" == customers[position].C_STAR_DD_ID) {
                                                    "A41500_C_STAR_0001"
                                                } else {
                                                    "A41500_C_STAR_0000"
                                                }
                                            updateStarLevel(
                                                customers[position].C_ID ?: "",
                                                starName,
                                                position
                                            )
                                        }
                                    }
                                    button?.dismiss()
                                }

                            }).show()
                    }
                }
            }


        }
    }

    /**
     * Only closes the dialog; used when the server reports an exceeded limit.
     */
    class DismissConfirmListener : ButtonDialog.OnResultListener {
        override fun onResult(other: Dialog, value: Boolean) {
            other.dismiss()
        }
    }

    /**
     * 全局查询
     */
    class GlobalSearchConfirmListener(private val customerListFragment2: CustomerListFragment2) :
        ButtonDialog.OnResultListener {
        /**
         * Opens the global search with the current search text when confirmed, and closes the
         * prompt either way.
         */
        override fun onResult(other: Dialog, value: Boolean) {
            if (value) {
                //全局查询跳转
                GlobalSearchDialog(
                    customerListFragment2.context3!!,
                    customerListFragment2.searchNameOrContact ?: ""

                ).show()
            }
            other.dismiss()
        }
    }

    /**
     * 刷新确定
     */
    class RefreshConfirmListener(private val customerListFragment2: CustomerListFragment2) :
        ButtonDialog.OnResultListener {
        /**
         * Reloads and closes only on confirm; a cancel leaves the dialog to ButtonDialog itself.
         */
        override fun onResult(other: Dialog, value: Boolean) {
            if (value) {
                customerListFragment2.refreshCustomers()
                other.dismiss()
            }
        }
    }

    /**
     * Sets a customer's star code on the server and, on success, updates the local item and
     * redraws one row without reloading the page.
     */
    private fun updateStarLevel(id: String, starLevelDdId: String, position: Int) {
        loadingDialog?.show(context3!!)
        val params = HashMap<String, Any?>()
        params["C_ID"] = id
        params["C_STAR_DD_ID"] = starLevelDdId

        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params).toString()
        )


        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a415/updateStar",
            requestBody,
            ResponseObserver(context3!!, object : ResponseListener {
                override fun onResponse(input: JSONObject, isSuc: Boolean) {
                    loadingDialog?.dismiss()
                    if (isSuc) {
                        // position was captured when the grid opened; the local update relies on
                        // the list not having been reloaded in between.
                        customers[position].C_STAR_DD_ID = starLevelDdId
                        adapter?.notifyItemChanged(position)
                    }
                }
            })
        )
    }

    /**
     * 填充标签
     */
    private fun fillLabels(
        labelLine: FlowLayout,
        labels: List<CustomerLabelListBean.CustomerLabelItemBean>
    ) {
        for (label in labels) {
            // Labels without a C_ID, such as the ones convert creates, use their own
            // C_COLOR_DD_ID; labels with an id all get #69a0f2.
            val backgroundColor =
                if (TextUtils.isEmpty(label.C_ID)) label.C_COLOR_DD_ID else "#69a0f2"
            val labelView = LayoutInflater.from(context3)
                .inflate(R.layout.item_customerlist_label, labelLine, false)
            LableUtils.setCustopmerLableBackground(
                labelView as RelativeLayout,
                backgroundColor, label.C_NAME, false, 10
            )
            labelLine.addView(labelView)
        }
    }

    /**
     * Validates the fail dialog's input and submits the fail approval for the row at position.
     */
    class FailReasonListener(
        private val customerListFragment2: CustomerListFragment2,
        private val position: Int
    ) : SpinnerInputDialog.SelectionListener {
        override fun onSelect(view: Dialog, input: String, spinner: Datadict) {
            // Both checks only show a toast and keep the dialog open for correction.
            if (TextUtils.isEmpty(spinner.C_VOUCHERID)) {
                val toastUtils = customerListFragment2.toastUtils
                toastUtils?.show(customerListFragment2.context3!!, "请选择战败类型")
            } else if (input == "") {
                val toastUtils = customerListFragment2.toastUtils
                toastUtils?.show(customerListFragment2.context3!!, "请输入战败理由")
            } else {
                // The C_VOUCHERID passed here is non-empty, so submitRemarkApproval sends type
                // A42500_C_TYPE_0000.
                customerListFragment2.submitRemarkApproval(
                    customerListFragment2.customers[position].C_ID ?: "",
                    input,
                    spinner.C_VOUCHERID ?: ""
                )
                view.dismiss()
            }
        }
    }

    /**
     * Reassigns every id in selectedIds to the chosen user, then reloads page 1 on success.
     */
    private fun assignCustomer(string: String?) {
        loadingDialog?.show(context3!!)
        val params = HashMap<String, Any?>()
        // selectedIds is read now, before onActivityResult clears it right after this call
        // returns, so the request keeps the selection.
        params["C_ID"] = selectedIds
        params["USER_ID"] = string

        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params).toString()
        )


        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a415/assign",
            requestBody,
            ResponseObserver(context3!!, object : ResponseListener {
                override fun onResponse(input: JSONObject, isSuc: Boolean) {
                    loadingDialog?.dismiss()
                    if (isSuc) {
                        refreshCustomers()
                    }
                }
            })
        )
    }

    /**
     * Starts an approval for one customer and reacts to the FLAG the server returns in the
     * response.
     */
    private fun submitRemarkApproval(input: String, name: String, proposeType: String?) {
        loadingDialog?.show(context3!!)
        val params = HashMap<String, Any?>()
        params["C_OBJECT_ID"] = input
        // An empty proposeType (the activate path) selects A42500_C_TYPE_0001; a remark type (the
        // fail path) selects A42500_C_TYPE_0000.
        params["C_TYPE_DD_ID"] =
            if (TextUtils.isEmpty(proposeType)) "A42500_C_TYPE_0001" else "A42500_C_TYPE_0000"

        params["C_REMARK_TYPE_DD_ID"] = proposeType
        params["X_REMARK"] = name

        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params).toString()
        )


        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a425/initiateApproval",
            requestBody,
            ResponseObserver(context3!!, object : ResponseListener {
                override fun onResponse(input: JSONObject, isSuc: Boolean) {
                    loadingDialog?.dismiss()
                    if (isSuc) {
                        val flag =
                            if (input.has("FLAG")) input.getString("FLAG") else ""
                        // soon shows the server message and reloads when confirmed; exceed shows
                        // the message and only dismisses; any other flag, or none, toasts success
                        // and reloads at once.
                        if (flag == "soon") {
                            ButtonDialog(
                                context3!!,
                                input.getString("message"),
                                RefreshConfirmListener(this@CustomerListFragment2)
                            ).apply {
                                setCancelText("我知道了")
                                setButtonVisibility(true, false)
                                show()
                            }
                        } else if (flag == "exceed") {
                            ButtonDialog(
                                context3!!,
                                input.getString("message"),
                                DismissConfirmListener()
                            ).apply {
                                setCancelText("我知道了")
                                setButtonVisibility(true, false)
                                show()
                            }
                        } else {
                            toastUtils?.show(context!!, "操作成功")
                            refreshCustomers()
                        }
                    }
                }
            })
        )
    }

    /**
     * Starts a transfer approval with the chosen transfer type and reason; there is no loading
     * dialog, and failure leaves the list untouched.
     */
    private fun submitTransferApproval(id: String?, proposeType: String?, remark: String?) {
        val params = HashMap<String, Any?>()
        params["C_OBJECT_ID"] = id
        params["C_TYPE_DD_ID"] = "A42500_C_TYPE_0004"

        params["C_VOUCHERID"] = locCode
        params["X_REMARK"] = remark
        params["C_REMARK_TYPE_DD_ID"] = proposeType

        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params).toString()
        )

        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a425/initiateApproval",
            requestBody,
            ResponseObserver(context3!!, object : ResponseListener {
                override fun onResponse(input: JSONObject, isSuc: Boolean) {
                    if (isSuc) {
                        // Reloads page 1 directly rather than through refreshCustomers, so the
                        // swipe spinner is not shown.
                        pageNum = 1
                        initBasicApiService()
                    }
                }
            })
        )
    }

    /**
     * Maps a drop-down selection onto the matching filter fields, then reloads page 1.
     */
    private fun applyFilterStrings(
        menuTag: String?,
        text: String?,
        clickText: String?,
        selectedValue: String?
    ) {
        swipeRefreshLayout?.isRefreshing = true
        // Only 状态, 员工, 车型 and 等级 change a field; any other tag still triggers the reload with
        // unchanged filters.
        when (menuTag) {
            "状态" -> statusDdId = text
            "员工" -> ownerRoleId = clickText
            "车型" -> {
                a706Id = text
                a496Id = clickText
            }

            "等级" -> levelDdId = text
        }
        pageNum = 1
        initBasicApiService()
    }

    /**
     * Opens the perspective screen with the current filters: named fields as topScreen, funnel
     * selections as hashScreen and an empty otherScreen. Each is a HashMap, which is Serializable,
     * so putExtra accepts it.
     */
    private fun onCallClick(view: View) {
        val intent = Intent(
            context, CluePerspectiveActivity::class.java
        ).putExtra("module", "a415")
        val screen = HashMap<String, Any?>()
        screen["C_OWNER_ROLEID"] = ownerRoleId
        screen["C_LEVEL_DD_ID"] = levelDdId
        screen["C_STATUS_DD_ID"] = statusDdId
        screen["SEARCH_NAMEORCONTACT"] = searchNameOrContact
        screen["FOLLOW_TIME_TYPE"] = followTimeType
        screen["C_LOCCODE"] = locCode
        screen["IS_A47700"] = a47700Flag;
        screen["C_CLUESOURCE_DD_ID"] = clueSourceDdId;
        screen["DD_TYPE"] = ddType;
        screen["C_CREATOR_ROLEID"] = creatorRoleId;
        screen["TABTYPE"] = tabType;
        screen["C_A70600_C_ID"] = a706Id;
        screen["C_A49600_C_ID"] = a496Id;
        screen["LASTFOLLOW_START_TIME"] = lastFollowStart;
        screen["LASTFOLLOW_END_TIME"] = lastFollowEnd;
        val otherScreen = HashMap<String, Any?>()
        intent.putExtra("topScreen", screen)
        intent.putExtra("hashScreen", filterParams)
        intent.putExtra("otherScreen", otherScreen)
        startActivityForResult(intent, 10)
    }

    /**
     * The funnel dialog is built on first use and reused afterwards.
     */
    private fun onFilterClick(view: View) {
        if (filterDialog == null) {
            initFilterDialog()
        }
        filterDialog!!.show()
    }

    /**
     * Mode 3 makes convert clear the flag on each row as it binds, and selectedIds is emptied at
     * once.
     */
    private fun onClearClick(view: View) {
        selectMode = 3
        selectedIds = ""
        binding?.lineAssigne?.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }

    /**
     * Needs at least one selected id; the chosen salesperson comes back to onActivityResult as
     * result code 4, which then calls assignCustomer.
     */
    private fun onSalesClick(view: View) {
        if (!TextUtils.isEmpty(selectedIds)) {

            val intent = Intent(
                context, ChooseSalesNewActivity::class.java
            )
            intent.putExtra("type", 1)
            intent.putExtra("C_ID", selectedIds)
            startActivityForResult(intent, 10)
        } else {
            toastUtils?.show(context3!!, "请选择一条客户")
        }
    }

    /**
     * The !! throws if initDropDownMenu has not yet supplied the swipe layout.
     */
    override fun initListener() {
        setupRefreshLayout(swipeRefreshLayout!!) { refreshCustomers() }
        binding?.ivPerspective?.setOnClickListener { onCallClick(it) }
        binding?.lineFunnel?.setOnClickListener { onFilterClick(it) }
        binding?.tvAssignmentClose?.setOnClickListener { onClearClick(it) }
        binding?.tvAssignmentReassign?.setOnClickListener { onSalesClick(it) }

    }

    override fun initView() {
        initDropDownMenu()


        // Only an explicit false hides the perspective button; a missing preferences object leaves
        // it visible.
        if (sharedPreferences?.getAppCode("crm:a415:perspective") == false) {
            binding?.ivPerspective?.visibility = View.GONE
        }
    }

    /**
     * Funnel selections are dropped with the view, while the funnel dialog object itself is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        filterParams.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every return from a screen opened with request code 10 leaves selection mode and hides
        // the assign bar.
        if (requestCode == 10) {
            selectMode = 3
            binding?.lineAssigne?.visibility = View.GONE
            adapter?.notifyDataSetChanged()
            // Result code 4 carries the chosen user; the assignment uses selectedIds before the
            // next line clears it.
            if (resultCode == 4) {
                val userid = data?.getStringExtra("userid")
                assignCustomer(userid)
            }
            selectedIds = ""
        }
        // Runs on the result code alone, whatever the request code, and passes picker results to
        // the funnel dialog as key, value and display text.
        when (resultCode) {
            40 -> filterDialog?.updateSelection(
                data?.getStringExtra("typeName"),
                data?.getStringExtra("tag"),
                data?.getStringExtra("content")
            )

            75 -> filterDialog?.updateSelection(
                "C_A47700_C_ID",
                data?.getStringExtra("C_A47700_C_ID"),
                data?.getStringExtra("C_NAME")
            )

            // Code 152 sets two keys; the second display text joins both names with a hyphen.
            152 -> {
                filterDialog?.updateSelection(
                    "C_A70600_C_ID",
                    data?.getStringExtra("A706ID"),
                    data?.getStringExtra("A706Name")
                )
                filterDialog?.updateSelection(
                    "C_A49600_C_ID",
                    data?.getStringExtra("A496ID"),
                    data?.getStringExtra("A706Name") + "-" + data?.getStringExtra("A496NAME")
                )
            }

            165 -> {
                filterDialog?.updateSelection(
                    "C_PROVINCE",
                    data?.getStringExtra("C_PROVINCE"),
                    data?.getStringExtra("C_PROVINCE")
                )
                // An empty or 全部 city sends an empty C_CITY, while the display still reads
                // province-city, for example "X-全部".
                filterDialog?.updateSelection(
                    "C_CITY",
                    if (("" == data?.getStringExtra("C_CITY"))
                        || ("全部" == data?.getStringExtra("C_CITY"))
                    ) "" else data?.getStringExtra("C_CITY"),
                    data?.getStringExtra("C_PROVINCE") + "-" + data?.getStringExtra("C_CITY")
                )
            }

            206 -> filterDialog?.updateSelection(
                "X_LABEL",
                data?.getStringExtra("labelId"),
                data?.getStringExtra("labelName")
            )
        }
    }

    /**
     * Inner class so convert can read and change selectMode and selectedIds and call fillLabels.
     */
    private inner class CustomerListAdapter(layoutId: Int, list: MutableList<CustomerListItemEntity>) :
        BaseQuickAdapter<CustomerListItemEntity, BaseViewHolder>(
            layoutId,
            list
        ), LoadMoreModule {
        /**
         * Binds one customer row: text fields, labels, avatar, action buttons and the selection
         * icon.
         */
        override fun convert(helper: BaseViewHolder, item: CustomerListItemEntity) {

            // Kotlin string templates print a null name as "null"; the province part is added only
            // when C_PROVINCE is non-empty.
            helper.setText(R.id.tv_name, item.C_NAME).setText(R.id.tv_level, item.C_A41200_C_NAME)
                .setGone(R.id.tv_level, false).setText(R.id.tv_follow_person, item.C_OWNER_ROLENAME)
                .setText(R.id.tv_status, item.C_STATUS_DD_NAME).setText(
                    R.id.tv_address,
                    item.C_A70600_C_NAME + "-" + item.C_A49600_C_NAME + " " + (if (TextUtils.isEmpty(
                            item.C_PROVINCE
                        )
                    ) "" else item.C_PROVINCE + "-" + item.C_CITY)
                ).setText(R.id.tv_last_follow_time, item.dynamic)
            val labelLine = helper.getView<FlowLayout>(
                R.id.flowLayout
            )
            // Row views are recycled, so the labels of the previous customer are removed first.
            labelLine.removeAllViews()
            // Comma-joined names of the labels already on the item; the checks below use substring
            // contains, so for example any existing name containing 到店 also blocks the arrival
            // label.
            var existLable = ""
            for (i in item.labelsList.indices) {
                existLable += item.labelsList[i].C_NAME + ","
            }
            var labelNum = 0
            if (item.D_FLOW_TIME != null && !TextUtils.isEmpty(item.D_FLOW_TIME) && !existLable.contains(
                    "到店"
                )
            ) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = "已到店"
                customerArriveLabel.C_COLOR_DD_ID = "#f1594c"
                // Labels built here are inserted at labelNum, ahead of the server's labels and in
                // this fixed order. They are added to item.labelsList itself, so on the next bind
                // existLable already contains them and they are not added again.
                item.labelsList.add(labelNum, customerArriveLabel)
                labelNum++
            }
            if (1 == item.I_SORTIDX && !existLable.contains("已加微信")) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = "已加微信"
                customerArriveLabel.C_COLOR_DD_ID = "#79c471"
                item.labelsList.add(labelNum, customerArriveLabel)
                labelNum++
            }
            if (item.C_YS_DD_NAME != null && !TextUtils.isEmpty(item.C_YS_DD_NAME) && !existLable.contains(
                    item.C_YS_DD_NAME ?: ""
                )
            ) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = item.C_YS_DD_NAME
                customerArriveLabel.C_COLOR_DD_ID = "#ebbe2d"
                item.labelsList.add(labelNum, customerArriveLabel)
                labelNum++
            }
            // The buy-type label is skipped for A41500_C_BUYTYPE_0000, and the finance label below
            // for A41500_C_JRFA_0003.
            if (item.C_BUYTYPE_DD_NAME != null && !TextUtils.isEmpty(item.C_BUYTYPE_DD_NAME) && "A41500_C_BUYTYPE_0000" != item.C_BUYTYPE_DD_ID && !existLable.contains(
                    item.C_BUYTYPE_DD_NAME ?: ""
                )
            ) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = item.C_BUYTYPE_DD_NAME
                customerArriveLabel.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(labelNum, customerArriveLabel)
                labelNum++
            }
            if (item.C_KZZL_DD_NAME != null && !TextUtils.isEmpty(item.C_KZZL_DD_NAME) && !existLable.contains(
                    item.C_KZZL_DD_NAME ?: ""
                )
            ) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = item.C_KZZL_DD_NAME
                customerArriveLabel.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(labelNum, customerArriveLabel)
                labelNum++
            }
            if (item.C_PAYMENT_DD_NAME != null && !TextUtils.isEmpty(item.C_PAYMENT_DD_NAME) && !existLable.contains(
                    item.C_PAYMENT_DD_NAME ?: ""
                )
            ) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = item.C_PAYMENT_DD_NAME
                customerArriveLabel.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(labelNum, customerArriveLabel)
                labelNum++
            }
            if (item.C_PURPOSE_DD_NAME != null && !TextUtils.isEmpty(item.C_PURPOSE_DD_NAME) && !existLable.contains(
                    item.C_PURPOSE_DD_NAME ?: ""
                )
            ) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = item.C_PURPOSE_DD_NAME
                customerArriveLabel.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(labelNum, customerArriveLabel)
                labelNum++
            }
            if (item.C_JRFA_DD_NAME != null && !TextUtils.isEmpty(item.C_JRFA_DD_NAME) && "A41500_C_JRFA_0003" != item.C_JRFA_DD_ID && !existLable.contains(
                    item.C_JRFA_DD_NAME ?: ""
                )
            ) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = item.C_JRFA_DD_NAME
                customerArriveLabel.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(labelNum, customerArriveLabel)
                labelNum++
            }
            // Built as the day count followed by 天成交, e.g. 5 gives "5天成交"; on the next bind
            // existLable contains "5" and the label is not repeated. As the last label it does not
            // advance labelNum.
            if (item.I_YJCJTS > 0 && !existLable.contains(
                    item.I_YJCJTS.toString()
                )
            ) {
                val customerArriveLabel = CustomerLabelListBean.CustomerLabelItemBean()
                customerArriveLabel.C_NAME = item.I_YJCJTS.toString() + "天成交"
                customerArriveLabel.C_COLOR_DD_ID = "#69a0f2"
                item.labelsList.add(labelNum, customerArriveLabel)
            }
            fillLabels(
                labelLine,
                item.labelsList
            )
            // The level text drops its last character, so a three-character name shows its first
            // two; an empty or null name shows "".
            helper.setImageResource(
                R.id.iv_sex,
                ChooseImageUtils.returnSex(item.C_SEX_DD_NAME)
            )
                .setGone(R.id.tv_source_to_times_from, false).setText(
                    R.id.tv_source_to_times_from,
                    if (!TextUtils.isEmpty(item.C_LEVEL_DD_NAME)) item.C_LEVEL_DD_NAME?.substring(
                        0, item.C_LEVEL_DD_NAME?.length!! - 1
                    ).toString() else ""
                )
            // Resources.getColor with a null theme resolves the colour id returned for the status
            // name.
            helper.setTextColor(
                R.id.tv_status,
                context.resources.getColor(ChooseImageUtils.returnstatus(item.C_STATUS_DD_NAME), null)
            )

            //星标
            helper.setGone(R.id.ck_rating_star, false)
            val cut66LevelCheckbox = helper.getView<CheckBox>(
                R.id.ck_rating_star
            )
            // The star checkbox only mirrors the star code; toggling the star goes through the
            // grid dialog instead.
            cut66LevelCheckbox.isChecked = item.C_STAR_DD_ID == "A41500_C_STAR_0000"
            val imageView66 = helper.getView<ImageView>(R.id.iv_icon)
            // Without an avatar URL the row shows the first character of the name instead of the
            // image.
            if (TextUtils.isEmpty(item.C_HEADIMGURL_SHOW)) {
                helper.setGone(R.id.iv_icon, true).setGone(R.id.tv_nickname, false)
                if (item.C_NAME?.length != 0) {
                    val nickName = item.C_NAME?.substring(0, 1)
                    helper.setText(R.id.tv_nickname, nickName)
                }
            } else {
                helper.setGone(R.id.iv_icon, false).setGone(R.id.tv_nickname, true)
                // Glide loads the avatar with 5 px rounded corners and a default head placeholder.
                Glide.with(context3!!).load(item.C_HEADIMGURL_SHOW)
                    .placeholder(R.mipmap.ic_default_head)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(imageView66)
            }
            val sendButton = helper.getView<Button>(R.id.btn_newAdd)
            // The texts set here are read back by the click handler: 激活 and 转出 for status 0003
            // rows, 转出 and 更多操作 otherwise.
            if ("A41500_C_STATUS_0003" == item.C_STATUS_DD_ID) {
                helper.setGone(R.id.tv_call_phone, true)
                sendButton.text = "激活"
                helper.setText(R.id.button_other, "转出")
            } else {
                helper.setGone(R.id.tv_call_phone, false)
                helper.setText(R.id.tv_call_phone, "电话")
                sendButton.text = "转出"
                helper.setGone(R.id.button_other, false)
                helper.setText(R.id.button_other, "更多操作")
            }
            val view = helper.getView<SwipeMenuLayout>(R.id.sml_up)
            // Swiping is re-enabled on every bind because the holder may carry a disabled state
            // from assign mode.
            view.setSwipeEnable(true)
            // Assign mode flags only the row whose id equals selectedIds exactly, that is, the
            // customer picked from the grid.
            if (selectMode == 1) {
                //选中
                helper.setGone(R.id.iv_number, false)
                view.setSwipeEnable(false)
                if (item.C_ID == selectedIds) {
                    item.flag = true
                    if (selectedIds?.split(",")?.contains(item.C_ID ?: "") != true) selectedIds =
                        "$selectedIds,${item.C_ID}"

                }
            } else if (selectMode == 2) {
                // Mode 2 flags each row as it is bound and appends its id unless it is already
                // listed.
                helper.setGone(R.id.iv_number, false)
                item.flag = true
                if (selectedIds?.split(",")?.contains(item.C_ID ?: "") != true) selectedIds =
                    "$selectedIds,${item.C_ID}"

            } else if (selectMode == 3) {
                // Cancel mode hides the selection icon and clears flags lazily, as each row binds.
                helper.setGone(R.id.iv_number, true)
                item.flag = false
            } else if(selectMode==4){
                helper.setGone(R.id.iv_number, false)
            }

            // The icon always follows item.flag, whichever mode set it.
            if (item.flag) {
                helper.setImageResource(R.id.iv_number, R.mipmap.choose_true)
            } else {
                helper.setImageResource(R.id.iv_number, R.mipmap.choose_false)
            }
        }


    }

    companion object
}
