/*
 * Binds one top-level comment per row, including its avatar, author, time, an optional @-mention,
 * text and attached pictures. It then nests a ReplyListAdapter that shows the comment's replies.
 * Tapping the reply control stores a new RemarkDialog on the host CustomerFollowActivity. That
 * dialog carries a CommentSubmitListener bound to this comment, so confirming it sends a reply
 * through the activity.
 */
package com.zentafen.mcr_s5.activity.customer

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.RemarkDialog

import java.util.ArrayList

/** Adapter for rendering top-level CommentListBeans with nested reply lists. */
class CommentAdapter(
    private val activity: CustomerFollowActivity,
    context: Context?,
    list: List<CommentListBean>?
) : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.rv_comment) {

    /** Exposes the adapter's context to listeners created for its items. */
    val adapterContext: Context
        get() = mContext

    override fun convert(holder: BaseViewHolder2, item: CommentListBean, position: Int) {
        // A null or empty head URL falls back to the bundled avatar. Otherwise Glide loads the URL
        // with a placeholder and rounded corners of radius 10.
        if (TextUtils.isEmpty(item.C_HEADIMGURL))
            holder.setImageResource(R.id.iv_comment_head, R.drawable.icon_svg_man)
        else
            Glide.with(this.mContext!!).load(item.C_HEADIMGURL).placeholder(R.drawable.loadfailure)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.getView(R.id.iv_comment_head) as ImageView)
        holder.setText2(R.id.tv_comment_by, item.C_CREATOR_ROLENAME)
        holder.setText2(R.id.tv_comment_time, item.D_CREATE_TIME)
        // The "@" text is set even with no mention name. The next line hides the view in that
        // case, so a bare "@" is not shown.
        holder.setText2(R.id.tv_comment_tocall, "@" + item.X_REMINDINGNAME)
        holder.setVisible(R.id.tv_comment_tocall, !TextUtils.isEmpty(item.X_REMINDINGNAME))
        holder.setText2(R.id.tv_comment_content, item.X_REMARK)
        val layout = holder.getView(R.id.ll_upload_root) as LinearLayout
        // A fresh PictureUploadView is built over the row's layout on every bind. A null url is
        // passed as an empty string, so the list stays the same length as fileList.
        val uploadView = PictureUploadView(this.mContext, layout, 2)
        val images = ArrayList<String>()
        for (i in 0 until item.fileList.size) {
            val pic: UploadImage = item.fileList[i]
            images.add(pic.url ?: "")
        }
        uploadView.setPictures(images)
        val list = holder.getView(R.id.reply_list) as RecyclerView
        list.layoutManager = LinearLayoutManager(this.mContext)
        // Each bind gives the reply list its own layout manager and adapter. The parent item is
        // passed in so each reply row can show whose comment it answers.
        list.adapter = ReplyListAdapter(item, this.mContext, item.replyList)

        holder.setOnClickListener3(R.id.tv_comment_reply) {
            // The dialog is kept on the activity rather than in a local, so the activity holds the
            // dialog that is currently open.
            activity.remarkDialog = RemarkDialog(mContext!!,
                CommentSubmitListener(activity, this, item))
            activity.remarkDialog?.show()
        }
    }
}
