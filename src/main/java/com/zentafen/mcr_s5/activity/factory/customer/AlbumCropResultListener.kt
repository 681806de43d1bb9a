/*
 * Handles an AlbumUtils result for FCustomerAddActivity by passing the result string to durban on
 * the activity's AlbumUtils instance.
 */
package com.zentafen.mcr_s5.activity.factory.customer

import com.zentafen.mcr_s5.utils.AlbumUtils

/**
 * 相机或者相册返回结果处理回调
 */
class AlbumCropResultListener (private val activity: FCustomerAddActivity) : AlbumUtils.OnResult {

    override fun result(requestCode: Int, result: String) {
        // The requestCode is ignored, so every code takes this path.
        AlbumUtils.getInstance(activity)
            .durban(activity, result)

    }
}
