/*
 * Loads one contract record by its C_ID, shows it in an editable form, checks the edits and posts
 * them back, then opens a signing screen and waits for a file URL. initListener reads the intent
 * extras and starts the GET. The response fills the views and the id fields (purchaseWayId,
 * invoiceType, startTimeId and others). The dialog handlers change those same ids and the button
 * texts. onSubmitClick reads them back, and initAuthApi packs them into a nested JSON body. A
 * successful edit launches OrderSignedByActivity through resultLauncher, and launcherCallback
 * turns on the view-file row when a URL comes back.
 */
package com.zentafen.mcr_s5.activity.order.file

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.activity.order.OrderSignedByActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.binding.OrderFormBinding4
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Form state lives partly in these fields and partly in view text. Ids chosen in dialogs are kept
 * in fields, while yes/no choices are read back from the button labels at submit time.
 */
class OrderFormalContractActivity : BaseActivity<OrderFormBinding4>() {
    /**
     * Comes from the "C_ID" extra. It is embedded in the info URL, sent as the top-level C_ID of
     * the edit, and passed on to the signing screen.
     */
    private var contractId: String? = null
    private var contractTypeId: String? = null
    /**
     * Id of the nested a801 record from the loaded bean. It is never edited here and is sent back
     * as the C_ID of the nested map so the server can match that sub-record.
     */
    private var a801Id: String? = null
    /**
     * Starts as htPojo.C_FQFGSZT_ID from the load. A pick in the btnOrderKpdw dialog replaces it,
     * and it is sent back as the only entry of htPojo.
     */
    var startTimeId: String? = null
    /**
     * Only set by the load. The value "A42000_C_PURCHASEWAY_0001" forces invoice type 0000 and
     * stops the invoice-type dialog from opening.
     */
    private var purchaseWayId: String? = null
    /**
     * Filled from a801.C_DFKFS_DD_ID on load or by the btnProxyPayMethod dialog. Submit requires
     * it only when proxy payment is "有".
     */
    private var paymentMethodId: String? = null
    /**
     * Holds one of the A801_C_FP_TYPE_000x codes. It decides which invoice rows are shown, which
     * fields submit checks, and whether personal or company invoice keys go into the payload.
     * While it is null or empty, submit stops at the first check.
     */
    private var invoiceType: String? = null
    private var a70600Id: String? = null
    private var a49600Id: String? = null
    /**
     * Stays null until launcherCallback receives a result, so onWebClick does nothing before a
     * signing round trip returns a URL.
     */
    private var webUrl: String? = null
    /**
     * Two entries whose C_VOUCHERID equals their C_NAME. The handlers compare the returned id with
     * the same "无" text shown on the buttons.
     */
    private val yesNoOptions : ArrayList<Datadict> = arrayListOf()
    /**
     * Must be registered in initListener before a successful submit calls launch(). Touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>


    /**
     * The extras are read first because initApi builds its URL from contractId. Each
     * highlightLastChar call targets the label of a field, not the field itself.
     */
    override fun initListener() {
        contractId = intent.getStringExtra("C_ID")
        contractTypeId = intent.getStringExtra("s013Id")

        // Each cast assumes the field's parent is a LinearLayout whose child 0 is the TextView
        // label. Moving a field in the layout makes these casts throw ClassCastException.
        highlightLastChar((binding?.btnOrderKpdw?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etContractNo?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etInvoicePrice?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etOwnerPhone?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etBalance?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etBalancePeriod?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etDownPayment?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etPickupPeriod?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etServiceContent?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etCashDiscount?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etInvoiceTitle?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etInvoiceTaxNo?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etInvoicePhone?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etInvoiceAddress?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etInvoiceBank?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etInvoiceAccount?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etInvoiceEmail?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.btnStartTime?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.btnA70600?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.btnA49600?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etColor?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etEntrustName?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etEntrustPhone?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etEntrustIdCard?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etEntrustAddress?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etProxyPayer?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.btnProxyPayMethod?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etProxyPayAmount?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etReceiverName?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etReceiverPhone?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etYb?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.etAddress?.parent as LinearLayout).getChildAt(0) as TextView)

        // Starts an asynchronous load. The views are filled later in its callback, not by the time
        // this call returns.
        initApi()
        // yes/no options for the selectors
        val yes = Datadict()
        // C_VOUCHERID is set to the display text so the returned id can be compared with "有" or
        // "无" directly.
        yes.C_NAME = "有"
        yes.C_VOUCHERID = "有"
        yesNoOptions.add(yes)
        val no = Datadict()
        no.C_NAME = "无"
        no.C_VOUCHERID = "无"
        yesNoOptions.add(no)

        // AndroidX requires registration before the activity reaches STARTED. Registering here,
        // not inside the submit callback, keeps that rule. launcherCallback already exists because
        // property initializers run during construction.
        resultLauncher = registerForActivityResult(StartActivityForResult(), launcherCallback)

    }

