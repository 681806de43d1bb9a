package com.zentafen.mcr_s5.activity.customer

import com.zentafen.mcr_s5.custom.SelectDialog

/** Callback for SelectDialog that passes the selected ID to the Activity. */
class FollowUpCallback(
    private val activity: CustomerFollowActivity
) : SelectDialog.SelectListener {

    /**
     * A false result is ignored, so cancelling never changes the follow-up choice.
     */
    override fun onResult(result: Boolean, returnId: String) {
        if (result) activity.kzzlId = returnId
    }
}
