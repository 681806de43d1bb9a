/*
 * An activity that either records a new follow-up for a customer or shows a stored one, chosen by
 * the "type" intent extra. In add mode, loadMemberInfo fills the name, level and actual time. It
 * then calls initAuthApi, whose rule list feeds updateNextTime to compute a default next follow
 * time. In detail mode, initApi loads one record and fillForm copies it into the views. A location
 * fix is requested at start and only kept in fields. onCommitClick runs its checks in order and
 * only then calls submitFollow, which posts JSON and finishes with a result code.
 */
package com.zentafen.mcr_s5.activity.old

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CustomerFollowupBinding2
import com.zentafen.mcr_s5.bean.CustomerFollowInfoEntity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.bean.MemberBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.custom.VoiceInputPopup
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

/**
 * State is shared through nullable fields that the network callbacks, the location listener and
 * the dialogs write, and that submitFollow reads back.
 */
class OldFollowActivity : BaseActivity<CustomerFollowupBinding2>() {


    /**
     * Built in initView with a constructor that depends on mode; submitFollow and onCommitClick
     * read its uploadedUrls, and fillForm pushes stored picture URLs into it.
     */
    private var imageHelper: PictureUploadView? = null
    /**
     * Starts as the intent extra C_A47700_C_ID; in detail mode fillForm overwrites it with
     * C_A41500_C_ID from the loaded record.
     */
    private var customerId: String? = null
    private var infoId: String? = null
    /**
     * Set from the member record, the stored follow-up or the level dialog; updateNextTime matches
     * it against each rule's C_VOUCHERID.
     */
    private var levelId: String? = null
    /**
     * Stays null until the type dialog or fillForm sets it; onCommitClick refuses to submit while
     * it is empty.
     */
    private var followType: String? = null
    /**
     * Written only by updateNextTime; onNextTimeClick treats an empty value as data not loaded and
     * uses it as the lower bound for manual choices.
     */
    private var nextFollowTime: String? = null
    private var customerInfo: CustomerFollowInfoEntity? = null
    private var mode: Int = 0              // 0 新增, else 详情
    /**
     * These three are written only on a successful fix, so they stay null if no fix arrives before
     * submit.
     */
    private var longitude: String? = null
    private var latitude: String? = null
    private var address: String? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Filled by initListener from the local dictionary and shown by the level dialog.
     */
    private var levelList: List<Datadict> = ArrayList()
    /**
     * Rules fetched by initAuthApi; stays empty until that request succeeds, so updateNextTime
     * then finds no match and uses zero days.
     */
    private var followUpList: List<FollowUpEntity> = ArrayList()
    /**
     * Matched in onRequestPermissionsResult to pick out the location request.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 100


    override fun inflateBinding() = CustomerFollowupBinding2.inflate(layoutInflater)
    /**
     * Reads the level entries from the local dictionary DAO once, so the level dialog needs no
     * network call.
     */
    override fun initListener() {
        val followupTypeList = datadictDao!!.query(
            "C_TYPECODE",
            "A47700_C_LEVEL"
        )
        levelList = followupTypeList
    }

    /**
     * Binds every click handler; the handlers read the mode-dependent state that initView
     * prepares.
     */
    override fun initData() {
        findViewById<Button>(R.id.btn_customer_followup_level).setOnClickListener { onLevelClick(it) }
        findViewById<Button>(R.id.btn_customer_followup_type).setOnClickListener { onTypeClick(it) }
        findViewById<ImageView>(R.id.iv_customer_followup_voice).setOnClickListener { onVoiceClick(it) }
        findViewById<Button>(R.id.btn_customer_followup_next_time).setOnClickListener { onNextTimeClick(it) }
        findViewById<Button>(R.id.btn_customer_followup_commit).setOnClickListener { onCommitClick(it) }
    }

