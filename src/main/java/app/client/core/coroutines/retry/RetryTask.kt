/*
 * Shorthand that hands a suspend block unchanged to TaskLauncher.retryIO and returns its result.
 */
package app.client.core.coroutines.retry

import app.coroutine.TaskLauncher

suspend fun <T> retryTask(block: suspend () -> T): T = TaskLauncher.retryIO(block)
