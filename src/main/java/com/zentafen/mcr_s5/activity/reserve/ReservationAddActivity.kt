/*
 * Builds a screen for creating a reservation. Fields are prefilled from the launching intent, and
 * the user edits them through selection dialogs, a date-time dialog and two picker activities.
 * Each choice stores its id in a private field while the visible text goes to a button or label.
 * The commit button validates the customer, the type, the time and the invitation fields that are
 * configured as required. Only then does initAuthApi post everything as JSON and finish with
 * result 90 on success.
 */
package com.zentafen.mcr_s5.activity.reserve

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerChooseActivity
import com.zentafen.mcr_s5.activity.module.ChooseSalesNewActivity
import com.zentafen.mcr_s5.binding.ReservationBinding
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.widget.Button
import android.widget.EditText
import com.zentafen.mcr_s5.R
import org.json.JSONObject

class ReservationAddActivity : BaseActivity<ReservationBinding>() {
    /**
     * Holds the intent's "resource" extra, which selects the prefill branch in initView.
     */
    private var resource: String = ""
    private var sexId: String? = null
    /**
     * The reservation type id. It defaults to "0", which is the id of the first entry in
     * datadicts.
     */
    private var sortIdx: String = "0"
    private var modeFollowId: String? = null
    private var isDriveId: String? = null
    /**
     * Local options for the reservation-type dialog, filled in initListener, as opposed to the
     * dictionary-backed lists queried through datadictDao.
     */
    private val datadicts = mutableListOf<Datadict>()
    private var userId: String? = null
    private var customerId: String? = null
    private var orderId: String? = null
    /**
     * Each of these getters calls findViewById on every access, so no view reference is cached and
     * each read reflects the current layout.
     */
    private val btn_name get() = findViewById<Button>(R.id.btn_name)
    private val btn_reservation_type get() = findViewById<Button>(R.id.btn_reservation_type)
    private val btn_sales get() = findViewById<Button>(R.id.btn_sales)
    private val btn_sex get() = findViewById<Button>(R.id.btn_sex)
    private val btn_commit get() = findViewById<Button>(R.id.btn_commit)
    private val et_phone get() = findViewById<EditText>(R.id.et_phone)
    private val et_memo get() = findViewById<EditText>(R.id.et_memo)
    private val tv_time get() = findViewById<TextView>(R.id.tv_time)
    private val tv_sales get() = findViewById<TextView>(R.id.tv_sales)
    private val tv_yy_type get() = findViewById<TextView>(R.id.tv_yy_type)
    private val tv_yy_mb get() = findViewById<TextView>(R.id.tv_yy_mb)
    private val headtoolbar_title get() = findViewById<TextView>(R.id.headtoolbar_title)

