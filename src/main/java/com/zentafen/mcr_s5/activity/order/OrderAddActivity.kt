/*
 * Runs a screen that either creates a vehicle order for a customer or edits an existing order,
 * chosen by the integer "type" extra. initView picks the mode and starts one fetch: the customer
 * record when adding, the order record when editing. Its callback copies the record into the form
 * and into id fields such as clueSourceId, orderType and brandId. Pickers and launched screens
 * then update a label and its id together. onSubmitClick checks those ids and texts, and
 * createOrder or updateOrder posts them as JSON. A newly created order may then be bound to a car
 * source.
 */
package com.zentafen.mcr_s5.activity.order

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.carsource.CarSourceListActivity
import com.zentafen.mcr_s5.activity.hotRod.AutoListActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.binding.AddOrderBinding
import com.zentafen.mcr_s5.bean.A801Bean
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.bean.hotRod.QuotationInfoBean
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.CityPickerDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.MatchUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Each selection is kept twice: as a nullable String id field and as a visible label. Submission
 * reads the id fields, so any handler that changes a label must also set the matching field. Every
 * screen launched from here uses request code 0x08, so onActivityResult tells the returned results
 * apart by result code alone.
 */
class OrderAddActivity : BaseActivity<AddOrderBinding>() {
    // region 私有字段定义
    /**
     * 图片上传工具类
     */
    private lateinit var imageUploader: PictureUploadView

    /**
     * 页面模式：0-新增订单，1-编辑订单
     */
    var orderMode = 0
        /**
         * Other classes can read the mode but only this class can set it. initView replaces the
         * default 0 with the "type" extra. A value other than 0 or 1 runs neither setup branch, so
         * no record is loaded.
         */
        private set

    /**
     * 客户ID，用于关联客户信息
     */
    private var customerId: String? = null

    /**
     * 订单ID，编辑模式下使用
     */
    private var orderId: String? = null

    /**
     * 客户基本信息实体
     */
    private var customerEntity: CustomerListItemEntity? = null

    /**
     * 订单详细信息实体，编辑模式下使用
     */
    private var orderEntity: OrderListItemEntity? = null

    // 客户信息相关
    /**
     * 线索来源ID
     */
    private var clueSourceId: String? = null

    /**
     * 渠道ID
     */
    private var channelId: String? = null

    /**
     * 订单类型ID
     */
    private var orderType: String? = null

    /**
     * 车型ID
     */
    private var carModelId: String? = null

    /**
     * 品牌ID
     */
    private var brandId: String? = null

    // 订单信息相关
    /**
     * 支付方式ID
     */
    private var paymentMethod: String? = null

    /**
     * 定金状态ID
     */
    private var depositStatus: String? = null

    /**
     * 车源ID
     */
    var carSourceId: String? = null

    /**
     * 车源状态ID
     */
    var purchaseId: String? = null

    /**
     * 厂家ID
     */
    var factoryId: String? = null

    /**
     * 结算账号ID
     */
    var settlementAccountId: String? = null

    /**
     * 行业ID
     */
    private var industryId: String? = null

    /**
     * 报价ID
     */
    private var quotationId: String? = null

    /**
     * 收款人ID
     */
    private var receiverId: String? = null

    /**
     * 采购方式ID
     */
    private var purchaseWayId: String? = null

    /**
     * 报价列表数据
     */
    private var quotationList: MutableList<QuotationInfoBean> = ArrayList()

    // endregion
    override fun createBinding(): AddOrderBinding {
        // The binding is inflated here, but the rest of the class still finds its views with
        // findViewById and casts them.
        return AddOrderBinding.inflate(layoutInflater)
    }

    /**
     * Reads the mode, sets default labels, and shows or hides form rows by reaching each input's
     * parent LinearLayout. Then it starts the matching async fetch. Each parent cast assumes the
     * input sits directly inside a LinearLayout; any other parent type throws ClassCastException.
     */
    override fun initView() {
        // 初始化图片上传工具
        imageUploader = PictureUploadView(context!!, findViewById<LinearLayout>(R.id.ll_upload_root))

        // 获取页面模式参数
        orderMode = intent.getIntExtra("type", orderMode)

        // 设置默认值
        findViewById<TextView>(R.id.headtoolbar_title).setText("")
        // The creation date starts as today. In edit mode fillOrderViews later replaces it with
        // the date part of the stored order time.
        findViewById<Button>(R.id.btn_order_create_time).setText(CalendarUtils.getTodayDate())
        // The new-car type is set before any record arrives, so orderType already holds a value if
        // the fetch fails. fillCustomerViews and fillOrderViews overwrite it when their response
        // comes back.
        orderType = "A42000_C_TYPE_0000"
        findViewById<Button>(R.id.btn_order_type).setText("新车")

        // Only modes 0 and 1 have setup code. Any other mode keeps the defaults above and fetches
        // nothing.
        if (orderMode == 0) {
            // 新增模式
            findViewById<TextView>(R.id.headtoolbar_title).setText(R.string.module_order0)

            // 获取客户ID并加载客户信息
            customerId = intent.getStringExtra("customerId")
            // The receiver id and its label default to the values stored under "U051Id" and
            // "C_NAME" in preferences. The result handled under code 40 in onActivityResult
            // replaces both.
            receiverId = preferencesUtils?.getString("U051Id")
            val btnOverName = findViewById<Button>(R.id.btn_order_over_name)
            // If preferencesUtils is null, the label is set to null and receiverId stays null. A
            // requiredCode rule on a420_C_SHR_ROLEID marks this field, but onSubmitClick has no
            // check for it.
            btnOverName.setText(preferencesUtils?.getString("C_NAME"))

            // 设置默认采购方式为个人购车
            purchaseWayId = "A42000_C_PURCHASEWAY_0001"
            // purchaseWayId was set just above to the id that goes with this label. The default
            // therefore passes the purchase-way required check without any user input.
            findViewById<Button>(R.id.btn_order_gctype).setText("个人购车")

            // 隐藏编辑模式专用的字段
            (findViewById<Button>(R.id.btn_order_over_time).parent as LinearLayout).visibility =
                View.GONE
            (findViewById<Button>(R.id.tv_addOrder_delivery).parent as LinearLayout).visibility =
                View.GONE
            (findViewById<TextView>(R.id.edt_order_remark).parent as LinearLayout).visibility =
                View.GONE

            // The customer fetch is asynchronous. Until fillCustomerViews runs, clueSourceId and
            // channelId stay null, so a submit stops at the source prompt.
            loadCustomerInfo()
        } else if (orderMode == 1) {
            // 编辑模式
            findViewById<TextView>(R.id.headtoolbar_title).setText(R.string.module_order1)

            // 获取订单ID并加载订单信息
            orderId = intent.getStringExtra("orderId")

            // 显示编辑模式专用的字段
            (findViewById<Button>(R.id.btn_order_over_time).parent as LinearLayout).visibility =
                View.VISIBLE
            (findViewById<Button>(R.id.tv_addOrder_delivery).parent as LinearLayout).visibility =
                View.VISIBLE
            (findViewById<TextView>(R.id.edt_order_remark).parent as LinearLayout).visibility =
                View.VISIBLE

            // 隐藏编辑模式不需要的字段
            (findViewById<EditText>(R.id.edt_order_dj).parent as LinearLayout).visibility =
                View.GONE
            (findViewById<Button>(R.id.btn_order_money_type).parent as LinearLayout).visibility =
                View.GONE
            (findViewById<Button>(R.id.btn_order_over_name).parent as LinearLayout).visibility =
                View.GONE
            (findViewById<Button>(R.id.btn_deposit).parent as LinearLayout).visibility = View.GONE
            (findViewById<Button>(R.id.btn_sk_account).parent as LinearLayout).visibility =
                View.GONE

            // The order id comes from the "orderId" extra. When the response arrives,
            // fillOrderViews overwrites customerId and almost every id field, so anything the user
            // changes before then can be replaced.
            loadOrderInfo()
        }
    }

