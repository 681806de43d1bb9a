/*
 * Shows a paged, grouped list of work calendar entries filtered by employee, type, creation time
 * and a funnel dialog, and opens a detail screen for the tapped entry. Every criteria change,
 * pull-to-refresh or load-more ends in initAuthApi, which posts the criteria as JSON and merges
 * the response into dataList and keyMap. The drop-down menu utility supplies the swipe layout and
 * RecyclerView, so initDropDownMenu2 must run before initApi and initData use them. keyMap and
 * keyword carry group headers across pages so each header is added only once.
 */
package com.zentafen.mcr_s5.activity.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.ViewGroup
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
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.member.MemberFollowActivity
import com.zentafen.mcr_s5.activity.order.OrderFollowActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationDetailActivity
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.binding.CustomerFunnelBinding
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.WorkCalendarEntity
import com.zentafen.mcr_s5.bean.WorkEntity
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.custom.FunnelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Criteria fields start from the launching intent and are then changed by the drop-down menu and
 * the filter dialog; each change sends pageNum back to 1.
 */
class WorkCalendarListActivity : BaseActivity<CustomerFunnelBinding>() {

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    private var dropDownMenuUtils: DropDownMenuUtils? = null
    private var filterDialog: FunnelDialog? = null
    private var calendarAdapter: WorkCalendarAdapter? = null

    /**
     * Header text of the last group received, used to tell whether the next page's first group
     * continues that group; reset to empty when page 1 loads.
     */
    private var keyword: String? = null
    private var decoration: FloatingItemDecoration? = null

    private var typeId: String? = null
    private var userId: String? = null
    private var createTimeType: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * 1-based page sent to the server; load-more increments it before the request and a failed
     * load-more takes it back.
     */
    private var pageNum = 1

    /**
     * Flat list of all loaded entries across pages; positions in it are the keys of keyMap and the
     * indexes used by the click listener.
     */
    private val dataList = mutableListOf<WorkCalendarEntity>()
    /**
     * Maps the position in dataList where a group starts to that group's header text, for
     * FloatingItemDecoration.
     */
    private val keyMap = HashMap<Int, String>()

    /**
     * Extra criteria from the funnel dialog; merged last into the request so its keys override the
     * fixed ones with the same name.
     */
    private val filterMap = HashMap<String, Any>()

