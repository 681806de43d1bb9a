/*
 * Shows a paged list of customers in the public customer pond, grouped under floating headers by a
 * total value from the server, and lets the user claim a customer, assign one or more customers to
 * a salesperson, or open a customer's details. Drop-down menu choices, the funnel dialog's
 * parameters and a search keyword are merged into one JSON body that initBasicApiService posts for
 * each page. Each response is appended to pondList, which the adapter shares by reference.
 * operationMode and selectedIds form state shared by the click handlers and the adapter's convert:
 * handlers change them and then call notify, and convert redraws selection marks from them.
 * Assigning goes through a result from ChooseSalesNewActivity and ends in operateCustomerPond,
 * which reloads the first page when it succeeds.
 */
package com.zentafen.mcr_s5.fragment.customer

import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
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
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.bean.CustomerPondEntity
import com.zentafen.mcr_s5.bean.CustomerPondItemEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.binding.ModuleGeneralFunnelBinding
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 公海客户流量池模块
 */
class CustomerPondFragment : BaseFragment<ModuleGeneralFunnelBinding>(){

    /**
     * Set by setupDropDownMenu, which also supplies swipeRefreshLayout and recyclerView, so
     * initView has to run before setupRecyclerView and initListener use those two views.
     */
    private var dropDownMenu: DropDownMenuUtils? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Passed by reference into CustomerListAdapter, so clearing or appending here changes the
     * adapter's data directly; every change is followed by a notify call.
     */
    private val pondList: MutableList<CustomerPondItemEntity> = mutableListOf()
    /**
     * Parameters returned by the funnel dialog; they are replaced as a whole on each selection and
     * merged last into the list request.
     */
    private val filterParams: HashMap<String, Any?> = HashMap()
    private var listAdapter: CustomerListAdapter? = null

    /**
     * A 1-based page index. Load-more increments it, a refresh, filter change or successful
     * operation resets it to 1, and a failed load-more request decrements it so the same page is
     * requested again.
     */
    private var pageNum=1;                      //页码
    /**
     * Counts the groups (CustomerPondEntity objects) in the last response, not the customer rows;
     * zero ends load-more.
     */
    private var pageItemCount=0;                //每一页的数据条数
    /**
     * Carries the total of the last group across pages, so a group that continues on the next page
     * does not get a second header.
     */
    private var lastTotal:String?=null          //用来获取上一条的总条数，用于悬浮标题分组
    /**
     * Comma-joined customer C_ID values; entries are added and removed through split(",") and
     * joinToString(",").
     */
    private var selectedIds:String=""             //用于记录被选择的微流量id
    /**
     * Read by CustomerListAdapter.convert on each bind to decide whether the selection image is
     * shown and whether an item's flag is forced on or off.
     */
    private var operationMode = 0               //0：默认无动作，1：批量操作主动转给普通销售，2：全部选中，3：操作无效表示，4：点击列表项操作
    /**
     * Maps the adapter position of a group's first row to that group's total;
     * FloatingItemDecoration receives it through setKeys.
     */
    private val totalsByPosition= HashMap<Int,String>()     //key-val:position-c_TOTAL的数量
    private var funnelDialog: FunnelDialog? = null         //筛选弹窗
    private var floatingDecoration: FloatingItemDecoration? = null
    private var searchKeyword: String?=null
    private var ownerId:String?=null            //原负责人
    private var returnReasonId:String?=null     //归还原因
    private var changeInTimeType:String?=null   //转入时间类型
    private var changeInStartTime:String?=null  //转入开始时间
    private var changeInEndTime:String?=null    //转入结束时间
    private var carModelId:String?=null         //车型id
    private var carSeriesId:String?=null        //车系id
    private var assignUserId:String?=null       //被指派人id

    /**
     * Resets to mode 3 whenever the fragment resumes, so the next bind hides the selection marks
     * and clears each item's flag.
     */
    override fun onResume() {
        super.onResume()
        //重置操作模式
        operationMode = 3
    }

