/*
 * Shows a paged, pull-to-refresh list of clue records grouped under total headers, and lets the
 * user filter, call, open details and bulk-reassign them. Every filter source (the four-header
 * drop-down menu, the funnel dialog, intent extras and the search text) is stored in fields. Each
 * filter change resets pageNum to 1 and calls initBasicApiService, which rebuilds the request body
 * from all of them. The response fills the shared items list, which is also the adapter's data,
 * and totalsByPage, which is handed to the floating decoration. Selection for reassignment lives
 * in selectMode and the comma-joined selectedIds string, which ClueAdapter.convert and its row
 * click listener both read and rewrite; the chosen user comes back through onActivityResult and is
 * sent by assignClueTo.
 */
package com.zentafen.mcr_s5.blank

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.clue.ClueDetailsActivity
import com.zentafen.mcr_s5.activity.clue.CluePerspectiveActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.AssignmentFunnelBinding2
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.bean.ClueListEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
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
 * recyclerView and swipeRefreshLayout are not taken from the binding but from the
 * DropDownMenuUtils that wraps binding.dropDownMenu; the binding must still provide assigneLayout,
 * perspectiveIcon, linFunnel and the other views used below.
 */
class ClueListFragment:BaseFragment<AssignmentFunnelBinding2>() {

    /**
     * Created in initRecyclerView and given the position-to-total map after every successful load;
     * the response handler dereferences it with !!, so initRecyclerView must have run before any
     * response arrives.
     */
    private var floatingDecoration: FloatingItemDecoration? = null
    /**
     * The data.countNumber string from the latest successful response, shown after the 总计: label.
     */
    private var totalCount: String? = null
    private var adapter: ClueAdapter? = null
    /**
     * Row-selection state read by ClueAdapter.convert: 1 shows selectors with the tapped row
     * preselected, 2 flags every bound row, 3 hides selectors and clears flags, 4 shows selectors
     * and leaves flags to row taps; 0, the start value, matches no branch, so flags stay as they
     * are.
     */
    private var selectMode = 0
    /**
     * Comma-joined C_ID values of the rows picked for reassignment; assignClueTo sends it as-is as
     * C_ID, and the reassign button checks it for emptiness before opening the picker.
     */
    private var selectedIds = ""
    /**
     * C_A41500_C_ID of the row whose call button was tapped last, kept so the follow-up prompt in
     * onActivityResult knows which customer to open.
     */
    private var selectedCustomerId: String? = null
    /**
     * Total string of the last group on the previous page, used to avoid a second header when the
     * next page continues the same group; reset to empty on page 1.
     */
    private var lastTotal: String? = null
    /**
     * Both come from DropDownMenuUtils in initDropDownMenu, so they are null until initView has
     * run.
     */
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var funnelDialog: FunnelDialog? = null


    /**
     * Set by the drop-down menu ('员工' sets this from secondValue), while the lead times and
     * statusId are also seeded from the activity intent in initData.
     */
    private var ownerRoleId: String? = null
    /**
     * Declared as a val initialised to null, so TYPE is sent with that value in both the list
     * request and the perspective map.
     */
    private val type: String? = null
    private var leadStartTime: String? = null
    private var leadEndTime: String? = null
    private var statusId: String? = null

    /**
     * Set together from the '创建时间' header: value is the time type, secondValue the start and
     * thirdValue the end.
     */
    private var createTimeType: String? = null
    private var createStartTime: String? = null
    private var createEndTime: String? = null
    private var clueSourceId: String? = null

    /**
     * Read from the activity intent's SEARCH_NAMEORCONTACT extra in onLazyLoad; it is internal
     * rather than private, so other code in the module can set it before a reload.
     */
    internal var searchText: String? = null


    companion object{

    }

