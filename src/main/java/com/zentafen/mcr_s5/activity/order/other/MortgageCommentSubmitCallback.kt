/*
 * Handles confirm on the comment dialog: empty text only raises a toast, otherwise a reply map
 * tied to the parent comment and the activity's objectId is passed to activity.submitComment and
 * the dialog is dismissed.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.app.Dialog
import android.text.TextUtils
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.RemarkDialog.OnConfirmListener

/**
 * 评论对话框确认后提交回复
 */
class MortgageCommentSubmitCallback(
    private val activity: OrderMortgageActivity,
    private val adapter: com.zentafen.mcr_s5.activity.order.other.CommentListAdapter,
    private val comment: CommentListBean
    ) : OnConfirmListener {

    override fun onConfirm(dialog: Dialog, userKeyList: String?, list: MutableList<String>?, text: String?) {
        // Empty or null text returns before anything is built, leaving the dialog open for another
        // try.
        if (TextUtils.isEmpty(text)) {
            val toastUtils = activity.getToastUtils()
            toastUtils?.show(adapter.adapterContext, "请输入评论内容")
            return
        }

        val remark = hashMapOf<String, Any?>()
        remark["C_FATHERID"] = comment.C_ID
        remark["X_REMARK"] = text
        remark["X_REMINDING"] = userKeyList
        remark["C_OBJECTID"] = activity.objectId
        val urls = mutableListOf<UploadImage>()
        // A null list gives zero iterations and an empty fileList; each path becomes an
        // UploadImage with saveUrl set and url empty.
        for (i in 0 until (list?.size?:0)) {
            val image = UploadImage()
            image.url = ""
            image.saveUrl = list?.get(i)
            urls.add(image)
        }
        remark["fileList"] = urls
        activity.submitComment(remark)
        dialog.dismiss()
    }
}
