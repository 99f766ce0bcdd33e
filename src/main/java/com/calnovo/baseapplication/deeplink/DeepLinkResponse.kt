package com.calnovo.baseapplication.deeplink

/**
 * Pairs an integer type with its arguments; as a data class, equality compares both fields.
 */
data class DeepLinkResponse(val type: Int, val arguments: DeepLinkArguments)
