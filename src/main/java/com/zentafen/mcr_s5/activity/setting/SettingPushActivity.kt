/*
 * Shows push-notification settings as a row of type tabs above a list of push entries, loaded from
 * a list endpoint for the selected type. initListener must fill typeList before anything indexes
 * it by selectedTypeIndex. TitleAdapter also reads that index to highlight the active tab.
 * Toggling an entry's checkbox rewrites its status and posts it through savePush. Turning an entry
 * on then opens SettingPushEditActivity with request code 60, and a result code of 61 saves the
 * returned entity and reloads the list.
 */
package com.zentafen.mcr_s5.activity.setting

import android.content.Intent
import android.util.Log
import android.widget.TextView
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.PushSettingBinding
import com.zentafen.mcr_s5.bean.PushEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class SettingPushActivity :BaseActivity<PushSettingBinding>() {

    private val typeList = mutableListOf<String>()  //推送类型
    private val titleList = mutableListOf<String>() //标题推送类型
    /**
     * Shared by both lists: a tab's position selects the typeList entry with the same index, so
     * the two string arrays must be in matching order.
     */
    private var selectedTypeIndex = 0   //被选推送类型
    private val pushList = mutableListOf<PushEntity>()  //推送列表数据
    private var pushAdapter: PushAdapter? = null    //推送适配器

    /**
     * Builds the entry list; tapping a title opens the editor only for entries whose status equals
     * "A47500_C_STATUS_0000", the value PushAdapter shows as checked.
     */
    private fun initAuthApi() {
        pushAdapter = PushAdapter(R.layout.item_push, pushList).apply {
            addChildClickViewIds(
                R.id.item_push_title, R.id.item_push_check)
        }
        binding!!.rvSettingPush.layoutManager = LinearLayoutManager(context)
        binding!!.rvSettingPush.setHasFixedSize(true)
        binding!!.rvSettingPush.adapter = pushAdapter
        pushAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.item_push_title-> {    //推送设置详情
                    if ("A47500_C_STATUS_0000" == pushList[position].C_STATUS_DD_ID) {
                        val intent = Intent()
                        intent.putExtra("push", pushList[position])
                        intent.putExtra("type", typeList[selectedTypeIndex])
                        startActivityForResultIfPermitted(SettingPushEditActivity::class.java, 60, intent)
                    }
                }
                R.id.item_push_check->{ //推送开关
                    // The CheckBox has already flipped when this runs, so an unchecked box writes
                    // "A47500_C_STATUS_0001" and a checked one writes "A47500_C_STATUS_0000".
                    pushList[position].C_STATUS_DD_ID = if (!(view as CheckBox).isChecked) "A47500_C_STATUS_0001" else "A47500_C_STATUS_0000"
                    // Turning on passes isedit true, so a successful save opens the edit screen;
                    // turning off passes false, so the list reloads with a toast.
                    if (view.isChecked) {
                        savePush(pushList[position],true)
                    } else {
                        savePush(pushList[position],false)
                    }
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun initApi() {
        titleList.addAll(resources.getStringArray(R.array.setting_push_title))
        //标题
        if (titleList.size>5) {
            // More than five titles scroll in one horizontal row; five or fewer share a single
            // grid row, one column each, e.g. four titles give a span count of 4.
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding!!.rvSettingPushTitle.layoutManager = linearLayoutManager
        } else {
            binding!!.rvSettingPushTitle.layoutManager = GridLayoutManager(context, titleList.size)
        }
        binding!!.rvSettingPushTitle.setHasFixedSize(true)
        val titleAdapter = TitleAdapter(R.layout.item_push_title, titleList)
        titleAdapter.addChildClickViewIds(R.id.ll_push_title)
        binding!!.rvSettingPushTitle.adapter = titleAdapter
        titleAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_push_title) {
                titleAdapter.selectTitle(position)
            }
        }
    }

    /**
     * Fetches the entries of one type; the response handler hides the progress helper whether or
     * not the call succeeded.
     */
    private fun loadPushList(type:String) {
        helper?.show(context!!)
        val url = "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=${type}"
        ApiRequestManager.getInstance().getRequest(authApiService,url, ResponseObserver(context!!,
            object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    helper?.dismiss()
                    // Every type except "40" starts from an empty list, even when the request
                    // failed; "40" keeps what is already there so its entries are appended.
                    if ("40" != type) {
                        pushList.clear()
                        pushAdapter?.notifyDataSetChanged()
                    }
                    if (success) {
                        val jsonData = jsonObject.getJSONObject("data")
                        pushList.addAll(JsonUtils.fromJsonList(jsonData.getString("content"), PushEntity::class.java))
                        // Type "12" chains a second request for "40", so that tab shows both sets:
                        // e.g. 3 entries from "12" plus 2 from "40" give 5 rows.
                        if ("12" == type) {
                            loadPushList("40")
                        }
                        pushAdapter?.setList(pushList)
                    }
                }
            }))
    }

    override fun initData() {

    }

    override fun initListener() {
        // Filled first because initApi, initAuthApi and the first load all index into it; the
        // first load uses index 0, matching the default selectedTypeIndex.
        typeList.addAll(resources.getStringArray(R.array.setting_push_type))
        initApi()   //本地数据
        initAuthApi()
        loadPushList(typeList[0])
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = getString(R.string.setting_push)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the edit screen's request code 60 with result 61 is handled; the returned entity is
        // saved with isedit false, which reloads the current tab.
        if (requestCode == 60 && resultCode == 61) {
            savePush((data?.getSerializableExtra("push") as PushEntity?)!!,false)
        }
    }

    override fun inflateBinding(): PushSettingBinding {
        return PushSettingBinding.inflate(layoutInflater)
    }

    /**
     * Posts the entity's editable fields as one JSON object; on success isedit chooses between
     * opening the editor for that entity and reloading the current type. Nothing happens on
     * failure.
     */
    private fun savePush(entity: PushEntity,isedit:Boolean) {
        val kvArr = hashMapOf<String, Any?>()
        kvArr["C_ID"] = entity.C_ID
        kvArr["C_STATUS_DD_ID"] = entity.C_STATUS_DD_ID
        kvArr["defaultList"] = entity.defaultList
        kvArr["customList"] = entity.customList
        kvArr["I_TYPE"] = entity.I_TYPE
        kvArr["I_WECHAT"] = entity.I_WECHAT
        kvArr["I_JGTS"] = entity.I_JGTS
        kvArr["C_FIRSTPUSH"] = entity.C_FIRSTPUSH
        kvArr["C_SECONDPUSH"] = entity.C_SECONDPUSH
        kvArr["C_THIRDPUSH"] = entity.C_THIRDPUSH
        val strEntity = RequestBody
            .create(MediaType.parse("application/json"),Gson().toJson(kvArr))
        Log.e(tag,Gson().toJson(kvArr))
        ApiRequestManager.getInstance().postRequest(authApiService!!,"http://203.0.113.10:70/prod-api/api/system/a475/edit",strEntity, ResponseObserver(context!!,object :ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    if (isedit) { //修改参数
                        val intent = Intent()
                        intent.putExtra("push", entity)
                        intent.putExtra("type", typeList[selectedTypeIndex])
                        startActivityForResultIfPermitted(SettingPushEditActivity::class.java, 60, intent)
                    } else {
                        loadPushList(typeList[selectedTypeIndex])
                        toastUtils?.show(context!!,"修改成功")
                    }
                }
            }
        }))
    }

    /**
     * 标题适配器
     */
    private inner class TitleAdapter(layoutResId: Int, data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.push_title, item)
            // The highlight follows selectedTypeIndex rather than per-item state, so any rebind
            // shows the current selection.
            if (holder.layoutPosition == selectedTypeIndex) {
                holder.setBackgroundResource(R.id.ll_push_title,R.drawable.ic_push_title)
            } else {
                holder.setBackgroundResource(R.id.ll_push_title,R.color.transparent)
            }
        }
        //选择页签
        fun selectTitle(index:Int) {
            val oldIndex = selectedTypeIndex
            selectedTypeIndex = index
            // Both the new and the old position are rebound so the old tab loses its highlight;
            // tapping the same tab again still reloads its list.
            notifyItemChanged(selectedTypeIndex)
            notifyItemChanged(oldIndex)
            loadPushList(typeList[selectedTypeIndex])
        }
    }

    /**
     * 推送设置适配器
     */
    private class PushAdapter(layoutResId: Int, data: MutableList<PushEntity>) : BaseQuickAdapter<PushEntity,BaseViewHolder>(layoutResId,data),LoadMoreModule{
        override fun convert(holder: BaseViewHolder, item: PushEntity) {
            holder.setText(R.id.item_push_title,item.C_NAME)
            // flag is recomputed from the status on every bind and written back into the entity.
            item.flag = "A47500_C_STATUS_0000" == item.C_STATUS_DD_ID
            (holder.getView<CheckBox>(R.id.item_push_check)).isChecked = item.flag
            // The message view shows for I_TYPE 1, or when the voucher id contains "A47500_C_JXTS"
            // and the entry is switched on.
            holder.setVisible(R.id.item_push_msg,item.I_TYPE==1)
            if ((item.C_VOUCHERID ?: "").contains("A47500_C_JXTS") && (item.C_STATUS_DD_ID ?: "").contains("A47500_C_STATUS_0000")) {
                val text = item.C_NAME + "," + item.C_VOUCHERID
                holder.setVisible(R.id.item_push_msg,true)
            }
            holder.setText(R.id.item_push_msg,"")
        }

    }
}
