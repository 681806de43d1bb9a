/*
 * Shows a full-width, bottom-anchored list of OrderFileBean names. Tapping a row reports that item
 * and closes the dialog. onCreate sets the window's gravity, transparent background, zero padding
 * and width, then binds the title and the list. Tapping the title also closes the dialog. The
 * class is open so it can be subclassed.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.OrderFileBean

open class OrderFileDialog(
    context: Context,
    private val options: List<OrderFileBean>,
    private val onClickListener: OnOrderFileSelectListener
) : AlertDialog(context) {

    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var message: String? = null

    /**
     * Both methods do nothing by default, so a listener overrides whichever it needs. A row tap
     * calls both, onSelect first.
     */
    interface OnOrderFileSelectListener {
        fun onSelect(orderFileBean: OrderFileBean) {}
        fun onItemSelected(orderFileBean: OrderFileBean) {}
    }

    private fun initViews() {
        titleView = findViewById(R.id.title)
        recyclerView = findViewById(R.id.recyclerView)

        if (!TextUtils.isEmpty(message)) {
            titleView?.text = message
        }

        setupRecyclerView()

        titleView?.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window!!.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawableResource(R.color.transparent)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        setContentView(R.layout.dialog_select_img)
        // Zero decor padding together with a MATCH_PARENT width lets the content span the full
        // screen width.
        window.decorView.setPadding(0, 0, 0, 0)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        setCanceledOnTouchOutside(true)
        initViews()
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)

        val adapter = object : BaseQuickAdapter2<OrderFileBean>(
            context, options, R.layout.item_order_file
        ) {
            override fun convert(holder: BaseViewHolder2, item: OrderFileBean, position: Int) {
                holder.setText2(R.id.tvName, item.name)
                // The click listener is set on item_view each time a row is bound, so a recycled
                // row reports the item it now shows.
                holder.setOnClickListener3(R.id.item_view) {
                    onClickListener.onSelect(item)
                    onClickListener.onItemSelected(item)
                    // Dismissal comes after both callbacks, so the listener runs while the dialog
                    // is still showing.
                    dismiss()
                }
            }
        }

        recyclerView?.adapter = adapter
    }
}
