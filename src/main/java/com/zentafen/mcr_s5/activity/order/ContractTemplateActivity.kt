/*
 * Fills in a service contract form for one record and posts it together with a template id.
 * initListener reads the C_ID and s013Id extras, then loads the record so that the customer,
 * vehicle and money fields start filled. initData wires the pickers and the commit button. The
 * company picker stores its choice in thirdPartyId, which submitForm later sends. A successful
 * submit, or any activity that returns here, ends with finishWithResultCode(201).
 */
package com.zentafen.mcr_s5.activity.order

import android.text.TextUtils
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.binding.ContractFormBinding
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

class ContractTemplateActivity:BaseActivity<ContractFormBinding>() {
    /**
     * Record id from the C_ID extra. It is the C_ID query parameter of the detail request and the
     * objectId field of the submit body.
     */
    private var objectId:String?=null
    private var templateId:String?=null
    /**
     * Stays null until a company is picked. Gson leaves null map entries out by default, so in
     * that case the body has no a838Id.
     */
    private var thirdPartyId:String?=null
    /**
     * Finishes with 201 whatever the returned ActivityResult holds.
     */
    private var activityResultLauncher=ActivityResultCallback<ActivityResult>{result->finishWithResultCode(201)}
    private fun initAuthApi(){
        helper?.show(context)
        // If objectId is null, string interpolation puts the literal text "null" into the query.
        val url="http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=$objectId"
        ApiRequestManager.getInstance().getRequest(
            authApiService, url,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener{
                override fun onResponse(jsonObject: JSONObject, isSucc: Boolean) {
                    // The helper is dismissed on every response, success or failure.
                    helper?.dismiss()
                    if (isSucc){
                        // getJSONObject throws JSONException when "data" is missing or is not an
                        // object.
                        val data=jsonObject.getJSONObject("data").toString()
                        val entity=JsonUtils.fromJsonObject(data,OrderListItemEntity::class.java)
                        binding?.jNameInput?.setText(entity.C_BUYNAME)
                        binding?.jAddressInput?.setText(entity.C_ADDRESS)
                        binding?.jContactInput?.setText(entity.C_BUYNAME)
                        binding?.jPhoneInput?.setText(entity.C_PHONE)
                        binding?.htTimeText?.text=entity.D_START_TIME
                        binding?.costText?.text=entity.B_CASHDISCOUNT
                        binding?.depositText?.text=entity.B_DEPOSIT
                        binding?.balanceText?.let { balanceText->
                            var sum:Double?=null
                            val cost=if (TextUtils.isEmpty(entity.B_CASHDISCOUNT)) 0.0 else entity.B_CASHDISCOUNT?.toDouble()
                            cost?.let {cost->
                                val deposit=if (TextUtils.isEmpty(entity.B_DEPOSIT)) 0.0 else entity.B_DEPOSIT?.toDouble()
                                sum=cost-deposit!!
                            }
                            // The 0.0 fallback means cost is never null, so sum is always set and
                            // the text is a Double's string form.
                            balanceText.text="$sum"
                        }
                        binding?.brandText?.text=entity.C_A70600_C_NAME
                        binding?.modelText?.text=entity.C_A49600_C_NAME
                        binding?.vinInput?.setText(entity.C_VIN)
                    }
                }
            }))
    }
    /**
     * Runs the request again on every click and does nothing when the request fails. An empty list
     * shows a toast and opens no dialog.
     */
    private fun loadCompanyList(button: Button) {
        ApiRequestManager.getInstance().getRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/masterdata/a838/list",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener{
                override fun onResponse(jsonObject: JSONObject, isSucc: Boolean) {
                    if (isSucc){
                        val data=jsonObject.getJSONObject("data")
                        val dataArray=data.getString("list")
                        val list=JsonUtils.fromJsonList(dataArray,ThirdPartyBean::class.java)
                        if (list.isEmpty()){
                            toastUtils?.show(context!!,"没有获取到数据")
                            return
                        }
                        SelectDialog(context!!,list,button,object :SelectDialog.SelectListener{
                            override fun onSelected(isSuccess: Boolean, returnId: String) {
                                if (isSuccess){
                                    // A later pick overwrites this value. A failed selection keeps
                                    // the earlier id.
                                    thirdPartyId=returnId
                                }
                            }
                        }).show()
                    }
                }
            }))
    }

    /**
     * The whole params map becomes a nested JSON object under customParam, keyed by the form
     * labels. The template and record ids come from the intent extras.
     */
    private fun submitForm(params: HashMap<String, Any?>){
        helper?.show(context)
        val map= hashMapOf<String, Any?>()
        map["s013Id"] = templateId
        map["objectId"] = objectId
        map["customParam"] = params
        map["a838Id"] = thirdPartyId
        val gson= Gson()
        val mediaType=MediaType.parse("application/json")
        val body=RequestBody.create(mediaType,gson.toJson(map))
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/b007/add",body,
            ResponseObserver(context!!, object :ResponseObserver.ResponseListener{
                override fun onResponse(jsonObject: JSONObject, isSucc: Boolean) {
                    helper?.dismiss()
                    if (isSucc){
                        // Only a successful response finishes the activity. On failure the form
                        // stays open with the helper dismissed, so the user can submit again.
                        finishWithResultCode(201)
                    }
                }
            }))
    }

    override fun initListener() {
        // These extras must be read before initAuthApi, because it builds its URL from objectId.
        objectId=intent.getStringExtra("C_ID")
        templateId=intent.getStringExtra("s013Id")
        intent.getStringExtra("qsType")
        //获取客户详情信息
        initAuthApi()
    }

    override fun initData() {
        binding?.companyButton?.apply {
            setOnClickListener { loadCompanyList(binding?.companyButton!!)}
        }
        binding?.confirmOtherButton?.apply {
            setOnClickListener {
                // The listener ignores the selection. At commit time this button's text is what
                // gets sent. payCashButton uses the same dictionary type code.
                SelectDialog(this@ContractTemplateActivity.context!!,datadictDao!!.query("C_TYPECODE","A41500_C_STAR"),binding?.confirmOtherButton!!,object :SelectDialog.SelectListener{
                    override fun onSelected(isSuccess: Boolean, returnId: String) {
                    }
                }).show()
            }
        }
        binding?.payCashButton?.apply {
            setOnClickListener {
                SelectDialog(this@ContractTemplateActivity.context!!,datadictDao!!.query("C_TYPECODE","A41500_C_STAR"),binding?.payCashButton!!,object :SelectDialog.SelectListener{
                    override fun onSelected(isSuccess: Boolean, returnId: String) {
                    }
                }).show()
            }
        }
        binding?.commitButton?.apply {
            setOnClickListener {
                // Every value is a string. If the binding or a view is null, the safe call yields
                // null, and toString turns that into the text "null".
                val params= hashMapOf<String, Any?>(
                    "客户姓名" to binding?.jNameInput?.text.toString(),
                    "客户地址" to binding?.jAddressInput?.text.toString(),
                    "客户联系人" to binding?.jContactInput?.text.toString(),
                    "电话" to binding?.jPhoneInput?.text.toString(),
                    "服务期限" to binding?.daysInput?.text.toString(),
                    "服务项目" to binding?.serviceInput?.text.toString(),
                    "服务目标" to binding?.targetInput?.text.toString(),
                    "其他未尽事宜" to binding?.otherInput?.text.toString(),
                    "车架号" to binding?.vinInput?.text.toString(),
                    "车牌号" to binding?.plateInput?.text.toString(),
                    "里程" to binding?.odometerInput?.text.toString(),
                    "桃木色号" to binding?.tmColorInput?.text.toString(),
                    "皮革品牌" to binding?.pgBrandInput?.text.toString(),
                    "皮革色号" to binding?.pgColorInput?.text.toString(),
                    "地板、迎宾踏板、脚踏标识确认" to binding?.dbMarkInput?.text.toString(),
                    "头枕绣标确认" to binding?.tzMarkInput?.text.toString(),
                    "外观标识确认" to binding?.wgMarkInput?.text.toString(),
                    "是否需要旧件" to binding?.confirmOtherButton?.text.toString(),
                    "是否开票" to binding?.payCashButton?.text.toString(),
                    "备注" to binding?.remarkInput?.text.toString()
                )
                submitForm(params)
            }
        }
    }

    override fun initView() {
        binding?.titleBinding?.title?.text=intent.getStringExtra("itemName")
        // androidx requires a result callback to be registered before the activity is started.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),activityResultLauncher)
    }

    override fun inflateBinding(): ContractFormBinding {
        return ContractFormBinding.inflate(layoutInflater)
    }
}
