package com.zentafen.mcr_s5.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.q

class FragmentsPagerAdapter(fm: androidx.fragment.app.l, private var fragments: List<Fragment>) : q(fm, 1) {

    override fun a(): Int {
        return fragments.size
    }

    override fun c(position: Int): Fragment {
        return fragments[position]
    }
}