    //日历列表
    private fun initAuthApi() {
        // The spinner is shown for every request, including load-more, and cleared first thing in
        // the response callback.
        swipeRefreshLayout?.isRefreshing = true
        val map: MutableMap<String, Any?> = hashMapOf()
        map["pageNum"] = pageNum
        map["pageSize"] = "20"
        map["C_TYPE_DD_ID"] = typeId
        map["USER_ID"] = userId
        map["START_TIME"] = startTime
        map["END_TIME"] = endTime
        map["CREATE_TIME_TYPE"] = createTimeType
        map["C_LOCCODE"] = locCode

        map.putAll(filterMap)

        val body: RequestBody = RequestBody.create( MediaType.parse( "application/json"), Gson().toJson(map) )

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a416/calendarToList",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {

                override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                    swipeRefreshLayout?.isRefreshing = false
                    if (flag) {
                        // Page 1 replaces everything, so old groups and the header carried from a
                        // previous query must be dropped before the loop.
                        if (pageNum==1){
                            keyMap.clear()
                            dataList.clear()
                            keyword = ""
                        }
                        val data = jsonObject.getJSONObject("data")

                        findViewById<TextView>(R.id.customerCountnumber).text = "总计 :" + data.optString("countNumber")

                        val dataList2 = data.getString("content")

                        val list: MutableList<WorkEntity> = JsonUtils.fromJsonList( dataList2, WorkEntity::class.java)

                        // Each group adds a header key at the position its first entry will take,
                        // then its entries are appended. Example: page 1 gives groups A (3
                        // entries) and B (2), so keyMap is {0: A, 3: B} and keyword becomes B; if
                        // page 2 starts with B again, its total contains the keyword, no key is
                        // added and its entries continue under the header at 3.
                        for (i in list.indices) {
                            if (keyword.isNullOrEmpty() || !list[i].total.orEmpty().contains(keyword.orEmpty())){
                                keyMap[dataList.size] = list[i].total.toString()
                            }

                            val num:Int = list[i].content?.size!!
                            for (a in 0 until num) {
                                list[i].content?.get(a)?.let { dataList.add(it) }
                            }
                        }
                        // The decoration gets the updated keys before the adapter is refreshed.
                        decoration!!.setKeys(keyMap)

                        if (list.isNotEmpty()) {

                            // Remembered for the header check on the next page.
                            keyword = list[list.size-1].total

                            if (pageNum==1){
                                calendarAdapter?.setList(dataList)
                            }

                            calendarAdapter?.notifyDataSetChanged()
                            calendarAdapter?.loadMoreModule?.loadMoreComplete()
                        } else {

                            calendarAdapter?.notifyDataSetChanged()
                            calendarAdapter?.loadMoreModule?.loadMoreEnd()
                        }
                    } else if (pageNum > 1) {
                        pageNum--
                        calendarAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    private fun initApi() {

        // The adapter is built from dataList, which initAuthApi fills and then refreshes with
        // notifyDataSetChanged.
        calendarAdapter = WorkCalendarAdapter(R.layout.item_work_calendar_list2, dataList)

        // Group headers are drawn by this decoration from keyMap at 25dp height, converted to
        // pixels for the current screen density.
        decoration = FloatingItemDecoration(context, Color.GRAY, 0f, 0f)
        decoration?.setKeys(keyMap)
        decoration?.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        recyclerView?.addItemDecoration(decoration!!)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = calendarAdapter

        // Fired by auto load-more when the list nears its end; the page number is bumped before
        // the request.
        calendarAdapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        // Shown while the adapter has no items; inflated against the RecyclerView's parent for
        // layout params without attaching it.
        val emptyVM = layoutInflater.inflate(R.layout.layout_empty_status_view, recyclerView?.parent as ViewGroup, false)
        calendarAdapter?.setEmptyView(emptyVM)

        calendarAdapter?.loadMoreModule?.isAutoLoadMore = true
        calendarAdapter?.addChildClickViewIds(R.id.cv_background)
        // Only taps on the card background are handled; the entry's type code picks the target
        // screen, and each screen takes the entry's id under its own extra key.
        calendarAdapter?.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.cv_background) {

                val intent = Intent()

                when (dataList[i].C_TYPE_DD_ID) {
                    "A41600_C_TYPE_0000" -> { //预约
                        intent.putExtra("ReservationId", dataList[i].C_ID)
                        launchActivity(ReservationDetailActivity::class.java, intent)
                    }

                    "A41600_C_TYPE_0001" -> { //跟进
                        intent.putExtra("customerId", dataList[i].C_A41500_C_ID)        //客户id
                        intent.putExtra("objectId", dataList[i].C_ID)                   //具体单据id
                        intent.putExtra("type", 2)
                        launchActivity(CustomerFollowActivity::class.java, intent)
                    }

                    "A41600_C_TYPE_0004" -> { //备忘录
                        intent.putExtra("id", dataList[i].C_ID)
                        intent.putExtra("status", dataList[i].C_PROCESS)
                        // Opened for a result with request code 170 instead of a plain launch.
                        startActivityForResultIfPermitted(MemorandumDetailActivity::class.java, 170, intent)
                    }

                    "A41600_C_TYPE_0005" -> { //报账单  暂未打开

                        intent.putExtra("C_ID", dataList[i].C_ID)

                    }
                    "A41600_C_TYPE_0006" -> { //派送单

                        intent.putExtra("deliverId", dataList[i].C_ID)
                        launchActivity(OrderFollowActivity::class.java, intent)


                    }
                    "A41600_C_TYPE_0009" -> { //会员跟进

                        intent.putExtra("C_A41600_C_ID", dataList[i].C_ID)
                        intent.putExtra("type", 2)
                        launchActivity(MemberFollowActivity::class.java, intent)
                    }
                }
            }
        }
    }



    private fun initDropDownMenu2() {
        // The click listener below matches these same strings to decide which criterion a
        // selection sets.
        val userHeaders = arrayOf("员工", "类型", "创建时间")

        dropDownMenuUtils = DropDownMenuUtils(
            this, intArrayOf(1, 33, 0)
        )
            .setHeaders(userHeaders)
            .setPostions(intArrayOf(-1, -1, 1))
            .initDropDownMenu(findViewById(R.id.dropDownMenu))

        // These views come from the drop-down menu utility, not the layout binding, and are null
        // until this method runs.
        swipeRefreshLayout = dropDownMenuUtils!!.swipeRefreshLayout
        recyclerView = dropDownMenuUtils!!.recyclerView

        // Every selection sets one criterion, keeps the others and reloads from page 1; the
        // creation-time header also supplies the start and end of the range.
        dropDownMenuUtils!!.setOnClickListener {key,value,start,end ->
            when(key){

                "员工" ->{
                    userId = value
                }
                "类型" ->{
                    typeId = value
                }
                "创建时间" ->{
                    createTimeType = value
                    startTime = start
                    endTime = end
                }
            }
            pageNum = 1
            initAuthApi()
        }
    }

