/*
 * Shows a bottom-anchored cart dialog. It lists the tb_shopping_cart rows for one customerId and
 * modelId, lets the user change each row's count or clear them all, and reports a buy tap to a
 * listener. The database is the source of truth: every change is written through BaseDao first.
 * refreshCart then reloads cartItems from it, recomputes the footer totals and sends an "update"
 * broadcast. SkuAdapter renders the same cartItems list that refreshCart refills, so bindViews and
 * the first refreshCart run before setupRecycler.
 */
package com.zentafen.mcr_s5.custom.cart

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.database.DatabaseUtils
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.hotRod.ShoppingCartBean
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.utils.BroadcastUtils

/**
 * Build it with the four-argument constructor: mContext, customerId, modelId and onBuyListener are
 * set only there, and onCreate and every query read them.
 */
class ShoppingCartDialog2(mContext: Context) : AlertDialog(mContext), View.OnClickListener {
    private lateinit var tvShoppingCarClear: TextView        // 清空购物车
    private lateinit var rcvShowSku: RecyclerView          // 展示已选的List
    private lateinit var tvShoppingCarCount: TextView        // 购物车数量
    private lateinit var tvShoppingCarPrice: TextView        // 购物车价格
    private lateinit var tvShoppingPrePrice: TextView        // 优惠金额
    private lateinit var btnAutoDetailsBuy: Button         // 购买按钮
    private lateinit var mContext: Context
    private var skuAdapter: SkuAdapter? = null
    private var dao: BaseDao? = null                                // 数据库操作
    /**
     * Shared with SkuAdapter; refreshCart clears and refills this list in place rather than
     * replacing it, so the adapter keeps pointing at current data.
     */
    private val cartItems = mutableListOf<ShoppingCartBean>()

    private var customerId: String? = null
    private var modelId: String? = null
    private var onBuyListener: OnBuyListener? = null

