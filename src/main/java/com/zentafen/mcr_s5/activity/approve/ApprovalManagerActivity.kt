/*
 * Shows approval record counts per type in a three-column grid, with radio tabs choosing which set
 * of counts to load. initListener reads the isApply extra, checks a tab and builds the adapter.
 * onResume and each tab change call initAuthApi, which posts the type and a fixed status id and
 * replaces the grid's list with the returned entries. Tapping an item opens ApprovalOfListActivity
 * with the current isApply flag and that entry's C_TYPE_DD_ID.
 */
package com.zentafen.mcr_s5.activity.approve

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ApprovalTabBinding
import com.zentafen.mcr_s5.bean.ApprovalEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ApprovalManagerActivity : BaseActivity<ApprovalTabBinding>() {

    /**
     * Chooses the request type: true sends "2" and false sends "1"; rbTab1 sets it to true and
     * rbTab2 to false.
     */
    private var isApply: Boolean = false
    private var adapter: ApprovalCountAdapter? = null
    /**
     * Reassigned on each successful response and handed to setList; item clicks index into this
     * list by adapter position.
     */
    private var approvalList: MutableList<ApprovalEntity> = ArrayList()

    //初始化api
    private fun initAuthApi() {
        val map = HashMap<String, String>()
        map["type"] = if (isApply) "2" else "1"
        map["C_STATUS_DD_ID"] = "A42500_C_STATUS_0000"

        // The map is sent as a JSON object body; for example, with isApply false it holds type "1"
        // plus the fixed C_STATUS_DD_ID value.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        Gson().toJson(map)

//        request方式请求接口
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a425/countRecord", requestBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, status: Boolean) {
                // On failure the previous counts stay on screen unchanged.
                if (!status) return
                val dataJson = jsonObject.getString("data")
                // data is read as a string and parsed into ApprovalEntity items; getString throws
                // if the key is missing.
                approvalList = JsonUtils.fromJsonList(dataJson, ApprovalEntity::class.java)
                adapter?.setList(approvalList)
            }
        }))
    }

    override fun initListener() {
        isApply = intent.getBooleanExtra("isApply", false)
        // Child 0 is checked when isApply is true and child 2 otherwise; the tab listener reacts
        // only to rbTab1 and rbTab2.
        if (isApply) {
            (findViewById<RadioGroup>(R.id.rgTab).getChildAt(0) as RadioButton).isChecked = true
        } else {
            (findViewById<RadioGroup>(R.id.rgTab).getChildAt(2) as RadioButton).isChecked = true
        }
        // Once the adapter exists, responses reach the grid; while it is null, setList is skipped
        // and only approvalList changes.
        initApi()
    }

    private fun initApi() {
        adapter = ApprovalCountAdapter(R.layout.item_approval_count, approvalList)
        findViewById<RecyclerView>(R.id.rlApprovalNumber).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rlApprovalNumber).adapter = adapter
        val parent = findViewById<RecyclerView>(R.id.rlApprovalNumber).parent
        // The empty view takes layout params from the RecyclerView's parent without being attached
        // there, and the adapter shows it when the list is empty.
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.item_nodata, parent as ViewGroup, false))

        // Child clicks fire only for views registered by id, so item_appro must exist in
        // item_approval_count.
        adapter?.addChildClickViewIds(R.id.item_appro)
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            onItemChildClick(baseQuickAdapter, view, i)
        }
    }

    override fun initData() {
        findViewById<RadioGroup>(R.id.rgTab).setOnCheckedChangeListener() { group, checkedId ->
            onTabChecked(group, checkedId)
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "审批管理"
    }

    override fun inflateBinding(): ApprovalTabBinding {
        return ApprovalTabBinding.inflate(layoutInflater)
    }

    /**
     * Reloads on every resume, so the counts shown after returning from another screen come from a
     * fresh request.
     */
    override fun onResume() {
        super.onResume()

        initAuthApi()
    }

    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        // Any other checked id leaves isApply and the list unchanged.
        when (checkedId) {
            R.id.rbTab1 -> {
                isApply = true
                initAuthApi()
            }

            R.id.rbTab2 -> {
                isApply = false
                initAuthApi()
            }
        }
    }


    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_appro) {
            val intent = Intent(
                context, ApprovalOfListActivity::class.java
            )
            intent.putExtra(
                "IsApply", isApply
            )
            intent.putExtra(
                "C_TYPE_DD_ID", approvalList[position].C_TYPE_DD_ID
            )
            startActivity(intent)
        }
    }


    private class ApprovalCountAdapter(layoutResId: Int, data: MutableList<ApprovalEntity>) : BaseQuickAdapter<ApprovalEntity, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: ApprovalEntity) {
            helper.setText(R.id.item_num, item.COUNT)
            helper.setText(R.id.item_content, item.C_TYPE_DD_NAME)

            // getColor with a theme argument needs API 23; passing null applies no theme.
            helper.setTextColor(R.id.item_num, context.resources.getColor(R.color.match, null))
        }

    }
}
