/*
 * Shows a paged list of clock-in task records, grouped under floating section titles and filtered
 * by four drop-down menus. initView builds the drop-down, which supplies the RecyclerView and
 * SwipeRefreshLayout. initListener then wires the adapter and fetches page one, and initData
 * attaches swipe refresh, so those views must exist before either runs. Every fetch goes through
 * initAuthApi, which posts the filters and pageNum; page 1 replaces clockItems and later pages
 * append to it, recording where each group starts for the decoration. Filter changes, swipes and a
 * returning add screen reset pageNum to 1, while load-more increments it.
 */
package com.zentafen.mcr_s5.activity.clock

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.ClockItemBean
import com.zentafen.mcr_s5.bean.ClockListItemBean
import com.zentafen.mcr_s5.binding.ModuleGeneralBinding4
import com.zentafen.mcr_s5.custom.DropDownMenu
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

class TaskClockListActivity : BaseActivity<ModuleGeneralBinding4>() {

    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var floatingDecoration: FloatingItemDecoration? = null

    /**
     * Total of the last group already received, compared with the next page's groups so a group
     * split across pages gets only one title.
     */
    private var lastTotal: String? = null

    //筛选条件
    private var userId: String? = null
    private var createTimeType: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var statusId: String? = null
    private var typeId: String? = null

    private var adapter: ClockListAdapter? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Maps the index in clockItems where a group starts to its title text; cleared on page 1 and
     * handed whole to the decoration after each load.
     */
    private val totalsByPosition = HashMap<Int, String>()
    /**
     * Merged last into the request map, so a key here overrides a paging or filter field of the
     * same name.
     */
    private val extraParams = HashMap<String, Any>()

    private var pageNum = 1


    /**
     * The adapter is built on this same list, so changes made here appear after
     * notifyDataSetChanged.
     */
    private val clockItems: MutableList<ClockItemBean> = ArrayList()

    private val launcherCallback = ActivityResultCallback<ActivityResult> { onActivityResultReceived(it) }


