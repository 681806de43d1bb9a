/*
 * Fills in and submits the deposit contract form for one order, then sends the user on to signing
 * it. initListener reads the order id from the intent, and initApi loads the order and fills every
 * field. initData wires the pickers and the submit checks. Picked ids are kept in fields such as
 * invoiceType, fqfgszId and paymentMethodId, while the yes/no answers live only in their buttons'
 * text. initAuthApi reads both back into the edit request; after a successful save it launches
 * OrderSignedByActivity, and a returned url reveals the button that opens the file in
 * GeneralWebActivity.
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
import com.zentafen.mcr_s5.binding.OrderFormBinding3
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.activity.order.OrderSignedByActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.utils.JsonUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * 定金合同签署
 */

class OrderDepositContractActivity : BaseActivity<OrderFormBinding3?>() {
    /**
     * Filled from the loaded order and sent back unchanged as C_A70600_C_ID and C_A49600_C_ID;
     * nothing on this screen lets the user change them.
     */
    private var brandId: String? = null
    private var motorId: String? = null
    /**
     * Set only by onSignResultReceived; while it is null or empty, the view-file button does
     * nothing.
     */
    private var contractUrl: String? = null

    /**
     * Read from the "C_ID" intent extra in initListener and used in three places: the info query,
     * the edit body, and the intent to the signing screen.
     */
    private var orderId: String? = null
    /**
     * Id of the order's nested a801 record, read in initApi and sent back as a801.C_ID so the edit
     * targets the same record.
     */
    private var a801Id: String? = null
    /**
     * When this equals "A42000_C_PURCHASEWAY_0001", initApi forces invoiceType to
     * "A801_C_FP_TYPE_0000" and the invoice type button no longer opens its picker, so the type
     * stays locked.
     */
    private var purchaseWayId: String? = null
    /**
     * Loaded from a801.htPojo, replaced through FqfgszSelectCallback, and required by submit for
     * types 0001, 0002 and 0003.
     */
    private var fqfgszId: String? = null
    /**
     * Holds one of the "A801_C_FP_TYPE_000x" codes or null; it decides which invoice rows are
     * shown, which fields submit checks, and which keys initAuthApi writes.
     */
    private var invoiceType: String? = null
    /**
     * Loaded from a801 or set by the payment method picker; submit requires it only when the
     * payment-on-behalf button reads "有".
     */
    private var paymentMethodId: String? = null

    /**
     * Filled in initListener with two entries whose name and id are both "有" or "无", so the
     * returnId passed to the three yes/no listeners is that same text.
     */
    private val yesNoOptions: MutableList<Datadict> = ArrayList<Datadict>()
    /**
     * Inflates the binding, but the rest of the class still finds views with findViewById.
     */
    override fun createBinding(): OrderFormBinding3 {
        return OrderFormBinding3.inflate(getLayoutInflater())
    }

    override fun initView() {
        // 标题
        (findViewById<View>(R.id.headtoolbar_title) as TextView).setText("定金合同签署")
    }

