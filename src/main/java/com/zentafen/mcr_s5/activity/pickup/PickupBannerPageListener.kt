/*
 * Keeps the activity's selected photo source in step with the banner while it scrolls.
 */
package com.zentafen.mcr_s5.activity.pickup

import com.youth.banner.listener.OnPageChangeListener

/**
 * 提车图片页 - Banner 页面滚动监听
 */
class PickupBannerPageListener(private val activity: PickupCarImageActivity) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // This runs on every scroll callback rather than only on selection, and it assumes
        // position is a valid index into the activity's contract photo list.
        PickupCarImageActivity.selectPhotoSource(activity, PickupCarImageActivity.getContractPhotos(activity)[position])
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
