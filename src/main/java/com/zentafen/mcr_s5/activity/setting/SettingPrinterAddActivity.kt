/*
 * Provides a form that adds a printer device record or edits an existing one. initView reads the
 * C_ID and itemBean extras and prefills the five text fields from itemBean. initListener marks
 * each field's label as required, and initData wires the save button. A click checks that every
 * field is non-empty, then posts the form as JSON to the add endpoint when there is no id or to
 * the edit endpoint otherwise, and finishes with code 199 on success.
 */
package com.zentafen.mcr_s5.activity.setting

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.binding.DeviceEditBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.DeviceBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import okhttp3.MediaType
import okhttp3.RequestBody

class SettingPrinterAddActivity : BaseActivity<DeviceEditBinding>() {
    /**
     * Chooses between the add and edit endpoints and is sent as C_ID. It comes only from the C_ID
     * extra, independently of deviceBean.
     */
    private var recordId: String? = null
    private var deviceBean: DeviceBean? = null

    override fun createBinding(): DeviceEditBinding {

        return DeviceEditBinding.inflate(layoutInflater)
    }

    private fun initAuthApi() {
        val filteredMap = HashMap<String, String?>().apply {
            put("C_ID", recordId)
            // The same fixed type code is sent on every save, whether adding or editing.
            put("C_TYPE_DD_ID", "A65200_C_TYPE_0002")
            // The string template turns an empty field into "" but a null binding or text into the
            // literal "null".
            put("C_NAME", "${binding?.deviceNameEdit?.text}")
            put("C_POSITION", "${binding?.devicePositionEdit?.text}")
            put("C_SSID", "${binding?.deviceIdEdit?.text}")
            put("C_PASSWORD", "${binding?.devicePasswordEdit?.text}")
            put("C_NUMBER", "${binding?.myDeviceEdit?.text}")
        }

        // 将过滤后的对象转换为 JSON 字符串
        val jsonString = Gson().toJson(filteredMap)

        // 创建 RequestBody，指定内容类型为 JSON
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString)
        // 执行 POST 请求
        ApiRequestManager.instance.postRequest(
            authApiService,
            if (TextUtils.isEmpty(recordId)) "http://203.0.113.10:70/prod-api/api/crm/a652/add" else "http://203.0.113.10:70/prod-api/api/crm/a652/edit",
            requestBody,
            ResponseObserver(context!!) { response, isSuccess ->
                if (isSuccess) {
                    // The screen closes with result 199 only after the server reports success; on
                    // failure it stays open with the entered values.
                    finishWithResultCode(199)
                }
            }
        )
    }

    override fun initListener() {
        // Assumes each edit box sits in a LinearLayout whose first child is its label TextView;
        // any other layout makes these casts throw.
        val deviceNameTextView = (binding?.deviceNameEdit?.parent as LinearLayout).getChildAt(0) as TextView
        appendRequiredMark(deviceNameTextView,true)

        // 设备位置
        val devicePositionTextView = (binding?.devicePositionEdit?.parent as LinearLayout).getChildAt(0) as TextView
        appendRequiredMark(devicePositionTextView,true)

        // 设备id
        val deviceIdTextView = (binding?.deviceIdEdit?.parent as LinearLayout).getChildAt(0) as TextView
        appendRequiredMark(deviceIdTextView,true)

        // 设备密码
        val devicePasswordTextView = (binding?.devicePasswordEdit?.parent as LinearLayout).getChildAt(0) as TextView
        appendRequiredMark(devicePasswordTextView,true)

        // 我的设备
        val myDeviceTextView = (binding?.myDeviceEdit?.parent as LinearLayout).getChildAt(0) as TextView
        appendRequiredMark(myDeviceTextView,true)
    }

    override fun initData() {
        binding?.saveButton?.setOnClickListener { onButtonClick(it) }
    }

    override fun initView() {
        binding?.titleBar?.title?.text = "新增打印机"
        // A missing extra leaves recordId null, so the later save goes to the add endpoint.
        recordId  = intent.getStringExtra("C_ID")
        deviceBean = intent.getSerializableExtra("itemBean") as DeviceBean?
        //编辑
        if (null != deviceBean) {
            binding?.deviceNameEdit?.setText(deviceBean?.C_NAME)
            binding?.devicePositionEdit?.setText(deviceBean?.C_POSITION)
            binding?.deviceIdEdit?.setText(deviceBean?.C_SSID)
            binding?.devicePasswordEdit?.setText(deviceBean?.C_PASSWORD)
            binding?.myDeviceEdit?.setText(deviceBean?.C_NUMBER)
        }
    }

    private fun onButtonClick(v: View) {
        // Checks run in field order and stop at the first empty one with a toast. initAuthApi is
        // reached only when all five are non-empty.
        if (TextUtils.isEmpty("${binding?.deviceNameEdit?.text}")) {
            toastUtils?.show(context!!, "请输入设备名称")
            return
        }
        if (TextUtils.isEmpty("${binding?.devicePositionEdit?.text}")) {
            toastUtils?.show(context!!, "请输入设备位置")
            return
        }
        if (TextUtils.isEmpty("${binding?.deviceIdEdit?.text}")) {
            toastUtils?.show(context!!, "请输入设备id")
            return
        }
        if (TextUtils.isEmpty("${binding?.devicePasswordEdit?.text}")) {
            toastUtils?.show(context!!, "请输入设备密码")
            return
        }
        if (TextUtils.isEmpty("${binding?.myDeviceEdit?.text}")) {
            toastUtils?.show(context!!, "请输入设备密钥")
            return
        }

        initAuthApi()
    }

}
