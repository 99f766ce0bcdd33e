/*
 * Type checks that tell whether a Throwable is one of two CalnovoErrorType kinds. The @JvmName
 * wrappers expose the same checks to Java as plain static calls that take the throwable as an
 * argument.
 */
package com.calnovo.baseapplication.gigya.util

import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError

fun Throwable.isMobileDataNotAllowedError(): Boolean =
    this is MobileDataDownloadNotAllowed

fun Throwable.isNetworkError(): Boolean =
    this is NetworkError

@JvmName("isMobileDataNotAllowedErrorOf")
fun isMobileDataNotAllowedError(throwable: Throwable) = throwable.isMobileDataNotAllowedError()

@JvmName("isNetworkErrorOf")
fun isNetworkError(throwable: Throwable) = throwable.isNetworkError()
