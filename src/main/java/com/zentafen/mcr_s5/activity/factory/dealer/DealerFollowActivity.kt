/*
 * Adds a new dealer follow-up record, or shows an existing one read-only, depending on which
 * intent extra is present. In add mode the dealer's details are fetched to prefill the level,
 * status and follow time; in view mode the saved record fills every field and the commit button is
 * hidden. Fields keep the dictionary codes sent to the server (contactId, followMode, levelCode),
 * while the buttons keep only display text, which initAuthApi reads back directly. The contact is
 * picked through ChooseContactActivity via resultLauncher, so initView must register the launcher
 * before any contact click. Submitting runs the checks in onSubmitClick, then posts JSON and
 * finishes with result code 204 on success.
 */
package com.zentafen.mcr_s5.activity.factory.dealer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.DealerFollowBean
import com.zentafen.mcr_s5.bean.DealerListBean
import com.zentafen.mcr_s5.binding.DealerFollowupBinding
import com.zentafen.mcr_s5.custom.DateTimeDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 经销商跟进新增/查看页
 */
class DealerFollowActivity : BaseActivity<DealerFollowupBinding>() {
    // 经销商Id
    private var dealerId: String? = null
    // 经销商跟进Id
    private var dealerFollowId: String? = null
    // 经销商名称
    private var dealerName: String? = null
    // 上次跟进方式
    private var lastOperation: String? = null
    // 经销商信息
    private var dealerInfo: DealerListBean.DealerInfoBean? = null
    // 联系人Id
    private var contactId:String? = null

    // 跟进方式
    private var followMode:String? = null
    // 维护等级
    private var levelCode:String? = null


    @SuppressLint("SetTextI18n")
    override fun initListener() {
        dealerId = intent.getStringExtra("dealerId")
        dealerFollowId = intent.getStringExtra("dealerFollowId")
        dealerName = intent.getStringExtra("dealerName")
        lastOperation = intent.getStringExtra("lastOperation")
        // Only these two previous modes are mapped to follow-mode codes; any other value leaves
        // followMode null and the button unchanged, so the user must pick one.
        if ("电话" == lastOperation){
            followMode = "A41600_C_MODEFOLLOW_0000"
            binding?.styleButton?.text = "电话"
        }else if ("微信" == lastOperation){
            followMode = "A41600_C_MODEFOLLOW_0003"
            binding?.styleButton?.text = "微信"
        }
        // Prefills the follow-up text from the "content" extra in both modes.
        setTextAndFocus(binding?.contentEditText!!, intent.getStringExtra("content"))
        // dealerId is checked first, so add mode wins when both ids are passed; with neither,
        // nothing is loaded and the title set in initView stays.
        if (!TextUtils.isEmpty(dealerId)) {// 新增
            binding?.titleBinding?.title?.text = "经销商跟进"
            loadDealerInfo()
        } else if (!TextUtils.isEmpty(dealerFollowId)){// 查看
            binding?.titleBinding?.title?.text = "经销商跟进详情"
            initApi()
            // View mode has no dealerId, so onSubmitClick would reject a submit anyway; hiding the
            // button removes the path.
            binding?.commitButton?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Listeners are wired in both modes, so pickers still open on the detail page even though
        // nothing can be submitted.
        binding?.dealersButton?.setOnClickListener(this::onContactClick)
        binding?.styleButton?.setOnClickListener(this::onStyleClick)
        binding?.levelButton?.setOnClickListener(this::onLevelClick)
        binding?.actualTimeButton?.setOnClickListener(this::onDateClick)
        binding?.nextTimeButton?.setOnClickListener(this::onNextFollowClick)
        binding?.commitButton?.setOnClickListener(this::onSubmitClick)
    }

    override fun initView() {
        binding?.titleBinding?.title?.text = "经销商跟进"
        // 初始化ActivityResultLauncher
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallBack)
    }

    override fun inflateBinding(): DealerFollowupBinding {
        return DealerFollowupBinding.inflate(layoutInflater)
    }

