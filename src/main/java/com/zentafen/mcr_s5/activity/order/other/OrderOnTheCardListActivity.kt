/*
 * Shows a paged, filterable list of on-the-card orders whose rows are grouped under floating
 * section titles. The drop-down menu and the funnel dialog both write filter state into fields,
 * reset pageNum to 1 and call loadData, which posts every filter as one JSON body. Each response
 * is flattened from groups into orderCards, while layoutManager maps the list position where each
 * group starts to its title for FloatingItemDecoration. initView must run before initListener,
 * because initApi and the swipe-refresh setup use the views that the drop-down menu creates.
 */
package com.zentafen.mcr_s5.activity.order.other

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.binding.AssignmentBinding2
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.OnTheCardBean
import com.zentafen.mcr_s5.bean.OnTheCardListBean
import com.zentafen.mcr_s5.custom.DropDownMenu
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

class OrderOnTheCardListActivity : BaseActivity<AssignmentBinding2>() {
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var menuUtils: DropDownMenuUtils? = null
    private var itemDecoration: FloatingItemDecoration? = null
    private var funnelDialog: FunnelDialog? = null
    /**
     * Number of groups on the last page received, not the number of cards; zero ends load-more.
     */
    private var totalCount = 0
    /**
     * Title of the last group on the previous page, so a group that continues onto the next page
     * gets no second header.
     */
    private var lastTotal:String?=null
    /**
     * Builds the request from pageNum and the drop-down ids, then merges filterParams last so
     * funnel values overwrite any key with the same name.
     */
    private fun loadData() {
        val params = hashMapOf<String, Any?>(
            "pageNum" to pageNum,
            "pageSize" to "10",
            "C_OWNER_ROLEID" to saleRoleId,
            "C_A70600_C_ID" to carTypeId,
            "C_A49600_C_ID" to modelId,
            "C_SPCLX_DD_ID" to categoryId,
            "C_STATUS_DD_ID" to statusId
        )
        params.putAll(filterParams)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a805/list",
            requestBody,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, success: Boolean) {
                    refreshLayout?.isRefreshing = false
                    if (success) {
                        // A first page replaces everything, so the cards, the header positions and
                        // lastTotal start empty.
                        if (pageNum == 1) {
                            orderCards.clear()
                            layoutManager.clear()
                            lastTotal = ""
                        }
                        val data = response.getJSONObject("data")
                        val content = data.getString("content")
                        val orderList = JsonUtils .fromJsonList(content, OnTheCardListBean::class.java)
                            totalCount = orderList.size

                        // total 变化时，在当前列表位置记录一个分组标题
                        for (i in orderList.indices){
                            // Example: page one has groups A with 3 cards and B with 2, giving
                            // headers {0:A, 3:B} and lastTotal B; if page two opens with B and 4
                            // cards, no key is added and positions 5 to 8 stay under B.
                            if (orderList[i].total != lastTotal){
                                layoutManager[orderCards.size] = orderList[i].total ?: ""
                            }
                            orderList[i].content?.let { orderCards.addAll(it) }
                        }
                        // The decoration is handed the whole position map again after every page,
                        // so it always matches orderCards.
                        itemDecoration!!.setKeys(layoutManager)
                        if (orderList.isNotEmpty()){
                            lastTotal = orderList[orderList.size -1].total
                        }
                        if (totalCount == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            if (pageNum == 1) {
                                adapter?.setList(orderCards)
                            }
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                        findViewById<TextView>(R.id.customer_countnumber).text = "总计:"+data.optString("countNumber")
                    } else if (pageNum > 1) {
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }))

    }

    private var adapter: OrderCardAdapter? = null
    private var saleRoleId:String?=null
    private var carTypeId:String?=null
    private var modelId:String?=null
    private var categoryId:String?=null
    private var statusId:String?=null
    private var pageNum = 1
    // 悬浮分组标题：列表位置 -> 标题
    private val layoutManager = HashMap<Int,String>()
    private val filterParams = HashMap<String, Any?>()

    /**
     * Wires the adapter to the same orderCards list that loadData fills, and it needs recyclerView
     * to have been set by initDropDownMenu12.
     */
    private fun initApi() {
        adapter = OrderCardAdapter(R.layout.activity_customer_single_line, orderCards)
        // 初始化 ItemDecoration
        itemDecoration = FloatingItemDecoration(mContext, Color.GRAY, 0f, 0f)
        // 设置标题高度
        itemDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25f,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(itemDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        // The empty view is inflated against the list's parent only for layout params and is not
        // attached there.
        adapter?.setEmptyView(this.layoutInflater.inflate(R.layout.view_empty, recyclerView?.parent as ViewGroup, false))
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.addChildClickViewIds(R.id.tv_detail)
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemChildClick(
                adapter, view, position
            )
        }
    }
    private fun initDropDownMenu12() {
            val headers = arrayOf("销售", "车型", "类型", "状态")
            // The four header labels must stay in the same order and wording as the branches in
            // onDropDownSelected, which matches on the header text.
            menuUtils = DropDownMenuUtils(this, intArrayOf(1,56,96,97))
                .setHeaders(headers)
                .initDropDownMenu(findViewById(R.id.dropDownMenu))
            refreshLayout = menuUtils?.swipeRefreshLayout
            recyclerView = menuUtils?.recyclerView
            // The first value from the menu is passed on as the header label and the other three
            // as codes.
            menuUtils?.setOnClickListener { onCode0,onCode1,onCode2,onCode3 -> onDropDownSelected(onCode0,onCode1,onCode2,onCode3) }
    }
    /**
     * Creates the dialog once; later clicks show the same instance, so its listener is set only
     * once.
     */
    private fun showFunnelDialog() {
        val dataList = mutableListOf<FunnelDialogEntity>()
        dataList.add(FunnelDialogEntity("车架号",FilterOptions.textInputType,"C_VIN"))

        dataList.add(FunnelDialogEntity("上牌落户员",FilterOptions.userListType,"C_SPLHYXM_ROLEID"))
        dataList.add(
            FunnelDialogEntity(
                "上牌完成时间",
                FilterOptions.dateRangeType,
                "FINISH_TIME_TYPE",
                "FINISH_START_TIME",
                "FINISH_END_TIME"
            )
        )
        // 初始化漏斗 Dialog
         funnelDialog = FunnelDialog(this, dataList)
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener{
            // Funnel choices replace all earlier funnel filters rather than adding to them, while
            // the drop-down ids are kept.
            override fun onSelected(selectedData: HashMap<String, Any>) {
                filterParams.clear()
                filterParams.putAll(selectedData)
                pageNum = 1
                loadData()
            }
        })
    }

    private fun loadNextPage() {
        pageNum++
        loadData()
    }

    private fun reloadFirstPage() {
        pageNum = 1
        loadData() // Reload initial data
    }

    override fun initListener() {
        initApi()
        loadData()
        // refreshLayout is only non-null once the drop-down menu exists, so this throws if
        // initView has not run first.
        setupSwipeRefresh(refreshLayout!!) {
            reloadFirstPage()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "上牌管理"
        findViewById<ImageView>(R.id.iv_sales).setImageResource(R.drawable.baseline_filter_alt_24)
        initDropDownMenu12()
    }

    override fun initData() {
        // The funnel dialog is not created here but on the first click.
        findViewById<LinearLayout>(R.id.Lin_funnnel).setOnClickListener(this::onFunnelClick)
    }
    private val orderCards = mutableListOf<OnTheCardBean>()

    /**
     * Binds one order card into a shared row layout and hides the parts of it that this screen
     * does not use.
     */
    private class OrderCardAdapter(layoutResId: Int, data: MutableList<OnTheCardBean>) :
        BaseQuickAdapter<OnTheCardBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        protected override fun convert(holder: BaseViewHolder, item: OnTheCardBean) {
            holder.setVisible(R.id.tv_month, false)
            holder.setVisible(R.id.tv_month2,true)
            if (!TextUtils.isEmpty(item.C_SPCLX_DD_NAME)) {
                // Only the first character of the category name is shown in the badge; with an
                // empty name the badge text is left unchanged.
                holder.setText(R.id.tv_month2, item.C_SPCLX_DD_NAME?.take(1))
            }
            holder.setText(R.id.tv_status, item.C_STATUS_DD_NAME)
            // The status color comes from LoadingData.getColor looked up by status id, with an
            // empty id when none is given.
            holder.setTextColor(R.id.tv_status, context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID ?: "")))
            holder.setText(R.id.tv_phone, item.C_KH_NAME)
            var banliType = ""
            // The car type text is filled only when the type name is present, and the model name
            // is appended to it.
            if (!TextUtils.isEmpty(item.C_A70600_C_NAME)){
                banliType = item.C_A70600_C_NAME + item.C_A49600_C_NAME
            }
            holder.setVisible(R.id.tv_title,true)
            holder.setText(R.id.tv_title, item.C_SPCLX_DD_NAME)

            holder.setText(R.id.tv_time, banliType)
            holder.setVisible(R.id.ll_info,true)

            holder.setText(R.id.tv_ll, "车架号:"+item.C_VIN)

            holder.setText(R.id.tv_ll1, item.C_OWNER_ROLENAME+"/"+item.C_SPLHYXM_ROLENAME)

            val mSwipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipelayout)
            // The row layout supports swipe menus, but swiping is switched off for this list.
            mSwipeMenuLayout.setSwipeEnable(false)
        }
    }

    override fun createBinding(): AssignmentBinding2 {
        return AssignmentBinding2.inflate(layoutInflater)
    }

    private fun onFunnelClick(view: View) {
        // Closes any open drop-down first so that it does not stay open behind the dialog.
        findViewById<DropDownMenu>(R.id.dropDownMenu).close()
        if (funnelDialog == null) {
            showFunnelDialog()
        }
        funnelDialog!!.show()

    }



    /**
     * str is the header label of the menu that changed; the sales menu takes its id from onCode1,
     * the car menu takes type and model from onCode0 and onCode1, and the others take onCode0.
     */
    private fun onDropDownSelected(str: String?, onCode0: String?, onCode1: String?, onCode2: String?) {
        // The spinner is shown at once and is turned off again in loadData's response handler.
        refreshLayout?.isRefreshing = true
        when (str) {
            "销售" -> {
                saleRoleId = onCode1
            }
            "车型" -> {
                carTypeId = onCode0
                modelId = onCode1
            }
            "类型" -> {
                categoryId = onCode0
            }
            "状态" -> {
                statusId = onCode0
            }
        }
        pageNum = 1
        loadData()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_detail) {
            val detailsIntent = Intent()
            detailsIntent.putExtra("type", "details")
            // position indexes orderCards directly, which holds because the adapter was built over
            // that same list.
            detailsIntent.putExtra("OBJECT_ID", orderCards[position].C_ID)
            detailsIntent.setClass(mContext, OrderOnTheCardActivity::class.java)
            startActivity(detailsIntent)
        }
    }
}