    override fun initView() {
        // Any value other than 0 selects the read-only detail branch.
        mode = intent.getIntExtra("type", 0)
        customerId = intent.getStringExtra("C_A47700_C_ID")
        infoId = intent.getStringExtra("C_A41600_C_ID")
        (findViewById<EditText>(R.id.edt_member_lp).parent as LinearLayout).visibility = View.GONE
        if (mode == 0) {   // 新增
            findViewById<TextView>(R.id.headtoolbar_title).text = "粉丝跟进新增"
            // Add mode builds the upload helper with two arguments, shows commit, pre-fills the
            // content from the "content" extra, and starts the member-then-rules chain.
            imageHelper = PictureUploadView(context!!, findViewById<LinearLayout>(R.id.ll_upload_root))
            findViewById<Button>(R.id.btn_customer_followup_commit).visibility = View.VISIBLE
            setTextAndFocus(findViewById<EditText>(R.id.edt_customer_followup_content), intent.getStringExtra("content"))
            loadMemberInfo()
        } else {         // 详情
            findViewById<TextView>(R.id.headtoolbar_title).text = "粉丝跟进详情"
            imageHelper = PictureUploadView(context!!, findViewById<LinearLayout>(R.id.ll_upload_root), 2)
            // Detail mode locks the form through viewUtils, hides commit, disables voice input and
            // shows the stored address row.
            viewUtils!!.setEnable(findViewById<LinearLayout>(R.id.customer_followup_name_activity))
            findViewById<Button>(R.id.btn_customer_followup_commit).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_customer_followup_voice).isEnabled = false
            (findViewById<Button>(R.id.btn_customer_followup_address).parent as LinearLayout).visibility = View.VISIBLE
            initApi()
        }

        // Marks the follow type label as required, matching the followType check in onCommitClick.
        appendRequiredMark(
            (findViewById<Button>(R.id.btn_customer_followup_type).parent as LinearLayout).getChildAt(0) as TextView,
            true
        )

