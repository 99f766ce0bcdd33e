/*
 * OkHttp interceptor that replaces the body of an HTTP 500 from the chain with a small JSON object
 * and logs an error. Other responses pass through untouched.
 */
package app.network.api

import app.analytics.Analytics
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class ZenithErrorInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    var originResponse = chain.proceed(chain.request())
    // Only an exact 500 matches, so a 502 or 503 keeps its original body. The status code itself
    // stays 500, because newBuilder copies it.
    if (originResponse.code == 500) {
      val jsonObject = JSONObject().apply {
        put("status", false)
        put("error", null)
        put("data", null)
      }
      originResponse = originResponse.newBuilder().body(
        ResponseBody.create(
          "application/json; charset=utf-8".toMediaTypeOrNull(),
          jsonObject.toString()
        )
      ).build()
      Analytics.logError(
        tag = "ZenithExceptionInterceptor",
        message = "Received 500 error from Zenith",
        throwable = null
      )
    }
    return originResponse
  }
}
