/*
 * Shows a list of coupon templates loaded from the server, and lets the user add a chosen quantity
 * of one template to the coupon record whose id comes from the launching intent. initListener
 * first builds the adapter over the shared coupons list and then starts the fetch. The fetch
 * response replaces the list contents and pushes them to the adapter. Tapping an item's add button
 * opens a numeric input dialog, and a confirmed, non-empty value is posted together with that
 * template's fields. A successful post shows the server message and closes the screen with a
 * result code.
 */
package com.zentafen.mcr_s5.activity.coupons

import android.app.Dialog
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CouponMouldBean
import com.zentafen.mcr_s5.binding.MouldCouponBinding
import com.zentafen.mcr_s5.custom.TextInputDialog
import com.zentafen.mcr_s5.custom.TextInputDialog.OnInputConfirmListener
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class CouponMouldActivity : BaseActivity<MouldCouponBinding>() {

    private var adapter: CouponAdapter? = null
    /**
     * Read in initView from the launch intent and sent with every post; when the extra is absent
     * it is sent as an empty string.
     */
    private var couponId: String? = null
    /**
     * Single backing list shared by the adapter and the click handler; click positions index
     * straight into it, so it must always match what the adapter shows.
     */
    private val coupons = ArrayList<CouponMouldBean>()

    override fun createBinding(): MouldCouponBinding {
        return MouldCouponBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding?.titleBar?.title?.text = "卡券模板"
        couponId = intent.getStringExtra("C_A42000_C_ID")
    }

    override fun initData() {

    }

    /**
     * The adapter must exist before the fetch answers, otherwise the null-safe setList call in the
     * response is skipped and nothing is refreshed.
     */
    override fun initListener() {
        initApi()
        initAuthApi()
    }

    private fun initAuthApi() {
        ApiRequestManager.getInstance().getRequest(
            apiService = authApiService,
            url = "http://203.0.113.10:70/prod-api/api/crm/ymt/getFirstCouponList",
            observer = ResponseObserver(
                context = context!!,
                listener = object : ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // Clearing first makes each load replace the list rather than append
                            // to it, so a repeated load never shows duplicates.
                            coupons.clear()
                            // The "data" field is parsed as a list of templates; if the field is
                            // missing, getString throws a JSONException.
                            coupons.addAll(JsonUtils.fromJsonList(jsonObject.getString("data"), CouponMouldBean::class.java))
                            adapter?.setList(coupons)
                        }
                    }
                }
            )
        )
    }

    private fun initApi() {
        adapter = CouponAdapter(R.layout.item_mould_coupon, coupons)
        binding?.mouldCouponList?.layoutManager = LinearLayoutManager(context)
        binding?.mouldCouponList?.adapter = adapter

        adapter?.apply {
            // Only registered child views trigger the child-click listener below.
            addChildClickViewIds(R.id.addFirstNum)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.addFirstNum) {
                    // The position is captured at click time and read again only when the dialog
                    // is confirmed.
                    val inputDialog = TextInputDialog(this@CouponMouldActivity.context!!, object : OnInputConfirmListener {
                        override fun onResult(dialog: Dialog, isConfirm: Boolean, value: String?) {
                            if (isConfirm) {
                                // An empty or null value returns before dismiss, so the dialog
                                // stays open for another try.
                                if (TextUtils.isEmpty(value)) {
                                    toastUtils?.show(this@CouponMouldActivity.context!!, "请输入数量")
                                    return
                                }

                                // Null template fields are sent as empty strings, while listmp is
                                // passed through unchanged.
                                postCoupon(
                                    coupons[position].id ?: "",
                                    couponId ?: "",
                                    coupons[position].name ?: "",
                                    coupons[position].price ?: "",
                                    value ?: "",
                                    coupons[position].listmp
                                )
                            }
                            // Reached on cancel and on a confirmed, non-empty value.
                            dialog.dismiss()
                        }
                    })
                    // The dialog accepts digits only and starts with 1, so confirming without
                    // typing posts a quantity of "1".
                    inputDialog.setNumeric(true)
                    inputDialog.setDefaultValue("1")
                    inputDialog.setTitle("请输入数量")
                    inputDialog.show()
                }
            }
        }
    }

    private fun postCoupon(id: String, couponId: String, name: String, price: String, num: String, list: List<CouponMouldBean>?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["C_A42000_C_ID"] = couponId
        params["id"] = id
        params["name"] = name
        params["price"] = price
        params["num"] = num
        params["listmp"] = list

        // The parameter map is serialised by Gson into the JSON request body.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        Gson().toJson(params)
        ApiRequestManager.getInstance().postRequest(
            apiService = authApiService,
            url = "http://203.0.113.10:70/prod-api/api/crm/ymt/addFirstCoupon",
            body = body,
            observer = ResponseObserver(
                context = context!!,
                listener = object : ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // Only a successful response shows its "msg" text; a failed one gets
                            // no handling here.
                            toastUtils?.show(context!!, jsonObject.getString("msg"))
                            // Returns result code 179 to the caller and closes the screen.
                            finishWithResultCode(179)
                        }
                    }
                }
            )
        )
    }

    private class CouponAdapter(
        layoutResId: Int, data: MutableList<CouponMouldBean>
    ) : BaseQuickAdapter<CouponMouldBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: CouponMouldBean) {
            holder.setText(R.id.couponMouldName, item.name)
            // The price is prefixed with a yuan sign, so "20" shows as "￥20"; a null price prints
            // as "￥null".
            holder.setText(R.id.couponMouldPrice, "￥${item.price}")
        }

    }
}
