/*
 * Shows a form of registration costs for one order, pre-filled from the launching Intent, and
 * submits it to the server as an approval request. The order's extras are copied into the fields
 * and the owner fields are kept for later use. Text watchers on eight cost fields recompute a cost
 * total and a remaining profit. The submit button checks the required fields in order and only
 * then builds the JSON body and posts it. On a positive response the screen closes with a result
 * code.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CardFormBinding
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The form's views are reached by findViewById rather than through the CardFormBinding that
 * createBinding inflates, so the layout must contain every id used here.
 */
class OrderOnTheCardFinishActivity : BaseActivity<CardFormBinding>() {

    /**
     * Filled from the "C_ID" extra in initListener and sent as "C_OBJECT_ID". It stays null until
     * initListener has run.
     */
    private var objectId: String? = null
    /**
     * Filled from the "B_SSPFJE" extra and used as the amount from which the cost total is
     * subtracted. If it is empty or null, calculateRemainingProfit counts it as 0.0.
     */
    private var totalAmount: String? = null

    override fun createBinding(): CardFormBinding {
        return CardFormBinding.inflate(layoutInflater)
    }

    /**
     * Sends the form's current text as the approval request and handles the reply. It is called
     * only after every check in the commit listener has passed.
     */
    private fun initAuthApi() {
        // A successful onResponse dismisses this helper again. getContext2() must not be null
        // here, or the !! throws.
        getHelper()?.show(getContext2()!!)

        // Top-level JSON fields. The C_TYPE_DD_ID value is a fixed constant and does not depend on
        // the form.
        val data: MutableMap<String, Any?> = HashMap()
        data["C_OBJECT_ID"] = objectId
        data["C_TYPE_DD_ID"] = "A42500_C_TYPE_0020"

        // Every field is sent as its raw text, so amounts go out as JSON strings such as "80.0"
        // rather than as numbers. The keys match the extras read in initListener, which gives the
        // server back the same names it supplied.
        val child: MutableMap<String, String> = HashMap()
        // The date is read from the button's own text, which is what the DateWheelDialog opened in
        // initData is given to work on.
        child["D_SPRQ"] = findViewById<Button>(R.id.btn_card_sprq).text.toString()
        child["B_SPHNF"] = findViewById<EditText>(R.id.edt_card_spdbyf).text.toString()
        child["B_SPGBF"] = findViewById<EditText>(R.id.edt_card_spgbf).text.toString()
        child["B_CLF"] = findViewById<EditText>(R.id.edt_card_clf).text.toString()
        child["B_BWCZF"] = findViewById<EditText>(R.id.edt_card_bwczf).text.toString()
        child["B_WLF"] = findViewById<EditText>(R.id.edt_card_wlf).text.toString()
        child["B_CLTYF"] = findViewById<EditText>(R.id.edt_card_cltyf).text.toString()
        child["B_SCGYYF"] = findViewById<EditText>(R.id.edt_card_sigyyf).text.toString()
        child["B_QTFY"] = findViewById<EditText>(R.id.edt_card_qtfy).text.toString()
        child["B_FYHJ"] = findViewById<EditText>(R.id.edt_card_fyhj).text.toString()
        child["B_SYLR"] = findViewById<EditText>(R.id.edt_card_sylr).text.toString()
        child["C_HN_NAME"] = findViewById<EditText>(R.id.edt_card_spdbyxm).text.toString()
        child["C_HN_PHONE"] = findViewById<EditText>(R.id.edt_card_spdbydh).text.toString()

        // Gson serialises the nested map as an object, giving a body of the form
        // {"C_OBJECT_ID":…,"C_TYPE_DD_ID":…,"a805":{"D_SPRQ":…,…}}.
        data["a805"] = child
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(data)
        )

        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a425/initiateApproval", requestBody,
            ResponseObserver(
                getContext2()!!, object : ResponseObserver.ResponseListener {
                    // backBoo decides whether the screen closes. When it is false, the loading
                    // helper is dismissed but the user stays on the form with the input unchanged
                    // and can submit again.
                    override fun onResponse(jsonObject: JSONObject, backBoo: Boolean) {
                        getHelper()?.dismiss()
                        if (backBoo) {
                            // The caller gets result code 181 and can use it to tell that this
                            // form was submitted.
                            finishWithResultCode(181)
                        }
                    }
                }
            )
        )
    }

    override fun initView() {
        // The title is set by hand on the shared toolbar view with id headtoolbar_title.
        findViewById<TextView>(R.id.headtoolbar_title).setText("上牌完结");
    }

    /**
     * Copies the extras into the form and stores the two values the other methods need later.
     * getStringExtra yields null for a missing key, and setText(null) leaves that field blank.
     */
    override fun initListener() {
        objectId = intent.getStringExtra("C_ID")
        val orderId = intent.getStringExtra("OrderId")
        totalAmount = intent.getStringExtra("B_SSPFJE")
        // The submission date arrives as plain text and is shown as the button's label, so it
        // needs no parsing.
        findViewById<Button>(R.id.btn_card_sprq).setText(intent.getStringExtra("D_SPRQ"))
        findViewById<EditText>(R.id.edt_card_spdbyf).setText(intent.getStringExtra("B_SPHNF"))
        findViewById<EditText>(R.id.edt_card_spgbf).setText(intent.getStringExtra("B_SPGBF"))
        findViewById<EditText>(R.id.edt_card_clf).setText(intent.getStringExtra("B_CLF"))
        findViewById<EditText>(R.id.edt_card_bwczf).setText(intent.getStringExtra("B_BWCZF"))
        findViewById<EditText>(R.id.edt_card_wlf).setText(intent.getStringExtra("B_WLF"))
        findViewById<EditText>(R.id.edt_card_cltyf).setText(intent.getStringExtra("B_CLTYF"))
        findViewById<EditText>(R.id.edt_card_sigyyf).setText(intent.getStringExtra("B_SCGYYF"))
        findViewById<EditText>(R.id.edt_card_qtfy).setText(intent.getStringExtra("B_QTFY"))
        findViewById<EditText>(R.id.edt_card_fyhj).setText(intent.getStringExtra("B_FYHJ"))
        findViewById<EditText>(R.id.edt_card_sylr).setText(intent.getStringExtra("B_SYLR"))
        findViewById<EditText>(R.id.edt_card_spdbyxm).setText(intent.getStringExtra("C_HN_NAME"))
        findViewById<EditText>(R.id.edt_card_spdbydh).setText(intent.getStringExtra("C_HN_PHONE"))
        // Each call passes the label next to a field: the first child of the field's parent
        // LinearLayout. The layout must keep a TextView at index 0 of that parent, otherwise the
        // cast throws ClassCastException.
        highlightLastChar(((findViewById<Button>(R.id.btn_card_sprq).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_spdbyf).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_spgbf).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_wlf).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_cltyf).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_sigyyf).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_qtfy).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_fyhj).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_sylr).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_spdbyxm).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_spdbydh).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_clf).parent) as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar(((findViewById<EditText>(R.id.edt_card_bwczf).parent) as LinearLayout).getChildAt(0) as TextView)
    }

    /**
     * Wires the date picker, the automatic total and profit recalculation, and the submit checks.
     */
    override fun initData() {
        findViewById<Button>(R.id.btn_card_sprq).setOnClickListener {
            DateWheelDialog(getContext2()!!, findViewById(R.id.btn_card_sprq)).show()
        }
        // The same watcher is attached to each of the eight cost fields summed by initApi. Any
        // edit refreshes the total first and then the profit. No watcher is on edt_card_fyhj or
        // edt_card_sylr, so writing them here does not start another round.
        findViewById<EditText>(R.id.edt_card_spdbyf)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befre: Int,
                    count: Int
                ) {
                    // The total must be written before calculateRemainingProfit runs, because that
                    // method reads the total back from edt_card_fyhj. Example: a value of 100 plus
                    // -20 gives "80.0".
                    findViewById<EditText>(R.id.edt_card_fyhj).setText(initApi().toString())
                    // Given a totalAmount of "500" and a total field of "80.0", this writes
                    // "420.0".
                    findViewById<EditText>(R.id.edt_card_sylr).setText(
                        calculateRemainingProfit().toString()
                    )
                }
            }))
        findViewById<EditText>(R.id.edt_card_spgbf)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befre: Int,
                    count: Int
                ) {
                    findViewById<EditText>(R.id.edt_card_fyhj).setText(initApi().toString())
                    findViewById<EditText>(R.id.edt_card_sylr).setText(
                        calculateRemainingProfit().toString()
                    )
                }
            }))
        findViewById<EditText>(R.id.edt_card_clf)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befre: Int,
                    count: Int
                ) {
                    findViewById<EditText>(R.id.edt_card_fyhj).setText(initApi().toString())
                    findViewById<EditText>(R.id.edt_card_sylr).setText(
                        calculateRemainingProfit().toString()
                    )
                }
            }))
        findViewById<EditText>(R.id.edt_card_bwczf)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befre: Int,
                    count: Int
                ) {
                    findViewById<EditText>(R.id.edt_card_fyhj).setText(initApi().toString())
                    findViewById<EditText>(R.id.edt_card_sylr).setText(
                        calculateRemainingProfit().toString()
                    )
                }
            }))
        findViewById<EditText>(R.id.edt_card_wlf)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befre: Int,
                    count: Int
                ) {
                    findViewById<EditText>(R.id.edt_card_fyhj).setText(initApi().toString())
                    findViewById<EditText>(R.id.edt_card_sylr).setText(
                        calculateRemainingProfit().toString()
                    )
                }
            }))
        findViewById<EditText>(R.id.edt_card_cltyf)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befre: Int,
                    count: Int
                ) {
                    findViewById<EditText>(R.id.edt_card_fyhj).setText(initApi().toString())
                    findViewById<EditText>(R.id.edt_card_sylr).setText(
                        calculateRemainingProfit().toString()
                    )
                }
            }))
        findViewById<EditText>(R.id.edt_card_sigyyf)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befre: Int,
                    count: Int
                ) {
                    findViewById<EditText>(R.id.edt_card_fyhj).setText(initApi().toString())
                    findViewById<EditText>(R.id.edt_card_sylr).setText(
                        calculateRemainingProfit().toString()
                    )
                }
            }))
        findViewById<EditText>(R.id.edt_card_qtfy)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befre: Int,
                    count: Int
                ) {
                    findViewById<EditText>(R.id.edt_card_fyhj).setText(initApi().toString())
                    findViewById<EditText>(R.id.edt_card_sylr).setText(
                        calculateRemainingProfit().toString()
                    )
                }
            }))

        // The checks run from top to bottom, and the first empty field shows its toast and ends
        // the click, so only one message is shown at a time. edt_card_clf and edt_card_bwczf are
        // not among the checks and may be submitted empty.
        findViewById<Button>(R.id.btn_card_commit).setOnClickListener {

            //上牌日期、各项费用及代办员信息必填
            if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_card_sprq).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请选择上牌日期")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_spdbyf).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入上牌代办员费")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_spgbf).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入上牌工本费")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_wlf).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入物流费")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_cltyf).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入车辆托运费")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_sigyyf).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入私车公用油费")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_qtfy).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入其他费用")
                return@setOnClickListener
            }


            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_fyhj).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入费用合计")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_sylr).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入剩余利润")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_spdbyxm).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入上牌代办员姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_spdbydh).text.toString())) {
                getToastUtils()?.show(getContext2()!!, "请输入上牌代办员电话")
                return@setOnClickListener
            }
            // Reached only when every checked field has text. Nothing here checks that the text is
            // numeric.
            initAuthApi()
        }


    }

    /**
     * Adds up the eight cost fields and returns the cost total that the watchers write into
     * edt_card_fyhj. Text containing "-" counts negative: "-20" becomes -20.0. An empty field adds
     * 0.0, and text that cannot be parsed adds 0.0 or -0.0.
     */
    private fun initApi(): Double {

        return (if (findViewById<EditText>(R.id.edt_card_spdbyf).text.toString().contains("-")) -parseAmount(findViewById<EditText>(R.id.edt_card_spdbyf).text.toString()) else parseAmount(findViewById<EditText>(R.id.edt_card_spdbyf).text.toString())) +
                (if (findViewById<EditText>(R.id.edt_card_spgbf).text.toString().contains("-")) -parseAmount(findViewById<EditText>(R.id.edt_card_spgbf).text.toString()) else parseAmount(findViewById<EditText>(R.id.edt_card_spgbf).text.toString())) +
                (if (findViewById<EditText>(R.id.edt_card_clf).text.toString().contains("-")) -parseAmount(findViewById<EditText>(R.id.edt_card_clf).text.toString()) else parseAmount(findViewById<EditText>(R.id.edt_card_clf).text.toString())) +

                (if (findViewById<EditText>(R.id.edt_card_bwczf).text.toString().contains("-")) -parseAmount(findViewById<EditText>(R.id.edt_card_bwczf).text.toString()) else parseAmount(findViewById<EditText>(R.id.edt_card_bwczf).text.toString())) +
                (if (findViewById<EditText>(R.id.edt_card_wlf).text.toString().contains("-")) -parseAmount(findViewById<EditText>(R.id.edt_card_wlf).text.toString()) else parseAmount(findViewById<EditText>(R.id.edt_card_wlf).text.toString())) +
                (if (findViewById<EditText>(R.id.edt_card_cltyf).text.toString().contains("-")) -parseAmount(findViewById<EditText>(R.id.edt_card_cltyf).text.toString()) else parseAmount(findViewById<EditText>(R.id.edt_card_cltyf).text.toString())) +

                (if (findViewById<EditText>(R.id.edt_card_sigyyf).text.toString().contains("-")) -parseAmount(findViewById<EditText>(R.id.edt_card_sigyyf).text.toString()) else parseAmount(findViewById<EditText>(R.id.edt_card_sigyyf).text.toString())) +

                (if (findViewById<EditText>(R.id.edt_card_qtfy).text.toString().contains("-")) -parseAmount(findViewById<EditText>(R.id.edt_card_qtfy).text.toString()) else parseAmount(findViewById<EditText>(R.id.edt_card_qtfy).text.toString()))
    }

    /**
     * Turns a field's text into a number with any leading minus signs removed, so the caller
     * decides the sign. Empty input, input made only of "-", or input that is not a number gives
     * 0.0.
     */
    private fun parseAmount(amount: String): Double {
        var amount = amount

        if (TextUtils.isEmpty(amount)) return 0.0

        // Stays null while the text still starts with "-". It takes the remaining text once no
        // leading "-" is left.
        var number: String? = null

        // 去掉开头的负号，只保留数值部分
        for (i in 0 until amount.length) {
            // Each pass removes one leading "-". Trace for "--3": "-3", then "3", then number =
            // "3". The loop runs as many passes as the original text has characters, which is
            // always enough to remove every leading minus. Only text made entirely of "-" ends
            // with number still null.
            if (amount.startsWith("-")) {
                amount = amount.substring(1)
            } else {
                number = amount
            }
        }

        return if (!TextUtils.isEmpty(number) && number != null) number.toDoubleOrNull() ?: 0.0 else 0.0
    }

    /**
     * 计算剩余利润
     */
    private fun calculateRemainingProfit(): Double {
        // The amount from the Intent, kept in totalAmount. It is read again on every call, so it
        // never changes once the screen has started.
        val withdrawalAmount = if (TextUtils.isEmpty(totalAmount)) 0.0 else totalAmount!!.toDouble()
        // Reads the total back from its field rather than calling initApi, so a value the user
        // typed into the total field is also used.
        val expensesSum =
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_card_fyhj).text.toString())) 0.0 else findViewById<EditText>(
                R.id.edt_card_fyhj
            ).text.toString().toDouble() // 费用合计

        // The result can be negative when the costs exceed the amount. For example, 500 minus 620
        // gives -120.0.
        return withdrawalAmount - expensesSum
    }
}
