/*
 * Lists sales leads fetched page by page from a backend list endpoint, filtered through a
 * drop-down menu and a funnel dialog, and lets the user select leads for reassignment. initView
 * builds the drop-down menu, which supplies the swipe layout and RecyclerView that setupRecycler
 * needs, so it has to run before initData. Each filter change, refresh or load-more adjusts
 * pageNum and calls loadClueList. loadClueList posts every filter as JSON and appends the grouped
 * results to clueList, recording a floating header position wherever a group title changes. The
 * adapter and activity share listMode and the comma-joined selectedIds string; a sales-chooser
 * result then drives assignClue, which posts the selection and reloads page 1.
 */
package com.zentafen.mcr_s5.activity.factory.clue

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.AssignmentPerspectiveBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.clue.ClueAddActivity
import com.zentafen.mcr_s5.activity.clue.CluePerspectiveActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.bean.ClueListEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.PermissionsUtil
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout

import okhttp3.RequestBody
import okhttp3.MediaType

import org.json.JSONObject

/**
 * Binding comes from inflateBinding; view setup, data loading and listeners are split across the
 * initView, initData and initListener overrides.
 */
class FClueListActivity : BaseActivity<AssignmentPerspectiveBinding>() {

    /**
     * Declared inner so that convert and onCheckClick can read and write the activity's listMode,
     * selectedIds and resources directly.
     */
    private inner class ClueListAdapter(
        layoutId: Int,
        data: MutableList<ClueItemEntity>
    ) : BaseQuickAdapter<ClueItemEntity, BaseViewHolder>(layoutId, data), LoadMoreModule {

        /**
         * Runs on every bind, including rebinds after notifyDataSetChanged, so selection modes
         * that set item.flag or extend selectedIds here reapply each time a row is shown.
         */
        override fun convert(holder: BaseViewHolder, item: ClueItemEntity) {
            holder.setText(R.id.statusName, item.C_STATUS_DD_NAME)
            // LoadingData.getColor maps the status id to a color resource; the follow check
            // further down may override this with blue.
            holder.setTextColor(
                R.id.statusName,
                resources.getColor(
                    LoadingData.getColor(item.C_STATUS_DD_ID.toString()),
                    null
                )
            )

            val swipe = holder.getView<SwipeMenuLayout>(R.id.sml)
            swipe.setSwipeEnable(true)

            // Any other sex id, null included, clears the icon by passing resource 0.
            if (item.C_SEX_DD_ID == "A41500_C_SEX_0000") {
                holder.setImageResource(R.id.sex, R.drawable.ic_man)
            } else if( item.C_SEX_DD_ID == "A41500_C_SEX_0001") {
                holder.setImageResource(R.id.sex, R.drawable.ic_woman)
            } else {
                holder.setImageResource(R.id.sex, 0)
            }

            holder.setVisible(R.id.levelName, false)
            holder.setVisible(R.id.customerHead, true)
            // The isEmpty check matters because substring(0, 1) would throw on an empty name; a
            // null or empty name shows an empty avatar.
            if (!TextUtils.isEmpty(item.C_NAME)) {
                holder.setText(R.id.customerHead, item.C_NAME?.substring(0, 1))
            } else {
                holder.setText(R.id.customerHead, "")
            }

            // A null status becomes "", which matches no branch below, so the row keeps the swipe
            // menu enabled by the earlier setSwipeEnable(true).
            val status = item.C_STATUS_DD_ID ?: ""

            // Nulls become empty strings, so purpose "A" with a null remark shows "A " with a
            // trailing space.
            holder.setText(
                R.id.customerDebtType,
                "${item.C_PURPOSE ?: ""} ${item.X_REMARK ?: ""}"
            )

            holder.setText(R.id.customerName, item.C_NAME)
            // Only the region is null-defaulted; the source name and channel name are interpolated
            // as they are.
            holder.setText(
                R.id.customerContactName,
                "${item.C_CLUESOURCE_DD_NAME}-${item.C_A41200_C_NAME} ${item.C_REGION ?: ""}"
            )
            holder.setText(R.id.salesName, item.C_OWNER_ROLENAME)

            if (item.IS_FOLLOW == "true") {
                holder.setTextColor(R.id.statusName, resources.getColor(R.color.blue))
            }

            when {
                // Statuses that allow reassignment: the swipe menu offers the reassign action and
                // hides the follow button.
                status == "A41300_C_STATUS_0003" ||
                        status == "A41300_C_STATUS_0006" ||
                        status == "A41300_C_STATUS_0002" ||
                        status == "A41300_C_STATUS_0005" -> {
                    swipe.setSwipeEnable(true)
                    holder.setText(R.id.reallot, "重新指派")
                    holder.setGone(R.id.customerFollow, true)
                }

                // Statuses that open the customer: the same button becomes "view customer" and the
                // follow button is shown.
                status == "A41300_C_STATUS_0001" ||
                        status == "A41300_C_STATUS_0004" ||
                        status == "A41300_C_STATUS_0007" ||
                        status == "A41300_C_STATUS_0008" -> {
                    swipe.setSwipeEnable(true)
                    holder.setText(R.id.reallot, "查看客户")
                    holder.setText(R.id.customerFollow, "跟进客户")
                    holder.setGone(R.id.customerFollow, false)
                }

                status == "A41300_C_STATUS_0000" -> {
                    swipe.setSwipeEnable(false)
                }
            }

            when {
                // Mode 1 is single selection entered from the reassign button; the row whose id
                // equals selectedIds is flagged, and the contains check stops that id from being
                // appended a second time.
                listMode == 1 -> {
                    holder.setGone(R.id.checkIV, false)
                    swipe.setSwipeEnable(false)
                    if (item.C_ID == selectedIds) {
                        item.flag = true
                        if (!selectedIds.split(",").contains(item.C_ID.toString())) {
                            selectedIds += ",${item.C_ID}"
                        }
                    }
                }

                // Every bound row is marked and its id appended if absent; starting from "" and
                // binding ids 7 then 9 gives ",7,9".
                listMode == 2 -> {
                    holder.setGone(R.id.checkIV, false)
                    item.flag = true
                    if (!selectedIds.split(",").contains(item.C_ID.toString())) {
                        selectedIds += ",${item.C_ID}"
                    }
                }

                // Mode 3 is plain browsing: checkboxes are hidden and every flag is cleared on
                // bind.
                listMode == 3 -> {
                    holder.setGone(R.id.checkIV, true)
                    item.flag = false
                }

                // Mode 4 keeps the checkbox visible and leaves flags exactly as onCheckClick
                // toggled them.
                listMode == 4 -> {
                    holder.setGone(R.id.checkIV, false)
                }
            }

            // A null flag counts as unchecked.
            if (item.flag == true) {
                holder.setImageResource(R.id.checkIV, R.drawable.ic_ck)
            } else {
                holder.setImageResource(R.id.checkIV, R.drawable.ic_on)
            }

            val checkImg = holder.getView<ImageView>(R.id.checkIV)
            val llButton = holder.getView<LinearLayout>(R.id.ll_button)
            // This listener is set after the adapter's own child-click wiring, and onChildClick
            // has no ll_button branch, so row taps are handled only by onCheckClick.
            llButton.setOnClickListener {
                onCheckClick(checkImg, item, this@FClueListActivity, this, holder)
            }
        }

        /**
         * Checkbox visibility decides the action: GONE means browsing, so the tap opens a detail
         * screen, while a visible checkbox means selection, so the tap toggles the row.
         */
        private fun onCheckClick(
            ivCheck: ImageView,
            item: ClueItemEntity,
            activity: FClueListActivity,
            adapter: ClueListAdapter,
            holder: BaseViewHolder
        ) {
            if (ivCheck.visibility == View.GONE) {
                when {
                    item.C_STATUS_DD_ID == "A41300_C_STATUS_0001" ||
                            item.C_STATUS_DD_ID == "A41300_C_STATUS_0004" ||
                            item.C_STATUS_DD_ID == "A41300_C_STATUS_0007" ||
                            item.C_STATUS_DD_ID == "A41300_C_STATUS_0008" -> {
                        // Customer-group statuses open the customer screen by customer id; every
                        // other status, null included, opens lead details.
                        val customerDetails = Intent().apply {
                            putExtra("A415ID", item.C_A41500_C_ID)
                        }
                        activity.launchActivity(CustomerDetailsActivity::class.java, customerDetails)
                    }

                    else -> {
                        val clueDetails = Intent().apply {
                            putExtra("ClueDetailsId", item.C_ID)
                            putExtra("C_STATUS_DD_ID", item.C_STATUS_DD_ID)
                        }
                        // Request code 12 is shared with the sales chooser, so a result code of 11
                        // from the details screen lands in the reload branch of onActivityResult.
                        activity.startActivityForResultIfPermitted(
                            FClueDetailsActivity::class.java, 12, clueDetails
                        )
                    }
                }
            } else {
                when {
                    item.C_STATUS_DD_ID == "A41300_C_STATUS_0003" ||
                            item.C_STATUS_DD_ID == "A41300_C_STATUS_0006" ||
                            item.C_STATUS_DD_ID == "A41300_C_STATUS_0002" ||
                            item.C_STATUS_DD_ID == "A41300_C_STATUS_0005" -> {
                        // Switching to mode 4 stops convert from re-flagging rows on rebind the
                        // way mode 1 would.
                        activity.listMode = 4

                        if (item.flag == true) {
                            item.flag = false
                            // Removes only this id, so ",7,9" with 9 unselected becomes ",7".
                            activity.selectedIds =
                                activity.selectedIds.split(",").filter { it != item.C_ID.toString() }.joinToString(",")
                        } else {
                            // The cap counts split pieces, not ids, so "" counts as one piece and
                            // ",1,...,19" counts as twenty, which refuses the next selection.
                            val idArray = activity.selectedIds.split(",").toTypedArray()
                            if (idArray.size < 20) {
                                item.flag = true
                                if (!activity.selectedIds.split(",").contains(item.C_ID.toString())) {
                                    activity.selectedIds += ",${item.C_ID}"
                                }
                            } else {
                                activity.toastUtils?.show(adapter.context, "名单重新指派一次最多20条")
                            }
                        }
                        // Only this row is rebound, which is enough because convert in mode 4 just
                        // redraws the flag.
                        activity.adapter?.notifyItemChanged(holder.layoutPosition)
                    }

                    else -> {
                        // Statuses outside the reassignable group only show a toast naming the
                        // status.
                        activity.toastUtils?.show(
                            adapter.context,
                            "${item.C_STATUS_DD_NAME}不能重新指派"
                        )
                    }
                }
            }
        }
    }

