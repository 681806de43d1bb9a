/*
 * Binds each reply under one parent comment. It shows the reply's author, the parent's author from
 * bean, the reply text and time, an optional @-mention and attached pictures. CommentAdapter
 * creates one per parent row.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.custom.PictureUploadView

class ReplyAdapter(private val bean: CommentListBean, context: Context, list: List<CommentListBean>?)
    : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.item_reply_comment) {

    override fun convert(holder: BaseViewHolder2, item: CommentListBean, position: Int) {

        holder.setText2(R.id.tv_reply_name, item.C_CREATOR_ROLENAME)
        holder.setText2(R.id.tv_name, bean.C_CREATOR_ROLENAME)
        holder.setText2(R.id.tv_comment, item.X_REMARK)
        holder.setText2(R.id.tv_time, item.D_CREATE_TIME)
        // This view is hidden when the reminded name is empty, so a bare @ never shows.
        holder.setText2(R.id.tv_reminding, "@" + item.X_REMINDINGNAME)
        holder.setVisible(R.id.tv_reminding, !TextUtils.isEmpty(item.X_REMINDINGNAME));

        val images = holder.getView(R.id.ll_upload_root) as LinearLayout
        val view = PictureUploadView(mContext, images, 2)
        val imgList = mutableListOf<String>()
        // A null URL adds an empty string, keeping one picture slot per file.
        item.fileList.forEach { img -> img.url?.apply { imgList.add(this) } ?: imgList.add("") }
        view.setPictures(imgList)
    }
}
