package com.zentafen.mcr_s5.activity.wxapi

import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ConstraintRootBinding

class WXEntryActivity : BaseActivity<ConstraintRootBinding>() {
    override fun initListener() {
        TODO("Not yet implemented")
    }

    override fun initData() {
        TODO("Not yet implemented")
    }

    override fun initView() {
        TODO("Not yet implemented")
    }

    /**
     * Inflates ConstraintRootBinding from this activity's layout inflater.
     */
    override fun createBinding(): ConstraintRootBinding {
        return ConstraintRootBinding.inflate(layoutInflater)
    }
}
