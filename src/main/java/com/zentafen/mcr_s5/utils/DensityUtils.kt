package com.zentafen.mcr_s5.utils

import android.content.Context

/**
 * 屏幕尺寸与 dp/px 换算
 */
object DensityUtils {

    /** 屏幕宽度(px) */
    @JvmStatic
    fun getWith(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** 屏幕高度(px) */
    @JvmStatic
    fun getHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /** dp 转 px；没有 context 时按密度 1 计算 */
    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val scale = context?.resources?.displayMetrics?.density ?: 1f
        return (dpValue * scale + 0.5f).toInt()
    }
}
