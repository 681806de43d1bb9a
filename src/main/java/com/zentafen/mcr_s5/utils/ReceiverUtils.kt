/*
 * A BroadcastReceiver that forwards each onReceive to one replaceable listener and drops
 * broadcasts while no listener is set. Registering it with an intent filter is left to the caller.
 */
package com.zentafen.mcr_s5.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 接收android组件广播
 */
class ReceiverUtils : BroadcastReceiver() {

    /**
     * 接收android组件广播
     */
    private var onListener : OnListener?  = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (onListener != null) {
            onListener!!.onReceive(context,intent)
        }
    }


    /**
     * 获取所接收的广播的监听
     * @param onListener
     */
    fun setOnListener (onListener: OnListener){
        // Replaces any earlier listener; only one listener receives broadcasts at a time.
        this.onListener = onListener
    }

    /**
     * 接收到广播后的监听
     */
    interface OnListener {
        fun onReceive(context: Context?,intent: Intent?)
    }
}
