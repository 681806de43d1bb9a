package com.zentafen.mcr_s5.network

import android.content.Context
import android.util.Log
import android.widget.Toast
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Reads each answer as the envelope {code, msg, data} and hands it to the listener on the thread it
 * is observed on: success is code 200. On a failure the listener gets the envelope (with its msg),
 * and the msg is shown as a toast; a failed call gives {code: <HTTP status or -1>, msg}.
 */
open class ResponseObserver(private val context: Context?, private val listener: ResponseListener) :
    Observer<ResponseBody> {

    fun interface ResponseListener {
        @Throws(JSONException::class)
        fun onResponse(response: JSONObject, success: Boolean)
    }

    /** The old name of ResponseListener. */
    interface OnResponseListener : ResponseListener

    abstract class SimpleResponseListener : ResponseListener

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(body: ResponseBody) {
        val text = body.string()
        val json = try {
            JSONObject(text)
        } catch (e: JSONException) {
            failure(-1, "数据解析失败")
        }
        deliver(json)
    }

    override fun onError(e: Throwable) {
        deliver(failure(if (e is HttpException) e.code() else -1, e.message ?: "网络请求失败"))
    }

    override fun onComplete() {
    }

    private fun failure(code: Int, msg: String): JSONObject = JSONObject().put("code", code).put("msg", msg)

    private fun deliver(json: JSONObject) {
        val success = json.optInt("code", -1) == 200
        if (!success && context != null && json.optString("msg").isNotEmpty()) {
            Toast.makeText(context, json.optString("msg"), Toast.LENGTH_SHORT).show()
        }
        try {
            listener.onResponse(json, success)
        } catch (e: JSONException) {
            Log.e("ResponseObserver", "unexpected answer: $json", e)
        }
    }
}
