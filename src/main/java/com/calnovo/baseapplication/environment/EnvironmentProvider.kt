/*
 * Lets callers get a short environment name without depending on how it is resolved.
 */
package com.calnovo.baseapplication.environment

interface EnvironmentProvider {
    fun getLocalEnvironmentShortName(): String
}
