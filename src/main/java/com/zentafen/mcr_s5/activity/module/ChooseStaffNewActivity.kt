/*
 * Lets the user pick a staff member from one of two lists and hands the pick back to the calling
 * screen as the activity result. The flat "all staff" list and the per-store grouped list each
 * keep a list that is filled in place from a network response, and their adapters render that same
 * list. The search box, the tab buttons and the permission check in initView decide which list is
 * shown and which request runs again. Tapping a person opens a yes/no dialog, and confirming
 * stores the IDs and finishes through returnResult.
 */
package com.zentafen.mcr_s5.activity.module

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.ChooseSalesBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.CommonSalesAdapter
import com.zentafen.mcr_s5.bean.AccountBean
import com.zentafen.mcr_s5.bean.SalesMulEntity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils

import org.json.JSONObject

class ChooseStaffNewActivity : BaseActivity<ChooseSalesBinding>() {
    private var salesAdapter: CommonSalesAdapter? = null
    /**
     * Keeps the int form of the "type" extra, or 3 when the extra is missing or is not an int.
     */
    private var type = 3
    private var tabIndex = 0 // 0全部人员， 1销售店员
    private var searchKeyword: String? = null

    private var accountList: MutableList<AccountBean> = arrayListOf()
    private var u051Id: String? = null
    private var tag2: String? = null
    private var content: String? = null
    private var typeName: String? = null

    private var salesList: MutableList<SalesMulEntity> = arrayListOf()
    private var groupAdapter: SalesGroupAdapter? = null

    override fun initView() {
        typeName = intent.getStringExtra("typeName")
        type = intent.getIntExtra("type", type)
        // 权限过滤
        val type = intent.getStringExtra("type")
        if (!TextUtils.isEmpty(type)) {
            when (type) {
                "clue" -> visibilityUI("crm:a413:cxzpkmd")
                "customer" -> visibilityUI("crm:a415:kdzp")
                "order" -> visibilityUI("crm:a420:kdzp")
            }
        }
    }

    /**
     * Runs only when the stored app code is explicitly false: it hides the tabs and the search
     * toggle and leaves the plain search box. A null prefs gives null == false, which is false, so
     * the full UI stays.
     */
    private fun visibilityUI(code: String) {
        val p = Applacations.prefs
        if (p?.getAppCode(code) == false) {
            getCachedView(R.id.v_sitg)!!.visibility = View.GONE
            (getCachedView(R.id.ll_tab) as LinearLayout).visibility = View.GONE
            (getCachedView(R.id.fl_search) as FrameLayout).visibility = View.VISIBLE
            (getCachedView(R.id.ll_search) as LinearLayout).visibility = View.GONE
        }
    }

    override fun createBinding(): ChooseSalesBinding = ChooseSalesBinding.inflate(layoutInflater)

    override fun initListener() {
        setupSalesAdapter(accountList, getCachedView(R.id.rv_choose_sales_list) as RecyclerView)
        initApi() // 接口获取全部人员
    }

