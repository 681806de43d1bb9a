/*
 * Shows a vertical list of rows, where each row holds a horizontal RecyclerView of strings, and
 * reports taps on a cell's background as a row and column pair. Each outer bind builds a fresh
 * inner adapter over that row's list and colors every cell gray. The text color depends on the
 * outer row's position. The listener is optional and is set only through the three-argument
 * constructor; without it, taps are dropped.
 */
package com.zentafen.mcr_s5.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R

internal class PerspectiveStringAdapter : BaseQuickAdapter<MutableList<String>, BaseViewHolder> {

    private var onItemClickListener: OnItemClickListener2? = null

    /**
     * firstPosition is the outer row's layout position and secondPosition is the tapped cell's
     * index within that row.
     */
    internal interface OnItemClickListener2 {
        fun onItemClick(firstPosition: Int, secondPosition: Int)
    }

    constructor(layoutResId: Int, data: MutableList<MutableList<String>>) : super(layoutResId, data)

    constructor(layoutResId: Int, data: MutableList<MutableList<String>>, onClickListener: OnItemClickListener2) : this(layoutResId, data) {
        this.onItemClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder, item: MutableList<String>) {
        // The inner adapter reads helper.layoutPosition whenever its own cells bind, so every cell
        // in the row at index 1 gets merge_line_color and cells in all other rows get
        // gray_color_66.
        val firstAdapter: BaseQuickAdapter<String, BaseViewHolder> = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_channel, item) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_item_name, item)
                holder.setBackgroundColor(R.id.iv_item_bg, context.resources.getColor(R.color.gray_color, null))
                // 按外层行位置决定文字颜色
                if (helper.layoutPosition == 1) {
                    holder.setTextColor(R.id.tv_item_name, context.resources.getColor(R.color.merge_line_color, null))
                } else {
                    holder.setTextColor(R.id.tv_item_name, context.resources.getColor(R.color.gray_color_66, null))
                }
            }
        }

        val f_recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        f_recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        f_recyclerView.adapter = firstAdapter
        // Child clicks are dispatched only for ids registered here, so only taps on iv_item_bg
        // reach the listener below.
        firstAdapter.addChildClickViewIds(R.id.iv_item_bg)
        firstAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.iv_item_bg) {
                val yStr = "第几行:" + helper.layoutPosition + ";第几列:" + position
                if (onItemClickListener != null) {
                    // The row is read from helper at click time. For example, tapping the third
                    // cell of the second row reports (1, 2).
                    onItemClickListener!!.onItemClick(helper.layoutPosition, position)
                }
            }
        }
    }
}
