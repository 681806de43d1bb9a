/*
 * Listener for the call-info push response; onResponse ignores both the JSON and the success flag.
 */
package com.zentafen.mcr_s5.activity

import com.zentafen.mcr_s5.network.ResponseObserver

import org.json.JSONObject

// 拨打信息推送的回调
class PushResponseHandler internal constructor() : ResponseObserver.ResponseListener {
    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {


    }
}