    private fun initFilterDialog() {
        val filterEntity = mutableListOf<FunnelDialogEntity>()

        // The dialog has a single option, sent under the I_SORTIDX key.
        filterEntity.add(
            FunnelDialogEntity(
                "是否有效跟进",
                FilterOptions.hiddenType,
                "I_SORTIDX",
                "",
                ""
            )
        )

        // Built lazily on the first funnel tap and reused for later taps.
        filterDialog = FunnelDialog(this, filterEntity)

        filterDialog?.setOnSelectListener(object : FunnelDialog.OnSelectListener {
            override fun onSelected(filterData: HashMap< String, Any >) {
                //选择弹窗
                filterMap.clear()
                filterMap.putAll(filterData)

                // A non-empty I_SORTIDX selection also forces the type criterion to the follow-up
                // type code and updates the second menu title to match; an empty one clears the
                // type.
                if (filterData["I_SORTIDX"] != ""){
                    findViewById<DropDownMenu>(R.id.dropDownMenu).setMenuTitle(1,"客户跟进")

                    typeId = "A41600_C_TYPE_0001"
                }else{
                    findViewById<DropDownMenu>(R.id.dropDownMenu).setMenuTitle(1,"全部")

                    typeId = ""
                }
                pageNum = 1
                initAuthApi()

            }
        })
    }

    override fun initListener() {
        // Launch extras seed the criteria; a missing or empty creation-time type defaults to "3".
        createTimeType = intent.getStringExtra("CREATE_TIME_TYPE")
        typeId = intent.getStringExtra("C_TYPE_DD_ID")
        userId = intent.getStringExtra("USER_ID")
        if(TextUtils.isEmpty(createTimeType)){
            createTimeType = "3"
        }
        // initApi must come first so the adapter and decoration exist when the first response
        // arrives.
        initApi()
        initAuthApi()
    }

    override fun initData() {
        // Uses the swipe layout assigned by initDropDownMenu2, so that must already have run.
        setupSwipeRefresh(swipeRefreshLayout!!) {
            pageNum = 1
            initAuthApi()
        }

        binding?.linFunnel?.setOnClickListener {
            if (filterDialog == null) initFilterDialog()
            filterDialog!!.show()
        }
    }

    override fun initView() {

        findViewById<TextView>(R.id.headtoolbar_title).text = "工作日历列表"

        initDropDownMenu2()
    }

    override fun inflateBinding(): CustomerFunnelBinding {
        return CustomerFunnelBinding.inflate(layoutInflater)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun buildFollowText(context: Context, text: String): SpannableString {

        val c_prossessNameSpan = SpannableString(text)

        val cND: Drawable = context.resources.getDrawable(R.mipmap.icon_follow_comment, null)
        cND.setBounds(0, 0, 42, 42)

        c_prossessNameSpan.setSpan(ImageSpan(cND), text.length-2, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return c_prossessNameSpan
    }

    private inner class WorkCalendarAdapter(layoutResId: Int, data: MutableList<WorkCalendarEntity>?) :
        BaseQuickAdapter<WorkCalendarEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        /**
         * Every view is set in both branches because holders are recycled; skipping the reset
         * would leave a strike-through or colour from an earlier row.
         */
        override fun convert(holder: BaseViewHolder, item: WorkCalendarEntity) {

            // Only follow-up entries flagged I_SHOWVIEW "1" get the icon label; a missing type
            // name falls back to the default text.
            if ("A41600_C_TYPE_0001" == item.C_TYPE_DD_ID && "1" == item.I_SHOWVIEW){
                holder.setText(R.id.item_customerverify_type,buildFollowText(context, item.TYPE_NAME ?:"跟进") )
            }else{
                holder.setText(R.id.item_customerverify_type, item.TYPE_NAME)
            }


            holder.getView<TextView>(R.id.item_customerverify_type)
                .setTextColor(context.resources.getColor(LoadingData.getColor(item.C_TYPE_DD_ID ?:""), null))



            // Unprocessed entries show plain green remarks with the address after the customer
            // name; all others show struck-through grey remarks and the name only.
            if ("未处理" == item.C_PROCESS){

                val tv: TextView = holder.getView(R.id.item_customerverify_name)
                // Assigning 0 clears every paint flag, including a strike-through left by a
                // recycled row.
                tv.paint.flags = 0 //不显示删除线
                tv.paint.isAntiAlias = false //锯齿不平滑
                tv.setTextColor(context.resources.getColor(R.color.color_00c79c, null))

                holder.setText(R.id.item_customerverify_unit, (item.C_A41500_C_NAME ?: "") + " " + (item.C_ADDRESS ?: ""))
                holder.setText(R.id.item_customerverify_name, item.X_REMARK ?: "")
                holder.setText(R.id.item_customerverify_phone, item.C_OWNER_ROLENAME ?: "")
            }else{

                val tv: TextView = holder.getView(R.id.item_customerverify_name)
                tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //删除线
                tv.paint.isAntiAlias = true //抗锯齿
                tv.setTextColor(context.resources.getColor(R.color.color_999999, null))

                holder.setText(R.id.item_customerverify_unit, item.C_A41500_C_NAME ?: "")
                holder.setText(R.id.item_customerverify_name, item.X_REMARK ?: "")
                holder.setText(R.id.item_customerverify_phone, item.C_OWNER_ROLENAME ?: "")
            }

        }
    }

}
