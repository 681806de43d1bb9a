/*
 * Supplies a fixed list of fragments to a ViewPager, where only the current page is resumed and
 * each page gets its own id. Any fragments the FragmentManager already holds are removed before
 * the list is copied in.
 */
package com.zentafen.mcr_s5.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter (fm: FragmentManager,  fragmentList:
List<Fragment>) : FragmentPagerAdapter(fm,
FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    private val fragments: MutableList<Fragment> = ArrayList()
    // 这里我们维护一个列表来模拟生成item Id
    private val itemIds: MutableList<Long> = ArrayList()
    /**
     * Seeded from the clock and incremented once per fragment: if the clock reads T, three
     * fragments get ids T, T+1 and T+2.
     */
    private var nextItemId = System.currentTimeMillis()

    override fun getCount()= fragments.size

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun getItemPosition(obj: Any): Int {
        // 这里返回 POSITION_NONE 以通知ViewPager刷新子页面
        return POSITION_NONE
    }

    init {
        // Leftover fragments are removed in one transaction, and commit() only schedules it, so
        // the removal runs after the constructor returns.
        if (fm.fragments.size != 0) {
            itemIds.clear()
            val ft = fm.beginTransaction()
            // 处理 FragmentManager 中已存在的碎片
            for (fragment in fm.fragments) {
                ft.remove(fragment!!)
            }
            ft.commit()
        }
        for (fragment in fragmentList) {
            fragments.add(fragment)
            itemIds.add(nextItemId++)
        }
    }
}
