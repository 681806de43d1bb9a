/*
 * Hosts a screen that inflates SourceListBinding as its view, while its listener, data and view
 * setup hooks do nothing.
 */
package com.zentafen.mcr_s5.activity.module

import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SourceListBinding

class ChooseSourceActivity : BaseActivity<SourceListBinding>() {
    override fun inflateBinding(): SourceListBinding {
        return SourceListBinding.inflate(layoutInflater)
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initView() {

    }


}
