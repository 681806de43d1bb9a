/*
 * Shows the list of past app releases in a RecyclerView and fetches it again on pull-to-refresh.
 * initListener builds the adapter around historyList, then posts a JSON request. The response
 * listener replaces historyList with the parsed entries, hands them to the adapter and stops the
 * refresh spinner. Tapping an item's detail view opens AboutVersionDescActivity with that entry's
 * C_ID.
 */
package com.zentafen.mcr_s5.activity.about

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.HistoryBinding
import com.zentafen.mcr_s5.bean.UpdateHistoryEntity
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.R
import okhttp3.RequestBody
import okhttp3.MediaType
import org.json.JSONObject

class AboutHistoryActivity : BaseActivity<HistoryBinding>() {
    override fun createBinding() = HistoryBinding.inflate(layoutInflater)
    private  var adapter: HistoryAdapter? = null
    private var historyList: MutableList<UpdateHistoryEntity> = mutableListOf()

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding?.title?.title?.text = "更新历史"

    }

    override fun initData() {
        // Each pull-to-refresh repeats the same request; the spinner is cleared in the response
        // listener.
        setupSwipeRefresh(binding?.swipeRefresh!!) {
            initAuthApi()
        }
    }

    // 获取更新历史列表
    private fun initAuthApi(){
        val headers = HashMap<String, String>()
        headers["C_APP_DD_ID"] = "YOUR_APP_ID"

        // The header map is sent as the JSON request body, so it serializes to a single-key
        // object.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(headers))
        ApiRequestManager.getInstance().postRequest(
            authApiService,"http://203.0.113.10:70/prod-api/api/system/a424/historyList", requestBody,
            ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // Cleared before the success check so that a failed response also stops the
                    // spinner.
                    binding?.swipeRefresh?.isRefreshing = false

                    if (isSuccess) {
                        val data = jsonObject.getJSONObject("data")
                        val list = data.optString("list")
                        // historyList is reassigned to the parsed list, so the click handler below
                        // looks up the latest response by the adapter position.
                        historyList = JsonUtils.fromJsonList(list, UpdateHistoryEntity::class.java)
                        adapter?.setList(historyList)
                    }
                }

            })
        )
    }

    override fun initListener() {
        initApi()
        // initApi must run first, because this listener only updates the list through adapter,
        // which stays null until initApi creates it.
        initAuthApi()
    }


    private fun initApi(){
        adapter = HistoryAdapter(R.layout.item_about_history, historyList)
        binding?.historyList?.layoutManager = LinearLayoutManager(mContext)
        binding?.historyList?.adapter = adapter

        adapter?.addChildClickViewIds(R.id.lookDesc)
        // Child clicks fire only for views registered with addChildClickViewIds above.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.lookDesc) {
                val intent = Intent(mContext, AboutVersionDescActivity::class.java)
                intent.putExtra("C_ID", historyList[position].C_ID)
                startActivity(intent)
            }
        }


    }


    private class HistoryAdapter(layoutResId: Int, data: MutableList<UpdateHistoryEntity>?) :
        BaseQuickAdapter<UpdateHistoryEntity, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: UpdateHistoryEntity) {
            // The version label is prefixed with the app name when that string resource equals one
            // fixed name, and with a different fixed name otherwise.
            if ("改车人" ==context.resources.getString(R.string.app_name)) {
                helper.setText(R.id.versionCode, context.resources.getString(R.string.app_name)+":" + item.C_VERSION_NUMBER)
            }else{
                helper.setText(R.id.versionCode, "脉车人:" + item.C_VERSION_NUMBER)
            }

            helper.setText(R.id.updateTime, item.D_CREATE_TIME)
        }
    }

}
