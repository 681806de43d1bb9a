/*
 * Shows the app's introduction page, with the title, image and text chosen from the app_name
 * string resource.
 */
package com.zentafen.mcr_s5.activity.about

import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.AboutUsBinding
import com.zentafen.mcr_s5.R

class AboutIntroduceActivity : BaseActivity<AboutUsBinding>() {
    override fun createBinding() = AboutUsBinding.inflate(layoutInflater)

    override fun initView() {
        binding?.titleBar?.title?.text = String.format("%s介绍", resources.getString(R.string.app_name))
    }

    override fun initListener() {

        // When app_name matches the fixed name, this build gets its own image and its name swapped
        // into the layout's placeholder name. Any other build gets the other image and a fixed
        // name.
        if("改车人" ==resources.getString(R.string.app_name)){
            binding?.aboutUsImage?.setImageResource(R.drawable.img_welcome_gai)
            binding?.aboutUsText?.text=binding?.aboutUsText?.text.toString().replace("脉居客",resources.getString(R.string.app_name))
        }else{
            binding?.aboutUsImage?.setImageResource(R.drawable.img_welcome_mo)
            binding?.aboutUsText?.text=binding?.aboutUsText?.text.toString().replace("脉居客","脉车人")
        }
    }

    override fun initData() {
    }
}
