/*
 * Takes an album pick result, ignores its index, and passes the path through Tools.setTimer with
 * 1000 to PathSplitCallback.
 */
package com.zentafen.mcr_s5.activity.order.other

import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.Tools

class AlbumResultListener(
    private val activity: OrderInsuranceActivity
) : AlbumUtils.OnResult {

    override fun result(index: Int, result: String) {
        Tools.setTimer(activity.getContext2()!!, PathSplitCallback(activity, result), 1000)
    }
}
