/*
 * Binds a PerspectiveMapBean to a header cell: its name as text and a fixed color_border_2
 * background on every row.
 */
package com.zentafen.mcr_s5.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.PerspectiveMapBean

class HeaderAdapter(layoutResId: Int, data: MutableList<PerspectiveMapBean>) :
    BaseQuickAdapter<PerspectiveMapBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PerspectiveMapBean) {
        holder.setText(R.id.text, item.name)
        holder.setBackgroundColor(
            R.id.linearLayout_title,
            context.resources.getColor(R.color.color_border_2, null)
        )
    }
}
