/*
 * Runs a screen for one traffic record: initView reads the "type" extra and either prepares a
 * blank entry, shows records passed in the intent, or loads one record from the server. Click
 * handlers in the companion object edit the form and the ids held in this activity's fields.
 * Submitting goes onSubmitClick → submitFlowAction, which picks a branch from customerType and
 * then chains addFlowMeter → addCustomer → operateFlowMeter. Every picker is started with request
 * code 92, so onActivityResult tells the answers apart by result code and writes the returned ids
 * back into the same fields that these requests send.
 */
package com.zentafen.mcr_s5.activity.flow

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.FlowMeterBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.customer.CustomerAddActivity
import com.zentafen.mcr_s5.activity.customer.CustomerChooseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.ink.AudioRecordingActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.activity.module.ChooseBadgeActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.activity.order.OrderAddActivity
import com.zentafen.mcr_s5.activity.reserve.OrderShopActivity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.FlowMeterItemEntity
import com.zentafen.mcr_s5.bean.LeaveDaysBean
import com.zentafen.mcr_s5.bean.LeaveEntity
import com.zentafen.mcr_s5.bean.MarketEntity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.SpinnerInputDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.custom.CityPickerDialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.MatchUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class FlowMeterDealActivity : BaseActivity<FlowMeterBinding>() {
    /**
     * Screen mode taken from the "type" extra, 2 by default. isNewMode treats 0 and 2 as new. 1
     * and 3 load an existing record by C_ID, and 4 only stores C_ID as flowRecordId.
     * loadReservation and the no-intent branch of submitFlowAction can set it to 1. After that,
     * later submits go to operateFlowMeter instead of addFlowMeter, and setHintAndText keeps the
     * field hints.
     */
    private var type = 2
    private var permissionCode = ""
    /**
     * Selected source dictionary id. Channel options in marketList are loaded per source, so
     * onSourceClick clears channelId and the channel text whenever this changes, which keeps the
     * two consistent.
     */
    private var sourceId: String? = null
    private var stayTimeId: String? = null
    private var levelId: String? = null
    private var remarkTypeId: String? = null
    private var ysTypeId: String? = null
    private var paymentId: String? = null
    private val levelList = ArrayList<Datadict>()
    private val sourceList: MutableList<Datadict> = ArrayList()
    private val stayTimeList: MutableList<Datadict> = ArrayList()
    private val marketList = ArrayList<MarketEntity>()
    /**
     * Arrival time sent as D_ARRIVAL_TIME. initApi sets it to the current time, and initFlowDetail
     * reads it from the ARRIVAL_TIME extra. The time label shows at most 16 characters of it,
     * through setTruncatedText.
     */
    private var arrivalTime: String? = null
    /**
     * Image URLs from the "imagelist" extra. In initFlowDetail their count becomes the people
     * number and caps the grid columns. addCustomer sends the first URL as C_HEADIMGURL and the
     * whole list as urlList.
     */
    private var imageUrls: MutableList<String> = ArrayList()
    /**
     * Visitor count. It starts at 1, and the plus and minus buttons keep it at 1 or more by
     * re-reading the number field before each change.
     */
    private var peopleNumber = 1
    /**
     * "1" switches the labels to the 上门 wording and keeps submit hidden until a name, phone,
     * WeChat id, level, customer or reservation makes it useful. Any other value uses the 到店
     * wording. It is read from the I_SORTIDX extra and replaced by the loaded record's I_SORTIDX
     * in loadReservation.
     */
    private var sortIndex = "0"
    private var flowRecordId: String? = null
    private var channelId: String? = null
    private var channelPopup: CityPickerDialog? = null
    private var flowMeterId: String? = null
    private var customerId: String? = null
    /**
     * Starts as "" rather than null. customerType and the text watcher test it with
     * TextUtils.isEmpty, so both values count as "no reservation". A non-empty value makes
     * customerType return 1 ahead of any customer id.
     */
    private var reservationId: String? = ""
    private var remark: String? = ""
    private var a70600Id: String? = null
    private var brandId: String? = null
    private var badgeId: String? = ""
    private var clearedSourceId: String? = null
    /**
     * Traffic entries shown in the avatar grid. addFlowMeter turns each one into an a46000Forms
     * row. The result-code 75 branch edits the entry at selectedPosition in place.
     */
    private var flowItems: MutableList<FlowMeterItemEntity> = ArrayList()
    private var selectedCustomer: CustomerListItemEntity? = null
    private var imageAdapter: BaseQuickAdapter<FlowMeterItemEntity, BaseViewHolder>? = null
    private var userId: String? = ""
    /**
     * Index into flowItems used by the result-code 75 branch. It starts at 0, and that branch
     * skips the write only when it is -1.
     */
    private var selectedPosition = 0

    override fun createBinding(): FlowMeterBinding {
        return FlowMeterBinding.inflate(layoutInflater)
    }
    /**
     * Fills the stay-time and source lists from the local dictionary store, keyed by C_TYPECODE;
     * onStayTimeClick and onSourceClick offer these lists. The level dialog instead builds its
     * options from a server response in requestLevelOptions. Each call appends, so the lists grow
     * if this runs more than once.
     */
    override fun initListener() {
        levelList.addAll(datadictDao!!.query("C_TYPECODE", "A41500_C_LEVEL"))
        sourceList.addAll(datadictDao!!.query("C_TYPECODE", "A41300_C_CLUESOURCE"))
        stayTimeList.addAll(datadictDao!!.query("C_TYPECODE", "A41400_C_STAYTIME"))
    }

    override fun initData() {
        // Each handler gets this activity as an argument, so the private functions in the
        // companion object can read and write its private fields.
        val activity: FlowMeterDealActivity = this
        activity.findViewById<View>(R.id.Lin_reback).setOnClickListener { onOperationHistoryClick(activity, it) }
        activity.findViewById<TextView>(R.id.tv_clear).setOnClickListener { onCancelClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_meter_staff).setOnClickListener { onStaffClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_meter_invalid)
            .setOnClickListener { onInvalidClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_brand).setOnClickListener { onBrandClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_gp).setOnClickListener { onBadgeClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_start_time)
            .setOnClickListener { onStartTimeClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_end_time)
            .setOnClickListener { onEndTimeClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_label).setOnClickListener { onRecordClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_meter_order)
            .setOnClickListener { onOrderClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_meter_reservation)
            .setOnClickListener { onReservationClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_meter_correct)
            .setOnClickListener { onCorrectClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_meter_customer)
            .setOnClickListener { onChooseCustomerClick(activity, it) }
        activity.findViewById<View>(R.id.btn_module_customer_add_choose_city)
            .setOnClickListener { onChannelMenuClick(activity, it) }
        activity.findViewById<Button>(R.id.btn_flow_meter_name).setOnClickListener { onDetailClick(activity, it) }
        activity.findViewById<View>(R.id.btn_flow_meter_time).setOnClickListener { onStayTimeClick(activity, it) }
        activity.findViewById<View>(R.id.btn_flow_meter_level).setOnClickListener { onLevelClick(activity, it) }
        activity.findViewById<View>(R.id.btn_flow_meter_source).setOnClickListener { onSourceClick(activity, it) }
        activity.findViewById<View>(R.id.btn_flow_meter_channel)
            .setOnClickListener { onChannelShowClick(activity, it) }
        activity.findViewById<ImageView>(R.id.iv_flow_meter_reduce).setOnClickListener { onReduceClick(activity, it) }
        activity.findViewById<ImageView>(R.id.iv_flow_meter_plus).setOnClickListener { onPlusClick(activity, it) }
        activity.findViewById<View>(R.id.btn_flow_meter_submit).setOnClickListener { onSubmitClick(activity, it) }
        // One watcher is shared by the WeChat, phone and name fields, so typing in any of them
        // updates the submit button label through the same rules.
        val editTextWatcher = EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs only while neither a reservation nor a customer is chosen. Otherwise the
                // label set by onActivityResult or loadReservation stays as it is.
                if ((TextUtils.isEmpty(activity.reservationId) && TextUtils.isEmpty(
                        activity.customerId
                    ))
                ) {
                    // Non-empty input marks the visitor as recorded. With sortIndex "1" the button
                    // is also made visible, since initView hid it in that mode.
                    if (!TextUtils.isEmpty(s)) {
                        if ("1" == sortIndex) {
                            activity.findViewById<View>(R.id.btn_flow_meter_submit).setVisibility(View.VISIBLE)
                            activity.findViewById<Button>(R.id.btn_flow_meter_submit).setText("陌拜留档")
                        } else {
                            activity.findViewById<Button>(R.id.btn_flow_meter_submit).setText("自然到店留档")
                        }
                    } else {
                        // The label goes back to the unrecorded text only when the WeChat, phone,
                        // name and level are all empty. For example, clearing the name while a
                        // phone number remains keeps the 留档 label.
                        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.et_flow_meter_wechat).getText()
                                .toString() + "") && TextUtils.isEmpty(
                                activity.findViewById<EditText>(R.id.et_flow_meter_phone).getText()
                                    .toString() + ""
                            ) && TextUtils.isEmpty(
                                activity.findViewById<EditText>(R.id.et_flow_meter_name).getText()
                                    .toString() + ""
                            ) && TextUtils.isEmpty(activity.findViewById<Button>(R.id.btn_flow_meter_level).text.toString())
                        ) {
                            if ("1" == sortIndex) {
                                activity.findViewById<Button>(R.id.btn_flow_meter_submit).setVisibility(View.GONE)
                            }
                            activity.findViewById<Button>(R.id.btn_flow_meter_submit).setText("自然到店未留档")
                        }
                    }
                }
            }
        })
        activity.findViewById<EditText>(R.id.et_flow_meter_wechat).addTextChangedListener(editTextWatcher)
        activity.findViewById<EditText>(R.id.et_flow_meter_phone).addTextChangedListener(editTextWatcher)
        activity.findViewById<EditText>(R.id.et_flow_meter_name).addTextChangedListener(editTextWatcher)
    }

    /**
     * Order matters here: the extras are read before the type switch, so initApi and
     * initFlowDetail see the passed sortIndex. The relabelling at the end runs after the switch.
     */
    override fun initView() {
        findViewById<TextView>(R.id.right_btn_onbg_reback).text = "流量指派"
        findViewById<TextView>(R.id.tv_clear).text = "清空"
        type = intent.getIntExtra("type", type)
        permissionCode = intent.getStringExtra("permissionCode") ?: ""
        sortIndex = intent.getStringExtra("I_SORTIDX") ?: "0"
        // The label is the first child of the field's parent LinearLayout. The layout must keep
        // that nesting, or the casts throw.
        highlightLastChar(findViewById<EditText>(R.id.et_flow_meter_phone).parent.let {
            (it as LinearLayout).getChildAt(
                0
            )
        } as TextView)
        highlightLastChar(findViewById<Button>(R.id.btn_flow_meter_level).parent.let {
            (it as LinearLayout).getChildAt(
                0
            )
        } as TextView)
        // Marks brand, source and channel as required with a trailing asterisk. These are the same
        // fields that validateForm and onSubmitClick refuse to leave empty.
        appendAsterisk(findViewById(R.id.btn_brand))
        appendAsterisk(findViewById(R.id.btn_flow_meter_source))
        appendAsterisk(findViewById(R.id.btn_flow_meter_channel))
        // Types 1 and 3 load asynchronously, so their fields fill in later, inside
        // loadReservation's callback. Type 4 sets no fields here apart from flowRecordId.
        when (type) {
            0 -> initFlowDetail()
            1, 3 -> {
                flowMeterId = intent.getStringExtra("C_ID")
                loadReservation()
            }

            2 -> initApi()
            4 -> flowRecordId = intent.getStringExtra("C_ID")
        }

        // For types 1 and 3 this uses the intent's sortIndex. loadReservation applies the same
        // relabelling again once the record's own I_SORTIDX arrives.
        if ("1" == sortIndex) {
            ((findViewById<TextView>(R.id.tv_flow_meter_number)
                .parent as LinearLayout).getChildAt(0) as TextView).text =
                "上门次数"
            ((findViewById<TextView>(R.id.tv_flow_meter_time)
                .parent as LinearLayout).getChildAt(0) as TextView).text =
                "上门时间"
            ((findViewById<TextView>(R.id.tv_flow_meter_number1)
                .parent as LinearLayout).getChildAt(0) as TextView).text =
                "上门人数"
            ((findViewById<EditText>(R.id.et_flow_meter_remark)
                .parent as LinearLayout).getChildAt(0) as TextView).text =
                "上门备注"
            findViewById<View>(R.id.btn_flow_meter_submit).visibility = View.GONE
        }
    }

    /**
     * Defaults for a blank entry: the arrival time is now and the people count is 1. The count and
     * position rows and the reservation button are hidden, and the order row is shown.
     */
    private fun initApi() {
        arrivalTime = CalendarUtils.getTodayAllDate()
        findViewById<EditText>(R.id.et_flow_meter_number).setText((peopleNumber.toString()))
        setTruncatedText(findViewById(R.id.tv_flow_meter_time), arrivalTime.toString())
        findViewById<LinearLayout>(R.id.ll_flow_meter_number).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_flow_meter_position).visibility = View.GONE
        findViewById<View>(R.id.btn_flow_meter_reservation).visibility = View.GONE
        (findViewById<Button>(R.id.btn_flow_meter_order)
            .parent
                as LinearLayout).visibility = View.VISIBLE
        if ("1" == sortIndex) {
            findViewById<Button>(R.id.btn_flow_meter_submit).visibility = View.GONE
            findViewById<TextView>(R.id.headtoolbar_title).text = "新增上门"
        } else {
            findViewById<TextView>(R.id.headtoolbar_title).text = "新增到店"
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown as a toast. The result is
     * true only when no check produced a message.
     */
    private fun validateForm(): Boolean {
        // A phone value containing "*" or a space is rejected before any other check, so a masked
        // number never reaches the length check.
        val hint: String = if (findViewById<EditText>(R.id.et_flow_meter_phone).getText()
                .toString().contains("*") || findViewById<EditText>(R.id.et_flow_meter_phone)
                .getText().toString().contains(" ")
        ) {
            "请输入正确的电话号码"
        } else if ((findViewById<EditText>(R.id.et_flow_meter_name).getText().toString() + "").length == 0) {
            "客户姓名不能为空"
        } else if ((findViewById<EditText>(R.id.et_flow_meter_phone).getText()
                .toString() + "").length == 0 && findViewById<EditText>(R.id.et_flow_meter_wechat)
                .getText().toString().length == 0
        ) {
            "请输入客户电话或微信号"
        } else if ((findViewById<EditText>(R.id.et_flow_meter_phone).getText()
                .toString() + "").length > 0 && findViewById<EditText>(R.id.et_flow_meter_phone)
                .getText().toString().replace("\\s".toRegex(), "").length != 11
        ) {
            "请确认客户电话"
        } else if (TextUtils.isEmpty(brandId)) {
            "请选择意向车型"
        } else if (levelId == null) {
            "请选择跟进等级"
        } else if (MatchUtils.isEmpty(findViewById<Button>(R.id.btn_flow_meter_source))) {
            "请选择来源渠道"
        } else if (MatchUtils.isEmpty(findViewById<Button>(R.id.btn_flow_meter_channel))) {
            "请选择渠道细分"
        } else {
            ""
        }
        if (!TextUtils.isEmpty(hint)) {
            toastUtils?.show(context!!, hint)
        }
        return TextUtils.isEmpty(hint)
    }

    /**
     * True for modes 0 and 2, where no server record exists yet. In these modes a submit first
     * creates one through addFlowMeter, which then calls operateFlowMeter itself.
     */
    private fun isNewMode(): Boolean {
        return type == 0 || type == 2
    }

    /**
     * Chooses the submit branch. A reservation id gives 1, and it wins even when a customer id is
     * also set. Otherwise a customer id gives 2, any filled WeChat, phone, name or level gives 3,
     * and nothing gives 0. For example, with only a typed name the result is 3.
     */
    private val customerType: Int
        get() = if (!TextUtils.isEmpty(reservationId)) {
            1
        } else if (!TextUtils.isEmpty(customerId)) {
            2
        } else if (isTextFilled(findViewById<EditText>(R.id.et_flow_meter_wechat))
            || isTextFilled(findViewById<EditText>(R.id.et_flow_meter_phone))
            || isTextFilled(findViewById<EditText>(R.id.et_flow_meter_name))
            || isTextFilled(findViewById<Button>(R.id.btn_flow_meter_level))
        ) {
            3
        } else {
            0
        }

    /**
     * Detail mode, built from intent extras: the record id, arrival time, image URLs and
     * serialized entries. The sex, age, count and position rows are hidden.
     */
    private fun initFlowDetail() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "流量处理"
        arrivalTime = intent.getStringExtra("ARRIVAL_TIME")
        flowRecordId = intent.getStringExtra("C_ID")
        imageUrls = intent.getStringArrayListExtra("imagelist") ?: ArrayList()
        intent.getStringArrayListExtra("X_REMARK") ?: ArrayList<String>()
        // The "itemBeans" extra must be a serialized mutable list of FlowMeterItemEntity. The
        // unchecked cast throws if it is missing.
        flowItems = intent.getSerializableExtra("itemBeans") as MutableList<FlowMeterItemEntity>
        // The people count equals the number of images, so 3 URLs show "3" in the count field.
        peopleNumber = imageUrls.size
        initImageList("")
        findViewById<EditText>(R.id.et_flow_meter_number)
            .setText((peopleNumber.toString()))
        setTruncatedText(findViewById(R.id.tv_flow_meter_time), arrivalTime.toString())
        (findViewById<TextView>(R.id.tv_flow_meter_sex).parent as LinearLayout).visibility = View.GONE
        (findViewById<TextView>(R.id.tv_flow_meter_age).parent as LinearLayout).visibility = View.GONE
        (findViewById<TextView>(R.id.tv_flow_meter_number).parent as LinearLayout).visibility =
            View.GONE
        (findViewById<TextView>(R.id.tv_flow_meter_position).parent as LinearLayout).visibility =
            View.GONE
    }

    //跟进等级
    private fun requestLevelOptions() {
        // The progress helper is dismissed on any response. The dialog opens only on success, so a
        // failed request leaves the level unchanged.
        helper?.show(context!!)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a411/list",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(responseObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        val jsonObject = responseObject.getJSONObject("data")
                        val jsonString = jsonObject.getString("list")
                        // Each server row is copied into a Datadict, with C_DAYNAME as the display
                        // name and C_VOUCHERID as the id, because SelectDialog takes Datadict
                        // options.
                        val list =
                            JsonUtils.fromJsonList(jsonString, LeaveDaysBean::class.java)
                        val levelOptions: MutableList<Datadict> = ArrayList<Datadict>()
                        for (i in list.indices) {
                            val datadict = Datadict()
                            datadict.C_NAME = list[i].C_DAYNAME
                            datadict.C_VOUCHERID = list[i].C_VOUCHERID
                            levelOptions.add(datadict)
                        }

                        // SelectDialog writes the chosen name into the level button.
                        // ReturnIdSelectListener then trims that text and stores the id in
                        // levelId.
                        SelectDialog(
                            context!!, levelOptions, findViewById<Button>(R.id.btn_flow_meter_level),
                            ReturnIdSelectListener(this@FlowMeterDealActivity)
                        ).show()
                    }
                }
            })
        )
    }

    /**
     * Fetches the record whose id is flowMeterId and fills the form from it. The status field
     * decides between processing mode, where type becomes 1, and a read-only detail view.
     */
    private fun loadReservation() {
        val hashMap: MutableMap<String, Any?> = HashMap()
        hashMap["C_ID"] = flowMeterId

        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(hashMap))

        Gson().toJson(hashMap)

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a414/info",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(responseObject: JSONObject, success: Boolean) {
                    if (success) {
                        val jsonString = responseObject.getString("data")
                        val a414ItemEntity = JsonUtils.fromJsonObject(
                            jsonString,
                            FlowMeterItemEntity::class.java
                        )

                        // A linked customer id switches the submit label to the 未预约 wording. This
                        // check uses the intent's sortIndex, because the record's own value is
                        // copied only further down.
                        customerId = a414ItemEntity.C_A41500_C_ID
                        if (!TextUtils.isEmpty(customerId)) {
                            if ("1" == sortIndex) {
                                findViewById<Button>(R.id.btn_flow_meter_submit).visibility =
                                    View.VISIBLE
                                findViewById<Button>(R.id.btn_flow_meter_submit).text =
                                    "未预约客户上门"
                            } else {
                                findViewById<Button>(R.id.btn_flow_meter_submit).text =
                                    "未预约客户到店"
                            }
                        }

                        // Only this status keeps the form editable: type becomes 1, so submits go
                        // through operateFlowMeter. Every other status disables the customer and
                        // traffic sections and shows the history icon, which
                        // onOperationHistoryClick checks.
                        if ("A41400_C_STATUS_0001" == a414ItemEntity.C_STATUS_DD_ID) {
                            type = 1
                            (findViewById<Button>(R.id.btn_flow_meter_order)
                                .parent as LinearLayout).visibility = View.VISIBLE
                            if ("1" == a414ItemEntity.I_SORTIDX) {
                                findViewById<Button>(R.id.btn_flow_meter_submit).visibility =
                                    View.GONE
                                findViewById<TextView>(R.id.headtoolbar_title).text =
                                    "上门处理"
                            } else {
                                findViewById<TextView>(R.id.headtoolbar_title).text =
                                    "到店处理"
                            }
                        } else {
                            if ("1" == a414ItemEntity.I_SORTIDX) {
                                findViewById<Button>(R.id.btn_flow_meter_submit).visibility =
                                    View.GONE
                                findViewById<TextView>(R.id.headtoolbar_title).text =
                                    "上门详情"
                            } else {
                                findViewById<TextView>(R.id.headtoolbar_title).text =
                                    "到店详情"
                            }

                            findViewById<View>(R.id.tv_clear).visibility = View.GONE
                            findViewById<View>(R.id.right_btn_onbg_reback).visibility = View.GONE
                            findViewById<ImageView>(R.id.iv_sales).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.iv_sales).setImageResource(R.drawable.expand_details)
                            viewUtils!!.setEnable(findViewById<LinearLayout>(R.id.ll_customer))
                            viewUtils!!.setEnable(findViewById<LinearLayout>(R.id.ll_flow))
                            viewUtils!!.setHintEmpty(findViewById<LinearLayout>(R.id.ll_customer_info))
                            viewUtils!!.setHintEmpty(findViewById<LinearLayout>(R.id.ll_flow))
                            findViewById<View>(R.id.btn_flow_meter_reservation).visibility =
                                View.GONE
                            findViewById<Button>(R.id.btn_flow_meter_name).isEnabled = true
                            findViewById<Button>(R.id.btn_flow_meter_name).visibility =
                                if (TextUtils.isEmpty(a414ItemEntity.C_A41500_C_NAME)) View.INVISIBLE else View.VISIBLE
                            findViewById<TextView>(R.id.tv_flow_meter_number1).visibility = View.VISIBLE
                            (findViewById<ImageView>(R.id.iv_flow_meter_reduce)
                                .parent as LinearLayout).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_customer_info).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_flow_meter_name).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_previous).visibility = View.VISIBLE
                            findViewById<View>(R.id.btn_flow_meter_submit).visibility = View.GONE

                            (findViewById<Button>(R.id.btn_flow_label)
                                .parent as LinearLayout).visibility = View.VISIBLE
                            // The record label button stays enabled in detail view, so
                            // onRecordClick can still open the audio screen for this record.
                            findViewById<Button>(R.id.btn_flow_label).setEnabled(true)
                            ((findViewById<LinearLayout>(R.id.ll_previous).getChildAt(1) as LinearLayout).getChildAt(
                                0
                            ) as TextView).text =
                                "本次接待员工"
                            ((findViewById<LinearLayout>(R.id.ll_previous).getChildAt(2) as LinearLayout).getChildAt(
                                0
                            ) as TextView).text =
                                "本次接待时间"
                            ((findViewById<LinearLayout>(R.id.ll_previous).getChildAt(3) as LinearLayout).getChildAt(
                                0
                            ) as TextView).text =
                                "本次处理结果"
                        }

                        // The grid is cleared and initImageList finds no entries, so no avatars
                        // are drawn for a loaded record.
                        flowItems.clear()
                        initImageList("")

                        findViewById<Button>(R.id.btn_flow_meter_reservation).visibility =
                            View.GONE
                        // The order hint reads "是" only when the source id equals
                        // C_CLUESOURCE_DD_0002, and "否" otherwise.
                        findViewById<Button>(R.id.btn_flow_meter_order)
                            .hint = (if ("C_CLUESOURCE_DD_0002" == a414ItemEntity.C_SOURCE_DD_ID) "是" else "否")
                        findViewById<Button>(R.id.btn_flow_meter_name).text =
                            a414ItemEntity.C_A41500_C_NAME
                        findViewById<TextView>(R.id.tv_flow_meter_sex).text =
                            a414ItemEntity.C_SEX
                        findViewById<TextView>(R.id.tv_flow_meter_age).text =
                            a414ItemEntity.C_AGE
                        // setHintAndText clears hints only when type is 3 or 4. If the status
                        // branch above already set type to 1, the hints stay.
                        setHintAndText(
                            findViewById(R.id.et_flow_meter_number),
                            a414ItemEntity.I_PEPOLE_NUMBER.toString()
                        )
                        setHintAndText(
                            findViewById(R.id.tv_flow_meter_number1),
                            a414ItemEntity.I_PEPOLE_NUMBER.toString()
                        )
                        findViewById<TextView>(R.id.tv_flow_meter_number).text =
                            a414ItemEntity.I_PEPOLE_NUMBER
                        setTruncatedText(
                            findViewById(R.id.tv_flow_meter_time),
                            a414ItemEntity.D_ARRIVAL_TIME ?: ""
                        )
                        sourceId = a414ItemEntity.C_SOURCE_DD_ID
                        setHintAndText(
                            findViewById(R.id.btn_flow_meter_source),
                            a414ItemEntity.C_SOURCE_DD_NAME ?: ""
                        )
                        // Preloads the channel options for the loaded source, so
                        // onChannelShowClick can open its list without the user choosing a source
                        // again.
                        loadMarkets(sourceId)
                        channelId = a414ItemEntity.C_A41200_C_ID
                        // From here on the record's own I_SORTIDX decides the labels and the value
                        // sent by later requests, not the intent extra.
                        sortIndex = a414ItemEntity.I_SORTIDX ?: "0"
                        if ("1" == sortIndex) {
                            ((findViewById<TextView>(R.id.tv_flow_meter_number)
                                .parent as LinearLayout).getChildAt(0) as TextView).text =
                                "上门次数"
                            ((findViewById<TextView>(R.id.tv_flow_meter_time)
                                .parent as LinearLayout).getChildAt(0) as TextView).text =
                                "上门时间"
                            ((findViewById<TextView>(R.id.tv_flow_meter_number1)
                                .parent as LinearLayout).getChildAt(0) as TextView).text =
                                "上门人数"
                            ((findViewById<EditText>(R.id.et_flow_meter_remark)
                                .parent as LinearLayout).getChildAt(0) as TextView).text =
                                "上门备注"
                        }

                        setHintAndText(
                            findViewById(R.id.btn_flow_meter_channel),
                            a414ItemEntity.C_A41200_C_NAME ?: ""
                        )
                        setHintAndText(
                            findViewById(R.id.et_flow_meter_other),
                            a414ItemEntity.C_ATTENDANT ?: ""
                        )
                        setHintAndText(
                            findViewById(R.id.btn_flow_meter_time),
                            a414ItemEntity.C_STAYTIME_DD_NAME ?: ""
                        )
                        setHintAndText(
                            findViewById(R.id.et_flow_meter_remark),
                            a414ItemEntity.X_REMARK ?: ""
                        )
                        findViewById<TextView>(R.id.tv_flow_meter_previous_staff).setText(
                            a414ItemEntity.C_OWNER_ROLENAME
                        )
                        setTruncatedText(
                            findViewById(R.id.tv_flow_meter_previous_time),
                            a414ItemEntity.D_ARRIVAL_TIME ?: ""
                        )
                        findViewById<TextView>(R.id.tv_flow_meter_previous_result).setText(
                            a414ItemEntity.C_STATUS_DD_NAME
                        )
                        findViewById<Button>(R.id.btn_flow_start_time).setText(a414ItemEntity.D_START_TIME)
                        findViewById<Button>(R.id.btn_flow_end_time).setText(a414ItemEntity.D_END_TIME)
                        findViewById<Button>(R.id.btn_flow_gp).setText(a414ItemEntity.C_A56200_C_NAME)
                        findViewById<Button>(R.id.btn_flow_label).setText(a414ItemEntity.YT)

                        val nav =
                            resources.getDrawable(R.drawable.arrow_enter)
                        findViewById<Button>(R.id.btn_flow_label).setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            nav,
                            null
                        )
                    }
                }
            })
        )
    }

    /**
     * Branches on customerType. 2 and 1 ask for confirmation with codes 2 and 6. 3 validates the
     * form and creates the customer. 0 asks for a no-intent reason. Any other value does nothing.
     */
    private fun submitFlowAction() {
        when (customerType) {
            2 -> showConfirm(
                "客户" + MatchUtils.emptyOrSting(findViewById<EditText>(R.id.et_flow_meter_name)) +
                    (if ("0" != sortIndex) "上门" else "到店") + "，请再次确认?",
                2
            )

            1 -> showConfirm(
                "预约客户" + MatchUtils.emptyOrSting(findViewById<EditText>(R.id.et_flow_meter_name)) +
                    (if ("0" != sortIndex) "上门" else "到店") + "，请再次确认?",
                6
            )

            // With only typed fields, new mode sends code 10, so addFlowMeter chains to
            // addCustomer(10) and skips the "soon" dialog. An existing record goes straight to
            // addCustomer(0).
            3 -> if (validateForm()) {
                if (isNewMode()) {
                    addFlowMeter(10)
                } else {
                    addCustomer(0)
                }
            }

            0 -> {
                // The reason list gets a placeholder first item with an empty id, so a dialog left
                // untouched returns "" and the listener below rejects it.
                val enterEntities: MutableList<Datadict> =
                    datadictDao!!.query(
                        "C_TYPECODE",
                        "A42600_C_REXMARK_TYPE"
                    )
                val datadict = Datadict()
                datadict.C_NAME = "请选择原因类型"
                datadict.C_VOUCHERID = ""
                enterEntities.add(0, datadict)
                val spinnerInputDialog = SpinnerInputDialog(
                    context!!,
                    enterEntities,
                    object : SpinnerInputDialog.ConfirmListener {
                        override fun onConfirm(
                            dialog: Dialog?,
                            content: String?,
                            spinnerId: String?
                        ) {
                            // Both the reason type and the text are required. The dialog stays
                            // open until both are filled, because it is dismissed only on the
                            // success path.
                            if (spinnerId == "") {
                                if (toastUtils != null) {
                                    toastUtils!!.show(context!!, "请选择原因类型")
                                }
                                return
                            }
                            if (content == "") {
                                if (toastUtils != null) {
                                    toastUtils!!.show(context!!, "请输入无意向理由")
                                }
                            } else {
                                remark = content
                                remarkTypeId = spinnerId
                                // In new mode type is set to 1 before the request. A retry after a
                                // failure then goes to operateFlowMeter instead of creating a
                                // second record.
                                if (isNewMode()) {
                                    type = 1
                                    addFlowMeter(0)
                                } else {
                                    operateFlowMeter(0)
                                }
                                dialog?.dismiss()
                            }
                        }
                    })
                spinnerInputDialog.setTitle("请填写无意向原因")
                spinnerInputDialog.show()
            }

            else -> {}
        }
    }

    /**
     * Sends code through the same route as the submit path: addFlowMeter(code) in new mode, which
     * calls operateFlowMeter(code) once the record exists, or operateFlowMeter(code) directly. The
     * dialog is dismissed whatever the answer.
     */
    private fun showConfirm(message: String, code: Int) {
        ButtonDialog(
            context!!,
            message,
            object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, confirmed: Boolean) {
                    if (confirmed) {
                        if (isNewMode()) {
                            addFlowMeter(code)
                        } else {
                            operateFlowMeter(code)
                        }
                    }
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * Calls applyFlowChange only on confirmation, and dismisses the dialog either way.
     */
    private fun confirmThenAction(message: String, action: Int) {
        ButtonDialog(
            context!!,
            message,
            object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, confirmed: Boolean) {
                    if (confirmed) {
                        applyFlowChange()
                    }
                    dialog.dismiss()
                }
            })
            .show()
    }

    // Runs after the staff/invalid confirmation; currently does nothing.
    fun applyFlowChange() {
    }

    /**
     * Does nothing when flowItems is empty. The column count is the number of image URLs capped at
     * 4, so 3 URLs give 3 columns and 6 give 4. c_X is passed to the adapter as the overlay image
     * URL.
     */
    private fun initImageList(c_X: String?) {
        if (flowItems.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.rv_flow_meter_heads).layoutManager =
                GridLayoutManager(
                    context,
                    if (imageUrls.size < 4) imageUrls.size else 4
                )
            imageAdapter = ImageListAdapter(flowItems, c_X)
            findViewById<RecyclerView>(R.id.rv_flow_meter_heads).adapter = imageAdapter
        }
    }

    /**
     * Binds each traffic entry to a tile that shows its avatar, an optional overlay image, a
     * selected marker and a name. Tapping the avatar opens video playback.
     */
    inner class ImageListAdapter(list: MutableList<FlowMeterItemEntity>, private val coverUrl: String?) :
        BaseQuickAdapter<FlowMeterItemEntity, BaseViewHolder>(R.layout.dialog_upload_photos_default, list),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: FlowMeterItemEntity) {
            // 视频封面
            val imageView = holder.getView<ImageView>(R.id.dialog_upload_photos_default_iv)
            // The avatar comes from C_HEADIMGURL, with a placeholder drawable shown while it loads
            // or when it is missing.
            Glide.with(this@FlowMeterDealActivity.context!!).load(item.C_HEADIMGURL)
                .placeholder(R.drawable.back)
                .into(imageView)
            imageView.setOnClickListener {
                onItemVideoClick(
                    this@FlowMeterDealActivity,
                    item,
                    it
                )
            }

            val imageView1 = holder.getView<ImageView>(R.id.dialog_upload_photos_iv_1)
            // The overlay image appears only when a coverUrl was given. Every call in this class
            // passes "", so the overlay stays hidden.
            if (!TextUtils.isEmpty(coverUrl)) {
                imageView1.visibility = View.VISIBLE
                Glide.with(this@FlowMeterDealActivity.context!!)
                    .load(coverUrl)
                    .into(imageView1)
            } else {
                imageView1.visibility = View.GONE
            }

            val linearLayout =
                holder.getView<LinearLayout>(R.id.dialog_upload_photos_ll_selected)
            if (item.isPlaying) {
                linearLayout.visibility = View.VISIBLE
            } else {
                linearLayout.visibility = View.GONE
            }
            // The first tile, when it has no C_A47700_C_ID, shows the customer name of entry 0.
            // Every other tile shows its C_A47700_C_NAME. The name is read from flowItems by
            // layout position, not from item.
            if (TextUtils.isEmpty(item.C_A47700_C_ID) && holder.getLayoutPosition() == 0) {
                holder.setText(
                    R.id.tv_dialog_upload_photo_name,
                    flowItems[0].C_A41500_C_NAME
                )
            } else {
                holder.setText(
                    R.id.tv_dialog_upload_photo_name,
                    flowItems[holder.getLayoutPosition()].C_A47700_C_NAME
                )
            }
        }
    }

    /**
     * Posts the whole form as JSON to create the traffic record. The response's data is the new
     * record id and is stored in flowMeterId. Later calls depend on it, because addCustomer sends
     * it as C_A41400_C_ID and operateFlowMeter sends it as C_ID.
     */
    private fun addFlowMeter(code: Int) {
        helper?.show(context!!)
        val hashMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        hashMap["C_ID"] = flowMeterId
        hashMap["C_A46000_C_ID"] = flowRecordId
        hashMap["I_PEPOLE_NUMBER"] =
            findViewById<EditText>(R.id.et_flow_meter_number).getText().toString()
        hashMap["C_SEX"] = findViewById<TextView>(R.id.tv_flow_meter_sex).text.toString()
        hashMap["C_AGE"] = findViewById<TextView>(R.id.tv_flow_meter_age).text.toString()
        hashMap["D_ARRIVAL_TIME"] = arrivalTime
        hashMap["X_REMARK"] = findViewById<EditText>(R.id.et_flow_meter_remark).getText().toString()
        hashMap["USER_ID"] = preferencesUtils?.getString("UserId")
        hashMap["C_A41200_C_ID"] = channelId
        hashMap["C_A41200_C_NAME"] =
            findViewById<Button>(R.id.btn_flow_meter_channel).text.toString()
        hashMap["C_STAYTIME_DD_ID"] = stayTimeId
        hashMap["C_ATTENDANT"] =
            findViewById<EditText>(R.id.et_flow_meter_other).getText().toString()
        hashMap["C_SOURCE_DD_NAME"] =
            findViewById<Button>(R.id.btn_flow_meter_source).text.toString()
        hashMap["C_SOURCE_DD_ID"] = sourceId
        hashMap["D_START_TIME"] = findViewById<Button>(R.id.btn_flow_start_time).text.toString()
        hashMap["D_END_TIME"] = findViewById<Button>(R.id.btn_flow_end_time).text.toString()
        hashMap["C_A56200_C_ID"] = badgeId
        hashMap["I_SORTIDX"] = sortIndex

        // Each entry becomes a row holding only its id, type id and C_A47700_C_ID. With no
        // entries, the a46000Forms key is left out of the request.
        if (flowItems.isNotEmpty()) {
            val a46000Forms: MutableList<Any> = ArrayList()
            for (i in flowItems.indices) {
                val row: MutableMap<String, Any?> = HashMap<String, Any?>()
                row["C_ID"] = flowItems[i].C_ID
                row["C_JSTYPE_DD_ID"] = flowItems[i].C_JSTYPE_DD_ID
                row["C_A47700_C_ID"] = flowItems[i].C_A47700_C_ID
                a46000Forms.add(row)
            }
            hashMap["a46000Forms"] = a46000Forms
        }


        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(hashMap))
        Gson().toJson(hashMap)

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a414/add",
            body,
            ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(responseObject: JSONObject, success: Boolean) {
                        helper?.dismiss()
                        if (success) {
                            flowMeterId = responseObject.getString("data")
                            // Code 10 means a customer must be created first, so the chain is add
                            // record → addCustomer(10) → operateFlowMeter(1). Every other code
                            // goes straight to operateFlowMeter with the same code.
                            if (code == 10) {
                                addCustomer(10)
                            } else {
                                operateFlowMeter(code)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Loads the channel options for a source id given as a query parameter. The channel picker
     * reads marketList, so an empty result warns here and then blocks onChannelShowClick.
     */
    fun loadMarkets(sourceId: String?) {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a412/list?C_TYPE_DD_ID=A41200_C_TYPE_0000&C_CLUESOURCE_DD_ID=" + sourceId,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(responseObject: JSONObject, success: Boolean) {
                    if (success) {
                        // The list is cleared only on success. After a failed request the previous
                        // source's channels stay selectable.
                        marketList.clear()
                        val jsonObject = responseObject.getJSONObject("data")
                        val jsonString = jsonObject.getString("list")
                        marketList.addAll(
                            JsonUtils.fromJsonList(jsonString, MarketEntity::class.java)
                        )
                        if (marketList.size == 0) {
                            if (toastUtils != null) {
                                toastUtils!!.show(
                                    context!!,
                                    "此来源渠道暂无渠道细分"
                                )
                            }
                        }
                    }
                }
            })
        )
    }

    /**
     * Creates the customer from the form, with whitespace removed from the phone, and links it to
     * flowMeterId. The FLAG in the response decides the next step.
     */
    fun addCustomer(code: Int) {
        helper?.show(context!!)
        val hashMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        hashMap["C_NAME"] = findViewById<EditText>(R.id.et_flow_meter_name).getText().toString()
        hashMap["X_REMARK"] = findViewById<EditText>(R.id.et_flow_meter_remark).getText().toString()
        hashMap["C_HEADIMGURL"] = if (imageUrls.isNotEmpty()) imageUrls[0] else ""
        hashMap["C_PHONE"] =
            findViewById<EditText>(R.id.et_flow_meter_phone).getText().toString()
                .replace("\\s".toRegex(), "")
        hashMap["C_WECHAT"] = findViewById<EditText>(R.id.et_flow_meter_wechat).getText().toString()
        hashMap["C_A41400_C_ID"] = flowMeterId
        hashMap["C_LEVEL_DD_ID"] = levelId
        hashMap["C_A41200_C_ID"] = channelId
        hashMap["C_CLUESOURCE_DD_ID"] = sourceId
        hashMap["C_A49600_C_ID"] = brandId
        hashMap["C_A70600_C_ID"] = a70600Id

        // The city button holds text like "A-B": index 0 becomes C_PROVINCE and index 1 becomes
        // C_CITY. Any non-empty value must contain a "-", or reading index 1 throws.
        if ("" != findViewById<Button>(R.id.btn_module_customer_add_choose_city).text.toString()) {
            val strs: Array<String> =
                findViewById<Button>(R.id.btn_module_customer_add_choose_city).text.toString()
                    .split("-")
                    .toTypedArray()
            hashMap["C_PROVINCE"] = strs[0]
            val str: Array<String> =
                findViewById<Button>(R.id.btn_module_customer_add_choose_city).text.toString()
                    .split("-")
                    .toTypedArray()
            hashMap["C_CITY"] = str[1]
        }
        hashMap["urlList"] = imageUrls

        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(hashMap))
        Gson().toJson(hashMap)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a415/add",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(responseObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        val jsonObject = responseObject.getJSONObject("data")
                        val flag = if (jsonObject.has("FLAG")) jsonObject.getString("FLAG") else ""
                        // "soon" and "true" store the customer id and go on to
                        // operateFlowMeter(1). "activation" stores it and starts an approval once
                        // the dialog is closed. "pond" stores it and stops. "exceed" only shows
                        // the message. Any other flag falls through to a toast of the message.
                        when (flag) {
                            "soon" -> {
                                customerId = jsonObject.getString("C_A41500_C_ID")
                                // When called with code 10 from a new-record submit, the
                                // informational dialog is skipped and the operation is sent at
                                // once.
                                if (code == 10) {
                                    operateFlowMeter(1)
                                    return
                                }
                                val buttonDialog = ButtonDialog(
                                    context!!,
                                    jsonObject.getString("message"),
                                    object : ButtonDialog.OnResultListener {
                                        override fun onResult(dialog: Dialog, confirmed: Boolean) {
                                            dialog.dismiss()
                                            operateFlowMeter(1)
                                        }
                                    }
                                )
                                buttonDialog.setConfirmText("我知道了")
                                buttonDialog.setButtonVisibility(true, false)
                                buttonDialog.show()
                                return
                            }

                            "activation" -> {
                                customerId = jsonObject.getString("C_A41500_C_ID")
                                val buttonDialog = ButtonDialog(
                                    context!!,
                                    jsonObject.getString("message"),
                                    object : ButtonDialog.OnResultListener {
                                        override fun onResult(dialog: Dialog, confirmed: Boolean) {
                                            dialog.dismiss()
                                            sendApprovalRequest()
                                        }
                                    }
                                )
                                buttonDialog.setConfirmText("我知道了")
                                buttonDialog.setButtonVisibility(true, false)
                                buttonDialog.show()
                                return
                            }

                            "pond" -> {
                                customerId = jsonObject.getString("C_A41500_C_ID")
                                val buttonDialog = ButtonDialog(
                                    context!!,
                                    jsonObject.getString("message"),
                                    object : ButtonDialog.OnResultListener {
                                        override fun onResult(dialog: Dialog, confirmed: Boolean) {
                                            dialog.dismiss()
                                        }
                                    }
                                )
                                buttonDialog.setConfirmText("我知道了")
                                buttonDialog.setButtonVisibility(true, false)
                                buttonDialog.show()
                                return
                            }

                            "exceed" -> {
                                val buttonDialog = ButtonDialog(
                                    context!!,
                                    jsonObject.getString("message"),
                                    object : ButtonDialog.OnResultListener {
                                        override fun onResult(dialog: Dialog, confirmed: Boolean) {
                                            dialog.dismiss()
                                        }
                                    }
                                )
                                buttonDialog.setConfirmText("我知道了")
                                buttonDialog.setButtonVisibility(true, false)
                                buttonDialog.show()
                                return
                            }

                            "true" -> {
                                customerId = jsonObject.getString("C_A41500_C_ID")
                                operateFlowMeter(1)
                                return
                            }
                        }

                        if (toastUtils != null) {
                            toastUtils!!.show(context!!, jsonObject.getString("message"))
                        }
                    } else {
                        // A failed request clears customerId, so customerType no longer reports a
                        // linked customer and the next submit uses the typed-field branch again.
                        customerId = ""
                    }
                }
            })
        )
    }

    /**
     * Asks for approval on the customer that addCustomer just stored. Unlike addCustomer, it reads
     * FLAG and message from the top level of the response, not from data.
     */
    private fun sendApprovalRequest() {
        helper?.show(context!!)
        val hashMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        hashMap["C_OBJECT_ID"] = customerId
        hashMap["C_TYPE_DD_ID"] = "A42500_C_TYPE_0001"

        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(hashMap))
        Gson().toJson(hashMap)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a425/initiateApproval",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(responseObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        val flag = if (responseObject.has("FLAG")) responseObject.getString("FLAG") else ""
                        // "soon" closes the screen with result 92 once the dialog is closed.
                        // "exceed" only shows the message and keeps the screen open. Any other
                        // flag closes at once with 92.
                        if ("soon" == flag) {
                            val buttonDialog = ButtonDialog(
                                context!!,
                                responseObject.getString("message"),
                                object : ButtonDialog.OnResultListener {
                                    override fun onResult(dialog: Dialog, confirmed: Boolean) {
                                        dialog.dismiss()
                                        finishWithResultCode(92)
                                    }
                                }
                            )
                            buttonDialog.setConfirmText("我知道了")
                            buttonDialog.setButtonVisibility(true, false)
                            buttonDialog.show()
                        } else if ("exceed" == flag) {
                            val buttonDialog = ButtonDialog(
                                context!!,
                                responseObject.getString("message"),
                                object : ButtonDialog.OnResultListener {
                                    override fun onResult(dialog: Dialog, confirmed: Boolean) {
                                        dialog.dismiss()
                                    }
                                }
                            )
                            buttonDialog.setConfirmText("我知道了")
                            buttonDialog.setButtonVisibility(true, false)
                            buttonDialog.show()
                        } else {
                            finishWithResultCode(92)
                        }
                    }
                }
            })
        )
    }

    /**
     * Posts the chosen operation code with every id the screen holds. The customer, reservation,
     * remark and payment fields are sent whether or not this path set them.
     */
    private fun operateFlowMeter(code: Int) {
        helper?.show(context!!)
        val hashMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        hashMap["C_ID"] = flowMeterId
        hashMap["type"] = code

        hashMap["C_A41500_C_ID"] = customerId
        hashMap["C_A41600_C_ID"] = reservationId
        hashMap["C_REMARK_TYPE_DD_ID"] = remarkTypeId
        hashMap["X_REMARK"] = remark
        hashMap["C_LEVEL_DD_ID"] = levelId
        hashMap["C_YS_DD_ID"] = ysTypeId
        hashMap["C_PAYMENT_DD_ID"] = paymentId
        hashMap["USER_ID"] = userId

        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(hashMap))

        Gson().toJson(hashMap)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a414/operation",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(responseObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        // Code 1 follows a newly recorded customer, so a three-button dialog
                        // offers follow-up, editing or a new order, and CustomerIndexListener
                        // handles the choice. Every other code closes the screen with result 92.
                        if (code == 1) {
                            val buttonDialog = ButtonDialog(
                                context!!,
                                CustomerIndexListener(this@FlowMeterDealActivity)
                            )
                            buttonDialog.setLayoutStyle(1)
                            buttonDialog.setContentText(findViewById<EditText>(R.id.et_flow_meter_name).getText().toString() + "自然到店已留档，\n是否完善客户信息或跟进客户")
                            buttonDialog.setButtonTexts("跟进客户", "完善客户信息", "新增订单")
                            buttonDialog.show()
                        } else {
                            finishWithResultCode(92)
                        }
                    }
                }
            })
        )
    }


    /**
     * Adds "*" to the row label only when it has none, so calling it twice still gives a single
     * asterisk. The last character is then highlighted.
     */
    private fun appendAsterisk(view: TextView) {
        val label = (view.parent as LinearLayout).getChildAt(0) as TextView
        val builder = StringBuilder(label.text.toString())
        if (!label.text.toString().contains("*")) {
            builder.append("*")
        }
        label.text = builder
        highlightLastChar(label)
    }

    /**
     * Keeps at most the first 16 characters, so a 19-character time value loses its last 3 and
     * shorter values show in full.
     */
    private fun setTruncatedText(textView: TextView, text: String) {
        if (text.length < 16) {
            textView.text = text
        } else {
            textView.text = text.substring(0, 16)
        }
    }

    /**
     * In modes 3 and 4 the hint is cleared before the text is set, so an empty value shows a blank
     * field instead of the placeholder.
     */
    private fun setHintAndText(target: TextView, text: String) {
        if (type == 3 || type == 4) {
            target.setHint("")
        }
        target.text = text
    }

    /**
     * A field counts as filled when its text is non-empty. Whitespace counts as filled.
     */
    private fun isTextFilled(radioTarget: TextView): Boolean {
        return !TextUtils.isEmpty(radioTarget.text.toString())
    }


    /**
     * Every picker from this screen is started with request code 92, so the result code is what
     * selects the branch below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            92 -> when (resultCode) {
                // A reservation was chosen with its full details. Filling reservationId makes
                // customerType 1. The phone, WeChat, brand, level and city rows are hidden because
                // a reservation customer skips validateForm.
                180 -> {
                    sourceId = data?.getStringExtra("C_CLUESOURCE_DD_ID")
                    findViewById<Button>(R.id.btn_flow_meter_source).text =
                        data?.getStringExtra("C_CLUESOURCE_DD_NAME")
                    channelId = data?.getStringExtra("C_A41200_C_ID")
                    findViewById<Button>(R.id.btn_flow_meter_channel).text =
                        data?.getStringExtra("C_A41200_C_NAME")
                    reservationId = data?.getStringExtra("C_A41600_C_ID")
                    customerId = data?.getStringExtra("C_A41500_C_ID")
                    findViewById<EditText>(R.id.et_flow_meter_name).setText(data?.getStringExtra("C_A41500_C_NAME"))
                    levelId = data?.getStringExtra("C_LEVEL_DD_ID")
                    ysTypeId = data?.getStringExtra("C_YS_DD_ID")
                    paymentId = data?.getStringExtra("C_PAYMENT_DD_ID")
                    stayTimeId = data?.getStringExtra("C_STAYTIME_DD_ID")
                    findViewById<Button>(R.id.btn_flow_meter_time).text =
                        data?.getStringExtra("C_STAYTIME_DD_NAME")
                    // This branch expects data and a reservationRemark extra, since both are
                    // dereferenced with !!.
                    remark = data!!.getStringExtra("reservationRemark")!!
                    findViewById<Button>(R.id.btn_flow_meter_order).hint = "是"
                    (findViewById<EditText>(R.id.et_flow_meter_phone)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<EditText>(R.id.et_flow_meter_wechat)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_brand)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_flow_meter_level)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_module_customer_add_choose_city)
                        .parent as LinearLayout).visibility = View.GONE
                    findViewById<Button>(R.id.btn_flow_meter_submit).visibility = View.VISIBLE
                    if ("1" == sortIndex) {
                        findViewById<Button>(R.id.btn_flow_meter_submit).setText("预约客户上门")
                    } else {
                        findViewById<Button>(R.id.btn_flow_meter_submit).setText("预约客户到店")
                    }
                }

                // A reservation chosen as a whole entity. It fills only the ids and the name, then
                // hides the same rows and shows the reservation submit label.
                93 -> {
                    val reservationEntity =
                        data?.getSerializableExtra("reservationEntity") as ReservationItemEntity?
                    reservationId = reservationEntity?.C_ID
                    customerId = reservationEntity?.C_A41500_C_ID
                    findViewById<EditText>(R.id.et_flow_meter_name)
                        .setText(reservationEntity?.C_A41500_C_NAME)
                    findViewById<Button>(R.id.btn_flow_meter_order).hint = "是"
                    (findViewById<EditText>(R.id.et_flow_meter_phone)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<EditText>(R.id.et_flow_meter_wechat)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_brand)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_flow_meter_level)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_module_customer_add_choose_city)
                        .parent as LinearLayout).visibility = View.GONE
                    findViewById<Button>(R.id.btn_flow_meter_submit).visibility = View.VISIBLE
                    if ("1" == sortIndex) {
                        findViewById<Button>(R.id.btn_flow_meter_submit).setText("预约客户上门")
                    } else {
                        findViewById<Button>(R.id.btn_flow_meter_submit).setText("预约客户到店")
                    }
                }

                // An existing customer was picked. customerId is set while reservationId is left
                // as it is, so customerType gives 2 unless a reservation is also set. The
                // new-customer rows are hidden.
                56 -> {
                    selectedCustomer =
                        data?.getSerializableExtra("customerListItemEntity") as CustomerListItemEntity?
                    val nameButton: EditText = findViewById(R.id.et_flow_meter_name)
                    nameButton.setText(selectedCustomer?.C_NAME)
                    customerId = selectedCustomer?.C_ID
                    sourceId = selectedCustomer?.C_CLUESOURCE_DD_ID
                    val sourceButton: Button = findViewById(R.id.btn_flow_meter_source)
                    sourceButton.setText(selectedCustomer?.C_CLUESOURCE_DD_NAME)
                    channelId = selectedCustomer?.C_A41200_C_ID
                    val channelButton: Button = findViewById(R.id.btn_flow_meter_channel)
                    channelButton.setText(selectedCustomer?.C_A41200_C_NAME)
                    findViewById<TextView>(R.id.tv_flow_meter_sex)
                        .setText(selectedCustomer?.C_SEX_DD_NAME)
                    (findViewById<EditText>(R.id.et_flow_meter_phone)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<EditText>(R.id.et_flow_meter_wechat)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_brand)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_flow_meter_level)
                        .parent as LinearLayout).visibility = View.GONE
                    (findViewById<Button>(R.id.btn_module_customer_add_choose_city)
                        .parent as LinearLayout).visibility = View.GONE
                    findViewById<Button>(R.id.btn_flow_meter_submit).visibility = View.VISIBLE
                    if ("1" == sortIndex) {
                        findViewById<Button>(R.id.btn_flow_meter_submit).setText("未预约客户上门")
                    } else {
                        findViewById<Button>(R.id.btn_flow_meter_submit).setText("未预约客户到店")
                    }
                }

                // Stores both returned ids. brandId is what validateForm checks, and addCustomer
                // sends both.
                152 -> {
                    a70600Id = data?.getStringExtra("A706ID")
                    brandId = data?.getStringExtra("A496ID")
                    findViewById<Button>(R.id.btn_brand).setText(data?.getStringExtra("A496NAME"))
                }

                166 -> {
                    badgeId = data?.getStringExtra("badgeId")
                    findViewById<Button>(R.id.btn_flow_gp).setText(data?.getStringExtra("badgeName"))
                }

                // A user id was chosen, so the record is added (or sent again) with code 4.
                // Because 4 is not 10, addFlowMeter passes it straight to operateFlowMeter(4),
                // which sends userId.
                4 -> {
                    userId = data?.getStringExtra("userid")
                    addFlowMeter(4)
                }

                // Updates the entry at selectedPosition and redraws the grid. This happens only
                // after initImageList created the adapter, that is, when there were entries.
                75 -> if (imageAdapter != null) {
                    if (selectedPosition != -1) {
                        flowItems[selectedPosition].C_A47700_C_ID = data?.getStringExtra("C_A47700_C_ID")
                        flowItems[selectedPosition].C_A47700_C_NAME = data?.getStringExtra("C_NAME")
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }


      /**
       * Index 2 opens the new-order screen and leaves this screen open. Indexes 1 and 0 open
       * customer editing or follow-up and then close this screen with result 92. The dialog is
       * dismissed in every case.
       */
      internal class CustomerIndexListener(var self: FlowMeterDealActivity) : ButtonDialog.OnIndexClickListener {
        override fun onIndexClick(dialog: Dialog?, index: Int) {
            // The index follows setButtonTexts: 0 跟进客户, 1 完善客户信息, 2 新增订单.
            when (index) {
                2 -> {
                    val intent = Intent()
                    intent.putExtra("customerId", self!!.customerId)
                    self!!.launchActivity(OrderAddActivity::class.java, intent)
                }

                1 -> {
                    self!!.startActivity(
                        Intent(
                            self!!.mContext, CustomerAddActivity::class.java
                        ).putExtra("intent_type", "modify").putExtra(
                            "customerId",
                            self!!.customerId
                        )
                    )
                    self.finishWithResultCode(92)
                }

                0 -> {
                    self!!.startActivity(
                        Intent(
                            self!!.mContext, CustomerFollowActivity::class.java
                        ).putExtra("customerId", self!!.customerId)
                    )
                    self.finishWithResultCode(92)
                }

                else -> { }
            }
            dialog!!.dismiss()
        }
    }

      /**
       * On a successful pick, the level label is cut to its first 2 characters, so a 4-character
       * option shows 2. The id is stored, and the submit label changes as the text watcher would.
       */
      internal class ReturnIdSelectListener(var self: FlowMeterDealActivity) : SelectDialog.SelectListener {
        override fun onReturnIdSelected(isSucess: Boolean, returnID: String) {
            if (isSucess) {
                self!!.findViewById<Button>(R.id.btn_flow_meter_level).text = self!!.findViewById<Button>(R.id.btn_flow_meter_level).text.toString().substring(0, 2)
                self!!.levelId = returnID
                if (("1" == self!!.sortIndex)) {
                    self!!.findViewById<Button>(R.id.btn_flow_meter_submit).visibility = View.VISIBLE
                    self!!.findViewById<Button>(R.id.btn_flow_meter_submit).text = "陌拜留档"
                } else {
                    self!!.findViewById<Button>(R.id.btn_flow_meter_submit).text = "自然到店留档"
                }
            }
        }
    }

    companion object {
        /**
         * The history icon is visible only in the read-only view set by loadReservation, and then
         * this opens the history for flowMeterId. Otherwise it starts the sales chooser with the
         * current form values under the crm:a414:zp permission, and any result comes back under
         * code 92.
         */
        private fun onOperationHistoryClick(activity: FlowMeterDealActivity, v: View?) {
            if (activity.findViewById<ImageView>(R.id.iv_sales).getVisibility() == View.VISIBLE) {
                val intent = Intent(activity.context, OperationHistoryActivity::class.java)

                intent.putExtra("C_ID", activity.flowMeterId)
                intent.putExtra("type", 2)
                activity.startActivity(intent)
            } else {
                val intent = Intent()
                intent.putExtra("type", 7)
                intent.putExtra("permissionCode", "crm:a414:zp")
                intent.putExtra(
                    "D_START_TIME",
                    activity.findViewById<Button>(R.id.btn_flow_start_time).text.toString()
                )
                intent.putExtra(
                    "D_END_TIME",
                    activity.findViewById<Button>(R.id.btn_flow_end_time).text.toString()
                )
                intent.putExtra("C_A46000_C_ID", activity.flowRecordId)
                intent.putExtra("I_SORTIDX", activity.sortIndex)
                intent.putExtra("I_PEPOLE_NUMBER", activity.peopleNumber)
                intent.putExtra("ARRIVAL_TIME", activity.arrivalTime)
                intent.putExtra("C_A41200_C_ID", activity.channelId)
                intent.putExtra(
                    "C_A41200_C_NAME",
                    activity.findViewById<Button>(R.id.btn_flow_meter_channel).text.toString()
                )
                intent.putExtra("C_STAYTIME_DD_ID", activity.stayTimeId)
                intent.putExtra(
                    "C_ATTENDANT",
                    activity.findViewById<EditText>(R.id.et_flow_meter_other).getText()
                        .toString()
                )
                intent.putExtra(
                    "C_SOURCE_DD_NAME",
                    activity.findViewById<Button>(R.id.btn_flow_meter_source).text.toString()
                )
                intent.putExtra("C_SOURCE_DD_ID", activity.sourceId)
                intent.putExtra(
                    "X_REMARK",
                    activity.findViewById<EditText>(R.id.et_flow_meter_remark).getText()
                        .toString()
                )
                activity.startActivityForResultIfPermitted(
                    ChooseSalesNewActivity::class.java,
                    92,
                    intent
                )
            }
        }

        /**
         * Returns to the unrecorded state: the reservation and customer ids are cleared, so
         * customerType falls back to 3 or 0, and the rows hidden by onActivityResult are shown
         * again.
         */
        private fun onCancelClick(activity: FlowMeterDealActivity, v: View?) {
            activity.findViewById<Button>(R.id.btn_flow_meter_submit).text = "自然到店未留档"

            activity.clearedSourceId = "C_CLUESOURCE_DD_0000"
            activity.reservationId = ""
            activity.customerId = ""
            activity.findViewById<EditText>(R.id.et_flow_meter_name).setText("")
            activity.findViewById<Button>(R.id.btn_flow_meter_order).hint = "否"
            (activity.findViewById<EditText>(R.id.et_flow_meter_phone)
                .parent as LinearLayout).visibility = View.VISIBLE
            (activity.findViewById<EditText>(R.id.et_flow_meter_wechat)
                .parent as LinearLayout).visibility = View.VISIBLE
            (activity.findViewById<Button>(R.id.btn_brand)
                .parent as LinearLayout).visibility = View.VISIBLE
            (activity.findViewById<Button>(R.id.btn_flow_meter_level)
                .parent as LinearLayout).visibility = View.VISIBLE
            (activity.findViewById<Button>(R.id.btn_module_customer_add_choose_city)
                .parent as LinearLayout).visibility = View.VISIBLE
        }

        /**
         * Proceeds only with the crm:a460:plyg permission. Without it the tap does nothing.
         */
        private fun onStaffClick(activity: FlowMeterDealActivity, v: View?) {
            if (activity.permission!!.check("crm:a460:plyg")) {
                activity.confirmThenAction("是否将此流量变为员工?", 1)
            }
        }

        /**
         * Reads the field first, so a typed value counts: "3" becomes 4. Text that is not a number
         * falls back to the stored count, so with a count of 2 the result is 3.
         */
        private fun onPlusClick(activity: FlowMeterDealActivity, v: View?) {
            activity.peopleNumber =
                activity.findViewById<EditText>(R.id.et_flow_meter_number)
                    .getText()
                    .toString()
                    .toIntOrNull().let { it ?: activity.peopleNumber } + 1
            activity.findViewById<EditText>(R.id.et_flow_meter_number)
                .setText((activity.peopleNumber.toString()))
        }

        /**
         * Reads the field the same way, then decreases only above 1. At 1 it shows a toast, so the
         * count never drops below 1.
         */
        private fun onReduceClick(activity: FlowMeterDealActivity, v: View?) {
            activity.peopleNumber =
                activity.findViewById<EditText>(R.id.et_flow_meter_number)
                    .getText()
                    .toString()
                    .toIntOrNull() ?: activity.peopleNumber
            if (activity.peopleNumber > 1) {
                activity.peopleNumber -= 1
                activity.findViewById<EditText>(R.id.et_flow_meter_number)
                    .setText((activity.peopleNumber.toString()))
            } else {
                if (activity.toastUtils != null) {
                    activity.toastUtils!!.show(activity.context!!, "已经是最少人数了")
                }
            }
        }

        private fun onInvalidClick(activity: FlowMeterDealActivity, v: View?) {
            if (activity.permission!!.check("crm:a460:plwx")) {
                activity.confirmThenAction("是否将此流量变为无效?", 0)
            }
        }

        /**
         * The chosen brand comes back to onActivityResult under request code 92.
         */
        private fun onBrandClick(activity: FlowMeterDealActivity, v: View?) {
            activity.startActivityForResult(
                Intent(
                    activity.context,
                    BrandListActivity::class.java
                ), 92
            )
        }

        private fun onBadgeClick(activity: FlowMeterDealActivity, v: View?) {
            val intent = Intent()
            activity.startActivityForResultIfPermitted(
                ChooseBadgeActivity::class.java,
                92,
                intent
            )
        }

        /**
         * The chosen date text goes straight into the start-time button. addFlowMeter sends that
         * button's text as D_START_TIME, and onRecordClick requires it to be non-empty.
         */
        private fun onStartTimeClick(activity: FlowMeterDealActivity, v: View?) {
            DateTimeDialog(
                activity, System.currentTimeMillis(), 0,
                object : DateTimeDialog.OnDateTimeSetListener {
                    override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                        activity.findViewById<Button>(R.id.btn_flow_start_time).setText(date)
                    }
                }
            )
        }

        private fun onEndTimeClick(activity: FlowMeterDealActivity, v: View?) {
            DateTimeDialog(
                activity, System.currentTimeMillis(), 0,
                object : DateTimeDialog.OnDateTimeSetListener {
                    override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                        activity.findViewById<Button>(R.id.btn_flow_end_time).setText(date)
                    }
                }
            )
        }

        /**
         * Needs both the start and end time texts. Without them it shows a toast and does not open
         * the recording screen for this record.
         */
        private fun onRecordClick(activity: FlowMeterDealActivity, v: View?) {
            if (activity.findViewById<Button>(R.id.btn_flow_start_time).text.toString().length == 0
                || activity.findViewById<Button>(R.id.btn_flow_end_time).text.toString().length == 0
            ) {
                if (activity.toastUtils != null) {
                    activity.toastUtils!!.show(activity.context!!, "没有获取到录音关联时间")
                }
                return
            }
            val intent = Intent(activity.context, AudioRecordingActivity::class.java)
            intent.putExtra("C_A41400_C_ID", activity.flowMeterId)
            activity.startActivity(intent)
        }

        /**
         * Starts the same chooser with the same extras as onReservationClick, passing sortIndex as
         * reservationType.
         */
        private fun onOrderClick(activity: FlowMeterDealActivity, v: View?) {
            val intentFifth = Intent()
            intentFifth.putExtra("type", 1)
            intentFifth.putExtra("reservationType", activity.sortIndex)
            activity.startActivityForResultIfPermitted(
                OrderShopActivity::class.java,
                92,
                intentFifth
            )
        }

        private fun onReservationClick(activity: FlowMeterDealActivity, v: View?) {
            val intent = Intent()
            intent.putExtra("type", 1)
            intent.putExtra("reservationType", activity.sortIndex)
            activity.startActivityForResultIfPermitted(
                OrderShopActivity::class.java,
                92,
                intent
            )
        }

        /**
         * Switches a loaded record back to editing: the customer section and the staff and invalid
         * buttons are shown. The name and customerId are cleared, so the next submit uses the
         * typed-field or no-intent branch.
         */
        private fun onCorrectClick(activity: FlowMeterDealActivity, v: View?) {
            activity.findViewById<TextView>(R.id.tv_clear).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.ll_customer_info).visibility =
                View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.ll_flow_meter_name).visibility =
                View.GONE
            activity.findViewById<Button>(R.id.btn_flow_meter_correct).visibility = View.GONE


            activity.findViewById<Button>(R.id.btn_flow_meter_staff).visibility = View.VISIBLE
            activity.findViewById<Button>(R.id.btn_flow_meter_invalid).visibility = View.VISIBLE

            activity.findViewById<Button>(R.id.btn_flow_meter_submit).text = "自然到店未留档"
            activity.findViewById<EditText>(R.id.et_flow_meter_name).setText("")
            activity.customerId = ""
        }

        private fun onChooseCustomerClick(
            activity: FlowMeterDealActivity,
            v: View?
        ) {
            val intentSecond = Intent()
            // The chooser is told "flowMeter" only in mode 0, and "flow" in every other mode.
            intentSecond.putExtra("type", if (activity.type == 0) "flowMeter" else "flow")
            activity.startActivityForResultIfPermitted(
                CustomerChooseActivity::class.java,
                92,
                intentSecond
            )
        }

        /**
         * The chosen province and city are written into the city button as text. addCustomer later
         * splits that text on "-".
         */
        private fun onChannelMenuClick(activity: FlowMeterDealActivity, v: View?) {
            activity.channelPopup =
                CityPickerDialog(
                    activity.context as Activity,
                    activity.findViewById<Button>(R.id.btn_module_customer_add_choose_city)
                )
            activity.channelPopup?.show()
        }

        /**
         * Does nothing until a customer id is known, and then opens the customer details screen
         * with that id.
         */
        private fun onDetailClick(activity: FlowMeterDealActivity, view: View?) {
            if (!TextUtils.isEmpty(activity.customerId)) {
                val intent = Intent()
                intent.putExtra("A415ID", activity.customerId)
                activity.launchActivity(
                    CustomerDetailsActivity::class.java,
                    intent
                )
            }
        }

        /**
         * Shows the local stay-time dictionary. The picked name goes into the tapped button, and
         * its id into stayTimeId, which addFlowMeter sends.
         */
        private fun onStayTimeClick(activity: FlowMeterDealActivity, v: View?) {
            SelectDialog(
                activity.context!!,
                activity.stayTimeList, v as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(selected: Boolean, returnId: String) {
                        activity.stayTimeId = returnId
                    }
                })
                .show()
        }

        private fun onLevelClick(activity: FlowMeterDealActivity, v: View?) {
            activity.requestLevelOptions()
        }

        /**
         * Choosing a source clears the old channel name and id, then loads that source's channels.
         * A channel can only be picked once marketList holds them.
         */
        private fun onSourceClick(activity: FlowMeterDealActivity, v: View?) {
            SelectDialog(
                activity.context!!, activity.sourceList,
                v as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(selected: Boolean, returnId: String) {
                        activity.findViewById<Button>(R.id.btn_flow_meter_channel)
                            .setText("")
                        activity.channelId = ""
                        activity.sourceId = returnId
                        activity.loadMarkets(activity.sourceId)
                    }
                })
                .show()
        }

        /**
         * An empty marketList means either no source was chosen or the last load found no channels
         * for it, so a toast is shown instead of the list.
         */
        private fun onChannelShowClick(activity: FlowMeterDealActivity, v: View?) {
            if (activity.marketList.isEmpty()) {
                activity.toastUtils?.show(
                    activity.context!!,
                    "未选择来源渠道，或此来源渠道暂无渠道细分"
                )
            } else {
                SelectDialog(
                    activity.context!!, activity.marketList, v as TextView,
                    object : SelectDialog.SelectListener {
                        override fun onSelected(selected: Boolean, returnId: String) {
                            activity.channelId = returnId
                        }
                    })
                    .show()
            }
        }

        /**
         * Checks the visit type, then the source text, then the channel text, and stops at the
         * first empty one with its own message before submitFlowAction runs.
         */
        private fun onSubmitClick(activity: FlowMeterDealActivity, v: View?) {
            if (TextUtils.isEmpty(activity.sortIndex)) {
                activity.toastUtils?.show(activity.context!!, "请选择到店类型")
                return
            }
            if (TextUtils.isEmpty(activity.findViewById<Button>(R.id.btn_flow_meter_source).text.toString())) {
                activity.toastUtils?.show(activity.context!!, "请选择来源渠道")
                return
            }
            if (TextUtils.isEmpty(activity.findViewById<Button>(R.id.btn_flow_meter_channel).text.toString())) {
                activity.toastUtils?.show(activity.context!!, "请选择渠道细分")
                return
            }
            activity.submitFlowAction()
        }

        /**
         * Opens video playback for the tapped entry's videoUrl.
         */
        private fun onItemVideoClick(activity: FlowMeterDealActivity, it: FlowMeterItemEntity, v: View?) {
            val intent = Intent(activity.context, VideoPlayActivity::class.java)
            intent.putExtra("stringUrl", it.videoUrl)
            activity.startActivity(intent)
        }

    }

    /**
     * Runs after the field initializers, so remarkTypeId starts as "" instead of null and
     * operateFlowMeter sends "" unless the reason dialog stored a type.
     */
    init {
        remarkTypeId = ""
    }
}
