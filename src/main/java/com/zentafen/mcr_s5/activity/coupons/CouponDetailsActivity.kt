/*
 * Shows one coupon's details and lets the user redeem it. The id read from the intent drives a GET
 * whose data fills coupon and the text fields. The redeem button asks for confirmation and then
 * sends a GET carrying the coupon's code. On success the page finishes with result code 180, which
 * the list page watches in order to reload. The redemption request reads coupon, so it depends on
 * the detail reply having arrived first.
 */
package com.zentafen.mcr_s5.activity.coupons

import android.app.Dialog
import android.view.View
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.CouponBinding
import com.zentafen.mcr_s5.bean.CouponCustomerBean
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class CouponDetailsActivity : BaseActivity<CouponBinding?>() {
    private var couponId: String? = null
    /**
     * Filled by the detail reply; until then it is null and every field stays blank.
     */
    private var coupon: CouponCustomerBean? = null

    override fun initListener() {
        initAuthApi()
    }

    override fun initData() {
        binding?.commitButton?.setOnClickListener { view: View? -> this.confirmCancel(view) }
    }

    override fun initView() {
        binding?.title?.title?.text = "卡券详情"
        // cid of the chosen coupon, put under C_ID by the list page.
        couponId = intent.getStringExtra("C_ID")
    }

    override fun createBinding(): CouponBinding {
        return CouponBinding.inflate(layoutInflater)
    }

    /**
     * Fetches the detail by cid and renders it only when the reply succeeds; a failed reply leaves
     * the page empty.
     */
    private fun initAuthApi() {
        ApiRequestManager.Companion.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/ymt/getCouponDetail?cid=" + couponId,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        coupon = JsonUtils.Companion.fromJsonObject<CouponCustomerBean?>(
                            jsonObject.getString(
                                "data"
                            ), CouponCustomerBean::class.java
                        )
                        showDetails()
                    }
                }
            })
        )
    }

    /**
     * Redeems by the coupon's code taken from the loaded detail, not by couponId.
     */
    private fun initApi() {
        ApiRequestManager.Companion.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/ymt/couponoff?couponCode=" + coupon?.couponCode,
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        // Tells the list page to reload
                        finishWithResultCode(180)
                    }
                }
            })
        )
    }

    /**
     * availableCount is compared as text, so only the exact string "0" hides the redeem button; a
     * null count leaves it shown.
     */
    private fun showDetails() {
        binding?.vinText?.text = coupon?.carvin
        binding?.storeNameText?.text = coupon?.storeName
        binding?.nameText?.text = coupon?.name
        binding?.codeText?.text = coupon?.couponCode
        binding?.countText?.text = coupon?.totalCount
        binding?.remainingCountText?.text = coupon?.availableCount
        binding?.startTimeText?.text = coupon?.startTime
        binding?.endTimeText?.text = coupon?.endTime
        binding?.remarkText?.text = coupon?.instructions
        if ("0" == coupon?.availableCount) {
            binding?.commitButton?.visibility = View.GONE
        }
    }

    /**
     * Redemption runs only on confirm, and the dialog is dismissed either way.
     */
    private fun confirmCancel(view: View?) {
        val dialog = ButtonDialog(
            mContext!!,
            "是否核销?",
            object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, confirm: Boolean) {
                    if (confirm) {
                        initApi()
                    }
                    dialog.dismiss()
                }
            })
        dialog.show()
    }
}
