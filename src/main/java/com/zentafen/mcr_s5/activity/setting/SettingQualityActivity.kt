/*
 * Edits the numeric quality scores of customer entries. It loads them from a list endpoint, lets
 * the user step each score with minus and plus buttons or type it in, and posts the whole list
 * when leaving the screen. qualityList is the single store: the load callback fills it, the button
 * handler and text watcher change it, and saveQuality sends it. Scores are kept as strings in
 * I_NUMBER and parsed only when stepped.
 */
package com.zentafen.mcr_s5.activity.setting

import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CustomerAndClueEntity
import com.zentafen.mcr_s5.binding.SettingLevelBinding
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 客资质量设置
 */
class SettingQualityActivity : BaseActivity<SettingLevelBinding>() {
    private val qualityList = mutableListOf<CustomerAndClueEntity>() //客资质量数据
    private var qualityAdapter: QualityAdapter? = null //客资质量适配器
    /**
     * Scratch value reused by both buttons; it is reparsed on every click and carries nothing
     * between clicks.
     */
    private var currentNumber = 0

    private fun initAuthApi() {
        // Replaces the list with entries of I_TYPE 1; the refresh goes through the nullable
        // adapter, so it redraws only once initApi has created it.
        ApiRequestManager.getInstance().getRequest(authApiService,"http://203.0.113.10:70/prod-api/api/masterdata/a411/list?I_TYPE=1",
            ResponseObserver(context!!,object :ResponseListener{
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (success) {
                        val jsonData = jsonObject.getJSONObject("data")
                        qualityList.clear()
                        qualityList.addAll(JsonUtils.fromJsonList(jsonData.getString("list"),CustomerAndClueEntity::class.java))
                        qualityAdapter?.notifyDataSetChanged()
                    }
                }

            }))
    }
    private fun initApi() {
        binding!!.rvSettingLevel.layoutManager = LinearLayoutManager(context)
        qualityAdapter = QualityAdapter(R.layout.item_quality,qualityList).apply {
            addChildClickViewIds(
                R.id.quality_min,R.id.quality_plus)
        }
        binding!!.rvSettingLevel.adapter = qualityAdapter
        qualityAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.quality_min ->{
                    // A missing or non-numeric score counts as 0, so "3" becomes "2" while "abc"
                    // hits the lower bound and only shows a toast.
                    currentNumber = qualityList[position].I_NUMBER?.toIntOrNull() ?: 0
                    if (currentNumber > 0 ) {
                        --currentNumber
                        qualityList[position].I_NUMBER = "$currentNumber"
                        qualityAdapter?.notifyItemChanged(position)
                    } else {
                        toastUtils?.show(context!!,"已经是最少质量分了")
                    }
                }
                // Plus has no upper bound; an unparsable score restarts at 1.
                R.id.quality_plus -> {
                    currentNumber = qualityList[position].I_NUMBER?.toIntOrNull() ?: 0
                    ++currentNumber
                    qualityList[position].I_NUMBER = "$currentNumber"
                    qualityAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Sends every entry, edited or not, under the key "array"; the response is not inspected.
     */
    private fun saveQuality() {
        val kv = hashMapOf<String, Any>()
        kv["array"] = qualityList
        val entity = RequestBody
            .create(MediaType.parse("application/json"),Gson().toJson(kv))
        Log.e(tag,Gson().toJson(kv))
        ApiRequestManager.getInstance()
            .postRequest(authApiService,"http://203.0.113.10:70/prod-api/api/masterdata/a411/edit",entity, ResponseObserver(context!!,object :ResponseListener{
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
            }

        }))
    }

    override fun initData() {

    }

    override fun initListener() {
        initAuthApi()
        initApi()
    }

    override fun initView() {
        binding?.titleBar?.title?.text = "客资质量设置"
    }

    /**
     * Toolbar back and the system back button both save; here the parent's back runs before the
     * save, while onBackPressed saves first.
     */
    override fun back(view: View?) {
        super.back(view)
        saveQuality()
    }

    override fun onBackPressed() {
        saveQuality()
        super.onBackPressed()
    }

    override fun inflateBinding(): SettingLevelBinding {
        return SettingLevelBinding.inflate(layoutInflater)
    }

    inner class QualityAdapter(layoutResId:Int,data: MutableList<CustomerAndClueEntity>) : BaseQuickAdapter<CustomerAndClueEntity, BaseViewHolder>(layoutResId,data),LoadMoreModule{
        override fun convert(holder: BaseViewHolder, item: CustomerAndClueEntity) {
            holder.setText(R.id.quality_title,item.C_NAME)
            holder.setText(R.id.quality_number,item.I_NUMBER)
            val et = holder.getView<EditText>(R.id.quality_number)
            et.addTextChangedListener(EditTextWatcher(object :EditTextWatcher.OnTextChangedListener{
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Typed text is stored unparsed, so the next minus or plus parses it again;
                    // layoutPosition is read when the text changes to find the current row.
                    qualityList[holder.layoutPosition].I_NUMBER = "${et.text}"
                }

            }))
        }
    }
}
