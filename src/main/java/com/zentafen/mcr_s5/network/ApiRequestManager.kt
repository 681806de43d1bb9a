package com.zentafen.mcr_s5.network

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Issues the calls through an ApiService on the io scheduler and hands each answer to the
 * observer (usually a ResponseObserver) on the main thread. URLs are absolute.
 */
class ApiRequestManager private constructor() {

    companion object {
        @JvmField
        val instance = ApiRequestManager()

        @JvmField
        val INSTANCE = instance

        fun getInstance(): ApiRequestManager = instance
    }

    private fun execute(call: Observable<ResponseBody>, observer: Observer<ResponseBody>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun text(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

    fun getRequest(apiService: ApiService?, url: String, observer: Observer<ResponseBody>) =
        execute(apiService!!.get(url), observer)

    fun postRequest(apiService: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        execute(apiService!!.post(url, body), observer)

    fun get(apiService: ApiService?, url: String, observer: Observer<ResponseBody>) =
        getRequest(apiService, url, observer)

    fun post(apiService: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        postRequest(apiService, url, body, observer)

    fun request(apiService: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        postRequest(apiService, url, body, observer)

    fun postBody(apiService: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        postRequest(apiService, url, body, observer)

    fun downloadFile(apiService: ApiService?, url: String, observer: Observer<ResponseBody>) =
        execute(apiService!!.download(url), observer)

    fun uploadFile(apiService: ApiService?, file: MultipartBody.Part, observer: Observer<ResponseBody>) =
        execute(apiService!!.upload(file), observer)

    fun uploadImage(apiService: ApiService?, file: MultipartBody.Part, observer: Observer<ResponseBody>) =
        uploadFile(apiService, file, observer)

    fun uploadAvatar(apiService: ApiService?, file: MultipartBody.Part, observer: Observer<ResponseBody>) =
        execute(apiService!!.uploadAvatar(file), observer)

    fun uploadAvatar(apiService: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        postRequest(apiService, url, body, observer)

    fun uploadFileToUrl(apiService: ApiService?, url: String, file: MultipartBody.Part, observer: Observer<ResponseBody>) =
        execute(apiService!!.uploadToUrl(url, file), observer)

    fun uploadFileWithType(
        apiService: ApiService?, url: String, type: String, file: MultipartBody.Part, observer: Observer<ResponseBody>
    ) = execute(apiService!!.uploadWithType(url, text(type), file), observer)

    fun uploadFileWithCId(
        apiService: ApiService?, url: String, cId: String, file: MultipartBody.Part, observer: Observer<ResponseBody>
    ) = execute(apiService!!.uploadWithCId(url, text(cId), file), observer)
}
