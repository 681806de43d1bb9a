package com.zentafen.mcr_s5.activity.customer

import android.app.Activity
import com.zentafen.mcr_s5.utils.AlbumUtils

class AlbumPickResultListener(
    private val activity: CustomerAddActivity
) : AlbumUtils.OnResult {
    /**
     * Passes the picked album result to durban; context2 must be an Activity or the cast throws.
     */
    override fun result(requestCode: Int, result: String) {
        AlbumUtils.getInstance(activity.context2 as Activity)
            .durban(activity.context2 as Activity?, result)
    }
}
