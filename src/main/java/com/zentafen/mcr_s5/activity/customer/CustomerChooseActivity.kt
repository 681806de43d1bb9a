/*
 * Screen that shows one customer list in a pager and lets the user search it or go on to add a
 * customer. initListener builds the fragment list, which the search callbacks later index by the
 * pager position. A search writes the keyword into this activity's intent under
 * SEARCH_NAMEORCONTACT. It then calls onLazyLoad on the fragment at the current pager position.
 * Whether either search path runs depends on searchLayout being visible.
 */
package com.zentafen.mcr_s5.activity.customer

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.CustomerSearchBinding3
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.fragment.customer.CustomerListFragment

class CustomerChooseActivity : BaseActivity<CustomerSearchBinding3>() {
    /**
     * Pager pages in order; refreshFragmentAt indexes this by pager position, and each entry must
     * be a BaseFragment for its cast to succeed.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Latest search box text, updated on each change; onSearchEditorAction sends this value rather
     * than the text it reads itself.
     */
    private var searchKeyword: String? = null
    override fun inflateBinding(): CustomerSearchBinding3 {
        return CustomerSearchBinding3.inflate(layoutInflater)
    }

    override fun initView() {
        binding?.customerTitle?.visibility = View.VISIBLE
    }

    override fun initListener() {
        initAuthApi()
    }

    override fun initData() {
        binding?.rightLayout?.setOnClickListener { onAddClick(it) }
        binding?.searchInput?.addTextChangedListener(EditTextWatcher(object :
        EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // For a null s, toString() gives the text "null", which is not empty.
                searchKeyword = s.toString()
                // Clearing the search reloads the current page
                if (TextUtils.isEmpty(
                        searchKeyword
                    ) && binding?.searchLayout?.visibility == View.VISIBLE
                ) {
                    // Overwrites any earlier keyword in the intent with the empty one before the
                    // reload.
                    intent?.putExtra("SEARCH_NAMEORCONTACT", searchKeyword)
                    refreshFragmentAt(binding?.orderPager?.currentItem ?: 0)
                }
            }
        }))
        binding?.searchInput?.setOnEditorActionListener{ v, actionId, event ->onSearchEditorAction(v, actionId, event) }
    }

    private fun initAuthApi() {
        // Clearing first keeps the list at a single page if this runs again.
        fragments.clear()
        fragments.add(CustomerListFragment())
        // With one page, the tabs and search bar are hidden and searchLayout is shown, which
        // enables both search paths.
        if (fragments.size == 1) {
            binding?.sitView?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.searchBar?.visibility = View.GONE
            binding?.searchLayout?.visibility = View.VISIBLE
        }
        binding?.orderPager?.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        binding?.orderPager?.offscreenPageLimit = 0
    }

    private fun refreshFragmentAt(index: Int) {
        // A page that is not a BaseFragment throws ClassCastException, and an index out of range
        // throws as well.
        val fragment = fragments[index] as BaseFragment<*>
        fragment.onLazyLoad()
    }

    private fun onAddClick(view: View) {
        val dataTarget = Intent()
        val prevLabel = binding?.tabGroup
        // Reads the tag of tabGroup's child at the current pager position; a missing child or tag
        // gives null, whose toString() is "null" and matches no case.
        val currentPage = if (prevLabel == null) {
            null
        } else {
            prevLabel.getChildAt(
                binding?.orderPager?.currentItem!!
            )?.tag
        }
        when {
            "CustomerListFragment" == currentPage.toString() -> {
                // Only a tab tagged CustomerListFragment opens CustomerAddActivity, with request
                // code 10 and these source and type extras.
                dataTarget.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0003")
                dataTarget.putExtra("intent_type", "customer")
                startActivityForResultIfPermitted(
                    CustomerAddActivity::class.java,
                    10,
                    dataTarget
                )
            }
        }
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false while search is hidden leaves the editor action unconsumed.
        if (binding?.searchLayout?.visibility != View.VISIBLE) {
            return false
        }
        val rawKeyword = binding?.searchInput?.text
        val keyword = rawKeyword.toString()
        // An empty box shows a prompt and consumes the action without a refresh.
        if (TextUtils.isEmpty(keyword)) {
            toastUtils?.show(mContext, "请输入搜索内容")
            return true
        }
        // Sends searchKeyword, which the text watcher keeps in step with the box, then reloads the
        // visible page.
        intent?.putExtra("SEARCH_NAMEORCONTACT", searchKeyword)
        refreshFragmentAt(binding?.orderPager?.currentItem ?: 0)
        return true
    }



}
