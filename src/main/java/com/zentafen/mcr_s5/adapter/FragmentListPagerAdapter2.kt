/*
 * Serves a fixed fragment list to a ViewPager: the page count is the list size and each position
 * returns that list element.
 */
package com.zentafen.mcr_s5.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter2(fm: FragmentManager, private val fragmentList: List<Fragment>) : FragmentPagerAdapter(fm, 1) {

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]
}
