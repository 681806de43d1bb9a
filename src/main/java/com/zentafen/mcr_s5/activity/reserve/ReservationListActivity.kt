/*
 * Runs a two-page reservation list screen whose pager and radio-button tabs are kept in step, with
 * a search bar and an add button. initListener builds the pages before choosing the starting tab
 * from the I_SORTIDX extra, and initData wires the tab, add and search listeners. Tab clicks
 * update sortIndex, which is passed to ReservationAddActivity. Searches and returning results
 * store the keyword under SEARCH_NAMEORCONTACT on this activity's intent and then call onLazyLoad
 * on the fragment currently shown.
 */
package com.zentafen.mcr_s5.activity.reserve

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FragmentsPagerAdapter
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.reservation.list.ReservationListFragment
import com.zentafen.mcr_s5.binding.TabLayoutBinding
import com.zentafen.mcr_s5.custom.EditTextWatcher

class ReservationListActivity : BaseActivity<TabLayoutBinding>() {
    /**
     * Filled only by findCachedView, keyed by view id.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Holds "0" or "1", matching both the pager position and the fragment argument; it is read
     * when opening the add screen.
     */
    private var sortIndex: String? = null
    /**
     * Latest search box text, written by the watcher and read by onSearchAction.
     */
    private var searchKeyword: String? = null
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun createBinding(): TabLayoutBinding {
        return TabLayoutBinding.inflate(layoutInflater)
    }

    /**
     * initAuthApi has to run first, because setting currentItem needs the adapter it installs. Any
     * I_SORTIDX other than "0" or "1" leaves the starting page and tab unchanged.
     */
    override fun initListener() {
        initAuthApi()
        sortIndex = intent?.getStringExtra("I_SORTIDX")
        if ("0" == sortIndex) {
            binding?.orderDetailPager?.currentItem = 0
            val button = binding?.tabRadioGroup?.getChildAt(0) as RadioButton
            button.isChecked = true
        } else if ("1" == sortIndex) {
            binding?.orderDetailPager?.currentItem = 1
            val button = binding?.tabRadioGroup?.getChildAt(1) as RadioButton
            button.isChecked = true
        }
    }

    override fun initData() {
        for (i in 0 until binding?.tabRadioGroup?.childCount!!) {
            // Each listener captures its own i, so tab i always selects pager page i.
            binding?.tabRadioGroup?.getChildAt(i)?.setOnClickListener { v -> onTabClick(i, v) }
        }
        (findCachedView(R.id.Lin_right) as LinearLayout).setOnClickListener { v -> onAddClick(v) }
        (findCachedView(R.id.et_search) as EditText).addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                searchKeyword = charSequence.toString()
                // A cleared search box reloads the current page without a filter
                if (!TextUtils.isEmpty(searchKeyword)) {
                    return
                }

                // The keyword goes onto this activity's intent before the refresh, so the extra
                // holds an empty value when the reload happens.
                intent?.putExtra("SEARCH_NAMEORCONTACT", searchKeyword)
                refreshFragment(binding?.orderDetailPager?.currentItem ?: 0)
            }
        }))
        (findCachedView(R.id.et_search) as EditText).setOnEditorActionListener { v, actionId, event -> onSearchAction(v, actionId, event) }
        binding?.searchLayout?.setOnClickListener { v -> toggleSearchBar(v) }
    }

    override fun initView() {
        (findCachedView(R.id.et_search) as EditText).hint = getString(R.string.search_hint_helper)
        (findCachedView(R.id.iv_rightIcon) as ImageView).setImageResource(R.mipmap.icon_add_reservation)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result codes 90 and 114 reload the visible page. Any other result leaves the list
        // as it is.
        if (resultCode == 90 || resultCode == 114) {
            refreshFragment(binding?.orderDetailPager?.currentItem ?: 0)
        }
    }

    private fun initAuthApi() {
        // Clearing first means repeated calls still leave exactly two pages, in tab order "0" then
        // "1".
        fragments.clear()
        fragments.add(ReservationListFragment("0"))
        fragments.add(ReservationListFragment("1"))
        if (fragments.size == 1) {
            binding?.sitgView?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.searchLayout?.visibility = View.GONE
            binding?.searchFrameLayout?.visibility = View.VISIBLE
        }
        binding?.orderDetailPager?.adapter = FragmentsPagerAdapter(supportFragmentManager, fragments)
        binding?.orderDetailPager?.offscreenPageLimit = 0
    }

    /**
     * Nothing happens when the tapped tab is already shown. sortIndex is chosen by the view id
     * rather than by i.
     */
    private fun onTabClick(i: Int, v: View) {
        val currentItem = binding?.orderDetailPager?.currentItem
        if (currentItem != i) {
            binding?.orderDetailPager?.currentItem = i
            if (R.id.rbTab0 == v.id) {
                sortIndex = "0"
            } else if (R.id.rbTab1 == v.id) {
                sortIndex = "1"
            }
        }
    }

    private fun onAddClick(v: View) {
        context.let {
            val intent = Intent(it, ReservationAddActivity::class.java)
            intent.putExtra("resource", "reservation")
            intent.putExtra("I_SORTIDX", sortIndex)
            // Request code 90 is also one of the result codes that onActivityResult treats as
            // needing a reload.
            startActivityForResult(intent, 90)
        }
    }

    /**
     * Returns true on both paths, so the editor action is always consumed. An empty keyword only
     * shows a toast and skips the refresh.
     */
    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (TextUtils.isEmpty(searchKeyword)) {
            toastUtils?.show(context!!, "请输入搜索内容")
            return true
        }
        intent?.putExtra("SEARCH_NAMEORCONTACT", searchKeyword)
        refreshFragment(binding?.orderDetailPager?.currentItem ?: 0)
        return true
    }

    private fun toggleSearchBar(v: View?) {
        // tabLayout visibility serves as the open/closed state. Returning to tabs clears the text,
        // which fires the watcher with an empty string and reloads the current page unfiltered.
        if (binding?.tabLayout?.visibility == View.GONE) {
            (findCachedView(R.id.et_search) as EditText).setText(null)
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.sitgView?.visibility = View.VISIBLE
            binding?.searchFrameLayout?.visibility = View.GONE
            binding?.searchImage?.setImageResource(R.mipmap.icon_customer_search)
        } else {
            binding?.sitgView?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.searchFrameLayout?.visibility = View.VISIBLE
            binding?.searchImage?.setImageResource(R.mipmap.icon_customer_cancel)
        }
    }

    /**
     * position comes from the pager's currentItem, or 0 when the binding is null, so it indexes
     * the same two-element list.
     */
    private fun refreshFragment(position: Int) {
        (fragments[position] as BaseFragment<*>).onLazyLoad()
    }

    /**
     * Only non-null lookups are cached. An id that is not found is searched again on every call.
     */
    fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (null != view) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
