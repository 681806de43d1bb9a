/*
 * Binds each comment row with its avatar, author, time, optional mention, text, attached pictures
 * and a nested reply list. Tapping the reply button builds a RemarkDialog wired to a
 * CommentSubmitListener for that row's comment. The dialog is stored on the activity's
 * remarkDialog field before it is shown.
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
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.RemarkDialog

class OnTheCardCommentAdapter(private val activity: OrderOnTheCardActivity
                     , context: Context
                     , list: MutableList<CommentListBean>)
    : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.item_comment) {

    // Lets CommentSubmitListener reach the protected adapter context
    val adapterContext: Context?
        get() = mContext

    override fun convert(holder: BaseViewHolder2, item: CommentListBean, position: Int) {
        // With no avatar URL the row shows a local icon. Otherwise Glide loads the URL with a
        // placeholder and 10-pixel rounded corners.
        if (TextUtils.isEmpty(item.C_HEADIMGURL)) holder.setImageResource(R.id.icon, R.mipmap.icon_no_order);
        else
            Glide.with(mContext).load(item.C_HEADIMGURL).placeholder(R.mipmap.icon_head_default).apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(holder.getView(R.id.icon) as ImageView);

        holder.setText2(R.id.name, item.C_CREATOR_ROLENAME)
        holder.setText2(R.id.tv_time, item.D_CREATE_TIME)
        holder.setText2(R.id.tv_reminding, "@" + item.X_REMINDINGNAME)
        // The "@" text is set on every bind and hidden when no name is mentioned, so a recycled
        // row does not keep an earlier item's mention showing.
        holder.setVisible(R.id.tv_reminding, !TextUtils.isEmpty(item.X_REMINDINGNAME))
        holder.setText2(R.id.tv_comment, item.X_REMARK);

        val images = holder.getView(R.id.ll_upload_root) as LinearLayout;
        // A new PictureUploadView is built over the row's layout on every bind.
        val view = PictureUploadView(mContext, images, 2)
        val imgList = mutableListOf<String>()

        // Each file adds one entry, and a null url is added as "", so the list has the same length
        // as fileList.
        item.fileList.forEach { img -> img.url?.apply { imgList.add(this) } ?: imgList.add("") }
        view.setPictures(imgList)

        val rvCommentList = holder.getView(R.id.reply_list) as RecyclerView
        // The layout manager and ReplyAdapter are replaced on every bind, so a recycled row lists
        // only this item's replies.
        rvCommentList.layoutManager = LinearLayoutManager(mContext)


        rvCommentList.adapter = ReplyAdapter(item, mContext, item.replyList)

        holder.setOnClickListener3(R.id.tv_response, View.OnClickListener {
            // The listener captures this row's item, so a submitted reply is attached to the
            // comment whose button was tapped.
            val confirm = CommentSubmitListener(activity, this, item)
            activity.remarkDialog = RemarkDialog(mContext, confirm)
            activity.remarkDialog?.show()
        })
    }

}
