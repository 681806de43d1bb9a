package com.zentafen.mcr_s5.custom

import android.app.Activity
import android.app.AlertDialog

/**
 * Shows why a permission is asked for.
 */
class MessageDialogHelper(private val activity: Activity, private val message: String) {

    fun showMessage() {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton("知道了", null)
            .show()
    }
}
