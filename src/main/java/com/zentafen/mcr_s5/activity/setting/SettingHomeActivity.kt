/*
 * Shows a server-loaded list of on/off rows that the user toggles one at a time. It follows the
 * same pattern as the duplicate screen but asks for TYPE=15 and reuses that screen's item layout.
 * initListener wires the RecyclerView and adapter over the shared entities list before the list
 * request goes out. The response refills the list in place and redraws it. A toggle writes the new
 * status into that entity and posts its C_ID and C_STATUS_DD_ID. A successful reply triggers a
 * full redraw, so every row is rebound from entities.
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
import com.zentafen.mcr_s5.binding.SettingHomeBinding2
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

class SettingHomeActivity : BaseActivity<SettingHomeBinding2>() {
    private var adapter: HomeAdapter? = null
    /**
     * The adapter holds this same list instance, so clearing and refilling it here changes what is
     * shown once notifyDataSetChanged runs.
     */
    private val entities = ArrayList<FollowUpEntity>()

    override fun inflateBinding(): SettingHomeBinding2 =
        SettingHomeBinding2.inflate(layoutInflater)

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = getString(R.string.home_after_login)
    }

    override fun initData() {

    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    private fun initAuthApi() {
        val apiRequestManager = ApiRequestManager.getInstance()
        val reponseStringCallback: ResponseObserver.ResponseListener =
            object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The response must carry "data" with a "content" string holding a JSON
                        // array; a missing key throws.
                        val dataJsonObject = response.getJSONObject("data")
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
        val responseObserver = ResponseObserver(
            context!!, reponseStringCallback
        )
        // TYPE=15 picks this screen's list; the other two screens use 5 and 16 against the same
        // path.
        apiRequestManager.getRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=15",
            responseObserver
        )
    }

    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_setting_home).layoutManager = LinearLayoutManager(
            context
        )
        adapter = HomeAdapter(
            R.layout.item_setting_customer_duplicate,
            entities
        )
        adapter?.addChildClickViewIds(R.id.cb_duplicate_judge)
        findViewById<RecyclerView>(R.id.rv_setting_home).adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cb_duplicate_judge) {
                // The CheckBox has toggled itself before this runs, so isChecked is the new value:
                // checked maps to 0000 and unchecked to 0001.
                entities[position].C_STATUS_DD_ID =
                    if ((view as CheckBox).isChecked) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001"
                val entity = entities[position]
                // The entity is changed before the request is sent, so it keeps the new status
                // even if the post fails.
                saveStatus(entity)
            }
        }
    }

    private fun saveStatus(followUpEntity: FollowUpEntity) {
        val map = HashMap<String, Any?>()
        map["C_ID"] = followUpEntity.C_ID
        // Only the row's id and its new status are sent, not the whole list.
        map["C_STATUS_DD_ID"] = followUpEntity.C_STATUS_DD_ID
        val toRequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        // 仅求值，结果未使用
        tag
        Gson().toJson(map)
        val apiRequestManager = ApiRequestManager.getInstance()
        val reponseStringCallback: ResponseObserver.ResponseListener =
            object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // Rebinds every row from entities after the server accepts the change;
                        // nothing is redrawn on failure.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        val responseObserver = ResponseObserver(
            context!!, reponseStringCallback
        )
        apiRequestManager.postRequest(
            apiService!!,
            "http://203.0.113.10:70/prod-api/api/system/a475/edit",
            toRequestBody,
            responseObserver
        )
    }


    /**
     * Its check state comes only from C_STATUS_DD_ID, so after any redraw the boxes show exactly
     * what entities hold.
     */
    private class HomeAdapter(layoutResId: Int, entities: MutableList<FollowUpEntity>): BaseQuickAdapter<FollowUpEntity, BaseViewHolder>(layoutResId, entities),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: FollowUpEntity) {
            val cb = holder.getView<CheckBox>(R.id.cb_duplicate_judge)
            // The constant is on the left, so a null status gives an unchecked box instead of an
            // exception.
            cb.isChecked = "A47500_C_STATUS_0000" == item.C_STATUS_DD_ID
            holder.setText(R.id.tv_duplicate_follow_up_name, item.C_NAME)
        }

    }
}
