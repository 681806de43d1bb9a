/*
 * Shows one customer's details, fetched by the id passed in the launching intent, and wires the
 * page's contact, label, edit and history actions. initListener reads the id and starts the info
 * request, and its callback stores the parsed customerEntity and calls initApi to fill in the
 * views. Every click handler reads that shared customerEntity, which stays null until the response
 * arrives, so most handlers check it first. When the "setThPush" preference is on, saved call-log
 * rows are replayed through recordLatestCall and then deleted, and the call menu gains a second
 * dialing option.
 */
package com.zentafen.mcr_s5.activity.factory.customer

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerLabelActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.activity.module.ShowImageActivity
import com.zentafen.mcr_s5.binding.CustomerDetailsBinding4
import com.zentafen.mcr_s5.bean.CallLogBean
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.ChooseImageUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import com.zentafen.mcr_s5.utils.MatchUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil

/**
 * Keeps the fetched customer in customerEntity and the id from the intent in customerId, and most
 * actions read both. sourceType is set by the call and WeChat actions just before they record a
 * contact type.
 */
class FCustomerDetailsActivity : BaseActivity<CustomerDetailsBinding4>() {
    private var sourceType: String? = null
    private var customerEntity: CustomerListItemEntity? = null
    private var customerId: String? = ""

    override fun initView() {
        binding?.titleBar?.tvTopContent?.text = "客户详情"
        binding?.titleBar?.ivTopRight?.visibility = View.VISIBLE
        binding?.titleBar?.ivTopRight?.setImageResource(R.drawable.icon_customer_history)
    }

    override fun inflateBinding(): CustomerDetailsBinding4 {
        return CustomerDetailsBinding4.inflate(layoutInflater)
    }

