/*
 * Shows the approval progress for one client as a list. The client id comes from the launching
 * intent in initView. initApi attaches an adapter with a header row to the list, and initAuthApi
 * posts the id and puts the returned steps into that adapter. initView must run before
 * initListener, or the request carries a null id. initApi must also finish before a response
 * arrives, or adapter?.setList does nothing. The scheduleList field starts as the empty list given
 * to the adapter and is later replaced by the parsed response.
 */
package com.zentafen.mcr_s5.activity.approve

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.ScheduleBean
import com.zentafen.mcr_s5.binding.ApprovalListBinding2
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ApprovalScheduleActivity : BaseActivity<ApprovalListBinding2>() {
    /**
     * Null until initView reads the C_ID extra; the value is put into the request body as it is.
     */
    private var clientId:String? = null
    private var adapter: ScheduleAdapter? = null
    private var scheduleList: MutableList<ScheduleBean> = ArrayList()



    /**
     * The list and adapter are built before the request starts, so the response callback always
     * has an adapter to fill.
     */
    override fun initListener() {
        initApi()
        initAuthApi()
    }

    /**
     * Opens the loading dialog and closes it only in the response callback, so the dialog's
     * lifetime is tied to ResponseObserver calling onResponse.
     */
    private fun initAuthApi() {
        // 显示加载对话框
        helper?.show(context!!)

        // 构建请求参数
        val data: MutableMap<String, String?> = java.util.HashMap()
        data["C_ID"] = clientId

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(data))

        // 发起网络请求
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a425/approvalProcess",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // 关闭加载对话框
                    helper?.dismiss()

                    // 处理响应结果
                    if (success) {
                        // This assigns a new parsed list instead of filling the list the adapter
                        // was built with, so nothing appears until the setList call below.
                        scheduleList = JsonUtils.fromJsonList(
                            jsonObject.getString("data"),
                            ScheduleBean::class.java
                        )

                        // setList replaces the adapter's data with the new list and redraws the
                        // rows under the header.
                        adapter?.setList(scheduleList)

                    }
                }
            })
        )
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "审批进度"
        clientId = intent.getStringExtra("C_ID")
    }

    override fun inflateBinding(): ApprovalListBinding2 {
        return ApprovalListBinding2.inflate(layoutInflater)
    }
    private fun initApi() {
        adapter = ScheduleAdapter(R.layout.item_schedule_list, scheduleList)
        binding!!.approvalList.layoutManager = LinearLayoutManager(context)
        binding!!.approvalList.adapter = adapter

        // The parent is used only for layout params, since attachToRoot is false. Once added, the
        // header takes adapter position 0, so the first step is at position 1.
        val header: View = layoutInflater
            .inflate(R.layout.item_schedule_head, binding!!.approvalList.parent as ViewGroup, false)
        adapter?.addHeaderView(header)
    }
    /**
     * Binds each ScheduleBean to one row built from the given layout, using the BaseQuickAdapter
     * data list passed in.
     */
    private class ScheduleAdapter(layoutResId: Int, data: MutableList<ScheduleBean>) :
        BaseQuickAdapter<ScheduleBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: ScheduleBean) {
            // The row layout's first four children must be TextViews in this order: approval name,
            // status name, last update time and remark. Any other child type throws
            // ClassCastException.
            val item_schedule_ll = holder.getView<LinearLayout>(R.id.item_schedule_ll)

            (item_schedule_ll.getChildAt(0) as TextView).text = item.C_APPROVAL_NAME
            (item_schedule_ll.getChildAt(1) as TextView).text = item.C_STATUS_DD_NAME
            (item_schedule_ll.getChildAt(2) as TextView).text = item.D_LASTUPDATE_TIME
            (item_schedule_ll.getChildAt(3) as TextView).text = item.X_REMARK
        }
    }
}
