/*
 * Binds a flat list of strings to rows, setting the name text and a gray background on each. The
 * row at layout position 1 gets merge_line_color text, and every other row uses textColorPrimary.
 */
package com.zentafen.mcr_s5.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R

class StringAdapter(layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
        holder.setBackgroundColor(R.id.iv_head, context.resources.getColor(R.color.gray_color, null))

        // layoutPosition is zero-based, so this matches the second visible row.
        if (holder.layoutPosition == 1) {
            holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.merge_line_color, null))
        } else {
            holder.setTextColor(R.id.tv_name, context.resources.getColor(R.color.textColorPrimary, null))
        }
    }
}