    constructor(mContext: Context, customerId: String, modelId: String, onBuyListener: OnBuyListener) : this(mContext) {
        this.mContext = mContext
        this.customerId = customerId
        this.modelId = modelId
        this.onBuyListener = onBuyListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_auto_details_buy -> {
                // Passes the dialog itself so the listener can dismiss it; autoRef is always false
                // from this path.
                onBuyListener?.onBuy(this, false)
            }
            R.id.tv_shopping_car_clear -> {
                val listener = object : ButtonDialog.OnResultListener {
                    override fun onResult(dialog: Dialog, status: Boolean) {
                        if (status) {
                            // Deletes every row for this customer and model, then reloads the now
                            // empty list and rebuilds the adapter.
                            dao?.updateData("delete from tb_shopping_cart where customerId = ${sqlQuote(customerId)} and modelId=${sqlQuote(modelId)}")
                            refreshCart()
                            setupRecycler()
                        }
                        // Closes the confirmation dialog whether the user confirmed or declined.
                        dialog.dismiss()
                    }
                }
                // Clearing is destructive, so it waits for a yes from a confirmation dialog.
                val buttonDialog = ButtonDialog(mContext, "是否清空购物车?", listener)
                buttonDialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawableResource(R.color.trans)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        setContentView(R.layout.dialog_shopping1)
        // Together with the transparent background, removing the decor padding lets the layout
        // reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val metrics = Resources.getSystem().displayMetrics
        val screenHeight = metrics.heightPixels
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // Applies the full width and the dim; assigning flags replaces any existing flags with
        // FLAG_DIM_BEHIND alone.
        window.attributes = lp
        setCanceledOnTouchOutside(true)

        // Created before refreshCart, which skips the query while dao is null.
        dao = BaseDao(mContext, ShoppingCartBean::class.java)
        bindViews()
        refreshCart()
        setupRecycler()
    }

    private fun setupRecycler() {
        // A fresh adapter is built on each call and bound to the shared cartItems list.
        skuAdapter = SkuAdapter(R.layout.item_dialog_shopping, cartItems)
        val manager = LinearLayoutManager(mContext)
        rcvShowSku.layoutManager = manager
        rcvShowSku.adapter = skuAdapter
        skuAdapter?.apply {
            addChildClickViewIds(R.id.ivShoppingSubtract, R.id.ivShoppingAdd)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.ivShoppingSubtract) {
                    var newCount: Int
                    // Subtract rule: a count of 0 becomes 1, otherwise it drops by one, e.g. 3
                    // becomes 2 (row updated) and 1 becomes 0 (row deleted).
                    if (cartItems[position].count == 0) {
                        newCount = 1
                    } else newCount = cartItems[position].count - 1
                    // 拿到对应的item 更改它的 数据
                    cartItems[position].count = newCount
                    val skuId = cartItems[position].skuId
                    if (cartItems[position].count == 0) {
                        // A count of 0 removes the row, so the next refreshCart no longer loads
                        // that item.
                        dao?.updateData("delete from tb_shopping_cart where customerId = ${sqlQuote(customerId)} and modelId=${sqlQuote(modelId)} and skuId=${sqlQuote(skuId)}")

                        adapter.notifyDataSetChanged()
                    } else {
                        dao?.updateData("update tb_shopping_cart set  count = '$newCount' where customerId = ${sqlQuote(customerId)} and modelId=${sqlQuote(modelId)} and skuId=${sqlQuote(skuId)}")
                        adapter.notifyItemChanged(position)

                    }
                    // Reloads from the database and recomputes the totals after every tap.
                    this@ShoppingCartDialog2.refreshCart()
                } else if (view.id == R.id.ivShoppingAdd) {
                    // 加号的话不为0 加 1
                    var newCount: Int
                    // Both branches give count + 1, e.g. 0 becomes 1 and 4 becomes 5.
                    if (cartItems[position].count == 0) {
                        newCount = 1
                    } else newCount = cartItems[position].count + 1
                    // 拿到对应的item 更改它的 数据
                    cartItems[position].count = newCount
                    val skuId = cartItems[position].skuId
                    // The new count is written as a quoted literal, in the same form as the
                    // subtract path.
                    dao?.updateData("update tb_shopping_cart set count = '$newCount' where customerId = ${sqlQuote(customerId)} and modelId=${sqlQuote(modelId)} and skuId=${sqlQuote(skuId)}")
                    adapter.notifyItemChanged(position)
                    this@ShoppingCartDialog2.refreshCart()
                }
            }
        }
    }

    private fun bindViews() {
        tvShoppingCarClear = findViewById(R.id.tv_shopping_car_clear)
        rcvShowSku = findViewById(R.id.rcv_show_sku)
        tvShoppingCarCount = findViewById(R.id.tv_shopping_car_count)
        tvShoppingCarPrice = findViewById(R.id.tv_shopping_car_price)
        tvShoppingPrePrice = findViewById(R.id.tv_shopping_pre_price)
        btnAutoDetailsBuy = findViewById(R.id.btn_auto_details_buy)


        tvShoppingCarClear.setOnClickListener(this)
        btnAutoDetailsBuy.setOnClickListener(this)
    }


    // 购物车数据 和 样式 随着变化
    @SuppressLint("SetTextI18n")
    private fun refreshCart() {
        val shoppingCartBeanSql = dao
        if (shoppingCartBeanSql != null) {
            // Only rows with a non-empty skuId are shown, grouped by schemeId descending and kept
            // in insertion order by id within each group.
            val newList =
                shoppingCartBeanSql.queryData("select * from tb_shopping_cart " + "where customerId = ${sqlQuote(customerId)} and modelId=${sqlQuote(modelId)} and skuId <> '' order by schemeId desc , id asc", ShoppingCartBean::class.java)
            // A null result leaves the previous items and totals basis unchanged.
            if (newList != null) {
                cartItems.clear()
                cartItems.addAll(newList)
            }
        }
        tvShoppingCarCount.visibility = View.VISIBLE
        val size = cartItems.size
        var totalPrice = 0.0
        var totalSales = 0.0
        var totalSize = 0
        var totalOriginal = 0.0
        // Example: items (price 100, salesPrice 80, count 2) and (50, 50, 1) give totalSize 3,
        // totalSales 210 and totalPrice 250.
        for (i in 0 until size) {
            totalPrice += cartItems[i].price * cartItems[i].count
            totalSales += cartItems[i].salesPrice * cartItems[i].count
            totalSize += cartItems[i].count
            totalOriginal += cartItems[i].limitPrice * cartItems[i].count

        }
        tvShoppingCarCount.text = totalSize.toString()
        // toInt truncates the fraction, so a total of 79.9 shows as "79".
        tvShoppingCarPrice.text = (totalSales).toInt().toString()
        val priceString =
            java.lang.String.format("共减:%s", (totalPrice - totalSales).toInt().toString())
        tvShoppingPrePrice.text = priceString
        val broadcastUtils = BroadcastUtils()
        // Sends an "update" broadcast on every refresh, including the first one in onCreate.
        broadcastUtils.sendBroadcast(mContext, "update")

    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any embedded quote, so ids can
     * be spliced into the raw SQL strings.
     */
    private fun sqlQuote(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    // 添加放大效果
    private fun enlargeText(textView: TextView) {
        val recoTribe = SpannableString(textView.text.toString())
        // The span starts at index 1 to skip the leading "￥" that convert adds, e.g. in "￥160"
        // only "160" is drawn at 1.5×.
        recoTribe.setSpan(
            RelativeSizeSpan(1.5f),
            1,
            textView.text.toString().length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = recoTribe
    }

    private inner class SkuAdapter(layoutResId: Int, data: MutableList<ShoppingCartBean>) :
        BaseQuickAdapter<ShoppingCartBean, BaseViewHolder>(
            layoutResId, data
        ),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ShoppingCartBean) {
            // Without an image path, the bundled drawable is loaded with the same rounded corners.
            if (TextUtils.isEmpty(item.imgFile)) {
                Glide.with(context).load(R.drawable.good_swipex).placeholder(R.drawable.good_swipex)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(holder.getView<ImageView>(R.id.ivShoppingSkuImage)
                    )
            } else {
                // Remote images are resized to 275×275 and the transformed result is cached on
                // disk.
                Glide.with(context).load("http://cdn.store.example${item.imgFile}").placeholder(R.drawable.good_swipex)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(275, 275)
                    .into(holder.getView<ImageView>(R.id.ivShoppingSkuImage))
            }
            holder.setText(R.id.tvShoppingType, item.productName)
            holder.setText(R.id.tvShoppingBuyNum, item.skuName)
            holder.setText(R.id.tvShoppingSkuNum, item.count.toString())
            // Shows the line total, salesPrice × count truncated to an integer, e.g. 80 × 2 gives
            // "￥160".
            holder.setText(R.id.tvShoppingSkuPrices, "￥" + (item.salesPrice * item.count).toInt().toString())
            val view = holder.getView<TextView>(R.id.tvShoppingSkuPrices)
            enlargeText(view)
        }
    }

    /**
     * Implemented by the caller to handle the buy button; it receives the dialog so it can close
     * it.
     */
    interface OnBuyListener {
        fun onBuy(dialog: Dialog, autoRef: Boolean)
    }

}
