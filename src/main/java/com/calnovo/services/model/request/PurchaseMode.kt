/*
 * Lists the two purchase modes: single issue and subscription.
 */
package com.calnovo.services.model.request

enum class PurchaseMode {
    SINGLE_ISSUE, SUBSCRIPTION
}
