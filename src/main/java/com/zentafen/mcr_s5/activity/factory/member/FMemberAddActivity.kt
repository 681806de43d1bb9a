/*
 * Adds or edits one member record through a form screen. The record's ID arrives in the launching
 * intent: if it is empty the screen adds a new record; otherwise loadMember fetches the record and
 * fillForm fills the views with it. Picker dialogs write their chosen dictionary IDs into fields,
 * and the avatar picker stores the key that the upload returns. submitMember later sends those
 * fields together with the text typed into the views. The head image goes through the camera or
 * album, then crop, then onActivityResult, and finally the upload callback that sets headImgUrl.
 */
package com.zentafen.mcr_s5.activity.factory.member

import android.app.Activity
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
import com.zentafen.mcr_s5.binding.CustomerEditBinding2
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.MemberBean
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.MatchUtils
import com.yanzhenjie.durban.Durban
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.HashMap

/**
 * 粉丝信息添加/编辑。
 */
class FMemberAddActivity : BaseActivity<CustomerEditBinding2>() {

    /**
     * Set only by loadMember from the server response and read only by fillForm.
     */
    private var member: MemberBean? = null
    /**
     * Comes from the launching intent; when empty, the screen is in add mode. It selects the
     * title, whether a fetch happens and which endpoint submitMember posts to.
     */
    private var memberId: String? = null
    private var customerId: String? = null
    /**
     * Whichever runs last sets this: fillForm from the loaded record or the upload callback in
     * onActivityResult. It is submitted exactly as stored.
     */
    private var headImgUrl: String? = null
    /**
     * These IDs come from the picker dialogs or from fillForm, and are submitted in place of the
     * text the buttons show.
     */
    private var typeId: String? = null
    private var levelId: String? = null
    private var industryId: String? = null
    private var sexId: String? = null
    /**
     * Read only from the intent and passed through unchanged into the submit parameters.
     */
    private var sourceTypeId: String? = null

    /**
     * Both lists start empty and are filled in initListener; the sex and level pickers reuse them,
     * while the other pickers query the dictionary on every click.
     */
    private var sexList: List<Datadict> = ArrayList()
    private var levelList: List<Datadict> = ArrayList()

    override fun getViewBinding(): CustomerEditBinding2 {
        return CustomerEditBinding2.inflate(layoutInflater)
    }

    override fun initListener() {
        sexList = datadictDao!!.query("C_TYPECODE", "A41500_C_SEX")
        levelList = datadictDao!!.query("C_TYPECODE", "A47700_C_LEVEL")
    }

    override fun initData() {
        // 头像选取：拍照或从相册选择
        binding?.headImage?.setOnClickListener {
            // The order of these entries fixes the meaning of which: 0 opens the camera and 1
            // opens the album.
            val items = ArrayList<String>()
            items.add(mContext!!.resources.getString(R.string.photograph))
            items.add(mContext!!.resources.getString(R.string.select_form_album))
            CallTipDialog(mContext!!, items, CallTipDialog.OnCallTipClickListener { dialog, which ->
                if (which == 0) {
                    // Both branches pass the picked image to durban, and that result comes back
                    // through onActivityResult.
                    AlbumUtils.getInstance(mContext!! as Activity).camera(AlbumUtils.OnResult { requestCode, result ->
                        AlbumUtils.getInstance(mContext!! as Activity).durban(mContext!! as Activity, result)
                    })
                } else if (1 == which) {
                    AlbumUtils.getInstance(mContext!! as Activity).image(AlbumUtils.OnResult { requestCode, result ->
                        AlbumUtils.getInstance(mContext!! as Activity).durban(mContext!! as Activity, result)
                    })
                }
            }).show()
        }

        binding?.memberType2Button?.setOnClickListener {
            // The dialog gets the clicked TextView, and the ID is stored only when isSelected is
            // true, so dismissing the dialog keeps the previous typeId.
            SelectDialog(
                mContext!!, datadictDao!!.query("C_TYPECODE", "A47700_C_TYPE"), it as TextView,
                SelectDialog.SelectListener { isSelected, returnId ->
                    if (isSelected) {
                        typeId = returnId
                    }
                }).show()
        }

        binding?.btnMemberLevel?.setOnClickListener {
            SelectDialog(
                mContext!!, levelList, it as TextView,
                SelectDialog.SelectListener { isSelected, returnId ->
                    if (isSelected) {
                        levelId = returnId
                    }
                }).show()
        }

        binding?.orderAddIndustryButton?.setOnClickListener {
            SelectDialog(
                mContext!!,
                datadictDao!!.query("C_TYPECODE", "A47700_C_INDUSTRY"), it as TextView,
                SelectDialog.SelectListener { isSelected, returnId ->
                    if (isSelected) {
                        industryId = returnId
                    }
                }).show()
        }

        binding?.sexButton?.setOnClickListener {
            SelectDialog(
                 mContext!!, sexList, it as TextView,
                SelectDialog.SelectListener { isSelected, returnId ->
                    if (isSelected) {
                        sexId = returnId
                    }
                }).show()
        }

        binding?.tvBirthday?.setOnClickListener {
            // The dialog writes the chosen date into this TextView, and submitMember reads it back
            // from there.
            DateWheelDialog(mContext!!, binding?.tvBirthday!!).show()
        }

        binding?.tvAnniversary?.setOnClickListener {
            DateWheelDialog(mContext!!, binding?.tvAnniversary!!).show()
        }

        binding?.commitButton?.setOnClickListener {
            // Nothing is sent unless every check in checkInput passes.
            if (checkInput()) {
                submitMember()
            }
        }
    }

