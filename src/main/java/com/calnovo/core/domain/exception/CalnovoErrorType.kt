/*
 * Gathers the SDK's failure types as nested subclasses of the two base exceptions. Each one fixes
 * its message text and passes a numeric code to the base constructor, and catching code tells the
 * cases apart by class.
 */
package com.calnovo.core.domain.exception

object CalnovoErrorType {

    class AccessDenied(userId: String) :
        CalnovoException("User $userId has no access granted to this title", 20)

    class AndroidVersionException :
        CalnovoException("The current version is lower than the minimum", 10)

    /**
     * The code is the HTTP status itself rather than a fixed number, and as a data class its
     * httpCode, sdkMessage and zenithCode stay readable after the exception is caught.
     */
    data class ApiError(val httpCode: Int, val sdkMessage: String?, val zenithCode: String? = null) :
        CalnovoException(
            "Error $httpCode ${zenithCode?.let { "zenithCode $it" }} $sdkMessage",
            httpCode,
        )

    class CancellationException(sdkMessage: String = "") :
        CalnovoException(sdkMessage, 90)

    class CheckoutExpiredException :
        CalnovoException("Your checkout period has expired", 60)

    /**
     * These two extend CalnovoRuntimeException, so they are unchecked, unlike the other types here.
     */
    class ConfigurationError(sdkMessage: String) :
        CalnovoRuntimeException(sdkMessage, 80)

    class ContentError(sdkMessage: String = "") :
        CalnovoException(sdkMessage, 60) {
        /**
         * Builds the message from the issue number, so ContentError(3, "bad page") carries
         * "Content error in issue 3 - bad page".
         */
        constructor(issue: Int, sdkMessage: String) :
            this("Content error in issue $issue - $sdkMessage")
    }

    class EmptySku(sdkMessage: String = "") :
        CalnovoException("Empty sku error: $sdkMessage", 100)

    class InternalError(sdkMessage: String = "") :
        CalnovoException("Internal error: $sdkMessage", 50)

    class MobileDataDownloadNotAllowed :
        CalnovoException("Mobile data download not enabled", 40)

    class NetworkError(sdkMessage: String = "") :
        CalnovoException("Network error $sdkMessage", 408)

    class SdkNotInitialized :
        CalnovoRuntimeException("SDK not initialized", 70)
}
