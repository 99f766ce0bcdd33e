package com.calnovo.services.version.network

import com.calnovo.services.version.VersionApi
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VersionApiModule {

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        // Level NONE keeps the interceptor in the chain but logs nothing, so raising the level is
        // the only change needed to see traffic.
        level = HttpLoggingInterceptor.Level.NONE
    }

    @Singleton
    fun provideVersionApi(): VersionApi {
        val retrofit = Retrofit.Builder().apply {
            // Retrofit requires the base URL to end with a slash for relative paths to append
            // rather than replace the last segment.
            // The "newsstand.host" system property, when set, points the check at another host.
            baseUrl(System.getProperty("newsstand.host") ?: "https://verify.example/")
            callFactory(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
        }
        // Without the Gson converter Retrofit cannot turn the JSON body into VersionDto.
        retrofit.addConverterFactory(GsonConverterFactory.create())
        return retrofit.build().create(VersionApi::class.java)
    }
}
