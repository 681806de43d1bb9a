/*
 * Form for creating or editing one channel subdivision entry. initView reads the launch extras:
 * type 0 means add, and any other value means edit, in which case the passed MarketEntity prefills
 * the fields through initApi. The clue source is picked from locally stored dictionary rows and
 * kept in clueSourceId. Saving posts all fields as JSON to the add or edit endpoint, chosen by
 * type. A successful save sets result code 97 and finishes, which is the signal the list screen
 * uses to reload.
 */
package com.zentafen.mcr_s5.activity.setting

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.MarketingBinding
import com.zentafen.mcr_s5.bean.MarketEntity
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class SettingChannelAddActivity : BaseActivity<MarketingBinding>() {
    private var entity: MarketEntity? = null
    private var type = 0
    /**
     * Selected clue source id, set by the picker or copied from the edited entity. It is sent as
     * it stands, so it is null if nothing was chosen when adding.
     */
    private var clueSourceId: String? = null
    override fun createBinding(): MarketingBinding {
        return MarketingBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // Queries the dictionary rows whose C_TYPECODE matches the clue-source type and shows them
        // in SelectDialog, passing the button itself as its TextView.
        findViewById<Button>(R.id.btn_mark_source).setOnClickListener { v: View? ->
            val existClues = datadictDao!!.query(
                "C_TYPECODE", "A41300_C_CLUESOURCE"
            )
            SelectDialog(context!!, existClues,
                v as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelect(b: Boolean, returnId: String) {
                        clueSourceId = returnId
                    }
                }).show()
        }
        findViewById<Button>(R.id.btn_save).setOnClickListener { v: View? ->
            if (findViewById<EditText>(R.id.marketing_name).text.toString() == "") {
                toastUtils?.show(context!!, "请输入活动名称")
            } else {
                initAuthApi()
            }
        }
    }

    override fun initView() {
        // Each label is taken as the first child of its field's parent LinearLayout, and the casts
        // depend on that layout.
        var textView: TextView=(findViewById<EditText>(R.id.marketing_name).getParent() as LinearLayout).getChildAt(
            0
        ) as TextView
        highlightLastChar(textView)
        textView=(findViewById<Button>(R.id.btn_mark_source).getParent() as LinearLayout).getChildAt(
            0
        ) as TextView
        highlightLastChar(textView)
        type = intent.getIntExtra("type", type)
        if (type == 0) findViewById<TextView>(R.id.headtoolbar_title).setText("渠道细分新增") else {
            findViewById<TextView>(R.id.headtoolbar_title).setText("渠道细分修改")
            // In edit mode the entity extra is required, because the cast throws if it is missing.
            entity = intent.getSerializableExtra("entity") as MarketEntity
            initApi()
        }
    }

    override fun initData() {
    }

    private fun initApi() {
        findViewById<EditText>(R.id.marketing_name).setText(entity?.C_NAME)
        findViewById<Button>(R.id.btn_mark_source).setText(entity?.C_CLUESOURCE_DD_NAME)
        clueSourceId = entity?.C_CLUESOURCE_DD_ID
        findViewById<EditText>(R.id.marketing_remark).setText(entity?.X_REMARK)
    }

    private fun initAuthApi() {
        helper?.show(context!!)
        val params = HashMap<String, String?>()
        // C_ID is null when adding, since entity is set only in edit mode.
        params["C_ID"] = entity?.C_ID
        params["C_NAME"] = findViewById<EditText>(R.id.marketing_name).getText().toString()
        params["X_REMARK"] = findViewById<EditText>(R.id.marketing_remark).getText().toString()
        params["C_CLUESOURCE_DD_ID"] = clueSourceId
        params["C_TYPE_DD_ID"] = "A41200_C_TYPE_0000"
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        Gson().toJson(params)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            if (type == 0) "http://203.0.113.10:70/prod-api/api/masterdata/a412/add" else "http://203.0.113.10:70/prod-api/api/masterdata/a412/edit",
            requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            // Only a successful response closes the screen; on failure the form
                            // stays open with its input.
                            setResult(97)
                            finish()
                        }
                    }
                })
        )
    }
}
