package com.zentafen.mcr_s5.fragment.main

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.activity.clue.ClueAddActivity
import com.zentafen.mcr_s5.activity.flow.FlowMeterDealActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.blank.BlankFragment
import com.zentafen.mcr_s5.blank.ClueListFragment
import com.zentafen.mcr_s5.blank.FlowListFragment
import com.zentafen.mcr_s5.binding.CustomerOrderBinding2

class CrmTabsFragment : BaseFragment<CustomerOrderBinding2>() {
    private val fragments = mutableListOf<Fragment>()
    private val fragmentsByTag = HashMap<String, Fragment>()
    private var firstLoad = true
    private var sortIndex: String? = null

    private fun initBasicApiService() {
        firstLoad = true
        fragments.clear()
        // 按位置倒序添加，removeViewAt 不会影响前面的下标，最后再翻转回正序
        addTab(3, "crm:a414:list", FlowListFragment("1"))
        // Both this and the first tab check "crm:a414:list", so position 3 is added or removed
        // together with position 1; only this code differs.
        addTab(2, "crm:a460:list", BlankFragment())
        addTab(1, "crm:a414:list", FlowListFragment("0"))
        addTab(0, "crm:a413:list", ClueListFragment())
        // Tabs were appended from position 3 down to 0, so reversing puts the pager pages in the
        // same order as the radio buttons that survived removal.
        fragments.reverse()
        // With one permitted tab the radio row is hidden and titleText shows that tab's name,
        // which onAddClick later matches on.
        if (fragments.size == 1) {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.tabLayout?.visibility = View.GONE
        }
        binding?.orderDetailPager?.let {
            val sharedViewModelFactory = FragmentListPagerAdapter(childFragmentManager, fragments)
            it.adapter = sharedViewModelFactory
        }
        binding?.orderDetailPager?.offscreenPageLimit = 0
    }

    private fun selectCurrentTab() {
        var pos = binding?.orderDetailPager?.currentItem!!
        // On the first resume after setup the pager is moved to page 0 and the radio group is
        // reset, so the first surviving tab is checked.
        if (firstLoad) {
            firstLoad = false
            binding?.tabGroup?.clearCheck()
            pos = 0
        }
        binding?.orderDetailPager?.currentItem = pos
        (binding?.tabGroup?.getChildAt(pos) as RadioButton).isChecked = true
    }

    /**TabCode = tag
     * 是否显示加号*/
    private fun updateAddVisibility(tabCode: String) {
        // Throws if sharedPreferences is null, unlike the safe call in addTab.
        val appCode = sharedPreferences!!.getAppCode(tabCode)
        binding?.lineRight?.visibility =
            if (appCode) View.VISIBLE else View.INVISIBLE
    }

    private fun <T : Fragment?> refreshFragment(position: Int) {
        val fragment = fragments[position]
        (fragment as BaseFragment<*>).onLazyLoad()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding?.lineRight?.setOnClickListener { v: View -> onAddClick(v) }
        for (i in 0 until binding?.tabGroup?.childCount!!) {
            binding?.tabGroup?.getChildAt(i)?.setOnClickListener { v: View -> onTabClick(i, v) }
        }
    }

