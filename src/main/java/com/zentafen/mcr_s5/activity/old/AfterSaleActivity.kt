/*
 * Shows a paged, filterable list of after-sale records loaded by a JSON POST. The filters come
 * from four drop-down tabs, a funnel dialog and two values passed in the launching Intent. Each
 * drop-down choice, dialog confirmation, pull-to-refresh and load-more goes through initAuthApi.
 * That method sends all current filter fields plus filterParams with pageNum, then writes the
 * reply into the shared items list and the sectionTitles header map. initDropDownMenu6 must run
 * before initApi and setupSwipeRefresh, because it is what assigns swipeRefreshLayout and
 * recyclerView. onActivityResult feeds values picked on other screens back into the funnel dialog,
 * and AfterSaleAdapter binds each record to a row.
 */
package com.zentafen.mcr_s5.activity.old

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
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
import com.zentafen.mcr_s5.bean.AfterBean
import com.zentafen.mcr_s5.bean.AfterListBean
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.binding.AssignmentFunnelBinding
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

class AfterSaleActivity : BaseActivity<AssignmentFunnelBinding>() {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: AfterSaleAdapter? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    /**
     * Built by initFilterDialog on the first funnel tap and then reused for later taps.
     */
    private var filterDialog: FunnelDialog? = null

    // 当前选中的筛选值
    private var typeId: String? = null
    private var repairDateType: String? = null
    /**
     * Set together from the date tab callback: typeName becomes the date type, and s2 and s3
     * become the start and end times.
     */
    private var repairStartTime: String? = null
    private var repairEndTime: String? = null
    private var ownerRoleId: String? = null
    /**
     * statusId and nextCommentTimeType start from Intent extras in initView; statusId can later be
     * replaced by the status tab.
     */
    private var statusId: String? = null
    private var nextCommentTimeType: String? = null

    /**
     * Total text of the last group on the previously loaded page; a group whose total equals it
     * gets no new header, so a section split across pages is titled once. Reset to empty on page
     * 1.
     */
    private var lastTotal: String? = null

    //总数据名称和位置
    private var floatingDecoration: FloatingItemDecoration? = null
    /**
     * Maps the adapter position of a section's first item to its header text; it is handed to
     * floatingDecoration after each page.
     */
    private val sectionTitles = HashMap<Int, String>()
    // 其他筛选条件
    private val filterParams = HashMap<String, Any>()


    /**
     * Page requested next. Refresh and any filter change reset it to 1, load-more increases it,
     * and a failed later page decreases it again so the retry asks for the same page.
     */
    private var pageNum = 1
    /**
     * Backing list given to the adapter; cleared on page 1, appended to on later pages, and
     * indexed by click position.
     */
    private val items: MutableList<AfterBean> = ArrayList()

    override fun createBinding(): AssignmentFunnelBinding {
        return AssignmentFunnelBinding.inflate(layoutInflater)
    }


    override fun initView() {
        val headToolbarTitle = findViewById<TextView>(R.id.headtoolbar_title)
        headToolbarTitle.text = "售后管理"

        // Both extras are optional and stay null when absent.
        statusId = intent.getStringExtra("C_STATUS_DD_ID")
        nextCommentTimeType = intent.getStringExtra("NEXTCOMMENT_TIME_TYPE")
    }

    override fun initData() {
        val linearLayout = findViewById<LinearLayout>(R.id.Lin_funnnel)
        // Closes any open drop-down panel before showing the dialog, which is created only on the
        // first tap.
        linearLayout.setOnClickListener { v: View? ->
            val dropDownMenu = findViewById<DropDownMenu>(R.id.dropDownMenu)
            dropDownMenu.closeMenu()
            if (filterDialog == null) {
                initFilterDialog()
            }
            filterDialog?.show()
        }
    }

    override fun initListener() {
        initDropDownMenu6()
        initApi()
        initAuthApi()
        // Needs swipeRefreshLayout, which initDropDownMenu6 assigned just above; a refresh
        // restarts at page 1 with the current filters.
        setupSwipeRefresh(swipeRefreshLayout!!) {
            pageNum = 1
            initAuthApi()
        }
    }

    private fun initAuthApi() {
        getHelper()?.show(getContext()!!)

        // Filter fields with no selection are put into the map as null.
        val json: MutableMap<String, Any?> = HashMap()
        json["pageNum"] = pageNum
        json["pageSize"] = "10"
        json["C_OWNER_ROLEID"] = ownerRoleId
        json["C_TYPE_DD_ID"] = typeId
        json["BXRQ_TIME_TYPE"] = repairDateType
        json["BXRQ_START_TIME"] = repairStartTime
        json["BXRQ_END_TIME"] = repairEndTime
        json["C_STATUS_DD_ID"] = statusId
        json["NEXTCOMMENT_TIME_TYPE"] = nextCommentTimeType
        json["C_LOCCODE"] = locCode

        // 合并其他筛选条件
        json.putAll(filterParams)

        // Built after filterParams is merged, so a dialog value whose key matches a fixed field
        // above replaces that field.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(json)
        )

