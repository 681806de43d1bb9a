/*
 * Shows a list of CouponMouldBean rows, each with its name and price, and closes on its close
 * button or on a touch outside. It reports no selection and only displays the coupons.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.CouponMouldBean

class CouponDialog(
    private val context: Context,
    private val coupons: List<CouponMouldBean>
) : AlertDialog(context) {

    private var recyclerView: RecyclerView? = null
    private var closeButton: Button? = null
    private var adapter: CouponAdapter? = null

    private fun initViews() {
        recyclerView = findViewById(R.id.coupon_recyclerView)
        closeButton = findViewById(R.id.coupon_colse_btn)
        closeButton?.setOnClickListener { dismiss() }
        // This runs after the findViewById calls so the adapter is attached to the found
        // RecyclerView. setContentView in onCreate must come first, or both lookups return null.
        setupAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupons_layout)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    private fun setupAdapter() {
        adapter = CouponAdapter(R.layout.item_coupon_mouldbean, coupons)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }

    private class CouponAdapter(layoutResId: Int, data: List<CouponMouldBean>) : BaseQuickAdapter<CouponMouldBean, BaseViewHolder>(layoutResId, data.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: CouponMouldBean) {
            holder.setText(R.id.coupon_name, item.name)
            // The price text is the price's string form with a fixed character in front, so a
            // price of 12.5 shows as that character followed by 12.5.
            holder.setText(R.id.coupon_price, "\uFFE5${item.price}")
        }
    }
}
