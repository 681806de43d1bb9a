/*
 * Edits and submits approval details for one order, in one of two modes chosen by the "type"
 * extra. initView reads the order id, the mode and the current user. initListener marks the
 * configured required fields and loads the order through initApi, whose response fills the form
 * via refreshViews. initData wires up the date pickers, an industry selector and a receiver picker
 * that reports back through onActivityResult. On submit, the required-field checks run before
 * initAuthApi posts the form as an approval request and finishes with code 179 on success.
 */
package com.zentafen.mcr_s5.activity.order

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.binding.AddOrderBinding
import com.zentafen.mcr_s5.bean.OrderApproval
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 销售管理：已全款
 * 销售管理：已出库
 */
class OrderOverActivity : BaseActivity<AddOrderBinding>() {
    /**
     * Comes from the C_ID extra and is used both to load the order and as C_OBJECT_ID in the
     * approval request.
     */
    private var orderId:String?=null
      /**
       * Set from server data in refreshViews, replaced only when the select dialog reports a
       * checked choice, and sent as C_INDUSTRY_DD_ID.
       */
      private var industryId:String?=null
      private var receiverId:String?=null
      /**
       * Any value other than "已全款" gets the second title, approval type A42500_C_TYPE_0016 and the
       * delivery-date branch of refreshViews, but D_SHSJ_TIME is sent only when the value equals
       * "已出库".
       */
      private var orderType:String?=null
    private var orderItem: OrderListItemEntity?=null
    override fun initView() {

        orderId = intent.getStringExtra("C_ID")
        orderType = intent.getStringExtra("type")
        findViewById<TextView>(R.id.headtoolbar_title).text =
            if ("已全款" == orderType) "订单全款" else "订单出库"
        // The receiver defaults to the logged-in user, and the button shows the stored C_NAME, so
        // a submit works without ever opening the picker.
        receiverId = preferencesUtils?.getString("UserId")
        findViewById<Button>(R.id.btn_order_over_name).text = preferencesUtils?.getString("C_NAME")
    }

    override fun initData() {
        findViewById<Button>(R.id.btn_order_over_time).setOnClickListener {
            DateWheelDialog(mContext,  findViewById<Button>(R.id.btn_order_over_time)).show()
        }
        //收款人选择
        findViewById<Button>(R.id.btn_order_over_name).setOnClickListener {
            val intent = Intent()
            intent.putExtra("typeName","收款人")
            intent.putExtra("type","order")
            // Request code 179 is what onActivityResult matches to accept the picked staff member.
            startActivityForResultIfPermitted(ChooseStaffNewActivity::class.java, 179, intent)
        }
        findViewById<Button>(R.id.btn_order_add_industry).setOnClickListener {
            // Options are the local dictionary rows whose C_TYPECODE is A41500_C_INDUSTRY; the !!
            // throws if datadictDao is null.
            val typeList =datadictDao!!.query("C_TYPECODE", "A41500_C_INDUSTRY")
            SelectDialog(
                mContext, typeList,  findViewById<Button>(R.id.btn_order_add_industry),object : SelectDialog.SelectListener {
                    override fun onSelect(isCheck: Boolean, returnId: String) {
                        // An unchecked callback leaves the previous industryId in place.
                        if (isCheck) {
                            industryId=returnId
                        }
                    }
                }).show()
        }

//        时间选择
        findViewById<Button>(R.id.tv_addOrder_delivery).setOnClickListener {
            DateWheelDialog(mContext,  findViewById<Button>(R.id.tv_addOrder_delivery)).show()
        }

        findViewById<Button>(R.id.btn_item_submit).setOnClickListener {
            // Each check reads the requiredCode list from preferences, and the first empty
            // required field shows a toast and stops the submit, so one tap gives at most one
            // message; fields whose codes are not in the list may stay empty.
            if(preferencesUtils!!.getList("requiredCode").contains("a420_C_VIN")
                && TextUtils.isEmpty(findViewById<EditText>(R.id.edt_order_add_vinCode).text.toString())){
                toastUtils?.show(mContext, "请输入车架号全号")
                return@setOnClickListener
            }
            if(preferencesUtils!!.getList("requiredCode").contains("a420_C_GDSPR")
                && TextUtils.isEmpty(findViewById<EditText>(R.id.tv_addOrder_fdj).text.toString())){
                toastUtils?.show(mContext, "请输入发动机全号")
                return@setOnClickListener
            }
            if(preferencesUtils!!.getList("requiredCode").contains("a420_C_BILLING")
                && TextUtils.isEmpty(findViewById<EditText>(R.id.edt_order_add_goods_billing).text.toString())){
                toastUtils?.show(mContext, "请输入开票名称")
                return@setOnClickListener
            }
            if(preferencesUtils!!.getList("requiredCode").contains("a420_C_ADDRESS")
                && TextUtils.isEmpty(findViewById<EditText>(R.id.tv_addOrder_address).text.toString())){
                toastUtils?.show(mContext, "请输入邮寄地址")
                return@setOnClickListener
            }
            initAuthApi()
        }
    }

