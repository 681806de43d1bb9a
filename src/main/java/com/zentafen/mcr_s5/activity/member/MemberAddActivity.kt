/*
 * A screen that creates a new member record or edits an existing one. initView reads the member,
 * customer and source type ids from the intent. A non-empty member id triggers initApi, whose
 * response fills the form through bindMemberData and restores the chosen dictionary ids. Click
 * handlers set in initData open picker dialogs that store the selected ids in fields, and the
 * avatar flow runs camera or album, then AlbumUtils.durban, and returns through onActivityResult
 * to upload the image into headUrl. On commit, initAuthApi checks the required inputs and
 * submitForm posts everything as JSON to the add or edit endpoint.
 */
package com.zentafen.mcr_s5.activity.member

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.MemberBean
import com.zentafen.mcr_s5.binding.CustomerEditBinding
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.MatchUtils
import com.yanzhenjie.durban.Durban
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class MemberAddActivity : BaseActivity<CustomerEditBinding>() {

    /**
     * Type dictionary id, set by the type picker or restored from a loaded member; initAuthApi
     * requires it and submitForm sends it as C_TYPE_DD_ID.
     */
    private var typeId: String? = null


    /**
     * Avatar path, taken from the loaded member in bindMemberData or from the upload callback in
     * onActivityResult; it stays null if neither has run.
     */
    private var headUrl: String? = null

    /**
     * Sex dictionary id; nothing requires it, so it may still be null at submit time.
     */
    private var sexId: String? = null

    /**
     * Industry dictionary id; initAuthApi refuses to submit while it is empty.
     */
    private var industryId: String? = null

    /**
     * Level dictionary id; initAuthApi checks the level button's text, not this field.
     */
    private var levelId: String? = null

    /**
     * Taken from the intent extra C_ID; empty or missing selects create mode, which sets the
     * title, skips the load and picks the add endpoint.
     */
    private var memberId: String? = null

    /**
     * Starts from the intent extra and is overwritten by the loaded member's C_A41500_C_ID in
     * bindMemberData.
     */
    private var customerId: String? = null

    /**
     * Only ever set from the intent and sent back unchanged as C_FSLX_DD_ID.
     */
    private var sourceTypeId: String? = null

    /**
     * Filled once in initListener and reused on every open of the sex dialog, whereas the type and
     * industry lists are queried again on each click.
     */
    private var sexList: List<Datadict> = ArrayList()

    private var levelList: List<Datadict> = ArrayList()

    /**
     * Last record returned by initApi; only bindMemberData reads it.
     */
    private var member: MemberBean? = null

    override fun createBinding(): CustomerEditBinding {
        return CustomerEditBinding.inflate(layoutInflater)
    }


    /**
     * Loads the sex and level lists from the local dictionary DAO by type code; the sex and level
     * click handlers use these lists.
     */
    override fun initListener() {
        sexList = datadictDao!!.query("C_TYPECODE", "A41500_C_SEX")
        levelList = datadictDao!!.query("C_TYPECODE", "A47700_C_LEVEL")
    }

    /**
     * Wires the click handlers for avatar, pickers, dates and commit; each picker only records an
     * id and sends nothing to the server.
     */
    override fun initData() {

        val iv_head = findViewById<ImageView>(R.id.iv_head)
        // The tip dialog offers two items: position 0 runs the camera and position 1 the album,
        // and any other position does nothing.
        iv_head.setOnClickListener { view: View? ->
            val items: MutableList<String> = java.util.ArrayList()
            items.add(mContext!!.resources.getString(R.string.photograph))
            items.add(mContext!!.resources.getString(R.string.select_form_album))
            CallTipDialog(mContext!!, items, object : CallTipDialog.OnCallTipClickListener {
                override fun onTipSelected(dialog: Dialog, position: Int) {
                    if (position == 0) {
                        // 去拍照
                        AlbumUtils.getInstance(mContext as Activity).camera(object :
                            AlbumUtils.OnResult {
                            // The result code is ignored; the captured path goes straight to the
                            // crop step, which reports back through onActivityResult.
                            override fun result(code: Int, path: String) {

                                AlbumUtils.getInstance(mContext as Activity).durban(
                                    mContext as Activity?,
                                    path
                                )
                            }
                        })
                    } else if (1 == position) {
                        // 去图库
                        AlbumUtils.getInstance((mContext as Activity?)!!).image(object :
                            AlbumUtils.OnResult {
                            override fun result(code: Int, path: String) {
                                AlbumUtils.getInstance(mContext as Activity).durban(
                                    mContext as Activity?,
                                    path
                                )
                            }
                        })
                    }
                }
            }).show()
        }
        // The clicked button goes to the dialog as a TextView; typeId changes only when the
        // listener reports true, so a cancelled pick keeps the previous id.
        val btn_member_type2 = findViewById<Button>(R.id.btn_member_type2)
        // 点击设置类型
        btn_member_type2.setOnClickListener { view ->
            SelectDialog(
                mContext!!,
                datadictDao!!.query("C_TYPECODE", "A47700_C_TYPE"),
                view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(result: Boolean, returnId: String) {
                        if (result) {
                            typeId = returnId
                        }
                    }
                }).show()
        }


        val btn_member_level = findViewById<Button>(R.id.btn_member_level)
        // 点击设置等级
        btn_member_level.setOnClickListener { view: View? ->
            SelectDialog(
                mContext!!, levelList, view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(result: Boolean, returnId: String) {
                        if (result) {
                            levelId = returnId
                        }
                    }
                }).show()
        }


        // Same pattern as the type picker, with the industry list queried fresh from the DAO on
        // each click.
        val btn_order_add_industry = findViewById<Button>(R.id.btn_order_add_industry)
        btn_order_add_industry.setOnClickListener { view ->
            SelectDialog(
                mContext!!, datadictDao!!.query("C_TYPECODE", "A47700_C_INDUSTRY"),
                view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(result: Boolean, returnId: String) {
                        if (result) {
                            industryId = returnId
                        }
                    }
                }).show()
        }

        val btn_sex = findViewById<Button>(R.id.btn_sex)

        // 点击设置性别
        btn_sex.setOnClickListener { view: View? ->
            SelectDialog(
                mContext!!, sexList, view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(result: Boolean, returnId: String) {
                        if (result) {
                            sexId = returnId
                        }
                    }
                }).show()
        }

        // The dialog gets the date TextView itself; submitForm later reads that view's text, so
        // nothing is kept in a field.
        val tv_birthday = findViewById<TextView>(R.id.tv_birthday)

        // 选择出生日期
        tv_birthday.setOnClickListener { view: View? ->
            DateWheelDialog(mContext!!, findViewById<TextView>(R.id.tv_birthday)).show()
        }
        val tv_anniversary = findViewById<TextView>(R.id.tv_anniversary)
        // 选择纪念日
        tv_anniversary.setOnClickListener { view: View? ->
            DateWheelDialog(mContext!!, findViewById<TextView>(R.id.tv_anniversary)).show()
        }
        val btn_commit = findViewById<Button>(R.id.btn_commit)
        // Validation runs first; submitForm is reached only when every required check passes.
        btn_commit.setOnClickListener { view: View? ->
            if (initAuthApi()) {
                submitForm()
            }
        }
    }

    /**
     * Marks the label of each required row, taken as the first child of the input's parent
     * LinearLayout; a different parent or child type would fail the casts.
     */
    override fun initView() {
        val et_phone_num = findViewById<EditText>(R.id.et_phone_num)
        highlightLastChar((et_phone_num.parent as LinearLayout).getChildAt(0) as TextView)
        val btn_member_type2 = findViewById<Button>(R.id.btn_member_type2)
        highlightLastChar((btn_member_type2.parent as LinearLayout).getChildAt(0) as TextView)

        val btn_member_level = findViewById<Button>(R.id.btn_member_level)
        highlightLastChar((btn_member_level.parent as LinearLayout).getChildAt(0) as TextView)

        val edt_company = findViewById<EditText>(R.id.edt_company)
        highlightLastChar((edt_company.parent as LinearLayout).getChildAt(0) as TextView)

        val btn_order_add_industry = findViewById<Button>(R.id.btn_order_add_industry)
        highlightLastChar((btn_order_add_industry.parent as LinearLayout).getChildAt(0) as TextView)

        val edt_zhiw = findViewById<EditText>(R.id.edt_zhiw)
        highlightLastChar((edt_zhiw.parent as LinearLayout).getChildAt(0) as TextView)

        memberId = intent.getStringExtra("C_ID")
        customerId = intent.getStringExtra("C_A41500_C_ID")
        sourceTypeId = intent.getStringExtra("C_FSLX_DD_ID")
        // The mode chosen here fixes the title; only edit mode loads the existing record.
        if (TextUtils.isEmpty(memberId)) {
            findViewById<TextView>(R.id.headtoolbar_title).text = "新增粉丝"
        } else {
            findViewById<TextView>(R.id.headtoolbar_title).text = "粉丝编辑"
            initApi()
        }
    }


    /**
     * Checks run in a fixed order (name, phone, level, type, company, industry, position), and the
     * first failure shows its toast and returns false, so one tap gives at most one message.
     */
    private fun initAuthApi(): Boolean {
        val et_name = findViewById<EditText>(R.id.et_name)
        if (MatchUtils.isEmpty(et_name)) {
            toastUtils?.show(mContext!!, "请输入姓名")
            return false
        }

        val et_phone_num = findViewById<EditText>(R.id.et_phone_num)
        if (MatchUtils.isEmpty(et_phone_num)) {
            toastUtils?.show(mContext!!, "请输入手机号码")
            return false
        }

        val btn_member_level = findViewById<Button>(R.id.btn_member_level)
        // Level is judged by the button's text, which bindMemberData or the picker fills, rather
        // than by levelId.
        if (MatchUtils.isEmpty(btn_member_level)) {
            toastUtils?.show(mContext!!, "请选择粉丝等级")
            return false
        }

        if (TextUtils.isEmpty(typeId)) {
            toastUtils?.show(mContext!!, "请选择类型")
            return false
        }


        val edt_company = findViewById<EditText>(R.id.edt_company)
        if (TextUtils.isEmpty(edt_company.text.toString())) {
            toastUtils?.show(mContext!!, "请输入公司名称")
            return false
        }

        if (TextUtils.isEmpty(industryId)) {
            toastUtils?.show(mContext!!, "请选择行业")
            return false
        }


        val edt_zhiw = findViewById<EditText>(R.id.edt_zhiw)

        if (TextUtils.isEmpty(edt_zhiw.text.toString())) {
            toastUtils?.show(mContext!!, "请输入职位")
            return false
        }


        return true
    }

    /**
     * Shows the progress helper, fetches the record by memberId, and hides the helper on any
     * response. On success the data string is parsed into a MemberBean and bound; on failure the
     * form stays empty.
     */
    private fun initApi() {
        helper?.show(mContext!!)

        val url = "http://203.0.113.10:70/prod-api/api/crm/a477/info?C_ID=$memberId"
        ApiRequestManager.getInstance().getRequest(
            authApiService, url,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(obj: JSONObject, result: Boolean) {
                    helper?.dismiss()
                    if (result) {
                        val data = obj.optString("data")
                        member = JsonUtils.fromJsonObject(data, MemberBean::class.java)
                        bindMemberData()
                    }
                }
            })
        )
    }

    /**
     * Acts only on this AlbumUtils request code with RESULT_OK. The first result is shown locally
     * at once, and headUrl is set later when the upload calls back, so a submit before then sends
     * the previous value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AlbumUtils.getInstance(mContext as Activity).requestCode && resultCode == Activity.RESULT_OK) {
            val mImageList = Durban.parseResult(data!!)
            Glide.with(mContext!!).load(mImageList[0]).into(findViewById<ImageView>(R.id.iv_head))
            AlbumUtils.getInstance(mContext as Activity).upload(
                mContext!!,
                mImageList[0],
                object : AlbumUtils.OnUrl {
                    override fun result(path: String) {
                        headUrl = path
                    }
                }
            )

        }
    }

    /**
     * Collects the form into a map keyed by server column names. Gson leaves out null map values
     * by default, so unset ids, such as C_ID in create mode, are absent from the JSON rather than
     * sent as null.
     */
    private fun submitForm() {
        val map: MutableMap<String, Any?> = HashMap()
        map["C_FSLX_DD_ID"] = sourceTypeId
        map["C_ID"] = memberId
        map["C_A41500_C_ID"] = customerId
        map["C_HEADIMGURL"] = headUrl
        map["C_NAME"] = findViewById<EditText>(R.id.et_name).text.toString()
        map["C_TYPE_DD_ID"] = typeId
        map["C_LEVEL_DD_ID"] = levelId
        map["C_COMPANY"] = findViewById<EditText>(R.id.edt_company).text.toString()
        map["C_SEX_DD_ID"] = sexId
        // Both date fields get " 00:00:00" appended through MatchUtils.nullOrAppend, which turns
        // the picked date into a date-time string.
        map["D_BIRTHDAY_TIME"] = MatchUtils.nullOrAppend(findViewById<TextView>(R.id.tv_birthday), " 00:00:00")
        map["C_PHONE"] = findViewById<EditText>(R.id.et_phone_num).text.toString()
        map["C_WECHAT"] = findViewById<EditText>(R.id.et_wechat_num).text.toString()
        map["C_HOBBY"] = findViewById<EditText>(R.id.et_hobby).text.toString()
        // C_ENGLISHNAME is filled from the et_address input, and bindMemberData writes it back
        // into the same input, so load and save stay symmetric.
        map["C_ENGLISHNAME"] = findViewById<EditText>(R.id.et_address).text.toString()
        map["X_REMARK"] = findViewById<EditText>(R.id.et_remark).text.toString()
        map["D_ANNIVERSARY_TIME"] = MatchUtils.nullOrAppend(findViewById<TextView>(R.id.tv_anniversary), " 00:00:00")
        map["C_INDUSTRY_DD_ID"] = industryId
        // C_INDUSTRY comes from the position input edt_zhiw and is restored there by
        // bindMemberData.
        map["C_INDUSTRY"] = findViewById<EditText>(R.id.edt_zhiw).text.toString()

        val body =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
        var url = ""
        // An empty memberId posts to the add endpoint; otherwise the edit endpoint receives the
        // same body including C_ID.
        if (TextUtils.isEmpty(memberId)) {
            url = "http://203.0.113.10:70/prod-api/api/crm/a477/add"
        } else {
            url = "http://203.0.113.10:70/prod-api/api/crm/a477/edit"
        }
        ApiRequestManager.getInstance().postRequest(
            authApiService, url, body,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(obj: JSONObject, result: Boolean) {
                    if (result) {
                        // On success the screen closes with result code 65 + 11 = 76; on failure
                        // it stays open with the entered data intact.
                        finishWithResultCode(65 + 11)
                    }
                }
            })
        )
    }

    /**
     * Restores each dictionary id alongside its display name, so a re-submit without reopening any
     * picker keeps the loaded selections.
     */
    private fun bindMemberData() {
        customerId = member?.C_A41500_C_ID

        headUrl = member?.C_HEADIMGURL

        // A path without "http" is prefixed with a fixed image host; the placeholder shows while
        // loading, and corners are rounded with radius 10.
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(mContext!!).load(
                if (headUrl?.contains("http") == true) headUrl else "http://cdn.example/" + headUrl
            ).placeholder(R.drawable.mall_default_product).apply(
                RequestOptions.bitmapTransform(RoundedCorners(10))
            ).into(findViewById<ImageView>(R.id.iv_head))
        }
        findViewById<EditText>(R.id.et_name).setText(member?.C_NAME)
        findViewById<EditText>(R.id.et_phone_num).setText(member?.C_PHONE)
        findViewById<EditText>(R.id.et_wechat_num).setText(member?.C_WECHAT)
        findViewById<Button>(R.id.btn_member_type2).text = member?.C_TYPE_DD_NAME
        typeId = member?.C_TYPE_DD_ID
        findViewById<Button>(R.id.btn_member_level).text = member?.C_LEVEL_DD_NAME
        levelId = member?.C_LEVEL_DD_ID
        findViewById<EditText>(R.id.edt_company).setText(member?.C_COMPANY)
        findViewById<Button>(R.id.btn_sex).text = member?.C_SEX_DD_NAME
        sexId = member?.C_SEX_DD_ID
        findViewById<TextView>(R.id.tv_anniversary).text = member?.D_ANNIVERSARY_TIME
        findViewById<TextView>(R.id.tv_birthday).text = member?.D_BIRTHDAY_TIME
        findViewById<EditText>(R.id.et_address).setText(member?.C_ENGLISHNAME)
        findViewById<EditText>(R.id.et_hobby).setText(member?.C_HOBBY)
        findViewById<EditText>(R.id.et_remark).setText(member?.X_REMARK)
        findViewById<EditText>(R.id.edt_zhiw).setText(member?.C_INDUSTRY)
        // C_JSKHS is display-only here; submitForm never sends it.
        findViewById<TextView>(R.id.edt_number).text = member?.C_JSKHS
        findViewById<Button>(R.id.btn_order_add_industry).text = member?.C_INDUSTRY_DD_NAME
        industryId = member?.C_INDUSTRY_DD_ID

        // The address icon is only ever made visible here, never hidden, and only when
        // C_ENGLISHNAME is non-empty.
        if (!TextUtils.isEmpty(member?.C_ENGLISHNAME)) {
            findViewById<ImageView>(R.id.iv_customer_address)
                .visibility = View.VISIBLE
        }
    }

}