    //初始化基础服务
    private fun initBasicApiService(){
        // The request uses a fixed page size of 10, and the nullable filter fields are added to
        // the map even when they are null.
        val requestBodyMap: MutableMap<String, Any?> = HashMap()
        requestBodyMap["pageNum"] = pageNum
        requestBodyMap["pageSize"] = "10"
        requestBodyMap["SEARCH_NAMEORCONTACT"]=searchKeyword
        requestBodyMap["C_SOURCEOWNERID"]=ownerId
        requestBodyMap["C_GHLX_DD_ID"]=returnReasonId
        requestBodyMap["CHANGEIN_TIME_TYPE"]=changeInTimeType
        requestBodyMap["CHANGEIN_START_TIME"]=changeInStartTime
        requestBodyMap["CHANGEIN_END_TIME"]=changeInEndTime
        requestBodyMap["C_A70600_C_ID"]=carModelId
        requestBodyMap["C_A49600_C_ID"]=carSeriesId
        // putAll runs last, so a key that is also in filterParams (for example C_A70600_C_ID after
        // a car selection in the funnel dialog) replaces the drop-down value set above.
        requestBodyMap.putAll(filterParams)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(requestBodyMap))
        val send = Gson().toJson(requestBodyMap)
        // Posts the JSON body and routes the parsed response to the listener below, which handles
        // both first-page and load-more results.
        ApiRequestManager.getInstance().postRequest(
            apiService, "http://203.0.113.1:70/prod-api/api/crm/a415/pondList", requestBody, ResponseObserver(
            context3!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // Stops the pull-to-refresh spinner whether the request succeeded or not.
                    swipeRefreshLayout!!.isRefreshing = false
                    if (success) {
                        // The first page starts a new list: rows, header positions and the
                        // carried-over total are cleared before the new data is appended.
                        if (pageNum === 1) {
                            pondList.clear()
                            totalsByPosition.clear()
                            lastTotal=""
                        }
                        //转换数据
                        val jsonStr = jsonObject.getJSONObject("data").getString("content")
                        // The "content" array is a list of groups, and each group carries a total
                        // and its own content list of customer rows.
                        val listData = JsonUtils.fromJsonList(jsonStr, CustomerPondEntity::class.java)
                        pageItemCount=listData.size
                        // For each group, a header key is recorded at the position where its first
                        // row will land. Example: page 1 returns group A (total "3", 4 rows) and
                        // group B (total "5", 6 rows), giving keys {0:"3", 4:"5"} and lastTotal
                        // "5". If page 2 starts with a group whose total is "5", no key is added
                        // for it.
                        for (i in listData.indices) {
                            // lastTotal is updated only after this loop, so every group on a page
                            // is compared with the last group of the previous page.
                            if (!listData[i].total.equals(lastTotal)) {
                                // Keys are added even for a group with null content, and a null
                                // total is stored as an empty string.
                                totalsByPosition[pondList.size] = listData[i].total?:""
                            }
                            listData[i].content?.let{
                                pondList.addAll(it)
                            }
                        }
                        // Hands the position-to-total map to the decoration after each page, so
                        // headers match the rows that were just appended.
                        floatingDecoration?.setKeys(totalsByPosition)
                        // An empty page leaves lastTotal unchanged, so grouping continues from the
                        // last group that was received.
                        if (listData.isNotEmpty()) {
                            lastTotal=listData[listData.size-1].total
                        }
                        //是否加载更多
                        if (pageItemCount == 0) {
                            // A page with no groups ends paging: the list is redrawn and load-more
                            // shows its end state.
                            listAdapter?.notifyDataSetChanged()
                            //显示[暂无更多数据]
                            listAdapter?.loadMoreModule?.loadMoreEnd(false)
                        } else {
                            if (pageNum === 1) {
                                // setList is called only for the first page; later pages have
                                // already been appended to the shared pondList, so a notify is
                                // enough.
                                listAdapter?.setList(pondList)
                            }
                            listAdapter?.notifyDataSetChanged()
                            listAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                        // Shows the server's overall count, which can differ from the number of
                        // rows loaded so far.
                        binding?.generalNumberText?.text =String.format("总计:%s",jsonObject.getJSONObject("data").getString("countNumber"))
                    } else if (pageNum > 1) {
                        // Rolling back the page index lets the adapter's retry on load failure
                        // request the same page again. A failed first page has no rollback and no
                        // load-more state change.
                        pageNum--
                        listAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }
        ))
    }

    /**
     * Builds the list before the first request so that the response has an adapter and decoration
     * to fill.
     */
    override fun initData() {
        setupRecyclerView()
        initBasicApiService()
    }

