/*
 * Shows a paged list of orders that the server returns in groups, each group with a total label,
 * and lets the user narrow it with a four-header drop-down menu and a funnel dialog and pick
 * orders for reassignment. Every filter change, pull-to-refresh or scroll to the end goes through
 * initBasicApiService. It posts all current filter fields plus filterParams and merges the reply
 * into datas and into the header map used by the floating decoration. The click handlers and
 * ListAdapter.convert share isPhoneMode and the comma-joined sId string; convert reads the mode on
 * every bind to show checkboxes and collect selected ids. Screens opened with request code 9
 * report back through onActivityResult, which reloads the first page or goes on to adding an
 * order.
 */
package com.zentafen.mcr_s5.fragment.order

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.activity.order.OrderAddActivity
import com.zentafen.mcr_s5.activity.order.OrderDetailsActivity
import com.zentafen.mcr_s5.activity.order.OrderFollowActivity
import com.zentafen.mcr_s5.activity.order.OrderPerspectiveActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.OrderListEntity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.binding.DropDownModuleBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.custom.GridDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.GetEntityUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.PermissionsUtil
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class OrderListFragment() : BaseFragment<DropDownModuleBinding>() {
    /**
     * Start and end of the range picked under the 创建时间 header; sent as ORDER_START_TIME and
     * ORDER_END_TIME.
     */
    private var orderStartTime: String? = null
    private var orderEndTime: String? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Selection mode read by ListAdapter.convert: 1 selects only the row in flowSaveId, 2 selects
     * every bound row, 3 hides checkboxes and clears flags, 4 keeps checkboxes shown while the
     * user toggles rows. The initial 0 matches none of these, so bound rows keep their flag.
     */
    private var isPhoneMode: Int = 0
    /**
     * Filter fields copied into every list request and into the perspective screen; they are set
     * by the drop-down listener, the secondary constructor or the hosting activity's intent.
     */
    private var C_OWNER_ROLEID: String? = null
    private var C_A40600_C_ID: String? = null
    private var C_TYPE_DD_ID: String? = null
    private var SEARCH_NAMEORCONTACT: String? = null
    private var C_STATUS_DD_ID: String? = null
    private var C_A70600_C_ID: String? = null
    private var C_A49600_C_ID: String? = null
    private var START_TIME_TYPE: String? = null
    private var ORDER_TIME_TYPE: String? = null
    /**
     * Emptied by clearViewCache when the fragment's view is destroyed.
     */
    var viewCache20: MutableMap<Int, View> = mutableMapOf()

    /**
     * Fixes the order type sent as C_TYPE_DD_ID on every request; the no-argument constructor
     * leaves it null.
     */
    constructor(cTypeDdId: String) : this() {
        C_TYPE_DD_ID = cTypeDdId
    }

    /**
     * 1-based page sent as pageNum. It is reset to 1 before any reload, raised by loadMore and
     * stepped back when a later page fails.
     */
    private var pageIndex: Int = 1
    /**
     * Number of groups in the latest reply, not of orders; 0 means no more pages.
     */
    private var totalCount: Int = 0
    /**
     * Total label of the last group already shown, so a group that continues onto the next page
     * gets no second header; reset to empty on page 1.
     */
    private var lastTotal: String? = null
    /**
     * Flat list of orders across all loaded pages, in reply order; the adapter is built over it.
     */
    private var datas: MutableList<OrderListItemEntity> = mutableListOf()
    private var listAdapter: ListAdapter? = null

    private var decoration: FloatingItemDecoration? = null
    private val map: HashMap<Int, String> = hashMapOf()
    /**
     * Selected order ids, each followed by a comma, e.g. "12,34,". sIdHas and sIdRemove parse it,
     * and the reassign button sends it as it stands.
     */
    private var sId: String = ""
    /**
     * Id of the row whose reassign button started mode 1; only that row is selected while binding.
     */
    private var flowSaveId: String? = null
    /**
     * Built the first time the funnel opens and reused after that.
     */
    private var screeningPop: FunnelDialog? = null
    /**
     * Row whose call button was last pressed; read back when request code 16 returns.
     */
    private var orderListItemEntity: OrderListItemEntity? = null

    /**
     * Fields chosen in the funnel dialog. Each selection replaces all of them, and they are merged
     * last into the request, so they override base keys of the same name such as
     * SEARCH_NAMEORCONTACT or START_TIME_TYPE.
     */
    private val filterParams: HashMap<String, Any> = hashMapOf()

    /**
     * Loads page pageIndex with the current filters. Callers set pageIndex first (1 to reload, one
     * more to append), and the reply handler uses pageIndex to decide whether to clear or append.
     */
    private fun initBasicApiService() {
        swipeRefreshLayout?.setRefreshing(true)
        // Request body map, separate from the header map field of the same name.
        val map: HashMap<String, Any?> = hashMapOf()
        map["pageNum"] = pageIndex
        map["pageSize"] = "10"
        map["C_TYPE_DD_ID"] = C_TYPE_DD_ID
        map["C_OWNER_ROLEID"] = C_OWNER_ROLEID
        map["C_STATUS_DD_ID"] = C_STATUS_DD_ID
        map["ORDER_TIME_TYPE"] = ORDER_TIME_TYPE
        map["ORDER_START_TIME"] = orderStartTime
        map["ORDER_END_TIME"] = orderEndTime
        map["SEARCH_NAMEORCONTACT"] = SEARCH_NAMEORCONTACT
        map["C_A40600_C_ID"] = C_A40600_C_ID
        map["START_TIME_TYPE"] = START_TIME_TYPE
        map["C_A70600_C_ID"] = C_A70600_C_ID
        map["C_A49600_C_ID"] = C_A49600_C_ID
        map["C_LOCCODE"] = locCode
        // Runs last so funnel values win over the fixed fields above.
        map.putAll(filterParams)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        Gson().toJson(map)

        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a420/list",
            requestBody,
            ResponseObserver(context3!!, object : ResponseObserver.ResponseListener {
                // Runs on both success and failure; the refresh spinner stops either way.
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    swipeRefreshLayout?.setRefreshing(false)
                    if (isSuccess) {
                        // Page 1 starts over: orders, headers and the carried-over group label are
                        // all dropped before appending.
                        if (pageIndex == 1) {
                            datas.clear()
                            this@OrderListFragment.map.clear()
                            lastTotal = ""
                        }
                        // Shows the server's overall count from data.countNumber, whatever number
                        // of rows is loaded.
                        binding?.moduleGeneralNumberText?.text =
                            String.format("总计:%s", jsonObject.getJSONObject("data").getString("countNumber"))

                        val jsonArray: String = jsonObject.getJSONObject("data").getString("content")
                        val list = JsonUtils.fromJsonList(jsonArray, OrderListEntity::class.java)
                        totalCount = list.size
                        // Flattens groups. For page 1 with groups X (3 orders) and Y (2 orders),
                        // headers land at 0 → X and 3 → Y, and datas holds 5 rows. If page 2
                        // starts with another Y group, it matches lastTotal, so no header is added
                        // and its orders continue from index 5.
                        for (i in 0 until list.size) {
                            if (!list[i].total.equals(lastTotal)) {
                                this@OrderListFragment.map[datas.size] = list[i].total.toString()
                            }
                            // Each group's content must be non-null, or !! throws.
                            for (data in list[i].content!!) {
                                datas.add(data)
                            }
                        }
                        // Hands over the rebuilt header map so the decoration draws group titles
                        // at the new indices.
                        decoration?.setKeys(this@OrderListFragment.map)

                        if (list.isNotEmpty()) {
                            lastTotal = list[list.size - 1].total
                        }

                        // Zero groups means there is nothing more; loadMoreEnd stops further
                        // load-more triggers.
                        if (totalCount == 0) {
                            listAdapter?.notifyDataSetChanged()
                            listAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // On page 1 the list is passed to the adapter again; later pages only
                            // append to datas and notify.
                            if (pageIndex == 1) {
                                listAdapter?.setList(datas)
                            }
                            listAdapter?.notifyDataSetChanged()
                            listAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageIndex > 1) {
                        pageIndex--
                        listAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }


    /**
     * Builds the four headers and takes the refresh layout and recycler view that
     * DropDownMenuUtils creates; initRecyclerView and initListener use those views.
     */
    private fun initDropdown() {
        val titles = arrayOf("销售", "车型", "状态", "创建时间")
        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(73, 56, 7, 0)).setHeaders(titles).setPostions(
            intArrayOf(
                -1, -1, -1, -1
            )
        ).initDropDownMenu(binding?.dropDownMenu)
        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView

        // Maps each header's callback arguments to request fields: 状态 uses select, 车型 uses select
        // and key for two ids, 销售 uses key, and 创建时间 uses select, key and value for type, start
        // and end.
        dropDownMenuUtils?.setOnClickListener { drop, select, key, value ->
            when (drop) {
                "状态" -> {
                    C_STATUS_DD_ID = select
                }

                "车型" -> {
                    C_A70600_C_ID = select
                    C_A49600_C_ID = key

                }

                "销售" -> {
                    C_OWNER_ROLEID = key
                }

                "创建时间" -> {
                    ORDER_TIME_TYPE = select
                    orderStartTime = key
                    orderEndTime = value

                }
            }
            // Any header change reloads from the first page with all filters merged.
            pageIndex = 1
            initBasicApiService()
        }
    }

    /**
     * Seeds status and start-time type from the hosting activity's intent, so the list can open
     * already filtered.
     */
    override fun initData() {
        C_STATUS_DD_ID = activity?.intent?.getStringExtra("C_STATUS_DD_ID")
        START_TIME_TYPE = activity?.intent?.getStringExtra("START_TIME_TYPE")
        // Hides the perspective entry only when the lookup returns false; a null preferences
        // object leaves it visible.
        if (sharedPreferences?.getAppCode("crm:a420:perspective") == false) {
            binding?.perspectiveImage?.visibility = View.GONE
        }
    }

    /**
     * swipeRefreshLayout!! needs initDropdown, through initView, to have run first.
     */
    override fun initListener() {
        // Pull-to-refresh reloads page 1 through refreshData.
        setupRefreshLayout(swipeRefreshLayout!!) { refreshData() }
        // All five header views go to onViewClicked, which dispatches on the view id.
        binding?.perspectiveImage?.setOnClickListener { view ->
            onViewClicked(view)
        }
        binding?.assigneLine?.setOnClickListener { view ->
            onViewClicked(view)
        }
        binding?.assignmentCloseText?.setOnClickListener { view ->
            onViewClicked(view)
        }
        binding?.assignmentAllText?.setOnClickListener { view ->
            onViewClicked(view)
        }
        binding?.assignmentReassignText?.setOnClickListener { view ->
            onViewClicked(view)
        }
    }

    /**
     * Order matters: the drop-down creates the views that initRecyclerView sets up, and the first
     * request needs the adapter and decoration in place to show its reply.
     */
    override fun initView() {
        initDropdown()
        initRecyclerView()
        initBasicApiService()
    }

    /**
     * Returns to normal mode (3) with an empty selection and a hidden count bar, picks up any
     * search text from the intent, then reloads page 1 when context3 is set.
     */
    override fun onLazyLoad() {
        isPhoneMode = 3
        sId = ""
        pageIndex = 1
        binding?.generalNumberCountLayout?.visibility = View.GONE

        if (activity != null) {
            SEARCH_NAMEORCONTACT =
                activity?.intent?.getStringExtra("SEARCH_NAMEORCONTACT")
        }
        pageIndex = 1
        if (context3 != null) {
            initBasicApiService()
        }
    }

    override fun getViewBinding(): DropDownModuleBinding = DropDownModuleBinding.inflate(layoutInflater)

    /**
     * Dispatches by view id; these ids must match the views wired in initListener.
     */
    private fun onViewClicked(view: View) {
        when (view.id) {
            // Passes the current header filters, the funnel filters and an empty third map to the
            // perspective screen under separate keys.
            R.id.ivPerspective -> {
                val hashTopScreen = HashMap<String, Any?>()
                hashTopScreen["C_OWNER_ROLEID"] = C_OWNER_ROLEID
                hashTopScreen["C_STATUS_DD_ID"] = C_STATUS_DD_ID
                hashTopScreen["ORDER_TIME_TYPE"] = ORDER_TIME_TYPE
                hashTopScreen["ORDER_START_TIME"] = orderStartTime
                hashTopScreen["ORDER_END_TIME"] = orderEndTime
                hashTopScreen["C_LOCCODE"] = locCode
                hashTopScreen["SEARCH_NAMEORCONTACT"] = SEARCH_NAMEORCONTACT
                hashTopScreen["C_A40600_C_ID"] = C_A40600_C_ID
                hashTopScreen["START_TIME_TYPE"] = START_TIME_TYPE
                hashTopScreen["C_A70600_C_ID"] = C_A70600_C_ID
                hashTopScreen["C_A49600_C_ID"] = C_A49600_C_ID
                val hashMap = HashMap<String, Any?>()
                val intent = Intent(context, OrderPerspectiveActivity::class.java)
                intent.putExtra("topScreen", hashTopScreen)
                intent.putExtra("hashScreen", filterParams)
                intent.putExtra("otherScreen", hashMap)
                startActivity(intent)
            }

            R.id.lineAssigne -> {
                // Closes any open drop-down panel before showing the funnel.
                binding?.dropDownMenu?.closeMenu()
                // The entry list and the dialog are created only once; later taps reuse
                // screeningPop.
                if (screeningPop == null) {
                    // Each entry pairs a label with a FilterOptions type and the request field or
                    // fields it fills. Date ranges name a type field plus start and end fields,
                    // e.g. START_TIME_TYPE, START_START_TIME and START_END_TIME.
                    val createShow: ArrayList<FunnelDialogEntity> = arrayListOf()
                    createShow.add(
                        FunnelDialogEntity(
                            "订单列表排序",
                            FilterOptions.followUpType,
                            "",
                            "C_SORTIDXTYPE"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "客户姓名",
                            FilterOptions.numberInputType,
                            "搜索客户姓名",
                            "SEARCH_NAMEORCONTACT"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "手机号",
                            FilterOptions.numberInputType,
                            "搜索手机号",
                            "SEARCH_NAMEORCONTACT"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "车架号全号",
                            FilterOptions.numberInputType,
                            "搜索车架号全号",
                            "C_VIN"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "发动机号",
                            FilterOptions.numberInputType,
                            "搜索发动机全号",
                            "C_GDSPR"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "合同交车日期",
                            FilterOptions.dateRangeType,
                            "START_TIME_TYPE",
                            "START_START_TIME",
                            "START_END_TIME"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "来源渠道",
                            "A41300_C_CLUESOURCE",
                            "C_CLUESOURCE_DD_ID"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "渠道细分",
                            FilterOptions.followUpType,
                            "C_A41200_C_ID",
                            "",
                            ""
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "全款时间",
                            FilterOptions.dateRangeType,
                            "SEND_TIME_TYPE",
                            "SEND_START_TIME",
                            "SEND_END_TIME"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "出库时间",
                            FilterOptions.dateRangeType,
                            "SHSJ_TIME_TYPE",
                            "SHSJ_START_TIME",
                            "SHSJ_END_TIME"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "开票名称",
                            FilterOptions.numberInputType,
                            "搜索开票名称",
                            "C_BILLING"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "行业",
                            "A41500_C_INDUSTRY",
                            "C_INDUSTRY_DD_ID"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "审批状态",
                            FilterOptions.numberInputType,
                            "C_KH_NAME"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "满意度状态",
                            "A81300_C_STATUS",
                            "C_A812STATUS_DD_ID"
                        )
                    )
                    createShow.add(
                        FunnelDialogEntity(
                            "满意度回访结果",
                            "A81300_C_HFJG",
                            "C_A812HFJG_DD_ID"
                        )
                    )
                    screeningPop = FunnelDialog(this, createShow)
                    screeningPop?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
                        // A selection replaces all earlier funnel filters instead of adding to
                        // them, then reloads from page 1.
                        override fun onSelected(hashMap: HashMap<String, Any>) {
                            filterParams.clear()//筛选通用参数
                            filterParams.putAll(hashMap)
                            pageIndex = 1
                            initBasicApiService()
                        }
                    })
                }
                screeningPop?.show()
            }

            // Leaves selection mode: sId is emptied here, and mode 3 hides checkboxes and clears
            // each row's flag as rows rebind.
            R.id.tvAssignmentClose -> {
                isPhoneMode = 3
                sId = ""
                binding?.generalNumberCountLayout?.visibility = View.GONE
                listAdapter?.notifyDataSetChanged()
            }

            // Mode 2 sets each row's flag and adds its id to sId inside convert, so ids join the
            // selection as their rows bind.
            R.id.tvAssignmentAll -> {
                isPhoneMode = 2
                listAdapter?.notifyDataSetChanged()
            }

            // Reassign needs at least one selected id. sId is sent whole, trailing comma included,
            // and the result comes back under request code 9.
            R.id.tvAssignmentReassign -> {
                if (!TextUtils.isEmpty(sId)) {
                    val intent = Intent(context3, ChooseSalesNewActivity::class.java)
                    intent.putExtra("type", 12)
                    intent.putExtra("C_ID", sId)
                    startActivityForResult(intent, 9)
                } else {
                    toastUtils?.show(context3!!, "请选择一个客户")
                }
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter is built over datas, so the reply handler can append to datas and notify.
        listAdapter = ListAdapter(R.layout.assignment_item_view, datas)

        // Header height is 25dp in pixels, e.g. 75 px at density 3.
        decoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        decoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(decoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = listAdapter

        // Reaching the end calls loadMore, which requests the next page.
        listAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMore() }

        // The empty view is inflated against the recycler view's parent, which must be a
        // ViewGroup.
        listAdapter?.setEmptyView(layoutInflater.inflate(R.layout.empty_view, recyclerView?.parent as ViewGroup, false))
        listAdapter?.loadMoreModule?.isAutoLoadMore = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 16 offers to add a follow-up for the order whose call button was last pressed;
            // nothing happens if no row was remembered.
            16 -> {
                if (orderListItemEntity != null) {
                    ButtonDialog(
                        context3!!,
                        "是否新增跟进?",
                        object : ButtonDialog.OnResultListener {
                            override fun onResult(dialog: Dialog, b: Boolean) {
                                if (b) {
                                    // OrderFollowActivity gets the order id, the whole item and
                                    // empty content text.
                                    val intent = Intent()
                                    intent.putExtra("orderId", orderListItemEntity?.C_ID)
                                    intent.putExtra("orderListItemEntity", orderListItemEntity)
                                    intent.putExtra("content", "")
                                    startActivityWithPermission(OrderFollowActivity::class.java, intent)
                                }
                                dialog.dismiss()
                            }
                        }
                    ).show()
                }
            }
        }
        when (requestCode) {
            9 -> {
                when (resultCode) {
                    // Results 4 and 6 from a code-9 screen reload the list from page 1.
                    4, 6 -> {
                        pageIndex = 1
                        initBasicApiService()
                    }

                    // Result 56 opens order creation for the returned customerId, again under code
                    // 9, so its result comes back here too.
                    56 -> {
                        val intent = Intent(context, OrderAddActivity::class.java)
                        intent.putExtra("customerId", data?.getStringExtra("customerId"))
                        startActivityForResult(intent, 9)
                    }
                }
            }
        }
    }


    override fun clearViewCache() {
        viewCache20.clear()
    }

    /**
     * Clears viewCache20 once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache() // 清除 View 缓存
    }

    /**
     * Same reload path as the headers and funnel: page 1 clears and rebuilds the list.
     */
    private fun refreshData() {
        pageIndex = 1
        initBasicApiService()
    }

    /**
     * If the request fails, the reply handler lowers pageIndex again.
     */
    private fun loadMore() {
        pageIndex += 1
        initBasicApiService()
    }

    /**
     * Splits on commas and compares whole ids, so "1" does not match "12,"; the empty piece after
     * the trailing comma never equals a real id.
     */
    private fun sIdHas(id: Any?): Boolean = sId.split(",").contains(id.toString())

    /**
     * Rebuilds sId without the id and without empty pieces and restores the trailing comma:
     * "12,34," minus 12 gives "34,", and removing the only id gives an empty string.
     */
    private fun sIdRemove(id: Any?) {
        sId = sId.split(",").filter { it.isNotEmpty() && it != id.toString() }.joinToString("") { "$it," }
    }

    /**
     * Binds one order row and its buttons. It reads and writes the fragment's isPhoneMode, sId and
     * flowSaveId, so selection state lives in the fragment and in each item's flag.
     */
    private inner class ListAdapter(layoutResId: Int, data: MutableList<OrderListItemEntity>) :
        BaseQuickAdapter<OrderListItemEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: OrderListItemEntity) {
            // With no image URL, the first character of C_BUYNAME is shown in place of the image.
            val headImage = holder.getView<ImageView>(R.id.head_image)
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
                holder.setGone(R.id.head_image, true)
                holder.setGone(R.id.head_name, false)
                if (!TextUtils.isEmpty(item.C_BUYNAME)) {
                    holder.setText(
                        R.id.head_name,
                        item.C_BUYNAME?.substring(
                            0,
                            1
                        )
                    )
                }
            } else {
                holder.setGone(R.id.head_image, false)
                holder.setGone(R.id.head_name, true)
                // Glide rounds corners by 5 px and shows the placeholder until the image loads.
                Glide.with(context3!!).load(item.C_HEADIMGURL)
                    .placeholder(R.mipmap.img_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(headImage)
            }

            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.sml_layout)
            holder.setText(R.id.name_text, item.C_BUYNAME)
            holder.setText(R.id.customer_phone_text, "${item.D_START_TIME ?: ""} ${item.C_BILLING ?: ""}")
            holder.setText(
                R.id.order_money_text,
                "${item.C_SPD ?: ""} ${item.C_A70600_C_NAME ?: ""}-${item.C_A49600_C_NAME ?: ""} ${item.C_VIN ?: ""}"
            )
            holder.setText(R.id.allocation_text, item.C_OWNER_ROLENAME)
            holder.setText(R.id.page_text, item.C_STATUS_DD_NAME)

            // Status text color comes from LoadingData.getColor for the status id, which must be
            // non-null here.
            holder.setTextColor(
                R.id.page_text, context.resources.getColor(
                    LoadingData.getColor(item.C_STATUS_DD_ID!!), null
                )
            )

            // Rows are recycled, so the button color and visibility are reset before the status
            // branch sets them.
            holder.setBackgroundColor(R.id.assignment_allocation_text, context.resources.getColor(R.color.ViewColor, null))
            holder.setGone(R.id.addGJ, true)
            holder.setGone(R.id.more, false)

            // Orders with status A42000_C_STATUS_0003 get a reassign button and no more-menu; all
            // others get a call button and the more-menu. addGJ stays hidden on both paths.
            if ("A42000_C_STATUS_0003" == item.C_STATUS_DD_ID) {
                holder.setGone(R.id.addGJ, true)
                holder.setGone(R.id.more, true)
                holder.setText(R.id.assignment_allocation_text, "重新指派")
                holder.setBackgroundColor(R.id.assignment_allocation_text, Color.parseColor("#46A1EC"))
            } else {
                holder.setGone(R.id.addGJ, true)
                holder.setGone(R.id.more, false)
                holder.setText(R.id.assignment_allocation_text, "电话")
                holder.setText(R.id.addGJ, "补单")
                holder.setText(R.id.more, "更多操作")
            }

            // For the reassign status, the tap enters mode 1 for this row and redraws all rows so
            // convert can select it; otherwise it starts the call flow.
            holder.getView<Button>(R.id.assignment_allocation_text).setOnClickListener { view ->
                if ("A42000_C_STATUS_0003" == item.C_STATUS_DD_ID) {
                    isPhoneMode = 1
                    flowSaveId = item.C_ID
                    binding?.generalNumberCountLayout?.visibility = View.VISIBLE
                    listAdapter?.notifyDataSetChanged()
                } else {
                    // Permission is requested before the option list opens, and the row is kept
                    // for the follow-up prompt on request code 16.
                    PermissionsUtil().checkAndRequestPermissions(
                        requireActivity(),
                        PermissionsUtil().CALL_PHONE,
                        PermissionsUtil().callPhone
                    )
                    orderListItemEntity = item
                    val list = arrayListOf<String>()
                    list.add("手机拨打")
                    // The second dial option appears only when the setThPush preference is true.
                    if (sharedPreferences?.getBoolean("setThPush") == true) {
                        list.add("外呼宝拨打")
                    }
                    OptionListDialog(context3!!, list, object : OptionListDialog.OptionListener {
                        override fun onOptionSelected(msg: String) {
                            // Plain dialing records a CRM entry first, then places the call with
                            // this order's id, phone and buyer name.
                            if ("手机拨打" == msg) {
                                addCrmRecord(
                                    "A83900_C_TYPE_0000",
                                    item.C_ID,
                                    null
                                )
                                callPhone(
                                    item.C_ID,
                                    item.C_PHONE,
                                    item.C_BUYNAME,
                                    "A83100_C_OBJECTTYPE_0007"
                                )
                            } else if ("外呼宝拨打" == msg) {
                                pushCrmRecord(
                                    item.C_ID,
                                    item.C_PHONE,
                                    item.C_BUYNAME,
                                    "A83100_C_OBJECTTYPE_0007"
                                )
                            }
                        }
                    }).show()
                }
            }

            // Opens order creation with type 2 for this order's customer id.
            holder.getView<Button>(R.id.addGJ).setOnClickListener { view ->
                val intent = Intent()
                intent.putExtra("type", 2)
                intent.putExtra("customerId", item.C_A41500_C_ID)
                startActivityWithPermission(OrderAddActivity::class.java, intent)
            }

            // Builds a grid menu whose third title depends on whether C_STAR_DD_ID is
            // A42000_C_STAR_0000.
            holder.getView<Button>(R.id.more).setOnClickListener { view ->
                val flags = if ("A42000_C_STAR_0000" == item.C_STAR_DD_ID) "是下单关注" else "否下单关注"
                // the result of this status comparison is not used
                "A42000_C_STATUS_0001" == item.C_STATUS_DD_ID
                val titles = arrayOf(
                    "",
                    "转会员",
                    flags,
                )
                val icons = arrayOf(
                    "",
                    "",
                    "",
                    "",
                    "",
                )

                val gridData = GetEntityUtils.getData(titles, icons)
                // Column count is the number of grid items, capped at 4.
                GridDialog(context, gridData, if (gridData.size > 4) 4 else gridData.size,
                    object : GridDialog.GridItemListener {
                        override fun onGridItemClick(dialog: Dialog, b: Boolean, msg: String) {
                            if (b) {
                                when (msg) {
                                    "转会员" -> {}
                                    "下单关注" -> {}
                                    "延迟完工" -> {}
                                    "粉丝积分" -> {}
                                }
                            }
                            dialog.dismiss()
                        }
                    }).show()
            }

            // Applies the current mode to this row: modes 1 and 2 show the checkbox and may add
            // the id to sId, mode 3 hides it and clears the flag, and mode 4 only shows it. Each
            // add checks sIdHas first, so rebinding never repeats an id.
            if (isPhoneMode == 1) {
                holder.setGone(R.id.cb_phone, false)
                swipeMenuLayout.setSwipeEnable(false)
                // Mode 1 selects just the row that started it; other rows keep the flag they had.
                if (item.C_ID.equals(flowSaveId)) {
                    item.flag = true
                    if (!sIdHas(item.C_ID)) sId += "${item.C_ID},"
                }
            } else if (isPhoneMode == 2) {
                holder.setGone(R.id.cb_phone, false)
                item.flag = true
                if (!sIdHas(item.C_ID)) sId += "${item.C_ID},"
            } else if (isPhoneMode == 3) {
                holder.setGone(R.id.cb_phone, true)
                swipeMenuLayout.setSwipeEnable(true)
                item.flag = false
            } else if (isPhoneMode == 4) {
                holder.setGone(R.id.cb_phone, false)
            }

            val checkBox = holder.getView<CheckBox>(R.id.cb_phone)
            // The checkbox only mirrors item.flag; taps are handled on the row below.
            checkBox.isChecked = item.flag

            // Checkbox visibility decides the tap. Hidden opens the order details under code 9;
            // shown toggles selection and switches to mode 4, so later binds stop forcing flags.
            holder.getView<LinearLayout>(R.id.item_ll).setOnClickListener { view ->
                if (holder.getView<View>(R.id.cb_phone).visibility == View.GONE) {
                    val intent = Intent(context3, OrderDetailsActivity::class.java)
                    intent.putExtra("orderId", item.C_ID)
                    startActivityForResult(intent, 9)
                } else {
                    isPhoneMode = 4
                    if (item.flag) {
                        item.flag = false
                        sIdRemove(item.C_ID)
                    } else {
                        item.flag = true
                        if (!sIdHas(item.C_ID)) sId += "${item.C_ID},"
                    }
                    // Only this row is redrawn after a toggle.
                    listAdapter?.notifyItemChanged(holder.layoutPosition)
                }
            }
        }
    }
}
