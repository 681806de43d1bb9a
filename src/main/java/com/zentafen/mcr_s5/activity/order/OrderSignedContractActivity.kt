/*
 * Collects who sends and who receives a contract and posts these details to a signing endpoint.
 * initListener reads the contract id and an optional signing-party type and name from the Intent,
 * and fills the two fixed type lists; initData then attaches the click handlers. The type dialogs
 * store the chosen code in fields and show or hide rows. The company and account buttons fetch a
 * master-data list and open a picker, and the chosen id is stored according to the option key.
 * onSubmitClicked checks the inputs in a fixed order and only then calls initAuthApi, which
 * serializes the fields and finishes with result code 202 on success.
 */
package com.zentafen.mcr_s5.activity.order

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CustomerAddBinding
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.HashMap

/**
 * 合同签署界面
 *
 */
class OrderSignedContractActivity : BaseActivity<CustomerAddBinding>() {
    // 从Intent中获取信息
    private var contractId: String? = null //合同编号
    private var contractFzfType: String? = null // 签署方形式
    /**
     * Code chosen in the sender dialog, "1" for 单位 or "2" for 个人; null or empty counts as not
     * chosen in onSubmitClicked.
     */
    private var senderType: String? = null // 发起方类型
    /**
     * Id returned by the company picker, sent as C_FQFGSZT_ID; it is reset to empty when the
     * sender switches to "2".
     */
    private var selectedAccount: String? =null // 发起方签约公司
    private var receiverType: String? = null // 接收方类型
    /**
     * Id returned by the account picker, sent as C_JSF_ID; onSubmitClicked requires it only when
     * receiverType is "1".
     */
    private var receiverAccount: String? = null // 接收账号
    private var contractFzfName: String? = null // 将需要赋值的签约方设置为 contractFzfName

    // 数据列表
    private val senderTypeOptions = mutableListOf<Datadict>()
    private val receiverTypeOptions = mutableListOf<Datadict>()

    override fun createBinding(): CustomerAddBinding = CustomerAddBinding.inflate(layoutInflater)

    override fun initView() {
        // 设置自定义的头布局
        val headerTitleTextView = findViewById<TextView>(R.id.headtoolbar_title)
        headerTitleTextView.text = "合同签署"
    }

    /**
     * The options are appended with +=, so if this ran twice each dialog would list every entry
     * twice.
     */
    override fun initListener() {
        // 从 Intent 中解析数据
        contractId = intent.getStringExtra("contractId")
        contractFzfType = intent.getStringExtra("contractFZFType")
        contractFzfName = intent.getStringExtra("contractFZFName") // 获取签署方名称
        // With COMPANY, the sender is preset to "1" and the company row is shown with the passed
        // name, so the company check in onSubmitClicked, which reads the button text, passes
        // without opening the picker.
        if ("COMPANY" == contractFzfType){
            senderType = "1"
            binding?.btnFqfType?.text = "单位" // 显示在按钮上
            (binding?.btnFqfCompany?.parent as LinearLayout).visibility = View.VISIBLE
            binding?.btnFqfCompany?.text = contractFzfName  // 直接更新按钮上的文本
        }
        // 添加发起方类型选项
        senderTypeOptions += Datadict().apply {
            C_NAME = "单位"
            // The code "1" is the value compared in onSenderTypeClicked and onSubmitClicked to
            // decide that a company is needed.
            C_VOUCHERID = "1"
        }

        senderTypeOptions += Datadict().apply {
            C_NAME = "个人"
            C_VOUCHERID = "2"
        }
        // 添加接收方类型选项
        receiverTypeOptions += Datadict().apply {
            C_NAME = "内部账号"
            // The code "1" marks an internal receiver, which needs an account pick, and "2" an
            // external one, which needs a name and phone.
            C_VOUCHERID = "1"
        }
        receiverTypeOptions += Datadict().apply {
            C_NAME = "外部账号"
            C_VOUCHERID = "2"
        }
    }

