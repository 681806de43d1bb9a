/*
 * Loads one order by the C_ID intent extra, fills a contract and invoice form from the response,
 * lets the user edit it through pickers and text fields, checks it, and posts it back as JSON.
 * Server ids (purchase way, brand, model, invoice unit, payment method, a801 record) live in
 * fields rather than in views, so they pass from initApi to initAuthApi unchanged unless a picker
 * callback replaces them. invoiceType decides which invoice rows are shown, which checks
 * onCommitClick runs and which keys are sent. After a successful save the signing screen opens
 * through resultLauncher, and a contract URL it returns enables the file-view button.
 */
package com.zentafen.mcr_s5.activity.order.file

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.activity.order.OrderSignedByActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.binding.OrderFormBinding2
import com.zentafen.mcr_s5.custom.LoadingDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Many lookups cast a field's parent to LinearLayout and take child 0 as its label TextView, or
 * use the grandparent as a whole section; those casts throw ClassCastException if the layout
 * nesting changes.
 */
class OrderSigningContractActivity : BaseActivity<OrderFormBinding2>() {
    private var orderId: String? = null
    private var a801Id: String? = null
    /**
     * Id of the chosen invoice unit, sent as a801.htPojo.C_FQFGSZT_ID. It is internal so
     * SelectedOptionListener can write it after a pick, and onCommitClick requires it for types
     * 0001 to 0003.
     */
    internal var invoiceUnitId: String? = null
    private var purchaseWayId: String? = null
    private var paymentMethodId: String? = null
    /**
     * Holds one of the A801_C_FP_TYPE_0000 to 0003 codes, or null; null or empty blocks
     * submission. With 0000 the two shared invoice fields mean a person's name and ID number
     * instead of company and tax number.
     */
    private var invoiceType: String? = null // 发票类型
    private var brandId: String? = null
    private var motorId: String? = null
    /**
     * Set only by onSignResult; it stays null until the signing screen returns, and
     * onContractFileClick does nothing while it is empty.
     */
    private var contractUrl: String? = null
    /**
     * Two entries, 有 and 无, filled in initListener and shared by every yes/no picker.
     */
    private val yesNoOptions = ArrayList<Datadict>()
    /**
     * Assigned at the end of initListener; initAuthApi's success path launches it, so it must be
     * registered before the first submit or the lateinit read throws.
     */
    private lateinit var resultLauncher:  ActivityResultLauncher<Intent>
    /**
     * Sends the signing screen's result to onSignResult; kept as a field so the same callback
     * object is passed at registration.
     */
    private val launcherCallback = ActivityResultCallback { result: ActivityResult?-> onSignResult(this,result) }


