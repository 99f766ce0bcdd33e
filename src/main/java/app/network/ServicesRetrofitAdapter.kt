/*
 * Builds one Retrofit instance over a configured OkHttp client and Gson, creates the service
 * proxies from it at construction and hands them out through plain getters. An interceptor stamps
 * each request with User-Agent and Authorization taken from the SDK's current token. A 401 goes to
 * an authenticator, which resends the request only if the token has changed since it was sent.
 * Gson reads dates through the nested deserializer and booleans through the SDK's adapter. The
 * adapter keeps no mutable state of its own, and the token is read from the SDK each time it is
 * needed.
 */
package app.network

import android.annotation.SuppressLint
import android.app.Application
import app.network.api.ZenithErrorInterceptor
import app.network.api.ZenithResponseInterceptor
import app.ui.log.LogSink
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.data.webservice.ApiToken
import com.calnovo.sdk.data.webservice.deserializer.BooleanTypeAdapter
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.api.CommerceApi
import com.calnovo.services.api.EntitlementApi
import com.calnovo.services.api.FulfillmentApi
import com.calnovo.services.api.LatestNewsApi
import com.calnovo.services.api.NewsstandsApi
import com.calnovo.services.version.VersionApi
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The log sink is passed as the OkHttp logger, so it must implement HttpLoggingInterceptor.Logger;
 * Retrofit rejects a base URL, or override, whose path does not end in a slash, and construction
 * then throws.
 */
