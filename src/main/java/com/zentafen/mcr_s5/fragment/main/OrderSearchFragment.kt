/*
 * Hosts a pager of order list pages with a tab bar, a search box and a button that starts order
 * creation. initData builds the pages: the first list is always added, and the second only when
 * the stored permission check passes, otherwise its tab button is removed. With a single page the
 * tabs are hidden and the search field stays shown. A search writes the keyword into the host
 * activity's intent under "SEARCH_NAMEORCONTACT" and then calls onLazyLoad on the current page.
 * Customer choice and order add results both return through onActivityResult.
 */
package com.zentafen.mcr_s5.fragment.main

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerChooseActivity
import com.zentafen.mcr_s5.activity.order.OrderAddActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.CustomerSearchBinding3
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.fragment.order.OrderListFragment
import java.util.ArrayList

class OrderSearchFragment : BaseFragment<CustomerSearchBinding3>() {
    /**
     * Pages in pager order, so a pager position or tab index also indexes this list, as
     * refreshFragment relies on.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Latest text from the search box, written by the text watcher and read when the editor action
     * fires.
     */
    private var searchKeyword: String? = null

    companion object {
        /**
         * Shared by the customer chooser and the order add screen, so results from both arrive in
         * the same branch of onActivityResult.
         */
        private const val REQUEST_CREATE_ORDER = 9
        /**
         * Size when only the always-present first page was added.
         */
        private const val TAB_SIZE_SINGLE = 1
        private const val CANCEL_ALL = 2
        private const val NOT_CANCEL = 1
    }

    override fun initView() {


    }

    private fun initBasicApiService() {
        // Clearing first keeps a repeated call from adding duplicate pages.
        fragments.clear()

        fragments.add(OrderListFragment(CANCEL_ALL.toString()))
        // Index 1 is the position of the second tab button in tabGroup, which is removed if the
        // permission is missing.
        addTabFragment(1, "crm:a837:list", OrderListFragment(NOT_CANCEL.toString()))

        val adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
        binding?.orderPager?.adapter = adapter
        binding?.orderPager?.setOffscreenPageLimit(0)
    }

    override fun initData() {
        initBasicApiService()

        if (fragments.size == TAB_SIZE_SINGLE) {
            binding?.bottomView?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.searchFrame?.visibility = View.VISIBLE
            binding?.searchLayout?.visibility = View.GONE
        }

    }

    override fun initListener() {
        binding?.rightLayout?.setOnClickListener { view: View? ->
            val intent = Intent()
            intent.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0003")
            intent.putExtra("intent_type", "customer")
            startActivityForResultWithPermission(CustomerChooseActivity::class.java, REQUEST_CREATE_ORDER, intent)
        }
        //搜索
        binding?.searchEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
                searchKeyword = text.toString()
                // Only a cleared box acts here: the current page reloads with the empty keyword,
                // but only while the search frame is shown.
                if (TextUtils.isEmpty(searchKeyword)) {
                    if (binding?.searchFrame?.visibility == View.VISIBLE) {
                        activity?.intent?.putExtra("SEARCH_NAMEORCONTACT", searchKeyword)
                        val type = binding?.orderPager?.currentItem
                        refreshFragment(type!!)
                    }
                }
            }
        }))

        // Returning false leaves the editor's default handling in place. Empty input only shows a
        // toast and triggers no reload.
        binding?.searchEdit?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (binding?.searchFrame?.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(binding?.searchEdit?.text.toString())) {
                    toastUtils?.show(context3!!, "请输入搜索内容")
                } else {
                    activity?.intent?.putExtra("SEARCH_NAMEORCONTACT", searchKeyword)
                    val type = binding?.orderPager?.currentItem
                    refreshFragment(type!!)
                }
            }
            false
        }




        // Toggles between tab mode and search mode.
        binding?.searchLayout?.setOnClickListener { v: View? ->
            if (binding?.tabLayout?.visibility == View.GONE) {
                // The text is cleared while the search frame is still visible, so the watcher
                // reloads the current page without a keyword before the frame is hidden.
                binding?.searchEdit?.setText(null)
                binding?.tabLayout?.visibility = View.VISIBLE
                binding?.bottomView?.visibility = View.VISIBLE
                binding?.searchFrame?.visibility = View.GONE
                binding?.searchIcon?.setImageResource(R.mipmap.icon_serch_3)
            } else {
                binding?.bottomView?.visibility = View.GONE
                binding?.tabLayout?.visibility = View.GONE
                binding?.searchFrame?.visibility = View.VISIBLE
                binding?.searchIcon?.setImageResource(R.mipmap.icon_search3)
            }
        }


        // Loops over the tab buttons still in tabGroup, so a removed second tab gets no listener.
        for (i in 0 until binding?.tabGroup?.childCount!!) {
            binding?.tabGroup?.getChildAt(i)?.setOnClickListener { view: View ->
                if (binding?.orderPager?.currentItem != i) {
                    val tag = view.tag.toString()
                    binding?.orderPager?.currentItem = i
                    when (tag) {
                        "crm:a837:list" -> {
                            // INVISIBLE hides the create button but keeps its space in the layout.
                            binding?.rightLayout?.visibility = View.INVISIBLE
                        }
                        else -> {
                            binding?.rightLayout?.visibility = View.VISIBLE
                        }


                    }
                }
            }
        }
    }

    override fun createBinding(): CustomerSearchBinding3 {
        return CustomerSearchBinding3.inflate(layoutInflater)
    }

    /**
     * Casts the page to BaseFragment, so every page must be one. onLazyLoad makes it reload using
     * the intent extras set above.
     */
    private fun refreshFragment(i: Int) {
        (fragments[i] as BaseFragment<*>).onLazyLoad()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CREATE_ORDER) {
            when (resultCode) {
                //刷新

                8 -> {
                    refreshFragment(0)
                    if (fragments.size > TAB_SIZE_SINGLE) {
                        refreshFragment(1)
                    }
                }

                //添加
                56 -> {
                    // Result 56 means a customer was chosen. Its id is passed to the order add
                    // screen, whose own result 8 comes back to the branch above.
                    val intent = Intent(context3, OrderAddActivity::class.java)
                    intent.putExtra("customerId", data?.getStringExtra("customerId"))
                    startActivityForResult(intent, REQUEST_CREATE_ORDER)
                }
            }
        }
    }

    // Adds the tab's fragment when the store has the permission key, otherwise removes the tab button
    private fun addTabFragment(index: Int, key: String, fragment: Fragment) {
        // Adds the page only when sharedPreferences exists and getStoreCode returns true for the
        // key.
        if (sharedPreferences != null && sharedPreferences!!.getStoreCode(key)) {
            fragments.add(fragment)
        } else {
            binding?.tabGroup?.removeViewAt(index)
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