    override fun initView() {
        initBasicApiService()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CLUE -> if (resultCode == RESULT_CLUE) {
                // After an add activity returns with its result code, only the current page is
                // reloaded. The cast in refreshFragment requires every page to be a BaseFragment.
                refreshFragment<Fragment>(binding?.orderDetailPager?.currentItem ?: 0)
            }

            REQUEST_FLOW -> if (resultCode == RESULT_FLOW) {
                refreshFragment<Fragment>(binding?.orderDetailPager?.currentItem ?: 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        selectCurrentTab()
    }

    // the CRM tabs' own layout: customer_order2 holds the customer and order screens' tabs
    override fun createBinding(): CustomerOrderBinding2 =
        CustomerOrderBinding2.bind(layoutInflater.inflate(com.zentafen.mcr_s5.R.layout.crm_tabs, null, false))

    private fun onAddClick(v: View) {
        //加号点击跳转
        if (binding?.tabLayout?.visibility == View.VISIBLE) {
            // The current pager index is used as the radio child index to read the tab's tag.
            val tag = binding?.tabGroup?.getChildAt(binding?.orderDetailPager?.currentItem!!)?.tag
            when (tag.toString()) {
                "crm:a414:list:sm" -> {
                    val intent = Intent()
                    intent.putExtra(I_SORTIDX, sortIndex)
                    startActivityForResultWithPermission(
                        FlowMeterDealActivity::class.java,
                        REQUEST_FLOW,
                        intent
                    )
                }

                "crm:a460:list" -> {
                    // The empty-string vararg is passed as given; this branch does not carry the
                    // sort index.
                    startActivityForResultWithPermissions(FlowMeterDealActivity::class.java, REQUEST_FLOW, *arrayOf(""))
                }

                "crm:a413:list" -> {
                    startActivityForResultWithPermissions(ClueAddActivity::class.java, REQUEST_CLUE)
                }

                else -> {
                    val intent = Intent()
                    intent.putExtra(I_SORTIDX, sortIndex)
                    startActivityForResultWithPermission(
                        FlowMeterDealActivity::class.java,
                        REQUEST_FLOW,
                        intent
                    )
                }
            }
            return
        }
        // Single-tab mode: the tab button row is hidden, so the target is chosen from the title
        // text set in addTab.
        when (binding?.titleText?.text.toString()) {
            "名单" -> {
                startActivityForResultWithPermissions(ClueAddActivity::class.java, REQUEST_CLUE)
            }

            "客流" -> {
                startActivityForResultWithPermissions(FlowMeterDealActivity::class.java, REQUEST_FLOW)
            }

            "上门" -> {
                val intent = Intent()
                intent.putExtra(I_SORTIDX, sortIndex)
                startActivityForResultWithPermission(
                    FlowMeterDealActivity::class.java,
                    REQUEST_FLOW,
                    intent
                )
            }

            "到店" -> {
                val intent = Intent()
                intent.putExtra(I_SORTIDX, sortIndex)
                startActivityForResultWithPermission(
                    FlowMeterDealActivity::class.java,
                    REQUEST_FLOW,
                    intent
                )
            }

            else -> {
            }
        }
    }

    private fun onTabClick(i: Int, v: View) {
        // Tapping the tab that is already selected does nothing, so sortIndex and the add button
        // stay as they are.
        val select = binding?.orderDetailPager?.currentItem == i
        if (!select) {
            binding?.orderDetailPager?.currentItem = i
            when (v.tag.toString()) {
                "crm:a414:list:sm" -> {
                    // sortIndex is sent as I_SORTIDX when the add button opens
                    // FlowMeterDealActivity; it keeps its old value until a flow tab is tapped.
                    sortIndex = "1"
                    updateAddVisibility("crm:a414:add")
                }

                "crm:a413:list" -> {
                    updateAddVisibility("crm:a413:add")
                }

                "crm:a414:list" -> {
                    sortIndex = "0"
                    updateAddVisibility("crm:a414:add")
                }

                "crm:a460:list" -> {
                    // This tab's add button follows the "crm:a414:add" permission.
                    updateAddVisibility("crm:a414:add")
                }
            }
        }
    }

    private fun addTab(position: Int, tabCode: String, fragment: Fragment) {
        val appCode = sharedPreferences?.getAppCode(tabCode)
        if (appCode == true) {
            var title: TextView? = null

            // Each permitted tab overwrites the title and the add-button state; since tabs run
            // from 3 down to 0, the lowest permitted position sets the final values.
            when (position) {
                0 -> {
                    title = binding?.titleText
                    title?.text = "名单"
                    updateAddVisibility("crm:a413:add")
                }

                1 -> {
                    title = binding?.titleText
                    title?.text = "到店"
                    updateAddVisibility("crm:a414:add")
                }

                2 -> {
                    title = binding?.titleText
                    title?.text = "客流"
                    updateAddVisibility("crm:a414:add")
                }

                else -> {
                }
            }

            // fragmentsByTag is never written here, so this check always passes and every
            // permitted tab adds its fragment.
            if (fragmentsByTag[tabCode] == null) {
                fragments.add(fragment)
            }
        } else {
            // Removal runs from the highest position down, so the lower indexes still point at
            // their original buttons.
            binding?.tabGroup?.removeViewAt(position)
        }
    }

    companion object {
        private const val REQUEST_CLUE = 12
        private const val RESULT_CLUE = 24
        private const val REQUEST_FLOW = 91
        private const val RESULT_FLOW = 92
        private const val I_SORTIDX = "I_SORTIDX"
    }
}
