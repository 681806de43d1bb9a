/*
 * Loads a list of entries, each with a name and a day count held as a string, from an endpoint
 * picked by the "type" intent extra. It shows them in a RecyclerView whose minus and plus buttons
 * and editable number field change each count, and it posts the whole list back when the screen is
 * left. mList is the shared state: network callbacks replace its contents, LevelAdapter renders
 * it, the click handler and text watcher write into it, and saveLevels serializes it. initView
 * must set type before initListener uses it to choose the request.
 */
package com.zentafen.mcr_s5.activity.setting

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SettingLevelBinding2
import com.zentafen.mcr_s5.bean.CustomerAndClueEntity
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 程序名：设置>》设置粉丝等级天数
 */
class SettingLevelActivity : BaseActivity<SettingLevelBinding2>() {
    /**
     * 注释内容：类型
     */
    private var type = 0

    /**
     * 注释内容：客资等级集合
     */
    private val mList: MutableList<CustomerAndClueEntity> = ArrayList()
    /**
     * Created in initApi; the callbacks and the click handler reach it through safe calls, so a
     * response that lands before it exists only skips the refresh.
     */
    private var mAdapter: LevelAdapter? = null

    /**
     * 加载等级列表
     */
    private fun initAuthApi() {
        ApiRequestManager.getInstance()
            .getRequest(
                authApiService,
                "http://203.0.113.1:70/prod-api/api/masterdata/a411/list?I_TYPE=0",
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        /**
                         * 描述：ResponseObserver返回结果处理回调接口
                         * @param jsonObject (Http请求结果)
                         * @param isSuccess 是否成功（true：成功；false：失败）
                         */
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                            if (isSuccess) {
                                val `object` = jsonObject.getJSONObject("data")
                                // Clearing first makes each response replace the entries rather
                                // than append to them, while mList keeps its identity, which
                                // matters because the adapter holds this same instance.
                                mList.clear()
                                mList.addAll(
                                    JsonUtils.fromJsonList(
                                        `object`.getString("list"),
                                        CustomerAndClueEntity::class.java
                                    )
                                )
                                // A full refresh is needed because both the row count and every
                                // row may have changed.
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                    })
            )
    }

    /**
     * 初始化列表
     */
    private fun initApi() {
        // 设置布局管理器
        binding.rvSettingLevel.layoutManager = LinearLayoutManager(context)
        // 创建适配器
        mAdapter = LevelAdapter(
            R.layout.item_setting_level,
            mList
        )
        // Only these two child views are routed to handleChildClick.
        mAdapter?.addChildClickViewIds(R.id.iv_sub_number, R.id.iv_add_number)
        // 绑定适配器
        binding.rvSettingLevel.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> handleChildClick(adapter, view, position) }
    }

    /**
     * 描述：保存等级列表
     */
    private fun saveLevels() {
        // The request body is a JSON object with the single key "array", holding every entry as
        // Gson serializes it, including counts changed by typing or by the buttons.
        val map: MutableMap<String, Any> = HashMap()
        map["array"] = mList
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map)
        )
        // The response callback is empty, so neither success nor failure changes anything on
        // screen.
        ApiRequestManager.getInstance()
            .postRequest(
                authApiService,
                "http://203.0.113.1:70/prod-api/api/masterdata/a411/edit",
                requestBody,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        /**
                         * 描述：ResponseObserver返回结果处理回调接口
                         * @param jsonObject (Http请求结果)
                         * @param isSuccess 是否成功（true：成功；false：失败）
                         */
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {}
                    })
            )
    }

    /**
     * 注释内容：加载内容
     */
    private fun loadContent(type: String) {
        // The type argument is appended as given; callers pass "0" or "14". Unlike initAuthApi,
        // entries are read from the "content" field of "data".
        val apiUrl =
            "http://203.0.113.1:70/prod-api/api/system/a475/list?TYPE=" + type
        ApiRequestManager.getInstance()
            .getRequest(
                authApiService,
                apiUrl,
                ResponseObserver(
                    context!!,
                    object : ResponseObserver.ResponseListener {
                        override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                            if (isSuccess) {
                                val `object` = jsonObject.getJSONObject("data")
                                mList.clear()
                                mList.addAll(
                                    JsonUtils.fromJsonList(
                                        `object`.getString("content"),
                                        CustomerAndClueEntity::class.java
                                    )
                                )
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                    })
            )
    }

    override fun initListener() {
        // Example: type 0 loads through initAuthApi, type 1 calls loadContent("0"), and any other
        // value, such as 2, calls loadContent("14").
        if (type == 0) {
            initAuthApi()
        } else if (type == 1) {
            loadContent("0")
        } else {
            loadContent("14")
        }
        // The adapter wraps mList itself, so entries added by a response before this line are
        // still shown once the adapter is attached.
        initApi()
    }

    override fun initView() {
        // Keeps 0 when the extra is absent; type 0 leaves the default column label, while 1 and
        // every other value replace it.
        type = intent.getIntExtra("type", type)
        if (type == 0) {
            // 设置标题内容
            binding.headtoolbarTitle.text = resources.getString(R.string.setting_level_list)
        } else if (type == 1) {
            binding.headtoolbarTitle.text = resources.getString(R.string.setting_order_state_leve)
            binding.tvSettingLevel.text = "订单状态"
        } else {
            binding.headtoolbarTitle.text = resources.getString(R.string.setting_customer_leve)
            binding.tvSettingLevel.text = "粉丝等级"
        }
    }

    override fun initData() {}
    override fun createBinding(): SettingLevelBinding2 {
        return SettingLevelBinding2.inflate(layoutInflater)
    }

    /**
     * Here the parent handling runs before the save is issued, while onBackPressed saves first.
     * Either way the save sends mList as it stands at that moment.
     */
    override fun back(view: View?) {
        super.back(view)
        saveLevels()
    }

    override fun onBackPressed() {
        saveLevels()
        super.onBackPressed()
    }

    /**
     * 等级列表adapter
     */
    private inner class LevelAdapter(layoutResId: Int, data: MutableList<CustomerAndClueEntity>) :
        BaseQuickAdapter<CustomerAndClueEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CustomerAndClueEntity) {
            holder.setText(R.id.tv_type_name, item.C_NAME)
            // I_NUMBER is a string, so it is set as text rather than as a resource id.
            holder.setText(R.id.et_number, item.I_NUMBER)
            val view: EditText = holder.getView(R.id.et_number)
            view.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Copies the typed text, unparsed, into the row's entry, so non-numeric text
                    // is sent as is by saveLevels and read as 0 by the buttons.
                    mList[holder.layoutPosition].I_NUMBER = "" + view.text
                }
            }))
        }
    }

    /**
     * 当前条目的天数
     */
    private var number = 0

    /**
     * RecyclerView列表按钮点击监听的事件
     */
    private fun handleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.getId() == R.id.iv_sub_number) {
            // A null or non-numeric count counts as 0. Example: "3" becomes 2 and the row redraws
            // with "2", while "0" or "abc" shows the toast instead.
            number = mList[position].I_NUMBER?.toIntOrNull() ?: 0
            if (0 < number) {
                number--
                mList[position].I_NUMBER = "" + number
                mAdapter?.notifyItemChanged(position)
            } else {
                toastUtils?.show(context!!, "已经是最少天数了")
            }
        } else if (view.getId() == R.id.iv_add_number) {
            number = mList[position].I_NUMBER?.toIntOrNull() ?: 0
            // There is no upper bound: "5" becomes "6", and a null count becomes "1".
            number++
            mList[position].I_NUMBER = "" + number
            mAdapter?.notifyItemChanged(position)
        }
    }
}
