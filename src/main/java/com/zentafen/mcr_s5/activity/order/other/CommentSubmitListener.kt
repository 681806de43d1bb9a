/*
 * Turns a confirmed remark dialog into a posted reply. An empty remark only shows a toast and
 * leaves the dialog open. Otherwise the parent comment id, remark, mention id, the activity's
 * object id and the picture list are passed to postComment, and the dialog is closed.
 */
package com.zentafen.mcr_s5.activity.order.other

import android.app.Dialog
import android.text.TextUtils
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.custom.RemarkDialog.OnConfirmListener

class CommentSubmitListener(private val activity: OrderOnTheCardActivity
                            , private val adapter: OnTheCardCommentAdapter
                            , private val bean: CommentListBean
) : OnConfirmListener {
    override fun onConfirm(dialog: Dialog, remindingId: String?, pictureList: List<String>?, remark: String?) {
        if (TextUtils.isEmpty(remark))
            activity.getToastUtils()?.show(adapter.adapterContext!!, "请输入评论内容")
        else {
            // The map keys are the field names postComment receives. C_FATHERID links the reply to
            // the comment this listener was built for.
            val params = HashMap<String, Any?>().apply {
                put("C_FATHERID", bean.C_ID);
                put("X_REMARK", remark);
                put("X_REMINDING", remindingId);
                put("C_OBJECTID", activity.objectId);
            }
            val imageList = ArrayList<UploadImage>()
            // A null picture list leaves imageList empty, so fileList is still sent, as an empty
            // list.
            pictureList?.forEach { item ->
                val uploadImage = UploadImage()
                uploadImage.url = ""
                // Each picked picture path goes into saveUrl.
                uploadImage.saveUrl = item
                imageList.add(uploadImage)
            }
            params["fileList"] = imageList
            activity.postComment(params)
            // Dismissal comes only after postComment, so an empty remark keeps the dialog open for
            // editing.
            dialog.dismiss()
        }
    }
}
