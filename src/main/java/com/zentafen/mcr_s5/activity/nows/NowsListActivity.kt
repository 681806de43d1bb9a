/*
 * Shows a three-column grid of approval counts fetched from the server and opens a detail list for
 * a tapped cell, with a radio group switching between two state codes. initApi has to run first so
 * the adapter exists. initAuthApi then posts the state filter and swaps the returned list into the
 * adapter, and it runs again on every tab change and every resume. The isUnread flag is the shared
 * state: it picks the state code for the request and is passed on to the detail screen, so the
 * grid and the opened list use the same filter.
 */
package com.zentafen.mcr_s5.activity.nows

import android.content.Intent
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.TabApprovalBinding
import com.zentafen.mcr_s5.bean.ApprovalEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class NowsListActivity : BaseActivity<TabApprovalBinding>() {

    /**
     * True selects code A61700_C_STATE_0001 and false selects A61700_C_STATE_0000; only the radio
     * group listener in initData changes it.
     */
    private var isUnread = true

    /**
     * Each response replaces this list rather than changing it, and the click handler indexes it
     * by position, so positions always refer to the list most recently given to the adapter.
     */
    private var approvals: MutableList<ApprovalEntity> = arrayListOf()
    private var adapter: ApprovalAdapter? = null

    /**
     * Sends a JSON body with a single key, for example {"C_STATE_DD_ID":"A61700_C_STATE_0001"}
     * when isUnread is true.
     */
    private fun initAuthApi() {
        val requestMap = HashMap<String, String>()
        requestMap["C_STATE_DD_ID"] = if (isUnread) {
            "A61700_C_STATE_0001"
        } else {
            "A61700_C_STATE_0000"
        }
        val gson = Gson()
        val json = gson.toJson(requestMap)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), json)

        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/system/a617/countRecord",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    val list = jsonObject.getString("data")
                    approvals = JsonUtils.fromJsonList(list, ApprovalEntity::class.java)
                    // setList is needed because the field was reassigned; without it the grid
                    // would keep showing the list the adapter was built with.
                    adapter?.setList(approvals)
                }
            })
        )
    }

    private fun initApi() {
        adapter = ApprovalAdapter(
            R.layout.approval_number_item,
            approvals
        )
        binding.approvalList.layoutManager = GridLayoutManager(context, 3)
        binding.approvalList.adapter = adapter
        // Only taps on the llItems child view reach the listener below.
        adapter?.addChildClickViewIds(R.id.llItems)
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llItems -> {
                    val intent = Intent(context, NowsItemsActivity::class.java)
                    intent.putExtra("isRead", isUnread)
                    intent.putExtra("C_TYPE_DD_ID", approvals[position].C_TYPE_DD_ID)
                    // Uses the same mapping as initAuthApi, so the detail screen filters by the
                    // tab that was active when the cell was tapped.
                    intent.putExtra("C_STATE_DD_ID", if (isUnread) {
                        "A61700_C_STATE_0001"
                    } else {
                        "A61700_C_STATE_0000"
                    })
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 审批项的Adapter
     */
    private class ApprovalAdapter(layoutResId: Int, data: MutableList<ApprovalEntity>) : BaseQuickAdapter<ApprovalEntity, BaseViewHolder>(layoutResId, data) {

        /**
         * Binds one cell: the COUNT value as the number and C_TYPE_DD_NAME as the title, with the
         * number's colour set on every bind.
         */
        override fun convert(helper: BaseViewHolder, item: ApprovalEntity) {
            helper.setText(R.id.tv_person_number, item.COUNT)
            helper.setText(R.id.tv_title, item.C_TYPE_DD_NAME)
            helper.setTextColor(R.id.tv_person_number, context.resources.getColor(R.color.colorPrimary, null))
        }
    }

    override fun initListener() {
        // The adapter must exist before the first fetch, or adapter?.setList in the response does
        // nothing and the result is not shown.
        initApi()
        initAuthApi()
    }

    override fun initData() {
        binding.rgTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbTab1 -> {
                    isUnread = true
                    initAuthApi()
                }
                R.id.rbTab2 -> {
                    isUnread = false
                    initAuthApi()
                }
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "消息管理"
    }

    override fun inflateBinding()= TabApprovalBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        initAuthApi()
    }

}
