/*
 * Hands an album pick result to the activity's upload routine, tagged with the type fixed at
 * construction.
 */
package com.zentafen.mcr_s5.activity.pickup

import com.zentafen.mcr_s5.utils.AlbumUtils

/**
 * 提车图片页 - 相册结果回调
 */
class PickupAlbumResultCallback(private val activity: PickupCarImageActivity, private val type: String) : AlbumUtils.OnResult {
    /**
     * The code argument is ignored, so every result string is uploaded.
     */
    override fun result(code: Int, result: String) {
        PickupCarImageActivity.uploadFileFor(activity, result, type)
    }
}
