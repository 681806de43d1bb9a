/*
 * Converts between dp, sp and pixels with the screen metrics of the given Context, adding 0.5
 * before truncating so that positive results round half up.
 */
package com.zentafen.mcr_s5.utils

import android.content.Context

class ConvertUtils {

    companion object {
        /**
         * dp转px
         *
         * @param dpVal
         */
        fun dip2px(context: Context, dpVal: Float): Int {
            val density = context.resources.displayMetrics.density
            // For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28 pixels.
            return (dpVal * density + 0.5f).toInt()
        }

        /**
         * sp转px
         *
         * @param spVal
         */
        fun sp2px(context: Context, spVal: Float): Int {
            // scaledDensity includes the user's font size setting, so sp conversions change with
            // that setting while dp conversions do not.
            val scaledDensity = context.resources.displayMetrics.scaledDensity
            return (spVal * scaledDensity + 0.5f).toInt()
        }

        /**
         * px转dp
         *
         * @param pxVal
         */
        fun px2dip(context: Context, pxVal: Float): Int {
            val density = context.resources.displayMetrics.density
            return (pxVal / density + 0.5f).toInt()
        }

        /** px转sp  */
        fun px2sp(context: Context, pxValue: Float): Int {
            val fontScale = context.resources.displayMetrics.scaledDensity
            return (pxValue / fontScale + 0.5f).toInt()
        }
    }
}
