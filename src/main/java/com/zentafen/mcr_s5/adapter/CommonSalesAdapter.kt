/*
 * Binds an AccountBean to a row that shows only the name and a rounded avatar, with img_state
 * hidden on every row.
 */
package com.zentafen.mcr_s5.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.AccountBean

class CommonSalesAdapter(layoutResId: Int, data: MutableList<AccountBean>) : BaseQuickAdapter<AccountBean, BaseViewHolder>(
    layoutResId,
    data
), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: AccountBean) {
        helper.setText(R.id.tv_sales_name, item.nickName)
        val imgWx = helper.getView<ImageView>(R.id.iv_avatar)
        imgWx.visibility = View.VISIBLE
        // 设置头像
        if (!TextUtils.isEmpty(item.avatar)) {
            // Glide loads the avatar with a placeholder and 10px rounded corners.
            Glide.with(context).load(item.avatar).placeholder(R.mipmap.loading).apply(
                RequestOptions.bitmapTransform(RoundedCorners(10))
            ).into(imgWx)
        } else {
            // Clearing Glide first cancels any load still pending on this recycled view, so an
            // earlier row's avatar cannot land after the default icon is set.
            Glide.with(context).clear(imgWx)
            imgWx.setImageResource(R.mipmap.icon_iv_avatar)
        }
        // setGone with true hides img_state on every row this adapter binds.
        helper.setGone(R.id.img_state, true)
    }
}
