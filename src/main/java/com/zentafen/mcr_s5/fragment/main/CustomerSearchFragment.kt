/*
 * Hosts a two-page customer screen: a pager with the customer list on page 0 and the pond on page
 * 1, switched by the tabs in tabGroup, plus a search bar and an add button. Search text is passed
 * to the pages by writing it into the host activity's intent under "SEARCH_NAMEORCONTACT" and then
 * calling onLazyLoad on the visible page. The add button starts CustomerAddActivity through
 * resultLauncher, and certain result codes reload the visible page. Both search and reload pick
 * the page from the pager's currentItem, falling back to 0 when the binding is null.
 */
package com.zentafen.mcr_s5.fragment.main

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerAddActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.CustomerOrderBinding2
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.fragment.customer.CustomerListFragment2
import com.zentafen.mcr_s5.fragment.customer.CustomerPondFragment

class CustomerSearchFragment : BaseFragment<CustomerOrderBinding2>() {
    //搜索框的搜索信息
    private var searchText: String? = null

    //注册返回添加后的
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    //fragment列表
    private var fragments = mutableListOf<Fragment>()

    companion object {}

    override fun createBinding(): CustomerOrderBinding2 {
        return CustomerOrderBinding2.inflate(layoutInflater)
    }

    override fun initView() {

        getBinding()?.rightIcon?.setImageResource(R.mipmap.customer_plus)
    }

