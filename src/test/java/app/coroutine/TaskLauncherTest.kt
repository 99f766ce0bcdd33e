/*
 * Tests launchTask's callbacks and retryIO's retries and error mapping. Every dispatcher is
 * Dispatchers.Unconfined, and the blocks here never suspend. launchTask therefore runs its block
 * and callbacks on the calling thread before it returns, so each test can assert right after the
 * call.
 */
package app.coroutine

import com.calnovo.core.domain.exception.CalnovoErrorType
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class TaskLauncherTest {

    private val unconfined = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    @Test
    fun launchTaskStartsThenHandsTheResultToOnSuccess() {
        val calls = mutableListOf<String>()
        TaskLauncher.launchTask(
            block = { "issues" },
            onStart = { calls += "start" },
            onSuccess = { calls += it },
            onError = { calls += "error" },
            dispatchers = unconfined
        )
        // onStart runs before the block, onSuccess receives the block's value, and onError is
        // never called.
        assertEquals(listOf("start", "issues"), calls)
    }

    @Test
    fun launchTaskMapsAnIoFailureToANetworkError() {
        var error: Throwable? = null
        TaskLauncher.launchTask<String>(
            block = { throw IOException("offline") },
            onError = { error = it },
            dispatchers = unconfined
        )
        // An IOException reaches onError as CalnovoErrorType.NetworkError, not as the IOException
        // itself.
        assertTrue(error is CalnovoErrorType.NetworkError)
    }

    @Test
    fun launchTaskReportsCancellationToOnCancelNotOnError() {
        val calls = mutableListOf<String>()
        TaskLauncher.launchTask<String>(
            block = { throw java.util.concurrent.CancellationException("stop") },
            onCancel = { calls += "cancel" },
            onError = { calls += "error" },
            dispatchers = unconfined
        )
        // A CancellationException goes only to onCancel; onError is not called.
        assertEquals(listOf("cancel"), calls)
    }

    @Test
    fun retryIoRetriesOtherFailuresThreeTimesThenMapsTheLast() {
        var attempts = 0
        val thrown = runCatching {
            runBlocking { TaskLauncher.retryIO<String> { attempts++; throw IllegalStateException("busy") } }
        }.exceptionOrNull()
        // Four attempts means one first try plus three retries; the last IllegalStateException
        // then comes out as InternalError.
        assertEquals(4, attempts)
        assertTrue(thrown is CalnovoErrorType.InternalError)
    }

    @Test
    fun retryIoStopsAtOnceOnIoAndForbiddenErrors() {
        var attempts = 0
        val network = runCatching {
            runBlocking { TaskLauncher.retryIO<String> { attempts++; throw IOException("offline") } }
        }.exceptionOrNull()
        // An IOException is not retried: one attempt, then NetworkError.
        assertEquals(1, attempts)
        assertTrue(network is CalnovoErrorType.NetworkError)

        val forbidden = runCatching {
            runBlocking {
                TaskLauncher.retryIO<String> { throw HttpException(Response.error<String>(403, "".toResponseBody())) }
            }
        }.exceptionOrNull()
        // A 403 HttpException is not retried either, and comes out as an ApiError carrying
        // httpCode 403.
        assertEquals(403, (forbidden as CalnovoErrorType.ApiError).httpCode)
    }

    @Test
    fun retryIoReturnsTheFirstSuccess() {
        var attempts = 0
        val result = runBlocking { TaskLauncher.retryIO { if (++attempts < 3) throw IllegalStateException() else "done" } }
        assertEquals("done", result)
        // Two failures and then a success: the third attempt's value is returned and no error is
        // thrown.
        assertEquals(3, attempts)
    }
}