    override fun initListener() {
        // These codes must match the ones checked in the submit handler, or the marked fields and
        // the enforced fields will differ.
        markRequiredField(findViewById<EditText>(R.id.edt_order_add_vinCode),"a420_C_VIN")
        markRequiredField(findViewById<EditText>(R.id.tv_addOrder_fdj),"a420_C_GDSPR")
        markRequiredField(findViewById<EditText>(R.id.edt_order_add_goods_billing),"a420_C_BILLING")
        markRequiredField(findViewById<EditText>(R.id.tv_addOrder_address),"a420_C_ADDRESS")
        // The load starts after marking, and refreshViews overwrites anything typed before the
        // response arrives.
        initApi()
    }
    private fun initAuthApi() {
        helper?.show(mContext)
        val params = HashMap<String,Any?>()
        params["C_OBJECT_ID"]=orderId
        // The approval type id follows the mode: "已全款" maps to A42500_C_TYPE_0006, anything else
        // to A42500_C_TYPE_0016.
        params["C_TYPE_DD_ID"]=if ("已全款" == orderType) "A42500_C_TYPE_0006" else "A42500_C_TYPE_0016"
        val orderApproval =OrderApproval()
        orderApproval.C_VIN=findViewById<EditText>(R.id.edt_order_add_vinCode).text.toString()
        orderApproval.C_GDSPR=findViewById<EditText>(R.id.tv_addOrder_fdj).text.toString()
        orderApproval.C_BILLING=findViewById<EditText>(R.id.edt_order_add_goods_billing).text.toString()
        orderApproval.C_INDUSTRY_DD_ID=industryId
        orderApproval.C_ADDRESS=findViewById<EditText>(R.id.tv_addOrder_address).text.toString()
        // The send date is sent only in "已全款" mode, and empty button text falls back to
        // CalendarUtils.getTodayAllDate().
        orderApproval.D_SEND_TIME =if ("已全款" == orderType)
            findViewById<Button>(R.id.btn_order_over_time).text.toString().ifEmpty { CalendarUtils.getTodayAllDate() }
        else
            null
        orderApproval.C_SHR_ROLEID=receiverId
        // With type "已出库", D_SEND_TIME is null and D_SHSJ_TIME comes from the delivery button;
        // with any other non-"已全款" type, both dates are null.
        orderApproval.D_SHSJ_TIME =if ("已出库" == orderType)
            findViewById<Button>(R.id.tv_addOrder_delivery).text.toString().ifEmpty { CalendarUtils.getTodayAllDate() }
        else
            null
        orderApproval.X_REMARK=findViewById<EditText>(R.id.edt_order_add_goods_remark).text.toString()
        // The order fields are nested under the "a420" key beside the object and type ids, and
        // Gson serializes the whole map.
        params["a420"]=orderApproval
        val json = Gson().toJson(params)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), json)
        var s = ""
        s = Gson().toJson(params)
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a425/initiateApproval",
            requestBody,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener{
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // The loading dialog is dismissed on both outcomes; on failure the activity
                    // stays open so the user can submit again.
                    helper?.dismiss()
                    if (isSuccess){
                        // Returns to the caller with result code 179 only after the server reports
                        // success.
                        finishWithResultCode(179)
                    }
                }
            })
        )
    }

    private fun initApi() {
        helper?.show(mContext)
          val url = "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=${orderId}"
        ApiRequestManager.instance.getRequest(authApiService, url,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener{
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess){
                        // Expects a "data" object in the response; getJSONObject throws
                        // JSONException when it is absent.
                        orderItem=JsonUtils.fromJsonObject(jsonObject.getJSONObject("data").toString(), OrderListItemEntity::class.java)
                        refreshViews()
                    }
                }
            })
        )
    }

    private fun refreshViews() {
        val item = orderItem
        // A null item or null fields leave the matching views blank.
        findViewById<Button>(R.id.btn_order_over_time).text=item?.D_SEND_TIME
        findViewById<EditText>(R.id.edt_order_add_vinCode).setText(item?.C_VIN)
        findViewById<EditText>(R.id.edt_addOrder_kpPrice).setText(item?.a801?.B_KPJ)
        findViewById<EditText>(R.id.edt_order_add_goods_remark).setText(item?.X_REMARK)
        findViewById<EditText>(R.id.tv_addOrder_fdj).setText(item?.C_GDSPR)
        findViewById<Button>(R.id.tv_addOrder_delivery).text=item?.D_SHSJ_TIME
        findViewById<EditText>(R.id.tv_addOrder_address).setText(item?.C_ADDRESS)
        findViewById<EditText>(R.id.edt_order_add_goods_billing).setText(item?.C_BILLING)
        industryId=item?.C_INDUSTRY_DD_ID
        findViewById<Button>(R.id.btn_order_add_industry).text=item?.C_INDUSTRY_DD_NAME
        // The mode-specific date overrides the assignment above; an empty server date shows
        // CalendarUtils.getTodayDate(), a different helper from the submit fallback.
        if ("已全款" == orderType){
            findViewById<Button>(R.id.btn_order_over_time).text=
                if (TextUtils.isEmpty(item?.D_SEND_TIME))
                    CalendarUtils.getTodayDate()
                else
                    item?.D_SEND_TIME
        }else{
            findViewById<Button>(R.id.tv_addOrder_delivery).text=
                if (TextUtils.isEmpty(item?.D_SHSJ_TIME))
                    CalendarUtils.getTodayDate()
                else
                    item?.D_SHSJ_TIME
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from the picker with result code 40 updates the receiver: the label comes
        // from "content" and the id from "tag", and null data sets both to null.
        if (requestCode==179&&resultCode==40){
            findViewById<Button>(R.id.btn_order_over_name).text=data?.getStringExtra("content")
            receiverId=data?.getStringExtra("tag")
        }
    }
    /**
     * Supplies the AddOrderBinding layout, while the views themselves are looked up with
     * findViewById rather than through the binding.
     */
    override fun inflateBinding(): AddOrderBinding {
        return AddOrderBinding.inflate(layoutInflater)
    }
}
