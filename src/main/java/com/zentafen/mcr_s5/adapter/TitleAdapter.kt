/*
 * Binds title strings to rows and attaches a trailing drawable chosen by the title text. "筛选" gets
 * one down-triangle, "价格" gets another, and any other title gets none. The drawable padding comes
 * from Tools.dpTopx(context, 10f).
 */
package com.zentafen.mcr_s5.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.utils.Tools

/**
 * Only subclasses can call this constructor, and it passes layout id 0 to the base adapter.
 */
open class TitleAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(
    0) {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // The drawable goes in the end slot, so it follows the text in the layout direction.
        // Passing null clears any drawable left over from a recycled row.
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
            if ("筛选" == item) context.resources
                .getDrawable(R.drawable.img_down_triangle_black, null) else if ("价格" ==
                    item) context.resources.getDrawable(R.drawable.img_down_triangle_black_2,
                null) else null,
            null)
        tvTitle.compoundDrawablePadding = Tools.dpTopx(context, 10f)
    }
}
