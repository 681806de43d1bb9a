/*
 * Listener for the type-record upload response; onResponse ignores both the JSON and the success
 * flag.
 */
package com.zentafen.mcr_s5.activity

import com.zentafen.mcr_s5.network.ResponseObserver

import org.json.JSONObject

// 类型记录上传的回调
class TypeRecordResponseHandler internal constructor() : ResponseObserver.ResponseListener {
    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {

    }
}