    /**
     * 提交新增预约的API调用
     */
    private fun initAuthApi() {
        // The progress helper is dismissed only inside onResponse, so a request that never reaches
        // the listener leaves it showing.
        helper?.show(context!!)
        val map = HashMap<String, String?>()
        // Text fields are read at submit time, while ids come from the fields set by dialogs,
        // pickers and initView. A value that was never chosen stays null, including orderId
        // outside the orderDetails path.
        map["C_A41500_C_NAME"] = btn_name.text.toString()
        map["C_A41500_C_ID"] = customerId
        map["I_SORTIDX"] = sortIdx
        map["C_PHONE"] = et_phone.text.toString()
        map["D_BOOK_TIME"] = tv_time.text.toString()
        map["X_REMARK"] = et_memo.text.toString()
        map["C_SEX_DD_ID"] = sexId
        map["USER_ID"] = userId
        map["C_A42000_C_ID"] = orderId
        map["C_MODEFOLLOW_DD_ID"] = modeFollowId
        map["C_ISDRIVE_DD_ID"] = isDriveId
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        ApiRequestManager.getInstance().postRequest(
            apiService = authApiService,
            url = "http://203.0.113.10:70/prod-api/api/crm/a416Yy/add",
            body = body,
            observer = ResponseObserver(
                context = context!!,
                listener = object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        helper?.dismiss()
                        if (success) {
                            // Result 90 reports a successful add back to whichever screen started
                            // this one.
                            finishWithResultCode(90)
                        }
                    }
                })
        )
    }

    override fun initListener() {
        // These keys are the same ones the commit handler looks up in the "requiredCode" list, so
        // the field marking and the validation stay in step.
        markRequiredField(tv_yy_type, "a416_C_MODEFOLLOW_DD_ID")
        markRequiredField(tv_yy_mb, "a416_C_ISDRIVE_DD_ID")
        datadicts.add(Datadict().apply {
            C_NAME = "到店"
            // The ids "0" and "1" match the "0" == sortIdx test in initView that picks the button
            // label.
            C_VOUCHERID = "0"
        })
        datadicts.add(Datadict().apply {
            C_NAME = "上门"
            C_VOUCHERID = "1"
        })
    }

    override fun initData() {
        //预约方式
        btn_reservation_type.setOnClickListener {
            SelectDialog(
                context = context!!, datas = datadicts,
                targetView = it as TextView,
                listener = object : SelectDialog.SelectListener {
                    override fun onSelected(flag: Boolean, returnId: String) {
                        sortIdx = returnId
                    }
                }).show()
        }

        //客户名称
        btn_name.setOnClickListener {
            // Shares request code 90 with the sales picker. onActivityResult tells the two apart
            // by result code instead.
            startActivityForResult(
                Intent(context, CustomerChooseActivity::class.java).putExtra(
                    "type",
                    "reservation"
                ), 90
            )
        }
        //预约时间
        tv_time.setOnClickListener {
            DateTimeDialog(this, System.currentTimeMillis(), 0, object :
                DateTimeDialog.OnDateTimeSetListener {
                override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                    // Only the label is stored. The submit check and the request body both parse
                    // this text later, so it must keep the yyyy-MM-dd HH:mm:ss shape.
                    tv_time.text = date
                }
            })
        }
        //性别
        btn_sex.setOnClickListener {
            // The options are queried from the dictionary each time the dialog opens, rather than
            // cached.
            SelectDialog(context = context!!, datas = datadictDao!!.query(
                "C_TYPECODE",
                "A41500_C_SEX"
            ),
                targetView = it as TextView,
                listener = object : SelectDialog.SelectListener {
                    override fun onSelected(flag: Boolean, returnId: String) {
                        sexId = returnId
                    }
                }).show()
        }
        //邀约类型
        tv_yy_type.setOnClickListener {
            SelectDialog(context = context!!, datas = datadictDao!!.query(
                "C_TYPECODE",
                "A41600_C_YYLX"
            ),
                targetView = tv_yy_type,
                listener = object : SelectDialog.SelectListener {
                    override fun onSelected(flag: Boolean, returnId: String) {
                        modeFollowId = returnId
                    }
                }).show()
        }
        //邀约目标  A41600_C_YYMB
        tv_yy_mb.setOnClickListener {
            SelectDialog(context = context!!, datas = datadictDao!!.query(
                "C_TYPECODE",
                "A41600_C_YYMB"
            ),
                targetView = tv_yy_mb,
                listener = object : SelectDialog.SelectListener {
                    override fun onSelected(flag: Boolean, returnId: String) {
                        isDriveId = returnId
                    }
                }).show()
        }
        //邀约人
        btn_sales.setOnClickListener {
            startActivityForResult(
                Intent(
                    context,
                    ChooseSalesNewActivity::class.java
                ).putExtra("type", 3),
                90
            )
        }
        //提交
        btn_commit.setOnClickListener {
            val text = btn_name.text
            //判断是否选定了客户
            if (text.isEmpty()) {
                toastUtils?.show(context!!, "请选择一个客户")
                return@setOnClickListener
            }
            //判断是否选择了预约方式
            if (TextUtils.isEmpty(sortIdx)) {
                toastUtils?.show(context!!,"请选择预约类型")
                return@setOnClickListener
            }
            //如果时间小于当前时间
            if (!isTimeAfterNow(tv_time.text.toString())) {
                toastUtils?.show(context!!,"预约时间必须大于当前时间")
                return@setOnClickListener
            }
            // Invitation type and target are enforced only when their keys are in the stored
            // "requiredCode" list; otherwise a null id is submitted.
            if (preferencesUtils!!.getList("requiredCode").contains("a416_C_MODEFOLLOW_DD_ID") &&  TextUtils.isEmpty(
                    modeFollowId
                )
            ) {
                toastUtils?.show(context!!,"请选择邀约类型")
                return@setOnClickListener
            }
            //邀约目标
            if (preferencesUtils!!.getList("requiredCode").contains("a416_C_ISDRIVE_DD_ID") && TextUtils.isEmpty(
                    isDriveId
                )
            ) {
                toastUtils?.show(context!!,"请选择邀约目标")
                return@setOnClickListener
            }
            initAuthApi()
        }
    }

    override fun initView() {
        headtoolbar_title.text = "新增预约"
        // Assumes each button sits in a LinearLayout whose first child is its TextView label. Any
        // other layout throws a ClassCastException here.
        appendRequiredMark((btn_name.parent as LinearLayout).getChildAt(0) as TextView, true)
        appendRequiredMark((btn_reservation_type.parent as LinearLayout).getChildAt(0) as TextView, true)
        val strings = mutableListOf<String>()
        tv_time.text = CalendarUtils.getTodayAllDate()
        // A missing extra becomes the string "null" through Kotlin's nullable toString, which
        // matches no branch below and leaves the form empty.
        resource = intent.getStringExtra("resource").toString()
        sortIdx = intent.getStringExtra("I_SORTIDX") ?: "0"
        // Any value other than "0" shows 上门. For example, "1" gives 上门, while a missing extra
        // falls back to "0" and gives 到店.
        btn_reservation_type.text = if ("0" == sortIdx) "到店" else "上门"
        when {
            // Uses contains, so any resource string that includes "helper" takes this branch
            // before the exact comparisons below.
            resource.contains("helper") -> {
                tv_sales.text = "邀约人"
                // On the right side, intent still means the Activity's intent, because the local
                // of the same name is not in scope until this declaration completes.
                val intent = intent.getSerializableExtra("customer") as CustomerListItemEntity?
                btn_name.text = intent?.C_NAME
                customerId = intent?.C_ID
                et_phone.setText(intent?.C_PHONE)
                btn_sex.text = intent?.C_SEX_DD_NAME
                sexId = intent?.C_SEX_DD_ID
            }
            resource == "again" -> {
                val intent = intent.getSerializableExtra("entity") as ReservationItemEntity?
                btn_name.text = intent?.C_A41500_C_NAME
                et_phone.setText(intent?.C_PHONE)
                btn_sex.text = intent?.C_SEX_DD_NAME
                sexId = intent?.C_SEX_DD_ID
                customerId = intent?.C_A41500_C_ID
            }
            // These two sources override any I_SORTIDX extra, forcing type "0", and make the type
            // row visible.
            resource == "customerDetails" || resource == "customerList" -> {
                val intent = intent.getSerializableExtra("customer") as CustomerListItemEntity?
                btn_name.text = intent?.C_NAME
                customerId = intent?.C_ID
                et_phone.setText(intent?.C_PHONE)
                btn_sex.text = intent?.C_SEX_DD_NAME
                sexId = intent?.C_SEX_DD_ID
                sortIdx = "0"
                btn_reservation_type.text = "到店"
                (btn_reservation_type.parent as LinearLayout).visibility = View.VISIBLE
            }
            // Only this path fills orderId, which is sent as C_A42000_C_ID. Sex is not prefilled
            // here.
            resource == "orderDetails" -> {
                val intent = intent.getSerializableExtra("order") as OrderListItemEntity?
                btn_name.text = intent?.C_BUYNAME
                customerId = intent?.C_A41500_C_ID
                orderId = intent?.C_ID
                et_phone.setText(intent?.C_PHONE)
            }
        }

        // These defaults make the current user the inviter until the sales picker returns result
        // 4.
        userId = preferencesUtils?.getString("UserId", "")
        btn_sales.text = preferencesUtils?.getString("C_NAME")
    }

    override fun inflateBinding() = ReservationBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are told apart by resultCode. 56 carries a customer entity and 4 carries the
        // inviter's id and name; other codes are ignored.
        if (requestCode == 90) {
            when (resultCode) {
                56 -> {
                    val intent =
                        data?.getSerializableExtra("customerListItemEntity") as CustomerListItemEntity?
                    btn_name.text = intent?.C_NAME
                    customerId = intent?.C_ID
                    et_phone.setText(intent?.C_PHONE)
                    btn_sex.text = intent?.C_SEX_DD_NAME
                    sexId = intent?.C_SEX_DD_ID
                }
                4 -> {
                    userId = data?.getStringExtra("userid")
                    btn_sales.text = data?.getStringExtra("username")
                }
            }
        }
    }
    private fun isTimeAfterNow(dateString: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDate = Date()

        try {
            val parsedDate = dateFormat.parse(dateString)
            // Uses >=, so a time exactly equal to now passes.
            val flag = parsedDate.time >= currentDate.time
            System.err.println("flag = " + flag)
            return flag
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
    }

}
