/*
 * Exactly one callback runs per call, chosen by the first matching branch in order: network type,
 * then access-denied type, then ApiError with code 403.
 */
package com.calnovo.core.data.model

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException

/**
 * Hands an error to the callback of its kind: a refused access (an access denial or an HTTP 403,
 * with its code and message), a network failure, or any other error.
 */
fun CalnovoException.handleError(
    onForbidden: (Int, String?) -> Unit,
    onGeneric: () -> Unit,
    onNetwork: () -> Unit
) {
    when {
        this is CalnovoErrorType.NetworkError -> onNetwork()
        this is CalnovoErrorType.AccessDenied -> onForbidden(403, message)
        // Any other ApiError code, for example 500, falls through to onGeneric.
        this is CalnovoErrorType.ApiError && httpCode == 403 -> onForbidden(httpCode, sdkMessage)
        else -> onGeneric()
    }
}
