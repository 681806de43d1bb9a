package com.zentafen.mcr_s5.network

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The Retrofit interface behind ApiRequestManager; every answer comes back as the raw body.
 * Relative paths resolve against the callers' base http://203.0.113.10:70/prod-api/.
 */
interface ApiService {
    @GET
    fun get(@Url url: String): Observable<ResponseBody>

    @POST
    fun post(@Url url: String, @Body body: RequestBody): Observable<ResponseBody>

    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>

    /** File upload (multipart "file"); answers the stored address as top-level saveUrl. */
    @Multipart
    @POST("api/common/upload")
    fun upload(@Part file: MultipartBody.Part): Observable<ResponseBody>

    /** Avatar upload (multipart "avatarfile"); answers top-level imgUrl. */
    @Multipart
    @POST("api/system/user/profile/avatar")
    fun uploadAvatar(@Part file: MultipartBody.Part): Observable<ResponseBody>

    @Multipart
    @POST
    fun uploadToUrl(@Url url: String, @Part file: MultipartBody.Part): Observable<ResponseBody>

    @Multipart
    @POST
    fun uploadWithType(
        @Url url: String, @Part("type") type: RequestBody, @Part file: MultipartBody.Part
    ): Observable<ResponseBody>

    @Multipart
    @POST
    fun uploadWithCId(
        @Url url: String, @Part("C_ID") cId: RequestBody, @Part file: MultipartBody.Part
    ): Observable<ResponseBody>
}
