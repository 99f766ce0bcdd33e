/*
 * Builds the HTTP stack that the SDK's service interfaces run on: one OkHttp client with timeouts,
 * redirects, auth and logging, wrapped in Retrofit with a Gson converter. Every API made by
 * createApi shares this client, including the OauthApi that fetches tokens. A request first passes
 * AuthInterceptor, which asks TokenManager for a token and sets the Authorization header.
 * TokenManager fetches a new token when the stored one is missing or expired. A 401 then reaches
 * TokenAuthenticator, which retries only with a token the request did not already carry. Requests
 * to oauth paths skip the token step, because fetching the token goes through this same client.
 */
package com.calnovo.sdk.data.webservice

import android.annotation.SuppressLint
import app.ui.log.LogSink
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.data.webservice.deserializer.BooleanTypeAdapter
import java.io.IOException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
 * Encapsulates Retrofit (rest client) configuration in order to create service api
 * interfaces.
 */
internal class RetrofitAdapter(
    calnovoApiConfiguration: CalnovoApiConfiguration,
    private val tokenManager: TokenManager,
    private val calnovoLoggerRepository: LogSink
) {
    /**
     * Dates must match the pattern below, offset included. Dates that fail to parse become null
     * instead of failing the whole response.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(
                Date::class.java,
                object : JsonDeserializer<Date> {
                    @SuppressLint("SimpleDateFormat")
                    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

                    @Throws(JsonParseException::class)
                    override fun deserialize(
                        json: JsonElement,
                        typeOfT: Type,
                        context: JsonDeserializationContext
                    ): Date? {
                        return try {
                            // SimpleDateFormat keeps mutable state, so parses on this shared
                            // instance are serialized.
                            synchronized(dateFormat) { dateFormat.parse(json.asString) }
                        } catch (e: ParseException) {
                            null
                        }
                    }
                })
            .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            .create()
    }
    private val retrofit: Retrofit
    val oauthApi: OauthApi

    private inner class AuthInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Token requests use this same client, so without this check, fetching a token would
            // re-enter getApiToken.
            if (!chain.request().url.pathSegments.contains("oauth")) {
                val tokenApi: ApiToken? = tokenManager.getApiToken(createApi(OauthApi::class.java))
                return if (tokenApi != null) {
                    chain.proceed(addRequestHeaders(chain.request(), tokenApi))
                } else {
                    // With no token, the call still goes out unauthenticated, and any 401 is left
                    // to TokenAuthenticator.
                    chain.proceed(chain.request())
                }
            }
            return chain.proceed(chain.request())
        }
    }

    /*
     * The authenticate method is expected to return a request that contains the proper authorization.
     */
    private inner class TokenAuthenticator : Authenticator {
        /**
         * OkHttp calls this after a 401. Returning null hands that response back to the caller.
         */
        override fun authenticate(route: Route?, response: Response): Request? {
            // The request is sent again only with a token it did not carry yet; otherwise the 401
            // stands, instead of repeating until OkHttp's follow-up limit fails it.
            val tokenApi = tokenManager.getApiToken(createApi(OauthApi::class.java))
            return if (tokenApi != null && response.request.header("Authorization") != tokenApi.getAuthorizationHeader()) {
                addRequestHeaders(response.request, tokenApi)
            } else {
                null
            }
        }
    }

    /**
     * header() replaces any existing value, so a retried request carries only the new token. The
     * method and body stay as they were.
     */
    private fun addRequestHeaders(request: Request, apiToken: ApiToken): Request =
        request.newBuilder()
            .header("User-Agent", "Android/Sdk/2.39.0")
            .header("Authorization", apiToken.getAuthorizationHeader())
            .method(request.method, request.body)
            .build()

    private fun initializeOkHttpClient(): OkHttpClient {
        val okBuilder = OkHttpClient.Builder()
        // Both loggers write to the same sink and both hide the Authorization value. One logs full
        // bodies for ordinary calls, the other logs only headers for credential calls.
        val loggingInterceptor = HttpLoggingInterceptor(calnovoLoggerRepository)
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor.redactHeader("Authorization")
        val credentialLoggingInterceptor = HttpLoggingInterceptor(calnovoLoggerRepository)
        credentialLoggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        credentialLoggingInterceptor.redactHeader("Authorization")
        okBuilder.connectTimeout(20000, TimeUnit.MILLISECONDS)
        okBuilder.writeTimeout(20000, TimeUnit.MILLISECONDS)
        okBuilder.readTimeout(20000, TimeUnit.MILLISECONDS)
        okBuilder.followRedirects(true)
        okBuilder.followSslRedirects(true)
        okBuilder.addInterceptor(AuthInterceptor())
        okBuilder.authenticator(TokenAuthenticator())
        // This is added after AuthInterceptor, so it logs requests with their Authorization header
        // already set (redacted). Paths with an oauth or password segment, such as the token form
        // carrying the client secret, are logged without bodies.
        okBuilder.addInterceptor { chain ->
            val pathSegments = chain.request().url.pathSegments
            if (pathSegments.contains("oauth") || pathSegments.contains("password")) {
                credentialLoggingInterceptor.intercept(chain)
            } else {
                loggingInterceptor.intercept(chain)
            }
        }
        return okBuilder.build()
    }

    fun <T> createApi(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    init {
        val okHttpClient = initializeOkHttpClient()
        // gson's lazy delegate is declared above this block, so it already exists when the
        // converter factory reads it.
        retrofit = Retrofit.Builder()
            // The "newsstand.host" system property, when set, points every call at another host.
            .baseUrl(System.getProperty("newsstand.host") ?: calnovoApiConfiguration.host)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        // This must come after the retrofit assignment, since createApi reads it.
        oauthApi = createApi(OauthApi::class.java)
    }
}
