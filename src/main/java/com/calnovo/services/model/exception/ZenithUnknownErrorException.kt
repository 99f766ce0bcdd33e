/*
 * A throwable whose message is errorMessage, also kept as a readable property.
 */
package com.calnovo.services.model.exception

class ZenithUnknownErrorException(val errorMessage: String) : Throwable(errorMessage)
