/*
 * Shows one month as a horizontal strip of days and, below it, a paged list of work calendar items
 * for the selected day, loaded from the server. Month buttons change monthOffset, and
 * updateCalendar turns that into year, month and selectedDay and rebuilds dayEntities. Any change
 * of day or month, a pull-to-refresh or a matching result from a launched screen resets page to 1
 * and calls initApi. Its callback fills workList, which is the same list object that backs
 * WorkCalendarAdapter. initDayStrip must run before updateCalendar, because buildMonthDays
 * dereferences calendarLayoutManager.
 */
package com.zentafen.mcr_s5.activity.calendar

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.order.OrderFollowActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationDetailActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.CandlarEntity
import com.zentafen.mcr_s5.bean.WorkCalendarEntity
import com.zentafen.mcr_s5.binding.CalendarBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.Calendar

/*
 * @Description:  工作日历
 */
class WorkCalendarActivity : BaseActivity<CalendarBinding>()  {
    private var listAdapter: WorkCalendarActivity.WorkCalendarAdapter? = null
    /**
     * Adapter for the day strip; it renders dayEntities and reads each entry's flag to mark the
     * selected day.
     */
    private var calendarDayAdapter: BaseQuickAdapter2<CandlarEntity>? = null
    private var calendarLayoutManager: LinearLayoutManager? = null
    /**
     * Set only by updateCalendar; month is 1-based (1 to 12), unlike Calendar.MONTH.
     */
    private var year = 0
    private var month = 0
    private var selectedDate: String? = null    // 选中的日期
    /**
     * 1-based day of month used both to build the strip and to form the request date in initApi.
     */
    private var selectedDay = 0
    /**
     * Months relative to the current month: 0 is this month, -1 the previous one; Calendar.add
     * rolls across year boundaries.
     */
    private var monthOffset = 0    // 月份偏移量
    private var floatingDecoration: FloatingItemDecoration? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    override fun inflateBinding(): CalendarBinding {
        return  CalendarBinding.inflate(layoutInflater)
    }
    /**
     * Any result other than the two codes checked below leaves the list unchanged.
     */
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result: ActivityResult ->
        val resultCode = result.resultCode
        val data = result.data
        // Either code reloads the first page so the list reflects what the launched screen
        // changed.
        if (resultCode == 171 || resultCode == 172) {
            page = 1
            initApi()
        }
    }

    override fun initView() {
        // 添加头部
        binding.headtoolbar.headtoolbarTitle.text="工作日历"
        binding.headtoolbar.rightBtnOnbgReback.text="列表"
    }

    override fun initData() {
        setupSwipeRefresh(binding.workSwipe) {
            page = 1
            initApi()
        }
        // The header's right button, labelled as a list, opens the list-style view of the
        // calendar.
        binding.LinReback.setOnClickListener {
            startActivity(Intent(context, WorkCalendarListActivity::class.java))
        }
        binding.workCalendarAdd.setOnClickListener { v ->
            val intent = Intent(context, MemorandumAddActivity::class.java)
            // The extra tells MemorandumAddActivity that it was opened from the calendar; the
            // result comes back through launcherCallback.
            intent.putExtra("resource", "CALENDAR")
            resultLauncher.launch(intent)
        }
        binding.tvDatetimeLeft.setOnClickListener {
            // Moving to another month always selects day 1 (the argument to updateCalendar), so
            // the request date stays valid even when the old day does not exist in the new month.
            monthOffset--
            updateCalendar(1)
            page = 1
            initApi()
        }
        binding.tvDatetimeRight.setOnClickListener {
            monthOffset++
            updateCalendar(1)
            page = 1
            initApi()
        }
    }

    override fun initListener() {
        // Must come before initAuthApi: updateCalendar ends in buildMonthDays, which uses
        // calendarLayoutManager with a non-null assertion.
        initDayStrip()
        initAuthApi()
        initListView()
        initApi()   // 初始化接口信息
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), launcherCallback
        )
    }

    /**
     * @description 初始化星期日历
     */
    private fun initDayStrip() {
        calendarLayoutManager = LinearLayoutManager(context)
        calendarLayoutManager!!.orientation = RecyclerView.HORIZONTAL
        binding.rvCalendar.layoutManager = calendarLayoutManager
        calendarDayAdapter = object : BaseQuickAdapter2<CandlarEntity>(context, dayEntities, R.layout.item_day) {
            private var selectedPosition = 0
            public override fun convert(
                holder: BaseViewHolder2,
                candlarEntity: CandlarEntity,
                position: Int
            ) {
                // A seventh of the screen width per cell, so about a week of days fits across the
                // strip.
                val displayWidth = Applacations.screenWidth / 7
                val linDay = holder.getView<LinearLayout>(R.id.ll_day)
                linDay.setMinimumWidth(displayWidth)
                val tvDay = holder.getView<TextView>(R.id.tv_day)
                holder.setText2(R.id.tv_week, LoadingData.week.get(candlarEntity.week))
                tvDay.setText(candlarEntity.day.toString())
                // Remembers which position holds the selection, so a later tap can clear it
                // without searching the list.
                if (candlarEntity.flag) {
                    selectedPosition = position
                    tvDay.setBackgroundResource(R.drawable.point_border)
                } else {
                    tvDay.setBackgroundColor(Color.TRANSPARENT)
                }
                // 点击事件
                tvDay.setOnClickListener { v ->
                    if (selectedPosition == position) {
                        return@setOnClickListener
                    }
                    // Clears the old flag and sets the new one, then redraws both cells. The new
                    // cell's convert call updates selectedPosition.
                    dayEntities.get(selectedPosition).flag = false
                    dayEntities.get(position).flag = true
                    notifyItemChanged(position)
                    notifyItemChanged(selectedPosition)
                    // Positions are day - 1, so the tapped entity's day becomes the day sent by
                    // initApi.
                    selectedDay = candlarEntity.day
                    page = 1
                    initApi()
                }
            }
        }
        binding.rvCalendar.adapter = calendarDayAdapter
    }

    private fun buildMonthDays(calendar: Calendar) {
        dayEntities.clear()
        // Read before the date is set to 1, so the month length matches the calendar's month, e.g.
        // 29 or 28 for February.
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.DATE] = 1
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so this gives 0 to 6. If the 1st is a Wednesday (4),
        // the index is 3 and day 5 gets (3 + 4) % 7 = 0.
        var firstDayWeekIndex = calendar[Calendar.DAY_OF_WEEK] - 1

        // 循环将每一天添加到列表中
        for (day in 1..daysInMonth) {
            // The flag marks the single entry whose day equals selectedDay as selected.
            val dayEntity = CandlarEntity(day, firstDayWeekIndex, selectedDay == day)
            dayEntities.add(dayEntity)
            firstDayWeekIndex = (firstDayWeekIndex + 1) % 7
        }
        calendarDayAdapter?.notifyDataSetChanged()
        // 选中日期
        calendarLayoutManager!!.scrollToPositionWithOffset(selectedDay - 1, 0)
    }


    /**
     * 更新年月并重建当月日期
     */
    private fun updateCalendar(day: Int) {
        // The base is always the current date; monthOffset moves it to the month being shown.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, monthOffset)
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH] + 1
        // 0 means keep the day of the current date, used only at startup; any other value selects
        // that day.
        if (day == 0) {
            selectedDay = calendar[Calendar.DAY_OF_MONTH]
        } else {
            selectedDay = day
            calendar[Calendar.DATE] = day
        }
        binding.tvCalendarDate.setText(year.toString() + "年" + month + "月")
        buildMonthDays(calendar)
    }

    /**
     * Shared by the day-strip adapter, buildMonthDays and the click handler; it holds one entry
     * per day of the shown month, in order.
     */
    private val dayEntities: MutableList<CandlarEntity> = ArrayList<CandlarEntity>()
    /**
     * Page to request next: reset to 1 for a fresh load, raised by load-more, and lowered again if
     * that page fails.
     */
    private var page = 1
    /**
     * Passed by reference to WorkCalendarAdapter, so changes made in the response callback are
     * what the list shows.
     */
    private val workList: MutableList<WorkCalendarEntity> = ArrayList<WorkCalendarEntity>()
    private fun initAuthApi() {
        updateCalendar(0)
    }

    /**
     * API接口
     */
    private fun initApi() {
        // Zero-pads to two digits: month 3 and day 7 give "03" and "07", so SEARCH_TIME reads as
        // year-MM-dd.
        val monthStr = if (month > 9) month.toString() else "0$month"
        val dayStr = if (selectedDay > 9) selectedDay.toString() else "0$selectedDay"
        selectedDate = "$year-$monthStr-$dayStr"
        binding.workSwipe.isRefreshing=true
        val params: MutableMap<String, Any?> = HashMap()
        params["SEARCH_TIME"] = selectedDate
        params["pageNum"] = page
        params["pageSize"] = "10"
        params["C_LOCCODE"] = locCode
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        Gson().toJson(params)
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a416/calendar",
            requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        binding.workSwipe.isRefreshing=false
                        if (isSuccess) {
                            // A fresh load replaces the list, while a later page appends to it.
                            if (page == 1) workList.clear()
                            val resultDatas = jsonObject.getString("data")
                            val items =
                                JsonUtils.fromJsonList<WorkCalendarEntity>(
                                    resultDatas,
                                    WorkCalendarEntity::class.java
                                )
                            workList.addAll(items)
                            // An empty page ends load-more, so the adapter stops asking for
                            // further pages.
                            if (items.isNotEmpty()) {
                                // setList is called only for the first page; later pages are
                                // already in the shared workList and only need a notify.
                                if (page == 1) listAdapter?.setList(workList)
                                listAdapter?.notifyDataSetChanged()
                                listAdapter?.loadMoreModule?.loadMoreComplete()
                            } else {
                                listAdapter?.notifyDataSetChanged()
                                listAdapter?.loadMoreModule?.loadMoreEnd()
                            }
                        } else if (page > 1) {
                            page--
                            listAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                }
            )
        )
    }

    /**
     * 日历列表
     */
    private fun initListView() {
        listAdapter = WorkCalendarAdapter(R.layout.item_work_calendar_list, workList)
        floatingDecoration = FloatingItemDecoration(
            context, Color.GRAY, 0f, 0f
        )
        // The decoration draws floating section titles from headerKeys, keyed by adapter position.
        floatingDecoration?.setKeys(headerKeys)
        // Title height is 25dp converted to pixels for the current screen density.
        floatingDecoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25f,
                resources.displayMetrics
            ).toInt()
        )
        binding.workCalendarListview.addItemDecoration(floatingDecoration!!)
        binding.workCalendarListview.setLayoutManager(LinearLayoutManager(context))
        binding.workCalendarListview.setHasFixedSize(true)
        binding.workCalendarListview.setAdapter(listAdapter)
        // Load-more asks for the next page for the same selectedDate.
        listAdapter?.loadMoreModule?.setOnLoadMoreListener {
            page++
            initApi()
        }

        // 设置空布局
        val parent = binding.workCalendarListview.parent as ViewGroup

        // Inflated against the list's parent so its layout params fit, without attaching it there.
        val emptyView = this.layoutInflater.inflate(R.layout.empty_view, parent, false)

        listAdapter?.setEmptyView(emptyView)

        listAdapter?.loadMoreModule?.isAutoLoadMore = true
        listAdapter?.addChildClickViewIds(R.id.work_calendar_item)
        listAdapter?.setOnItemChildClickListener { adapter, view, position: Int ->
            if (view.id == R.id.work_calendar_item) {
                val intent = Intent()
                // The item's type code chooses the target screen and the extras it needs.
                when (workList[position].C_TYPE_DD_ID) {
                    "A41600_C_TYPE_0000" -> {
                        intent.putExtra("ReservationId", workList[position].C_ID)
                        launchActivity(ReservationDetailActivity::class.java, intent)
                    }
                    "A41600_C_TYPE_0001" -> {
                        intent.putExtra("customerId", workList[position].C_A41500_C_ID)
                        intent.putExtra("objectId", workList[position].C_ID)
                        // type 2 is passed to CustomerFollowActivity along with the customer and
                        // follow-up ids.
                        intent.putExtra("type", 2)
                        launchActivity(CustomerFollowActivity::class.java, intent)
                    }
                    "A41600_C_TYPE_0004" -> {
                        intent.putExtra("id", workList[position].C_ID)
                        intent.putExtra("status", workList[position].C_PROCESS)
                        // Started with request code 170, and the item's process status goes along
                        // with its id.
                        startActivityForResultIfPermitted(MemorandumDetailActivity::class.java, 170, intent)
                    }
                    "A41600_C_TYPE_0005" -> intent.putExtra("C_ID", workList[position].C_ID)
                    "A41600_C_TYPE_0006" -> {
                        intent.putExtra("deliverId", workList[position].C_ID)
                        launchActivity(OrderFollowActivity::class.java, intent)
                    }
                    "A41600_C_TYPE_0009" -> {
                        intent.putExtra("C_A41600_C_ID", workList[position].C_ID)
                        intent.putExtra("type", 2)
                    }
                }
            }
        }
    }

    /**
     * Given to the floating decoration as its map of section titles per position.
     */
    private val headerKeys: MutableMap<Int?, String?> =
        HashMap<Int?, String?>()

    /**
     * 工作日历列表对应的适配器
     */
    private class WorkCalendarAdapter(
        layoutResId: Int,
        data: MutableList<WorkCalendarEntity>
    ) :
        BaseQuickAdapter<WorkCalendarEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        // Binds one row: the type name is colored by the item's type code, and the remark text is
        // styled by processing status.
        override fun convert(helper: BaseViewHolder, item: WorkCalendarEntity) {
            helper.setText(R.id.cm_status, item.TYPE_NAME)
            val tvState = helper.getView<TextView>(R.id.cm_status)
            val tvContent = helper.getView<TextView>(R.id.cm_content)
            // A null type code is passed as an empty string, so LoadingData.getColor always gets a
            // non-null key.
            tvState.setTextColor(context.resources.getColor(LoadingData.getColor(item.C_TYPE_DD_ID ?: ""), null))
            tvContent.setText(item.X_REMARK)
            // Items whose C_PROCESS is "未处理" get plain dark text. All others get gray,
            // struck-through text.
            if ("未处理" == item.C_PROCESS) {
                // setFlags replaces every paint flag. Recycled rows therefore lose a
                // strike-through left from an earlier processed item.
                tvContent.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG)
                tvContent.setTextColor(Color.parseColor("#212121"))
                // Null customer name or address fields become empty strings, so the row never
                // shows the text "null".
                helper.setText(R.id.tv_customer, (item.C_A41500_C_NAME ?: "") + " " + (item.C_ADDRESS ?: ""))
                helper.setText(R.id.tv_handler, item.C_OWNER_ROLENAME ?: "")
            } else {
                tvContent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
                tvContent.setTextColor(Color.parseColor("#999999"))
                helper.setText(R.id.tv_customer, (item.C_A41500_C_NAME ?: "") + " " + (item.C_ADDRESS ?: ""))
                helper.setText(R.id.tv_handler, item.C_OWNER_ROLENAME ?: "")
            }
        }
    }
}
