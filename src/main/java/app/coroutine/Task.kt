/*
 * Wraps an optional coroutine Job; cancel() does nothing when none was given.
 */
package app.coroutine

import kotlinx.coroutines.Job

data class Task(private val job: Job? = null) {

    fun cancel() {
        job?.cancel()
    }
}
