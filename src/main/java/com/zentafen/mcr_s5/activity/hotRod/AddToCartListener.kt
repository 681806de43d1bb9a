/*
 * Handles the SKU dialog's purchase callback for one row of the hosting AutoTypeActivity's parts
 * list. In selection mode it returns the chosen SKU to the calling screen as a result and
 * finishes. Otherwise it writes the quantity into the local tb_shopping_cart table and refreshes
 * that row and the cart totals. The listener reads and changes the activity's shared state
 * directly (partsList, partsAdapter, shoppingCartDao), so position must be a valid index into
 * partsList.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.app.Dialog
import android.content.Intent
import android.database.DatabaseUtils
import android.text.TextUtils
import com.zentafen.mcr_s5.bean.hotRod.AutoPartsBean
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.custom.cart.SkuDialog

class AddToCartListener(
    private val activity: AutoTypeActivity,
    private val partBean: AutoPartsBean,
    private val position: Int,
    private val productId: String?,
    private val imgFile: String?
) : SkuDialog.PurchaseListener {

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
        // An empty SKU returns before dismiss(), so the dialog stays open and the user can pick
        // again.
        if (TextUtils.isEmpty(skuId)) {
            activity.toastUtils?.show(activity.context!!, "请选择合格的规格")
            return
        }

        // Selection mode returns result code 185. orderPosition is copied from the activity's own
        // launch intent and defaults to 0. price fills both price and salesPrice, and productId
        // comes from partBean rather than the constructor argument.
        if (activity.isSelect) {
            val intent = Intent().apply {
                putExtra("orderPosition", activity.intent.getIntExtra("orderPosition", 0))
                putExtra("temporary", "N")
                putExtra("categoryId", partBean.categoryId)
                putExtra("productType", partBean.productType)
                putExtra("skuId", skuId)
                putExtra("skuName", skuName)
                putExtra("productId", partBean.productId)
                putExtra("imgFile", partBean.imgfile)
                putExtra("productName", productName)
                putExtra("count", count)
                putExtra("price", price)
                putExtra("salesPrice", price)
                putExtra("limitPrice", limitPrice)
                putExtra("originalPrice", normPrice)
            }
            activity.setResult(185, intent)
            activity.finish()
        } else {
            // The row count and the stored cart count are added separately. With a row count of 2
            // and a dialog count of 3, this gives 5, while a cart row holding 4 becomes 7. A
            // non-numeric count throws NumberFormatException.
            val i = activity.partsList[position].count + count.toInt()
            val byKeyValue = activity.shoppingCartDao?.queryBeanSQL(
                "select * from tb_shopping_cart where customerId = ${quote(activity.customerId)} and modelId=${quote(activity.modelId)} and skuId=${quote(skuId)}",
                ShoppingCartBean::class.java
            )

            // There is no row yet for this customer, model and SKU, so a new one is inserted.
            // price, limitPrice and normPrice must parse as doubles.
            if (byKeyValue == null) {
                val bean = ShoppingCartBean().apply {
                    customerId = activity.customerId ?: ""
                    modelId = activity.modelId ?: ""
                    temporary = "N"
                    categoryId = partBean.categoryId ?: ""
                    productType = partBean.productType ?: ""
                    this.skuId = skuId
                    this.productId = this@AddToCartListener.productId ?: ""
                    this.imgFile = this@AddToCartListener.imgFile ?: ""
                    this.price = price.toDouble()
                    this.limitPrice = limitPrice.toDouble()
                    originalPrice = normPrice.toDouble()
                    salesPrice = price.toDouble()
                    this.productName = productName
                    this.skuName = skuName
                    this.count = count.toInt()
                    createDate = System.currentTimeMillis()
                }
                activity.shoppingCartDao?.create(bean)
            } else {
                val countIncrement = byKeyValue.count + count.toInt()
                val sql = "update tb_shopping_cart set count = '$countIncrement' where customerId = ${quote(activity.customerId)} and modelId=${quote(activity.modelId)} and skuId=${quote(skuId)}"
                activity.shoppingCartDao?.updateData(sql)
            }

            activity.partsList[position].count = i
            activity.partsAdapter?.notifyItemChanged(position)
            activity.updateCartTotals()
        }
        // Reached in both branches, including after finish() in selection mode.
        dialog.dismiss()
    }

    /**
     * Escapes and single-quotes a value for the hand-built SQL. A null becomes the quoted text
     * null, not SQL NULL, so it matches no row whose column is really NULL.
     */
    private fun quote(value: String?): String {
        return DatabaseUtils.sqlEscapeString(value.toString())
    }
}
