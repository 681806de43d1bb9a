package com.zentafen.mcr_s5.push

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage

// 极光别名设置结果的处理：超时或繁忙（6002、6014）时一分钟后重设，其它结果记入日志
class AliasHandler private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun handleAliasResult(context: Context?, message: JPushMessage) {
        when (message.errorCode) {
            0 -> Log.i(TAG, "alias set: ${message.alias}")
            6002, 6014 -> if (context != null) {
                val appContext = context.applicationContext
                handler.postDelayed({ JPushInterface.setAlias(appContext, message.sequence, message.alias) }, 60_000)
            }
            else -> Log.e(TAG, "alias failed: $message")
        }
    }

    companion object {
        private const val TAG = "AliasHandler"
        private val instance = AliasHandler()

        @JvmStatic
        fun getInstance(): AliasHandler = instance
    }
}
