package com.zentafen.mcr_s5.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * Glide 目标：图片按原比例铺满 ImageView 的宽度，高度随图片宽高比调整
 */
class GlideRatioScaleTransForm(private val target: ImageView) : BitmapImageViewTarget(target) {

    override fun setResource(resource: Bitmap?) {
        if (resource != null && resource.width > 0) {
            val viewWidth = target.width - target.paddingLeft - target.paddingRight
            if (viewWidth > 0) {
                val params = target.layoutParams
                params.height = (viewWidth.toFloat() * resource.height / resource.width).toInt() +
                        target.paddingTop + target.paddingBottom
                target.layoutParams = params
            }
        }
        super.setResource(resource)
    }
}
