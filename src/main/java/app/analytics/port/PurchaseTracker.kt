/*
 * Contract for logging a named purchase event built from a PurchaseItem.
 */
package app.analytics.port

import app.analytics.model.PurchaseItem

interface PurchaseTracker : Tracker {
    fun trackPurchase(eventName: String, purchaseItem: PurchaseItem)
}
