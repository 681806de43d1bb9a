/*
 * Edits or creates a fan record through one form screen. initView picks the mode from the C_ID
 * extra, and in edit mode initApi fetches the record and fillForm copies it into the widgets and
 * id fields. Click handlers open dialogs that write display text into the buttons while the chosen
 * dictionary ids are kept in fields. An avatar picked by camera or album returns through
 * onActivityResult and is uploaded to set headImageUrl. On commit, initAuthApi checks the required
 * values and submitForm posts widget text plus the stored ids to the add or edit endpoint, chosen
 * by the same C_ID test.
 */
package com.zentafen.mcr_s5.activity.old

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ClueAddBinding
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.MemberBean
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

/**
 * Form state lives in two places: free text is read straight from the binding at submit time,
 * while selections and ids are kept in the fields below because the buttons only show names.
 */
class OldAddActivity : BaseActivity<ClueAddBinding>() {
    /**
     * Empty or null means add mode; both initView and submitForm test it, so it must not change
     * between them.
     */
    private var memberId: String? = null
    /**
     * Seeded from the intent, then replaced by the fetched record's owner id in edit mode.
     */
    private var ownerId: String? = null
    private var member: MemberBean? = null
    /**
     * Sent as-is on submit; it holds either the fetched value, possibly a relative path, or the
     * URL returned by the avatar upload callback, so submitting before that callback fires sends
     * the previous value.
     */
    private var headImageUrl: String? = null
    /**
     * Dictionary ids picked in SelectDialog or prefilled by fillForm; the buttons hold only the
     * display names.
     */
    private var typeId: String? = null
    private var levelId: String? = null
    private var sexId: String? = null
    private var industryId: String? = null
    /**
     * Start as empty lists and are filled from the local dictionary table in initListener; the sex
     * and level dialogs show whatever these hold when tapped.
     */
    private var sexList: List<Datadict> = ArrayList()
    private var levelList: List<Datadict> = ArrayList()

    /**
     * Returns false at the first missing value after one toast, so only one message appears per
     * tap. Name, phone, level and the two text fields are checked by widget text, type and
     * industry by their stored ids, and sex, dates and the optional fields are not checked.
     */
    private fun initAuthApi(): Boolean {
        if (MatchUtils.isEmpty(binding.etName)) {
            toastUtils?.show(mContext!!, "请输入姓名")
            return false
        }
        if (MatchUtils.isEmpty(binding.etPhoneNum)) {
            toastUtils?.show(mContext!!, "请输入手机号码")
            return false
        }
        if (MatchUtils.isEmpty(binding.btnMemberLevel)) {
            toastUtils?.show(mContext!!, "请选择粉丝等级")
            return false
        }
        if (TextUtils.isEmpty(typeId)) {
            toastUtils?.show(mContext!!, "请选择类型")
            return false
        }
        if (TextUtils.isEmpty(
                binding.edtCompany.text.toString()
            )
        ) {
            toastUtils?.show(mContext!!, "请输入公司名称")
            return false
        }

        if (TextUtils.isEmpty(industryId)) {
            toastUtils?.show(mContext!!, "请选择行业")
            return false
        }

        if (TextUtils.isEmpty(
                binding.edtZhiw.text.toString()
            )
        ) {
            toastUtils?.show(mContext!!, "请输入职位")
            return false
        }
        return true
    }

