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

    fun getRequest(service: ApiService?, url: String, observer: Observer<ResponseBody>) =
        execute(service!!.get(url), observer)

    fun postRequest(service: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        execute(service!!.post(url, body), observer)

    fun get(service: ApiService?, url: String, observer: Observer<ResponseBody>) =
        getRequest(service, url, observer)

    fun post(service: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        postRequest(service, url, body, observer)

    fun request(service: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        postRequest(service, url, body, observer)

    fun postBody(service: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        postRequest(service, url, body, observer)

    fun downloadFile(service: ApiService?, url: String, observer: Observer<ResponseBody>) =
        execute(service!!.download(url), observer)

    fun uploadFile(service: ApiService?, file: MultipartBody.Part, observer: Observer<ResponseBody>) =
        execute(service!!.upload(file), observer)

    fun uploadImage(service: ApiService?, file: MultipartBody.Part, observer: Observer<ResponseBody>) =
        uploadFile(service, file, observer)

    fun uploadAvatar(service: ApiService?, file: MultipartBody.Part, observer: Observer<ResponseBody>) =
        execute(service!!.uploadAvatar(file), observer)

    fun uploadAvatar(service: ApiService?, url: String, body: RequestBody, observer: Observer<ResponseBody>) =
        postRequest(service, url, body, observer)

    fun uploadFileToUrl(service: ApiService?, url: String, file: MultipartBody.Part, observer: Observer<ResponseBody>) =
        execute(service!!.uploadToUrl(url, file), observer)

    fun uploadFileWithType(
        service: ApiService?, url: String, type: String, file: MultipartBody.Part, observer: Observer<ResponseBody>
    ) = execute(service!!.uploadWithType(url, text(type), file), observer)

    fun uploadFileWithCId(
        service: ApiService?, url: String, cId: String, file: MultipartBody.Part, observer: Observer<ResponseBody>
    ) = execute(service!!.uploadWithCId(url, text(cId), file), observer)
}
