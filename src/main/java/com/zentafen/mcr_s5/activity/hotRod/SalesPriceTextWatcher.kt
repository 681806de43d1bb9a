/*
 * Keeps a cart row's typed sales price in step with cartItems and tb_shopping_cart, then asks the
 * activity to refresh through initAuthApi. Rows with an empty skuId treat the typed value as their
 * only price. Sku rows change only salesPrice.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.custom.EditTextWatcher

class SalesPriceTextWatcher(
    private val activity: AutoPlaceAnOrderActivity,
    private val holder: BaseViewHolder,
    private val bean: ShoppingCartBean
) :
    EditTextWatcher.OnTextChangedListener {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or unparsable text counts as 0.0; for example "12.5" gives 12.5 and "abc" gives
        // 0.0.
        val price: Double =
            if (TextUtils.isEmpty(s.toString())) 0.0 else s.toString()
                .toDoubleOrNull() ?: 0.0
        activity.cartItems[holder.layoutPosition].salesPrice = price
        // An empty skuId copies the value into price, originalPrice and salesPrice. The skuId <>
        // '' branch updates salesPrice only, both in memory and in the database.
        if (TextUtils.isEmpty(activity.cartItems[holder.layoutPosition].skuId)) {
            activity.cartItems[holder.layoutPosition].originalPrice = price
            activity.cartItems[holder.layoutPosition].price = price
            activity.shoppingCartDao?.updateData(
                "update tb_shopping_cart set price = '${price}',originalPrice = '${price}',salesPrice='${price}' " +
                        "where customerId = '${activity.customerId}' and modelId='${activity.modelId}' " +
                        "and skuId = ''  and createDate = '${bean.createDate}'"
            )
        } else {
            activity.shoppingCartDao?.updateData(
                "update tb_shopping_cart set salesPrice = '${price}' " +
                        "where customerId = '${activity.customerId}' and modelId='${activity.modelId}' " +
                        "and skuId <> '' and createDate = '${bean.createDate}'"
            )
        }
        // This runs after every change, once the row has been saved.
        activity.initAuthApi()
    }

}
