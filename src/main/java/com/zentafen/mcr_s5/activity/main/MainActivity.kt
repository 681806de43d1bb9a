package com.zentafen.mcr_s5.activity.main

import android.text.TextUtils
import android.widget.RadioButton

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter
import com.zentafen.mcr_s5.binding.WatermarkPagerBinding
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.fragment.main.CrmTabsFragment
import com.zentafen.mcr_s5.fragment.main.CustomerSearchFragment
import com.zentafen.mcr_s5.fragment.main.HomeFragment
import com.zentafen.mcr_s5.fragment.main.MineFragment
import com.zentafen.mcr_s5.fragment.main.OrderSearchFragment

/**
 * 主页：底部五个标签（首页、客流线索、潜客、订单、我的）
 */
class MainActivity : BaseActivity<WatermarkPagerBinding>() {
    private val fragments: MutableList<Fragment> = ArrayList()

    //底部标签按钮，与页面一一对应
    private var tabButtons: List<RadioButton> = ArrayList()

    override fun createBinding(): WatermarkPagerBinding {
        return WatermarkPagerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //取消 swipe back
        setSwipeBackEnable(false)
        fragments.add(HomeFragment())
        fragments.add(CrmTabsFragment())
        fragments.add(CustomerSearchFragment())
        fragments.add(OrderSearchFragment())
        fragments.add(MineFragment())
        binding?.viewPager?.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        binding?.bottomBar?.let {
            tabButtons = listOf(
                it.titleBottom1RadioButton, it.titleBottom2RadioButton, it.titleBottom3RadioButton,
                it.titleBottom4RadioButton, it.titleBottom5RadioButton
            )
        }
        tabButtons[0].isChecked = true
    }

    override fun initListener() {
        //点击底部标签切换页面
        binding?.bottomBar?.mainRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            val index = tabButtons.indexOfFirst { it.id == checkedId }
            if (index >= 0 && binding?.viewPager?.currentItem != index) {
                binding?.viewPager?.setCurrentItem(index, false)
            }
        }
        //滑动切换页面时同步底部标签
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabButtons[position].isChecked = true
            }
        })
    }

    override fun initData() {
        //账号即将到期提醒（登录时剩余天数少于15天才传入）
        val dqrNumber = intent.getStringExtra("dqrnumber")
        val content = intent.getStringExtra("content")
        if (!TextUtils.isEmpty(dqrNumber) && !TextUtils.isEmpty(content)) {
            val dialog = ButtonDialog(context!!, content!!, ConfirmDismissListener())
            dialog.setButtonVisibility(true, false)
            dialog.show()
        }
    }
}