        ApiRequestManager.getInstance().postRequest(getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a815/list",
            requestBody, ResponseObserver(getContext()!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, success: Boolean) {
                        // 隐藏加载指示器
                        swipeRefreshLayout?.setRefreshing(false)
                        getHelper()?.dismiss()
                        if (success) {
                            val data = response.getJSONObject("data")

                            // A first page replaces everything, including the header map and the
                            // page-boundary total.
                            if (pageNum == 1) {
                                items.clear()
                                sectionTitles.clear()
                                lastTotal = ""
                            }
                            val customerCountTextView =
                                findViewById<TextView>(R.id.customer_countnumber)
                            customerCountTextView.text =
                                String.format("总计:%s", data.optString("countNumber"))
                            val content = data.getString("content")
                            val groups = JsonUtils.fromJsonList(
                                content,
                                AfterListBean::class.java
                            )
                            // Example: page 1 groups A (3 items) and B (2 items) give headers
                            // {0:A, 3:B} and lastTotal B. A page 2 starting with B (2 items) and
                            // then C adds only {7:C}.
                            for (i in groups.indices) {
                                if (!groups[i].total.equals(lastTotal)) {
                                    sectionTitles[items.size] = groups[i].total ?: ""
                                }
                                groups[i].content?.let { items.addAll(it) }
                            }
                            floatingDecoration?.setKeys(sectionTitles)
                            // Only the last group's total is carried forward for the next page's
                            // comparison.
                            if (!groups.isEmpty()) {
                                lastTotal = groups[groups.size - 1].total
                            }
                            // An empty page ends load-more; on page 1 it also shows the cleared
                            // list.
                            if (groups.isEmpty()) {
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                // setList is called only for the first page; later pages were
                                // appended to items and are shown through notifyDataSetChanged.
                                if (pageNum == 1) {
                                    adapter?.setList(items)
                                }
                                adapter?.notifyDataSetChanged()
                                adapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else {
                            // 显示错误信息
                            getToastUtils()?.show(getContext()!!, response.getString("msg"))
                            // A failed first page leaves the current list and page number as they
                            // are.
                            if (pageNum > 1) {
                                pageNum--
                                adapter?.loadMoreModule?.loadMoreFail()
                            }
                        }
                    }
                }))
    }

    private fun initApi() {
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getContext())
        recyclerView?.setLayoutManager(mLayoutManager)

        // Built over the same items list that initAuthApi fills.
        adapter = AfterSaleAdapter(R.layout.layout_old_item02, items)



        // 配置 FloatingItemDecoration
        floatingDecoration = FloatingItemDecoration(
            getContext(),
            Color.GRAY,
            0f,
            0f
        )
        // Header height is 25dp converted to pixels, e.g. 50 px at density 2.0.
        floatingDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics
            ).toInt()
        )
        // Requires floatingDecoration, which is created just above.
        recyclerView?.addItemDecoration(floatingDecoration!!)
        // 配置 FloatingItemDecoration 结束

        recyclerView?.setAdapter(adapter)

        // 设置空布局
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_empty,
                recyclerView?.getParent() as ViewGroup,
                false
            )
        )


        //加载更多
        adapter?.loadMoreModule?.isAutoLoadMore = true
        // Each load-more asks for the next page with the current filters; a failure rolls pageNum
        // back in initAuthApi.
        adapter?.loadMoreModule?.setOnLoadMoreListener { pageNum++;initAuthApi() }

        // 监听子控件的点击
        adapter?.addChildClickViewIds(R.id.but_Details)
        // Position is used as an index into items, and that record's C_ID opens the details screen
        // with type "details".
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.but_Details) {
                val aditDatas = Intent()
                aditDatas.putExtra("C_ID", items[position].C_ID)
                aditDatas.putExtra("type", "details")
                launchActivity(OldAfterDetailsActivity::class.java, aditDatas)
            }
        }
    }

    private fun initDropDownMenu6() {
        val headers = arrayOf("销售", "售后类型", "报修日期", "状态")
        // Header texts here are the same strings the click listener below switches on.
        dropDownMenuUtils = DropDownMenuUtils(this, intArrayOf(1, 72, 0, 80)).setHeaders(headers)
            .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))
        // Both views come from the drop-down utility, so initApi and setupSwipeRefresh must run
        // after this method.
        swipeRefreshLayout = dropDownMenuUtils!!.getSwipeRefreshLayout()
        recyclerView = dropDownMenuUtils!!.getRecyclerView()
        // The meaning of typeName, s2 and s3 depends on the tab: status and type use typeName,
        // sales uses s2, and the date tab uses all three. Any choice reloads from page 1.
        dropDownMenuUtils!!.setOnClickListener { tabText, typeName, s2, s3 ->
            when (tabText) {
                "状态" -> statusId = typeName
                "销售" -> ownerRoleId = s2
                "售后类型" -> typeId = typeName
                "报修日期" -> {
                    repairDateType = typeName
                    repairStartTime = s2
                    repairEndTime = s3
                }
            }
            pageNum = 1
            initAuthApi()
        }
    }

    private fun initFilterDialog() {
        val filterList = ArrayList<FunnelDialogEntity>()
        // Each entry pairs a label with an input kind and the request key its value is sent under;
        // the brand-model entry carries two keys, filled later by onActivityResult.
        filterList.add(
            FunnelDialogEntity(
                "客户",
                FilterOptions.textInputType,
                "C_KH_NAME"
            )
        )
        filterList.add(
            FunnelDialogEntity(
                "品牌车型",
                FilterOptions.hiddenType,
                "C_A70600_C_ID", "C_A49600_C_ID", ""
            )
        )
        filterList.add(
            FunnelDialogEntity(
                "车架号",
                FilterOptions.textInputType,
                "C_VIN"
            )
        )
        filterList.add(
            FunnelDialogEntity(
                "是否过保",
                FilterOptions.yesNoType,
                "I_SFGB"
            )
        )
        filterList.add(
            FunnelDialogEntity(
                "创建人",
                FilterOptions.userListType,
                "C_CREATOR_ROLEID"
            )
        )
        // These three entries pass a second string in place of a FilterOptions kind, followed by
        // the request key.
        filterList.add(FunnelDialogEntity("未维修好原因", "A81500_C_WWXYY", "C_WWXYY_DD_ID"))
        filterList.add(FunnelDialogEntity("满意度状态", "A81300_C_STATUS", "C_A813STATUS_DD_ID"))
        filterList.add(FunnelDialogEntity("满意度回访结果", "A81300_C_HFJG", "C_A813HFJG_DD_ID"))
        filterDialog = FunnelDialog(this, filterList)

        // Selections replace filterParams entirely, so cleared filters stop being sent; the list
        // then reloads from page 1.
        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(selectedFilters: HashMap<String, Any>) {
                filterParams.clear()
                filterParams.putAll(selectedFilters)
                pageNum = 1
                initAuthApi()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode, not requestCode, so any screen returning 152 or 40 updates the
        // dialog.
        when (resultCode) {

            //  车型信息回传
            152 -> {
                filterDialog?.updateSelection(
                    "C_A70600_C_ID",
                    data?.getStringExtra("A706ID"),
                    data?.getStringExtra("A706Name")
                )
                // The label joins the two names with '-'; a missing A706Name becomes the text null
                // through toString().
                filterDialog?.updateSelection(
                    "C_A49600_C_ID",
                    data?.getStringExtra("A496ID"),
                    data?.getStringExtra("A706Name").toString() + "-" + data?.getStringExtra("A496NAME")
                )
            }

            //  人员信息回传
            40 -> {
                // Sets the creator filter's id from tag and its shown text from content.
                filterDialog?.updateSelection(
                    "C_CREATOR_ROLEID",
                    data?.getStringExtra("tag"),
                    data?.getStringExtra("content")
                )
            }
        }
    }


    /**
     * Binds one AfterBean per row; LoadMoreModule gives the activity its loadMoreModule paging
     * hooks.
     */
    private class AfterSaleAdapter(layoutResId: Int, data: MutableList<AfterBean>) :
        BaseQuickAdapter<AfterBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: AfterBean) {

            val statusButton = holder.getView<TextView>(R.id.but_status)
            statusButton.text = item.C_STATUS_DD_NAME
            holder.setVisible(R.id.image, false)
            holder.setVisible(R.id.text, true)
            // A null C_KH_NAME also takes this branch, and the safe call then sets null text. An
            // empty name shows nothing; otherwise only its first character shows, e.g. Li shows L.
            if (!item.C_KH_NAME.equals("")) {
                holder.setText(R.id.text, item.C_KH_NAME?.substring(0, 1))
            } else {
                holder.setText(R.id.text, "")
            }
            // getColor returns a color resource id, which the next line resolves to an actual
            // color.
            val colors: Int = LoadingData.getColor(item.C_STATUS_DD_ID ?: "")
            statusButton.setTextColor(context.resources.getColor(colors, null))

            holder.setText(R.id.tv_name, item.C_KH_NAME)

            // Missing names become empty, e.g. only a brand name X shows X-.
            holder.setText(
                R.id.tv_type,
                (item.C_A70600_C_NAME ?: "") + '-' + (item.C_A49600_C_NAME ?: "")
            )

            holder.setText(R.id.tv_enterprise, item.C_OWNER_ROLENAME)
            holder.setText(
                R.id.tv_04,
                "车架号" + item.C_VIN
            )

            // Left swipe is turned off on every bound row.
            val mSwipe = holder.getView<SwipeMenuLayout>(R.id.m_SwipeMenuLayout)
            // 关闭左滑
            mSwipe.setLeftSwipe(false)
        }
    }
}