    /**
     * Pull-to-refresh, the funnel button, the close button of the assign bar and the reassign
     * button are all wired here.
     */
    override fun initListener() {
        // 下拉刷新
        setupRefreshLayout(swipeRefreshLayout!!) {
            refreshList()
        }
        //打开漏斗筛选弹窗
        binding?.moduleGeneralFunnelLayout?.setOnClickListener { v: View? ->
            if (funnelDialog == null) {
                // The funnel dialog is built once, on the first click, and reused afterwards so
                // its selections are kept between openings.
                initFunnelDialog()
            }
            funnelDialog!!.show()
        }
        //点击了关闭按钮
        binding?.closeText?.setOnClickListener { v: View? ->
            operationMode = 3
            // Leaving assign mode clears the selection, and mode 3 makes the next bind of each row
            // hide its selection image and clear its flag.
            selectedIds = ""
            binding?.assigneLayout?.visibility=View.GONE
            listAdapter?.notifyDataSetChanged()
        }
        //点击了重新指派按钮
        binding?.reassignText?.setOnClickListener { v: View? ->
            //主动转普销人员入口
            if (!TextUtils.isEmpty(selectedIds)) {
                // Sends the comma-joined selected ids to the salesperson picker. Request code 10
                // together with result code 4 is handled in onActivityResult, which performs the
                // assignment.
                val intent = Intent(context, ChooseSalesNewActivity::class.java)
                intent.putExtra("type", 16)
                intent.putExtra("C_ID", selectedIds)
                startActivityForResult(intent, 10)
            } else {
                // Shown when the reassign button is pressed while no customer is selected.
                toastUtils?.show(context3!!,"请选择一条流量")
            }
        }
    }

    override fun createBinding(): ModuleGeneralFunnelBinding {
        return ModuleGeneralFunnelBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupDropDownMenu()
    }

