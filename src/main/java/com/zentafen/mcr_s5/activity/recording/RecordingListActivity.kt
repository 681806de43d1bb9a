/*
 * Shows a paged, filterable list of call records grouped under sticky section titles, with a
 * button to a summary screen and a details link per row. initView builds the drop-down filter
 * menu, which supplies the refresh layout and list view. initListener then wires the adapter and
 * sends the first request, and initData adds pull-to-refresh and the summary button.
 * initDropDownMenu must run before initApi and initData, because they dereference those views with
 * !!. Every request reads the filter fields and pageNum. Its response either replaces or extends
 * recordings and pageKeys, which the adapter and the sticky decoration both read.
 */
package com.zentafen.mcr_s5.activity.recording

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.RecordingListBean
import com.zentafen.mcr_s5.bean.RecordingSuccessBean
import com.zentafen.mcr_s5.binding.PerspectiveBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.Tools
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import org.json.JSONObject

/**
 * 通话记录列表
 * */
@Suppress("UNCHECKED_CAST")
class RecordingListActivity : BaseActivity<PerspectiveBinding>() {
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var dropDownMenu: DropDownMenuUtils? = null
    /**
     * Draws the sticky group titles from pageKeys; it is created in initApi.
     */
    private var itemDecoration: FloatingItemDecoration? = null // 吸顶效果

    /**
     * Group title of the last group handled, kept across pages so a group that spans a page break
     * does not get a second title.
     */
    private var lastTotal: String? = null
    private var recordingAdapter: RecordingAdapter? = null
    /**
     * The filter fields below are set only by the drop-down callback and sent as query parameters;
     * an empty or null value leaves its parameter out.
     */
    private var creatorRoleId: String? = null // 员工ID
    private var callStatus: String? = null // 通话状态
    private var callDateTimeType: String? = null // 通话日期类型
    private var callDateStartTime: String? = null // 通话开始日期
    private var callDateEndTime: String? = null // 通话结束日期

    /**
     * Flat list of every loaded row across all groups and pages; the adapter is built over this
     * same list.
     */
    private val recordings: MutableList<RecordingSuccessBean> = ArrayList()
    /**
     * Maps a row index in recordings to the group title that starts at that row.
     */
    private val pageKeys: HashMap<Int, String> = HashMap()
    private var pageNum = 1 // 页码