    override fun initView() {
        // Each row's label is taken as child 0 of the field's parent LinearLayout, so these casts
        // depend on that layout structure.
        highlightLastChar((binding?.etPhoneNum?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.memberType2Button?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.btnMemberLevel?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.companyEdit?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.orderAddIndustryButton?.parent as LinearLayout).getChildAt(0) as TextView)
        highlightLastChar((binding?.zhiwEdit?.parent as LinearLayout).getChildAt(0) as TextView)

        // These extras decide the mode and supply the IDs that are sent back on submit.
        memberId = intent.getStringExtra("C_ID")
        customerId = intent.getStringExtra("C_A41500_C_ID")
        sourceTypeId = intent.getStringExtra("C_FSLX_DD_ID")

        // A null or empty memberId gives add mode with no fetch; any other value triggers
        // loadMember.
        if (TextUtils.isEmpty(memberId)) {
            binding?.titleBar?.title?.setText("新增粉丝")
        } else {
            binding?.titleBar?.title?.setText("粉丝编辑")
            loadMember()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying AlbumUtils' own request code is handled; paths[0] is
        // taken as the first cropped image.
        if (requestCode == AlbumUtils.getInstance(mContext!! as Activity).requestCode && resultCode == Activity.RESULT_OK) {
            val paths = Durban.parseResult(data!!)
            // 先本地预览头像，再上传
            Glide.with(mContext!!).load(paths[0]).into(binding?.headImage!!)
            // The upload runs asynchronously, and headImgUrl changes only when this callback
            // delivers the key.
            AlbumUtils.getInstance(mContext!! as Activity).upload(mContext!!, paths[0], AlbumUtils.OnUrl { urlKey ->
                headImgUrl = urlKey
            })
        }
    }

    /**
     * The checks run in order and stop at the first failure, so with both name and phone empty
     * only the name prompt appears.
     */
    private fun checkInput(): Boolean {
        if (MatchUtils.isEmpty(binding?.etName!!)) {
            toastUtils?.show(mContext!!, "请输入姓名")
            return false
        }
        if (MatchUtils.isEmpty(binding?.etPhoneNum!!)) {
            toastUtils?.show(mContext!!, "请输入手机号码")
            return false
        }
        if (MatchUtils.isEmpty(binding?.btnMemberLevel!!)) {
            toastUtils?.show(mContext!!, "请选择粉丝等级")
            return false
        }
        if (TextUtils.isEmpty(typeId)) {
            toastUtils?.show(mContext!!, "请选择类型")
            return false
        }
        if (TextUtils.isEmpty(binding?.companyEdit?.text.toString())) {
            toastUtils?.show(mContext!!, "请输入公司名称")
            return false
        }
        if (TextUtils.isEmpty(industryId)) {
            toastUtils?.show(mContext!!, "请选择行业")
            return false
        }
        if (TextUtils.isEmpty(binding?.zhiwEdit?.text.toString())) {
            toastUtils?.show(mContext!!, "请输入职位")
            return false
        }
        return true
    }

    private fun fillForm() {
        // This replaces the customerId taken from the intent with the value stored in the record.
        customerId = member?.C_A41500_C_ID
        headImgUrl = member?.C_HEADIMGURL
        if (!TextUtils.isEmpty(headImgUrl)) {
            // A stored value without "http" is treated as relative and prefixed with the CDN base,
            // so "a/b.jpg" becomes the base followed by "a/b.jpg"; full URLs load as they are.
            Glide.with(mContext!!).load(if (headImgUrl!!.contains("http")) headImgUrl!! else "http://cdn.example/" + headImgUrl)
                .placeholder(R.mipmap.default_head)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(binding?.headImage!!)
        }
        binding?.etName?.setText(member?.C_NAME)
        binding?.etPhoneNum?.setText(member?.C_PHONE)
        binding?.wechatEdit?.setText(member?.C_WECHAT)
        // Setting both the visible name and the hidden ID means an unchanged edit resubmits the
        // same dictionary IDs.
        binding?.memberType2Button?.text = member?.C_TYPE_DD_NAME
        typeId = member?.C_TYPE_DD_ID
        binding?.btnMemberLevel?.text = member?.C_LEVEL_DD_NAME
        levelId = member?.C_LEVEL_DD_ID
        binding?.companyEdit?.setText(member?.C_COMPANY)
        binding?.sexButton?.text = member?.C_SEX_DD_NAME
        sexId = member?.C_SEX_DD_ID
        binding?.tvAnniversary?.text = member?.D_ANNIVERSARY_TIME
        binding?.tvBirthday?.text = member?.D_BIRTHDAY_TIME
        // addressEdit is paired with C_ENGLISHNAME here and in submitMember, so loading and saving
        // use the same field.
        binding?.addressEdit?.setText(member?.C_ENGLISHNAME)
        binding?.hobbyEdit?.setText(member?.C_HOBBY)
        binding?.remarkEdit?.setText(member?.X_REMARK)
        binding?.zhiwEdit?.setText(member?.C_INDUSTRY)
        binding?.numberEdit?.text = member?.C_JSKHS
        binding?.orderAddIndustryButton?.text = member?.C_INDUSTRY_DD_NAME
        industryId = member?.C_INDUSTRY_DD_ID
        // The address icon is only ever shown here, never hidden.
        if (!TextUtils.isEmpty(member?.C_ENGLISHNAME)) {
            binding?.customerAddressImage?.visibility = View.VISIBLE
        }
    }

    private fun submitMember() {
        // The keys mirror the record's field names, so an edit posts back the same names that
        // fillForm read.
        var params: HashMap<String, Any?> = HashMap<String, Any?>()
        params["C_FSLX_DD_ID"] = sourceTypeId
        params["C_ID"] = memberId
        params["C_A41500_C_ID"] = customerId
        params["C_HEADIMGURL"] = headImgUrl
        params["C_NAME"] = binding?.etName?.text.toString()
        params["C_TYPE_DD_ID"] = typeId
        params["C_LEVEL_DD_ID"] = levelId
        params["C_COMPANY"] = binding?.companyEdit?.text.toString()
        params["C_SEX_DD_ID"] = sexId
        // Dates are passed to MatchUtils.nullOrAppend together with a midnight time suffix before
        // being sent.
        params["D_BIRTHDAY_TIME"] = MatchUtils.nullOrAppend(binding?.tvBirthday!!, " 00:00:00")
        params["C_PHONE"] = binding?.etPhoneNum?.text.toString()
        params["C_WECHAT"] = binding?.wechatEdit?.text.toString()
        params["C_HOBBY"] = binding?.hobbyEdit?.text.toString()
        params["C_ENGLISHNAME"] = binding?.addressEdit?.text.toString()
        params["X_REMARK"] = binding?.remarkEdit?.text.toString()
        params["D_ANNIVERSARY_TIME"] = MatchUtils.nullOrAppend(binding?.tvAnniversary!!, " 00:00:00")
        params["C_INDUSTRY_DD_ID"] = industryId
        params["C_INDUSTRY"] = binding?.zhiwEdit?.text.toString()

        // The whole map is serialized with Gson as one JSON request body.
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))