    /**
     * 初始化列表
     */
    private fun setupRecyclerView() {
        //参数：1.列表布局，２.数据列表
        listAdapter = CustomerListAdapter(R.layout.layout_customer_pond_list_item, pondList)
        //悬浮
        floatingDecoration = FloatingItemDecoration(context, -0x777778, 0f, 0f)
        // Floating header height is 25dp, converted to pixels for the current screen density.
        floatingDecoration?.setmTitleHeight(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25F, resources.displayMetrics)
                .toInt()
        )
        // recyclerView comes from the drop-down menu, so this depends on setupDropDownMenu having
        // run in initView.
        recyclerView?.addItemDecoration(floatingDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        //如果Item够简单，高度是比较固定的，可以设置该属性为true，
        // 提高RecyclerView的绘制效率
        recyclerView?.setHasFixedSize(true)
        // The empty view is inflated against the RecyclerView's parent so that its layout
        // parameters match that container, but it is not attached there.
        recyclerView?.adapter = listAdapter
        //空数据布局
        listAdapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_bule_tip_data_null,
                recyclerView?.parent as ViewGroup,
                false
            )
        )
        //加载更多监听
        listAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Load-more requests the next page through the same request path. The response appends
            // the rows, and a failure rolls back this increment.
            pageNum+=1;
            initBasicApiService()
        }
        // Lets the adapter trigger the next page by itself when the user scrolls near the end.
        listAdapter?.loadMoreModule?.isAutoLoadMore = true
        // Only views registered here reach the item child click listener below. The customer form
        // also gets its own click listener in convert.
        listAdapter?.addChildClickViewIds(
            R.id.layout_customer_pond_list_item_operation_receive_text,
            R.id.layout_customer_pond_list_item_operation_assign_text,
            R.id.layout_customer_pond_list_item_customer_form
        )
        //子元素点击事件
        listAdapter?.setOnItemChildClickListener { adapter, view, position ->
            //领用
            if (view.id == R.id.layout_customer_pond_list_item_operation_receive_text) {
                //领用权限
                if (permission?.check("crm:a415_pond:receive") == true) {
                    // Claiming works on one row at a time: selection mode is left, and type "3" is
                    // sent with a single id. A null C_ID is sent as an empty string.
                    operationMode = 3
                    val idList: MutableList<String> = ArrayList()
                    idList.add(pondList[position].C_ID?:"")
                    operateCustomerPond("3", null, idList)
                }
            }
            //指派
            if (view.id == R.id.layout_customer_pond_list_item_operation_assign_text) {
                //指派权限
                if (permission?.check("crm:a415_pond:assign") == true) {
                    // Assign starts selection mode with this row as the only selected id. The next
                    // bind marks this row in convert and shows the assign bar.
                    operationMode = 1
                    selectedIds=pondList[position].C_ID?:""
                    binding?.assigneLayout?.visibility=View.VISIBLE
                    listAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 列表适配器
     */
    inner class CustomerListAdapter(layoutId: Int, data: MutableList<CustomerPondItemEntity>) : BaseQuickAdapter<CustomerPondItemEntity, BaseViewHolder>(
        layoutId,
        data
    ), LoadMoreModule {
        /**
         * Binds one customer row. Besides the text, avatar and state colour, it applies
         * operationMode and selectedIds to the row's selection image and flag, and sets a click
         * listener that either toggles selection or opens the details screen.
         */
        override fun convert(holder: BaseViewHolder, item: CustomerPondItemEntity) {
            item?.let {
                holder.setText(R.id.layout_customer_pond_list_item_customer_name_text, item.C_NAME)
                holder.setText(
                    R.id.layout_customer_pond_list_item_address_text, item.C_ADDRESS
                )
                holder.setImageResource(
                    R.id.layout_customer_pond_list_item_sex_image,
                    ChooseImageUtils.returnSex(item.C_SEX_DD_NAME)
                )
                //去掉最后一个字
                val a415StarName = item.C_LEVEL_DD_NAME
                var rankName = ""
                if (!TextUtils.isEmpty(a415StarName)) {
                    // Drops the last character of the level name, for example "ABC" becomes "AB";
                    // an empty or null name leaves the rank text empty.
                    rankName = a415StarName!!.substring(0, a415StarName.length - 1)
                }
                holder.setText(R.id.layout_customer_pond_list_item_customer_rank_bottom_text, rankName)
                //最新状态：转入方式
                holder.setText(R.id.layout_customer_pond_list_item_state_text, item.C_CHANGEINTO_DD_NAME)
                //颜色处理
                holder.setTextColor(
                    R.id.layout_customer_pond_list_item_state_text, context.resources.getColor(
                        LoadingData.getColor(item.C_CHANGEINTO_DD_ID.orEmpty()), null
                    )
                )
                //原负责人
                holder.setText(
                    R.id.layout_customer_pond_list_item_source_text, item.C_SOURCEOWNERNAME
                )
                //显示大小星
                holder.setVisible(R.id.layout_customer_pond_list_item_customer_grade_text, true)
                // The star checkbox is checked only when the star dictionary id equals this
                // constant; in every other case it is unchecked.
                holder.getView<CheckBox>(R.id.layout_customer_pond_list_item_customer_grade_text)
                    .isChecked = "A41500_C_STAR_0000" == item.C_STAR_DD_ID
                val headimg = holder.getView<ImageView>(R.id.layout_customer_pond_list_item_wrapper_portrait)
                //显示头像/无头像时显示名字首字
                if (TextUtils.isEmpty(item.C_HEADIMGURL_SHOW)) {
                    // Without an avatar URL, the image is hidden and the first character of the
                    // name is shown in its place.
                    holder.setVisible(R.id.layout_customer_pond_list_item_wrapper_portrait, false)
                    holder.setVisible(R.id.layout_customer_pond_list_item_wrapper_portrait_text, true)
                    val name = item.C_NAME
                    //第一个字
                    if (name == null || name.isNotEmpty()) {
                        holder.setText(
                            R.id.layout_customer_pond_list_item_wrapper_portrait_text, name?.substring(
                                0, 1
                            )
                        )
                    }
                } else {
                    holder.setVisible(R.id.layout_customer_pond_list_item_wrapper_portrait, true)
                    holder.setVisible(R.id.layout_customer_pond_list_item_wrapper_portrait_text, false)
                    // Loads the avatar with a placeholder and corners rounded by 5 pixels; the
                    // text in place of the avatar is hidden.
                    Glide.with(context).load(item.C_HEADIMGURL_SHOW).placeholder(R.mipmap.ic_zm_icon1)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(
                        headimg
                    )
                }
                // The claim and assign labels are set on every bind, and the reassign action is
                // always hidden in this list.
                holder.setText(
                    R.id.layout_customer_pond_list_item_operation_receive_text, "领用"
                )
                holder.setText(
                    R.id.layout_customer_pond_list_item_operation_assign_text, "指派"
                )
                holder.setGone(
                    R.id.layout_customer_pond_list_item_operation_reassign_text, true
                )
                val swipeMenuLayout: SwipeMenuLayout = holder.getView(R.id.layout_customer_pond_list_item_wrapper_content)
                // Swiping is turned on again on each bind so that a recycled view does not keep a
                // disabled state left by mode 1.
                swipeMenuLayout.setSwipeEnable(true)
                //选择按钮
                if (operationMode === 1) {
                    // In mode 1 the selection image is shown and swiping is disabled. Only the row
                    // whose C_ID equals selectedIds is flagged, which matches while selectedIds
                    // still holds the single id set by the assign click.
                    holder.setGone(R.id.layout_customer_pond_list_item_wrapper_select_image, false)
                    swipeMenuLayout.setSwipeEnable(false)
                    if (item.C_ID.equals(selectedIds)) {
                        item.flag = true
                        //选择标识
                        if (!selectedIds.split(",").contains(item.C_ID.toString())) {
                            // The contains check stops an id from being added twice when the same
                            // row is bound again.
                            selectedIds = "$selectedIds,${item.C_ID}"
                        }
                    }
                } else if (operationMode === 2) {
                    //全部选中
                    holder.setGone(R.id.layout_customer_pond_list_item_wrapper_select_image, false)
                    // Mode 2 flags every row as it is bound and adds its id once, so only rows
                    // that have been bound are added to the selection.
                    item.flag = true
                    //选择标识
                    if (!selectedIds.split(",").contains(item.C_ID.toString())) {
                        selectedIds = "$selectedIds,${item.C_ID}"
                    }
                } else if (operationMode === 3) {
                    //隐藏选择标识并取消选中
                    holder.setGone(R.id.layout_customer_pond_list_item_wrapper_select_image, true)
                    // Mode 3 hides the selection image and clears the flag, so a later selection
                    // mode starts with no row marked.
                    item.flag = false
                } else if (operationMode === 4) {
                    //批量处理标识可见
                    holder.setGone(R.id.layout_customer_pond_list_item_wrapper_select_image, false)
                }
                //选择标识
                if (item.flag) {
                    // The checked or unchecked image comes only from item.flag. In mode 4 the flag
                    // keeps the value set by the last click.
                    holder.setImageResource(
                        R.id.layout_customer_pond_list_item_wrapper_select_image,
                        R.mipmap.ic_plan_exposure_checked
                    )
                } else {
                    holder.setImageResource(
                        R.id.layout_customer_pond_list_item_wrapper_select_image,
                        R.mipmap.shape_public_select
                    )
                }

                val selectImage = holder.getView<ImageView>(R.id.layout_customer_pond_list_item_wrapper_select_image)
                //点击可编辑Item
                val customerForm = holder.getView<LinearLayout>(R.id.layout_customer_pond_list_item_customer_form)
                // The listener is set on each bind and uses this bind's item, but it reads the
                // adapter position from the holder at click time.
                customerForm.setOnClickListener { view: View ->
                    //进入编辑列表/点击跳转
                    if (selectImage.visibility == View.VISIBLE) {
                        // Switching to mode 4 makes later binds keep the selection image visible
                        // without forcing any flag.
                        operationMode = 4 //进行点击标识
                        if (item.flag) {
                            //如果被选中
                            item.flag = false
                            // Removes this id from the comma list. For example, "a,b,c" with b
                            // removed becomes "a,c".
                            selectedIds = selectedIds.split(",").minus(item.C_ID).joinToString(",")
                        } else {
                            //未选中
                            val selectedLen: List<String> = selectedIds.split(",")
                            // The limit is checked on the current number of comma-separated
                            // entries, before this id is added.
                            if (selectedLen.size < 20) {
                                item.flag = true
                                //选择标识
                                if (!selectedIds.split(",").contains(item.C_ID.toString())) {
                                    selectedIds = "$selectedIds,${item.C_ID}"
                                }
                            } else {
                                // Shown once the selection already holds 20 entries; the row stays
                                // unselected.
                                toastUtils?.show(context,"公海重新指派一次最多20条")
                            }
                        }
                        //刷新当前item
                        listAdapter?.notifyItemChanged(holder.layoutPosition)
                    } else {
                        //权限
                        if (sharedPreferences?.getStoreCode("crm:a415_pond:check") == true) {
                            //跳转客户详情
                            val intent = Intent()
                            // Opens the customer's details. Request code 10 is shared with the
                            // salesperson picker, so only result code 4 in onActivityResult
                            // triggers an assignment.
                            intent.putExtra("A415ID", pondList[holder.layoutPosition].C_ID)
                            intent.putExtra("isPont", true)
                            startActivityForResultWithPermission(
                                CustomerDetailsActivity::class.java, 10, intent
                            )
                        }
                    }
                }
            }

        }

    }

    /**
     * 设置下拉表头
     */
    private fun setupDropDownMenu() {
        // Header titles are matched again as strings in the click listener below, so a change here
        // has to be made in both places.
        val headers = arrayOf<String>("原负责人", "车型", "归还原因", "转入时间")
        // The integer array is passed to DropDownMenuUtils in the same order as the headers.
        val dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(73, 56, 102, 0)).setHeaders(headers)
        dropDownMenu = dropDownMenuUtils.initDropDownMenu(binding?.dropDownMenu)
        swipeRefreshLayout = dropDownMenu?.swipeRefreshLayout
        recyclerView = dropDownMenu?.recyclerView
        // Each header keeps only the codes it uses. For example, the car model header stores its
        // first and second codes as model and series ids, and the return reason header stores only
        // the first code.
        dropDownMenu?.setOnClickListener { title: String?, firstCode: String?, secondCode: String?, thirdCode: String? ->
            swipeRefreshLayout?.isRefreshing = true
            when (title) {
                "原负责人" -> {
                    ownerId=secondCode
                }
                "归还原因" -> {
                    returnReasonId=firstCode
                }
                "转入时间" -> {
                    changeInTimeType=firstCode
                    changeInStartTime=secondCode
                    changeInEndTime=thirdCode
                }
                "车型" -> {
                    carModelId=firstCode
                    carSeriesId=secondCode
                }
            }
            // A drop-down choice reloads from page 1 but keeps selectedIds, unlike refreshList.
            pageNum=1
            initBasicApiService()
        }
    }

    /**
     * 初始化筛选弹窗
     * 筛选内容为：
     * 转入次数；
     * 省市；
     * 等级；
     * 来源渠道；
     * 渠道细分；
     * 战败原因；
     * 转入方式；
     * 创建时间；
     * 最近跟进时间；
     */
    private fun initFunnelDialog() {
        // Each entry passes a title, options or a dictionary code, and the request keys that
        // receive the chosen values. Range entries such as the time filters use three keys: type,
        // start and end.
        val list: MutableList<FunnelDialogEntity> = ArrayList<FunnelDialogEntity>()
        // Entries built with FilterOptions lists carry their options directly, and the
        // two-argument entries such as level pass a dictionary code instead.
        list.add(FunnelDialogEntity("转入次数", FilterOptions.getScheduleType(), "I_POND", "", ""))
        //省市
        list.add(
            FunnelDialogEntity(
                "省市", FilterOptions.getAddAllType(), "C_PROVINCE", "C_CITY", ""
            )
        )
        list.add(FunnelDialogEntity("等级", "A41500_C_LEVEL", "C_LEVEL_DD_ID"))
        list.add(
            FunnelDialogEntity(
                "来源渠道", "A41300_C_CLUESOURCE", "C_CLUESOURCE_DD_ID"
            )
        )
        //渠道细分
        list.add(
            FunnelDialogEntity(
                "渠道细分", FilterOptions.followUpType, "C_A41200_C_ID", "", ""
            )
        )
        list.add(
            FunnelDialogEntity(
                "战败原因", "A42500_C_REMARK_TYPE", "C_CUSTOMERFAIL_DD_ID"
            )
        )
        list.add(
            FunnelDialogEntity(
                "转入方式", "A41500_C_CHANGEINTO", "C_CHANGEINTO_DD_ID"
            )
        )
        //创建时间
        list.add(
            FunnelDialogEntity(
                "创建时间", FilterOptions.getAddAllItemsType(), "CREATE_TIME_TYPE", "CREATE_START_TIME", "CREATE_END_TIME"
            )
        )
        //最近跟进时间
        list.add(FunnelDialogEntity("最近跟进时间", FilterOptions.getAddAllItemsType(), "FOLLOW_TIME_TYPE", "FOLLOW_START_TIME", "FOLLOW_END_TIME"))
        // The dialog is given this fragment as well as the list; the picker results that come back
        // through onActivityResult (codes 152 and 165) are passed to it with updateSelection.
        funnelDialog = FunnelDialog(
            this, list
        )
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            //列表刷新
            override fun onSelected(params: HashMap<String, Any>) {
                // Clearing first means a filter removed in the dialog is no longer sent in the
                // next request.
                filterParams.clear()
                //复制弹窗返回的筛选条件
                filterParams.putAll(params)
                refreshList()
            }
        })
    }

    /**
     * 刷新列表
     */
    private fun refreshList() {
        // Does nothing if the refresh layout has not been set yet. Otherwise it shows the spinner,
        // resets paging and the selection, and requests page 1.
        swipeRefreshLayout?.let {
            //刷新
            it.isRefreshing = true
            //重置pageNum
            pageNum = 1
            //重置已选id
            selectedIds=""
            //初始化基础api
            initBasicApiService()
        }
    }
    /**
     * The search keyword comes from the host activity's intent, but it is read only when the
     * fragment has arguments; after that the list reloads from page 1.
     */
    override fun onLazyLoad() {
        arguments?.let {
            // 获取参数
            val shareText = requireActivity().intent.getStringExtra("SEARCH_NAMEORCONTACT")
            searchKeyword=shareText
        }
        refreshList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the salesperson picker's result code 4 under request code 10 assigns the selected
        // ids to the chosen user; the bar is then hidden and selection marks are cleared on the
        // next bind.
        if (requestCode == 10 && resultCode == 4) {
            //指派所选流量
            assignUserId=data?.getStringExtra("userid")
            // Every comma-separated entry of selectedIds is sent as an id.
            val idList = selectedIds.split(",")
            operateCustomerPond("1", assignUserId,idList)
            binding?.assigneLayout?.visibility=View.GONE
            operationMode = 3
        }
        // The result codes are checked independently of the request code; each code maps picker
        // output onto funnel dialog keys.
        when (resultCode) {
            // A car selection fills both the model and the series keys; the series label joins the
            // model name and the series name with "-".
            152 -> {
                funnelDialog?.updateSelection(
                    "C_A70600_C_ID", data?.getStringExtra("A706ID"),data?.getStringExtra("A706Name")
                )
                funnelDialog?.updateSelection(
                    "C_A49600_C_ID", data?.getStringExtra("A496ID"), data?.getStringExtra("A706Name")+"-"+data?.getStringExtra("A496NAME")
                )
            }
            165 -> {
                funnelDialog?.updateSelection(
                    "C_PROVINCE", data?.getStringExtra("C_PROVINCE"),data?.getStringExtra("C_PROVINCE")
                )
                // A city of "" or "全部" is sent as an empty value, while the label still reads
                // "province-city".
                val city = data?.getStringExtra("C_CITY")
                funnelDialog?.updateSelection(
                    "C_CITY", if ("" == city || "全部" == city) "" else city,data?.getStringExtra("C_PROVINCE")+"-"+data?.getStringExtra("C_CITY")
                )
            }
        }
    }

    /**
     * 操作客户公海流量池
     * @param assignStatus 操作类型  1 指派   3 领用
     * @param userId 指派人
     * @param ids 流量ids
     */
    private fun operateCustomerPond(assignStatus: String, userId: String?, ids: List<String>) {
        // The loading dialog stays up until the response arrives, whether the request succeeds or
        // fails.
        loadingDialog?.show(context3)
        val requestBodyMap: MutableMap<String, Any?> = HashMap()
        // C_BACKPOND_TYPE is fixed at "3" for both claim and assign; IS_ASSIGN tells the two
        // operations apart.
        requestBodyMap["C_BACKPOND_TYPE"]="3"
        requestBodyMap["IS_ASSIGN"]=assignStatus
        requestBodyMap["USER_ID"]=userId             //指派人
        // ids is serialized as a JSON array of strings.
        requestBodyMap["ids"]=ids
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(requestBodyMap)
        )
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.1:70/prod-api/api/crm/a415/operationCustomerPond", requestBody, ResponseObserver(
                context3!!,
                object : ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        //关闭弹窗
                        loadingDialog?.dismiss()
                        // After a successful operation the list is reloaded from page 1 so that
                        // processed customers are shown with the server's current data; a failure
                        // leaves the list unchanged.
                        if (success) {
                            pageNum = 1
                            initBasicApiService()
                        }
                    }
                }
            )
        )
    }

}
