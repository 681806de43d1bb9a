/*
 * Screen for entering a new sales clue. initView fills defaults from preferences, the launching
 * intent and dictionary tables, and initListener wires the pickers and the validation. A
 * submission runs through initApi and then initAuthApi. Choosing a source channel clears the
 * sub-channel and reloads marketList from the server, and the sub-channel picker then reads that
 * list. The phoneChecking flag is shared state that tells the duplicate-phone response whether the
 * check button started it (show the message only) or commit did (go on to the add request, or ask
 * first). Staff and member choices come back through onActivityResult and overwrite the ids that
 * initAuthApi sends.
 */
package com.zentafen.mcr_s5.activity.clue

import com.zentafen.mcr_s5.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.activity.old.OldListActivity
import com.zentafen.mcr_s5.binding.ClueEditBinding
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.MarketEntity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.CityPickerDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.MatchUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.regex.Pattern

class ClueAddActivity : BaseActivity<ClueEditBinding>() {

    /**
     * saleRoleId and providerRoleId start as the current user's UserId in initView and are
     * replaced by onActivityResult; initAuthApi sends them as owner and provider.
     */
    private var saleRoleId: String? = null
    private var memberId: String? = null
    private var providerRoleId: String? = null
    private var sexId: String? = null
    private var clueSourceId: String? = null
    private var customerTypeId: String? = null
    private var clueType: String? = null
    /**
     * Set to true by the check button and reset to false by commit before each initApi call, so
     * the duplicate-phone response knows whether to submit.
     */
    private var phoneChecking = false
    /**
     * Filled once from datadictDao in initView; the clue-type picker refuses to open while its
     * list is empty.
     */
    private var sexList: List<Datadict> = ArrayList()
    private var clueSourceList: List<Datadict> = ArrayList()
    private var clueTypeList: List<Datadict> = ArrayList()
    /**
     * Sub-channel options for the chosen source channel, kept as one mutable instance that
     * loadMarketList clears and refills.
     */
    private val marketList: MutableList<MarketEntity> = ArrayList()

