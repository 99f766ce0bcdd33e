/*
 * Pairs a localized message with a numeric Gigya error code, an internal code and an optional
 * error item.
 */
package com.calnovo.services.model.exception

import com.calnovo.core.data.model.ExternalException

class GigyaException(val errorCode: Int, localizedMessage: String, val internalCode: String, val errorItem: Int? = null)
    : ExternalException(localizedMessage)
