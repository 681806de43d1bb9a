/*
 * Shows one memo read-only and lets the user mark it finished or delete it. The id and status come
 * from the launching intent in initView. initListener then GETs the memo by id and fills the
 * title, times and remarks, so initView must run first. Both buttons post to one endpoint and
 * differ only in TYPE. On success the server message is shown, result code 172 is set and the
 * screen closes.
 */
package com.zentafen.mcr_s5.activity.calendar

import android.view.View
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.WorkCalendarEntity
import com.zentafen.mcr_s5.binding.OperationEditBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import android.widget.TextView
import com.zentafen.mcr_s5.R
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class MemorandumDetailActivity : BaseActivity<OperationEditBinding>() {
    /**
     * Set only by a successful detail response and null before that, which is why the view updates
     * use safe calls.
     */
    private var entity: WorkCalendarEntity? = null
    private var noteId: String? = null
    private var status: String? = null


    override fun initListener() {
        initAuthApi()
    }

    override fun initData() {
        binding.finishButton.setOnClickListener {
            // The finish button sends TYPE 0 and the delete button sends TYPE 1; both share
            // processNote.
            processNote(0)
        }
        binding.deleteButton.setOnClickListener {
            processNote(1)
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "备忘录详情"
        
        noteId = intent.getStringExtra("id")
        status = intent.getStringExtra("status")

        // Only the title input is disabled. The remarks stay editable, but processNote never sends
        // them.
        binding.titleInput.setEnabled(false)
        // Both branches hide the same two buttons. Any other status, including null when the extra
        // is missing, leaves both buttons visible.
        if (status == "已完成") {
            binding.finishButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
        } else if (status == "删除") {
            binding.finishButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
        }
    }

    override fun inflateBinding(): OperationEditBinding {
        return OperationEditBinding.inflate(layoutInflater)
    }

    private fun initAuthApi() {
        // 发起网络请求
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a416/notesInfo?C_ID=" + noteId,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // 处理响应结果
                    if (success) {
                        // getString throws a JSONException if the data key is absent, so the
                        // fields below are filled only when it is present.
                        entity = JsonUtils.fromJsonObject(
                            jsonObject.getString("data"),
                            WorkCalendarEntity::class.java
                        )
                        binding.titleInput.setText(entity?.C_NAME)
                        binding.startTimeText.text = entity?.D_FOLLOW_TIME
                        binding.endTimeText.text= entity?.D_END_TIME
                        binding.remarksInput.setText(entity?.X_REMARK)
                    }
                }
            })
        )
    }

    /**
     * Any? lets one map hold the String id and the Int type, and Gson writes the type as a JSON
     * number.
     */
    private fun processNote(type: Int) {
        // 构建请求参数
        val data: MutableMap<String, Any?> = HashMap()
        data["C_ID"] = noteId
        data["TYPE"] = type

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(data))

        // 发起网络请求
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a416/processNotes",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // 处理响应结果
                    if (success) {
                        // Unlike the add screen's optString, getString needs msg to be present
                        // before the result is set and the screen closes.
                        toastUtils?.show(context!!, jsonObject.getString("msg"))
                        // Finishing and deleting both return 172, so this code alone does not tell
                        // the caller which action happened.
                        setResult(172, intent)
                        finish()
                    }
                }
            })
        )
    }
}