class ServicesRetrofitAdapter @Inject constructor(
    baseUrl: String,
    calnovoLoggerRepository: LogSink,
    application: Application
) {
    /**
     * The Retrofit instance is built once per adapter, and every API proxy below shares its
     * client, interceptors and Gson setup.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        // The "newsstand.host" system property, when set, points every call at another host.
        .baseUrl(System.getProperty("newsstand.host") ?: baseUrl)
        .client(createHttpClient(calnovoLoggerRepository))
        .addConverterFactory(GsonConverterFactory.create(createGson()))
        .build()

    /**
     * These must stay below retrofit, because property initializers run in declaration order.
     */
    private val authenticationApi = retrofit.create(AuthenticationApi::class.java)
    private val newsstandsApi = retrofit.create(NewsstandsApi::class.java)
    private val commerceApi = retrofit.create(CommerceApi::class.java)
    private val entitlementApi = retrofit.create(EntitlementApi::class.java)
    private val fulfillmentApi = retrofit.create(FulfillmentApi::class.java)
    private val versionApi = retrofit.create(VersionApi::class.java)
    private val latestNewsApi = retrofit.create(LatestNewsApi::class.java)

    /**
     * Declared below retrofit, but only read when a request is built, by which time construction
     * has finished.
     */
    private val userAgentPrefix = "Android/App/"

    /**
     * Headers are replaced rather than added, so a request that already carries an Authorization
     * header gets the current token.
     */
    private fun buildAuthorizedRequest(request: Request, token: ApiToken): Request {
        // newBuilder copies the URL, method, body and other headers, so only User-Agent and
        // Authorization differ from the incoming request.
        return request.newBuilder()
            .header(
                "User-Agent",
                "${userAgentPrefix}1.50.4"
            )
            .header(
                "Authorization",
                token.getAuthorizationHeader()
            )
            .method(
                request.method,
                request.body
            )
            .build()
    }

    /**
     * Every Date field in a response goes through DateDeserializer, so such fields come back null
     * when the text does not parse.
     */
    private fun createGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            .create()

    /**
     * Interceptors run in the order they are added. Auth headers are set before the Zenith
     * interceptors and the logger see the request.
     */
    private fun createHttpClient(logger: HttpLoggingInterceptor.Logger): OkHttpClient =
        OkHttpClient.Builder().apply {
            // Each phase (connect, write, read) gets its own 10 s limit, so a slow call can take
            // longer than 10 s overall.
            connectTimeout(10_000L, TimeUnit.MILLISECONDS)
            writeTimeout(10_000L, TimeUnit.MILLISECONDS)
            readTimeout(10_000L, TimeUnit.MILLISECONDS)
            // Redirects, including between HTTP and HTTPS, are followed inside OkHttp after the
            // application interceptors, so those interceptors run once per call rather than once
            // per hop.
            followRedirects(true)
            followSslRedirects(true)
            addInterceptor(AuthInterceptor())
            // Follow-up requests made by the authenticator also skip the application interceptors,
            // which is why TokenAuthenticator sets the headers itself through
            // buildAuthorizedRequest.
            authenticator(TokenAuthenticator())
            addInterceptor(ZenithResponseInterceptor())
            // Responses come back through the interceptors in reverse order: the logger first,
            // then this one, then the one above it, then AuthInterceptor.
            addInterceptor(ZenithErrorInterceptor())
            // HEADERS level logs request and response lines and headers to the sink, and the
            // Authorization value is masked in that output.
            addInterceptor(
                HttpLoggingInterceptor(logger).apply {
                    // Request and response bodies are not logged at this level.
                    level = HttpLoggingInterceptor.Level.HEADERS
                    redactHeader("Authorization")
                }
            )
        }.build()

    fun getAuthenticationApi(): AuthenticationApi = authenticationApi
    fun getCommerceApi(): CommerceApi = commerceApi
    fun getEntitlementApi(): EntitlementApi = entitlementApi
    fun getFulfillmentApi(): FulfillmentApi = fulfillmentApi
    fun getLatestNewsApi(): LatestNewsApi = latestNewsApi
    fun getNewsstandsApi(): NewsstandsApi = newsstandsApi
    /**
     * Each getter returns the instance made at construction, so all callers share one proxy per
     * API; getRetrofit exposes the same instance for creating further proxies on the same client.
     */
    fun getRetrofit(): Retrofit = retrofit

    /**
     * When the SDK has no token, the request goes out unchanged, with no User-Agent or
     * Authorization header.
     */
    private inner class AuthInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Read on every request, so a sign-in or sign-out takes effect on the next call
            // without rebuilding the client.
            val token = CalnovoPro.sdk().auth.apiToken
            return if (token != null) {
                chain.proceed(buildAuthorizedRequest(chain.request(), token))
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    /**
     * OkHttp calls this on a 401. The request is sent again only with a token it did not carry yet;
     * otherwise the 401 stands (a wrong password), instead of repeating until OkHttp's follow-up
     * limit fails it as a network error.
     */
    private inner class TokenAuthenticator : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // With no token, returning null hands the 401 response back to the caller.
            val token = CalnovoPro.sdk().auth.apiToken ?: return null
            // Example: a request sent with token A gets a 401 after the SDK has stored token B, so
            // it is resent once with B; if B also gets a 401, the headers match and the 401
            // stands.
            if (response.request.header("Authorization") == token.getAuthorizationHeader()) return null
            return buildAuthorizedRequest(response.request, token)
        }
    }

    /**
     * The pattern expects a numeric zone offset such as "2020-01-02T03:04:05+0000". A literal "Z"
     * suffix or fractional seconds do not parse and yield null.
     */
    class DateDeserializer : JsonDeserializer<Date?> {

        /**
         * SimpleDateFormat is not thread-safe, and this instance is shared by every call through
         * the registered Gson, so each parse holds its lock.
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

        // Unparseable dates are mapped to null instead of failing the whole response.
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Date? {

            // Parsing is lenient by default, so an out-of-range field such as month 13 rolls over
            // into the next year, and text after the offset is ignored.
            return try {
                // asString throws for JSON null, objects or arrays, and only ParseException is
                // caught.
                synchronized(dateFormat) { dateFormat.parse(json.asString) }
            } catch (_: ParseException) {
                null
            }
        }
    }
}
