/*
 * Lists the only option strings the sign-in filter keeps. Any other option is dropped from the
 * sign-in list.
 */
package com.calnovo.baseapplication.signin

internal val SIGN_IN_OPTIONS: ArrayList<String> = arrayListOf(
    "facebook",
    "signin_label",
    "auth0",
    "gigya_signin_label"
)
