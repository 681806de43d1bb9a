package com.zentafen.mcr_s5.custom

import android.app.Dialog
import android.content.Context
import com.zentafen.mcr_s5.bean.hotRod.AutoPartsBean
import com.zentafen.mcr_s5.custom.cart.SkuDialog

/**
 * The SKU picker of custom.cart.SkuDialog, reporting the picked SKU id, its spec text and price.
 */
class SkuPickerDialog(context: Context, bean: AutoPartsBean, listener: OnSkuSelectListener) {

    private val dialog = SkuDialog(context, bean, object : SkuDialog.PurchaseListener {
        override fun onPurchase(
            dialog: Dialog, skuId: String, productName: String, specifications: String,
            price: String, normPrice: String, limitPrice: String, quantity: String
        ) {
            listener.onSelect(dialog, skuId, specifications, price)
        }
    })

    fun show() {
        dialog.show()
    }

    interface OnSkuSelectListener {
        fun onSelect(dialog: Dialog, skuId: String?, skuName: String?, price: String?)
    }

    /** SkuDialog's purchase listener under this name (SkuSelectListener is handed to SkuDialog). */
    interface PurchaseListener : SkuDialog.PurchaseListener
}
