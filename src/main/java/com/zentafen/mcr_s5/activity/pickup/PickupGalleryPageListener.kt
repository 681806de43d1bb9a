/*
 * Mirrors the gallery's scroll position into the activity's selected photo source.
 */
package com.zentafen.mcr_s5.activity.pickup

import com.youth.banner.listener.OnPageChangeListener

/**
 * 提车图片页 - Banner 页面滚动监听
 */
class PickupGalleryPageListener(private val activity: PickupCarImageActivity) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // This fires repeatedly during a drag, not once per page, and position must index into the
        // contract photos the activity returns.
        PickupCarImageActivity.selectPhotoSource(activity, PickupCarImageActivity.getContractPhotos(activity)[position])
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
