/*
 * Lets the user pick a salesperson, confirm the choice in a dialog, and send the chosen name and
 * id back to the caller. initView reads the "type" extra, which sets both the permission code that
 * may hide the tabs and the wording of the confirmation prompt. One RecyclerView is shared by two
 * tabs: tab 0 shows a flat account list loaded by initApi, and tab 1 shows a store-grouped list
 * loaded by initAuthApi. tabMode records which loader the search box should call. Both loaders and
 * the grouped adapter read searchKeyword. Confirming a row stores userId and username, then
 * returnResult hands them back with result code 4 and finishes.
 */
package com.zentafen.mcr_s5.activity.module

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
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
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.CommonSalesAdapter
import com.zentafen.mcr_s5.binding.CustomerSearchBinding2
import com.zentafen.mcr_s5.bean.AccountBean
import com.zentafen.mcr_s5.bean.SalesMulEntity
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class ChooseSalesNewActivity : BaseActivity<CustomerSearchBinding2>() {
    /**
     * Used when the intent has no "type" extra. It selects both the permission code in initView
     * and the prompt wording in setupSalesList.
     */
    private var type: Int = 3
    private var username: String? = null
    private var userId: String? = null
    /**
     * 0 means the flat account tab, served by initApi; 1 means the grouped store tab, served by
     * initAuthApi. The search and clear paths branch on this value.
     */
    private var tabMode: Int = 0

    /**
     * When null or empty, neither loader adds a name filter, and grouped rows start collapsed.
     */
    private var searchKeyword: String? = null
    /**
     * Both lists are cleared and refilled in place rather than replaced, so adapters built on them
     * see each new result after a notify.
     */
    private var accountList = mutableListOf<AccountBean>()
    private var mulEntityList = mutableListOf<SalesMulEntity>()
    private var mulAdapter:SalesMulAdapter?=null
    /**
     * Loads store groups. A non-empty keyword adds a C_NAME filter: for example, keyword "Li" ends
     * the query with "isAll=1&C_NAME=Li". On a failed response the current list is left as it was.
     */
    private fun initAuthApi() {
        val url =
            "http://203.0.113.10:70/prod-api/api/system/user/storeUserList?isAll=1" + if (!TextUtils.isEmpty(searchKeyword)) "&C_NAME=$searchKeyword" else ""
        ApiRequestManager.getInstance().getRequest(
            apiService, url, ResponseObserver(
                context!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(result: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // Clearing first keeps repeated searches from piling up results. If
                            // the grouped tab was never opened, mulAdapter is null and the notify
                            // is skipped.
                            mulEntityList.clear()
                            mulEntityList.addAll(
                                JsonUtils.fromJsonList(
                                    result.getString("data"),
                                    SalesMulEntity::class.java
                                )
                            )
                            mulAdapter?.notifyDataSetChanged()
                        }
                    }
                })
        )
    }

    /**
     * Loads the flat user list filtered by the C_LOCCODE preference, adding a nickName filter only
     * when a keyword is set.
     */
    private fun initApi() {
        ApiRequestManager.getInstance().getRequest(apiService,
            "http://203.0.113.10:70/prod-api/api/system/user/list?C_LOCCODE=" + preferencesUtils?.getString("C_LOCCODE") + if (!TextUtils.isEmpty(searchKeyword)) "&nickName=$searchKeyword" else "",
            ResponseObserver(
                context!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(result: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            // Cleared before refilling for the same reason as in initAuthApi.
                            accountList.clear()
                            accountList.addAll(
                                JsonUtils.fromJsonList(
                                    result.getString("data"),
                                    AccountBean::class.java
                                )
                            )
                            salesAdapter?.notifyDataSetChanged()
                        }
                    }
                })
        )
    }
    private var salesAdapter: CommonSalesAdapter? = null

    /**
     * Builds the flat list and loads it right away, so tab 0 is the view the screen starts with.
     */
    override fun initListener() {
        setupSalesList(accountList,findViewById(R.id.rv_choose_sales_list))
        initApi()
    }

    override fun initData() {

        // Reloads only when the text becomes empty, so clearing the box restores the unfiltered
        // list for the current tab. Typing on its own sends no request.
        findViewById<EditText>(R.id.et_search).addTextChangedListener(
            EditTextWatcher(
                object : EditTextWatcher.OnTextChangedListener {
                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                        searchKeyword = s.toString()
                        if (TextUtils.isEmpty(searchKeyword)) {
                            hideKeyboard()
                            if (tabMode == 0) {
                                initApi()
                            } else {
                                initAuthApi()
                            }
                        }
                    }
                })
        )
        // Action id 3 is the keyboard's search action. An empty keyword shows a toast asking for
        // search input instead of querying. Returning false leaves the default editor handling in
        // place.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == 3) {
                if (TextUtils.isEmpty(searchKeyword)) {
                    toastUtils?.show(context!!, "请输入搜索内容")
                } else {
                    if (tabMode == 0) initApi()
                    else initAuthApi()
                }
            }
            false
        }
        // Toggles between the tab bar and the search box. Going back to the tabs clears the text,
        // and the text watcher then reloads the unfiltered list.
        findViewById<LinearLayout>(R.id.ll_search).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_tab).visibility == View.GONE) {
                findViewById<EditText>(R.id.et_search).setText(null)
                findViewById<LinearLayout>(R.id.ll_tab).visibility = View.VISIBLE
                findViewById<View>(R.id.v_sitg).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_search).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_search).setImageResource(R.mipmap.icon_search)
            } else {
                findViewById<View>(R.id.v_sitg).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_tab).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_search).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_search).setImageResource(R.mipmap.icon_close)
            }
        }
        // Rebuilds the adapter on the shared RecyclerView before loading, so the response notifies
        // the adapter that is actually shown.
        findViewById<RadioGroup>(R.id.rg_tab).getChildAt(0).setOnClickListener {
            tabMode = 0
            setupSalesList(accountList,findViewById(R.id.rv_choose_sales_list))
            initApi()
        }
        findViewById<RadioGroup>(R.id.rg_tab).getChildAt(1).setOnClickListener {
            tabMode = 1
            setupRecycler()
            initAuthApi()
        }
    }

    override fun initView() {
        intent.getStringExtra("C_ID")
        // Types without a case below, such as 5 or 8, apply no permission check and leave the tabs
        // visible.
        type = intent.getIntExtra("type", type)
        when (type) {
            1 -> {
                applyPermissions("crm:a415:kdzp")
            }

            2 -> {
                applyPermissions("crm:a416_yuyue:kdxr")
            }

            3 -> {
                applyPermissions("crm:a416_yuyue:kdxr")
            }

            4 -> {
                applyPermissions("crm:a413:cxzpkmd")
            }

            6 -> {
                applyPermissions("crm:a414:kdzp")
            }

            7 -> {
                applyPermissions("crm:a414:kdzp")
            }

            12 -> {
                applyPermissions("crm:a420:kdzp")
            }

            16 -> {
                applyPermissions("crm:a415_pond:assign")
            }
        }
    }

    // Without the given permission code only the search box is offered, no tabs.
    private fun applyPermissions(public: String) {
        // The UI is restricted only on an explicit false. A null prefs leaves the tabs
        // visible.
        if (Applacations.prefs?.getAppCode(public) == false) {
            findViewById<View>(R.id.v_sitg).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_tab).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_search).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_search).visibility = View.GONE
        }
    }

    override fun inflateBinding(): CustomerSearchBinding2 {
        return CustomerSearchBinding2.inflate(layoutInflater)
    }

    /**
     * Creates a new grouped adapter over mulEntityList on every tab-1 click.
     */
    private fun setupRecycler() {
        mulAdapter =
            SalesMulAdapter(R.layout.item_sales_mul_layout, mulEntityList)
        findViewById<RecyclerView>(R.id.rv_choose_sales_list).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_choose_sales_list).adapter = mulAdapter
    }
    /**
     * Serves both the flat list and each store's nested list. The click lambda captures salesList,
     * so a position always indexes the list this adapter was built with, which for a group is its
     * copy of userList. Only clicks on the tv_yes child of a row open the confirmation.
     */
    private fun setupSalesList(salesList:MutableList<AccountBean>,view:RecyclerView) {
        salesAdapter =
            CommonSalesAdapter(R.layout.item_sales_list_layout, salesList)
        salesAdapter?.addChildClickViewIds(R.id.tv_yes)
        view.layoutManager = LinearLayoutManager(context)
        view.adapter = salesAdapter
        salesAdapter?.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view:View, position: Int ->
            val name = salesList[position].nickName.toString()
            // Types 6 and 7 share one prompt. Types 5, 8 to 11, 13 to 15, and any unlisted value
            // give an empty message.
            val message = when (type) {
                1 -> {
                    String.format("是否将潜客指派给%s", name)
                }

                2 -> {
                    String.format("是否选择%s作为销售顾问", name)
                }

                3 -> {
                    String.format("是否选择%s作为邀约人", name)
                }

                4 -> {
                    String.format("是否将线索指派给%s", name)
                }

                5 -> {
                    ""
                }

                6 -> {
                    String.format("是否将流量指派给%s", name)
                }

                7 -> {
                    String.format("是否将流量指派给%s", name)
                }

                8 -> {
                    ""
                }

                9 -> {
                    ""
                }

                10 -> {
                    ""
                }

                11 -> {
                    ""
                }

                12 -> {
                    String.format("是否将订单指派给%s", name)
                }

                13 -> {
                    ""
                }

                14 -> {
                    ""
                }

                15 -> {
                    ""
                }

                16 -> {
                    String.format("是否将公海客户指派给%s", name)
                }

                17 -> {
                    String.format("是否将粉丝指派给%s", name)
                }

                else -> {
                    ""
                }
            }
            // Only a "yes" answer records the selection and returns. Either answer dismisses the
            // dialog.
            ButtonDialog(context!!, message, object : ButtonDialog.OnResultListener {
                override fun onResult(dialog: Dialog, isYes: Boolean) {
                    if (isYes) {
                        userId = salesList[position].u031Id
                        username = salesList[position].nickName
                        returnResult()
                    }
                    dialog.dismiss()
                }
            }).show()
        }
    }

    /**
     * Hands back the selection under the extras "username" and "userid" with result code 4, then
     * closes the screen. The id comes from the account's u031Id.
     */
    private fun returnResult() {
        val intent = Intent()
        intent.putExtra("username", username)
        intent.putExtra("userid", userId)
        setResult(4, intent)
        finish()
    }
    /**
     * Binds one row per store, each with a nested salesperson list built through setupSalesList.
     */
    private inner class SalesMulAdapter(layoutId: Int, data: MutableList<SalesMulEntity>) :
        BaseQuickAdapter<SalesMulEntity, BaseViewHolder>(layoutId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: SalesMulEntity) {
            var tvType = holder.getView<TextView>(R.id.tv_type)
            var tvName = holder.getView<TextView>(R.id.tv_name)
            var rvList = holder.getView<RecyclerView>(R.id.rv_list)
            tvName.text =item.storeName
            // Groups start expanded while a keyword is active, so matches are visible, and
            // collapsed otherwise. The arrow text doubles as the expand state.
            if (TextUtils.isEmpty(searchKeyword)){
                tvType.text = "＞"
                rvList.visibility = View.GONE
            }else{
                tvType.text = "∨"
                rvList.visibility = View.VISIBLE
            }
            // toMutableList gives each group its own copy of the list. The !! throws if a group
            // arrives with a null userList.
            setupSalesList(item.userList!!.toMutableList(), rvList)
            (tvName.parent as LinearLayout).setOnClickListener {
                showOrGoneThis(tvType,rvList,it)
            }
        }

        private fun showOrGoneThis(tvType:TextView,rvList:RecyclerView ,view: View) {
            // The state is read back from the arrow text: "＞" means collapsed, and any other text
            // is treated as expanded.
            if (tvType.text.toString()=="＞"){
                rvList.visibility=View.VISIBLE
                tvType.text="∨"
            }else{
                tvType.text="＞"
                rvList.visibility=View.GONE
            }
        }
    }
}
