/*
 * Exception type that mapException returns unchanged instead of wrapping it.
 */
package com.calnovo.core.data.model

open class ExternalException(message: String? = null) : Exception(message)
