/*
 * Binds a BrandListBean's C_NAME to r_more_title and colors it by isSelect, using the same two
 * packed ARGB ints as MainAdapter.
 */
package com.zentafen.mcr_s5.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.BrandListBean

class MoreAdapter(layoutResId: Int, data: MutableList<BrandListBean>) : BaseQuickAdapter<BrandListBean, BaseViewHolder>(
        layoutResId, data
) {
    override fun convert(holder: BaseViewHolder, item: BrandListBean) {
        holder.setText(R.id.r_more_title, item.C_NAME)
        // Both branches set a color, so a recycled row always shows the color matching its current
        // item's isSelect.
        if (item.isSelect) {
            holder.setTextColor(R.id.r_more_title, -29696)
        } else {
            holder.setTextColor(R.id.r_more_title, -14606047)
        }
    }
}