    private fun initApi() {
        // The store code always goes into the query, and nickName is added, URL-encoded, only for
        // a non-empty keyword.
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(), "http://203.0.113.10:70/prod-api/api/system/user/list?C_LOCCODE=${preferencesUtils?.getString("C_LOCCODE")}${if (TextUtils.isEmpty(searchKeyword)) "" else "&nickName=" + Uri.encode(searchKeyword)}", ResponseObserver(getContext()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    if (success) { // 请求成功
                        // Clears and refills accountList in place because the adapter holds this
                        // same list object. On failure the old rows stay.
                        accountList.clear()
                        accountList.addAll(JsonUtils.fromJsonList(result.getString("data"), AccountBean::class.java))
                        salesAdapter?.notifyDataSetChanged()
                    }
                }
            })
        )
    }

    private fun initAuthApi() {
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(), "http://203.0.113.10:70/prod-api/api/system/user/storeUserList?isAll=1&C_NAME=${Uri.encode(searchKeyword.orEmpty())}", ResponseObserver(getContext()!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(result: JSONObject, success: Boolean) {
                    if (success) { // 请求成功
                        // Fills salesList in place for the same reason as accountList in initApi.
                        salesList.clear()
                        salesList.addAll(JsonUtils.fromJsonList(result.getString("data"), SalesMulEntity::class.java))
                        groupAdapter?.notifyDataSetChanged()
                    }
                }
            })
        )
    }

    /**
     * Used for the top-level list and for each store row's nested list. Every call replaces
     * salesAdapter, so initApi later notifies the adapter built most recently.
     */
    private fun setupSalesAdapter(accountList: MutableList<AccountBean>, rvList: RecyclerView) {
        salesAdapter = CommonSalesAdapter(R.layout.item_sales, accountList)
        salesAdapter?.addChildClickViewIds(R.id.tv_choose)
        rvList.layoutManager = LinearLayoutManager(getContext())
        rvList.adapter = salesAdapter
        // The lambda reads the accountList parameter, not the field, so position indexes into the
        // list this adapter was built with.
        salesAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val nick = accountList[position].nickName.toString()
            var content = ""
            // A typeName containing "转交" gets the transfer wording. Any other typeName, including
            // null, gets the "choose … as …" wording.
            if (typeName?.contains("转交") == true) {
                content = String.format("是否转交给%s", nick)
            } else {
                content = String.format("是否选择%s作为%s", nick, typeName)
            }
            ButtonDialog(getContext()!!, content, object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, yes: Boolean) {
                    if (!yes) return // 取消: the dialog closes itself and nobody is chosen
                    // The person is recorded only after the user confirms, so a cancelled dialog
                    // leaves any earlier values untouched.
                    tag2 = accountList[position].u031Id
                    u051Id = accountList[position].u051Id
                    this@ChooseStaffNewActivity.content = accountList[position].nickName
                    dialog.dismiss()
                    returnResult()
                }
            }).show()
        }
    }

    private fun setupStoreList() {
        groupAdapter = SalesGroupAdapter(R.layout.item_sales_group, salesList)
        (getCachedView(R.id.rv_choose_sales_list) as RecyclerView).run {
            layoutManager = LinearLayoutManager(getContext())
            adapter = groupAdapter
        }
    }

    /**
     * Callers match result code 40 and read these four extras.
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("content", content)
        intent.putExtra("tag", tag2)
        intent.putExtra("u051Id", u051Id)
        intent.putExtra("typeName", typeName)
        setResult(40, intent)
        finish()
    }

    override fun initData() {
        (getCachedView(R.id.et_search) as EditText).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            // Reloads only when the box becomes empty. A non-empty keyword waits for the search
            // key below.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchKeyword = s.toString()
                if (TextUtils.isEmpty(searchKeyword)) {
                    hideKeyboard()
                    if (tabIndex == 0) initApi() else initAuthApi()
                }
            }
        }))

        (getCachedView(R.id.et_search) as EditText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(searchKeyword)) {
                    getToastUtils()?.show(getContext()!!, "请输入搜索内容")
                } else {
                    // Queries whichever list the current tab shows.
                    if (tabIndex == 0) initApi() else initAuthApi()
                }
            }
            // Returning false lets the default editor-action handling still run.
            false
        }

        (getCachedView(R.id.ll_search) as LinearLayout).setOnClickListener {
            // Uses the tab bar's visibility as the open/closed state. Clearing the text fires the
            // watcher, which reloads the current tab without a filter.
            if ((getCachedView(R.id.ll_tab) as LinearLayout).visibility == View.GONE) {
                (getCachedView(R.id.et_search) as EditText).setText(null)
                (getCachedView(R.id.ll_tab) as LinearLayout).visibility = View.VISIBLE
                getCachedView(R.id.v_sitg)!!.visibility = View.VISIBLE
                (getCachedView(R.id.fl_search) as FrameLayout).visibility = View.GONE
                (getCachedView(R.id.iv_search) as ImageView).setImageResource(R.mipmap.ic_close)
            } else {
                getCachedView(R.id.v_sitg)!!.visibility = View.GONE
                (getCachedView(R.id.ll_tab) as LinearLayout).visibility = View.GONE
                (getCachedView(R.id.fl_search) as FrameLayout).visibility = View.VISIBLE
                (getCachedView(R.id.iv_search) as ImageView).setImageResource(R.mipmap.ic_search)
            }
        }

        (getCachedView(R.id.rg_tab) as RadioGroup).getChildAt(0).setOnClickListener {
            tabIndex = 0 // 全部人员
            // Switching tabs rebuilds the adapter on the shared RecyclerView before fetching.
            setupSalesAdapter(accountList, getCachedView(R.id.rv_choose_sales_list) as RecyclerView)
            initApi() // 接口获取全部人员
        }
        (getCachedView(R.id.rg_tab) as RadioGroup).getChildAt(1).setOnClickListener {
            tabIndex = 1 // 销售店员
            setupStoreList()
            initAuthApi() // 接口获取销售店员
        }
    }

    // 店员分组适配器
    private inner class SalesGroupAdapter(layoutResId: Int, data: MutableList<SalesMulEntity>) :
        BaseQuickAdapter<SalesMulEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: SalesMulEntity) {
            // Each store row shows its name, an arrow that acts as the expand state, and a nested
            // list of that store's staff.
            val store = holder.getView<TextView>(R.id.tv_store) // 店名
            val type = holder.getView<TextView>(R.id.tv_type)
            val rv = holder.getView<RecyclerView>(R.id.rv_item) // 销售列表
            store.text = item.storeName
            // With no keyword the rows start collapsed. During a search they start expanded so the
            // matches can be seen.
            if (TextUtils.isEmpty(searchKeyword)) {
                type.text = "＞"
                rv.visibility = View.GONE
            } else {
                type.text = "∨"
                rv.visibility = View.VISIBLE
            }
            // Builds a new nested adapter on every bind. A null userList makes `!!` throw.
            setupSalesAdapter(item.userList!!.toMutableList(), rv)
            (store.parent as LinearLayout).setOnClickListener {
                // The arrow text is the only record of whether the row is open.
                if (type.text.toString() == "＞") {
                    rv.visibility = View.VISIBLE
                    type.text = "∨"
                } else {
                    type.text = "＞"
                    rv.visibility = View.GONE
                }
            }
        }
    }

    // 存储已经查找过的视图，避免重复查找
    private val viewCache = mutableMapOf<Int, View?>()

    // 封装的根据Id查找视图的方法
    fun getCachedView(id: Int): View? {
        // Only non-null views are stored, so an ID that is not found is looked up again on every
        // call.
        return viewCache[id] ?: findViewById<View?>(id).also { view ->
            if (view != null) {
                viewCache[id] = view
            }
        }
    }
}
