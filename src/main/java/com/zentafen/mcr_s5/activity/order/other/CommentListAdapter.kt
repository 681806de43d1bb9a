/*
 * Binds each CommentListBean into an item_comment_list row with avatar, role name, time, mention,
 * remark, pictures and a nested reply list run by ReplyListAdapter over the comment's replyList.
 * Tapping the reply view builds a RemarkDialog whose confirm goes to
 * MortgageCommentSubmitCallback, which submits through the activity, and the dialog is kept in
 * activity.commentDialog. adapterContext exposes mContext so that callback can show its toast.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.content.Context
import android.text.TextUtils
import android.view.View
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

/**
 * 评论列表
 */
class CommentListAdapter(
    private val activity: OrderMortgageActivity,
    context: Context,
    list: MutableList<CommentListBean>
    ) : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.item_comment_list) {

    /**
     * 适配器的上下文，供评论对话框回调弹出提示使用
     */
    val adapterContext: Context
        get() = mContext

    override fun convert(helper: BaseViewHolder2, t: CommentListBean, position: Int) {

        // An empty or null avatar URL falls back to a bundled image; otherwise Glide loads it with
        // a placeholder shown while loading and corners rounded by 10.
        if (TextUtils.isEmpty(t.C_HEADIMGURL)) {
            helper.setImageResource(R.id.iv_head, R.mipmap.heard)
        } else {
            Glide.with(mContext).load(t.C_HEADIMGURL)
                .placeholder(R.mipmap.icon_mine_head_default)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(10)
                    )
                )
                .into(helper.getView<ImageView>(R.id.iv_head))
        }

        helper.setText2(R.id.tv_name, t.C_CREATOR_ROLENAME)
        helper.setText2(
            R.id.tv_time, t.D_CREATE_TIME
        )
        // The "@" text is set whatever the name is and then hidden when X_REMINDINGNAME is empty
        // or null, so "@" alone or "@null" never shows.
        helper.setText2(R.id.tv_reminding, "@" + t.X_REMINDINGNAME)
        helper.setVisible(
            R.id.tv_reminding,
            !TextUtils.isEmpty(t.X_REMINDINGNAME)
        )
        helper.setText2(R.id.tv_remark, t.X_REMARK)
        // A new PictureUploadView is built over the row's layout on every bind, so a recycled row
        // shows only this comment's pictures.
        val ll_picture = helper.getView<LinearLayout>(R.id.ll_upload_root)
        val pictureUploadView = PictureUploadView(mContext, ll_picture, 2)
        val urls = mutableListOf<String>()
        for (i in 0 until (t.fileList.size)) {
            val url = (t.fileList[i] as UploadImage).url
            // A null url is added as an empty string, so the list keeps one entry per file.
            urls.add(url ?: "")
        }
        pictureUploadView.setPictures(urls)

        setReplyList(t, helper)
        helper.setOnClickListener3(R.id.tv_reply) { view ->
            onReplyClick(
                activity,
                this@CommentListAdapter,
                t,
                view
            )
        }
    }

    private fun setReplyList(
        t: CommentListBean,
        helper: BaseViewHolder2
        ) {
        val rv_other_reply = helper.getView<RecyclerView>(R.id.reply_list)
        // A fresh layout manager and adapter are set on every bind, replacing the replies a
        // recycled row showed for an earlier comment.
        rv_other_reply.layoutManager = LinearLayoutManager(mContext)
        rv_other_reply.adapter = ReplyListAdapter(t, mContext, t.replyList)
    }

    companion object {
        private fun onReplyClick(
            activity: OrderMortgageActivity,
            adapter: CommentListAdapter,
            comment: CommentListBean,
            view: View
            ) {
            // The new dialog replaces any earlier one held in commentDialog, and its confirm
            // callback is bound to this row's comment.
            activity.commentDialog = (
                RemarkDialog(
                    adapter.mContext!!,
                    com.zentafen.mcr_s5.activity.order.other.MortgageCommentSubmitCallback(
                        activity,
                        adapter,
                        comment
                    )
                )
            )
            activity.commentDialog?.show()
        }
    }
}
