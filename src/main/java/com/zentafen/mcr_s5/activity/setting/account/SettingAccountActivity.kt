/*
 * Shows a paged, searchable list of staff accounts fetched from a remote user-list endpoint, and
 * opens an add/edit screen for them. The base activity's hooks wire the adapter, request page one,
 * then register the result launcher. Swipe-refresh, search, load-more and edit results all funnel
 * into initAuthApi, with pageNum already set to the page wanted. The response handler shares
 * accounts and pageNum with those callers: it clears accounts only for page 1, appends every
 * page's rows, and rolls pageNum back when a later page fails.
 */
package com.zentafen.mcr_s5.activity.setting.account

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.AccountListBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.AccountBean
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.swipeback.SwipeMenuLayout
import org.json.JSONObject

class SettingAccountActivity : BaseActivity<AccountListBinding>() {

    /**
     * Backing list handed to the adapter in initApi; responses change it in place, so
     * notifyDataSetChanged shows appended pages.
     */
    private var accounts: MutableList<AccountBean> = ArrayList()
    /**
     * 1-based page index sent to the server; loadNextPage increments it before requesting, and
     * refresh, search and edit results reset it to 1.
     */
    private var pageNum = 1
    /**
     * Last text seen by the search watcher; onSearchAction tests it for emptiness, while the
     * request itself reads the search box directly.
     */
    private var keyword: String? = null
    private var accountAdapter: AccountAdapter? = null
    private val launcherCallback = ActivityResultCallback<ActivityResult> { result -> onLauncherResult(result) }
    /**
     * Assigned in initListener; clicking add or a row before then throws an uninitialized-property
     * exception.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // 从远程服务器获取账号数据并更新 UI
    private fun initAuthApi() {
        // Rows per request; a page returning no rows is treated as the end of the list.
        val pageSize = 10
        // The location code comes from preferences and the nickName filter from the search box,
        // both URL-encoded.
        val api = "http://203.0.113.10:70/prod-api/api/system/user/list?" +
                "C_LOCCODE=" + Uri.encode(preferencesUtils?.getString("C_LOCCODE").toString()) +
                "&pageSize=$pageSize&pageNum=$pageNum" +
                "&nickName=" + Uri.encode(binding?.searchEdit?.text.toString())

        ApiRequestManager.getInstance().getRequest(
            authApiService, api,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    // The refresh spinner stops on every response, success or failure.
                    binding?.srlAccount?.isRefreshing = false
                    if (isSuccess) {
                        // Page 1 replaces the list and later pages append, e.g. page 1 with 10
                        // rows then page 2 with 4 rows leaves 14 in accounts.
                        if (pageNum == 1) accounts.clear()
                        binding?.accountNumberText?.apply {
                            text = "总计:" + jsonObject.optString("total")
                        }
                        val rows: List<AccountBean> = JsonUtils.fromJsonList(
                            jsonObject.getString("data"), AccountBean::class.java)
                        accounts.addAll(rows)

                        // An empty page ends load-more so the adapter stops auto-requesting; on
                        // page 1 the cleared list shows the empty view.
                        if (rows.isEmpty()) {
                            accountAdapter?.notifyDataSetChanged()
                            accountAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // setList is only needed on page 1; later pages land in the same list,
                            // so a notify is enough.
                            if (pageNum == 1) accountAdapter?.setList(accounts)
                            accountAdapter?.notifyDataSetChanged()
                            accountAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        pageNum -= 1
                        accountAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    // 初始化账号列表和适配器、空视图
    private fun initApi() {
        accountAdapter = AccountAdapter(R.layout.account_list_item, accounts)

        binding?.accountList?.layoutManager = LinearLayoutManager(context)
        binding?.accountList?.adapter = accountAdapter

        // Inflated against the RecyclerView's parent for layout params without attaching it.
        accountAdapter?.setEmptyView(
            layoutInflater.inflate(R.layout.empty_list, binding?.accountList?.parent as ViewGroup, false))
        // With auto load-more, scrolling near the end calls loadNextPage.
        accountAdapter?.loadMoreModule?.isAutoLoadMore = true
        accountAdapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        // Only taps on these two child views reach onItemChildClick.
        accountAdapter?.addChildClickViewIds(R.id.revise_text, R.id.del_icon)
        accountAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun loadNextPage() {
        pageNum += 1
        initAuthApi()
    }

    // 刷新账号列表数据
    private fun refreshAccounts() {
        pageNum = 1
        initAuthApi()
    }

    override fun initView() {
        binding?.titleText?.text = "员工账号设置"
        binding?.rightIcon?.setImageResource(R.drawable.ic_add_icon)
    }

    override fun initData() {
        setupSwipeRefresh(binding?.srlAccount!!) { refreshAccounts() }
        binding?.rightLayout?.setOnClickListener { view -> onAddClick(view) }
        binding?.searchEdit?.addTextChangedListener(
            EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    keyword = charSequence.toString()
                    // Clearing the box while the search frame is shown reloads the unfiltered page
                    // 1; non-empty text is only recorded until the editor action runs the search.
                    if (TextUtils.isEmpty(keyword)) {
                        if (binding?.searchFrame?.visibility == View.VISIBLE) {
                            hideKeyboard()
                            pageNum = 1
                            initAuthApi()
                        }
                    }
                }
            }))
        binding?.searchEdit?.setOnEditorActionListener { view, i, event ->
            onSearchAction(view, i, event)
        }
        binding?.searchLayout?.setOnClickListener { view -> onToggleSearch(view) }
    }

    override fun initListener() {
        // The adapter must exist before the first response, or the null-safe calls in the handler
        // drop the update.
        initApi()
        initAuthApi()
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
    }

    override fun createBinding(): AccountListBinding {
        return AccountListBinding.inflate(layoutInflater)
    }

    // 处理添加按钮点击事件，启动账号编辑页面
    private fun onAddClick(view: View) {
        val intent = Intent(context, SettingAccountAddActivity::class.java)
        resultLauncher.launch(intent)
    }

    // 处理搜索框显示/隐藏切换事件
    private fun onToggleSearch(view: View) {
        // Closing search clears the box before hiding the frame, so the watcher still sees the
        // frame visible and reloads the unfiltered first page.
        if (binding?.tabLayout?.visibility == View.GONE) {
            binding?.searchEdit?.setText("")
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.searchFrame?.visibility = View.GONE
            binding?.searchIcon?.setImageResource(R.drawable.icon_search)
        } else {
            binding?.tabLayout?.visibility = View.GONE
            binding?.searchFrame?.visibility = View.VISIBLE
            binding?.searchIcon?.setImageResource(R.drawable.ic_cancel)
        }
    }

    // 处理搜索框的操作事件，执行搜索
    private fun onSearchAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // The action is consumed only while the search frame is visible; returning false elsewhere
        // leaves default handling in place.
        if (binding?.searchFrame?.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(keyword)) {
                toastUtils?.show(context!!, "请输入搜索内容")
            } else {
                hideKeyboard()
                pageNum = 1
                initAuthApi()
            }
            return true
        }
        return false
    }

    // 处理列表项点击事件
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The edit text and the icon beside it open the edit screen with the row's userId.
        if (view.id == R.id.revise_text || view.id == R.id.del_icon) {
            val intent = Intent(context, SettingAccountAddActivity::class.java)
            intent.putExtra("C_ID", accounts[position].userId)
            resultLauncher.launch(intent)
        }
    }

    // 处理 Activity 结果，如果结果码为 81，重新加载账号数据
    private fun onLauncherResult(result: ActivityResult) {
        // Result code 81 from the edit screen reloads from page 1; any other code leaves the list
        // unchanged.
        if (result.resultCode == 81) {
            pageNum = 1
            initAuthApi()
        }
    }

    class AccountAdapter(layoutId: Int, data: MutableList<AccountBean>) :
        BaseQuickAdapter<AccountBean, BaseViewHolder>(layoutId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: AccountBean) {
            holder.setText(R.id.nameText, item.nickName)
                .setText(R.id.codeText, item.userName)
                .setText(R.id.dept_text, item.deptName)

            val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipe_layou)
            // Swiping is turned off on every bound row, so the swipe menu stays closed.
            swipeMenuLayout.isSwipeEnable = false
        }
    }
}
