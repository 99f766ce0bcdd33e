/*
 * OkHttp interceptor that rewrites successful compact-list responses whose data.meta is empty,
 * setting that field to JSON null. Every other response passes through unchanged.
 */
package app.network.api

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class ZenithResponseInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    var response = chain.proceed(chain.request())
    if (response.code == 200) {
      val url = response.request.url.toString()
      if (url.contains("/newsstand/v2/compact_lists")) {
        // peekBody copies the body without consuming it, so the original response stays readable
        // when nothing is rewritten.
        val readableBody: String = response.peekBody(Long.MAX_VALUE).string()
        val dataObj = JSONObject(readableBody).get("data") as JSONObject
        val metaObj = dataObj.get("meta")
        // An empty "meta" in compact lists is replaced by JSON null
        if (metaObj.toString().isEmpty()) {
          // Re-parses the raw text. Because put returns the same data object, a body of
          // {"data":{"meta":"","items":[1]}} becomes {"data":{"meta":null,"items":[1]}}.
          val newDataObj = JSONObject(readableBody).get("data") as JSONObject
          val newMetaObj = newDataObj.put("meta", JSONObject.NULL)
          val finalJson = JSONObject(readableBody).put("data", newMetaObj)
          response = response.newBuilder()
            .body(
              ResponseBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                finalJson.toString()
              )
            ).build()
        }
      }
    }
    return response
  }
}
