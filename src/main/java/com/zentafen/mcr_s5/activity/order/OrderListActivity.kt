/*
 * Runs the order list screen: one OrderListFragment shown in a ViewPager, with a search box and a
 * header button that can open customer selection. initListener builds the fragment list and pager
 * adapter, and initData wires the header button, the search field, the search toggle and the tab
 * clicks. A search term reaches the fragment through this activity's own intent extra
 * SEARCH_NAMEORCONTACT, and refreshFragment then calls onLazyLoad on the page at the pager's
 * current index. Results for request code 9 either refresh the pages or open OrderAddActivity for
 * the chosen customer.
 */
package com.zentafen.mcr_s5.activity.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.customer.CustomerChooseActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.CustomerOrderBinding2
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.fragment.order.OrderListFragment
import java.util.ArrayList

class OrderListActivity : BaseActivity<CustomerOrderBinding2>() {

    private var searchKeyword: String? = null
    /**
     * Shared by the pager adapter and refreshFragment, so a list index is also a pager position.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun createBinding(): CustomerOrderBinding2 {
        return CustomerOrderBinding2.inflate(layoutInflater)
    }

    override fun initView() {

    }

    private fun initAuthApi() {
        fragments.clear()
        fragments.add(OrderListFragment())
        // The list holds exactly one fragment at this point, so this branch always runs. It hides
        // the tabs and the search toggle and shows the search frame, so the screen opens in search
        // mode.
        if (fragments.size == 1) {
            binding?.divider?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.searchLayout?.visibility = View.GONE
            binding?.searchFrame?.visibility = View.VISIBLE
        }
        binding?.viewPager?.adapter = FragmentListPagerAdapter(
            supportFragmentManager,
            fragments
        )
        binding?.viewPager?.offscreenPageLimit = 0
    }


    override fun initListener() {
        initAuthApi()

    }

    override fun initData() {
        binding?.rightLayout?.setOnClickListener {
            val intent = Intent()
            val idx = binding?.viewPager?.currentItem
            // Reads the tag of the tab whose index matches the current page. A null tag becomes
            // the string "null", so no chooser is launched.
            val view = binding?.tabGroup?.getChildAt(idx!!)
            val stringtt = view?.tag
            if ("CustomerListFragment" == stringtt.toString()) {
                intent.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0003")
                intent.putExtra("intent_type", "customer")
                startActivityForResultIfPermitted(
                    CustomerChooseActivity::class.java,
                    9,
                    intent
                )
            }
        }
        binding?.searchEdit?.addTextChangedListener(EditTextWatcher(object :
            EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                searchKeyword = s.toString()
                // Only clearing the text triggers a refresh, and only in search mode. The empty
                // keyword is stored so the current page reloads without a filter.
                if (TextUtils.isEmpty(searchKeyword)) {
                    if (binding?.searchFrame?.visibility == View.VISIBLE) {
                        intent?.putExtra("SEARCH_NAMEORCONTACT", searchKeyword)
                        refreshFragment<Fragment>(binding?.viewPager?.currentItem!!)
                    }
                }
            }
        }))


        // Empty input shows a toast. Otherwise the last keyword recorded by the text watcher is
        // stored and the current page is refreshed. Returning false lets the default editor action
        // continue.
        binding?.searchEdit?.setOnEditorActionListener { v, actionId, event ->
            if (binding?.searchFrame?.visibility == View.VISIBLE) {
                val searchText = binding?.searchEdit?.text.toString()
                if (TextUtils.isEmpty(searchText))
                    toastUtils?.show(context!!, "请输入搜索内容")
                else {
                    intent?.putExtra("SEARCH_NAMEORCONTACT", searchKeyword)
                    val index = binding?.viewPager?.currentItem!!
                    refreshFragment<Fragment>(index)
                }
            }
            false
        }

        binding?.searchLayout?.setOnClickListener {
            if (binding?.tabLayout?.visibility == View.GONE) {
                // Clearing the text fires the watcher while the search frame is still visible. As
                // a result, leaving search mode also reloads the current page with an empty
                // keyword.
                binding?.searchEdit?.text = null
                binding?.tabLayout?.visibility = View.VISIBLE
                binding?.divider?.visibility = View.VISIBLE
                binding?.searchFrame?.visibility = View.GONE
                binding?.searchIcon?.setImageResource(R.drawable.e_search)
            } else {
                binding?.divider?.visibility = View.GONE
                binding?.tabLayout?.visibility = View.GONE
                binding?.searchFrame?.visibility = View.VISIBLE
                binding?.searchIcon?.setImageResource(R.drawable.e_2fold2)
            }
        }
        //绑定事件
        for (i in 0 until binding?.tabGroup?.childCount!!) {
            // Each tab child switches the pager to its own index. Clicking the tab already shown
            // does nothing.
            binding?.tabGroup?.getChildAt(i)?.setOnClickListener {
                if (binding?.viewPager?.currentItem != i) {
                    binding?.viewPager?.currentItem = i
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9) {
            // Code 8 reloads page 0, and page 1 too if it exists. Code 56 opens OrderAddActivity
            // for the returned customerId under the same request code 9, so its result comes back
            // here.
            if (resultCode == 8) {
                refreshFragment<Fragment>(0)
                if (fragments.size > 1) {
                    refreshFragment<Fragment>(1)
                }
            } else if (resultCode == 56) {
                val intent = Intent(context, OrderAddActivity::class.java)
                intent.putExtra("customerId", data?.getStringExtra("customerId"))
                startActivityForResult(intent, 9)
            }

        }
    }

    private fun <T : Fragment> refreshFragment(index: Int) {
        // Throws if the index is outside the list or the fragment is not a BaseFragment.
        val fragment = fragments[index] as BaseFragment<*>
        fragment.onLazyLoad()
    }
}
