/*
 * Shows a searchable, pull-to-refresh list of channel subdivision entries and lets the user add,
 * edit or delete them. initListener wires the RecyclerView and its ChannelAdapter over the shared
 * markets list, then issues the first list request. initAuthApi is the single reload path:
 * pull-to-refresh, search, a delete's response and a successful return from
 * SettingChannelAddActivity all call it. Every successful reload replaces the contents of markets,
 * so the row positions used by the click handlers index the latest response. Adding and editing
 * both go through SettingChannelAddActivity with request code 98, and only result code 97 triggers
 * a reload.
 */
package com.zentafen.mcr_s5.activity.setting

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.OrderSearchBinding
import com.zentafen.mcr_s5.bean.MarketEntity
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

class SettingChannelActivity : BaseActivity<OrderSearchBinding>() {
    /**
     * Current search text. It is null until the user first types, and then it is sent as an empty
     * name filter.
     */
    private var keyword: String? = null
    private var adapter: ChannelAdapter? = null
    /**
     * Backing list handed to the adapter. Click positions index into it directly, and it is
     * cleared and refilled on each successful reload.
     */
    private val markets = ArrayList<MarketEntity>()
    override fun createBinding(): OrderSearchBinding {
        return OrderSearchBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // initApi runs first so the adapter exists when the first response arrives; the response
        // handler skips all adapter updates while adapter is null.
        initApi()
        initAuthApi()
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_add_action).setOnClickListener {
            startActivityForResult(
                Intent(context, SettingChannelAddActivity::class.java),
                98
            )
        }
        findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                // Fires on every edit. A non-empty keyword only waits for the keyboard action,
                // while clearing the field (for example deleting the last character) hides the
                // keyboard and reloads the unfiltered list at once.
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    keyword = charSequence.toString()
                    if (!TextUtils.isEmpty(keyword)) {
                        return
                    }
                    hideKeyboard()
                    initAuthApi()
                }
            }))
        // The keyboard action searches only when keyword holds text and shows a prompt otherwise;
        // returning true consumes the action either way.
        findViewById<EditText>(R.id.et_search)
            .setOnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
                if (!TextUtils.isEmpty(keyword)) {
                    hideKeyboard()
                    initAuthApi()
                } else {
                    toastUtils?.show(context!!, "请输入搜索内容")
                }
                true
            }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).setText(this.resources.getString(R.string.setting_channel))
        findViewById<SwipeRefreshLayout>(R.id.srl_order_action).setColorSchemeResources(
            R.color.default_blue,
            R.color.white,
            R.color.default_blue,
            R.color.white
        )
        findViewById<SwipeRefreshLayout>(R.id.srl_order_action).setOnRefreshListener {
            initAuthApi()
        }
        // The spinner offset is 24dp converted to pixels at the device density, for example 72 px
        // at density 3.
        findViewById<SwipeRefreshLayout>(R.id.srl_order_action).setProgressViewOffset(
            false,
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.displayMetrics)
                .toInt()
        )
        // Starts the spinner at once because the first list request is already under way; only the
        // response handler turns it off.
        findViewById<SwipeRefreshLayout>(R.id.srl_order_action).isRefreshing = true
    }

    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_order_action).layoutManager =
            LinearLayoutManager(context)
        val floatingItemDecoration =
            FloatingItemDecoration(context, Color.GRAY, 0.0f, 0.0f)
        // Floating header height is 25dp in pixels, for example 75 px at density 3.
        floatingItemDecoration.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25.0f,
                resources.displayMetrics
            ).toInt()
        )
        findViewById<RecyclerView>(R.id.rv_order_action)
            .addItemDecoration(floatingItemDecoration)
        findViewById<RecyclerView>(R.id.rv_order_action).setHasFixedSize(true)
        adapter = ChannelAdapter(R.layout.item_marketing, markets)
        // Only the edit and delete icons are registered, so the child-click listener below fires
        // only for taps on them.
        adapter?.addChildClickViewIds(R.id.iv_edit, R.id.iv_delete)
        findViewById<RecyclerView>(R.id.rv_order_action).adapter = adapter
        // i is the tapped row's position in markets. Edit passes that entity as an extra with type
        // 1, and delete asks for confirmation first.
        adapter?.setOnItemChildClickListener({ adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (view.id == R.id.iv_edit) {
                val intent = Intent(context, SettingChannelAddActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("entity", markets[i])
                startActivityForResult(intent, 98)
            } else if (view.id == R.id.iv_delete) {
                val buttonDialog = ButtonDialog(
                    context!!,
                    "是否删除渠道细分?",
                    object : ButtonDialog.OnResultListener {
                        override fun onResult(dialog: Dialog, s: Boolean) {
                            // Only the confirm choice (s true) deletes; either choice dismisses
                            // the dialog.
                            if (s) {
                                deleteChannel(markets[i].C_ID)
                            }
                            dialog.dismiss()
                        }
                    })
                buttonDialog.setCancelText("否")
                buttonDialog.setConfirmText("是")
                buttonDialog.show()
            }
        })
    }

    private fun initAuthApi() {
        // keyword is URL-encoded so spaces and non-ASCII names survive in the query string, and
        // null is sent as an empty value.
        val url =
            "http://203.0.113.10:70/prod-api/api/masterdata/a412/list?C_TYPE_DD_ID=A41200_C_TYPE_0000&C_NAME=" + URLEncoder.encode(keyword ?: "", "UTF-8")
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url, ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // The spinner stops whatever the outcome; on failure the previous rows
                        // stay on screen untouched.
                        findViewById<SwipeRefreshLayout>(R.id.srl_order_action).setRefreshing(false)
                        if (!isSuccess) {
                            return
                        }
                        // The rows come from data.list in the response and replace the old
                        // contents of markets.
                        markets.clear()
                        val data = jsonObject.getJSONObject("data").getString("list")
                        val pages = JsonUtils.fromJsonList(data, MarketEntity::class.java)
                        markets.addAll(pages)
                        // With an empty result markets is already cleared, so notifying redraws an
                        // empty list and load-more is marked ended. Otherwise setList shows the
                        // new rows and load-more is marked complete.
                        if (pages.size == 0) {
                            if (adapter != null) adapter!!.notifyDataSetChanged()
                            if ((adapter != null) && (adapter!!.loadMoreModule != null)) adapter!!.loadMoreModule!!.loadMoreEnd()
                        } else {
                            if (adapter != null) adapter!!.setList(markets)
                            if ((adapter != null) && (adapter!!.loadMoreModule != null)) adapter!!.loadMoreModule!!.loadMoreComplete()
                        }
                    }
                })
        )
    }

    /**
     * Sends C_ID as a JSON body while the loading helper is shown.
     */
    private fun deleteChannel(id: String?) {
        helper?.show(context!!)
        val params = HashMap<String, String?>()
        params["C_ID"] = id
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )
        Gson().toJson(params)
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a412/remove", requestBody, ResponseObserver(
                context!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        // Hides the loading helper and reloads the list whether or not the removal
                        // succeeded.
                        helper?.dismiss()
                        initAuthApi()
                    }
                })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 97 is set by SettingChannelAddActivity after a successful save
        if (requestCode == 98 && resultCode == 97) {
            initAuthApi()
        }
    }

    /**
     * Binds each MarketEntity's name and status name to a row. Implementing LoadMoreModule is what
     * gives the adapter the loadMoreModule used in the reload handler.
     */
    private class ChannelAdapter(layoutResId: Int, data: MutableList<MarketEntity>) :
        BaseQuickAdapter<MarketEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: MarketEntity) {
            helper.setText(R.id.tv_item_name, item.C_NAME)
            helper.setText(R.id.tv_item_status, item.C_STATUS_DD_NAME)
        }
    }
}
