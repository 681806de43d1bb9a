/*
 * Creates a memo from a title, start and end time, and remarks, then posts it to the server.
 * Tapping either time field opens a date-time dialog, and the chosen string is written straight
 * into that field. The toolbar's right button checks title, start and end in that order and shows
 * a toast for the first empty one. Only when all three are filled does it send the request. On
 * success the server message is shown, result code 171 is set on the launching intent, and the
 * screen closes, so the caller can tell a save from a back press.
 */
package com.zentafen.mcr_s5.activity.calendar

import android.app.AlertDialog
import android.text.TextUtils
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.AddWorkCalendarBinding
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import android.widget.TextView
import com.zentafen.mcr_s5.R
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class MemorandumAddActivity : BaseActivity<AddWorkCalendarBinding>() {


    override fun initListener() {
    }

    override fun initData() {
        // 开始时间按钮点击事件
        binding.startTime.setOnClickListener{
            // Nothing is called on the new dialog here and no reference is kept. It gets the
            // current time and 0 as its starting arguments, and the listener below as its
            // callback.
            DateTimeDialog(
                this@MemorandumAddActivity,
                System.currentTimeMillis(),
                0,
                object : DateTimeDialog.OnDateTimeSetListener{
                    override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                        // The formatted string is stored as-is and later sent unchanged as
                        // D_FOLLOW_TIME.
                        binding.startTime.text = date
                    }
                }
            )
        }
        // 结束时间按钮点击事件
        binding.endTime.setOnClickListener{
            DateTimeDialog(
                this@MemorandumAddActivity,
                System.currentTimeMillis(),
                0,
                object : DateTimeDialog.OnDateTimeSetListener {
                    override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                        // This becomes D_END_TIME in the request, again without any parsing.
                        binding.endTime.text = date
                    }
                }
            )
        }
        // 完成按钮
        findViewById<TextView>(R.id.right_btn_onbg_reback).setOnClickListener{
            // The checks stop at the first empty field, so each tap shows at most one toast.
            // Remarks are never checked and may be sent empty.
            if(TextUtils.isEmpty(binding.titleInput.text.toString())){
                toastUtils?.show(context!!, "请输入标题")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(binding.startTime.text.toString())){
                toastUtils?.show(context!!, "请选择开始时间")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(binding.endTime.text.toString())){
                toastUtils?.show(context!!, "请选择结束时间")
                return@setOnClickListener
            }
            // The request is sent only when all three required fields are non-empty.
            initAuthApi()
        }

    }

    /**
     * Sends the four fields as a flat JSON object of strings. The keys are the server's field
     * names, so renaming them changes what the server stores.
     */
    private fun initAuthApi() {
        // 构建请求参数
        val data: MutableMap<String, String> = HashMap()
        data["X_REMARK"] = binding.remarks.text.toString()
        data["D_FOLLOW_TIME"] = binding.startTime.text.toString()
        data["D_END_TIME"] = binding.endTime.text.toString()
        data["C_NAME"] = binding.titleInput.text.toString()

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(data))

        // 发起网络请求
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a416/saveNotes",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // 处理响应结果
                    if (success) {
                        // optString avoids a JSONException when msg is missing, so a success
                        // without a message still sets the result and closes the screen.
                        toastUtils?.show(context!!, jsonObject.optString("msg"))
                        // The caller must match 171 to know a memo was saved. A failed response
                        // sets no result and leaves the screen open for another try.
                        setResult(171, intent)
                        finish()
                    }
                }
            })
        )
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "添加备忘"
        findViewById<TextView>(R.id.right_btn_onbg_reback).text = "完成"

    }

    override fun inflateBinding(): AddWorkCalendarBinding {
        return AddWorkCalendarBinding.inflate(layoutInflater)
    }
}
