package com.zentafen.mcr_s5.utils

import android.app.Activity
import java.util.Stack

/**
 * 打开的 Activity 栈（不是 android.app.ActivityManager）
 */
class ActivityManager private constructor() {
    private val activityStack = Stack<Activity>()

    fun pushActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun popActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
        }
    }

    /** 关闭栈里所有 Activity */
    fun popAllActivity() {
        while (activityStack.isNotEmpty()) {
            val activity = activityStack.pop()
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    companion object {
        private var instance: ActivityManager? = null

        @JvmStatic
        fun getActivityManager(): ActivityManager? {
            if (instance == null) {
                instance = ActivityManager()
            }
            return instance
        }
    }
}