    /**
     * Shows the loading helper, fetches the record by memberId and dismisses the helper in the
     * callback whatever the outcome; on failure the form simply stays blank.
     */
    private fun initApi() {
        helper?.show(mContext!!)
        val url = "http://203.0.113.7:70/prod-api/api/crm/a477/info?C_ID=${memberId}"
        ApiRequestManager.getInstance().getRequest(
            authApiService, url, ResponseObserver(
                mContext!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isOk: Boolean) {
                        helper?.dismiss()
                        if (isOk) {
                            val data = response.optString("data")
                            // The data payload is read as a string and parsed into MemberBean;
                            // fillForm reads member only through safe calls.
                            val entity = JsonUtils.fromJsonObject(data, MemberBean::class.java)
                            member = entity
                            fillForm()
                        }
                    }
                }
            )
        )
    }

    /**
     * Copies the fetched record into widgets and into typeId, levelId, sexId, industryId and
     * ownerId, so a later submit without touching the selectors resends the stored ids.
     */
    private fun fillForm() {
        ownerId = member?.C_A41500_C_ID
        headImageUrl = member?.C_HEADIMGURL
        // 头像
        if (!TextUtils.isEmpty(headImageUrl)) {
            var headUrl = headImageUrl
            // 相对路径补全CDN前缀
            if (headUrl?.contains("http") != true) {
                headUrl = "http://cdn.media.example/${headUrl}"
            }
            Glide.with(mContext!!).load(headUrl).placeholder(R.mipmap.ic_laucher_m)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(binding.ivHead)
        }
        // 姓名
        binding.etName.setText(member?.C_NAME)
        // 电话号码
        binding.etPhoneNum.setText(member?.C_PHONE)
        // 微信号
        binding.etWechatNum.setText(member?.C_WECHAT)
        // 客户类型
        binding.btnMemberType2.text = member?.C_TYPE_DD_NAME
        typeId = member?.C_TYPE_DD_ID
        // 粉丝等级
        binding.btnMemberLevel.text = member?.C_LEVEL_DD_NAME
        levelId = member?.C_LEVEL_DD_ID
        // 公司名称
        binding.edtCompany.setText(member?.C_COMPANY)
        // 性别
        binding.btnSex.text = member?.C_SEX_DD_NAME
        sexId = member?.C_SEX_DD_ID
        // 周年纪念日
        binding.tvAnniversary.text = member?.D_ANNIVERSARY_TIME
        // 生日
        binding.tvBirthday.text = member?.D_BIRTHDAY_TIME
        // 住址
        binding.etAddress.setText(member?.C_ENGLISHNAME)
        // 兴趣爱好
        binding.etHobby.setText(member?.C_HOBBY)
        // 备注信息
        binding.etRemark.setText(member?.X_REMARK)
        //职位
        binding.edtZhiw.setText(member?.C_INDUSTRY)
        // Display only here; submitForm sends no C_JSKHS value.
        binding.edtNumber.text = member?.C_JSKHS
        // 行业
        binding.btnOrderAddIndustry.text = member?.C_INDUSTRY_DD_NAME
        industryId = member?.C_INDUSTRY_DD_ID

        // The address is stored under C_ENGLISHNAME; the address icon is made visible when that
        // value is non-empty and never hidden again here.
        if (!TextUtils.isEmpty(member?.C_ENGLISHNAME)) {
            binding.ivCustomerAddress.visibility = View.VISIBLE
        }
    }

    /**
     * Loads the sex and level choices once, whereas the type and industry dialogs query the table
     * on every tap.
     */
    override fun initListener() {
        sexList = datadictDao!!.query("C_TYPECODE", "A41500_C_SEX")
        levelList = datadictDao!!.query("C_TYPECODE", "A47700_C_LEVEL")
    }

    /**
     * Each SelectDialog gets the tapped TextView as its target and reports the chosen id through
     * onSelected; the id is stored only when success is true, so a cancelled pick keeps the
     * earlier id.
     */
    override fun initData() {
        binding.ivHead.setOnClickListener {
            val infoList = ArrayList<String>()
            val camera = mContext!!.resources.getString(R.string.photograph)
            infoList.add(camera)
            val album = mContext!!.resources.getString(R.string.select_form_album)
            infoList.add(album)
            val listener = object : CallTipDialog.OnCallTipClickListener {
                override fun onTipSelected(v: Dialog, position: Int) {
                    // Position 0 is the first entry added above (photograph) and 1 the album
                    // entry; either way the resulting path goes to durban, and the cropped image
                    // comes back in onActivityResult.
                    if (position == 0) {
                        AlbumUtils.getInstance(mContext as Activity)
                            .camera(object : AlbumUtils.OnResult {
                                override fun result(code: Int, result: String) {
                                    AlbumUtils.getInstance(mContext as Activity)
                                        .durban(mContext as Activity?, result)
                                }
                            })
                    } else if (1 == position) {
                        AlbumUtils.getInstance((mContext as Activity?)!!)
                            .image(object : AlbumUtils.OnResult {
                                override fun result(code: Int, result: String) {
                                    AlbumUtils.getInstance(mContext as Activity)
                                        .durban(mContext as Activity?, result)
                                }
                            })
                    }
                }
            }
            val dialog = CallTipDialog(mContext!!, infoList, listener)
            dialog.show()
        }
        // 客户类型
        binding.btnMemberType2.setOnClickListener {
            // Queried fresh on each tap, unlike levelList and sexList.
            val typeList = datadictDao!!.query("C_TYPECODE", "A47700_C_TYPE")
            SelectDialog(mContext!!, typeList, it as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(success: Boolean, data: String) {
                    if (success) {
                        typeId = data
                    }
                }
            }).show()
        }
        // 粉丝等级
        binding.btnMemberLevel.setOnClickListener {
            SelectDialog(mContext!!, levelList, it as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(success: Boolean, data: String) {
                    if (success) {
                        levelId = data
                    }
                }
            }).show()
        }

        // 行业
        binding.btnOrderAddIndustry.setOnClickListener {
            val industry = datadictDao!!.query("C_TYPECODE", "A47700_C_INDUSTRY")
            SelectDialog(mContext!!, industry, it as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(success: Boolean, data: String) {
                    if (success) {
                        industryId = data
                    }
                }
            }).show()
        }

        // 性别
        binding.btnSex.setOnClickListener {
            SelectDialog(mContext!!, sexList, it as TextView, object : SelectDialog.SelectListener {
                override fun onSelected(success: Boolean, data: String) {
                    if (success) {
                        sexId = data
                    }
                }
            }).show()
        }

        // 生日
        binding.tvBirthday.setOnClickListener {
            // DateWheelDialog writes the picked date into this TextView; submitForm later reads
            // that text back.
            DateWheelDialog(mContext!!, binding.tvBirthday).show()
        }
        // 周年纪念日
        binding.tvAnniversary.setOnClickListener {
            DateWheelDialog(mContext!!, binding.tvAnniversary).show()
        }

        // 确定
        binding.btnCommit.setOnClickListener {
            // submitForm runs only after every required check passes.
            if (initAuthApi()) {
                submitForm()
            }
        }
    }

    /**
     * Each required field's label is taken as the first child of its parent LinearLayout, so the
     * layout must keep that shape or the casts throw; these six labels match the fields
     * initAuthApi requires.
     */
    override fun initView() {
        val phone: TextView =
            (binding.etPhoneNum.parent as LinearLayout).getChildAt(0) as TextView
        highlightLastChar(phone)
        val type: TextView =
            (binding.btnMemberType2.parent as LinearLayout).getChildAt(0) as TextView
        highlightLastChar(type)
        val level: TextView =
            (binding.btnMemberLevel.parent as LinearLayout).getChildAt(0) as TextView
        highlightLastChar(level)
        val company: TextView =
            (binding.edtCompany.parent as LinearLayout).getChildAt(0) as TextView
        highlightLastChar(company)
        val industry: TextView =
            (binding.btnOrderAddIndustry.parent as LinearLayout).getChildAt(0) as TextView
        highlightLastChar(industry)
        val zhiw: TextView =
            (binding.edtZhiw.parent as LinearLayout).getChildAt(0) as TextView
        highlightLastChar(zhiw)
        // ownerId from the intent is the value submitted in add mode; in edit mode fillForm
        // overwrites it once the record arrives.
        memberId = intent.getStringExtra("C_ID")
        ownerId = intent.getStringExtra("C_A41500_C_ID")
        // A missing or empty C_ID selects add mode; otherwise the title switches to edit and the
        // record is fetched asynchronously, so the form fills in later.
        if (TextUtils.isEmpty(memberId)) {
            binding.headtoolbarTitle.text = "新增粉丝"
        } else {
            binding.headtoolbarTitle.text = "粉丝编辑"
            initApi()
        }
    }

    /**
     * Builds a flat string map, serialises it with Gson and posts it as an application/json body.
     */
    private fun submitForm() {
        val params = HashMap<String, String?>()
        params["C_ID"] = memberId
        params["C_A41500_C_ID"] = ownerId
        params["C_HEADIMGURL"] = headImageUrl
        params["C_NAME"] = binding.etName.text.toString()
        params["C_TYPE_DD_ID"] = typeId
        params["C_LEVEL_DD_ID"] = levelId
        params["C_COMPANY"] = binding.edtCompany.text.toString()
        params["C_SEX_DD_ID"] = sexId
        // A picked day is sent with the " 00:00:00" time suffix passed to nullOrAppend.
        params["D_BIRTHDAY_TIME"] = MatchUtils.nullOrAppend(binding.tvBirthday, " 00:00:00")
        params["C_PHONE"] = binding.etPhoneNum.text.toString()
        params["C_WECHAT"] = binding.etWechatNum.text.toString()
        params["C_HOBBY"] = binding.etHobby.text.toString()
        params["C_ENGLISHNAME"] = binding.etAddress.text.toString()
        params["X_REMARK"] = binding.etRemark.text.toString()
        params["D_ANNIVERSARY_TIME"] = MatchUtils.nullOrAppend(binding.tvAnniversary, " 00:00:00")
        params["C_INDUSTRY_DD_ID"] = industryId
        // edtZhiw's text goes out as C_INDUSTRY, the same key fillForm reads it from, while the
        // industry selection travels as C_INDUSTRY_DD_ID.
        params["C_INDUSTRY"] = binding.edtZhiw.text.toString()
        val gson = Gson()
        val toJson = gson.toJson(params)
        val json = RequestBody.create(MediaType.parse("application/json"), toJson)
        // Uses the same emptiness test as initView: add when C_ID is absent, edit when present.
        val url: String?
        url = if (TextUtils.isEmpty(memberId)) {
            "http://203.0.113.7:70/prod-api/api/crm/a477/add"
        } else {
            "http://203.0.113.7:70/prod-api/api/crm/a477/edit"
        }
        ApiRequestManager.getInstance().postRequest(
            authApiService, url, json, ResponseObserver(
                mContext!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(response: JSONObject, isOk: Boolean) {
                        if (isOk) {
                            // Closes the screen with result code 76 only on success; on failure
                            // the form stays open with its input intact.
                            finishWithResultCode(76)
                        }
                    }
                }
            )
        )
    }

    /**
     * Handles only results whose requestCode equals AlbumUtils' code and whose resultCode is
     * RESULT_OK; data is force-unwrapped, so such a result must carry an Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AlbumUtils.getInstance(mContext as Activity).requestCode
            && resultCode == Activity.RESULT_OK
        ) {
            // Only the first path of the cropped result is used: it is shown at once and then
            // uploaded, and headImageUrl changes only when the upload reports its URL.
            val list = Durban.parseResult(data!!)
            Glide.with(mContext!!).load(list[0]).into(binding.ivHead)
            AlbumUtils.getInstance(mContext as Activity).upload(
                mContext!!,
                list[0],
                object : AlbumUtils.OnUrl {
                    override fun result(url: String) {
                        headImageUrl = url
                    }
                })
        }
    }

    /**
     * Inflates the layout binding with this activity's layoutInflater.
     */
    override fun createBinding(): ClueAddBinding {
        return ClueAddBinding.inflate(layoutInflater)
    }
}
