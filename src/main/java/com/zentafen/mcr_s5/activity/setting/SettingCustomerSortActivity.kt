/*
 * Shows a single-choice list of options loaded from the server, lets the user pick one row, and
 * sends the whole list back. initListener builds the RecyclerView and adapter over the shared
 * entities list first, then issues the list GET. The GET's response refills entities in place and
 * tells the adapter to redraw. A row tap marks that row with the 0000 status and every other row
 * with the 0001 status, redraws, and posts every entity. Only a successful post stores the chosen
 * row's C_KHPX in preferences. Each checkbox is drawn purely from C_STATUS_DD_ID.
 */
package com.zentafen.mcr_s5.activity.setting

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.SettingSortBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

class SettingCustomerSortActivity : BaseActivity<SettingSortBinding>() {
    /**
     * Stays null until initApi runs; the ?. calls turn a redraw before then into a no-op.
     */
    private var adapter: CustomerSortAdapter? = null
    /**
     * The adapter is built over this same list instance, and the list is only ever changed in
     * place and followed by notifyDataSetChanged, never reassigned.
     */
    private val entities = ArrayList<FollowUpEntity>()

    override fun inflateBinding(): SettingSortBinding =
        SettingSortBinding.inflate(layoutInflater)

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = getString(R.string.Customer_name_sorting)
    }

    override fun initData() {

    }

    override fun initListener() {
        // Runs before initAuthApi so the adapter and RecyclerView are in place before the list
        // request goes out.
        initApi()
        initAuthApi()
    }

    private fun initAuthApi() {
        val apiRequestManager = ApiRequestManager.getInstance()
        val reponseStringCallback: ResponseObserver.ResponseListener =
            object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The response must hold a "data" object whose "content" string is a JSON
                        // array; getJSONObject and getString throw if either key is missing.
                        val dataJsonObject = response.getJSONObject("data")
                        // Clearing first makes a repeated response replace the rows rather than
                        // append to them.
                        entities.clear()
                        entities.addAll(
                            JsonUtils.fromJsonList(
                                dataJsonObject.getString("content"),
                                FollowUpEntity::class.java
                            )
                        )
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        // Throws if context is null at this point.
        val responseObserver = ResponseObserver(
            context!!, reponseStringCallback
        )
        // The TYPE query value picks which list is returned; the other settings screens here use 5
        // and 15.
        apiRequestManager.getRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=16",
            responseObserver
        )
    }

    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_setting_customer_sort).layoutManager = LinearLayoutManager(
            context
        )
        adapter = CustomerSortAdapter(
            R.layout.item_setting_customer_sort,
            entities
        )
        // Without registering this view id, the child-click listener below never fires for it.
        adapter?.addChildClickViewIds(R.id.ll_customer_sort)
        findViewById<RecyclerView>(R.id.rv_setting_customer_sort).adapter = adapter
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_customer_sort) {
                // Enforces exactly one selected row: with three rows and a tap on position 1, rows
                // 0 and 2 get 0001 and row 1 gets 0000.
                for (i in entities.indices) {
                    if (position == i) {
                        entities[i].C_STATUS_DD_ID =
                            "A47500_C_STATUS_0000"
                    } else {
                        entities[i].C_STATUS_DD_ID =
                            "A47500_C_STATUS_0001"
                    }
                }
                // Every row may have changed state, so all rows are redrawn, not just the tapped
                // one.
                adapter?.notifyDataSetChanged()
                // A null C_KHPX is passed on as an empty string.
                val sortNum = entities[position].C_KHPX ?: ""
                saveSortOrder(sortNum)
            }
        }
    }

    /**
     * 提交排序方式，成功后保存到本地
     */
    private fun saveSortOrder(sortNum: String) {
        val map = HashMap<String, Any>()
        // Posts the full list, including every row's new status, as {"array": [...]}, serialized
        // by Gson from the entity fields.
        map["array"] = entities
        val toRequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        // 仅求值，结果未使用
        tag
        Gson().toJson(map)
        val apiRequestManager = ApiRequestManager.getInstance()
        val reponseStringCallback: ResponseObserver.ResponseListener =
            object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The new choice is stored locally only on success; on failure the list
                        // still shows the new selection while preferences keep the old value.
                        preferencesUtils?.putString("C_KHPX", sortNum)
                    }
                }
            }
        val responseObserver = ResponseObserver(
            context!!, reponseStringCallback
        )
        apiRequestManager.postRequest(
            apiService!!,
            "http://203.0.113.10:70/prod-api/api/system/a475/editMore",
            toRequestBody,
            responseObserver
        )
    }

    private class CustomerSortAdapter(
        layoutResId: Int,
        entities: MutableList<FollowUpEntity>
    ) :
        BaseQuickAdapter<FollowUpEntity, BaseViewHolder>(
            layoutResId,
            entities
        ), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: FollowUpEntity) {
            val cbSortMethod = holder.getView<CheckBox>(R.id.cb_sort)
            // The constant is on the left, so a null status gives an unchecked box instead of an
            // exception.
            cbSortMethod.isChecked =
                "A47500_C_STATUS_0000" == item.C_STATUS_DD_ID
            holder.setText(R.id.tv_sort_name, item.C_NAME)
        }
    }
}