    override fun initData() {
        // 发起方类型选择
        binding?.btnFqfType?.setOnClickListener { onSenderTypeClicked(it) }

        // 选择发起方签约公司
        binding?.btnFqfCompany?.setOnClickListener {
            onFqfCompanyClicked(it)
        }
        // 接收方类型选择
        binding?.btnJsfType?.setOnClickListener { onReceiverTypeClicked(it) }

        // 选择接受账号选择
        binding?.btnJsfAccount?.setOnClickListener { onJsfAccountClicked(it) }

        // 提交合同签名按钮
        binding?.btnOrderCommit?.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSenderTypeClicked(view: View?) {
        // The clicked view is handed to the dialog as a TextView, so this handler must stay bound
        // to a TextView-based button; context!! throws if the context is null.
        SelectDialog(context!!, senderTypeOptions, view as TextView, object : SelectDialog.SelectListener {
            override fun onTypeSelected(isSelected: Boolean, returnId: String) {
                if (isSelected) {
                    senderType = returnId

                    // Choosing "1" only reveals the company row. Choosing "2" also clears the
                    // stored id and the button text, so a company chosen earlier is not submitted
                    // with a personal sender.
                    if ("1" == senderType) {
                        // 显示签约公司选择
                        (binding?.btnFqfCompany?.parent as LinearLayout).visibility = View.VISIBLE
                    } else {
                        selectedAccount = ""
                        binding?.btnFqfCompany?.text = ""
                        // 隐藏签约公司选择
                        (binding?.btnFqfCompany?.parent as LinearLayout).visibility = View.GONE
                    }
                }
            }
        }).show()
    }

    private fun onFqfCompanyClicked(it: View?) {
        // The option key passed here decides, in loadOptions, which field receives the picked id.
        loadOptions("A80000_C_TYPE_0007", binding?.btnFqfCompany!!)
    }

    private fun onJsfAccountClicked(it: View?) {
        // 打开内外部账号选来进行选择
        loadOptions("A80000_C_TYPE_0004", binding?.btnJsfAccount!!)
    }

    private fun onReceiverTypeClicked(view: View?) {
        SelectDialog(context!!, receiverTypeOptions, view as TextView, object : SelectDialog.SelectListener {
            override fun onTypeSelected(isSelected: Boolean, returnId: String) {
                if (isSelected) {
                    receiverType = returnId

                    // For an internal receiver the name and phone are cleared and hidden, so empty
                    // strings are sent for them. For an external one the account is cleared and
                    // hidden, so no earlier internal account is sent.
                    if ("1" == receiverType) {
                        binding?.edtJsfJbr?.setText("")
                        binding?.edtJsfSjh?.setText("")

                        // 显示账号选择
                        (binding?.btnJsfAccount?.parent as LinearLayout).visibility = View.VISIBLE
                        // 隐藏姓名输入
                        (binding?.edtJsfJbr?.parent as LinearLayout).visibility = View.GONE
                        // 隐藏手机号输入
                        (binding?.edtJsfSjh?.parent as LinearLayout).visibility = View.GONE
                        // 隐藏签约企业输入
                        (binding?.edtJsfQymc?.parent as LinearLayout).visibility = View.GONE

                    } else {
                        receiverAccount = ""
                        binding?.btnJsfAccount?.text = ""
                        // 隐藏账号选择
                        (binding?.btnJsfAccount?.parent as LinearLayout).visibility = View.GONE
                        // 显示姓名输入
                        (binding?.edtJsfJbr?.parent as LinearLayout).visibility = View.VISIBLE
                        // 显示手机号输入
                        (binding?.edtJsfSjh?.parent as LinearLayout).visibility = View.VISIBLE
                        // 显示签约企业输入
                        (binding?.edtJsfQymc?.parent as LinearLayout).visibility = View.VISIBLE

                    }
                }
            }
        }).show()
    }

    /**
     * Fetches the list each time it is clicked and shows a picker bound to component. A failed
     * response does nothing. An empty list shows a toast and no dialog.
     */
    private fun loadOptions(type: String, component: Button) {
        // 加载账号数据
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a838/list",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // The org.json getters throw JSONException if data or list is missing.
                        val data = jsonObject.getJSONObject("data")
                        val optionsData = data.getString("list")
                        val options = JsonUtils.fromJsonList(optionsData, ThirdPartyBean::class.java)
                        if (options.isEmpty()) {
                            toastUtils?.show(context!!, "没有获取到数据")
                            return
                        }
                        // 弹出账号选择对话框
                        SelectDialog(
                            context!!,
                            options,
                            component, // 将TextView作为连接的按钮
                            object : SelectDialog.SelectListener {
                                override fun onTypeSelected(
                                    isSelected: Boolean,
                                    returnId: String
                                ) {
                                    if (isSelected) {
                                        // The picked id goes to selectedAccount or receiverAccount
                                        // according to the key; any other key discards the pick.
                                        if (type == "A80000_C_TYPE_0007") {
                                            // 处理签约公司选择
                                            selectedAccount = returnId
                                        } else if (type == "A80000_C_TYPE_0004") {
                                            // 处理账号选择
                                            receiverAccount =  returnId
                                        }
                                    }
                                }
                            }
                        ).show()
                    }
                }
            })
        )
    }

    /**
     * Checks run in order, and the first one that fails shows a toast and stops: sender type,
     * company when the sender is "1", receiver type, account when the receiver is "1", and name
     * and phone when it is "2". For example, receiver "2" with phone "1381234567" (10 characters)
     * stops at the length check.
     */
    private fun onSubmitClicked(view: View) {
        if (TextUtils.isEmpty(senderType)) {
            toastUtils?.show(context!!, "请选择发起方类型")
            return
        } else {
            // 当选择单位时，第二个按钮必须选择企业
            if ("1" == senderType && TextUtils.isEmpty(binding?.btnFqfCompany?.text.toString())) {
                toastUtils?.show(context!!, "请选择公司名称")
                return
            }
        }

        if (TextUtils.isEmpty(receiverType)) {
            toastUtils?.show(context!!, "请选择接收方类型")
            return
        } else {
            if ("1" == receiverType && TextUtils.isEmpty(receiverAccount)) {
                toastUtils?.show(context!!, "请选择接受账号")
                return
            } else {
                // 外部账户合同签署时校验
                if ("2" == receiverType) {
                    // 用户名不能为空
                    if (TextUtils.isEmpty( binding?.edtJsfJbr?.text.toString())) {
                        toastUtils?.show(context!!, "请输入姓名")
                        return
                    }
                    // 手机号不能为空
                    if (TextUtils.isEmpty( binding?.edtJsfSjh?.text.toString())) {
                        toastUtils?.show(context!!, "请输入手机号")
                        return
                    }
                    // 手机号长度
                    if (binding?.edtJsfSjh?.text.toString().length != 11) {
                        toastUtils?.show(context!!, "请确认手机号")
                        return
                    }
                }

            }
        }

        // 通过校验调用接口
        initAuthApi()
    }

    /**
     * 请求api签署合同
     */
    private fun initAuthApi() {

        // Every field is sent whatever the receiver type, including text from hidden inputs. Map
        // values that are still null, such as C_FQFGSZT_ID when no company was picked, are left
        // out of the JSON by Gson's default settings.
        val jsonParams = HashMap<String, String?>()
        jsonParams["C_ID"] = contractId
        jsonParams["jsfName"] = binding?.edtJsfJbr?.text.toString()
        jsonParams["jsfPhone"] = binding?.edtJsfSjh?.text.toString()
        jsonParams["jsfQyName"] = binding?.edtJsfQymc?.text.toString()
        jsonParams["I_FQFLX"] = senderType // 发起方类型：1=单位，2=个人
        jsonParams["C_FQFGSZT_ID"] = selectedAccount // 发起方签约公司
        jsonParams["I_JSFLX"] = receiverType // 接收方类型：1=内部，2=外部
        jsonParams["C_JSF_ID"] = receiverAccount // 接收账号

        Gson().toJson(jsonParams)

        // 将 JSON 字符串转换为 RequestBody
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(jsonParams))

        // Only a successful response closes the screen, with result code 202. On failure the
        // screen stays open and the inputs are kept, so the user can submit again.
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/b007/send",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) finishWithResultCode(202)
                }
            })
        )
    }
}
