/*
 * Converts thrown exceptions into CalnovoErrorType values and routes a CalnovoException to one of
 * three callbacks. An exception thrown by a callback inside handleError's try is caught and turned
 * into a call to onUnexpectedError.
 */
package com.calnovo.core.data.model

import com.google.gson.Gson
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * ExternalException is returned unchanged, and cancellation is rethrown rather than returned;
 * every other type maps to a NetworkError, ApiError or InternalError.
 */
fun mapException(exception: Exception): Exception {
    return when (exception) {
        is ExternalException -> exception
        is IOException -> CalnovoErrorType.NetworkError(exception.message ?: "Unknown NetworkError")
        is CancellationException -> throw CalnovoErrorType.CancellationException(exception.message ?: "Unknown CancellationException")
        is HttpException -> {
            return try {
                // The HTTP error body is read as a ZenithResponseDto. A missing response, body or
                // error field, or bad JSON, falls to the catch, which keeps only the HTTP code and
                // the exception message.
                val errorBody = Gson().fromJson(exception.response()!!.errorBody()!!.string(), ZenithResponseDto::class.java)
                errorBody.error!!.let {
                    CalnovoErrorType.ApiError(exception.code(), it.message, it.detail)
                }
            } catch (e: Exception) {
                CalnovoErrorType.ApiError(exception.code(), exception.message)
            }
        }
        else -> CalnovoErrorType.InternalError(exception.message ?: "Unknown InternalError")
    }
}

@JvmName("mapExceptionOf")
fun Exception.mapException(): Exception = mapException(this)

fun handleError(
    exception: CalnovoException,
    onError: (zenithCode: String, sdkMessage: String) -> Unit,
    onUnexpectedError: () -> Unit,
    onNetworkError: () -> Unit
) {
    try {
        when (exception) {
            is CalnovoErrorType.ApiError -> {
                // A null code or message reaches onError as an empty string.
                onError(exception.zenithCode ?: "", exception.sdkMessage ?: "")
            }
            is CalnovoErrorType.NetworkError -> {
                onNetworkError()
            }
            else -> {
                onUnexpectedError()
            }
        }
    } catch (e: Exception) {
        onUnexpectedError()
    }
}
