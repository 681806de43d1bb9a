/*
 * Shows work statistics as a four-column grid of summary tiles above a list of follow-up records,
 * both fetched by GET requests filtered by store, employee and time range. initListener reads the
 * starting filters from the launching intent and builds the drop-down menu, which also inflates
 * the radio, refresh and list header into the menu's content area. It then wires both lists and
 * sends the first requests, while initData adds pull-to-refresh and the radio selection. The
 * filter fields are shared state: a menu pick rewrites them and reloads both requests, while a
 * radio pick changes followType and reloads only the follow list.
 */
package com.zentafen.mcr_s5.activity.work

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.member.MemberFollowActivity
import com.zentafen.mcr_s5.activity.old.OldFollowActivity
import com.zentafen.mcr_s5.binding.FunnelBinding
import com.zentafen.mcr_s5.bean.WorkTotalBean
import com.zentafen.mcr_s5.bean.WorkTrackBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class WorkTotalActivity : BaseActivity<FunnelBinding>() {

    /**
     * Grid of total tiles, taken from the drop-down menu in initFilterMenu, so it stays null until
     * that method has run.
     */
    private var recyclerView: RecyclerView? = null
    private var dropDownMenuUtils: DropDownMenuUtils? = null

    private var totalAdapter: WorkTotalAdapter? = null
    private var trackAdapter: WorkTrackAdapter? = null

    /**
     * Always overwritten by the intent extra in initListener before the menu reads it, so this
     * default only applies if that order changes.
     */
    private var createTimeType: String? = "3"
    private var createStartTime: String? = null // 开始时间(选填)
    private var createEndTime: String? = null // 结束时间(选填)

    /**
     * Inflated from work_total_radio in initFilterMenu; the radio group, refresh layout and follow
     * list below are all looked up inside it.
     */
    private var headerView: View? = null
    private var radioGroup: RadioGroup? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var trackRecyclerView: RecyclerView? = null

    // 时间列表筛选值定义
    private val timeTypeValues = arrayOf("", "3", "6", "9", "10", "2", "5", "1", "4", "7", "30", null)

    /**
     * The same list instance is handed to WorkTotalAdapter, and responses clear and refill it in
     * place rather than replacing it.
     */
    private val totalBeans: MutableList<WorkTotalBean> = mutableListOf()
    /**
     * Shared with WorkTrackAdapter the same way; click handlers index into it by adapter position,
     * so it must match what the adapter shows.
     */
    private val trackBeans: MutableList<WorkTrackBean> = mutableListOf()

    /**
     * Drives three things at once: the workTotalListType query value, which fields a track row
     * shows, and which screen the row's follow button opens.
     */
    private var followType = "KH_GJ" // 查询的子类型（注:这里是几个RadioButton的tag）
    private var ownerRoleId: String? = null // 员工角色id


    /**
     * Requests the tile totals with every non-empty filter as a query parameter; locCode is not
     * declared here and comes from the base class.
     */
    private fun initAuthApi() {
        var url = "http://203.0.113.1:70/prod-api/api/crm/portal/workTotal"
        // 门点
        if (!TextUtils.isEmpty(locCode)) {
            url += "?C_LOCCODE=$locCode"
        }
        // 时间
        if (!TextUtils.isEmpty(createTimeType)) {
            // The first parameter added gets "?" and later ones get "&", e.g. only a time type of
            // "3" gives "...workTotal?CREATE_TIME_TYPE=3", while adding a store code puts it
            // before that parameter with "&" joining them.
            url += (if (url.contains("?")) "&" else "?") + "CREATE_TIME_TYPE=$createTimeType"
        }
        if (!TextUtils.isEmpty(createStartTime)) {
            url += (if (url.contains("?")) "&" else "?") + "CREATE_START_TIME=$createStartTime"
        }
        if (!TextUtils.isEmpty(createEndTime)) {
            url += (if (url.contains("?")) "&" else "?") + "CREATE_END_TIME=$createEndTime"
        }
        // 员工
        url = if (TextUtils.isEmpty(ownerRoleId)) url else (url + (if (!url.contains("?")) "?" else "&") + "C_OWNER_ROLEID=$ownerRoleId")

        // context!! means this may only run while the activity has a context; the response is
        // handled by the listener below.
        ApiRequestManager.getInstance().getRequest(apiService, url, ResponseObserver(context!!,
            object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, status: Boolean) {
                    // The refresh spinner is stopped on both success and failure, so a failed
                    // pull-to-refresh does not keep spinning.
                    swipeRefreshLayout?.isRefreshing = false
                    // On failure nothing is cleared, so the previous tiles stay on screen.
                    if (status) {
                        // Cleared first because populateTotals only appends; without this every
                        // reload would duplicate all tiles.
                        totalBeans.clear()
                        val dataObject = jsonObject.getJSONObject("data")

                        populateTotals(dataObject)

                        totalAdapter?.setList(totalBeans)
                    }
                }
            }))
    }

    /**
     * Requests the follow-up list for the current followType plus the same filters, using the same
     * separator rule as initAuthApi.
     */
    private fun initApi() {
        var url =
            "http://203.0.113.1:70/prod-api/api/crm/portal/workTotalList" + if (TextUtils.isEmpty(followType)) "" else ("?workTotalListType=$followType")
        if (!TextUtils.isEmpty(locCode)) {
            url += (if (url.contains("?")) "&" else "?") + "C_LOCCODE=$locCode"
        }
        if (!TextUtils.isEmpty(createTimeType)) {
            url += (if (url.contains("?")) "&" else "?") + "CREATE_TIME_TYPE=$createTimeType"
        }
        if (!TextUtils.isEmpty(createStartTime)) {
            url += (if (url.contains("?")) "&" else "?") + "CREATE_START_TIME=$createStartTime"
        }
        if (!TextUtils.isEmpty(createEndTime)) {
            url += (if (url.contains("?")) "&" else "?") + "CREATE_END_TIME=$createEndTime"
        }
        // 员工
        url = if (TextUtils.isEmpty(ownerRoleId)) url else (url + (if (!url.contains("?")) "?" else "&") + "C_OWNER_ROLEID=$ownerRoleId")

        ApiRequestManager.getInstance().getRequest(apiService, url, ResponseObserver(context!!,
            object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, status: Boolean) {
                    swipeRefreshLayout?.isRefreshing = false
                    if (status) {
                        trackBeans.clear()
                        val dataObject = jsonObject.getJSONObject("data")

                        // optString yields an empty string when "list" is absent; whatever
                        // JsonUtils returns for it replaces the old rows.
                        val listString = dataObject.optString("list")
                        val loadData: MutableList<WorkTrackBean> = JsonUtils.fromJsonList(
                            listString, WorkTrackBean::class.java
                        )
                        // 追加数据
                        trackBeans.addAll(loadData)
                        // setList receives the same trackBeans instance it already holds, after it
                        // was refilled.
                        trackAdapter?.setList(trackBeans)
                    }
                }
            }))
    }

    private fun initRecyclerView() {
        // Four columns, so the tiles from populateTotals wrap four per row in the order they were
        // added.
        val manager = GridLayoutManager(context, 4)
        totalAdapter = WorkTotalAdapter(R.layout.total_item, totalBeans)

        recyclerView?.layoutManager = manager
        recyclerView?.adapter = totalAdapter
    }

    private fun initFilterMenu() {
        val headers = arrayOf("门店", "员工", "时间")
        val value = intArrayOf(131, 1, 0)
        // Only the time menu gets a preset position: the index of createTimeType in
        // timeTypeValues. With no intent extra createTimeType is null, which matches the trailing
        // null entry at index 11; a value missing from the array gives -1.
        val pos = intArrayOf(-1, -1, timeTypeValues.indexOf(createTimeType))
        dropDownMenuUtils = DropDownMenuUtils(this, value, true).setHeaders(headers)
            .setPostions(pos).initDropDownMenu(binding?.dropDownMenu)
        // Must be assigned before initRecyclerView, which sets this view's layout manager and
        // adapter.
        recyclerView = dropDownMenuUtils!!.getRecyclerView()

        // 在统计列表的父布局中添加跟进列表布局
        headerView = layoutInflater.inflate(
            R.layout.work_total_radio, recyclerView?.parent as ViewGroup, false
        )
        // The header is inflated with attachToRoot false and then added explicitly to the grid's
        // parent, which must be a LinearLayout for that cast to succeed. These three lookups must
        // happen here, before initTrackList and initData use them.
        radioGroup = headerView?.findViewById(R.id.rg)
        swipeRefreshLayout = headerView?.findViewById(R.id.swipe_refresh)
        trackRecyclerView = headerView?.findViewById(R.id.track_recycler_view)
        (recyclerView?.parent as LinearLayout).addView(headerView)

        // The callback's four arguments are read differently per menu: the store menu uses the
        // second as the store code, the employee menu the third as role id, and the time menu uses
        // the second, third and fourth as type, start and end.
        dropDownMenuUtils?.setOnClickListener { templateTypeName, templateTypeId, id, name ->

            when (templateTypeName) {
                "门店" -> {
                    locCode = templateTypeId
                }
                "员工" -> {
                    ownerRoleId = id
                }
                "时间" -> {
                    createTimeType = templateTypeId
                    createStartTime = id
                    createEndTime = name
                }
            }
            // Any menu change reloads both the totals and the follow list so they stay on the same
            // filters.
            initAuthApi()
            initApi()
        }
    }

    private fun initTrackList() {
        // Built on trackBeans so responses that refill that list are what the adapter renders.
        trackAdapter = WorkTrackAdapter(R.layout.work_track, trackBeans)
        trackRecyclerView?.layoutManager = LinearLayoutManager(context)
        trackRecyclerView?.adapter = trackAdapter

        // 数据为空的时候的展示
        trackAdapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.empty_data_item, trackRecyclerView?.parent as ViewGroup, false
            )
        )

        // Clicks are registered only for follow_but; child clicks on other views are not delivered
        // to the listener.
        trackAdapter?.addChildClickViewIds(R.id.follow_but)
        trackAdapter?.setOnItemChildClickListener { _, view, position ->

            when (view.id) {
                R.id.follow_but -> {
                    // Only the three *_GJ follow types open a screen; for any other followType the
                    // button press does nothing.
                    when (followType) {
                        "ZJ_GJ" -> {
                            val intent = Intent(context, MemberFollowActivity::class.java)
                            // position indexes trackBeans directly, which works because it is the
                            // adapter's own data list.
                            intent.putExtra("C_A41600_C_ID", trackBeans[position].C_OBJECTID)
                            intent.putExtra("type", 2)
                            intent.putExtra("typeName", "zj")
                            startActivity(intent)
                        }
                        "KH_GJ" -> {
                            val intent = Intent(context, CustomerFollowActivity::class.java)
                            intent.putExtra("objectId", trackBeans[position].C_OBJECTID)
                            intent.putExtra("type", 2)
                            startActivity(intent)
                        }
                        "LKH_GJ" -> {
                            val intent = Intent(context, OldFollowActivity::class.java)
                            intent.putExtra("C_A41600_C_ID", trackBeans[position].C_OBJECTID)
                            intent.putExtra("type", 2)
                            intent.putExtra("typeName", "zj")
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        // These extras replace the field defaults even when absent, leaving null, and must be read
        // before initFilterMenu computes the time menu position.
        createTimeType = intent.getStringExtra("CREATE_TIME_TYPE")
        createStartTime = intent.getStringExtra("CREATE_START_TIME")
        createEndTime = intent.getStringExtra("CREATE_END_TIME")

        initFilterMenu()

        // Read after the menu is built because the employee menu starts unselected and only its
        // title is set below; the value still filters the first requests.
        ownerRoleId = intent.getStringExtra("C_OWNER_ROLEID")
        // Titles are set directly so the menu shows the preset store and employee, falling back to
        // "全部" when no employee name was passed.
        binding?.dropDownMenu?.setMenuTitle(0, preferencesUtils?.getString("C_LOCNAME"))
        binding?.dropDownMenu?.setMenuTitle(1, intent.getStringExtra("C_OWNER_ROLENAME") ?: "全部")

        // Order matters: initFilterMenu has already assigned recyclerView and trackRecyclerView,
        // which these setup calls depend on.
        initRecyclerView()
        initAuthApi()

        initTrackList()
        initApi()
    }

    override fun initData() {
        // swipeRefreshLayout!! requires initFilterMenu to have run first, since that is where the
        // view is found.
        setupSwipeRefresh(swipeRefreshLayout!!, refreshListener = {
            // 下拉刷新
            initAuthApi()
            initApi()
        })

        // RadioGroup的选择改变监听器
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {

                // Each button id maps to the tag of a child at an even index in the group, and
                // that tag becomes followType; an unmatched id leaves followType unchanged.
                R.id.but_xf -> followType = (radioGroup?.getChildAt(0) as RadioButton).tag.toString()
                R.id.but_gjz -> followType = (radioGroup?.getChildAt(2) as RadioButton).tag.toString()
                R.id.but_wyx -> followType = (radioGroup?.getChildAt(4) as RadioButton).tag.toString()
                R.id.but_gj -> followType = (radioGroup?.getChildAt(6) as RadioButton).tag.toString()
                R.id.gzrz_dx -> followType = (radioGroup?.getChildAt(8) as RadioButton).tag.toString()
                R.id.gzrz_wx -> followType = (radioGroup?.getChildAt(10) as RadioButton).tag.toString()
            }

            // Only the follow list reloads, since the totals do not depend on followType.
            initApi()
        }
    }

    override fun initView() {
        binding?.titleBinding?.title?.text = "工作统计"
    }

    override fun createBinding(): FunnelBinding {
        return FunnelBinding.inflate(layoutInflater)
    }

    /**
     * Appends tiles in a fixed order: nineteen always, then up to four more that are skipped when
     * their count is exactly "0". It also hides radio children that have no data to follow.
     */
    private fun populateTotals(data: JSONObject) {

        var item = WorkTotalBean()
        item.name = "线索下发"
        item.color = resources.getColor(R.color.color_common_color, null)
        // optString returns "" for a missing key, so an absent count still produces a tile showing
        // just the unit, e.g. "个".
        item.number = data.optString("XS_XF") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "跟进中"
        item.color = resources.getColor(R.color.color_green, null)
        item.number = data.optString("XS_GJZ") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "无意向"
        item.color = resources.getColor(R.color.color_red, null)
        item.number = data.optString("XS_WYX") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "线索跟进"
        item.color = resources.getColor(R.color.color_purple, null)
        item.number = data.optString("XS_GJ") + "次"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "客户新增"
        item.color = resources.getColor(R.color.color_common_color, null)
        item.number = data.optString("KH_XZ") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "转入客户"
        item.color = resources.getColor(R.color.color_common_color, null)
        item.number = data.optString("KH_ZR") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "转出客户"
        item.color = resources.getColor(R.color.color_red, null)
        // Two counts joined by "/", e.g. "3" and "1" give "3个/公海1个"; the grid adapter splits this
        // at "/" into two text views.
        item.number = data.optString("KH_ZC") + "个/公海" + data.optString("KH_ZCGH") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "战败客户"
        item.color = resources.getColor(R.color.color_red, null)
        item.number = data.optString("KH_ZB") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "客户跟进"
        item.color = resources.getColor(R.color.color_purple, null)
        item.number = data.optString("KH_GJ") + "次"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "电话"
        item.color = resources.getColor(R.color.color_common_color, null)
        item.number = data.optString("GZRZ_DH") + "次"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "微信"
        item.color = resources.getColor(R.color.color_common_color, null)
        item.number = data.optString("GZRZ_WX") + "次"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "短信"
        item.color = resources.getColor(R.color.color_common_color, null)
        item.number = data.optString("GZRZ_DX") + "次"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "预约到店新增"
        item.color = resources.getColor(R.color.color_purple, null)
        item.number = data.optString("DDYY_XZ") + "个/已到店" + data.optString("DDYY_YDD")

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "到店接待"
        item.color = resources.getColor(R.color.color_common_color, null)
        item.number = data.optString("DDLL_XZ") + "个/预约" + data.optString("DDLL_YY")

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "预约上门新增"
        item.color = resources.getColor(R.color.color_purple, null)
        item.number = data.optString("SMYY_XZ") + "个/已上门" + data.optString("SMYY_YDD")

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "上门拜访"
        item.color = resources.getColor(R.color.color_common_color, null)
        item.number = data.optString("SMLL_XZ") + "个/预约" + data.optString("SMLL_YY")

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "订单新增"
        item.color = resources.getColor(R.color.color_common_color, null)
        item.number = data.optString("DD_XZ") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "全款新增"
        item.color = resources.getColor(R.color.color_green, null)
        item.number = data.optString("DD_QK") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "交车新增"
        item.color = resources.getColor(R.color.color_purple, null)
        item.number = data.optString("DD_JC") + "个"

        totalBeans.add(item)

        item = WorkTotalBean()
        item.name = "退单新增"
        item.color = resources.getColor(R.color.color_red, null)
        item.number = data.optString("DD_TD") + "个"

        totalBeans.add(item)

        // A missing key gives "" rather than "0", so the tile is still added; only an explicit "0"
        // hides it.
        if ("0" != data.optString("ZJ_XZ")) {
            item = WorkTotalBean()
            item.name = "桩脚新增"
            item.color = resources.getColor(R.color.color_common_color, null)
            item.number = data.optString("ZJ_XZ") + "个"

            totalBeans.add(item)
        }

        if ("0" != data.optString("ZJ_GJ")) {
            item = WorkTotalBean()
            item.name = "桩脚跟进"
            item.color = resources.getColor(R.color.color_purple, null)
            item.number = data.optString("ZJ_GJ") + "次"

            totalBeans.add(item)
        }

        if ("0" != data.optString("LKH_XZ")) {
            item = WorkTotalBean()
            item.name = "老客户新增"
            item.color = resources.getColor(R.color.color_common_color, null)
            item.number = data.optString("LKH_XZ") + "个"

            totalBeans.add(item)
        }

        if ("0" != data.optString("LKH_GJ")) {
            item = WorkTotalBean()
            item.name = "老客户跟进"
            item.color = resources.getColor(R.color.color_purple, null)
            item.number = data.optString("LKH_GJ") + "次"

            totalBeans.add(item)
        }

        // 隐藏数据为0的跟进类型
        val radioGroup = headerView?.findViewById<RadioGroup>(R.id.rg)

        // Visibility is set both ways on every response, so a filter change that brings back
        // non-zero counts shows the buttons again.
        if ("0" == data.optString("ZJ_GJ")) {
            // 隐藏第8、9个子布局
            radioGroup?.getChildAt(8)?.visibility = View.GONE
            radioGroup?.getChildAt(9)?.visibility = View.GONE
        } else {
            radioGroup?.getChildAt(8)?.visibility = View.VISIBLE
            radioGroup?.getChildAt(9)?.visibility = View.VISIBLE
        }
        if ("0" == data.optString("LKH_GJ")) {
            // 隐藏第10个子布局
            radioGroup?.getChildAt(10)?.visibility = View.GONE
        } else {
            radioGroup?.getChildAt(10)?.visibility = View.VISIBLE
        }
    }

    // 设置不同部分的颜色
    private fun styleNumberUnit(tvNumber: TextView, item: WorkTotalBean) {

        val spannableString = SpannableString(tvNumber.text.toString())

        // Index of the last character, which is taken as the unit. For "12个" the length is 3, so
        // numberEnd is 2: "12" gets the item colour and "个" is drawn at 0.3 size.
        val numberEnd: Int = spannableString.length - 1 // 数量的结束位置
        // 设置颜色
        spannableString.setSpan(RelativeSizeSpan(0.3f), numberEnd, numberEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) // 小0.3
        spannableString.setSpan(ForegroundColorSpan(item.color), 0, numberEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) // 染色
        tvNumber.text = spannableString
    }

    private inner class WorkTotalAdapter(layoutResId: Int, data: MutableList<WorkTotalBean>?) :
        BaseQuickAdapter<WorkTotalBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: WorkTotalBean) {

            // Only the part before the first "/" goes in tv_number, so styleNumberUnit always sees
            // text ending with its unit.
            holder.setText(R.id.tv_number, item.number?.split("/")?.get(0))

            // The remainder keeps its leading "/", e.g. "4个/已到店2" shows "4个" and "/已到店2"; any text
            // after a second "/" is dropped.
            val secondNumber = if (item.number?.contains("/") == true) {
                "/" + item.number?.split("/")?.get(1)
            } else {
                ""
            }
            holder.setText(R.id.tv_number2, secondNumber)

            holder.setText(R.id.tv_title, item.name)

            // 需要改变颜色的TextView
            val tvNumber = holder.getView<TextView>(R.id.tv_number)// 目标TextView 编号
            // 重新设置这个TextView 样式
            styleNumberUnit(tvNumber, item)
        }
    }

    private inner class WorkTrackAdapter(layoutResId: Int, data: MutableList<WorkTrackBean>?) :
        BaseQuickAdapter<WorkTrackBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: WorkTrackBean) {

            val time = item.D_CREATE_TIME
            // A null time becomes an empty string, which the length check below then leaves
            // unchanged.
            val sb = StringBuilder(time ?: "")
            // 日期与时间分行显示
            if (sb.length >= 10) {
                // A break after the tenth character splits a "yyyy-MM-dd HH:mm:ss" value into date
                // and time lines; the space after the date stays at the start of the second line.
                sb.insert(10, "\n")
            }

            holder.setText(R.id.tv_time, sb)

            // The three *_GJ types show the remark with customer and sales labels. The GZRZ types
            // show the customer name, the sales label and a blanked third field, and any other
            // value leaves the row's previous texts in place.
            when (followType) {
                "ZJ_GJ" -> {
                    holder.setText(R.id.tv_zjName, item.X_REMARK)
                    holder.setText(R.id.tv_saleConsultant, "客户:" + (item.C_A41500_C_NAME ?: ""))
                    holder.setText(R.id.tv_usedCarConsultant, "销售:" + (item.C_OWNER_ROLENAME ?: ""))
                }
                "KH_GJ" -> {
                    holder.setText(R.id.tv_zjName, item.X_REMARK)
                    holder.setText(R.id.tv_saleConsultant, "客户:" + (item.C_A41500_C_NAME ?: ""))
                    holder.setText(R.id.tv_usedCarConsultant, "销售:" + (item.C_OWNER_ROLENAME ?: ""))
                }
                "LKH_GJ" -> {
                    holder.setText(R.id.tv_zjName, item.X_REMARK)
                    holder.setText(R.id.tv_saleConsultant, "客户:" + (item.C_A41500_C_NAME ?: ""))
                    holder.setText(R.id.tv_usedCarConsultant, "销售:" + (item.C_OWNER_ROLENAME ?: ""))
                }
                "GZRZ_DH" -> {
                    // tv_usedCarConsultant is cleared explicitly because recycled holders may
                    // still carry text from an earlier layout.
                    holder.setText(R.id.tv_zjName, item.C_A41500_C_NAME ?: "")
                    holder.setText(R.id.tv_usedCarConsultant, "")
                    holder.setText(R.id.tv_saleConsultant, "销售:" + (item.C_OWNER_ROLENAME ?: ""))
                }
                "GZRZ_WX" -> {
                    holder.setText(R.id.tv_zjName, item.C_A41500_C_NAME ?: "")
                    holder.setText(R.id.tv_usedCarConsultant, "")
                    holder.setText(R.id.tv_saleConsultant, "销售:" + (item.C_OWNER_ROLENAME ?: ""))
                }
                "GZRZ_DX" -> {
                    holder.setText(R.id.tv_zjName, item.C_A41500_C_NAME ?: "")
                    holder.setText(R.id.tv_usedCarConsultant, "")
                    holder.setText(R.id.tv_saleConsultant, "销售:" + (item.C_OWNER_ROLENAME ?: ""))
                }
            }

            // Compared against the adapter's data size so that only the last row shows
            // bottom_line.
            val position = holder.layoutPosition

            // 处理最底部、顶部
            if (position == data.size - 1) {
                //最后一项
                holder.getView<View>(R.id.bottom_line).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.bottom_line).visibility = View.GONE
            }

            // Only the first row shows top_line, and each row sets both lines every time because
            // holders are recycled.
            if (position == 0) {
                holder.getView<View>(R.id.top_line).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.top_line).visibility = View.GONE
            }
        }
    }

}
