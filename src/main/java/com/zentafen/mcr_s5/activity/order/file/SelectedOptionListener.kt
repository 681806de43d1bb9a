/*
 * Handles picks from the invoice-unit dialog, storing the returned id in invoiceUnitId only after
 * a successful pick for type A80000_C_TYPE_0007.
 */
package com.zentafen.mcr_s5.activity.order.file

import com.zentafen.mcr_s5.custom.SelectDialog

class SelectedOptionListener(
    private val typeDdId: String?,
    private val activity: OrderSigningContractActivity
) : SelectDialog.SelectListener {
    override fun onResult(success: Boolean, returnId: String) {
        if (success && "A80000_C_TYPE_0007" == typeDdId) {
            activity.invoiceUnitId = returnId
        }
    }
}
