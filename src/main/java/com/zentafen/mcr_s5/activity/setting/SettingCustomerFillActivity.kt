/*
 * Shows customer follow-up settings fetched from the server and lets the user check or uncheck
 * each one. initApi binds the RecyclerView to FillAdapter over the shared entities list, and
 * initAuthApi fills that list from the list endpoint. Each checkbox click changes the item's
 * status and goes to submitEntity; checking a follow-up content item first opens a numeric input
 * dialog. After a successful edit, submitEntity toggles the item's voucher code in the fills array
 * and saves the array under "btListMapKh".
 */
package com.zentafen.mcr_s5.activity.setting

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CustomerFillBinding
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.custom.TextInputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 客户资料页面
 */
class SettingCustomerFillActivity : BaseActivity<CustomerFillBinding>() {

    /**
     * Backing list shared with FillAdapter. Click handlers index it by adapter position, so it is
     * only refilled in place with clear and addAll.
     */
    private val entities = ArrayList<FollowUpEntity>()
    private var adapter: FillAdapter? = null
    /**
     * Local copy of the "btListMapKh" preference array. It is loaded in initView and rewritten
     * after each successful edit.
     */
    private var fills: JsonArray = JsonArray()

    override fun inflateBinding(): CustomerFillBinding {
        return CustomerFillBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // The adapter is created first so the refresh after the list response has an adapter to
        // notify.
        initApi()
        initAuthApi()
    }

    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_setting_customer_fill).layoutManager =
            LinearLayoutManager(getContext())
        adapter = FillAdapter(R.layout.item_setting_customer_fill, entities)
        adapter?.addChildClickViewIds(R.id.cb_setting_customer_fill)

        findViewById<RecyclerView>(R.id.rv_setting_customer_fill).adapter = adapter
        // The click arrives after the CheckBox has toggled, so isChecked is the state the user
        // just chose.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cb_setting_customer_fill) {
                val entity = entities[position]
                val check = view as CheckBox
                // The status is set on the entity before submitting. FillAdapter shows the
                // "A47500_C_STATUS_0000" value as checked and any other value as unchecked.
                if (check.isChecked) {
                    entity.C_STATUS_DD_ID = "A47500_C_STATUS_0000"
                } else {
                    entity.C_STATUS_DD_ID = "A47500_C_STATUS_0001"
                }

                val cNAME = entities[position].C_NAME ?: ""
                // Only checking a follow-up content item asks for a number. Unchecking it, or
                // clicking any other item, submits at once.
                if (cNAME.contains("跟进内容") && (check.isChecked)) {
                    val inputDialog = TextInputDialog(getContext()!!,
                        object : TextInputDialog.OnInputConfirmListener {
                            override fun onResult(
                                dialog: Dialog, success: Boolean, content: String?
                            ) {
                                // 更新name
                                if (success) {
                                    // Empty input shows a toast and returns without submitting or
                                    // dismissing, so the dialog stays open.
                                    if (TextUtils.isEmpty(content)) {
                                        getToastUtils()?.show(getContext()!!, "请输入数量")
                                        return
                                    }
                                    // The old number is replaced with the new one inside the name.
                                    // For example, name "跟进内容3天" with I_NUMBER "3" and input "5"
                                    // becomes "跟进内容5天".
                                    entities[position].C_NAME = (entities[position].C_NAME ?: "").replace(
                                        entities[position].I_NUMBER ?: "", content ?: ""
                                    )
                                    entities[position].I_NUMBER = content
                                }

                                // A cancelled dialog (success false) still submits, with the
                                // number unchanged.
                                submitEntity(entities[position])
                                dialog.dismiss()
                            }
                        })
                    inputDialog.setNumeric(true)
                    // Prefills the current number, so confirming without edits keeps it.
                    inputDialog.setDefaultValue(entities[position].I_NUMBER)
                    inputDialog.setTitle("请输入数量")
                    inputDialog.show()
                } else {
                    submitEntity(entities[position])
                }
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = getString(R.string.customer_fill)
        fills = getPreferencesUtils()!!.getJsonArray("btListMapKh")
    }

    override fun initData() {

    }

    private fun initAuthApi() {
        val url = "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=17"
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            url,
            ResponseObserver(getContext()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        val data = jsonObject.getJSONObject("data")
                        // Refilled in place because FillAdapter holds this same list instance.
                        entities.clear()
                        entities.addAll(
                            JsonUtils.fromJsonList(
                                data.getString("content"), FollowUpEntity::class.java
                            )
                        )
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
        )
    }

    private class FillAdapter(layoutResId: Int, data: MutableList<FollowUpEntity>) :
        BaseQuickAdapter<FollowUpEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: FollowUpEntity) {
            val checkBox = holder.getView<CheckBox>(R.id.cb_setting_customer_fill)
            checkBox.isChecked = "A47500_C_STATUS_0000" == item.C_STATUS_DD_ID
            // INVISIBLE keeps the checkbox's space in the row when the item cannot be updated.
            checkBox.visibility = if (item.IS_UPDATE) View.VISIBLE else View.INVISIBLE

            holder.setText(R.id.cb_setting_customer_fill_title, item.C_NAME)
        }
    }

    private fun submitEntity(item: FollowUpEntity) {
        val params = HashMap<String, Any?>()
        params["C_ID"] = item.C_ID
        params["C_STATUS_DD_ID"] = item.C_STATUS_DD_ID
        params["I_NUMBER"] = item.I_NUMBER

        // Only the id, status and number go to the edit endpoint as a JSON body.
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
                        var index = -1

                        // Picks the first stored entry whose JSON text contains the voucher id
                        // anywhere, not only in CODE.
                        for (i in 0 until fills.size()) {
                            if (fills.get(i).asJsonObject.toString().indexOf(item.C_VOUCHERID ?: "") != -1) {
                                index = i
                                break
                            }
                        }

                        // The stored array is toggled per voucher, not set from the checked state.
                        // An absent voucher is appended as {"CODE": id, "NUMBER": n}, with NUMBER
                        // only when non-empty, and a present one is removed. For example, with
                        // fills [] a success for V1 adds {"CODE":"V1"}, and the next success for
                        // V1 removes it.
                        if (index == -1) {
                            val json = JsonObject()
                            json.addProperty("CODE", item.C_VOUCHERID)
                            if (!TextUtils.isEmpty(item.I_NUMBER)) {
                                json.addProperty("NUMBER", item.I_NUMBER)
                            }
                            fills.add(json)
                        } else {
                            fills.remove(index)
                        }
                        getPreferencesUtils()?.putString("btListMapKh", fills.toString())
                        // Redraws the rows so a name changed by the number dialog shows.
                        adapter?.notifyDataSetChanged()

                    }
                }
            })
        )
    }

}
