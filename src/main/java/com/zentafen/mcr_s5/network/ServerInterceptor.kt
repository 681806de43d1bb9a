package com.zentafen.mcr_s5.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's server setting: when the Java system property "mcr.server" holds a base address
 * (e.g. http://127.0.0.1:18080), every request is sent to that scheme, host and port instead of the
 * fixed address written in the code; path and query are kept. Without the property requests go
 * where the code says.
 */
class ServerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)
        if (server.isNullOrBlank()) return chain.proceed(request)
        val base = HttpUrl.get(server.trim())
        val url = request.url().newBuilder()
            .scheme(base.scheme())
            .host(base.host())
            .port(base.port())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "mcr.server"
    }
}
