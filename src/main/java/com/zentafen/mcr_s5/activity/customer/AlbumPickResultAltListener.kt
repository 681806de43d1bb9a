package com.zentafen.mcr_s5.activity.customer

import android.app.Activity
import com.zentafen.mcr_s5.utils.AlbumUtils

class AlbumPickResultAltListener(
    private val activity: CustomerAddActivity
) : AlbumUtils.OnResult {
    /**
     * Passes the picked album result to durban; mContext must be an Activity or the cast throws.
     */
    override fun result(requestCode: Int, result: String) {
        AlbumUtils.getInstance(activity.mContext as Activity)
            .durban(activity.mContext as Activity?, result)
    }
}
