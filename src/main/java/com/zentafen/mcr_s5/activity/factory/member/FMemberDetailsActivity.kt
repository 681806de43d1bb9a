/*
 * Loads one member's details from the backend using the ID passed in the launching intent and
 * shows them on a details page. Its buttons can call, text, copy a contact and open WeChat, show
 * the map picker, view the image, edit the member or open the linked customer. initView reads
 * memberId, and initAuthApi uses it to fetch the record into member, after which refreshViews
 * binds it to the views. Every click handler reads that shared member field, so an action started
 * before the response arrives sees null values.
 */
package com.zentafen.mcr_s5.activity.factory.member

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.module.ShowImageActivity
import com.zentafen.mcr_s5.bean.MemberBean
import com.zentafen.mcr_s5.binding.CustomerDetailsBinding5
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.MatchUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import org.json.JSONObject

class FMemberDetailsActivity : BaseActivity<CustomerDetailsBinding5>() {

    /**
     * Read from the intent extra in initView and used only to build the info request URL.
     */
    private var memberId: String? = null
    /**
     * Stays null until a successful response is parsed, and a failed response leaves the previous
     * value in place.
     */
    private var member: MemberBean? = null
    override fun inflateBinding(): CustomerDetailsBinding5 {
        return CustomerDetailsBinding5.inflate(layoutInflater)
    }

    override fun initListener() {
        // initAuthApi builds its URL from memberId, so initView must already have run, or the
        // query string carries the text null.
        initAuthApi()
    }

    override fun initView() {
        memberId = intent.getStringExtra("C_A47700_C_ID")
        binding?.titleBar?.tvTopContent?.text = "粉丝详情"

        binding?.titleBar?.ivTopRight?.setImageResource(R.mipmap.icon_edit)
    }

    override fun initData() {
        binding?.phone?.setOnClickListener(this::onCallIconClick)
        binding?.sms?.setOnClickListener(this::onPhoneClick)
        binding?.wx?.setOnClickListener {
            // Guards against taps before the info request has filled member.
            if (member == null) {
                toastUtils?.show(context!!, "没有获取到客户信息,请稍后")
                return@setOnClickListener
            }
            // An option is added only for a non-empty value, so the dialog may hold two, one or no
            // entries. CopyContactAction matches these exact label strings.
            val actions = ArrayList<String>()
            if (!TextUtils.isEmpty(member?.C_WECHAT))
                actions.add("复制微信号跳转")
            if (!TextUtils.isEmpty(member?.C_PHONE))
                actions.add("复制手机号跳转")
            OptionListDialog(context!!, actions, CopyContactAction(this)).show()
        }
        binding?.navigation?.setOnClickListener(this::onEnglishNameClick)
        binding?.titleBar?.llTopBack?.setOnClickListener(this::onBackClick)
        binding?.head?.setOnClickListener(this::onAvatarClick)
        binding?.edit?.setOnClickListener(this::onEditClick)
        binding?.customer?.setOnClickListener(this::onCustomerClick)

    }

