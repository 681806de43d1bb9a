/*
 * Shows a reservation's details for reception editing and hands the edited values back to the
 * screen that opened it. initListener reads the reservation ID and arrival time from the launching
 * intent, then initApi loads the record and bindReservationInfo fills the form. Bind also seeds
 * the level, budget and payment IDs from the record. The pickers overwrite these IDs: level
 * options come from the server, while budget, payment progress and stay time come from the local
 * dictionary. onCommitClick packs the record's fixed fields plus the chosen IDs into an Intent,
 * sets result code 180 and closes the screen.
 */
package com.zentafen.mcr_s5.activity.reserve

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.LeaveDaysBean
import com.zentafen.mcr_s5.bean.LeaveEntity
import com.zentafen.mcr_s5.bean.ReservationItemEntity
import com.zentafen.mcr_s5.binding.ShopDetailFormBinding
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 接待编辑
 */
class ShopDealWithActivity: BaseActivity<ShopDetailFormBinding>()  {
    /**
     * Null until the info request succeeds; onCommitClick reads its fields with safe calls, so
     * committing before the record loads sends null extras for them.
     */
    private var reservationItem: ReservationItemEntity? = null
    /**
     * Filled from the "ReservationId" extra in initListener; initApi asserts it non-null, so that
     * extra must be present before the request is built.
     */
    private var reservationId:String? = null
    /**
     * Level options cached for the picker; while it is empty, tapping the level field requests the
     * list from the server instead.
     */
    private val leaveList=ArrayList<LeaveEntity>()
    /**
     * Dictionary IDs submitted on commit. levelId, ysId and paymentId start from the loaded
     * record, and a picker selection replaces them. stayTimeId is set only by its picker, so it
     * stays null unless the user picks a stay time.
     */
    private var levelId:String? = null
    private var ysId:String? = null
    private var paymentId:String? = null
    private var stayTimeId:String? = null
    /**
     * 根据预约ID查询预约详情
     */
    private fun initApi() {
        // Gson turns this map into a one-key body, e.g. an ID of "42" becomes {"C_ID":"42"}.
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        //预约ID
        params["C_ID"] = reservationId!!
        //生成JSON_Body
        val gson = Gson()
        val jsonStr = gson.toJson(params)
        //封装body
        val jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonStr)
        ApiRequestManager.getInstance().postRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a416Yy/info",
            jsonBody, ResponseObserver(context!!, object :
                ResponseObserver.ResponseListener {
                // On failure nothing is bound, so the form keeps its layout defaults and the
                // seeded IDs remain null.
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        //解析数据
                        val jsonData = jsonObject.getString("data")
                        // "data" is read as a string and parsed separately into the entity; a null
                        // result skips binding entirely.
                        reservationItem = JsonUtils.fromJsonObject(jsonData, ReservationItemEntity::class.java)
                        //绑定数据
                        if (reservationItem != null) {
                            bindReservationInfo()
                        }
                    }
                }
            })
        )
    }

    /**
     * 绑定数据
     */
    private fun bindReservationInfo() {
        //姓名
        findViewById<TextView>(R.id.ReDdetails_Name).text = reservationItem?.C_A41500_C_NAME
        //电话
        findViewById<TextView>(R.id.ReDdetails_Phone).text = reservationItem?.C_PHONE
        //称谓
        findViewById<TextView>(R.id.ReDdetails_Sex).text = reservationItem?.C_SEX_DD_NAME
        //线索来源
        findViewById<TextView>(R.id.tv_shop_ly).text = reservationItem?.C_CLUESOURCE_DD_NAME
        //渠道
        findViewById<TextView>(R.id.tv_shop_qd).text = reservationItem?.C_A41200_C_NAME
        //级别
        levelId = reservationItem?.C_LEVEL_DD_ID
        // The ID is stored next to the displayed name so an untouched field still submits the
        // record's original value.
        findViewById<TextView>(R.id.tv_shop_leave).text = reservationItem?.C_LEVEL_DD_NAME
        //预算
        ysId = reservationItem?.C_YS_DD_ID
        findViewById<TextView>(R.id.tv_shop_ys).text = reservationItem?.C_YS_DD_NAME
        //工程进度
        paymentId = reservationItem?.C_PAYMENT_DD_ID
        findViewById<TextView>(R.id.tv_shop_gcjd).text = reservationItem?.C_PAYMENT_DD_NAME
        //创建时间
        findViewById<TextView>(R.id.tv_shop_create).text = reservationItem?.D_CREATE_TIME
        //预约时间
        findViewById<TextView>(R.id.ReDdetails_Time).text = reservationItem?.D_BOOK_TIME
        //预约类型
        findViewById<TextView>(R.id.tv_shop_yylx).text = reservationItem?.C_MODEFOLLOW_DD_NAME
        //预约目的
        findViewById<TextView>(R.id.tv_shop_yymb).text = reservationItem?.C_ISDRIVE_DD_NAME
        //预约人
        findViewById<TextView>(R.id.tv_shop_yyr).text = reservationItem?.USER_NAME
        //预约备注
        findViewById<EditText>(R.id.ReDdetails_Remark).setText(reservationItem?.X_REMARK)
    }

    /**
     * 业主级别
     */
    private fun initAuthApi() {
        // The progress indicator stays up until the response arrives and is dismissed first thing
        // in the listener.
        val loadingProgressHelper = getHelper()
        if (loadingProgressHelper != null) {
            loadingProgressHelper.show(context!!)
        }
        //业主级别
        ApiRequestManager.getInstance().getRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a411/list",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener{
                override fun onResponse(jsonObject: JSONObject, b: Boolean) {
                    val loadingProgressHelper1 = getHelper()
                    if (loadingProgressHelper1 != null) {
                        loadingProgressHelper1.dismiss()
                    }
                    // Re-enabled whatever the outcome, undoing the disable in onLeaveClick that
                    // blocks repeated requests while one is pending.
                    findViewById<TextView>(R.id.tv_shop_leave).isEnabled = true
                    if (b) {
                        //解析级别列表并弹出选择框
                        val jsonValue = jsonObject.getJSONObject("data").getString("list")
                        val entityList:ArrayList<LeaveDaysBean> = JsonUtils.fromJsonList(jsonValue, LeaveDaysBean::class.java)
                        // The dialog is handed the level TextView; its callback records the ID
                        // only when select is true, so cancelling keeps the previous levelId.
                        SelectDialog(context!!, entityList, findViewById(R.id.tv_shop_leave), object :SelectDialog.SelectListener{
                            override fun onSelected(select: Boolean, id: String) {
                                if (select) {
                                    levelId = id
                                }
                            }
                        })
                            .show()
                    }
                }
            })
        )
    }


    /**
     * 标题
     */
    override fun initView(
    ) {
        findViewById<TextView>(R.id.headtoolbar_title).text = "预约信息"
    }


    /**
     * 响应事件
     */
    override fun initData() {
        //级别
        findViewById<TextView>(R.id.tv_shop_leave).setOnClickListener(this::onLeaveClick)
        //工程进度
        findViewById<TextView>(R.id.tv_shop_gcjd).setOnClickListener(this::onPaymentClick)
        //预算
        findViewById<TextView>(R.id.tv_shop_ys).setOnClickListener(this::onYsClick)
        //逗留时长
        findViewById<TextView>(R.id.tv_shop_jdsc).setOnClickListener(this::onStayTimeClick)
        //提交
        findViewById<Button>(R.id.btn_commit).setOnClickListener(this::onCommitClick)
    }

    override fun initListener() {
        // Both extras come from the launching activity; arrivalTime is shown as-is and is not sent
        // back on commit.
        reservationId = intent.getStringExtra("ReservationId")
        //到场时间
        findViewById<TextView>(R.id.tv_shop_ddsj).text = intent.getStringExtra("arrivalTime")
        //初始化预约信息
        initApi()
    }

    /**
     * 级别：本地列表为空时从接口加载
     */
    private fun onLeaveClick(view: View) {
        // A non-empty cache opens the picker directly; otherwise the field is disabled and the
        // list is fetched.
        if (leaveList.size != 0) {
            SelectDialog(context!!,leaveList,findViewById(R.id.tv_shop_leave),object :SelectDialog.SelectListener {
                override fun onSelected(select: Boolean, id: String) {
                    if (select) {
                        // Trims the level text to its first two characters after a selection, e.g.
                        // "ABCD" becomes "AB".
                        val value = findViewById<TextView>(R.id.tv_shop_leave).text.toString()
                            .substring(0,2)
                        findViewById<TextView>(R.id.tv_shop_leave).text = value
                        levelId = id
                    }
                }
            })
                .show()
        } else {
            // Disabling the field ignores further taps until initAuthApi's response enables it
            // again.
            findViewById<TextView>(R.id.tv_shop_leave).isEnabled = false
            initAuthApi()
        }
    }

    /**
     * 预算
     */
    private fun onYsClick(view: View) {
        // Budget options come from the local dictionary table filtered by type code, so no network
        // call is made.
        val channelList = datadictDao!!.query("C_TYPECODE","A41500_C_YS")
        SelectDialog(context!!,channelList,findViewById(R.id.tv_shop_ys),object :SelectDialog.SelectListener {
            override fun onSelected(select: Boolean, id: String) {
                if (select) {
                    ysId = id
                }
            }
        })
            .show()
    }

    /**
     * 工程进度
     */
    private fun onPaymentClick(view: View) {
        // Same local lookup as the budget picker, keyed by the payment-progress type code.
        val channelList = datadictDao!!.query("C_TYPECODE","A41500_C_PAYMENT")
        SelectDialog(context!!,channelList,findViewById(R.id.tv_shop_gcjd),object :SelectDialog.SelectListener {
            override fun onSelected(select: Boolean, id: String) {
                if (select) {
                    paymentId = id
                }
            }
        })
            .show()
    }

    /**
     * 逗留时长
     */
    private fun onStayTimeClick(view: View) {
        // Stay-time options use their own type code; the chosen ID lands in stayTimeId, read only
        // on commit.
        val channelList = datadictDao!!.query("C_TYPECODE","A41400_C_STAYTIME")
        SelectDialog(context!!,channelList,findViewById(R.id.tv_shop_jdsc),object :SelectDialog.SelectListener {
            override fun onSelected(select: Boolean, id: String) {
                if (select) {
                    stayTimeId = id
                }
            }
        })
            .show()
    }

    private fun onCommitClick(view: View) {
        val intent = Intent()
        // Clue source, channel and customer values are copied straight from the loaded record
        // because this screen offers no way to edit them.
        intent.putExtra("C_CLUESOURCE_DD_ID",reservationItem?.C_CLUESOURCE_DD_ID)//线索来源 ID
        intent.putExtra("C_CLUESOURCE_DD_NAME",reservationItem?.C_CLUESOURCE_DD_NAME)//线索来源 name
        intent.putExtra("C_A41200_C_ID",reservationItem?.C_A41200_C_ID)//渠道ID
        intent.putExtra("C_A41200_C_NAME",reservationItem?.C_A41200_C_NAME)//渠道 name
        // The reservation ID is sent from the intent extra, not from the loaded record, so it is
        // present even if loading failed.
        intent.putExtra("C_A41600_C_ID",reservationId)//预约ID
        intent.putExtra("C_A41500_C_ID",reservationItem?.C_A41500_C_ID)//客户ID
        intent.putExtra("C_A41500_C_NAME",reservationItem?.C_A41500_C_NAME)//客户 name
        intent.putExtra("C_LEVEL_DD_ID",levelId)//级别
        intent.putExtra("C_YS_DD_ID",ysId)//预算
        intent.putExtra("C_PAYMENT_DD_ID",paymentId)//工程进度
        intent.putExtra("C_STAYTIME_DD_ID",stayTimeId)//逗留时长 ID
        // The stay-time name is taken from whatever the TextView shows, while its ID comes from
        // the picker callback.
        intent.putExtra("C_STAYTIME_DD_NAME",findViewById<TextView>(R.id.tv_shop_jdsc).text.toString())//逗留时长 name
        intent.putExtra("reservationRemark",findViewById<EditText>(R.id.ReDdetails_Remark).text.toString())//预约 备注
        // The caller tells this result apart by code 180; finish then returns control to it with
        // these extras.
        setResult(180,intent)
        finish()
    }

    /**
     * ViewBingding
     */
    override fun createBinding(): ShopDetailFormBinding {
        // The binding supplies the content view, yet the rest of this class still looks views up
        // with findViewById.
        return ShopDetailFormBinding.inflate(layoutInflater)
    }
}
