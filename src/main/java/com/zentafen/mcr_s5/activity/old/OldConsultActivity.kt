/*
 * Loads one consult record from the server, shows it in an editable form and posts the edited form
 * back. Intent extras give the lookup ids and a request type; initAuthApi fetches the record,
 * parses it into consultBean and hands it to initApi, which fills the views and replaces the id
 * fields with the record's own values. The two dictionary pickers keep the chosen ids in
 * consultTypeId and levelId, and the two date dialogs write into their buttons. On commit,
 * submitConsult gathers those fields and view texts into a map, and submitRequest posts it to the
 * add or the edit endpoint, chosen by the "type" extra.
 */
package com.zentafen.mcr_s5.activity.old

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ConsultBinding
import com.zentafen.mcr_s5.bean.ConsultBean
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class OldConsultActivity : BaseActivity<ConsultBinding>() {

    /**
     * Starts as the "C_ID" extra and picks the lookup URL; after a successful load it holds the
     * record's own C_ID.
     */
    private var consultId: String? = null
    private var altConsultId: String? = null
    private var requestType: String? = null
    private var consultBean: ConsultBean? = null
    /**
     * Dictionary id of the chosen consult type, set by the picker or restored from the loaded
     * record; sent as C_ZXLX_DD_ID and stays null if neither happened.
     */
    private var consultTypeId: String? = null
    private var levelId: String? = null

    override fun createBinding(): ConsultBinding {
        return ConsultBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // The extras must be read before initAuthApi, which builds its URL from them.
        consultId = intent.getStringExtra("C_ID")
        altConsultId = intent.getStringExtra("C_A47700_C_ID")
        requestType = intent.getStringExtra("type")
        initAuthApi()
    }

    override fun initData() {
        findViewById<Button>(R.id.btn_consul_type).setOnClickListener {
            showTypePicker(it)
        }
        findViewById<Button>(R.id.btn_consul_level).setOnClickListener {
            showLevelPicker(it)
        }
        findViewById<Button>(R.id.btn_consult_time).setOnClickListener {
            showJdTimePicker(it)
        }
        // btn_consult_time and btn_consul_time are two different buttons: the first is sent as
        // D_JDSJ, the second as D_JJSJ.
        findViewById<Button>(R.id.btn_consul_time).setOnClickListener {
            showJjTimePicker(it)
        }
        findViewById<Button>(R.id.btn_consul_commit).setOnClickListener {
            onCommitClicked(it)
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "咨询信息"
    }

    private fun onCommitClicked(view: View) {
        submitConsult()
    }

    private fun showTypePicker(textView: View?) {
        // The dictionary rows for this type code feed the dialog, and the clicked button is passed
        // in as its TextView; only a successful pick replaces the stored id, so a cancelled pick
        // keeps the previous one.
        datadictDao!!.query("C_TYPECODE", "A81400_C_ZXLX").let {
            SelectDialog(context!!, it, textView as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(isSuccess: Boolean, returnId: String) {
                    if (isSuccess) {
                        consultTypeId = returnId
                    }
                }
            }).show()
        }
    }

    private fun showLevelPicker(textView: View?) {
        datadictDao!!.query("C_TYPECODE", "A81400_C_JJCD").let {
            SelectDialog(context!!, it, textView as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(isSuccess: Boolean, returnId: String) {
                    if (isSuccess) {
                        levelId = returnId
                    }
                }
            }).show()
        }
    }

    private fun showJdTimePicker(textView: View) {
        // The dialog gets the button itself, and whatever text that button holds is what
        // submitConsult later sends as D_JDSJ.
        DateWheelDialog(context!!, findViewById<Button>(R.id.btn_consult_time)).show()
    }

    private fun showJjTimePicker(textView: View) {
        DateWheelDialog(context!!, findViewById<Button>(R.id.btn_consul_time)).show()
    }

    // "add" posts a new record, "details" posts changes to an existing one
    private fun submitRequest(type: String, params: HashMap<String, Any?>) {
        // For a type other than "add" or "details", no request is sent and the progress helper
        // shown in submitConsult is not dismissed here.
        if (type == "add") {
            ApiRequestManager.getInstance().postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a814/add",
                RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params)),
                ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // The helper is dismissed on every response, but only a success shows the
                        // server's msg and finishes with result code 162.
                        helper?.dismiss()
                        if (isSuccess) {
                            toastUtils?.show(context!!, jsonObject.getString("msg"))
                            finishWithResultCode(162)
                        }
                    }
                })
            )
        } else if (type == "details") {
            ApiRequestManager.getInstance().postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a814/edit",
                RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params)),
                ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            toastUtils?.show(context!!, jsonObject.getString("msg"))
                            finishWithResultCode(162)
                        }
                    }
                })
            )
        }
    }

    private fun submitConsult() {
        // Shown before the request is built; only the response handlers in submitRequest dismiss
        // it.
        helper?.show(context!!)
        val params = HashMap<String, Any?>().apply {
            // After a successful load these are the record's ids; otherwise they are the extras as
            // passed.
            put("C_ID", consultId)
            put("C_A47700_C_ID", altConsultId)
            // Comes only from the loaded record, so it is null when the load failed or has not
            // finished.
            put("C_OWNER_ROLEID", consultBean?.C_OWNER_ROLEID)
            put("C_JDR", findViewById<EditText>(R.id.edt_consul_jd_name).text.toString())
            put("D_JDSJ", findViewById<Button>(R.id.btn_consult_time).text.toString())
            put("C_KH_NAME", findViewById<EditText>(R.id.edt_consul_name).text.toString())
            put("C_KH_PHONE", findViewById<EditText>(R.id.edt_consul_phone).text.toString())
            put("C_ZXLX_DD_ID", consultTypeId)
            put("C_JJCD_DD_ID", levelId)
            put("C_VIN", findViewById<EditText>(R.id.edt_consul_vin).text.toString())
            put("D_JJSJ", findViewById<Button>(R.id.btn_consul_time).text.toString())
            put("C_GJQKFK", findViewById<EditText>(R.id.edt_consul_feedback).text.toString())
            put("C_ZZJG", findViewById<EditText>(R.id.edt_consul_result).text.toString())
        }
        // The !! throws when the "type" extra was not supplied.
        submitRequest(requestType!!, params)
    }

    // Looks the record up by its own id, or by the linked C_A47700 id when none was passed
    private fun initAuthApi() {
        // TextUtils.isEmpty treats null and "" alike: with no C_ID extra and C_A47700_C_ID "5",
        // the query uses C_A47700_C_ID=5; if both are null, the template inserts the literal text
        // "null".
        val url = if (!TextUtils.isEmpty(consultId)) {
            "http://203.0.113.10:70/prod-api/api/crm/a814/info?C_ID=${consultId}"
        } else {
            "http://203.0.113.10:70/prod-api/api/crm/a814/info?C_A47700_C_ID=${altConsultId}"
        }
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // getString throws a JSONException when "data" is absent; otherwise the
                        // string is parsed into consultBean before the form is filled.
                        jsonObject.getString("data").let {
                            consultBean = JsonUtils.fromJsonObject(it, ConsultBean::class.java)
                            initApi()
                        }
                    }
                }
            })
        )
    }

    private fun initApi() {
        // Replacing the ids with the record's own means a later edit carries the record's C_ID
        // even when the lookup used the linked id.
        consultId = consultBean?.C_ID
        altConsultId = consultBean?.C_A47700_C_ID
        // The owner and sales names are only displayed; submitConsult does not read these two
        // buttons.
        findViewById<Button>(R.id.btn_consul_pop).text = consultBean?.C_OWNER_ROLENAME
        findViewById<Button>(R.id.btn_consul_sale).text = consultBean?.C_XSGW_ROLENAME
        findViewById<EditText>(R.id.edt_consul_jd_name).setText(consultBean?.C_JDR)
        findViewById<Button>(R.id.btn_consult_time).text = consultBean?.D_JDSJ
        findViewById<EditText>(R.id.edt_consul_name).setText(consultBean?.C_KH_NAME)
        findViewById<EditText>(R.id.edt_consul_phone).setText(consultBean?.C_KH_PHONE)
        findViewById<EditText>(R.id.edt_consul_vin).setText(consultBean?.C_VIN)
        // Restoring the ids along with their labels lets an unchanged type or level be sent back
        // as it was loaded.
        consultTypeId = consultBean?.C_ZXLX_DD_ID
        findViewById<Button>(R.id.btn_consul_type).text = consultBean?.C_ZXLX_DD_NAME
        levelId = consultBean?.C_JJCD_DD_ID
        findViewById<Button>(R.id.btn_consul_level).text = consultBean?.C_JJCD_DD_NAME
        findViewById<Button>(R.id.btn_consul_time).text = consultBean?.D_JJSJ
        findViewById<EditText>(R.id.edt_consul_feedback).setText(consultBean?.C_GJQKFK)
        findViewById<EditText>(R.id.edt_consul_result).setText(consultBean?.C_ZZJG)
    }
}
