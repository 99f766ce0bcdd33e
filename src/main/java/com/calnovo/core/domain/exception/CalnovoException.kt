/*
 * Common parent of most SDK error types; it hands only message to Exception.
 */
package com.calnovo.core.domain.exception

open class CalnovoException(message: String, code: Int) : Exception(message)
