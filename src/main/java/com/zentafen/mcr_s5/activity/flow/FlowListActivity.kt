/*
 * Shows a paged list of store-arrival customer flow records, grouped under floating headers, with
 * filters that feed one list request. Filter state from the drop-down menu, the launch intent and
 * the funnel dialog is kept in fields, and initAuthApi merges all of it into a JSON POST.
 * parseList appends each page to items and records where each group header starts, and the adapter
 * then renders the rows. Row buttons open detail, follow-up or handling screens. Results that come
 * back on request code 91 either refresh the list or send a reassignment via requestOperation.
 * initApi must run before initRecyclerView and initData, because it creates the refreshLayout and
 * recyclerView they use.
 */
package com.zentafen.mcr_s5.activity.flow

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.binding.ModuleGeneralBinding6
import com.zentafen.mcr_s5.bean.FlowEntity
import com.zentafen.mcr_s5.bean.FlowListEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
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
 * Screen host for the flow list. It builds its views through ModuleGeneralBinding6 and relies on
 * BaseActivity for context, helper, authApiService, launchActivity and the call helpers.
 */
class FlowListActivity : BaseActivity<ModuleGeneralBinding6>(){

    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null

    private var dropDownMenuUtils: DropDownMenuUtils? = null

    private var filterDialog: FunnelDialog? = null

    /**
     * Filter fields that are sent on every list request. Null fields still go into the request
     * map, and any field can be overwritten by a menu pick or a launch extra.
     */
    private var userId: String? = null // 员工
    private var statusId: String? = null // 到店状态
    private var arrivalTimeType: String? = null
    private var startTime: String? = null
    private var endTime: String? = null

    private var dealTimeType: String? = null
    private var dealStartTime: String? = null
    private var dealEndTime: String? = null

    private var arrivalStartTime: String? = null
    private var arrivalEndTime: String? = null

    //悬停布局
    private var floatingDecoration: FloatingItemDecoration? = null


    /**
     * Header text of the last group received so far. parseList compares the next page's groups
     * against it so that a group split across pages gets only one header.
     */
    private var lastTotal: String = ""
    private var customerId: String? = null
    /**
     * Record id chosen for reassignment on a status A41400_C_STATUS_0001 row. requestOperation
     * reads it later, so it has to stay set until the result for request code 91 arrives.
     */
    private var selectedCustomerId: String? = null


    private var listAdapter: FlowListAdapter? = null

    /**
     * One-based page index. It is reset to 1 on every refresh and decremented again when a
     * load-more request fails, so the next attempt asks for the same page.
     */
    private var pageNum = 1
    private val pageSize = "10"

    /**
     * Maps the adapter position of each group's first item to that group's header text.
     * FloatingItemDecoration draws its headers from this map.
     */
    private val totalsByPosition = HashMap<Int, String>()
    private val items = mutableListOf<FlowEntity>()
    /**
     * Funnel dialog selections. They are merged into the request after the fixed keys, so a
     * selection with the same key replaces the fixed value.
     */
    private val filterParams = HashMap<String, Any>()

    override fun inflateBinding(): ModuleGeneralBinding6 = ModuleGeneralBinding6.inflate(layoutInflater)

    /**
     * 请求到店客流列表
     */
    private fun initAuthApi() {
        val time = System.currentTimeMillis()

        val resultContract: MutableMap<String, Any?> = HashMap<String, Any?>()
        resultContract.put("pageNum",pageNum)
        resultContract.put("pageSize",pageSize)
        resultContract["USER_ID"] = userId
        resultContract["C_STATUS_DD_ID"] = statusId
        resultContract["ARRIVAL_TIME_TYPE"] = arrivalTimeType
        resultContract["START_TIME"] = startTime
        resultContract["END_TIME"] = endTime

        resultContract["DEAL_TIME_TYPE"] = dealTimeType
        resultContract["DEAL_START_TIME"] = dealStartTime
        resultContract["DEAL_END_TIME"] = dealEndTime

        resultContract["ARRIVAL_START_TIME"] = arrivalStartTime
        resultContract["ARRIVAL_END_TIME"] = arrivalEndTime

        resultContract.putAll(filterParams)

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(resultContract))
        Gson().toJson(resultContract)