    //初始化数据
    private fun initBasicApiService() {
        // Shows the spinner for every load, load-more included; the response handler turns it off
        // on both success and failure.
        swipeRefreshLayout?.isRefreshing=true;
        var params: MutableMap<String, Any?> = HashMap()

        params["pageNum"] = pageNum
        params["pageSize"] = "10"
        params["C_OWNER_ROLEID"] = ownerRoleId
        params["C_STATUS_DD_ID"] = statusId
        params["CREATE_TIME_TYPE"] = createTimeType
        params["CREATE_START_TIME"] = createStartTime
        params["CREATE_END_TIME"] = createEndTime
        params["C_CLUESOURCE_DD_ID"] = clueSourceId
        params["SEARCH_NAMEORCONTACT"] = searchText
        params["TYPE"] = type
        params["LEAD_START_TIME"] = leadStartTime
        params["LEAD_END_TIME"] = leadEndTime
        params["C_LOCCODE"] = locCode

        // putAll overwrites earlier entries, so if filters held SEARCH_NAMEORCONTACT='Li' while
        // searchText was '138', the body would carry 'Li'.
        params.putAll(filters)
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        Gson().toJson(params)

        // context3 must be non-null here; the listener runs once per response, with success
        // telling whether the request succeeded.
        ApiRequestManager.getInstance().postRequest(apiService, "http://203.0.113.1:70/prod-api/api/crm/a413/list",body,
            ResponseObserver(context3!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, success: Boolean) {
                    swipeRefreshLayout!!.isRefreshing = false

                    if (success) {
                        // A fresh first page drops the old rows, group headers, header tracking
                        // and any reassignment selection before the new rows are appended.
                        if (pageNum == 1) {
                            selectedIds = "";
                            items.clear()
                            totalsByPage.clear()
                            lastTotal = ""
                        }
                        // optString yields an empty string when countNumber is absent, so the
                        // label then reads just 总计:.
                        totalCount = response.getJSONObject("data").optString("countNumber")

                        //设置流量总数
                        this@ClueListFragment.binding?.customerCountNumber?.text = "总计:" + totalCount
                        // Check for data in response and parse it
                        val content = response.getJSONObject("data").getString("content")
                        // content is a JSON array of groups; each ClueListEntity carries a total
                        // label and its own content list of ClueItemEntity rows.
                        val clueEntities = JsonUtils.fromJsonList<ClueListEntity>(content, ClueListEntity::class.java)

                        // Counts groups, not rows, and decides below whether this page returned
                        // anything.
                        val preItemNum = clueEntities.size

                        // Flattens groups into items while recording where each new group starts.
                        // Example: page 1 returns totals 'X' (6 rows) and 'Y' (4 rows), giving
                        // headers {0:'X', 6:'Y'} and lastTotal 'Y'. If page 2 then starts with a
                        // group whose total contains 'Y', no header is added at 10, so those rows
                        // continue under the same title.
                        for (i in clueEntities.indices) {
                            // A header is added when no previous total is known or this group's
                            // total does not contain it; the key is items.size, the index that the
                            // group's first row will take.
                            if (lastTotal.isNullOrEmpty() || !clueEntities[i].total.orEmpty().contains(lastTotal!!)) {
                                totalsByPage[items.size] = clueEntities[i].total.toString()
                            }
                            // content is dereferenced with !!, so every group must carry a content
                            // list; null rows inside it are skipped by let.
                            for (j in 0 until clueEntities[i].content!!.size) {
                                clueEntities[i].content?.get(j)?.let { items.add(it) }
                            }
                        }
                        //如果搜索的是数字，且数字是手机号中的11位，则跳转到全局查询
                        if (searchText != null && searchText!!.matches("[-+]?\\d+(\\.\\d+)?".toRegex())) {
                            // Fires only when the numeric text is exactly 11 characters and the
                            // list is still empty after this page was appended; the host activity
                            // must be a BaseActivity for the cast.
                            if (searchText != null && searchText!!.length == 11 && items.isEmpty()) {
                                (this@ClueListFragment.activity as BaseActivity<*>).hideKeyboard()
                                ButtonDialog(this@ClueListFragment.context3!!, "没有找到对应的数据,是否进行全局查询?",
                                    GlobalSearchConfirmListener(
                                        this@ClueListFragment
                                    )
                                ).show()
                            }
                        }
                        // The whole accumulated map is passed after each page, so headers from
                        // earlier pages stay registered.
                        floatingDecoration!!.setKeys(totalsByPage)


                        // Updated only when groups came back, so an empty page keeps the previous
                        // lastTotal.
                        if (clueEntities.isNotEmpty()) {
                            lastTotal = clueEntities.get(clueEntities.size - 1).total.orEmpty()
                        }

                        // No groups means no more data: the list is redrawn and load-more is
                        // marked as ended.
                        if (preItemNum == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // items is the adapter's own data list, so later pages only need the
                            // notify call; page 1 also passes it to setList.
                            if (pageNum == 1) {
                                adapter?.setList(items)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        // Undoes the increment made by the load-more listener so a retry requests
                        // the same page; a failed page 1 only stops the spinner.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    /**
     * Current 1-based page; the load-more listener increments it before a request and the failure
     * path decrements it.
     */
    private var pageNum  = 1
    /**
     * Shared with ClueAdapter as its data list, so changes to it must be followed by an adapter
     * notify call.
     */
    private val items: MutableList<ClueItemEntity> = ArrayList()
    /**
     * Maps an adapter position to the total label of the group starting there; rebuilt from empty
     * on every page-1 load.
     */
    private val totalsByPage: HashMap<Int, String> = HashMap()

    /**
     * Needs initDropDownMenu to have run first, since recyclerView comes from it; creates
     * floatingDecoration, which every later response uses.
     */
    private fun initRecyclerView() {
        floatingDecoration =
            FloatingItemDecoration(context3, Color.GRAY, 0f, 0f)
        // Header height is 25dp converted to pixels at the current density; a density of 2.0 gives
        // 50 px.
        floatingDecoration!!.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25f,
                this@ClueListFragment.resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(floatingDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(this@ClueListFragment.context3)
        adapter =
            ClueAdapter(R.layout.item_swipe_assignment, items)

        // llt_item is registered too, but its taps are handled by the listener set in convert; the
        // item-child listener below acts only on ll_call, tv_detail and tv_add_track.
        adapter!!.addChildClickViewIds(R.id.llt_item, R.id.ll_call, R.id.tv_detail, R.id.tv_add_track)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter

        // Each load-more advances pageNum before requesting, and the response handler either
        // appends the page or undoes the increment.
        adapter?.loadMoreModule?.setOnLoadMoreListener { /*
         执行加载数据逻辑
         */
            pageNum++
            initBasicApiService()
        }

        adapter?.apply {
            // The empty view is inflated against the recycler view's parent, which is cast to
            // ViewGroup and so must exist when this runs.
            val parent = this@ClueListFragment.recyclerView?.parent as ViewGroup
            this.setEmptyView(layoutInflater.inflate(R.layout.custom_empty_view, parent, false))
        }

        val loadMoreModule = adapter?.loadMoreModule
        // 设置滑动到最后一条时是否自动加载更多
        loadMoreModule?.isAutoLoadMore = true
        // position indexes items directly, which works because the adapter's data list is items
        // itself.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_call) {
                // The permission request's result is not awaited; the dial-method dialog below
                // opens right after it either way.
                var permissionsUtil = PermissionsUtil()
                permissionsUtil.checkAndRequestPermissions(
                    this@ClueListFragment.requireActivity(),
                    PermissionsUtil().CALL_PHONE,
                    PermissionsUtil().callPhone
                )
                // Stored before an option is chosen, so the later follow-up prompt refers to this
                // row even if no dial option is picked.
                selectedCustomerId = items[position].C_A41500_C_ID
                val methodList = java.util.ArrayList<String>()
                methodList.add("手机拨打")
                // Phone dialling is always offered; the second method appears only when the
                // setThPush preference is true.
                if (sharedPreferences?.getBoolean("setThPush") == true) {
                    methodList.add("外呼宝拨打")
                }
                items[position].C_STATUS_DD_ID
                OptionListDialog(
                    context3!!,
                    methodList,
                    object : OptionListDialog.OptionListener {
                        override fun onOptionSelected(option: String?) {
                            if (option == "手机拨打") {
                                // Phone dialling records an entry first and then starts the call;
                                // the second method goes only through pushCrmRecord.
                                addCrmRecord(
                                    "A83900_C_TYPE_0000",
                                    items[position].C_A41500_C_ID,
                                    items[position].C_ID
                                )
                                callPhone(
                                    selectedCustomerId,
                                    items[position].C_PHONE,
                                    items[position].C_NAME,
                                    "A83100_C_OBJECTTYPE_0000"
                                )
                            } else if (option == "外呼宝拨打") {
                                pushCrmRecord(
                                    selectedCustomerId,
                                    items[position].C_PHONE,
                                    items[position].C_NAME,
                                    "A83100_C_OBJECTTYPE_0000"
                                )
                            }
                        }
                    }).show()
            } else if (view.id == R.id.tv_detail) {
                // Same status split as convert: the first four statuses enter reassignment mode
                // with this row preselected, and the second four open the customer;
                // A41300_C_STATUS_0000 and any other status do nothing.
                when (items[position].C_STATUS_DD_ID) {
                    "A41300_C_STATUS_0003", "A41300_C_STATUS_0006", "A41300_C_STATUS_0002", "A41300_C_STATUS_0005" -> {
                        // Requires the crm:a413:cxzp permission; without it the tap has no effect.
                        if (permission?.check("crm:a413:cxzp") == true) {
                            selectMode = 1
                            // Replaces any earlier selection with this single id; convert then
                            // flags the row while selectMode is 1.
                            selectedIds = items[position].C_ID.toString()
                            binding?.assigneLayout?.visibility = View.VISIBLE
                            this@ClueListFragment.adapter?.notifyDataSetChanged()
                        }
                    }

                    "A41300_C_STATUS_0001", "A41300_C_STATUS_0004", "A41300_C_STATUS_0007", "A41300_C_STATUS_0008" -> {
                        val intent = Intent()
                        intent.putExtra("A415ID", items[position].C_A41500_C_ID)
                        startActivityWithPermission(
                            CustomerDetailsActivity::class.java,
                            intent
                        )
                    }

                }
            } else if (view.id == R.id.tv_add_track) {
                // Opens the follow-up screen for the row's customer; convert shows this button
                // only for the four statuses labelled '跟进客户'.
                val intent = Intent()
                intent.putExtra("customerId", items[position].C_A41500_C_ID)
                startActivityWithPermission(
                    CustomerFollowActivity::class.java,
                    intent
                )
            }
        }
    }


    /**
     * Builds the four-header menu and takes the list and refresh views from it; initRecyclerView
     * and initListener use those views, so this must run before them.
     */
    private fun initDropDownMenu() {
        val array =
            arrayOf<String>("员工", "状态", "创建时间", "来源渠道")
        dropDownMenuUtils =
            DropDownMenuUtils(this, intArrayOf(1, 5, 0, 6))
                .setHeaders(array)
                .initDropDownMenu(binding?.dropDownMenu!!)
        swipeRefreshLayout = dropDownMenuUtils!!.swipeRefreshLayout
        recyclerView = dropDownMenuUtils!!.recyclerView
        // Each pick stores its values in the matching field and then reloads from page 1; an
        // unknown key still triggers the reload with no field changed.
        dropDownMenuUtils!!.setOnClickListener { key, value, secondValue, thirdValue ->
            when (key) {
                "员工" -> ownerRoleId = secondValue
                "状态" -> statusId = value

                "创建时间" -> {
                    createTimeType = value
                    createStartTime = secondValue
                    createEndTime = thirdValue
                }

                "来源渠道" -> clueSourceId = value
            }
            pageNum = 1
            initBasicApiService()
        }
    }

    /**
     * Called on the first funnel tap and then reused; onActivityResult result codes 40 and 75
     * write values back into this dialog.
     */
    private fun initFunnelDialog() {
        val includeItems = java.util.ArrayList<FunnelDialogEntity>()
        includeItems.add(
            FunnelDialogEntity(
                "搜索", FilterOptions.getNumberInputType(), "请输入姓名/手机号", "SEARCH_NAMEORCONTACT"
            )
        )
        includeItems.add(
            FunnelDialogEntity(
                "渠道细分", FilterOptions.followUpType, "C_A41200_C_ID", "", ""
            )
        )
        includeItems.add(
            FunnelDialogEntity(
                "下发时间", FilterOptions.getAddAllItemsType(), "LEAD_TIME_TYPE", "LEAD_START_TIME", "LEAD_END_TIME"
            )
        )
        includeItems.add(
            FunnelDialogEntity(
                "登记时间",
                FilterOptions.getAddAllItemsType(),
                "SHOP_TIME_TYPE",
                "SHOP_START_TIME",
                "SHOP_END_TIME"
            )
        )
        funnelDialog = FunnelDialog(this@ClueListFragment, includeItems)
        funnelDialog!!.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(allselectedValues: java.util.HashMap<String, Any?>) {
                // The dialog's map replaces the old filters outright, so any key absent from the
                // new map is no longer sent.
                filters.clear()
                filters.putAll(allselectedValues)
                pageNum = 1
                initBasicApiService()
            }
        })
    }

    /**
     * Funnel-dialog selections, merged last into the list request and passed to the perspective
     * screen as hashScreen.
     */
    private val filters = java.util.HashMap<String, Any?>()


    /**
     * Takes the search text from the activity intent and reloads from page 1 whenever context3 is
     * available.
     */
    override fun onLazyLoad() {
        if(this.activity!=null) {
            searchText =
                this.activity?.intent?.getStringExtra("SEARCH_NAMEORCONTACT")
        }

        // 处理懒加载逻辑:
        if(context3 != null) {
            pageNum=1
            initBasicApiService()
        }
    }

    /**
     * Seeds the lead time range and status filter from the activity intent before the first
     * request, so that request already carries them.
     */
    override fun initData() {
        leadStartTime =
            this.activity?.intent?.getStringExtra("LEAD_START_TIME")
        leadEndTime =
            this.activity?.intent?.getStringExtra("LEAD_END_TIME")
        var be = this.activity?.intent?.getStringExtra("C_STATUS_DD_ID")
        this.statusId =be

        initRecyclerView()
        initBasicApiService()


        //有查看线索透视权限，则显示，没有就不显示
        if (sharedPreferences != null) {
            // Hides the perspective icon when the crm:a413:perspective app code is missing; when
            // sharedPreferences is null, the icon keeps its layout visibility.
            if (!sharedPreferences!!.getAppCode("crm:a413:perspective")) {
                this.binding?.perspectiveIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * Uses swipeRefreshLayout with !!, so initDropDownMenu must already have run.
     */
    override fun initListener() {
        //初始化刷新监听器
        setupRefreshLayout(swipeRefreshLayout!!) {
            pageNum = 1
            initBasicApiService()
        }

        //线索透视
        this.binding?.perspectiveIcon?.setOnClickListener(View.OnClickListener {

            // The perspective screen receives the current drop-down and intent filters as
            // topScreen, the funnel filters as hashScreen and an empty otherScreen; searchText is
            // not included.
            val topscreenMap = java.util.HashMap<String, Any?>()
            topscreenMap["C_OWNER_ROLEID"] = ownerRoleId
            topscreenMap["C_STATUS_DD_ID"] = statusId
            topscreenMap["CREATE_TIME_TYPE"] = createTimeType
            topscreenMap["CREATE_START_TIME"] = createStartTime
            topscreenMap["CREATE_END_TIME"] = createEndTime
            topscreenMap["C_LOCCODE"] = locCode
            topscreenMap["C_CLUESOURCE_DD_ID"] = clueSourceId
            topscreenMap["TYPE"] = type
            topscreenMap["LEAD_START_TIME"] = leadStartTime
            topscreenMap["LEAD_END_TIME"] = leadEndTime

            val otherscreenMap = java.util.HashMap<String, Any?>()


            val intent = Intent(context, CluePerspectiveActivity::class.java)
            intent.putExtra("topScreen", topscreenMap)
            intent.putExtra("hashScreen", filters)
            intent.putExtra("otherScreen", otherscreenMap)
            startActivity(intent)
        })

        //漏斗筛选
        binding?.linFunnel?.setOnClickListener {
            if (funnelDialog == null) {
                initFunnelDialog()
            }
            funnelDialog!!.show()
        }


        // Leaves selection: clears the ids and sets mode 3, so each row's next bind hides its
        // selector and clears its flag.
        binding?.closeText?.setOnClickListener(View.OnClickListener {
            selectMode = 3
            selectedIds = ""
            binding?.assigneLayout?.visibility = View.GONE
            adapter?.notifyDataSetChanged()
        })

        binding?.reassignText?.setOnClickListener(View.OnClickListener {
            // An empty selection shows a toast instead of opening the picker.
            if (!selectedIds.isEmpty()) {
                val chooseSalesIntent = Intent(context, ChooseSalesNewActivity::class.java)
                // Opens the picker with type 4 and request code 12; a result code of 4 then starts
                // the assignment in onActivityResult.
                chooseSalesIntent.putExtra("type", 4)
                chooseSalesIntent.putExtra("C_ID", selectedIds)
                this@ClueListFragment.startActivityForResult(chooseSalesIntent, 12)
            } else {
                toastUtils?.show(context3!!,"请选择一条流量");
            }
        })
    }

    /**
     * Builds the drop-down menu, which also supplies recyclerView and swipeRefreshLayout to later
     * setup steps.
     */
    override fun initView() {
        binding?.allText?.visibility = View.GONE
        initDropDownMenu()
    }

    override fun createBinding(): AssignmentFunnelBinding2 {
        return AssignmentFunnelBinding2.inflate(layoutInflater)
    }

    /**
     * Binds one clue row and gives llt_item a click listener that either opens a detail screen or
     * toggles the row's reassignment selection. In modes 1 and 2, binding also appends to
     * selectedIds, so the selection depends on which rows have been bound.
     */
    private inner class ClueAdapter(
        layoutResId: Int,
        data: MutableList<ClueItemEntity>
    ) : BaseQuickAdapter<ClueItemEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ClueItemEntity) {
            holder.setText(R.id.tv_customer_status, item.C_STATUS_DD_NAME)
            // Colour comes from LoadingData.getColor for the status id; an IS_FOLLOW of 'true'
            // overrides it further down.
            holder.setTextColor(R.id.tv_customer_status, resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID.toString()),null))
            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
            // Swipe is re-enabled on every bind before the status rules run, so a recycled view
            // disabled for another row does not stay disabled.
            swipeMenuLayout.setSwipeEnable(true)
            if (item.C_SEX_DD_ID == "A41500_C_SEX_0000") {
                holder.setImageResource(R.id.is_sex_image, R.mipmap.ic_sex_men)
            } else if (item.C_SEX_DD_ID == "A41500_C_SEX_0001") {
                holder.setImageResource(R.id.is_sex_image, R.mipmap.ic_sex_women)
            } else {
                // Resource 0 clears the image for any other sex code, null included.
                holder.setImageResource(R.id.is_sex_image, 0)
            }

            holder.setVisible(R.id.is_favorited, false)
            holder.setVisible(R.id.close_button, true)
            // Shows the first character of the name, or nothing when the name is null or empty.
            if (!TextUtils.isEmpty(item.C_NAME)) holder.setText(
                R.id.close_button,
                item.C_NAME?.substring(0, 1)
            )
            else holder.setText(R.id.close_button, "")
            val status = item.C_STATUS_DD_ID ?: ""
            holder.setText(
                R.id.tv_customer_info,
                (item.C_PURPOSE ?: "") + " " + (item.X_REMARK ?: "")
            )
            holder.setText(R.id.tv_customer_name, item.C_NAME)
            holder.setText(R.id.tv_customer_followup, item.C_OWNER_ROLENAME)
            // String concatenation turns a missing source or channel name into the text 'null',
            // while a missing region falls back to empty.
            holder.setText(R.id.tv_customer_meta, item.C_CLUESOURCE_DD_NAME.toString() + "-" + item.C_A41200_C_NAME + " " + (item.C_REGION ?: ""))
            holder.setText(R.id.track_number, item.dynamic)
            if ("true" == item.IS_FOLLOW) {
                holder.setTextColor(R.id.tv_customer_status, resources.getColor(R.color.redd))
            }
            // Status decides the swipe menu: reassignable statuses show only '重新指派', customer
            // statuses show both buttons, and A41300_C_STATUS_0000 disables swipe; any other
            // status keeps the defaults set above.
            when (status) {
                "A41300_C_STATUS_0003", "A41300_C_STATUS_0006", "A41300_C_STATUS_0002", "A41300_C_STATUS_0005" -> {
                    swipeMenuLayout.setSwipeEnable(true)
                    holder.setText(R.id.tv_detail, "重新指派")
                    holder.setGone(R.id.tv_add_track, true)
                }

                "A41300_C_STATUS_0001", "A41300_C_STATUS_0004", "A41300_C_STATUS_0007", "A41300_C_STATUS_0008" -> {
                    swipeMenuLayout.setSwipeEnable(true)
                    holder.setText(R.id.tv_detail, "查看客户")
                    holder.setText(R.id.tv_add_track, "跟进客户")
                    holder.setGone(R.id.tv_add_track, false)
                }

                "A41300_C_STATUS_0000" -> {
                    swipeMenuLayout.setSwipeEnable(false)
                }
            }

            // Selection modes override the swipe setting from the status switch, so this block
            // must stay after it.
            if (selectMode == 1) {
                holder.setGone(R.id.img_select, false)
                swipeMenuLayout.setSwipeEnable(false)
                // Flags a row whose C_ID contains selectedIds as text; with selectedIds '57', a
                // row with C_ID '57' is flagged and, already being listed, is not appended again.
                if (item.C_ID.orEmpty().contains(selectedIds)) {
                    item.flag = true
                    if (!selectedIds.split(",").contains(item.C_ID.toString())) {
                        selectedIds = "$selectedIds," + item.C_ID
                    }
                }
            } else if (selectMode == 2) {
                holder.setGone(R.id.img_select, false)
                item.flag = true
                if (!selectedIds.split(",").contains(item.C_ID.toString())) {
                    selectedIds = "$selectedIds," + item.C_ID
                }
            } else if (selectMode == 3) {
                holder.setGone(R.id.img_select, true)
                item.flag = false
            } else if (selectMode == 4) {
                holder.setGone(R.id.img_select, false)
            }
            // The icon follows item.flag, which is stored on the entity and so outlives view
            // recycling.
            if (item.flag == true) {
                holder.setImageResource(R.id.img_select, R.mipmap.ic_select)
            } else {
                holder.setImageResource(R.id.img_select, R.mipmap.ic_select_cancel)
            }

            val imgselect = holder.getView<ImageView>(R.id.img_select)
            val lltitem = holder.getView<LinearLayout>(R.id.llt_item)
            lltitem.setOnClickListener {
                // A hidden selector means normal mode: customer statuses open customer details,
                // and every other status opens clue details with request code 12.
                if ((imgselect.visibility == View.GONE)) {
                    when (item.C_STATUS_DD_ID) {
                        "A41300_C_STATUS_0001", "A41300_C_STATUS_0004", "A41300_C_STATUS_0007", "A41300_C_STATUS_0008" -> {
                            val intent = Intent()
                            intent.putExtra("A415ID", item.C_A41500_C_ID)
                            startActivityWithPermission(
                                CustomerDetailsActivity::class.java,
                                intent
                            )
                        }

                        else -> {
                            val intent = Intent()
                            intent.putExtra("ClueDetailsId", item.C_ID)
                            intent.putExtra("C_STATUS_DD_ID", item.C_STATUS_DD_ID)
                            startActivityForResultWithPermission(
                                ClueDetailsActivity::class.java,
                                12,
                                intent
                            )
                        }
                    }
                } else {
                    // In selection mode only the four reassignable statuses toggle; any other
                    // status shows a toast naming its status.
                    when (item.C_STATUS_DD_ID) {
                        "A41300_C_STATUS_0003", "A41300_C_STATUS_0006", "A41300_C_STATUS_0002", "A41300_C_STATUS_0005" -> {
                            // The first toggle switches to mode 4, so later binds stop adding ids
                            // automatically.
                            selectMode = 4
                            if (item.flag == true) {
                                item.flag = false
                                // Rebuilds the string without this id and without empty pieces;
                                // ',57,61' minus '57' becomes '61'.
                                selectedIds = selectedIds.split(",").filter { it.isNotEmpty() && it != item.C_ID }.joinToString(",")
                            } else {
                                // The limit counts the comma-split pieces of selectedIds, empty
                                // ones included; adding is allowed while that count is below 20,
                                // otherwise a toast is shown.
                                if (selectedIds.split(",")
                                        .toTypedArray().size < 20) {
                                    item.flag = true
                                    if (!selectedIds.split(",").contains(item.C_ID.toString())) {
                                        selectedIds = "$selectedIds," + item.C_ID
                                    }
                                } else {
                                    toastUtils?.show(context,"名单重新指派一次最多20条")
                                }
                            }
                            // Only this row is redrawn; the selection string was already updated
                            // above.
                            adapter?.notifyItemChanged(holder.layoutPosition)
                        }
                        else -> {
                            toastUtils?.show(context,item.C_STATUS_DD_NAME + "不能重新指派")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the selected ids and the chosen user; on any response, success or failure, the
     * selection is cleared and the list reloads from page 1.
     */
    private fun assignClueTo(userId: String?) {

        val params: MutableMap<String, Any?> = java.util.HashMap()
        params["C_ID"] = selectedIds
        params["USER_ID"] = userId

        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )

        ApiRequestManager.getInstance().postRequest(apiService,
            "http://203.0.113.1:70/prod-api/api/crm/a413/assign", body,
            ResponseObserver(context3!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, success: Boolean) {
                    selectedIds = ""
                    pageNum = 1
                    initBasicApiService()
                }
            })
        )
    }

    /**
     * Dispatches on request code for the call follow-up prompt (16) and the detail or picker
     * screens (12), then on result code alone for the funnel write-backs (40 and 75).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16) {
            // Prompts only if a call button was tapped earlier, since selectedCustomerId is set
            // only there.
            if (!selectedCustomerId.isNullOrEmpty()) {
                ButtonDialog(context3!!, "是否新增跟进?",
                    object : ButtonDialog.OnResultListener {
                        override fun onResult(dialog: Dialog, isPositiveButton: Boolean) {
                            if (isPositiveButton) {
                                val intent = Intent(
                                    context, CustomerFollowActivity::class.java
                                )
                                intent.putExtra("customerId", selectedCustomerId)
                                startActivity(intent)
                            }
                            dialog.dismiss()
                        }
                    }).show()
            }
        }
        if (requestCode == 12) {
            when (resultCode) {
                // Result 4 carries the chosen user id; the assignment uses the current
                // selectedIds, and mode 3 hides the selectors at each row's next bind.
                4 -> {
                    assignClueTo(data?.getStringExtra("userid"))
                    binding?.assigneLayout?.visibility = View.GONE
                    selectMode = 3
                }

                // Result 11 drops the selection, hides the reassign bar and reloads page 1.
                11 -> {
                    selectMode = 3
                    selectedIds = ""
                    pageNum = 1
                    initBasicApiService()
                    binding?.assigneLayout?.visibility = View.GONE
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        // These branches do not check the request code and dereference funnelDialog with !!, so
        // they expect the funnel dialog to have been opened at least once.
        when (resultCode) {
            40 ->
                //接收回填参数，跟新漏斗数据
                funnelDialog!!.updateSelection(
                    data?.getStringExtra("typeName"),
                    data?.getStringExtra("tag"),
                    data?.getStringExtra("content")
                )

            // Writes the C_A47700_C_ID selection, with the returned C_NAME passed as the third
            // argument.
            75 ->
                //接收回填参数，跟新漏斗数据
                funnelDialog!!.updateSelection(
                    "C_A47700_C_ID",
                    data?.getStringExtra("C_A47700_C_ID"),
                    data?.getStringExtra("C_NAME")
                )

        }
    }


    /**
     * Emptied by clearViewCache, which onDestroyView calls after the base teardown.
     */
    private val viewCache2: MutableMap<Int?, View?> = mutableMapOf()

    override fun clearViewCache() {
        viewCache2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Leaving the screen sets mode 3, so rows bound after returning hide their selectors and drop
     * their flags.
     */
    override fun onPause() {
        super.onPause()
        selectMode = 3
    }
}
