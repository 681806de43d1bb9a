/*
 * Shows a paged list of mortgage records, split into labelled groups, with a drop-down menu and a
 * dialog for filtering. initDropDownMenu11 builds the menu and supplies the swipe-refresh layout
 * and recycler view that initApi then wires to MortgageAdapter. Every load goes through
 * initAuthApi, which posts the page number, the menu selections and the dialog fields as JSON.
 * Each response holds groups, each with a total label and a content list; the groups are flattened
 * into items, while keyMap records where each label starts. A filter change, a pull to refresh or
 * a matching activity result sets pageNum back to 1 so the list is replaced; load-more raises it
 * and appends.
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
import com.zentafen.mcr_s5.binding.FunnelBinding3
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.MortgageBean
import com.zentafen.mcr_s5.bean.MortgageListBean
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

//按揭列表
class OrderMortgageListActivity : BaseActivity<FunnelBinding3>() {

    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private  var decoration: FloatingItemDecoration? = null
    /**
     * Maps the index in items where a group starts to that group's total label; it is passed to
     * the decoration through setKeys after each response and cleared on page 1.
     */
    private val keyMap = HashMap<Int, String>()
    /**
     * Number of groups, not rows, in the last response; 0 ends load-more.
     */
    private var lastPageSize = 0
    /**
     * Total label of the last group received, so a page whose first group continues that label
     * adds no new key.
     */
    private var currentTotal: String? = null
    private var adapter: MortgageAdapter? = null
    private val items = mutableListOf<MortgageBean>()
    private var ownerRoleId: String? = null
    private var carTypeId: String? = null
    private var statusId: String? = null
    private var a70600Id: String? = null
    private var a49600Id: String? = null
    private var filterDialog: FunnelDialog? = null
    /**
     * Fields from the filter dialog, merged into the request after the menu values, so a matching
     * key here overrides them.
     */
    private val filterParams = HashMap<String, Any>()
/**
 * Page sent to the server. It starts at 1, rises on load-more and is reset to 1 before every full
 * reload.
 */