    // ===== 成员变量 =====
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Owns the drop-down menu and is the source of swipeRefreshLayout and recyclerView.
     */
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var funnelDialog: FunnelDialog? = null

    // 列表筛选参数
    private var ownerRoleId: String? = null
    private var statusId: String? = null
    private var type: String? = null
    private var createTimeType: String? = null
    private var createStartTime: String? = null
    private var createEndTime: String? = null
    private var clueSourceId: String? = null

    // 其他
    private var floatingItemDecoration: FloatingItemDecoration? = null
    private var totalCount: String? = null
    private var adapter: ClueListAdapter? = null
    /**
     * 0 before any mode is set, 1 single preselection, 2 mark all bound rows, 3 browsing, 4 manual
     * toggling.
     */
    private var listMode: Int = 0
    /**
     * Set when the phone button is tapped and read by onActivityResult to offer a follow-up for
     * that customer.
     */
    private var selectedCustomerId: String? = null
    // 已加载的最后一组标题，分页时相同标题不再重复添加悬浮标题
    private var totalFilter: String? = null
    /**
     * lateinit, so onAddClick would throw if it ran before initData registered it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // Map & List
    private val floatingKeys = HashMap<Int, String>()
    /**
     * One-based page index: load-more increments it, refresh and filter changes reset it, and a
     * failed later page rolls it back.
     */
    private var pageNum: Int = 1
    /**
     * The same list instance is handed to the adapter, so appending here and notifying is enough
     * to show new rows.
     */
    private val clueList: MutableList<ClueItemEntity> = ArrayList()
    /**
     * Comma-joined lead ids picked for reassignment and shared with the adapter.
     */
    private var selectedIds: String = ""
    /**
     * Funnel-dialog results, merged into the list request after the drop-down filters.
     */
    private val extraParams = HashMap<String, Any>()
    private val launcherCallback = ActivityResultCallback<ActivityResult> { it.resultCode }

