/*
 * Shows two customer fragments as pager tabs and reloads one of them after a search or after
 * adding a customer. The search text is written into this activity's intent as
 * "SEARCH_NAMEORCONTACT", and switchTab then calls onLazyLoad on the fragment for the chosen tab.
 * initAuthApi must fill the fragment list before switchTab runs, because switchTab reads it by
 * index.
 */
package com.zentafen.mcr_s5.activity.customer

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter2
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.CustomerSearchBinding
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.custom.NoPreloadViewPager
import com.zentafen.mcr_s5.fragment.customer.CustomerListFragment2
import com.zentafen.mcr_s5.fragment.customer.CustomerPondFragment

class CustomerListActivity : BaseActivity<CustomerSearchBinding>() {

    /**
     * Changes only when a search runs or the box is cleared. Example: a user who never searched is
     * on tab 1, adds a customer and returns with result 5, so switchTab(0) moves the pager back to
     * tab 0.
     */
    private var pageIndex = 0
    /**
     * Index 0 holds CustomerListFragment2 and index 1 holds CustomerPondFragment, matching the
     * pager positions.
     */
    private val fragments = ArrayList<Fragment>()
    private var searchText: String?=null

    override fun createBinding() = CustomerSearchBinding.inflate(layoutInflater)

    override fun initListener() {
        initAuthApi()
    }

    /**
     * 初始化页面列表
     */
    private fun initAuthApi() {
        fragments.add(CustomerListFragment2())
        fragments.add(CustomerPondFragment())
        findViewById<NoPreloadViewPager>(R.id.mvp_order_detail).adapter =
            FragmentListPagerAdapter2(supportFragmentManager, fragments)
    }

    override fun initData() {
        findViewById<LinearLayout>(R.id.Lin_right).setOnClickListener { it ->
            val intent = Intent()
            intent.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0003")
            intent.putExtra("intent_type", "customer")
            // Request code 10 must match the branch in onActivityResult.
            startActivityForResultIfPermitted(
                CustomerAddActivity::class.java,
                10, intent
            )
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // This listener runs on every keystroke, so searchText always holds the box's
                // latest text.
                searchText = s.toString()
                if (!TextUtils.isEmpty(searchText)){
                }else{
                    hideKeyboard()
                    //清除搜索框里面的文字后重新加载当前页数据
                    intent.putExtra("SEARCH_NAMEORCONTACT", searchText)
                    // Saved so that a later add-customer result reloads the same tab.
                    pageIndex = findViewById<NoPreloadViewPager>(R.id.mvp_order_detail).currentItem
                    switchTab<BaseFragment<*>>(pageIndex)
                }
            }
        }))
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { view, i, keyEvent ->
            onSearchAction(view,i, keyEvent)
        }
    }

    override fun initView() {
        // 右上角添加按钮图标
        findViewById<ImageView>(R.id.iv_rightIcon).setImageResource(R.mipmap.icon_module_customer_addcustomer)
    }

    /**
     * 搜索行为
     */
    private fun onSearchAction(v: TextView,i: Int, event: KeyEvent?): Boolean {
        // searchText stays null until the text first changes, so submitting an untouched box also
        // shows the toast.
        if (TextUtils.isEmpty(searchText)){
            toastUtils?.let { it.show(mContext!!, "请输入搜索内容") }
        }else {
            hideKeyboard()
            intent.putExtra("SEARCH_NAMEORCONTACT", searchText)
            pageIndex = findViewById<NoPreloadViewPager>(R.id.mvp_order_detail).currentItem
            switchTab<BaseFragment<*>>(pageIndex)
        }
        // Returning true consumes every editor action, including one that only showed the toast.
        return true
    }

    /**
     * 页面切换
     */
    @Suppress("SameParameterValue")
    private fun <T : BaseFragment<*>> switchTab(index: Int) {
        // The pager moves first, and the fragment reloads even if that tab is already showing.
        findViewById<NoPreloadViewPager>(R.id.mvp_order_detail).currentItem = index
        // Unchecked cast. The index must be 0 or 1, since only two fragments are added. pageIndex
        // follows the pager's current tab when a search reloads it.
        val fragment = fragments[index] as T
        fragment.onLazyLoad()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10 -> { // 新增客户返回
                // Any result code other than 5 leaves the list as it is.
                if (resultCode == 5) {
                    switchTab<BaseFragment<*>>(pageIndex)
                }
            }
        }
    }
}
