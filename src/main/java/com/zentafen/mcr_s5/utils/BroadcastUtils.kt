/*
 * Sends and receives broadcasts within the app on one fixed action, carrying a string in the extra
 * named content. Every receiver registered here gets every message sent through sendBroadcast,
 * because both sides use the same action.
 */
package com.zentafen.mcr_s5.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BroadcastUtils {

    /**
     * Registration and sending must use this same value, or receivers see nothing.
     */
    private val defaultAction = "com.zentafen.mcr_s5"

    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        registerReceiver(
            context!!,
            defaultAction,
            receiver
        )
    }


    fun sendBroadcast(context: Context, value: String) {
        sendBroadcast(
            context!!,
            defaultAction,
            value
        )
    }

    private fun registerReceiver(context: Context, action: String, receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(action)
        // Registered at runtime, so the caller must unregister the receiver on the same context.
        context.registerReceiver(receiver, intentFilter)
    }

    private fun sendBroadcast(context: Context, action: String, value: String) {
        val itt = Intent()
        itt.action = action
        // Setting the package limits delivery to receivers in this app.
        itt.setPackage(context.packageName)
        itt.putExtra("content", value)
        context.sendBroadcast(itt)
    }
}