    private fun initAuthApi() {

        val jsonArgs = HashMap<String, Any?>().apply {
            put("pageNum", pageNum)
            put("pageSize", "10")

            // === JSON参数（由DropDownMenu的结果填充） ===
            put("CREATE_TIME_TYPE", createTimeType)
            put("START_TIME", startTime)
            put("END_TIME", endTime)
            put("C_STATUS_DD_ID", statusId)
            put("C_TYPE_DD_ID", typeId)
            put("USER_ID", userId)

            putAll(extraParams)
        }
        val gson = Gson()
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            gson.toJson(jsonArgs) // 将Map转换为JSON字符串
        )
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a464/list", body,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    swipeRefreshLayout?.isRefreshing = false
                    if (isSuccess) {
                        // A first page replaces everything, so rows, group starts and lastTotal
                        // are all reset before new rows are added.
                        if (pageNum == 1) {
                            clockItems.clear()
                            totalsByPosition.clear()
                            lastTotal = ""
                        }

                        val dataObject = jsonObject.getJSONObject("data")
                        val content = dataObject.getString("content")
                        val dataList = JsonUtils.fromJsonList(content, ClockListItemBean::class.java)

                        //  处理悬浮数据
                        for (i in dataList.indices) {
                            // 只有当当前批次的 Total 与列表最后一个 Total 不同时，才添加新的悬浮标题
                            if (!dataList[i].total.equals(lastTotal)) {
                                // The key is clockItems.size before this group's rows are added,
                                // i.e. the group's first row. Example: page 1 returns A with 3
                                // rows and B with 2, giving 0→A and 3→B; page 2 returns B with 1
                                // row and C with 2. B equals lastTotal, so it gets no key, and C
                                // gets key 6. The comparison is against the previous page's last
                                // total, not the previous group in this batch.
                                totalsByPosition[clockItems.size] = dataList[i].total ?: ""
                            }
                            // 累加数据源
                            dataList[i].content?.let { contentList ->
                                clockItems.addAll(contentList)
                            }
                        }
                        floatingDecoration?.setKeys(totalsByPosition)

                        // 更新最后一个 Total 用于下一批次（分页）的比较
                        if (dataList.isNotEmpty()) {
                            // Set only for a non-empty page, so an empty page keeps the previous
                            // last group.
                            lastTotal = dataList[dataList.size - 1].total
                        }

                        // An empty page ends paging, and loadMoreEnd stops further load-more
                        // calls.
                        if (dataList.isEmpty()) {
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreEnd()
                        }else{
                            // Later pages were appended to the list the adapter already holds, so
                            // notifying is enough for them.
                            if (pageNum == 1) adapter?.setList(clockItems)
                            adapter?.notifyDataSetChanged()
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                        // Shows the server's countNumber, not the number of loaded rows.
                        findViewById<TextView>(R.id.tvModuleGeneralNumber).text = String.format("总计:%s",dataObject.getString("countNumber"))
                    } else if (pageNum > 1) {
                        pageNum--
                        adapter?.loadMoreModule?.loadMoreFail()
                    }

                }
            })
        )
    }

    /**
     * Views are recycled, so the failure button, head visibility and swipe lock are set on every
     * bind. The status color is looked up from the status id through LoadingData.
     */
    class ClockListAdapter(layoutId: Int, data: MutableList<ClockItemBean>) : BaseQuickAdapter<ClockItemBean, BaseViewHolder>(layoutId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ClockItemBean) {
            holder.setText(R.id.tv_rw_name, item.X_REMARK)
            holder.setText(R.id.tv_rw_type, item.C_TYPE_DD_NAME)
            holder.setText(R.id.textinit, item.C_OWNER_ROLENAME)
            holder.getView<TextView>(R.id.tv_clock_status).apply {
                text = item.C_STATUS_DD_NAME
                setTextColor(this@ClockListAdapter.context.resources.getColor(LoadingData.getColor(item.C_STATUS_DD_ID?:""), null))
            }
            holder.setVisible(R.id.tv_clock_failed_setting, false)
            holder.setVisible(R.id.tv_clock_head, true)
            // 备注为空字符串时不更新首字
            if (item.X_REMARK?.isEmpty() != true) {
                holder.setText(R.id.tv_clock_head, item.X_REMARK?.substring(0, 1))
            }
            holder.getView<SwipeMenuLayout>(R.id.swipe_layout).setSwipeEnable(false)
        }
    }

    private fun initApi() {
        adapter = ClockListAdapter(R.layout.view_clock_list_item, clockItems)
        floatingDecoration = FloatingItemDecoration(mContext,Color.GRAY,0f, 0f)
        // 25dp converted to pixels for the height of each floating title band.
        floatingDecoration?.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        // recyclerView comes from initDropDownMenu3, so initView must already have run, or these
        // calls do nothing.
        recyclerView?.addItemDecoration(floatingDecoration!!)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        // Reaching the end of the list calls loadNextPage.
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        adapter?.loadMoreModule?.isAutoLoadMore = true
        // Inflated against the RecyclerView's parent for layout params, without attaching it
        // there.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.view_empty_view, recyclerView?.parent as ViewGroup, false))
        adapter?.addChildClickViewIds(R.id.tv_clock_setting)
        // Only tv_clock_setting is registered, so only that view reaches onItemChildClick.
        adapter?.setOnItemChildClickListener { _, view, position ->
            onItemChildClick(view, position)
        }
    }

    private fun initDropDownMenu3() {
        val headers = arrayOf("打卡人", "创建时间", "状态", "类型")
        // The int array and the positions array each hold one entry per header, in the same order
        // as headers.
        dropDownMenuUtils = DropDownMenuUtils(
            this@TaskClockListActivity, intArrayOf(1, 0, 65, 66)
        )
            .setHeaders(headers)
            .setPostions(intArrayOf(-1, -1, -1,-1))
            .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))
        // Both views belong to the drop-down utility; these fields stay null until this runs.
        swipeRefreshLayout = dropDownMenuUtils?.swipeRefreshLayout
        recyclerView = dropDownMenuUtils?.recyclerView
        dropDownMenuUtils?.setOnClickListener { value1, value2, value3, value4 -> onDropDownSelected(value1, value2, value3,value4) }
    }

    private fun refreshList() {
        // Nothing is fetched when swipeRefreshLayout is null.
        swipeRefreshLayout?.let {
            it.isRefreshing = true
            pageNum = 1
            initAuthApi()
        }
    }

    private fun loadNextPage() {
        // Incremented before the request; the response handler decrements it again if this page
        // fails.
        pageNum++
        initAuthApi()
    }

    override fun initListener() {
        initApi()
        initAuthApi()
        // The launcher must be registered before openAddClock can use this lateinit field.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
    }

    override fun initData() {
        // The !! needs initView to have already created swipeRefreshLayout.
        setupSwipeRefresh(swipeRefreshLayout!!) { refreshFromSwipe() }
        findViewById<LinearLayout>(R.id.LinReback).setOnClickListener { openAddClock(it) }
    }

    private fun refreshFromSwipe() = refreshList()

    private fun onActivityResultReceived(result: ActivityResult) {
        // Only result code 149 reloads from page 1. Any other result, including a cancel, leaves
        // the list unchanged.
        if (result.resultCode == 149) {
            pageNum = 1
            initAuthApi()
        }
    }

    private fun openAddClock(view: View) {
        val intent = Intent(mContext, ClockInAddActivity::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * value1 is the header text, matched literally against the header strings. Creation time uses
     * three values: type, start and end. An unmatched header changes no filter but still
     * refreshes.
     */
    private fun onDropDownSelected(value1: String?, value2: String?, value3: String?, value4: String?) {
        swipeRefreshLayout?.isRefreshing = true
        when (value1) {
            "打卡人" -> userId = value2
            "创建时间" -> { createTimeType = value2; startTime = value3; endTime = value4 }
            "状态" -> statusId = value2
            "类型" -> typeId = value2
            else -> {}
        }
        refreshList()
    }

    private fun onItemChildClick(view: View, position: Int) {
        if (view.id == R.id.tv_clock_setting) {
            val intent = Intent()
            // position is used directly as an index into clockItems, the adapter's own data list.
            intent.putExtra("C_ID", clockItems[position].C_ID)
            // Editing opens the same add screen with the record's C_ID and request code 148. It
            // does not use resultLauncher, so its result does not pass through
            // onActivityResultReceived.
            startActivityForResultIfPermitted(ClockInAddActivity::class.java, 148, intent)
        }
    }

    override fun inflateBinding() = ModuleGeneralBinding4.inflate(layoutInflater)

    override fun initView() {
        // iv_Sales is shown with an add icon, and initDropDownMenu3 runs last so the list views
        // exist before initListener.
        findViewById<TextView>(R.id.headtoolbar_title).text = "任务打卡"
        findViewById<ImageView>(R.id.iv_Sales).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_Sales).setImageResource(R.drawable.ic_add_single)
        initDropDownMenu3()
    }

}