    /**
     * resultLauncher is lateinit, so openCustomerAdd would throw if it ran before this method had
     * assigned it.
     */
    override fun initData() {
        initBasicApiService()
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), launcherCallback)
    }

    override fun initListener() {
        getBinding()?.rightLayout?.setOnClickListener { view: View -> openCustomerAdd(view) }
        getBinding()?.searchEdit?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Clearing the box while the search frame is visible writes the empty text into
                // the intent and reloads the current page, so it stops using the old search value.
                searchText = s.toString()
                if (TextUtils.isEmpty(searchText)) {
                    if (getBinding()?.searchFrame?.visibility == View.VISIBLE) {
                        activity?.intent?.putExtra("SEARCH_NAMEORCONTACT", searchText)
                        refreshFragmentAt(getBinding()?.orderDetailPager?.currentItem ?: 0)
                    }
                }
            }
        }))

        //搜索点击
        getBinding()?.searchEdit?.setOnEditorActionListener { textView: TextView?, actionId: Int, keyEvent: KeyEvent? -> onSearchAction(textView, actionId, keyEvent) }
        //点击选择状态
        getBinding()?.searchLayout?.setOnClickListener { view: View -> toggleSearchBar(view) }

        // 为每个标签设置点击监听
        for (i in 0 until getBinding()?.tabGroup?.childCount!!) {
            // Each lambda captures its own i, so tab i always moves the pager to page i.
            getBinding()?.tabGroup?.getChildAt(i)
                ?.setOnClickListener { v -> onTabClick(i, v) }
        }
    }

    private fun initBasicApiService() {
        // Clearing first keeps repeated calls from stacking duplicates; the add order fixes the
        // page indexes, 0 for the list and 1 for the pond.
        fragments.clear()
        fragments.add(CustomerListFragment2())
        fragments.add(CustomerPondFragment())

        // 根据fragments实际长度判断visibility
        if (fragments.size == 1) {
            getBinding()?.sitgView?.visibility = View.GONE
            getBinding()?.tabLayout?.visibility = View.GONE
            getBinding()?.searchLayout?.visibility = View.GONE
            getBinding()?.searchFrame?.visibility = View.VISIBLE
        }
        // childFragmentManager is used because the pages live inside this fragment.
        getBinding()?.orderDetailPager?.adapter =
            FragmentListPagerAdapter(childFragmentManager, fragments)

        // 设置ViewPager预加载页面数量为0
        getBinding()?.orderDetailPager?.offscreenPageLimit = 0
    }

    /**
     * position is a pager index, so it must be 0 or 1 here; the cast needs every page to extend
     * BaseFragment, and onLazyLoad reruns that page's load.
     */
    private fun refreshFragmentAt(position: Int) {
        (fragments[position] as BaseFragment<*>).onLazyLoad()
    }

    private fun onLauncherResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        // Only these two codes reload the page; any other result, such as a cancelled activity,
        // leaves it as it is.
        if (resultCode == 5 || resultCode == 76) {
            refreshFragmentAt(getBinding()?.orderDetailPager?.currentItem ?: 0)
        }
    }

    /**
     * As a property initializer this runs at construction, so it is already set when initData
     * passes it to registerForActivityResult.
     */
    private val launcherCallback =
        ActivityResultCallback { result: ActivityResult -> onLauncherResult(result) }

    private fun openCustomerAdd(view: View) {
        val intent = Intent()
        // The tag of the tab at the current page index decides the action; on page 1 the tag is
        // not "CustomerListFragment", so nothing is launched, and a null tag becomes "null", which
        // also fails.
        val select = getBinding()?.tabGroup?.getChildAt(getBinding()?.orderDetailPager?.currentItem ?: 0)?.tag
        if ("CustomerListFragment" == select.toString()) {
            intent.putExtra("C_APPSOURCE_DD_ID", "A41500_C_APPSOURCE_0003")
            intent.putExtra("intent_type", "customer")
            intent.setClass(context!!, CustomerAddActivity::class.java)
            resultLauncher.launch(intent)
        }
    }

    private fun toggleSearchBar(view: View) {
        // A gone tabLayout means search mode is on, so this click leaves it.
        val isSearchVisible = getBinding()?.tabLayout?.visibility == View.GONE
        if (isSearchVisible) {
            // The text is cleared while searchFrame is still visible, so the watcher sees empty
            // text with the frame shown and reloads the page without a search value; hiding the
            // frame first would skip that reset.
            getBinding()?.searchEdit?.setText(null)
            getBinding()?.tabLayout?.visibility = View.VISIBLE
            getBinding()?.sitgView?.visibility = View.VISIBLE
            getBinding()?.searchFrame?.visibility = View.GONE
            getBinding()?.searchIcon?.setImageResource(R.mipmap.search)
        } else {
            getBinding()?.sitgView?.visibility = View.GONE
            getBinding()?.tabLayout?.visibility = View.GONE
            getBinding()?.searchFrame?.visibility = View.VISIBLE
            getBinding()?.searchIcon?.setImageResource(R.mipmap.reset_icon)
        }
    }

    private fun onSearchAction(
        textView: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        // Outside search mode this returns false so the editor keeps its default handling; in
        // search mode the action is always consumed, even when only the empty-input toast is
        // shown.
        if (getBinding()?.searchFrame?.visibility == View.VISIBLE) {
            val editable = getBinding()?.searchEdit?.text
            if (TextUtils.isEmpty(editable.toString())) {
                toastUtils?.show(context!!, "请输入搜索内容")
            } else {
                // searchText is kept in step with the box by the watcher, so it matches the text
                // that was just checked.
                activity?.intent?.putExtra("SEARCH_NAMEORCONTACT", searchText)
                refreshFragmentAt(getBinding()?.orderDetailPager?.currentItem ?: 0)
            }
            return true
        }
        return false
    }

    private fun onTabClick(gridPosition: Int, v: View) {
        // Tapping the tab already shown does nothing; the add button is hidden on the pond tab and
        // shown on the list tab, and any other tag leaves it unchanged.
        if (getBinding()?.orderDetailPager?.currentItem != gridPosition) {
            val tag = v.tag.toString()
            getBinding()?.orderDetailPager?.setCurrentItem(gridPosition)
            if (tag == "crm:a415_pond:list") {
                getBinding()?.rightLayout?.visibility = View.INVISIBLE
            } else if (tag == "CustomerListFragment") {
                getBinding()?.rightLayout?.visibility = View.VISIBLE
            }
        }
    }
}
