/*
 * Signals a failed verification as a throwable carrying no message or cause.
 */
package com.calnovo.services.model.exception

class CalnovoVerificationException : Throwable()
