/*
 * Receives the result of a selection dialog and stores the returned id on an OrderMortgageActivity
 * field picked by the selection type and, for one type, by the button that opened the dialog; a
 * failed result changes nothing.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.widget.Button
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.custom.SelectDialog.SelectListener

/**
 * 按选择类型和触发的按钮把返回的ID交给页面
 */
class  ButtonActionCallback(
    private val type: String,
    private val button: Button,
    private val activity: OrderMortgageActivity
    ) : SelectListener {
    override fun onReturnResult(isSuccess: Boolean, id: String) {
        if (isSuccess) {
            // For type "A80000_C_TYPE_0004" the id goes to one of five account fields by button
            // id; a button matching none of them drops the id, as does any type other than the
            // three compared here.
            if ("A80000_C_TYPE_0004" == type) {
                if (button.id == R.id.btnDeposit) {
                    activity.depositAccountId = id
                } else if (button.id == R.id.btnReceiptAccount) {
                    activity.receiptAccountId = id
                } else if (button.id == R.id.btnSettlementAccount) {
                    activity.settlementAccountId = id
                } else if (button.id == R.id.btnFormalitiesFee) {
                    activity.formalitiesFeeAccountId = id
                } else if (button.id == R.id.btnFormalitiesAccount) {
                    activity.formalitiesAccountId = id
                }
            } else if ("A80000_C_TYPE_0001" == type) {
                activity.companyId = id
            } else if ("A80000_C_TYPE_0002" == type) {
                activity.bankId = id
            }
        }
    }
}
