/*
 * Shows one reservation fetched from the server and lets the user mark it as arrived, postpone it
 * or cancel it. The reservation id comes from the launching intent and is sent to the info
 * endpoint; the parsed reply fills the `reservation` field, and `initApi` then writes it into the
 * views. The action buttons each check a permission key, collect input in a dialog, and pass a
 * type code to `submitOperation`, which closes the screen with a result code on success. The phone
 * option stores the customer id so that a later `onActivityResult` can offer to add a follow-up.
 */
package com.zentafen.mcr_s5.activity.reserve

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import com.zentafen.mcr_s5.binding.ReserveDetailBinding
import com.zentafen.mcr_s5.custom.ArriveCloseDialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.DelayCloseDialog
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ReservationDetailActivity : BaseActivity<ReserveDetailBinding>() {
    /**
     * Stays null until the info request succeeds and parses. The click handlers read it through
     * safe calls, so a tap before it loads passes nulls on.
     */
    private var reservation: ReservationItemEntity? = null
    /**
     * Taken from the "ReservationId" intent extra. It is used as C_ID in both requests and in the
     * history screen.
     */
    private var reservationId: String? = null
    /**
     * Set only when the phone row is tapped. `onActivityResult` offers a follow-up only once this
     * is non-empty.
     */
    private var customerId: String? = null

    override fun createBinding(): ReserveDetailBinding {
        return ReserveDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "预约处理"
        findViewById<ImageView>(R.id.iv_sales).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_sales)
            .setImageResource(R.mipmap.icon_operate_his)
        // `getStringExtra` returns null when the extra is missing, and null is then sent as C_ID.
        reservationId = intent.getStringExtra("ReservationId")
    }

    override fun initData() {
        // Only wires the listeners. Each handler reads `reservation` when it is clicked, so the
        // handlers see the data once the info response arrives.
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener {
            onHistoryClick(
                it
            )
        }
        findViewById<LinearLayout>(R.id.lin_phone).setOnClickListener { onPhoneClick(it) }
        findViewById<Button>(R.id.ReDdetails_finish).setOnClickListener {
            onArriveClick(
                it
            )
        }
        findViewById<Button>(R.id.ReDdetails_late).setOnClickListener { onDelayClick(it) }
        findViewById<Button>(R.id.ReDdetails_cancel).setOnClickListener {
            onCancelClick(
                it
            )
        }
        findViewById<TextView>(R.id.ReDdetails_Name).setOnClickListener {
            onNameClick(
                it
            )
        }
    }

    override fun initListener() {
        //按钮权限
        if (preferencesUtils != null && !preferencesUtils!!.getAppCode("crm:a416_yuyue:dd")) {
            findViewById<View>(R.id.ReDdetails_finish).visibility = View.GONE
        }
        // Relies on `reservationId` having been read from the intent in `initView`.
        initAuthApi()
    }

    /**
     * 获取预约单基本信息
     */
    private fun initAuthApi() {
        // Builds the JSON body {"C_ID": id} by serializing the map with Gson.
        val map: MutableMap<String, String?> = HashMap()
        map["C_ID"] = reservationId
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a416Yy/info", requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        // On failure nothing is shown, and the views keep their layout defaults.
                        if (success) {
                            val dataStr = jsonObject.getString("data")
                            // Parses the "data" field of the reply. The views are filled only when
                            // parsing produces an object.
                            reservation = JsonUtils.fromJsonObject(
                                dataStr,
                                ReservationItemEntity::class.java
                            )
                            if (reservation != null) {
                                initApi()
                            }
                        }
                    }
                })
        )
    }

    /**
     * Copies each reservation field into its view. A null field gives an empty text, because
     * TextView shows null as empty.
     */
    private fun initApi() {
        findViewById<TextView>(R.id.ReDdetails_Name)
            .text = reservation?.C_A41500_C_NAME
        findViewById<TextView>(R.id.ReDdetails_Phone)
            .text = reservation?.C_PHONE
        findViewById<TextView>(R.id.ReDdetails_Sex)
            .text = reservation?.C_SEX_DD_NAME
        findViewById<TextView>(R.id.tv_shop_ly)
            .text = reservation?.C_CLUESOURCE_DD_NAME
        findViewById<TextView>(R.id.tv_shop_qd)
            .text = reservation?.C_A41200_C_NAME
        findViewById<TextView>(R.id.tv_shop_leave)
            .text = reservation?.C_LEVEL_DD_NAME
        findViewById<TextView>(R.id.tv_shop_ys)
            .text = reservation?.C_YS_DD_NAME
        findViewById<TextView>(R.id.tv_shop_gcjd)
            .text = reservation?.C_PAYMENT_DD_NAME
        findViewById<TextView>(R.id.tv_shop_create)
            .text = reservation?.D_CREATE_TIME
        findViewById<TextView>(R.id.ReDdetails_Time)
            .text = reservation?.D_BOOK_TIME
        findViewById<TextView>(R.id.tv_shop_yylx)
            .text = reservation?.C_MODEFOLLOW_DD_NAME
        findViewById<TextView>(R.id.tv_shop_yymb)
            .text = reservation?.C_ISDRIVE_DD_NAME
        findViewById<TextView>(R.id.tv_shop_sfdd)
            .text = reservation?.IS_ARRIVE_SHOP
        findViewById<TextView>(R.id.tv_shop_yyr)
            .text = reservation?.USER_NAME
        findViewById<TextView>(R.id.tv_shop_clsj)
            .text = reservation?.D_NEXTFOLLOW_TIME
        findViewById<TextView>(R.id.tv_shop_ddsj)
            .text = reservation?.D_ARRIVE_TIME
        findViewById<EditText>(R.id.ReDdetails_Remark)
            .setText(reservation?.X_REMARK)
        // When I_SORTIDX is "1", the finish and delay buttons switch to the on-site wording
        // instead of the in-store wording.
        if ("1" == reservation?.I_SORTIDX) {
            findViewById<Button>(R.id.ReDdetails_finish).text = "已上门"
            findViewById<Button>(R.id.ReDdetails_late).text = "延期上门"
        }
        // The action bar appears only while IS_ARRIVE_SHOP holds one of the three pending values.
        // Any other value, or null, hides the bar and switches the title to the detail wording.
        if ("未到店" == reservation?.IS_ARRIVE_SHOP || "暂未到店" == reservation?.IS_ARRIVE_SHOP || "未上门" == reservation?.IS_ARRIVE_SHOP) {
            findViewById<LinearLayout>(R.id.lin_clickType).visibility = View.VISIBLE
            findViewById<TextView>(R.id.headtoolbar_title).text = "预约处理"
        } else {
            findViewById<LinearLayout>(R.id.lin_clickType).visibility = View.GONE
            findViewById<TextView>(R.id.headtoolbar_title).text = "预约详情"
        }
    }

    /**
     * 跳转客户档案
     */
    private fun onNameClick(view: View) {
        val intent = Intent()
        // Passes the customer id under "A415ID". It may be null if the reservation has not loaded.
        intent.putExtra("A415ID", reservation?.C_A41500_C_ID)
        launchActivity(CustomerDetailsActivity::class.java, intent)
    }

    /**
     * 拨打电话
     */
    private fun onPhoneClick(view: View) {
        //拨打电话权限
        val permissionsUtil = PermissionsUtil()
        // Asks for the call permission and then shows the dialog straight away, without waiting
        // for the user's answer.
        permissionsUtil.checkAndRequestPermissions(
            context as Activity,
            PermissionsUtil().CALL_PHONE,
            PermissionsUtil().callPhone
        )
        // Remembered so that `onActivityResult` can offer a follow-up for this customer.
        customerId = reservation?.C_A41500_C_ID
        val menuItems: ArrayList<String> = ArrayList()
        menuItems.add("手机拨打")
        // The second dialing option is offered only when the "setThPush" preference is true.
        if (preferencesUtils != null && preferencesUtils!!.getBoolean("setThPush")) {
            menuItems.add("外呼宝拨打")
        }
        OptionListDialog(context!!, menuItems, object : OptionListDialog.OptionListener {
            override fun onOptionSelected(option: String) {
                if (option == "手机拨打") {
                    // The handset path logs a type record for the customer before dialing. Both
                    // paths pass the reservation's C_ID, phone and name, but with different
                    // object-type codes.
                    addTypeRecord(
                        "A83900_C_TYPE_0000",
                        reservation?.C_A41500_C_ID,
                        null
                    )
                    callPhone(
                        reservation?.C_ID,
                        reservation?.C_PHONE,
                        reservation?.C_A41500_C_NAME,
                        "A83100_C_OBJECTTYPE_0007"
                    )
                } else if (option == "外呼宝拨打") {
                    pushCallInfo(
                        reservation?.C_ID,
                        reservation?.C_PHONE,
                        reservation?.C_A41500_C_NAME,
                        "A83100_C_OBJECTTYPE_0006"
                    )
                }
            }
        }).show()
    }

    /**
     * 操作历史记录
     */
    private fun onHistoryClick(view: View) {
        val intent = Intent(context, OperationHistoryActivity::class.java)
        intent.putExtra("C_ID", reservationId)
        // Opens the history list for this reservation with the integer 4 under "type".
        intent.putExtra("type", 4)
        startActivity(intent)
    }

    /**
     * 已到店 / 待上门
     */
    private fun onArriveClick(view: View) {
        // Uses the same permission key that decides whether the finish button is visible. Without
        // that permission the tap does nothing.
        if (permission != null && permission!!.check("crm:a416_yuyue:dd")) {
            val dialog =
                ArriveCloseDialog(context!!, object : ArriveCloseDialog.OnDialogResultListener {
                    override fun onResult(
                        dialog: Dialog,
                        isConfirmed: Boolean,
                        arriveTime: String,
                        remark: String
                    ) {
                        if (isConfirmed) {
                            // Type "0" sends the chosen time and remark. The dialog is dismissed
                            // whether or not the user confirmed.
                            submitOperation("0", arriveTime, remark)
                        }
                        dialog.dismiss()
                    }
                })
            // The title depends on I_SORTIDX. For example, "0" gives the in-store title, while "1"
            // or null gives the on-site title.
            dialog.withTitle(if ("0" == reservation?.I_SORTIDX) "请填写已到店信息" else "请填写已上门信息")
            dialog.show()
        }
    }

    /**
     * 延期到店
     */
    private fun onDelayClick(view: View) {
        if (permission != null && permission!!.check("crm:a416_yuyue:yq")) {
            DelayCloseDialog(context!!, object : DelayCloseDialog.OnDialogActionListener {
                override fun onResult(
                    dialog: Dialog,
                    isConfirmed: Boolean,
                    delayTime: String
                ) {
                    if (isConfirmed) {
                        // Type "1" sends the postponed time as D_ARRIVE_TIME and no remark.
                        submitOperation("1", delayTime, null)
                    }
                    dialog.dismiss()
                }
            }).show()
        }
    }

    /**
     * 取消预约
     */
    private fun onCancelClick(view: View) {
        if (permission != null && permission!!.check("crm:a416_yuyue:qx")) {
            ButtonDialog(context!!, "是否取消预约?", object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, isConfirmed: Boolean) {
                    if (isConfirmed) {
                        // Type "2" sends only the id and the type.
                        submitOperation("2", null, null)
                    }
                    dialog.dismiss()
                }
            }).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request code 16, and only after the phone row has set `customerId`. The
        // result code is ignored.
        if (requestCode == 16 && !TextUtils.isEmpty(customerId)) {
            ButtonDialog(context!!, "是否新增跟进?", object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, isConfirmed: Boolean) {
                    if (isConfirmed) {
                        val intent = Intent(context, CustomerFollowActivity::class.java)
                        intent.putExtra("customerId", customerId)
                        startActivity(intent)
                    }
                    dialog.dismiss()
                }
            }).show()
        }
    }

    /**
     * 提交预约订单操作数据
     *
     * @param type        0:已到店/待上门  1：延期上门  2：取消预约
     * @param arriveTime  上门到店时间
     * @param delayRemark 备注信息
     */
    private fun submitOperation(type: String?, arriveTime: String?, delayRemark: String?) {
        // The loading helper is dismissed when the response arrives, whether the request succeeded
        // or failed.
        if (helper != null) {
            helper!!.show(context!!)
        }
        val map: MutableMap<String, String?> = HashMap()
        // Gson by default leaves out map entries whose value is null. For example, a cancel sends
        // only C_ID and type "2".
        map["C_ID"] = reservationId
        map["type"] = type
        map["D_ARRIVE_TIME"] = arriveTime
        map["X_REMARK"] = delayRemark
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(), "http://203.0.113.10:70/prod-api/api/crm/a416Yy/operation", requestBody,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (helper != null) {
                            helper!!.dismiss()
                        }
                        if (success) {
                            // On success the screen closes with result code 114. On failure it
                            // stays open so the user can retry.
                            finishWithResultCode(114)
                        }
                    }
                })
        )
    }
}
