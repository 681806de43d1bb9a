/*
 * Shows a paged, pull-to-refresh list of flow records that the user can filter and then bind one
 * to the screen that opened it. The four drop-down tabs and the funnel dialog fill the filter
 * fields and filterParams, and each change resets to page one and calls initAuthApi. initAuthApi
 * posts the filters and appends the returned groups to flowList, which the adapter shares. It also
 * records where each group starts in totalsByPosition so FloatingItemDecoration can draw a header
 * there. Confirming the bind button on a row returns that row's C_ID as "flowId" with result code
 * 167 and closes the screen.
 */
package com.zentafen.mcr_s5.activity.flow

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.zentafen.mcr_s5.binding.AssignmentBinding5
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.FlowEntity
import com.zentafen.mcr_s5.bean.FlowListEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class ChooseFlowActivity : BaseActivity<AssignmentBinding5>() {

    /**
     * Taken from the drop-down menu in initApi, so it stays null until initView has run; initData
     * and the response handler dereference it with !!.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    override fun createBinding() = AssignmentBinding5.inflate(layoutInflater)

    private var dropDownMenuUtils: DropDownMenuUtils? = null
    /**
     * Also taken from the drop-down menu in initApi, so initRecyclerView can only attach an
     * adapter after initView has run.
     */
    private var recyclerView: RecyclerView? = null
    private var funnelDialog: FunnelDialog? = null
    private var userId: String? = null
    private var appSourceId: String? = null
    private var createTimeType: String? = null
    private var statusId: String? = null
    private var arrivalTimeType: String? = null
    private var arrivalStartTime: String? = null
    private var arrivalEndTime: String? = null
    private var dealTimeType: String? = null
    private var dealStartTime: String? = null
    private var dealEndTime: String? = null
    /**
     * Page to request next: loadNextPage raises it and a failed later page lowers it again. Every
     * filter change or refresh puts it back to 1, which makes the response handler clear the list.
     */
    private var pageNum = 1
    private val pageSize = "10"
    private val type = "0"
    private var itemDecoration: FloatingItemDecoration? = null
    /**
     * Total label of the last group already added, compared with the first group of the next page
     * so a group that spans two pages gets only one header.
     */
    private var totalFilter: String? = null
    /**
     * Maps the index in flowList where a group starts to that group's total text, read by the item
     * decoration as header keys.
     */
    private val totalsByPosition = HashMap<Int, String>()
    /**
     * The same list instance is given to FlowAdapter, so adding to it here changes the adapter's
     * data directly.
     */
    private val flowList = ArrayList<FlowEntity>()
    private var adapter: FlowAdapter? = null
    /**
     * Funnel dialog selections, replaced as a whole on each selection and added after the fixed
     * keys, so a same-named key here overrides them.
     */
    private val filterParams = HashMap<String, Any>()

    /**
     * Sets up the list and loads the first page.
     */
    override fun initListener() {
        //adapter
        initRecyclerView()
        initAuthApi()
    }

    /**
     * Hooks up pull-to-refresh and the funnel button.
     */
    override fun initData() {

        // The swipe layout comes from the drop-down menu, so initApi must already have run through
        // initView.
        setupSwipeRefresh(swipeRefreshLayout!!) {
            reloadFromSwipe()
        }

        //漏斗
        findViewById<LinearLayout>(R.id.line_module_general_funnel).setOnClickListener {
            onFunnelClick(it)
        }
    }

    /**
     * Shows the header controls, sets the title and builds the drop-down menu.
     */
    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_general_number_count).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_sales).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_sales).setImageResource(R.mipmap.icon_funnel)
        findViewById<TextView>(R.id.headtoolbar_title).text = "选择流量"
        initApi()
    }

    /**
     * Requests the current page of flows with the selected filters.
     */
    private fun initAuthApi() {
        val maps = HashMap<String, Any?>()
        maps["pageNum"] = pageNum
        maps["pageSize"] = pageSize
        maps["USER_ID"] = userId
        maps["C_STATUS_DD_ID"] = statusId
        maps["ARRIVAL_TIME_TYPE"] = arrivalTimeType
        maps["START_TIME"] = arrivalStartTime
        maps["END_TIME"] = arrivalEndTime
        maps["DEAL_TIME_TYPE"] = dealTimeType
        maps["DEAL_START_TIME"] = dealStartTime
        maps["DEAL_END_TIME"] = dealEndTime
        maps["TYPE"] = type
        maps["CREATE_TIME_TYPE"] = createTimeType
        maps["C_APPSOURCE_DD_ID"] = appSourceId
        // putAll runs last, so funnel values win over any fixed key with the same name.
        maps.putAll(filterParams)


        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(maps))

        val thisData = Gson().toJson(maps)

        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a414/list", body, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    swipeRefreshLayout!!.isRefreshing = false
                    // A first page replaces everything. Resetting totalFilter to an empty string
                    // lets the first group of the new data get its header.
                    if (pageNum == 1) {
                        flowList.clear()
                        totalsByPosition.clear()
                        totalFilter = ""
                    }
                    //处理数据
                    val contentJson = jsonObject.getJSONObject("data").getString("content")
                    val list = JsonUtils.fromJsonList(contentJson, FlowListEntity::class.java)
                    val size = list.size
                    for (i in 0 until size) {
                        // A header key is added only when a group's total differs from the
                        // previous one. For example, page 1 has group "A" with 3 items and group
                        // "B" with 2, giving keys {0:"A", 3:"B"}. If page 2 then starts with "B"
                        // and 4 items followed by "C", no key is added at 5 and "C" gets key 9.
                        if (!list[i].total.equals(totalFilter)) {
                            // The key is the size of flowList before this group's items are added,
                            // which is the index of its first item.
                            totalsByPosition[this@ChooseFlowActivity.flowList.size] = list[i].total ?: ""
                        }
                        list[i].content?.let { this@ChooseFlowActivity.flowList.addAll(it) }
                    }
                    itemDecoration!!.setKeys(totalsByPosition)
                    if (list.isNotEmpty()) {
                        totalFilter = list[list.size - 1].total
                    }

                    // An empty page means the server has no more rows, so load-more is ended and
                    // will not fire again until the list is reset.
                    if (size == 0) {
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        if (pageNum == 1) {
                            // Only the first page hands the list to the adapter. Later pages rely
                            // on the shared flowList having grown plus notifyDataSetChanged.
                            adapter?.setList(flowList)
                        }
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                    findViewById<TextView>(R.id.tv_module_general_number).text = String.format("总计: %s", jsonObject.getJSONObject("data").getString("countNumber"))
                } else {
                    swipeRefreshLayout!!.isRefreshing = false
                    // Rolls back the increment from loadNextPage so the next load-more asks for
                    // the same page again; page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum -= 1
                    }
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            }

        }))
    }

    /**
     * Reloads the list when a started page returns with result 4 or 92.
     *
     * @param requestCode Request code is used to identify an activity.
     * @param resultCode  Result request.
     * @param data        Data from the initial request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only returns from request code 91 are handled, and only result codes 4 and 92 reload
        // from page one.
        if (requestCode == 91) {
            when (resultCode) {
                4, 92 -> {
                    refreshList()
                }
            }
        }
    }

    private fun initApi() {
        //初始化分类

        val headers = arrayOf("员工", "状态", "到店时间", "处理时间")
        dropDownMenuUtils =
            DropDownMenuUtils(this, intArrayOf(1, 4, 0, 0)).setHeaders(headers).initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))

        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView

        // Every selection in any tab comes through here, with the meaning of pName, cName and cId
        // set per tab in onDropDownSelected.
        dropDownMenuUtils?.setOnClickListener { tabText, pName, cName, cId ->
            onDropDownSelected(tabText, pName, cName, cId)
        }


    }

    /**
     * Sets up the adapter, load-more and the RecyclerView.
     */
    private fun initRecyclerView() {
        itemDecoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        adapter = FlowAdapter(R.layout.item_choose_flow_activity, flowList)

        adapter?.addChildClickViewIds(R.id.btn_bind)
        // The parent is only used to give the inflated empty view correct layout params; it is not
        // attached here.
        val parent = (recyclerView?.parent as ViewGroup)
        val emptyView = layoutInflater.inflate(R.layout.no_task, parent, false)

        adapter?.setEmptyView(emptyView)
        // With auto load-more on, scrolling to the end calls loadNextPage, which requests pageNum
        // + 1.
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }

        // Converts 25dp to pixels for the group header height, for example 50px at a display
        // density of 2.0.
        itemDecoration?.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration(itemDecoration!!)
        // Fires only for views registered with addChildClickViewIds, which here is the bind
        // button.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position,
            )
        }
    }


    private fun showFunnelDialog() {
        val dialogEntity = ArrayList<FunnelDialogEntity>()
        // Each entry describes one funnel section; the dialog returns the chosen values as a map
        // of request keys.
        dialogEntity.add(FunnelDialogEntity("来源渠道", "A41300_C_CLUESOURCE", "C_CLUESOURCE_DD_ID"))
        dialogEntity.add(FunnelDialogEntity("渠道细分", FilterOptions.dateRangeType, "A41200WebService-getAllSelect", "C_A41200_C_ID"))
        dialogEntity.add(FunnelDialogEntity("到店方式", FilterOptions.arrivalType, "C_SOURCETYPE"))
        funnelDialog = FunnelDialog(this, dialogEntity)
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            // A new selection drops all earlier funnel filters before reloading from page one.
            override fun onSelected(params: HashMap<String, Any>) {
                filterParams.clear()
                filterParams.putAll(params)
                refreshList()
            }
        })
    }

    /**
     * Reloads the data from the swipe gesture.
     */
    private fun reloadFromSwipe() {

        refreshList()
    }

    /**
     * Shows the spinner itself because the funnel and activity-result paths reach this without a
     * swipe gesture.
     */
    private fun refreshList() {
        swipeRefreshLayout?.isRefreshing = true
        pageNum = 1
        initAuthApi()
    }

    private fun loadNextPage() {
        // Raised before the request. If it fails, the response handler lowers it back.
        pageNum += 1
        initAuthApi()
    }

    private fun onFunnelClick(view: View) {
        // The dialog is built on first use and then reused, so its selections persist between
        // openings.
        if (funnelDialog == null) {
            showFunnelDialog()
        }
        funnelDialog!!.show()
    }

    private fun onDropDownSelected(tabText: String?, pName: String?, cName: String?, cId: String?) {
        swipeRefreshLayout?.isRefreshing = true
        // tabText must equal one of the headers set in initApi; any other value changes no filter
        // but still reloads.
        when (tabText) {
            "员工" -> {
                // The employee tab carries its id in cName, while the status tab uses pName.
                userId = cName
            }
            "状态" -> {
                statusId = pName
            }
            "到店时间" -> {
                // Both time tabs send the range type in pName, the start in cName and the end in
                // cId.
                arrivalTimeType = pName
                arrivalStartTime = cName
                arrivalEndTime = cId
            }
            "处理时间" -> {
                dealTimeType = pName
                dealStartTime = cName
                dealEndTime = cId
            }
        }

        // a changed filter starts again from the first page
        pageNum = 1
        initAuthApi()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the bind button opens the confirmation; other child views registered later would
        // fall through.
        if (view.id == R.id.btn_bind) {
            val buttonDialog = ButtonDialog(context!!, "是否绑定流量?", object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, success: Boolean) {
                    if (success) {
                        val intent = Intent()
                        // Reads the row by adapter position from the shared flowList, which holds
                        // the same data the adapter shows.
                        intent.putExtra("flowId", flowList[position].C_ID)
                        // Result code 167 with extra "flowId" is what the calling screen receives
                        // for a bound flow.
                        setResult(167, intent)
                        dialog.dismiss()
                        finish()
                    }
                    dialog.dismiss()
                }
            })
            buttonDialog.setCancelText("取消")
            buttonDialog.setConfirmText("确定")
            buttonDialog.show()
        }
    }

    /**
     * Shares flowList with the activity and includes LoadMoreModule so loadMoreModule is available
     * for paging.
     */
    private class FlowAdapter(layoutResId: Int, data: MutableList<FlowEntity>) : BaseQuickAdapter<FlowEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: FlowEntity) {
            helper.setText(R.id.tv_introduced_by, item.C_OWNER_ROLENAME)
            // A missing arrival time becomes an empty string, so the line still shows the source
            // name after a leading space.
            helper.setText(R.id.tv_arrival_time, (if (item.D_ARRIVAL_TIME != null) item.D_ARRIVAL_TIME else "") + " " + item.C_SOURCE_DD_NAME)
            helper.setText(R.id.tv_process_status, item.C_STATUS_DD_NAME)
            // The status colour resource is chosen from the status id, with an empty string passed
            // when the id is null.
            helper.setTextColor(R.id.tv_process_status, context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID ?: ""), null))
            helper.getView<View>(R.id.iv_head).visibility = View.VISIBLE
            helper.setText(R.id.tv_process_time, "处理时间：" + CalendarUtils.getDateTime(item.D_LEAVE_TIME))
            // Rows use a swipe menu layout, but swiping is turned off on this screen.
            helper.getView<SwipeMenuLayout>(R.id.main).setSwipeEnable(false)
            val tvHeadPortrait = helper.getView<TextView>(R.id.tv_head_portrait)
            val ivHead = helper.getView<ImageView>(R.id.iv_head)
            // Without an image URL, the row shows the first character of C_A41500_C_NAME as a text
            // avatar; when the name is empty, it shows the default head image.
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
                if (item.C_A41500_C_NAME?.isEmpty() != true) {
                    tvHeadPortrait.visibility = View.VISIBLE
                    val str = item.C_A41500_C_NAME?.substring(0,1)
                    tvHeadPortrait.text = str
                } else {
                    tvHeadPortrait.visibility = View.GONE
                    ivHead.setImageResource(R.mipmap.head)
                }
            } else {
                tvHeadPortrait.visibility = View.GONE
                // Loads the URL with a default-head placeholder while loading and corners rounded
                // with a 10 px radius.
                Glide.with(context).load(item.C_HEADIMGURL).placeholder(R.mipmap.icon_mine_head_default).apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(ivHead)
            }
        }
    }
}
