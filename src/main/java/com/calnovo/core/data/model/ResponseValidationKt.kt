package com.calnovo.core.data.model

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException

/**
 * Unpacks the data from [ZenithResponseDto]
 * in case of success response or throws a [CalnovoException]
 * in other case
 *
 * @return Unwrapped data from [ZenithResponseDto]
 *
 * @throws [CalnovoException] exception with data
 */
@Throws(CalnovoException::class)
fun <T> ZenithResponseDto<T>.validate(): T {
    // A successful status with null data still counts as failure, so callers never receive null.
    if (status) {
        return data
            ?: throw CalnovoErrorType.InternalError(
                "Data Response is null"
            )
    } else {
        // Error code is -1 here because no HTTP status is known for a body-level failure.
        error?.let {
            throw CalnovoErrorType.ApiError(
                -1,
                it.message,
                it.detail
            )
        }
            ?: throw CalnovoErrorType.InternalError(
                "Unexpected response error"
            )
    }
}

@Throws(CalnovoException::class)
@JvmName("validateResponse")
fun <T> validate(response: ZenithResponseDto<T>): T = response.validate()
