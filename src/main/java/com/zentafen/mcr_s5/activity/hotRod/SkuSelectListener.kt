/*
 * Handles the sku picker's purchase for the cart row at position, moving that row to the chosen
 * sku in tb_shopping_cart. If no row holds the chosen sku yet, the old row is rewritten in place
 * with the new sku, name and prices. Otherwise the old row is deleted and its count is folded into
 * the existing row. The activity then reloads through initApi and the dialog closes.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.app.Dialog
import android.text.TextUtils
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.custom.SkuPickerDialog

class SkuSelectListener(private val activity: AutoPlaceAnOrderActivity, private val position: Int) :
    SkuPickerDialog.PurchaseListener {


    override fun onPurchase(
        dialog: Dialog,
        skuId: String,
        productName: String,
        skuName: String,
        price: String,
        normPrice: String,
        limitPrice: String,
        count: String
    ) {
        if(TextUtils.isEmpty(skuId)){
           activity.toastUtils?.show(activity.mContext, "请选择合格的规格")
            return
        }
        val oldSkuId: String = activity.cartItems[position].skuId
        val skuCount: Int = activity.cartItems[position].count
        // count must be integer text, because toInt throws NumberFormatException otherwise, before
        // any row changes.
        val choiceCount: Int = count.toInt()
        // Quotes are doubled so sku values cannot break the SQL statements
        val skuIdSql = quote(skuId)
        val oldSkuIdSql = quote(oldSkuId)
        val countCache =
            activity.shoppingCartDao?.queryBeanSQL(
                "select * from tb_shopping_cart where customerId = '${activity.customerId}' and modelId='${activity.modelId}' and skuId='$skuIdSql'",
                ShoppingCartBean::class.java
            )
        if (countCache == null) {
            // The chosen sku is not in the cart yet: switch the old row over to it
            if (oldSkuId != skuId) {
                val newCountBean =
                    activity.shoppingCartDao?.queryBeanSQL(
                        "select * from tb_shopping_cart where customerId = '${activity.customerId}' and modelId='${activity.modelId}' and skuId='${oldSkuIdSql}'",
                        ShoppingCartBean::class.java
                    )
                if (newCountBean != null) {
                    // count is set to choiceCount, not added to the old count. price fills both
                    // price and salesPrice, and normPrice fills originalPrice.
                    activity.shoppingCartDao?.updateData(
                        "update tb_shopping_cart set count = '${choiceCount}',skuId = '${skuIdSql}',skuName = '${quote(skuName)}' , price = '${quote(price)}' " +
                                ",originalPrice = '${quote(normPrice)}',limitPrice='${quote(limitPrice)}',salesPrice='${quote(price)}' " +
                                "where customerId = '${activity.customerId}' and modelId='${activity.modelId}' and skuId='${oldSkuIdSql}'"
                    )
                }
            }
        } else {
            // The chosen sku is already in the cart: merge the old row's count into it
            var oldCartCount: Int
            // Picking the sku the row already has adds nothing from an old row, so the stored
            // count simply becomes choiceCount.
            if (oldSkuId == skuId) {
                oldCartCount = 0
            } else {
                val oldCountBean =
                    activity.shoppingCartDao?.queryBeanSQL(
                        "select * from tb_shopping_cart where customerId = '${activity.customerId}' and modelId='${activity.modelId}' and skuId='${oldSkuIdSql}'",
                        ShoppingCartBean::class.java
                    )
                // A missing old row contributes 0.
                oldCartCount = oldCountBean?.count ?: 0
                if (oldCountBean != null) {
                    activity.shoppingCartDao?.updateData(
                        "delete from tb_shopping_cart where customerId = '${activity.customerId}' and modelId='${activity.modelId}' and skuId='${oldSkuIdSql}'"
                    )
                }
            }
            // The target's stored count is replaced rather than added to: an old row of 2, a
            // target of 4 and a choice of 1 delete the old row and leave the target at 3.
            activity.shoppingCartDao?.updateData(
                "update tb_shopping_cart set count = '${oldCartCount + choiceCount}' " +
                        "where customerId = '${activity.customerId}' and modelId='${activity.modelId}' and skuId='${skuIdSql}'"
            )
        }
        // This runs even when no row was updated.
        activity.initApi()
        dialog.dismiss()
    }

    /**
     * Null becomes an empty string and single quotes are doubled, so a'b becomes a''b.
     */
    private fun quote(value: String?): String = value?.replace("'", "''") ?: ""


}
