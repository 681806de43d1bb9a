/*
 * Shows one mortgage order record, lets the user edit it and posts it back. The record is loaded
 * by its own id or by a parent id, and every value is copied into the form. Three derived profit
 * figures are recalculated as the user types, and a valid form is sent to the edit endpoint before
 * the screen finishes with a result code. Every choice made in a dictionary dialog, a remote list
 * picker or the brand activity is kept as an id in a field beside the visible button text, and
 * submitOrder sends those ids rather than the labels. For an existing record, a tab group swaps
 * one shared RecyclerView between approval history, copy-to entries and comments; each tab
 * installs its adapter first and then fetches its list. initListener reads the intent extras and
 * starts the load, and fillFields can only run once that load's response has set mortgageBean.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.bean.ApprovalHistoryBean
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.MortgageBean
import com.zentafen.mcr_s5.bean.NowsEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.MortgageBinding
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.RemarkDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.custom.SelectDialog.SelectListener
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 按揭信息
 */
class OrderMortgageActivity : BaseActivity<MortgageBinding>() {



    /**
     * Parent id taken from the "C_ID" extra and used to look up the order when no objectId is
     * known. loadOrderInfo nulls it when objectId is set, but fillFields then reloads it from the
     * fetched record, so submitOrder sends the record's own value.
     */
    private var a42Id:String? = null
    /**
     * Id of the order record itself, taken from the "OBJECT_ID" extra or from the loaded record. A
     * non-empty value marks an existing record: it turns on the approval area in initListener and
     * is the key for the comment and copy-to requests.
     */
    var objectId:String? = null
    private var mortgageBean: MortgageBean? = null

    /**
     * Defaults to A802_C_TYPE_0000, which is the only type for which submitOrder sends its extra
     * block of fields. A802_C_TYPE_0001 hides llOther, both in fillFields and in the type dialog.
     */
    private var typeId = "A802_C_TYPE_0000"
    /**
     * These ids shadow the labels on their buttons. The label is for display only, and submitOrder
     * sends the id. Each id is set in fillFields from the loaded record and again when the user
     * picks from the matching dialog.
     */
    private var a70600Id:String? = null
    private var a49600Id:String? = null
    private var carTypeId:String? = null
    private var loanPeriodId:String? = null
    /**
     * Left public, like the other account ids and levelId, because the nested callback classes
     * write them through their activity reference.
     */
    var companyId:String? = null
    var bankId:String? = null
    var depositAccountId:String? = null
    var receiptAccountId:String? = null
    var formalitiesAccountId:String? = null
    var formalitiesFeeAccountId:String? = null
    private var settlementStatusId:String? = null
    var levelId:String? = null
    var settlementAccountId:String? = null

    //评论弹窗
    var  commentDialog: RemarkDialog? =null
    /**
     * initApi clears and refills this same list and then calls only notifyDataSetChanged, so the
     * rows shown are whatever this instance holds.
     */
    private val commentList: MutableList<CommentListBean> = mutableListOf()
    private var commentAdapter: BaseQuickAdapter2<CommentListBean>? = null
    /**
     * Recreated on every switch to the approval tab; the list behind it is kept for the life of
     * the activity.
     */
    private var approvalHistoryAdapter: ApprovalHistoryAdapter? = null
    private val approvalHistoryList: MutableList<ApprovalHistoryBean> = mutableListOf()
    private var ccAdapter: CCAdapter? = null
    private val nowsList: ArrayList<NowsEntity> = arrayListOf()
    /**
     * Filled only by showBrandPicker; showModelPicker builds its own local list instead.
     */
    private val thirdPartyList: MutableList<ThirdPartyBean> = mutableListOf()