private var pageNum = 1
    override fun getViewBinding(): FunnelBinding3 {
          return FunnelBinding3.inflate(layoutInflater)
    }
    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "按揭管理"
        findViewById<ImageView>(R.id.iv_sales).setImageResource(R.drawable.png_46)
        findViewById<ImageView>(R.id.iv_sales).visibility = View.VISIBLE
        // This assigns refreshLayout and recyclerView, which initApi and initData use, so it must
        // run before them.
        initDropDownMenu11()
    }

    override fun initData() {
        initApi()
        initAuthApi()
        // Pull to refresh only resets the page. The menu and dialog filters stay as they are.
        setupSwipeRefresh(refreshLayout!!) {

            pageNum = 1
            initAuthApi()
        }
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener { v: View? ->
            val int = Intent()
            int.putExtra("type", "add")
            // Request code 173 is matched in onActivityResult, together with result code 158, to
            // reload from page 1.
            startActivityForResultIfPermitted(OrderBoutiqueActivity::class.java, 173, int)
        }
        findViewById<LinearLayout>(R.id.Lin_funnnel).setOnClickListener {
            // 打开筛选弹窗
            findViewById<DropDownMenu>(R.id.dropDownMenu).close()
            if (filterDialog == null) {
                initFilterDialog()
            }
            // The dialog is created on first use and reused afterwards, so earlier entries are
            // kept between openings.
            filterDialog!!.show()
        }
    }

    private fun initApi() {
        adapter = MortgageAdapter(R.layout.app_item_mortage_admin_item, items)
      decoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        // The group title height is converted from 25dp to pixels for the current screen density.
        decoration?.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        recyclerView?.addItemDecoration(decoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
       // Load-more raises pageNum before the request. A failed response lowers it again, so the
       // same page is requested on retry.
       adapter?.loadMoreModule?.setOnLoadMoreListener { pageNum++
            initAuthApi()}
          
            adapter?.setEmptyView(
                layoutInflater.inflate(
                    R.layout.app_recyle_empty,
                    recyclerView?.parent as ViewGroup, false
                )
            )

        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.addChildClickViewIds(R.id.btn_delete)
        // items is the list given to the adapter, so position indexes the same record the row
        // shows.
        adapter?.setOnItemChildClickListener { _, view: View, position: Int ->
            when (view.id) {
                R.id.btn_delete ->
                // 跳转按揭详情
                {
                    val intent = Intent()
                    intent.putExtra("type", "details")
                    // The btn_delete child opens OrderMortgageActivity in details mode for this
                    // row's C_ID.
                    intent.putExtra("OBJECT_ID", items[position].C_ID)
                    intent.setClass(context!!, OrderMortgageActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    private fun initAuthApi() {
        val map: MutableMap<String, Any?> = HashMap()
        // pageNum is sent as a number and pageSize as the string "10". Null filter values are
        // dropped by Gson's default serialization.
        map["pageNum"] = pageNum
        map["pageSize"] = "10"
        map["C_OWNER_ROLEID"] = ownerRoleId
        map["C_CARTYPE_DD_ID"] = carTypeId
        map["C_STATUS_DD_ID"] = statusId
        map["C_A70600_C_ID"] = a70600Id
        map["C_A49600_C_ID"] = a49600Id
        map.putAll(filterParams)
       
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        val mcs_apiManager = ApiRequestManager.getInstance()
        val mcs_apiService = authApiService
        mcs_apiManager.postRequest(mcs_apiService, "http://203.0.113.10:70/prod-api/api/crm/a802/list", body, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(successfulResponse: JSONObject, yn: Boolean) {
                // The spinner is cleared on every response, success or not.
                refreshLayout!!.isRefreshing = false
                if (yn) {
                    // Page 1 replaces everything. currentTotal is set to "", so the first group
                    // always gets a key.
                    if (pageNum == 1) {
                        items.clear()
                        keyMap.clear()
                        currentTotal = ""
                    }
                    val data = successfulResponse.getJSONObject("data")
                    val jsonListMemberNew = JsonUtils.fromJsonList(
                        data.getString("content"),
                        MortgageListBean::class.java
                    )
                    lastPageSize = jsonListMemberNew.size
         
                    // Each group is compared with the last label of the previous page, because
                    // currentTotal only changes after this loop. Example: an empty list and groups
                    // X (3 rows) and Y (2 rows) give keyMap {0:X, 3:Y}. If the next page starts
                    // with Y, no key is added.
                    for (i in jsonListMemberNew.indices) {
                        if (!jsonListMemberNew[i].total.equals(currentTotal)) {
                            keyMap[items.size] = jsonListMemberNew[i].total ?: ""
                        }
                           // 安全添加内容到 items
                        jsonListMemberNew[i].content?.let { items.addAll(it) }
                    }
                    decoration?.setKeys(keyMap)
                    // add完数据后处理
                    if (jsonListMemberNew.isNotEmpty()) {
                        // The last group's label is kept for the comparison on the next page.
                        currentTotal = jsonListMemberNew[jsonListMemberNew.size - 1].total
                    }
                    // An empty page stops further load-more calls. After a page-1 reset it still
                    // refreshes the view, which then shows the empty view.
                    if (lastPageSize == 0) {
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreEnd()
                     
                    } else {
                        // setList is only needed after a reset. Later pages were already appended
                        // to the shared items list.
                        if (pageNum == 1) {
                            adapter?.setList(items)
                        }
                        adapter?.notifyDataSetChanged();
                        adapter?.loadMoreModule?.loadMoreComplete()

                    }
                    findViewById<TextView>(R.id.customer_countnumber).text =
                        "总计:" + data.getString("countNumber")
                } else if (pageNum > 1) {
                    // A failure on a later page restores the page number. A failure on page 1 only
                    // stops the spinner.
                    pageNum--
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }))
    }

    /**
     * Binds one MortgageBean per row. The row's swipe menu is turned off, so the layout acts as a
     * plain item.
     */
    private class MortgageAdapter(layoutResId: Int, data: MutableList<MortgageBean>) : BaseQuickAdapter<MortgageBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
          override fun convert(holder: BaseViewHolder, item: MortgageBean) {

            holder.setVisible(R.id.item_head_image, false)
            holder.setVisible(R.id.slide_image, true)
            if (item.C_LXR == null || item.C_LXR!!.length != 0) {
                // The first character of C_LXR is shown in slide_image, which takes the place of
                // the hidden head image.
                holder.setText(R.id.slide_image, item.C_LXR?.take(1))
            }
            holder.setText(R.id.slide_orderstatus, item.C_STATUS_DD_NAME)
            // The status colour is looked up from C_STATUS_DD_ID, with "" used when it is null.
            holder.setTextColor(
                R.id.slide_orderstatus,
                context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID?:""))
            )
            holder.setText(R.id.item_customer_name, item.C_LXR)
            var cartype = ""
            // The vehicle text is the two names joined with nothing between them, and only when
            // C_A70600_C_NAME is not empty. Otherwise it stays "".
            if (!TextUtils.isEmpty(item.C_A70600_C_NAME)) cartype =
                item.C_A70600_C_NAME + item.C_A49600_C_NAME
            holder.setVisible(R.id.item_tv_slide_script, true)
            holder.setText(R.id.item_tv_slide_script, item.C_BILLING)
            holder.setText(R.id.item_customer_follow, cartype)
            holder.setVisible(R.id.item_img_red_dot, true)
            holder.setText(R.id.item_customer_dateOfBirth, "车架号:" + item.C_VIN)
            holder.setText(R.id.item_customer_gender, item.C_OWNER_ROLENAME)
            holder.getView<SwipeMenuLayout>(R.id.app_item_customer_follow).setSwipeEnable(false)
        }

    }

       private fun initDropDownMenu11() {
        val titles = arrayOf("销售", "车型", "车辆类型", "状态")

          // These keys are passed to DropDownMenuUtils in the same order as the four titles.
          val keys1 = intArrayOf(73, 56, 105, 88)
        // 使用 Builder 构建配置
        dropDownMenuUtils = DropDownMenuUtils(this, keys1)
                .setHeaders(titles)
                .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))

        // The list views belong to the drop-down menu's content area, so they can only be read
        // after initDropDownMenu.
        refreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView

        dropDownMenuUtils?.setOnClickListener { headTitle, text, json, _ ->
            refreshLayout?.isRefreshing = true
     
            // The header title decides whether the chosen text or json is stored. "车型" keeps both,
            // as a70600Id and a49600Id.
            when (headTitle) {
                "状态" -> statusId = text       //状态
                "车型" -> {                     //车型
                    a70600Id = text
                    a49600Id = json
                }
                "销售" -> ownerRoleId = json    //销售
                "车辆类型" -> carTypeId = text  //车辆类型
                else -> {

                }
            }
            // Any menu choice reloads from the first page with all current filters.
            pageNum = 1
            initAuthApi()
        }


    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 根据请求码和结果码进行处理
        if (requestCode == 173 && resultCode == 158) {
            // Only this request and result code pair reloads the list. Other results leave it
            // unchanged.
            pageNum = 1
            initAuthApi()
        }
    }

    private fun initFilterDialog(){
        val filterEntries  = mutableListOf<FunnelDialogEntity>()
        // The dialog has a single text entry, which is sent under the key C_VIN.
        val textInputType =  FilterOptions.textInputType
            filterEntries.add(FunnelDialogEntity("车架号", textInputType,"C_VIN"))

        filterDialog = FunnelDialog(this, filterEntries)
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener{
            override fun onSelected(data: HashMap<String, Any>) {
                // Each confirmation replaces all earlier dialog filters instead of merging with
                // them.
                filterParams.clear()
                filterParams.putAll(data)
                // 重置页码并刷新数据
                pageNum = 1
                initAuthApi()
            }
        })
    }
}
