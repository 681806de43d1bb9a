package com.zentafen.mcr_s5.utils.statusbar

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * 状态栏颜色与图标颜色
 */
object StatusBarCompat {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** 状态栏图标、文字用深色（浅色状态栏背景时） */
    @JvmStatic
    fun setStatusBarIconColor(activity: Activity) {
        val decorView = activity.window.decorView
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
