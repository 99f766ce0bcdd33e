/*
 * Closed set of perks failure kinds, each a singleton object, so a when over them can be
 * exhaustive.
 */
package com.calnovo.baseapplication.magazine.contract

internal sealed class PerksError {

    object UnknownError : PerksError()

    object CancelledError : PerksError()

    object Unauthorized : PerksError()

    object Forbidden : PerksError()

    object ServerError : PerksError()

    object NoConnection : PerksError()

    object Timeout : PerksError()
}
