/*
 * Holds the client credentials, the newsstand, application and project ids, and the API host the
 * SDK talks to. The host comes from the sandbox flag unless the secondary constructor supplies
 * one, and isSandbox reads the host back instead of the flag.
 */
package com.calnovo.sdk

data class CalnovoApiConfiguration @JvmOverloads constructor(val clientId: String,
                                 val clientSecret: String,
                                 val newsstandId: Int,
                                 val applicationId: Int,
                                 val projectId: Int,
                                 val sandbox: Boolean = false) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy; copy()
     * resets it to the flag's default URL.
     */
    var host: String

    constructor(clientId: String,
                clientSecret: String,
                newsstandId: Int,
                applicationId: Int,
                projectId: Int,
                host: String) : this(
        clientId = clientId,
        clientSecret = clientSecret,
        newsstandId = newsstandId,
        applicationId = applicationId,
        projectId = projectId) {
        // Runs after init, so it replaces the URL chosen there while sandbox stays false.
        this.host = host
    }

    init {
        host = when(sandbox) {
            true -> "https://sbx-api-sec.reader.example/"
            else -> "https://api-sec.reader.example/"
        }
    }

    fun isSandbox(): Boolean {
        // Checks the host text rather than the flag, so a custom sandbox host passed through the
        // secondary constructor still reports true.
        return host.contains("sbx")
    }
}
