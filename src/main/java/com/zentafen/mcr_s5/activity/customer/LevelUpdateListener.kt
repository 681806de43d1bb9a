package com.zentafen.mcr_s5.activity.customer

import android.widget.Button

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.custom.SelectDialog

/** Callback for SelectDialog that updates both customer level state and the level button label. */
class LevelUpdateListener(
    private val activity: CustomerFollowActivity
) : SelectDialog.SelectListener {

    override fun onResult(result: Boolean, returnId: String) {
        if (result) {
            // levelId must be set before submitLevel runs, since the submit follows it.
            activity.levelId = returnId
            val btn = activity.findViewById<Button>(R.id.btn_customer_followup_level)
            // Keeps only the first two characters of the label, e.g. a four-character label
            // becomes its first two; throws if it is shorter.
            btn.text = btn.text.toString().substring(0, 2)
            activity.submitLevel()
        }
    }
}
