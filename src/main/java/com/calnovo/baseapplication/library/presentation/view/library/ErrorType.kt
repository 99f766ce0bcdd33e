package com.calnovo.baseapplication.library.presentation.view.library

/** Class that represents each possible error under a error state. */
sealed class ErrorType {
    /**
     * Error state raised for a server failure.
     */
    object ServerError: ErrorType()
    object NetworkError: ErrorType()
    object GeneralError: ErrorType()
}
