package com.zentafen.mcr_s5.network

import android.content.Context
import okhttp3.OkHttpClient

/**
 * The authenticated client: sends the login token that LoginActivity stores as "fchToken" in the
 * "mjk" preferences as "Authorization: Bearer <token>".
 */
class OkHttpClientProvider {
    companion object {
        fun getClient(context: Context): OkHttpClient {
            val prefs = context.applicationContext.getSharedPreferences("mjk", Context.MODE_PRIVATE)
            return SimpleHttpClientProvider.getClient().newBuilder()
                .addInterceptor { chain ->
                    val token = prefs.getString("fchToken", "")
                    val request = if (token.isNullOrEmpty()) chain.request()
                    else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                    chain.proceed(request)
                }
                .build()
        }

        fun client(context: Context): OkHttpClient = getClient(context)

        fun getInstance(context: Context): OkHttpClient = getClient(context)
    }
}
