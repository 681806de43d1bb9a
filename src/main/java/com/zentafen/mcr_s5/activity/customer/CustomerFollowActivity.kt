/*
 * Adds, edits or shows a customer follow-up record; the "type" extra read in initView picks the
 * mode: 0 adds, 1 edits, and any other value shows a read-only detail view. initView reads the
 * extras and builds eight fixed label tiles. initData then loads from the server: the follow
 * record (edit and detail modes), then the customer record, then the level-to-days table that
 * gives the default next follow-up time. Dialog and tile choices are kept in private id fields
 * that submitFollow packs into one JSON body with a nested "a415" map. When the defeat option is
 * checked, a successful submit goes on to recordRemark. Latitude and longitude come from an AMap
 * callback and from a one-second scheduler that polls LocationUtils.
 */
package com.zentafen.mcr_s5.activity.customer

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.CustomerFollowupBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.CustomerFollowInfoEntity
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.LeaveDaysBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.VoiceInputPopup
import com.zentafen.mcr_s5.custom.SpinnerInputDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.custom.RemarkDialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.DatadictUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import com.zentafen.mcr_s5.utils.LocationUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil

import okhttp3.MediaType
import okhttp3.RequestBody

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class CustomerFollowActivity : BaseActivity<CustomerFollowupBinding>() {
    /**
     * Created in initView. Detail mode replaces it with an instance built with the extra argument
     * 2. Its uploadedUrls feed the fileList that submitFollow sends and the photo check for the
     * visit follow mode.
     */
    private var pictureUploadView: PictureUploadView? = null
    /**
     * Screen mode from the "type" extra, defaulting to 0. It also decides whether loadLeaveDays
     * overwrites the next-time button, whether applyCustomerInfo fills in today as the actual
     * time, and whether the normal submit path posts at all.
     */
    private var type: Int = 0
    /**
     * Id of the follow-up record. It is sent as C_ID when loading the record and as C_OBJECTID
     * when listing or adding comments.
     */
    var objectId: String? = null
    /**
     * Starts from the "customerId" extra. applyFollowInfo overwrites it in edit and detail modes,
     * so loadCustomerInfo must run after that overwrite to fetch the right customer.
     */
    private var customerId: String? = null
    private var content: String? = null
    /**
     * Defeat reason typed in the spinner dialog. It is only read later, when submitFollow succeeds
     * and hands it to recordRemark.
     */
    private var remark: String? = null
    /**
     * Level dictionary id. It comes from the customer or follow record, or from
     * LevelUpdateListener when a level is picked, and is sent as C_LEVEL_DD_ID.
     */
    var levelId: String? = null
    /**
     * Follow-mode dictionary id. initView can preset it from lastOperation, and submit refuses to
     * proceed while it is empty. The visit code A41600_C_MODEFOLLOW_0009 makes a photo required
     * and adds the location fields to the submit body.
     */
    private var modeId: String? = null
    /**
     * Longitude, latitude and address are written both by onLocation and by the timer task in
     * updateLocation, so the last writer wins. submitFollow sends them only for the visit follow
     * mode.
     */
    private var longitude: String? = null
    private var latitude: String? = null
    private var address: String? = null
    private var lastOperation: String? = null
    private var a706Id: String? = null
    private var a496Id: String? = null
    /**
     * 1 or 0, set from the WeChat tile or from the customer record. It is sent inside the "a415"
     * map and is separate from the top-level I_SORTIDX, which comes from the cb_customer_gj
     * checkbox.
     */
    private var sortIdx: Int = 0
    /**
     * buyType, kzzlId, purposeId, ysId, jrfaId and paymentId hold dictionary ids chosen through
     * the label tiles or read from the customer record. They all go into the nested "a415" map.
     */
    private var buyType: String? = null
    var kzzlId: String? = null
    private var purposeId: String? = null
    private var ysId: String? = null
    private var jrfaId: String? = null
    private var paymentId: String? = null
    /**
     * Set true by rb_customer_isdefeat and false by rb_customer_defeat. It hides the next-time
     * row, sends the commit through the defeat-type dialog, and is posted as C_FLAG.
     */
    private var isDefeat: Boolean = false
    /**
     * Kept as a field so onActivityResult (request 30, result 40) can push a tag and content into
     * the dialog while it is still showing.
     */
    var remarkDialog: RemarkDialog? = null
    private var commentAdapter: BaseQuickAdapter2<CommentListBean>? = null
    private var locationClient: AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null
    private var locationUtils: LocationUtils? = null
    /**
     * Replaced as a whole each time loadLevels receives the level list.
     */
    private var leaveDays: MutableList<LeaveDaysBean> = ArrayList()
    /**
     * Maps a level's C_NAME to its I_NUMBER day count, both as strings. Entries pile up across
     * calls, and a later entry with the same name replaces the earlier one.
     */
    private val mapLeaves: HashMap<String, String> = HashMap()
    /**
     * Captured once when the activity object is built. The default next follow-up time is offset
     * from this moment, not from the time the response arrives.
     */
    private val currentDate: Date = Date()
    /**
     * Formatted as "yyyy-MM-dd HH:mm:ss". It stays empty until loadLeaveDays succeeds, and while
     * it is empty a tap on the next-time button closes the screen.
     */
    private var nextFollowTime = ""
    /**
     * Set only when cb_customer_gj is unchecked. The next-time picker then uses it as the lower
     * bound instead of nextFollowTime.
     */
    private var tomorrowDay = ""
    private val commentList: MutableList<CommentListBean> = mutableListOf()
    private val locationRequestCode = 100
    /**
     * Pool of five threads. Every startLocationTimer call adds one more repeating task, and none
     * is cancelled before shutdownNow in onDestroy.
     */
    private var scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(5)
    /**
     * Eight tiles in a fixed order. Their index decides the dialog in refreshLabels and the fields
     * that applyCustomerInfo fills, so initLabels, the when branches and those indices must stay
     * in step.
     */
    private val labels: MutableList<CustomerLabelListBean.CustomerLabelItemBean> = mutableListOf()

    /**
     * 加载跟进信息
     */
    private fun loadFollowInfo() {
        // The loading dialog is shown here and dismissed in the response callback, whether or not
        // the call succeeded.
        loadingDialog?.show(mContext!!)
        val reqUrl = "http://203.0.113.10:70/prod-api/api/crm/a416/info?C_ID=${objectId}"
        ApiRequestManager.getInstance().getRequest(
            apiService, reqUrl,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    loadingDialog?.dismiss()
                    if (success) {
                        // "data" is read as a JSON string and decoded into the entity, so a
                        // missing key throws inside the callback.
                        val data = result.getString("data")
                        val customerFollowInfoEntity = JsonUtils.fromJsonObject(
                            data, CustomerFollowInfoEntity::class.java
                        )
                        // applyFollowInfo sets customerId before loadCustomerInfo reads it.
                        // Swapping these two calls would query the customer from the intent extra
                        // instead.
                        applyFollowInfo(customerFollowInfoEntity)
                        loadCustomerInfo()
                        //加载图片
                        val images: MutableList<String> = ArrayList()
                        // Each file's url is turned into a string; a null url becomes the text
                        // "null".
                        for (i in customerFollowInfoEntity.fileList.indices) {
                            images.add("${customerFollowInfoEntity.fileList[i].url}")
                        }
                        pictureUploadView!!.setPictures(images)
                        // With no stored files, both the upload title and its container are
                        // hidden, so the detail view shows no empty picture area.
                        if (customerFollowInfoEntity.fileList.size == 0) {
                            findViewById<TextView>(R.id.tv_upload_image).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.ll_upload_root).visibility = View.GONE
                        }
                    }
                }

            })
        )
    }

    /**
     * 加载评论列表
     */
    private fun loadComments() {
        // The request body is the JSON object {"C_OBJECTID": objectId}; a null objectId goes out
        // as the key with no usable value.
        val map: MutableMap<String, String?> = HashMap()
        map["C_OBJECTID"] = objectId
        val jsonStr = Gson().toJson(map)
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json"), jsonStr
        )

        ApiRequestManager.getInstance().postRequest(
            apiService, "http://203.0.113.10:70/prod-api/api/crm/a465/list", body,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    loadingDialog?.dismiss()
                    if (success) {
                        // The list is cleared before new entries are added, so reloading after a
                        // new comment replaces the list instead of duplicating it. The adapter
                        // holds this same list instance.
                        commentList.clear()
                        val data = result.getJSONObject("data")
                        val list = data.getString("list")
                        commentList.addAll(JsonUtils.fromJsonList(list, CommentListBean::class.java))
                        commentAdapter?.setList(commentList)
                        // The title is only ever made visible here, never hidden again. An empty
                        // result therefore leaves it as initData set it.
                        if (commentList.isNotEmpty()) {
                            findViewById<TextView>(R.id.tv_follow_comment_title).visibility = View.VISIBLE
                        }
                    }
                }
            })
        )
    }

    private fun loadCustomerInfo() {
        loadingDialog?.show(mContext!!)
        // customerId goes into the query string as-is, so a null id is sent as the text "null".
        val customerUrl = "http://203.0.113.10:70/prod-api/api/crm/a415/info?C_ID=${customerId}"
        ApiRequestManager.getInstance().getRequest(
            apiService,
            customerUrl,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    loadingDialog?.dismiss()
                    if (success) {
                        val data = result.getJSONObject("data").toString()
                        val customerEntity =
                            JsonUtils.fromJsonObject(data, CustomerListItemEntity::class.java)
                        // applyCustomerInfo writes the level name onto the level button before
                        // loadLeaveDays runs, because loadLeaveDays reads that button text to find
                        // the day offset.
                        applyCustomerInfo(customerEntity)
                        loadLeaveDays()
                    }
                }

            })
        )
    }

    /**
     * 加载离最小间隔天数
     */
    private fun loadLeaveDays() {
        ApiRequestManager.getInstance().getRequest(apiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a411/list",
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    if (success) {
                        val data = result.getJSONObject("data")
                        val list = data.getString("list")
                        val fromJsonList = JsonUtils.fromJsonList(list, LeaveDaysBean::class.java)
                        for (item in fromJsonList) {
                            // Keys are level names. The lookup below matches them against the
                            // visible text of the level button, not against levelId.
                            mapLeaves[item.C_NAME.toString()] = item.I_NUMBER.toString()
                        }
                        // A level name missing from the map gives an offset of 0 days, which makes
                        // the default next time equal currentDate. A value that is not a number
                        // throws in toInt.
                        val leaves =
                            if (mapLeaves[findViewById<Button>(R.id.btn_customer_followup_level).text.toString()] == null) 0
                            else mapLeaves[findViewById<Button>(R.id.btn_customer_followup_level).text.toString()]!!.toInt()
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        // The offset is widened to Long before multiplying. For 25 days, 25 ×
                        // 86,400,000 = 2,160,000,000 ms, which is above Int's maximum of
                        // 2,147,483,647; in Long it stays exact. With 3 days the result is
                        // currentDate plus 259,200,000 ms: the same clock time three days later.
                        nextFollowTime = simpleDateFormat.format(Date(currentDate.time + leaves.toLong() * 24 * 60 * 60 * 1000))
                        // Only add mode overwrites the button. Edit and detail modes keep the
                        // stored next time from applyFollowInfo but still update nextFollowTime.
                        // The text has the form "<time>_<week>", and the submit code keeps only
                        // the part before "_".
                        if (type == 0) { //跟进
                            findViewById<Button>(R.id.btn_customer_followup_next_time).text =
                                "$nextFollowTime" + "_" + CalendarUtils.getWeek(nextFollowTime)
                        }
                    }
                }

            })
        )
    }

    private fun loadLevels() {
        ApiRequestManager.getInstance().getRequest(apiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a411/list",
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    if (success) {
                        val data = result.getJSONObject("data")
                        val list = data.getString("list")
                        // C_DAYNAME becomes the text shown for each option and C_VOUCHERID the id
                        // returned. The dialog writes its choice into the level button, and
                        // LevelUpdateListener stores the id in levelId.
                        leaveDays = JsonUtils.fromJsonList(list, LeaveDaysBean::class.java)
                        val leaveDayStringList: MutableList<Datadict> = ArrayList()
                        for (i in leaveDays.indices) {
                            val datadict = Datadict()
                            datadict.C_NAME = leaveDays[i].C_DAYNAME
                            datadict.C_VOUCHERID = leaveDays[i].C_VOUCHERID
                            leaveDayStringList.add(datadict)
                        }
                        val levelDialog = SelectDialog(
                            mContext!!,
                            leaveDayStringList,
                            findViewById<Button>(R.id.btn_customer_followup_level),
                            LevelUpdateListener(this@CustomerFollowActivity)
                        )
                        // Picking a level here changes only levelId and the button text.
                        // nextFollowTime is recalculated only when loadLeaveDays runs again, for
                        // example when cb_customer_gj is checked.
                        levelDialog.show()
                    }
                }

            })
        )
    }

    private fun startLocationTimer() {
        // The task runs on a scheduler thread, not the UI thread. It first runs after one second
        // and then every second until shutdownNow.
        val task = Runnable { updateLocation(this) }
        scheduler.scheduleAtFixedRate(task, 1, 1, TimeUnit.SECONDS)
    }

    private fun refreshLabels() {
        // All tiles are rebuilt from labels each time, so a change to a label's name or flag shows
        // only after this runs.
        findViewById<FlowLayout>(R.id.flowLayout).removeAllViews()
        for (index in labels.indices) {
            // A label with an empty C_ID uses its own colour, otherwise a fixed blue. initLabels
            // never sets C_ID, so the tiles it builds take the first path when C_ID is empty.
            val bgColor = if (TextUtils.isEmpty(labels[index].C_ID)) labels[index].C_COLOR_DD_ID else "#69a0f2"
            val rlRoot = LayoutInflater.from(mContext).inflate(R.layout.item_custopmer_tag,
                findViewById<FlowLayout>(R.id.flowLayout), false) as RelativeLayout
            LableUtils.setCustopmerLableBackground(rlRoot, bgColor, labels[index].C_NAME, labels[index].flag)
            findViewById<FlowLayout>(R.id.flowLayout).addView(rlRoot)

            // A click marks the tile as set and redraws it in its own colour before any dialog
            // opens. It therefore stays highlighted even if the dialog is dismissed without a
            // choice.
            rlRoot.setOnClickListener { v: View ->
                labels[index].flag = true
                LableUtils.setCustopmerLableBackground(rlRoot, labels[index].C_COLOR_DD_ID, labels[index].C_NAME, labels[index].flag)

                var twoc_NAME: String = ""
                for (i in labels.indices) {
                    twoc_NAME += "${labels[i].C_NAME},"
                }

                // The tile's first TextView, inside its first LinearLayout. The select dialogs get
                // this view as their target for the chosen text, and the WeChat branch sets its
                // text directly.
                val rlRootLineLayout = rlRoot.getChildAt(0) as LinearLayout
                val firstChildTextView = rlRootLineLayout.getChildAt(0) as TextView

                // The branch is chosen by position in labels, not by label name. Index 5 stores
                // paymentId, matching how applyCustomerInfo fills labels[5] from the payment
                // fields.
                when (index) {
                    0 -> {
                        //品牌车型
                        startActivityForResult(Intent(mContext, BrandListActivity::class.java), 25)
                    }
                    1 -> {
                        //是否加微信
                        val items = dao!!.query("C_TYPECODE", "A41500_C_STAR")
                        val selectDialog = SelectDialog(mContext!!, items, firstChildTextView, object : SelectDialog.SelectListener {
                            override fun onSelect(status: Boolean, returnId: String) {
                                if (status) {
                                    // Choosing A41500_C_STAR_0001 restores the prompt text and
                                    // sets sortIdx to 0. Any other id shows the added text and
                                    // sets sortIdx to 1.
                                    firstChildTextView.text = if ("A41500_C_STAR_0001" == returnId) "是否添加微信" else "已加微信"
                                    sortIdx = if ("A41500_C_STAR_0001" != returnId) 1 else 0
                                }
                            }
                        })
                        selectDialog.show()
                    }
                    2 -> {
                        //预算
                        val items = dao!!.query("C_TYPECODE", "A41500_C_YS")
                        val selectDialog = SelectDialog(mContext!!, items, firstChildTextView, object : SelectDialog.SelectListener {
                            override fun onSelect(status: Boolean, returnId: String) {
                                if (status) {
                                    ysId = returnId
                                }
                            }
                        })
                        selectDialog.show()
                    }
                    3 -> {
                        //购车类型
                        val items = dao!!.query("C_TYPECODE", "A41500_C_BUYTYPE")
                        val selectDialog = SelectDialog(mContext!!, items, firstChildTextView, object : SelectDialog.SelectListener {
                            override fun onSelect(status: Boolean, returnId: String) {
                                if (status) {
                                    buyType = returnId
                                }
                            }
                        })
                        selectDialog.show()
                    }
                    4 -> {
                        //客资质量
                        loadLeaveDaysFor(firstChildTextView)
                    }
                    5 -> {
                        //付款方式
                        val items = dao!!.query("C_TYPECODE", "A41500_C_PAYMENT")
                        val selectDialog = SelectDialog(mContext!!, items, firstChildTextView, object : SelectDialog.SelectListener {
                            override fun onSelect(status: Boolean, returnId: String) {
                                if (status) {
                                    paymentId = returnId
                                }
                            }
                        })
                        selectDialog.show()
                    }
                    6 -> {
                        //购车用途
                        val items = dao!!.query("C_TYPECODE", "A41500_C_PURPOSE")
                        val selectDialog = SelectDialog(mContext!!, items, firstChildTextView, object : SelectDialog.SelectListener {
                            override fun onSelect(status: Boolean, returnId: String) {
                                if (status) {
                                    purposeId = returnId
                                }
                            }
                        })
                        selectDialog.show()
                    }
                    7 -> {
                        //金融方案
                        val items = dao!!.query("C_TYPECODE", "A41500_C_JRFA")
                        val selectDialog = SelectDialog(mContext!!, items, firstChildTextView, object : SelectDialog.SelectListener {
                            override fun onSelect(status: Boolean, returnId: String) {
                                if (status) {
                                    jrfaId = returnId
                                }
                            }
                        })
                        selectDialog.show()
                    }
                }
            }

        }
    }

    private fun initLabels() {
        // The tiles start unflagged with fixed names and colours. Their position in this list is
        // the index that refreshLabels and applyCustomerInfo depend on.
        val labelItem1 = CustomerLabelListBean.CustomerLabelItemBean()
        labelItem1.C_NAME = "品牌车型"
        labelItem1.C_COLOR_DD_ID = "#f1594c"
        labelItem1.flag = false
        labels.add(labelItem1)

        val labelItem2 = CustomerLabelListBean.CustomerLabelItemBean()
        labelItem2.C_NAME = "是否加微信"
        labelItem2.C_COLOR_DD_ID = "#79c471"
        labelItem2.flag = false
        labels.add(labelItem2)

        val labelItem3 = CustomerLabelListBean.CustomerLabelItemBean()
        labelItem3.C_NAME = "预算"
        labelItem3.C_COLOR_DD_ID = "#ebbe2d"
        labelItem3.flag = false
        labels.add(labelItem3)

        val labelItem4 = CustomerLabelListBean.CustomerLabelItemBean()
        labelItem4.C_NAME = "购车类型"
        labelItem4.C_COLOR_DD_ID = "#69a0f2"
        labelItem4.flag = false
        labels.add(labelItem4)

        val labelItem5 = CustomerLabelListBean.CustomerLabelItemBean()
        labelItem5.C_NAME = "客资质量"
        labelItem5.C_COLOR_DD_ID = "#69a0f2"
        labelItem5.flag = false
        labels.add(labelItem5)

        val labelItem6 = CustomerLabelListBean.CustomerLabelItemBean()
        labelItem6.C_NAME = "购车阶段"
        labelItem6.C_COLOR_DD_ID = "#69a0f2"
        labelItem6.flag = false
        labels.add(labelItem6)

        val labelItem7 = CustomerLabelListBean.CustomerLabelItemBean()
        labelItem7.C_NAME = "购车用途"
        labelItem7.C_COLOR_DD_ID = "#69a0f2"
        labelItem7.flag = false
        labels.add(labelItem7)

        val labelItem8 = CustomerLabelListBean.CustomerLabelItemBean()
        labelItem8.C_NAME = "金融方案"
        labelItem8.C_COLOR_DD_ID = "#69a0f2"
        labelItem8.flag = false
        labels.add(labelItem8)
    }

    private fun initCommentList() {
        findViewById<RecyclerView>(R.id.rcl_follow_comment).layoutManager = LinearLayoutManager(mContext)
        // The adapter is given the same commentList instance that loadComments clears and refills,
        // and loadComments then also passes it to setList.
        commentAdapter = CommentAdapter(this, mContext, commentList)
        findViewById<RecyclerView>(R.id.rcl_follow_comment).adapter = commentAdapter
    }

    private fun checkLocationPermission() {
        // Both coarse and fine location must already be granted to start at once. Otherwise the
        // request is made with locationRequestCode (100), and onRequestPermissionsResult starts
        // location later.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startLocation()
            startLocationTimer()
        } else {
            ActivityCompat.requestPermissions(
                mContext as Activity, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), locationRequestCode
            )
        }
    }

    private fun startLocation() {
        // The AMap SDK requires the privacy show and agree flags to be set before a location
        // client is built.
        AMapLocationClient.updatePrivacyShow(mContext, true, true)
        AMapLocationClient.updatePrivacyAgree(mContext, true)
        this@CustomerFollowActivity.locationClient = AMapLocationClient(applicationContext)
        // Each fix or error the client delivers is passed to onLocation.
        this@CustomerFollowActivity.locationClient?.setLocationListener { locationListener: AMapLocation ->
            onLocation(this, locationListener)
        }
        this@CustomerFollowActivity.clientOption = AMapLocationClientOption()
        this@CustomerFollowActivity.clientOption?.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport)
        clientOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Interval of 10,000 ms between AMap fixes.
        clientOption?.interval = 1000 * 10.toLong()
        this@CustomerFollowActivity.locationClient?.setLocationOption(this@CustomerFollowActivity.clientOption)
    }

    override fun initData() {
        // The content extra is applied to the editor again here, after initView has already set
        // it.
        setTextAndFocus(findViewById<EditText>(R.id.edt_customer_followup_content), intent.getStringExtra("content"))
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.headtoolbar_title).text = "客户跟进添加"
                /*在这里需要获取顾客的地址信息*/
                loadCustomerInfo()
                //跟进
                findViewById<Button>(R.id.btn_customer_followup_commit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_follow_comment_title).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rcl_follow_comment).visibility = View.GONE
                findViewById<LinearLayout>(R.id.tv_follow_comment).visibility = View.GONE
            }
            1 -> { //编辑
                findViewById<EditText>(R.id.edt_customer_followup_content).isFocusable = true
                findViewById<TextView>(R.id.headtoolbar_title).text = "客户跟进编辑"
                (findViewById<Button>(R.id.btn_customer_followup_address).parent as LinearLayout).visibility =
                    View.VISIBLE
                // Edit mode starts the chain loadFollowInfo, then loadCustomerInfo, then
                // loadLeaveDays.
                loadFollowInfo()
            }
            else -> {
                findViewById<EditText>(R.id.edt_customer_followup_content).isFocusable = false
                findViewById<TextView>(R.id.headtoolbar_title).text = "客户跟进详情"
                // The picture view is replaced with one built with the extra argument 2, and
                // loadFollowInfo then fills this new instance.
                pictureUploadView = PictureUploadView(mContext!!, findViewById<LinearLayout>(R.id.ll_upload_root), 2)

                viewUtils!!.setEnable((findViewById<LinearLayout>(R.id.customer_followup_name_activity)))
                // Detail mode hides commit and both defeat radios and disables voice input, so
                // nothing on this screen can submit.
                findViewById<Button>(R.id.btn_customer_followup_commit).visibility = View.GONE
                findViewById<RadioButton>(R.id.rb_customer_isdefeat).visibility = View.GONE
                findViewById<RadioButton>(R.id.rb_customer_defeat).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_customer_followup_voice).isEnabled = false
                (findViewById<Button>(R.id.btn_customer_followup_address).parent as LinearLayout).visibility =
                    View.VISIBLE
                //跟进评论
                findViewById<TextView>(R.id.tv_follow_comment_title).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rcl_follow_comment).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.tv_follow_comment).visibility = View.VISIBLE

                // Only detail mode loads comments and sets up the comment list. loadComments shows
                // the title only when at least one comment comes back.
                loadFollowInfo()
                initCommentList()
                loadComments()
            }
        }

        // Runs in every mode, so location starts even in the read-only detail view.
        checkLocationPermission()
    }


    override fun initListener() {
        findViewById<TextView>(R.id.tv_customer_followup_name).setOnClickListener {
            // Nothing happens until customerId is known, either from the extra or from the loaded
            // follow record.
            if (customerId != null) {
                val intent = Intent()
                intent.putExtra("A415ID", customerId)
                launchActivity(CustomerDetailsActivity::class.java, intent)
            }
        }
        findViewById<Button>(R.id.btn_customer_followup_style).setOnClickListener { v: View ->
            //跟进方式 A41600_C_MODEFOLLOW
            val items = dao!!.query("C_TYPECODE", "A41600_C_MODEFOLLOW")
            // An empty dictionary shows a toast instead of an empty dialog.
            if (items.isNotEmpty()) {
                val selectStyleDialog = SelectDialog(
                    mContext!!, items, v as TextView, object : SelectDialog.SelectListener {
                        override fun onSelect(status: Boolean, returnId: String) {
                            if (status) {
                                modeId = returnId
                                // The visit mode marks the upload title as required. Any other
                                // mode resets its text.
                                if ("A41600_C_MODEFOLLOW_0009" == modeId) {
                                    findViewById<TextView>(R.id.tv_upload_image).text = "上传图片 *"
                                    appendRequiredMark(findViewById<TextView>(R.id.tv_upload_image), true)
                                } else {
                                    findViewById<TextView>(R.id.tv_upload_image).text = "上传图片"
                                }
                            }
                        }
                    })
                selectStyleDialog.show()
            } else {
                toastHelper?.show(mContext!!, "没有获取到数据")
            }
        }
        findViewById<Button>(R.id.btn_customer_followup_level).setOnClickListener {
            loadLevels()
        }

        findViewById<Button>(R.id.btn_customer_followup_actual_time).setOnClickListener {
            // 实际跟进日期
            DateTimeDialog(
                this@CustomerFollowActivity,
                System.currentTimeMillis(),
                0,
                object : DateTimeDialog.OnDateTimeSetListener {
                    override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                        // The picker string starts with a "yyyy-MM-dd" day, so its first 10
                        // characters give the date. That date is compared with today through
                        // CalendarUtils.isDateBigger, and a true result shows the error toast and
                        // keeps the old text.
                        val date_day = date.substring(0, 10)
                        val today_day = CalendarUtils.getTodayDate()
                        // 比较所选日期与今天
                        if (CalendarUtils.isDateBigger(today_day, date_day)) {
                            toastHelper?.show(mContext!!, "实际跟进日期不能大于当前日期")
                        } else {
                            findViewById<Button>(R.id.btn_customer_followup_actual_time).text = date
                        }
                    }
                })
        }

        // Unchecking sets the next time from CalendarUtils.getDayAddHour and stores tomorrowDay as
        // the picker's lower bound. Checking recalculates through loadLeaveDays, which rewrites
        // the button only in add mode.
        findViewById<CheckBox>(R.id.cb_customer_gj).setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (!isChecked) {
                findViewById<Button>(R.id.btn_customer_followup_next_time).text =
                    "${CalendarUtils.getDayAddHour()}" + "_" + CalendarUtils.getWeek(
                        CalendarUtils.getDayAddHour() ?: ""
                    )
                tomorrowDay = CalendarUtils.getTomorrowDay() ?: ""
            } else {
                loadLeaveDays()
            }
        }

        findViewById<RadioGroup>(R.id.rg_customer_isdefeat).setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.rb_customer_defeat -> {
                    isDefeat = false
                    // The defeat radio only shows or hides the next-time row. The button text is
                    // kept, so submit still validates and sends it.
                    findViewById<LinearLayout>(R.id.line_customer_followup_next_time).visibility =
                        View.VISIBLE
                }
                R.id.rb_customer_isdefeat -> {
                    isDefeat = true
                    findViewById<LinearLayout>(R.id.line_customer_followup_next_time).visibility =
                        View.GONE
                }
            }
        }
        findViewById<Button>(R.id.btn_customer_followup_next_time).setOnClickListener {
            // An empty nextFollowTime means the level-days response has not arrived, and the
            // screen is closed instead of opening a picker.
            if (TextUtils.isEmpty(nextFollowTime)) {
                toastHelper?.show(
                    mContext!!,
                    "客户信息未加载请重新跟进"
                )
                finish() //并且退出该界面，不再进行操作
            } else {
                DateTimeDialog(
                    this@CustomerFollowActivity,
                    System.currentTimeMillis(),
                    0,
                    object : DateTimeDialog.OnDateTimeSetListener {
                        override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                            val date_day = date.substring(0, 10)
                            val today_day = CalendarUtils.getTodayDate()
                            // The lower bound is the date part of the default next time, or of
                            // tomorrowDay when cb_customer_gj is unchecked. tomorrowDay is filled
                            // only by that checkbox's listener.
                            var nextDay = nextFollowTime.substring(0, 10)
                            if (!findViewById<CheckBox>(R.id.cb_customer_gj).isChecked) {
                                nextDay = tomorrowDay.substring(0, 10)
                            }
                            // The date is rejected when isDateBigger(chosen, today) or
                            // isDateBigger(lower bound, chosen) returns true. Otherwise the button
                            // gets "<date>_<week>".
                            if (CalendarUtils.isDateBigger(date_day, today_day) || CalendarUtils.isDateBigger(nextDay, date_day)
                            ) {
                                toastHelper?.show(mContext!!, "下次跟进时间不在有效范围内")
                            } else {
                                findViewById<Button>(R.id.btn_customer_followup_next_time).setText(date + "_" + CalendarUtils.getWeek(date))
                            }
                        }
                    })
            }
        }
        //提交验证
        findViewById<Button>(R.id.btn_customer_followup_commit).setOnClickListener {
            // 实际跟进日期
            val actualDateStr = findViewById<Button>(R.id.btn_customer_followup_actual_time).text.toString()
            // 下次跟进日期
            val nextTime = findViewById<Button>(R.id.btn_customer_followup_next_time).text.toString().split("_")
            // The button text "T_W" splits into ["T", "W"] and T is kept. An empty text splits
            // into [""], which triggers the toast and finish below.
            val nextDateStr = nextTime[0]
            if (TextUtils.isEmpty(nextDateStr)) {
                toastHelper?.show(mContext!!, "客户信息未加载请重新跟进")
                finish() //并且退出该界面，不再进行操作
            } else {
                // Both branches check the same things in the same order: content not empty, a
                // follow mode chosen, next time not in the past, and a photo for the visit mode.
                // Only the defeat branch asks for a defeat type and reason.
                if (isDefeat) {
                    if ("" == findViewById<EditText>(R.id.edt_customer_followup_content).text.toString()) {
                        toastHelper?.show(mContext!!, "请输入跟进内容")
                    } else if (TextUtils.isEmpty(modeId)) {
                        toastHelper?.show(mContext!!, "请选择跟进方式")
                    } else if (System.currentTimeMillis() > CalendarUtils.dateTime(nextDateStr)!!.time) {
                        toastHelper?.show(mContext!!, "下次跟进时间不能小于当前时间，请调整后再提交”")
                    } else {
                        if ("A41600_C_MODEFOLLOW_0009" == modeId) {
                            // 拜访客户需要上传图片
                            if (pictureUploadView!!.uploadedUrls.isEmpty()) {
                                toastHelper?.show(mContext!!, "拜访客户必须上传图片")
                                return@setOnClickListener
                            }
                        }
                        //战败类型
                        val items = dao!!.query("C_TYPECODE", "A42500_C_REMARK_TYPE")
                        // A placeholder entry is put in front of the defeat-type list. The check
                        // below rejects any entry whose C_VOUCHERID is empty.
                        items.add(0, DatadictUtils.getDatadict("请选择战败类型"))
                        val dialog = SpinnerInputDialog(
                            mContext!!,
                            items,
                            object : SpinnerInputDialog.SelectionListener {
                                override fun onSelect(
                                    dialog: Dialog,
                                    content: String,
                                    datadict: Datadict,
                                ) {
                                    // On a validation error the dialog stays open. Only a valid
                                    // type and reason store remark, submit, and dismiss.
                                    if (TextUtils.isEmpty(datadict.C_VOUCHERID)) {
                                        toastHelper?.show(mContext!!, "请选择战败类型")
                                    } else if ("" == content) {
                                        toastHelper?.show(mContext!!, "请输入战败理由")
                                    } else {
                                        remark = content
                                        submitFollow(datadict.C_VOUCHERID)
                                        dialog.dismiss()
                                    }
                                }
                            })
                        dialog.setMemo("请填写战败理由")
                        dialog.setTitle("请填写战败信息")
                        dialog.show()
                    }
                } else {
                    if ("" == findViewById<EditText>(R.id.edt_customer_followup_content).text.toString()) {
                        toastHelper?.show(mContext!!, "请输入跟进内容")
                    } else if (TextUtils.isEmpty(modeId)) {
                        toastHelper?.show(mContext!!, "请选择跟进方式")
                    } else if (System.currentTimeMillis() > CalendarUtils.dateTime(nextDateStr)!!.time) {
                        toastHelper?.show(mContext!!, "下次跟进时间不能小于当前时间，请调整后再提交”")
                    } else {
                        if ("A41600_C_MODEFOLLOW_0009" == modeId) {
                            // 拜访客户需要上传图片
                            if (pictureUploadView!!.uploadedUrls.isEmpty()) {
                                toastHelper?.show(mContext!!, "拜访客户必须上传图片")
                                return@setOnClickListener
                            }
                        }
                        // The normal branch posts only in add mode. In edit mode a valid form
                        // makes no request from this handler.
                        if (type == 0) {
                            submitFollow("")
                        }
                    }
                }
            }
        }
        //语音
        findViewById<ImageView>(R.id.iv_customer_followup_voice).setOnClickListener {
                v: View ->
            val voice = VoiceInputPopup(mContext!!, findViewById<EditText>(R.id.edt_customer_followup_content))
            voice.showAtLocation(findViewById<LinearLayout>(R.id.ll_customer_follow))
        }
        //顾客评论
        findViewById<LinearLayout>(R.id.tv_follow_comment).setOnClickListener {
            remarkDialog = RemarkDialog(mContext!!,
                object : RemarkDialog.OnConfirmListener {
                    override fun onConfirm(dialog: Dialog, tag: String?, images: MutableList<String>?,
                                           remark: String?) {
                        // An empty comment shows a toast and leaves the dialog open.
                        if (TextUtils.isEmpty(remark)) {
                            toastHelper?.show(mContext!!, "请输入评论内容")
                        } else {
                            // The body uses the same keys and image shape as submitFollow's
                            // fileList: url empty and saveUrl holding each returned image path.
                            val map: MutableMap<String, Any?> = HashMap()
                            map["C_OBJECTID"] = objectId
                            map["X_REMARK"] = remark
                            map["X_REMINDING"] = tag
                            val fileListAll: MutableList<UploadImage> = ArrayList()
                            for (i in 0 until images!!.size) {
                                val image = UploadImage()
                                image.url = ""
                                image.saveUrl = images[i]
                                fileListAll.add(image)
                            }
                            map["fileList"] = fileListAll
                            uploadRemark(map)
                            dialog.dismiss()
                        }
                    }
                })
            remarkDialog?.show()
        }
    }

    override fun initView() {
        pictureUploadView = PictureUploadView(mContext!!, findViewById<LinearLayout>(R.id.ll_upload_root))
        // 得到相关信息
        type = intent.getIntExtra("type", type)
        objectId = intent.getStringExtra("objectId")
        customerId = intent.getStringExtra("customerId")
        content = intent.getStringExtra("content")
        lastOperation = intent.getStringExtra("lastOperation")
        findViewById<EditText>(R.id.edt_customer_followup_content).setText(content)
        // The required mark goes on the first child TextView of the follow-style button's parent
        // row.
        appendRequiredMark(((findViewById<Button>(R.id.btn_customer_followup_style).parent) as LinearLayout).getChildAt(0) as TextView, true)
        locationUtils = LocationUtils.getInstance(applicationContext)
        // 检查权限
        val permissionsUtil = PermissionsUtil()
        permissionsUtil.checkAndRequestPermissions(mContext as Activity,
            PermissionsUtil().RECORD_PURVIEW, PermissionsUtil().recordPurview)
        // 设置当前跟进方式
        when (lastOperation) {
            "电话" -> {
                modeId = "A41600_C_MODEFOLLOW_0000"
                findViewById<Button>(R.id.btn_customer_followup_style).text = "电话"
            }
            "微信" -> {
                modeId = "A41600_C_MODEFOLLOW_0003"
                findViewById<Button>(R.id.btn_customer_followup_style).text = "微信"
            }
        }
        // The labels must exist before applyCustomerInfo indexes positions 0 to 7 and before
        // refreshLabels builds tiles.
        initLabels()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tag and content reach the remark dialog only while it is showing; a result that
        // arrives later is dropped. Missing extras become empty strings.
        if (requestCode == 30 && resultCode == 40) {
            if (remarkDialog != null && remarkDialog!!.isShowing) {
                val tag = data?.getStringExtra("tag") ?: ""
                val thisContent = data?.getStringExtra("content") ?: ""
                remarkDialog?.setUserInfo(tag, thisContent)
            }
        }
        // Result code 152 carries the brand and model ids and the brand name. Tile 0 already had
        // its flag set by the click that launched the picker, so it redraws as set.
        if (requestCode == 25 && resultCode == 152) {
            // 品牌车型
            a706Id = data?.getStringExtra("A706ID")
            a496Id = data?.getStringExtra("A496ID")
            labels[0].C_NAME = data?.getStringExtra("A496NAME")
            refreshLabels()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The AMap client is stopped and destroyed, and shutdownNow interrupts the running timer
        // tasks, so neither writes location after the screen is gone.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        scheduler.shutdownNow()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this@CustomerFollowActivity.locationRequestCode) {
            if (grantResults.isNotEmpty()) {
                // Only the first result, coarse location in the requested order, decides whether
                // location starts.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocation()
                    startLocationTimer()
                } else {
                    Toast.makeText(applicationContext, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun getViewBinding(): CustomerFollowupBinding = CustomerFollowupBinding.inflate(layoutInflater)

    // 发起战败审批
    private fun recordRemark(remarkContent: String?, remarkTypeId: String?) {
        loadingDialog?.show(mContext!!)
        val paramsMap: MutableMap<String, Any?> = HashMap()
        // The approval is filed against the customer, not the follow-up record, with the fixed
        // type id A42500_C_TYPE_0000.
        paramsMap["C_OBJECT_ID"] = customerId
        paramsMap["C_TYPE_DD_ID"] = "A42500_C_TYPE_0000"
        paramsMap["C_REMARK_TYPE_DD_ID"] = remarkTypeId
        paramsMap["X_REMARK"] = remarkContent
        val jsonStr = Gson().toJson(paramsMap)
        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonStr)
        Gson().toJson(paramsMap)

        ApiRequestManager.getInstance().postRequest(
            apiService, "http://203.0.113.10:70/prod-api/api/crm/a425/initiateApproval", body,
            ResponseObserver(mContext!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        loadingDialog?.dismiss()
                        if (success) {
                            // FLAG is optional; without it the response counts as a normal success
                            // and the screen closes with result 25.
                            val state: String = if (jsonObject.has("FLAG")) {
                                jsonObject.getString("FLAG")
                            } else ""
                            // "soon" shows a message whose confirm closes the screen. "exceed"
                            // shows one whose confirm only closes the dialog, leaving the user on
                            // the form.
                            if ("soon" == state) {
                                val soonDialog = ButtonDialog(mContext!!,
                                    jsonObject.getString("message"),
                                    DismissAndFinishListener(this@CustomerFollowActivity))
                                soonDialog.setConfirmText("我知道了")
                                soonDialog.setCancelVisible(true, false)
                                soonDialog.show()
                            } else if ("exceed" == state) {
                                val exceedDialog = ButtonDialog(mContext!!,
                                    jsonObject.getString("message"),
                                    DismissOnlyListener())
                                exceedDialog.setConfirmText("我知道了")
                                exceedDialog.setCancelVisible(true, false)
                                exceedDialog.show()
                            } else {
                                val result = Intent()
                                // The "isDefeat" extra holds whether rb_customer_defeat is
                                // checked, and that is the radio that sets the isDefeat field to
                                // false.
                                result.putExtra(
                                    "isDefeat",
                                    findViewById<RadioButton>(R.id.rb_customer_defeat).isChecked
                                )
                                setResult(25, result)
                                finish()
                            }
                        }
                    }
                })
        )
    }

    private fun applyCustomerInfo(entity: CustomerListItemEntity) {
        findViewById<TextView>(R.id.tv_customer_followup_name).text = entity.C_NAME
        findViewById<Button>(R.id.btn_customer_followup_level).text = entity.C_LEVEL_DD_NAME
        levelId = entity.C_LEVEL_DD_ID
        // Only add mode fills the actual follow time with today.
        if (type == 0) { //跟进
            findViewById<Button>(R.id.btn_customer_followup_actual_time).text = CalendarUtils.getTodayAllDate()
        }
        a706Id = entity.C_A70600_C_ID
        a496Id = entity.C_A49600_C_ID
        // A tile is renamed and flagged only when its name field is not empty. Otherwise it keeps
        // its default name from initLabels, and the matching id field keeps its value.
        if (!TextUtils.isEmpty(entity.C_A49600_C_NAME)) {
            labels[0].C_NAME = entity.C_A49600_C_NAME
            labels[0].flag = true
        }
        // Only I_SORTIDX equal to 1 marks the WeChat tile. Any other value leaves sortIdx at its
        // value and the tile unset.
        if (1 == entity.I_SORTIDX) {
            sortIdx = entity.I_SORTIDX
            labels[1].C_NAME = "已加微信"
            labels[1].flag = true
        }
        if (!TextUtils.isEmpty(entity.C_YS_DD_NAME)) {
            ysId = entity.C_YS_DD_ID
            labels[2].C_NAME = entity.C_YS_DD_NAME
            labels[2].flag = true
        }
        // A41500_C_BUYTYPE_0000 is treated like no value, as A41500_C_JRFA_0003 is below for the
        // finance tile: the tile stays at its default and the id is not taken.
        if (!TextUtils.isEmpty(entity.C_BUYTYPE_DD_NAME) && "A41500_C_BUYTYPE_0000" != entity.C_BUYTYPE_DD_ID) {
            buyType = entity.C_BUYTYPE_DD_ID
            labels[3].C_NAME = entity.C_BUYTYPE_DD_NAME
            labels[3].flag = true
        }
        if (!TextUtils.isEmpty(entity.C_KZZL_DD_NAME)) {
            kzzlId = entity.C_KZZL_DD_ID
            labels[4].C_NAME = entity.C_KZZL_DD_NAME
            labels[4].flag = true
        }
        if (!TextUtils.isEmpty(entity.C_PAYMENT_DD_NAME)) {
            paymentId = entity.C_PAYMENT_DD_ID
            labels[5].C_NAME = entity.C_PAYMENT_DD_NAME
            labels[5].flag = true
        }
        if (!TextUtils.isEmpty(entity.C_PURPOSE_DD_NAME)) {
            purposeId = entity.C_PURPOSE_DD_ID
            labels[6].C_NAME = entity.C_PURPOSE_DD_NAME
            labels[6].flag = true
        }
        if (!TextUtils.isEmpty(entity.C_JRFA_DD_NAME) && "A41500_C_JRFA_0003" != entity.C_JRFA_DD_ID) {
            jrfaId = entity.C_JRFA_DD_ID
            labels[7].C_NAME = entity.C_JRFA_DD_NAME
            labels[7].flag = true
        }
        // One rebuild after all eight positions are updated.
        refreshLabels()
    }

    private fun applyFollowInfo(customerFollowInfoEntity: CustomerFollowInfoEntity) {

        // customerId is taken from the record so the loadCustomerInfo call that follows fetches
        // the right customer.
        customerId = customerFollowInfoEntity.C_A41500_C_ID
        findViewById<TextView>(R.id.tv_customer_followup_name).text = customerFollowInfoEntity.C_A41500_C_NAME
        findViewById<EditText>(R.id.edt_customer_followup_content).setText(customerFollowInfoEntity.X_REMARK)

        levelId = customerFollowInfoEntity.C_LEVEL_DD_ID
        findViewById<Button>(R.id.btn_customer_followup_level).text = customerFollowInfoEntity.C_LEVEL_DD_NAME

        modeId = customerFollowInfoEntity.C_MODEFOLLOW_DD_ID
        findViewById<Button>(R.id.btn_customer_followup_style).text = customerFollowInfoEntity.C_MODEFOLLOW_DD_NAME

        findViewById<Button>(R.id.btn_customer_followup_actual_time).text = customerFollowInfoEntity.D_FOLLOW_TIME
        val checkBox = findViewById<CheckBox>(R.id.cb_customer_gj)
        // Setting isChecked runs the cb_customer_gj change listener if that listener is already
        // registered and the state changes.
        checkBox.isChecked = customerFollowInfoEntity.I_SORTIDX == 1
        findViewById<Button>(R.id.btn_customer_followup_next_time).text =
            "${customerFollowInfoEntity.D_NEXTFOLLOW_TIME}" + "_" + CalendarUtils.getWeek(customerFollowInfoEntity.D_NEXTFOLLOW_TIME ?: "")

        //加载图片
        val images: MutableList<String> = ArrayList()
        for (i in customerFollowInfoEntity.fileList.indices) {
            images.add("${customerFollowInfoEntity.fileList[i].url}")
        }
        pictureUploadView!!.setPictures(images)
        // The stored drive address is shown as text; the live address field is not changed here.
        findViewById<Button>(R.id.btn_customer_followup_address).text = customerFollowInfoEntity.C_DRIVE_ADDRESS

    }

    fun uploadRemark(map: Map<String, Any?>) {
        val gson = Gson()
        val jsonBody = gson.toJson(map)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonBody)
        val reqUrl = "http://203.0.113.10:70/prod-api/api/crm/a465/add"
        // The response dismisses the loading dialog, and on success shows a toast and reloads the
        // comment list so the new comment appears.
        ApiRequestManager.getInstance().postRequest(apiService, reqUrl, body, ResponseObserver(
            mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    loadingDialog?.dismiss()
                    if (success) {
                        toastHelper?.show(mContext!!, "评论成功")
                        loadComments()
                    }
                }
            }
        ))
    }

    private fun submitFollow(remarkTypeId: String?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["C_A41500_C_ID"] = customerId
        map["D_FOLLOW_TIME"] = this@CustomerFollowActivity.findViewById<Button>(R.id.btn_customer_followup_actual_time).text.toString()
        map["X_REMARK"] = this@CustomerFollowActivity.findViewById<EditText>(R.id.edt_customer_followup_content).text.toString()
        val nextTime = this@CustomerFollowActivity.findViewById<Button>(R.id.btn_customer_followup_next_time).text.toString().split("_")
        // Only the time part before "_" is posted.
        map["D_NEXTFOLLOW_TIME"] = nextTime[0]
        map["C_LEVEL_DD_ID"] = levelId
        map["C_FLAG"] = isDefeat
        map["C_MODEFOLLOW_DD_ID"] = modeId
        val isChecked: Boolean = findViewById<CheckBox>(R.id.cb_customer_gj).isChecked
        // Top-level I_SORTIDX comes from cb_customer_gj, while the a415 map's I_SORTIDX below
        // comes from sortIdx.
        map["I_SORTIDX"] = if (isChecked) 1 else 0
        // 当跟进方式是拜访客户的时候
        if ("A41600_C_MODEFOLLOW_0009" == modeId) {
            map["B_DRIVE_LON"] = longitude
            map["B_DRIVE_LAT"] = latitude
            map["C_DRIVE_ADDRESS"] = address
        }
        val fileList: MutableList<UploadImage> = ArrayList()
        // Each uploaded path is sent as saveUrl with url left empty.
        val size = pictureUploadView!!.uploadedUrls.size
        for (i in 0 until size) {
            val image = UploadImage()
            image.url = ""
            image.saveUrl = pictureUploadView!!.uploadedUrls[i]
            fileList.add(image)
        }
        map["fileList"] = fileList
        // The nested "a415" map carries the customer attributes picked through the tiles, so one
        // request updates the follow record and those attributes together.
        val l2Item: MutableMap<String, Any?> = HashMap()
        l2Item["I_SORTIDX"] = sortIdx
        l2Item["C_BUYTYPE_DD_ID"] = buyType
        l2Item["C_PURPOSE_DD_ID"] = purposeId
        l2Item["C_YS_DD_ID"] = ysId
        l2Item["C_JRFA_DD_ID"] = jrfaId
        l2Item["C_KZZL_DD_ID"] = kzzlId
        l2Item["C_PAYMENT_DD_ID"] = paymentId
        l2Item["C_A49600_C_ID"] = a496Id
        l2Item["C_A70600_C_ID"] = a706Id
        map["a415"] = l2Item
        val jsonStr = Gson().toJson(map)
        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), jsonStr)
        Gson().toJson(map)
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a416/addCustomerFollow",
            body,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        // A defeat submit ends in recordRemark, which decides whether the screen
                        // closes. A normal submit returns result 25 and closes at once.
                        if (isDefeat) {
                            recordRemark(remark, remarkTypeId)
                        } else {
                            val result = Intent()
                            result.putExtra(
                                "isDefeat",
                                findViewById<RadioButton>(R.id.rb_customer_defeat).isChecked
                            )
                            setResult(25, result)
                            finish()
                        }

                    }
                }
            })
        )
    }

    private fun updateLocation(activity: CustomerFollowActivity) {
        // Runs on a scheduler thread every second, so its values overwrite whatever onLocation
        // wrote last.
        val loc: Location? = activity.locationUtils?.showLocation()
        if (loc != null) {
            // 取得经纬度
            val decimalFormat = DecimalFormat("######0.000000")
            activity.latitude = decimalFormat.format(loc.latitude)
            activity.longitude = decimalFormat.format(loc.longitude)
        } else {
            // No fix clears both coordinates but leaves address as it was.
            activity.latitude = ""
            activity.longitude = ""
        }
    }

    private fun onLocation(activity: CustomerFollowActivity, locationListener: AMapLocation) {
        // Error code 0 is a successful AMap fix. Address and coordinates are stored, with the
        // coordinates as raw toString values without rounding.
        if (locationListener.errorCode == 0) {
            val locationInfo = ":" + locationListener.address + ",精度:" + locationListener.longitude +
                    ",维度:" + locationListener.latitude
            activity.address = locationListener.address
            activity.longitude = locationListener.longitude.toString()
            activity.latitude = locationListener.latitude.toString()
        } else {
            val errorInfo = "location Error, ErrCode:" + locationListener.errorCode + ", errInfo:" +
                    locationListener.errorInfo
            // Each failed fix adds another one-second repeating poll task to the scheduler.
            activity.startLocationTimer()
        }
    }

    /**
     * 监听客资质量选择
     */
    private class FollowUpCallback(private val activity: CustomerFollowActivity) : SelectDialog.SelectListener {
        /**
         * Stores the quality id chosen in the dialog opened by loadLeaveDaysFor. The dialog itself
         * writes the name into the tile.
         */
        override fun onSelect(status: Boolean, returnId: String) {
            if (status) {
                activity.kzzlId = returnId
            }
        }

    }

    /**
     * 监听跟进级别选择
     */
    private class LevelUpdateListener(private val activity: CustomerFollowActivity) : SelectDialog.SelectListener {
        /**
         * Stores the level id only. The button text is written by the dialog, and nextFollowTime
         * is not recalculated here.
         */
        override fun onSelect(status: Boolean, returnId: String) {
            if (status) {
                activity.levelId = returnId
            }
        }

    }

    private class DismissAndFinishListener(private val activity: CustomerFollowActivity) : ButtonDialog.OnConfirmListener {
        /**
         * Used for the "soon" approval answer: closing the message also closes the screen.
         */
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
            activity.finish()
        }
    }

    private class DismissOnlyListener : ButtonDialog.OnConfirmListener {
        /**
         * Used for the "exceed" answer: closing the message keeps the form open for changes.
         */
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * Same list shape as loadLevels but filtered with I_TYPE=1. The chosen name goes into the
     * given tile text view and the id into kzzlId.
     */
    private fun loadLeaveDaysFor(b: TextView) {
        loadingDialog?.show(mContext!!)
        ApiRequestManager.getInstance().getRequest(
            apiService, "http://203.0.113.10:70/prod-api/api/masterdata/a411/list?I_TYPE=1",
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    loadingDialog?.dismiss()
                    if (success) {
                        val data = result.getJSONObject("data")
                        val list = data.getString("list")
                        val fromJsonList = JsonUtils.fromJsonList(list, LeaveDaysBean::class.java)
                        val leaveDayStringList: MutableList<Datadict> = ArrayList()
                        for (i in fromJsonList.indices) {
                            val datadict = Datadict()
                            datadict.C_NAME = fromJsonList[i].C_DAYNAME
                            datadict.C_VOUCHERID = fromJsonList[i].C_VOUCHERID
                            leaveDayStringList.add(datadict)
                        }
                        val levelDialog = SelectDialog(
                            mContext!!,
                            leaveDayStringList,
                            b,
                            FollowUpCallback(this@CustomerFollowActivity)
                        )
                        levelDialog.show()
                    }
                }

            })
        )
    }
}