    //获取审批
    private fun initAuthApi(){
        // The body is a one-key JSON map serialized with Gson and sent to the approval history
        // endpoint.
        val map: MutableMap<String,Any?> = HashMap()
        map.put("C_OBJECT_ID",objectId)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a425/approvalHistory",
            body,
            ResponseObserver(context!!,  object : ResponseListener {
                // Runs for both outcomes; only a successful response touches the list, so a
                // failure leaves the previous rows in place.
                override fun onResponse(json: JSONObject, succ: Boolean) {
                    helper?.dismiss()
                    if(succ){
                        // The list is cleared before the refill, so selecting the tab again
                        // reloads the rows instead of appending duplicates.
                        approvalHistoryList.clear()
                        approvalHistoryList.addAll(JsonUtils.fromJsonList( json.getString("data"),
                            ApprovalHistoryBean::class.java))
                        approvalHistoryAdapter?.setList(approvalHistoryList)
                    }
                }
            })
        )
    }

    //获取评论
    private fun initApi(){
        val map: MutableMap<String, Any?> = HashMap()
        // Keyed by objectId alone, so comments are read only for a record that already exists.
        map["C_OBJECTID"] = objectId
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a465/list",
            body,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(json: JSONObject, succ: Boolean) {
                    helper?.dismiss()
                    if(succ){
                        commentList.clear()
                        // Comment rows are nested under data.list, while approval history reads
                        // data directly as an array.
                        val dataObject: JSONObject = json.getJSONObject("data")
                        commentList.addAll(JsonUtils.fromJsonList(dataObject.getString("list"), CommentListBean::class.java))
                        commentAdapter?.notifyDataSetChanged()
                    }

                }
            })
        )
    }

    /**
     * 计算按揭利润
     */
    private fun calculateAmounts() {
        // Every input is parsed the same way: empty or non-numeric text such as "-" or "." counts
        // as 0.0, so half-typed input never throws. Example: sxflr "120" and automatic "30.5" give
        // ajzlr 150.5; with zsfy "50", wjsfy becomes 100.5.
        val sxglrText = binding.edtMortgageSxflr.text.toString()
        val sxglr = if (sxglrText.isNotEmpty()) sxglrText.toDoubleOrNull() ?: 0.0 else 0.0

        val automaticText = binding.edtMortgageAutomatic.text.toString()
        val automatic = if (automaticText.isNotEmpty()) automaticText.toDoubleOrNull() ?: 0.0 else 0.0

        // Written with Double.toString, so a whole-number sum appears as "150.0".
        binding.tvMortgageAjzlr.text = (sxglr + automatic).toString()

        // Reads back the text it has just written rather than reusing the sum; Double.toString
        // round-trips, so the value is the same.
        val ajzlrText = binding.tvMortgageAjzlr.text.toString()
        val ajzlr = if (ajzlrText.isNotEmpty()) ajzlrText.toDoubleOrNull() ?: 0.0 else 0.0

        val zsfyText = binding.edtMortgageZsfy.text.toString()
        val zsfy = if (zsfyText.isNotEmpty()) zsfyText.toDoubleOrNull() ?: 0.0 else 0.0

        // Nothing clamps this result; it turns negative whenever the total fee is larger than the
        // profit.
        binding.tvMortgageWjsfy.text = (ajzlr - zsfy).toString()

        // 按揭利息分利
        val loanAmountText = binding.edtMortgageLoanAmount.text.toString()
        val loanAmount = if (loanAmountText.isNotEmpty()) loanAmountText.toDoubleOrNull() ?: 0.0 else 0.0

        val rateText = binding.edtMortgageFd.text.toString()
        // The field holds a percentage and is divided by 100 here. Example: loan 200000 and rate
        // "1.5" give 200000 × 0.015 = 3000.0.
        val rate = if (rateText.isNotEmpty()) (rateText.toDoubleOrNull() ?: 0.0) / 100 else 0.0

        // fillFields ends by calling this method, so the B_AJLXFL value loaded from the record is
        // always replaced by this computed figure.
        binding.edtMortgageAjfl.text = (loanAmount * rate).toString()
    }
    /**
     * Copies the loaded record into the form and the id fields. setText on the five watched inputs
     * fires their watchers, so calculateAmounts also runs part-way through with only some fields
     * filled; the last call at the end sees them all.
     */
    private fun fillFields() {
        // Overwrites objectId from the record, so an order opened through its parent id gains its
        // own id, and submitOrder then sends that id as C_ID.
        objectId = mortgageBean?.C_ID
        a42Id = mortgageBean?.C_A42000_C_ID
        // 开单类型
        typeId = mortgageBean?.C_TYPE_DD_ID ?: "A802_C_TYPE_0000"
        binding.btnMortgageZtype.text = mortgageBean?.C_TYPE_DD_NAME

        // Catches an empty-string type, which the elvis on the line above lets through, and resets
        // both the id and the label.
        if (TextUtils.isEmpty(typeId)) {
            typeId = "A802_C_TYPE_0000"
            binding.btnMortgageZtype.text = "已形成订单"
        }
        if ("A802_C_TYPE_0001" == typeId) {
            binding.llOther.visibility = View.GONE
        } else {
            binding.llOther.visibility = View.VISIBLE
        }

        //门店
        binding.btnMortgageStore.text = mortgageBean?.C_LOCNAME
        //销售人员
        binding.btnMortgageSale.text = mortgageBean?.C_OWNER_ROLENAME
        //开票单位
        binding.edtMortgageBilling.setText(mortgageBean?.C_BILLING)
        //开票价
        binding.edtMortgagePrice.setText(mortgageBean?.B_KPJ)
        //SPD
        binding.edtMortgageCard.setText(mortgageBean?.C_SPD)
        a70600Id = mortgageBean?.C_A70600_C_ID
        a49600Id = mortgageBean?.C_A49600_C_ID
        // 品牌车型
        binding.btnMortgageModel.text = mortgageBean?.C_A49600_C_NAME
        // 联系人
        binding.edtMortgageContact.setText(mortgageBean?.C_LXR)
        // 电话
        binding.edtMortgagePhone.setText(mortgageBean?.C_PHONE)
        // 车辆类型
        carTypeId = mortgageBean?.C_CARTYPE_DD_ID
        // The transfer rows are only ever shown here; for any other car type their visibility is
        // left as the layout set it.
        if ("A80100_C_CARTYPE_0001" == carTypeId) {
            (binding.btnMortgageGhsj.parent as LinearLayout).visibility = View.VISIBLE
            (binding.edtMortgageGhcs.parent as LinearLayout).visibility = View.VISIBLE
            binding.btnMortgageGhsj.text = mortgageBean?.D_GHSJ
            binding.edtMortgageGhcs.setText(mortgageBean?.I_GHCS)
        }
        binding.btnMortgageType.text = mortgageBean?.C_CARTYPE_DD_NAME
        // 车架号
        binding.edtMortgageFrame.setText(mortgageBean?.C_VIN)
        // 交车时间
        binding.btnMortgageDelivery.text = mortgageBean?.D_SEND_TIME
        // 贷款额
        binding.edtMortgageLoanAmount.setText(mortgageBean?.B_DKE)
        loanPeriodId = mortgageBean?.C_DKNX_DD_ID
        // 贷款年限
        binding.btnMortgageLoanPeriod.text = mortgageBean?.C_DKNX_DD_NAME
        receiptAccountId = mortgageBean?.C_A800SKZH_C_ID
        // 收款账号
        binding.btnMortgageSkzh.text = mortgageBean?.C_A800SKZH_C_NAME
        // 按揭利息点数
        binding.edtMortgageInterest.setText(mortgageBean?.B_AJLXDS)
        // 按揭手续费
        binding.edtMortgageHandingFee.setText(mortgageBean?.B_AJSXF)
        // 公正抵押费
        binding.edtMortgageMortgageFee.setText(mortgageBean?.B_GZDYF)
        // 备注
        binding.edtMortgageRemark.setText(mortgageBean?.X_REMARK)

        levelId = mortgageBean?.C_LEVEL_DD_ID
        // 半年以上提组星级
        binding.btnMortgageXing.text = mortgageBean?.C_LEVEL_DD_NAME
        // 押金
        binding.edtMortgageDeposit.setText(mortgageBean?.B_YJ)
        depositAccountId = mortgageBean?.C_A800YJSHZH_C_ID
        // 押金收款账户
        binding.btnMortgageAccount.text = mortgageBean?.C_A800YJSHZH_C_NAME
        companyId = mortgageBean?.C_A80000AJ_C_ID
        // 按揭公司
        binding.btnMortgageCompany.text = mortgageBean?.C_A80000AJ_C_NAME
        bankId = mortgageBean?.C_A80000YH_C_ID
        // 放款银行
        binding.edtMortgageBank.text = mortgageBean?.C_A80000YH_C_NAME
        // 按揭公司费点
        binding.edtMortgageFd.setText(mortgageBean?.B_FD)
        // 按揭利息分利
        binding.edtMortgageAjfl.text = mortgageBean?.B_AJLXFL
        // 手续费利润金额
        binding.edtMortgageSxflr.setText(mortgageBean?.B_ZFLR)
        // 按揭手续费
        binding.edtMortgageAutomatic.setText(mortgageBean?.B_ZSSXF)
        formalitiesFeeAccountId = mortgageBean?.C_A800SXFSHZHFJ_C_ID
        // 按揭手续费归集账号
        binding.btnMortgageAccountFormalities.text = mortgageBean?.C_A800SXFSHZHFJ_C_NAME
        formalitiesAccountId = mortgageBean?.C_A800SXFSHZH_C_ID
        // 归集分子账号
        binding.btnMortgageGzfzh.text = mortgageBean?.C_A800SXFSHZH_C_NAME
        // 总收费用
        binding.edtMortgageZsfy.setText(mortgageBean?.B_ZSFY)
        // 放款日期
        binding.btnMortgageFkrq.text = mortgageBean?.D_AJRQ
        settlementStatusId = mortgageBean?.C_JSSTATUS_DD_ID
        // 结算状态
        binding.btnMortgageJszt.text = mortgageBean?.C_JSSTATUS_DD_NAME
        // 结算日期
        binding.btnMortgageJsrq.text = mortgageBean?.D_JSRQ
        // 结算金额
        binding.edtMortgageJsje.setText(mortgageBean?.B_JSJE)
        settlementAccountId = mortgageBean?.C_A800JSZH_C_ID
        // 结算账号
        binding.btnMortgageJszh.text = mortgageBean?.C_A800JSZH_C_NAME
        // 销售顾问提成
        binding.edtMortgageXstc.setText(mortgageBean?.B_SXGWTC)
        // 经理提成
        binding.edtMortgageJltc.setText( mortgageBean?.B_JLTC)
        // 店总提成
        binding.edtMortgageDztc.setText( mortgageBean?.B_DZTC)
        // 备注
        binding.edtMortgageBz.setText( mortgageBean?.X_FJCZREMARK)

        //提交按钮判断
        if(!"A80200_C_STATUS_0003".equals(mortgageBean?.C_STATUS_DD_ID)){
            // Combined with the outer test, the commit button is visible only for status
            // A80200_C_STATUS_0003 or A80200_C_STATUS_0000. Any other status, including a null
            // one, hides it.
            if(!"A80200_C_STATUS_0000".equals(mortgageBean?.C_STATUS_DD_ID)){
                binding.btnMortgageCommit.visibility = View.GONE
            }else{
                binding.btnMortgageCommit.visibility = View.VISIBLE
            }
        }else{
            binding.btnMortgageCommit.visibility = View.VISIBLE
        }
        // For an existing record, lacking the edit code hides the commit button whatever the
        // status. "== false" keeps a null preferencesUtils from hiding it.
        if (!TextUtils.isEmpty(intent.getStringExtra("OBJECT_ID")) && preferencesUtils?.getAppCode("crm:a802:edit") == false) {
            binding.btnMortgageCommit.visibility = View.GONE
        }

        // 计算金额
        calculateAmounts()
    }

    /**
     * A non-empty objectId wins: the query then uses C_ID alone. Example: OBJECT_ID "X" with C_ID
     * "Y" asks only for C_ID=X. The parent id is used only when objectId is empty.
     */
    private fun loadOrderInfo() {
        var url = ""
        if(!TextUtils.isEmpty(objectId)){
            a42Id = null
            url = "http://203.0.113.10:70/prod-api/api/crm/a802/info?C_ID=$objectId"
        }else{
            url = "http://203.0.113.10:70/prod-api/api/crm/a802/info?C_A42000_C_ID=$a42Id"
        }
        ApiRequestManager.getInstance()
            .getRequest(
                authApiService,
                url,
                ResponseObserver(context!!, object : ResponseListener {
                    override fun onResponse(json: JSONObject, succ: Boolean) {
                        if (succ)
                        {
                            // The form is filled only after a successful response; on failure it
                            // keeps the values set in initListener.
                            mortgageBean = JsonUtils.fromJsonObject(
                                json.getString("data"), MortgageBean::class.java
                            )
                            fillFields()
                        }
                    }
                })
            )
    }

    /**
     * The progress helper is shown here and dismissed inside the response callback, whatever the
     * outcome.
     */
    private fun submitOrder() {
        helper?.show(context!!)
        val map: MutableMap<String?, Any?> = HashMap()
        // Both keys are always sent. Either can be null for a new order, since a42Id is set only
        // from the extra or the loaded record.
        map["C_ID"] = objectId
        map["C_A42000_C_ID"] = a42Id
        // 开单类型
        map["C_TYPE_DD_ID"] = typeId
        // 开票单位
        map["C_BILLING"] = binding.edtMortgageBilling.text.toString()
        // 开票价
        map["B_KPJ"] = binding.edtMortgagePrice.text.toString()
        map["C_SPD"] = binding.edtMortgageCard.text.toString()
        map["C_A70600_C_ID"] = a70600Id
        map["C_A49600_C_ID"] = a49600Id
        // 联系人
        map["C_LXR"] = binding.edtMortgageContact.text.toString()
        // 电话
        map["C_PHONE"] = binding.edtMortgagePhone.text.toString()
        // 车辆类型
        map["C_CARTYPE_DD_ID"] = carTypeId

        // Any other car type sends empty transfer values instead of what is on screen, even if
        // those rows were shown earlier.
        if ("A80100_C_CARTYPE_0001" == carTypeId) {
            // 过户时间
            map["D_GHSJ"] = binding.btnMortgageGhsj.text.toString()
            // 过户次数
            map["I_GHCS"] = binding.edtMortgageGhcs.text.toString()
        } else {
            map["D_GHSJ"] = ""
            map["I_GHCS"] = ""
        }
        // 车架号
        map["C_VIN"] = binding.edtMortgageFrame.text.toString()
        // 交车时间
        map["D_SEND_TIME"] = binding.btnMortgageDelivery.text.toString()
        // 贷款额
        map["B_DKE"] = binding.edtMortgageLoanAmount.text.toString()
        map["C_A800SKZH_C_ID"] = receiptAccountId
        map["C_DKNX_DD_ID"] = loanPeriodId
        // 按揭利息点数
        map["B_AJLXDS"] = binding.edtMortgageInterest.text.toString()
        // 按揭手续费
        map["B_AJSXF"] = binding.edtMortgageHandingFee.text.toString()
        map["C_A800SXFSHZHFJ_C_ID"] = formalitiesFeeAccountId
        // 公正抵押费
        map["B_GZDYF"] = binding.edtMortgageMortgageFee.text.toString()
        map["C_A800SXFSHZH_C_ID"] = formalitiesAccountId
        // 备注
        map["X_REMARK"] = binding.edtMortgageRemark.text.toString()

        // Only type A802_C_TYPE_0000 sends this block; for any other type these keys are left out
        // of the request altogether.
        if ("A802_C_TYPE_0000" == typeId) {
            // 半年以上提组星级
            map["C_LEVEL_DD_ID"] = levelId
            // 押金
            map["B_YJ"] = binding.edtMortgageDeposit.text.toString()
            map["C_A800YJSHZH_C_ID"] = depositAccountId
            // 按揭公司
            map["C_A80000AJ_C_ID"] = companyId
            map["C_A80000YH_C_ID"] = bankId
            // 按揭公司费点
            map["B_FD"] = binding.edtMortgageFd.text.toString()
            // 按揭利息分利
            map["B_AJLXFL"] = binding.edtMortgageAjfl.text.toString()
            // 手续费利润金额
            map["B_ZFLR"] = binding.edtMortgageSxflr.text.toString()
            // 按揭手续费
            map["B_ZSSXF"] = binding.edtMortgageAutomatic.text.toString()
            // 总收费用
            map["B_ZSFY"] = binding.edtMortgageZsfy.text.toString()
            // 放款日期
            map["D_AJRQ"] = binding.btnMortgageFkrq.text.toString()
            // 结算状态
            map["C_JSSTATUS_DD_ID"] = settlementStatusId
            // 结算日期
            map["D_JSRQ"] = binding.btnMortgageJsrq.text.toString()
            // 结算金额
            map["B_JSJE"] = binding.edtMortgageJsje.text.toString()
            // 结算账号
            map["C_A800JSZH_C_ID"] = settlementAccountId
            // 销售顾问
            map["B_SXGWTC"] = binding.edtMortgageXstc.text.toString()
            // 经理提成
            map["B_JLTC"] = binding.edtMortgageJltc.text.toString()
            // 店总提成
            map["B_DZTC"] = binding.edtMortgageDztc.text.toString()
            // 备注
            map["X_FJCZREMARK"] = binding.edtMortgageBz.text.toString()
        }
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance()
            .postRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a802/edit",
                body, ResponseObserver(context!!, object : ResponseListener {
                    override fun onResponse(json: JSONObject, succ: Boolean) {
                        helper?.dismiss()
                        if (succ) {
                            toastUtils?.show(context!!, json.getString("msg"))
                            // The screen closes only on success, returning result code 154 to its
                            // caller. On failure the dialog is dismissed and the user's input
                            // stays on screen.
                            finishWithResultCode(154)
                        }
                    }
                })
            )
    }
    //获取抄送
    private fun loadNows(){
        val map: MutableMap<String, Any?> = HashMap()
        map["C_TYPE_DD_ID"] = "A61700_C_TYPE_0011"
        // Falls back to the parent id when the record has no id of its own yet.
        map["C_OBJECTID"] = if(!TextUtils.isEmpty(objectId)) objectId else a42Id
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/a617/list",
            body,
            ResponseObserver(context!!,  object : ResponseListener {
                override fun onResponse(json: JSONObject, succ: Boolean) {
                    helper?.dismiss()
                    if (succ) {
                        nowsList.clear()
                        val dataObject: JSONObject = json.getJSONObject("data")
                        nowsList.addAll(
                            JsonUtils.fromJsonList(
                                dataObject.getString("list"),
                                NowsEntity::class.java
                            )
                        )
                        ccAdapter?.setList(nowsList)
                    }
                }
            })
        )
    }
    //审批
    private fun initApprovalAdapter(){
        // All three tabs share binding.commentList. Each init method replaces both its layout
        // manager and its adapter, so only the selected tab's adapter is ever attached.
        approvalHistoryAdapter = ApprovalHistoryAdapter(R.layout.item_approval_history,approvalHistoryList)
        binding.commentList.layoutManager = LinearLayoutManager(context)
        binding.commentList.adapter = approvalHistoryAdapter
    }
    //抄送
    private fun initCcAdapter(){
        // Reuses the approval item layout; CCAdapter binds the same view ids with different
        // fields.
        ccAdapter = CCAdapter(
            R.layout.item_approval_history,
            nowsList
        )
        binding.commentList.layoutManager = LinearLayoutManager(context)
        binding.commentList.adapter = ccAdapter
    }
    //评论
    private fun initCommentAdapter() {
        binding.commentList.layoutManager = LinearLayoutManager(context)
        // CommentListAdapter is handed the activity itself as well as commentList.
        commentAdapter = CommentListAdapter(this, context!!, commentList)
        binding.commentList.adapter = commentAdapter
    }

    override fun initView() {
        binding.headtoolbarTitle.text = "按揭信息"
    }

    override fun initListener() {
        // The extra named "C_ID" goes into a42Id and the extra named "OBJECT_ID" goes into
        // objectId; the mismatched names are intended and not interchangeable.
        a42Id = intent.getStringExtra("C_ID")
        objectId = intent.getStringExtra("OBJECT_ID")
        // 开单类型
        binding.btnMortgageZtype.text = "已形成订单"

        // The request is asynchronous, so the rest of this method runs first and fillFields fills
        // the form later.
        loadOrderInfo()
        // The profit section is shown only with the show_profit code; the commit handler uses the
        // same code to decide whether the profit fields are required.
        if (preferencesUtils!!.getAppCode("crm:a802:show_profit")) {
            binding.llMortgageLr.visibility = View.VISIBLE
        } else {
            binding.llMortgageLr.visibility = View.GONE
        }

        // Each call passes the label, the first child of the field's LinearLayout row, so every
        // one of these casts depends on that row structure. The rows chosen are exactly the fields
        // the commit handler requires, with the last five being the profit-only ones.
        highlightLastChar((binding.edtMortgagePrice.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtMortgageBilling.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.btnMortgageType.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.btnMortgageDelivery.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtMortgageLoanAmount.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.btnMortgageSkzh.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.btnMortgageLoanPeriod.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtMortgageInterest.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtMortgageHandingFee.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtMortgageMortgageFee.parent as LinearLayout).getChildAt(0) as TextView)

        highlightLastChar((binding.btnMortgageCompany.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtMortgageBank.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtMortgageSxflr.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtMortgageAutomatic.parent as LinearLayout).getChildAt(0) as TextView)

        highlightLastChar((binding.edtMortgageXstc.parent as LinearLayout).getChildAt(0) as TextView)

        // Existing record: the comment adapter is attached straight away, but initApi is not
        // called, so the list stays empty until a tab is selected.
        if (!TextUtils.isEmpty(objectId)) {
            initCommentAdapter()
            binding.llApproval.visibility = View.VISIBLE
            binding.tvExecuteComment.visibility = View.GONE
            // The same rule fillFields applies once the record has loaded; it is repeated here so
            // the button is already hidden before the response comes back.
            if (preferencesUtils?.getAppCode("crm:a802:edit") == false) {
                binding.btnMortgageCommit.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        // 开单类型
        binding.btnMortgageZtype.setOnClickListener {
            // Dictionary entries come from datadictDao, with an empty list when the dao is null.
            // The dialog is given the button, and the listener stores only the chosen id.
            SelectDialog(
                context!!, datadictDao?.query("C_TYPECODE", "A802_C_TYPE")?:ArrayList(),
                binding.btnMortgageZtype, object : SelectListener {
                    override fun onReturnResult(isChange: Boolean, selectId: String) {
                        if (isChange) {
                            typeId = selectId
                            // The same visibility rule as fillFields, so a type changed by hand
                            // behaves like a loaded one.
                            if ("A802_C_TYPE_0001" == typeId) {
                                binding.llOther.visibility = View.GONE
                            } else {
                                binding.llOther.visibility = View.VISIBLE
                            }
                        }
                    }
                }).show()
        }
        // 品牌车型
        binding.btnMortgageModel.setOnClickListener {
            // Request code 154; onActivityResult accepts the reply only when it comes back with
            // result code 152.
            startActivityForResult(
                Intent(context!!, BrandListActivity::class.java),
                154
            )
        }
        // 车辆类型
        binding.btnMortgageType.setOnClickListener {
            SelectDialog(
                context!!, datadictDao?.query("C_TYPECODE", "A80200_C_CARTYPE")?: ArrayList(),
                binding.btnMortgageType, object : SelectListener {
                    override fun onReturnResult(isChange: Boolean, selectId: String) {
                        if (isChange) {
                            // Choosing the transfer car type shows the transfer rows. Choosing
                            // another type leaves them as they are, and submitOrder then sends
                            // empty transfer values.
                            carTypeId = selectId
                            if ("A80100_C_CARTYPE_0001" == carTypeId) {
                                (binding.btnMortgageGhsj.parent as LinearLayout).visibility = View.VISIBLE
                                (binding.edtMortgageGhcs.parent as LinearLayout).visibility = View.VISIBLE
                            }
                        }
                    }
                }).show()
        }

        // 半年以上提组星级
        binding.btnMortgageXing.setOnClickListener {
            // The result is saved in levelId by MortgageReturnCallback, not by this listener.
            val button = findViewById<Button>(R.id.btn_mortgage_xing)
            showBrandPicker(button)
        }
        // 押金收款账户
        binding.btnMortgageAccount.setOnClickListener {
            // ButtonActionCallback compares this view by identity (===) with the binding's views,
            // so findViewById has to return the very same Button instance the binding holds.
            val button = findViewById<Button>(R.id.btn_mortgage_account)
            // The type code both filters the remote list and tells ButtonActionCallback which id
            // field to set.
            showModelPicker("A80000_C_TYPE_0004", button)
        }
        // 按揭手续费归集账号
        binding.btnMortgageAccountFormalities.setOnClickListener {
            val button = findViewById<Button>(R.id.btn_mortgage_account_formalities)
            showModelPicker("A80000_C_TYPE_0004", button)
        }
        // 归集分子账号
        binding.btnMortgageGzfzh.setOnClickListener {
            val button = findViewById<Button>(R.id.btn_mortgage_gzfzh)
            showModelPicker("A80000_C_TYPE_0004", button)
        }
        // 结算状态
        binding.btnMortgageJszt.setOnClickListener {
            SelectDialog(
                context!!, datadictDao?.query("C_TYPECODE", "A802_C_JSSTATUS")?: ArrayList(),
                binding.btnMortgageJszt, object : SelectListener {
                    override fun onReturnResult(isChange: Boolean, selectId: String) {
                        if (isChange) {
                            settlementStatusId = selectId
                        }
                    }
                }).show()
        }
        // 结算账号
        binding.btnMortgageJszh.setOnClickListener {
            val button = findViewById<Button>(R.id.btn_mortgage_jszh)
            showModelPicker("A80000_C_TYPE_0004", button)
        }
        // 收款账号
        binding.btnMortgageSkzh.setOnClickListener {
            val button = findViewById<Button>(R.id.btn_mortgage_skzh)
            showModelPicker("A80000_C_TYPE_0004", button)
        }
        // 贷款年限
        binding.btnMortgageLoanPeriod.setOnClickListener {
            SelectDialog(
                context!!, datadictDao?.query("C_TYPECODE", "A80200_C_DKNX")?:ArrayList(),
                binding.btnMortgageLoanPeriod, object : SelectListener {
                    override fun onReturnResult(isChange: Boolean, selectId: String) {
                        if (isChange) {
                            loanPeriodId = selectId
                        }
                    }
                }).show()
        }
        // 按揭公司
        binding.btnMortgageCompany.setOnClickListener {
            val button = findViewById<Button>(R.id.btn_mortgage_company)
            showModelPicker("A80000_C_TYPE_0001", button)
        }
        // 放款银行
        binding.edtMortgageBank.setOnClickListener {
            // Looked up as a Button even though the binding names it edt; the generic cast needs
            // that view to be a Button.
            val button = findViewById<Button>(R.id.edt_mortgage_bank)
            showModelPicker("A80000_C_TYPE_0002", button)
        }

        // 交车时间
        binding.btnMortgageDelivery.setOnClickListener {
            // The dialog is handed the target view, and the chosen date is read back from that
            // view's text in submitOrder.
            DateWheelDialog(context!!, binding.btnMortgageDelivery).show()
        }
        // 结算日期
        binding.btnMortgageJsrq.setOnClickListener {
            DateWheelDialog(context!!, binding.btnMortgageJsrq).show()
        }
        // 放款日期
        binding.btnMortgageFkrq.setOnClickListener {
            DateWheelDialog(context!!, binding.btnMortgageFkrq).show()
        }
        // 过户时间
        binding.btnMortgageGhsj.setOnClickListener {
            DateWheelDialog(context!!, binding.btnMortgageGhsj).show()
        }


        // 给输入框增加监听器
        // 贷款额
        binding.edtMortgageLoanAmount.addTextChangedListener(EditTextWatcher(object :
            EditTextWatcher.OnTextChangedListener {
            // These five watchers cover every input of calculateAmounts, so changing any one of
            // them refreshes all three derived values at once.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                calculateAmounts()
            }
        }))

        // 按揭公司费点
        binding.edtMortgageFd.addTextChangedListener(EditTextWatcher(object :
            EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                calculateAmounts()
            }
        }))

        // 手续费利润金额
        binding.edtMortgageSxflr.addTextChangedListener(EditTextWatcher(object :
            EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                calculateAmounts()
            }
        }))

        // 按揭手续费
        binding.edtMortgageAutomatic.addTextChangedListener(EditTextWatcher(object :
            EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                calculateAmounts()
            }
        }))

        // 总收费用
        binding.edtMortgageZsfy.addTextChangedListener(EditTextWatcher(object :
            EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                calculateAmounts()
            }
        }))

        //评论
        binding.tvExecuteComment.setOnClickListener {
            // Kept in a field so that onActivityResult can pass data into the dialog while it is
            // open.
            commentDialog = RemarkDialog(context!!,
                object : RemarkDialog.OnConfirmListener{
                    override fun onConfirm(
                        dialog: Dialog,
                        text: String?,
                        fileUrls: List<String>?,
                        boldText: String?
                    ) {
                        // boldText is the required comment body and is sent as X_REMARK; text is
                        // optional and is sent as X_REMINDING.
                        if (TextUtils.isEmpty(boldText)) {
                            toastUtils?.show(context!!, "请输入评论内容")
                            return
                        }
                        val map: MutableMap<String, Any?> = HashMap()
                        map["C_OBJECTID"] = objectId
                        map["X_REMARK"] = boldText
                        map["X_REMINDING"] = text
                        // 附件列表
                        val urls: MutableList<UploadImage> = mutableListOf()
                        // orEmpty turns a null attachment list into none. Each path is stored in
                        // saveUrl, with url left blank.
                        for (url in fileUrls.orEmpty()) {
                            val image = UploadImage()
                            image.url = ""
                            image.saveUrl = url
                            urls.add(image)
                        }
                        map["fileList"] = urls

                        submitComment(map )

                        // The dialog closes as soon as the request is sent, without waiting for
                        // its result; a failure shows no toast here.
                        dialog.dismiss()
                    }
                })
            commentDialog?.show()
        }
        //审批，抄送，评论tab切换事件
        binding.rgTab.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.btn_comment -> {
                    binding.tvExecuteComment.visibility = View.VISIBLE
                    initCommentAdapter()
                    initApi()
                }

                R.id.btn_approval -> {
                    binding.tvExecuteComment.visibility = View.GONE
                    initApprovalAdapter()
                    initAuthApi()
                }
                R.id.btn_cc -> {
                    binding.tvExecuteComment.visibility = View.GONE
                    initCcAdapter()
                    loadNows()
                }
                else -> {}
            }
        }
        // The checks run in the order of the form and stop at the first gap, so the user sees one
        // toast per tap.
        binding.btnMortgageCommit.setOnClickListener {
            if (TextUtils.isEmpty(typeId)) {
                toastUtils?.show(context!!, "请选择类型")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtMortgageBilling.text.toString())) {
                toastUtils?.show(context!!, "请输入开票单位")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtMortgagePrice.text.toString())) {
                toastUtils?.show(context!!, "请输入开票价")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(a49600Id)) {
                toastUtils?.show(context!!, "请选择品牌车型")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtMortgageContact.text.toString())) {
                toastUtils?.show(context!!, "请输入联系人")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtMortgagePhone.text.toString())) {
                toastUtils?.show(context!!, "请输入电话")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(carTypeId)) {
                toastUtils?.show(context!!, "请选择车辆类型")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.btnMortgageDelivery.text.toString())) {
                toastUtils?.show(context!!, "请选择交车时间")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtMortgageLoanAmount.text.toString())) {
                toastUtils?.show(context!!, "请输入贷款额")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(receiptAccountId)) {
                toastUtils?.show(context!!, "请选择收款账号")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(loanPeriodId)) {
                toastUtils?.show(context!!, "请选择贷款年限")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtMortgageInterest.text.toString())) {
                toastUtils?.show(context!!, "请输入按揭利息点数")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtMortgageHandingFee.text.toString())) {
                toastUtils?.show(context!!, "请输入按揭手续费")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.edtMortgageMortgageFee.text.toString())) {
                toastUtils?.show(context!!, "请输入公正抵押费")
                return@setOnClickListener
            }

            // These fields are required only while the profit section is shown under the same
            // code.
            if (preferencesUtils!!.getAppCode("crm:a802:show_profit")) {
                if (TextUtils.isEmpty(companyId)) {
                    toastUtils?.show(context!!, "请选择按揭公司")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(bankId)) {
                    toastUtils?.show(context!!, "请选择放款银行")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(binding.edtMortgageSxflr.text.toString())) {
                    toastUtils?.show(context!!, "请输入手续费利润")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(binding.edtMortgageAutomatic.text.toString())) {
                    toastUtils?.show(context!!, "请输入手续费")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(binding.edtMortgageXstc.text.toString())) {
                    toastUtils?.show(context!!, "请输入销售顾问提成")
                    return@setOnClickListener
                }
            }

            // Reached only once every required check has passed; the request keeps the form open
            // until the server answers.
            submitOrder()
        }

    }

    /**
     * Fetches the list again on every tap and keeps it in thirdPartyList. An empty result shows a
     * toast and no dialog, and a chosen entry goes into levelId through MortgageReturnCallback.
     */
    private fun showBrandPicker(button: Button) {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=51",
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(json: JSONObject, succ: Boolean) {
                    // 解析数据
                    if (succ) {
                        val json = json.getJSONObject("data")
                        thirdPartyList.clear()
                        thirdPartyList.addAll(JsonUtils.fromJsonList(json.getString("content"), ThirdPartyBean::class.java))
                        // 检查数据是否获取到
                        if (thirdPartyList.isEmpty()) {
                            toastUtils?.show(context!!, "未获取到相应数据")
                            return
                        }

                        // 显示 Dialog
                        SelectDialog(
                            context!!, thirdPartyList, button, MortgageReturnCallback(this@OrderMortgageActivity)
                        ).show()
                    }
                }
            })
        )
    }
    /**
     * Lists entries of the given type from the master data endpoint. The same type, together with
     * the tapped button, decides which id field the selection fills.
     */
    private fun showModelPicker(
        type: String,
        button: Button
    ) {
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + type
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(json: JSONObject, succ: Boolean) {
                    // 解析数据
                    if (succ) {
                        val json = json.getJSONObject("data")
                        val thirdPartyList = JsonUtils.fromJsonList(json.getString("list"), ThirdPartyBean::class.java)
                        // 检查数据是否获取到
                        if (thirdPartyList.isEmpty()) {
                            toastUtils?.show(context!!, "没有获取到数据")
                            return
                        }

                        // 显示 Dialog
                        SelectDialog(
                            context!!, thirdPartyList, button,
                            ButtonActionCallback(type, button, this@OrderMortgageActivity)
                        ).show()
                    }
                }
            })
        )
    }


    /**
     * Two pairs of request and result codes are handled; any other pair is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 品牌车型
        if (requestCode == 154 && resultCode == 152) {
            // The brand activity returns three values: two ids for submitOrder and a name for the
            // button.
            a70600Id = data?.getStringExtra("A706ID")
            a49600Id = data?.getStringExtra("A496ID")
            binding.btnMortgageModel.text = data?.getStringExtra("A496NAME")
        }
        // Tag and content reach the comment dialog only while it is still showing; otherwise they
        // are dropped.
        if (requestCode == 30 && resultCode == 40) {
            // 重要：检查 Dialog 是否还在显示
            if (commentDialog != null && commentDialog!!.isShowing()) {
                val atty = data?.getStringExtra("tag")
                val content = data?.getStringExtra("content")
                commentDialog!!.setUserInfo(atty ?: "", content ?: "")
            }
        }
    }
    override fun createBinding(): MortgageBinding {
        return MortgageBinding.inflate(layoutInflater)
    }

    // 提交评论
    fun submitComment(map: Map<String, Any?>) {
        val body = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a465/add",
            body,
            ResponseObserver(context!!, object : ResponseListener {
                override fun onResponse(json: JSONObject, succ: Boolean) {
                    helper?.dismiss()
                    if (succ) {
                        toastUtils?.show(context!!, "评论成功")
                        initApi()
                    }
                }
            })
        )
    }

    /**
     * Holds the activity through a WeakReference so a pending dialog does not keep it alive. If
     * the activity is gone, the selection is ignored.
     */
    private class MortgageReturnCallback(activity: OrderMortgageActivity ) :
        SelectListener {
        private val activityRef =
            WeakReference(activity)

        override fun onReturnResult(isChange: Boolean, selectId: String) {
            val activity =
                activityRef.get()
            if (activity != null) {
                if (isChange) {
                    activity.levelId = selectId
                }
            }
        }
    }

    /**
     * Routes a selection by type: 0001 fills companyId and 0002 fills bankId. Type 0004 is shared
     * by five account buttons, so the button's identity picks the field. Example: a pick from
     * btnMortgageSkzh sets receiptAccountId, and a button that matches none of the five changes
     * nothing.
     */
    private class ButtonActionCallback(
        type: String,
        button: Button,
        activity: OrderMortgageActivity ) :
        SelectListener {
        private val type: String = type
        private val button: Button = button
        private val activityRef =
            WeakReference(activity)

        override fun onReturnResult(isChange: Boolean, selectId: String) {
            val activity =
                activityRef.get()
            if (activity != null) {
                if (isChange) {
                    when (type) {
                        "A80000_C_TYPE_0004" -> {
                            // 分别处理不同的按钮
                            if (button === activity.binding.btnMortgageAccount) {
                                activity.depositAccountId = selectId
                            } else if (button === activity.binding.btnMortgageAccountFormalities) {
                                activity.formalitiesFeeAccountId = selectId
                            } else if (button === activity.binding.btnMortgageGzfzh) {
                                activity.formalitiesAccountId = selectId
                            } else if (button === activity.binding.btnMortgageJszh) {
                                activity.settlementAccountId = selectId
                            } else if (button === activity.binding.btnMortgageSkzh) {
                                activity.receiptAccountId = selectId
                            }
                        }

                        "A80000_C_TYPE_0001" -> activity.companyId =
                            selectId

                        "A80000_C_TYPE_0002" -> activity.bankId =
                            selectId
                    }
                }
            }
        }
    }

    /**
     * Binds one approval step: avatar with a default placeholder, status and approver separated by
     * a blank line, then date and remark.
     */
    class ApprovalHistoryAdapter(layoutResId:Int, data: MutableList<ApprovalHistoryBean>):
        BaseQuickAdapter<ApprovalHistoryBean, BaseViewHolder>(layoutResId, data){
        override fun convert(holder: BaseViewHolder, item: ApprovalHistoryBean) {
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.mipmap.default_head_img)
                .into(holder.getView<ImageView>(R.id.item_approval_head))
            holder.setText(R.id.item_approval_status,item.C_STATUS_DD_NAME + "\n\n" +item.C_APPROVAL_NAME)
            // When the update time is empty the whole date cell is blank, even if a remark exists.
            var str = if(TextUtils.isEmpty(item.D_LASTUPDATE_TIME)) "" else item.D_LASTUPDATE_TIME + "\n\n" + item.X_REMARK
            holder.setText(R.id.item_approval_date,str)
        }

    }
    /**
     * Uses the same item layout as approval history; state and creator share a cell separated by a
     * blank line, while time and content are joined by a single newline.
     */
    class CCAdapter(layoutResId: Int, data: MutableList<NowsEntity>): BaseQuickAdapter<NowsEntity,BaseViewHolder>(layoutResId,data){
        override fun convert(helper: BaseViewHolder, item: NowsEntity) {
            Glide.with(context).load(item.C_HEADIMGURL)
                .placeholder(R.mipmap.default_head_img)
                .into(helper.getView<ImageView>(R.id.item_approval_head))
            helper.setText(R.id.item_approval_status, item.C_STATE_DD_NAME + "\n\n" + item.C_CREATOR_ROLENAME)
            helper.setText(R.id.item_approval_date, item.D_CREATE_TIME+"\n"+item.X_CONTENT)
        }

    }

}
