/*
 * Provides a screen that creates a new order follow-up record or shows an existing one, and posts
 * the filled form as JSON. initView reads the intent extras, sets the actual follow time to now
 * and builds the picture uploader. initListener relies on those fields to choose a path: with
 * deliverId it loads the stored record, which is read-only when the "type" extra is 0; otherwise
 * it uses the passed order item or fetches the order. The order's status then picks a day offset
 * that sets baseDate, the lower bound for the next follow date. On commit, initApi validates the
 * form and fills the request fields, then initAuthApi posts them and finishes with result code 18.
 */
package com.zentafen.mcr_s5.activity.order

import android.app.Activity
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
import com.zentafen.mcr_s5.binding.OrderFollowupBinding
import com.zentafen.mcr_s5.bean.CustomerFollowInfoEntity
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.VoiceInputPopup
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 *
 * 添加订单跟进记录页面
 */

class OrderFollowActivity : BaseActivity<OrderFollowupBinding>() {
    /**
     * Created in initView and replaced in initListener for read-only records; initAuthApi reads
     * its uploaded URLs and loadFollowInfo hands it the stored pictures.
     */
    private var uploadHelper: PictureUploadView? = null // 添加拍照帮助类
    /**
     * Non-null selects the existing-record path in initListener and stops loadNextFollowTime from
     * overwriting the next-time button.
     */
    private var deliverId: String? = null // 添加deliverId
    /**
     * Comes from the intent but is replaced by the record's C_A42000_C_ID in loadFollowInfo;
     * loadOrderDetail queries with it, and initApi copies it to orderNo.
     */
    private var orderId: String? = null
    private var initialContent: String? = null//初始输入内容
    /**
     * Comes from the intent extra or the order detail response; its C_STATUS_DD_ID selects the
     * day-offset rule in loadNextFollowTime.
     */
    private var orderListItem: OrderListItemEntity? = null // 添加 OrderListItemEntity 字段
    /**
     * Equals followTime plus the rule's day offset. While it is empty, tapping the next-time
     * button closes the screen; once set, its first 10 characters are passed to the date check for
     * the picked next date.
     */
    private var baseDate: String? = null
    /**
     * Sent as C_ID in the request body.
     */
    private var followId: String? = null// 添加 followId 字段
    private var customerId: String? = null // 客户ID
    private var orderNo: String? = null// 添加orderId
    /**
     * Together with the next two fields, filled by initApi from the views just before initAuthApi
     * sends them.
     */
    private var followContent: String? = null // 跟进内容
    private var nextFollowTime: String? = null// 添加下次跟进时间
    private var followTime: String? = null // 实际跟进时间
    private var followMode: String? = null // 添加跟进方式 d.id
    /**
     * The integer part before the first "." is the minimum content length, so "10.0" gives 10.
     * When this is null, no minimum applies and no required mark is shown.
     */
    private var minLengthConfig:String? = null// 跟进内容最小长度配置

