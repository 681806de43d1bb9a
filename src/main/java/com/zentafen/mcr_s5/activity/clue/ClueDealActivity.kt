/*
 * Shows the details of one clue and offers calling and navigation actions on it. initView reads
 * the clue id from the launching intent, and initData passes it to initAuthApi, which posts it as
 * JSON. The response is parsed into clueItem and its fields are written into views found through
 * findViewCached. The click handlers all read clueItem, which stays null until a successful
 * response, so taps before then see empty or null values. clueDetailsId is set only in initView,
 * so the request carries null if initData runs before it.
 */
package com.zentafen.mcr_s5.activity.clue

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.ClueDetailBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ClueDealActivity : BaseActivity<ClueDetailBinding>() {
    /**
     * Null until initAuthApi gets a response with a true flag; every reader goes through safe
     * calls.
     */
    private var clueItem: ClueItemEntity? = null
    /**
     * Taken from the "ClueDetailsId" extra; sent both as C_ID in the info request and to the
     * history screen.
     */
    private var clueDetailsId: String? = null

    private var pendingCallId: String? = null
    /**
     * Keyed by view id and holding only non-null results, so an id absent from the layout is
     * searched again on every call.
     */
    val viewCache = mutableMapOf<Int, View>()
    // Looks a view up by id and keeps it for later lookups
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
    /**
     * Builds the one-entry map {"C_ID": clueDetailsId}, serialises it with Gson into a JSON body
     * and posts it. On a true flag it parses the "data" string into clueItem and fills the views;
     * on a false flag nothing is bound and the views keep their layout values.
     */
    private fun initAuthApi() {
        val params: MutableMap<String, String?> = HashMap()
        params["C_ID"] = clueDetailsId
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        Gson().toJson(params)
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.10:70/prod-api/api/crm/a413/info", requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                    if (flag) {
                        // org.json throws JSONException here if the response has no "data" key.
                        val data = jsonObject.getString("data")
                        clueItem =
                            JsonUtils.fromJsonObject(data, ClueItemEntity::class.java)
                        (findViewCached(R.id.C_NAME) as TextView).text = clueItem?.C_NAME
                        (findViewCached(R.id.C_NAME) as TextView).visibility = if (TextUtils.isEmpty(clueItem?.C_NAME)) View.INVISIBLE else View.VISIBLE
                        // A non-empty customer id marks the clue as linked, and the trailing icon
                        // shows that tapping the name opens that customer, using the same test as
                        // onCustomerClick.
                        if (!TextUtils.isEmpty(clueItem?.C_A41500_C_ID)) {
                            val drawable = resources.getDrawable(R.mipmap.icon_customer, null)
                            (findViewCached(R.id.C_NAME) as TextView).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                            (findViewCached(R.id.C_NAME) as TextView).compoundDrawablePadding = 5
                        }
                        (findViewCached(R.id.C_PHONE) as TextView).text = clueItem?.C_PHONE
                        (findViewCached(R.id.t_wechat) as TextView).text = clueItem?.C_WECHAT
                        val client_cuty = clueItem?.C_PROVINCE
                        (findViewCached(R.id.c_city) as TextView).setText((client_cuty ?: "") + (clueItem?.C_CITY ?: ""))
                        (findViewCached(R.id.edt_clue_add_good_name) as TextView).text = clueItem?.C_PURPOSE
                        // 性别
                        (findViewCached(R.id.C_SEX_DD_ID) as TextView).text = clueItem?.C_SEX_DD_NAME
                        // 创建日期
                        (findViewCached(R.id.D_LEAD_TIME) as TextView).text = clueItem?.D_CREATE_TIME
                        // 创建人
                        (findViewCached(R.id.D_LEAD_NAME) as TextView).text = clueItem?.C_CREATOR_ROLENAME
                        // 创建时间
                        (findViewCached(R.id.tv_clue_create_time) as TextView).text = clueItem?.D_CREATE_TIME
                        (findViewCached(R.id.btn_clue_member_name) as TextView).text = clueItem?.C_A47700_C_NAME
                        // 来源人
                        (findViewCached(R.id.btn_clue_business_name) as TextView).text = clueItem?.C_CLUEPROVIDER_ROLENAME
                        // 分管业务员
                        if (!TextUtils.isEmpty(clueItem?.C_OWNER_ROLENAME)) {
                            // Keeps only the text before the first "/": "x/y" becomes "x", and a
                            // value without a slash is shown whole.
                            var res: String? = ""
                            val ret = clueItem?.C_OWNER_ROLENAME?.split("/")
                            res = ret?.get(0) ?: ""
                            (findViewCached(R.id.tv_clue_name) as TextView).text = res
                        }
                        // 来源渠道
                        (findViewCached(R.id.C_CLUESOURCE_DD_NAME) as TextView).text = clueItem?.C_CLUESOURCE_DD_NAME
                        (findViewCached(R.id.c_shaky) as TextView).text = clueItem?.C_A41200_C_NAME
                        // 地址
                        (findViewCached(R.id.tv_address) as TextView).text = clueItem?.C_ADDRESS
                        (findViewCached(R.id.tv_clue_deal_mark) as TextView).text = clueItem?.C_ENGLISHNAME
                        (findViewCached(R.id.tv_clue_djsj) as TextView).text = clueItem?.D_SHOP_TIME
                        (findViewCached(R.id.tv_clue_account) as TextView).text = clueItem?.C_ZH
                        (findViewCached(R.id.tv_clue_ysqd) as TextView).text = clueItem?.C_YSQD
                        pendingCallId = clueItem?.C_ID
                        (findViewCached(R.id.tv_remark) as TextView).text = clueItem?.X_REMARK
                        // The address icon is only ever made visible here, so for an empty address
                        // its state is whatever the layout sets.
                        if (!TextUtils.isEmpty(clueItem?.C_ADDRESS)) {
                            (findViewCached(R.id.iv_clue_address) as ImageView).visibility = View.VISIBLE
                        }
                    }
                }
            })
        )
    }

    /**
     * Opens customer details in look-only mode when the clue is linked to a customer, otherwise
     * shows a toast.
     */
    private fun onCustomerClick(v: View?) {
        if (!TextUtils.isEmpty(clueItem?.C_A41500_C_ID)) {
            val intent = Intent()
            intent.putExtra("A415ID", clueItem?.C_A41500_C_ID)
            intent.putExtra("resource", "lookCustomer")
            launchActivity(CustomerDetailsActivity::class.java, intent)
        } else {
            toastUtils?.show(context!!, "还没有该客户")
        }
    }
    private fun onPhoneClick(v: View?) {
        // The permission request is made, and the dialog below is built straight away, without
        // waiting for the permission result.
        val permissionsUtil = PermissionsUtil()
        permissionsUtil.checkAndRequestPermissions(context as Activity, PermissionsUtil().CALL_PHONE, PermissionsUtil().callPhone)
        val options: MutableList<String> = ArrayList()
        options.add("手机拨打")
        val sharedPreferences: SharedPreferencesUtils? = preferencesUtils
        // The second option is offered only when the "setThPush" preference is true; with no
        // preferences object, only the first option appears.
        if (sharedPreferences != null && sharedPreferences.getBoolean("setThPush")) {
            options.add("外呼宝拨打")
        }
        val optionListDialog = OptionListDialog(
            context!!, options,
            object : OptionListDialog.OptionListener {
                override fun onOptionSelected(selectedOption: String) {
                    if (selectedOption == "手机拨打") {
                        // Records the contact against the linked customer id, falling back to the
                        // clue's own C_ID when that id is null.
                        addTypeRecord("A83900_C_TYPE_0000", null, if (clueItem?.C_A41500_C_ID == null) clueItem?.C_ID else clueItem?.C_A41500_C_ID)
                        // A null phone number is passed on as "".
                        callPhone(clueItem?.C_ID, clueItem?.C_PHONE ?: "", clueItem?.C_NAME, "A83100_C_OBJECTTYPE_0000")
                    } else if (selectedOption == "外呼宝拨打") {
                        // The alternative dial path sends the same id, phone and name as the first
                        // option, but through pushCallInfo.
                        pushCallInfo(clueItem?.C_ID, clueItem?.C_PHONE ?: "", clueItem?.C_NAME, "A83100_C_OBJECTTYPE_0000")
                    }
                }
            })
        optionListDialog.show()
    }
    /**
     * Wires the history, address, name and phone taps to their handlers; the handlers read
     * clueItem when they fire, not when they are wired.
     */
    override fun initListener() {
        (findViewCached(R.id.Lin_reback) as LinearLayout).setOnClickListener { v: View? -> onHistoryClick(v) }
        (findViewCached(R.id.iv_clue_address) as ImageView).setOnClickListener { v: View? -> onAddressClick(v) }
        (findViewCached(R.id.C_NAME) as TextView).setOnClickListener { v -> onCustomerClick(v) }
        (findViewCached(R.id.line_phone) as LinearLayout).setOnClickListener { v -> onPhoneClick(v) }
    }
    override fun initData() {
        initAuthApi()
    }
    /**
     * Sets the title, reads the clue id that initAuthApi sends, and shows the history icon.
     */
    override fun initView() {
        (findViewCached(R.id.headtoolbar_title) as TextView).setText("查看线索")
        clueDetailsId = intent.getStringExtra("ClueDetailsId")

        (findViewCached(R.id.tv_remark) as TextView).movementMethod = ScrollingMovementMethod.getInstance()
        (findViewCached(R.id.iv_sales) as ImageView).visibility = View.VISIBLE
        (findViewCached(R.id.iv_sales) as ImageView).setImageResource(R.mipmap.icon_followhis)
    }
    /**
     * When the screen opened with request code 11 returns result code 5, this activity finishes
     * with result 11, passing the outcome back up the stack.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            if (resultCode == 5) {
                finishWithResultCode(11)
            }
        }
    }
    private fun onAddressClick(v: View?) {
        // Builds the map query from C_A48200_C_NAME followed by the address, with either part
        // becoming "" when null.
        showMapPicker((clueItem?.C_A48200_C_NAME ?: "") + (clueItem?.C_ADDRESS ?: ""))
    }
    private fun onHistoryClick(v: View?) {
        val intent = Intent(context, OperationHistoryActivity::class.java)
        // Uses the intent's id instead of clueItem, so history can be opened before the detail
        // response arrives.
        intent.putExtra("C_ID", clueDetailsId)
        startActivity(intent)

    }

    /**
     * Inflates the view binding that BaseActivity uses as this screen's layout.
     */
    override fun createBinding(): ClueDetailBinding =ClueDetailBinding.inflate(layoutInflater)

}
