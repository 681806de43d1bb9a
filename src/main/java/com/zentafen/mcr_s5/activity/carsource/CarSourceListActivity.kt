/*
 * Shows a paged, filterable list of car sources, where each row can be opened, sent to logistics,
 * locked or sent to after-sales, or picked and returned to the caller. Filter values from the
 * drop-down menu and the funnel dialog are kept in fields. Every filter change resets pageNum to 1
 * and calls loadList, which posts all current filters as JSON and merges the reply into items.
 * Replies come as groups, each with a total label; loadList records the item index where each new
 * label starts in keyMap, and the floating decoration draws those labels as section headers. A
 * lock goes through OrderChooseActivity, comes back in onActivityResult, asks for a status and
 * ends in changeStatus.
 */
package com.zentafen.mcr_s5.activity.carsource

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.zentafen.mcr_s5.binding.AssignmentBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.module.OrderChooseActivity
import com.zentafen.mcr_s5.activity.old.OldAfterSaleActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.CarSourceBean
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.SourceListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.ChooseStatusDialog
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Every screen is started with request code 132, so onActivityResult tells the replies apart only
 * by result code.
 */
class CarSourceListActivity : BaseActivity<AssignmentBinding>() {

    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var floatingDecoration: FloatingItemDecoration? = null

    /**
     * The 1-based page to request next: reset to 1 by refresh and filter changes, raised by
     * load-more, and lowered again when a later page fails.
     */
    private var pageNum: Int = 1
    /**
     * Counts groups, not cars, in the latest reply; zero tells loadList that the list has ended.
     */
    private var lastPageSize: Int = 0

    private var adapter: CarSourceAdapter? = null
    /**
     * The same list is handed to the adapter, so rows from every group of every page are appended
     * here in order.
     */
    private val items = mutableListOf<CarSourceBean>()
    /**
     * The label of the last group loaded, so that a group that carries on into the next page gets
     * no second section header.
     */
    private var lastTotal: String? = null
    /**
     * Maps an index in items to the section title drawn above that row.
     */
    private val keyMap = hashMapOf<Int, String>()
    private var funnelDialog: FunnelDialog? = null
    /**
     * The funnel dialog's choices. They are merged into every list request after the fixed keys,
     * so a key sent by both takes the dialog's value.
     */
    private val extraParams = hashMapOf<String, Any>()

    /**
     * The four fields below hold the drop-down choices; each stays null until its menu is used.
     */
    private var brandId: String? = null
    private var modelId: String? = null
    private var statusId: String? = null
    private var locationId: String? = null
    private var typeId: String? = null

    /**
     * C_ID of the row whose lock button was pressed, read later by changeStatus.
     */
    private var carSourceId: String? = null
    private var selectedPosition: Int = 0 // 记录选中的 Item 位置

    /**
     * Any non-empty "select" extra turns on pick mode: tapping a row returns that car to the
     * caller, and swiping is turned off.
     */
    private var selectMode: String? = null


    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "车源管理"
        findViewById<ImageView>(R.id.iv_sales).setImageResource(R.drawable.sales_add)
        findViewById<ImageView>(R.id.iv_sales).visibility = View.VISIBLE

        //车源选择页面进入时的标记
        selectMode = intent.getStringExtra("select")

