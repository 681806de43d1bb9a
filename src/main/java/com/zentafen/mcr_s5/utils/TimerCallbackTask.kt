/*
 * Fires the given TimeCallBack on the context's UI thread when the timer runs; the context must be
 * an Activity.
 */
package com.zentafen.mcr_s5.utils

import android.app.Activity
import android.content.Context
import java.util.TimerTask

class TimerCallbackTask(
    private val context: Context,
    private val callback: Tools.Companion.TimeCallBack
) : TimerTask() {
    override fun run() {
        (context as Activity).runOnUiThread { callback.isssucess() }
    }
}