    private fun initAuthApi() {
        // Pages are fixed at 10 groups; each filter parameter below is appended only when it is
        // non-empty.
        var url: String = "http://203.0.113.10:70/prod-api/api/crm/a831/group_list?pageNum=${pageNum}&pageSize=10"
        if (!TextUtils.isEmpty(creatorRoleId)) {
            url += "&C_CREATOR_ROLEID=$creatorRoleId"
        }
        if (!TextUtils.isEmpty(callStatus)) {
            url += "&callStatus=$callStatus"
        }
        if (!TextUtils.isEmpty(callDateTimeType)) {
            url += "&CALL_DATE_TIME_TYPE=$callDateTimeType"
        }
        if (!TextUtils.isEmpty(callDateStartTime)) {
            url += "&CALL_DATE_START_TIME=$callDateStartTime"
        }
        if (!TextUtils.isEmpty(callDateEndTime)) {
            url += "&CALL_DATE_END_TIME=$callDateEndTime"
        }
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(mContext,
                object : ResponseListener {
                    @SuppressLint("SetTextI18n")
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        // Stops the spinner on both success and failure, for pull-to-refresh,
                        // filter changes and load-more alike.
                        refreshLayout?.isRefreshing = false //请求完成，停止刷新
                        if (success) {
                            // Page 1 means a fresh load (first open, pull-down or new filter), so
                            // the old rows, titles and group carry-over are dropped before the new
                            // rows are added.
                            if (pageNum == 1) {
                                recordings.clear()
                                pageKeys.clear()
                                lastTotal = "" // 重置
                            }
                            // The content array holds groups, each with a total title and its own
                            // content rows.
                            val dataJson: String = jsonObject.getJSONObject("data").getString("content")
                            val pageList: MutableList<RecordingListBean> =
                                JsonUtils.fromJsonList(dataJson, RecordingListBean::class.java)

                            // 首先遍历pageList，使用索引便于我们操作
                            for (i in pageList.indices) {
                                // 仅当当前total与上一页的lastTotal不同时，才添加分组标题的键
                                if (!pageList[i].total.equals(lastTotal)) {
                                    // 使用当前recordings的大小作为分组标题的键
                                    pageKeys.put(recordings.size, pageList[i].total.toString())
                                }

                                // 添加当前页的content到recordings中
                                val contentList: List<RecordingSuccessBean> = pageList[i].content
                                // Example: page 1 has group A with 3 rows then B with 2, giving
                                // keys {0:A, 3:B} and lastTotal B. If page 2 starts with B (4
                                // rows) and then C, no key is added for B and C is keyed at 9.
                                recordings.addAll(contentList)
                            }

                            // 设置吸顶标题
                            itemDecoration?.setKeys(pageKeys)

                            // 更新lastTotal为最后一个处理的total
                            if (pageList.isNotEmpty()) { // 确保pageList不是空的
                                // Only the last group matters, since it is the one the next page
                                // may continue.
                                lastTotal = pageList[pageList.size - 1].total
                            }

                            //总数
                            binding?.moduleGeneralNumber?.let {
                                // The grand total comes from the response's countNumber, not from
                                // the number of rows loaded.
                                it.text = "总计:" + jsonObject.getJSONObject("data").getString("countNumber")
                            }
                            // 检查pageList是否包含更多数据
                            if (pageList.isEmpty()) {
                                // An empty page ends load-more without showing the end footer.
                                // pageNum keeps its incremented value.
                                recordingAdapter?.notifyDataSetChanged()
                                // 告知没有更多数据
                                recordingAdapter?.loadMoreModule?.loadMoreEnd(false)
                            } else {
                                // 更新UI以显示新数据
                                if (pageNum == 1) {
                                    // On page 1, setList hands the rebuilt list to the adapter.
                                    // Later pages rely on notifyDataSetChanged alone, since their
                                    // rows were appended to recordings.
                                    recordingAdapter?.setList(recordings)
                                }
                                recordingAdapter?.notifyDataSetChanged()
                                // 重置加载更多事件
                                recordingAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else if (pageNum > 1) {
                            // Steps the page back so the next load-more retries the same page. A
                            // failed page 1 only stops the spinner and keeps the rows already
                            // shown.
                            pageNum--
                            recordingAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                }
            )
        )
    }

    private fun initApi() {
        // The adapter is given recordings itself, so filling that list is what feeds the rows.
        recordingAdapter = RecordingAdapter(R.layout.item_recording, recordings)

        // 吸顶效果
        itemDecoration = FloatingItemDecoration(mContext, Color.GRAY, 0f, 0f)
        // Title bar height is 25dp converted to pixels for the current screen density.
        itemDecoration?.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        recyclerView?.addItemDecoration(itemDecoration!!)

        // Only taps on the view_details child reach the child-click listener below.
        recordingAdapter?.addChildClickViewIds(R.id.view_details)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.adapter = recordingAdapter

        // 设置 RecyclerView 的 emptyView
        recordingAdapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.empty, recyclerView?.parent as ViewGroup, false
            )
        )
        // Scrolling near the end fires the listener, which moves to the next page and requests it
        // with the current filters.
        recordingAdapter?.loadMoreModule?.isAutoLoadMore = true
        recordingAdapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        recordingAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.view_details) {
                val intent = Intent(mContext, RecordingDetailsActivity::class.java)
                // position indexes straight into recordings, the same list the adapter binds.
                intent.putExtra("itemBean", recordings[position])
                startActivity(intent)
            }
        }
    }

    /**
     * 设置筛选
     */
    private fun initDropDownMenu() {
        // These labels double as the menu types matched in the click callback, so renaming one
        // requires changing the when branch too.
        val headers: Array<String> = arrayOf("员工", "状态", "通话开始时间")
        dropDownMenu =
            DropDownMenuUtils(this, intArrayOf(1, 121, 0))
                .setHeaders(headers)
                .setPostions(intArrayOf(-1, -1, -1))
                .initDropDownMenu(binding?.dropDownMenu) //绑定dropdown_menu

        // The list and refresh views come from the drop-down menu helper rather than from the
        // binding.
        refreshLayout = dropDownMenu!!.swipeRefreshLayout
        recyclerView = dropDownMenu!!.recyclerView

        // Each filter tab reports key, value and url differently: the employee tab uses value, the
        // status tab uses key, and the date tab uses key, value and url as type, start and end.
        dropDownMenu?.setOnClickListener { dropMenuType: String?, key: String?, value: String?, url: String? ->
            refreshLayout?.isRefreshing = true
            when (dropMenuType) {
                "员工" -> {
                    creatorRoleId = value
                }

                "状态" -> {
                    callStatus = key
                }

                "通话开始时间" -> {
                    callDateTimeType = key
                    callDateStartTime = value
                    callDateEndTime = url
                }
            }
            // Returning to page 1 makes the response clear the old rows and titles before filling
            // in the filtered result.
            pageNum = 1
            initAuthApi()
        }
    }

    override fun inflateBinding(): PerspectiveBinding {
        return PerspectiveBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun initData() {
        // Pull-down reloads from the first page and keeps the current filters.
        setupSwipeRefresh(refreshLayout!!) {
            pageNum = 1 // 下拉刷新时重置页码
            initAuthApi()
        }
        binding?.perspectiveImage?.setOnClickListener {
            // Passes the current filters, including null for unset ones, under topScreen so the
            // summary screen can match this list.
            val hashMap: HashMap<String, String?> = HashMap()
            hashMap["C_CREATOR_ROLEID"] = creatorRoleId
            hashMap["callStatus"] = callStatus
            hashMap["CALL_DATE_TIME_TYPE"] = callDateTimeType
            hashMap["CALL_DATE_START_TIME"] = callDateStartTime
            hashMap["CALL_DATE_END_TIME"] = callDateEndTime
            val intent = Intent(mContext, RecordingPerspectiveActivity::class.java)
            intent.putExtra("topScreen", hashMap)
            startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding?.titleBar?.title?.text = "通话记录"

        initDropDownMenu()

        // 是否有查看 权限
        if (preferencesUtils != null) {
            // The summary button is hidden only when the permission check returns false. It stays
            // visible if preferencesUtils is null.
            if (!preferencesUtils!!.getAppCode("crm:a415:perspective")) {
                binding?.perspectiveImage?.visibility = View.GONE
            }
        }
    }


    private inner class RecordingAdapter (layoutResId: Int, data: MutableList<RecordingSuccessBean>) :
        BaseQuickAdapter<RecordingSuccessBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: RecordingSuccessBean) {
            holder.setText(R.id.client_name, item.C_NAME) // 客户名称

            // An empty or "0" call time counts as unanswered, so the duration line is hidden and
            // no start or end time is shown.
            if (TextUtils.isEmpty(item.I_CALL_TIME) || "0" == item.I_CALL_TIME) {
                holder.setText(R.id.start_end_time, "未接通")
                holder.setVisible(R.id.total_time, false)
            } else {
                holder.setVisible(R.id.total_time, true)
                //通话日期，格式为“日期 时间”，取时间部分的时:分
                val callDate1: List<String> = if (item.D_CALL_DATE_START != null) item.D_CALL_DATE_START!!.split(" ") else ArrayList<String>()
                val startTime = if (callDate1.size > 1) callDate1[1].substring(0, 5) else ""

                val callDate2: List<String> = if (item.D_CALL_DATE_END != null) item.D_CALL_DATE_END!!.split(" ") else ArrayList<String>()
                val endTime = if (callDate2.size > 1) callDate2[1].substring(0, 5) else ""
                holder.setText(R.id.start_end_time, "开始时间:${startTime}  结束时间:${endTime}")

                //通话时长
                val total_time = String.format("通话时长: %s", Tools.formatSecondDateTime2(item.I_CALL_TIME?.toInt() ?: 0))
                holder.setText(R.id.total_time, total_time) // 通话时长
            }

            if (!TextUtils.isEmpty(item.C_NAME)) {
                // The avatar shows the first character of the customer name, or a placeholder when
                // the name is empty.
                holder.setText(R.id.client_initail, item.C_NAME?.substring(0, 1)) // 客户名首字
            } else {
                holder.setText(R.id.client_initail, "无") // 客户名首字
            }

            holder.setText(R.id.employee_name, item.C_CREATOR_ROLENAME) // 员工名称

            val swipeLayout: SwipeMenuLayout = holder.getView(R.id.swipeMenuLayout)
            // The row layout has a swipe menu, but swiping is turned off for every record.
            swipeLayout.setSwipeEnable(false)
        }
    }
}
