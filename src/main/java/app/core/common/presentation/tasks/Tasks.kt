package app.core.common.presentation.tasks

import app.coroutine.CoroutineDispatchers
import app.coroutine.Task
import app.coroutine.TaskLauncher

/**
 * Launches [block] through [TaskLauncher]: [onSuccess] gets its value, [onError] its failure.
 */
fun <T> runTask(
    block: suspend () -> T,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
): Task = TaskLauncher.launchTask(block = block, onSuccess = onSuccess, onError = onError, dispatchers = dispatchers)