    // ===== 初始化视图 =====
    override fun initView() {
        // setupDropDownMenu must run here because it assigns the recyclerView and
        // swipeRefreshLayout that initData and initListener use.
        binding?.tipText?.visibility = View.GONE
        binding?.toolbar?.titleText?.text = "线索管理"
        binding?.toolbar?.rightImage?.setImageResource(R.drawable.ic_add_black)
        binding?.toolbar?.rightImage?.visibility = View.VISIBLE
        setupDropDownMenu()
    }

    // ===== 初始化数据 =====
    override fun initData() {
        // The recycler and floatingItemDecoration must exist before a list response arrives,
        // because the response handler dereferences the decoration with !!.
        setupRecycler()
        loadClueList()
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            launcherCallback
        )

        // 权限控制
        if (preferencesUtils?.getAppCode("crm:a413:perspective") == false) {
            binding?.perspectiveImage?.visibility = View.GONE
        }
    }

    // ===== 初始化监听 =====
    override fun initListener() {
        // Resetting to page 1 makes the response handler clear the list, floating titles and the
        // current selection.
        setupSwipeRefresh(swipeRefreshLayout!!) {
            pageNum = 1
            loadClueList()
        }

        binding?.toolbar?.rightLayout?.setOnClickListener { onAddClick(it) }
        binding?.perspectiveImage?.setOnClickListener { openPerspective(it) }
        binding?.filterLayout?.setOnClickListener { showFunnelDialog(it) }
        binding?.cancelText?.setOnClickListener { resetFilter(it) }
        binding?.assignText?.setOnClickListener { onAssignClick(it) }
    }

    // ===== 列表筛选 =====
    private fun setupDropDownMenu() {
        // These header strings are the position values that onFilterSelected later matches
        // against, so renaming one means changing both places.
        val headers = arrayOf("员工", "状态", "创建时间", "来源渠道")
        // Passed to DropDownMenuUtils as-is, one value per header.
        val menuWidths = intArrayOf(1, 5, 0, 6)

        dropDownMenuUtils = DropDownMenuUtils(this@FClueListActivity, menuWidths)
            .setHeaders(headers)
            .initDropDownMenu(binding?.dropDownMenu!!)

        // 提取 UI 组件引用
        swipeRefreshLayout = dropDownMenuUtils!!.swipeRefreshLayout
        recyclerView = dropDownMenuUtils!!.recyclerView

        // 筛选监听
        dropDownMenuUtils!!.setOnClickListener { p1, p2, p3, p4 ->
            onFilterSelected(p1, p2, p3, p4)
        }
    }

    /**
     * Built lazily on first use; each entry names the request keys that the dialog returns in its
     * result map.
     */
    private fun setupFunnelDialog() {
        val list = ArrayList<FunnelDialogEntity>()
        list.add(
            FunnelDialogEntity(
                "搜索", FilterOptions.getTextInputType(),
                "请输入姓名/手机号", "SEARCH_NAMEORCONTACT"
            )
        )
        list.add(
            FunnelDialogEntity(
                "渠道细分", FilterOptions.followUpType,
                "C_A41200_C_ID", "", ""
            )
        )
        list.add(
            FunnelDialogEntity(
                "下发时间", FilterOptions.numberInputType,
                "LEAD_TIME_TYPE", "LEAD_START_TIME", "LEAD_END_TIME"
            )
        )
        list.add(
            FunnelDialogEntity(
                "登记时间", FilterOptions.numberInputType,
                "SHOP_TIME_TYPE", "SHOP_START_TIME", "SHOP_END_TIME"
            )
        )

        funnelDialog = FunnelDialog(this@FClueListActivity, list)
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            // Replaces all earlier funnel values instead of merging, then reloads from page 1.
            override fun onSelected(res: HashMap<String, Any>) {
                extraParams.clear()
                extraParams.putAll(res)
                pageNum = 1
                loadClueList()
            }
        })
    }

    // ===== 网络请求 =====
    private fun loadClueList() {
        // The spinner is turned off in the response handler whatever the status.
        swipeRefreshLayout?.isRefreshing = true

        // Gson leaves out null map values by default, so unset filters are simply absent from the
        // JSON body.
        val request = HashMap<String, Any?>()
        request["pageNum"] = pageNum
        request["pageSize"] = "10"
        request["C_OWNER_ROLEID"] = ownerRoleId
        request["C_STATUS_DD_ID"] = statusId
        request["CREATE_TIME_TYPE"] = createTimeType
        request["CREATE_START_TIME"] = createStartTime
        request["CREATE_END_TIME"] = createEndTime
        request["C_CLUESOURCE_DD_ID"] = clueSourceId
        request["TYPE"] = type
        request["C_LOCCODE"] = locCode
        // Added last, so a funnel key equal to a drop-down key overrides it.
        request.putAll(extraParams)

        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(request))
        Gson().toJson(request)

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a413/list",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, status: Boolean) {
                    // The !! assumes setupDropDownMenu has already supplied the layout.
                    swipeRefreshLayout!!.isRefreshing = false

                    if (status) {
                        // Page 1 starts over: the list, selection, floating titles and last-seen
                        // title are cleared before the new rows are added.
                        if (pageNum == 1) {
                            selectedIds = ""
                            clueList.clear()
                            floatingKeys.clear()
                            totalFilter = ""
                        }

                        totalCount = jsonObject.getJSONObject("data").optString("countNumber")
                        binding?.customerCountNumber?.text = "总计:$totalCount"

                        // content is a list of groups, each holding a title in total and its leads
                        // in content.
                        val dataStr = jsonObject.getJSONObject("data").getString("content")
                        val tempList = JsonUtils.fromJsonList(dataStr, ClueListEntity::class.java)

                        // 浮动标题
                        for (i in tempList.indices) {
                            if (tempList[i].total != totalFilter) {
                                floatingKeys[clueList.size] = tempList[i].total.toString()
                            }
                            // The !! means a group whose content is null throws a
                            // NullPointerException, while null entries inside content are skipped.
                            for (j in 0 until tempList[i].content?.size!!) {
                                tempList[i].content?.get(j)?.let { item -> clueList.add(item) }
                            }
                        }

                        floatingItemDecoration!!.setKeys(floatingKeys)
                        if (tempList.isNotEmpty()) {
                            // Remembers the last title so the next page can skip repeating that
                            // header.
                            totalFilter = tempList[tempList.size - 1].total
                        }

                        // An empty page ends load-more, so no further pages are requested.
                        if (tempList.size == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // Page 1 hands clueList to the adapter again; later pages rely on the
                            // shared list and only notify.
                            if (pageNum == 1) {
                                adapter?.setList(clueList)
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

    // ===== RecyclerView 初始化 =====
    private fun setupRecycler() {
        floatingItemDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // The title height is 25dp converted to pixels, for example 50px at a density of 2.0.
        floatingItemDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(floatingItemDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        adapter = ClueListAdapter(R.layout.item_clue_m, clueList)

        // onChildClick handles the phone, reassign and follow views from this set.
        adapter?.addChildClickViewIds(
            R.id.ll_button,
            R.id.phoneButton,
            R.id.reallot,
            R.id.customerFollow
        )

        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter

        // Increments before loading; the failure branch in loadClueList undoes this.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            loadClueList()
        }

        // Inflated against the recycler's parent only for layout params and not attached to it.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.view_empty, recyclerView?.parent as ViewGroup, false))
        adapter?.loadMoreModule?.isAutoLoadMore = true

        adapter?.setOnItemChildClickListener { adapterView, view, position ->
            onChildClick(adapterView, view, position)
        }
    }

    // ===== 点击事件 =====
    private fun onAddClick(view: View) {
        val intent = Intent(context, ClueAddActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun openPerspective(view: View) {
        // Drop-down filters travel as topScreen and funnel values as hashScreen; otherScreen is
        // sent empty.
        val topScreen = HashMap<String, Any?>()
        topScreen["C_OWNER_ROLEID"] = ownerRoleId
        topScreen["C_STATUS_DD_ID"] = statusId
        topScreen["CREATE_TIME_TYPE"] = createTimeType
        topScreen["CREATE_START_TIME"] = createStartTime
        topScreen["CREATE_END_TIME"] = createEndTime
        topScreen["C_LOCCODE"] = locCode
        topScreen["C_CLUESOURCE_DD_ID"] = clueSourceId
        topScreen["TYPE"] = type

        val otherScreen = HashMap<String, Any>()
        val intent = Intent(context, CluePerspectiveActivity::class.java).apply {
            putExtra("topScreen", topScreen)
            putExtra("hashScreen", extraParams)
            putExtra("otherScreen", otherScreen)
        }
        startActivity(intent)
    }

    private fun showFunnelDialog(view: View) {
        // Creates the dialog on first open so later opens keep earlier selections.
        if (funnelDialog == null) setupFunnelDialog()
        funnelDialog!!.show()
    }

    private fun onFilterSelected(
        position: String?,
        value: String?,
        tag: String?,
        typeName: String?
    ) {
        // Routing uses the header text: staff takes tag, status and source take value, and
        // creation time uses value as the type with tag and typeName as the start and end. Any
        // other header changes nothing but still reloads.
        when (position) {
            "员工" -> ownerRoleId = tag
            "状态" -> statusId = value
            "创建时间" -> {
                createTimeType = value
                createStartTime = tag
                createEndTime = typeName
            }
            "来源渠道" -> clueSourceId = value
        }
        pageNum = 1
        loadClueList()
    }

    private fun resetFilter(view: View) {
        // Cancels the reassignment selection rather than any filter; filters stay as they are.
        listMode = 3
        selectedIds = ""
        binding?.assignLayout?.visibility = View.GONE
        adapter?.notifyDataSetChanged()
    }

    private fun onAssignClick(view: View) {
        // The chooser receives the raw selectedIds string, and its result code 4 returns the
        // picked user in the userid extra.
        if (!TextUtils.isEmpty(selectedIds)) {
            val intent = Intent(context, ChooseSalesNewActivity::class.java).apply {
                putExtra("type", 4)
                putExtra("C_ID", selectedIds)
            }
            startActivityForResult(intent, 12)
        } else {
            toastUtils?.show(context!!, "请选择一条流量")
        }
    }

    private fun assignClue(userId: String?) {
        // Whatever the response status, the selection is cleared and page 1 reloaded.
        val params = HashMap<String, Any?>().apply {
            put("C_ID", selectedIds)
            put("USER_ID", userId)
        }
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a413/assign",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, status: Boolean) {
                    selectedIds = ""
                    pageNum = 1
                    loadClueList()
                }
            })
        )
    }

    // ===== 子项点击 =====
    private fun onChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when {
            view.id == R.id.phoneButton -> {
                // Stored for the follow-up prompt that onActivityResult shows on request 16.
                selectedCustomerId = clueList[position].C_A41500_C_ID
                PermissionsUtil().checkAndRequestPermissions(
                    context as Activity, PermissionsUtil().CALL_PHONE,
                    PermissionsUtil().callPhone
                )
                val callOptions = ArrayList<String>()
                callOptions.add("手机拨打")
                // The second dialing option is offered only when the setThPush preference is true.
                if (preferencesUtils?.getBoolean("setThPush") == true) {
                    callOptions.add("外呼宝拨打")
                }
                clueList[position].C_STATUS_DD_ID

                OptionListDialog(context!!, callOptions, object : OptionListDialog.OptionListener {
                    override fun onOptionSelected(option: String?) {
                        if (option == "手机拨打") {
                            // Calls addTypeRecord before callPhone, both with this lead's ids,
                            // phone and name.
                            addTypeRecord("A83900_C_TYPE_0000", clueList[position].C_A41500_C_ID, clueList[position].C_ID)
                            callPhone(selectedCustomerId, clueList[position].C_PHONE, clueList[position].C_NAME, "A83100_C_OBJECTTYPE_0000")
                        } else if (option == "外呼宝拨打") {
                            pushCallInfo(selectedCustomerId, clueList[position].C_PHONE, clueList[position].C_NAME, "A83100_C_OBJECTTYPE_0000")
                        }
                    }
                }).show()
            }

            view.id == R.id.reallot -> {
                when(clueList[position].C_STATUS_DD_ID){
                    "A41300_C_STATUS_0003","A41300_C_STATUS_0006",
                    "A41300_C_STATUS_0002","A41300_C_STATUS_0005" -> {
                        // Without the reassign permission the tap does nothing; with it, this lead
                        // becomes the only selection in mode 1, and a full rebind shows the
                        // checkboxes.
                        if(permission?.check("crm:a413:cxzp") == true) {
                            listMode = 1
                            selectedIds = "${clueList[position].C_ID}"
                            binding?.assignLayout?.visibility = View.VISIBLE
                            this.adapter?.notifyDataSetChanged()
                        }
                    }

                    "A41300_C_STATUS_0001","A41300_C_STATUS_0004",
                    "A41300_C_STATUS_0007","A41300_C_STATUS_0008" -> {
                        val intent = Intent().apply {
                            putExtra("A415ID", clueList[position].C_A41500_C_ID)
                        }
                        launchActivity(CustomerDetailsActivity::class.java, intent)
                    }
                }
            }

            // Opens follow-up for the lead's customer id whatever the status.
            view.id == R.id.customerFollow -> {
                val intent = Intent().apply {
                    putExtra("customerId", clueList[position].C_A41500_C_ID)}
                launchActivity(CustomerFollowActivity::class.java, intent)
            }
        }
    }

    // ===== Activity 回调 =====
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The prompt appears only if a phone button tap stored a customer id.
        if (requestCode == 16) {
            if (!TextUtils.isEmpty(selectedCustomerId)) {
                ButtonDialog(context!!, "是否新增跟进?", object : ButtonDialog.OnResultListener {
                    override fun onResult(dialog: Dialog, result: Boolean) {
                        if (result) {
                            val intent = Intent(context, CustomerFollowActivity::class.java).apply {
                                putExtra("customerId", selectedCustomerId)
                            }
                            startActivity(intent)
                        }
                        dialog.dismiss()
                    }
                }).show()
            }
        }

        if (requestCode == 12) {
            // assignClue builds its request from selectedIds right away, so switching to mode 3
            // afterwards does not change what is sent.
            if (resultCode == 4) {
                assignClue(data?.getStringExtra("userid"))
                binding?.assignLayout?.visibility = View.GONE
                listMode = 3
            } else if (resultCode == 11) {
                listMode = 3
                selectedIds = ""
                pageNum = 1
                loadClueList()
                binding?.assignLayout?.visibility = View.GONE
                adapter?.notifyDataSetChanged()
            }
        }

        // Checked for every request code; the !! throws if the funnel dialog was never opened.
        if (resultCode == 40) {
            funnelDialog!!.updateSelection(
                data?.getStringExtra("typeName"),
                data?.getStringExtra("tag"),
                data?.getStringExtra("content")
            )
        } else if (resultCode == 75) {
            funnelDialog!!.updateSelection(
                "C_A47700_C_ID",
                data?.getStringExtra("C_A47700_C_ID"),
                data?.getStringExtra("C_NAME")
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Only listMode is reset on every resume; selectedIds and the assign bar are left as they
        // were.
        listMode = 3
    }

    // ===== 绑定 =====
    override fun inflateBinding(): AssignmentPerspectiveBinding {
        // Inflated from layoutInflater and returned to BaseActivity.
        return AssignmentPerspectiveBinding.inflate(layoutInflater)
    }
}
