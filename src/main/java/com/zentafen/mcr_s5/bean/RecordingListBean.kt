/*
 * Holds a text total and a list that starts empty, not null.
 */
package com.zentafen.mcr_s5.bean

class RecordingListBean {

    var total: String? = null
    var content: List<RecordingSuccessBean> = ArrayList()

}
