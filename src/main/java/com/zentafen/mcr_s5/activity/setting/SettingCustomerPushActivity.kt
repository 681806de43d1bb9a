/*
 * Shows customer push settings grouped by type. A row of titles selects a type, and the list below
 * shows that type's push items, each with a checkbox. Title position i maps to typeList[i], and
 * selectedPosition is the state shared between the title highlight and the loaded list. Toggling
 * an item sets its status, rebinds the row and posts the item through submitPushEntity. On
 * success, submitPushEntity adds or removes the item's voucher id in the "khtsList" preference.
 */
package com.zentafen.mcr_s5.activity.setting

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SettingPushBinding3
import com.zentafen.mcr_s5.bean.PushEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 客户推送界面
 */
class SettingCustomerPushActivity : BaseActivity<SettingPushBinding3>() {

    /**
     * Index of the highlighted title. TitleAdapter reads it when binding, and it picks the type to
     * load.
     */
    private var selectedPosition = 0

    /**
     * Type codes matched to titleList by index. Both resource arrays need the same order and
     * length, because a title's position indexes typeList directly.
     */
    private val typeList = mutableListOf<String>()
    private val titleList = mutableListOf<String>()
    private val entities = ArrayList<PushEntity>()
    private var pushAdapter: PushAdapter? = null
    override fun inflateBinding(): SettingPushBinding3 {
        return SettingPushBinding3.inflate(layoutInflater)
    }

    override fun initListener() {
        typeList.addAll(resources.getStringArray(R.array.setting_customer_push_type))
        initApi()
        initAuthApi()
        // typeList must already be filled and non-empty. The first type is loaded to match the
        // initial selectedPosition of 0.
        loadPushList(typeList[0])
    }

