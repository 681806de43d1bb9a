/*
 * Binds each reply row beneath a single parent comment, showing the replier, the parent's author
 * as the one being answered, the text, the time, an optional @-mention and the reply's pictures.
 * Unlike CommentAdapter, it loads no avatar, sets no click listener and nests no further list.
 */
package com.zentafen.mcr_s5.activity.customer

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.PictureUploadView

import java.util.ArrayList

/** Adapter for rendering reply CommentListBeans under a parent CommentListBean. */
class ReplyListAdapter(
    private val parentComment: CommentListBean,
    context: Context?,
    list: List<CommentListBean>?
) : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.rv_comment_reply) {

    override fun convert(holder: BaseViewHolder2, commentListBean: CommentListBean, position: Int) {
        holder.setText2(R.id.tv_comment_reply_by, commentListBean.C_CREATOR_ROLENAME)
        // Every row shows the same replied-to name, taken from the parent comment, even when a
        // reply follows another reply.
        holder.setText2(R.id.tv_comment_replying, parentComment.C_CREATOR_ROLENAME)
        holder.setText2(R.id.tv_comment_content, commentListBean.X_REMARK)
        holder.setText2(R.id.tv_comment_time, commentListBean.D_CREATE_TIME)
        // The view is hidden on the next line when the mention name is empty.
        holder.setText2(R.id.tv_comment_tocall, "@" + commentListBean.X_REMINDINGNAME)
        holder.setVisible(R.id.tv_comment_tocall, !TextUtils.isEmpty(commentListBean.X_REMINDINGNAME))
        val layout = holder.getView(R.id.ll_upload_root) as LinearLayout
        // The picture view is rebuilt on each bind. A null url becomes an empty string, which
        // keeps the image count equal to fileList.
        val uploadView = PictureUploadView(this.mContext, layout, 2)
        val images = ArrayList<String>()
        for (i in 0 until commentListBean.fileList.size) {
            val pic: UploadImage = commentListBean.fileList[i]
            images.add(pic.url ?: "")
        }
        uploadView.setPictures(images)
    }
}