        val apiRequestManager = ApiRequestManager.getInstance()

        // Every list response passes through here. A first-page response clears items, headers and
        // lastTotal only when it arrives, so the old list stays visible while loading. A failed
        // first page then redraws the now-empty list, and a failed later page rolls pageNum back
        // and marks load-more as failed.
        apiRequestManager.postRequest(authApiService,"http://203.0.113.10:70/prod-api/api/crm/a414/list",requestBody,ResponseObserver(context!!,object : ResponseObserver.ResponseListener{
            override fun onResponse(response: JSONObject, success: Boolean) {
                refreshLayout!!.isRefreshing = false
                if (pageNum == 1){
                    items.clear()
                    totalsByPosition.clear()
                    lastTotal = ""
                }

                if (success){
                    parseList(response)
                } else if (pageNum == 1) {
                    listAdapter?.notifyDataSetChanged()
                } else {
                    pageNum--
                    listAdapter?.loadMoreModule?.loadMoreFail()
                }

            }

        }))
    }
    /**
     * Builds the drop-down filter menu, which also supplies the refresh layout and recycler view
     * this screen uses. Any pick resets to page 1 and reloads.
     */
    private fun initApi(){
        //下拉菜单
        val headers = arrayOf("员工","状态","到店时间","处理时间")
        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(1,4,0,0))
            .setHeaders(headers)
            .initDropDownMenu(binding?.dropDownMenu)
        refreshLayout = dropDownMenuUtils?.getSwipeRefreshLayout()
        recyclerView = dropDownMenuUtils?.getRecyclerView()
        // The listener's arguments mean different things per header. For "员工" the third argument
        // holds the user id. For the time headers headId holds the type and the last two hold
        // start and end. The lambda's endTime shadows the field, which is why the field is reached
        // through the qualified this.
        dropDownMenuUtils!!.setOnClickListener { headName, headId, dateType, endTime ->
            refreshLayout?.isRefreshing = true
            when(headName){
                "员工"-> userId = dateType
                "到店时间"-> {
                    arrivalTimeType = headId
                    startTime = dateType
                    this@FlowListActivity.endTime = endTime
                }
                "状态"-> statusId = headId
                "处理时间"-> {
                    dealTimeType = headId
                    dealStartTime = dateType
                    dealEndTime = endTime
                }
            }
            pageNum = 1
            initAuthApi()
        }
    }

    /**
     * Connects the adapter, the floating header decoration, load-more and the row button routing
     * to the recycler view supplied by the menu.
     */
    private fun initRecyclerView(){
        floatingDecoration =
            FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        //实例化适配器
        listAdapter = FlowListAdapter(R.layout.item_flow,items).apply {
            // Child click events fire only for the view ids registered here, so a new row button
            // needs its id added as well as a branch in the listener below.
            addChildClickViewIds(R.id.itv_item_flow_more,R.id.btn_item_flow_phone,R.id.btn_item_flow_look_consumer,R.id.btn_item_flow_follow)
        }
        // Header height is 25dp converted to pixels for the current display density.
        floatingDecoration?.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        floatingDecoration?.let { recyclerView?.addItemDecoration(it) }
        //定义recyclerView的样式
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = listAdapter
        //加载更多
        listAdapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        // 设置空布局
        listAdapter?.setEmptyView(
            layoutInflater.inflate(R.layout.view_empty_not,
                recyclerView?.parent as ViewGroup, false)
        )
        listAdapter?.loadMoreModule?.isAutoLoadMore = true

        // Routes row button taps by view id. Request code 91 makes the handling screens report
        // back to onActivityResult.
        listAdapter?.setOnItemChildClickListener { _, view, position->
           when(view.id){
               R.id.itv_item_flow_more->{
                   // The more button depends on status. A41400_C_STATUS_0001 opens
                   // FlowMeterDealActivity with type 1, A41400_C_STATUS_0002 opens it with type 3,
                   // and any other status opens the customer details for C_A41500_C_ID.
                   if ("A41400_C_STATUS_0001" == items[position].C_STATUS_DD_ID){
                       val intent = Intent(context, FlowMeterDealActivity::class.java)
                       intent.putExtra("C_ID", items[position].C_ID)
                       intent.putExtra("type", 1)
                       startActivityForResult(intent, 91)
                   }else if ("A41400_C_STATUS_0002" == items[position].C_STATUS_DD_ID){
                       val intent = Intent(context, FlowMeterDealActivity::class.java)
                       intent.putExtra("C_ID", items[position].C_ID)
                       intent.putExtra("type", 3)
                       startActivityForResult(intent, 91)
                   } else{
                       val intent = Intent()
                       intent.putExtra("A415ID", items[position].C_A41500_C_ID)
                       launchActivity(CustomerDetailsActivity::class.java,intent)
                   }

               }
               R.id.btn_item_flow_phone->{
                   // For status A41400_C_STATUS_0001 this button is labelled for reassignment in
                   // convert. It opens staff selection, gated by the crm:a414:deal_with permission
                   // code, and the chosen staff returns with result code 4.
                   if ("A41400_C_STATUS_0001" == items[position].C_STATUS_DD_ID){
                       selectedCustomerId = items[position].C_ID
                       val intent = Intent()
                       intent.putExtra("type", 6)
                       intent.putExtra("C_ID", selectedCustomerId)
                       intent.putExtra("permissionCode","crm:a414:deal_with")
                       startActivityForResultIfPermitted(ChooseSalesNewActivity::class.java,91,intent)
                   }else{
                       // For every other status the button places a call. It asks for the phone
                       // permission, remembers customerId for the follow-up prompt on request code
                       // 16, and offers "外呼宝拨打" only when the preference setThPush is true.
                       PermissionsUtil().checkAndRequestPermissions(context as Activity,PermissionsUtil().CALL_PHONE,PermissionsUtil().callPhone)
                       customerId = items[position].C_A41500_C_ID
                       val callList = ArrayList<String>()
                       callList.add("手机拨打")
                       if (preferencesUtils?.getBoolean("setThPush") == true){
                           callList.add("外呼宝拨打")
                       }
                       OptionListDialog(context!!,callList,object : OptionListDialog.OptionListener{
                           override fun onOptionSelected(option: String?) {
                               if (option == "手机拨打") {
                                   // A phone call first records a contact of type
                                   // A83900_C_TYPE_0000 and then dials. The other option pushes
                                   // the call info instead and records nothing here.
                                   addTypeRecord("A83900_C_TYPE_0000",items[position].C_A41500_C_ID,null)
                                   callPhone(customerId,items[position].C_PHONE ?:"",items[position].C_A41500_C_NAME,"A83100_C_OBJECTTYPE_0001")
                               }else if (option == "外呼宝拨打") {
                                   pushCallInfo(customerId,items[position].C_PHONE ?:"",items[position].C_A41500_C_NAME,"A83100_C_OBJECTTYPE_0001")
                               }
                           }
                       }).show()
                   }

               }
               R.id.btn_item_flow_look_consumer->{
                   val intent = Intent()
                   intent.putExtra("A415ID", items[position].C_A41500_C_ID)
                   launchActivity(CustomerDetailsActivity::class.java,intent)
               }
               R.id.btn_item_flow_follow->{
                   val intent = Intent()
                   intent.putExtra("customerId",items[position].C_A41500_C_ID)
                   launchActivity(CustomerFollowActivity::class.java,intent)
               }
           }
        }
    }
    /**
     * Builds the funnel dialog on first use. Each selection replaces filterParams completely
     * rather than adding to it, so a cleared option disappears from the next request.
     */
    private fun initFunnelDialog() {
        val filterList: MutableList<FunnelDialogEntity> = ArrayList<FunnelDialogEntity>()
        filterList.add(FunnelDialogEntity("来源渠道", "A41300_C_CLUESOURCE",
            "C_CLUESOURCE_DD_ID"))
        filterList.add(FunnelDialogEntity("渠道细分", FilterOptions.followUpType,
            "C_A41200_C_ID",
            "", ""))

        filterDialog = FunnelDialog(this, filterList)
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(data: java.util.HashMap<String, Any>) {
                filterParams.clear()
                filterParams.putAll(data)
                refreshList()
            }
        })
    }
    /**
    * 提交客流操作请求
    */
    private fun requestOperation(staffId: String?) {
        // Sends operation type "4" for selectedCustomerId with the chosen staff id. The loading
        // indicator closes on every response, but the list reloads only on success.
        helper?.show(context!!)
        val resultContract: MutableMap<String, Any?> = HashMap<String, Any?>()
        resultContract["C_ID"] = selectedCustomerId
        resultContract["type"] = "4"

        resultContract["USER_ID"] = staffId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(resultContract))
        Gson().toJson(resultContract)

        val apiRequestManager = ApiRequestManager.getInstance()

        apiRequestManager.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a414/operation",
            requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        helper?.dismiss()
                        if (success) {
                            refreshList()
                        }
                    }

                })
        )
    }
    /**
     * 刷新列表
     */
    private fun refreshList(){
        // Shows the spinner before the request, because the response handler is what turns it off
        // again.
        refreshLayout!!.isRefreshing = true
        pageNum = 1
        initAuthApi()
    }
    /**
     * Runs after initApi has created refreshLayout; the !! throws if that order is broken.
     */
    override fun initData() {
        setupSwipeRefresh(refreshLayout!!) {
          refreshList()
        }
        //显示漏斗筛选弹窗
        binding?.lineModuleGeneralFunnel?.setOnClickListener {
            // Closes any open drop-down so it does not stay behind the dialog.
            binding?.dropDownMenu?.closeMenu()
            if (filterDialog == null){
                initFunnelDialog()
            }
            filterDialog?.show()
        }
    }

    /**
     * initApi runs first so the menu and views exist. The intent extras then seed the filters, and
     * a missing arrival type, status or end time becomes an empty string rather than null.
     */
    override fun initView() {
        initApi()
        arrivalTimeType = intent.getStringExtra("ARRIVAL_TIME_TYPE") ?:""
        statusId = intent.getStringExtra("C_STATUS_DD_ID") ?:""
        endTime = intent.getStringExtra("END_TIME") ?: ""
        arrivalStartTime = intent.getStringExtra("ARRIVAL_START_TIME")
        arrivalEndTime = intent.getStringExtra("ARRIVAL_END_TIME")

        binding?.title?.title?.text = "到店客流"
    }

    override fun initListener() {
        initRecyclerView()
        // First load. It uses whatever filters initView took from the intent and needs listAdapter
        // and floatingDecoration from initRecyclerView.
        initAuthApi()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode){
            // Request code 16 offers to add a follow-up, but only after a call option has set
            // customerId.
            16->{
                if (!TextUtils.isEmpty(customerId)) {
                    ButtonDialog(context!!, "是否新增跟进?", object : ButtonDialog.OnResultListener {
                        override fun onResult(dialog: Dialog, result: Boolean) {
                            if (result) {
                                val intent = Intent(context, CustomerFollowActivity::class.java)
                                intent.putExtra("customerId", customerId)
                                startActivity(intent)
                            }
                            dialog.dismiss()
                        }
                    }).show()
                }
            }
            91 ->{
                // Result code 4 carries the picked staff id under "userid" and starts the
                // reassignment; any other result just reloads.
                if (resultCode == 4) {
                    requestOperation(data?.getStringExtra("userid"))
                } else {
                    refreshList()
                }
            }
        }
    }
    /**
     * data.content is a JSON array of groups, each holding a total header string and a list of
     * records. A group gets a header key at the current items.size before its rows are appended,
     * unless its total contains lastTotal. For example, with 10 items after page 1, page 2 groups
     * A (continuing the last header, 3 rows) and B (2 rows) give no key for A and key 13 for B.
     */
    private fun parseList(entity: JSONObject) {
        val content = entity.getJSONObject("data").getString("content")
        val flowList = JsonUtils.fromJsonList(content, FlowListEntity::class.java)
        val size = flowList.size
        for (i in flowList.indices) {
            if (lastTotal.isEmpty() || !(flowList[i].total ?: "").contains(lastTotal, false)) {
                totalsByPosition[items.size] = "${flowList[i].total}"
            }
            val contentList: List<FlowEntity>? = flowList[i].content
            if (contentList != null) {
                items.addAll(contentList)
            }
        }
        floatingDecoration!!.setKeys(totalsByPosition)
        // Only the last group of this page is remembered, so the comparison for the next page uses
        // it.
        if (flowList.size != 0) lastTotal = flowList[flowList.size - 1].total ?: ""

        // An empty page ends load-more, and the false argument keeps the end view visible.
        if (size == 0) {
            listAdapter?.notifyDataSetChanged()
            listAdapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            if (pageNum == 1) listAdapter?.setList(items)
            listAdapter?.notifyDataSetChanged()
            listAdapter?.loadMoreModule?.loadMoreComplete()
        }
        // countNumber is read as a string and parsed with toInt, so a non-numeric value throws
        // here.
        binding?.tvModuleGeneralNumber?.text = String.format(
            "总计: %d",
            entity.getJSONObject("data")
                .getString("countNumber").toInt()
        )

    }
    /**
     * Inner class so that binding can reach the activity's context for colours and image loading.
     */
    private inner class FlowListAdapter(layoutResId: Int, data: MutableList<FlowEntity>) :
        BaseQuickAdapter<FlowEntity, BaseViewHolder>(layoutResId,
            data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: FlowEntity) {
            holder.setText(R.id.tv_item_flow_staff_name,item.C_OWNER_ROLENAME)
            holder.setText(R.id.tv_item_flow_title,(item.C_A41500_C_NAME ?:"") + " " + (item.D_ARRIVAL_TIME ?:"") + " " + (item.C_SOURCE_DD_NAME ?:""))
            holder.setText(R.id.tv_item_flow_status,item.C_STATUS_DD_NAME)
            // The status text colour comes from LoadingData.getColor keyed by the status id.
            holder.setTextColor(R.id.tv_item_flow_status,context.resources.getColor(LoadingData.getColor("${item.C_STATUS_DD_ID}"),null))
            holder.getView<View>(R.id.itv_item_flow_head).visibility = View.VISIBLE
            holder.setText(R.id.tv_item_flow_deal_time,"处理时间：" + CalendarUtils.getDateTime(item.D_LEAVE_TIME))
            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)
            // Swipe is re-enabled on every bind because holders are recycled and status
            // A41400_C_STATUS_0002 turns it off below.
            swipeMenuLayout.setSwipeEnable(true)
            val nameFirstWord = holder.getView<TextView>(R.id.tv_item_flow_clues_head)
            val itvHead = holder.getView<ImageView>(R.id.itv_item_flow_head)
            // With no image URL, the avatar falls back to the name's first character, or to the
            // default head drawable when the name is empty too. With a URL, Glide loads it rounded
            // with a radius of 10 and shows head1 while loading.
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
                if (!TextUtils.isEmpty(item.C_A41500_C_NAME)){
                    nameFirstWord.visibility = View.VISIBLE
                    nameFirstWord.text = item.C_A41500_C_NAME?.substring(0, 1)
                }else{
                    nameFirstWord.visibility = View.GONE
                    itvHead.setImageResource(R.drawable.customer_head)
                }
            }else{
                nameFirstWord.visibility = View.GONE
                Glide.with(this@FlowListActivity.context!!)
                    .load(item.C_HEADIMGURL)
                    .placeholder(R.drawable.head1) // 设置默认头像
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10))) // 设置圆角半径为10
                    .into(itvHead)
            }
            //状态转译处理
              holder.setVisible(R.id.btn_item_flow_look_consumer,true)
              holder.setVisible(R.id.btn_item_flow_follow,true)
            // The buttons are made visible again before this branch because recycled holders may
            // carry the gone state from an A41400_C_STATUS_0001 row. That status relabels the
            // phone button and hides the other two, A41400_C_STATUS_0002 only disables swiping,
            // and every other status sets the standard three labels.
            when(item.C_STATUS_DD_ID){
                "A41400_C_STATUS_0001"->{
                    holder.setText(R.id.btn_item_flow_phone,"重新指派")
                    holder.setGone(R.id.btn_item_flow_look_consumer,true)
                    holder.setGone(R.id.btn_item_flow_follow,true)
                }
                "A41400_C_STATUS_0002"->{
                    swipeMenuLayout.setSwipeEnable(false)
                }
                else->{
                    holder.setText(R.id.btn_item_flow_phone,"电话")
                    holder.setText(R.id.btn_item_flow_look_consumer,"查看客户")
                    holder.setText(R.id.btn_item_flow_follow,"跟进客户")
                }
            }
        }
    }
}
