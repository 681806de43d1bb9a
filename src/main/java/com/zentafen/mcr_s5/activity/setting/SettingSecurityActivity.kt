/*
 * Shows a list of security switches loaded from the server and posts each toggle back.
 * initListener builds the RecyclerView adapter over the shared followups list first, then requests
 * the list. The response refills that same list and notifies the adapter. Tapping a row's checkbox
 * rewrites the item's status ID from the new checked state. For the "未登录系统" row, switching it on
 * first opens a numeric dialog for a day count. saveFollowUp then sends C_ID, the status ID and
 * I_NUMBER as a JSON body.
 */
package com.zentafen.mcr_s5.activity.setting

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.binding.SecuritySettingBinding
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.custom.TextInputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class SettingSecurityActivity : BaseActivity<SecuritySettingBinding>(){
    /**
     * Created in initApi over followups; the network callbacks refresh it through safe calls.
     */
    private var adapter: BaseQuickAdapter2<FollowUpEntity>? = null
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place and
     * never replaced.
     */
    private val followups = ArrayList<FollowUpEntity>()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = getString(R.string.setting_security_setting)
    }

    override fun inflateBinding(): SecuritySettingBinding {
        return SecuritySettingBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // Order matters: the adapter must already wrap followups when the list response arrives
        // and calls notifyDataSetChanged.
        initApi()
        initAuthApi()
    }

    override fun initData() {

    }

    //安全设置
    private fun initAuthApi(){
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            "http://203.0.113.1:70/prod-api/api/system/a475/list?TYPE=3",
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // Rows come from data.content as a JSON array; getJSONObject and getString
                        // throw if either key is absent.
                        val dataObject  = jsonObject.getJSONObject("data")
                        followups.clear()
                        followups.addAll(JsonUtils.fromJsonList(dataObject.getString("content"), FollowUpEntity::class.java))
                        // flag is true for every row whose status name is anything other than
                        // "关闭", a null name included.
                        followups.forEach {
                            it.flag = "关闭" != it.C_STATUS_DD_NAME
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
        )
    }

    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_setting_security).layoutManager = LinearLayoutManager(mContext)
        adapter = object : BaseQuickAdapter2<FollowUpEntity>( mContext, followups, R.layout.item_setting_security) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder2, item: FollowUpEntity, pos: Int) {
                val checkBox = holder.getView(R.id.cb_pond_switch) as CheckBox
                // Checked state comes only from the status ID: equal to "A47500_C_STATUS_0000"
                // means checked, and any other value or null means unchecked.
                checkBox.isChecked = "A47500_C_STATUS_0000" == item.C_STATUS_DD_ID
                var title= item.C_NAME?:""
                // Known names get a template and any other name is shown bare; e.g. I_NUMBER 7
                // with name "未登录系统" yields "7天未登录系统，强制短信验证".
                when(item.C_NAME){
                    "未登录系统"->{
                        title  = String.format(unLoginText,item.I_NUMBER,item.C_NAME)
                    }
                    "电话号码"->{
                        title  = String.format(privacytext,item.C_NAME)
                    }
                    "更换设备登录"->{
                        title  = String.format(changeDevicetext,item.C_NAME)
                    }
                }
                holder.setText2(R.id.item_setting_title, title)

                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // already the new state.
                holder.setOnClickListener3(R.id.cb_pond_switch, View.OnClickListener {
                    item.C_STATUS_DD_ID= if (checkBox.isChecked) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001"
                    if("未登录系统" == item.C_NAME && checkBox.isChecked){
                        // The dialog callback saves in both outcomes: I_NUMBER is replaced only
                        // when data is true, otherwise the previous count is sent with the new
                        // status.
                        val binding = TextInputDialog(mContext!!, object : TextInputDialog.OnInputConfirmListener { override fun onResult(dialog: android.app.Dialog, data: Boolean, result: String?) {
                            if(data) {
                                item.I_NUMBER = result
                            }
                            saveFollowUp(item)
                            dialog.dismiss()
                        } })
                        binding.setNumeric(true)
                        binding.setDefaultValue(item.I_NUMBER)
                        binding.setTitle("请输入未登录系统启用短信验证天数")
                        binding.show()
                    }else{
                        saveFollowUp(item)
                    }
                })

            }
        }
        findViewById<RecyclerView>(R.id.rv_setting_security).adapter = adapter
    }
    /**
     * Format templates filled by String.format in convert and in the save toast.
     */
    private val securityTitle ="安全设置%s"
    private val unLoginText ="%s天%s，强制短信验证"
    private val changeDevicetext ="%s，强制短信验证"
    private val privacytext ="%s隐私保护"

    /**
     * The item was already changed by the click, so the local row keeps its new status whatever
     * the server answers; the callback acts only on success.
     */
    private fun  saveFollowUp(item: FollowUpEntity){
        val hashMap = HashMap<String, String?>()
        var c_STATUS_DD_ID=item.C_STATUS_DD_ID
        hashMap["C_ID"] = item.C_ID
        hashMap["C_STATUS_DD_ID"] = c_STATUS_DD_ID
        hashMap["I_NUMBER"] = item.I_NUMBER
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(hashMap))
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.1:70/prod-api/api/system/a475/edit",
            body,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // On success the toast reads "安全设置成功".
                        toastUtils?.show(mContext!!,String.format(securityTitle,if (isSuccess) "成功"  else "失败" ))
                        adapter?.notifyDataSetChanged()
                        //电话号码
                        if("电话号码"==item.C_NAME){
                            // Only the "电话号码" row is copied into preferences, storing its status
                            // ID, or an empty string when the ID is null.
                            preferencesUtils?.putString("IS_TELEPHONEPRIVACY",item.C_STATUS_DD_ID?:"")
                        }
                    }
                }
            })
        )
    }

}
