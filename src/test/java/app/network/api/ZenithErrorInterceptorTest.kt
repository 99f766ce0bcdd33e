/*
 * Runs ZenithErrorInterceptor in a real OkHttp chain whose last interceptor plays the server. That
 * interceptor returns the given code and body without any network, so the tests see exactly what
 * ZenithErrorInterceptor makes of each response.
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZenithErrorInterceptorTest {

    private fun fetch(code: Int, body: String): Response {
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody()).build()
        }
        val client = OkHttpClient.Builder().addInterceptor(ZenithErrorInterceptor()).addInterceptor(server).build()
        return client.newCall(Request.Builder().url("http://localhost/identity/v2/users").build()).execute()
    }

    @Test
    fun aServerErrorBodyIsReplacedByAFailedEnvelope() {
        val response = fetch(500, "<html>Internal error</html>")
        assertEquals(500, response.code)
        // The status code stays 500, but the HTML body is replaced with JSON whose status is
        // false.
        assertFalse(JSONObject(response.body!!.string()).getBoolean("status"))
    }

    @Test
    fun otherErrorsKeepTheirBody() {
        // A 404 body passes through unchanged, byte for byte.
        assertEquals("""{"status":false}""", fetch(404, """{"status":false}""").body!!.string())
    }
}
