/*
 * Shows a server-kept list of follow-up items as checkboxes and writes each toggle back to the
 * server. On setup, initListener builds the RecyclerView and its adapter over the entities list,
 * then loads the list; each load clears and refills that list and notifies the adapter. Ticking or
 * unticking a row sets that row's status code and posts it. Ticking a row whose name contains the
 * marker text first asks for a number through a numeric dialog. Each successful save reloads the
 * whole list, so the screen is redrawn from the server's state.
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
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.binding.TargetSalesBinding
import com.zentafen.mcr_s5.custom.TextInputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

//目标销量

class PerformanceActivity : BaseActivity<TargetSalesBinding>() {
    /**
     * Stays null until initApi runs, which initListener does before the first load.
     */
    private var performanceAdapter: PerformanceAdapter? = null

    /**
     * Single list shared by the adapter and the load callback; it is refilled in place rather than
     * replaced, so the adapter keeps reading the current rows.
     */
    private val entities: ArrayList<FollowUpEntity> = ArrayList<FollowUpEntity>()
    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_setting_target).setLayoutManager(LinearLayoutManager(getContext2()))
        performanceAdapter = PerformanceAdapter(R.layout.targetsales_adapter,  entities!!)
        // Registers the checkbox as a child click target; without this the child click listener
        // below never fires for it.
        performanceAdapter?.addChildClickViewIds(R.id.ck_info)
        findViewById<RecyclerView>(R.id.rv_setting_target).setAdapter(performanceAdapter)
        performanceAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ck_info) {
                // Status follows the checkbox state after the click: checked maps to the _0000
                // code, which convert also reads as checked, and unchecked maps to _0001.
                entities!![position].C_STATUS_DD_ID =
                    if ((view as CheckBox).isChecked) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001"
                var contentname: String = entities!![position].C_NAME ?: ""
                // Only ticking a row whose name holds the marker text asks for a number; unticking
                // it, or toggling any other row, saves straight away.
                if (contentname.contains("跟进内容") && view.isChecked()) {
                    var textInputDialog: TextInputDialog? = null
                    textInputDialog = TextInputDialog(
                        getContext2()!!,
                        object : TextInputDialog.OnInputConfirmListener {
                            override fun onResult(
                                dialog: Dialog,
                                result: Boolean,
                                value: String?
                            ) {
                                // When result is false the number and name stay as they were, but
                                // the new status is still saved below.
                                if (result) {
                                    if (TextUtils.isEmpty(value)) {
                                        getToastUtils()?.show(
                                            getContext2()!!, "请输入数量"
                                        )
                                        // Returning early keeps the dialog open and saves nothing,
                                        // so the user can enter a value.
                                        return
                                    }
                                    // 名称里的旧数量替换为新输入的数量
                                    entities!![position].C_NAME = (entities!![position].C_NAME ?: "").replace(entities!![position].I_NUMBER ?: "", value ?: "")

                                    // Set after the name so the replace above still finds the old
                                    // number; for example, name "Calls 5" with I_NUMBER "5" and
                                    // input "8" becomes "Calls 8".
                                    entities!![position].I_NUMBER = value
                                }
                                saveFollowUp(entities!![position])
                                dialog.dismiss()
                            }

                        }
                    )
                    textInputDialog!!.setNumeric(true)
                    // Prefills the current number, so confirming without editing keeps it.
                    textInputDialog!!.setDefaultValue(entities!![position].I_NUMBER)
                    textInputDialog!!.setTitle("请输入数量")
                    textInputDialog!!.show()

                } else {
                    saveFollowUp(entities!![position])

                }
            }
        }
    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).setText(getString(R.string.setting_broker_list_performance))
    }

    override fun initData() {

    }

    override fun createBinding(): TargetSalesBinding {
        return TargetSalesBinding.inflate(
            layoutInflater
        )
    }

    /**
     * 保存跟进项的状态和数量
     */
    private fun saveFollowUp(bean: FollowUpEntity) {
        // Only the id, status and number go into the edit body; other fields of the entity are not
        // sent.
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["C_ID"] = bean.C_ID
        paramsMap["C_STATUS_DD_ID"] = bean.C_STATUS_DD_ID
        paramsMap["I_NUMBER"] = bean.I_NUMBER
        val jsonString = Gson().toJson(paramsMap)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            jsonString)
        // The progress shown here is dismissed in the response callback whether or not the save
        // succeeded.
        helper?.show(context)
        Gson().toJson(paramsMap)
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService()!!,
            "http://203.0.113.10:70/prod-api/api/system/a475/edit",
            requestBody,
            ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    // A successful save reloads the list from the server; on failure the local
                    // edits stay in the list as they are.
                    if (isSuccess) initAuthApi()
                }
            })
        )
    }

   /**
    * Fetches the list and replaces the rows; called at setup and after each successful save.
    */
   private fun initAuthApi() {
       ApiRequestManager.getInstance().getRequest(
           getAuthApiService(),
           "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=49",
           ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                if (isSuccess) {
                    val dataJSONObject = jsonObject.getJSONObject("data")
                    // Clearing before adding keeps repeated loads from duplicating rows.
                    entities.clear()
                    entities.addAll(
                        JsonUtils.fromJsonList(
                            dataJSONObject.getString("content"),
                            FollowUpEntity::class.java
                        )
                    )
                    performanceAdapter?.notifyDataSetChanged()
                }
            }
        })
        )
    }

    private class PerformanceAdapter(layoutRes: Int, data: MutableList<FollowUpEntity>) : BaseQuickAdapter<FollowUpEntity, BaseViewHolder>(layoutRes, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: FollowUpEntity) {
            var ck = helper.getView<CheckBox>(R.id.ck_info)
            // Checkbox state is set from the status code on every bind, so recycled rows show the
            // right value.
            ck.setChecked("A47500_C_STATUS_0000".equals(item.C_STATUS_DD_ID))
            // INVISIBLE rather than GONE keeps the checkbox's space in the row when it cannot be
            // changed.
            ck.setVisibility(if(item.IS_UPDATE) View.VISIBLE else View.INVISIBLE)
            helper.setText(R.id.tv_userinfo, item.C_NAME)
        }
    }
}
