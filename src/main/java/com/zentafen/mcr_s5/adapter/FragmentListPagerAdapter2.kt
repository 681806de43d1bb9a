package com.zentafen.mcr_s5.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.q

class FragmentListPagerAdapter2(fm: androidx.fragment.app.l, private val fragmentList: List<Fragment>) : q(fm, 1) {

    override fun a(): Int = fragmentList.size

    override fun c(position: Int): Fragment = fragmentList[position]
}
