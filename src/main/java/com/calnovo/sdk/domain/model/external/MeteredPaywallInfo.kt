/*
 * Stores the call parameter as actionCtaText and the optional url as sourceScreen.
 */
package com.calnovo.sdk.domain.model.external

/**
 * What the app asks the metered paywall of an opened article to show.
 */
class MeteredPaywallInfo(call: String, url: String?) {
    val actionCtaText: String = call
    val sourceScreen: String? = url
}
