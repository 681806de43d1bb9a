/*
 * Screen with only a root-view binding; its listener, data and view hooks are all empty, so it
 * shows just the inflated layout.
 */
package com.zentafen.mcr_s5.activity.flow

import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.RootOnlyBinding

class VideoPlayActivity : BaseActivity<RootOnlyBinding>() {
    override fun initListener(){}

    override fun initData(){}

    override fun initView(){}


    override fun createBinding(): RootOnlyBinding {
        return RootOnlyBinding.inflate(layoutInflater)
    }

}
