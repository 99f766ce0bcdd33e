/*
 * Passes the exception's internal code and its localized message, or an empty string when that is
 * null, to onError. If reading those values or running onError itself throws, onUnexpectedError
 * runs instead.
 */
package com.calnovo.baseapplication.gigya.util

import com.calnovo.services.model.exception.GigyaException

fun handleGigyaException(
    exception: GigyaException,
    onError: (internalCode: String, errorDescription: String) -> Unit,
    onUnexpectedError: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onNetworkError: () -> Unit
) {
    try {
        val internalCode = exception.internalCode
        onError(internalCode, exception.localizedMessage.orEmpty())
    } catch (e: Exception) {
        onUnexpectedError()
    }
}
