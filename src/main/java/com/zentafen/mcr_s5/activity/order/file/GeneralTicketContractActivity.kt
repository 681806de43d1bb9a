/*
 * Edits and submits a contract for one order. initListener reads the order id and fetches the
 * order, whose stored values fill the form; a second request then totals the order's transactions
 * to show a balance. initView builds the two party-type options and marks each field's label as
 * required, and initData wires the three buttons. The party type and the partner company are kept
 * as ids in fields set by SelectDialog callbacks, not read back from the views. On submit,
 * onSubmitClick checks the fields in order, initAuthApi posts the form, and the returned URL is
 * opened in GeneralWebActivity.
 */
package com.zentafen.mcr_s5.activity.order.file

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.binding.ContractAddBinding
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.TradingInformationEntity
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class GeneralTicketContractActivity : BaseActivity<ContractAddBinding>() {
    /**
     * Comes from the "C_ID" intent extra and is used in the info query, in the balance query and
     * as C_A42000_C_ID on submit.
     */
    private var orderId: String? = null

    /**
     * Comes from the "C_TYPE_DD_ID" extra and is sent back unchanged as C_TYPE_DD_ID.
     */
    private var typeId: String? = null

    /**
     * Set to "1" or "2" by the type dialog, or to the loaded C_JF_TYPE; onSubmitClick refuses to
     * submit while it is empty.
     */
    private var partyAType: String? = null

    /**
     * Partner company id from the loaded order or the company dialog; the button text is not used
     * on submit, only this id.
     */
    private var partyBId: String? = null

    /**
     * Built once the order loads and used only in the remark passed to the web screen.
     */
    private var signerName: String? = null

    private val partyTypes: MutableList<Datadict> = mutableListOf()

    class PartnerCompanyCallback(
        private val activity: GeneralTicketContractActivity,
    ) : SelectDialog.SelectListener {
        // An unselected result changes nothing, so the previously loaded or chosen partyBId stays
        // in place.
        override fun onSelect(isSelected: Boolean, returnId: String) {
            if (isSelected) {
                activity.partyBId = returnId
            }
        }
    }

    /**
     * Fetches the company list on each click and opens a SelectDialog over it, bound to the given
     * button, with PartnerCompanyCallback storing the chosen id.
     */
    private fun loadPartyCompanies(view: Button) {
        val standardParams = ApiRequestManager.getInstance()
        val api = authApiService
        val context = context!!
        val responseObserver =
            ResponseObserver(
                context,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(
                        jsonObject: JSONObject,
                        isOk: Boolean,
                    ) {
                        if (isOk) {
                            val data = jsonObject.getJSONObject("data")
                            val list = JsonUtils.fromJsonList(data.getString("list"), ThirdPartyBean::class.java)

                            // An empty list shows a toast and opens no dialog; a failed response
                            // does nothing at all.
                            if (list.isEmpty()) {
                                toastUtils?.show(context, "没有获取到数据")
                            } else {
                                SelectDialog(
                                    context, list, view, PartnerCompanyCallback(this@GeneralTicketContractActivity)
                                ).show()
                            }
                        }
                    }
                }
            )
        standardParams.getRequest(api, "http://203.0.113.10:70/prod-api/api/masterdata/a838/list", responseObserver)
    }

    override fun initListener() {
        // orderId must be set before initApi runs, because the info query embeds it in its URL.
        orderId = intent.getStringExtra("C_ID")
        initApi()
    }

    override fun initData() {
        binding?.run {
            // Each click handler only delegates; the handlers hold the logic.
            fqfTypeButton.setOnClickListener { view ->
                onPartyTypeClick(view)
            }

            btnContractJCompany.setOnClickListener { view ->
                onPartyBClick(view)
            }

            commitButton.setOnClickListener { view ->
                onSubmitClick(view)
            }
        }
    }

    override fun initView() {
        typeId = intent.getStringExtra("C_TYPE_DD_ID")
        binding?.titleBar?.title?.text = intent.getStringExtra("itemName")

        // Fixed options whose C_VOUCHERID values "1" and "2" are the same codes initApi maps from
        // C_JF_TYPE.
        partyTypes.add(Datadict().apply { this.C_NAME = "单位"; this.C_VOUCHERID = "1" })
        partyTypes.add(Datadict().apply { this.C_NAME = "个人"; this.C_VOUCHERID = "2" })
        (binding?.fqfTypeButton?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.jNameEdit?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.jAddressEdit?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.jContactEdit?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.jPhoneEdit?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.btnContractJCompany?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.serviceEdit?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.targetEdit?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.daysEdit?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
        (binding?.otherEdit?.parent as LinearLayout).getChildAt(0).let {
            appendRequiredMark(it as TextView, true)
        }
    }

    override fun createBinding(): ContractAddBinding {
        return ContractAddBinding.inflate(layoutInflater)
    }

    /**
     * Shows the helper, loads the order, copies its saved contract values into the form and
     * fields, and then chains reloadBalance.
     */
    private fun initApi() {
        helper?.show(context)
        val standardParams = ApiRequestManager.getInstance()
        val api = authApiService
        val context = context!!
        val responseObserver =
            ResponseObserver(context, object : ResponseObserver.ResponseListener {
                override fun onResponse(
                    jsonObject: JSONObject,
                    isOk: Boolean,
                ) {
                    // Dismissed before the isOk check, so the progress helper closes on failure as
                    // well.
                    helper?.dismiss()
                    if (isOk) {
                        val orderListItemEntity =
                            JsonUtils.fromJsonObject(
                                jsonObject.getJSONObject("data").toString(), OrderListItemEntity::class.java
                            )
                        // Kept separately from the button text, since submission sends this code.
                        partyAType = orderListItemEntity.a801?.htPojo?.dzqGz?.C_JF_TYPE
                        // "1" and "2" match the partyTypes ids; any other value, including null,
                        // leaves the button empty.
                        binding?.fqfTypeButton?.text = if ("1" == orderListItemEntity.a801?.htPojo?.dzqGz?.C_JF_TYPE) {
                            "单位"
                        } else if ("2" == orderListItemEntity.a801?.htPojo?.dzqGz?.C_JF_TYPE) {
                            "个人"
                        } else {
                            ""
                        }
                        binding?.jNameEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_JF_NAME)
                        binding?.jAddressEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_JF_ADDRESS)
                        binding?.jContactEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_JF_CONTACT)
                        binding?.jPhoneEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_JF_PHONE)
                        partyBId = orderListItemEntity.a801?.htPojo?.dzqGz?.C_FQFGSZT_ID
                        binding?.btnContractJCompany?.text = orderListItemEntity.a801?.htPojo?.dzqGz?.C_FQFGSZT_NAME
                        binding?.serviceEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_FWXM)
                        binding?.targetEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_FWMB)
                        binding?.daysEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_FWQX)
                        binding?.depositText?.text = orderListItemEntity.a801?.htPojo?.dzqGz?.C_DJ
                        binding?.balanceText?.text = orderListItemEntity.a801?.htPojo?.dzqGz?.C_YK
                        binding?.otherEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_QTWJSY)
                        binding?.vinEdit?.setText(orderListItemEntity.a801?.htPojo?.dzqGz?.C_VIN)
                        // Joins the two names with a space; a missing name appears as "null" in
                        // the template.
                        signerName = "${orderListItemEntity.C_A70600_C_NAME} ${orderListItemEntity.C_A49600_C_NAME}"
                        // These order-level values are written after the a801 values, so vinEdit
                        // and depositText end up showing the order's C_VIN and B_DEPOSIT.
                        binding?.costText?.text = orderListItemEntity.B_CASHDISCOUNT
                        binding?.vinEdit?.setText(orderListItemEntity.C_VIN)
                        binding?.depositText?.text = orderListItemEntity.B_DEPOSIT
                        // The balance text set above from C_YK is replaced when this query
                        // returns; a null B_CASHDISCOUNT is passed as "0".
                        reloadBalance(orderListItemEntity.B_CASHDISCOUNT ?: "0")
                    }
                }
            })
        standardParams.getRequest(
            api, "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=$orderId", responseObserver
        )
    }

    // Shows the given amount minus the sum of all transaction amounts of the order.
    class TicketBalanceCallback(
        private val amount: String,
        private val activity: GeneralTicketContractActivity,
    ) : ResponseObserver.ResponseListener {
        /**
         * Example: amount "500" with transaction amounts "120", "30" and an empty one gives total
         * 150.0 and shows "350.0".
         */
        override fun onResponse(
            jsonObject: JSONObject,
            isOk: Boolean,
        ) {
            if (isOk) {
                val data = jsonObject.getJSONObject("data")
                val list =
                    JsonUtils.fromJsonList(data.getString("content"), TradingInformationEntity::class.java)
                var total = 0f
                for (item in list) {
                    val itemAmount = item.B_AMOUNT
                    // Empty or null amounts add nothing to the total.
                    total += if (!TextUtils.isEmpty(itemAmount) && itemAmount != null) itemAmount.toFloat() else 0f
                }
                // The amount comes from B_CASHDISCOUNT, with an empty string counted as zero.
                val orderAmount = if (TextUtils.isEmpty(amount)) 0f else amount.toFloat()
                activity.binding?.balanceText?.text = (orderAmount.minus(total)).toString()
            }
        }
    }

    private fun reloadBalance(amount: String) {
        // The body is the JSON of this one-entry map, e.g. {"C_ORDER_ID":"42"} for order "42".
        val params = hashMapOf<String, Any?>("C_ORDER_ID" to orderId)
        val body =
            RequestBody.create(
                MediaType.parse("application/json"), Gson().toJson(params)
            )
        val standardParams = ApiRequestManager.getInstance()
        val api = authApiService
        val context = context!!
        // The callback holds this activity so that it can write balanceText when the response
        // arrives.
        val responseObserver = ResponseObserver(context, TicketBalanceCallback(amount, this))
        standardParams.postRequest(
            api, "http://203.0.113.10:70/prod-api/api/crm/a042/list", body, responseObserver
        )
    }

    /**
     * Reuses partyTypes on each click; the dialog's choice is stored only in partyAType.
     */
    private fun onPartyTypeClick(view: View) {
        SelectDialog(
            context!!, partyTypes, view as TextView,
            object : SelectDialog.SelectListener {
                override fun onSelect(
                    isSelected: Boolean,
                    returnId: String,
                ) {
                    if (isSelected) {
                        partyAType = returnId
                    }
                }
            },
        ).show()
    }

    private fun onPartyBClick(view: View) {
        // Always opens the list for btnContractJCompany, whatever view was clicked.
        loadPartyCompanies(binding?.btnContractJCompany!!)
    }

    /**
     * Collects the form into params plus a nested dzqGz map, posts it as JSON, and on success
     * opens the contract page.
     */
    private fun initAuthApi() {
        helper?.show(context)
        val standardParams = ApiRequestManager.getInstance()
        val api = authApiService
        val params = hashMapOf<String, Any?>()
        params["C_TYPE_DD_ID"] = typeId
        params["C_JF_TYPE"] = partyAType
        params["C_A42000_C_ID"] = orderId

        val dzqGz = hashMapOf<String, String?>()
        // String templates turn each text into a plain String, so these entries are never null
        // even when empty.
        dzqGz["C_JF_NAME"] = "${binding?.jNameEdit?.text}"
        dzqGz["C_JF_ADDRESS"] = "${binding?.jAddressEdit?.text}"
        dzqGz["C_JF_CONTACT"] = "${binding?.jContactEdit?.text}"
        dzqGz["C_JF_PHONE"] = "${binding?.jPhoneEdit?.text}"
        dzqGz["C_FQFGSZT_ID"] = partyBId
        dzqGz["C_FWXM"] = "${binding?.serviceEdit?.text}"
        dzqGz["C_FWMB"] = "${binding?.targetEdit?.text}"
        dzqGz["C_FWQX"] = "${binding?.daysEdit?.text}"
        val cost = "${binding?.costText?.text}"
        // Empty cost, deposit and balance texts are sent as "0", since onSubmitClick does not
        // check them.
        dzqGz["C_FWF"] = if (TextUtils.isEmpty(cost)) "0" else cost
        val deposit = "${binding?.depositText?.text}"
        dzqGz["C_DJ"] = if (TextUtils.isEmpty(deposit)) "0" else deposit
        val balance = "${binding?.balanceText?.text}"
        dzqGz["C_YK"] = if (TextUtils.isEmpty(balance)) "0" else balance
        dzqGz["C_QTWJSY"] = "${binding?.otherEdit?.text}"
        dzqGz["C_VIN"] = "${binding?.vinEdit?.text}"
        params["dzqGz"] = dzqGz

        val body =
            RequestBody.create(
                MediaType.parse("application/json"), Gson().toJson(params)
            )
        val context = context!!
        val responseObserver =
            ResponseObserver(context, object : ResponseObserver.ResponseListener {
                override fun onResponse(
                    jsonObject: JSONObject,
                    isOk: Boolean,
                ) {
                    // Dismissed before the isOk check, so a failed submit also clears the progress
                    // helper.
                    helper?.dismiss()
                    if (isOk) {
                        val intent = Intent(context, GeneralWebActivity::class.java)
                        val data = jsonObject.getJSONObject("data")
                        intent.putExtra("web_general_url", data.getString("url"))
                        intent.putExtra("form_type", "合同")
                        intent.putExtra("remark", "${signerName} 合同\n签署方:${binding?.jNameEdit?.text}")
                        val contractId = data.getString("contractId")
                        // Keeps the last eight characters, e.g. contractId "ABCD12345678" gives
                        // "12345678".
                        val contractNum = contractId.substring(contractId.length - 8)
                        intent.putExtra("contractNum", "合同编号-${contractNum}")
                        startActivity(intent)
                        // Passes 193 to finishWithResultCode after starting the web screen.
                        finishWithResultCode(193)
                    }
                }
            })
        standardParams.postRequest(
            api, "http://203.0.113.10:70/prod-api/api/crm/a420/getAgreementUrl", body, responseObserver
        )
    }

    /**
     * Checks run in screen order; the first empty one shows its toast and stops, so only one
     * message appears per tap.
     */
    private fun onSubmitClick(view: View) {
        if (TextUtils.isEmpty(partyAType)) {
            toastUtils?.show(context!!, "请选择甲方类型")
            return
        }
        if (TextUtils.isEmpty(binding?.jNameEdit?.text)) {
            toastUtils?.show(context!!, "请输入甲方名称")
            return
        }
        if (TextUtils.isEmpty(binding?.jAddressEdit?.text)) {
            toastUtils?.show(context!!, "请输入甲方地址")
            return
        }
        if (TextUtils.isEmpty(binding?.jContactEdit?.text)) {
            toastUtils?.show(context!!, "请输入甲方联系人")
            return
        }
        if (TextUtils.isEmpty(binding?.jPhoneEdit?.text)) {
            toastUtils?.show(context!!, "请输入甲方联系电话")
            return
        }
        if (TextUtils.isEmpty(partyBId)) {
            toastUtils?.show(context!!, "请选择乙方公司")
            return
        }
        if (TextUtils.isEmpty(binding?.serviceEdit?.text)) {
            toastUtils?.show(context!!, "请输入服务项目")
            return
        }
        if (TextUtils.isEmpty(binding?.targetEdit?.text)) {
            toastUtils?.show(context!!, "请输入服务目标")
            return
        }
        if (TextUtils.isEmpty(binding?.daysEdit?.text)) {
            toastUtils?.show(context!!, "请输入服务期限")
            return
        }
        if (TextUtils.isEmpty(binding?.otherEdit?.text)) {
            toastUtils?.show(context!!, "请输入其他未尽事宜")
            return
        }
        // Reached only when every required field is filled; VIN, cost, deposit and balance are not
        // checked.
        initAuthApi()
    }
}
