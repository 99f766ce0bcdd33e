/*
 * Bundles the main, default and IO coroutine dispatchers. Each can be replaced through the
 * constructor, and default is private.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutineDispatchers(
        val main: CoroutineDispatcher = Dispatchers.Main,
        private val default: CoroutineDispatcher = Dispatchers.Default,
        val io: CoroutineDispatcher = Dispatchers.IO
)
