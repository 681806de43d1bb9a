/*
 * Shows the promotion activities as a pull-to-refresh list, with a name search and per-row edit
 * and delete buttons. initAuthApi is the single loader: it fetches rows filtered by searchText,
 * replaces the contents of actions and refreshes the adapter. It runs on pull-to-refresh, on
 * search submit, when the search box is cleared, after a delete and after the form screen returns
 * a save. Adding and editing both open SettingOrderActionAddActivity with request code 55. That
 * screen answers with result 54 after a successful save, which triggers a reload.
 */
package com.zentafen.mcr_s5.activity.setting

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.MarketEntity
import com.zentafen.mcr_s5.binding.OrderActionBinding
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.net.URLEncoder

/**
 *@描述 促销活动
 */
class SettingOrderActionActivity : BaseActivity<OrderActionBinding>() {

    /**
     * Latest search box text. It stays null until the first edit, and null is sent as an empty
     * name filter.
     */
    private var searchText: String? = null //搜索内容
    private val actions = mutableListOf<MarketEntity>()
    private var adapter: MarketAdapter? = null

    override fun createBinding() = OrderActionBinding.inflate(layoutInflater)

    /**
     * The spinner starts in refreshing state so the first load shows progress, and initAuthApi
     * turns it off on any response. The progress circle is drawn 24dp down from the top.
     */
    override fun initView() {
        binding.headtoolbarTitle.text = getString(R.string.activity_setting_order_activity_title)
        binding.srlOrderAction.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_red_light, R.color.holo_blue_bright, R.color.holo_red_light)
        binding.srlOrderAction.setOnRefreshListener { initAuthApi() }
        binding.srlOrderAction.setProgressViewOffset(false, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt())
        binding.srlOrderAction.isRefreshing = true
    }

    override fun initListener() {
        // initApi must run before initAuthApi because it creates the adapter the response writes
        // to; without it the adapter?. calls would silently do nothing.
        initApi()
        initAuthApi()
    }

    override fun initData() {
        binding.ivAddAction.setOnClickListener { onAddClick(it) }
        // The list is reloaded only when the box becomes empty, which restores the unfiltered
        // list. Non-empty text waits for the keyboard action instead.
        binding.etSearch.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchText = s.toString()
                if (TextUtils.isEmpty(searchText)) {
                    hideKeyboard()
                    initAuthApi()
                }
            }
        }))
        binding.etSearch.setOnEditorActionListener { v, actionId, event -> return@setOnEditorActionListener onSearchEditorAction(v, actionId, event) }
    }

    /**
     * Always returns true, so the editor action is consumed. Empty text only shows a toast and
     * does not reload.
     */
    private fun onSearchEditorAction(view: TextView, keyCode: Int, event: KeyEvent?): Boolean {
        if (TextUtils.isEmpty(searchText)) {
            toastUtils?.show(mContext, "请输入搜索内容")
        } else {
            hideKeyboard()
            initAuthApi()
        }
        return true
    }

    private fun initApi() {
        binding.rvOrderAction.layoutManager = LinearLayoutManager(mContext)
        val spliItemDecoration = FloatingItemDecoration(mContext, Color.GRAY, 0f, 0f)
        spliItemDecoration.setmTitleHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, resources.displayMetrics).toInt())
        binding.rvOrderAction.addItemDecoration(spliItemDecoration)
        binding.rvOrderAction.setHasFixedSize(true)
        // The adapter is built over actions, so row positions match the indices that
        // onItemChildClick reads from actions.
        adapter = MarketAdapter(R.layout.activity_setting_order_activity_item, actions)
        // Only these two child views are routed to onItemChildClick.
        adapter?.addChildClickViewIds(R.id.iv_set, R.id.iv_delete)
        binding.rvOrderAction.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
    }

    private fun initAuthApi() {
        // The name filter is URL-encoded, so "a b" is sent as "a+b" and null is sent as an empty
        // value.
        val url = "http://203.0.113.1:70/prod-api/api/masterdata/a412/list?C_TYPE_DD_ID=A41200_C_TYPE_0001&C_NAME=${URLEncoder.encode(searchText ?: "", "UTF-8")}"
        ApiRequestManager.getInstance().getRequest(authApiService, url, ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                // The spinner stops whatever the flag is. When flag is false, actions and the list
                // stay as they were.
                binding.srlOrderAction.isRefreshing = false
                if (flag) {
                    actions.clear()
                    // Rows come from the "list" field inside "data", parsed as a JSON string into
                    // MarketEntity objects.
                    val data = JsonUtils.fromJsonList(jsonObject.getJSONObject("data")
                        .getString("list"), MarketEntity::class.java)
                    actions.addAll(data)
                    // With no rows, the cleared list is just redrawn and load-more is marked as
                    // ended. Otherwise setList hands over the refilled list and load-more is
                    // marked complete.
                    if (data.size == 0) {
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        adapter?.setList(actions)
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                }
            }
        }))
    }

    /**
     * position is used directly as an index into actions.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_set) { //修改
            val intent = Intent(mContext, SettingOrderActionAddActivity::class.java)
            // Type 1 puts the form screen into edit mode with this entity prefilled. Request 55
            // with result 54 triggers a reload in onActivityResult.
            intent.putExtra("type", 1)
            intent.putExtra("entity", actions[position])
            startActivityForResult(intent, 55)
        } else if (view.id == R.id.iv_delete) { //删除
            val buttonDialog: ButtonDialog = ButtonDialog(mContext, "是否删除促销活动?", object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, flag: Boolean) {
                    // The delete runs only on confirm, and the dialog is dismissed either way.
                    if (flag) deleteAction(actions[position].C_ID)
                    dialog.dismiss()
                }
            })
            buttonDialog.setCancelText("否")
            buttonDialog.setConfirmText("是")
            buttonDialog.show()
        }
    }

    /**
     * Sends a JSON body holding only C_ID and shows the progress helper until the response
     * arrives.
     */
    private fun deleteAction(id: String?) {
        helper?.show(mContext)
        val parameter: MutableMap<String, String?> = HashMap()
        parameter.put("C_ID", id)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(parameter))
        Gson().toJson(parameter)
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.1:70/prod-api/api/masterdata/a412/remove", requestBody, ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                // The list is reloaded whether or not the delete succeeded, so it reflects the
                // server state.
                helper?.dismiss()
                initAuthApi()
            }
        }))
    }

    private fun onAddClick(view: View) {
        startActivityForResult(Intent(mContext, SettingOrderActionAddActivity::class.java), 55)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only for the form screen's request 55 returning 54; a back-press or any other
        // result leaves the list as it is.
        if (requestCode == 55 && resultCode == 54) initAuthApi()
    }

    /**
     * Implementing LoadMoreModule is what gives the adapter the loadMoreModule that initAuthApi
     * calls.
     */
    private class MarketAdapter(layoutResId: Int, data: MutableList<MarketEntity>) : BaseQuickAdapter<MarketEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: MarketEntity) {
            helper.setText(R.id.tv_name, item.C_NAME)
            helper.setText(R.id.tv_state, item.C_STATUS_DD_NAME)
        }

    }

}
