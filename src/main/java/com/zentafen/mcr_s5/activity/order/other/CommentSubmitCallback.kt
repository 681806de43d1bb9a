/*
 * Turns a confirmed remark dialog into a comment post. Empty content shows a toast and leaves the
 * dialog open; otherwise a request map goes to activity.postComment and the dialog is dismissed.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.app.Dialog
import android.text.TextUtils
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.RemarkDialog

class CommentSubmitCallback(
    private val activity: OrderInsuranceActivity,
    private val adapter: CommentAdapter,
    private val bean: CommentListBean
) : RemarkDialog.OnConfirmListener {

    override fun onConfirm(dialog: Dialog, neededThing: String?, imageUrls: List<String?>?, content: String?) {
        if (TextUtils.isEmpty(content)) {
            activity.getToastUtils()?.show(adapter.adapterContext, "请输入评论内容")
            return
        }
        // The tapped comment's C_ID becomes the parent id. Each image URL goes into saveUrl with
        // url left blank, and null imageUrls gives an empty fileList.
        activity.postComment(HashMap<String, Any?>().apply {
            put("C_FATHERID", bean.C_ID)
            put("X_REMARK", content)
            put("X_REMINDING", neededThing)
            put("C_OBJECTID", activity.objectId)
            val uploadImages = imageUrls?.map {
                UploadImage().apply { url = ""; saveUrl = it }
            } ?: emptyList()
            put("fileList", ArrayList(uploadImages))
        })
        dialog.dismiss()
    }
}
