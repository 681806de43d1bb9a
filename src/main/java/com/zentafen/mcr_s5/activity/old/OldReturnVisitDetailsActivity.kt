/*
 * Shows a paged list of detail records for one group chosen on the previous screen, with the same
 * creation-date filter, and routes each row to a follow-up screen chosen by the group's action
 * type. initListener copies the filters and the group's ids from the intent, creates the adapter
 * and loads page one. initView must run earlier, because it builds the menu that owns the list and
 * refresh views. pageNum is the shared cursor: pull-to-refresh and filter picks reset it to 1 so
 * the response replaces the rows, while the load-more listener increments it so the response is
 * appended. A failed load-more rolls the counter back.
 */
package com.zentafen.mcr_s5.activity.old

import android.content.Intent
import android.text.TextUtils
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
import com.zentafen.mcr_s5.binding.AssignmentBinding6
import com.zentafen.mcr_s5.bean.OldDetailsBean
import com.zentafen.mcr_s5.bean.OlderGroupListBean
import com.zentafen.mcr_s5.custom.DropDownMenu
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DropDownMenuUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

class OldReturnVisitDetailsActivity : BaseActivity<AssignmentBinding6>() {
    /**
     * Taken from the drop-down menu helper in initDropDownMenu9, so these stay null until initView
     * has run.
     */
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var utils: DropDownMenuUtils? = null
    private var adapter: OldReturnVisitDetailsAdapter? = null

    private var timeType: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Sent as C_VOUCHERID to narrow the list to the chosen group. categoryId is only forwarded to
     * OldSatisfactionActivity, and actionDdId only picks the row action.
     */
    private var voucherId //单据ID
            : String? = null
    private var categoryId: String? = null
    private var actionDdId //处理类型ID
            : String? = null

    /**
     * A 1-based page cursor shared by every request. It is changed before initAuthApi is called
     * and read again inside the callback to choose between replacing and appending.
     */
    private var pageNum = 1

    /**
     * Given to the adapter as its initial backing list and read by position in the row click
     * handler.
     */
    private var dataList: MutableList<OldDetailsBean> = mutableListOf()

