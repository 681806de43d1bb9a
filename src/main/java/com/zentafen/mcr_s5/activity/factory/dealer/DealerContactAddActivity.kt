/*
 * Adds or edits one dealer contact on a single form. initListener reads C_ID and C_F41500_C_ID
 * from the intent. A non-empty C_ID switches to edit mode: the screen is retitled and the info
 * query fills the fields, overwriting dealerId and statusId. The status button opens a
 * SelectDialog over dictionary entries and stores the chosen id. Submit posts the form to add or
 * to edit, depending on whether contactId is empty, and finishes with result code 203 on success.
 */
package com.zentafen.mcr_s5.activity.factory.dealer

import android.text.TextUtils
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.DealerContactInfoBean
import com.zentafen.mcr_s5.binding.DealerContactBinding
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class DealerContactAddActivity : BaseActivity<DealerContactBinding>() {

    /**
     * Null or empty means a new contact; otherwise it is the id sent with the edit request and
     * used by the info query.
     */
    private var contactId: String? = null
    private var dealerId:String? = null
    /**
     * The dictionary id of the chosen status; stays null until the dialog returns a search result
     * or the info query fills it.
     */
    private var statusId:String? = null

    /**
     * 【新增，编辑】
     */
    private fun initAuthApi() {
        val map: MutableMap<String, String?> = HashMap()
        map["C_ID"] = contactId
        // Field texts are sent exactly as entered, with no validation; an empty field goes as an
        // empty string.
        map["C_NAME"] = binding?.edtDealerContactName?.text.toString()
        map["C_ZW"] = binding?.edtDealerContactZw?.text.toString()
        map["C_PHONE"] = binding?.edtDealerContactPhone?.text.toString()
        map["C_WECHAT"] = binding?.edtDealerContactWx?.text.toString()
        map["C_STATUS_DD_ID"] = statusId
        map["C_F41500_C_ID"] = dealerId
        val content: String = Gson().toJson(map)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), content)
        ApiRequestManager.getInstance().postRequest(authApiService,
           if (TextUtils.isEmpty(contactId)) "http://203.0.113.10:70/prod-api/api/crm/f410/add" else "http://203.0.113.10:70/prod-api/api/crm/f410/edit", requestBody, ResponseObserver(
                mContext,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // 203 tells the caller the save succeeded; on failure the screen stays
                            // open for another try.
                            finishWithResultCode(203)
                        }
                    }
                })
        )
    }

    /**
     * 【查询】
     */
    private fun initApi() {
        ApiRequestManager.getInstance().getRequest(authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/f410/info?C_ID=" + contactId, ResponseObserver(
                mContext,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // optString yields an empty string when data is absent, which is then
                            // handed to the parser.
                            val responseStr = jsonObject.optString("data")
                            val dealerContactInfoBean =
                                JsonUtils.fromJsonObject(responseStr, DealerContactInfoBean::class.java)

                            binding?.edtDealerContactName?.setText(dealerContactInfoBean.C_NAME)
                            binding?.edtDealerContactZw?.setText(dealerContactInfoBean.C_ZW)
                            binding?.edtDealerContactPhone?.setText(dealerContactInfoBean.C_PHONE)
                            binding?.edtDealerContactWx?.setText(dealerContactInfoBean.C_WECHAT)

                            // The loaded dealer and status ids replace the intent's values, so a
                            // later submit sends what the server returned unless a new status is
                            // picked.
                            dealerId = dealerContactInfoBean.C_F41500_C_ID
                            statusId = dealerContactInfoBean.C_STATUS_DD_ID
                            binding?.btnDealerContactStatus?.text = dealerContactInfoBean.C_STATUS_DD_NAME

                        }
                    }
                })
        )
    }

    override fun initListener() {
        contactId = intent.getStringExtra("C_ID")
        dealerId = intent.getStringExtra("C_F41500_C_ID")
        if (!TextUtils.isEmpty(contactId)) {
            binding?.llTitle?.title?.text = "编辑经销商信息"
            initApi()
        }
    }

    override fun initData() {
        binding?.btnDealerContactStatus?.setOnClickListener {
            // The options are the dictionary rows whose C_TYPECODE is F41000_C_STATUS; datadictDao
            // must be non-null here or the !! throws.
            val statusData = datadictDao!!.query("C_TYPECODE", "F41000_C_STATUS")
            val selectDialog = SelectDialog(
                mContext,
                statusData,
                binding?.btnDealerContactStatus!!,
                object : SelectDialog.SelectListener {
                    override fun onSelected(isSearch: Boolean, returnId: String) {
                        // Only a result flagged isSearch changes statusId; any other result leaves
                        // the earlier choice in place.
                        if (isSearch) {
                            statusId = returnId
                        }
                    }
                })
            selectDialog.show()
        }

        binding?.btnDealerSubmit?.setOnClickListener {
            // Every tap sends a fresh add or edit request.
            initAuthApi()
        }
    }

    override fun initView() {
        binding?.llTitle?.title?.text = "新增经销商联系人"
    }

    override fun createBinding(): DealerContactBinding {
        return DealerContactBinding.inflate(layoutInflater)
    }

}
