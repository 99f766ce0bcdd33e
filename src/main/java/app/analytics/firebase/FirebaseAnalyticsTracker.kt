/*
 * Sends screens, events, purchases and user properties to Firebase Analytics, using one instance
 * fetched from the Context when the tracker is built. Screens go through trackEvent, and screens,
 * events and purchases all end in the private logEvent, so each of them is logged as a named event
 * with a Bundle. setUserProperties reads its values from AnalyticsParams each time it runs, so it
 * must be called again before later changes there reach Firebase.
 */
package app.analytics.firebase

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsParams
import app.analytics.model.PurchaseItem
import app.analytics.port.EventTracker
import app.analytics.port.PurchaseTracker
import app.analytics.port.ScreenTracker
import app.analytics.port.UserPropertyTracker
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(context: Context) : ScreenTracker, EventTracker,
    PurchaseTracker, UserPropertyTracker {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private fun logEvent(name: String, bundle: Bundle) {
        analytics.logEvent(name, bundle)
    }

    /**
     * With group "Home" and name "Feed" the event is named "HomeFeed", with no separator.
     */
    override fun trackScreen(
        screenGroup: String,
        screenName: String,
        customData: Map<String, String>
    ) {
        // Screens are logged as events named by group and name joined together
        trackEvent("$screenGroup$screenName", customData)
    }

    /**
     * Sets six properties under keys from AnalyticsParams.ParamKey; the device type is sent as its
     * label, or as null when AnalyticsParams has no device type.
     */
    override fun setUserProperties() {
        with(analytics) {
            setUserProperty(
                AnalyticsParams.ParamKey.USER_ID.getValue(),
                AnalyticsParams.getUserId()
            )
            setUserProperty(
                AnalyticsParams.ParamKey.NEWSSTAND_ID.getValue(),
                AnalyticsParams.getNewsstandId()
            )
            setUserProperty(
                AnalyticsParams.ParamKey.PROJECT_ID.getValue(),
                AnalyticsParams.getProjectId()
            )
            setUserProperty(
                AnalyticsParams.ParamKey.APPLICATION_ID.getValue(),
                AnalyticsParams.getApplicationId()
            )
            setUserProperty(
                AnalyticsParams.ParamKey.DEVICE_TYPE.getValue(),
                AnalyticsParams.getDeviceType()?.getLabel()
            )
            setUserProperty(
                AnalyticsParams.ParamKey.REMOTE_IDENTIFIER.getValue(),
                AnalyticsParams.getRemoteIdentifier()
            )
        }
    }

    /**
     * Every entry becomes a string parameter; an empty map logs the event with an empty Bundle.
     */
    override fun trackEvent(eventName: String, customData: Map<String, String>) {
        with(Bundle()) {
            customData.forEach {
                putString(it.key, it.value)
            }
            logEvent(eventName, this)
        }
    }

    /**
     * itemType is not sent; price goes as a double and quantity as a long under fixed keys.
     */
    override fun trackPurchase(eventName: String, purchaseItem: PurchaseItem) {
        with(Bundle()) {
            putString("item_name", purchaseItem.itemName)
            putString("item_id", purchaseItem.itemId)
            putDouble("price", purchaseItem.itemPrice)
            putString("currency", purchaseItem.currency)
            putLong("quantity", purchaseItem.quantity)
            logEvent(eventName, this)
        }
    }
}
