/*
 * Binds each reply of one comment into an item_reply_list row, showing the reply's role name
 * beside the parent comment's role name, plus remark, time, an "@" mention and attached pictures.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.PictureUploadView

/**
 * 评论回复的列表
 */
class ReplyListAdapter(
    private val comment: CommentListBean,
    context: Context,
    list: List<CommentListBean>?
    ) : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.item_reply_list) {
    override fun convert(helper: BaseViewHolder2, item: CommentListBean, position: Int) {
        helper.setText2(R.id.reply_adapter_0909, item.C_CREATOR_ROLENAME)
        // This name comes from the parent comment given to the constructor, so it is the same in
        // every row.
        helper.setText2(R.id.tv_reply_name, comment.C_CREATOR_ROLENAME)
        helper.setText2(R.id.tv_remark, item.X_REMARK)
        helper.setText2(R.id.tv_time, item.D_CREATE_TIME)
        // The view is hidden when X_REMINDINGNAME is empty or null, so "@" or "@null" never shows.
        helper.setText2(R.id.tv_reminding, "@" + item.X_REMINDINGNAME)
        helper.setVisible(
            R.id.tv_reminding,
            !TextUtils.isEmpty(item.X_REMINDINGNAME)
        )
        val ll_picture = helper.getView<LinearLayout>(R.id.ll_upload_root)
        val pictureUploadView = PictureUploadView(mContext, ll_picture, 2)
        val urls = mutableListOf<String>()
        // Null urls become empty strings, one entry per file, for a PictureUploadView built anew
        // on each bind.
        for (i in 0 until (item.fileList.size)) {
            val url = (item.fileList[i] as UploadImage).url
            urls.add(url ?: "")
        }
        pictureUploadView.setPictures(urls)
    }
}
