/*
 * Lists auto-approval rules fetched from the list endpoint with TYPE=37, each with a checkbox
 * bound to its C_STATUS_DD_ID. Tapping a checkbox sets the status to one of two ids and posts the
 * rule to the edit endpoint. There is one exception: for a rule whose C_NAME contains "跟进内容" that
 * is being switched on, a numeric input dialog collects a new I_NUMBER first. After every
 * successful post, the whole list is reloaded from the server, so the screen shows the stored
 * state.
 */
package com.zentafen.mcr_s5.activity.setting

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SettingHomeBinding
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.custom.TextInputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

class SettingApprovalActivity : BaseActivity<SettingHomeBinding>() {

    /**
     * Backs the adapter directly; it is cleared and refilled in place on every load.
     */
    private val followUps = arrayListOf<FollowUpEntity>()

    private var adapter: FollowUpAdapter? = null

    override fun initView() {
        binding?.title?.title?.text = "自动审批设置"
    }

    override fun initData() {
    }

    override fun initListener() {
        // The adapter must exist before the load, or the response's notifyDataSetChanged would
        // reach a null adapter.
        initApi()
        initAuthApi()
    }

    override fun createBinding(): SettingHomeBinding {
        return SettingHomeBinding.inflate(layoutInflater)
    }

    private fun initAuthApi() {
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=37",
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(
                    jsonObject: JSONObject,
                    success: Boolean
                ) {
                    if (success) {
                        val contentObject = jsonObject.getJSONObject("data")
                        // Clearing and refilling, rather than reassigning, keeps the list object
                        // the adapter holds.
                        followUps.clear()
                        followUps.addAll(
                            JsonUtils.fromJsonList(
                                contentObject.getString("content"), FollowUpEntity::class.java
                            )
                        )
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
        )
    }

    private fun initApi() {
        binding?.rvSettingHome?.layoutManager = LinearLayoutManager(getContext2())
        adapter =
            FollowUpAdapter(R.layout.item_setting_home, followUps)
        // Without registering this id, the child click listener below never fires for the
        // checkbox.
        adapter?.addChildClickViewIds(R.id.cb_auto_approval)
        binding?.rvSettingHome?.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

    }

    /**
     * 点击事件处理
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cb_auto_approval -> {
                // The checkbox has already toggled when the listener runs, so isChecked is the new
                // state.
                followUps.get(position).C_STATUS_DD_ID =
                    if ((view as CheckBox).isChecked) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001"
                // Only checking such a rule asks for a number; unchecking it posts at once.
                if ((followUps[position].C_NAME ?: "").contains("跟进内容") && view.isChecked) {
                    val textInputDialog =
                        TextInputDialog(getContext2()!!, object : TextInputDialog.OnInputConfirmListener {

                            /**
                             * 处理文本输入结果。
                             *
                             * @param dialog 对话框实例。
                             * @param confirmed 用户是否点击了确定按钮。
                             * @param inputText 用户输入的文本。
                             */
                            override fun onResult(
                                dialog: Dialog, confirmed: Boolean, inputText: String?
                            ) {
                                // On cancel, confirmed is false and the rule is still posted with
                                // its new status and unchanged number.
                                if (confirmed) {
                                    if (TextUtils.isEmpty(inputText)) {
                                        toastUtils?.show(
                                            getContext2()!!, "请输入数量"
                                        )
                                        // An empty confirm returns before posting or dismissing,
                                        // so the dialog stays open for another try.
                                        return
                                    } else {
                                        // Every occurrence of the old number inside the name is
                                        // replaced. For example, a name "limit 5" with I_NUMBER
                                        // "5" and input "8" becomes "limit 8".
                                        followUps.get(position).C_NAME = (followUps.get(position).C_NAME ?: "").replace(
                                            followUps.get(position).I_NUMBER ?:"", inputText?:""
                                        )
                                        followUps.get(position).I_NUMBER = inputText
                                    }
                                }
                                postFollowUp(
                                    followUps.get(position)
                                )
                                dialog.dismiss()
                            }
                        })
                    // The field is numeric and prefilled with the current number.
                    textInputDialog.setNumeric(true)
                    textInputDialog.setDefaultValue(followUps.get(position).I_NUMBER)
                    textInputDialog.setTitle("请输入数量")
                    textInputDialog.show()
                } else {
                    postFollowUp(
                        followUps.get(position)
                    )
                }
            }
        }
    }

    /**
     * Posts only the id, status and number; the name edited in the dialog is not sent.
     */
    private fun postFollowUp(
        followUpEntity: FollowUpEntity
    ) {
        val map = HashMap<String, Any?>()
        map["C_ID"] = followUpEntity.C_ID
        map["C_STATUS_DD_ID"] = followUpEntity.C_STATUS_DD_ID
        map["I_NUMBER"] = followUpEntity.I_NUMBER
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService()!!,
            "http://203.0.113.10:70/prod-api/api/system/a475/edit",
            requestBody,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(
                    jsonObject: JSONObject,
                    success: Boolean
                ) {
                    if (success) {
                        // On success the list is refetched; on failure nothing reloads and the
                        // locally changed entity stays as it is.
                        initAuthApi()
                    }
                }
            })
        )
    }

    private class FollowUpAdapter(layoutResId: Int, data: MutableList<FollowUpEntity>) :
        BaseQuickAdapter<FollowUpEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: FollowUpEntity) {
            val cbAutoApproval = holder.getView<CheckBox>(R.id.cb_auto_approval)
            // Checked only for the exact status id ending in 0000; a null or any other value shows
            // unchecked.
            cbAutoApproval.isChecked = "A47500_C_STATUS_0000".equals(item.C_STATUS_DD_ID)
            holder.setText(R.id.tv_title, item.C_NAME)
        }

    }

}
