/*
 * Records a follow-up for a member. With type 0 it loads the member, fills the actual time with
 * now, fetches day intervals per level and derives the next follow-up time. With any other type it
 * fetches a saved follow-up record and shows it read-only. Level and follow type are picked from
 * dictionary dialogs, and commit validates content, type, times and pictures before posting JSON.
 * Location comes from an AMap client once permissions are granted, with LocationUtils as fallback,
 * and is attached only for one follow type; levelId, followTypeId, nextFollowTime, followUpList
 * and imageUploader are the state the handlers share.
 */
package com.zentafen.mcr_s5.activity.member

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CustomerFollowupBinding3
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
import com.zentafen.mcr_s5.utils.LocationUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import java.text.DecimalFormat
import org.json.JSONObject

class MemberFollowActivity : BaseActivity<CustomerFollowupBinding3>() {


    /**
     * Starts as the intent extra and is sent as C_A47700_C_ID on submit; in detail mode
     * bindFollowInfo overwrites it with the record's C_A41500_C_ID.
     */
    private var customerId: String? = null
    /**
     * Used only to fetch the saved record in detail mode.
     */
    private var memberId: String? = null

    /**
     * Set from the member, the saved record or the level dialog; calcNextTime matches it against
     * followUpList by substring containment.
     */
    private var levelId: String? = null

    /**
     * Null until chosen or loaded; commit refuses while it is empty, and one specific value makes
     * pictures and location part of the submission.
     */
    private var followTypeId: String? = null

    /**
     * Written only by calcNextTime; while empty, the next-time button closes the page instead of
     * opening the picker.
     */
    private var nextFollowTime: String? = null

    //编辑信息
    private var followInfo: CustomerFollowInfoEntity? = null
    /**
     * 0 means new entry, anything else means read-only detail.
     */
    private var pageType: Int = 0                   //页面打开类型

    /**
     * These three stay null until the AMap listener or updateLocation writes them; only the
     * listener sets address.
     */
    private var longitude: String? = null
    private var latitude: String? = null
    private var address: String? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null

    /**
     * Filled in initListener from the level dictionary rows and handed to the level dialog.
     */
    private var levelList: List<Datadict> = ArrayList()

    /**
     * Empty until initAuthApi returns, so a calcNextTime call before then adds zero days.
     */
    private var followUpList: List<FollowUpEntity> = ArrayList()

    /**
     * Ties the location permission request to its result in onRequestPermissionsResult.
     */
    private val requestCode = 100

    /**
     * Created in initView in both modes; the commit check and submitFollow dereference it with !!.
     */
    private var imageUploader: PictureUploadView? = null

    override fun initListener() {
        levelList = datadictDao!!.query("C_TYPECODE", "A47700_C_LEVEL")

    }

    override fun initData() {

        //粉丝级别
        binding.btnCustomerFollowupLevel.setOnClickListener {
            // On confirm an empty returnId keeps the previous level, and the next follow-up time
            // is then recomputed from the new level.
            SelectDialog(
                context!!, levelList, it as TextView, object : SelectDialog.SelectListener {
                    override fun onItemSelected(flag: Boolean, returnId: String) {
                        if (flag) {
                            levelId = if (TextUtils.isEmpty(returnId)) levelId else returnId
                            calcNextTime()
                        }
                    }
                }).show()
        }


        //粉丝跟进方式
        binding.btnCustomerFollowupType.setOnClickListener {
            // Queried on every tap, so the list reflects the dictionary table at that moment.
            val followupTypeList = datadictDao!!.query("C_TYPECODE", "A41600_C_FSGJFS")
            SelectDialog(context!!, followupTypeList, it as TextView, object : SelectDialog.SelectListener {
                override fun onItemSelected(flag: Boolean, returnId: String) {
                    if (flag) {
                        followTypeId = returnId
                        // For this type the label gains a trailing asterisk to show pictures are
                        // required, which the commit check enforces for the same code; any other
                        // type restores the plain label.
                        if ("A41600_C_FSGJFS_0001"==followTypeId){
                            binding.tvUploadImage.text="上传图片 *"
                            val label = binding.tvUploadImage
                            label.highlightLastChar()
                        }else{
                            binding.tvUploadImage.text="上传图片"
                        }
                    }
                }
            }).show()
        }

        binding.ivCustomerFollowupVoice.setOnClickListener {
            VoiceInputPopup(context!!, binding.edtCustomerFollowupContent)
                .togglePopup(binding.llCustomerFollow)
        }

        //下次跟进时间
        binding.btnCustomerFollowupNextTime.setOnClickListener {
            // An empty value means the member info or intervals never arrived, so the page is
            // closed rather than letting a time be picked without a bound.
            if (TextUtils.isEmpty(nextFollowTime)) {
                toastUtils?.show(context!!, "客户信息未加载请重新跟进")
                finish()
            } else {
                DateTimeDialog(
                    this, System.currentTimeMillis(), 0, object : DateTimeDialog.OnDateTimeSetListener {
                        override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                            // Both sides are cut to their first ten characters, so the strings
                            // must be at least that long or substring throws.
                            val nextDateStr = date.substring(0, 10)
                            val nowDateStr = CalendarUtils.getTodayDate()
                            val followDateStr = nextFollowTime?.substring(0, 10) ?: ""

                            // The picked value is written to the button only when neither
                            // comparison holds; otherwise the button keeps its previous time.
                            if (CalendarUtils.isDateBigger(nextDateStr,nowDateStr) || CalendarUtils.isDateBigger(followDateStr,nextDateStr)) {
                                toastUtils?.show(context!!, "下次跟进时间不在有效范围内")
                            } else {
                                binding.btnCustomerFollowupNextTime.text = date
                            }
                        }
                    })
            }
        }

