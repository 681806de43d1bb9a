package com.zentafen.mcr_s5.network

import okhttp3.OkHttpClient

/**
 * The plain client (no login token): login, forget/register and a few lists.
 */
object SimpleHttpClientProvider {
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ServerInterceptor())
        .build()

    fun getClient(): OkHttpClient = client
}