        // 权限检查
        checkLocationPermission()
        // Runs the record permission check through PermissionsUtil each time the view is set up,
        // after the location check.
        val permission = PermissionsUtil()
        permission.checkAndRequestPermissions(
            context as Activity,
            PermissionsUtil().RECORD_PURVIEW,
            PermissionsUtil().recordPurview
        )
    }

    // ---------- 加载会员信息 ----------
    private fun loadMemberInfo() {
        // The progress helper stays up until the member response arrives, whether or not it
        // succeeded.
        helper?.show(context!!)
        val url = "http://203.0.113.10:70/prod-api/api/crm/a477/info?C_ID=" + customerId
        val apiRequestManager = ApiRequestManager.getInstance()
        apiRequestManager.getRequest(
            authApiService,
            url,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        val data = jsonObject.optString("data")
                        val bean = JsonUtils.fromJsonObject(data, MemberBean::class.java)
                        findViewById<TextView>(R.id.tv_customer_followup_name).text = bean.C_NAME
                        findViewById<Button>(R.id.btn_customer_followup_level).text =
                            bean.C_LEVEL_DD_NAME
                        // This level ID is the key that updateNextTime looks up once the rules
                        // arrive.
                        levelId = bean.C_LEVEL_DD_ID
                        // The actual time is set to the current date-time before initAuthApi runs,
                        // because updateNextTime parses this button text as its base.
                        findViewById<Button>(R.id.btn_customer_followup_actual_time).text =
                            CalendarUtils.getTodayAllDate()
                        // The rules request is sent only after the member load succeeds, so both
                        // levelId and the actual time are in place when updateNextTime runs.
                        initAuthApi()
                    }
                }
            })
        )
    }

    // ---------- 填充表单 ----------
    private fun fillForm() {
        // Copies the record into views and fields. levelId and followType get IDs, while the
        // buttons get display names.
        customerId = customerInfo?.C_A41500_C_ID
        findViewById<TextView>(R.id.tv_customer_followup_name).text = customerInfo?.C_A41500_C_NAME
        findViewById<EditText>(R.id.edt_customer_followup_content).setText(customerInfo?.X_REMARK)
        findViewById<Button>(R.id.btn_customer_followup_level).text = customerInfo?.C_LEVEL_DD_NAME
        levelId = customerInfo?.C_LEVEL_DD_ID
        findViewById<Button>(R.id.btn_customer_followup_type).text = customerInfo?.C_MODEFOLLOW_DD_NAME
        followType = customerInfo?.C_MODEFOLLOW_DD_ID
        findViewById<Button>(R.id.btn_customer_followup_actual_time).text = customerInfo?.D_FOLLOW_TIME
        findViewById<Button>(R.id.btn_customer_followup_next_time).text = customerInfo?.D_NEXTFOLLOW_TIME
        findViewById<EditText>(R.id.edt_member_lp).setText(customerInfo?.C_ENGLISHNAME)
        // The member field is visible only when the record holds a non-empty C_ENGLISHNAME.
        if (android.text.TextUtils.isEmpty(customerInfo?.C_ENGLISHNAME)) {
            (findViewById<EditText>(R.id.edt_member_lp).parent as LinearLayout).visibility = View.GONE

        } else {
            (findViewById<EditText>(R.id.edt_member_lp).parent as LinearLayout).visibility = View.VISIBLE
        }
        // A missing fileList gives an empty list; a null URL entry becomes an empty string, so
        // positions match the record.
        val imageUrls = ArrayList<String>()
        for (i in 0 until (customerInfo?.fileList?.size ?: 0)) {
            imageUrls.add(customerInfo?.fileList?.get(i)?.url ?: "")
        }
        imageHelper!!.setPictures(imageUrls)
        findViewById<Button>(R.id.btn_customer_followup_address).text = customerInfo?.C_DRIVE_ADDRESS
    }

    /**
     * 检查位置权限
     */
    private fun checkLocationPermission() {
        // If either location permission is missing, both are requested and startLocation waits for
        // onRequestPermissionsResult; otherwise locating starts at once.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                context as Activity, arrayOf<String>(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), LOCATION_PERMISSION_REQUEST_CODE
            )
        } else {
            // 已获得权限，开始定位
            startLocation()
        }
    }

    private fun startLocation() {
        // 传入隐私状态
        AMapLocationClient.updatePrivacyShow(context,true,true)
        AMapLocationClient.updatePrivacyAgree(context,true)

        // The client is built on the application context, not the activity.
        locationClient = AMapLocationClient(getApplicationContext())
        locationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                onLocationResult(location)
            }
        })

        // 设置定位参数
        locationOption = AMapLocationClientOption()
        locationOption!!.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport)
        locationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // A 10000 ms interval keeps fixes coming, so later results overwrite address, longitude
        // and latitude until onDestroy stops the client.
        locationOption!!.setInterval(10000)

        locationClient!!.setLocationOption(locationOption)

        // 启动定位
        locationClient!!.stopLocation()
        locationClient!!.startLocation()
    }

    /**
     * 定位结果回调
     */
    private fun onLocationResult(location: AMapLocation?) {
        // An errorCode of 0 means success; only then are the three fields updated, so a later
        // failure keeps the last good fix.
        if (location!!.errorCode == 0) {
            val result: String = ":" + location.address
            address = location.address // 详细地址
            longitude = location.longitude.toString() // 经度
            latitude = location.latitude.toString() // 纬度
        } else {
            // 定位失败
            val result = "location Error, ErrCode:" +
                    location.errorCode + ", errInfo:" + location.errorInfo
        }
    }

    /**
     * 下次跟进时间
     */
    private fun updateNextTime() {
        // Uses the I_NUMBER of the first rule whose C_VOUCHERID equals levelId. With no match,
        // days stays 0 and the next time equals the actual time, which onCommitClick rejects as
        // the same day.
        var days = 0
        for (item in followUpList) {
            if (levelId.equals(item.C_VOUCHERID)) {
                days = item.I_NUMBER?.toInt() ?: 0
                break
            }
        }
        // Parses the actual time button text back to milliseconds as the base.
        val millis = CalendarUtils.getAllDateTime(findViewById<Button>(R.id.btn_customer_followup_actual_time).text.toString()).time
        // Adds whole days in milliseconds: with days = 7, this is 7 × 86,400,000 = 604,800,000 ms
        // added to the base.
        nextFollowTime =
            CalendarUtils.getDateTime(millis + (1000L.toLong() * 60L * 60L * 24L) * days)
        findViewById<Button>(R.id.btn_customer_followup_next_time).text = nextFollowTime
    }

    // ---------- 网络请求 ----------
    fun initAuthApi() {
        helper?.show(context!!)
        val apiRequestManager = ApiRequestManager.getInstance()
        apiRequestManager.getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=14",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        val data = jsonObject.getJSONObject("data")
                        val content = data.getString("content")
                        followUpList = JsonUtils.fromJsonList(content, FollowUpEntity::class.java)
                        updateNextTime()
                    }
                }
            })
        )
    }

    /**
     * Loads the follow-up record named by infoId for detail mode, with no progress helper, and
     * fills the form only on success.
     */
    fun initApi() {
        val apiRequestManager = ApiRequestManager.getInstance()
        apiRequestManager.getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a416/info?C_ID=" + infoId,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        val data = jsonObject.getString("data")
                        customerInfo = JsonUtils.fromJsonObject(
                            data,
                            CustomerFollowInfoEntity::class.java
                        )
                        fillForm()
                    }
                }
            })
        )
    }

    /**
     * Builds the add request from the current views and fields. Null values such as an unset
     * levelId go into the map as they are, and Gson leaves null entries out by default.
     */
    fun submitFollow() {
        val params = HashMap<String, Any?>()
        params["C_A47700_C_ID"] = customerId
        params["D_FOLLOW_TIME"] = findViewById<Button>(R.id.btn_customer_followup_actual_time).text.toString()
        params["X_REMARK"] = findViewById<EditText>(R.id.edt_customer_followup_content).text.toString()
        params["D_NEXTFOLLOW_TIME"] = findViewById<Button>(R.id.btn_customer_followup_next_time).text.toString()
        params["C_LEVEL_DD_ID"] = levelId
        params["C_MODEFOLLOW_DD_ID"] = followType
        params["C_ENGLISHNAME"] = findViewById<EditText>(R.id.edt_member_lp).text.toString()

        // Coordinates and address are sent only for follow type A41600_C_FSGJFS_0001, and they are
        // null if no fix arrived yet.
        if ("A41600_C_FSGJFS_0001" == followType) {
            params["B_DRIVE_LON"] = longitude
            params["B_DRIVE_LAT"] = latitude
            params["C_DRIVE_ADDRESS"] = address
        }

        // Each uploaded URL becomes saveUrl with a blank url, keeping the order of uploadedUrls.
        val fileList = ArrayList<UploadImage>()
        for (i in 0 until imageHelper!!.uploadedUrls.size) {
            val uploadImage = UploadImage()
            uploadImage.url = ""
            uploadImage.saveUrl = imageHelper!!.uploadedUrls[i] as String
            fileList.add(uploadImage)
        }

        params["fileList"] = fileList

        // The map is sent as a JSON body.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        val apiRequestManager = ApiRequestManager.getInstance()
        apiRequestManager.postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a416/addAgentFollow", requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        // Only success closes the screen with result code 174; on failure the form
                        // stays open for another try.
                        finishWithResultCode(174)
                    }
                }
            })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the periodic updates that startLocation began.
        if (locationClient != null) {
            locationClient!!.stopLocation()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The decision rests on grantResults[0], the coarse-location entry in the order requested
        // by checkLocationPermission.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.size > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限通过，可以执行初始化操作
                startLocation()
            } else {
                // 权限没有获取到，给用户提示
                Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // ---------- 回调 ----------
    private fun onLevelClick(v: View) {
        // SelectDialog writes the chosen label into the tapped button. An empty returned ID keeps
        // the previous level, and each selection recomputes the next time, which replaces any time
        // picked by hand.
        SelectDialog(context!!, levelList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(selected: Boolean, returnId: String) {
                if (selected) {
                    levelId = if (android.text.TextUtils.isEmpty(returnId)) levelId else returnId
                    updateNextTime()
                }
            }
        }).show()
    }

    private fun onTypeClick(v: View) {
        // The follow-type list is read again from the dictionary on each tap.
        val followUpWayList = datadictDao!!.query(
            "C_TYPECODE",
            "A41600_C_FSGJFS"
        )
        SelectDialog(context!!, followUpWayList, v as TextView, object : SelectDialog.SelectListener {
            override fun onSelected(selected: Boolean, returnId: String) {
                if (selected) {
                    followType = returnId
                    // Type A41600_C_FSGJFS_0001 marks the upload label as required, which matches
                    // the image check in onCommitClick.
                    if ("A41600_C_FSGJFS_0001" == followType) {
                        findViewById<TextView>(R.id.tv_upload_image).text = "上传图片 *"
                        highlightLastChar(findViewById<TextView>(R.id.tv_upload_image))
                    } else {
                        findViewById<TextView>(R.id.tv_upload_image).text = "上传图片"
                    }
                    // The member field is shown only for types A41600_C_FSGJFS_0001 and
                    // A41600_C_FSGJFS_0002.
                    if ("A41600_C_FSGJFS_0001" == followType || "A41600_C_FSGJFS_0002" == followType) {
                        (findViewById<EditText>(R.id.edt_member_lp).parent as LinearLayout).visibility = View.VISIBLE
                    } else {
                        (findViewById<EditText>(R.id.edt_member_lp).parent as LinearLayout).visibility = View.GONE
                    }
                }
            }
        }).show()
    }

    private fun onVoiceClick(v: View) {
        // The popup writes recognized text into the content field and is anchored to
        // ll_customer_follow.
        VoiceInputPopup(context!!, findViewById<EditText>(R.id.edt_customer_followup_content))
            .togglePopup(findViewById<LinearLayout>(R.id.ll_customer_follow))
    }

    private fun onNextTimeClick(v: View) {
        // An empty nextFollowTime means the rules never loaded, so the screen shows a message and
        // closes instead of opening the picker.
        if (android.text.TextUtils.isEmpty(nextFollowTime)) {
            toastUtils?.show(context!!, "客户信息未加载请重新跟进")
            finish()
        } else {
            DateTimeDialog(this, System.currentTimeMillis(), 0, object : DateTimeDialog.OnDateTimeSetListener {
                override fun onDateTimeSet(
                    dialog: android.app.AlertDialog,
                    chooseDateTime: String
                ) {
                    // Only the leading ten characters, the date part, are compared, so the time of
                    // day never affects the check.
                    val newTimeDay = chooseDateTime.substring(0, 10)
                    val toDay = CalendarUtils.getTodayDate()
                    val oldTimeDay =
                        if (nextFollowTime != null) nextFollowTime!!.substring(0, 10) else ""
                    // The choice is rejected if isDateBigger holds for the new day against today,
                    // or for the computed default day against the new day. nextFollowTime itself
                    // is never changed here, so the bound always stays the computed default.
                    if (CalendarUtils.isDateBigger(
                            newTimeDay,
                            toDay
                        ) || CalendarUtils.isDateBigger(oldTimeDay, newTimeDay)
                    ) {
                        toastUtils?.show(context!!, "下次跟进时间不在有效范围内")
                    } else {
                        findViewById<Button>(R.id.btn_customer_followup_next_time).text = chooseDateTime
                    }
                }
            })
        }
    }

    /**
     * The checks run in this order, and the first failure shows its message and stops the submit.
     */
    private fun onCommitClick(v: View) {
        val realTime = findViewById<Button>(R.id.btn_customer_followup_actual_time).text.toString()
        val nextTime = findViewById<Button>(R.id.btn_customer_followup_next_time).text.toString()

        if ("" == findViewById<EditText>(R.id.edt_customer_followup_content).text.toString()) {
            toastUtils?.show(context!!, "请输入跟进内容")
        } else if (findViewById<EditText>(R.id.edt_customer_followup_content).text.toString().length < 10) {
            toastUtils?.show(context!!, "跟进内容不能少于10个字")
        } else if (android.text.TextUtils.isEmpty(followType)) {
            toastUtils?.show(context!!, "请选择跟进类型")
        } else if (System.currentTimeMillis() > CalendarUtils.dateTime(nextTime)!!.time) {
            toastUtils?.show(context!!, "下次跟进时间不能小于当前时间，请调整后再提交”")
        } else if (realTime.split(" ").toTypedArray()[0] == nextTime.split(" ")
                .toTypedArray()[0]
        ) {
            toastUtils?.show(context!!, "实际跟进时间与下次跟进时间相同，请调整后再提交”")
        } else if ("A41600_C_FSGJFS_0001" == followType && imageHelper!!.uploadedUrls.isEmpty()) {
            toastUtils?.show(context!!, "拜访客户必须上传图片")
        } else {
            submitFollow()
        }
    }
}
