/*
 * Form for creating or editing one promotion activity, with a name, a remark, and start and end
 * dates. The "type" extra picks the mode: 0 creates, and anything else edits the MarketEntity
 * passed as "entity" and prefills the form. On save, the fields are checked as non-empty and
 * posted as JSON to the add or edit endpoint. A successful response sets result 54, which the list
 * screen uses as its signal to reload.
 */
package com.zentafen.mcr_s5.activity.setting

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.MarketEntity
import com.zentafen.mcr_s5.binding.ActionFormBinding
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * @描述 新增活动
 */
class SettingOrderActionAddActivity : BaseActivity<ActionFormBinding>() {

    /**
     * Only 0 counts as create; any other value from the "type" extra is edit mode.
     */
    private var actionType = 0 //0:新增 1:修改
    private var entity: MarketEntity? = null

    override fun createBinding() = ActionFormBinding.inflate(layoutInflater)

    override fun initView() {
        actionType = intent.getIntExtra("type", actionType)
        if (actionType == 0) { //新增
            binding.headtoolbarTitle.text = "促销活动新增"
        } else {
            binding.headtoolbarTitle.text = "促销活动修改"
            // entity is read only in edit mode. In create mode it stays null, so C_ID is sent as
            // null.
            entity = intent.getSerializableExtra("entity") as MarketEntity?
            initApi()
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        binding.btnActionStartTime.setOnClickListener { onStartTimeClick(it) }
        binding.btnActionEndTime.setOnClickListener { onEndTimeClick(it) }
        binding.btnActionSave.setOnClickListener { onSaveClick(it) }
    }

    /**
     * Copies the edited entity into the form, placing the stored times straight into the buttons'
     * text.
     */
    private fun initApi() {
        binding.etActionName.setText(entity?.C_NAME)
        binding.etActionRemark.setText(entity?.X_REMARK)
        binding.btnActionStartTime.text = entity?.D_START_TIME
        binding.btnActionEndTime.text = entity?.D_END_TIME
    }

    private fun onStartTimeClick(view: View) {
        // The dialog receives the button itself, and save later reads the chosen date back from
        // the button text.
        val dialog: DateWheelDialog = DateWheelDialog(this, binding.btnActionStartTime)
        dialog.show()
    }

    private fun onEndTimeClick(view: View) {
        val dialog: DateWheelDialog = DateWheelDialog(this, binding.btnActionEndTime)
        dialog.show()
    }

    private fun onSaveClick(view: View) {
        // Checks run in order, and the first empty field shows its toast and stops.
        // Whitespace-only text counts as filled.
        if (TextUtils.isEmpty(binding.etActionName.text.toString())) {
            toastUtils?.show(mContext, "请输入活动名称")
        } else if (TextUtils.isEmpty(binding.btnActionStartTime.text.toString())) {
            toastUtils?.show(mContext, "请选择开始时间")
        } else if (TextUtils.isEmpty(binding.btnActionEndTime.text.toString())) {
            toastUtils?.show(mContext, "请选择结束时间")
        } else {
            initAuthApi()
        }
    }

    private fun initAuthApi() {
        helper?.show(mContext)
        val parameter: MutableMap<String, String?> = HashMap()
        parameter.put("C_ID", entity?.C_ID)
        parameter.put("C_NAME", binding.etActionName.text.toString())
        // Midnight is appended to the button text, so a button reading X is sent as "X 00:00:00".
        parameter.put("D_START_TIME", "${binding.btnActionStartTime.text} 00:00:00")
        parameter.put("D_END_TIME", "${binding.btnActionEndTime.text} 00:00:00")
        parameter.put("X_REMARK", binding.etActionRemark.text.toString())
        // This fixed type id is the same one the list screen filters by, so new rows appear in
        // that list.
        parameter.put("C_TYPE_DD_ID", "A41200_C_TYPE_0001")
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(parameter))
        Gson().toJson(parameter)
        // The create and edit endpoints share the same body, and C_ID identifies the row when
        // editing.
        val url = if (actionType == 0) "http://203.0.113.1:70/prod-api/api/masterdata/a412/add"
        else "http://203.0.113.1:70/prod-api/api/masterdata/a412/edit"
        ApiRequestManager.getInstance().postRequest(authApiService, url, requestBody, ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                helper?.dismiss()
                // Only success closes the screen with result 54. On failure the form stays open
                // with its input kept.
                if (flag) {
                    setResult(54)
                    finish()
                }
            }
        }))
    }

}