        // memberId chooses between the add and edit endpoints, matching the mode chosen in
        // initView.
        var url: String = if (TextUtils.isEmpty(memberId)) {
            "http://203.0.113.10:70/prod-api/api/crm/a477/add"
        } else {
            "http://203.0.113.10:70/prod-api/api/crm/a477/edit"
        }
        ApiRequestManager.INSTANCE.postRequest(authApiService,url, requestBody, ResponseObserver(mContext!!)
        { response, isSuccess ->
            if (isSuccess) {
                // The screen closes with result code 76 only on success; after a failure it stays
                // open so the user can retry.
                finishWithResultCode(76)
            }
        }
        )
    }

    private fun loadMember() {
        // The loading dialog is dismissed in the callback whether or not the request succeeded.
        loadingDialog?.show(mContext!!)

        ApiRequestManager.INSTANCE.getRequest(authApiService,"http://203.0.113.10:70/prod-api/api/crm/a477/info?C_ID=" + memberId, ResponseObserver(mContext!!)
        { response, isSuccess ->
            loadingDialog?.dismiss()
            if (isSuccess) {
                // Only the response's "data" object is parsed into MemberBean before the form is
                // filled.
                member =  JsonUtils.fromJsonObject(response.optString("data"),MemberBean::class.java)
                fillForm()
            }
        }
        )
    }
}
