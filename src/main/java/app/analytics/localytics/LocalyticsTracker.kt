/*
 * Reports screens, events and purchases to Localytics, which is set up by auto-integration with
 * the Application when the tracker is built. Screens are tagged by a "group/name" path, and
 * purchases by name, ID, type and price.
 */
package app.analytics.localytics

import android.app.Application
import app.analytics.model.PurchaseItem
import app.analytics.port.EventTracker
import app.analytics.port.PurchaseTracker
import app.analytics.port.ScreenTracker
import com.localytics.android.Localytics

class LocalyticsTracker(app: Application) : ScreenTracker, EventTracker,
    PurchaseTracker {

    init {
        Localytics.autoIntegrate(app)
        Localytics.setOptions(mapOf("session_timeout" to 1800))
    }

    private fun buildScreenName(group: String, name: String) = "$group/$name"

    /**
     * customData is dropped; group "Home" and name "Feed" are tagged as "Home/Feed".
     */
    override fun trackScreen(
        screenGroup: String,
        screenName: String,
        customData: Map<String, String>
    ) {
        Localytics.tagScreen(buildScreenName(screenGroup, screenName))
    }

    override fun trackEvent(eventName: String, customData: Map<String, String>) {
        if (customData.isEmpty()) {
            Localytics.tagEvent(eventName)
        } else {
            Localytics.tagEvent(eventName, customData)
        }
    }

    override fun trackPurchase(eventName: String, purchaseItem: PurchaseItem) {
        // The price is sent multiplied by 100 and truncated, so 4.99 gives 499 and 1.234 gives
        // 123; eventName, currency and quantity are not passed.
        Localytics.tagPurchased(
            purchaseItem.itemName,
            purchaseItem.itemId,
            purchaseItem.itemType,
            (purchaseItem.itemPrice * 100).toLong(),
            null
        )
    }
}