    /**
     * Reads the current form into a nested map (order fields at the top level, a801 fields under
     * "a801", the invoice unit under a801.htPojo), serializes it with Gson and posts it. Called
     * only from onCommitClick after every check passes. Text is sent as typed, with no trimming or
     * number parsing, except the two fee fields, which fall back to "0".
     */
    private fun initAuthApi() {
        // The loading dialog shown here is dismissed at the start of the response callback,
        // whether success is true or false.
        val helper: LoadingDialog? = getHelper()
        if (helper != null) {
            helper.show(getContext2())
        }
        val hashMap = HashMap<String?, Any?>()
        // The same orderId that initApi loaded, taken from the launching intent, so the save
        // targets that order.
        hashMap.put("C_ID", this.orderId)
        hashMap.put("C_PURCHASEWAY_DD_ID", this.purchaseWayId)
        // 合同编号
        val edtOrderHtbh = findViewById<EditText?>(R.id.edt_order_htbh) as EditText?
        val toString = edtOrderHtbh!!.getText().toString()
        hashMap.put("C_VOUCHERID", toString)
        val edtOrderXsdh = findViewById<EditText?>(R.id.edt_order_xsdh) as EditText?
        hashMap.put("C_OWNER_PHONE", edtOrderXsdh!!.getText().toString())

        // A blank service fee goes out as "0": empty gives B_SERVICEFEE "0", and "350" gives
        // "350". Text made only of spaces is not empty to TextUtils.isEmpty and is sent as it
        // stands.
        val serviceFeeEmpty = TextUtils.isEmpty((findViewById<EditText?>(R.id.edt_order_fwf) as EditText?)!!.getText().toString())
        var edtOrderFwf = "0"
        if (!serviceFeeEmpty) {
            val serviceFeeEdit = findViewById<EditText?>(R.id.edt_order_fwf) as EditText?
            edtOrderFwf  = serviceFeeEdit!!.getText().toString()
        }

        hashMap.put("B_SERVICEFEE", edtOrderFwf)
        // 精品费为空时传0
        val boutiqueCostEmpty = TextUtils.isEmpty((findViewById<EditText?>(R.id.edt_order_pjk) as EditText?)!!.getText().toString())
        var edtOrderPjk = "0"
        if (!boutiqueCostEmpty) {
            val boutiqueCostEdit = findViewById<EditText?>(R.id.edt_order_pjk) as EditText?
            edtOrderPjk  = boutiqueCostEdit!!.getText().toString()
        }

        hashMap.put("B_BOUTIQUE_COST", edtOrderPjk)
        // brandId and motorId come only from initApi; no picker on this screen changes them, so
        // they are sent back as loaded.
        hashMap.put("C_A70600_C_ID", this.brandId)
        hashMap.put("C_A49600_C_ID", this.motorId)
        val a801Map = HashMap<String?, Any?>()
        a801Map.put("C_ID", this.a801Id)
        val edtOrderCkkpj = findViewById<EditText?>(R.id.edt_order_ckkpj) as EditText?
        a801Map.put("B_KPJ", edtOrderCkkpj!!.getText().toString())
        // The two shared fields go out under personal keys (C_FP_GR, C_FP_SFZ) for type 0000 and
        // under company keys for every other type, null included; phone, address, bank, account
        // and email are sent only in the company branch, even when their rows are hidden.
        if ("A801_C_FP_TYPE_0000" == this.invoiceType) {
            val btnOrderDwkpdw = findViewById<EditText?>(R.id.btn_order_dwkpdw) as EditText?
            a801Map.put("C_FP_GR", btnOrderDwkpdw!!.getText().toString())
            val btnOrderDwsh = findViewById<EditText?>(R.id.btn_order_dwsh) as EditText?
            a801Map.put("C_FP_SFZ", btnOrderDwsh!!.getText().toString())
        } else {
            val btnOrderDwkpdw = findViewById<EditText?>(R.id.btn_order_dwkpdw) as EditText?
            a801Map.put("C_FP_COMPANY", btnOrderDwkpdw!!.getText().toString())
            val btnOrderDwsh = findViewById<EditText?>(R.id.btn_order_dwsh) as EditText?
            a801Map.put("C_FP_TAX", btnOrderDwsh!!.getText().toString())
            val btnOrderDwlxdh = findViewById<EditText?>(R.id.btn_order_dwlxdh) as EditText?
            a801Map.put("C_FP_PHONE", btnOrderDwlxdh!!.getText().toString())
            val btnOrderDwlxdz = findViewById<EditText?>(R.id.btn_order_dwlxdz) as EditText?
            a801Map.put("C_FP_ADDRESS", btnOrderDwlxdz!!.getText().toString())
            val btnOrderKhh = findViewById<EditText?>(R.id.btn_order_khh) as EditText?
            a801Map.put("C_FP_BANK", btnOrderKhh!!.getText().toString())
            val btnOrderAccount = findViewById<EditText?>(R.id.btn_order_account) as EditText?
            a801Map.put("C_FP_ACCOUNT", btnOrderAccount!!.getText().toString())
            val btnOrderEmil = findViewById<EditText?>(R.id.btn_order_emil) as EditText?
            a801Map.put("C_FP_EMAIL", btnOrderEmil!!.getText().toString())
        }
        // The yes/no flags below come from button text: only the exact text 有 becomes "1", and 无,
        // empty or anything else becomes "0".
        a801Map.put("C_FP_TYPE", this.invoiceType)
        // 有无授权委托书
        val btnOrderYwsqwts = findViewById<Button?>(R.id.btn_order_ywsqwts) as Button?
        a801Map.put("I_SFSQWT", if ("有" == btnOrderYwsqwts!!.getText().toString()) "1" else "0")
        // 委托人
        val btnOrderStrxm = findViewById<EditText?>(R.id.btn_order_strxm) as EditText?
        a801Map.put("C_STR_NAME", btnOrderStrxm!!.getText().toString())
        val btnOrderDhhm = findViewById<EditText?>(R.id.btn_order_dhhm) as EditText?
        a801Map.put("C_STR_PHONE", btnOrderDhhm!!.getText().toString())
        val btnOrderSdcard = findViewById<EditText?>(R.id.btn_order_sdcard) as EditText?
        a801Map.put("C_STR_SFZ", btnOrderSdcard!!.getText().toString())
        val btnOrderStrlxdz = findViewById<EditText?>(R.id.btn_order_strlxdz) as EditText?
        a801Map.put("C_STR_ADDRESS", btnOrderStrlxdz!!.getText().toString())
        // 代付款
        val btnOrderYwdfkzm = findViewById<Button?>(R.id.btn_order_ywdfkzm) as Button?
        a801Map.put("I_SFDFK", if ("有" == btnOrderYwdfkzm!!.getText().toString()) "1" else "0")
        // 代付人
        val btnOrderDfr = findViewById<EditText?>(R.id.btn_order_dfr) as EditText?
        a801Map.put("C_DFKFKR", btnOrderDfr!!.getText().toString())
        // Holds the id from initApi or onPaymentMethodClick; it is sent whatever the agent-payment
        // choice is.
        a801Map.put("C_DFKFS_DD_ID", this.paymentMethodId) //付款方式
        // 代付金额
        val btnOrderDfje = findViewById<EditText?>(R.id.btn_order_dfje) as EditText?
        a801Map.put("B_DFKJE", btnOrderDfje!!.getText().toString())

        val btnOrderSjr = findViewById<EditText?>(R.id.btn_order_sjr) as EditText?
        a801Map.put("C_SJR_NAME", btnOrderSjr!!.getText().toString())
        val btnOrderSjdh = findViewById<EditText?>(R.id.btn_order_sjdh) as EditText?
        a801Map.put("C_SJR_PHONE", btnOrderSjdh!!.getText().toString())
        // No field tracks the notice flag, so I_GZD depends only on this button's text.
        val btnOrderYwtsqkgzs = findViewById<Button?>(R.id.btn_order_ywtsqkgzs) as Button?
        a801Map.put("I_GZD", if ("有" == btnOrderYwtsqkgzs!!.getText().toString()) "1" else "0")
        val btnOrderTsqkgz = findViewById<EditText?>(R.id.btn_order_tsqkgz) as EditText?
        a801Map.put("C_INFORM_THE_SINGLE", btnOrderTsqkgz!!.getText().toString())
        // htPojo nests inside a801, the same entity.a801.htPojo path initApi reads the unit from.
        val htPojoMap = HashMap<String?, Any?>()
        htPojoMap.put("C_FQFGSZT_ID", this.invoiceUnitId)
        a801Map.put("htPojo", htPojoMap)
        hashMap.put("a801", a801Map)
        val btnOrderYjdz = findViewById<EditText?>(R.id.btn_order_yjdz) as EditText?
        hashMap.put("C_ADDRESS", btnOrderYjdz!!.getText().toString()) // 邮寄地址
        // RequestBody.create with a media type that names no charset encodes the JSON string as
        // UTF-8.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(hashMap as MutableMap<*, *>?)
        )
        val apiRequestManager = ApiRequestManager.getInstance()
        val apiService = getAuthApiService()
        val context = getContext2()!!
        apiRequestManager.post(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a420/edit",
            requestBody,
            ResponseObserver(context, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    val loadingDialog = getHelper()
                    if (loadingDialog != null) {
                        loadingDialog.dismiss()
                    }
                    // On success the signing screen opens for this order with a fixed
                    // C_TYPE_DD_ID. On failure the user stays on the form with their input kept.
                    if (success) {
                        val intent = android.content.Intent(getContext2(), OrderSignedByActivity::class.java)
                        intent.putExtra("C_ID", orderId)
                        intent.putExtra("C_TYPE_DD_ID", "S103_C_TYPE_0002")
                        // Launching through resultLauncher instead of startActivity is what lets
                        // onSignResult receive the contract URL.
                        resultLauncher.launch(intent)
                    }
                }
            })
        )
    }


    /**
     * Fetches the order by orderId and writes it both into the form and into the id fields that
     * initAuthApi later sends. Called once from initListener. If the request fails, only the
     * loading dialog is dismissed and the form stays unfilled.
     */
    private fun initApi() {
        val helper: LoadingDialog? = getHelper()
        if (helper != null) {
            helper.show(getContext2())
        }
        val url = "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=" + this.orderId
        val apiRequestManager = ApiRequestManager.getInstance()
        val apiService = getAuthApiService()
        val context = getContext2()!!
        // All id fields are assigned inside this listener, so they are still null if the user
        // submits before the load has succeeded.
        apiRequestManager.get(apiService, url, ResponseObserver(context, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                val loadingDialog = getHelper()
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
                if (success) {
                    // The payload sits under "data"; org.json's getJSONObject throws JSONException
                    // if that key is missing or is not an object.
                    val data = jsonObject.getJSONObject("data").toString()
                    val entity = JsonUtils.fromJsonObject(data, OrderListItemEntity::class.java)
                    // Remembered so that the save updates the same a801 record; null when the
                    // order has none.
                    a801Id = entity.a801?.C_ID
                    // Must be set before invoiceType is resolved below and before
                    // onInvoiceTypeClick runs, since both branch on it.
                    purchaseWayId = entity.C_PURCHASEWAY_DD_ID
                    (findViewById<View?>(R.id.btn_order_gclx) as android.widget.Button).setText(entity.C_PURCHASEWAY_DD_NAME) // 采购方式
                    invoiceUnitId = entity.a801?.htPojo?.C_FQFGSZT_ID
                    (findViewById<View?>(R.id.btn_order_kpdw) as Button).setText(
                        entity.a801?.htPojo?.C_FQFGSZT_NAME
                    ) // 开票单位
                    (findViewById<View?>(R.id.edt_order_htbh) as android.widget.EditText).setText(entity.C_VOUCHERID) // 合同编号
                    (findViewById<View?>(R.id.edt_order_ckkpj) as EditText).setText(entity.a801?.B_KPJ) // 参考开票价
                    (findViewById<View?>(R.id.edt_order_fwf) as android.widget.EditText).setText(entity.B_SERVICEFEE) // 服务费
                    (findViewById<View?>(R.id.edt_order_pjk) as android.widget.EditText).setText(entity.B_BOUTIQUE_COST) // 精品费
                    (findViewById<View?>(R.id.btn_order_jfrq) as android.widget.Button).setText(entity.D_START_TIME)
                    (findViewById<View?>(R.id.edt_order_xsdh) as android.widget.EditText).setText(entity.C_OWNER_PHONE) // 车主电话
                    (findViewById<View?>(R.id.btn_order_odo) as android.widget.Button).setText(entity.B_A823GLS) // 总里程
                    brandId = entity.C_A70600_C_ID
                    (findViewById<View?>(R.id.btn_order_brand) as android.widget.Button).setText(entity.C_A70600_C_NAME) // 品牌
                    motorId = entity.C_A49600_C_ID
                    (findViewById<View?>(R.id.btn_order_motor) as android.widget.Button).setText(entity.C_A49600_C_NAME) // 车型
                    // Empty or null colors become "", so the label reads "white/" for a body color
                    // with no trim color, or "/" when both are missing, never "null".
                    val bodyColor =
                        if (TextUtils.isEmpty(entity.C_A823W_COLOR)) "" else entity.C_A823W_COLOR
                    val trimColor =
                        if (TextUtils.isEmpty(entity.C_A823N_COLOR)) "" else entity.C_A823N_COLOR
                    (findViewById<View?>(R.id.btn_order_color) as android.widget.Button).setText(
                        String.format(
                            "%s/%s",
                            bodyColor,
                            trimColor
                        )
                    ) // 车身/内饰
                    (findViewById<View?>(R.id.btn_order_fdjqh) as android.widget.Button).setText(entity.C_GDSPR)
                    (findViewById<View?>(R.id.btn_order_vin) as android.widget.Button).setText(entity.C_VIN)
                    // The server's type is taken first and then overridden: for purchase way
                    // A42000_C_PURCHASEWAY_0001 it is always 0000, whatever the server stored.
                    invoiceType = entity.a801?.C_FP_TYPE
                    // 该购车方式下开票类型固定为个人开票
                    if ("A42000_C_PURCHASEWAY_0001" == purchaseWayId) {
                        invoiceType = "A801_C_FP_TYPE_0000"
                    }

                    // Sets the type button's label for the four known codes; any other code leaves
                    // the label unchanged.
                    if (invoiceType != null) {
                        when (invoiceType) {
                            "A801_C_FP_TYPE_0000" -> (findViewById<View?>(R.id.btn_order_kplx) as Button).setText(
                                "个人开票"
                            )

                            "A801_C_FP_TYPE_0001" -> (findViewById<View?>(R.id.btn_order_kplx) as Button).setText(
                                "普通发票"
                            )

                            "A801_C_FP_TYPE_0002" -> (findViewById<View?>(R.id.btn_order_kplx) as Button).setText(
                                "专用发票"
                            )

                            "A801_C_FP_TYPE_0003" -> (findViewById<View?>(R.id.btn_order_kplx) as Button).setText(
                                "电子发票"
                            )
                        }
                    }
                    // Shows rows by type: 0000 and 0001 show the two shared rows, 0002 adds
                    // contact phone, address, bank and account, and 0003 adds email as well. For
                    // 0000 the two row labels also change to person and ID number. Nothing here
                    // hides a row.
                    when (invoiceType) {
                        "A801_C_FP_TYPE_0000" -> {
                            invoiceType = "A801_C_FP_TYPE_0000"
                            (findViewById<View?>(R.id.btn_order_kplx) as Button).setText("个人开票")
                            (((findViewById<View?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )
                            (((findViewById<View?>(R.id.btn_order_dwsh) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )
                            ((((findViewById<View?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getParent()) as LinearLayout).getChildAt(
                                0
                            ) as TextView).setText("个人")
                            ((((findViewById<View?>(R.id.btn_order_dwsh) as android.widget.EditText).getParent()) as LinearLayout).getChildAt(
                                0
                            ) as TextView).setText("身份证号")
                        }

                        "A801_C_FP_TYPE_0001" -> {
                            (((findViewById<View?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_dwsh) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )
                        }

                        "A801_C_FP_TYPE_0002" -> {
                            (((findViewById<View?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_dwsh) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_dwlxdh) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_dwlxdz) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_khh) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_account) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )
                        }

                        "A801_C_FP_TYPE_0003" -> {
                            (((findViewById<View?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_dwsh) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_dwlxdh) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_dwlxdz) as android.widget.EditText).getParent()) as LinearLayout).setVisibility(
                                View.VISIBLE
                            )

                            (((findViewById<View?>(R.id.btn_order_khh) as android.widget.EditText).getParent()) as LinearLayout)
                                .setVisibility(View.VISIBLE)

                            (((findViewById<View?>(R.id.btn_order_account) as android.widget.EditText)
                                .getParent()) as LinearLayout)
                                .setVisibility(View.VISIBLE)

                            (((findViewById<View?>(R.id.btn_order_emil) as android.widget.EditText)
                                .getParent()) as LinearLayout)
                                .setVisibility(View.VISIBLE)
                        }
                    }

                    // 回填开票信息
                    if ("A801_C_FP_TYPE_0000" == invoiceType) {
                        // Fills the shared fields from personal or company keys to match the type
                        // just resolved, so an order forced to 0000 shows C_FP_GR and C_FP_SFZ
                        // even if the server stored company values.
                        val btnOrderDwkpdw = findViewById<EditText?>(R.id.btn_order_dwkpdw) as EditText?
                        btnOrderDwkpdw!!.setText(entity.a801?.C_FP_GR)
                        val btnOrderDwsh = findViewById<EditText?>(R.id.btn_order_dwsh) as EditText?
                        btnOrderDwsh!!.setText(entity.a801?.C_FP_SFZ)
                    } else {
                        // Every type other than 0000, null included, fills all seven company
                        // fields, even those whose rows stay hidden for 0001.
                        val btnOrderDwkpdw = findViewById<EditText?>(R.id.btn_order_dwkpdw) as EditText?
                        btnOrderDwkpdw!!.setText(entity.a801?.C_FP_COMPANY)
                        val btnOrderDwsh = findViewById<EditText?>(R.id.btn_order_dwsh) as EditText?
                        btnOrderDwsh!!.setText(entity.a801?.C_FP_TAX)
                        val btnOrderDwlxdh = findViewById<EditText?>(R.id.btn_order_dwlxdh) as EditText?
                        btnOrderDwlxdh!!.setText(entity.a801?.C_FP_PHONE)
                        val btnOrderDwlxdz = findViewById<EditText?>(R.id.btn_order_dwlxdz) as EditText?
                        btnOrderDwlxdz!!.setText(entity.a801?.C_FP_ADDRESS)
                        val btnOrderKhh = findViewById<EditText?>(R.id.btn_order_khh) as EditText?
                        btnOrderKhh!!.setText(entity.a801?.C_FP_BANK)
                        val btnOrderAccount = findViewById<EditText?>(R.id.btn_order_account) as EditText?
                        btnOrderAccount!!.setText(entity.a801?.C_FP_ACCOUNT)
                        val btnOrderEmil = findViewById<EditText?>(R.id.btn_order_emil) as EditText?
                        btnOrderEmil!!.setText(entity.a801?.C_FP_EMAIL)
                    }
                    // 有无授权委托书
                    (findViewById<View?>(R.id.btn_order_ywsqwts) as Button).setText(if ("1" == entity.a801
                            ?.I_SFSQWT
                    ) "有" else "无")
                    // The trustee section follows the label just written: I_SFSQWT "1" gives 有 and
                    // the section is visible, anything else gives 无 and it is gone. The section is
                    // the grandparent LinearLayout of the trustee-name field.
                    if ("无" == (findViewById<View?>(R.id.btn_order_ywsqwts) as Button).getText().toString()) {
                        ((((findViewById<View?>(R.id.btn_order_strxm) as android.widget.EditText).getParent()) as LinearLayout).getParent() as LinearLayout).setVisibility(
                            View.GONE
                        )
                    } else {
                        ((((findViewById<View?>(R.id.btn_order_strxm) as android.widget.EditText).getParent()) as LinearLayout).getParent() as LinearLayout).setVisibility(
                            View.VISIBLE
                        )
                    }
                    (findViewById<View?>(R.id.btn_order_strxm) as android.widget.EditText).setText(entity.a801?.C_STR_NAME) // 委托人
                    (findViewById<View?>(R.id.btn_order_dhhm) as android.widget.EditText).setText(entity.a801?.C_STR_PHONE) // 电话号码
                    (findViewById<View?>(R.id.btn_order_sdcard) as android.widget.EditText).setText(entity.a801?.C_STR_SFZ) // 身份证
                    (findViewById<View?>(R.id.btn_order_strlxdz) as android.widget.EditText).setText(entity.a801?.C_STR_ADDRESS) // 联系地址
                    // 是否代付款
                    (findViewById<View?>(R.id.btn_order_ywdfkzm) as Button).setText(if ("1" == entity.a801
                            ?.I_SFDFK
                    ) "有" else "无")
                    // Same rule for the agent-payment section, keyed on I_SFDFK.
                    if ("无" == (findViewById<View?>(R.id.btn_order_ywdfkzm) as Button).getText().toString()) {
                        ((((findViewById<View?>(R.id.btn_order_dfr) as android.widget.EditText).getParent()) as LinearLayout).getParent() as LinearLayout).setVisibility(
                            View.GONE
                        )
                    } else {
                        ((((findViewById<View?>(R.id.btn_order_dfr) as android.widget.EditText).getParent()) as LinearLayout).getParent() as LinearLayout).setVisibility(
                            View.VISIBLE
                        )
                    }
                    (findViewById<View?>(R.id.btn_order_dfr) as android.widget.EditText).setText(entity.a801?.C_DFKFKR) // 代付款人
                    // The loaded method id is kept, so a save that never reopens the picker sends
                    // it back unchanged.
                    paymentMethodId = entity.a801?.C_DFKFS_DD_ID
                    (findViewById<View?>(R.id.btn_order_fkfs) as android.widget.Button).setText(entity.a801?.C_DFKFS_DD_NAME) // 付款方式
                    (findViewById<View?>(R.id.btn_order_dfje) as android.widget.EditText).setText(entity.a801?.B_DFKJE) // 代付金额
                    (findViewById<View?>(R.id.btn_order_ywtsqkgzs) as Button).setText(if ("1" == entity.a801
                            ?.I_GZD
                    ) "有" else "无")
                    (findViewById<View?>(R.id.btn_order_sjr) as android.widget.EditText).setText(entity.a801?.C_SJR_NAME) // 收件人
                    (findViewById<View?>(R.id.btn_order_sjdh) as android.widget.EditText).setText(entity.a801?.C_SJR_PHONE) // 收件人电话
                    (findViewById<View?>(R.id.btn_order_yjdz) as android.widget.EditText).setText(entity.C_ADDRESS) // 邮寄地址
                    (findViewById<View?>(R.id.btn_order_tsqkgz) as android.widget.EditText).setText(if (entity.a801 != null) entity.a801?.C_INFORM_THE_SINGLE else null) // 特殊情况说明
                }
            }
        }))
    }

    /**
     * Reads the order id, marks the labels of six rows, starts the load, builds the yes/no options
     * and registers the result launcher. orderId must be read before initApi, which appends it to
     * the query string; a missing extra makes the query end in C_ID=null.
     */
    override fun initListener() {
        // 初始化参数
        this.orderId = getIntent().getStringExtra("C_ID")

        // Each label is child 0 of its field's parent LinearLayout.
        highlightLastChar((((findViewById<View?>(R.id.btn_order_kpdw) as Button).getParent()) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((((findViewById<View?>(R.id.edt_order_htbh) as android.widget.EditText).getParent()) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((((findViewById<View?>(R.id.edt_order_ckkpj) as EditText).getParent()) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((((findViewById<View?>(R.id.edt_order_xsdh) as android.widget.EditText).getParent()) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((((findViewById<View?>(R.id.edt_order_fwf) as android.widget.EditText).getParent()) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((((findViewById<View?>(R.id.edt_order_pjk) as EditText).getParent()) as LinearLayout).getChildAt(0) as TextView)
        initApi()

        // 有/无 选项
        val dict1 = Datadict().apply {
            // C_NAME and C_VOUCHERID carry the same text, so whichever one a picker returns or
            // shows is the exact 有 or 无 string that the click handlers and onCommitClick compare
            // against.
            C_NAME = "有"
            C_VOUCHERID = "有"
        }
        yesNoOptions.add(dict1)

        val dict2 = Datadict().apply {
            C_NAME = "无"
            C_VOUCHERID = "无"
        }
        yesNoOptions.add(dict2)

        // The Activity Result API requires this registration before the activity is started;
        // registering later throws IllegalStateException.
        resultLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),launcherCallback)
    }

    /**
     * Wires each picker and the submit button; every handler gets this activity passed in and
     * reads or writes its fields through that reference.
     */
    override fun initData() {
        findViewById<Button>(R.id.btn_order_kplx).setOnClickListener { view: View? ->
            onInvoiceTypeClick(this, view)
        }
        findViewById<android.widget.Button>(R.id.btn_order_ywsqwts).
            setOnClickListener { view: View? -> onAuthorizationClick(this, view) }
        findViewById<Button>(R.id.btn_order_ywdfkzm).setOnClickListener { view: View? ->
                onAgentPaymentClick(this, view)
        }
        findViewById<Button>(R.id.btn_order_ywtsqkgzs).
            setOnClickListener {  view: View? -> onNoticeClick(this, view)  }
        findViewById<Button>(R.id.btn_order_kpdw).
            setOnClickListener { view: View? -> onInvoiceUnitClick(this, view) }
        findViewById<Button>(R.id.btn_order_fkfs).
            setOnClickListener {  view: View? -> onPaymentMethodClick(this, view) }
        findViewById<Button>(R.id.btn_order_ckwj).
            setOnClickListener { view: View? -> onContractFileClick(this, view) }
        findViewById<Button>(R.id.btn_order_commit).
            setOnClickListener {  view: View? -> onCommitClick(this, view)  }
    }

    override fun initView() {
        (findViewById<View?>(R.id.headtoolbar_title) as TextView).setText("签约合同签署")
    }


    /**
     * Invoice-unit options come from the server on each click rather than from the local
     * dictionary; the chosen id is stored by SelectedOptionListener.
     */
    private fun onInvoiceUnitClick(activity: OrderSigningContractActivity, view: View?) {
        val btnOrderKpdw = activity.findViewById<Button?>(R.id.btn_order_kpdw)
        activity.loadListItems("A80000_C_TYPE_0007", btnOrderKpdw!!)
    }

    // 付款方式
    private fun onPaymentMethodClick(activity: OrderSigningContractActivity, view: View?) {
        // Options come from the local dictionary under type code A42000_C_SKFS; only a successful
        // pick replaces paymentMethodId, so cancelling keeps the loaded one.
        val list = activity.getDatadictDao()!!.query("C_TYPECODE", "A42000_C_SKFS")
        SelectDialog(activity.getContext2()!!,
            list,
            view as TextView,
            object : SelectDialog.SelectListener {
                override fun onResult(success: Boolean, returnId: String) {
                    if (success) {
                        activity.paymentMethodId = returnId
                    }
                }
            }).show()
    }

    /**
     * Does nothing until onSignResult has stored a non-empty URL; the same check there controls
     * whether this button's row is visible.
     */
    private fun onContractFileClick(activity: OrderSigningContractActivity, view: View?) {
        if (!TextUtils.isEmpty(activity.contractUrl)) {
            val intent = android.content.Intent(activity.getContext2(),
                GeneralWebActivity::class.java)
            intent.putExtra("web_general_url", activity.contractUrl)
            intent.putExtra("form_type", "文件签署")
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): OrderFormBinding2 {
        return OrderFormBinding2.inflate(getLayoutInflater())
    }

    /**
     * For purchase way A42000_C_PURCHASEWAY_0001 no dialog opens, which keeps the type fixed at
     * the 0000 set in initApi. For other purchase ways the local A801_C_FP_TYPE list is offered
     * without its 0000 entry.
     */
    private fun onInvoiceTypeClick(activity: OrderSigningContractActivity, view: View?) {
        if ("A42000_C_PURCHASEWAY_0001" != activity.purchaseWayId) {
            val list = activity.getDatadictDao()!!.query("C_TYPECODE", "A801_C_FP_TYPE")
            // Walks backwards so removeAt does not shift entries not yet checked: with four
            // entries and 0000 at index 0, i runs 3, 2 and 1, keeping each, then removes index 0,
            // leaving three.
            var i = list.size - 1
            while (i >= 0) {
                if ("A801_C_FP_TYPE_0000" == list.get(i)!!.C_VOUCHERID) {
                    list.removeAt(i)
                }
                i--
            }
            SelectDialog(
                activity.getContext2()!!,
                list,
                view as TextView,
                object : SelectDialog.SelectListener {

                    // When the flag is true, the chosen code replaces invoiceType and the rows for
                    // that type are shown; rows shown earlier stay visible.
                    override fun onResult(isNull: Boolean, returnId: String) {
                        if (isNull) {
                            activity.invoiceType = returnId
                            if ("A801_C_FP_TYPE_0001" == activity.invoiceType) {
                                (((activity.findViewById<View?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_dwsh) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                            } else if ("A801_C_FP_TYPE_0002" == activity.invoiceType) {
                                (((activity.findViewById<View?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_dwsh) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_dwlxdh) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_dwlxdz) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_khh) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_account) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                            } else if ("A801_C_FP_TYPE_0003" == activity.invoiceType) {
                                (((activity.findViewById<View?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_dwsh) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_dwlxdh) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_dwlxdz) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_khh) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_account) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                                (((activity.findViewById<View?>(R.id.btn_order_emil) as android.widget.EditText).getParent()) as LinearLayout
                                    ).setVisibility(
                                    View.VISIBLE
                                )
                            }
                        }
                    }
                }).show()
        }
    }

    /**
     * Only result code 176 is acted on; any other code, such as RESULT_CANCELED from a back press,
     * leaves contractUrl as it was. The URL is read from the "url" extra and, when non-empty,
     * shows the row that holds the contract-file button.
     */
    private fun onSignResult(activity: OrderSigningContractActivity, result: ActivityResult?) {
        val code = result!!.getResultCode()
        val data = result.getData()
        if (code == 176) {
            contractUrl = (if (data == null) null else data.getStringExtra("url"))
            if (!TextUtils.isEmpty(contractUrl)) {
                (((findViewById<View?>(R.id.btn_order_ckwj) as android.widget.Button).getParent()) as LinearLayout
                    ).setVisibility(
                    View.VISIBLE
                )
            }
        }
    }

    /**
     * A successful 无 pick hides the agent-payment section and any other pick shows it. Its fields
     * keep their text while hidden, and initAuthApi still sends them, but onCommitClick checks
     * them only while the button reads 有.
     */
    private fun onAgentPaymentClick(activity: OrderSigningContractActivity, view: View?) {
        SelectDialog(
            activity.getContext2()!!,
            yesNoOptions,
            view as TextView,
            object : SelectDialog.SelectListener {
                override fun onResult(isNull: Boolean, returnId: String) {
                    if (isNull) {
                        if ("无" == returnId) {
                            ((((activity.findViewById<View?>(R.id.btn_order_dfr) as android.widget.EditText).getParent()) as LinearLayout).getParent() as LinearLayout).setVisibility(
                                View.GONE
                            )
                        } else {
                            ((((activity.findViewById<View?>(R.id.btn_order_dfr) as EditText).getParent()) as LinearLayout).getParent() as LinearLayout).setVisibility(
                                View.VISIBLE
                            )
                        }
                    }
                }
            }).show()
    }

    /**
     * The listener stores nothing, so initAuthApi takes I_GZD only from this button's text.
     */
    private fun onNoticeClick(activity: OrderSigningContractActivity, view: View?) {
        SelectDialog(
            activity.getContext2()!!,
            yesNoOptions,
            view as TextView,
            object : SelectDialog.SelectListener {
                override fun onResult(isNull: Boolean, returnId: String) {
                }
            }).show()
    }

    // 有无授权委托书
    private fun onAuthorizationClick(activity: OrderSigningContractActivity, view: View?) {
        // Same pattern as onAgentPaymentClick, for the trustee section: 无 hides it, any other
        // successful pick shows it, and onCommitClick checks its four fields only while the button
        // reads 有.
        SelectDialog(
            activity.getContext2()!!,
            yesNoOptions,
            view as TextView,
            object : SelectDialog.SelectListener {
                override fun onResult(isNull: Boolean, returnId: String) {
                    if (isNull) {
                        if ("无" == returnId) {
                            ((((activity.findViewById<View?>(R.id.btn_order_strxm) as EditText).getParent()) as LinearLayout).getParent() as LinearLayout).setVisibility(
                                View.GONE
                            )
                        } else {
                            ((((activity.findViewById<View?>(R.id.btn_order_strxm) as EditText).getParent()) as LinearLayout).getParent() as LinearLayout).setVisibility(
                                View.VISIBLE
                            )
                        }
                    }
                }
            }).show()
    }


    /**
     * Fetches the items of typeId from the server and shows them in a picker bound to button; the
     * only caller passes the invoice-unit type. No loading dialog is shown, and a failed response
     * shows nothing. Items are read from data.list; an empty list shows a toast and no dialog.
     */
    private fun loadListItems(typeId: String, button: Button) {
        // 从接口获取列表并弹出选择框
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + typeId
        val apiRequestManager = ApiRequestManager.getInstance()
        val apiService = getAuthApiService()
        val context = getContext2()!!
        apiRequestManager.get(apiService, url, ResponseObserver(context, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    val dataObject = jsonObject.getJSONObject("data")
                    val items = JsonUtils.fromJsonList(dataObject.getString("list"), ThirdPartyBean::class.java)

                    if (items.isEmpty()) {
                        getToastUtils()?.show(getContext2()!!, "没有获取到数据")
                        return
                    }

                    // 显示对话框
                    SelectDialog(getContext2()!!, items, button, SelectedOptionListener(typeId, this@OrderSigningContractActivity)).show()
                }
            }
        }))
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast, so only the
     * first problem is reported: with type 0002, an empty tax number and an empty phone, only the
     * tax-number message appears. The type check comes first because every later block branches on
     * invoiceType.
     */
    private fun onCommitClick(activity: OrderSigningContractActivity, view: View?) {
        if (activity.invoiceType.isNullOrEmpty()) {
            activity.getToastUtils()?.show(activity.getContext2()!!, "请选择开票类型")
            return
        }

        // 普通发票 校验
        if ("A801_C_FP_TYPE_0001" == activity.invoiceType) {
            // Company types 0001 to 0003 all require an invoice unit id, which only initApi or
            // SelectedOptionListener set; typing cannot supply it.
            if (TextUtils.isEmpty(activity.invoiceUnitId)) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请选择开票单位")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwsh) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入开票税号")
                return
            }
        }

        // 专用发票 校验
        if ("A801_C_FP_TYPE_0002" == activity.invoiceType) {
            if (TextUtils.isEmpty(activity.invoiceUnitId)) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请选择开票单位")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwsh) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入开票税号")
                return
            }
            // Type 0002 adds phone, address, bank and account checks to the 0001 ones, and 0003
            // below adds email too, the same rows that initApi and onInvoiceTypeClick show for
            // each type.
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwlxdh) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入单位电话")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwlxdz) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入单位地址")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_khh) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入开户行")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_account) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入账号")
                return
            }
        }

        // 电子发票 校验
        if ("A801_C_FP_TYPE_0003" == activity.invoiceType) {
            if (TextUtils.isEmpty(activity.invoiceUnitId)) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请选择开票单位")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwsh) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入开票税号")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwlxdh) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入单位电话")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwlxdz) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入单位地址")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_khh) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入开户行")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_account) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入账号")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_emil) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入邮箱")
                return
            }
        }

        // 个人开票 校验
        if ("A801_C_FP_TYPE_0000" == activity.invoiceType) {
            // For 0000 the shared fields hold the person's name and ID number, and no invoice unit
            // is required.
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwkpdw) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入个人")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dwsh) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入身份证号")
                return
            }
        }

        // 有无授权委托书 校验
        if (TextUtils.isEmpty((activity.findViewById<Button?>(R.id.btn_order_ywsqwts) as android.widget.Button).getText().toString())) {
            activity.getToastUtils()?.show(activity.getContext2()!!, "请选择有无授权委托书")
            return
        }
        // Trustee fields are required only while the button reads exactly 有; 无 skips them, though
        // initAuthApi still sends whatever they contain.
        if ("有" == (activity.findViewById<Button?>(R.id.btn_order_ywsqwts) as android.widget.Button).getText().toString()) {
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_strxm) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入委托人")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dhhm) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入委托人电话")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_sdcard) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入委托人身份证")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_strlxdz) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入委托人联系地址")
                return
            }
        }

        // 有无代付款证明 校验
        if (TextUtils.isEmpty((activity.findViewById<Button?>(R.id.btn_order_ywdfkzm) as android.widget.Button).getText().toString())) {
            activity.getToastUtils()?.show(activity.getContext2()!!, "请选择有无代付款证明")
            return
        }
        // Agent-payment details likewise apply only for 有. paymentMethodId is checked instead of
        // the button text because the id is what gets sent.
        if ("有" == (activity.findViewById<Button?>(R.id.btn_order_ywdfkzm) as android.widget.Button).getText().toString()) {
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dfr) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入代付人")
                return
            }
            if (TextUtils.isEmpty(activity.paymentMethodId)) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请选择付款方式")
                return
            }
            if (TextUtils.isEmpty((activity.findViewById<EditText?>(R.id.btn_order_dfje) as android.widget.EditText).getText().toString())) {
                activity.getToastUtils()?.show(activity.getContext2()!!, "请输入代付金额")
                return
            }
        }

        // Reached only when every check that applies has passed.
        activity.initAuthApi()
    }


}
