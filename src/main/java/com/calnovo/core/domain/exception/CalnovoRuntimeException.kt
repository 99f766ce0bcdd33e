package com.calnovo.core.domain.exception

/**
 * As with CalnovoException, code is accepted but not kept.
 */
open class CalnovoRuntimeException(message: String, code: Int) :
    RuntimeException(message)