    /**
     * Shows the progress helper and fetches the record. On success it parses "data" into an
     * OrderListItemEntity and copies its values into views and id fields. On failure it only
     * dismisses the helper, so the form keeps its layout defaults.
     */
    private fun initApi() {
        helper?.show(context)
        //获取数据
        val url = "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=${contractId}"
        ApiRequestManager.instance.getRequest(authApiService, url, ResponseObserver(context!!, object :
            ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                helper?.dismiss()
                if(success){

                    // org.json throws JSONException here if the success response has no "data"
                    // object.
                    val data = jsonObject.getJSONObject("data").toString()
                    val beans =
                        JsonUtils.fromJsonObject(
                            data,
                            OrderListItemEntity::class.java
                        )

                    // These ids are kept in fields, not views, so initAuthApi can send them back
                    // exactly as loaded unless a dialog replaces them.
                    a801Id=   beans.a801?.C_ID
                    purchaseWayId  = beans.C_PURCHASEWAY_DD_ID
                    binding?.btnPurchaseWay?.setText(beans.C_PURCHASEWAY_DD_NAME)
                    // The value from htPojo is stored in startTimeId, and its name goes on
                    // btnOrderKpdw, not on btnStartTime. btnStartTime gets D_START_TIME on the
                    // next lines.
                    startTimeId = beans.a801?.htPojo?.C_FQFGSZT_ID
                    binding?.btnOrderKpdw?.text =beans.a801?.htPojo?.C_FQFGSZT_NAME
                    binding?.etContractNo?.setText(beans.C_VOUCHERID)
                    binding?.etCashDiscount?.setText(beans.B_CASHDISCOUNT)
                    binding?.etInvoicePrice?.setText(beans.a801?.B_KPJ)
                    binding?.etServiceFee?.setText(beans.B_SERVICEFEE)
                    binding?.etBoutiqueCost?.setText(beans.B_BOUTIQUE_COST)
                    binding?.btnStartTime?.text = beans.D_START_TIME
                    binding?.etOwnerPhone?.setText(beans.C_OWNER_PHONE)
                    binding?.etGls?.setText(beans.a801?.B_GLS)
                    a70600Id = beans.C_A70600_C_ID
                    binding?.btnA70600?.text = beans.C_A70600_C_NAME
                    a49600Id = beans.C_A49600_C_ID
                    binding?.btnA49600?.text = beans.C_A49600_C_NAME
                    binding?.etColor?.setText(beans.a801?.C_W_COLOR)
                    binding?.btnGdspr?.setText(beans.C_GDSPR)
                    binding?.btnVin?.setText(beans.C_VIN)

                    invoiceType = beans.a801?.C_FP_TYPE
                    // For purchase way 0001 the stored invoice type is overridden. For example, a
                    // record with C_FP_TYPE 0002 and this purchase way is shown and later
                    // submitted as 0000. onInvoiceTypeClick refuses to open for this way, so the
                    // type cannot be changed afterwards.
                    if ("A42000_C_PURCHASEWAY_0001" == purchaseWayId) {
                        invoiceType = "A801_C_FP_TYPE_0000"
                    }
                    // Only sets the button label. An unknown or null code matches no branch and
                    // leaves the layout's text.
                    when (invoiceType) {
                        "A801_C_FP_TYPE_0000" -> binding?.btnInvoiceType?.text = "个人开票"
                        "A801_C_FP_TYPE_0001" -> binding?.btnInvoiceType?.text = "普通发票"
                        "A801_C_FP_TYPE_0002" -> binding?.btnInvoiceType?.text = "专用发票"
                        "A801_C_FP_TYPE_0003" -> binding?.btnInvoiceType?.text = "电子发票"
                    }
                    // Makes the rows needed for the type visible: 0001 shows two, 0002 six, and
                    // 0003 seven (adding email). Rows for other types keep their layout
                    // visibility.
                    when (invoiceType) {

                        "A801_C_FP_TYPE_0000" -> {
                            // For personal invoices the title and tax rows are reused. Their
                            // labels are replaced so they ask for the person's name and ID number,
                            // and submit and initAuthApi treat those same two EditTexts as C_FP_GR
                            // and C_FP_SFZ.
                            invoiceType = "A801_C_FP_TYPE_0000"
                            binding?.btnInvoiceType?.text = "个人开票"
                            (binding?.etInvoiceTitle?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceTaxNo?.parent as LinearLayout).visibility = View.VISIBLE
                            ((binding?.etInvoiceTitle?.parent as LinearLayout).getChildAt(0) as TextView).text = "个人"
                            ((binding?.etInvoiceTaxNo?.parent as LinearLayout).getChildAt(0) as TextView).text = "身份证号"
                        }

                        "A801_C_FP_TYPE_0001" -> {
                            (binding?.etInvoiceTitle?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceTaxNo?.parent as LinearLayout).visibility = View.VISIBLE

                        }

                        "A801_C_FP_TYPE_0002" -> {
                            (binding?.etInvoiceTitle?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceTaxNo?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoicePhone?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceAddress?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceBank?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceAccount?.parent as LinearLayout).visibility = View.VISIBLE

                        }
                        "A801_C_FP_TYPE_0003" -> {
                            (binding?.etInvoiceTitle?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceTaxNo?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoicePhone?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceAddress?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceBank?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceAccount?.parent as LinearLayout).visibility = View.VISIBLE
                            (binding?.etInvoiceEmail?.parent as LinearLayout).visibility = View.VISIBLE
                        }

                    }
                    // Which bean fields fill the shared invoice EditTexts follows the type. This
                    // mirrors the key choice in initAuthApi, so a personal record round-trips to
                    // C_FP_GR/C_FP_SFZ and all others to the company keys.
                    if ("A801_C_FP_TYPE_0000" == invoiceType) {
                        binding?.etInvoiceTitle?.setText(beans.a801?.C_FP_GR)
                        binding?.etInvoiceTaxNo?.setText(beans.a801?.C_FP_SFZ)
                    } else {
                        binding?.etInvoiceTitle?.setText(beans.a801?.C_FP_COMPANY)
                        binding?.etInvoiceTaxNo?.setText(beans.a801?.C_FP_TAX)
                        binding?.etInvoicePhone?.setText(beans.a801?.C_FP_PHONE)
                        binding?.etInvoiceAddress?.setText(beans.a801?.C_FP_ADDRESS)
                        binding?.etInvoiceBank?.setText(beans.a801?.C_FP_BANK)
                        binding?.etInvoiceAccount?.setText(beans.a801?.C_FP_ACCOUNT)
                        binding?.etInvoiceEmail?.setText(beans.a801?.C_FP_EMAIL)
                    }
                    // Only "1" maps to "有". "0", any other value, or null shows "无", and the whole
                    // entrust group (the grandparent LinearLayout of the name field) is hidden to
                    // match.
                    binding?.btnEntrust?.text = if ("1" == beans.a801?.I_SFSQWT) "有" else "无"
                    if ("无" == binding?.btnEntrust?.text.toString())
                        ((binding?.etEntrustName?.parent as LinearLayout).parent as LinearLayout).visibility =
                            View.GONE
                    else
                        ((binding?.etEntrustName?.parent as LinearLayout).parent as LinearLayout).visibility =
                            View.VISIBLE
                    // The entrust fields are filled even when their group is hidden, so switching
                    // the button to "有" later shows the stored values.
                    binding?.etEntrustName?.setText(beans.a801?.C_STR_NAME)
                    binding?.etEntrustPhone?.setText(beans.a801?.C_STR_PHONE)
                    binding?.etEntrustIdCard?.setText(beans.a801?.C_STR_SFZ)
                    binding?.etEntrustAddress?.setText(beans.a801?.C_STR_ADDRESS)
                    // Same mapping as entrust: "1" gives "有", anything else gives "无", and the
                    // proxy-payer group is hidden for "无".
                    binding?.btnProxyPay?.text = if ("1" == beans.a801?.I_SFDFK) "有" else "无"
                    if ("无" == binding?.btnProxyPay?.text.toString())
                        ((binding?.etProxyPayer?.parent as LinearLayout).parent as LinearLayout).visibility =
                            View.GONE
                    else
                        ((binding?.etProxyPayer?.parent as LinearLayout).parent as LinearLayout).visibility =
                            View.VISIBLE
                    binding?.etProxyPayer?.setText(beans.a801?.C_DFKFKR)
                    paymentMethodId  = beans.a801?.C_DFKFS_DD_ID
                    binding?.btnProxyPayMethod?.text = beans.a801?.C_DFKFS_DD_NAME
                    binding?.etProxyPayAmount?.setText(beans.a801?.B_DFKJE)
                    // btnGzd only gets a label. No rows depend on it, and submit maps its text
                    // back to I_GZD.
                    binding?.btnGzd?.text = if ("1" == beans.a801?.I_GZD) "有" else "无"
                    binding?.etReceiverName?.setText(beans.a801?.C_SJR_NAME)
                    binding?.etReceiverPhone?.setText(beans.a801?.C_SJR_PHONE)
                    binding?.etAddress?.setText(beans.C_ADDRESS)
                    binding?.etInformSingle?.setText(beans.a801?.C_INFORM_THE_SINGLE)

                    binding?.etBalance?.setText(beans.a801?.B_YK)
                    binding?.etBalancePeriod?.setText(beans.a801?.C_YKQX)
                    binding?.etYb?.setText(beans.a801?.C_YB)
                    binding?.etDownPayment?.setText(beans.a801?.B_SFJE)
                    binding?.etPickupPeriod?.setText(beans.a801?.C_XCQX)
                    binding?.etServiceContent?.setText(beans.a801?.C_FWNR)
                }
            }
        }))
    }

    /**
     * Wires the click handlers. Each handler reads state the load may have filled, so a click
     * before the load returns works with null ids.
     */
    override fun initData() {


        binding?.btnInvoiceType?.setOnClickListener(this::onInvoiceTypeClick)
        binding?.btnEntrust?.setOnClickListener(this::onEntrustClick)
        binding?.btnProxyPay?.setOnClickListener(this::onPayerClick)
        binding?.btnGzd?.setOnClickListener(this::onDatadictPickClick)
        binding?.btnOrderKpdw?.setOnClickListener(this::onSelectUnitClick)
        // The payment-method button is handled by onPurchaseWayClick, which writes
        // paymentMethodId, not purchaseWayId.
        binding?.btnProxyPayMethod?.setOnClickListener(this::onPurchaseWayClick)
        binding?.btnViewFile?.setOnClickListener(this::onWebClick)
        binding?.btnSubmit?.setOnClickListener(this::onSubmitClick)
    }

    override fun initView() {
        // The screen title comes from the "itemName" extra. A missing extra gives a null title
        // text.
        binding?.titleBar?.title?.text = intent.getStringExtra("itemName")


    }


    override fun inflateBinding(): OrderFormBinding4 {
       return OrderFormBinding4.inflate(layoutInflater)
    }


    /**
     * Offers the local dictionary entries of type A42000_C_SKFS. The dialog receives the clicked
     * TextView, and only a successful pick changes paymentMethodId, so cancelling keeps the loaded
     * id.
     */
    private fun onPurchaseWayClick(view: View?) {
        val data = datadictDao!!.query("C_TYPECODE", "A42000_C_SKFS")
        SelectDialog(context!!, data, view as TextView, object : SelectDialog.SelectListener {
            override fun onContractResult(success: Boolean, returnId: String) {


                if (success) {
                    paymentMethodId = returnId
                }
            }
        }).show()
    }

    /**
     * The clicked view is ignored. The list is always shown against btnOrderKpdw, and the pick
     * ends up in startTimeId.
     */
    private fun onSelectUnitClick(view: View?) {

        loadThirdPartyList(binding?.btnOrderKpdw!!)
    }

    /**
     * Does nothing for purchase way 0001, which keeps the forced personal type. Otherwise it lists
     * dictionary type A801_C_FP_TYPE minus code 0000, so the personal type cannot be picked here.
     */
    private fun onInvoiceTypeClick(view: View?) {
        if ("A42000_C_PURCHASEWAY_0001" !=purchaseWayId) {
            val invoiceTypes =datadictDao!!.query("C_TYPECODE", "A801_C_FP_TYPE")
            // The loop walks backwards so removeAt only shifts entries already checked. For
            // example, with four entries and 0000 at index 1, the loop visits 3 and 2, then
            // removes index 1, and index 0 is still checked next.
            var i=invoiceTypes.size-1
            while(i>=0){
                if("A801_C_FP_TYPE_0000" == invoiceTypes[i].C_VOUCHERID)
                    invoiceTypes.removeAt(i)
                i--
            }
            SelectDialog(context!!, invoiceTypes, view as TextView, object : SelectDialog.SelectListener {
                override fun onContractResult(success: Boolean, returnId: String) {
                                // A successful pick stores the code and reveals rows for it: two
                                // rows for 0001, six for 0002, seven for 0003. Label texts set for
                                // a personal load are left as they are.
                                if (success) {
                                    invoiceType = returnId
                                    if ("A801_C_FP_TYPE_0001" == invoiceType) {
                                        (binding?.etInvoiceTitle?.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding?.etInvoiceTaxNo?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                    } else if ("A801_C_FP_TYPE_0002" == invoiceType) {
                                        (binding?.etInvoiceTitle?.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding?.etInvoiceTaxNo?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoicePhone?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoiceAddress?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoiceBank?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoiceAccount?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                    } else if ("A801_C_FP_TYPE_0003" == invoiceType) {
                                        (binding?.etInvoiceTitle?.parent as LinearLayout).visibility = View.VISIBLE
                                        (binding?.etInvoiceTaxNo?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoicePhone?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoiceAddress?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoiceBank?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoiceAccount?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                        (binding?.etInvoiceEmail?.parent as LinearLayout).visibility =
                                            View.VISIBLE
                                    }

                    }
                }
            }).show()
        }
    }

    /**
     * The dialog gets the entrust button. Submit reads the choice back from that button's text, so
     * no field stores it.
     */
    private fun onEntrustClick(view: View?) {
        SelectDialog(context!!, yesNoOptions, view as TextView, object : SelectDialog.SelectListener {
            override fun onContractResult(success: Boolean, returnId: String) {
                if (success) {

                    // "无" hides the whole entrust group and any other returned id shows it. Typed
                    // values stay in the hidden fields.
                    if ("无" == returnId) {
                        ((binding?.etEntrustName?.parent as LinearLayout).parent as LinearLayout).visibility =
                            View.GONE
                    } else {
                        ((binding?.etEntrustName?.parent as LinearLayout).parent as LinearLayout).visibility =
                            View.VISIBLE
                    }
                }
            }
        }).show()
    }

    /**
     * Same pattern as onEntrustClick, applied to the proxy-payer group; submit reads btnProxyPay's
     * text.
     */
    private fun onPayerClick(view: View?) {
        SelectDialog(context!!, yesNoOptions, view as TextView, object : SelectDialog.SelectListener {
            override fun onContractResult(success: Boolean, returnId: String) {
                if (success) {

                    if ("无" == returnId) {
                        ((binding?.etProxyPayer?.parent as LinearLayout).parent as LinearLayout).visibility =
                            View.GONE
                    } else {
                        ((binding?.etProxyPayer?.parent as LinearLayout).parent as LinearLayout).visibility =
                            View.VISIBLE
                    }
                }
            }
        }).show()
    }

    /**
     * The listener is empty. The only effect of a pick is whatever the dialog does to the passed
     * TextView, which submit reads as btnGzd's text.
     */
    private fun onDatadictPickClick(view: View?) {
        SelectDialog(context!!,  yesNoOptions, view as TextView, object : SelectDialog.SelectListener {
            override fun onContractResult(success: Boolean, returnId: String) {
            }
        }).show()
    }


    /**
     * Acts only after launcherCallback has stored a non-empty URL. It passes the URL and a fixed
     * form_type label to GeneralWebActivity.
     */
    private fun onWebClick(view: View?) {

        if(!TextUtils.isEmpty(webUrl)) {
            val intent = Intent(context, GeneralWebActivity::class.java)
            intent.putExtra("web_general_url", webUrl)
            intent.putExtra("form_type","文件签署")
            startActivity(intent)
        }
    }


    /**
     * Runs the checks in a fixed order. The first failure shows its toast and returns, so the user
     * sees one message at a time, and only a fully valid form reaches initAuthApi.
     */
    private fun onSubmitClick(view: View?) {
        if (TextUtils.isEmpty(invoiceType)) {
            toastUtils?.show(context!!, "请选择开票类型")
            return
        }
        // Per-type rules: 0001 needs only the tax number, 0002 also phone, address, bank and
        // account, and 0003 all of those plus email. The personal type 0000 is checked below.
        if ("A801_C_FP_TYPE_0001" == invoiceType) {
            if (TextUtils.isEmpty(binding?.etInvoiceTaxNo?.text.toString())) {
                toastUtils?.show(context!!, "请输入开票税号")
                return
            }
        }
        if ("A801_C_FP_TYPE_0002" == invoiceType) {
            if (TextUtils.isEmpty(binding?.etInvoiceTaxNo?.text.toString())) {
                toastUtils?.show(context!!, "请输入开票税号")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoicePhone?.text.toString())) {
                toastUtils?.show(context!!, "请输入单位电话")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoiceAddress?.text.toString())) {
                toastUtils?.show(context!!, "请输入单位地址")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoiceBank?.text.toString())) {
                toastUtils?.show(context!!, "请输入开户行")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoiceAccount?.text.toString())) {
                toastUtils?.show(context!!, "请输入账号")
                return
            }
        }
        if ("A801_C_FP_TYPE_0003" == invoiceType) {
            if (TextUtils.isEmpty(binding?.etInvoiceTaxNo?.text.toString())) {
                toastUtils?.show(context!!, "请输入开票税号")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoicePhone?.text.toString())) {
                toastUtils?.show(context!!, "请输入单位电话")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoiceAddress?.text.toString())) {
                toastUtils?.show(context!!, "请输入单位地址")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoiceBank?.text.toString())) {
                toastUtils?.show(context!!, "请输入开户行")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoiceAccount?.text.toString())) {
                toastUtils?.show(context!!, "请输入账号")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoiceEmail?.text.toString())) {
                toastUtils?.show(context!!, "请输入邮箱")
                return
            }
        }
        // For the personal type the title and tax EditTexts hold the name and ID number, matching
        // the labels set during the load.
        if ("A801_C_FP_TYPE_0000" == invoiceType) {
            if (TextUtils.isEmpty(binding?.etInvoiceTitle?.text.toString())) {
                toastUtils?.show(context!!, "请输入个人")
                return
            }
            if (TextUtils.isEmpty(binding?.etInvoiceTaxNo?.text.toString())) {
                toastUtils?.show(context!!, "请输入身份证号")
                return
            }
        }
        // After a successful load this button holds "有" or "无". This check only stops a submit
        // made while its text is still empty.
        if (TextUtils.isEmpty(binding?.btnEntrust?.text.toString())) {
            toastUtils?.show(context!!, "请选择有无授权委托书")
            return
        }
        // Entrust details are required only for "有". For "无" the fields are skipped here but are
        // still sent by initAuthApi.
        if ("有" == binding?.btnEntrust?.text.toString()) {
            if (TextUtils.isEmpty(binding?.etEntrustName?.text.toString())) {
                toastUtils?.show(context!!, "请输入委托人")
                return
            }
            if (TextUtils.isEmpty(binding?.etEntrustPhone?.text.toString())) {
                toastUtils?.show(context!!, "请输入委托人电话")
                return
            }
            if (TextUtils.isEmpty(binding?.etEntrustIdCard?.text.toString())) {
                toastUtils?.show(context!!, "请输入委托人身份证")
                return
            }
            if (TextUtils.isEmpty(binding?.etEntrustAddress?.text.toString())) {
                toastUtils?.show(context!!, "请输入委托人联系地址")
                return
            }
        }
        if (TextUtils.isEmpty(binding?.btnProxyPay?.text.toString())) {
            toastUtils?.show(context!!, "请选择有无代付款证明")
            return
        }
        if ("有" == binding?.btnProxyPay?.text.toString()) {
            if (TextUtils.isEmpty(binding?.etProxyPayer?.text.toString())) {
                toastUtils?.show(context!!, "请输入代付人")
                return
            }
            // The payment method is checked through its id, not the button text. A label with no
            // id from the load or the dialog still fails.
            if (TextUtils.isEmpty(paymentMethodId)) {
                toastUtils?.show(context!!, "请选择付款方式")
                return
            }
            if (TextUtils.isEmpty(binding?.etProxyPayAmount?.text.toString())) {
                toastUtils?.show(context!!, "请输入代付金额")
                return
            }
        }
        // The common required fields are checked only after the conditional invoice, entrust and
        // proxy checks have passed.
        if (TextUtils.isEmpty(binding?.etContractNo?.text?.toString())) {
            toastUtils?.show(context!!, "请输入合同编号")
            return
        }
        if (TextUtils.isEmpty(binding?.etInvoicePrice?.text?.toString())) {
            toastUtils?.show(context!!, "请输入开票价")
            return
        }
        if (TextUtils.isEmpty(binding?.etOwnerPhone?.text?.toString())) {
            toastUtils?.show(context!!, "请输入销售电话")
            return
        }
        if (TextUtils.isEmpty(binding?.etDownPayment?.text?.toString())) {
            toastUtils?.show(context!!, "请输入首付款")
            return
        }
        if (TextUtils.isEmpty(binding?.etBalance?.text?.toString())) {
            toastUtils?.show(context!!, "请输入余款")
            return
        }
        if (TextUtils.isEmpty(binding?.etBalancePeriod?.text?.toString())) {
            toastUtils?.show(context!!, "请输入余款期限")
            return
        }
        if (TextUtils.isEmpty(binding?.etPickupPeriod?.text?.toString())) {
            toastUtils?.show(context!!, "请输入寻车期限")
            return
        }
        if (TextUtils.isEmpty(binding?.etServiceContent?.text?.toString())) {
            toastUtils?.show(context!!, "请输入服务内容")
            return
        }
        // Validation has passed, so the edit request is sent.
        initAuthApi()

    }

    /**
     * Builds a top-level map of contract fields with a nested "a801" map shaped like the loaded
     * bean, serialises it with Gson and posts it. The progress helper shown here is dismissed in
     * the response callback.
     */
    private fun initAuthApi() {
        helper?.show(context)
        val postBody: MutableMap<String, Any?> = HashMap()


        postBody["C_ID"] = contractId
        postBody["C_PURCHASEWAY_DD_ID"] = purchaseWayId
        postBody["C_VOUCHERID"] = binding?.etContractNo?.text.toString()
        postBody["C_OWNER_PHONE"] = binding?.etOwnerPhone?.text.toString()
        postBody["B_CASHDISCOUNT"] = binding?.etCashDiscount?.text.toString()
        // A blank service fee is sent as "0": empty gives "0" and "120" stays "120". The boutique
        // cost below gets the same default, while other numeric fields go out as typed, even when
        // empty.
        val serviceFee: String = if (TextUtils.isEmpty(binding?.etServiceFee?.text.toString())) "0" else binding?.etServiceFee?.text.toString()
        postBody["B_SERVICEFEE"] = serviceFee
        val boutiqueCost: String = if (TextUtils.isEmpty(binding?.etBoutiqueCost?.text.toString())) "0" else binding?.etBoutiqueCost?.text.toString()
        postBody["B_BOUTIQUE_COST"] = boutiqueCost

        // These ids come only from the load. The buttons showing their names have no click handler
        // in initData.
        postBody["C_A70600_C_ID"] = a70600Id
        postBody["C_A49600_C_ID"] = a49600Id
        // Nested record keyed by a801Id so the server updates the same sub-record the load
        // returned.
        val p: MutableMap<String, Any?> = HashMap()
        p["C_ID"] = a801Id
        p["B_KPJ"] = binding?.etInvoicePrice?.text.toString()

        // Mirrors the load. For type 0000 only the personal keys are written and the company keys
        // are left out of the map. Any other type writes the company keys and omits the personal
        // ones.
        if ("A801_C_FP_TYPE_0000" == invoiceType) {
            p["C_FP_GR"] = binding?.etInvoiceTitle?.text.toString()
            p["C_FP_SFZ"] = binding?.etInvoiceTaxNo?.text.toString()
        } else {
            p["C_FP_COMPANY"] = binding?.etInvoiceTitle?.text.toString()
            p["C_FP_TAX"] = binding?.etInvoiceTaxNo?.text.toString()
            p["C_FP_PHONE"] = binding?.etInvoicePhone?.text.toString()
            p["C_FP_ADDRESS"] = binding?.etInvoiceAddress?.text.toString()
            p["C_FP_BANK"] = binding?.etInvoiceBank?.text.toString()
            p["C_FP_ACCOUNT"] = binding?.etInvoiceAccount?.text.toString()
            p["C_FP_EMAIL"] = binding?.etInvoiceEmail?.text.toString()
        }


        // The type code is always sent, including the value forced by purchase way 0001 during the
        // load.
        p["C_FP_TYPE"] = invoiceType
        // "有" gives "1" and anything else "0", the inverse of the load mapping. The entrust fields
        // after it are sent whatever the choice.
        p["I_SFSQWT"] = if ("有" == binding?.btnEntrust?.text.toString()) "1" else "0"
        p["C_STR_NAME"] = binding?.etEntrustName?.text.toString()
        p["C_STR_PHONE"] = binding?.etEntrustPhone?.text.toString()
        p["C_STR_SFZ"] = binding?.etEntrustIdCard?.text.toString()
        p["C_STR_ADDRESS"] = binding?.etEntrustAddress?.text.toString()
        // Same "有" to "1" mapping for proxy payment. The payer, method id and amount are sent even
        // when the choice is "无".
        p["I_SFDFK"] = if ("有" == binding?.btnProxyPay?.text.toString()) "1" else "0"
        p["C_DFKFKR"] = binding?.etProxyPayer?.text.toString()
        p["C_DFKFS_DD_ID"] = this.paymentMethodId
        p["B_DFKJE"] = binding?.etProxyPayAmount?.text.toString()
        p["C_SJR_NAME"] = binding?.etReceiverName?.text.toString()
        p["C_SJR_PHONE"] = binding?.etReceiverPhone?.text.toString()

        p["I_GZD"] = if ("有" == binding?.btnGzd?.text.toString()) "1" else "0"
        p["C_INFORM_THE_SINGLE"] = binding?.etInformSingle?.text.toString()


        p["C_W_COLOR"] = binding?.etColor?.text.toString()
        p["B_GLS"] = binding?.etGls?.text.toString()
        p["C_YB"] = binding?.etYb?.text.toString()
        p["B_SFJE"] = binding?.etDownPayment?.text.toString()
        p["C_XCQX"] = binding?.etPickupPeriod?.text.toString()
        p["C_FWNR"] = binding?.etServiceContent?.text.toString()
        p["B_YK"] = binding?.etBalance?.text.toString()
        p["C_YKQX"] = binding?.etBalancePeriod?.text.toString()
        // htPojo carries only C_FQFGSZT_ID, taken from the load or from the btnOrderKpdw pick.
        p["htPojo"] = hashMapOf("C_FQFGSZT_ID" to startTimeId)
        postBody["a801"]=p
        postBody["C_ADDRESS"] = binding?.etAddress?.text.toString()
        // A default Gson does not write null map values, so a null id such as a70600Id or
        // paymentMethodId is left out of the JSON, not sent as null.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(postBody))


        val url = "http://203.0.113.10:70/prod-api/api/crm/a420/edit"
        ApiRequestManager.instance.postRequest(
            authApiService,
            url, requestBody, ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    // The helper is dismissed on both outcomes. Only success moves on to the
                    // signing screen, and a failure leaves the form as it was for another try.
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        helper?.dismiss()

                        if (success) {
                            val intent = Intent(context, OrderSignedByActivity::class.java)
                            intent.putExtra("C_ID", contractId)
                            intent.putExtra("s013Id", contractTypeId)
                            // Along with the forwarded contract ids, the signing screen gets a
                            // fixed C_TYPE_DD_ID.
                            intent.putExtra("C_TYPE_DD_ID", "S013_C_TYPE_0002")
                            // Launches through the registered launcher, so the result is handled
                            // by launcherCallback, not onActivityResult.
                            resultLauncher.launch(intent)


                        }
                    }
                })
        )
    }
    /**
     * Set during construction, before any lifecycle method such as onCreate runs, so it exists
     * when initListener registers it.
     */
    private val launcherCallback =
        ActivityResultCallback<ActivityResult>{ result ->
            val requestCode = result.resultCode
            val data       = result.data
            // The local named requestCode actually holds the result code. Only 176 is acted on,
            // and every other code, including a plain cancel, is ignored.
            if (requestCode ==176) {
                // An empty or missing "url" extra still overwrites webUrl but leaves the view-file
                // row as it was, and onWebClick then does nothing.
                webUrl = data?.getStringExtra("url")
                if(!TextUtils.isEmpty(webUrl))
                    (binding?.btnViewFile?.parent as LinearLayout).visibility =View.VISIBLE
            }
        }
    /**
     * Fetches the list with no progress helper and parses data.list into ThirdPartyBean items. An
     * empty list shows a toast and no dialog, and a failed request does nothing visible.
     */
    private fun loadThirdPartyList(b: Button) {
        ApiRequestManager.instance.getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a838/list",
            ResponseObserver(context!!, object :
                ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        val data = jsonObject.getJSONObject("data")
                        val string = data.getString("list")
                         val a838Bean  = JsonUtils.fromJsonList(string, ThirdPartyBean::class.java)

                        if(a838Bean.isEmpty()){
                            toastUtils?.show(context!!, "没有获取到数据")
                            return
                        }

                            // A successful pick stores the id in startTimeId, which initAuthApi
                            // sends as htPojo.C_FQFGSZT_ID. A cancelled dialog keeps the loaded
                            // value.
                            SelectDialog(context!!, a838Bean, b, object : SelectDialog.SelectListener {
                                override fun onContractResult(success: Boolean, returnId: String) {
                                    if (success) {
                                        startTimeId = returnId
                                    }
                                }
                            }).show()

                    }
                }
            })
        )
    }

}
