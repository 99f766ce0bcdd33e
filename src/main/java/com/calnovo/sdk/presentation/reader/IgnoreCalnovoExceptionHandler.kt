/*
 * Exception handler that takes a CalnovoException and does nothing with it.
 */
package com.calnovo.sdk.presentation.reader

import com.calnovo.core.domain.exception.CalnovoException

internal object IgnoreCalnovoExceptionHandler : (CalnovoException) -> Unit {
    override fun invoke(it: CalnovoException) = Unit
}