        //提交
        binding.btnCustomerFollowupCommit.setOnClickListener {
            val actualFollowTime = binding.btnCustomerFollowupActualTime.text.toString()
            // This local shadows the field and holds the button text, which may be a picked time
            // rather than the computed one.
            val nextFollowTime = binding.btnCustomerFollowupNextTime.text.toString()
            // The checks run in order and only the first failing one shows its toast; submitFollow
            // runs only when all pass.
            if ("" == binding.edtCustomerFollowupContent.text.toString()) {
                toastUtils?.show(context!!, "请输入跟进内容")
            } else if (binding.edtCustomerFollowupContent.text.toString().length<10) {
                toastUtils?.show(context!!, "跟进内容不能少于10个字")
            } else if (TextUtils.isEmpty(followTypeId)) {
                toastUtils?.show(context!!, "请选择跟进类型")
            } else if (System.currentTimeMillis() > CalendarUtils.dateTime(nextFollowTime)!!.time) {
                toastUtils?.show(context!!, "下次跟进时间不能小于当前时间，请调整后再提交”")
            } else if (actualFollowTime.split(" ".toRegex()).toTypedArray()[0] == nextFollowTime.split(" ".toRegex())
                    .toTypedArray()[0]
            ) {
                toastUtils?.show(
                    context!!, "实际跟进时间与下次跟进时间相同，请调整后再提交”"
                )
            } else if("A41600_C_FSGJFS_0001"==followTypeId && imageUploader!!.uploadedUrls.isEmpty()){
                toastUtils?.show( context!!, "拜访客户必须上传图片" )
            } else {
                submitFollow()
            }
        }

    }



    /**
     * @Description: 获取所有数据
     */
    override fun initView() {
        // The extra falls back to the current value, 0, so a missing extra opens the new-entry
        // mode.
        pageType = intent.getIntExtra("type", pageType)
        customerId = intent.getStringExtra("C_A47700_C_ID")
        memberId = intent.getStringExtra("C_A41600_C_ID")


        (binding.edtMemberLp.parent as LinearLayout).visibility = View.GONE
        //新增
        if (pageType == 0) {
            binding.headtoolbarTitle.text = "粉丝跟进新增"
            imageUploader = PictureUploadView(context!!, binding.llUploadRoot)
            binding.btnCustomerFollowupCommit.visibility = View.VISIBLE
            binding.edtCustomerFollowupContent.setTextAndFocus(intent.getStringExtra("content"))
            // Starts the chain loadMemberInfo, then initAuthApi, then calcNextTime, which fills
            // nextFollowTime.
            loadMemberInfo()
        } else {
            binding.headtoolbarTitle.text = "粉丝跟进详情"
            // The extra argument 2 is passed only in detail mode.
            imageUploader = PictureUploadView(context!!, binding.llUploadRoot, 2)
            viewUtils!!.setEnable(binding.customerFollowupNameActivity)
            binding.btnCustomerFollowupCommit.visibility = View.GONE
            binding.ivCustomerFollowupVoice.isEnabled=false
            (binding.btnCustomerFollowupAddress.parent as LinearLayout).visibility = View.VISIBLE
            // Detail mode fills the form from the saved record instead of loading the member.
            initApi()
        }
        // Marks the follow-type row's label as required.
        val textAddress = (binding.btnCustomerFollowupType.parent as LinearLayout).getChildAt(0) as TextView
        textAddress.appendRequiredMark(true)
        val permissionsUtil = PermissionsUtil()
        // Requests the record permissions used by the voice input popup.
        permissionsUtil.checkAndRequestPermissions(
            context as Activity,
            PermissionsUtil().RECORD_PURVIEW,
            PermissionsUtil().recordPurview
        )
        // 检查权限
        checkLocationPermission()
    }

    /**
     * @Description 接口数据
     */
    private fun initApi() {
        val url = "http://203.0.113.10:70/prod-api/api/crm/a416/info?C_ID=$memberId"
        // On success the data field is parsed into followInfo and bound; a failed response leaves
        // the form empty.
        ApiRequestManager.getInstance().getRequest(authApiService, url, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                if (flag) {
                    val jsonData = jsonObject.getString("data")
                    followInfo = JsonUtils.fromJsonObject(jsonData, CustomerFollowInfoEntity::class.java)
                    bindFollowInfo()
                }
            }
        }))
    }


    /**
     * @Description 绑定跟进信息
     */
    private fun bindFollowInfo() {
        customerId = followInfo?.C_A41500_C_ID
        binding.tvCustomerFollowupName.text = followInfo?.C_A41500_C_NAME
        binding.edtCustomerFollowupContent.setText(followInfo?.X_REMARK)
        binding.btnCustomerFollowupLevel.text = followInfo?.C_LEVEL_DD_NAME
        levelId = followInfo?.C_LEVEL_DD_ID
        binding.btnCustomerFollowupType.text = followInfo?.C_MODEFOLLOW_DD_NAME
        followTypeId = followInfo?.C_MODEFOLLOW_DD_ID
        binding.btnCustomerFollowupActualTime.text = followInfo?.D_FOLLOW_TIME
        binding.btnCustomerFollowupNextTime.text = followInfo?.D_NEXTFOLLOW_TIME
        binding.edtMemberLp.setText(followInfo?.C_ENGLISHNAME)
        var viewType = View.GONE
        if (!TextUtils.isEmpty(followInfo?.C_ENGLISHNAME)) {
            viewType = View.VISIBLE
        }
        (binding.edtMemberLp.parent as LinearLayout).visibility = viewType
        // A file entry without a url adds an empty string, so the list length always equals
        // fileList size.
        var imageList: MutableList<String> = ArrayList()
        for (i in 0 until (followInfo?.fileList?.size ?: 0)) {
            imageList.add(followInfo?.fileList?.get(i)?.url ?: "")
        }
        // Overwrites the uploader's pictures with the record's urls.
        imageUploader!!.setPictures(imageList)
        //地址
        binding.btnCustomerFollowupAddress.text = followInfo?.C_DRIVE_ADDRESS
    }


    /**
     * @Description 计算下次跟进时间
     */
    private fun calcNextTime(){
        // The first entry whose C_VOUCHERID occurs inside levelId wins, and its I_NUMBER is the
        // day count; with no match the next time equals the actual time.
        var nextTime=0
        for (item in followUpList){
            // C_VOUCHERID!! throws on an entry without a voucher id.
            if (levelId?.contains(item.C_VOUCHERID!!) == true){
                nextTime=item.I_NUMBER?.toInt()?:0
                break
            }
        }

        // Parses the actual-time button text, which loadMemberInfo sets to now before initAuthApi
        // runs.
        val time = CalendarUtils.getAllDateTime(binding.btnCustomerFollowupActualTime.text.toString()).time
        // The count is made Long before multiplying, so large day counts stay in range; for
        // example, 7 days adds 7 × 86,400,000 = 604,800,000 ms.
        nextFollowTime = CalendarUtils.getDateTime(time + nextTime.toLong() * 24 * 60 * 60 * 1000)
        binding.btnCustomerFollowupNextTime.text=nextFollowTime
    }



    fun initAuthApi() {
        // The loading dialog is dismissed on every response, whether or not it succeeded.
        getHelper()?.show(context!!)
        //获取级别数据
        val url = "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=14"
        ApiRequestManager.getInstance()
            .getRequest(authApiService, url, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                    getHelper()?.dismiss()
                    if (flag) {
                        // The list sits in data.content; after it is stored, calcNextTime runs
                        // again using the now-known intervals.
                        val jsonData = jsonObject.getJSONObject("data")
                        val jsonList = jsonData.getString("content")
                        followUpList = JsonUtils.fromJsonList(jsonList, FollowUpEntity::class.java)
                        calcNextTime()
                    }
                }
            }))
    }


    private fun loadMemberInfo() {
        // Fills name, level and actual time from the member, then chains to initAuthApi; a failed
        // response stops the chain, leaving nextFollowTime empty.
        getHelper()?.show(context!!)
        val url = "http://203.0.113.10:70/prod-api/api/crm/a477/info?C_ID=$customerId"
        ApiRequestManager.getInstance().getRequest(authApiService, url, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                getHelper()?.dismiss()
                if (flag) {
                    val jsonData = jsonObject.optString("data")
                    val member = JsonUtils.fromJsonObject(jsonData, MemberBean::class.java)
                    binding.tvCustomerFollowupName.text = member.C_NAME
                    binding.btnCustomerFollowupLevel.text = member.C_LEVEL_DD_NAME
                    levelId = member.C_LEVEL_DD_ID
                    binding.btnCustomerFollowupActualTime.text = CalendarUtils.getTodayAllDate()
                    initAuthApi()
                }
            }
        }))
    }


    /**
     * @Description 提交
     */
    private fun submitFollow() {
        // The keys mirror the fields bindFollowInfo reads back, apart from the customer id key.
        var map: MutableMap<String, Any?> = HashMap()
        map["C_A47700_C_ID"] = customerId
        map["D_FOLLOW_TIME"] = binding.btnCustomerFollowupActualTime.text.toString()
        map["X_REMARK"] = binding.edtCustomerFollowupContent.text.toString()
        map["D_NEXTFOLLOW_TIME"] = binding.btnCustomerFollowupNextTime.text.toString()
        map["C_LEVEL_DD_ID"] = levelId
        map["C_MODEFOLLOW_DD_ID"] = followTypeId
        map["C_ENGLISHNAME"] = binding.edtMemberLp.text.toString()
        // Coordinates and address are sent only for this follow type and may still be null if no
        // fix has arrived.
        if ("A41600_C_FSGJFS_0001" == followTypeId) {
            map["B_DRIVE_LON"] = longitude
            map["B_DRIVE_LAT"] = latitude
            map["C_DRIVE_ADDRESS"] = address
        }
        val uploadImages = mutableListOf<UploadImage>()
        // Each uploaded url is sent as saveUrl with url left empty.
        for (i in 0 until imageUploader!!.uploadedUrls.size){
            val image=UploadImage()
            image.url=""
            image.saveUrl=imageUploader!!.uploadedUrls.get(i)
            uploadImages.add(image)
        }
        map["fileList"] = uploadImages
        val formBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        val url = "http://203.0.113.10:70/prod-api/api/crm/a416/addAgentFollow"
        ApiRequestManager.getInstance()
            .postRequest(authApiService, url, formBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                    if (flag) {
                        // Closes with result code 82 only on success; a failed post leaves the
                        // form open for another try.
                        finishWithResultCode(82)
                    }
                }
            }))
    }


    /*位置信息*/
    private fun updateLocation() {
        // Fallback when AMap reports an error or before its first callback: formats coordinates to
        // six decimals, or clears them to empty strings when no location is available; address is
        // never touched here.
        val locationUtils = LocationUtils.getInstance(context)
        val location = locationUtils.showLocation()
        if (location != null) {
            val df: DecimalFormat = DecimalFormat("######0.000000")
            val latitude = df.format(location.getLatitude())
            val longitude = df.format(location.getLongitude())
            this.latitude = latitude
            this.longitude = longitude
        } else {
            this.latitude = ""
            this.longitude = ""
        }
    }

    private fun initLocationClient() {
        // The AMap SDK requires privacy consent to be recorded before a client is constructed, so
        // these calls must precede the constructor.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)

        //创建定位客户端
        locationClient = AMapLocationClient(applicationContext)

        // Error code 0 is a successful fix and also supplies the address; any other code falls
        // back to updateLocation.
        locationClient?.setLocationListener { location ->
            if (location.errorCode == 0) {
                address = location.address
                longitude = location.longitude.toString()
                latitude = location.latitude.toString()

            } else {
                updateLocation()
            }

        }

        //初始化定位参数
        locationOption = AMapLocationClientOption()


        locationOption?.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Sport


        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

        //设置定位间隔,单位毫秒
        locationOption?.interval = 10000

        locationClient?.setLocationOption(locationOption)
        locationClient?.startLocation()
    }

    private fun checkLocationPermission() {
        // Both coarse and fine location must be granted; otherwise both are requested under
        // requestCode.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 权限已授予，执行相关操作
            initLocationClient()
            // Gives coordinates right away, before the first AMap callback arrives.
            updateLocation()
        } else {
            // 权限未授予，发起权限请求
            ActivityCompat.requestPermissions(
                context as Activity, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                ), requestCode
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the periodic updates started in initLocationClient.
        locationClient?.stopLocation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, coarse location, decides whether location tracking starts.
        if (requestCode == this.requestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限申请成功，执行相关操作
                initLocationClient()
                updateLocation()
            } else {
                // 权限申请失败，提示用户手动开启权限
                Toast.makeText(
                    applicationContext, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun createBinding(): CustomerFollowupBinding3 {
        // Supplies the view binding that BaseActivity exposes as binding.
        return CustomerFollowupBinding3.inflate(layoutInflater)
    }


}
