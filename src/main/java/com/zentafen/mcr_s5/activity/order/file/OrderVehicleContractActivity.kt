/*
 * Loads one order from the server, shows its vehicle, invoice, delegation and proxy-payment
 * details in an editable form, and submits the edited form before moving on to contract signing.
 * initListener reads the order id from the intent and starts the detail request (initApi); the
 * response fills both the views and the id fields (purchaseWayId, invoiceType, fqfgszId,
 * paymentWayId and others). initData attaches click listeners whose selection dialogs update those
 * same fields and show or hide rows. The submit button validates the form in a fixed order, then
 * initAuthApi posts one nested JSON object and, on success, launches the signing screen through
 * resultLauncher. The result callback stores the returned file URL and reveals the view-file row.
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
import com.zentafen.mcr_s5.binding.OrderBinding2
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

/**
 * Screen for the vehicle contract form of one order. Every value sent on submit is read back from
 * the views or from the id fields below, so a view's text and its matching id field must be kept
 * in step.
 */
class OrderVehicleContractActivity : BaseActivity<OrderBinding2> (){

    /**
     * Taken from the "C_ID" intent extra. It is used in the detail URL, as C_ID in the submitted
     * JSON and as the extra passed to the signing screen. A missing extra stays null.
     */
    private var orderId : String?= null
    /**
     * Id of the order's a801 object from the detail response. It is sent back unchanged as
     * a801.C_ID.
     */
    private var a801Id : String ?= null
    /**
     * Billing-company id. It starts from a801.htPojo in the detail response and is replaced by
     * CompanySelectCallback when a company is chosen. It is required on submit for the three
     * non-personal invoice types.
     */
    private var fqfgszId : String?= null
    /**
     * Purchase-way id from the detail response. When it equals A42000_C_PURCHASEWAY_0001, the
     * invoice type is forced to A801_C_FP_TYPE_0000 and the invoice-type button does nothing when
     * clicked.
     */
    private var purchaseWayId : String ?= null
    /**
     * Dictionary id of the proxy-payment method. It comes from the detail response or from the
     * payment-method dialog and is sent as a801.C_DFKFS_DD_ID.
     */
    private var paymentWayId : String ?= null
    /**
     * One of A801_C_FP_TYPE_0000 to _0003. It decides which invoice rows are visible, which fields
     * are required on submit, and whether personal or company keys are sent.
     */
    private var invoiceType : String ?= null
    /**
     * Loaded from the detail response and sent back as C_A70600_C_ID without change. It has no
     * picker on this screen.
     */
    private var a70600Id : String ?= null
    /**
     * Loaded from the detail response and sent back as C_A49600_C_ID without change. It has no
     * picker on this screen.
     */
    private var a49600Id : String ?= null
    /**
     * Filled only by launcherCallback. While it is empty, the view-file button does nothing.
     */
    private var fileUrl : String ?= null // 合同文件地址
    /**
     * Two fixed entries, 有 and 无, filled in initListener. Each entry's C_VOUCHERID equals its
     * name, so the yes/no dialogs hand back the literal 有 or 无 as returnId.
     */
    private val datadictList = ArrayList<Datadict>()
    /**
     * Registered in initListener. It is only launched after a successful submit, so it is always
     * registered by then.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent> // 跳转接收器
    /**
     * Only result code 176 is handled. Any other code, including a plain back press, leaves
     * fileUrl and the view-file row unchanged.
     */
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result ->
        val resultCode = result.resultCode
        val data = result.data
        when (resultCode) {
            // The signing screen returns the file address in the "url" extra. A missing extra or
            // missing data sets fileUrl to null, and the row stays hidden.
            176 -> { // 签署页返回的文件地址
                fileUrl = data?.getStringExtra("url")
                if (!TextUtils.isEmpty(fileUrl)) {
                    // Visibility is set on the button's parent row, so the layout must wrap
                    // btn_order_ckwj directly in a LinearLayout. Otherwise the cast throws.
                    findViewById<Button>(R.id.btn_order_ckwj).parent.let { parent ->
                        (parent as LinearLayout).visibility = View.VISIBLE
                    }

                }
            }
        }
    }

    /**
     * Reads the order id before initApi builds its URL, marks six field labels, starts the detail
     * load, fills the yes/no list, and registers the result launcher. The launcher must be
     * registered here, while the activity is being created, because AndroidX rejects registration
     * once the activity has started.
     */
    override fun initListener() {
        // 初始化表单数据
        orderId = intent.getStringExtra("C_ID")
        // Each label is the first child of the LinearLayout that holds the field. The same pattern
        // repeats for the next five fields, so a row whose label is not child 0 would throw a
        // ClassCastException.
        val title1: TextView = findViewById<Button>(R.id.btn_order_kpdw).parent.let { parent ->
            (parent as LinearLayout).getChildAt(0) as TextView
        }
        highlightLastChar(title1)

        val title2: TextView = findViewById<EditText>(R.id.edt_order_htbh).parent.let { parent ->
            (parent as LinearLayout).getChildAt(0) as TextView
        }
        highlightLastChar(title2)

        val title3: TextView = findViewById<EditText>(R.id.edt_order_ckkpj).parent.let { parent ->
            (parent as LinearLayout).getChildAt(0) as TextView
        }
        highlightLastChar(title3)

        val title4: TextView = findViewById<EditText>(R.id.edt_order_xsdh).parent.let { parent ->
            (parent as LinearLayout).getChildAt(0) as TextView
        }
        highlightLastChar(title4)

        val title5: TextView = findViewById<EditText>(R.id.edt_order_fwf).parent.let { parent ->
            (parent as LinearLayout).getChildAt(0) as TextView
        }
        highlightLastChar(title5)

        val title6: TextView = findViewById<EditText>(R.id.edt_order_pjk).parent.let { parent ->
            (parent as LinearLayout).getChildAt(0) as TextView
        }
        highlightLastChar(title6)

        // The request is asynchronous. The code after it runs before the response arrives, so
        // nothing below may depend on loaded values.
        initApi()

        // C_NAME is what the dialog shows. C_VOUCHERID is the returnId, which the listeners
        // compare against 有 and 无.
        val datadict1 = Datadict()
        datadict1.C_NAME = "有"
        datadict1.C_VOUCHERID = "有"
        datadictList.add(datadict1)
        val datadict2 = Datadict()
        datadict2.C_NAME = "无"
        datadict2.C_VOUCHERID = "无"
        datadictList.add(datadict2)


        // 跳转接收器
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), launcherCallback
        )

    }


    /**
     * Only wires click handlers. No request is sent until the user clicks company selection or
     * submit.
     */
    override fun initData() {


        // 开票类型选择
        findViewById<Button>(R.id.btn_order_kplx).setOnClickListener {
            // When the purchase way is A42000_C_PURCHASEWAY_0001, the click is ignored and the
            // type stays fixed at personal, as set by initApi.
            if ("A42000_C_PURCHASEWAY_0001" != purchaseWayId) {
                // Reads the local dictionary table by type code. The non-null assertion throws if
                // datadictDao was not set up.
                val query = datadictDao!!.query("C_TYPECODE", "A801_C_FP_TYPE")
                //  过滤开票类型
                val filteredDatadictList = query.filter { it.C_VOUCHERID != "A801_C_FP_TYPE_0000" }

                SelectDialog(
                    context!!,
                    filteredDatadictList,
                    it as TextView,
                    object : SelectDialog.SelectListener{
                        override fun onSelected(success: Boolean, returnId: String) {
                            if (success){
                                invoiceType = returnId
                                // The chosen type decides which rows are shown. 0001 shows the
                                // company name and tax number rows, 0002 adds phone, address, bank
                                // and account, and 0003 adds email as well. The submit checks
                                // require the same fields.
                                if ("A801_C_FP_TYPE_0001" == invoiceType){
                                    // 普通发票
                                    findViewById<EditText>(R.id.btn_order_dwkpdw).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_dwsh).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                }else if ("A801_C_FP_TYPE_0002" == invoiceType){
                                    // 专用发票
                                    findViewById<EditText>(R.id.btn_order_dwkpdw).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_dwsh).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_dwlxdh).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_dwlxdz).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_khh).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_account).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                }
                                else if ("A801_C_FP_TYPE_0003" == invoiceType){
                                    // 电子发票
                                    findViewById<EditText>(R.id.btn_order_dwkpdw).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_dwsh).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_dwlxdh).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_dwlxdz).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_khh).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_account).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                    findViewById<EditText>(R.id.btn_order_emil).parent.let {
                                        (it as LinearLayout).visibility = View.VISIBLE
                                    }
                                }
                            }
                        }

                    }
                ).show()
            }

        }

        // 有无授权委托书
        findViewById<Button>(R.id.btn_order_ywsqwts).setOnClickListener {
            // Yes/no dialog for the authorization letter. Only the literal 无 hides the delegate
            // section; any other successful choice shows it.
            SelectDialog(
                context!!,
                datadictList,
                it as TextView,
                object : SelectDialog.SelectListener{
                    override fun onSelected(success: Boolean, returnId: String) {
                        if (success){
                            // The section is the container two levels above the delegate name
                            // field. Hiding it hides the whole block, but the fields keep their
                            // text, which is still sent on submit.
                            if ("无" == returnId){
                                // 委托人姓名的父父组件
                                findViewById<EditText>(R.id.btn_order_strxm).parent.let { parent ->
                                    // 第一层父组件
                                    (parent as LinearLayout).let { firstParent ->
                                        // 第二层父组件
                                        (firstParent.parent as LinearLayout).visibility = View.GONE
                                    }
                                }
                            }else{
                                // 委托人姓名的父父组件
                                findViewById<EditText>(R.id.btn_order_strxm).parent.let { parent ->
                                    // 第一层父组件
                                    (parent as LinearLayout).let { firstParent ->
                                        // 第二层父组件
                                        (firstParent.parent as LinearLayout).visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }

                }
            ).show()

        }

        // 有无代付款证明
        findViewById<Button>(R.id.btn_order_ywdfkzm).setOnClickListener {
            // Same pattern as the authorization dialog, applied to the block two levels above the
            // payer field.
            SelectDialog(
                context!!,
                datadictList,
                it as TextView,
                object : SelectDialog.SelectListener{
                    override fun onSelected(success: Boolean, returnId: String) {
                        if (success){
                            // 无 hides the payer block. The payer, method and amount fields are
                            // then not checked on submit but are still sent.
                            if ("无" == returnId){
                                // 代付人父父组件
                                findViewById<EditText>(R.id.btn_order_dfr).parent.let { parent ->
                                    // 第一层父组件
                                    (parent as LinearLayout).let { firstParent ->
                                        // 第二层父组件
                                        (firstParent.parent as LinearLayout).visibility = View.GONE
                                    }
                                }
                            }else{
                                // 代付人父父组件
                                findViewById<EditText>(R.id.btn_order_dfr).parent.let { parent ->
                                    // 第一层父组件
                                    (parent as LinearLayout).let { firstParent ->
                                        // 第二层父组件
                                        (firstParent.parent as LinearLayout).visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }

                }
            ).show()
        }


        // 有无告知单
        findViewById<Button>(R.id.btn_order_ywtsqkgzs).setOnClickListener {
            // onSelected does nothing. Submit derives I_GZD only from this button's text.
            SelectDialog(
                context!!,
                datadictList,
                it as TextView,
                object : SelectDialog.SelectListener{
                    override fun onSelected(success: Boolean, returnId: String) {

                    }
                }
            ).show()
        }


        // 开票单位选择
        findViewById<Button>(R.id.btn_order_kpdw).setOnClickListener {
            // 获取字典数据
            loadDictionary("A80000_C_TYPE_0007", findViewById<Button>(R.id.btn_order_kpdw))
        }

        // 付款方式
        findViewById<Button>(R.id.btn_order_fkfs).setOnClickListener {
            // Payment methods come from the local dictionary under type code A42000_C_SKFS.
            val query = datadictDao!!.query("C_TYPECODE", "A42000_C_SKFS")
            SelectDialog(
                context!!,
                query,
                it as TextView,
                object : SelectDialog.SelectListener{
                    override fun onSelected(success: Boolean, returnId: String) {
                        // A cancelled dialog (success false) keeps the previous id.
                        if (success) paymentWayId = returnId
                    }

                }
            ).show()
        }


        // 查看文件
        findViewById<Button>(R.id.btn_order_ckwj).setOnClickListener {
            // Without a URL returned from signing, the click is ignored.
            if (!TextUtils.isEmpty(fileUrl)){
                val intent = Intent(context, GeneralWebActivity::class.java)
                // The web screen reads the address from "web_general_url" and a title-like value
                // from "form_type".
                intent.putExtra("web_general_url", fileUrl)
                intent.putExtra("form_type", "文件签署")
                startActivity(intent)

            }
        }


        // 提交
        findViewById<Button>(R.id.btn_order_commit).setOnClickListener {

            // Validation runs in a fixed order and stops at the first failure with a toast, so
            // only one message shows per tap. The invoice type must be set first because every
            // later check depends on it.
            if (TextUtils.isEmpty(invoiceType)) {
                toastUtils?.show(context!!, "请选择开票类型")
                return@setOnClickListener
            }
            // 普通发票
            if ("A801_C_FP_TYPE_0001" == invoiceType){
                if (TextUtils.isEmpty(fqfgszId)) {
                    toastUtils?.show(context!!, "请选择开票单位")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwsh).text.toString())) {
                    toastUtils?.show(context!!, "请输入开票税号")
                    return@setOnClickListener
                }
            }
            // 专用发票
            if ("A801_C_FP_TYPE_0002" == invoiceType){
                if (TextUtils.isEmpty(fqfgszId)) {
                    toastUtils?.show(context!!, "请选择开票单位")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwsh).text.toString())) {
                    toastUtils?.show(context!!, "请输入开票税号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwlxdh).text.toString())) {
                    toastUtils?.show(context!!, "请输入单位电话")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwlxdz).text.toString())) {
                    toastUtils?.show(context!!, "请输入单位地址")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_khh).text.toString())) {
                    toastUtils?.show(context!!, "请输入开户行")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_account).text.toString())) {
                    toastUtils?.show(context!!, "请输入账号")
                    return@setOnClickListener
                }
            }
            // Electronic invoice repeats the special-invoice checks and also requires the email
            // field.
            if ("A801_C_FP_TYPE_0003" == invoiceType){
                if (TextUtils.isEmpty(fqfgszId)) {
                    toastUtils?.show(context!!, "请选择开票单位")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwsh).text.toString())) {
                    toastUtils?.show(context!!, "请输入开票税号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwlxdh).text.toString())) {
                    toastUtils?.show(context!!, "请输入单位电话")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwlxdz).text.toString())) {
                    toastUtils?.show(context!!, "请输入单位地址")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_khh).text.toString())) {
                    toastUtils?.show(context!!, "请输入开户行")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_account).text.toString())) {
                    toastUtils?.show(context!!, "请输入账号")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_emil).text.toString())) {
                    toastUtils?.show(context!!, "请输入邮箱")
                    return@setOnClickListener
                }
            }

            // 个人开票
            if ("A801_C_FP_TYPE_0000" == invoiceType){
                // 验证
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwkpdw).text.toString())) {
                    toastUtils?.show(context!!, "请输入个人")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dwsh).text.toString())) {
                    toastUtils?.show(context!!, "请输入身份证号")
                    return@setOnClickListener
                }
            }


            // 有无授权
            if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_order_ywsqwts).text.toString())) {
                toastUtils?.show(context!!, "请选择有无授权委托书")
                return@setOnClickListener
            }
            // Only 有 makes the four delegate fields required. 无 skips them.
            if ("有" == findViewById<Button>(R.id.btn_order_ywsqwts).text.toString()){
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_strxm).text.toString())) {
                    toastUtils?.show(context!!, "请输入委托人")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dhhm).text.toString())) {
                    toastUtils?.show(context!!, "请输入委托人电话")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_sdcard).text.toString())) {
                    toastUtils?.show(context!!, "请输入委托人身份证")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_strlxdz).text.toString())) {
                    toastUtils?.show(context!!, "请输入委托人联系地址")
                    return@setOnClickListener
                }

            }

            // 代付款
            if (TextUtils.isEmpty(findViewById<Button>(R.id.btn_order_ywdfkzm).text.toString())) {
                toastUtils?.show(context!!, "请选择有无代付款证明")
                return@setOnClickListener
            }
            // 有 requires a payer, a payment-method id and an amount. The amount is only checked
            // for emptiness, not parsed as a number.
            if ("有" == findViewById<Button>(R.id.btn_order_ywdfkzm).text.toString()){
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dfr).text.toString())) {
                    toastUtils?.show(context!!, "请输入代付人")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(paymentWayId)) {
                    toastUtils?.show(context!!, "请选择付款方式")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.btn_order_dfje).text.toString())) {
                    toastUtils?.show(context!!, "请输入代付金额")
                    return@setOnClickListener
                }
            }

            // Reached only when every applicable check has passed. This sends the form and, if the
            // server accepts it, opens signing.
            initAuthApi()


        }


    }

    /**
     * Supplies the view binding that the base class inflates for this screen. The code looks views
     * up with findViewById rather than through the binding.
     */
    override fun getViewBinding(): OrderBinding2 {
        return OrderBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        // Sets the toolbar title shown on this screen.
        findViewById<TextView>(R.id.headtoolbar_title).text = "验车合同签署"
    }


    /**
     * 加载订单详情
     */
    private fun initApi() {
        // Shows the progress helper. The response listener dismisses it on both success and
        // failure.
        helper?.show(context)
        // orderId is added to the URL as is. A null id is written into the query as the text
        // "null".
        val url = "http://203.0.113.1:70/prod-api/api/crm/a420/info?C_ID=" + orderId
        val apiManager = ApiRequestManager.getInstance() // 获取接口请求单例对象
        val apiService = authApiService // 获取接口请求client对象
        // All view filling happens inside this listener, on the response. A failed response only
        // dismisses the loader and leaves the form empty.
        val responseObserver = ResponseObserver(context!!, object : ResponseObserver.ResponseListener{
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                helper?.dismiss()
                if (success){
                    // org.json throws if "data" is missing or is not an object, so a success
                    // response without it fails here.
                    val data = jsonObject.getJSONObject("data")
                    // Many of the following reads use a801?, so an order without an a801 object
                    // leaves those views and ids null or empty.
                    val bean = JsonUtils.fromJsonObject(data.toString(), OrderListItemEntity::class.java)

                    a801Id = bean.a801?.C_ID
                    purchaseWayId = bean.C_PURCHASEWAY_DD_ID
                    findViewById<Button>(R.id.btn_order_gclx).text = bean.C_PURCHASEWAY_DD_NAME
                    // The company id and its shown name both come from a801.htPojo, so the id
                    // matches the shown text until CompanySelectCallback replaces the id.
                    fqfgszId = bean.a801?.htPojo?.C_FQFGSZT_ID
                    // 开票单位
                    findViewById<Button>(R.id.btn_order_kpdw).text = bean.a801?.htPojo?.C_FQFGSZT_NAME
                    findViewById<EditText>(R.id.edt_order_htbh).setText(bean.C_VOUCHERID) // 合同编号
                    // 开票价
                    findViewById<EditText>(R.id.edt_order_ckkpj).setText(bean.a801?.B_KPJ)
                    findViewById<EditText>(R.id.edt_order_fwf).setText(bean.B_SERVICEFEE) // 服务费
                    // 精品装潢费
                    findViewById<EditText>(R.id.edt_order_pjk).setText(bean.B_BOUTIQUE_COST)
                    // 交付日期
                    findViewById<Button>(R.id.btn_order_jfrq).text = bean.D_START_TIME
                    findViewById<EditText>(R.id.edt_order_xsdh).setText(bean.C_OWNER_PHONE) // 销售电话
                    // odo
                    findViewById<Button>(R.id.btn_order_odo).text = bean.B_A823GLS
                    // The id is stored for submit, and the name is only displayed.
                    a70600Id = bean.C_A70600_C_ID
                    findViewById<Button>(R.id.btn_order_brand).text = bean.C_A70600_C_NAME // 品牌
                    // Same as the id above: the id is kept for submit, and the name is only shown.
                    a49600Id = bean.C_A49600_C_ID
                    findViewById<Button>(R.id.btn_order_motor).text = bean.C_A49600_C_NAME // 车系
                    // 车辆颜色
                    findViewById<Button>(R.id.btn_order_color).text = String.format(
                        "%s/%s", if (TextUtils.isEmpty(bean.C_A823W_COLOR) ) "" else bean.C_A823W_COLOR,
                        if (TextUtils.isEmpty(bean.C_A823N_COLOR) ) "" else bean.C_A823N_COLOR
                    )
                    // 发动机
                    findViewById<Button>(R.id.btn_order_fdjqh).text = bean.C_GDSPR
                    // vin码
                    findViewById<Button>(R.id.btn_order_vin).text = bean.C_VIN

                    // 开票类型
                    invoiceType = bean.a801?.C_FP_TYPE
                    // The purchase way overrides whatever type the server stored. A stored
                    // A801_C_FP_TYPE_0002 with purchase way 0001 becomes 0000.
                    if ("A42000_C_PURCHASEWAY_0001" == purchaseWayId){
                        // 把开票类型改为个人开票
                        invoiceType = "A801_C_FP_TYPE_0000"
                    }
                    // Maps the type code to its button label. An unknown or null code leaves the
                    // label as it was.
                    if (invoiceType != null) {
                        when(invoiceType){
                            "A801_C_FP_TYPE_0000"->{
                                findViewById<Button>(R.id.btn_order_kplx).text = "个人开票"
                            }
                            "A801_C_FP_TYPE_0001"->{
                                findViewById<Button>(R.id.btn_order_kplx).text = "普通发票"
                            }
                            "A801_C_FP_TYPE_0002"->{
                                findViewById<Button>(R.id.btn_order_kplx).text = "专用发票"
                            }
                            "A801_C_FP_TYPE_0003"->{
                                findViewById<Button>(R.id.btn_order_kplx).text = "电子发票"
                            }

                        }
                    }

                    // Shows the rows each type needs, using the same sets as the type dialog. Only
                    // the personal branch also renames the labels.
                    when(invoiceType){
                        "A801_C_FP_TYPE_0000"->{
                            invoiceType = "A801_C_FP_TYPE_0000"
                            findViewById<Button>(R.id.btn_order_kplx).text = "个人开票"
                            // 个人
                            findViewById<EditText>(R.id.btn_order_dwkpdw).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            // 身份证号
                            findViewById<EditText>(R.id.btn_order_dwsh).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            // The personal type reuses the company name and tax number rows. Their
                            // first-child labels are renamed to 个人 and 身份证号, and submit reads the
                            // same two fields into C_FP_GR and C_FP_SFZ.
                            val v0 = (findViewById<EditText>(R.id.btn_order_dwkpdw).parent as LinearLayout).getChildAt(0) as TextView
                            v0.text = "个人"
                            val v1 = (findViewById<EditText>(R.id.btn_order_dwsh).parent as LinearLayout).getChildAt(0) as TextView
                            v1.text = "身份证号"
                        }
                        "A801_C_FP_TYPE_0001"->{
                            // 普通发票
                            findViewById<EditText>(R.id.btn_order_dwkpdw).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_dwsh).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                        }
                        "A801_C_FP_TYPE_0002"->{
                            // 专用发票
                            findViewById<EditText>(R.id.btn_order_dwkpdw).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_dwsh).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_dwlxdh).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_dwlxdz).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_khh).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_account).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                        }
                        "A801_C_FP_TYPE_0003"->{
                            // 电子发票
                            findViewById<EditText>(R.id.btn_order_dwkpdw).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_dwsh).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_dwlxdh).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_dwlxdz).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_khh).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_account).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                            findViewById<EditText>(R.id.btn_order_emil).parent.let {
                                (it as LinearLayout).visibility = View.VISIBLE
                            }
                        }

                    }

                    // Personal orders fill the two shared fields from the personal keys. All other
                    // types, including null, fill all seven company fields.
                    if ("A801_C_FP_TYPE_0000" == invoiceType){
                        // 个人
                        findViewById<EditText>(R.id.btn_order_dwkpdw).setText(bean.a801?.C_FP_GR) // 个人
                        findViewById<EditText>(R.id.btn_order_dwsh).setText(bean.a801?.C_FP_SFZ) // 身份证号
                    }else{
                        findViewById<EditText>(R.id.btn_order_dwkpdw).setText(bean.a801?.C_FP_COMPANY) // 单位名称
                        findViewById<EditText>(R.id.btn_order_dwsh).setText(bean.a801?.C_FP_TAX) // 税号
                        findViewById<EditText>(R.id.btn_order_dwlxdh).setText(bean.a801?.C_FP_PHONE) // 单位电话
                        findViewById<EditText>(R.id.btn_order_dwlxdz).setText(bean.a801?.C_FP_ADDRESS) // 单位地址
                        findViewById<EditText>(R.id.btn_order_khh).setText(bean.a801?.C_FP_BANK) // 开户行
                        findViewById<EditText>(R.id.btn_order_account).setText(bean.a801?.C_FP_ACCOUNT) // 账号
                        findViewById<EditText>(R.id.btn_order_emil).setText(bean.a801?.C_FP_EMAIL) // 邮箱
                    }


                    // 有无授权 0: 无。1：有
                    findViewById<Button>(R.id.btn_order_ywsqwts).text = if (("1" == (bean.a801?.I_SFSQWT)))
                        "有" else "无"
                    // Visibility is decided by reading back the label just written, so it stays in
                    // step with that label.
                    if (("无" == findViewById<Button>(R.id.btn_order_ywsqwts).text.toString())){
                        // 委托人姓名的父父组件
                        findViewById<EditText>(R.id.btn_order_strxm).parent.let { parent ->
                            // 第一层父组件
                            (parent as LinearLayout).let { firstParent ->
                                // 第二层父组件
                                (firstParent.parent as LinearLayout).visibility = View.GONE
                            }
                        }
                    }else{
                        // 委托人姓名的父父组件
                        findViewById<EditText>(R.id.btn_order_strxm).parent.let { parent ->
                            // 第一层父组件
                            (parent as LinearLayout).let { firstParent ->
                                // 第二层父组件
                                (firstParent.parent as LinearLayout).visibility = View.VISIBLE
                            }
                        }
                    }

                    // 委托人姓名，电话，身份证，地址
                    findViewById<EditText>(R.id.btn_order_strxm).setText(bean.a801?.C_STR_NAME)
                    findViewById<EditText>(R.id.btn_order_dhhm).setText(bean.a801?.C_STR_PHONE)
                    findViewById<EditText>(R.id.btn_order_sdcard).setText(bean.a801?.C_STR_SFZ)
                    findViewById<EditText>(R.id.btn_order_strlxdz).setText(bean.a801?.C_STR_ADDRESS)

                    // 有无代付款证明
                    findViewById<Button>(R.id.btn_order_ywdfkzm).text = if (("1" == (bean.a801?.I_SFDFK)))
                        "有" else "无"

                    // 无 hides the block two levels above the payer field. 有 shows it.
                    if (("无" == findViewById<Button>(R.id.btn_order_ywdfkzm).text.toString())){
                        // 父父组件
                        findViewById<EditText>(R.id.btn_order_dfr).parent.let { parent ->
                            // 第一层父组件
                            (parent as LinearLayout).let { firstParent ->
                                // 第二层父组件
                                (firstParent.parent as LinearLayout).visibility = View.GONE
                            }
                        }
                    }else{
                        findViewById<EditText>(R.id.btn_order_dfr).parent.let { parent ->
                            // 第一层父组件
                            (parent as LinearLayout).let { firstParent ->
                                // 第二层父组件
                                (firstParent.parent as LinearLayout).visibility = View.VISIBLE
                            }
                        }
                    }
                    // 代付人
                    findViewById<EditText>(R.id.btn_order_dfr).setText(bean.a801?.C_DFKFKR)
                    // The method id and its display name are loaded together, so the button text
                    // matches the id sent on submit.
                    paymentWayId = bean.a801?.C_DFKFS_DD_ID
                    findViewById<Button>(R.id.btn_order_fkfs).text = bean.a801?.C_DFKFS_DD_NAME
                    findViewById<EditText>(R.id.btn_order_dfje).setText(bean.a801?.B_DFKJE)

                    // 有无告知单
                    findViewById<Button>(R.id.btn_order_ywtsqkgzs).text = if (("1" == (bean.a801?.I_GZD)))
                        "有" else "无"
                    // 送件人
                    findViewById<EditText>(R.id.btn_order_sjr).setText(bean.a801?.C_SJR_NAME)
                    // 送件电话
                    findViewById<EditText>(R.id.btn_order_sjdh).setText(bean.a801?.C_SJR_PHONE)
                    // 邮寄地址
                    findViewById<EditText>(R.id.btn_order_yjdz).setText(bean.C_ADDRESS)

                    // 告知单
                    findViewById<EditText>(R.id.btn_order_tsqkgz).setText(bean.a801?.C_INFORM_THE_SINGLE)
                }

            }

        })

        // Sends the GET through the shared request manager with the authorized service. The
        // observer's listener runs on the reply.
        apiManager.getRequest(apiService, url, responseObserver)
    }

    /**
     * 提交合同表单
     */
    private fun initAuthApi(){
        // Shown here and dismissed in the response listener, whatever the outcome.
        helper?.show(context)

        // Top-level order fields. Nested below are a801, and htPojo inside it.
        val map = HashMap<String, Any?>()

        map["C_ID"] = orderId // 订单编号

        map["C_PURCHASEWAY_DD_ID"] = purchaseWayId

        // Contract number and sales phone are sent exactly as typed, with no checks apart from the
        // submit checks.
        map["C_VOUCHERID"] = findViewById<EditText>(R.id.edt_order_htbh).text.toString() // 合同编号
        map["C_OWNER_PHONE"] = findViewById<EditText>(R.id.edt_order_xsdh).text.toString() // 销售电话
        // Empty fee fields are sent as the string "0". For example, a blank service fee gives
        // B_SERVICEFEE "0", while "1500" is sent as "1500".
        map["B_SERVICEFEE"] = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_order_fwf).text.toString())) "0" else findViewById<EditText>(R.id.edt_order_fwf).text.toString() // 服务费
        map["B_BOUTIQUE_COST"] = if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_order_pjk).text.toString())) "0" else findViewById<EditText>(R.id.edt_order_pjk).text.toString() // 精品装潢费
        map["C_A70600_C_ID"] = a70600Id
        map["C_A49600_C_ID"] = a49600Id


        // Invoice, delegation, proxy-payment and delivery fields go into this nested map under the
        // a801 key, along with the a801 id from the load.
        val a801Map = HashMap<String, Any?>()
        a801Map["C_ID"] = a801Id
        a801Map["B_KPJ"] = findViewById<EditText>(R.id.edt_order_ckkpj).text.toString()
        // The personal type sends only C_FP_GR and C_FP_SFZ. Every other type sends all seven
        // company keys, even the ones whose rows that type does not show, so ordinary invoices
        // carry empty phone or bank strings.
        if ("A801_C_FP_TYPE_0000" == invoiceType){
            // 个人开票
            a801Map["C_FP_GR"] = findViewById<EditText>(R.id.btn_order_dwkpdw).text.toString() // 个人
            a801Map["C_FP_SFZ"] = findViewById<EditText>(R.id.btn_order_dwsh).text.toString() // 身份证号
        }else{
            a801Map["C_FP_COMPANY"] = findViewById<EditText>(R.id.btn_order_dwkpdw).text.toString() // 单位名称
            a801Map["C_FP_TAX"] = findViewById<EditText>(R.id.btn_order_dwsh).text.toString() // 税号
            a801Map["C_FP_PHONE"] = findViewById<EditText>(R.id.btn_order_dwlxdh).text.toString() // 单位电话
            a801Map["C_FP_ADDRESS"] = findViewById<EditText>(R.id.btn_order_dwlxdz).text.toString() // 单位地址
            a801Map["C_FP_BANK"] = findViewById<EditText>(R.id.btn_order_khh).text.toString() // 开户行
            a801Map["C_FP_ACCOUNT"] = findViewById<EditText>(R.id.btn_order_account).text.toString() // 账号
            a801Map["C_FP_EMAIL"] = findViewById<EditText>(R.id.btn_order_emil).text.toString() // 邮箱
        }
        // Sent as held, including the forced A801_C_FP_TYPE_0000 for purchase way 0001.
        a801Map["C_FP_TYPE"] = invoiceType

        // Button label 有 becomes "1", and any other text becomes "0". This is the reverse of the
        // mapping in initApi.
        a801Map["I_SFSQWT"] = if (("有" == (findViewById<Button>(R.id.btn_order_ywsqwts).text.toString()))) "1" else "0"
        // Delegate fields are sent whether or not authorization is 有.
        a801Map["C_STR_NAME"] = findViewById<EditText>(R.id.btn_order_strxm).text.toString()
        a801Map["C_STR_PHONE"] = findViewById<EditText>(R.id.btn_order_dhhm).text.toString()
        a801Map["C_STR_SFZ"] = findViewById<EditText>(R.id.btn_order_sdcard).text.toString()
        a801Map["C_STR_ADDRESS"] = findViewById<EditText>(R.id.btn_order_strlxdz).text.toString()

        // Same 有-to-"1" rule, applied to proxy payment. The payer fields below are sent either
        // way.
        a801Map["I_SFDFK"] = if (("有" == (findViewById<Button>(R.id.btn_order_ywdfkzm).text.toString()))) "1" else "0"
        a801Map["C_DFKFKR"] = findViewById<EditText>(R.id.btn_order_dfr).text.toString()
        a801Map["C_DFKFS_DD_ID"] = paymentWayId
        a801Map["B_DFKJE"] = findViewById<EditText>(R.id.btn_order_dfje).text.toString()

        a801Map["C_SJR_NAME"] = findViewById<EditText>(R.id.btn_order_sjr).text.toString()
        a801Map["C_SJR_PHONE"] = findViewById<EditText>(R.id.btn_order_sjdh).text.toString()
        // Only the button label decides I_GZD. The empty onSelected for this dialog does not take
        // part.
        a801Map["I_GZD"] = if (("有" == (findViewById<Button>(R.id.btn_order_ywtsqkgzs).text.toString()))) "1" else "0"
        a801Map["C_INFORM_THE_SINGLE"] = findViewById<EditText>(R.id.btn_order_tsqkgz).text.toString()

        // The company id goes two levels deep, under a801.htPojo.C_FQFGSZT_ID, which is the same
        // path initApi reads it from.
        val htPojoMap = HashMap<String, Any?>()
        htPojoMap["C_FQFGSZT_ID"] = fqfgszId
        a801Map["htPojo"] = htPojoMap
        map["a801"] = a801Map

        // 邮寄地址
        map["C_ADDRESS"] = findViewById<EditText>(R.id.btn_order_yjdz).text.toString()



        // 转换成json字符串
        val jsonString = Gson().toJson(map)


        // The content type has no charset, so OkHttp encodes the string as UTF-8.
        val body = RequestBody.create(MediaType.parse("application/json"), jsonString)
        val apiManager = ApiRequestManager.getInstance() // 获取接口请求单例对象
        val apiService = authApiService // 获取接口请求client对象
        val responseObserver = ResponseObserver(context!!, object : ResponseObserver.ResponseListener{
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                // Dismisses the progress helper whether or not the server accepted the form.
                helper?.dismiss()
                if (success){
                    // 进入合同签署
                    val intent = Intent(context, OrderSignedByActivity::class.java)
                    intent.putExtra("C_ID", orderId)
                    // Fixed type code sent to the signing screen along with the order id.
                    intent.putExtra("C_TYPE_DD_ID", "S103_C_TYPE_0001")
                    resultLauncher.launch(intent)

                }
            }

        })

        // Posts the JSON body. A failure only dismisses the loader and leaves the form as it is.
        apiManager.postRequest(apiService, "http://203.0.113.1:70/prod-api/api/crm/a420/edit", body, responseObserver)
    }

    /**
     * No progress helper is shown, and nothing happens on failure. Each click sends a new request
     * for the given dictionary type.
     */
    private fun loadDictionary(type: String, _btn: Button) {
        // The type code goes into the query string as is.
        val url = "http://203.0.113.1:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + type
        val apiManager = ApiRequestManager.getInstance() // 获取接口请求单例对象
        val apiService = authApiService // 获取接口请求client对象
        val responseObserver = ResponseObserver(context!!, object : ResponseObserver.ResponseListener{

            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success){
                    val data = jsonObject.getJSONObject("data")
                    // The "list" value is taken as a raw JSON string and parsed into beans by
                    // JsonUtils.
                    val array = data.getString("list")
                    // 数据转换
                    val list = JsonUtils.fromJsonList(array, ThirdPartyBean::class.java)
                    // An empty list shows a toast and opens no dialog, so fqfgszId keeps its
                    // value.
                    if (list.isEmpty()){
                        toastUtils?.show(context!!, "没有获取到数据")
                        return
                    }
                    val bean = list
                    // The callback gets the type code so that it only writes fqfgszId for the
                    // company-type lookup.
                    SelectDialog(
                        context!!,
                        bean,
                        _btn,
                        CompanySelectCallback(type,this@OrderVehicleContractActivity)
                        ).show()

                }

            }

        })

        apiManager.getRequest(apiService, url, responseObserver)
    }

    /**
     * A nested, not inner, class, so it holds the activity explicitly. Kotlin still lets it set
     * the outer class's private fqfgszId.
     */
    class CompanySelectCallback(
        private val typeCode: String,
        private val activity: OrderVehicleContractActivity
    ) : SelectDialog.SelectListener {

        override fun onSelected(success: Boolean, returnId: String) {
            if (success) {
                // Only A80000_C_TYPE_0007 updates fqfgszId. A cancelled dialog or any other type
                // code leaves it unchanged.
                if ("A80000_C_TYPE_0007" == typeCode) {
                    activity.fqfgszId = returnId
                }
            }
        }
    }

}