    private fun initAuthApi() {
        // The loading helper is dismissed in onResponse whether or not the request succeeded.
        helper?.show(context!!)
        val url = "http://203.0.113.10:70/prod-api/api/crm/a477/info?C_ID=$memberId"
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            url,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if (isSuccess) {
                        // On success the data field is parsed into MemberBean, replacing member
                        // before the views are redrawn. On failure nothing is redrawn.
                        member = JsonUtils.fromJsonObject(
                            jsonObject.optString("data"),
                            MemberBean::class.java
                        )
                        refreshViews()
                    }
                }
            })
        )
    }

    private fun refreshViews() {
        // The avatar view and customerTxt are mutually exclusive: the image shows when
        // C_HEADIMGURL_SHOW is present, and otherwise the text shows.
        binding?.head?.visibility =
            if (TextUtils.isEmpty(member?.C_HEADIMGURL_SHOW)) View.GONE else View.VISIBLE
        binding?.customerTxt?.visibility =
            if (TextUtils.isEmpty(member?.C_HEADIMGURL_SHOW)) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(
                member?.C_HEADIMGURL_SHOW
            )
        ) {
            Glide.with(context!!).load(member?.C_HEADIMGURL_SHOW)
                .placeholder(R.mipmap.group_creator_member_default_avatar)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(binding?.head!!)
        }
        if (!TextUtils.isEmpty(
                member?.C_NAME
            )
        ) {
            // The isEmpty guard keeps substring(0, 1) from throwing on an empty or null name. For
            // example, a C_NAME of "Lin" shows "L".
            binding?.customerTxt?.text = member?.C_NAME?.substring(
                0, 1
            )
        }
        binding?.memberName?.text = member?.C_NAME
        binding?.memberLevel?.text = member?.C_LEVEL_DD_NAME
        // The star is checked only when C_STAR_DD_ID equals this exact ID, so null or any other
        // value shows it unchecked.
        binding?.star?.setImageResource(if ("A41500_C_STAR_0000" == member?.C_STAR_DD_ID) R.mipmap.star_checked else R.mipmap.star_uncheck)
        // The link is shown only when a linked customer ID exists, which is the same condition
        // onCustomerClick checks.
        binding?.customer?.visibility =
            if (TextUtils.isEmpty(member?.C_A41500_C_ID)) View.GONE else View.VISIBLE
        binding?.customerPhone?.text = member?.C_PHONE
        binding?.customerAddress?.text = member?.C_ENGLISHNAME
        binding?.customerType?.text = member?.C_TYPE_DD_NAME
        binding?.customerOwnSales?.text = member?.C_OWNER_ROLENAME
        binding?.customerCreateTime?.text = member?.D_CREATE_TIME
        binding?.customerRemark?.text = member?.X_REMARK
    }

    // Both options copy the chosen value and then open WeChat
    private class CopyContactAction internal constructor(private val activity: FMemberDetailsActivity) :
        OptionListDialog.OptionListener {
        /**
         * The options are compared against the labels added in the wx handler, and any other
         * option does nothing. Both branches cast context to Activity before opening WeChat.
         */
        override fun onOptionSelected(option: String) {
            if (option == "复制微信号跳转") {
                MatchUtils.copyToClipboard(
                    activity.context!!,
                    activity.member?.C_WECHAT,
                    "暂无微信号"
                )
                MatchUtils.getWechatApi(activity.context as Activity)
            } else if (option == "复制手机号跳转") {
                MatchUtils.copyToClipboard(
                    activity.context!!,
                    activity.member?.C_PHONE, "暂无手机号"
                )
                MatchUtils.getWechatApi(activity.context as Activity)
            }
        }
    }

    private fun onCallIconClick(view: View?) {
        // Returns silently before the member has loaded, with no toast, unlike the wx handler.
        if (member == null)
            return
        val permissionsUtil = PermissionsUtil()
        // The permission request is fired and the dialog is shown right after it, without waiting
        // for the user's answer.
        permissionsUtil.checkAndRequestPermissions(
            context as Activity,
            PermissionsUtil().CALL_PHONE,
            PermissionsUtil().callPhone
        )
        val actions = ArrayList<String>()
        actions.add("手机拨打")
        // The second dialing option appears only when the stored setThPush preference is true.
        if (preferencesUtils != null && preferencesUtils!!.getBoolean("setThPush")) {
            actions.add("外呼宝拨打")
        }
        OptionListDialog(context!!, actions, object : OptionListDialog.OptionListener {
            override fun onOptionSelected(option: String) {
                if (option == "手机拨打") {
                    // Both branches pass the same ID, phone, name and object type ID. A null phone
                    // becomes an empty string, and only the dialing route differs.
                    callPhone(
                        member?.C_ID,
                        member?.C_PHONE ?: "",
                        member?.C_NAME,
                        "A83100_C_OBJECTTYPE_0002"
                    )
                } else if (option == "外呼宝拨打") {
                    pushCallInfo(
                        member?.C_ID,
                        member?.C_PHONE ?: "",
                        member?.C_NAME,
                        "A83100_C_OBJECTTYPE_0002"
                    )
                }
            }
        }).show()
    }

    private fun onPhoneClick(view: View?) {
        // A null or empty phone number shows a toast instead of starting an SMS.
        if (TextUtils.isEmpty(member?.C_PHONE)) {
            toastUtils?.show(context!!, "电话号码为空")
        } else {
            sendSms(member?.C_PHONE ?: "")
        }
    }

    private fun onEnglishNameClick(view: View?) {
        showMapPicker(member?.C_ENGLISHNAME)
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onAvatarClick(view: View?) {
        // The full viewer uses C_HEADIMGURL, while the thumbnail in refreshViews uses
        // C_HEADIMGURL_SHOW. The viewer opens only when C_HEADIMGURL is non-empty.
        if (!TextUtils.isEmpty(member?.C_HEADIMGURL)) {
            val intent = Intent(context, ShowImageActivity::class.java)
            intent.putExtra("imageUrl", member?.C_HEADIMGURL)
            startActivity(intent)
        }
    }


    private fun onEditClick(view: View?) {
        val intent = Intent()
        intent.putExtra("C_ID", member?.C_ID)
        // Request code 83 identifies the result coming back from the edit screen. C_ID is null if
        // the member has not loaded yet.
        startActivityForResultIfPermitted(FMemberAddActivity::class.java, 83, intent)
    }

    private fun onCustomerClick(view: View?) {
        // Does nothing when there is no linked customer. This matches refreshViews, which hides
        // the link in that case.
        if (!TextUtils.isEmpty(member?.C_A41500_C_ID)) {
            val intent = Intent()
            intent.putExtra("A415ID", member?.C_A41500_C_ID)
            launchActivity(CustomerDetailsActivity::class.java, intent)
        }
    }
}
