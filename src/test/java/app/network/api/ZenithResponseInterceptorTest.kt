/*
 * Feeds canned responses through ZenithResponseInterceptor in an OkHttp chain that ends in a fake
 * server interceptor, and checks how it rewrites compact list bodies.
 */
package app.network.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZenithResponseInterceptorTest {

    private fun fetch(interceptor: Interceptor, path: String, code: Int, body: String): Response {
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody()).build()
        }
        val client = OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(server).build()
        // The path argument decides whether the interceptor rewrites the body, since the
        // interceptor sees it in the request URL.
        return client.newCall(Request.Builder().url("http://localhost$path").build()).execute()
    }

    @Test
    fun anEmptyMetaInACompactListBecomesNull() {
        val body = """{"status":true,"data":{"meta":"","items":[1]}}"""
        val data = JSONObject(fetch(ZenithResponseInterceptor(), "/newsstand/v2/compact_lists/7", 200, body).body!!.string())
            .getJSONObject("data")
        // An empty-string meta under data becomes JSON null, while items keeps its one element.
        assertTrue(data.isNull("meta"))
        assertEquals(1, data.getJSONArray("items").length())
    }

    @Test
    fun otherPathsAndFilledMetaPassUnchanged() {
        val filled = """{"data":{"meta":{"page":1}}}"""
        // A meta that is already an object leaves the body unchanged, byte for byte.
        assertEquals(filled, fetch(ZenithResponseInterceptor(), "/newsstand/v2/compact_lists/7", 200, filled).body!!.string())
        val other = """{"data":{"meta":""}}"""
        // On a path other than compact_lists, even an empty meta is left as it is.
        assertEquals(other, fetch(ZenithResponseInterceptor(), "/newsstand/v2/issues", 200, other).body!!.string())
    }
}
