package app.coroutine

import com.calnovo.core.data.model.mapException
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * TASK LAUNCHER - Coroutine-based async operation launcher
 * 
 * Launches the block in a scope on the dispatchers' main dispatcher and runs
 * it on their io dispatcher, routing the outcome to the callbacks.
 * 
 * EXCEPTION HANDLING:
 *    - CancellationException → onCancel()
 *    - CalnovoErrorType.CancellationException → onCancel()
 *    - CalnovoException → onError()
 *    - Exception → onError() (mapped to domain)
 *    - Throwable → onError() (fallback)
 * 
 * USAGE:
 * ```kotlin
 * TaskLauncher.launchTask(
 *     block = { repository.getData() },
 *     onSuccess = { data -> updateUI(data) },
 *     onError = { error -> showError(error) },
 *     onCancel = { hideLoadingUI() }
 * )
 * ```
 */
object TaskLauncher {

    // Unused dispatcher set with every dispatcher Unconfined
    private val unconfinedDispatchers = CoroutineDispatchers(
        Dispatchers.Unconfined,
        Dispatchers.Unconfined,
        Dispatchers.Unconfined
    )

    fun <T> launchTask(
        block: suspend () -> T,
        onStart: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        dispatchers: CoroutineDispatchers = CoroutineDispatchers()
    ): Task {
        // Each call creates a new scope that is not tied to any lifecycle; only the returned Task
        // can reach the job.
        return Task(CoroutineScope(dispatchers.main).launch {
            onStart?.invoke()
            try {
                // block runs on the io dispatcher; every callback runs back on the main
                // dispatcher.
                val result = withContext(dispatchers.io) {
                    block()
                }
                onSuccess?.invoke(result)
            } catch (e: CancellationException) {
                onCancel?.invoke()
            } catch (e: CalnovoErrorType.CancellationException) {
                onCancel?.invoke()
            } catch (e: CalnovoException) {
                onError?.invoke(e)
            } catch (throwable: Throwable) {
                onError?.invoke(if (throwable is Exception) throwable.mapException() else throwable)
            }
        })
    }

    /**
     * Runs [block] up to three times, retrying after failures other than
     * an IOException (thrown at once as NetworkError) or an HTTP 403
     * (thrown at once as ApiError). A last attempt then maps any exception
     * with mapException.
     */
    suspend inline fun <T> retryIO(
        block: suspend () -> T
    ): T {
        // Up to three counted failures, then a final attempt, so block can run four times in
        // total.
        var attemptCount = 0
        val maxAttempts = 3

        while (attemptCount < maxAttempts) {
            try {
                // An IOException or HTTP 403 ends the loop at once, with no retry.
                return block()
            } catch (e: Exception) {
                when (e) {
                    is IOException -> {
                        // Map IO error to CalnovoErrorType
                        throw CalnovoErrorType.NetworkError(
                            e.message ?: "Unknown NetworkError"
                        )
                    }
                    is retrofit2.HttpException -> {
                        // Handle API errors
                        if (e.code() == 403) {
                            throw CalnovoErrorType.ApiError(403, e.message)
                        }
                        // Retry other HTTP errors
                        attemptCount++
                    }
                    else -> {
                        // Retry other exceptions
                        attemptCount++
                    }
                }
            }
        }

        // Final attempt after retries exhausted
        try {
            return block()
        } catch (e: Exception) {
            // Only this final attempt maps the exception; failures inside the loop are retried
            // rather than returned.
            throw e.mapException()
        }
    }
}
