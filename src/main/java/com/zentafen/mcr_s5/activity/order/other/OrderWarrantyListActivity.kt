/*
 * Shows a paged, pull-to-refresh list of warranty records grouped under floating section titles.
 * The list is filtered by four drop-down tabs and a VIN filter dialog. initDropDownMenu13 builds
 * the menu and takes the swipe layout and RecyclerView from it. initApi wires the adapter to them,
 * and initListener uses swipeRefreshLayout with !!, so the menu must be built first. Each filter
 * change, refresh or matching activity result sets currentPageNum to 1 and calls initAuthApi. That
 * call posts every filter as JSON, then replaces or extends itemDataList and the group-title map
 * used by the header decoration.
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
import com.zentafen.mcr_s5.binding.FunnelAssignmentBinding
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.WarrantyBean
import com.zentafen.mcr_s5.bean.WarrantyListBean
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

class OrderWarrantyListActivity : BaseActivity<FunnelAssignmentBinding>() {

    /**
     * Title of the last group from the previous page; a group whose title equals it is treated as
     * a continuation and gets no new header.
     */
    private var listTotal: String? = null
    private var adapter: WarrantyAdapter? = null


    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var itemDecoration: FloatingItemDecoration? = null
    /**
     * Count of groups, not rows, in the last response; 0 ends load-more.
     */
    private var pageSize = 0
    private var salesId:String?=null
    private var warrantyCompanyId:String?=null
    private var statusId:String?=null
    private var vehicleId:String?=null
    private var seriesId:String?=null

    // 筛选弹窗
    private var filterDialog: FunnelDialog? = null

    /**
     * Raised before a load-more request and lowered again if it fails, so a retry asks for the
     * same page.
     */
    private var currentPageNum = 1                 // 当前已加载到第几页
    /**
     * Maps the itemDataList index where a group starts to that group's title, e.g. groups A with 3
     * rows and B with 2 rows give {0:A, 3:B}.
     */
    private val totalByPosition = HashMap<Int, String>()
    private val itemDataList = arrayListOf<WarrantyBean>()
    /**
     * Filled only by the filter dialog and merged into every request.
     */
    private val filterParams = HashMap<String, Any>()

    private fun initAuthApi() {
        val params = HashMap<String, Any?>().apply {
            put("pageNum", currentPageNum.toInt())
            put("pageSize", "10")
            put("C_OWNER_ROLEID",salesId)
            put("C_A70600_C_ID",vehicleId)
            put("C_A49600_C_ID",seriesId)
            put("C_A80000ZB_C_ID",warrantyCompanyId)
            put("C_STATUS_DD_ID",statusId)
            // Added last, so a dialog key with the same name overrides the tab fields above.
            putAll(filterParams)
        }
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(
            authApiService, "api/crm/a804/list", body,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    // The refresh spinner stops on every response, success or not.
                    swipeRefreshLayout!!.isRefreshing = false
                    if (isSuccess) {
                        // A first page replaces everything; clearing listTotal lets the first
                        // group always get a header at index 0.
                        if (currentPageNum == 1) {
                            itemDataList.clear()
                            totalByPosition.clear()
                            listTotal = ""
                        }
                        val jsonData = response.getJSONObject("data")
                        val content = jsonData.getString("content")
                        val beans = JsonUtils.fromJsonList(content, WarrantyListBean::class.java)
                        pageSize = beans.size
                        for (i in beans.indices) {
                            // 记录每组标题在列表中的起始位置
                            if (beans[i].total != listTotal) {
                                // listTotal is updated only after the loop, so every group in a
                                // page is compared with the previous page's last title. With {0:A,
                                // 3:B} and listTotal B, a next page of B (1 row) and C (2 rows)
                                // adds no header for B and puts C at index 6.
                                totalByPosition[itemDataList.size] = beans[i].total ?: ""
                            }
                            // A null content list adds no rows, and null entries inside it are
                            // dropped.
                            itemDataList.addAll(beans[i].content?.filterNotNull() ?: emptyList())
                        }
                        itemDecoration?.setKeys(totalByPosition)
                        if (beans.isNotEmpty()) listTotal = beans[beans.size - 1].total

                        // An empty page marks load-more as finished, so no further pages are
                        // requested.
                        if (pageSize == 0) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // Later pages rely on rows already appended to itemDataList plus
                            // notifyDataSetChanged.
                            if (currentPageNum == 1) adapter?.setList(itemDataList)
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                        // countNumber comes from the server and is the total count, not the number
                        // of rows loaded.
                        findViewById<TextView>(R.id.customer_countnumber).text = "总计:" + jsonData.getString("countNumber")
                    } else if (currentPageNum > 1) {
                        currentPageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    /** 初始化列表控件 */
    private fun initApi() {
        // The adapter is built on the same itemDataList that initAuthApi fills.
        adapter = WarrantyAdapter(R.layout.item_order_warranty_new, itemDataList)
        itemDecoration = FloatingItemDecoration(mContext, Color.GRAY, 0f, 0f).also {
            // The header height is 25dp converted to pixels for this screen's density.
            it.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
            recyclerView?.addItemDecoration(it)
        }

        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // 上拉加载更多
            currentPageNum++
            initAuthApi()
        }
        // The view is inflated against the RecyclerView's parent to get layout params, but it is
        // not attached there.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.layout_error_view, recyclerView?.parent as ViewGroup, false))
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.addChildClickViewIds( R.id.Tv_delete)
        // The Tv_delete child opens OrderWarrantyActivity in details mode, using the tapped row's
        // C_ID.
        adapter?.setOnItemChildClickListener { adapter1, view, position ->
            if (view.id ==  R.id.Tv_delete) {
                val intent = Intent().apply {
                    putExtra("type", "details")
                    putExtra("OBJECT_ID", itemDataList[position].C_ID)
                    setClass(mContext, OrderWarrantyActivity::class.java)
                }
                startActivity(intent)
            }
        }
    }

    /** 下拉菜单初始化 */
    private fun initDropDownMenu13() {
        // These exact strings are matched in the click listener's when, so a renamed header must
        // change there too.
        val headers = arrayOf("销售", "车型", "质保公司", "状态")
        val colors = intArrayOf(
            0x49, 0x38, 0x68, 0x58
        )

        dropDownMenuUtils = DropDownMenuUtils(this, colors)
            .setHeaders(headers)
            .initDropDownMenu(findViewById(R.id.dropDownMenu))

        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView
        // Each tab stores only its own ids and leaves the others set, so tab filters combine. The
        // sales tab stores pos, while the model tab stores code as the vehicle and pos as the
        // series.
        dropDownMenuUtils?.setOnClickListener { tabText, code, pos, tabPos ->
            swipeRefreshLayout?.isRefreshing = true
            when(tabText){
                "销售"->{
                    salesId=pos
                }
                "车型"->{
                    vehicleId =code
                    seriesId = pos
                }
                "质保公司"->{
                    warrantyCompanyId =code
                }
                "状态"->{
                    statusId=code
                }
            }
            currentPageNum=1
            initAuthApi()
        }
    }

    /** 筛选弹窗初始化 */
    private fun initFilterDialog() {
        val entityList = ArrayList<FunnelDialogEntity>().apply {
            add(FunnelDialogEntity("车架号", FilterOptions.textInputType, "C_VIN"))
        }
        filterDialog = FunnelDialog(this, entityList).apply {
            setOnSelectListener(object : FunnelDialog.OnSelectListener {
                override fun onSelected(map: HashMap<String, Any>) {
                    // Clearing first makes a new dialog submit replace earlier dialog filters,
                    // while the tab ids stay as they are.
                    filterParams.clear()
                    filterParams.putAll(map)
                    currentPageNum = 1
                    initAuthApi()
                }
            })
        }
    }

    /**
     * Loads page 1 straight away, then wires pull-to-refresh to reload from page 1.
     */
    override fun initListener() {
        initApi()
        initAuthApi()

        setupSwipeRefresh(swipeRefreshLayout!!) {
            currentPageNum = 1
            initAuthApi()
        }
    }

    override fun initData() {
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener { onBackClick(it) }
        findViewById<LinearLayout>(R.id.Lin_funnnel).setOnClickListener { onFunnelClick(it) }
    }

    /** 标题 */
    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text="质保管理"
        findViewById<ImageView>(R.id.iv_sales).setImageResource( R.mipmap.sales_finished)
        findViewById<ImageView>(R.id.iv_sales).visibility=View.VISIBLE

        initDropDownMenu13()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onBackClick uses request code 0xAD, which is 173, so result 158 from that screen reloads
        // the list from page 1.
        if (requestCode == 173 && resultCode == 158) {
            currentPageNum = 1
            initAuthApi()
        }
    }

    override fun createBinding() = FunnelAssignmentBinding.inflate(layoutInflater)

    private fun onFunnelClick(view: View) {
        // Closes any open drop-down before the dialog opens over it.
        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        // The dialog is built on the first click and reused after that.
        if (filterDialog == null) initFilterDialog()
        filterDialog!!.show()
    }

    private fun onBackClick(view: View) {
        val intent = Intent().apply {
            putExtra("type", "add")
        }
        // Opened for result so its return can trigger the reload in onActivityResult.
        startActivityForResultIfPermitted(OrderBoutiqueActivity::class.java, 0xAD, intent)
    }

    // ---------- 内部 Adapter ----------
    private class WarrantyAdapter(layoutId: Int, data: MutableList<WarrantyBean>) :
        BaseQuickAdapter<WarrantyBean, BaseViewHolder>(layoutId, data), LoadMoreModule {
        /**
         * Fills one row; item swiping is turned off, and the name's first character is used as the
         * avatar text.
         */
        override fun convert(holder: BaseViewHolder, item: WarrantyBean) {
            holder.setVisible( R.id.order_tag, false)
            holder.setVisible( R.id.user_name, true)
            val nameText=item.C_A41500_C_NAME
            // An empty name skips the avatar text; a null name reaches setText as null through the
            // safe call.
            if (nameText?.length != 0) {
                holder.setText( R.id.user_name, nameText?.substring(0,1))
            }


            holder.setText( R.id.order_state, item.C_STATUS_DD_NAME)
            // The status colour is looked up by status id, with "" used when the id is null.
            holder.setTextColor( R.id.order_state, context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID?:"")))
            holder.setText( R.id.customer_name, item.C_A41500_C_NAME)
            // Model text joins the vehicle and series names, or is empty when the vehicle name is
            // empty.
            val modelCarText = if (!TextUtils.isEmpty(item.C_A70600_C_NAME)) item.C_A70600_C_NAME+item.C_A49600_C_NAME else ""
            holder.setVisible( R.id.order_delivery_date, true)
            holder.setText( R.id.order_delivery_date, item.C_CP)
            holder.setText( R.id.Tv_mcr, modelCarText)
            holder.setVisible( R.id.order_intent,  true)
            holder.setText( R.id.order_mcr, "车架号:"+item.C_VIN)
            holder.setText( R.id.Tv_map, item.C_OWNER_ROLENAME)
            holder.getView<SwipeMenuLayout>( R.id.swipeMenuLayout).setSwipeEnable(false)
        }
    }
}
