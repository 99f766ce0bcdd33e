/*
 * The purchase offers that can be carried inside an access validation state.
 */
package com.calnovo.baseapplication.issue.validation.subscription

enum class PurchaseAction {
    Buy,
    Renew,
    FreeTrial
}