    /**
     * Must run only after initApi has returned true, because every request value comes from fields
     * that initApi fills. On failure it re-enables the commit button that the click handler
     * disabled.
     */
    private fun initAuthApi() {

        val requestBodyJsonMap = HashMap<String, Any?>()
        requestBodyJsonMap["C_ID"] = followId
        requestBodyJsonMap["C_A41500_C_ID"] = customerId
        requestBodyJsonMap["X_REMARK"] = followContent
        requestBodyJsonMap["D_NEXTFOLLOW_TIME"] = nextFollowTime
        requestBodyJsonMap["D_FOLLOW_TIME"] = followTime
        requestBodyJsonMap["C_MODEFOLLOW_DD_ID"] = followMode

        // 生成 fileList
        val fileList = mutableListOf<UploadImage>()
        // Each uploaded URL becomes one UploadImage with an empty url and the URL in saveUrl, so
        // two uploads give two entries.
        for (i in uploadHelper!!.getUploadedUrls().indices) {
            val image = UploadImage()
            image.url = ""
            image.saveUrl = uploadHelper!!.getUploadedUrls()[i]
            fileList.add(image)
        }
        requestBodyJsonMap["fileList"] = fileList


        requestBodyJsonMap["C_A42000_C_ID"] = orderNo


        // 将整个请求体的参数转换为 JSON
        val jsonRequestBody = Gson().toJson(requestBodyJsonMap)

        // 构建请求体
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonRequestBody)
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a416/addOrderFollow",
            body,
            ResponseObserver(
                getContext2()!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        getHelper()?.dismiss()
                        if (success) {
                            finishWithResultCode(18)
                        } else {
                            findViewById<Button>(R.id.btn_order_followup_commit).isEnabled = true
                        }
                    }
                }
            )
        )

    }

    /**
     * Checks the fields in a fixed order: content present, minimum length, next time present,
     * different day, next not earlier than actual. It returns false after showing a toast at the
     * first failure, so the request is never sent.
     */
    private fun initApi(): Boolean {
        if (deliverId==null&&orderListItem == null) {
            getToastUtils()?.show(getContext2()!!, "请确认该订单是否存在")
        }
        orderListItem?.let {
            customerId = it.C_A41500_C_ID // 从 OrderListItemEntity 中获取 C_A41500_C_ID
        }
        // 获取跟进内容
        val contentView = findViewById<EditText>(R.id.et_order_followup_content)
        followContent = contentView.text.toString()
        if (followContent.equals("")) {
            getToastUtils()?.show(getContext2()!!, "请输入跟进内容")
            return false
        }
        // 最小长度判断 顶部info
        minLengthConfig?.let {
            // A value without a "." is used whole, and non-numeric text throws
            // NumberFormatException.
            val intNum = it.split(".")[0].toInt()
            if (followContent!!.length < intNum) {
                getToastUtils()?.show(getContext2()!!, "跟进内容不能少于${intNum}个字")
                return false
            }
        }

        // 获取下次跟进时间
        val nextFollowTimeView = findViewById<Button>(R.id.btn_order_followup_next_time)
        nextFollowTime = nextFollowTimeView.text.toString()
        if (nextFollowTime.equals("")) {
            getToastUtils()?.show(getContext2()!!, "下次跟进时间不能为空")
            return false
        }

        // 获取实际跟进时间
        val actualFollowTimeView = findViewById<Button>(R.id.btn_order_followup_actual_time)
        followTime = actualFollowTimeView.text.toString()
        // 判断实际跟进时间是否与下次跟进时间一致
        val followTimeDate = followTime!!.split(" ")[0]
        val nextFollowTimeDate = nextFollowTime!!.split(" ")[0]

        if (followTimeDate == nextFollowTimeDate) {

            getToastUtils()?.show(getContext2()!!, "实际跟进时间与下次跟进时间相同，请调整后再提交”")
            return false
        }
        // 判断下次跟进时间不能小于实际跟进时间
        val followTimeMills = CalendarUtils.getAllDateTime(followTime!!).time
        val nextFollowTimeMills = CalendarUtils.getAllDateTime(nextFollowTime!!).time
        if (followTimeMills > nextFollowTimeMills) {
            getToastUtils()?.show(getContext2()!!, "下次跟进时间不能小于实际跟进时间，请调整后再提交”")
            return false
        }

        // 获取订单ID
        orderNo = orderId

        return true
    }
    // 获取当前订单详情
    private fun loadOrderDetail() {
        getHelper()?.show(getContext2()!!)
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a420/info?C_ID=$orderId",
            ResponseObserver(
                getContext2()!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        getHelper()?.dismiss()
                        if (success) {
                            val dataObject = jsonObject.getJSONObject("data")
                            orderListItem = JsonUtils.fromJsonObject(dataObject.toString(), OrderListItemEntity::class.java)
                            findViewById<TextView>(R.id.tv_order_followup_name).text = orderListItem?.C_BUYNAME
                            customerId = orderListItem?.C_A41500_C_ID
                            //拿客户ID
                            // 获取下次跟进时间
                            loadNextFollowTime()
                        }
                    }
                }
            )
        )
    }

    // 获取历史跟进信息
    private fun loadFollowInfo() {
        getHelper()?.show(getContext2()!!)
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a416/info?C_ID=$deliverId",
            ResponseObserver(
                getContext2()!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        getHelper()?.dismiss()
                        if (success) {
                            val newDetailJson = jsonObject.getString("data")
                            val item = JsonUtils.fromJsonObject(newDetailJson, CustomerFollowInfoEntity::class.java)

                            // SETitem
                            findViewById<TextView>(R.id.tv_order_followup_name).text = item.C_A41500_C_NAME

                            findViewById<EditText>(R.id.et_order_followup_content).setText(item.X_REMARK)
                            findViewById<Button>(R.id.btn_order_followup_actual_time).text = item.D_FOLLOW_TIME
                            findViewById<Button>(R.id.btn_order_followup_next_time).text = item.D_NEXTFOLLOW_TIME
                            customerId = item.C_A41500_C_ID
                            orderId = item.C_A42000_C_ID
                            if (intent.getIntExtra("type", 0) != 0) loadOrderDetail() // 可编辑：载入订单以取下次跟进时间上限
                            // 显示图片
                            val uploadedUrls = mutableListOf<String>()
                            for (i in item.fileList.indices){
                                // A null url in any file entry throws here.
                                val imageUrl = item.fileList[i].url!!
                                uploadedUrls.add(imageUrl)
                            }
                            uploadHelper!!.setPictures(uploadedUrls)

                        }
                    }
                }
            )
        )
    }

    // 获取跟进时间
    private fun loadNextFollowTime() {
        getHelper()?.show(getContext2()!!)
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=0",
            ResponseObserver(
                getContext2()!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        getHelper()?.dismiss()
                        if (success) {
                            // SETitem
                            val dataObject = jsonObject.getJSONObject("data")
                            val number =
                                JsonUtils.fromJsonList(
                                    dataObject.getString("content"),
                                    FollowUpEntity::class.java
                                )
                            val dateInt = number.firstOrNull { it.C_VOUCHERID?.contains(orderListItem?.C_STATUS_DD_ID ?: "") == true }
                                ?.let { it.I_NUMBER?.toInt()!! } ?: 0
                            // followTime is still the value set in initView unless initApi has run
                            // since. Converting to Long first keeps the product from overflowing:
                            // 25 days × 86,400,000 ms is 2,160,000,000, which exceeds Int's
                            // maximum of 2,147,483,647. Three days adds 259,200,000 ms.
                            baseDate = CalendarUtils.getDateTime(
                                (CalendarUtils.getAllDateTime(followTime!!).time + dateInt.toLong() * 24 * 60 * 60 * 1000)
                            )

                            // Only a new record gets baseDate as its default next follow time.
                            if (deliverId == null) findViewById<Button>(R.id.btn_order_followup_next_time).text = baseDate // 已有记录保留其下次跟进时间
                        }
                    }
                }
            )
        )
    }


    /**
     * A type of 0 means view-only: the commit button is hidden, the name area is passed to
     * setEnable, the uploader is rebuilt with an extra argument, the title changes and voice input
     * is disabled. Both types then load the record.
     */
    override fun initListener() {
        if (deliverId != null) {
            //选择是否可以编辑
            val type = intent.getIntExtra("type", 0)
            if (type == 0) {
                findViewById<Button>(R.id.btn_order_followup_commit).visibility = View.GONE
                viewUtils!!.setEnable(findViewById<LinearLayout>(R.id.ll_order_followup_name_activity))
                uploadHelper = PictureUploadView(
                    getContext2()!!,
                    findViewById<LinearLayout>(R.id.ll_upload_root),
                    2)
                //语音按钮禁用
                findViewById<TextView>(R.id.headtoolbar_title).text = "订单跟进详情"
                findViewById<ImageView>(R.id.iv_order_followup_voice).isEnabled = false

            }
            loadFollowInfo() // 跟进记录
        } else {
            // 跟进新订单
            if (orderListItem != null) {
                orderListItem?.let {
                    customerId = it.C_A41500_C_ID // 从 OrderListItemEntity 中获取 C_A41500_C_ID
                }
                findViewById<TextView>(R.id.tv_order_followup_name).text = orderListItem?.C_BUYNAME
                loadNextFollowTime()
            }else{
                loadOrderDetail()
            }
        }
    }

    override fun initData() {
        // Disabling the button before posting blocks repeated submits until the failure callback
        // re-enables it.
        findViewById<Button>(R.id.btn_order_followup_commit).setOnClickListener {

            if (initApi()) {
                findViewById<Button>(R.id.btn_order_followup_commit).isEnabled = false
                initAuthApi()
            }
        }
        findViewById<TextView>(R.id.tv_order_followup_name).setOnClickListener {
            val intent = Intent()
            // customerId may still be null if the order or record has not loaded yet.
            intent.putExtra("A415ID", customerId)
            launchActivity(CustomerDetailsActivity::class.java, intent)
        }
        findViewById<Button>(R.id.btn_order_followup_actual_time).setOnClickListener {
            DateWheelDialog(getContext2()!!, "") { content ->
                run {
                    // The first 10 characters are taken as the date and compared lexically with
                    // today. This matches date order only when both strings use the same
                    // fixed-width, year-first layout.
                    val contextString = content.substring(0, 10)
                    val currentTime = CalendarUtils.getTodayDate()

                    // Only the button text changes here; initApi reads it into followTime on
                    // submit.
                    if (contextString > currentTime) {
                        getToastUtils()?.show(getContext2()!!, "实际跟进日期不能大于当前日期")
                    } else {
                        // 符合条件，更新实际跟进时间
                        findViewById<Button>(R.id.btn_order_followup_actual_time).text = content
                    }
                }
            }.show()
        }
        findViewById<Button>(R.id.btn_order_followup_next_time).setOnClickListener {
            // An empty baseDate means the order data never loaded, so the screen closes instead of
            // allowing an unbounded date.
            if (TextUtils.isEmpty(baseDate)) {
                getToastUtils()?.show(getContext2()!!, "订单信息未加载请重新跟进")
                finish()
            } else {
                DateWheelDialog(getContext2()!!, "") { content -> // 下次跟进日期
                    val contextString = content.substring(0, 10)
                    val currentTime = CalendarUtils.getTodayDate()
                    val baseTime = baseDate!!.substring(0, 10)
                    // The pick is accepted only when both isDateBigger calls return false. These
                    // compare the picked date with today and with baseDate's date; otherwise the
                    // button keeps its old text.
                    if (!CalendarUtils.isDateBigger(contextString, currentTime) &&
                        !CalendarUtils.isDateBigger(baseTime, contextString)) {
                        findViewById<Button>(R.id.btn_order_followup_next_time).text = content
                    } else {
                        // 显示错误消息
                        getToastUtils()?.show(getContext2()!!, "下次跟进时间不在有效范围内")
                    }
                }.show()
            }
        }
        findViewById<ImageView>(R.id.iv_order_followup_voice).setOnClickListener {
            // The popup writes into the content field and is anchored on ll_order_follow.
            VoiceInputPopup(getContext2()!!, findViewById<EditText>(R.id.et_order_followup_content))
                .togglePopup(findViewById<LinearLayout>(R.id.ll_order_follow))
        }
    }

    /**
     * Reads the intent extras that initListener branches on, and sets followTime to now so
     * loadNextFollowTime has a base even before any submit.
     */
    override fun initView() {

        findViewById<TextView>(R.id.headtoolbar_title).text = "订单跟进添加"
        // 获取当前时间，并设置为实际跟进时间
        val currentTime = CalendarUtils.getTodayAllDate() // 使用 CalendarUtil 获取当前时间
        findViewById<Button>(R.id.btn_order_followup_actual_time).text = currentTime
        followTime = currentTime
        deliverId = intent.getStringExtra("deliverId")
        orderId = intent.getStringExtra("orderId")
        initialContent = intent.getStringExtra("content")
        // A missing extra yields null, and an extra of another type throws ClassCastException.
        orderListItem = intent.getSerializableExtra("orderListItemEntity") as OrderListItemEntity?
        setTextAndFocus(findViewById(R.id.et_order_followup_content), initialContent)

        // Uses the two-argument form; initListener replaces this for read-only records.
        uploadHelper = PictureUploadView(
            getContext2()!!,
            findViewById<LinearLayout>(R.id.ll_upload_root))
        //获取配置信息
        minLengthConfig = getPreferencesUtils()?.getValue("btListMapKh", "A47500_C_BTX_0011", "NUMBER")
        // The required mark is shown only when a minimum length is configured.
        appendRequiredMark(findViewById<TextView>(R.id.tv_order_followup_content),minLengthConfig != null)
        //初始化录音权限
        val permissionsUtil = PermissionsUtil()
        // Requests the recording permission up front for the voice input button.
        permissionsUtil.checkAndRequestPermissions(
            getContext2() as Activity,
            PermissionsUtil().RECORD_PURVIEW,
            PermissionsUtil().recordPurview
        )
    }
    /**
     * Views in this class are still looked up with findViewById rather than through the binding's
     * fields.
     */
    override fun createBinding(): OrderFollowupBinding {
        return OrderFollowupBinding.inflate(layoutInflater)
    }

}