    override fun initListener() {
        binding.btnClueType.setOnClickListener { v ->
            if (clueTypeList.isEmpty()) {
                toastUtils?.show(context = context!!, msg = "没有获取到数据,请重新登录")
                return@setOnClickListener
            }
            SelectDialog(context!!, clueTypeList, v as TextView, object :
                SelectDialog.SelectListener {
                override fun onSelected(isChecked: Boolean, returnId: String) {
                    // Only a checked selection changes clueType; otherwise the default set in
                    // initView stays.
                    if (isChecked) clueType = returnId
                }
            }).show()
        }

        // One watcher is shared by several fields: after each edit it scans the whole text and
        // trims the tail if any character in the emoji ranges is found.
        val inputFilter = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (containsEmoji(editable.toString())) {
                    // Removes the last two chars, the width of one surrogate pair, clamped at
                    // zero: length 5 deletes 3..5, and length 1 deletes 0..1. The delete fires
                    // afterTextChanged again, which repeats until no match remains.
                    editable.delete((editable.length - 2).coerceAtLeast(0), editable.length)
                }
            }
        }

        binding.btnClueProvince.setOnClickListener {
            // The picker is handed the province button; initAuthApi later splits that button's
            // text on '-' into province and city.
            CityPickerDialog(context as Activity, binding.btnClueProvince).show()
        }

        binding.linReback.setOnClickListener {
            val intent = Intent()
            intent.putExtra("TABTYPE", "1")
            launchActivity(ClueListActivity::class.java, intent)
        }
        binding.edtCluePhone.addTextChangedListener(inputFilter)
        binding.etClueAddAddress.addTextChangedListener(inputFilter)
        binding.etClueWechat.addTextChangedListener(inputFilter)
        binding.etClueAddAddress.addTextChangedListener(inputFilter)

        binding.saXian.setOnClickListener { v ->
            SelectDialog(
                    context!!,
                    clueSourceList,
                    v as TextView,
                    object : SelectDialog.SelectListener {
                        override fun onSelected(isChecked: Boolean, returnId: String) {
                            // A new source channel voids any sub-channel, so its text and
                            // customerTypeId are cleared before marketList is reloaded for the new
                            // id.
                            if (isChecked) {
                                binding.saShaky.text = ""
                                customerTypeId = ""
                                clueSourceId = returnId
                                loadMarketList(returnId)
                            }
                        }
                    }
            ).show()
        }
        binding.btnClueSale.setOnClickListener {
            val intent = Intent(context, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "销售")
            intent.putExtra("type", "clue")
            // Both staff pickers and the member picker use request code 24; onActivityResult tells
            // them apart by result code and the returned typeName.
            startActivityForResult(intent, 24)
        }
        binding.btnClueMemberName.setOnClickListener {
            val intent = Intent(context, OldListActivity::class.java)
            intent.putExtra("modify", true)
            startActivityForResult(intent, 24)
        }
        binding.btnClueBusinessName.setOnClickListener {
            val intent = Intent(context, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "业务")
            intent.putExtra("type", "clue")
            startActivityForResult(intent, 24)
        }
        binding.saShaky.setOnClickListener { v ->
            if (marketList.isEmpty()) {
                toastUtils?.show(

                        context = context!!,
                        msg = "未选择来源渠道，或此来源渠道暂无渠道细分"
                )
                return@setOnClickListener
            }
            SelectDialog(
                context!!, marketList, v as TextView, object : SelectDialog.SelectListener {
                    override fun onSelected(isChecked: Boolean, returnId: String) {
                        if (isChecked) customerTypeId = returnId
                    }
                }
            ).show()
        }
        binding.sexSa.setOnClickListener { v ->
            SelectDialog(
                context!!, sexList, v as TextView, object : SelectDialog.SelectListener {
                    override fun onSelected(isChecked: Boolean, returnId: String) {
                        if (isChecked) sexId = returnId
                    }
                }
            ).show()
        }
        binding.btnClueCheck.setOnClickListener {
            // The check button needs only a non-empty text of at least 11 chars, and spaces count
            // here, unlike the commit path, which strips them first.
            if (!TextUtils.isEmpty(binding.edtCluePhone.text.toString())
                    && binding.edtCluePhone.text.toString().length >= 11) {
                phoneChecking = true
                initApi()
            } else toastUtils?.show(context = context!!, msg = "请输入正确的电话号码")
        }
        // Validation runs in this order: name, phone or WeChat, phone length when WeChat is empty,
        // phone characters, channel, sub-channel, then the optional province rule. The first
        // failure shows a toast and stops.
        binding.customerCommit.setOnClickListener {
            // 客户姓名不能为空
            if (binding.edtClueName.text.toString() == "") {
                toastUtils?.show(context = context!!, msg = "客户姓名不能为空")
                return@setOnClickListener
            } else if (binding.edtCluePhone.text.toString().isEmpty()
                    && binding.etClueWechat.text.toString() == "") {
                // 客户电话或微信号不能同时为空
                toastUtils?.show(context = context!!, msg = "请输入客户联系方式或微信号")
                return@setOnClickListener
            } else if (binding.etClueWechat.text.toString() == "") {
                // 去除空白后电话号码不能少于11位
                val phone = (binding.edtCluePhone.text.toString()).replace("\\s".toRegex(), "")
                if (phone.length < 11) {
                    toastUtils?.show(context = context!!, msg = "请输入正确的电话号码")
                    return@setOnClickListener
                }
            }
            // 输入的电话号码是否有*或空格
            if (binding.edtCluePhone.text.toString().contains("*")
                    || binding.edtCluePhone.text.toString().contains(" ")) {
                toastUtils?.show(context = context!!, msg = "请输入正确的电话号码")
                return@setOnClickListener
            }

            if (MatchUtils.isEmpty(binding.saXian)) {
                toastUtils?.show(context = context!!, msg = "请选择来源渠道")
                return@setOnClickListener
            } else if (MatchUtils.isEmpty(binding.saShaky)) {
                toastUtils?.show(context = context!!, msg = "请选择渠道细分")
                return@setOnClickListener
            }

            var provinceRequired = false
            // The province becomes mandatory only when the stored requiredCode list contains
            // a413_C_PROVINCE; a missing list leaves it optional.
            preferencesUtils?.getList("requiredCode")
                    ?.let {
                    provinceRequired = it.contains("a413_C_PROVINCE")
                }
            if (provinceRequired && TextUtils.isEmpty(binding.btnClueProvince.text.toString())) {
                toastUtils?.show(context = context!!, msg = "请选择省市")
                return@setOnClickListener
            }
            // The button stays disabled until a response handler re-enables it, so repeated taps
            // cannot start a second submission while the requests run.
            binding.customerCommit.isEnabled = false
            phoneChecking = false
            initApi()
        }
    }

    override fun initData() {}

    override fun initView() {
        binding.headtoolbarTitle.text = "新增线索来电"
        binding.rightBtnOnbgReback.text = "新增历史"
        // Each label is the first child of its field's parent LinearLayout; these casts depend on
        // that layout structure.
        highlightLastChar((binding.edtClueName.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.edtCluePhone.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.saXian.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding.saShaky.parent as LinearLayout).getChildAt(0) as TextView)
        val provinceCheck = (binding.btnClueProvince.parent as LinearLayout).getChildAt(0) as TextView
        var provinceRequired = false
        preferencesUtils?.getList("requiredCode")
                ?.let {
                provinceRequired = it.contains("a413_C_PROVINCE")
            }
        // Mirrors the commit rule: only with a413_C_PROVINCE does the label get the asterisk and
        // the highlight; otherwise it uses the plain color.
        if (provinceRequired) {
            provinceCheck.text = "省市 *"
            highlightLastChar(provinceCheck)
        } else {
            provinceCheck.text = "省市 "
            provinceCheck.setTextColor(resources.getColor(R.color.homeblack, null))
        }
        // The launching intent may preset a member; without those extras memberId and the label
        // stay null until a result with code 75 arrives.
        memberId = this@ClueAddActivity.intent.getStringExtra("C_A47700_C_ID")
        binding.btnClueMemberName.text = this@ClueAddActivity.intent.getStringExtra("C_NAME")
        // The current user is the default for both provider and owner, and their C_NAME is shown
        // on both buttons.
        providerRoleId = preferencesUtils?.getString("UserId", "")
        binding.btnClueBusinessName.text = preferencesUtils?.getString("C_NAME")
        saleRoleId = preferencesUtils?.getString("UserId", "")
        binding.btnClueSale.text = preferencesUtils?.getString("C_NAME")
        //设置性别字典
        sexList = datadictDao!!.query("C_TYPECODE", "A41500_C_SEX")
        clueSourceList = datadictDao!!.query("C_TYPECODE", "A41300_C_CLUESOURCE")
        clueTypeList = datadictDao!!.query("C_TYPECODE", "A41300_C_TYPE")
        // This default type id is sent unchanged unless the type picker returns a checked choice.
        clueType = "A41300_C_TYPE_0000" // 默认为线索
        binding.btnClueType.text = "线索"
    }

    /**
     * Fetches the sub-channel entries for clueSourceId, which the caller has just set, and
     * replaces marketList only when the request succeeds.
     */
    private fun loadMarketList(clueSource: String?) {
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a412/list?C_CLUESOURCE_DD_ID=" + clueSourceId

        ApiRequestManager.getInstance().getRequest(authApiService, url, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(data: JSONObject, success: Boolean) {
                if (success) {
                    marketList.clear()
                    marketList.addAll(JsonUtils.fromJsonList(data.getJSONObject("data").getString("list"), MarketEntity::class.java))
                    // An empty answer leaves marketList empty, so the sub-channel picker later
                    // refuses to open, and the user is told right away.
                    if (marketList.size == 0) {
                        marketList.clear()
                        toastUtils?.show(context = context!!, msg = "此来源渠道暂无渠道细分")
                        return
                    }
                }
            }
        }))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatches on resultCode, not requestCode: 40 carries a staff pick whose typeName tells
        // owner from provider, and 75 carries a member pick.
        when (resultCode) {
            40 -> {
                // Any 40 result whose typeName is not 销售 is treated as the provider.
                if ("销售" == data?.getStringExtra("typeName")) {
                    saleRoleId = data?.getStringExtra("tag")
                    binding.btnClueSale.text = data?.getStringExtra("content")
                } else {
                    providerRoleId = data?.getStringExtra("tag")
                    binding.btnClueBusinessName.text = data?.getStringExtra("content")
                }
            }
            75 -> {
                memberId = data?.getStringExtra("C_A47700_C_ID")
                binding.btnClueMemberName.text = data?.getStringExtra("C_NAME")
            }
        }
    }

    override fun createBinding(): ClueEditBinding = ClueEditBinding.inflate(layoutInflater)

    /**
     * Asks the server whether the URL-encoded phone text already exists. Both the check button and
     * commit come here, and phoneChecking decides what the response does.
     */
    private fun initApi() {
        loadingDialog?.show(context!!)
        val phone: Editable = binding.edtCluePhone.text
        val phoneUrl =
            "http://203.0.113.10:70/prod-api/api/crm/a413/repetitioClue?C_PHONE=" + Uri.encode(phone.toString())

        ApiRequestManager.getInstance().getRequest(authApiService, phoneUrl, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(data: JSONObject, success: Boolean) {
                loadingDialog?.dismiss()
                // A failed request only re-enables commit; nothing else happens.
                if (!success) binding.customerCommit.isEnabled = true
                if (success) {
                    val flag = data.getJSONObject("data").getString("flag")
                    if (!phoneChecking) {
                        // A flag of "true" sends the commit straight to initAuthApi. Any other
                        // value shows the server message in a ButtonDialog whose confirm still
                        // submits through PhoneRepeatDialogCallback.
                        if ("true" == flag) {
                            initAuthApi()
                        } else {
                            binding.customerCommit.isEnabled = true
                            ButtonDialog(context!!, data.getJSONObject("data").getString("message"), PhoneRepeatDialogCallback(this@ClueAddActivity))
                                .show()
                        }
                    } else {
                        // For a check, the server message is shown whatever the flag is, and
                        // nothing is submitted.
                        toastUtils?.show(context = context!!, msg = data.getJSONObject("data").getString("message"))
                    }
                }
            }
        }))
    }

    /**
     * Builds the clue as a flat JSON object from the form and the stored ids, then posts it. Null
     * ids such as an unset sexId are dropped by Gson's default settings rather than sent as null.
     */
    fun initAuthApi() {
        loadingDialog?.show(context!!)
        val map = HashMap<String, String?>()
        map["C_NAME"] = binding.edtClueName.text.toString()
        map["C_WECHAT"] = binding.etClueWechat.text.toString()
        // 去除号码中的空白字符
        map["C_PHONE"] = (binding.edtCluePhone.text.toString()).replace("\\s".toRegex(), "")
        map["C_SEX_DD_ID"] = sexId
        map["C_CLUESOURCE_DD_ID"] = clueSourceId
        map["C_A41200_C_ID"] = customerTypeId
        map["C_TYPE_DD_ID"] = clueType
        map["C_ADDRESS"] = binding.etClueAddAddress.text.toString()
        // Lead time is always the moment of submission.
        map["D_LEAD_TIME"] = CalendarUtils.getTodayAllDate()
        map["X_REMARK"] = binding.XREMARK.text.toString()
        map["C_PURPOSE"] = binding.edtClueAddGoodName.text.toString() // 标的
        map["C_OWNER_ROLEID"] = saleRoleId // 线索负责人
        map["C_CLUEPROVIDER_ROLEID"] = providerRoleId  // 线索提供者
        map["C_A47700_C_ID"] = memberId // 会员信息
        // 增加省市定位
        if (!TextUtils.isEmpty(binding.btnClueProvince.text.toString())) {
            // A picker text such as "Zhejiang-Hangzhou" sends Zhejiang as C_PROVINCE and Hangzhou
            // as C_CITY.
            val provices: List<String> = binding.btnClueProvince.text.toString().split("-")
            map["C_PROVINCE"] = provices[0]
            val cities :List<String> = binding.btnClueProvince.text.toString().split("-")
            map["C_CITY"] = cities[1]
        }
        val httpBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        Gson().toJson(map)

        val url = "http://203.0.113.10:70/prod-api/api/crm/a413/add"
        ApiRequestManager.getInstance().postRequest(authApiService, url, httpBody, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
            override fun onResponse(data: JSONObject, success: Boolean) {
                loadingDialog?.dismiss()
                binding.customerCommit.isEnabled = true
                if (success) {
                    // isMy is read from the top level of the response, and optBoolean yields false
                    // when it is absent, which takes the dialog branch.
                    val isMy = data.optBoolean("isMy")
                    // 判断线索是否分配给自己,为false则弹窗
                    if (isMy) {
                        toastUtils?.show(context = context!!, msg = data.optString("msg"))
                        // The clue is assigned to the current user: show the server message and
                        // finish with result 24.
                        refreshAfterResult(24)
                    } else {
                        // The notice has a single confirm button and cannot be dismissed by
                        // touching outside, so the user must acknowledge it before
                        // SubmitDialogCallback finishes the screen.
                        val dialog = ButtonDialog(context!!, data.optString("msg"), SubmitDialogCallback(this@ClueAddActivity))
                        dialog.setCancelableOnTouch(false)
                        dialog.setConfirmText("我知道了")
                        dialog.setButtonVisibility(true, false)
                        dialog.show()
                    }
                }
            }
        }))
    }

    /**
     * Finishes the screen with the given code; both the success path and SubmitDialogCallback pass
     * 24.
     */
    fun refreshAfterResult(requestCode: Int) {
        finishWithResultCode(requestCode)
    }

    /**
     * find() reports a match anywhere, so a single character from these ranges in a long text is
     * enough to return true.
     */
    fun containsEmoji(source: String): Boolean {
        val pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]")
        val matcher = pattern.matcher(source)
        return matcher.find()
    }
}
