/*
 * Passes a selected item's id from SelectDialog to RegisterActivity, ignoring callbacks whose
 * isSelected flag is false.
 */
package com.zentafen.mcr_s5.activity.main

import com.zentafen.mcr_s5.custom.SelectDialog

class TypeSelectCallback(
    private val activity: RegisterActivity
) : SelectDialog.SelectListener {
    override fun onItemSelected(isSelected: Boolean, returnId: String) {
        if (isSelected) {
            activity.setTypeDdId(returnId)
        }
    }
}