    override fun initListener() {
        // The id comes from the "A415ID" extra, and the same value is later sent to the history
        // and edit pages.
        customerId = intent.getStringExtra("A415ID")

        initAuthApi()

        // This branch runs only when the "setThPush" flag is stored as true, and then every row in
        // tb_call_log is forwarded and removed.
        if (preferencesUtils?.getBoolean("setThPush") == true) {
            //判断本地是否有拨打记录，有则逐条处理后删除
            var result = callLogDao?.queryData(
                "select * from tb_call_log",
                CallLogBean::class.java
            ) as List<CallLogBean?>?
            for (i in 0 until (result?.size ?: 0)) {
                var data = result?.get(i)
                // Missing fields are passed as empty strings so recordLatestCall always receives
                // non-null arguments.
                recordLatestCall(
                    data?.objectPhone ?: "", data?.objectId ?: "",
                    data?.objectName ?: "",
                    data?.objectType ?: ""
                )
                // Single quotes in the id are doubled so the value stays inside the SQL string
                // literal. The delete removes every row with that objectId, while the loop keeps
                // walking the list it already loaded, so a duplicate row is still forwarded once
                // per row.
                callLogDao?.updateData("delete from tb_call_log  where objectId = '${(result?.get(i)?.objectId ?: "").replace("'", "''")}'")

            }
        }
    }

    override fun initData() {
        // Each listener hands off to a private handler, and most of those handlers do nothing or
        // show a toast while customerEntity is still null.
        binding?.headIcon?.setOnClickListener {
            onAvatarClick(it);
        }
//历史操作流水
        binding?.titleBar?.llTopRight?.setOnClickListener {
            onHistoryClick(it);
        }
//编辑
        binding?.editIcon?.setOnClickListener {
            onEditClick(it);
        }
//标签设置
        binding?.customerLabelLayout?.setOnClickListener {
            onLabelClick(it);
        }
//打电话
        binding?.phoneIcon?.setOnClickListener {
            onCallClick(it);
        }
//发短信
        binding?.smsIcon?.setOnClickListener {
            // The SMS icon calls onPhoneClick, which records the SMS contact type and sends an
            // SMS.
            onPhoneClick(it);
        }
//导航
        binding?.navigationIcon?.setOnClickListener {
            onAddressClick(it);
        }
//通讯录
        binding?.contactsIcon?.setOnClickListener {
            // The contacts icon calls onSmsClick, which adds the customer to the device contacts
            // after a permission check.
            onSmsClick(it);
        }
//微信
        binding?.wxIcon?.setOnClickListener {
            // The customer is loaded asynchronously, so a tap before the response arrives only
            // shows a toast.
            if(customerEntity==null){
                toastUtils?.show(mContext,"没有获取到客户信息,请稍后")
                return@setOnClickListener
            }
            // Options are added only for fields that are filled in, so a customer with both WeChat
            // id and phone empty gets a dialog with no entries.
            var strArray= arrayListOf<String>()

            if(!customerEntity?.C_WECHAT.isNullOrEmpty()){
                strArray.add("复制微信号跳转")
            }
            if(!customerEntity?.C_PHONE.isNullOrEmpty()){
                strArray.add("复制手机号跳转")
            }

            var dialog = OptionListDialog(
                mContext,
                strArray,
                ContactMenuListener(this)
            )
            dialog.show()
        }
    }

    /**
     * Renders customerEntity into the views and adds derived tags to its labelsList, so it must
     * run only after the info response has set the entity.
     */
    private fun initApi() {
        // With no avatar URL, the avatar is replaced by a text view showing the first character of
        // the name, for example "王五" shows "王".
        if (customerEntity?.C_HEADIMGURL_SHOW.isNullOrEmpty()) {
            binding?.headIcon?.visibility = View.GONE
            binding?.txtText?.visibility = View.VISIBLE
            if (!customerEntity?.C_NAME.isNullOrEmpty()) {
                binding?.txtText?.setText(
                    customerEntity?.C_NAME?.substring(0, 1) as CharSequence?
                )
            }
        } else {
            binding?.headIcon?.visibility = View.VISIBLE
            binding?.txtText?.visibility = View.GONE
            Glide.with(mContext)
                .load(customerEntity?.C_HEADIMGURL_SHOW)
                .placeholder(R.drawable.default_avatar) // 设置默认占位图
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(
                    binding?.headIcon!!
                )
        }

        binding?.sexView?.setImageResource(ChooseImageUtils.returnSex(customerEntity?.C_SEX_DD_NAME))

        // Phone and creation time are joined with a space, and a null value is formatted as the
        // text "null".
        binding?.typeText?.text =
            String.format("%s %s", customerEntity?.C_PHONE, customerEntity?.D_CREATE_TIME)
        binding?.timeText?.text = customerEntity?.C_A49600_C_NAME


        binding?.sourceText?.text = customerEntity?.C_CLUESOURCE_DD_NAME
        binding?.nameText?.text = customerEntity?.C_NAME

        val level = customerEntity?.C_LEVEL_DD_NAME
        // The last character of the level name is dropped, so "ABC" is shown as "AB". An empty or
        // null level shows nothing.
        val levelName = if (!level.isNullOrEmpty()) {
            level.substring(0, level.length - 1)
        } else ""
        binding?.leaveText?.text = levelName

        binding?.ownSalesText?.text = customerEntity?.C_OWNER_ROLENAME
        // Only this exact star code selects the two-star drawable, and any other value, including
        // null, shows one star.
        if ("A41500_C_STAR_0000" == customerEntity?.C_STAR_DD_ID) {
            binding?.starIcon?.setImageResource(R.drawable.customer_two_star_new)
        } else {
            binding?.starIcon?.setImageResource(R.drawable.customer_one_star_new)
        }

        // Existing label names are joined with commas, for example "VIP,已到店,", and each derived
        // tag below is added only if its text does not already appear in that string. Because
        // inserted tags stay in labelsList, a second render finds them in the string and does not
        // add them again.
        var labelsStr = ""
        if (customerEntity?.labelsList?.isNotEmpty() == true) {
            for (i in 0 until (customerEntity?.labelsList?.size ?: 0)) {
                labelsStr += (customerEntity?.labelsList?.get(i)?.C_NAME + ",")
            }
        }

        // index is where the next derived tag is inserted, so derived tags stay at the front in
        // this fixed order, ahead of the server labels. With flow time set and I_SORTIDX 1, "已到店"
        // goes to position 0 and "已加微信" to 1.
        var index = 0
        // The check is a substring test for "到店", so any existing label containing it suppresses
        // the "已到店" tag.
        if (!customerEntity?.D_FLOW_TIME.isNullOrEmpty() && !labelsStr.contains("到店")) {
            var addToStoreLabel = CustomerLabelListBean.CustomerLabelItemBean()
            addToStoreLabel.C_NAME = "已到店"
            addToStoreLabel.C_COLOR_DD_ID = "#f1594c"
            customerEntity?.labelsList?.add(0, addToStoreLabel)
            index += 1
        }

        if (customerEntity?.I_SORTIDX == 1 && !labelsStr.contains("已加微信")) {
            var addToStoreLabel = CustomerLabelListBean.CustomerLabelItemBean()
            addToStoreLabel.C_NAME = "已加微信"
            addToStoreLabel.C_COLOR_DD_ID = "#79c471"
            customerEntity?.labelsList?.add(index, addToStoreLabel)
            index += 1
        }

        if (!customerEntity?.C_YS_DD_NAME.isNullOrEmpty() && !labelsStr.contains(customerEntity?.C_YS_DD_NAME?:"")) {
            var addToStoreLabel = CustomerLabelListBean.CustomerLabelItemBean()
            addToStoreLabel.C_NAME = customerEntity?.C_YS_DD_NAME
            addToStoreLabel.C_COLOR_DD_ID = "#ebbe2d"
            customerEntity?.labelsList?.add(index, addToStoreLabel)
            index += 1
        }

        // Besides the empty and duplicate checks, one specific buy-type code is excluded from
        // becoming a tag.
        if (!customerEntity?.C_BUYTYPE_DD_NAME.isNullOrEmpty() && "A41500_C_BUYTYPE_0000" != customerEntity?.C_BUYTYPE_DD_ID && !labelsStr.contains(customerEntity?.C_BUYTYPE_DD_NAME?:"")) {
            var addToStoreLabel = CustomerLabelListBean.CustomerLabelItemBean()
            addToStoreLabel.C_NAME = customerEntity?.C_BUYTYPE_DD_NAME
            addToStoreLabel.C_COLOR_DD_ID = "#69a0f2"
            customerEntity?.labelsList?.add(index, addToStoreLabel)
            index += 1
        }

        if (!customerEntity?.C_PAYMENT_DD_NAME.isNullOrEmpty() && !labelsStr.contains(customerEntity?.C_PAYMENT_DD_NAME?:"")) {
            var addToStoreLabel = CustomerLabelListBean.CustomerLabelItemBean()
            addToStoreLabel.C_NAME = customerEntity?.C_PAYMENT_DD_NAME
            addToStoreLabel.C_COLOR_DD_ID = "#69a0f2"
            customerEntity?.labelsList?.add(index, addToStoreLabel)
            index += 1
        }

        if (!customerEntity?.C_PURPOSE_DD_NAME.isNullOrEmpty() && !labelsStr.contains(customerEntity?.C_PURPOSE_DD_NAME?:"")) {
            var addToStoreLabel = CustomerLabelListBean.CustomerLabelItemBean()
            addToStoreLabel.C_NAME = customerEntity?.C_PURPOSE_DD_NAME
            addToStoreLabel.C_COLOR_DD_ID = "#69a0f2"
            customerEntity?.labelsList?.add(index, addToStoreLabel)
            index += 1
        }

        // The financing tag follows the same rule and skips one specific code.
        if (!customerEntity?.C_JRFA_DD_NAME.isNullOrEmpty() && "A41500_C_JRFA_0003" != customerEntity?.C_JRFA_DD_ID && !labelsStr.contains(customerEntity?.C_JRFA_DD_NAME?:"")) {
            var addToStoreLabel = CustomerLabelListBean.CustomerLabelItemBean()
            addToStoreLabel.C_NAME = customerEntity?.C_JRFA_DD_NAME
            addToStoreLabel.C_COLOR_DD_ID = "#69a0f2"
            customerEntity?.labelsList?.add(index, addToStoreLabel)
            index += 1
        }

        // A positive day count becomes a tag such as "7天成交". The duplicate test only looks for the
        // digits, so any label containing "7" blocks it. index is not advanced because this is the
        // last derived tag.
        if((customerEntity?.I_YJCJTS?:0) > 0){
            val days = customerEntity?.I_YJCJTS
            if(!labelsStr.contains(days.toString())){
                var addToStoreLabel = CustomerLabelListBean.CustomerLabelItemBean()
                addToStoreLabel.C_NAME = days.toString()+"天成交"
                addToStoreLabel.C_COLOR_DD_ID = "#69a0f2"
                customerEntity?.labelsList?.add(index, addToStoreLabel)
            }
        }


        // An empty list hides the flow layout and shows the placeholder text instead.
        if ((customerEntity?.labelsList?.size ?: 0) == 0) {
            binding?.flowLayout?.visibility = View.INVISIBLE
            binding?.labelText?.visibility = View.VISIBLE
        } else {
            binding?.flowLayout?.visibility = View.VISIBLE
            // Old tag views are removed first so that a repeated render does not append duplicate
            // views.
            binding?.flowLayout?.removeAllViews()
            binding?.labelText?.visibility = View.GONE
            // This branch runs only for a non-empty list, so the range always covers every index.
            for (i in 0..(customerEntity?.labelsList?.size?.minus(1) ?: 0)) {
                var layout = LayoutInflater.from(mContext)
                    .inflate(
                        R.layout.flowlayout_lable_item,
                        binding?.flowLayout!!,
                        false
                    ) as RelativeLayout
                LableUtils.setCustopmerLableBackground(layout, customerEntity?.labelsList?.get(i)?.C_COLOR_DD_ID, customerEntity?.labelsList?.get(i)?.C_NAME, true, 12)
                binding?.flowLayout?.addView(layout)
                // Tag taps open the label editor unless the star name contains "战败". The label row
                // handler instead checks the status name for exact equality.
                if (customerEntity?.C_STAR_DD_NAME?.contains("战败") != true) {
                    //添加标签
                    layout.setOnClickListener { view ->
                        onLabelEditClick(view)
                    }
                }
            }

            // A final " + " item is appended after the tags with no click listener, and it is
            // added only when at least one tag exists.
            var layout = LayoutInflater.from(mContext)
                .inflate(R.layout.flowlayout_lable_item, binding?.flowLayout!!, false) as RelativeLayout
            LableUtils.setCustopmerLableBackground(layout, "#FFC300", " + ", false, 12)
            binding?.flowLayout?.addView(layout)

        }
    }

    /**
     * 客户最新信息
     */
    private fun initAuthApi() {
        // The progress helper is dismissed first in the callback, whichever branch follows.
        helper?.show(mContext)
        var url = "http://203.0.113.1:70/prod-api/api/crm/f013/info?C_ID=${customerId}"
        ApiRequestManager.getInstance().getRequest(authApiService, url,
            ResponseObserver(mContext,ResponseObserver.ResponseListener { response, haveData ->
                helper?.dismiss()
                // On success the back button is hidden and the "data" object is parsed into
                // customerEntity before rendering. Without data, only code "201" brings the back
                // button back.
                if (haveData) {
                    binding?.backButton?.visibility = View.GONE
                    customerEntity =
                        JsonUtils.fromJsonObject<CustomerListItemEntity>(response.getJSONObject("data").toString(),CustomerListItemEntity::class.java)
                    initApi()
                } else {
                    var code = response.getString("code")
                    if ("201" == code) binding?.backButton?.visibility = View.VISIBLE
                }
            }))

    }

    private fun onAvatarClick(view: View?) {
        // Opens the full-size image only when an avatar URL exists, which matches the case where
        // the avatar view is visible.
        if (customerEntity != null && !customerEntity?.C_HEADIMGURL_SHOW.isNullOrEmpty()) {
            val intent = Intent(mContext, ShowImageActivity::class.java)
            intent.putExtra("imageUrl", customerEntity?.C_HEADIMGURL_SHOW)
            startActivity(intent)
        }
    }

    private fun onHistoryClick(view: View?) {
        val intent = Intent(mContext, OperationHistoryActivity::class.java)
        // The history page receives the raw intent id under "C_ID", so it works even before the
        // customer has loaded.
        intent.putExtra("C_ID", customerId)
        startActivity(intent)
    }

    private fun onEditClick(view: View?) {
        val intent = Intent()
        intent.putExtra("intent_type", "modify")
        intent.putExtra("customerId", customerId)
        // Request code 13 is shared with the label editor, so a result from either page arrives
        // under the same code.
        startActivityForResultIfPermitted(FCustomerAddActivity::class.java, 13, intent)
    }

    private fun onLabelClick(view: View?) {
        // Label editing is blocked when the status name is exactly "战败". The whole entity is
        // passed as an extra.
        if (customerEntity != null && "战败" != customerEntity?.C_STATUS_DD_NAME) {
            val intent = Intent(mContext, CustomerLabelActivity::class.java)
            intent.putExtra("customerInfo", customerEntity)
            startActivityForResult(intent, 13)
        }
    }

    private fun onCallClick(view: View?) {
        if (customerEntity != null) {
            // The permission request is only started here, and the dialog below opens without
            // waiting for its result.
            PermissionsUtil().checkAndRequestPermissions(
                this,
                PermissionsUtil().CALL_PHONE,
                PermissionsUtil().callPhone
            )
            var strArray = ArrayList<String>()
            strArray.add("手机拨打")
            // Without "setThPush" the only option is "手机拨打". With it, "外呼宝拨打" is added, and that
            // option goes through pushCallInfo instead of a direct call.
            if (preferencesUtils?.getBoolean("setThPush") != true) {
                OptionListDialog(mContext, strArray, OptionListDialog.OptionListener { item ->
                    if ("手机拨打" == item) {
                        // The contact type is recorded before callPhone is invoked.
                        sourceType = "电话"
                        //拨打电话，记录拨打类型
                        addTypeRecord(
                            "A83900_C_TYPE_0000",
                            customerEntity?.C_ID,
                            null
                        )
                        //拨打电话
                        callPhone(
                            customerEntity?.C_ID,
                            customerEntity?.C_PHONE?:"",
                            customerEntity?.C_NAME,
                            "A83100_C_OBJECTTYPE_0001"
                        )
                    }

                }).show()
            } else {
                strArray.add("外呼宝拨打")
                OptionListDialog(mContext, strArray, OptionListDialog.OptionListener { item ->
                    if ("手机拨打" == item) {
                        sourceType = "电话"
                        //拨打电话，记录拨打类型
                        addTypeRecord(
                            "A83900_C_TYPE_0000",
                            customerEntity?.C_ID,
                            null
                        )
                        //拨打电话
                        callPhone(
                            customerEntity?.C_ID,
                            customerEntity?.C_PHONE?:"",
                            customerEntity?.C_NAME,
                            "A83100_C_OBJECTTYPE_0001"
                        )
                    } else if ("外呼宝拨打" == item) {
                        pushCallInfo(
                            customerEntity?.C_ID,
                            customerEntity?.C_PHONE?:"",
                            customerEntity?.C_NAME,
                            "A83100_C_OBJECTTYPE_0001"
                        )
                    }
                }).show()
            }
        }
    }

    private fun onPhoneClick(view: View?) {
        // An empty or null phone shows a toast, and in that case no type is recorded and no SMS is
        // sent.
        if (customerEntity?.C_PHONE.isNullOrEmpty()) {
            toastUtils?.show(mContext, "电话号码为空")
        } else {
            //发短信，记录拨打类型
            addTypeRecord(
                "A83900_C_TYPE_0002",
                customerEntity?.C_ID,
                null
            )
            sendSms(customerEntity?.C_PHONE ?: "")
        }
    }

    private fun onAddressClick(view: View?) {
        showMapPicker(customerEntity?.C_ADDRESS)
    }

    private fun onSmsClick(view: View?) {
        // The handler does nothing unless the contacts permission key is granted. permission is
        // force-unwrapped, so it must be set before this tap.
        if (permission!!.check("crm:contacts:permission")) {
            if (customerEntity?.C_PHONE.isNullOrEmpty()) {
                toastUtils?.show(mContext, "电话号码为空")
            } else {
                // Name and phone fall back to empty strings, although the check above already
                // ensures the phone is present.
                addContact(customerEntity?.C_NAME?:"",customerEntity?.C_PHONE?:"")
            }
        }
    }

    /**
     * Shares request code 13 and the same payload with onLabelClick.
     */
    private fun onLabelEditClick(v: View) {
        //添加标签
        val intent = Intent(mContext, CustomerLabelActivity::class.java)
        intent.putExtra("customerInfo", customerEntity)
        startActivityForResult(intent, 13)
    }

    /**
     * Handles the WeChat dialog through a reference to the activity, which lets it set that
     * activity's private sourceType and read its customer.
     */
    private class ContactMenuListener(val activity: FCustomerDetailsActivity) :
        OptionListDialog.OptionListener {
        override fun onOptionSelected(item: String?) {
            // Both options record the same contact type and set sourceType to "微信", and differ
            // only in which field is copied. The second argument to copyToClipboard is the text
            // used when that field is missing.
            if ("复制微信号跳转" == item) {
                activity.sourceType = "微信"
                //跳转微信，记录拨打类型
                activity.addTypeRecord(
                    "A83900_C_TYPE_0001",
                    activity.customerEntity?.C_ID,
                    null
                )
                MatchUtils.copyToClipboard(
                    activity.mContext,
                    activity.customerEntity?.C_WECHAT,
                    "暂无微信号"
                )
                // Copying runs before getWechatApi so the value is already on the clipboard when
                // that call is made.
                MatchUtils.getWechatApi(activity)
            } else if ("复制手机号跳转" == item) {
                activity.sourceType = "微信"
                //跳转微信，记录拨打类型
                activity.addTypeRecord(
                    "A83900_C_TYPE_0001",
                    activity.customerEntity?.C_ID,
                    null
                )
                MatchUtils.copyToClipboard(
                    activity.mContext,
                    activity.customerEntity?.C_PHONE,
                    "暂无手机号"
                )
                MatchUtils.getWechatApi(activity)
            }
        }

    }
}
