package com.zentafen.mcr_s5.network

import com.zentafen.mcr_s5.Applacations
import okhttp3.OkHttpClient

/**
 * The plain client: login, forget/register and a few lists. Once logged in it sends the stored login
 * token ("fchToken") too, as the server answers the calls made after login only for it.
 */
object SimpleHttpClientProvider {
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ServerInterceptor())
        .addInterceptor { chain ->
            val token = Applacations.prefs?.getString("fchToken")
            chain.proceed(if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        .build()

    fun getClient(): OkHttpClient = client
}
