/*
 * Runs a form screen that creates a new dealer record or edits an existing one. When the launching
 * intent carries a C_ID extra, initApi loads that record and fills every view and the five
 * dictionary IDs; otherwise the form starts empty. Dictionary buttons open a SelectDialog, which
 * shows the chosen name and hands back an ID that is kept in a private field, while the province
 * button's CityPickerDialog writes its text straight into the button. Submitting checks the
 * required inputs, posts the form as JSON to the add or edit endpoint, and finishes with result
 * code 200 on success.
 */
package com.zentafen.mcr_s5.activity.factory.dealer

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.DealerListBean
import com.zentafen.mcr_s5.binding.DealerEditBinding
import com.zentafen.mcr_s5.custom.CityPickerDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class DealerAddActivity : BaseActivity<DealerEditBinding>() {
    /**
     * An empty or null value means a new dealer. The value is sent as C_ID, and initAuthApi uses
     * it to choose between the add and edit endpoints.
     */
    private var dealerId: String? = null
    /**
     * These five fields hold dictionary IDs, not display text. The buttons show names, while these
     * values are what validateAndSubmit checks and what gets submitted.
     */
    private var contractTypeId: String? = null
    private var levelId: String? = null
    private var statusId: String? = null
    private var maintenanceLevelId: String? = null
    private var maintenanceStatusId: String? = null

    /**
     * Builds the request map from the current view text and the stored IDs, then posts it. Each
     * key is a server field name.
     */
    private fun initAuthApi() {
        val uploadMap = hashMapOf<String, String?>().apply {
            put("C_ID", dealerId)
            put("C_NAME", binding?.dealerName?.text.toString())
            // The province button text is expected as "province-city", the same format initApi
            // writes. For example, "A-B" becomes C_PROVINCE "A" and C_CITY "B". Both keys are left
            // out when the text is empty.
            if (!TextUtils.isEmpty(binding?.btnDealerProvince?.text.toString())) {
                put("C_PROVINCE", binding?.btnDealerProvince?.text.toString().split("-")[0])
                put("C_CITY", binding?.btnDealerProvince?.text.toString().split("-")[1])
            }
            put("C_ADDRESS", binding?.address?.text.toString())
            put("B_AREA", binding?.area?.text.toString())
            put("C_ZLZK", binding?.lease?.text.toString())
            put("I_XSRS", binding?.salesNum?.text.toString())
            put("C_JYZK", binding?.operate?.text.toString())
            put("C_KPZT", binding?.company?.text.toString())
            put("B_ZCJE", binding?.capital?.text.toString())
            put("C_GQJG", binding?.structure?.text.toString())
            put("C_KHXX", binding?.bank?.text.toString())
            put("C_YHZH", binding?.bankAccount?.text.toString())
            put("C_HZLX_DD_ID", contractTypeId)
            put("C_MDLEVEL_DD_ID", levelId)
            put("C_MDSTATUS_DD_ID", statusId)
            put("C_WHLEVEL_DD_ID", maintenanceLevelId)
            put("C_WHSTATUS_DD_ID", maintenanceStatusId)
            put("C_WHSTATUS_DD_ID", maintenanceStatusId)
            put("X_REMARK", binding?.remark?.text.toString())
        }
        // Sends the whole map as a single JSON object with the application/json media type.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(uploadMap))
        // An empty dealerId selects the add endpoint, otherwise edit. Only a successful response
        // reaches onSaveSuccess; on failure this listener does nothing, so the form stays open.
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            if (TextUtils.isEmpty(dealerId)) "http://203.0.113.10:70/prod-api/api/crm/f415/add" else "http://203.0.113.10:70/prod-api/api/crm/f415/edit",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        // Code 200 becomes the activity result code through onSaveSuccess.
                        this@DealerAddActivity.onSaveSuccess(200)
                    }
                }
            }))
    }

    /**
     * Fetches the dealer named by dealerId and copies each bean field into its view. initListener
     * calls it only when dealerId is non-empty.
     */
    private fun initApi() {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/f415/info?C_ID=$dealerId",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        val data = jsonObject.optString("data")
                        // The data member is read as a string and parsed into DealerInfoBean.
                        val bean = JsonUtils.fromJsonObject(data, DealerListBean.DealerInfoBean::class.java)
                        binding?.dealerName?.setText(bean.C_NAME)
                        // The two values are joined with a hyphen so initAuthApi can split them
                        // back into province and city on save.
                        binding?.btnDealerProvince?.setText(String.format("%s-%s", bean.C_PROVINCE, bean.C_CITY))
                        binding?.address?.setText(bean.C_ADDRESS)
                        binding?.area?.setText(bean.B_AREA)
                        binding?.lease?.setText(bean.C_ZLZK)
                        binding?.salesNum?.setText(bean.I_XSRS)
                        binding?.operate?.setText(bean.C_JYZK)
                        binding?.company?.setText(bean.C_KPZT)
                        binding?.capital?.setText(bean.B_ZCJE)
                        binding?.structure?.setText(bean.C_GQJG)
                        binding?.bank?.setText(bean.C_KHXX)
                        binding?.bankAccount?.setText(bean.C_YHZH)
                        // Each ID is stored in its field while the button shows only the name. An
                        // unchanged selection therefore still passes validation and is sent again
                        // on save.
                        this@DealerAddActivity.setContractTypeId(bean.C_HZLX_DD_ID)
                        binding?.btnDealerType?.setText(bean.C_HZLX_DD_NAME)
                        this@DealerAddActivity.setLevelId(bean.C_MDLEVEL_DD_ID)
                        binding?.btnDealerLevel?.setText(bean.C_MDLEVEL_DD_NAME)
                        this@DealerAddActivity.setStatusId(bean.C_MDSTATUS_DD_ID)
                        binding?.btnDealerStatus?.setText(bean.C_MDSTATUS_DD_NAME)
                        this@DealerAddActivity.setMaintenanceLevelId(bean.C_WHLEVEL_DD_ID)
                        binding?.btnDealerMaintenanceLevel?.setText(bean.C_WHLEVEL_DD_NAME)
                        this@DealerAddActivity.setMaintenanceStatusId(bean.C_WHSTATUS_DD_ID)
                        binding?.btnDealerMaintenanceStatus?.setText(bean.C_WHSTATUS_DD_NAME)
                        binding?.remark?.setText(bean.X_REMARK)
                    }
                }
            }))
    }

    override fun inflateBinding() = DealerEditBinding.inflate(layoutInflater)

    /**
     * Wires each picker button and the submit button. The pickers write into the ID fields that
     * validateAndSubmit reads.
     */
    override fun initData() {
        binding?.btnDealerProvince?.setOnClickListener { showProvincePicker(it) }
        binding?.btnDealerType?.setOnClickListener { showContractTypePicker(it) }
        binding?.btnDealerLevel?.setOnClickListener { showLevelPicker(it) }
        binding?.btnDealerStatus?.setOnClickListener { showStatusPicker(it) }
        binding?.btnDealerMaintenanceLevel?.setOnClickListener { showMaintenanceLevelPicker(it) }
        binding?.btnDealerMaintenanceStatus?.setOnClickListener { showMaintenanceStatusPicker(it) }
        binding?.submit?.setOnClickListener { validateAndSubmit(it) }
    }

    override fun initListener() {
        // The C_ID extra decides the mode. When it is present, the title is replaced with the edit
        // title and the record is loaded.
        dealerId = intent.getStringExtra("C_ID")
        if (!TextUtils.isEmpty(dealerId)) {
            binding?.titleBar?.title?.setText("编辑经销商")
            initApi()
        }
    }

    /**
     * Sets the add title and marks the required labels. Each label must be child 0 of the
     * LinearLayout that holds its input, or the casts throw.
     */
    override fun initView() {
        binding?.titleBar?.title?.setText("新增经销商")
        //添加星号
        appendRequiredMark((binding?.dealerName?.parent as LinearLayout).getChildAt(0) as TextView, true)
        appendRequiredMark((binding?.btnDealerType?.parent as LinearLayout).getChildAt(0) as TextView, true)
        appendRequiredMark((binding?.btnDealerLevel?.parent as LinearLayout).getChildAt(0) as TextView, true)
        appendRequiredMark((binding?.btnDealerStatus?.parent as LinearLayout).getChildAt(0) as TextView, true)
        appendRequiredMark((binding?.btnDealerMaintenanceLevel?.parent as LinearLayout).getChildAt(0) as TextView, true)
        appendRequiredMark((binding?.btnDealerMaintenanceStatus?.parent as LinearLayout).getChildAt(0) as TextView, true)
        // btnDealerProvince 的父布局是 LinearLayout，内部有个 TextView（lable）
        appendRequiredMark((binding?.btnDealerProvince?.parent as LinearLayout).getChildAt(0) as TextView, true)
    }

    private fun showProvincePicker(v: View) {
        // The dialog receives the button itself and writes the chosen "province-city" text into
        // it. No ID field is involved, so validation reads the button text instead.
        CityPickerDialog(context as Activity, binding?.btnDealerProvince!!).show()
    }

    /**
     * These setters are called from the dialog listeners and from initApi's response handler.
     */
    private fun setContractTypeId(id: String?) {
        this.contractTypeId = id
    }

    private fun setLevelId(id: String?) {
        this.levelId = id
    }

    private fun setStatusId(id: String?) {
        this.statusId = id
    }

    private fun setMaintenanceLevelId(id: String?) {
        this.maintenanceLevelId = id
    }

    private fun setMaintenanceStatusId(id: String?) {
        this.maintenanceStatusId = id
    }


    private fun showContractTypePicker(v: View) {
        // Queries the dictionary entries whose C_TYPECODE equals this type code. The dialog shows
        // the chosen name on the button and returns its ID through the listener.
        val entries = datadictDao!!.query("C_TYPECODE", "F41500_C_HZLX")
        SelectDialog(context!!, entries, binding?.btnDealerType!!, object : SelectDialog.SelectListener {
            override fun onSelected(hasSelection: Boolean, returnId: String) {
                // When nothing is selected, the earlier ID is kept, so closing the dialog does not
                // clear a previous choice.
                if (hasSelection) {
                    this@DealerAddActivity.setContractTypeId(returnId)
                }
            }
        }).show()
    }

    private fun showLevelPicker(v: View) {
        // Same flow as showContractTypePicker with its own type code; the result goes to levelId.
        val entries = datadictDao!!.query("C_TYPECODE", "F41500_C_MDLEVEL")
        SelectDialog(context!!, entries, binding?.btnDealerLevel!!, object : SelectDialog.SelectListener {
            override fun onSelected(hasSelection: Boolean, returnId: String) {
                if (hasSelection) {
                    this@DealerAddActivity.setLevelId(returnId)
                }
            }
        }).show()
    }

    private fun showStatusPicker(v: View) {
        // Same flow as showContractTypePicker; the result goes to statusId.
        val entries = datadictDao!!.query("C_TYPECODE", "F41500_C_MDSTATUS")
        SelectDialog(context!!, entries, binding?.btnDealerStatus!!, object : SelectDialog.SelectListener {
            override fun onSelected(hasSelection: Boolean, returnId: String) {
                if (hasSelection) {
                    this@DealerAddActivity.setStatusId(returnId)
                }
            }
        }).show()
    }

    private fun showMaintenanceLevelPicker(v: View) {
        // Same flow as showContractTypePicker; the result goes to maintenanceLevelId.
        val entries = datadictDao!!.query("C_TYPECODE", "F41500_C_WHLEVEL")
        SelectDialog(context!!, entries, binding?.btnDealerMaintenanceLevel!!, object : SelectDialog.SelectListener {
            override fun onSelected(hasSelection: Boolean, returnId: String) {
                if (hasSelection) {
                    this@DealerAddActivity.setMaintenanceLevelId(returnId)
                }
            }
        }).show()
    }

    private fun showMaintenanceStatusPicker(v: View) {
        // Same flow as showContractTypePicker; the result goes to maintenanceStatusId.
        val entries = datadictDao!!.query("C_TYPECODE", "F41500_C_WHSTATUS")
        SelectDialog(context!!, entries, binding?.btnDealerMaintenanceStatus!!, object : SelectDialog.SelectListener {
            override fun onSelected(hasSelection: Boolean, returnId: String) {
                if (hasSelection) {
                    this@DealerAddActivity.setMaintenanceStatusId(returnId)
                }
            }
        }).show()
    }

    /**
     * Checks run in a fixed order: name, the five dictionary IDs, then province. The first failure
     * shows a toast and returns, so each tap shows at most one message. The other text fields are
     * not checked.
     */
    private fun validateAndSubmit(v: View) {
        if (TextUtils.isEmpty(binding?.dealerName?.text.toString())) {
            toastUtils?.show(context!!, "请输入经销商名称")
            return
        }
        if (TextUtils.isEmpty(contractTypeId)) {
            toastUtils?.show(context!!, "请选择合同类型")
            return
        }
        if (TextUtils.isEmpty(levelId)) {
            toastUtils?.show(context!!, "请选择门店等级")
            return
        }
        if (TextUtils.isEmpty(statusId)) {
            toastUtils?.show(context!!, "请选择门店状态")
            return
        }
        if (TextUtils.isEmpty(maintenanceLevelId)) {
            toastUtils?.show(context!!, "请选择维护等级")
            return
        }
        if (TextUtils.isEmpty(maintenanceStatusId)) {
            toastUtils?.show(context!!, "请选择维护状态")
            return
        }
        // A non-empty province text is what lets initAuthApi add the province and city keys.
        if (TextUtils.isEmpty(binding?.btnDealerProvince?.text.toString())) {
            toastUtils?.show(context!!, "请选择省市")
            return
        }
        // The request is sent only after every check above has passed.
        initAuthApi()
    }

    /**
     * Ends the screen with the given code as its activity result.
     */
    private fun onSaveSuccess(code: Int) {
        this.finishWithResultCode(code)
    }
}
