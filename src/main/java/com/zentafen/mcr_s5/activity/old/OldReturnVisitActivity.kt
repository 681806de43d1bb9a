/*
 * Shows a list of grouped records fetched by one POST request, filtered by a creation-time type
 * and optional start and end times, and lets the user open a detail screen for each group.
 * initView reads the time type from the launching intent and builds the drop-down menu, which also
 * supplies the refresh layout and the recycler view. initData wires pull-to-refresh, and
 * initListener creates the adapter and sends the first request. Each request serializes the three
 * filter fields to JSON, and a successful response replaces groupList and the adapter's rows.
 * Picking a date in the menu overwrites the filters and reloads, and a row's arrow forwards that
 * group plus the current filters.
 */
package com.zentafen.mcr_s5.activity.old

import android.content.Intent
import android.view.View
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
import com.zentafen.mcr_s5.binding.ModuleGeneralBinding
import com.zentafen.mcr_s5.bean.OlderGroupListBean
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

class OldReturnVisitActivity : BaseActivity<ModuleGeneralBinding>() {

    /**
     * Both views come from the drop-down menu helper in initDropDownMenu8, not from the binding,
     * so they stay null until initView has run.
     */
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var utils: DropDownMenuUtils? = null
    private var adapter: OldReturnVisitAdapter? = null

    /**
     * These are the current filter, sent with every request and forwarded to the detail screen.
     * timeType starts from the intent extra, while the start and end times stay null until the
     * user picks a date in the menu.
     */
    private var timeType: String? = null
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Backs the adapter and is read by position in the row click handler. Each successful response
     * reassigns it to the newly parsed list.
     */
    private var groupList: MutableList<OlderGroupListBean> = mutableListOf()

    /**
     * 老客户回访
     */
    private fun initAuthApi() {
        val params = HashMap<String, Any?>()
        params["CREATE_TIME_TYPE"] = timeType
        params["CREATE_START_TIME"] = startTime
        params["CREATE_END_TIME"] = endTime
        // The map is the whole JSON body and carries no paging fields, so this screen loads its
        // list in one request and only ever replaces it, never appends.
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json"), Gson().toJson(params)
            )
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a818/groupList",
            requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        // The spinner is stopped before success is checked, so a failed call does
                        // not leave it spinning. This !! relies on initDropDownMenu8 having
                        // assigned refreshLayout.
                        refreshLayout!!.isRefreshing = false
                        if (isSuccess) {
                            val data = response.getJSONObject("data")
                            // The list arrives as a raw JSON string and is parsed into beans. On
                            // failure nothing changes and the old rows stay visible.
                            val code = data.getString("list")
                            groupList = JsonUtils.fromJsonList(code, OlderGroupListBean::class.java)
                            adapter?.setList(groupList)
                        }
                    }

                })
        )
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.headtoolbar_title)
        title.text = "老客户回访"

        timeType = intent.getStringExtra("CREATE_TIME_TYPE")

        initDropDownMenu8()
    }

    override fun initData() {
        // refreshLayout is assigned only in initDropDownMenu8, so this !! needs initView to have
        // run first. A pull re-sends the request with whatever filters are current.
        setupSwipeRefresh(refreshLayout!!){
            initAuthApi()
        }
    }

    override fun initListener() {
        // The adapter must exist before the first request, because the response callback hands the
        // parsed list to it.
        initApi()
        initAuthApi()
    }

    override fun inflateBinding(): ModuleGeneralBinding {
        return ModuleGeneralBinding.inflate(layoutInflater)
    }

    private fun initApi() {
        adapter = OldReturnVisitAdapter(R.layout.adapter_item, groupList)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter

        adapter?.addChildClickViewIds(R.id.iv_adapter_item_screening_next)
        // position indexes groupList, which lines up with the adapter rows because both are set
        // from the same parsed list.
        adapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.iv_adapter_item_screening_next) {
                val intent = Intent(context, OldReturnVisitDetailsActivity::class.java)
                // The bean travels as a serializable extra, which the detail screen reads back
                // with getSerializableExtra. The three filters go along so the detail list uses
                // the same date range.
                intent.putExtra("itemBean", groupList[position])
                intent.putExtra("CREATE_TIME_TYPE", timeType)
                intent.putExtra("CREATE_START_TIME", startTime)
                intent.putExtra("CREATE_END_TIME", endTime)
                startActivity(intent)
            }
        }
    }

    private fun initDropDownMenu8() {
        val headers = arrayOf("任务创建日期")
        val selectedIndexes = intArrayOf(0)
        // selectedIndexes has one entry because there is one header. The helper builds the menu
        // inside the DropDownMenu view and exposes its refresh layout and list.
        utils = DropDownMenuUtils(this, selectedIndexes)
            .setHeaders(headers)
            .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))
        //下拉刷新
        refreshLayout = utils?.swipeRefreshLayout
        recyclerView = utils?.recyclerView
        // Only a pick under the creation-date header updates the filters, yet any pick reloads.
        // The lambda's timeType parameter shadows the field, hence the this. on each assignment.
        utils?.setOnClickListener { selectHeader: String, timeType: String?, beginTime: String?, endTime: String? ->
            if (selectHeader == "任务创建日期") {
                this.timeType = timeType
                this.startTime = beginTime
                this.endTime = endTime
            }
            // The spinner is shown by hand because this reload is not started by a pull gesture.
            refreshLayout?.isRefreshing = true
            initAuthApi()
        }
    }


    /**
     * 老客户回访适配器
     */
    private class OldReturnVisitAdapter(layoutResId: Int, data: MutableList<OlderGroupListBean>) :
        BaseQuickAdapter<OlderGroupListBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        /**
         * Every row uses the shared adapter_item layout, so views this list does not need are
         * hidden and the initial badge is turned on.
         */
        override fun convert(helper: BaseViewHolder, item: OlderGroupListBean) {
            //隐藏不需要的控件
            helper.setVisible(R.id.tv_adapter_item_status, false)
            helper.setVisible(R.id.tv_adapter_item_report_person, false)
            helper.setVisible(R.id.tv_adapter_item_report_person1, false)
            helper.setVisible(R.id.tv_adapter_item_return_visit_initial, true)


            val code = item.C_NAME
            // The check passes for a non-empty name and for a null one, and skips only an empty
            // name, whose substring would throw. For a name such as Li the badge shows L; for null
            // it receives null.
            if (code?.isEmpty() != true) {
                helper.setText(R.id.tv_adapter_item_return_visit_initial, code?.substring(0, 1))
            }
            helper.setText(R.id.tv_adapter_item_return_visit_person, item.C_NAME)
            helper.setText(R.id.tv_adapter_item_return_visit_numbers, "条数:" + item.COUNT)
            helper.setText(R.id.tv_adapter_item_return_visit_type, "处理类型:" + item.C_ACTION_DD_NAME)


        }
    }

}
