/*
 * Handles confirmation of a RemarkDialog opened from a comment row. With non-empty text, it builds
 * a request map that replies to that comment, passes it to the activity's uploadRemark and closes
 * the dialog. With empty text, it shows a toast and leaves the dialog open.
 */
package com.zentafen.mcr_s5.activity.customer

import android.app.Dialog
import android.text.TextUtils

import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.RemarkDialog

import java.util.ArrayList
import java.util.HashMap

/** Listener for RemarkDialog confirm that builds and submits the comment request. */
class CommentSubmitListener(
    private val activity: CustomerFollowActivity,
    private val adapter: CommentAdapter,
    private val comment: CommentListBean
) : RemarkDialog.OnConfirmListener {

    override fun onConfirm(dialog: Dialog, toCall: String?, imgList: List<String>?, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            val args = HashMap<String, Any?>()
            // A comment with a null C_ID sends an empty parent id.
            args["C_FATHERID"] = if (comment.C_ID != null) comment.C_ID else ""
            args["X_REMARK"] = text
            args["X_REMINDING"] = toCall
            args["C_OBJECTID"] = activity.objectId

            val files = ArrayList<UploadImage>()
            // Each chosen picture becomes an UploadImage with an empty url and the picture string
            // in saveUrl. imgList must be non-null here.
            for (i in 0 until imgList!!.size) {
                val image = UploadImage()
                image.url = ""
                image.saveUrl = imgList[i]
                files.add(image)
            }

            args["fileList"] = files
            activity.uploadRemark(args)
            dialog.dismiss()

        } else (activity.toastUtils)?.show(
            adapter.adapterContext, "请输入评论内容"
        )
    }
}
