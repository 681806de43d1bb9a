/*
 * Form for a task clock-in record: with no C_ID extra it creates a new record, otherwise it loads
 * and shows an existing one. initListener chooses the mode. When C_ID is present it builds
 * PictureUploadView with an extra argument 2, calls initApi and hides Submit. initData wires the
 * type dialog, the speaker chooser and Submit, which validates the form before initAuthApi posts
 * the record as JSON. typeId and staffId are shared by the dialog, the chooser result, the loaded
 * record and the request body, and the theme and speaker rows are visible only for one type code.
 */
package com.zentafen.mcr_s5.activity.clock

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.bean.ClockItemBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.ClockDialogBinding
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ClockInAddActivity : BaseActivity<ClockDialogBinding>() {
    /**
     * Dictionary id of the chosen type, set by the select dialog or by a loaded record.
     */
    private var typeId: String? = null
    private var imageUploader: PictureUploadView? = null
    /**
     * Id of the chosen speaker, set from the chooser's tag extra or by a loaded record.
     */
    private var staffId: String? = null
    /**
     * Null or empty for a new record, and sent as C_ID in the request body.
     */
    private var clockId: String? = null
    
    override fun createBinding(): ClockDialogBinding {
        return ClockDialogBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        clockId = intent.getStringExtra("C_ID")
        if (TextUtils.isEmpty(clockId)) {
            imageUploader = PictureUploadView(context!!, findViewById(R.id.ll_upload_root))
        } else {
            imageUploader = PictureUploadView(context!!, findViewById(R.id.ll_upload_root), 2)
            // Submit is hidden here, so the button reaches initAuthApi only in create mode.
            initApi()
            findViewById<Button>(R.id.btnItemSubmit).visibility = View.GONE
        }
    }

    override fun initData() {
        findViewById<Button>(R.id.btnClockType).setOnClickListener { view ->
            val dictTypes = datadictDao!!.query("C_TYPECODE", "A46400_C_TYPE")
            // Options come from datadictDao. Only a confirmed choice (flag true) changes typeId
            // and toggles the theme and speaker rows.
            val dialog = SelectDialog(context!!, dictTypes, view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelect(flag: Boolean, returnId: String) {
                        if (flag) {
                            typeId = returnId
                            if ("A46400_C_TYPE_0006" == typeId) {
                                (findViewById<EditText>(R.id.btnClockTheme).parent as LinearLayout).visibility = View.VISIBLE
                                (findViewById<Button>(R.id.btnClockSales).parent as LinearLayout).visibility = View.VISIBLE
                            } else {
                                (findViewById<EditText>(R.id.btnClockTheme).parent as LinearLayout).visibility = View.GONE
                                (findViewById<Button>(R.id.btnClockSales).parent as LinearLayout).visibility = View.GONE
                            }
                        }
                    }
                })
            dialog.show()
        }
        findViewById<Button>(R.id.btnClockSales).setOnClickListener { view: View ->
            val intent = Intent(context, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "主讲人")
            // onActivityResult matches request code 149 and accepts only result code 40.
            startActivityForResult(intent, 149)
        }
        findViewById<Button>(R.id.btnItemSubmit).setOnClickListener { view: View ->
            if (TextUtils.isEmpty(typeId)) {
                toastUtils?.show(context!!, "请选择类型")
            } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edtClockRemark).text.toString())) {
                toastUtils?.show(context!!, "请输入备注")
            } else if (imageUploader != null && imageUploader!!.uploadedUrls != null && imageUploader!!.uploadedUrls!!.isEmpty()) {
                toastUtils?.show(context!!, "请上传照片")
            } else if ("A46400_C_TYPE_0006" == typeId) {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btnClockTheme).text.toString())) {
                    toastUtils?.show(context!!, "请输入主题")
                } else if (TextUtils.isEmpty(staffId)) {
                    toastUtils?.show(context!!, "请选择主讲人")
                } else {
                    initAuthApi()
                }
            } else {
                initAuthApi()
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "任务打卡新增"
        // Each call targets the label TextView at index 0 of the row that holds the given control.
        highlightLastChar((findViewById<Button>(R.id.btnClockType).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<TextView>(R.id.tvUploadImage).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.btnClockTheme).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btnClockSales).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(findViewById<TextView>(R.id.tvClockRemark))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // data is dereferenced only after result code 40 is seen: tag carries the staff id and
        // content the display name.
        if (requestCode == 149 && resultCode == 40) {
            staffId = data!!.getStringExtra("tag")
            findViewById<Button>(R.id.btnClockSales).text = data.getStringExtra("content")
        }
    }

    private fun initAuthApi() {
        val map = HashMap<String, Any?>()
        // The remaining values are read from the form at submit time.
        map["C_ID"] = clockId
        map["C_TYPE_DD_ID"] = typeId
        map["X_REMARK"] = findViewById<EditText>(R.id.edtClockRemark).text.toString()
        map["C_VOUCHERID"] = findViewById<EditText>(R.id.btnClockFaction).text.toString()
        map["C_ZT"] = findViewById<EditText>(R.id.btnClockTheme).text.toString()
        map["C_ZJRID"] = staffId
        // Each uploaded address becomes one UploadImage, with saveUrl set and url left empty, in
        // the uploader's order.
        val fileList = mutableListOf<UploadImage>()
        for (i in 0 until imageUploader!!.uploadedUrls!!.size) {
            val uploadImage = UploadImage()
            uploadImage.url = ""
            uploadImage.saveUrl = imageUploader!!.uploadedUrls!![i]
            fileList.add(uploadImage)
        }
        map["fileList"] = fileList
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        // Only a successful response closes the screen, through finishWithResultCode with 149. On
        // failure the form stays open.
        ApiRequestManager.instance?.postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a464/add", body, ResponseObserver(context!!) { jsonObject: JSONObject, flag: Boolean ->
            if (flag) {
                finishWithResultCode(149)
            }
        })
    }

    private fun initApi() {
        val apiUrl = "http://203.0.113.10:70/prod-api/api/crm/a464/info?C_ID=$clockId"
        // On failure nothing is filled. On success the data object is mapped to ClockItemBean and
        // copied into the same fields and state the create path uses, so typeId and staffId match
        // what is shown.
        ApiRequestManager.instance?.getRequest(authApiService, apiUrl, ResponseObserver(context!!) { jsonObject: JSONObject, flag: Boolean ->
            if (!flag) return@ResponseObserver
            val dataStr = jsonObject.getJSONObject("data").toString()
            val bean = JsonUtils.fromJsonObject(dataStr, ClockItemBean::class.java)
            typeId = bean.C_TYPE_DD_ID
            findViewById<Button>(R.id.btnClockType).text = bean.C_TYPE_DD_NAME
            findViewById<EditText>(R.id.edtClockRemark).setText(bean.X_REMARK)
            findViewById<EditText>(R.id.btnClockFaction).setText(bean.C_VOUCHERID)
            findViewById<EditText>(R.id.btnClockTheme).setText(bean.C_ZT)
            staffId = bean.C_ZJRID
            findViewById<Button>(R.id.btnClockSales).text = bean.C_ZJRNAME
            // Same visibility rule as the type dialog, applied to the loaded type.
            if ("A46400_C_TYPE_0006" == typeId) {
                (findViewById<EditText>(R.id.btnClockTheme).parent as LinearLayout).visibility = View.VISIBLE
                (findViewById<Button>(R.id.btnClockSales).parent as LinearLayout).visibility = View.VISIBLE
            } else {
                (findViewById<EditText>(R.id.btnClockTheme).parent as LinearLayout).visibility = View.GONE
                (findViewById<Button>(R.id.btnClockSales).parent as LinearLayout).visibility = View.GONE
            }
            // Entries without a saveUrl are skipped, so three files where one has a null saveUrl
            // give the uploader two pictures.
            val list = ArrayList<String>()
            for (i in bean.fileList.indices) {
                val image = bean.fileList[i].saveUrl
                if (image != null) {
                    list.add(image)
                }
            }
            imageUploader!!.setPictures(list)
        })
    }
}
