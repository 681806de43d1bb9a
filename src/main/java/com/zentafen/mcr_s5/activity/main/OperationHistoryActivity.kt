/*
 * Lists the operation records for one object, whose id arrives as the C_ID intent extra.
 * initListener first builds the RecyclerView with an empty list and an empty view, then posts the
 * id as JSON. On success, the data.list array is parsed into OperationBean items and handed to the
 * adapter. Each row shows time, owner role and remark, with start and end markers on the first and
 * last rows.
 */
package com.zentafen.mcr_s5.activity.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.OperationBean
import com.zentafen.mcr_s5.binding.HistoryListBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class OperationHistoryActivity :BaseActivity<HistoryListBinding>() {
    /**
     * Starts empty and is replaced, not appended to, when the response arrives; convert reads its
     * size to find the last row.
     */
    private var operationList: MutableList<OperationBean> = mutableListOf()
    private var adapter: OperationHistoryAdapter? = null
    /**
     * Read from the intent in initListener; null when no C_ID extra was passed.
     */
    private var objectId: String? = null


    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "操作记录"
    }

    override fun initData() {

    }

    override fun initListener() {
        objectId = intent.getStringExtra("C_ID")
        // Order matters: initApi creates the adapter first. If the response callback ran before
        // the adapter existed, the safe call adapter?.setList would skip the result.
        initApi()
        initAuthApi()
    }

    override fun createBinding(): HistoryListBinding {
        return HistoryListBinding.inflate(layoutInflater)
    }
    private inner class OperationHistoryAdapter(layoutResId: Int, data: MutableList<OperationBean>) :
        BaseQuickAdapter<OperationBean, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {


        override fun convert(holder: BaseViewHolder, item: OperationBean) {
            holder.setText(R.id.tv_history_time, item.D_CREATE_TIME)
            holder.setText(R.id.tv_history_owner, item.C_OWNER_ROLENAME)
            holder.setText(R.id.tv_history_remark, item.X_REMARK)
            // With three records, row 0 shows only iv_start, row 2 only iv_end, and row 1 shows
            // neither; a single record shows both. Each branch sets visibility explicitly because
            // recycled holders keep the previous row's state.
            var position = holder.layoutPosition

            when (position) {
                operationList.size - 1 -> {
                    holder.getView<ImageView>(R.id.iv_end)?.visibility = View.VISIBLE
                }
                else -> {
                    holder.getView<ImageView>(R.id.iv_end)?.visibility = View.GONE

                }
            }
            when (position) {
                0 -> {
                    holder.getView<ImageView>(R.id.iv_start)?.visibility = View.VISIBLE
                }
                else -> {
                    holder.getView<ImageView>(R.id.iv_start)?.visibility = View.GONE

                }
            }

        }
    }
    private fun initAuthApi() {

        val map = HashMap<String, String?>()
        map["C_OBJECTID"] = objectId

        val body: RequestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))

        ApiRequestManager
            .getInstance()
            .postRequest(authApiService,"http://203.0.113.10:70/prod-api/api/crm/a459/list", body,
                ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                        if (success) {
                            val data = jsonObject.getJSONObject("data")
                            // The field is reassigned to the parsed list so that the size check in
                            // convert matches what setList shows. A missing data or list key makes
                            // JSONObject throw a JSONException.
                            operationList=JsonUtils.fromJsonList(data.getString("list"),OperationBean::class.java)
                            adapter?.setList(operationList)
                        }
                    }
                })
            );
    }

    private fun initApi() {
        // The adapter starts on the still-empty operationList, so the empty view shows until the
        // response fills it.
        adapter = OperationHistoryAdapter(R.layout.history_item, operationList)
        findViewById<RecyclerView>(R.id.rv_history).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_history).layoutManager =
            LinearLayoutManager(context)
        // Inflating against the RecyclerView's parent with attachToRoot false gives the empty view
        // that parent's layout params without adding it there; the adapter holds it.
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.empty_view,
                findViewById<RecyclerView>(R.id.rv_history)?.getParent() as ViewGroup,
                false
            )
        )

    }
}
