/*
 * Shows one order's details. It reads orderId from the launching intent, fetches that record,
 * parses it into orderEntity and fills the avatar, name, status and two summary texts. Click
 * handlers set up in initData read orderEntity only when clicked, so until the fetch succeeds the
 * customer and phone actions do nothing and SMS shows a toast. The icons lead to the edit screen
 * through the registered result launcher, to the customer record, to call options, to SMS, to map
 * navigation and to the operation history.
 */
package com.zentafen.mcr_s5.activity.factory.order

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.main.OperationHistoryActivity
import com.zentafen.mcr_s5.activity.module.ShowImageActivity
import com.zentafen.mcr_s5.bean.OrderListItemEntity
import com.zentafen.mcr_s5.binding.OrderDetailsBinding
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil
import org.json.JSONObject

class FOrderDetailsActivity : BaseActivity<OrderDetailsBinding?>() {
    private var orderId: String? = null
    private var orderEntity: OrderListItemEntity? = null
    /**
     * Assigned in initListener; the edit icon launches through it, so that click relies on
     * initListener having run first.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val statusList: ArrayList<String?> = ArrayList<String?>()
    private val typeList: ArrayList<String?> = ArrayList<String?>()
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result -> result.resultCode }

    override fun initListener() {
        // AndroidX requires result registration before the activity reaches STARTED, which is why
        // it happens during setup rather than inside the click handler.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), launcherCallback
        )

        statusList.addAll(getOrderStatusList(0))
        typeList.addAll(getOrderStatusList(1))
        // Starts the detail fetch, which everything displayed depends on.
        initAuthApi()
    }

    override fun initData() {
        binding?.titleBinding?.llTopBack?.setOnClickListener(View.OnClickListener { view -> back(view) })
        binding?.titleBinding?.llTopRight?.setOnClickListener(View.OnClickListener { v: View? ->
            val overdueIntent = Intent(context, OperationHistoryActivity::class.java)
            // The history screen receives the order id under the key C_ID.
            overdueIntent.putExtra("C_ID", orderId)
            startActivity(overdueIntent)
        })

        binding?.editIcon?.setOnClickListener(View.OnClickListener { view: View? ->
            val editIntent = Intent(context, FOrderAddActivity::class.java)
            editIntent.putExtra("type", 1)
            editIntent.putExtra("orderId", orderId)

            // Not editable while the status is A42000_C_STATUS_0001 or A42000_C_STATUS_0003
            editIntent.putExtra(
                "enable",
                !(orderEntity?.C_STATUS_DD_ID.equals("A42000_C_STATUS_0001") ||
                        orderEntity?.C_STATUS_DD_ID.equals("A42000_C_STATUS_0003"))
            )
            // If orderEntity has not loaded yet, both equals calls compare null with a code and
            // return false, so enable is passed as true.
            resultLauncher.launch(editIntent)
        })

        binding?.nameIcon?.setOnClickListener(View.OnClickListener { v: View? -> navigateToCustomerDetails() })

        binding?.phoneIcon?.setOnClickListener(View.OnClickListener { view: View? -> phoneDialog() })

        binding?.smsIcon?.setOnClickListener(View.OnClickListener { v: View? -> smsNumber() })

        binding?.navigationIcon?.setOnClickListener(View.OnClickListener { v: View? ->
            showMapPicker(orderEntity?.C_ADDRESS)
        })
    }

    private fun navigateToCustomerDetails() {
        // Does nothing until the fetch has set orderEntity; the customer id travels under the key
        // A415ID.
        if (orderEntity != null) {
            val customerDetailsIntent = Intent()
            customerDetailsIntent.putExtra("A415ID", orderEntity?.C_A41500_C_ID)
            launchActivity(CustomerDetailsActivity::class.java, customerDetailsIntent)
        }
    }

    private fun phoneDialog() {
        if (orderEntity != null) {
            PermissionsUtil().checkAndRequestPermissions(
                context as Activity,
                PermissionsUtil().CALL_PHONE,
                PermissionsUtil().callPhone
            )
            // The first label is always offered, the second only when the stored setThPush flag is
            // true; onOptionSelected matches these exact strings, so both places must keep
            // identical labels.
            val phoneOptions = ArrayList<String>()
            phoneOptions.add("手机拨打")
            if (preferencesUtils?.getBoolean("setThPush") == true) {
                phoneOptions.add("外呼宝拨打")
            }
            val listDialog = OptionListDialog(context!!, phoneOptions,
                object : OptionListDialog.OptionListener {
                    override fun onOptionSelected(option: String?) {
                        if (option == "手机拨打") {
                            // A direct call logs a type record for the customer before dialing,
                            // while the second option goes through pushCallInfo without logging
                            // one.
                            val event: String? = "A83900_C_TYPE_0000"
                            val customerId = orderEntity?.C_A41500_C_ID
                            val eventDescription: String? = null
                            addTypeRecord(event, customerId, eventDescription)
                            callPhone(
                                orderEntity?.C_ID,
                                orderEntity?.C_PHONE,
                                orderEntity?.C_BUYNAME,
                                "A83100_C_OBJECTTYPE_0007"
                            )
                        } else if (option == "外呼宝拨打") {
                            pushCallInfo(
                                orderEntity?.C_ID,
                                orderEntity?.C_PHONE,
                                orderEntity?.C_BUYNAME,
                                "A83100_C_OBJECTTYPE_0007"
                            )
                        }
                    }
                })
            listDialog.show()
        }
    }

    private fun smsNumber() {
        // TextUtils.isEmpty treats both null and an empty string as missing, so an order that has
        // not loaded also shows the toast.
        if (!TextUtils.isEmpty(orderEntity?.C_PHONE)) {
            val event: String? = "A83900_C_TYPE_0002"
            val customerId = orderEntity?.C_A41500_C_ID
            val eventDescription: String? = null
            addTypeRecord(event, customerId, eventDescription)
            // The fallback to an empty string is never reached here, because the number was
            // checked as non-empty above.
            sendSms(orderEntity?.C_PHONE?:"")
        } else {
            toastUtils?.show(context!!, "电话号码为空")
        }
    }

    private fun initAuthApi() {
        helper?.show(context!!)
        // The order id is appended as the C_ID query parameter.
        val url = "http://203.0.113.10:70/prod-api/api/crm/f014/info?C_ID=" + orderId
        ApiRequestManager.getInstance()
            .getRequest(authApiService, url, ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // The loading indicator is dismissed on both success and failure; a failed
                    // response leaves orderEntity and the views unchanged.
                    helper?.dismiss()

                    if (isSuccess) {
                        // getJSONObject throws if "data" is absent or is not an object, so a
                        // success response must carry it.
                        val optJsonObject = jsonObject.getJSONObject("data")
                        orderEntity = JsonUtils.fromJsonObject(optJsonObject.toString(), OrderListItemEntity::class.java)
                        // initApi reads orderEntity, so it must run only after this assignment.
                        initApi()
                    }
                }
            }))
    }

    private fun initApi() {
        // Without an avatar URL the image view is hidden and the first character of C_BUYNAME is
        // shown instead, e.g. "Lee" shows "L". An empty name leaves the text as it was, and a null
        // name clears it.
        if (TextUtils.isEmpty(orderEntity?.C_HEADIMGURL)) {
            binding?.customerHeadView?.visibility = View.GONE
            binding?.detailsText?.visibility = View.VISIBLE
            val name = orderEntity?.C_BUYNAME
            if (name?.isEmpty() != true) {
                binding?.detailsText?.text = name?.substring(0, 1)
            }
        } else {
            Glide.with(context!!)
                .load(orderEntity?.C_HEADIMGURL)
                .placeholder(R.drawable.mcr_avatars)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(binding?.customerHeadView!!)
            // The full-size viewer is wired up only when an avatar URL exists.
            binding?.customerHeadView?.setOnClickListener(View.OnClickListener { view: View? ->
                val intent = Intent(context, ShowImageActivity::class.java)
                intent.putExtra("imageUrl", orderEntity?.C_HEADIMGURL)
                startActivity(intent)
            })
        }
        binding?.nameIcon?.text = orderEntity?.C_BUYNAME
        var statusDDName = orderEntity?.C_STATUS_DD_NAME
        var ownerRoleName = orderEntity?.C_OWNER_ROLENAME
        if (TextUtils.isEmpty(ownerRoleName)) {
            ownerRoleName = ""
        } else {
            // A leading space separates the role from the status: status S and role R give "S R",
            // and an empty role gives just "S".
            ownerRoleName = " $ownerRoleName"
        }
        statusDDName = String.format("%s%s", statusDDName, ownerRoleName)
        binding?.statusText?.text = statusDDName

        val CODE = orderEntity?.C_A49600_C_NAME?:""
        // Add a "-" between CODE and AMOUNT and display it
        val AMOUNT = orderEntity?.B_GUIDEPRICE?:""
        // Missing fields become empty strings, so C_A49600_C_NAME "A1" with B_GUIDEPRICE "100"
        // shows "A1-100", and an order with neither shows just "-".
        val displayText1 = String.format("%s-%s", CODE, AMOUNT)
        binding?.createTimeText?.text = displayText1

        val FIRST_PAYMENT = orderEntity?.C_SPD?:""
        val START_TIME = orderEntity?.D_START_TIME?:""
        // The same joining rule applies: C_SPD value X and start time T give "X-T".
        val displayText = String.format("%s-%s", FIRST_PAYMENT, START_TIME)

        binding?.expectedTimeText?.text = displayText

        val mList = ArrayList<String>()
        for (i in 0..<(orderEntity?.fileList?.size ?: 0)) {
            mList.add(orderEntity?.fileList!![i].url.toString())
        }
    }

    override fun initView() {
        // The detail request and the history and edit screens all use this id.
        orderId = intent.getStringExtra("orderId")
        binding?.titleBinding?.tvTopContent?.text = "订单详情"
        binding?.titleBinding?.ivTopRight?.setImageResource(R.drawable.mcr_ic_details_history)
    }

    override  fun inflateBinding(): OrderDetailsBinding {
        return OrderDetailsBinding.inflate(getLayoutInflater())
    }
}
