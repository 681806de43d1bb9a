/*
 * Builds a group-level home dashboard: a month-based report table with drill-down, a sales funnel
 * with filter options, approval and message counters, and shortcuts to related screens.
 * BaseActivity drives initView, initListener and initData, which set labels and the month, start
 * the three network loads and wire click handlers. The report's drill-down position lives in
 * level, groupCode and orgCode; adapter clicks, the back button and the radio group change them
 * and then call loadReport. The funnel filter state in funnelSelectValue, createTimeType and the
 * two time fields is set by loadFunnel and reused by funnel cell clicks. Every view lookup goes
 * through getCachedView.
 */
package com.zentafen.mcr_s5.activity.main

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.ReportDataBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.approve.ApprovalManagerActivity
import com.zentafen.mcr_s5.activity.nows.NowsListActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.CodeEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.FunnelEntity
import com.zentafen.mcr_s5.bean.ReportZbBean
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap

import org.json.JSONObject

class GroupStatementsActivity : BaseActivity<ReportDataBinding>() {
    /**
     * Created in setupRecycler; loadReport only refreshes it through a safe call, so a response
     * arriving before it exists changes nothing.
     */
    private var reportAdapter: ReportAdapter? = null
    /**
     * Report depth sent as tableType: 0 top level, 1 after one drill-down, 2 after two, 3 for the
     * store radio tab; at 2 and 3 the adapter stops further drill-down.
     */
    private var level = 0
    /**
     * Set from the clicked row's code when going from level 0 to 1; cleared whenever the report
     * returns to the top or the tab changes.
     */
    private var groupCode: String? = null
    /**
     * Set from the clicked row's code when going from level 1 to 2; cleared on any step back or
     * tab change.
     */
    private var orgCode: String? = null
    private var funnelDialog: FunnelDialog? = null
    private var funnelEntity: FunnelEntity? = null
    private var funnelSelectValue: String? = null
    private var createStartTime: String? = null
    private var createEndTime: String? = null
    /**
     * Backing store for getCachedView; it only ever holds views that were found.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun initView() {
        getCachedView(R.id.headtoolbar_title).let {
            (it as TextView).text = "集团首页"
        }
        getCachedView(R.id.right_btn_onbg_reback).let {
            (it as TextView).text = "选择门店"
        }
        val calendarUtil = Calendar.getInstance()
        // Adding zero months leaves the calendar on the current month.
        calendarUtil.add(Calendar.MONTH, 0)
        val year = calendarUtil[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so one is added to get the calendar month number.
        var month = calendarUtil[Calendar.MONTH] + 1
        // The label reads as year-month; a single-digit month is padded, so month 3 becomes "03".
        // This text is later sent as C_YEARMONTH, so its format is what the server receives.
        getCachedView(R.id.tv_report_date).let {
            (it as TextView).text = String.format(
                "%d-%s",
                year,
                if (month.toString().length == 1) {
                    "0$month"
                } else {
                    month
                }
            )
        }
    }

    override fun inflateBinding(): ReportDataBinding {
        return ReportDataBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        val headurl = preferencesUtils?.getString("C_HEADIMGURL")
        // An empty stored avatar URL, or one equal to the fixed default address, shows the bundled
        // head icon instead of loading from the network.
        if (headurl != "") {
            if (preferencesUtils?.getString("C_HEADIMGURL") != "http://avatars.example/") {
                // Loads the avatar with corners rounded at radius 10 and shows the placeholder
                // while loading.
                Glide.with(context!!).load(preferencesUtils?.getString("C_HEADIMGURL"))
                    .placeholder(R.mipmap.home_icon_head)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .into(getCachedView(R.id.iv_home_head) as ImageView)
            } else {
                (getCachedView(R.id.iv_home_head) as ImageView).setImageResource(R.mipmap.headicon)
            }
        } else {
            (getCachedView(R.id.iv_home_head) as ImageView).setImageResource(R.mipmap.headicon)
        }
        (getCachedView(R.id.tv_home_name) as TextView).text = preferencesUtils?.getString("C_NAME")
        (getCachedView(R.id.tv_home_lname) as TextView).text = preferencesUtils?.getString("C_LOCNAME")


        setSwipeBackEnable(false)
        loadApprovalCount()
        // Runs before loadReport so the adapter already exists when the report response is
        // handled.
        setupRecycler()
        loadReport()
        // An empty map makes loadFunnel use its default filter values.
        loadFunnel(HashMap())
    }

    override fun initData() {
        getCachedView(R.id.con_left).let {
            (it as ConstraintLayout).setOnClickListener {
                // The isApply flag is passed as false to the approval screen.
                val intent = Intent()
                intent.putExtra("isApply", false)
                intent.setClass(context!!, ApprovalManagerActivity::class.java)
                startActivity(intent)
            }
        }
        getCachedView(R.id.con_right).let {
            (it as ConstraintLayout).setOnClickListener {
                launchActivity(NowsListActivity::class.java, Intent())
            }
        }
        getCachedView(R.id.iv_receipt_invite).let {
            (it as ImageView).setOnClickListener {
                val intent = Intent()
                // Each receipt shortcut opens the same screen and tells it apart by the type
                // extra, 0 through 4 in this order of icons.
                intent.putExtra("type", 0)
                launchActivity(ReceiptActivity::class.java, intent)
            }
        }
        getCachedView(R.id.iv_receipt_follow).let {
            (it as ImageView).setOnClickListener {
                val intent = Intent()
                intent.putExtra("type", 1)
                launchActivity(ReceiptActivity::class.java, intent)
            }
        }
        getCachedView(R.id.iv_receipt_performance).let {
            (it as ImageView).setOnClickListener {
                val intent = Intent()
                intent.putExtra("type", 2)
                launchActivity(ReceiptActivity::class.java, intent)
            }
        }
        getCachedView(R.id.iv_receipt_resource).let {
            (it as ImageView).setOnClickListener {
                val intent = Intent()
                intent.putExtra("type", 3)
                launchActivity(ReceiptActivity::class.java, intent)
            }
        }
        getCachedView(R.id.iv_receipt_overdue).let {
            (it as ImageView).setOnClickListener {
                val intent = Intent()
                intent.putExtra("type", 4)
                launchActivity(ReceiptActivity::class.java, intent)
            }
        }
        getCachedView(R.id.right_btn_onbg_reback).let {
            (it as TextView).setOnClickListener {
                // Swaps to the store-selection screen and finishes this one, so going back from
                // there does not return here.
                startActivity(Intent(context, GroupStatementActivity::class.java))
                finish()
            }
        }
        getCachedView(R.id.tv_report_date).let {
            (it as TextView).setOnClickListener {
                // The dialog opens on the month now shown; picking a month rewrites the label, and
                // loadReport reads it from there.
                DateWheelDialog(
                    context!!,
                    (getCachedView(R.id.tv_report_date) as TextView).text.toString(),
                    object : DateWheelDialog.OnDateSelectListener {
                        override fun onDateSelected(content: String) {
                            (getCachedView(R.id.tv_report_date) as TextView).text = content

                            loadReport()
                        }
                    }
                ).show()
            }
        }
        getCachedView(R.id.rg_report_data).let {
            (it as RadioGroup).setOnCheckedChangeListener { group, checkedId ->
                groupCode = ""
                orgCode = ""
                when (checkedId) {
                    R.id.rb_report_group -> {
                        (getCachedView(R.id.tv_report_name) as TextView).text = "事业部"
                        level = 0

                        loadReport()
                    }

                    R.id.rb_report_sotre -> {
                        (getCachedView(R.id.tv_report_name) as TextView).text = "门店"
                        // The store tab jumps straight to level 3, where rows cannot be drilled
                        // into.
                        level = 3

                        loadReport()
                    }
                }

                (getCachedView(R.id.tv_report_back) as TextView).visibility = View.GONE
            }
        }
        getCachedView(R.id.tv_report_back).let {
            (it as TextView).setOnClickListener {
                // Steps back one level. From 1 to 0 both codes are cleared; from 2 to 1 only
                // orgCode is cleared and groupCode keeps the chosen top-level row. Other resulting
                // levels change nothing and do not reload.
                level--
                if (level == 0) {
                    (getCachedView(R.id.tv_report_back) as TextView).visibility = View.GONE
                    groupCode = ""
                    orgCode = ""
                    loadReport()
                } else if (level == 1) {
                    (getCachedView(R.id.tv_report_back) as TextView).visibility = View.VISIBLE
                    orgCode = ""
                    loadReport()
                }
            }
        }

        getCachedView(R.id.tv_funnel).let {
            (it as TextView).setOnClickListener {
                // The dialog is built on first use and kept, so later opens keep the previous
                // choices.
                if (funnelDialog == null) {
                    initFunnelDialog()
                }
                funnelDialog?.show()
            }
        }
    }

    /**
     * Starts empty and is replaced by each successful report response; the adapter receives the
     * new list through setList.
     */
    private var stores = ArrayList<ReportZbBean>()
    /**
     * Posts the month, level and drill-down codes as a JSON body. Gson leaves out null map entries
     * by default, so before any drill-down the code keys are omitted, while after a reset they go
     * out as empty strings.
     */
    private fun loadReport() {
        val hashMap: HashMap<String, Any?> = HashMap<String, Any?>().apply {
            put("C_YEARMONTH",(getCachedView(R.id.tv_report_date) as TextView).text.toString())
            put("tableType", level)
            put("C_GRPCODE", groupCode)
            put("C_ORGCODE", orgCode)
        }
        val gson = Gson()
        val body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(hashMap))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/report/zb",
            body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (success) {
                            // The data field is read as a JSON string and parsed into a list of
                            // report rows; a failed response leaves the current rows shown.
                            stores =
                                jsonObject.getString("data")
                                    .let { JsonUtils.fromJsonList(it, ReportZbBean::class.java) }
                            reportAdapter?.setList(stores)
                        }
                    }
                }
            )
        )
    }

    private fun setupRecycler() {
        reportAdapter = ReportAdapter(R.layout.include_state_stores, stores)
        (getCachedView(R.id.state_list) as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = reportAdapter
        }
    }

    private fun initFunnelDialog() {
        // The list order matters: index 0 is the time range entry and index 1 the perspective
        // entry, and both are later changed by index.
        val list: MutableList<FunnelDialogEntity> = ArrayList()
        //统计时间
        val funnelDialogEntity = FunnelDialogEntity(
            "统计时间",
            FilterOptions.dateRangeType,
            "CREATE_TIME_TYPE",
            "CREATE_START_TIME",
            "CREATE_END_TIME",
            0
        )
        list.add(funnelDialogEntity)

        //视角
        val companies = FilterOptions.perspectiveType
        list.add(FunnelDialogEntity("视角", companies, "funnelSelectValue"))
        // Preselects the first perspective option.
        list[1].index = 0

        funnelDialog = FunnelDialog(context!!, list)
        funnelDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelect(hashMap: HashMap<String, Any>) {
                // A non-empty selection shows the dialog's selected names on the funnel label. An
                // empty one resets the time range entry to its first option and shows the default
                // label. Both cases pass the map on to loadFunnel.
                if (hashMap.size != 0) {
                    (getCachedView(R.id.tv_funnel) as TextView).text = funnelDialog?.getSelectedName()
                } else {
                    list[0].index = 0
                    (getCachedView(R.id.tv_funnel) as TextView).text = "全部"
                }
                loadFunnel(hashMap)
            }
        })
    }


    private fun loadApprovalCount() {
        ApiRequestManager.getInstance()
            .getRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/portal/approvalAndMessageCount",
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                            if (success) {
                                // Both counters are shown as strings taken directly from the
                                // response's data object.
                                val data = jsonObject.getJSONObject("data") // 获取 data 部分
                                (getCachedView(R.id.tv_approve_number) as TextView).text =
                                    data.getString("approvalCount") // 获取 approvalCount 的值
                                (getCachedView(R.id.tv_message_number) as TextView).text =
                                    data.getString("messageCount") // 获取 messageCount 的值
                            }
                        }
                    }
                )
            )
    }

    /**
     * Default time type, also restored whenever loadFunnel receives an empty map.
     */
    private var createTimeType = "3"
    /**
     * An empty map restores the defaults: perspective "1", time type "3", no start or end.
     * Otherwise only the four known keys are read, each value must be a String, and keys that are
     * missing keep their earlier values. The query gets a time type only when it is non-empty and
     * start or end only when set; the start is extended with 00:00:00 and the end with 23:59:59 so
     * the range covers whole days.
     */
    private fun loadFunnel(result: Map<String, Any>) {
        if (result.isEmpty()) {
            funnelSelectValue = "1"
            createTimeType = "3"
            createStartTime = null
            createEndTime = null
        } else {
            for ((key, rawValue) in result) {
                val value = rawValue as String
                if ("funnelSelectValue" == key) {
                    funnelSelectValue = value
                }
                if ("CREATE_TIME_TYPE" == key) {
                    createTimeType = value.toString()
                }
                if ("CREATE_START_TIME" == key) {
                    createStartTime = value
                }
                if ("CREATE_END_TIME" == key) {
                    createEndTime = value
                }
            }
        }
        ApiRequestManager.getInstance()
            .getRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/portal/funnel?funnelSelectValue=$funnelSelectValue${if (TextUtils.isEmpty(createTimeType)) "" else "&CREATE_TIME_TYPE=$createTimeType"}${if (TextUtils.isEmpty(createStartTime)) "" else "&CREATE_START_TIME=$createStartTime 00:00:00"}${if (TextUtils.isEmpty(createEndTime)) "" else "&CREATE_END_TIME=$createEndTime 23:59:59"}",
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                            if (success) {
                                // The data field is parsed into one funnel object and the layout
                                // is redrawn from it.
                                funnelEntity =
                                    jsonObject.getString("data")
                                        .let { JsonUtils.fromJsonObject(it, FunnelEntity::class.java) }
                                bindFunnelLayout()
                            }
                        }
                    }
                )
            )
    }

    /**
     * Fills three view groups from funnelEntity. ll_rate row i takes bfbList[i], ll_type row i
     * takes the first entry of tabList[i], and each ll_funnel cell (i, j) takes tabList[i][j+1].
     * While funnelEntity or a list is null, every row gets an entity with empty name and count, so
     * the texts are blanked.
     */
    fun bindFunnelLayout() {
        val code = CodeEntity().apply {
            name = ""
            count = ""
        }
        (getCachedView(R.id.ll_rate) as LinearLayout).let {
            val childCount = it.childCount
            for (i in 0 until childCount) {
                val childAt = it.getChildAt(i) as LinearLayout
                val rowEntity = funnelEntity?.bfbList?.get(i) ?: code
                updateRow(childAt, rowEntity)
            }
        }
        (getCachedView(R.id.ll_type) as LinearLayout).let {
            val childCount = it.childCount
            for (i in 0 until childCount) {
                val rowEntity = funnelEntity?.tabList?.get(i)?.get(0) ?: code
                val childAt = it.getChildAt(i) as LinearLayout
                updateRow(childAt, rowEntity)
            }
        }
        (getCachedView(R.id.ll_funnel) as LinearLayout).let {
            val childCount = it.childCount
            for (i in 0 until childCount) {
                val childAt = it.getChildAt(i) as LinearLayout
                val childCount2 = childAt.childCount
                for (j in 0 until childCount2) {
                    val childAt2 = childAt.getChildAt(j) as RelativeLayout
                    // the first entry of each row in tabList belongs to ll_type
                    val rowEntity = funnelEntity?.tabList?.get(i)?.get(j + 1) ?: code
                    // Stamps the cell position on the entity as "i,j"; for the shared empty
                    // fallback this value is overwritten cell after cell.
                    rowEntity.CODE = "${i},${j}"
                    val tv_name = childAt2.getChildAt(1) as TextView
                    tv_name.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                    updateRow(childAt2, rowEntity)
                    // Numbers cells by row and column as 3*i+1+j, so row 0 column 0 gives "1" and
                    // row 1 column 2 gives 3+1+2 = "6".
                    val bangDanType = (3 * i + 1 + j).toString() + ""
                    // The listener captures the filter values at click time rather than at binding
                    // time, so the detail screen gets the latest filter state.
                    childAt2.setOnClickListener {
                        val intent = Intent(context, HomeFunnelSecondActivity::class.java).apply {
                            putExtra("CREATE_TIME_TYPE", createTimeType)
                            putExtra("CREATE_START_TIME", createStartTime)
                            putExtra("CREATE_END_TIME", createEndTime)
                            putExtra("bangDanType", bangDanType)
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Expects the group's first child to show the name and the second the count; any other layout
     * throws on the cast.
     */
    private fun updateRow(group: ViewGroup, dataView: CodeEntity) {
        val nameView = group.getChildAt(0) as TextView
        val countView = group.getChildAt(1) as TextView
        nameView.text = dataView.name
        countView.text = dataView.count
    }

    /**
     * Looks up a view once with findViewById and caches it by id. A missing view returns null and
     * is not cached, so the lookup is repeated on the next call.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    private inner class ReportAdapter(layoutId: Int, data: MutableList<ReportZbBean>) :
        BaseQuickAdapter<ReportZbBean, BaseViewHolder>(layoutId, data) {
        /**
         * Value texts sit at the odd child indices 1 to 23 of the row layout, and index 1 holds
         * the row name that also takes the click.
         */
        protected override fun convert(viewHolder: BaseViewHolder, item: ReportZbBean) {
            val view = viewHolder.getView<View>(R.id.include_stores) as LinearLayout
            (view.getChildAt(1) as TextView).text = item.name
            (view.getChildAt(3) as TextView).text = item.mb
            (view.getChildAt(5) as TextView).text = item.kc
            (view.getChildAt(7) as TextView).text = item.xzddxs
            (view.getChildAt(9) as TextView).text = item.xzddxx
            (view.getChildAt(11) as TextView).text = item.xzddhj
            (view.getChildAt(13) as TextView).text = item.ddjcxs
            (view.getChildAt(15) as TextView).text = item.ddjcxx
            (view.getChildAt(17) as TextView).text = item.ddjchj
            (view.getChildAt(19) as TextView).text = item.xlxs
            (view.getChildAt(21) as TextView).text = item.xlxx
            (view.getChildAt(23) as TextView).text = item.xlhj
            // Rows are gray when they cannot be drilled into (level 2 or 3) and blue otherwise.
            // This reads the activity's current level, so every rebind after setList reflects the
            // new depth.
            if (level == 2 || level == 3) {
                (view.getChildAt(1) as TextView).setTextColor(
                    resources.getColor(
                        R.color.gray,
                        null
                    )
                )
            } else {
                (view.getChildAt(1) as TextView).setTextColor(
                    resources.getColor(
                        R.color.blue,
                        null
                    )
                )
            }
            // Clicking a name goes one level deeper: from 0 it stores the row code as groupCode,
            // from 1 it stores it as orgCode, and in both cases it shows the back button and
            // reloads. At level 2 or 3 the click does nothing.
            view.getChildAt(1).setOnClickListener {
                if (level == 2 || level == 3) {
                    return@setOnClickListener
                }
                level++
                if (level == 1) {
                    (getCachedView(R.id.tv_report_name) as TextView).text = "区域"
                    groupCode = item.code
                    (getCachedView(R.id.tv_report_back) as TextView).visibility = View.VISIBLE
                } else if (level == 2) {
                    (getCachedView(R.id.tv_report_name) as TextView).text = "门店"
                    orgCode = item.code
                    (getCachedView(R.id.tv_report_back) as TextView).visibility = View.VISIBLE
                }

                loadReport()
            }
        }
    }

}