    /**
     * 加载经销商信息接口
     */
    private fun loadDealerInfo(){
        // GET with the dealer id appended to the query; nothing is filled when success is false.
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.1:70/prod-api/api/crm/f415/info?C_ID=" + dealerId,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        // levelCode is seeded from the dealer's current level, so the level check
                        // in onSubmitClick passes without opening the level dialog.
                        dealerInfo = JsonUtils.fromJsonObject(jsonObject.optString("data"), DealerListBean.DealerInfoBean::class.java)
                        binding?.nameTextView?.text = dealerInfo?.C_NAME
                        levelCode = dealerInfo?.C_WHLEVEL_DD_ID
                        binding?.levelButton?.text = dealerInfo?.C_WHLEVEL_DD_NAME
                        // The follow checkbox starts checked only when the dealer's status code
                        // equals this value.
                        binding?.gjCheckBox?.isChecked = "F41500_C_WHSTATUS_0002" == dealerInfo?.C_WHSTATUS_DD_ID
                        // The actual follow time defaults to now, which also satisfies its
                        // required-field check.
                        binding?.actualTimeButton?.text = CalendarUtils.getTodayAllDate()
                    }
                }
            })
        )
    }

    /**
     * 查看经销商跟进详情接口
     */
    @SuppressLint("SetTextI18n")
    private fun initApi(){
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.1:70/prod-api/api/crm/f416/info?C_ID=" + dealerFollowId,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        // The dealer name comes from the intent extra, not the response. The
                        // next-time button gets the raw stored value, without the weekday suffix
                        // added by onNextFollowClick.
                        val bean = JsonUtils.fromJsonObject(jsonObject.optString("data"), DealerFollowBean::class.java)
                        binding?.nameTextView?.text = dealerName
                        binding?.dealersButton?.text = bean.C_F41000_C_NAMES
                        binding?.contentEditText?.setText(bean.X_REMARK)
                        binding?.styleButton?.text = bean.C_MODEFOLLOW_DD_NAME
                        levelCode = bean.C_WHLEVEL_DD_ID
                        binding?.levelButton?.text = bean.C_WHLEVEL_DD_NAME
                        binding?.gjCheckBox?.isChecked = "1" == bean.I_SFXM
                        binding?.actualTimeButton?.text = bean.D_FOLLOW_TIME
                        binding?.nextTimeButton?.text = bean.D_LASTFOLLOW_TIME
                    }
                }
            })
        )
    }

    /**
     * 新增经销商跟进接口
     */
    @SuppressLint("SetTextI18n")
    private fun initAuthApi(){
        // 创建JSON数据
        val map = HashMap<String, Any?>()
        // Codes come from fields set by the dialogs or launcher; the times and remark below are
        // read from on-screen text.
        map["C_F41500_C_ID"] = dealerId
        map["C_F41000_C_IDS"] = contactId
        map["C_MODEFOLLOW_DD_ID"] = followMode
        map["C_WHLEVEL_DD_ID"] = levelCode
        map["D_FOLLOW_TIME"] = "${binding?.actualTimeButton?.text}"
        // The button shows "<datetime>_<weekday>" as written by onNextFollowClick; keeping the
        // part before the first underscore sends only the date-time. Text without an underscore is
        // sent whole.
        map["D_LASTFOLLOW_TIME"] = "${binding?.nextTimeButton?.text}".split("_")[0]
        // The server flag is the string "1" or "0", matching how initApi reads I_SFXM back.
        map["I_SFXM"] = if (binding?.gjCheckBox?.isChecked == true) "1" else "0"
        map["X_REMARK"] = "${binding?.contentEditText?.text}"
        // 将 Map 转换为 JSON 字符串
        val jsonObject = Gson().toJson(map)
        // 创建 RequestBody
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.1:70/prod-api/api/crm/f416/add",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        // Only a successful post closes the page, returning 204 to the caller; on
                        // failure the form stays open for another try.
                        finishWithResultCode(204)
                    }
                }
            })
        )
    }

    /**
     * 联系人选择
     */
    private fun onContactClick(view: View) {
        val intent = Intent(context, ChooseContactActivity::class.java)
        intent.putExtra("C_F41500_C_ID", dealerId)
        // The chooser gets the dealer id so it can list that dealer's contacts; the chosen contact
        // arrives in launcherCallBack.
        resultLauncher.launch(intent)
    }

    /**
     * 跟进方式
     */
    private fun onStyleClick(view:View){
        // Entries come from the local dictionary for this type code. The id is stored only when
        // isPerform is true, so a cancelled selection keeps the previous followMode.
        SelectDialog(context!!, datadictDao!!.query("C_TYPECODE", "A41600_C_MODEFOLLOW"), binding?.styleButton!!, object : SelectDialog.SelectListener {
            override fun onSelect(isPerform: Boolean, returnId: String) {
                if (isPerform) {
                    followMode = returnId
                }
            }
        }).show()
    }

    /**
     * 维护等级
     */
    private fun onLevelClick(view:View){
        // Same pattern as the follow-mode picker, for the maintenance-level dictionary; a cancel
        // keeps levelCode, including the value seeded from the dealer.
        SelectDialog(context!!, datadictDao!!.query("C_TYPECODE", "F41500_C_WHLEVEL"), binding?.levelButton!!, object : SelectDialog.SelectListener {
            override fun onSelect(isPerform: Boolean, returnId: String) {
                if (isPerform) {
                    levelCode = returnId
                }
            }
        }).show()
    }

    /**
     * 获取实际跟进时间
     */
    private fun onDateClick(view:View){
        // The picker opens at the current time. The first ten characters of the result are
        // compared with today's date as strings, so a later day is rejected while any time today
        // is accepted.
        DateTimeDialog(this, System.currentTimeMillis(), 0, object : DateTimeDialog.DateTimeSetListener {
            @SuppressLint("SetTextI18n")
            override fun onDateTimeSet(dialog: AlertDialog, date: String) {
                val date2 = date.substring(0, 10)
                val todayDate =  CalendarUtils.getTodayDate()
                if (date2 > todayDate) {
                    toastUtils?.show(context!!, "实际跟进日期不能大于当前日期")
                }else{
                    binding?.actualTimeButton?.text = date
                }
            }
        })
    }

    /**
     * 获取下次跟进时间
     */
    private fun onNextFollowClick(view:View){
        DateTimeDialog(this, System.currentTimeMillis(), 0, object : DateTimeDialog.DateTimeSetListener {
            @SuppressLint("SetTextI18n")
            override fun onDateTimeSet(dialog: AlertDialog, nextDate: String) {
                // The reference is the actual follow time if one is set, otherwise today; the
                // whole button text is passed, while only the date part of the chosen value is
                // used.
                val time = nextDate.substring(0, 10)
                val date = binding?.actualTimeButton?.text.toString()
                val todayDate = if (TextUtils.isEmpty(date)) CalendarUtils.getTodayDate() else date
                // When isDateBigger reports true for the chosen date against the reference, a
                // toast is shown and the button is left unchanged.
                if (CalendarUtils.isDateBigger(time, todayDate)) {
                    toastUtils?.show(context!!, "下次跟进时间不能小于实际跟进时间/当前时间")
                } else {
                    // The weekday suffix is for display only; initAuthApi strips it off again by
                    // splitting on the underscore.
                    binding?.nextTimeButton?.text = nextDate + "_" + CalendarUtils.getWeek(nextDate)
                }
            }
        })
    }

    /**
     * 提交前校验必填项
     */
    private fun onSubmitClick(view:View){
        // Checks run in this order and stop at the first failure with a single toast. dealerId is
        // empty in view mode or when no dealer was passed.
        if (TextUtils.isEmpty(dealerId)) {
            toastUtils?.show(context!!, "经销商信息未加载请重新跟进")
            return
        }
        if (TextUtils.isEmpty("${binding?.contentEditText?.text}")) {
            toastUtils?.show(context!!, "请输入跟进内容")
            return
        }
        if (TextUtils.isEmpty(contactId)) {
            toastUtils?.show(context!!, "请选择联系人")
            return
        }
        if (TextUtils.isEmpty(levelCode)) {
            toastUtils?.show(context!!, "请选择维护等级")
            return
        }
        if (TextUtils.isEmpty("${binding?.actualTimeButton?.text}")) {
            toastUtils?.show(context!!, "请选择实际跟进时间")
            return
        }
        if (TextUtils.isEmpty("${binding?.nextTimeButton?.text}")) {
            toastUtils?.show(context!!, "请选择下次跟进时间")
            return
        }
        initAuthApi()
    }

    /**
     * Must be assigned by initView before onContactClick runs; launching an unassigned lateinit
     * throws.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * 回调处理
     */
    private val launcherCallBack = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode == 205) {
            // Only result code 205 from the chooser is applied; other results keep the earlier
            // contact and button text. The extra key "contactIs" must match what the chooser puts.
            contactId = result.data?.getStringExtra("contactIs")
            binding?.dealersButton?.text = result.data?.getStringExtra("contactName")
        }
    }
}
