/*
 * Shows five RankingFragment pages, numbered 0 to 4, in a pager driven by a row of radio buttons.
 * Setup builds the page list and adapter first, then selects the tab and page named by the
 * intent's "type" extra. Each radio click moves the pager and asks that page to reload through
 * onLazyLoad.
 */
package com.zentafen.mcr_s5.activity.main

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.ranking.RankingFragment
import com.zentafen.mcr_s5.binding.ReceiptBinding2
import com.zentafen.mcr_s5.custom.NoPreloadViewPager

class ReceiptActivity : BaseActivity<ReceiptBinding2?>() {
    /**
     * A fragment's position in this list must match its radio-button index and pager position.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private var tabIndex = 0
    override fun inflateBinding(): ReceiptBinding2 {
        return ReceiptBinding2.inflate(layoutInflater)
    }

    override fun initListener() {
        initAuthApi()
        // Defaults to 0; for example, type 2 checks the third radio button and shows the page
        // built with RankingFragment(2). A value above 4 makes getChildAt return null, and the
        // cast then throws.
        tabIndex = getIntent().getIntExtra("type", 0)
        ((findViewById<View>(R.id.rg_tab) as RadioGroup).getChildAt(tabIndex) as RadioButton).isChecked = true
        findViewById<NoPreloadViewPager>(R.id.view_pager_receipt).setCurrentItem(tabIndex)
    }

    private fun initAuthApi() {
        fragments.add(RankingFragment(0))
        fragments.add(RankingFragment(1))
        fragments.add(RankingFragment(2))
        fragments.add(RankingFragment(3))
        fragments.add(RankingFragment(4))
        findViewById<NoPreloadViewPager>(R.id.view_pager_receipt)
            .adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        findViewById<NoPreloadViewPager>(R.id.view_pager_receipt).offscreenPageLimit = 3
    }

    override fun initData() {
        for (i in 0..4) {
            (findViewById<View>(R.id.rg_tab) as RadioGroup).getChildAt(i)
                .setOnClickListener {
                    findViewById<NoPreloadViewPager>(R.id.view_pager_receipt).setCurrentItem(i)
                    refreshFragment(i)
                }
        }
    }

    private fun refreshFragment(position: Int) {
        (fragments[position] as BaseFragment<*>).onLazyLoad()
    }

    override fun initView() {
        (findViewById<View>(R.id.headtoolbar_title) as TextView).text = "榜单"
    }
}
