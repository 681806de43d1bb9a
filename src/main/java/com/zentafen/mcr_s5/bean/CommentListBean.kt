/*
 * Mutable holder for one comment whose fields are nullable strings, with replies nested as lists
 * of the same type.
 */
package com.zentafen.mcr_s5.bean

class CommentListBean {
    var C_ID:String? = null
    var C_CREATOR_ROLENAME:String? = null
    var D_CREATE_TIME:String? = null
    var X_REMARK:String? = null
    var C_HEADIMGURL:String? = null
    var replyList:List<CommentListBean>? = null
    var X_REMINDINGNAME:String? = null
    var hf_list:List<CommentListBean>? = null
    /**
     * Starts as an empty list, unlike the nullable reply lists.
     */
    var fileList: List<UploadImage> = arrayListOf()
}
