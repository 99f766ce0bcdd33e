/*
 * Sends tracking calls to the Analytics object, turning Android string resource IDs into event
 * names, screen names and parameter keys through the Context. The resource-based methods take an
 * ID and an optional SparseArray whose keys are also resource IDs. They all end in
 * trackResourceEvent or the ID-based trackScreen, which use resolveParams to build a string map.
 * The string-based overloads pass their names and maps through unchanged, and the user, newsstand
 * and remote-identifier setters each forward one value.
 */
package app.analytics.android

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.SparseArray
import app.analytics.Analytics
import app.analytics.model.PurchaseItem
import com.calnovo.analytics.domain.repository.EventTracker

class AndroidAnalyticsRepository(private val context: Context) : EventTracker {

    /**
     * Looks up each SparseArray key, a string resource ID, as text and pairs it with that entry's
     * value. An entry that throws one of the caught exceptions is logged and left out, and the
     * other entries are still added. For example, three entries with one unknown ID give a
     * two-entry map. If two IDs resolve to the same text, the later value is kept.
     */
    private fun resolveParams(array: SparseArray<String>): Map<String, String> {
        val map = HashMap<String, String>()
        val size = array.size()
        var keyAt: Int
        // For an empty array the range 0..-1 is empty, so an empty map is returned.
        for (i in 0..(size - 1)) {
            keyAt = array.keyAt(i)
            try {
                map.put(context.getString(keyAt), array.valueAt(i))
            } catch (e: Resources.NotFoundException) {
                Log.e(LogTag.getTag(), "Error with tracking param", e)
            } catch (e: IllegalStateException) {
                Log.e(LogTag.getTag(), "IllegalStateException in tracking param", e)
            } catch (e: NullPointerException) {
                Log.e(LogTag.getTag(), "Param value is null", e)
            }
        }
        return map
    }

    private fun trackResourceEvent(stringHex: Int, array: SparseArray<String>?) {
        // A null array logs the name alone, while a non-null but empty array still sends an empty
        // map.
        when (array) {
            null -> Analytics.logEvent(
                context.getString(stringHex)
            )
            else -> Analytics.logEvent(
                context.getString(stringHex),
                resolveParams(array)
            )
        }
    }

    override fun trackClick(param: Int, array: SparseArray<String>?) {
        trackResourceEvent(param, array)
    }

    override fun trackAction(stringHex: Int, array: SparseArray<String>?) {
        trackResourceEvent(stringHex, array)
    }

    override fun trackScreen(
        stringHexScreenGroup: Int,
        stringHexScreenName: Int,
        array: SparseArray<String>?
    ) {
        when (array) {
            null -> Analytics.logScreen(
                context.getString(stringHexScreenGroup),
                context.getString(stringHexScreenName)
            )
            else -> Analytics.logScreen(
                context.getString(stringHexScreenGroup),
                context.getString(stringHexScreenName), resolveParams(array)
            )
        }
    }

    /**
     * Only clears the user ID; nothing else is reset here.
     */
    override fun flush() {
        Analytics.clearUserId()
    }

    override fun trackEvent(actionName: String, params: Map<String, String>) {
        Analytics.logEvent(actionName, params)
    }

    override fun trackClick(clickName: String, params: Map<String, String?>) {
        Analytics.logEvent(clickName, params)
    }

    override fun trackScreen(
        screenGroup: String,
        screenName: String,
        params: Map<String, String>
    ) {
        Analytics.logScreen(
            screenGroup,
            screenName, params
        )
    }

    override fun trackTransaction(stringHex: Int, purchaseItem: PurchaseItem) {
        val eventName = context.getString(stringHex)
        Analytics.logPurchase(eventName, purchaseItem)
    }

    override fun getEventName(stringHex: Int): String {
        return context.getString(stringHex)
    }

    override fun setTag(remoteIdentifier: String) {
        Analytics.setRemoteIdentifier(remoteIdentifier)
    }

    override fun setUserId(id: Long) {
        Analytics.setUserId(id)
    }

    override fun setNewsstandId(id: Int) {
        Analytics.setNewsstandId(id)
    }
}
