/*
 * Shows a paged list of BoutiqueBean records grouped under titles, loaded by POST and filtered
 * through a four-header drop-down menu and a text-input filter dialog. setupDropDownMenu supplies
 * the swipe-refresh layout and RecyclerView, and initApi then wires the adapter and floating-title
 * decoration before the first request is sent. Every trigger (a drop-down choice, a dialog submit,
 * pull-to-refresh, or a return from the add screen) resets pageNum to 1 and calls initAuthApi,
 * while load-more increments it. initAuthApi merges the c_ fields and currentFilters into the
 * request body, appends the returned rows to customerList, and records each group title in keys by
 * its list position.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.FunnelAssignBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.BoutiqueBean
import com.zentafen.mcr_s5.bean.BoutiqueListBean
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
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

class OrderBoutiqueListActivity : BaseActivity<FunnelAssignBinding?>() {
    private var recyclerView: RecyclerView? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var floatingItemDecoration: FloatingItemDecoration? = null
    /**
     * Number of groups in the latest response; zero marks the end of paging.
     */
    private var totalPageSize = 0
    /**
     * Title of the last group received so far. A row's title is recorded in keys only when it
     * differs from this value, so a group split across two pages gets a single header.
     */
    private var total: String? = null

    // 分组标题：列表位置 -> 标题
    private val keys: HashMap<Int, String> = HashMap<Int, String>()
    /**
     * Backing list shared with the adapter. It is cleared on page 1 and appended to on later
     * pages, and item clicks index into it by adapter position.
     */
    private val customerList: MutableList<BoutiqueBean> = ArrayList<BoutiqueBean>()
    private var adapter: BoutiqueAdapter? = null
    private var c_OWNER_ROLEID: String? = null
    private var c_TYPE_DD_ID: String? = null
    private var c_STATUS_DD_ID: String? = null
    private var c_A70600_C_ID: String? = null
    private var c_A49600_C_ID: String? = null

    // 筛选对话框
    private var filterDialog: FunnelDialog? = null
    /**
     * Selections from the filter dialog. They are replaced as a whole on each submit and merged
     * after the drop-down fields, so on a shared key the dialog value wins.
     */
    private val currentFilters: HashMap<String, Any> = HashMap<String, Any>()
    private var pageNum = 1

    private class BoutiqueAdapter(layoutId: Int, data: MutableList<BoutiqueBean>) :
        BaseQuickAdapter<BoutiqueBean, BaseViewHolder>(
            layoutId, data
        ), LoadMoreModule {

        /**
         * Binds one record. The head shows the first character of the type name, and the tag is
         * colored by its status id, with an empty string used when the id is null. The vehicle
         * line joins both model names only when the first one is non-empty, and swiping is
         * disabled on the item layout.
         */
        override fun convert(holder: BaseViewHolder, item: BoutiqueBean) {
            holder.setVisible(R.id.item_customer_tv_day, false)
            holder.setVisible(R.id.item_customer_tv_head, true)
            if (item.C_TYPE_DD_NAME == null || item.C_TYPE_DD_NAME!!.isEmpty().not()) {
                holder.setText(R.id.item_customer_tv_head, item.C_TYPE_DD_NAME?.take(1))
            }
            holder.setText(R.id.item_customer_tagimg, item.C_STATUS_DD_NAME)
            holder.setTextColor(
                R.id.item_customer_tagimg,
                context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID ?: ""))
            )
            holder.setText(R.id.item_customer_tv_name, item.C_KH_NAME)
            var carName = ""
            if (!TextUtils.isEmpty(item.C_A70600_C_NAME)) {
                carName = item.C_A70600_C_NAME + item.C_A49600_C_NAME
            }
            holder.setVisible(R.id.item_customer_tv_banding, true)
            holder.setText(R.id.item_customer_tv_banding, item.C_TYPE_DD_NAME)
            holder.setText(R.id.item_customer_tv_zhong, carName)
            holder.setVisible(R.id.rl_body, true)
            holder.setText(R.id.item_customer_tv_id, "车架号:${item.C_VIN}")
            holder.setText(R.id.item_customer_tv_address, item.C_OWNER_ROLENAME)
            holder.getView<SwipeMenuLayout>(R.id.rv_music).setSwipeEnable(false)
        }

    }

    private fun initAuthApi() {
        val data = hashMapOf<String, Any?>(
            "pageNum" to pageNum,
            "pageSize" to "10",
            "C_OWNER_ROLEID" to c_OWNER_ROLEID,
            "C_TYPE_DD_ID" to c_TYPE_DD_ID,
            "C_STATUS_DD_ID" to c_STATUS_DD_ID,
            "C_A70600_C_ID" to c_A70600_C_ID,
            "C_A49600_C_ID" to c_A49600_C_ID,
        )
        // putAll runs after the base map is built, so dialog entries override same-named drop-down
        // fields.
        data.putAll(currentFilters)
        val body =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(data))
        ApiRequestManager.getInstance()
            .postRequest(
                this.authApiService, "http://203.0.113.10:70/prod-api/api/crm/a806/list", body,
                ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        swipeRefreshLayout!!.isRefreshing = false
                        if (success) {
                            // A first page replaces everything, including the last group title, so
                            // the first group of the new data always gets a header.
                            if (pageNum == 1) {
                                customerList.clear()
                                keys.clear()
                                total = ""
                            }
                            val data = response.getJSONObject("data")
                            val content = data.getString("content")
                            val rows = JsonUtils.fromJsonList(content, BoutiqueListBean::class.java)
                            val size = rows.size
                            totalPageSize = size
                            for (i in 0..<size) {

                                // Example: customerList already holds 10 rows of group A. If the
                                // next page starts with A again, no key is added and its rows
                                // continue under the same header. If it starts with B, keys[10] is
                                // set to B.
                                if (rows[i].total != total) {
                                    keys[customerList.size] = rows[i].total ?: ""
                                }
                                if (rows[i].content != null) customerList.addAll(rows[i].content!!)
                            }

                            // Hands the updated position-to-title map to the decoration that draws
                            // the floating group headers.
                            floatingItemDecoration?.setKeys(keys)
                            if (rows.size>0){
                                total = rows[rows.size-1].total
                            }

                            // An empty page means there is no more data, so load-more is ended
                            // instead of completed.
                            if (totalPageSize == 0) {
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreEnd(false)
                            } else {
                                // setList is needed only on page 1. Later pages are appended to
                                // the same customerList the adapter holds, so a notify is enough
                                // to show them.
                                if (pageNum == 1) {
                                    adapter?.setList(customerList)
                                }
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreComplete()
                            }
                            findViewById<TextView>(R.id.customer_countnumber).text =
                                "总计:" + data.getString("countNumber")
                        } else if (pageNum > 1) {
                            pageNum--
                            adapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                })
            )
    }

    private fun initApi() {
        floatingItemDecoration = FloatingItemDecoration(
            mContext, Color.GRAY,0f,0f
        )
        adapter =
            BoutiqueAdapter(R.layout.layout_list_item, this.customerList)
        // The group header height is 25dp, converted to pixels for the current display density.
        floatingItemDecoration!!.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        recyclerView?.addItemDecoration(floatingItemDecoration!!)


        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setAdapter(adapter)
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            onLoadMore()
        }
        // The empty view is inflated against the RecyclerView's parent to get its layout params,
        // but it is not attached there.
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_empty,
                recyclerView?.parent as ViewGroup,
                false
            )
        )
        adapter?.loadMoreModule?.isAutoLoadMore = true



        // Only the bt_unfollow child is registered, and onItemChildClick opens the details screen
        // for it.
        adapter?.addChildClickViewIds(R.id.bt_unfollow)
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            this.onItemChildClick(
                adapter, view, position
            )
        }
    }

    private fun setupDropDownMenu() {
        val headers = arrayOf<String?>("销售", "车型", "类型", "状态")

        // The four headers pair, in order, with the given int array. onClick reports the header
        // text as key, and onDropDownItemSelected switches on that text.
        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(73, 56, 89, 88))
            .setHeaders(headers)
            .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))
        // The refresh layout and list come from the drop-down menu. initListener dereferences
        // swipeRefreshLayout with !!, so this setup must run before it.
        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView
        dropDownMenuUtils?.setOnClickListener(object : DropDownMenuUtils.OnClickListener {
            override fun onClick(
                key: String?, value: String?, parentValue: String?, parentKey: String?
            ) {
                this@OrderBoutiqueListActivity.onDropDownItemSelected(
                    key,
                    value,
                    parentValue,
                    parentKey
                )
            }
        })
    }

    /**
     * 初始化筛选对话框
     */
    private fun setupFilterDialog() {
        val filterItems: MutableList<FunnelDialogEntity> = ArrayList<FunnelDialogEntity>()
        filterItems.add(
            FunnelDialogEntity(
                "车架号",
                FilterOptions.textInputType,
                "C_VIN"
            )
        )
        // The dialog has a single text-input item, and its value is sent under the key C_VIN.
        filterDialog = FunnelDialog(this, filterItems)
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(selections: HashMap<String, Any>) {
                // 更新当前筛选条件
                currentFilters.clear()
                currentFilters.putAll(selections)

                // 刷新列表数据
                pageNum = 1
                initAuthApi()
            }
        })
    }

    /**
     * Runs initApi before the first request so that the adapter and decoration already exist when
     * the response arrives.
     */
    override fun initListener() {
        initApi()

        initAuthApi()
        setupSwipeRefresh(swipeRefreshLayout!!) { this.onRefresh() }
    }

    override fun initData() {
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener { v: View? -> this.onAddClick(v) }
        findViewById<LinearLayout>(R.id.Lin_funnnel).setOnClickListener { v: View? ->
            this.onFilterClick(
                v
            )
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "精品管理"
        findViewById<ImageView>(R.id.iv_sales).setImageResource(R.mipmap.ic_customer_plus)
        findViewById<ImageView>(R.id.iv_sales).visibility = View.VISIBLE
        setupDropDownMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads from page 1 only when the screen started with request code 173 returns
        // result code 158.
        if (requestCode == 173 && resultCode == 158) {    //刷新
            pageNum = 1
            initAuthApi()
        }
    }

    override fun createViewBinding(): FunnelAssignBinding {
        return FunnelAssignBinding.inflate(layoutInflater)
    }

    // 点击漏斗图标，显示筛选对话框
    private fun onFilterClick(view: View?) {
        //显示筛选弹框

        (findViewById<View?>(R.id.dropDownMenu) as DropDownMenu).closeMenu()
        // 如果对话框未初始化，则先初始化
        if (filterDialog == null) {
            // The dialog is built on the first tap and reused on later taps.
            setupFilterDialog()
        }
        // 显示对话框
        filterDialog!!.show()
    }

    private fun onAddClick(view: View?) {
        val i = Intent()
        i.putExtra("type", "add")
        startActivityForResultIfPermitted(
            OrderBoutiqueActivity::class.java,
            173,
            i
        )
    }

    private fun onDropDownItemSelected(
        key: String?,
        value: String?,
        parentValue: String?,
        parentKey: String?
    ) {
        // Shows the spinner at once; the response callback clears it whether the request succeeds
        // or fails.
        swipeRefreshLayout?.isRefreshing = true
        // Each header updates only its own field, so choices made under the other headers stay
        // applied. For 销售 the id comes from parentValue. For 车型, value fills C_A70600_C_ID and
        // parentValue fills C_A49600_C_ID. An unknown key changes nothing but still reloads page
        // 1.
        when (key) {
            "销售" -> {
                c_OWNER_ROLEID = parentValue
            }

            "车型" -> {
                c_A70600_C_ID = value
                c_A49600_C_ID = parentValue
            }

            "类型" -> {
                c_TYPE_DD_ID = value
            }

            "状态" -> {
                c_STATUS_DD_ID = value
            }
        }
        pageNum = 1
        initAuthApi()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.bt_unfollow) {
            val intent = Intent()
            intent.putExtra("type", "details")
            // position indexes customerList directly. This works because the adapter holds that
            // same list and the group titles are drawn by the decoration, not inserted as items.
            intent.putExtra("OBJECT_ID", customerList[position].C_ID)
            intent.setClass(mContext, OrderBoutiqueActivity::class.java)
            startActivity(intent)
        }
    }


    private fun onLoadMore() {
        // pageNum advances before the request, and a failed response decrements it again.
        pageNum++
        initAuthApi()
    }

    private fun onRefresh() {
        pageNum = 1
        initAuthApi()
    }

}
