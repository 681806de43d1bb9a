/*
 * Shows one clue record read-only, loaded by the id passed in the launching Intent. initView reads
 * that id and sets up the title, initListener starts the POST request, and a successful response
 * is parsed into clueItem and copied into the form fields. clueItem is the state that the click
 * handlers share: the name, address icon and phone line all read it, so before the response
 * arrives they see null and fall back to empty strings or the no-customer toast. A result code of
 * 5 for request 11 closes this page with code 11.
 */
package com.zentafen.mcr_s5.activity.factory.clue

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.bean.ClueItemEntity
import com.zentafen.mcr_s5.binding.ClueFormBinding
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class FClueDealActivity : BaseActivity<ClueFormBinding>() {


    /**
     * Assigned only on a successful response; it stays null until then, so every reader uses safe
     * calls.
     */
    private var clueItem: ClueItemEntity? = null
    private var clueId:String? = null
    /**
     * Read from the "ClueDetailsId" extra in initView; it is sent as C_ID in the request and
     * passed on to the history screen.
     */
    private var clueDetailsId:String? = null

    private fun initAuthApi() {
        val map = HashMap<String, String?>()
        map["C_ID"] = clueDetailsId
        val toJson = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        // On a failed response the callback does nothing, so the form keeps whatever the layout
        // shows.
        ApiRequestManager.getInstance().postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/crm/a413/info",
            requestBody, ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {

                            // The record comes from the "data" string of the response; org.json's
                            // getString throws if that key is absent.
                            clueItem = JsonUtils.fromJsonObject(
                                jsonObject.getString("data"),
                                ClueItemEntity::class.java
                            )
                            binding?.clueName?.setText(clueItem?.C_NAME)
                            // INVISIBLE rather than GONE, so an empty name still keeps its space
                            // in the layout.
                            binding?.clueName?.visibility =
                                if (TextUtils.isEmpty(clueItem?.C_NAME)) View.INVISIBLE else View.VISIBLE
                            //如果归属客户有值，右侧出现跳转箭头图标
                            if (!TextUtils.isEmpty(clueItem?.C_A41500_C_ID)){

                                // The right-side arrow marks the name as a link;
                                // openCustomerDetails checks the same C_A41500_C_ID before
                                // navigating.
                                val drawable: Drawable? = resources.getDrawable(R.drawable.ic_customer_link,null)
                                binding?.clueName?.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
                                binding?.clueName?.compoundDrawablePadding = 5
                            }

                            binding?.phone?.setText(clueItem?.C_PHONE)
                            binding?.wechat?.setText(clueItem?.C_WECHAT)
                            // Null parts become empty strings, so province "P" with a null city
                            // shows "P", not "Pnull".
                            binding?.city?.setText("${clueItem?.C_PROVINCE?:""}${clueItem?.C_CITY?:""}")
                            binding?.goodName?.setText(clueItem?.C_PURPOSE)
                            binding?.sex?.setText(clueItem?.C_SEX_DD_NAME)
                            binding?.leadTime?.setText(clueItem?.D_CREATE_TIME)
                            binding?.leadName?.setText(clueItem?.C_CREATOR_ROLENAME)
                            binding?.createTime?.setText(clueItem?.D_CREATE_TIME)
                            binding?.memberName?.setText(clueItem?.C_A47700_C_NAME)
                            binding?.businessName?.setText(clueItem?.C_CLUEPROVIDER_ROLENAME)
                            if (!TextUtils.isEmpty(clueItem?.C_OWNER_ROLENAME)) {
                                // Only the text before the first "/" is shown, e.g. "Wang/Lead"
                                // gives "Wang"; an empty owner leaves the sales field untouched.
                                binding?.sales?.setText(clueItem?.C_OWNER_ROLENAME?.split("/")?.get(0)?:"")
                            }
                            binding?.source?.setText(clueItem?.C_CLUESOURCE_DD_NAME)
                            binding?.shaky?.setText(clueItem?.C_A41200_C_NAME)
                            binding?.address?.setText(clueItem?.C_ADDRESS)
                            binding?.dealMark?.text = clueItem?.C_ENGLISHNAME
                            binding?.djsjText?.text = clueItem?.D_SHOP_TIME
                            binding?.account?.setText(clueItem?.C_ZH)
                            binding?.ysqdText?.setText(clueItem?.C_YSQD)
                            clueId = clueItem?.C_ID

                            binding?.remark?.setText(clueItem?.X_REMARK)
                            // The address icon is only ever switched to visible here, never hidden
                            // again.
                            if (!TextUtils.isEmpty(clueItem?.C_ADDRESS)){
                                binding?.addressIcon?.visibility = View.VISIBLE
                            }

                        }
                    }
                })
        )

    }


    override fun initListener() {
        // The request uses clueDetailsId, so it depends on initView having already read the Intent
        // extra.
        initAuthApi()
    }

    override fun initData() {
        binding?.titleLayout?.linReback?.setOnClickListener {
            openHistory(it)
        }

        binding?.addressIcon?.setOnClickListener {
            // Tapping before the load finishes passes an empty string to the map picker.
            openMap(it)
        }

        // 设置tv_name点击事件
        binding?.clueName?.setOnClickListener {
            openCustomerDetails(it)
        }
        binding?.phoneLine?.setOnClickListener {
            showCallOptions(it)
        }
    }

    override fun inflateBinding(): ClueFormBinding {
       return ClueFormBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding?.titleLayout?.title?.text = "查看线索"
        // Null when the extra is missing; the request then carries a null C_ID.
        clueDetailsId = intent.getStringExtra("ClueDetailsId")
        // Lets long remark text scroll inside its own view.
        binding?.remark?.movementMethod = ScrollingMovementMethod.getInstance()
        //默认显示销售图标
        binding?.titleLayout?.salesIcon?.visibility = View.VISIBLE
        binding?.titleLayout?.salesIcon?.setImageResource(R.drawable.ic_salesman_head)
    }

    private fun openCustomerDetails(view: View) {
        // 判断线索是否已有归属客户
        if (!TextUtils.isEmpty(clueItem?.C_A41500_C_ID)) {

            // 创建Intent对象，传递数据
            //跳转到客户详情
            val intent = Intent()
            // The customer id goes under "A415ID", and "lookCustomer" is passed as the resource
            // flag.
            intent.putExtra("A415ID", clueItem?.C_A41500_C_ID)
            intent.putExtra("resource","lookCustomer")
            launchActivity(CustomerDetailsActivity::class.java, intent)
        } else {
            // 否则显示错误信息
            toastUtils?.show(context!!, "还没有该客户")
        }
    }

    private fun showCallOptions(view: View) {
        // 创建权限检查对象
        // 使用权限检查类检查拨打电话权限
        val permissionsUtil = PermissionsUtil()
        // The permission check runs on every tap, and the dialog below is shown right away without
        // waiting for the user's answer.
        permissionsUtil.checkAndRequestPermissions(context as Activity, PermissionsUtil().CALL_PHONE, PermissionsUtil().callPhone)

        val options = ArrayList<String>()
        // 添加“手机拨打”选项
        options.add("手机拨打")
        // 检查SharedPreferences中是否设置了推送标志
        if (preferencesUtils?.getBoolean("setThPush") == true) {
            // 如果推送标志已设置，则添加“外呼宝拨打”选项
            options.add("外呼宝拨打")
        }

        val optionListDialog = OptionListDialog(context!!, options, object : OptionListDialog.OptionListener {
                override fun onOptionSelected(option: String?) {
                    // The choice is matched by its label, so these strings must equal the ones
                    // added above. Both branches pass the same id, the phone (empty if null), the
                    // name and the object-type constant.
                    when (option) {
                        "手机拨打" -> callPhone(
                            clueItem?.C_ID, clueItem?.C_PHONE ?: "", clueItem?.C_NAME,"A83100_C_OBJECTTYPE_0000"
                        )

                        "外呼宝拨打" -> pushCallInfo(
                            clueItem?.C_ID, clueItem?.C_PHONE ?: "", clueItem?.C_NAME,"A83100_C_OBJECTTYPE_0000"
                        )
                    }
                }
            })
        optionListDialog.show()
    }

    private fun openMap(view: View) {
        // 传入地区名加地址
        showMapPicker((clueItem?.C_A48200_C_NAME ?: "") + (clueItem?.C_ADDRESS ?: ""))
    }


    private fun openHistory(view: View) {
        val intent = Intent(context, OperationHistoryActivity::class.java)
        // This passes the id from the Intent, not the C_ID of the loaded record.
        intent.putExtra("C_ID",clueDetailsId)
        startActivity(intent)
    }

    /**
     * 根据请求码和结果码决定是否带结果码结束当前页面。
     *
     * @param requestCode 请求码，用于识别哪个请求返回了数据。
     * @param resultCode 结果码，用于表示操作的结果。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 判断请求码和结果码符合条件时，带结果码结束当前页面
        if (requestCode == 11 && resultCode == 5) {
            finishWithResultCode(11)
        }
    }

}
