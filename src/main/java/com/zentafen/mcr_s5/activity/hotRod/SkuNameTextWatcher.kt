/*
 * Mirrors typing in a cart row's sku name into cartItems and tb_shopping_cart. The skuId = ''
 * condition limits the database write to rows with an empty skuId. Rows are matched on customerId,
 * modelId and this item's createDate.
 */
package com.zentafen.mcr_s5.activity.hotRod

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.custom.EditTextWatcher

class SkuNameTextWatcher(
    private val activity: AutoPlaceAnOrderActivity,
    private val holder: BaseViewHolder,
    private val bean: ShoppingCartBean
) : EditTextWatcher.OnTextChangedListener {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.cartItems[holder.layoutPosition].skuName = s.toString()
        // Quotes are doubled so typed text cannot break the SQL statement
        activity.shoppingCartDao?.updateData(
            "update tb_shopping_cart set skuName = '${activity.cartItems[holder.layoutPosition].skuName?.replace("'", "''")}' " +
                    "where customerId = '${activity.customerId}' and modelId='${activity.modelId}'" +
                    " and skuId = ''  and createDate = '${bean.createDate}'"
        )
    }

}
