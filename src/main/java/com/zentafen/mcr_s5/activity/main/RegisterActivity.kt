/*
 * Collects a merchant application form and posts it as JSON, closing the screen on a successful
 * response. The type button first fetches a dictionary list and opens a SelectDialog. The choice
 * comes back through TypeSelectCallback into setTypeDdId, and the later submit reads it. Submit
 * checks name, contact and phone in that order and sends nothing until all three are filled.
 */
package com.zentafen.mcr_s5.activity.main

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ServiceFormBinding
import com.zentafen.mcr_s5.bean.DataNewBean
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class RegisterActivity : BaseActivity<ServiceFormBinding?>() {
    /**
     * Stays null until a type is picked. Submit does not require it, and with Gson's defaults a
     * null value is left out of the body.
     */
    private var typeDdId: String? = null

    override fun inflateBinding(): ServiceFormBinding {
        return ServiceFormBinding.inflate(layoutInflater)
    }

    override fun initListener() {
    }

    override fun initData() {
        binding?.serviceButton?.setOnClickListener(View.OnClickListener { initApi() })
        binding?.commitButton?.setOnClickListener(View.OnClickListener {

            // Only the first empty field is reported; for example, with name and phone both blank,
            // only the name toast shows.
            if (TextUtils.isEmpty(binding?.nameEdit?.text.toString())){
                if (toastUtils != null) {
                    toastUtils!!.show(this, "请填写商家名称")
                }
            }else if (TextUtils.isEmpty(binding?.contactsEdit?.text.toString())){
                if (toastUtils != null) {
                    toastUtils!!.show(this, "请填写商家联系人")
                }
            } else if (TextUtils.isEmpty(binding?.phoneEdit?.text.toString())){
                if (toastUtils != null) {
                    toastUtils!!.show(this, "请填写手机号")
                }
            } else {
                initAuthApi()
            }
        })
    }

    /**
     * Each label is expected at child 0 of its EditText's parent LinearLayout; any other layout
     * shape makes these casts throw.
     */
    override fun initView() {
        // the label in front of each required field
        highlightLastChar((binding?.nameEdit?.parent as LinearLayout)
            .getChildAt(0) as TextView)
        highlightLastChar((binding?.contactsEdit?.parent as LinearLayout)
            .getChildAt(0) as TextView)
        highlightLastChar((binding?.phoneEdit?.parent as LinearLayout)
            .getChildAt(0) as TextView)
        binding?.includeBinding?.title?.text = "申请入驻"
    }

    private fun initAuthApi() {
        if (helper != null) {
            helper!!.show(context!!)
        }
        val param: MutableMap<String, String?> = HashMap()

        param["C_NAME"] = binding?.nameEdit?.text.toString()
        // Keys do not match view names one to one: the address field fills C_EMAIL and the phone
        // field fills C_CONTACT.
        param["C_EMAIL"] = binding?.addressEdit?.text.toString()
        param["C_CONTACT"] = binding?.phoneEdit?.text.toString()
        param["X_REMARK"] = binding?.memoEdit?.text.toString()
        param["C_LINKMAN"] = binding?.contactsEdit?.text.toString()
        param["C_TYPE_DD_ID"] = typeDdId

        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(param))
        ApiRequestManager.instance.postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/system/a423/add",
            requestBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, callback: Boolean) {
                    if (helper != null) {
                        helper!!.dismiss()
                    }
                    if (callback) {
                        if (toastUtils != null) {
                            // The toast text is the response's msg field; getString throws if that
                            // key is absent.
                            toastUtils!!.show(context!!, jsonObject.getString("msg"))
                        }
                        finish()
                    }
                }
            }))
    }

    private fun initApi() {
        ApiRequestManager.instance.getRequest(apiService, "http://203.0.113.10:70/prod-api/api/system/dict/data/list?dictType=A42300_C_TYPE",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, callback: Boolean) {
                    // Reads data.list as a JSON string and parses it into DataNewBean items;
                    // org.json throws if either key is missing.
                    val listJson = jsonObject.getJSONObject("data").getString("list")
                    val dataList = JsonUtils.fromJsonList(listJson, DataNewBean::class.java)
                    // An empty list shows a toast and opens no dialog, so typeDdId keeps its
                    // previous value.
                    if (dataList.isEmpty()) {
                        if (toastUtils != null) {
                            toastUtils!!.show(context!!,"没有获取到数据")
                        }
                        return
                    }
                    // The dialog is given serviceButton and a callback bound to this activity; a
                    // confirmed pick calls setTypeDdId.
                    SelectDialog(
                        context!!, dataList,
                        binding?.serviceButton!!, TypeSelectCallback(this@RegisterActivity)
                    ).show()

                }
            }))
    }

    /**
     * Called from TypeSelectCallback. The value is only stored here and is read at the next
     * submit.
     */
    fun setTypeDdId(typeDdId: String?) {
        this.typeDdId = typeDdId
    }
}