        initDropDown()
        // The !! needs initDropDown to have set swipeRefreshLayout first; pulling to refresh
        // starts again from page 1.
        setupSwipeRefresh(swipeRefreshLayout!!) { pageNum = 1; loadList() }
    }

    private fun initDropDown() {
        // 初始化下拉菜单
        val headers = arrayOf("车辆类型", "车型", "车辆状态", "车辆所在地")

        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(98, 56, 99, 100))
            .setHeaders(headers)
            .initDropDownMenu(findViewById(R.id.dropDownMenu))

        // Both views come from the menu utility, not the layout, so they stay null until this
        // runs.
        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView

        // The when block matches on header text, so these strings must equal the ones in headers.
        // The spinner set here is turned off in loadList's response.
        dropDownMenuUtils?.setOnClickListener { header, selectedValue, keyValue, i ->
            swipeRefreshLayout?.isRefreshing = true

            // 使用选择的值更新查询参数
            when (header) {
                "车型" -> {
                    // The model menu yields two ids at once: selectedValue is stored as the brand
                    // and keyValue as the model.
                    brandId = selectedValue
                    modelId = keyValue
                }
                "车辆类型" -> typeId = selectedValue
                "车辆状态" -> statusId = selectedValue
                "车辆所在地" -> locationId = selectedValue
            }

            // 重置页码并重新加载数据
            pageNum = 1
            // Only one page is requested, so rows from the old filter are cleared when page 1
            // returns.
            loadList()
        }
    }


    /**
     * Each entry holds a label, an input kind and the request keys it fills; the dialog hands the
     * filled keys back as the map in onSelected.
     */
    private fun initFunnelDialog() {
        val funnelList = mutableListOf<FunnelDialogEntity>().apply {
            add(FunnelDialogEntity("车源编号", FilterOptions.textInputType, "搜索车源编号", "C_VOUCHERID"))
            add(FunnelDialogEntity("车架号", FilterOptions.textInputType, "搜索车架号", "C_VIN"))
            add(FunnelDialogEntity("到货时间", FilterOptions.addAllItemsType, "ARRIVAL_TIME_TYPE", "ARRIVAL_START_TIME", "ARRIVAL_END_TIME"))
            add(FunnelDialogEntity("出库时间", FilterOptions.addAllItemsType, "CKSJ_TIME_TYPE", "CKSJ_START_TIME", "CKSJ_END_TIME"))
            add(FunnelDialogEntity("厂家", FilterOptions.clueSourceType,"A80000_C_TYPE_0006", "C_A80000CJ_C_ID"))
            add(FunnelDialogEntity("物流审批状态", "A42500_C_STATUS","C_A829STATUS_DD_ID"))
        }

        // 创建 FunnelDialog 实例
        funnelDialog = FunnelDialog(this, funnelList)

        // 设置选中后的监听器
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(hashMap: HashMap<String, Any>) {
                // Cleared before putAll, so a filter emptied in the dialog stops being sent.
                extraParams.clear()
                extraParams.putAll(hashMap)
                pageNum = 1
                loadList()
            }
        })
    }

    override fun initData() {
        // A reply with result code 131 from the add screen reloads the list in onActivityResult.
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener { // + 添加车源
            val intent = Intent(getContext(), CarSourceAddActivity::class.java)
            startActivityForResult(intent, 132)
        }

        findViewById<LinearLayout>(R.id.Lin_funnnel).setOnClickListener { // 漏斗功能
            // 初始化 FunnelDialog
            if (funnelDialog == null) {
                initFunnelDialog()
            }
            // 显示 FunnelDialog
            funnelDialog?.show()
        }
    }

    override fun initListener() {
       // The adapter must exist before the first load, because the response notifies it.
       initAdapter()
       loadList()
    }

    private fun initAdapter() {
       // 添加悬浮标题
        floatingDecoration = FloatingItemDecoration(context!!, Color.GRAY, 0f, 0f).apply {
            setmTitleHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 25f, this@CarSourceListActivity.resources.displayMetrics
                ).toInt()
            )
        }
        recyclerView?.addItemDecoration(floatingDecoration!!)

        // 设置RecyclerView
        recyclerView?.layoutManager = LinearLayoutManager(context!!)
        recyclerView?.setHasFixedSize(true)

        adapter = CarSourceAdapter(R.layout.item_car_source, items)
        recyclerView?.adapter = adapter

        // 加载更多
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            loadList()
        }
        adapter?.loadMoreModule?.isAutoLoadMore = true

        // 设置空视图
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.empty, recyclerView?.parent as ViewGroup, false))

        // 设置子项点击事件
        adapter?.addChildClickViewIds(R.id.item_layout, R.id.tv_shipping, R.id.tv_apply, R.id.tv_aftermarket)
        // position indexes items directly, because items is the adapter's own data list.
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_layout -> {
                    // In pick mode a confirmed tap sends the car's ids and names to the caller
                    // with result code 132 and closes the screen.
                    if (!TextUtils.isEmpty(selectMode)){
                        ButtonDialog(context!!, "是否选中该车源?", object : ButtonDialog.OnResultListener {
                            override fun onResult(dialog: Dialog, result: Boolean) {
                                if (result) {
                                    val intent = Intent()
                                    intent.putExtra("C_ID",items[position].C_ID)
                                    intent.putExtra("C_NAME",items[position].C_CAR_TYPE)
                                    intent.putExtra("C_VOUCHERID",items[position].C_VOUCHERID)
                                    intent.putExtra("C_VIN",items[position].C_VIN)
                                    intent.putExtra("C_A70600_C_ID",items[position].C_A70600_C_ID)
                                    intent.putExtra("C_A49600_C_ID",items[position].C_A49600_C_ID)
                                    intent.putExtra("C_A49600_C_NAME",items[position].C_A49600_C_NAME)
                                    intent.putExtra("C_CAR_TYPE",items[position].C_CAR_TYPE)
                                    intent.putExtra("C_A80000CJ_C_ID",items[position].C_A80000CJ_C_ID)
                                    intent.putExtra("C_A80000CJ_C_NAME",items[position].C_A80000CJ_C_NAME)
                                    setResult(132, intent)
                                    finish()
                                }
                                // The dialog is dismissed whether or not the choice was confirmed.
                                dialog.dismiss()
                            }
                        }).show()
                    }else{
                        // Outside pick mode a tap opens the detail screen for this row's C_ID.
                        val intent = Intent(context, CarSourceDetailsActivity::class.java)
                        intent.putExtra("C_ID", items[position].C_ID)
                        startActivity(intent)
                    }
                }
                R.id.tv_shipping -> { // 物流功能
                    val intent = Intent(context, CarSourceLogisticsActivity::class.java)
                    intent.putExtra("C_A82300_C_ID", items[position].C_ID)
                    startActivity(intent)
                }
                R.id.tv_apply -> { // 锁定申请
                    // The row is stored so that changeStatus can send its id and then redraw it.
                    carSourceId = items[position].C_ID
                    selectedPosition = position
                    val intent = Intent(context, OrderChooseActivity::class.java)
                    startActivityForResult(intent, 132)
                }
                R.id.tv_aftermarket -> { // 售后功能
                    val intent = Intent(context, OldAfterSaleActivity::class.java)
                    intent.putExtra("C_A47700_C_ID", items[position].C_ID)
                    intent.putExtra("C_TYPE_DD_ID", "A81500_C_TYPE_0000")
                    // The after-sales screen gets a fixed type id along with the car's C_ID.
                    startActivityForResult(intent, 132)
                }
            }
        }

    }

    /**
     * Sends page, a fixed page size of 10, the menu filters and extraParams. Example: page 1
     * returns groups A with 3 cars and B with 2, giving keyMap {0:A, 3:B} and lastTotal B. Page 2
     * returns B with 1 car and C with 2: B matches lastTotal and gets no key, and C starts at
     * index 6, so keyMap gains 6:C and items ends at 8.
     */
    fun loadList() {

        val param = hashMapOf<String, Any?>().apply {
            put("pageNum", pageNum)
            put("pageSize", "10")
            put("C_A70600_C_ID", brandId)
            put("C_A49600_C_ID", modelId)
            put("C_STATUS_DD_ID", statusId)
            put("C_A80000SZD_C_ID", locationId)
            put("C_TYPE_DD_ID", typeId)
            putAll(extraParams) // 添加额外的查询参数
        }

        // The filter map is sent as the JSON body of the POST.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(param))

        ApiRequestManager.getInstance().postRequest(
            apiService = authApiService,
            url = "http://203.0.113.10:70/prod-api/api/crm/a823/list",
            body = requestBody,
            observer = ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // The spinner is turned off for both success and failure.
                    swipeRefreshLayout!!.isRefreshing = false
                    if (isSuccess) {
                        // The first page clears rows, keys and lastTotal. Because lastTotal
                        // becomes an empty string, a first group whose label is empty gets no
                        // header.
                        if (pageNum == 1) {
                            lastTotal = ""
                            items.clear()
                            keyMap.clear()
                        }
                        // org.json's getJSONObject and getString throw if data or content is
                        // missing.
                        val dataObj = jsonObject.getJSONObject("data")

                        val content = dataObj.getString("content")

                        val sourceList = JsonUtils.fromJsonList(content, SourceListBean::class.java)

                        lastPageSize = sourceList.size
                        for (index in sourceList.indices) {
                            // A new section starts at items.size, taken before this group's cars
                            // are added.
                            if (!sourceList[index].total.equals(lastTotal)) {
                                keyMap.put(items.size, sourceList[index].total ?: "")
                            }
                            sourceList[index].content?.let { items.addAll(it) }
                        }

                        // The whole key map is passed again after each page, so headers from
                        // earlier pages stay in place.
                        floatingDecoration?.setKeys(keyMap)

                        if (sourceList.isNotEmpty()) {
                            lastTotal = sourceList[sourceList.size - 1].total
                        }

                        // 数据滚动功能
                        if (lastPageSize == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd(false)
                        } else {
                            // Later pages show up through notifyDataSetChanged, because their cars
                            // were appended to the list the adapter already holds.
                            if (pageNum == 1) {
                                adapter?.setList(items)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }

                        // The count comes from the server's countNumber, not from the number of
                        // rows loaded.
                        findViewById<TextView>(R.id.customer_countnumber).text = String.format("总计:%s", dataObj.getString("countNumber"))
                    } else if (pageNum > 1) {
                        // Only later pages roll back; a failed first page leaves pageNum at 1 and
                        // no load-more failure state.
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }))
    }

    /**
     * Declared inner so that convert can read selectMode.
     */
    private inner class CarSourceAdapter(layoutResId: Int, data: MutableList<CarSourceBean>) :
        BaseQuickAdapter<CarSourceBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CarSourceBean) {
            // 设置车辆图片或缩写
            if (item.fileListFp.isEmpty()) {
                holder.setVisible(R.id.iv_picture, false)
                holder.setVisible(R.id.tv_label, true)
                if (item.C_CAR_TYPE?.isEmpty() != true){
                    holder.setText(R.id.tv_label, item.C_CAR_TYPE?.substring(0,1))
                }
            } else {
                holder.setVisible(R.id.iv_picture, true)
                holder.setVisible(R.id.tv_label, false)

                // Only the first image is shown, and it is cast to UploadImage.
                val imageUrl = (item.fileListFp[0] as UploadImage).url

                // The image corners are rounded with a radius of 10 pixels.
                Glide.with(context)
                    .load(imageUrl) // 图片地址
                    .placeholder(R.drawable.ic_launcher_background) // 占位图
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .into(holder.getView<ImageView>(R.id.iv_picture))  // ImageView 控件
            }

            // The first status label is always hidden; only tv_status_2 is used.
            holder.setVisible(R.id.tv_status_1, false)

            // 设置状态
            holder.setText(R.id.tv_status_2, item.C_STATUS_DD_NAME)
            // The text color is looked up from the status id, with an empty string passed when the
            // id is null.
            holder.setTextColor(R.id.tv_status_2, context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID?:""), null))

            // 车辆名称
            holder.setText(R.id.tv_name, item.C_CAR_TYPE)

            // 设置品牌
            val carTypeAndBrand = buildString {
                // Brand and model are joined with no separator, and only when a brand name exists;
                // the manufacturer follows after a space in every case.
                if (TextUtils.isEmpty(item.C_A70600_C_NAME)){
                    append("")
                }else{
                    append(item.C_A70600_C_NAME)
                    append(item.C_A49600_C_NAME)
                }
            }
            holder.setVisible(R.id.tv_typeandbrand, true)
            holder.setText(R.id.tv_typeandbrand, "$carTypeAndBrand ${item.C_A80000CJ_C_NAME}")

            // "座" is added only when a seat count exists, so a row with I_SEAT "5" shows "5座".
            val seats = if (TextUtils.isEmpty(item.I_SEAT)) "" else "${item.I_SEAT}座"
            val wColor = item.C_W_COLOR
            val nColor = item.C_N_COLOR
            val dynamics = item.C_ENVIRONMENTAL_PROTECTION
            val voucherId = if (TextUtils.isEmpty(item.C_VOUCHERID)) "" else item.C_VOUCHERID

            holder.setText(R.id.tv_location, buildString {
                // Parts are joined by spaces, with the two colors separated by a slash, e.g. "5座
                // W/N E V".
                append(seats).append(" ").append(wColor).append("/").append(nColor).append(" ").append(dynamics).append(" ").append(voucherId)
            })

            holder.setText(R.id.tv_iso6346, item.C_A80000SZD_C_NAME)

            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipe_menu)

            // The swipe buttons get fixed labels that match the three click ids handled in
            // initAdapter.
            holder.setText(R.id.tv_shipping, "物流")
            holder.setText(R.id.tv_apply, "锁定")
            holder.setText(R.id.tv_aftermarket, "售后")

            // Pick mode shows the overlay view and locks the swipe menu, so the action buttons
            // can't be reached.
            if (!TextUtils.isEmpty(selectMode)){
                // 设置是否显示遮罩
                holder.setVisible(R.id.view, true)
                swipeMenuLayout.setSwipeEnable(false)
            }else{
                holder.setVisible(R.id.view, false)
                swipeMenuLayout.setSwipeEnable(true)
            }



        }
    }

    /**
     * The base activity inflates the screen through this binding.
     */
    override fun createBinding(): AssignmentBinding {
        return AssignmentBinding.inflate(layoutInflater)
    }

    /**
     * For request 132, result 131 reloads from page 1. Result 51 carries the C_ID picked in the
     * order chooser into the lock status dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 132) {
            when (resultCode) {
                131 -> {
                    pageNum = 1
                    loadList()
                }

                51 -> {
                    val carID = data?.getStringExtra("C_ID")
                    val carName = data?.getStringExtra("C_NAME")
                    // With no status chosen, the dialog shows a toast and stays open; a cancel
                    // does nothing here.
                    ChooseStatusDialog(context!!, object : ChooseStatusDialog.ChooseStatusListener {
                        override fun onStatusChosen(isConfirmed: Boolean, dialog: Dialog?, selectStatus: String?) {
                            if (isConfirmed) {
                                if (TextUtils.isEmpty(selectStatus)) {
                                    toastUtils?.show(context!!, "请选择锁定状态")
                                    return
                                }
                                changeStatus(carID ?: "", selectStatus ?: "")
                                dialog?.dismiss()
                            }
                        }
                    }).show()
                }
            }
        }
    }

    /**
     * Sends carSourceId, set when the lock button was tapped, as C_A82300_C_ID, vehicleId as
     * C_A42000_C_ID and customerId as C_CYSTATUS_DD_ID.
     */
    private fun changeStatus(vehicleId: String, customerId: String) {
        val param = hashMapOf<String, Any?>().apply {
            put("C_A82300_C_ID", carSourceId)
            put("C_A42000_C_ID", vehicleId)
            put("C_CYSTATUS_DD_ID", customerId)
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(param))
        ApiRequestManager.getInstance().postRequest(
            apiService = authApiService,
            url = "http://203.0.113.10:70/prod-api/api/crm/a823/cysd",
            body = requestBody,
            observer = ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        toastUtils?.show(context!!, "操作成功")
                        // Only the stored row is redrawn, from the bean it already has; the list
                        // isn't reloaded, so new server data appears after a refresh.
                        adapter!!.notifyItemChanged(selectedPosition)
                    }
                }
            })
        )
    }
}
