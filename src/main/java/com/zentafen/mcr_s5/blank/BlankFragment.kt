/*
 * An empty fragment that inflates ConstraintRootBinding3 through the createBinding hook and leaves
 * the view, data and listener hooks of BaseFragment without any work.
 */
package com.zentafen.mcr_s5.blank

import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.binding.ConstraintRootBinding3

class BlankFragment : BaseFragment<ConstraintRootBinding3>() {
    companion object {}

    override fun initView() {
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun createBinding(): ConstraintRootBinding3 =
        ConstraintRootBinding3.inflate(layoutInflater)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
