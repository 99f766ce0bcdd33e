/*
 * Routes the app's analytics calls to registered trackers, which addTracker sorts into one list
 * per capability interface. initialize must run first; until then addTracker, the id setters and
 * every log method return without effect. Event and screen logs merge AnalyticsParams values, then
 * DeviceInfo properties, then caller data, so later sources win on key clashes. Session time is
 * kept apart, summing whole seconds between startSession and endSession.
 */
package app.analytics

import android.app.Application
import app.analytics.core.R
import app.analytics.model.PurchaseItem
import app.analytics.port.ErrorLogger
import app.analytics.port.EventTracker
import app.analytics.port.PurchaseTracker
import app.analytics.port.ScreenTracker
import app.analytics.port.Tracker
import app.analytics.port.UserPropertyTracker
import java.util.Date

object Analytics {
    private var initialized = false
    private lateinit var application: Application
    private var sessionStartMillis = 0L
    private var sessionSeconds = 0L
    private val screenTrackers = ArrayList<ScreenTracker>()
    private val eventTrackers = ArrayList<EventTracker>()
    private val purchaseTrackers = ArrayList<PurchaseTracker>()
    private val errorTrackers = ArrayList<ErrorLogger>()
    private val lifecycleTrackers = ArrayList<UserPropertyTracker>()

    /**
     * Drops entries whose value is null, e.g. {"A" to "1", "B" to null} becomes {"A" to "1"}, so
     * the result fits the non-null maps trackers take.
     */
    private fun <K, V> filterNulls(v: Map<K, V?>) =
        v.mapNotNull { if (it.value == null) null else Pair(it.key, it.value!!) }.toMap()

    // Formats each configuration entry; the line is not emitted anywhere.
    private fun logConfig() = AnalyticsParams.getParams().forEach {
        val line = "ConfKey ${it.key} = ${it.value}"
    }

    /**
     * Reads the is_tablet boolean resource and stores Tablet or Mobile in AnalyticsParams, which
     * is how the DeviceType parameter gets a label.
     */
    private fun initDeviceType(application: Application)
        = application.resources.getBoolean(R.bool.is_tablet)
        .let {
            if (it)
                DeviceType.Tablet
            else
                DeviceType.Mobile
        }
        .also {
            AnalyticsParams.setDeviceType(it)
        }

    /**
     * A tracker implementing several interfaces lands in each matching list; adding the same
     * tracker twice makes it receive every call twice.
     */
    fun addTracker(tracker: Tracker) {
        if (!initialized) return
        if (tracker is ScreenTracker) {
            screenTrackers.add(tracker)
        }
        if (tracker is EventTracker) {
            eventTrackers.add(tracker)
        }
        if (tracker is PurchaseTracker) {
            purchaseTrackers.add(tracker)
        }
        if (tracker is ErrorLogger) {
            errorTrackers.add(tracker)
        }
        if (tracker is UserPropertyTracker) {
            lifecycleTrackers.add(tracker)
        }
    }

    /**
     * Sum of whole seconds added by endSession; stays 0 until a session has been both started and
     * ended.
     */
    fun getSessionSeconds() = sessionSeconds

    /**
     * Only the first call takes effect, and it must precede logging because logEvent and logScreen
     * read application for device properties.
     */
    fun initialize(application: Application) {
        if (!initialized) {
            this.application = application
            this.initDeviceType(application)
            initialized = true
        }
    }

    /**
     * Adds elapsed time truncated to whole seconds: start at 10,000 ms and end at 75,500 ms adds
     * 65. The check skips the case where startSession was never called.
     */
    fun endSession() {
        if (sessionStartMillis > 0) {
            val elapsedTimeMillis = Date().time - sessionStartMillis
            sessionSeconds += (elapsedTimeMillis / 1000)
        }
    }

    fun startSession() {
        sessionStartMillis = Date().time
    }

    /**
     * Each id setter stores its value as text in AnalyticsParams, e.g. 42 becomes "42", so it
     * shows up in later event and screen maps.
     */
    fun setApplicationId(id: Int) {
        if (!initialized) return
        AnalyticsParams.setApplicationId(id.toString())
    }

    fun setNewsstandId(id: Int) {
        if (!initialized) return
        AnalyticsParams.setNewsstandId(id.toString())
    }

    fun setProjectId(id: Int) {
        if (!initialized) return
        AnalyticsParams.setProjectId(id.toString())
    }

    fun setRemoteIdentifier(id: String) {
        if (!initialized) return
        AnalyticsParams.setRemoteIdentifier(id)
    }

    fun setUserId(userId: Long) {
        if (!initialized) return
        AnalyticsParams.setUserId(userId.toString())
    }

    /**
     * Error logs go only to ErrorLogger trackers and carry none of the shared parameters.
     */
    fun logError(tag: String, message: String, throwable: Throwable?) {
        if (!initialized) return
        errorTrackers.forEach {
            it.logError(tag, message, throwable)
        }
        logConfig()
    }

    fun logEvent(
        eventName: String,
        customData: Map<String, String?> = mapOf()
    ) {
        if (!initialized) return

        // Merge order settles clashes, e.g. a custom "UserId" overrides the stored id; a null
        // custom value is dropped instead of removing a key.
        val allData = HashMap<String, String>()
        allData.putAll(filterNulls(AnalyticsParams.getParams()))
        allData.putAll(DeviceInfo.getDeviceProperties(application))
        if (customData.isNotEmpty()) {
            allData.putAll(filterNulls(customData))
        }

        // Every tracker receives the same HashMap instance.
        eventTrackers.forEach {
            it.trackEvent(eventName, allData)
        }
        logConfig()
    }

    /**
     * Asks each UserPropertyTracker to push its user properties; nothing is passed from here.
     */
    fun flush() {
        if (!initialized) return
        lifecycleTrackers.forEach {
            it.setUserProperties()
        }
        logConfig()
    }

    fun logPurchase(
        eventName: String,
        purchaseItem: PurchaseItem
    ) {
        if (!initialized) return
        purchaseTrackers.forEach {
            it.trackPurchase(eventName, purchaseItem)
        }
        logConfig()
    }

    fun logScreen(
        screenGroup: String,
        screenName: String,
        customData: Map<String, String> = mapOf()
    ) {
        if (!initialized) return

        val allData = HashMap<String, String>()
        allData.putAll(filterNulls(AnalyticsParams.getParams()))
        allData.putAll(DeviceInfo.getDeviceProperties(application))
        if (customData.isNotEmpty()) {
            // customData is non-null by type, so it goes in unfiltered.
            allData.putAll(customData)
        }

        screenTrackers.forEach {
            // Each tracker gets its own read-only copy of the merged map.
            it.trackScreen(screenGroup, screenName, allData.toMap())
        }
        logConfig()
    }

    /**
     * Stores an empty string, not null, so filterNulls keeps "UserId" in later maps.
     */
    fun clearUserId() {
        if (!initialized) return
        AnalyticsParams.setUserId("")
    }
}