    /**
     * Wires every click handler and text watcher. Each lambda passes on the clicked view, because
     * SelectDialog-based handlers cast it to the TextView that the dialog labels.
     */
    override fun initData() {
        // 绑定点击事件
        findViewById<ImageView>(R.id.iv_order_add_call_phone).setOnClickListener { v: View? ->
            this.onCallPhoneClick(
                v
            )
        }
        // The SMS handler falls back to an error toast when no phone number is known.
        findViewById<ImageView>(R.id.iv_order_add_sms).setOnClickListener { v: View? ->
            this.onSmsClick(
                v
            )
        }
        findViewById<Button>(R.id.btn_module_order_add_source).setOnClickListener { v: View? ->
            this.showSourceTip(
                v
            )
        }
        findViewById<Button>(R.id.btn_module_order_add_mark).setOnClickListener { v: View? ->
            this.showMarkTip(
                v
            )
        }
        // Opens the car-source list in selection mode. The chosen source returns through
        // onActivityResult.
        findViewById<Button>(R.id.btn_bd_carsource).setOnClickListener { v: View? ->
            this.onCarSourceClick(
                v
            )
        }
        // The creation date is kept only as this button's text. Both submit paths read it back
        // through MatchUtils.dateTime.
        findViewById<Button>(R.id.btn_order_create_time).setOnClickListener { v: View? ->
            this.onCreateTimeClick(
                v
            )
        }
        // Order type drives the form layout through toggleOrderTypeViews, so this picker also
        // shows and hides many rows.
        findViewById<Button>(R.id.btn_order_type).setOnClickListener { v: View? ->
            this.onOrderTypeClick(
                v
            )
        }
        // The quotation row is visible only for the 改装升级 type, so this button is reachable only in
        // that layout.
        findViewById<Button>(R.id.btn_order_quotation).setOnClickListener { v: View? ->
            this.onQuotationClick(
                v
            )
        }
        // The purchase-way picker writes purchaseWayId. It is ignored in add mode for customers
        // whose buy type forces 改装升级.
        findViewById<Button>(R.id.btn_order_gctype).setOnClickListener { v: View? ->
            this.onPurchaseWayClick(
                v
            )
        }
        // The payment-method picker writes paymentMethod. Its row is hidden in edit mode.
        findViewById<Button>(R.id.btn_order_money_type).setOnClickListener { v: View? ->
            this.onMoneyTypeClick(
                v
            )
        }
        // The settlement-account picker fetches its options from the server on every tap.
        findViewById<Button>(R.id.btn_sk_account).setOnClickListener { v: View? ->
            this.onSkAccountClick(
                v
            )
        }
        // The deposit-status picker also decides whether the car-source row is shown and which
        // status a later bind will send.
        findViewById<Button>(R.id.btn_deposit).setOnClickListener { v: View? ->
            this.onDepositTypeClick(
                v
            )
        }
        // Launches the staff chooser for the receiver. The selection comes back under result code
        // 40.
        findViewById<Button>(R.id.btn_order_over_name).setOnClickListener { v: View? ->
            this.onOverNameClick(
                v
            )
        }
        // The city picker writes straight into this button. C_SPD is later read from the button's
        // text.
        findViewById<Button>(R.id.edt_order_add_onTheCard).setOnClickListener { v: View? ->
            this.onOnTheCardClick(
                v
            )
        }
        // This button holds the factory choice (factoryId), not the industry. The industry uses
        // btn_order_add_hangy.
        findViewById<Button>(R.id.btn_order_add_industry).setOnClickListener { v: View? ->
            this.onIndustryClick(
                v
            )
        }
        // The contract start date is stored only as button text. The required check and
        // D_START_TIME both read it from there.
        findViewById<Button>(R.id.btn_order_add_start_time).setOnClickListener { v: View? ->
            this.onStartTimeClick(
                v
            )
        }
        // The two brand buttons open the same list screen and differ only in the "type" extra.
        // onActivityResult uses that extra to tell the two results apart.
        findViewById<Button>(R.id.btn_brand).setOnClickListener { v: View? ->
            this.onBrandClick(
                v
            )
        }
        // The 保有车型 choice only changes this button's label; no id is stored for it.
        findViewById<Button>(R.id.btn_order_add_have).setOnClickListener { v: View? ->
            this.onHaveBrandClick(
                v
            )
        }

        // 设置文本变化监听器
        findViewById<EditText>(R.id.edt_order_add_car_money).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                // Copies the car price into the amount-due label with a ￥ prefix. For example,
                // typing 150000 shows "￥150000". The text is copied without any parsing.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    findViewById<TextView>(R.id.tv_order_add_goods_need_money).setText(
                        String.format(
                            "￥%s",
                            text.toString()
                        )
                    )
                }
            })
        )

        findViewById<EditText>(R.id.et_order_add_qbprice).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                // Copies the amount only when the loaded order's type is 改装升级. In add mode
                // orderEntity is null, so this watcher never fires its copy, and
                // loadCustomerQuotation sets the label directly instead.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // 改装升级订单时同步显示该金额
                    if ("A42000_C_TYPE_0003" == orderEntity?.C_TYPE_DD_ID) {
                        findViewById<TextView>(R.id.tv_order_add_goods_need_money).setText(
                            String.format(
                                "￥%s",
                                text.toString()
                            )
                        )
                    }
                }
            })
        )

        // 费用计算监听器
        findViewById<EditText>(R.id.edt_addOrder_insurance).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                // Each of the six fee watchers recomputes the full sum rather than adding a
                // difference, so editing any one field keeps tv_addOrder_other correct. The label
                // shows Double.toString output, for example "1700.0".
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val fee = calculateTotalFee()
                    findViewById<TextView>(R.id.tv_addOrder_other).setText(fee.toString())
                }
            })
        )

        // Same recompute as the insurance watcher. Every fee field shares the one total label.
        findViewById<EditText>(R.id.edt_jr_warrantyPrice).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val fee = calculateTotalFee()
                    findViewById<TextView>(R.id.tv_addOrder_other).setText(fee.toString())
                }
            })
        )

        findViewById<EditText>(R.id.edt_addOrder_cardPrice).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val fee = calculateTotalFee()
                    findViewById<TextView>(R.id.tv_addOrder_other).setText(fee.toString())
                }
            })
        )

        // Same recompute for the edt_jc_insurance amount, which is sent as B_DECORATEFEE.
        findViewById<EditText>(R.id.edt_jc_insurance).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val fee = calculateTotalFee()
                    findViewById<TextView>(R.id.tv_addOrder_other).setText(fee.toString())
                }
            })
        )

        // Same recompute for the service fee field.
        findViewById<EditText>(R.id.edt_server_cardPrice).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val fee = calculateTotalFee()
                    findViewById<TextView>(R.id.tv_addOrder_other).setText(fee.toString())
                }
            })
        )

        // edt_server_pjk counts toward the total and is sent as B_BOUTIQUE_COST. It stays visible
        // in both layouts, unlike the other five fee fields.
        findViewById<EditText>(R.id.edt_server_pjk).addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val fee = calculateTotalFee()
                    findViewById<TextView>(R.id.tv_addOrder_other).setText(fee.toString())
                }
            })
        )

        // The hangy picker writes industryId, which is sent as C_INDUSTRY_DD_ID.
        findViewById<Button>(R.id.btn_order_add_hangy).setOnClickListener { v: View? ->
            this.onHangyClick(
                v
            )
        }
        // Submission runs every validation before it chooses between create and update.
        findViewById<Button>(R.id.btn_order_add_goods_order).setOnClickListener { v: View? ->
            this.onSubmitClick(
                v
            )
        }
    }

    /**
     * The first three labels are highlighted with no condition attached. The remaining fields are
     * each paired with a key string that onSubmitClick also looks up in the "requiredCode"
     * preference list. Renaming a key in one place without the other breaks the link between
     * marking and checking.
     */
    override fun initListener() {
        // 标记必填字段
        highlightLastChar((findViewById<Button>(R.id.btn_module_order_add_source).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_module_order_add_mark).parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((findViewById<Button>(R.id.btn_order_create_time).parent as LinearLayout).getChildAt(0) as TextView)
        markRequiredField(findViewById<Button>(R.id.btn_order_type), "a420_C_TYPE_DD_ID")
        markRequiredField(findViewById<Button>(R.id.btn_order_gctype), "a420_C_PURCHASEWAY_DD_ID")
        markRequiredField(findViewById<EditText>(R.id.edt_order_dj), "a420_B_DEPOSIT")
        markRequiredField(findViewById<Button>(R.id.btn_order_money_type), "a420_C_SKFS_DD_ID")
        markRequiredField(findViewById<Button>(R.id.btn_order_over_name), "a420_C_SHR_ROLEID")
        markRequiredField(findViewById<Button>(R.id.btn_deposit), "a420_C_XDSPR")
        markRequiredField(findViewById<EditText>(R.id.edt_order_add_vinCode), "a420_C_VIN")
        markRequiredField(findViewById<EditText>(R.id.tv_addOrder_fdj), "a420_C_GDSPR")
        markRequiredField(findViewById<Button>(R.id.btn_brand), "a420_C_A70600_C_ID")
        markRequiredField(findViewById<EditText>(R.id.edt_order_add_goods_remark), "a420_C_ALLOCATION")
        // The factory key is attached to btn_order_add_industry because that button holds
        // factoryId, which is exactly what onSubmitClick checks for this key.
        markRequiredField(findViewById<Button>(R.id.btn_order_add_industry), "a801_C_A80000CJ_C_ID")
        markRequiredField(findViewById<Button>(R.id.btn_order_add_start_time), "a420_D_START_TIME")
        markRequiredField(findViewById<EditText>(R.id.edt_order_add_car_money), "a420_B_GUIDEPRICE")
        markRequiredField(findViewById<EditText>(R.id.edt_order_add_goods_billing), "a420_C_BILLING")
        markRequiredField(findViewById<EditText>(R.id.tv_addOrder_address), "a420_C_ADDRESS")


    }

    /**
     * Asks for the call permission and then, without waiting for the answer, builds and shows the
     * list of call options.
     */
    private fun onCallPhoneClick(v: View?) {
        val permissionsUtil = PermissionsUtil()
        permissionsUtil.checkAndRequestPermissions(
            (context as Activity?)!!,
            PermissionsUtil().CALL_PHONE,
            PermissionsUtil().callPhone
        )

        // In add mode the contact comes from the loaded customer. A null customer gives empty
        // strings, and a null field inside a loaded customer gives null.
        var phone = if (customerEntity != null) customerEntity!!.C_PHONE else ""
        var objectId = if (customerEntity != null) customerEntity!!.C_ID else ""
        var objectName = if (customerEntity != null) customerEntity!!.C_NAME else ""

        // In edit mode the contact switches to the order record, and C_BUYNAME replaces the
        // customer name.
        if (orderMode == 1) {
            phone = if (orderEntity != null) orderEntity!!.C_PHONE else ""
            objectId = if (orderEntity != null) orderEntity!!.C_ID else ""
            objectName = if (orderEntity != null) orderEntity!!.C_BUYNAME else ""
        }

        val options: ArrayList<String> = ArrayList<String>()
        options.add("手机拨打")
        // The second call option is added only when preferencesUtils exists and its "setThPush"
        // flag is true.
        if (preferencesUtils != null && preferencesUtils!!.getBoolean("setThPush")) {
            options.add("外呼宝拨打")
        }

        // The selected option is matched by its display text, so these literals must equal the
        // ones added above. Both paths pass the same object-type code.
        OptionListDialog(context!!, options, object : OptionListDialog.OptionListener {
            override fun onOptionSelected(option: String?) {
                if ("手机拨打" == option) {
                    callPhone(objectId, phone, objectName, "A83100_C_OBJECTTYPE_0007")
                } else if ("外呼宝拨打" == option) {
                    pushCallInfo(objectId, phone, objectName, "A83100_C_OBJECTTYPE_0007")
                }
            }
        }).show()
    }

    /**
     * Picks the same phone source as the call handler: the customer in add mode, the order in edit
     * mode.
     */
    private fun onSmsClick(v: View?) {
        var phone = if (customerEntity != null) customerEntity!!.C_PHONE else ""
        if (orderMode == 1) {
            phone = if (orderEntity != null) orderEntity!!.C_PHONE else ""
        }
        // TextUtils.isEmpty treats null as empty, so a missing phone shows the toast instead of
        // reaching sendSms.
        if (TextUtils.isEmpty(phone)) {
            toastUtils?.show(context!!, "电话号码为空")
        } else {
            sendSms(if (phone != null) phone else "")
        }
    }

    private fun showSourceTip(v: View?) {
    }

    private fun showMarkTip(v: View?) {
    }

    /**
     * The "select" extra opens the list for picking. The chosen record returns under request code
     * 0x08.
     */
    private fun onCarSourceClick(v: View?) {
        val intent = Intent()
        intent.putExtra("select", "select")
        startActivityForResultIfPermitted(CarSourceListActivity::class.java, 0x08, intent)
    }

    /**
     * The dialog receives the button itself, so the chosen date exists only as that button's text.
     */
    private fun onCreateTimeClick(v: View?) {
        // 日期选择器对话框
        DateWheelDialog(context!!, findViewById<Button>(R.id.btn_order_create_time))
        .show()
    }

    /**
     * Two early returns lock the order type. Once orderType is 改装升级 it cannot be changed here, and
     * in add mode a customer whose buy type maps to 改装升级 cannot change it either.
     */
    private fun onOrderTypeClick(v: View?) {
        if ("A42000_C_TYPE_0003" == orderType) {
            return
        }

        if (orderMode == 0 && "A41500_C_BUYTYPE_0003" == customerEntity?.C_BUYTYPE_DD_ID) {
            return
        }

        // The options are local dictionary rows whose C_TYPECODE is "A42000_C_TYPE".
        val options = datadictDao!!.query("C_TYPECODE", "A42000_C_TYPE")

        SelectDialog(
            context!!,
            options,
            (v as TextView),
            object : SelectDialog.SelectListener {
                override fun onSelected(showValue: Boolean, returnId: String?) {
                    if (showValue) {
                        // In add mode, picking 改装升级 for a customer without the matching buy type
                        // puts the label back to 新车 and shows a toast. orderType keeps its
                        // previous value.
                        if (orderMode == 0 && "A42000_C_TYPE_0003" == returnId && "A41500_C_BUYTYPE_0003" != customerEntity?.C_BUYTYPE_DD_ID) {
                            (findViewById<View?>(R.id.btn_order_type) as Button).setText("新车")
                            toastUtils?.show(context!!, "该客户类型不能选择改装升级")
                            return
                        }

                        // In edit mode, switching an order into 改装升级 is refused. The label goes
                        // back to the order's stored type name and orderType is left unchanged.
                        if (orderMode == 1 && "A42000_C_TYPE_0003" == returnId && "A42000_C_TYPE_0003" != orderEntity?.C_TYPE_DD_ID) {
                            (findViewById<View?>(R.id.btn_order_type) as Button).setText(
                                orderEntity?.C_TYPE_DD_NAME
                            )
                            toastUtils?.show(context!!, "该订单类型不能选择改装升级")
                            return
                        }

                        // An accepted choice updates orderType and redraws the form at once. A
                        // null id becomes "", which selects the non-改装升级 layout.
                        orderType = returnId
                        toggleOrderTypeViews(orderType ?: "")
                    }
                }
            }).show()
    }

    /**
     * Passes customerId so the list can be filtered to this customer. The chosen quotation returns
     * under result code 190.
     */
    private fun onQuotationClick(v: View?) {
        val intent = Intent(context, AutoListActivity::class.java)
        intent.putExtra("isSelect", true)
        intent.putExtra("customerId", customerId)
        startActivityForResult(intent, 0x08)
    }

    /**
     * Uses the same buy-type lock as the order-type picker, so 改装升级 customers in add mode cannot
     * change the purchase way.
     */
    private fun onPurchaseWayClick(v: View?) {
        if (orderMode == 0 && "A41500_C_BUYTYPE_0003" == customerEntity?.C_BUYTYPE_DD_ID) {
            return
        }

        val options = datadictDao!!.query("C_TYPECODE", "A42000_C_PURCHASEWAY")

        SelectDialog(
            context!!,
            options,
            (v as TextView),
            object : SelectDialog.SelectListener {
                override fun onSelected(showValue: Boolean, returnId: String?) {
                    if (showValue) {
                        purchaseWayId = returnId
                    }
                }
            }).show()
    }

    /**
     * Reads payment methods from the local dictionary. The choice is checked and sent only when
     * creating.
     */
    private fun onMoneyTypeClick(v: View?) {
        val options = datadictDao!!.query("C_TYPECODE", "A42000_C_SKFS")

        SelectDialog(
            context!!,
            options,
            (v as TextView),
            object : SelectDialog.SelectListener {
                override fun onSelected(showValue: Boolean, returnId: String?) {
                    if (showValue) {
                        paymentMethod = returnId
                    }
                }
            }).show()
    }

    /**
     * Type code A80000_C_TYPE_0004 makes loadDictionary store the choice in settlementAccountId.
     */
    private fun onSkAccountClick(v: View?) {
        loadDictionary("A80000_C_TYPE_0004", findViewById<Button>(R.id.btn_sk_account))
    }

    /**
     * Storing depositStatus also sets purchaseId, which decides whether a car source can be bound
     * after creation.
     */
    private fun onDepositTypeClick(v: View?) {
        val options = datadictDao!!.query("C_TYPECODE", "A42000_C_DJTYPE")

        SelectDialog(
            context!!,
            options,
            (v as TextView),
            object : SelectDialog.SelectListener {
                override fun onSelected(showValue: Boolean, returnId: String?) {
                    if (showValue) {
                        depositStatus = returnId
                        if ("A42000_C_DJTYPE_0001" == returnId) {
                            (findViewById<View>(R.id.btn_bd_carsource)
                                .getParent() as LinearLayout)
                                .setVisibility(View.VISIBLE)
                            // This status string is what postCarSourceStatus later sends as
                            // C_CYSTATUS_DD_ID after the order is created.
                            purchaseId = "A82300_C_STATUS_0002"
                        } else if ("A42000_C_DJTYPE_0002" == returnId) {
                            (findViewById<View>(R.id.btn_bd_carsource)
                                .getParent() as LinearLayout)
                                .setVisibility(View.VISIBLE)
                            purchaseId = "A82300_C_STATUS_0003"
                        } else {
                            // Clearing both ids makes createOrder skip the bind prompt, because
                            // that prompt needs both to be non-empty. The car-source button's text
                            // is left unchanged.
                            carSourceId = ""
                            purchaseId = ""
                            (findViewById<View>(R.id.btn_bd_carsource)
                                .getParent() as LinearLayout)
                                .setVisibility(View.GONE)
                        }
                    }
                }
            }).show()
    }

    /**
     * "收款人" tells the chooser which role it is picking for. The result comes back under code 40.
     */
    private fun onOverNameClick(v: View?) {
        val intent = Intent(context, ChooseStaffNewActivity::class.java)
        intent.putExtra("typeName", "收款人")
        startActivityForResult(intent, 0x08)
    }

    /**
     * The city picker needs an Activity, so the context is cast. A context that is not an Activity
     * makes the !! throw.
     */
    private fun onOnTheCardClick(v: View?) {
        CityPickerDialog((context as Activity?)!!, findViewById<Button>(R.id.edt_order_add_onTheCard))
            .show()
    }

    /**
     * Type code A80000_C_TYPE_0006 makes loadDictionary store the choice in factoryId.
     */
    private fun onIndustryClick(v: View?) {
        loadDictionary("A80000_C_TYPE_0006", findViewById<Button>(R.id.btn_order_add_industry))
    }

    /**
     * Like the creation date, the start date exists only as this button's text.
     */
    private fun onStartTimeClick(v: View?) {
        // 日期选择器对话框
        DateWheelDialog(context!!, findViewById<Button>(R.id.btn_order_add_start_time)).show()
    }

    /**
     * "品牌车型" results set carModelId and brandId when they come back in onActivityResult.
     */
    private fun onBrandClick(v: View?) {
        val intent = Intent(context, BrandListActivity::class.java)
        intent.putExtra("type", "品牌车型")
        startActivityForResult(intent, 0x08)
    }

    /**
     * "保有车型" results only relabel btn_order_add_have.
     */
    private fun onHaveBrandClick(v: View?) {
        val intent = Intent(context, BrandListActivity::class.java)
        intent.putExtra("type", "保有车型")
        startActivityForResult(intent, 0x08)
    }

    /**
     * Industry options come from the local dictionary under "A41500_C_INDUSTRY".
     */
    private fun onHangyClick(v: View?) {
        val options = datadictDao!!.query("C_TYPECODE", "A41500_C_INDUSTRY")

        SelectDialog(
            context!!,
            options,
            (v as TextView),
            object : SelectDialog.SelectListener {
                override fun onSelected(showValue: Boolean, returnId: String?) {
                    if (showValue) {
                        industryId = returnId
                    }
                }
            }).show()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast, so each tap
     * reports one problem. Only after every check passes does it dispatch on orderMode.
     */
    private fun onSubmitClick(v: View?) {
        if (orderEntity != null) {
            // A loaded order in either of these two statuses cannot be saved. The toast puts the
            // status name before "状态订单不可编辑".
            if ("A42000_C_STATUS_0001" == orderEntity?.C_STATUS_DD_ID || "A42000_C_STATUS_0013" == orderEntity?.C_STATUS_DD_ID) {
                toastUtils?.show(context!!, orderEntity?.C_STATUS_DD_NAME + "状态订单不可编辑")
                return
            }
        }

        // Source and channel are always required, whatever the requiredCode list says. Both are
        // set only from the loaded customer or order.
        if (TextUtils.isEmpty(clueSourceId)) {
            toastUtils?.show(context!!, "请选择来源")
            return
        }

        if (TextUtils.isEmpty(channelId)) {
            toastUtils?.show(context!!, "请选择渠道")
            return
        }

        // From here on, each check runs only when its key is in the "requiredCode" list. A missing
        // key turns that check off entirely.
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_TYPE_DD_ID") && TextUtils.isEmpty(
                orderType
            )
        ) {
            toastUtils?.show(context!!, "请选择订单类型")
            return
        }

        // For the 改装升级 type, purchase way, factory and car price are not checked. These match the
        // rows toggleOrderTypeViews hides.
        if ("A42000_C_TYPE_0003" != orderType) {
            if (preferencesUtils!!.getList("requiredCode").contains("a420_C_PURCHASEWAY_DD_ID") && TextUtils.isEmpty(
                    purchaseWayId
                )
            ) {
                toastUtils?.show(context!!, "请选择购车类型")
                return
            }

            if (preferencesUtils!!.getList("requiredCode").contains("a801_C_A80000CJ_C_ID") && TextUtils.isEmpty(
                    factoryId
                )
            ) {
                toastUtils?.show(context!!, "请选择厂家")
                return
            }

            // The car price counts as missing only when its text is empty. A value like "0"
            // passes.
            if (preferencesUtils!!.getList("requiredCode").contains("a420_B_GUIDEPRICE") && TextUtils.isEmpty(
                    (findViewById<View?>(R.id.edt_order_add_car_money) as EditText).getText().toString()
                )
            ) {
                toastUtils?.show(context!!, "请输入车价")
                return
            }
        }

        // The VIN and engine-number checks apply to every order type and both modes.
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_VIN") && TextUtils.isEmpty(
                (findViewById<View?>(R.id.edt_order_add_vinCode) as EditText).getText().toString()
            )
        ) {
            toastUtils?.show(context!!, "请输入车架号全号")
            return
        }

        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_GDSPR") && TextUtils.isEmpty(
                (findViewById<View?>(R.id.tv_addOrder_fdj) as EditText).getText().toString()
            )
        ) {
            toastUtils?.show(context!!, "请输入发动机全号")
            return
        }

        // brandId can come from the customer record, the brand picker or a car-source result.
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_A70600_C_ID") && TextUtils.isEmpty(
                brandId
            )
        ) {
            toastUtils?.show(context!!, "请选择品牌车型")
            return
        }

        // The model text may be filled by a car-source result through C_CAR_TYPE.
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_ALLOCATION") && TextUtils.isEmpty(
                (findViewById<View?>(R.id.edt_order_add_goods_remark) as EditText).getText().toString()
            )
        ) {
            toastUtils?.show(context!!, "请输入具体型号")
            return
        }

        // This check reads the button's label, so the label must stay empty until a date is picked
        // for the check to mean anything.
        if (preferencesUtils!!.getList("requiredCode").contains("a420_D_START_TIME") && TextUtils.isEmpty(
                (findViewById<View?>(R.id.btn_order_add_start_time) as Button).getText().toString()
            )
        ) {
            toastUtils?.show(context!!, "请选择合同交车时间")
            return
        }

        // Deposit, payment method and deposit status are checked only when creating, matching the
        // rows initView hides in edit mode. Deposit status is also skipped for 改装升级.
        if (orderMode == 0) {
            if (preferencesUtils!!.getList("requiredCode").contains("a420_B_DEPOSIT") && TextUtils.isEmpty(
                    (findViewById<View?>(R.id.edt_order_dj) as EditText).getText().toString()
                )
            ) {
                toastUtils?.show(context!!, "请输入定金金额")
                return
            }

            if (preferencesUtils!!.getList("requiredCode").contains("a420_C_SKFS_DD_ID") && TextUtils.isEmpty(
                    paymentMethod
                )
            ) {
                toastUtils?.show(context!!, "请选择收款方式")
                return
            }

            if (preferencesUtils!!.getList("requiredCode").contains("a420_C_XDSPR") && ("A42000_C_TYPE_0003" != orderType) && TextUtils.isEmpty(
                    depositStatus
                )
            ) {
                toastUtils?.show(context!!, "请选择定金状态")
                return
            }
        }

        // Billing name and mailing address are checked for both modes and every order type.
        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_BILLING") && TextUtils.isEmpty(
                (findViewById<View?>(R.id.edt_order_add_goods_billing) as EditText).getText().toString()
            )
        ) {
            toastUtils?.show(context!!, "请输入开票名称")
            return
        }

        if (preferencesUtils!!.getList("requiredCode").contains("a420_C_ADDRESS") && TextUtils.isEmpty(
                (findViewById<View?>(R.id.tv_addOrder_address) as EditText).getText().toString()
            )
        ) {
            toastUtils?.show(context!!, "请输入邮寄地址")
            return
        }

        // The mode decides between the add and edit endpoints. The edit payload also carries C_ID
        // and the a801 id.
        if (orderMode == 0) {
            createOrder()
        } else {
            updateOrder()
        }
    }

    /**
     * Shows the progress helper, builds a map of fields, serialises it with Gson and posts it. The
     * response callback dismisses the helper before looking at the result.
     */
    private fun createOrder() {
        helper?.show(context)

        // By default Gson leaves map entries with null values out of the JSON, so ids that were
        // never set, such as quotationId, are omitted rather than sent as null.
        val parameter: MutableMap<String?, Any?> = HashMap<String?, Any?>()

        // 基础信息
        parameter.put("C_A41500_C_ID", customerId)
        parameter.put(
            "C_BUYNAME",
            (findViewById<View?>(R.id.tv_order_add_customer_name) as TextView).getText().toString()
        )
        parameter.put("C_PHONE", (findViewById<View?>(R.id.edt_order_add_phone) as EditText).getText().toString())
        parameter.put(
            "D_ORDER_TIME",
            MatchUtils.dateTime(findViewById<View?>(R.id.btn_order_create_time) as Button)
        )
        // The deposit is sent as raw text, even when empty, unlike the fee fields below, which
        // default to "0".
        parameter.put("B_DEPOSIT", (findViewById<View?>(R.id.edt_order_dj) as EditText).getText().toString())
        parameter.put("C_CLUESOURCE_DD_ID", clueSourceId)
        parameter.put("C_A41200_C_ID", channelId)
        parameter.put("C_TYPE_DD_ID", orderType)
        parameter.put("C_A41900_C_ID", quotationId)

        // 根据订单类型添加不同字段
        if ("A42000_C_TYPE_0003" != orderType) {
            parameter.put("C_PURCHASEWAY_DD_ID", purchaseWayId)
            parameter.put(
                "C_SPD",
                (findViewById<View?>(R.id.edt_order_add_onTheCard) as Button).getText().toString()
            )
            // Empty amounts become the string "0". A blank insurance field sends "0" and 3000
            // sends "3000"; all values stay strings.
            parameter.put(
                "B_GUIDEPRICE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_order_add_car_money) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_order_add_car_money) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_INSURANCEFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_addOrder_insurance) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_addOrder_insurance) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_FINANCIALFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_jr_warrantyPrice) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_jr_warrantyPrice) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_LICENCEFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_addOrder_cardPrice) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_addOrder_cardPrice) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_DECORATEFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_jc_insurance) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_jc_insurance) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_SERVICEFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_server_cardPrice) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_server_cardPrice) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_PURCHASETAX",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_gz_insurance) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_gz_insurance) as EditText).getText()
                    .toString()
            )
        }

        // These ids are sent for every type. For 改装升级 orders, paymentMethod and depositStatus may
        // still hold values set before the type changed.
        parameter.put("C_SKFS_DD_ID", paymentMethod)
        parameter.put("C_A70600_C_ID", carModelId)
        parameter.put("C_A49600_C_ID", brandId)
        parameter.put("C_A800SKZH_C_ID", settlementAccountId)
        parameter.put(
            "D_START_TIME",
            MatchUtils.dateTime(findViewById<View?>(R.id.btn_order_add_start_time) as Button)
        )
        parameter.put("C_XDSPR", depositStatus)
        parameter.put(
            "C_ALLOCATION",
            (findViewById<View?>(R.id.edt_order_add_goods_remark) as EditText).getText().toString()
        )
        // The qbprice text goes out as B_CASHDISCOUNT. For 改装升级 it holds the quotation amount from
        // loadCustomerQuotation or result 190.
        parameter.put(
            "B_CASHDISCOUNT",
            if (TextUtils.isEmpty((findViewById<View?>(R.id.et_order_add_qbprice) as EditText).getText().toString())) "0" else (findViewById<View?>(
                R.id.et_order_add_qbprice
            ) as EditText).getText().toString()
        )
        parameter.put(
            "B_BOUTIQUE_COST",
            if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_server_pjk) as EditText).getText().toString())) "0" else (findViewById<View?>(
                R.id.edt_server_pjk
            ) as EditText).getText().toString()
        )
        parameter.put(
            "C_VIN",
            (findViewById<View?>(R.id.edt_order_add_vinCode) as EditText).getText().toString()
        )
        parameter.put(
            "C_GDSPR",
            (findViewById<View?>(R.id.tv_addOrder_fdj) as EditText).getText().toString()
        )
        parameter.put(
            "C_BILLING",
            (findViewById<View?>(R.id.edt_order_add_goods_billing) as EditText).getText().toString()
        )
        parameter.put(
            "C_ADDRESS",
            (findViewById<View?>(R.id.tv_addOrder_address) as EditText).getText().toString()
        )
        parameter.put("C_INDUSTRY_DD_ID", industryId)
        // receiverId starts from preferences in add mode and from the order in edit mode.
        parameter.put("C_SHR_ROLEID", receiverId)
        // The text of edt_order_khhx is sent as X_BILLINGPICURL.
        parameter.put(
            "X_BILLINGPICURL",
            (findViewById<View?>(R.id.edt_order_khhx) as EditText).getText().toString()
        )

        // 添加A801相关信息
        val a801 = A801Bean()
        // B_KPJ defaults to "0" when empty. factoryId goes inside this nested object only for
        // types other than 改装升级.
        a801.B_KPJ = if (!TextUtils.isEmpty((findViewById<View?>(R.id.edt_addOrder_kpPrice) as EditText).getText().toString())) (findViewById<View?>(
                R.id.edt_addOrder_kpPrice
            ) as EditText).getText().toString() else "0"
        if ("A42000_C_TYPE_0003" != orderType) {
            a801.C_A80000CJ_C_ID = factoryId
        }
        // Gson serialises the bean's fields as a nested JSON object under "a801".
        parameter.put("a801", a801)

        // 图片列表
        val imageList: MutableList<UploadImage?> = ArrayList<UploadImage?>()
        // Each entry from getUploadedUrls becomes an UploadImage with an empty url and the entry
        // in saveUrl. getUploadedUrls is called again on every loop pass.
        for (i in 0 until imageUploader.getUploadedUrls().size) {
            val imageModel = UploadImage()
            imageModel.url = ""
            imageModel.saveUrl = imageUploader.getUploadedUrls().get(i) as String
            imageList.add(imageModel)
        }
        parameter.put("fileList", imageList)

        // Uses OkHttp 3's create(MediaType, String), which puts the media type first. The body is
        // the Gson JSON of the whole map.
        val body =
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(parameter)
            )

        // Posts to the a420 add endpoint. On a failed response the helper is dismissed and the
        // form stays open.
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a420/add",
            body,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()

                        if (isSuccess) {
                            // The bind prompt appears only when a car source was picked and the
                            // deposit status set one of the two bind statuses. Otherwise the
                            // screen finishes at once.
                            if ((!TextUtils.isEmpty(carSourceId) && !TextUtils.isEmpty(purchaseId))) {
                                ButtonDialog(
                                    context!!,
                                    "是否绑定车源?",
                                    object : ButtonDialog.OnButtonClickListener {
                                        override fun onClick(confirm: Boolean) {
                                            if (confirm) {
                                                // The response's "data" string is taken as the new
                                                // order's id. getString throws JSONException if
                                                // "data" is absent.
                                                postCarSourceStatus(carSourceId, purchaseId, response.getString("data"))
                                            } else {
                                                // Declining the bind still finishes with result code
                                                // 0x08. The order already exists either way.
                                                finishWithResultCode(0x08)
                                            }
                                        }
                                    }
                                ).show()
                            } else {
                                finishWithResultCode(0x08)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Builds the same payload as createOrder, plus the order id and the existing a801 id, and
     * posts it to the a420 edit endpoint. Deposit fields are included even though their rows are
     * hidden in edit mode, so they carry the loaded values.
     */
    private fun updateOrder() {
        helper?.show(context)

        val parameter: MutableMap<String?, Any?> = HashMap<String?, Any?>()

        // 基础信息
        parameter.put("C_ID", orderId)
        // customerId was replaced from the fetched order by fillOrderViews, so the record's own
        // customer is sent.
        parameter.put("C_A41500_C_ID", customerId)
        parameter.put(
            "C_BUYNAME",
            (findViewById<View?>(R.id.tv_order_add_customer_name) as TextView).getText().toString()
        )
        parameter.put("C_PHONE", (findViewById<View?>(R.id.edt_order_add_phone) as EditText).getText().toString())
        parameter.put(
            "D_ORDER_TIME",
            MatchUtils.dateTime(findViewById<View?>(R.id.btn_order_create_time) as Button)
        )
        parameter.put("B_DEPOSIT", (findViewById<View?>(R.id.edt_order_dj) as EditText).getText().toString())
        parameter.put("C_CLUESOURCE_DD_ID", clueSourceId)
        parameter.put("C_A41200_C_ID", channelId)
        parameter.put("C_TYPE_DD_ID", orderType)
        parameter.put("C_A41900_C_ID", quotationId)

        // 根据订单类型添加不同字段
        if ("A42000_C_TYPE_0003" != orderType) {
            parameter.put("C_PURCHASEWAY_DD_ID", purchaseWayId)
            parameter.put(
                "C_SPD",
                (findViewById<View?>(R.id.edt_order_add_onTheCard) as Button).getText().toString()
            )
            parameter.put(
                "B_GUIDEPRICE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_order_add_car_money) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_order_add_car_money) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_INSURANCEFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_addOrder_insurance) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_addOrder_insurance) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_FINANCIALFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_jr_warrantyPrice) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_jr_warrantyPrice) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_LICENCEFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_addOrder_cardPrice) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_addOrder_cardPrice) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_DECORATEFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_jc_insurance) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_jc_insurance) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_SERVICEFEE",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_server_cardPrice) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_server_cardPrice) as EditText).getText()
                    .toString()
            )
            parameter.put(
                "B_PURCHASETAX",
                if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_gz_insurance) as EditText).getText().toString())
                ) "0"
                else (findViewById<View?>(R.id.edt_gz_insurance) as EditText).getText()
                    .toString()
            )
        }

        parameter.put("C_SKFS_DD_ID", paymentMethod)
        parameter.put("C_A70600_C_ID", carModelId)
        parameter.put("C_A49600_C_ID", brandId)
        parameter.put("C_A800SKZH_C_ID", settlementAccountId)
        parameter.put(
            "D_START_TIME",
            MatchUtils.dateTime(findViewById<View?>(R.id.btn_order_add_start_time) as Button)
        )
        parameter.put("C_XDSPR", depositStatus)
        parameter.put(
            "C_ALLOCATION",
            (findViewById<View?>(R.id.edt_order_add_goods_remark) as EditText).getText().toString()
        )
        parameter.put(
            "B_CASHDISCOUNT",
            if (TextUtils.isEmpty((findViewById<View?>(R.id.et_order_add_qbprice) as EditText).getText().toString())) "0" else (findViewById<View?>(
                R.id.et_order_add_qbprice
            ) as EditText).getText().toString()
        )
        parameter.put(
            "B_BOUTIQUE_COST",
            if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_server_pjk) as EditText).getText().toString())) "0" else (findViewById<View?>(
                R.id.edt_server_pjk
            ) as EditText).getText().toString()
        )
        parameter.put(
            "C_VIN",
            (findViewById<View?>(R.id.edt_order_add_vinCode) as EditText).getText().toString()
        )
        parameter.put(
            "C_GDSPR",
            (findViewById<View?>(R.id.tv_addOrder_fdj) as EditText).getText().toString()
        )
        parameter.put(
            "C_BILLING",
            (findViewById<View?>(R.id.edt_order_add_goods_billing) as EditText).getText().toString()
        )
        parameter.put(
            "C_ADDRESS",
            (findViewById<View?>(R.id.tv_addOrder_address) as EditText).getText().toString()
        )
        parameter.put("C_INDUSTRY_DD_ID", industryId)
        parameter.put("C_SHR_ROLEID", receiverId)
        parameter.put(
            "X_BILLINGPICURL",
            (findViewById<View?>(R.id.edt_order_khhx) as EditText).getText().toString()
        )

        // 添加A801相关信息
        val a801 = A801Bean()
        a801.B_KPJ = if (!TextUtils.isEmpty((findViewById<View?>(R.id.edt_addOrder_kpPrice) as EditText).getText().toString())) (findViewById<View?>(
                R.id.edt_addOrder_kpPrice
            ) as EditText).getText().toString() else "0"
        if ("A42000_C_TYPE_0003" != orderType) {
            a801.C_A80000CJ_C_ID = factoryId
        }
        // Copies the loaded order's a801 id into the nested object. It is null when the order had
        // no a801 record or the fetch never finished.
        a801.C_ID = orderEntity?.a801?.C_ID
        parameter.put("a801", a801)

        // 图片列表
        val imageList: MutableList<UploadImage?> = ArrayList<UploadImage?>()
        for (i in 0 until imageUploader.getUploadedUrls().size) {
            val imageModel = UploadImage()
            imageModel.url = ""
            imageModel.saveUrl = imageUploader.getUploadedUrls().get(i) as String
            imageList.add(imageModel)
        }
        parameter.put("fileList", imageList)

        val body =
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(parameter)
            )

        // Only a successful response finishes the screen. A failure dismisses the helper and keeps
        // every entered value.
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a420/edit",
            body,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()

                        if (isSuccess) {
                            finishWithResultCode(0x08)
                        }
                    }
                })
        )
    }

    /**
     * Fetches the customer by customerId. A success parses "data" into CustomerListItemEntity and
     * fills the form. A null customerId is appended to the query as the text "null".
     */
    private fun loadCustomerInfo() {
        val url: String = ("http://203.0.113.10:70/prod-api/api/crm/a415/info?C_ID=" + customerId)

        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()

                        if (isSuccess) {
                            customerEntity = JsonUtils.fromJsonObject(
                                response.getJSONObject("data").toString(),
                                CustomerListItemEntity::class.java
                            )
                            fillCustomerViews()
                        }
                    }
                })
        )
    }

    /**
     * Fetches the order by orderId and fills the form on success. Nothing is done on failure, so
     * the edit form stays empty apart from its defaults.
     */
    private fun loadOrderInfo() {
        val url: String = ("http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=" + orderId)

        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            orderEntity = JsonUtils.fromJsonObject(
                                response.getJSONObject("data").toString(),
                                OrderListItemEntity::class.java
                            )
                            fillOrderViews()
                        }
                    }
                })
        )
    }

    /**
     * An empty id returns before any request is made, so orders without a quotation show no detail
     * list.
     */
    private fun loadQuotationDetails(orderId: String) {
        if (TextUtils.isEmpty(orderId)) {
            return
        }

        val url: String = ("http://203.0.113.10:70/prod-api/api/crm/gcr/bjdmx_list?orderId=" + orderId)

        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // Replaces quotationList as a whole with the parsed "data" array, then
                            // rebuilds the list view.
                            quotationList = JsonUtils.fromJsonList(
                                response.getString("data"),
                                QuotationInfoBean::class.java
                            )
                            setupQuotationList()
                        }
                    }
                })
        )
    }

    /**
     * Each call creates a new adapter and layout manager. The header is inflated against the
     * RecyclerView's parent with attachToRoot false, so it gets layout params without being added
     * there.
     */
    private fun setupQuotationList() {
        val adapter = QuotationAdapter(R.layout.quotation_adapter_item, quotationList)
        findViewById<RecyclerView>(R.id.rcv_quotation_info).setLayoutManager(
            LinearLayoutManager(context)
        )
        findViewById<RecyclerView>(R.id.rcv_quotation_info).setAdapter(adapter)

        val view = layoutInflater.inflate(
            R.layout.order_add_view,
            findViewById<RecyclerView>(R.id.rcv_quotation_info).getParent() as ViewGroup,
            false
        )
        adapter.addHeaderView(view)
    }

    /**
     * Shows one layout for 改装升级 and another for every other type. The 改装升级 layout shows the
     * quotation row, hides the purchase-way, factory, city, price, fee and deposit-status rows,
     * and relabels two captions as 合同价; the other branch reverses all of it. The else branch also
     * makes the btn_deposit row visible, overriding the GONE that initView set for edit mode.
     */
    private fun toggleOrderTypeViews(orderType: String) {
        if ("A42000_C_TYPE_0003" == orderType) {
            (findViewById<View>(R.id.btn_order_quotation)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.btn_order_gctype)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.btn_order_add_industry)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.edt_order_add_onTheCard)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.edt_order_add_car_money)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.edt_addOrder_insurance)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.edt_jr_warrantyPrice)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.edt_addOrder_cardPrice)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.edt_jc_insurance)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.edt_server_cardPrice)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.edt_gz_insurance)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.btn_deposit)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            ((findViewById<View>(R.id.et_order_add_qbprice).getParent() as LinearLayout).getChildAt(
                0
            ) as TextView).setText("合同价")
            (findViewById<View?>(R.id.tv_order_cj) as TextView).setText("合同价")
        } else {
            (findViewById<View>(R.id.btn_order_quotation)
                .getParent() as LinearLayout)
                .setVisibility(View.GONE)
            (findViewById<View>(R.id.btn_order_gctype)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.btn_order_add_industry)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.edt_order_add_onTheCard)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.edt_order_add_car_money)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.edt_addOrder_insurance)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.edt_jr_warrantyPrice)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.edt_addOrder_cardPrice)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.edt_jc_insurance)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.edt_server_cardPrice)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.edt_gz_insurance)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.btn_deposit)
                .getParent() as LinearLayout)
                .setVisibility(View.VISIBLE)
            ((findViewById<View>(R.id.et_order_add_qbprice).getParent() as LinearLayout).getChildAt(
                0
            ) as TextView).setText("全包价")
            (findViewById<View?>(R.id.tv_order_cj) as TextView).setText("车价")
        }
    }

    /**
     * Fills the header and id fields from the customer record. It shows the avatar image when a
     * URL exists and the first character of the name otherwise.
     */
    private fun fillCustomerViews() {
        if (TextUtils.isEmpty(customerEntity?.C_HEADIMGURL_SHOW)) {
            findViewById<ImageView>(R.id.iv_order_add_head).setVisibility(
                View.GONE
            )
            findViewById<TextView>(R.id.tv_order_add_txt).setVisibility(View.VISIBLE)
            // A null name also passes this test, because null != 0. The ?. then skips substring
            // and the label is set to null. For "张三" the label shows "张".
            if (customerEntity?.C_NAME?.length != 0) {
                (findViewById<View?>(R.id.tv_order_add_txt) as TextView).setText(
                    customerEntity?.C_NAME?.substring(0, 1)
                )
            }
        } else {
            findViewById<ImageView>(R.id.iv_order_add_head).setVisibility(
                View.VISIBLE
            )
            findViewById<TextView>(R.id.tv_order_add_txt).setVisibility(View.GONE)
            // Glide loads the avatar with the default head icon as placeholder and corners rounded
            // by 10 pixels.
            Glide.with(context!!).load(customerEntity?.C_HEADIMGURL_SHOW)
                .placeholder(R.mipmap.icon_mine_head_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(findViewById<ImageView>(R.id.iv_order_add_head))
        }

        (findViewById<View?>(R.id.edt_order_add_phone) as EditText).setText(customerEntity?.C_PHONE)
        (findViewById<View?>(R.id.iv_order_add_sex) as ImageView).setImageResource(
            ChooseImageUtils.returnSex(customerEntity?.C_SEX_DD_NAME)
        )
        (findViewById<View?>(R.id.tv_order_add_customer_name) as TextView).text =
            customerEntity?.C_NAME
        // Source and channel are copied only from this record; the source and mark buttons do
        // nothing when tapped.
        clueSourceId = customerEntity?.C_CLUESOURCE_DD_ID
        (findViewById<View?>(R.id.btn_module_order_add_source) as Button).text =
            customerEntity?.C_CLUESOURCE_DD_NAME
        channelId = customerEntity?.C_A41200_C_ID
        (findViewById<View?>(R.id.btn_module_order_add_mark) as Button).text =
            customerEntity?.C_A41200_C_NAME
        // The customer's stored model and brand ids prefill the brand fields. A car-source or
        // brand result replaces them later.
        carModelId = customerEntity?.C_A70600_C_ID
        brandId = customerEntity?.C_A49600_C_ID
        (findViewById<View?>(R.id.btn_brand) as Button).text =
            customerEntity?.C_A49600_C_NAME

        // Customers with buy type A41500_C_BUYTYPE_0003 get the 改装升级 type and trigger a quotation
        // lookup. Every other customer gets 新车.
        if ("A41500_C_BUYTYPE_0003" != customerEntity?.C_BUYTYPE_DD_ID) {
            orderType = "A42000_C_TYPE_0000"
            (findViewById<View?>(R.id.btn_order_type) as Button).text = "新车"
        } else {
            orderType = "A42000_C_TYPE_0003"
            (findViewById<View?>(R.id.btn_order_type) as Button).text = "改装升级"
            // A null customer id becomes "", which is appended to the lookup query.
            loadCustomerQuotation(customerEntity?.C_ID ?: "")
        }

        // The form is redrawn after orderType settles, so the rows match the customer's forced
        // type.
        toggleOrderTypeViews(orderType ?: "")
    }

    /**
     * Copies every stored order field into the form and the id fields, then redraws the layout for
     * the order's type. A 改装升级 order also loads its quotation details.
     */
    fun fillOrderViews() {
        // customerId is taken from the order so the quotation picker and the edit payload refer to
        // the order's customer.
        customerId = orderEntity?.C_A41500_C_ID

        // Unlike fillCustomerViews, this never toggles the image or initial views' visibility. An
        // order with neither an image nor a buyer name leaves both views as the layout defines
        // them.
        if (TextUtils.isEmpty(orderEntity?.C_HEADIMGURL)) {
            if (!TextUtils.isEmpty(orderEntity?.C_BUYNAME)) {
                findViewById<TextView>(R.id.tv_order_add_txt).setVisibility(View.VISIBLE)
                (findViewById<View?>(R.id.tv_order_add_txt) as TextView).setText(
                    orderEntity?.C_BUYNAME?.substring(0, 1)
                )
            }
        } else {
            Glide.with(context!!).load(
                orderEntity?.C_HEADIMGURL
            ).placeholder(R.mipmap.icon_mine_head_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(findViewById<ImageView>(R.id.iv_order_add_head))
        }

        (findViewById<View?>(R.id.iv_order_add_sex) as ImageView).setImageResource(
            ChooseImageUtils.returnSex(orderEntity?.C_SEX_DD_NAME)
        )
        (findViewById<View?>(R.id.tv_order_add_customer_name) as TextView).setText(orderEntity?.C_BUYNAME)
        (findViewById<View?>(R.id.edt_order_add_phone) as EditText).setText(orderEntity?.C_PHONE)
        // Source and channel come from the order. The creation-time label below keeps only the
        // text before the first space of D_ORDER_TIME, so a date-time string shows just its date
        // part.
        clueSourceId = orderEntity?.C_CLUESOURCE_DD_ID
        (findViewById<View?>(R.id.btn_module_order_add_source) as Button).text =
            orderEntity?.C_CLUESOURCE_DD_NAME
        channelId = orderEntity?.C_A41200_C_ID
        (findViewById<View?>(R.id.btn_module_order_add_mark) as Button).text =
            orderEntity?.C_A41200_C_NAME
        (findViewById<View?>(R.id.btn_order_create_time) as Button).text =
            orderEntity?.D_ORDER_TIME?.split(" ")?.get(0)

        // orderType now holds the stored type. onOrderTypeClick's lock compares against it, so a
        // stored 改装升级 order cannot change type.
        orderType = orderEntity?.C_TYPE_DD_ID
        (findViewById<View?>(R.id.btn_order_type) as Button).text =
            orderEntity?.C_TYPE_DD_NAME

        // The purchase-way id and label are restored even for 改装升级 orders, whose row
        // toggleOrderTypeViews later hides.
        purchaseWayId = orderEntity?.C_PURCHASEWAY_DD_ID
        (findViewById<View?>(R.id.btn_order_gctype) as Button).text =
            orderEntity?.C_PURCHASEWAY_DD_NAME
        (findViewById<View?>(R.id.edt_order_dj) as EditText).setText(
            orderEntity?.B_DEPOSIT
        )

        // Payment method and settlement account are restored although their rows were hidden in
        // initView. They still go into the edit payload.
        paymentMethod = orderEntity?.C_SKFS_DD_ID
        (findViewById<View?>(R.id.btn_order_money_type) as Button).text =
            orderEntity?.C_SKFS_DD_NAME
        settlementAccountId = orderEntity?.C_A800SKZH_C_ID
        (findViewById<View?>(R.id.btn_sk_account) as Button).text =
            orderEntity?.C_A800SKZH_C_NAME
        // The stored deposit status is restored without setting purchaseId, so the car-source row
        // stays as the layout left it.
        depositStatus = orderEntity?.C_XDSPR

        (findViewById<View?>(R.id.btn_deposit) as Button).text =
            orderEntity?.C_XDSPR_NAME
        carModelId = orderEntity?.C_A70600_C_ID
        brandId = orderEntity?.C_A49600_C_ID
        (findViewById<View?>(R.id.btn_brand) as Button).text =
            orderEntity?.C_A49600_C_NAME

        // The factory id and label come from the nested a801 record. They are null if the order
        // has none.
        factoryId = orderEntity?.a801?.C_A80000CJ_C_ID
        (findViewById<View?>(R.id.btn_order_add_industry) as Button).text =
            orderEntity?.a801?.C_A80000CJ_C_NAME
        (findViewById<View?>(R.id.edt_order_add_onTheCard) as Button).text =
            orderEntity?.C_SPD


        (findViewById<View?>(R.id.btn_order_add_start_time) as Button).text =
            orderEntity?.D_START_TIME
        // The nested B_KPJ value refills the amount that createOrder and updateOrder read back
        // into a801.B_KPJ.
        findViewById<EditText>(R.id.edt_addOrder_kpPrice).setText(
            orderEntity?.a801?.B_KPJ
        )

        // Setting these two texts fires the watchers from initData, which write a ￥-prefixed
        // amount into the amount-due label.
        findViewById<EditText>(R.id.edt_order_add_car_money).setText(
            orderEntity?.B_GUIDEPRICE
        )
        findViewById<EditText>(R.id.et_order_add_qbprice).setText(
            orderEntity?.B_CASHDISCOUNT
        )
        // This runs after both watchers have fired and replaces their ￥ text with the raw amount:
        // the qbprice value for 改装升级, the guide price otherwise.
        findViewById<TextView>(R.id.tv_order_add_goods_need_money).setText(
            if ("A42000_C_TYPE_0003" == orderEntity?.C_TYPE_DD_ID
            ) orderEntity?.B_CASHDISCOUNT else orderEntity?.B_GUIDEPRICE
        )
        // Each fee setText fires its watcher, which recomputes a partial total from the fields
        // filled so far.
        findViewById<EditText>(R.id.edt_addOrder_insurance).setText(
            orderEntity?.B_INSURANCEFEE
        )
        findViewById<EditText>(R.id.edt_jr_warrantyPrice).setText(
            orderEntity?.B_FINANCIALFEE
        )
        findViewById<EditText>(R.id.edt_addOrder_cardPrice).setText(
            orderEntity?.B_LICENCEFEE
        )
        findViewById<EditText>(R.id.edt_jc_insurance).setText(
            orderEntity?.B_DECORATEFEE
        )
        findViewById<EditText>(R.id.edt_server_cardPrice).setText(
            orderEntity?.B_SERVICEFEE
        )
        // The edt_server_pjk field is filled before the final total below, so it is counted.
        findViewById<EditText>(R.id.edt_server_pjk).setText(orderEntity?.B_BOUTIQUE_COST)

        findViewById<TextView>(R.id.tv_addOrder_other).setText(calculateTotalFee().toString())


        // The edt_gz_insurance amount is filled after the total and is never part of it. It is
        // sent separately as B_PURCHASETAX.
        findViewById<EditText>(R.id.edt_gz_insurance).setText(
            orderEntity?.B_PURCHASETAX
        )
        findViewById<EditText>(R.id.edt_order_add_goods_remark).setText(
            orderEntity?.C_ALLOCATION
        )
        findViewById<EditText>(R.id.edt_order_add_vinCode).setText(
            orderEntity?.C_VIN
        )
        findViewById<EditText>(R.id.tv_addOrder_fdj).setText(
            orderEntity?.C_GDSPR
        )
        findViewById<EditText>(R.id.edt_order_add_goods_billing).setText(
            orderEntity?.C_BILLING
        )
        // industryId and the hangy label are restored from the order's industry fields.
        industryId = orderEntity?.C_INDUSTRY_DD_ID
        findViewById<Button>(R.id.btn_order_add_hangy).setText(
            orderEntity?.C_INDUSTRY_DD_NAME
        )
        findViewById<EditText>(R.id.tv_addOrder_address).setText(
            orderEntity?.C_ADDRESS
        )
        findViewById<Button>(R.id.btn_order_over_time).text =
            orderEntity?.D_SEND_TIME
        // The receiver id and name come from the order, replacing the preference default used in
        // add mode.
        receiverId = orderEntity?.C_SHR_ROLEID
        findViewById<Button>(R.id.btn_order_over_name).setText(
            orderEntity?.C_SHR_ROLENAME
        )
        findViewById<Button>(R.id.tv_addOrder_delivery).text =
            orderEntity?.D_SHSJ_TIME
        findViewById<TextView>(R.id.edt_order_remark).setText(
            orderEntity?.X_REMARK
        )
        findViewById<EditText>(R.id.edt_order_khhx).setText(
            orderEntity?.X_BILLINGPICURL
        )
        // The quotation button shows the quotation id itself as its label, the same as result 190
        // and loadCustomerQuotation do.
        findViewById<Button>(R.id.btn_order_quotation).text =
            orderEntity?.C_A41900_C_ID
        quotationId = orderEntity?.C_A41900_C_ID
        // Collects each stored file's url, turning a null url into "", so the uploader sees the
        // order's existing pictures.
        val fileUrlList: MutableList<String> = ArrayList<String>()
        var i = 0
        val size = orderEntity?.fileList?.size ?: 0
        while (i < size) {
            fileUrlList.add(
                orderEntity?.fileList!!.get(i).url ?: ""
            )
            i++
        }
        // The pictures are handed to the uploader so they appear in the picture area; submissions
        // build fileList from getUploadedUrls.
        imageUploader.setPictures(fileUrlList)

        // The layout is redrawn for the stored type after the fields are filled, so hidden rows
        // still keep their loaded values.
        toggleOrderTypeViews(orderType ?: "")

        // Only 改装升级 orders load quotation details, keyed by the stored quotation id.
        if ("A42000_C_TYPE_0003" == orderEntity?.C_TYPE_DD_ID) {
            loadQuotationDetails(
                orderEntity?.C_A41900_C_ID ?: ""
            )
        }
    }

    /**
     * Fetches server-side options of the given type and, on success, shows a SelectDialog on the
     * given button. The chosen id is routed by dictType. Every tap makes a fresh request.
     */
    fun loadDictionary(dictType: String, button: Button) {
        val url: String = ("http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + dictType)

        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url, ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // The options are read from data.list. A missing key makes
                            // getJSONObject or getString throw JSONException inside the callback.
                            val data = response.getJSONObject("data")
                            val options =
                                JsonUtils.fromJsonList(
                                    data.getString("list"),
                                    ThirdPartyBean::class.java
                                )

                            // An empty list shows a toast and opens no dialog, so the current
                            // selection stays as it was.
                            if (options.isEmpty()) {
                                toastUtils?.show(context!!, "没有获取到数据")
                                return
                            }

                            SelectDialog(
                                context!!,
                                options,
                                button,
                                object : SelectDialog.SelectListener {
                                    override fun onSelected(showValue: Boolean, returnId: String?) {
                                        if (showValue) {
                                            // Only these two type codes store the selection. Any
                                            // other dictType updates the button label alone.
                                            if ("A80000_C_TYPE_0004" == dictType) {
                                                settlementAccountId = returnId
                                            } else if ("A80000_C_TYPE_0006" == dictType) {
                                                factoryId = returnId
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
     * All launches share request code 0x08, so the result code alone decides which fields a
     * returned Intent updates. Unknown codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            0x08 -> when (resultCode) {
                // Result 40 carries USER_ID and content, which become the receiver id and its
                // label.
                40 -> {
                    receiverId = data?.getStringExtra("USER_ID")
                    (findViewById<View?>(R.id.btn_order_over_name) as Button).text =
                        data?.getStringExtra("content")
                }

                // Result 132 fills the car source, model, brand, model text, VIN and factory in
                // one step. purchaseId is not touched here; it comes from the deposit-status
                // choice.
                132 -> {
                    carSourceId = data?.getStringExtra("C_ID")
                    (findViewById<View?>(R.id.btn_bd_carsource) as Button).text =
                        data?.getStringExtra("C_VOUCHERID")
                    carModelId = data?.getStringExtra("C_A70600_C_ID")
                    brandId = data?.getStringExtra("C_A49600_C_ID")
                    (findViewById<View?>(R.id.btn_brand) as Button).text =
                        data?.getStringExtra("C_A49600_C_NAME")
                    (findViewById<View?>(R.id.edt_order_add_goods_remark) as EditText).setText(
                        data?.getStringExtra("C_CAR_TYPE")
                    )
                    (findViewById<View?>(R.id.edt_order_add_vinCode) as EditText).setText(
                        data?.getStringExtra("C_VIN")
                    )
                    factoryId = data?.getStringExtra("C_A80000CJ_C_ID")
                    (findViewById<View?>(R.id.btn_order_add_industry) as Button).text =
                        data?.getStringExtra("C_A80000CJ_C_NAME")
                }

                // Result 152 is split by the "type" extra. 保有车型 only relabels btn_order_add_have.
                // Anything else sets carModelId and brandId from A706ID and A496ID.
                152 -> if ("保有车型" == data?.getStringExtra("type")) {
                    (findViewById<View?>(R.id.btn_order_add_have) as Button).text =
                        data?.getStringExtra("A496NAME")
                } else {
                    carModelId = data?.getStringExtra("A706ID")
                    brandId = data?.getStringExtra("A496ID")
                    (findViewById<View?>(R.id.btn_brand) as Button).text =
                        data?.getStringExtra("A496NAME")
                }

                // Result 190 stores quotationId and writes the amount into qbprice. The qbprice
                // watcher copies it into the amount-due label only for a loaded 改装升级 order.
                190 -> {
                    quotationId = data?.getStringExtra("quotationId")
                    (findViewById<View?>(R.id.btn_order_quotation) as Button).text =
                        data?.getStringExtra("quotationId")
                    (findViewById<View?>(R.id.et_order_add_qbprice) as EditText).setText(
                        data?.getStringExtra("amount")
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Looks up the customer's current quotation. If one exists, fills the quotation button, the
     * qbprice field and the amount-due label, then loads the details.
     */
    private fun loadCustomerQuotation(customerId: String) {
        val url: String =
            "http://203.0.113.10:70/prod-api/api/crm/gcr/khzxbj?customerId=" + customerId

        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url, ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // org.json's getString returns the text "null" for a JSON null, which
                            // is why the check below compares against that literal.
                            val orderId = response.getJSONObject("data").getString("orderId")
                            val amount = response.getJSONObject("data").getString("amount")
                            if ("null" != orderId) {
                                (findViewById<View?>(R.id.btn_order_quotation) as Button).text =
                                    orderId
                                (findViewById<View?>(R.id.et_order_add_qbprice) as EditText).setText(
                                    amount
                                )
                                (findViewById<View?>(R.id.tv_order_add_goods_need_money) as TextView).text =
                                    amount

                                // quotationId is set only when a quotation exists. Otherwise it
                                // stays null, and Gson leaves it out of the payload.
                                quotationId = orderId
                                loadQuotationDetails(orderId)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Sends the car-source id, the new order id and the chosen status to the a823 endpoint. On
     * success it toasts and finishes.
     */
    fun postCarSourceStatus(carSourceId: String?, status: String?, orderId: String?) {
        val requestParams: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        requestParams.put("C_A82300_C_ID", carSourceId)
        requestParams.put("C_A42000_C_ID", orderId)
        requestParams.put("C_CYSTATUS_DD_ID", status)

        val body =
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(requestParams)
            )

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a823/cysd", body, ResponseObserver(context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                        // On failure nothing happens and the screen stays open, even though the
                        // order was already created.
                        if (isSuccess) {
                            toastUtils?.show(context!!, "操作成功")
                            finishWithResultCode(0x08)
                        }
                    }
                })
        )
    }

    private fun calculateTotalFee(): Double {
        var t = 0.0
        t += if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_addOrder_insurance) as EditText).getText().toString())
        ) {
            0.0
        } else {
            (findViewById<View?>(R.id.edt_addOrder_insurance) as EditText).getText().toString()
                .toDouble()
        }

        t += if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_jr_warrantyPrice) as EditText).getText().toString())
        ) {
            0.0
        } else {
            (findViewById<View?>(R.id.edt_jr_warrantyPrice) as EditText).getText().toString()
                .toDouble()
        }

        t += if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_addOrder_cardPrice) as EditText).getText().toString())
        ) {
            0.0
        } else {
            (findViewById<View?>(R.id.edt_addOrder_cardPrice) as EditText).getText().toString()
                .toDouble()
        }

        t += if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_jc_insurance) as EditText).getText().toString())
        ) {
            0.0
        } else {
            (findViewById<View?>(R.id.edt_jc_insurance) as EditText).getText().toString()
                .toDouble()
        }

        t += if (TextUtils.isEmpty((findViewById<View?>(R.id.edt_server_cardPrice) as EditText).getText().toString())
        ) {
            0.0
        } else {
            (findViewById<View?>(R.id.edt_server_cardPrice) as EditText).getText().toString()
                .toDouble()
        }

        // Same rule with the test inverted: a non-empty edt_server_pjk is parsed, and an empty one
        // adds 0.0.
        t += if (!TextUtils.isEmpty((findViewById<View?>(R.id.edt_server_pjk) as EditText).getText().toString())) (findViewById<View?>(
            R.id.edt_server_pjk
        ) as EditText).getText().toString().toDouble() else 0.0

        return t
    }

    /**
     * Binds each quotation line to a row: image, name, attributes, quantity, two prices and a
     * composed note.
     */
    private class QuotationAdapter(
        layoutResId: Int,
        data: MutableList<QuotationInfoBean>?
    ) : BaseQuickAdapter<QuotationInfoBean, BaseViewHolder>(layoutResId, data) {
        protected override fun convert(
            holder: BaseViewHolder,
            item: QuotationInfoBean
        ) {
            // An empty image reference loads the default icon with corners rounded by 5 pixels. A
            // real image is center-cropped instead.
            if (TextUtils.isEmpty(item.imgfile)) {
                Glide.with(context).load(R.mipmap.icon_mine_head_default)
                    .placeholder(R.mipmap.icon_mine_head_default)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.iv_bjxq_item_picture_obtv1))
            } else {
                // The RESOURCE strategy caches the transformed image on disk, so scrolling back
                // reuses the cropped bitmap.
                Glide.with(context).load(item.imgfile)
                    .placeholder(R.mipmap.icon_mine_head_default)
                    .apply(RequestOptions.centerCropTransform())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .into(holder.getView<ImageView>(R.id.iv_bjxq_item_picture_obtv1))
            }

            // setText receives these bean values as they are, so each must have a type that
            // BaseViewHolder.setText accepts.
            holder.setText(R.id.tv_bjxq_item_title_obtv1, item.productName)
            holder.setText(R.id.tv_bjxq_item_attr_obtv1, item.skuValues)
            holder.setText(R.id.tv_bjxq_item_number_obtv1, item.num)
            holder.setText(R.id.tv_bjxq_item_retail_price_obtv1, item.price)
            holder.setText(R.id.tv_bjxq_item_purchase_price_obtv1, item.normPrice)
            // The note joins the present parts, each followed by a newline. materialCode "R01", an
            // empty desc and remark "x" give "色号:R01\nx\n". All three empty give "".
            holder.setText(
                R.id.tv_bjxq_item_mark_obtv1,
                (if (TextUtils.isEmpty(item.materialCode)) "" else "色号:" + item.materialCode + "\n") +
                        (if (TextUtils.isEmpty(item.materialDesc)) "" else "工艺:" + item.materialDesc + "\n") +
                        (if (!TextUtils.isEmpty(item.remark)) item.remark + "\n" else "")
            )
        }
    }
}
