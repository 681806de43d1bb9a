/*
 * Passes each album pick's result string to the order activity's uploadImage for the fixed row
 * position, ignoring the result code.
 */
package com.zentafen.mcr_s5.activity.hotRod

import com.zentafen.mcr_s5.utils.AlbumUtils

class AlbumImageCallback(private val activity: AutoPlaceAnOrderActivity, private val position: Int) :
    AlbumUtils.OnResult {

    override fun result(code: Int, result: String) {
        activity.uploadImage(result, position)
    }

}
