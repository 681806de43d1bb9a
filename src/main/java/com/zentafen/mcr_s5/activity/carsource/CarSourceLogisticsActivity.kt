/*
 * Records a logistics movement for a car source, or shows an existing record read-only.
 * initListener reads the intent extras, marks the required labels, builds the yes/no options and
 * presets the out party. When a C_ID extra is present, it hides the submit button, disables the
 * form and fills it through initAuthApi. initData wires each field to a picker: dictionary lists
 * for type and reason, a network list for the out and in parties, and the fixed yes/no list for
 * the two flags. The chosen ids are kept in fields that validateAndSubmit checks for the current
 * typeId, and initApi then posts them as JSON together with the form text and the uploaded image
 * urls.
 */
package com.zentafen.mcr_s5.activity.carsource

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.LogisticsBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CarSourceLocusBean
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class CarSourceLogisticsActivity : BaseActivity<LogisticsBinding>() {
    private var sourceId: String? = null // C_A82300_C_ID
    private var carSourceId: String? = null
    /**
     * Defaults to "A82900_C_TYPE_0002", which validateAndSubmit handles in its last branch, so
     * both the out and in parties are required unless another type is picked.
     */
    private var typeId: String? = "A82900_C_TYPE_0002"
    private var reasonId: String? = null
    private var consignorId: String? = null
    private var consigneeId: String? = null
    /**
     * Both flags start at "0" to match the "否" labels set in initListener, and they are sent as
     * I_SFTY and I_SFCDSBYF.
     */
    private var consignmentFlag: String? = "0"
    private var fareFlag: String? = "0"
    /**
     * Created in initListener; initAuthApi and initApi force-unwrap it, so they rely on
     * initListener having run first.
     */
    private var uploadView: PictureUploadView? = null
    /**
     * One shared two-entry list backs both the consignment picker and the fare picker.
     */
    private val yesNoOptions: MutableList<Datadict> = ArrayList()

    override fun initListener() { // 接收参数
        sourceId = intent.getStringExtra("C_A82300_C_ID")
        // A non-empty value switches the screen to view mode further down, where the record is
        // loaded instead of entered.
        carSourceId = intent.getStringExtra("C_ID")
        // The upload widget is built inside ll_upload_root, using getContext2(), which must be
        // non-null at this point.
        uploadView = PictureUploadView(getContext2()!!, findViewById<LinearLayout>(R.id.ll_upload_root))
        // 标注必填项
        highlightLastChar((findViewById<TextView>(R.id.tv_logistics_type).parent as LinearLayout).getChildAt(0) as TextView)
        // Each field's parent LinearLayout holds its label as child 0, and that label is passed to
        // highlightLastChar; the cast fails if the layout nesting changes.
        highlightLastChar((findViewById<TextView>(R.id.tv_logistics_out).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<TextView>(R.id.tv_logistics_in).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<TextView>(R.id.tv_logistics_reason).parent as LinearLayout).getChildAt(0) as TextView)

        // 初始化是/否选项
        yesNoOptions.clear()
        // Clearing the list first keeps it at exactly two entries, "是" with id "1" and "否" with id
        // "0", even if this method runs again.
        val yes = Datadict()
        yes.C_NAME = "是"
        yes.C_VOUCHERID = "1"
        yesNoOptions.add(yes)
        val no = Datadict()
        no.C_NAME = "否"
        no.C_VOUCHERID = "0"
        yesNoOptions.add(no)

        // 给选择框设置默认值
        findViewById<TextView>(R.id.tv_logistics_consignment).text = "否"
        findViewById<TextView>(R.id.tv_logistics_fare).text = "否"

        // The out party is preset from the intent, so the default type passes the out-party check
        // without opening the picker.
        consignorId = intent.getStringExtra("C_A80000SZD_C_ID")
        findViewById<TextView>(R.id.tv_logistics_out).text = intent.getStringExtra("C_A80000SZD_C_NAME")

        // 查询，禁用提交
        if (!TextUtils.isEmpty(carSourceId)) {
            // In view mode the whole ll_source_logistics container is disabled and the commit
            // button is hidden, so initApi cannot be reached.
            findViewById<Button>(R.id.btn_logistics_commit).visibility = View.GONE
            viewUtils!!.setEnable(findViewById<LinearLayout>(R.id.ll_source_logistics))
            initAuthApi()
        }
    }

    private fun initAuthApi() {
        // Fetches the record for carSourceId. On success it copies every id into its field and
        // every name into its view, so the ids and labels stay in step. The helper is dismissed
        // whether or not the call succeeded.
        ApiRequestManager.getInstance().getRequest(authApiService, "http://203.0.113.1:70/prod-api/api/crm/a829/info?C_ID=" + carSourceId, ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                helper?.dismiss()
                if (isSuccess) {
                    val bean = JsonUtils.fromJsonObject(
                        response.getString("data"), CarSourceLocusBean::class.java
                    )
                    typeId = bean.C_TYPE_DD_ID
                    findViewById<TextView>(R.id.tv_logistics_type).text = bean.C_TYPE_DD_NAME
                    consignorId = bean.C_A80000DCF_C_ID
                    findViewById<TextView>(R.id.tv_logistics_out).text = bean.C_A80000DCF_C_NAME
                    consigneeId = bean.C_A80000DRF_C_ID
                    findViewById<TextView>(R.id.tv_logistics_in).text = bean.C_A80000DRF_C_NAME
                    reasonId = bean.C_YY_DD_ID
                    findViewById<TextView>(R.id.tv_logistics_reason).text = bean.C_YY_DD_NAME
                    findViewById<EditText>(R.id.edt_logistics_address).setText(bean.C_ADDRESS)
                    findViewById<TextView>(R.id.tv_logistics_consignment).text =
                        if ("0" == bean.I_SFTY) "否" else "是"
                    findViewById<TextView>(R.id.tv_logistics_fare).text =
                        if ("0" == bean.I_SFCDSBYF) "否" else "是"
                    findViewById<EditText>(R.id.edt_logistics_company).setText(bean.C_WLGS)
                    findViewById<EditText>(R.id.edt_logistics_freight).setText(bean.B_YF)
                    findViewById<EditText>(R.id.edt_logistics_driver).setText(bean.C_BCSJ)
                    findViewById<EditText>(R.id.edt_logistics_phone).setText(bean.C_PHONE)
                    findViewById<EditText>(R.id.edt_logistics_remark).setText(bean.X_REMARK)

                    // 显示图片
                    val urls = ArrayList<String>()
                    // A null saveUrl becomes an empty string, so urls keeps one entry per file in
                    // fileList.
                    for (i in bean.fileList.indices) {
                        val icon = bean.fileList[i].saveUrl ?: ""
                        urls.add(icon)
                    }
                    uploadView!!.setPictures(urls)
                }
            }
        }))
    }

    private fun initApi() {
        // The keys follow the server's field names. Ids come from the picker-backed fields, and
        // free text is read from the EditTexts at the moment of submission.
        val params: MutableMap<String?, Any?> = HashMap<String?, Any?>() // 创建 map 对象
        params.put("C_A82300_C_ID", sourceId)
        params.put("C_TYPE_DD_ID", typeId)
        params.put("C_YY_DD_ID", reasonId)
        params.put("C_A80000DCF_C_ID", consignorId)
        params.put("C_A80000DRF_C_ID", consigneeId)
        params.put("C_ADDRESS", findViewById<EditText>(R.id.edt_logistics_address).getText().toString())
        params.put("I_SFCDSBYF", fareFlag)
        params.put("I_SFTY", consignmentFlag)
        params.put("C_WLGS", findViewById<EditText>(R.id.edt_logistics_company).getText().toString())
        params.put("B_YF", findViewById<EditText>(R.id.edt_logistics_freight).getText().toString())
        params.put("C_BCSJ", findViewById<EditText>(R.id.edt_logistics_driver).getText().toString())
        params.put("C_PHONE", findViewById<EditText>(R.id.edt_logistics_phone).getText().toString())
        params.put("X_REMARK", findViewById<EditText>(R.id.edt_logistics_remark).getText().toString())

        val imageList: MutableList<UploadImage?> = ArrayList<UploadImage?>()
        // Each uploaded url becomes an UploadImage with saveUrl set and url left empty. For
        // example, two uploads give a fileList of two entries.
        for (i in uploadView!!.getUploadedUrls().indices) {
            val upload = UploadImage()
            upload.url = ""
            upload.saveUrl = uploadView!!.getUploadedUrls().get(i)
            imageList.add(upload)
        }
        params.put("fileList", imageList)

        // The whole map, including the image list, is serialized by Gson into one JSON body.
        val body = RequestBody.create(
            MediaType.parse("application/json"), Gson().toJson(params)
        )

        ApiRequestManager.getInstance()
            .postRequest(authApiService, "http://203.0.113.1:70/prod-api/api/crm/a823/cywl", body, ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) { // 保存成功，关闭页面
                    helper?.dismiss()
                    // The screen closes only on success. On failure it stays open and keeps what
                    // was entered.
                    if (isSuccess) {
                        toastUtils?.show(getContext2()!!, response.getString("msg"))
                        this@CarSourceLogisticsActivity.finishWithResultCode(175)
                    }
                }
            }))
    }

    override fun initData() {
        (findViewById<TextView>(R.id.tv_logistics_type)).text = "调拨"

        (findViewById<TextView>(R.id.tv_logistics_type)).setOnClickListener(View.OnClickListener { v: View? -> this.showTypePicker(v) })
        (findViewById<TextView>(R.id.tv_logistics_reason)).setOnClickListener(View.OnClickListener { v: View? -> this.showReasonPicker(v) })
        (findViewById<TextView>(R.id.tv_logistics_out)).setOnClickListener(View.OnClickListener { v: View? -> this.onOutClick(v) })
        (findViewById<TextView>(R.id.tv_logistics_in)).setOnClickListener(View.OnClickListener { v: View? -> this.onInClick(v) })
        findViewById<TextView>(R.id.tv_logistics_consignment)
            .setOnClickListener(View.OnClickListener { v: View? -> this.showConsignmentPicker(v) })
        (findViewById<TextView>(R.id.tv_logistics_fare)).setOnClickListener(View.OnClickListener { v: View? -> this.showFarePicker(v) })
        (findViewById<Button>(R.id.btn_logistics_commit)).setOnClickListener(View.OnClickListener { v: View? -> this.validateAndSubmit(v) })
    }

    override fun initView() {
        (findViewById<TextView>(R.id.headtoolbar_title)).text = "车源物流"
    }

    override fun getViewBinding(): LogisticsBinding {
        return LogisticsBinding.inflate(getLayoutInflater())
    }

    /**
     * Picking a type also changes which party rows are shown. Type 0000 restores the intent's out
     * party and hides the in row. Type 0001 clears the out party and hides the out row. Any other
     * type restores the out party and shows both rows.
     */
    private fun showTypePicker(v: View?) {
        val list = datadictDao!!.query("C_TYPECODE", "A82900_C_TYPE")
        SelectDialog(getContext2()!!, list, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelect(b: Boolean, returnId: String) {
                if (b) {
                    // Only a confirmed selection (b true) changes typeId. The branches below must
                    // stay in step with the branches in validateAndSubmit.
                    typeId = returnId

                    if ("A82900_C_TYPE_0000" == typeId) {
                        // 调出
                        consignorId = intent.getStringExtra("C_A80000SZD_C_ID")
                        findViewById<TextView>(R.id.tv_logistics_out).text = intent.getStringExtra("C_A80000SZD_C_NAME")
                        // 显示调出
                        (findViewById<TextView>(R.id.tv_logistics_out).parent as LinearLayout).visibility = View.VISIBLE
                        (findViewById<TextView>(R.id.tv_logistics_in).parent as LinearLayout).visibility = View.GONE
                    } else if ("A82900_C_TYPE_0001" == typeId) {
                        // 調出
                        consignorId = ""
                        findViewById<TextView>(R.id.tv_logistics_out).setText("")

                        // 显示调入
                        (findViewById<TextView>(R.id.tv_logistics_in).parent as LinearLayout).visibility = View.VISIBLE
                        (findViewById<TextView>(R.id.tv_logistics_out).parent as LinearLayout).visibility = View.GONE
                    } else {
                        consignorId = intent.getStringExtra("C_A80000SZD_C_ID")
                        findViewById<TextView>(R.id.tv_logistics_out).setText(intent.getStringExtra("C_A80000SZD_C_NAME"))

                        // 显示调出、调入
                        (findViewById<TextView>(R.id.tv_logistics_in).parent as LinearLayout).visibility = View.VISIBLE
                        (findViewById<TextView>(R.id.tv_logistics_out).parent as LinearLayout).visibility = View.VISIBLE
                    }
                }
            }
        }).show()
    }

    // 选择原因
    private fun showReasonPicker(v: View?) {
        // The reasons come from the local datadict table under type code A82900_C_YY, and only a
        // confirmed pick is stored.
        val list = datadictDao!!.query("C_TYPECODE", "A82900_C_YY")
        SelectDialog(getContext2()!!, list, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelect(b: Boolean, returnId: String) {
                if (b) {
                    reasonId = returnId
                }
            }
        }).show()
    }

    // 点击调出
    private fun onOutClick(v: View?) {
        // The out and in fields load the same party list. Only the target TextView differs, and
        // PlaceSelectListener uses it to choose which id to set.
        loadOptions("A80000_C_TYPE_0010", findViewById(R.id.tv_logistics_out))
    }

    // 点击调入
    private fun onInClick(v: View?) {
        loadOptions("A80000_C_TYPE_0010", findViewById(R.id.tv_logistics_in))
    }

    private fun showConsignmentPicker(v: View?) {
        SelectDialog(getContext2()!!, yesNoOptions, findViewById<TextView>(R.id.tv_logistics_consignment), object : SelectDialog.SelectListener {
            override fun onSelect(b: Boolean, returnId: String) {
                // returnId is stored as consignmentFlag and later sent as I_SFTY.
                consignmentFlag = returnId
            }
        }).show()
    }

    private fun showFarePicker(v: View?) {
        SelectDialog(getContext2()!!, yesNoOptions, findViewById<TextView>(R.id.tv_logistics_fare), object : SelectDialog.SelectListener {
            override fun onSelect(b: Boolean, returnId: String) {
                // returnId is stored as fareFlag and later sent as I_SFCDSBYF.
                fareFlag = returnId
            }
        }).show()
    }

    // 加载可选列表并弹出选择框
    private fun loadOptions(c_typeid: String?, textView: TextView) {
        // The list is fetched again on every click. An empty list shows a toast and no dialog, and
        // a failed request shows nothing.
        ApiRequestManager.getInstance()
            .getRequest(authApiService, "http://203.0.113.1:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + c_typeid, ResponseObserver(getContext2()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) { // 解析列表
                        val resultResponse = JsonUtils.fromJsonList(
                            response.getJSONObject("data").getString("list"), ThirdPartyBean::class.java
                        )

                        if (resultResponse.isEmpty()) {
                            toastUtils?.show(getContext2()!!, "没有获取到数据")
                            return
                        } else {
                            // The dialog writes the chosen name into textView, and
                            // PlaceSelectListener records the id in the activity.
                            SelectDialog(getContext2()!!, resultResponse, textView, PlaceSelectListener(textView, this@CarSourceLogisticsActivity))
                                .show()
                        }
                    }
                }
            }))
    }

    /**
     * Checks run in order: type, then the parties that type needs, then reason. The first missing
     * one shows a toast and stops. For example, typeId "A82900_C_TYPE_0001" with a null
     * consigneeId shows "请选择调入方" and nothing is sent.
     */
    private fun validateAndSubmit(v: View?) {
        if (TextUtils.isEmpty(typeId)) {
            toastUtils?.show(getContext2()!!, "请选择物流类型")
            return
        } else if ("A82900_C_TYPE_0000" == typeId) {
            if (TextUtils.isEmpty(consignorId)) {
                toastUtils?.show(getContext2()!!, "请选择调出方")
                return
            }
        } else if ("A82900_C_TYPE_0001" == typeId) {
            if (TextUtils.isEmpty(consigneeId)) {
                toastUtils?.show(getContext2()!!, "请选择调入方")
                return
            }
        } else {
            // The default type and any other unlisted type need both parties, matching the two
            // visible rows that showTypePicker leaves for them.
            if (TextUtils.isEmpty(consignorId)) {
                toastUtils?.show(getContext2()!!, "请选择调出方")
                return
            }
            if (TextUtils.isEmpty(consigneeId)) {
                toastUtils?.show(getContext2()!!, "请选择调入方")
                return
            }
        }


        if (TextUtils.isEmpty(reasonId)) {
            toastUtils?.show(getContext2()!!, "请选择原因")
            return
        } else {
            // The request is sent only when every required id is non-empty.
            initApi()
        }
    }

    // 按所点的控件记录调出方或调入方
    private class PlaceSelectListener(
        private val view: TextView, private val activity: CarSourceLogisticsActivity
    ) : SelectDialog.SelectListener {
        /**
         * Unconfirmed picks are ignored. The view id decides whether the result becomes
         * consignorId or consigneeId, and any other view leaves both unchanged.
         */
        override fun onSelect(b: Boolean, returnId: String) {
            if (b) {
                if (view.getId() == R.id.tv_logistics_out) {
                    activity.consignorId = returnId
                } else if (view.getId() == R.id.tv_logistics_in) {
                    activity.consigneeId = returnId
                }
            }
        }
    }
}
