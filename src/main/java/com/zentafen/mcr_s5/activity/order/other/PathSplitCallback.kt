/*
 * Uploads the path, naming it by the text after its last slash: a/b.jpg gives b.jpg, and a path
 * with no slash keeps its full text.
 */
package com.zentafen.mcr_s5.activity.order.other

import com.zentafen.mcr_s5.utils.Tools

class PathSplitCallback(
    private val activity: OrderInsuranceActivity, private val path: String
) : Tools.Companion.TimeCallBack {

    override fun isssucess() {
        val pos = path.lastIndexOf("/")
        activity.uploadImage(path, path.substring(pos + 1))
    }
}
