/*
 * Select dialog callback that ignores a cancel and otherwise passes the returned id to one of two
 * handlers on the add-customer screen.
 */
package com.zentafen.mcr_s5.activity.customer

import com.zentafen.mcr_s5.custom.SelectDialog

class SaveCustomerResultListener(
    private val keyword: String,
    private val activity: CustomerAddActivity
) : SelectDialog.SelectListener {
    override fun onResult(sure: Boolean, returnId: String) {
        if (!sure) {
            return
        }
        // "0" goes to handleNewId; any other keyword, including an empty one, goes to
        // handleExistingId.
        if ("0" == keyword) {
            activity.handleNewId(returnId)
        } else {
            activity.handleExistingId(returnId)
        }
    }
}
