package com.zentafen.mcr_s5.activity.order.other

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.PictureUploadView

/**
 * Lists the replies under one comment; the parent comment supplies the role name shown as the
 * reply target.
 */
class ReplyAdapter(
    private val parent: CommentListBean, context: Context, list: List<CommentListBean>
) : BaseQuickAdapter2<CommentListBean>(
    context,
    list,2131493243
) {
    override fun convert(holder: BaseViewHolder2, commentListBean: CommentListBean, position: Int) {
        holder.setText2(2131298569, commentListBean.C_CREATOR_ROLENAME)
        holder.setText2(2131298318, parent.C_CREATOR_ROLENAME)
        holder.setText2(2131298286, commentListBean.X_REMARK)
        holder.setText2(2131298289, commentListBean.D_CREATE_TIME)
        // The "@" label is always set, then hidden when there is no reminding name, so a bare "@"
        // never shows.
        holder.setText2(2131298290, "@" + commentListBean.X_REMINDINGNAME)
        holder.setVisible(2131298290, !TextUtils.isEmpty(commentListBean.X_REMINDINGNAME))
        (holder.getView(2131297706) as LinearLayout).also {
            // A new picture view is built on every bind, since holders are reused across rows.
            val pictureUploadView = PictureUploadView(mContext, it, 2)
            // A null url becomes an empty string, so the picture count always matches fileList.
            pictureUploadView.setPictures(ArrayList((0 until commentListBean.fileList.size).map {
                (commentListBean.fileList[it] as UploadImage).url ?: ""
            }))
        }
    }
}
