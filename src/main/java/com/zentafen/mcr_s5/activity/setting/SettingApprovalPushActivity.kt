package com.zentafen.mcr_s5.activity.setting

import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.PushEntity
import com.zentafen.mcr_s5.binding.SettingPushBinding2
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class SettingApprovalPushActivity : BaseActivity<SettingPushBinding2>() {
    private var adapter: PushAdapter? = null
    private val pushList = ArrayList<PushEntity>()


    private fun initAuthApi() {
        helper?.show(context!!)
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=53",
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    if (success) {
                        pushList.clear()
                        val data = jsonObject.getJSONObject("data")
                        pushList.addAll(
                            JsonUtils.fromJsonList(
                                data.getString("content"),
                                PushEntity::class.java
                            )
                        )
                        adapter?.setList(pushList)

                    }
                }
            })
        )
    }

    private fun initApi() {
        adapter = PushAdapter(R.layout.recycle_item_setting_push, pushList)

        adapter?.addChildClickViewIds(R.id.cb_setting_push)
        binding!!.settingPushRecycler.layoutManager = LinearLayoutManager(context)
        binding!!.settingPushRecycler.setHasFixedSize(true)
        binding!!.settingPushRecycler.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cb_setting_push) {
                pushList[position].C_STATUS_DD_ID =
                    if ((view as CheckBox).isChecked) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001"
                savePushSetting(pushList[position])
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun initListener() {

        initApi()
        initAuthApi()
    }

    override fun initData() {

    }

    override fun initView() {
        binding?.titleBinding?.title?.text="审批推送设置"
    }

    override fun createBinding(): SettingPushBinding2 {
        return SettingPushBinding2.inflate(layoutInflater)
    }

    private fun savePushSetting(d: PushEntity) {
        val map = hashMapOf<String, Any?>()
        map["C_ID"] = d.C_ID
        map["C_STATUS_DD_ID"] = d.C_STATUS_DD_ID
        map["defaultList"] = d.defaultList
        map["customList"] = d.customList
        map["I_TYPE"] = d.I_TYPE
        map["I_WECHAT"] = d.I_WECHAT
        map["I_JGTS"] = d.I_JGTS
        map["C_FIRSTPUSH"] = d.C_FIRSTPUSH
        map["C_SECONDPUSH"] = d.C_SECONDPUSH
        map["C_THIRDPUSH"] = d.C_THIRDPUSH

        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(map)
            )

        // evaluated without using the results
        tag
        Gson().toJson(map)

        ApiRequestManager.getInstance()
            .postRequest(
                authApiService!!,
                "http://203.0.113.10:70/prod-api/api/system/a475/edit",
                requestBody,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                            if (success) {
                                val localList: ArrayList<String> =
                                    preferencesUtils?.getList("khtsList") ?: arrayListOf()
                                if ("A47500_C_STATUS_0000" == d.C_STATUS_DD_ID) {
                                    if (localList.indexOf(d.C_VOUCHERID) == -1) {
                                        localList.add(d.C_VOUCHERID ?: "")
                                    }
                                } else {
                                    localList.remove(d.C_VOUCHERID)
                                }
                                preferencesUtils?.putString("khtsList", localList)
                            }
                        }
                    })
            )
    }


    private class PushAdapter constructor(
        layoutResId: Int,
        data: MutableList<PushEntity>
    ) :
        BaseQuickAdapter<PushEntity, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: PushEntity) {
            helper.setText(R.id.tv_RLPZNAME, item.C_NAME)

            item.flag = item.C_STATUS_DD_ID == "A47500_C_STATUS_0000"
            val cb_setting_push = helper.getView<CheckBox>(R.id.cb_setting_push)
            cb_setting_push.setChecked(item.flag)


            helper.setVisible(R.id.tv_JXTS, item.I_TYPE == 1)
            if (((item.C_VOUCHERID ?: "").contains("A47500_C_JXTS"))) {
                if ((item.C_STATUS_DD_ID ?: "").contains("A47500_C_STATUS_0000")) {
                    helper.setVisible(R.id.tv_JXTS, true)
                }
            }

            helper.setText(R.id.tv_JXTS, "")
        }

    }
}