    /**
     * Only registers click handlers, so nothing here runs until the user taps. The submit handler
     * is a chain of checks: the first empty field shows its toast and returns, so only one message
     * appears per tap.
     */
    override fun initData() {
        // 开票类型
        (findViewById<Button>(R.id.btn_order_kplx)).setOnClickListener { view: View? ->
            if (("A42000_C_PURCHASEWAY_0001" != purchaseWayId)) {
                // Reached only when the purchase way is not the locked one; the options come from
                // the local dictionary entries with C_TYPECODE "A801_C_FP_TYPE".
                val list = getDatadictDao()!!.query("C_TYPECODE", "A801_C_FP_TYPE")
                // Walks from the end so that removeAt never shifts an item not yet visited. With 4
                // items the loop visits 3, 2, 1, 0, and removing index 1 leaves index 0 still to
                // check. Dropping "A801_C_FP_TYPE_0000" means the user can't pick that type here;
                // only initApi sets it.
                for (i in list.size - 1 downTo 0) {
                    if ("A801_C_FP_TYPE_0000" == (list.get(i)!!.C_VOUCHERID)) {
                        list.removeAt(i)
                    }
                }
                // The dialog gets the filtered list, the tapped button and a listener; when z is
                // false the listener leaves every field unchanged.
                SelectDialog(getContext2()!!, list, view as TextView, object : SelectDialog.SelectListener {
                    override fun onOptionSelected(z: Boolean, returnId: String) {
                        if (z) {
                            invoiceType = returnId
                            // Each later type reveals a superset of rows: 0001 shows company and
                            // tax number; 0002 adds phone, address, bank and account; 0003 adds
                            // email. The parent LinearLayout is toggled so a label and its field
                            // appear together.
                            if ("A801_C_FP_TYPE_0001" == invoiceType) {
                                (findViewById<EditText>(R.id.btn_order_dwkpdw).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_dwsh).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                            } else if ("A801_C_FP_TYPE_0002" == invoiceType) {
                                (findViewById<EditText>(R.id.btn_order_dwkpdw).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_dwsh).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_dwlxdh).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_dwlxdz).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_khh).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_account).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                            } else if ("A801_C_FP_TYPE_0003" == invoiceType) {
                                (findViewById<EditText>(R.id.btn_order_dwkpdw).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_dwsh).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_dwlxdh).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_dwlxdz).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_khh).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_account).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (findViewById<EditText>(R.id.btn_order_emil).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }).show()
            }
        }
        // 有无授权委托书
        findViewById<Button>(R.id.btn_order_ywsqwts).setOnClickListener { view: View? ->
            SelectDialog(
                getContext2()!!,
                this@OrderDepositContractActivity.yesNoOptions,
                view as TextView,
                object : SelectDialog.SelectListener {
                    // Since yesNoOptions uses "有"/"无" as ids, returnId is the answer's text. "无"
                    // hides the layout two levels above btn_order_strxm, and submit checks the
                    // four entrustee fields only when the button reads "有".
                    override fun onOptionSelected(z: Boolean, returnId: String) {
                        if (z) {
                            if ("无" == returnId) {
                                ((findViewById<EditText>(R.id.btn_order_strxm).getParent() as LinearLayout).getParent() as LinearLayout).setVisibility(View.GONE)
                            } else {
                                ((findViewById<EditText>(R.id.btn_order_strxm).getParent() as LinearLayout).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }).show()
        }
        // 有无代付款证明
        findViewById<Button>(R.id.btn_order_ywdfkzm).setOnClickListener { view: View? ->
            SelectDialog(
                getContext2()!!,
                this@OrderDepositContractActivity.yesNoOptions,
                view as TextView,
                object : SelectDialog.SelectListener {
                    // Works like the entrustee picker: "无" hides the layout two levels above
                    // btn_order_dfr. The payer, payment method and amount are required only when
                    // the answer is "有".
                    override fun onOptionSelected(z: Boolean, returnId: String) {
                        if (z) {
                            if ("无" == returnId) {
                                ((findViewById<EditText>(R.id.btn_order_dfr).getParent() as LinearLayout).getParent() as LinearLayout).setVisibility(View.GONE)
                            } else {
                                ((findViewById<EditText>(R.id.btn_order_dfr).getParent() as LinearLayout).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }).show()
        }
        // This listener ignores the choice; initAuthApi turns the button's text into I_GZD when
        // saving.
        findViewById<Button>(R.id.btn_order_ywtsqkgzs).setOnClickListener { view: View? ->
            SelectDialog(
                getContext2()!!,
                this@OrderDepositContractActivity.yesNoOptions,
                view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onOptionSelected(z: Boolean, returnId: String) {
                    }
                }).show()
        }
        // 开票单位
        findViewById<Button>(R.id.btn_order_kpdw).setOnClickListener { view: View? ->
            val king = (findViewById<Button>(R.id.btn_order_kpdw))
            // Fetches the options from the server on every tap, and the dialog opens only after
            // that request returns a non-empty list.
            loadDictOptions("A80000_C_TYPE_0007", king)
        }
        // 付款方式
        findViewById<Button>(R.id.btn_order_fkfs).setOnClickListener { view: View? ->
            var list = getDatadictDao()!!.query("C_TYPECODE", "A42000_C_SKFS")
            // The payment method list comes from the local dictionary with C_TYPECODE
            // "A42000_C_SKFS", and the chosen id goes to paymentMethodId.
            SelectDialog(
                getContext2()!!,
                list,
                view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onOptionSelected(z: Boolean, returnId: String) {
                        if (z) {
                            paymentMethodId = returnId
                        }
                    }
                }).show()
        }
        // 查看文件
        findViewById<Button>(R.id.btn_order_ckwj).setOnClickListener { view: View? ->
            if (!TextUtils.isEmpty(contractUrl)) {
                // Opens the signed file at contractUrl in GeneralWebActivity, passing the url and
                // the form type label as extras.
                val intent: Intent = Intent(getContext2(), GeneralWebActivity::class.java)
                intent.putExtra("web_general_url", contractUrl)
                intent.putExtra("form_type", "文件签署")
                startActivity(intent)
            }
        }
        // 提交
        findViewById<Button>(R.id.btn_order_commit).setOnClickListener { view: View? ->
            if (TextUtils.isEmpty(invoiceType)) {
                // invoiceType is empty only if the order load failed or the order had no type and
                // the user has not picked one.
                getToastUtils()?.show(getContext2()!!, "请选择开票类型")
                return@setOnClickListener
            }
            // For 0001, both the fqfgszId from the billing unit picker and the tax number field
            // are required.
            if ("A801_C_FP_TYPE_0001" == invoiceType) {
                if (TextUtils.isEmpty(fqfgszId)) {
                    getToastUtils()?.show(getContext2()!!, "请选择开票单位")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwsh)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入开票税号")
                    return@setOnClickListener
                }
            }
            // For 0002, fqfgszId and tax number are needed, and so are phone, address, bank and
            // account, the same four rows the picker reveals for this type.
            if ("A801_C_FP_TYPE_0002" == invoiceType) {
                if (TextUtils.isEmpty(fqfgszId)) {
                    getToastUtils()?.show(getContext2()!!, "请选择开票单位")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwsh)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入开票税号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwlxdh)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入单位电话")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwlxdz)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入单位地址")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_khh)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入开户行")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_account)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入账号")
                    return@setOnClickListener
                }
            }
            // For 0003, the checks are the same as for 0002, plus email.
            if ("A801_C_FP_TYPE_0003" == invoiceType) {
                if (TextUtils.isEmpty(fqfgszId)) {
                    getToastUtils()?.show(getContext2()!!, "请选择开票单位")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwsh)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入开票税号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwlxdh)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入单位电话")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwlxdz)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入单位地址")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_khh)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入开户行")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_account)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入账号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_emil)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入邮箱")
                    return@setOnClickListener
                }
            }
            // For 0000, the company and tax fields are reused, since initApi relabels them as the
            // person's name and ID number.
            if ("A801_C_FP_TYPE_0000" == invoiceType) {
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwkpdw)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入个人")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dwsh)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入身份证号")
                    return@setOnClickListener
                }
            }
            // The button text is empty only when initApi did not fill it, because a successful
            // load always writes "有" or "无".
            if (TextUtils.isEmpty((findViewById<Button>(R.id.btn_order_ywsqwts)).getText().toString())) {
                getToastUtils()?.show(getContext2()!!, "请选择有无授权委托书")
                return@setOnClickListener
            }
            // These four checks run only for "有", which matches the rows being hidden for "无".
            if ("有" == (findViewById<Button>(R.id.btn_order_ywsqwts)).getText().toString()) {
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_strxm)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入委托人")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dhhm)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入委托人电话")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_sdcard)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入委托人身份证")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_strlxdz)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入委托人联系地址")
                    return@setOnClickListener
                }
            }
            // Works like the entrustee checks: first the answer must be set, then "有" requires the
            // payer fields.
            if (TextUtils.isEmpty((findViewById<Button>(R.id.btn_order_ywdfkzm)).getText().toString())) {
                getToastUtils()?.show(getContext2()!!, "请选择有无代付款证明")
                return@setOnClickListener
            }
            // Here paymentMethodId is checked, not the button text, so a payment method shown on
            // the button but missing from the loaded order still fails.
            if ("有" == (findViewById<Button>(R.id.btn_order_ywdfkzm)).getText().toString()) {
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dfr)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入代付人")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(paymentMethodId)) {
                    getToastUtils()?.show(getContext2()!!, "请选择付款方式")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty((findViewById<EditText>(R.id.btn_order_dfje)).getText().toString())) {
                    getToastUtils()?.show(getContext2()!!, "请输入代付金额")
                    return@setOnClickListener
                }
            }
            // Reached only when every check passed; initAuthApi shows the loading helper and posts
            // the edit.
            initAuthApi()
        }
    }

    /**
     * orderId must be read before initApi, which builds its query from it. The label of each
     * listed row, child 0 of its parent layout, is passed to highlightLastChar.
     */
    override fun initListener() {
        orderId = getIntent().getStringExtra("C_ID")
        highlightLastChar((findViewById<Button>(R.id.btn_order_kpdw).getParent() as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_order_htbh).getParent() as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_order_ckkpj).getParent() as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_order_xsdh).getParent() as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_order_fwf).getParent() as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<EditText>(R.id.edt_order_pjk).getParent() as LinearLayout).getChildAt(0) as TextView)
        // Starts the load before yesNoOptions is filled; this is fine because the yes/no dialogs
        // open only on a tap.
        initApi()
        // Name and id are the same text, so returnId and the button text can both be compared with
        // "有"/"无".
        var yesData = Datadict()
        yesData.C_NAME = "有"
        yesData.C_VOUCHERID = "有"
        this.yesNoOptions.add(yesData)
        var noData = Datadict()
        noData.C_NAME = "无"
        noData.C_VOUCHERID = "无"
        this.yesNoOptions.add(noData)

        // 注册结果回调
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
    }

    /**
     * Shows the loading helper and fetches the order by orderId. On success, it copies the order
     * into the form and into the fields that initAuthApi sends back.
     */
    private fun initApi() {
        getHelper()?.show(getContext2())
        val model = ApiRequestManager.getInstance()
        val apiService = authApiService
        val url = "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=" + orderId
        model.getRequest(apiService, url, ResponseObserver(
            getContext2()!!,
            object : ResponseObserver.SimpleResponseListener() {
                @Throws(JSONException::class)
                public override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // Dismissed before the success check, so the indicator closes whether or not
                    // the load worked.
                    getHelper()?.dismiss()
                    if (success) {
                        // The "data" object is turned back into a JSON string and parsed into
                        // OrderListItemEntity; the call throws if "data" is missing.
                        val data = jsonObject.getJSONObject("data").toString()
                        val bean = JsonUtils.fromJsonObject(data, OrderListItemEntity::class.java)

                        // a801 and htPojo may be null; the safe calls then leave these ids and the
                        // matching fields null or empty.
                        a801Id = bean.a801?.C_ID
                        purchaseWayId = bean.C_PURCHASEWAY_DD_ID
                        (findViewById<Button>(R.id.btn_order_gclx)).setText(bean.C_PURCHASEWAY_DD_NAME)
                        fqfgszId = bean.a801?.htPojo?.C_FQFGSZT_ID
                        (findViewById<Button>(R.id.btn_order_kpdw)).setText(bean.a801?.htPojo?.C_FQFGSZT_NAME)
                        (findViewById<EditText>(R.id.edt_order_htbh)).setText(bean.C_VOUCHERID)
                        (findViewById<EditText>(R.id.edt_order_ckkpj)).setText(bean.a801?.B_KPJ)
                        (findViewById<EditText>(R.id.edt_order_fwf)).setText(bean.B_SERVICEFEE)
                        (findViewById<EditText>(R.id.edt_order_pjk)).setText(bean.B_BOUTIQUE_COST)
                        (findViewById<Button>(R.id.btn_order_jfrq)).setText(bean.D_START_TIME)
                        (findViewById<EditText>(R.id.edt_order_xsdh)).setText(bean.C_OWNER_PHONE)
                        (findViewById<Button>(R.id.btn_order_odo)).setText(bean.B_A823GLS)
                        // The color button below shows exterior and interior joined by "/", with
                        // empty text for a missing side, so "White" and null give "White/".
                        brandId = bean.C_A70600_C_ID
                        (findViewById<Button>(R.id.btn_order_brand)).setText(bean.C_A70600_C_NAME)
                        motorId = bean.C_A49600_C_ID
                        (findViewById<Button>(R.id.btn_order_motor)).setText(bean.C_A49600_C_NAME)
                        (findViewById<Button>(R.id.btn_order_color)).setText(String.format(
                            "%s/%s",
                            if (TextUtils.isEmpty(bean.C_A823W_COLOR)) "" else bean.C_A823W_COLOR,
                            if (TextUtils.isEmpty(bean.C_A823N_COLOR)) "" else bean.C_A823N_COLOR
                        ))
                        (findViewById<Button>(R.id.btn_order_fdjqh)).setText(bean.C_GDSPR)
                        (findViewById<Button>(R.id.btn_order_vin)).setText(bean.C_VIN)

                        // The order's own type applies unless the purchase way is the locked one;
                        // in that case it is always 0000, whatever a801 says.
                        invoiceType = bean.a801?.C_FP_TYPE
                        if (("A42000_C_PURCHASEWAY_0001" == purchaseWayId)) {
                            invoiceType = "A801_C_FP_TYPE_0000"
                        }

                        // 开票类型
                        when (invoiceType) {
                            "A801_C_FP_TYPE_0000" -> {
                                (findViewById<Button>(R.id.btn_order_kplx)).setText("个人开票")
                            }

                            "A801_C_FP_TYPE_0001" -> {
                                (findViewById<Button>(R.id.btn_order_kplx)).setText("普通发票")
                            }

                            "A801_C_FP_TYPE_0002" -> {
                                (findViewById<Button>(R.id.btn_order_kplx)).setText("专用发票")
                            }

                            "A801_C_FP_TYPE_0003" -> {
                                (findViewById<Button>(R.id.btn_order_kplx)).setText("电子发票")
                            }

                            else -> {}
                        }
                        // Sets row visibility for the loaded type. For 0000 it also relabels the
                        // company and tax rows as "个人" and "身份证号". For a null or unknown code, no
                        // invoice rows are shown.
                        when (invoiceType) {
                            "A801_C_FP_TYPE_0000" -> {
                                invoiceType = "A801_C_FP_TYPE_0000"
                                (findViewById<Button>(R.id.btn_order_kplx)).setText("个人开票")
                                ((findViewById<EditText>(R.id.btn_order_dwkpdw)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_dwsh)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                (((findViewById<EditText>(R.id.btn_order_dwkpdw)).getParent() as LinearLayout).getChildAt(0) as TextView).setText("个人")
                                (((findViewById<EditText>(R.id.btn_order_dwsh)).getParent() as LinearLayout).getChildAt(0) as TextView).setText("身份证号")
                            }

                            "A801_C_FP_TYPE_0001" -> {
                                ((findViewById<EditText>(R.id.btn_order_dwkpdw)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_dwsh)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                            }

                            "A801_C_FP_TYPE_0002" -> {
                                ((findViewById<EditText>(R.id.btn_order_dwkpdw)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_dwsh)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_dwlxdh)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_dwlxdz)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_khh)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_account)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                            }

                            "A801_C_FP_TYPE_0003" -> {
                                ((findViewById<EditText>(R.id.btn_order_dwkpdw)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_dwsh)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_dwlxdh)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_dwlxdz)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_khh)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_account)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                                ((findViewById<EditText>(R.id.btn_order_emil)).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                            }
                        }
                        // The same two EditTexts are filled from C_FP_GR/C_FP_SFZ for 0000, or
                        // from C_FP_COMPANY/C_FP_TAX for any other type. The remaining five are
                        // filled even when their rows stay hidden.
                        if (("A801_C_FP_TYPE_0000" == invoiceType)) {
                            (findViewById<EditText>(R.id.btn_order_dwkpdw)).setText(bean.a801?.C_FP_GR)
                            (findViewById<EditText>(R.id.btn_order_dwsh)).setText(bean.a801?.C_FP_SFZ)
                        } else {
                            (findViewById<EditText>(R.id.btn_order_dwkpdw)).setText(bean.a801?.C_FP_COMPANY)
                            (findViewById<EditText>(R.id.btn_order_dwsh)).setText(bean.a801?.C_FP_TAX)
                            (findViewById<EditText>(R.id.btn_order_dwlxdh)).setText(bean.a801?.C_FP_PHONE)
                            (findViewById<EditText>(R.id.btn_order_dwlxdz)).setText(bean.a801?.C_FP_ADDRESS)
                            (findViewById<EditText>(R.id.btn_order_khh)).setText(bean.a801?.C_FP_BANK)
                            (findViewById<EditText>(R.id.btn_order_account)).setText(bean.a801?.C_FP_ACCOUNT)
                            (findViewById<EditText>(R.id.btn_order_emil)).setText(bean.a801?.C_FP_EMAIL)
                        }
                        // 有无授权委托书
                        findViewById<Button>(R.id.btn_order_ywsqwts).setText(if ("1" == bean.a801?.I_SFSQWT) "有" else "无")
                        // Visibility follows the text just written, where only "1" gives "有"; null
                        // or any other value hides the entrustee rows.
                        if (("无" == findViewById<Button>(R.id.btn_order_ywsqwts).getText().toString())) {
                            ((findViewById<EditText>(R.id.btn_order_strxm).getParent() as LinearLayout).getParent() as LinearLayout).setVisibility(View.GONE)
                        } else {
                            ((findViewById<EditText>(R.id.btn_order_strxm).getParent() as LinearLayout).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                        }
                        // These fields are filled even when their group is hidden, and initAuthApi
                        // sends them back either way.
                        findViewById<EditText>(R.id.btn_order_strxm).setText(bean.a801?.C_STR_NAME)
                        findViewById<EditText>(R.id.btn_order_dhhm).setText(bean.a801?.C_STR_PHONE)
                        findViewById<EditText>(R.id.btn_order_sdcard).setText(bean.a801?.C_STR_SFZ)
                        findViewById<EditText>(R.id.btn_order_strlxdz).setText(bean.a801?.C_STR_ADDRESS)
                        // 有无代付款证明
                        findViewById<Button>(R.id.btn_order_ywdfkzm).setText(if ("1" == bean.a801?.I_SFDFK) "有" else "无")
                        // Works like the entrustee group: I_SFDFK "1" shows the payer rows, and
                        // anything else hides them.
                        if (("无" == findViewById<Button>(R.id.btn_order_ywdfkzm).getText().toString())) {
                            ((findViewById<EditText>(R.id.btn_order_dfr).getParent() as LinearLayout).getParent() as LinearLayout).setVisibility(View.GONE)
                        } else {
                            ((findViewById<EditText>(R.id.btn_order_dfr).getParent() as LinearLayout).getParent() as LinearLayout).setVisibility(View.VISIBLE)
                        }
                        findViewById<EditText>(R.id.btn_order_dfr).setText(bean.a801?.C_DFKFKR)
                        // Both the id and the label of the payment method are restored, so submit
                        // passes without reopening the picker.
                        paymentMethodId = bean.a801?.C_DFKFS_DD_ID
                        (findViewById<Button>(R.id.btn_order_fkfs)).setText(bean.a801?.C_DFKFS_DD_NAME)
                        findViewById<EditText>(R.id.btn_order_dfje).setText(bean.a801?.B_DFKJE)
                        // Only "1" shows "有"; null and every other value show "无", which
                        // initAuthApi saves back as "0".
                        findViewById<Button>(R.id.btn_order_ywtsqkgzs).setText(if ("1" != bean.a801?.I_GZD) "无" else "有")
                        findViewById<EditText>(R.id.btn_order_sjr).setText(bean.a801?.C_SJR_NAME)
                        findViewById<EditText>(R.id.btn_order_sjdh).setText(bean.a801?.C_SJR_PHONE)
                        // The mailing address is read from the top-level order, not from a801, and
                        // initAuthApi writes it back at the top level too.
                        findViewById<EditText>(R.id.btn_order_yjdz).setText(bean.C_ADDRESS)
                        findViewById<EditText>(R.id.btn_order_tsqkgz).setText(bean.a801?.C_INFORM_THE_SINGLE)
                    }
                }
            }))
    }

    /**
     * Fetches the master data list for typeCode and opens a picker on the given button. No loading
     * helper is shown, so a slow reply just delays the dialog.
     */
    private fun loadDictOptions(typeCode: String, view: Button) {
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + typeCode
        val model = ApiRequestManager.getInstance()
        val apiService = authApiService
        model.getRequest(apiService, url, ResponseObserver(
            getContext2()!!,
            object : ResponseObserver.SimpleResponseListener() {
                @Throws(JSONException::class)
                public override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        val data = jsonObject.getJSONObject("data")
                        val dictList = data.getString("list")
                        val list = JsonUtils.fromJsonList(dictList, ThirdPartyBean::class.java)
                        // An empty "list" shows a toast and opens no dialog, so fqfgszId keeps its
                        // previous value.
                        if ((list.isEmpty())) {
                            getToastUtils()?.show(getContext2()!!, "没有获取到数据")
                            return
                        }
                        // The callback gets typeCode so it can tell which field the picked id
                        // belongs to.
                        val listener: SelectDialog.SelectListener = FqfgszSelectCallback(
                            typeCode,
                            this@OrderDepositContractActivity
                        )
                        // The picker here holds ThirdPartyBean items from the server, unlike the
                        // Datadict pickers in initData.
                        SelectDialog(getContext2()!!, list, view, listener).show()
                    }
                }
            }))
    }

    /**
     * Builds the edit body from fields and current view text: top-level order keys, an a801 map,
     * and inside that an htPojo map. Posts it as JSON, and on success starts signing.
     */
    private fun initAuthApi() {
        getHelper()?.show(getContext2())
        val map = HashMap<String?, Any?>()

        map.put("C_ID", orderId)
        map.put("C_PURCHASEWAY_DD_ID", purchaseWayId)
        map.put("C_VOUCHERID", (findViewById<EditText>(R.id.edt_order_htbh)).getText().toString())
        map.put("C_OWNER_PHONE", (findViewById<EditText>(R.id.edt_order_xsdh)).getText().toString())
        // An empty service fee is sent as "0": blank gives "0", while "150" is sent as "150". The
        // parts fee below works the same way.
        map.put(
            "B_SERVICEFEE",
            if (TextUtils.isEmpty((findViewById<EditText>(R.id.edt_order_fwf)).getText().toString())) "0" else (findViewById<EditText>(
                R.id.edt_order_fwf
            )).getText().toString()
        )
        map.put(
            "B_BOUTIQUE_COST",
            if (TextUtils.isEmpty((findViewById<EditText>(R.id.edt_order_pjk)).getText().toString())) "0" else (findViewById<EditText>(
                R.id.edt_order_pjk
            )).getText().toString()
        )
        map.put("C_A70600_C_ID", brandId)
        map.put("C_A49600_C_ID", motorId)

        // Nested under the top-level map as "a801", mirroring the bean that initApi read.
        val a801Map = HashMap<String?, Any?>()
        a801Map.put("C_ID", a801Id)
        a801Map.put("B_KPJ", (findViewById<EditText>(R.id.edt_order_ckkpj)).getText().toString())
        // The same two EditTexts go under personal keys for 0000 and under company keys otherwise.
        // The other five company keys are sent only for non-personal types, even when their rows
        // are hidden.
        if (("A801_C_FP_TYPE_0000" == invoiceType)) {
            a801Map.put("C_FP_GR", (findViewById<EditText>(R.id.btn_order_dwkpdw)).getText().toString())
            a801Map.put("C_FP_SFZ", (findViewById<EditText>(R.id.btn_order_dwsh)).getText().toString())
        } else {
            a801Map.put(
                "C_FP_COMPANY",
                (findViewById<EditText>(R.id.btn_order_dwkpdw)).getText().toString()
            )
            a801Map.put("C_FP_TAX", (findViewById<EditText>(R.id.btn_order_dwsh)).getText().toString())
            a801Map.put("C_FP_PHONE", (findViewById<EditText>(R.id.btn_order_dwlxdh)).getText().toString())
            a801Map.put(
                "C_FP_ADDRESS",
                (findViewById<EditText>(R.id.btn_order_dwlxdz)).getText().toString()
            )
            a801Map.put("C_FP_BANK", (findViewById<EditText>(R.id.btn_order_khh)).getText().toString())
            a801Map.put("C_FP_ACCOUNT", (findViewById<EditText>(R.id.btn_order_account)).getText().toString())
            a801Map.put("C_FP_EMAIL", (findViewById<EditText>(R.id.btn_order_emil)).getText().toString())
        }
        // Sent as held, which for the locked purchase way is always "A801_C_FP_TYPE_0000".
        a801Map.put("C_FP_TYPE", invoiceType)
        // The button text maps back to the server flag: "有" gives "1", and anything else, empty
        // included, gives "0".
        a801Map.put("I_SFSQWT", if (("有" == findViewById<Button>(R.id.btn_order_ywsqwts).getText().toString())) "1" else "0")
        a801Map.put("C_STR_NAME", (findViewById<EditText>(R.id.btn_order_strxm)).getText().toString())
        a801Map.put("C_STR_PHONE", (findViewById<EditText>(R.id.btn_order_dhhm)).getText().toString())
        a801Map.put("C_STR_SFZ", (findViewById<EditText>(R.id.btn_order_sdcard)).getText().toString())
        a801Map.put("C_STR_ADDRESS", (findViewById<EditText>(R.id.btn_order_strlxdz)).getText().toString())
        a801Map.put("I_SFDFK", if (("有" == findViewById<Button>(R.id.btn_order_ywdfkzm).getText().toString())) "1" else "0")
        a801Map.put("C_DFKFKR", (findViewById<EditText>(R.id.btn_order_dfr)).getText().toString())
        a801Map.put("C_DFKFS_DD_ID", paymentMethodId)
        a801Map.put("B_DFKJE", (findViewById<EditText>(R.id.btn_order_dfje)).getText().toString())
        a801Map.put("C_SJR_NAME", (findViewById<EditText>(R.id.btn_order_sjr)).getText().toString())
        a801Map.put("C_SJR_PHONE", (findViewById<EditText>(R.id.btn_order_sjdh)).getText().toString())
        a801Map.put("I_GZD", if (("有" == findViewById<Button>(R.id.btn_order_ywtsqkgzs).getText().toString())) "1" else "0")
        a801Map.put(
            "C_INFORM_THE_SINGLE",
            (findViewById<EditText>(R.id.btn_order_tsqkgz)).getText().toString()
        )

        // The billing unit id is nested as a801.htPojo.C_FQFGSZT_ID, the same path initApi read it
        // from.
        val htMap = HashMap<String?, Any?>()
        htMap.put("C_FQFGSZT_ID", fqfgszId)

        a801Map.put("htPojo", htMap)
        map.put("a801", a801Map)
        map.put("C_ADDRESS", (findViewById<EditText>(R.id.btn_order_yjdz)).getText().toString())

        // Gson serializes the nested HashMaps into one JSON object, sent with the
        // "application/json" media type.
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        val model = ApiRequestManager.getInstance()
        val apiService = authApiService
        model.postRequest(
            apiService, "http://203.0.113.10:70/prod-api/api/crm/a420/edit", body, ResponseObserver(
                getContext2()!!,
                object : ResponseObserver.SimpleResponseListener() {
                    public override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        // Dismissed first, so a failed save closes the indicator and leaves the
                        // user on the form.
                        getHelper()?.dismiss()
                        if (success) {
                            val intent: Intent? = Intent(
                                getContext2(),
                                OrderSignedByActivity::class.java
                            )
                            // The signing screen receives the order id and the fixed type code
                            // "S103_C_TYPE_0003".
                            intent!!.putExtra("C_ID", orderId)
                            intent.putExtra("C_TYPE_DD_ID", "S103_C_TYPE_0003")
                            // The result comes back through launcherCallback to
                            // onSignResultReceived; this line throws if initListener has not yet
                            // set resultLauncher.
                            resultLauncher.launch(intent)
                        }
                    }
                })
        )
    }

    /**
     * Set in initListener, because registerForActivityResult must be called before the activity is
     * started.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Handles the signing screen's result: when it returns a url, the url is stored and the
     * view-file row is shown.
     */
    private fun onSignResultReceived(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        // Only result code 176 is handled; any other result, cancel included, leaves contractUrl
        // and the button unchanged.
        if (resultCode == 176) {
            // 处理返回数据
            contractUrl = data?.getStringExtra("url")
            // The row stays hidden when the url extra is missing or empty, so the button is shown
            // only when it has something to open.
            if (!TextUtils.isEmpty(contractUrl)) {
                (findViewById<Button>(R.id.btn_order_ckwj).getParent() as LinearLayout).setVisibility(
                    View.VISIBLE
                )
            }
        }
    }

    /**
     * As a property initializer this runs at construction, before initListener passes it to
     * registerForActivityResult.
     */
    private val launcherCallback: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback<ActivityResult> { result ->
            this@OrderDepositContractActivity.onSignResultReceived(
                result
            )
        }

    /**
     * Listener for the server-loaded pickers. For "A80000_C_TYPE_0007" it stores the picked id in
     * fqfgszId on the given activity, and it ignores any other typeCode or an unsuccessful
     * selection.
     */
    private inner class FqfgszSelectCallback(
        private val typeCode: String,
        private val activity: OrderDepositContractActivity
    ) : SelectDialog.SelectListener {
        public override fun onOptionSelected(success: Boolean, returnId: String) {
            if (success) {
                when (typeCode) {
                    "A80000_C_TYPE_0007" -> {
                        activity.fqfgszId = returnId
                    }
                }
            }
        }
    }
}
