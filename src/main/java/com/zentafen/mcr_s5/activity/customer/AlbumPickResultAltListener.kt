/*
 * Album pick callback that hands the result string on to the durban step of the AlbumUtils
 * instance for the add-customer screen.
 */
package com.zentafen.mcr_s5.activity.customer

import com.zentafen.mcr_s5.utils.AlbumUtils

class AlbumPickResultAltListener(
    private val activity: CustomerAddActivity
) : AlbumUtils.OnResult {
    /**
     * Passes the picked album result to durban.
     */
    override fun result(requestCode: Int, result: String) {
        // requestCode is ignored, so every pick takes this same path.
        AlbumUtils.getInstance(activity)
            .durban(activity, result)
    }
}