    /**
     * 老客户回访明细
     */
    private fun initAuthApi() {
        val params = HashMap<String, Any?>()
        params["pageNum"] = pageNum
        // Each request asks for a fixed page of 10 records.
        params["pageSize"] = 10
        params["CREATE_TIME_TYPE"] = timeType
        params["CREATE_START_TIME"] = startTime
        params["CREATE_END_TIME"] = endTime
        params["C_VOUCHERID"] = voucherId

        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json"), Gson().toJson(params)
            )
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a818/list",
            requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        refreshLayout?.isRefreshing = false
                        if (isSuccess) {
                            val data = response.getJSONObject("data")
                            val text = findViewById<TextView>(R.id.tv_module_general_number)
                            // The total label shows the response's count field on every page, not
                            // the number of rows loaded so far.
                            text.text = String.format("总数:%s", data.getString("count"))
                            val code = data.getString("list")
                            val page = JsonUtils.fromJsonList(code, OldDetailsBean::class.java)
                            // Page one replaces the rows and later pages are appended. For
                            // example, with 25 records, pages 1, 2 and 3 bring 10, 10 and 5 rows.
                            if (pageNum == 1) adapter?.setList(page) else adapter?.addData(page)
                            // Only an empty page ends load-more. A partial page still marks it
                            // complete, so with 25 records page 4 is requested, comes back empty
                            // and stops further loading.
                            if (page.isEmpty()) adapter?.loadMoreModule?.loadMoreEnd() else adapter?.loadMoreModule?.loadMoreComplete()
                        } else if (pageNum > 1) {
                            // Undoing the listener's increment makes a retry ask for the same
                            // page. A failed page 3 sets pageNum back to 2, and the next load-more
                            // raises it to 3 again. A failed page-one load leaves the counter
                            // alone.
                            pageNum--
                            adapter?.loadMoreModule?.loadMoreFail()
                        }
                    }

                })
        )
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.headtoolbar_title)
        title.text = "老客户回访明细"
        initDropDownMenu9()
    }

    override fun initData() {
        // This !! needs initView to have assigned refreshLayout. A pull starts again from page one
        // so the response replaces the list.
        setupSwipeRefresh(refreshLayout!!) {
            pageNum = 1
            initAuthApi()
        }
    }

    override fun initListener() {
        timeType = intent.getStringExtra("CREATE_TIME_TYPE")
        startTime = intent.getStringExtra("CREATE_START_TIME")
        endTime = intent.getStringExtra("CREATE_END_TIME")

        // If the extra is missing, the three ids stay null. The request then goes without a
        // voucher id, and row clicks return early at the empty action-type check.
        val itemBean = intent.getSerializableExtra("itemBean") as OlderGroupListBean?
        if (itemBean != null) {
            voucherId = itemBean.C_VOUCHERID
            categoryId = itemBean.C_A80700_C_ID
            actionDdId = itemBean.C_ACTION_DD_ID
        }
        // The adapter must exist before the first response arrives, since the callback calls
        // setList on it.
        initApi()
        initAuthApi()
    }

    override fun inflateBinding(): AssignmentBinding6 {
        return AssignmentBinding6.inflate(layoutInflater)
    }

    private fun initApi() {
        adapter = OldReturnVisitDetailsAdapter(R.layout.adapter_item, dataList)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        // The adapter fires this at the end of the list because auto load-more is on. The
        // increment happens before the request, which is why the failure branch has to decrement
        // it.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initAuthApi()
        }
        adapter?.loadMoreModule?.isAutoLoadMore = true

        adapter?.addChildClickViewIds(R.id.iv_adapter_item_screening_next)
        adapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.iv_adapter_item_screening_next) {
                val intent = Intent()
                // With no action type no target screen can be chosen, so the click returns without
                // navigating.
                if (TextUtils.isEmpty(actionDdId)) {
                    "参数:$actionDdId"
                    return@setOnItemChildClickListener
                }
                // The group's action type, not the row, picks the target. A81700_C_ACTION_0000
                // opens OldFollowActivity for a result with request code 83 and the row's
                // C_A47700_C_ID. A81700_C_ACTION_0001 opens OldSatisfactionActivity with the row's
                // C_ID and categoryId. Any other value does nothing.
                when (actionDdId) {
                    "A81700_C_ACTION_0000" ->
                    {
                        intent.putExtra("C_A47700_C_ID", dataList[position].C_A47700_C_ID)
                        intent.putExtra("typeName", "old")
                        startActivityForResultIfPermitted(
                            OldFollowActivity::class.java,
                            83,
                            intent
                        )
                    }

                    "A81700_C_ACTION_0001" -> {
                        intent.putExtra("C_OBJECTID", dataList[position].C_ID)
                        intent.putExtra("C_A80700_C_ID", categoryId)
                        launchActivity(
                            OldSatisfactionActivity::
                            class.java,
                            intent
                        )
                    }

                    "A81700_C_ACTION_0002" -> {}
                    else -> {}
                }
            }
        }
    }

    /**
     * 老客户回访明细适配器
     */
    private class OldReturnVisitDetailsAdapter(
        layoutResId: Int,
        data: MutableList<OldDetailsBean>
    ) : BaseQuickAdapter<OldDetailsBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        /**
         * Rows share the adapter_item layout, so the status and reporter views are hidden and the
         * initial badge is shown.
         */
        override fun convert(helper: BaseViewHolder, item: OldDetailsBean) {
            helper.setVisible(R.id.tv_adapter_item_status, false)
            helper.setVisible(R.id.tv_adapter_item_report_person, false)
            helper.setVisible(R.id.tv_adapter_item_return_visit_initial, true)

            val code = item.C_NAME
            // Passes for a non-empty or null name and skips only an empty one. The name Li gives
            // the badge L.
            if (code?.isEmpty() != true) {
                helper.setText(R.id.tv_adapter_item_return_visit_initial, code?.substring(0, 1))
            }
            helper.setText(R.id.tv_adapter_item_return_visit_person, item.C_NAME)
            // The customer name prefers C_A41500_C_NAME and falls back to C_A47700_C_NAME when the
            // first is null or empty, then to an empty string, so the label never shows the word
            // null.
            helper.setText(
                R.id.tv_adapter_item_return_visit_numbers,
                "客户:" + (if (TextUtils.isEmpty(item.C_A41500_C_NAME)) item.C_A47700_C_NAME
                    ?: "" else item.C_A41500_C_NAME ?: "")
            )
            helper.setText(
                R.id.tv_adapter_item_return_visit_type,
                "完成时间:" + (if (!TextUtils.isEmpty(item.D_FINISH_TIME)) item.D_FINISH_TIME else "")
            )
            // A null status or owner role prints as empty text after its label.
            helper.setText(R.id.tv_adapter_item_report_time, "状态:" + (item.C_STATUS_DD_NAME ?: ""))
            helper.setText(R.id.tv_adapter_item_return_visit_role, "业绩归属:" + (item.C_OWNER_ROLENAME ?: ""))
        }

    }

    private fun initDropDownMenu9() {
        val headers = arrayOf("任务创建日期") //下拉菜单标题
        val selectedIndexes = intArrayOf(0)
        utils = DropDownMenuUtils(this, selectedIndexes)
            .setHeaders(headers)
            .initDropDownMenu(findViewById<DropDownMenu>(R.id.dropDownMenu))
        //下拉刷新
        refreshLayout = utils?.swipeRefreshLayout
        recyclerView = utils?.recyclerView
        // The lambda's parameters shadow the fields, so this. is required on each assignment. Any
        // pick resets to page one so the reload replaces the rows instead of appending them.
        utils?.setOnClickListener { selectHeader: String, timeType: String?, beginTime: String?, endTime: String? ->
            if (selectHeader == "任务创建日期") {
                this.timeType = timeType
                this.startTime = beginTime
                this.endTime = endTime
            }
            refreshLayout?.isRefreshing = true
            pageNum = 1
            initAuthApi()
        }
    }

}
