/*
 * Drives a contract-signing form: it reads contract and record ids from the launching intent,
 * fetches the contract's saved signing settings to prefill the initiator and receiver fields, and
 * lets the user change them through pick-lists. The two type choices, coded "1" or "2", decide
 * which dependent rows are shown and which values are cleared. onSubmitClick enforces the same
 * rules before initAuthApi posts everything as JSON, and a successful answer supplies a URL that
 * opens in GeneralWebActivity. State lives in the nullable fields of the class: the prefill
 * callback, the dialogs and the picker write it, and only the submit path reads it.
 */
package com.zentafen.mcr_s5.activity.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.binding.CustomerFormBinding
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class OrderSignedByActivity : BaseActivity<CustomerFormBinding>() {

    /**
     * Intent extras; contractId also keys the prefill query, and all three go unchanged into the
     * submit body.
     */
    private var contractId: String? = null  // C_ID
    private var typeDdId: String? = null
    private var recordId: String? = null    // s013Id

    /**
     * initiatorType and receiverType hold the codes "1" or "2". The other two hold ids, taken from
     * the prefill or from the picker's returnId rather than display names; the visible text lives
     * on the buttons.
     */
    private var initiatorType: String? = null        // 发起方类型
    private var initiatorCompanyName: String? = null // 发起方公司
    private var receiverType: String? = null         // 接收方类型
    private var receiverAccountId: String? = null    // 接收方账号

    // 下拉框选项数据
    private val initiatorTypeOptions = mutableListOf<Datadict>()  // 发起方类型选项
    /**
     * Both lists are filled once in initListener with two entries each, and their C_VOUCHERID
     * codes are the values the type checks compare returnId against.
     */
    private val receiverAccountOptions = mutableListOf<Datadict>() // 接收方账号类型选项

    override fun createBinding(): CustomerFormBinding {
        return CustomerFormBinding.inflate(layoutInflater)
    }

    /**
     * The extras are read before initApi runs because its URL is built from contractId; the fixed
     * option lists are filled after the request is started.
     */
    override fun initListener() {

        contractId = intent.getStringExtra("C_ID")
        typeDdId = intent.getStringExtra("C_TYPE_DD_ID")
        recordId = intent.getStringExtra("s013Id")
        initApi()
         // A fresh Datadict is created for every entry; reusing one object would leave both list
         // slots pointing at the last values set.
         var bean = Datadict()
         bean.C_NAME="单位"
         bean.C_VOUCHERID="1"
        initiatorTypeOptions.add(bean)
         bean = Datadict()
         bean.C_NAME="个人"
         bean.C_VOUCHERID="2"
        initiatorTypeOptions.add(bean)

        // Receiver options reuse the same codes: "1" for an internal account, "2" for an external
        // one.
        bean = Datadict()
        bean.C_NAME="内部账号"
        bean.C_VOUCHERID="1"
        receiverAccountOptions.add(bean)
        bean = Datadict()
        bean.C_NAME="外部账号"
        bean.C_VOUCHERID="2"
        receiverAccountOptions.add(bean)

    }

    override fun initView() {

        binding.headtoolbarTitle.text = "合同签署"

    }

    /**
     * Only wires click handlers; each one delegates to a method below so that the dialogs and the
     * picker all write the same state fields.
     */
    override fun initData() {
        // 发起方类型选择
        binding.btnFqfType.setOnClickListener {
            onInitiatorTypeClick(it)
        }

        // 发起方公司选择（仅单位时显示）
        binding.btnFqfCompany.setOnClickListener {
            onInitiatorCompanyClick(it)
        }

        // 接收方类型选择
        binding.btnJsfType.setOnClickListener {
           onReceiverTypeClick(it)
        }

        // 接收方账户选择（内部账号时）
        binding.btnJsfAccount.setOnClickListener {
           onReceiverAccountClick(it)
        }

        // 提交按钮
        binding.btnOrderCommit.setOnClickListener {
            onSubmitClick(it)
        }

    }

    /**
     * The pick-list is anchored to the clicked TextView. Choosing code "1" shows the company row;
     * any other code hides it and clears both the stored company id and its label, so a company
     * picked earlier is not submitted with type "2".
     */
    private  fun onInitiatorTypeClick(it: View) {
        SelectDialog(context!!, initiatorTypeOptions, it as TextView, object : SelectDialog.SelectListener {
            override fun onItemSelected(isSelected: Boolean, returnId: String) {
                if (isSelected) {
                    initiatorType = returnId
                    // 根据选择显示/隐藏公司选择
                    if(initiatorType=="1")
                    (binding.btnFqfCompany.parent as LinearLayout).visibility = View.VISIBLE
                    else {
                        initiatorCompanyName=""
                        binding.btnFqfCompany.text=""
                        (binding.btnFqfCompany.parent as LinearLayout).visibility = View.GONE
                    }
                }
            }
        }).show()
    }
    /**
     * Both the company and the receiver-account picker go through loadThirdPartyPicker; the type
     * string only decides which field receives the picked id.
     */
    private  fun onInitiatorCompanyClick(it: View) {
        loadThirdPartyPicker("A80000_C_TYPE_0007",binding.btnFqfCompany)
    }

    /**
     * Switching to code "1" wipes the name and phone inputs and shows the account row. Any other
     * code wipes the account id and label and shows the name and phone rows instead, so the fields
     * of the type being left are always emptied.
     */
    private  fun onReceiverTypeClick(it: View) {
        SelectDialog(context!!, receiverAccountOptions, it as TextView, object : SelectDialog.SelectListener {
            override fun onItemSelected(isSelected: Boolean, returnId: String) {
                if (isSelected) {
                    receiverType = returnId
                    // 根据选择显示/隐藏账户选择
                    if(receiverType=="1"){
                        binding.edtJsfJbr.setText("")
                        binding.edtJsfSjh.setText("")
                        (binding.btnJsfAccount.parent as LinearLayout).visibility = View.VISIBLE
                        (binding.edtJsfJbr.parent as LinearLayout).visibility = View.GONE
                        (binding.edtJsfSjh.parent as LinearLayout).visibility = View.GONE

                    }

                    else{
                        receiverAccountId=""
                        binding.btnJsfAccount.text=""
                        (binding.btnJsfAccount.parent as LinearLayout).visibility = View.GONE
                        (binding.edtJsfJbr.parent as LinearLayout).visibility = View.VISIBLE
                        (binding.edtJsfSjh.parent as LinearLayout).visibility = View.VISIBLE
                    }

                }
            }
        }).show()
    }
    private  fun onReceiverAccountClick(it: View) {
        loadThirdPartyPicker("A80000_C_TYPE_0004",binding.btnJsfAccount)
    }
    /**
     * Checks run in order and stop at the first failure with a toast. Example: initiatorType "2"
     * and receiverType "2" skip both id checks, a filled name passes, and a 10-character phone
     * then fails the length test because 10 != 11.
     */
    private fun onSubmitClick(it: View) {
         if (TextUtils.isEmpty(initiatorType)) {
            toastUtils?.show(context!!, "请选择发起方类型")
            return
        }

        if (initiatorType == "1" && TextUtils.isEmpty(initiatorCompanyName)) {
            toastUtils?.show(context!!, "请选择公司名称")
            return
        }

        if (TextUtils.isEmpty(receiverType)) {
            toastUtils?.show(context!!, "请选择接收方类型")
            return
        }

        if (receiverType == "1" && TextUtils.isEmpty(receiverAccountId)) {
            toastUtils?.show(context!!, "请选择接受账号")
            return
        }

        // Name and phone are required only for receiver type "2"; for type "1" they may be empty
        // and are still sent as they are.
        if (receiverType=="2" ) {
            if (TextUtils.isEmpty(binding.edtJsfJbr.text.toString())){
                toastUtils?.show(context!!, "请输入姓名")
                return
            }

            if (TextUtils.isEmpty(binding.edtJsfSjh.text.toString())){
                toastUtils?.show(context!!, "请输入手机号")
                return
            }
            // Only the character count is tested here, so any 11-character text passes.
            if (binding.edtJsfSjh.text.toString().length!=11) {
                toastUtils?.show(context!!, "请确认手机号")
                return
            }

        }

        // 提交签署请求
        initAuthApi()
    }
    /**
     * Fetches the contract by contractId and maps its a801.htPojo onto the form: each type code
     * sets a label and row visibility, and the ids go straight into the state fields, so a submit
     * without changes resends the stored values. The initiator phone and name shown come from
     * stored preferences, not from the response.
     */
    private fun initApi() {
        helper?.show(context)

        val url: String = "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=" + contractId
        val apiRequestManager = ApiRequestManager.getInstance()
        apiRequestManager.getRequest(
            getAuthApiService(),
            url,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // Dismissed before the success check, so the loading indicator closes on
                        // failure too.
                        helper?.dismiss()
                        if (isSuccess) {
                            val dataBean = JsonUtils.fromJsonObject(
                                jsonObject.getJSONObject("data").toString(),OrderListItemEntity::class.java)
                            binding.btnFqfPhone.text= preferencesUtils?.getString("dzqPhone")
                            binding.btnFqfName.text= preferencesUtils?.getString("C_NAME")

                            // Assigned before the branches, so an empty code still overwrites the
                            // field; a code other than empty, "1" or "2" matches no branch and
                            // leaves the label and row visibility as they were.
                            initiatorType = dataBean.a801?.htPojo?.I_FQFLX
                            if (TextUtils.isEmpty(dataBean.a801?.htPojo?.I_FQFLX)){
                                binding.btnFqfType.text=""
                                (binding.btnFqfCompany.parent as LinearLayout).visibility = View.GONE
                            }else  if ("1"==dataBean.a801?.htPojo?.I_FQFLX){
                                binding.btnFqfType.text="单位"
                                (binding.btnFqfCompany.parent as LinearLayout).visibility = View.VISIBLE
                            }else if ("2"==dataBean.a801?.htPojo?.I_FQFLX){
                                binding.btnFqfType.text="个人"
                                (binding.btnFqfCompany.parent as LinearLayout).visibility = View.GONE
                            }

                            // Set whatever the initiator type, so a record of type "2" that
                            // carries a company id keeps it in state while its row stays hidden.
                            initiatorCompanyName = dataBean.a801?.htPojo?.C_FQFGSZT_ID
                            binding.btnFqfCompany.text=dataBean.a801?.htPojo?.C_FQFGSZT_NAME


                            // An empty receiver code hides all three receiver rows, leaving the
                            // user to pick a type first.
                            receiverType = dataBean.a801?.htPojo?.I_JSFLX
                            if (TextUtils.isEmpty(dataBean.a801?.htPojo?.I_JSFLX)){
                                binding.btnJsfType.text=""
                                (binding.btnJsfAccount.parent as LinearLayout).visibility = View.GONE
                                (binding.edtJsfJbr.parent as LinearLayout).visibility = View.GONE
                                (binding.edtJsfSjh.parent as LinearLayout).visibility = View.GONE
                            }else  if ("1"==dataBean.a801?.htPojo?.I_JSFLX){
                                binding.btnJsfType.text="内部账号"
                                (binding.btnJsfAccount.parent as LinearLayout).visibility = View.VISIBLE
                                (binding.edtJsfJbr.parent as LinearLayout).visibility = View.GONE
                                (binding.edtJsfSjh.parent as LinearLayout).visibility = View.GONE
                            }else if ("2"==dataBean.a801?.htPojo?.I_JSFLX){
                                binding.btnJsfType.text="外部账户"
                                (binding.btnJsfAccount.parent as LinearLayout).visibility = View.GONE
                                (binding.edtJsfJbr.parent as LinearLayout).visibility = View.VISIBLE
                                (binding.edtJsfSjh.parent as LinearLayout).visibility = View.VISIBLE
                            }

                            // C_JSF_NAME fills both the account button and the name input
                            // regardless of type, so for type "1" the hidden input still holds it
                            // and it is what gets submitted as C_JSF_NAME.
                            receiverAccountId = dataBean.a801?.htPojo?.C_JSF_ID
                            binding.btnJsfAccount.text=dataBean.a801?.htPojo?.C_JSF_NAME
                            binding.edtJsfJbr.setText(dataBean.a801?.htPojo?.C_JSF_NAME)
                            binding.edtJsfSjh.setText(dataBean.a801?.htPojo?.C_JSF_PHONE)
                        }
                    }
                }

            )
        )

    }
    /**
     * Collects the state fields and both inputs into one map, serialises it with Gson and posts it
     * as JSON. The inputs are read again here, so edits made after validation cannot slip in
     * between.
     */
    private fun initAuthApi() {
        helper?.show(context)
        val params = hashMapOf(
            "s013Id" to recordId,
            "C_TYPE_DD_ID" to typeDdId,
            "C_A42000_C_ID" to contractId,
            "I_FQFLX" to initiatorType,  // 发起方类型：1=单位，2=个人
            "C_FQFGSZT_ID" to initiatorCompanyName,  // 发起方公司
            "I_JSFLX" to receiverType,  // 接收方类型：1=内部，2=外部
            "C_JSF_ID" to receiverAccountId,  // 接收方账户ID
            "C_JSF_NAME" to binding.edtJsfJbr.text.toString(),
            "C_JSF_PHONE" to binding.edtJsfSjh.text.toString()
        )

        val gson = Gson()
        val json = gson.toJson(params)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), json)
        val url: String = "http://203.0.113.10:70/prod-api/api/crm/a420/getAgreementUrl"
        val apiRequestManager = ApiRequestManager.getInstance()
        apiRequestManager.postRequest(
            getAuthApiService(),
            url,requestBody,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        // On failure nothing further happens beyond closing the loading indicator,
                        // and the form keeps its values for another try.
                        if (isSuccess) {
                            val intent = Intent(
                                context,
                                GeneralWebActivity::class.java
                            )
                            // The response's data object must carry a url string; this activity is
                            // not finished, so leaving the web page returns to the filled form.
                            intent.putExtra("web_general_url", jsonObject.getJSONObject("data").getString("url"))
                            intent.putExtra("form_type", "文件签署")
                            startActivity(intent)
                        }
                    }
                }

            )
        )

    }

    /**
     * 获取第三方信息（发起方公司/接收方账户）
     */
    private fun loadThirdPartyPicker(c_TYPE:String,b:Button ) {

        // The same list endpoint is requested for both pickers; c_TYPE is not sent and only routes
        // the picked id in the callback.
        val apiRequestManager = ApiRequestManager.getInstance()
        apiRequestManager.getRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/masterdata/a838/list",
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {

                        if (isSuccess) {
                            val dataBean = jsonObject.getJSONObject("data")
                            // 从服务器在线加载三方信息
                            val list: MutableList<ThirdPartyBean> = JsonUtils.fromJsonList (
                                dataBean.getString("list") , ThirdPartyBean::class.java)

                            // An empty list stops with a toast instead of opening an empty dialog.
                            if (list.isEmpty()) {
                                toastUtils?.show(context!!, "没有获取到数据")
                                return
                            }

                            // 显示选择对话框
                            SelectDialog(context!!, list, b, object : SelectDialog.SelectListener {
                                override fun onItemSelected(isSelected: Boolean, returnId: String) {
                                    if (isSelected) {
                                        // A c_TYPE other than the two known strings matches no
                                        // branch, so the chosen id is not stored in any field.
                                        when (c_TYPE) {
                                            "A80000_C_TYPE_0007" -> {
                                                initiatorCompanyName = returnId
                                            }
                                            "A80000_C_TYPE_0004" -> {
                                                receiverAccountId = returnId
                                            }
                                        }
                                    }
                                }
                            }).show()

                        }
                    }
                }

            )
        )

    }
}
