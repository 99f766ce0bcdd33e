package app.core.common.presentation.tasks

import app.coroutine.CoroutineDispatchers
import app.coroutine.Task
import app.coroutine.TaskLauncher

/**
 * Launches [task] through [TaskLauncher]: [result] gets its value, [onError] its failure.
 */
fun <T> runTask(
    task: suspend () -> T,
    result: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
): Task = TaskLauncher.launchTask(block = task, onSuccess = result, onError = onError, dispatchers = dispatchers)
