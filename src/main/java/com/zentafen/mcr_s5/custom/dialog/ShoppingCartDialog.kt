package com.zentafen.mcr_s5.custom.dialog

import android.app.Dialog
import android.content.Context
import com.zentafen.mcr_s5.custom.cart.ShoppingCartDialog2

/**
 * The cart bottom sheet of custom.cart.ShoppingCartDialog2; its buy button reports through
 * OnResultListener.
 */
class ShoppingCartDialog(context: Context, customerId: String, modelId: String, listener: OnResultListener) {

    private val dialog = ShoppingCartDialog2(context, customerId, modelId, object : ShoppingCartDialog2.OnBuyListener {
        override fun onBuy(dialog: Dialog, autoRef: Boolean) {
            listener.onResult(dialog, autoRef)
        }
    })

    fun show() {
        dialog.show()
    }

    interface OnResultListener {
        fun onResult(dialog: Dialog, confirm: Boolean)
    }
}
