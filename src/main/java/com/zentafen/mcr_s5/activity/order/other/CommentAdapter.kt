/*
 * Binds each CommentListBean to a comment row showing avatar, author, time, an optional @-mention,
 * remark text, attached pictures and a nested reply list rendered by ReplyAdapter. Tapping the
 * reply trigger builds a RemarkDialog wired to a CommentSubmitCallback for that item and stores it
 * on the activity before showing it, so a submitted reply goes back through the activity.
 */
package com.zentafen.mcr_s5.activity.order.other

import com.zentafen.mcr_s5.R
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
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.RemarkDialog

class CommentAdapter(
    private val activity: OrderInsuranceActivity, context: Context, toolList: List<CommentListBean>
) : BaseQuickAdapter2<CommentListBean>(
    context,
    toolList,
    R.layout.comment_adapter_item
) {

    // Gives the comment dialog callback access to the adapter's context
    val adapterContext: Context
        get() = mContext

    override fun convert(holder: BaseViewHolder2, item: CommentListBean, position: Int) {
        // A null or empty avatar URL falls back to a local head image; otherwise Glide loads it
        // with a placeholder and a rounded-corner radius of 10.
        if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
            holder.setImageResource(R.id.comment_adapter_0452, R.mipmap.logo_head)
        } else {
            Glide.with(mContext).load(item.C_HEADIMGURL).placeholder(R.mipmap.icon_mine_head_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.getView(R.id.comment_adapter_0452) as ImageView)
        }
        holder.setText2(R.id.comment_adapter_07ef, item.C_CREATOR_ROLENAME)
        holder.setText2(R.id.comment_adapter_07f1, item.D_CREATE_TIME)
        // The @ prefix is always set, so the view is hidden below when there is no reminded name,
        // which keeps a bare @ from showing.
        holder.setText2(R.id.comment_adapter_07f2, "@" + item.X_REMINDINGNAME)
        holder.setVisible(R.id.comment_adapter_07f2, !TextUtils.isEmpty(item.X_REMINDINGNAME))
        holder.setText2(R.id.comment_adapter_07ee, item.X_REMARK)
        (holder.getView(R.id.llUploadRoot) as LinearLayout).also {
            val pictureUploadView = PictureUploadView(mContext, it, 2)
            // Null picture URLs become empty strings, so the list keeps one entry per attached
            // file.
            pictureUploadView.setPictures(ArrayList(item.fileList.map {
                it.url ?: ""
            }))
        }

        holder.getView<View>(R.id.comment_adapter_06a0).let {
            it as RecyclerView
            it.setLayoutManager(LinearLayoutManager(mContext))
            // A new ReplyAdapter is built on every bind and gets the parent item, so each reply
            // can show the parent's author.
            val adapter = ReplyAdapter(item, mContext, item.replyList)
            it.setAdapter(adapter)
        }
        holder.setOnClickListener3(R.id.comment_adapter_07f0, View.OnClickListener {
            val context: Context = mContext!!
            // Replaces any dialog previously stored on the activity.
            activity.remarkDialog = (RemarkDialog(
                context, CommentSubmitCallback(
                    activity, this@CommentAdapter,
                    item
                )
            ))
            activity.remarkDialog?.show()
        })
    }
}
