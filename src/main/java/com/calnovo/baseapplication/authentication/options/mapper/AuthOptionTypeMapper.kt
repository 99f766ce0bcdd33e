/*
 * Maps exact, case-sensitive option names to the integer codes AuthOptionsAdapter uses as view
 * types; any other string gives -1.
 */
package com.calnovo.baseapplication.authentication.options.mapper

private const val UNKNOWN_AUTH_OPTION = -1

fun String.toAuthViewType(): Int = when (this) {
    "signup" -> 9
    "signin" -> 0
    "facebook" -> 1
    "fh_signin" -> 10
    "fh_signup" -> 7
    "signin_label" -> 8
    "auth0" -> 2
    "auth0_label" -> 5
    "gigya" -> 11
    "gigya_signup" -> 13
    "gigya_signin_label" -> 12
    else -> UNKNOWN_AUTH_OPTION
}
