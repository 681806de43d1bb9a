/*
 * Binds customer follow entries to timeline rows. Each row shows the time split over two lines,
 * the type and the remark. A remark gets a trailing image icon when the entry has comments. Top
 * and bottom connector lines appear only on the first and last rows, so a single-row list shows
 * both.
 */
package com.zentafen.mcr_s5.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.CustomerFollowEntity

class FollowAdapter(layoutResId: Int, data: MutableList<CustomerFollowEntity>) :
    BaseQuickAdapter<CustomerFollowEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        item: CustomerFollowEntity
    ) {
        // D_SHOW_TIME needs at least 10 characters, because the line break is inserted at index
        // 10.
        val time = StringBuilder(item.D_SHOW_TIME)
        time.insert(10, "\n")
        holder.setText(R.id.tv_time, time)
        holder.setText(R.id.tv_c_type, item.C_TYPE)
        // The icon span is built only when commentCount is positive and the remark is non-empty.
        // Every other case shows the remark as plain text.
        if (item.commentCount > 0) {
            if (TextUtils.isEmpty(item.X_REMARK)) {
                holder.setText(R.id.tv_content, item.X_REMARK)
            } else {
                holder.setText(R.id.tv_content, buildCommentSpan(context, item.X_REMARK))
            }
        } else {
            holder.setText(R.id.tv_content, item.X_REMARK)
        }
        // layoutPosition is compared with data.size, so the bottom line shows on the last row and
        // the top line on row 0.
        val position = holder.layoutPosition
        if (position == data.size - 1) {
            holder.getView<View>(R.id.line_bottom).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.line_bottom).visibility = View.GONE
        }
        if (position == 0) {
            holder.getView<View>(R.id.line_top).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.line_top).visibility = View.GONE
        }
    }

    /**
     * 构建评论的表情显示
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun buildCommentSpan(context: Context, content: String): SpannableString {
        // The last character of content is replaced by two placeholder characters, and an image
        // span is laid over those two. For example, "abcd" becomes "abc" plus two characters, and
        // the span covers indices 3 to 5. The text length therefore grows by one.
        if (TextUtils.isEmpty(content)) return SpannableString("")
        //去掉末尾的一个字符
        val subStr = content.substring(0, content.length - 1)
        //末尾追加两个字符，由表情图片替换显示
        val contentText = subStr + "表情"
        val spannableString = SpannableString(contentText)
        //设置表情
        val drawable = context.resources.getDrawable(R.mipmap.icon_follow_comment, null)
        // The span's drawable is shown at a fixed 42×42 pixels, whatever its own size.
        drawable.setBounds(0, 0, 42, 42) //这里设置图片的大小
        val imageSpan = ImageSpan(drawable)
        spannableString.setSpan(
            imageSpan,
            contentText.length - 2,
            contentText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
