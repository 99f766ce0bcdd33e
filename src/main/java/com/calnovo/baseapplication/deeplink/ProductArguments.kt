/*
 * Holds a Long product id; reading it before addProducId throws.
 */
package com.calnovo.baseapplication.deeplink

class ProductArguments : DeepLinkArguments() {

    fun addProducId(productId: Long) {
        arguments["productId"] = productId
    }

    val productId: Long
        get() = arguments["productId"] as Long
}