    private fun initApi() {
        titleList.addAll(resources.getStringArray(R.array.setting_customer_push_title))
        // More than five titles scroll horizontally. Up to five share one grid row with a column
        // each, so the titles array must not be empty, because GridLayoutManager rejects a span
        // count below 1.
        if (titleList.size > 5) {
            val linearLayoutManager = LinearLayoutManager(getContext())
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            findViewById<RecyclerView>(R.id.rv_setting_push_title).layoutManager =
                linearLayoutManager
        } else {
            findViewById<RecyclerView>(R.id.rv_setting_push_title).layoutManager =
                GridLayoutManager(getContext(), titleList.size)
        }
        findViewById<RecyclerView>(R.id.rv_setting_push_title).setHasFixedSize(true)
        val adapter = TitleAdapter(R.layout.item_push_title, titleList)
        adapter.addChildClickViewIds(R.id.tv_item_push_title)
        findViewById<RecyclerView>(R.id.rv_setting_push_title).adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_item_push_title) {
                adapter.selectTitle(position)
            }
        }
    }


    private fun initAuthApi() {
        pushAdapter = PushAdapter(R.layout.item_setting_push, entities)
        pushAdapter?.addChildClickViewIds(R.id.cb_setting_push)
        findViewById<RecyclerView>(R.id.rv_setting_push).layoutManager =
            LinearLayoutManager(getContext())
        findViewById<RecyclerView>(R.id.rv_setting_push).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_setting_push).adapter = pushAdapter

        pushAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cb_setting_push) {
                // This runs after the CheckBox has toggled, so isChecked is the newly chosen
                // state.
                entities[position].C_STATUS_DD_ID =
                    if ((view as CheckBox).isChecked) "A47500_C_STATUS_0000"
                    else "A47500_C_STATUS_0001"

                submitPushEntity(entities[position])
                // Rebinding lets convert recompute flag and the input field's visibility from the
                // new status.
                adapter.notifyItemChanged(position)
            }
        }
    }

    private class PushAdapter(layoutResId: Int, data: MutableList<PushEntity>) :
        BaseQuickAdapter<PushEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: PushEntity) {
            holder.setText(R.id.tv_item_setting_push_title, item.C_NAME)
            // flag is derived from the status on every bind and is not kept separately.
            item.flag = "A47500_C_STATUS_0000" == item.C_STATUS_DD_ID

            val checkBox = holder.getView<CheckBox>(R.id.cb_setting_push)
            checkBox.isChecked = item.flag
            // The input field shows for I_TYPE 1. It also shows when the voucher id contains
            // "A47500_C_JXTS" and the status contains the checked value, so an I_TYPE 0 item with
            // such a voucher shows it only while checked.
            holder.setVisible(R.id.cb_setting_push_et, item.I_TYPE == 1)

            val voucherId = item.C_VOUCHERID ?: ""
            if (voucherId.contains("A47500_C_JXTS") && (item.C_STATUS_DD_ID ?: "").contains(
                    "A47500_C_STATUS_0000"
                )
            ) {
                holder.setVisible(R.id.cb_setting_push_et, true)
            }

            // The text is cleared on every bind, so anything typed is lost when the row is
            // rebound.
            holder.setText(R.id.cb_setting_push_et, "")
        }
    }

    /**
     * 标题适配器
     */
    private inner class TitleAdapter(layoutResId: Int, data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_item_push_title_text, item)
            // Only the row whose layoutPosition equals the shared selectedPosition gets the
            // selected background.
            if (helper.layoutPosition == selectedPosition) {
                helper.setBackgroundResource(R.id.tv_item_push_title, R.drawable.shape_selected_top)
            } else {
                helper.setBackgroundResource(R.id.tv_item_push_title, R.color.white)
            }

        }

        fun selectTitle(position: Int) {
            val oldSelect = selectedPosition
            selectedPosition = position
            // Both the new and old rows are rebound so the highlight moves. Choosing the current
            // title again just rebinds it and reloads the list.
            notifyItemChanged(selectedPosition)
            notifyItemChanged(oldSelect)

            // 请求数据
            loadPushList(typeList[selectedPosition])
        }
    }

    private fun loadPushList(type: String) {
        // The progress helper is dismissed on every response, whether it succeeded or not.
        getHelper()?.show(getContext()!!)
        val url = "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=" + type
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            url,
            ResponseObserver(getContext()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    getHelper()?.dismiss()
                    if (success) {
                        // Refilled in place because the click handler indexes this same list by
                        // position.
                        entities.clear()
                        val data = jsonObject.getJSONObject("data")
                        entities.addAll(
                            JsonUtils.fromJsonList(
                                data.getString("content"), PushEntity::class.java
                            )
                        )

                        pushAdapter?.setList(entities)
                    }
                }
            })
        )
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = getString(R.string.customer_push)
    }

    override fun initData() {

    }

    private fun submitPushEntity(data: PushEntity) {
        val params = HashMap<String, Any?>()
        params["C_ID"] = data.C_ID
        params["C_STATUS_DD_ID"] = data.C_STATUS_DD_ID
        // Besides the id and status, the lists and push fields are sent back exactly as they were
        // loaded.
        params["defaultList"] = data.defaultList
        params["customList"] = data.customList
        params["I_TYPE"] = data.I_TYPE
        params["I_WECHAT"] = data.I_WECHAT
        params["I_JGTS"] = data.I_JGTS
        params["C_FIRSTPUSH"] = data.C_FIRSTPUSH
        params["C_SECONDPUSH"] = data.C_SECONDPUSH
        params["C_THIRDPUSH"] = data.C_THIRDPUSH

        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        tag
        Gson().toJson(params)
        ApiRequestManager.getInstance().postRequest(getAuthApiService()!!,
            "http://203.0.113.10:70/prod-api/api/system/a475/edit",
            requestBody,
            ResponseObserver(getContext()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        // A missing preference starts from an empty list.
                        var vouchers = getPreferencesUtils()?.getList("khtsList")
                        if (vouchers == null) {
                            vouchers = ArrayList()
                        }

                        // The stored voucher list follows the checked state. Checking adds the id
                        // once with no duplicates, and unchecking removes it. For example, ["V1"]
                        // plus a checked V2 gives ["V1","V2"], and then unchecking V1 gives
                        // ["V2"].
                        if ("A47500_C_STATUS_0000" == data.C_STATUS_DD_ID) {
                            if (vouchers.indexOf(data.C_VOUCHERID) == -1) {
                                vouchers.add(data.C_VOUCHERID ?: "")
                            }
                        } else {
                            vouchers.remove(data.C_VOUCHERID)
                        }
                        getPreferencesUtils()?.putString("khtsList", vouchers)
                    }
                }
            })
        )
    }

}
