/*
 * Holds a sign-up email; reading it unset throws on the non-null cast.
 */
package com.calnovo.baseapplication.deeplink

class EmailArguments : DeepLinkArguments() {

    fun addEmail(email: String) {
        arguments["email"] = email
    }

    val email: String
        get() = arguments["email"] as String
}
