/*
 * Shows an about screen for the app. initView fills the version line, the title and the introduce
 * row's text from the app name and the installed version name. initData wires three rows: one
 * opens the introduce screen, one opens the history screen, and one opens a general web page with
 * a URL from a string resource. initAuthApi is the version lookup that initView uses.
 */
package com.zentafen.mcr_s5.activity.about

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.main.GeneralWebActivity
import com.zentafen.mcr_s5.binding.AboutBinding
import com.zentafen.mcr_s5.R

/**
 * 描述：关于脉车人
 */
class AboutMatchActivity : BaseActivity<AboutBinding>() {

    //获取版本名，取不到时返回空串
    private fun initAuthApi(): String {
        // Reads the versionName of this app's own package with flags 0. A NameNotFoundException is
        // printed and becomes an empty string, so the version line then reads as the name followed
        // by a single trailing space.
        return try {
            val packageManager = applicationContext.packageManager
            val packInfo = packageManager.getPackageInfo(packageName, 0)
            packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }


    private fun onIntroduceClick(view: View) {
        startActivity(Intent(context, AboutIntroduceActivity::class.java))
    }

    //发展历程
    private fun onHistoryClick(view: View) {
        startActivity(Intent(context, AboutHistoryActivity::class.java))
    }

    private fun onWebClick(view: View) {
        val intent = Intent(context, GeneralWebActivity::class.java)
        // The URL travels under the "web_general_url" key, so the receiving screen must read that
        // same key.
        intent.putExtra("web_general_url", getString(com.zentafen.mcr_s5.R.string.url_ymxy))
        startActivity(intent)
    }

    override fun initListener() {

    }

    override fun initData() {
        binding?.introduceLayout?.setOnClickListener { onIntroduceClick(it) }
        binding?.historyLayout?.setOnClickListener { onHistoryClick(it) }
        binding?.privacyPolicyLayout?.setOnClickListener { onWebClick(it) }
    }

    override fun initView() {
        // When app_name equals one specific name, all three texts are built from the resource;
        // otherwise a fixed name literal is used. In both branches the first child of
        // introduceLayout is cast to TextView and gets the name followed by a fixed suffix.
        val isAppName = "改车人" == resources.getString(R.string.app_name)
        if (isAppName) {
            binding?.versionText?.text = String.format("%s %s", resources.getString(R.string.app_name), initAuthApi())

            binding?.titleBar?.title?.text = String.format("关于%s", resources.getString(R.string.app_name))
            val textView = binding?.introduceLayout?.getChildAt(0) as TextView
            textView.text = String.format("%s介绍", resources.getString(R.string.app_name))
        } else {
            binding?.versionText?.text = String.format("%s %s", "脉车人", initAuthApi())
            binding?.titleBar?.title?.text = String.format("关于%s", "脉车人")
            val textView = binding?.introduceLayout?.getChildAt(0) as TextView
            textView.text = String.format("%s介绍", "脉车人")
        }
    }

    override fun inflateBinding(): AboutBinding {
        return AboutBinding.inflate(layoutInflater)
    }
}
