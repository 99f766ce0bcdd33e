/*
 * Sends screen views and structured events to a Snowplow collector. The constructor builds an
 * emitter, a subject and the tracker once. Each track call passes customData through fieldMapper
 * and wraps the result in a SelfDescribingJson under the given schema. It attaches that as the
 * event's custom context before handing the event to the tracker.
 */
package app.analytics.snowplow

import android.content.Context
import app.analytics.port.EventTracker
import app.analytics.port.ScreenTracker
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.Subject
import com.snowplowanalytics.snowplow.tracker.Tracker
import com.snowplowanalytics.snowplow.tracker.events.ScreenView
import com.snowplowanalytics.snowplow.tracker.events.Structured
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.utils.LogLevel

class SnowplowAnalyticsTracker(
    context: Context,
    private val fieldMapper: (Map<String, String?>) -> Map<String, String?>,
    collector: String,
    appId: String,
    namespace: String,
    schema: String
) : ScreenTracker, EventTracker {

    private val parametersSchemaName: String = schema

    /**
     * Built once during construction. The value returned by Tracker.init is kept. Foreground and
     * background timeouts share FOREGROUND_TIMEOUT, logging is verbose, and the geolocation
     * context is turned off.
     */
    private var tracker: Tracker = run {
        val emitter = Emitter.EmitterBuilder(collector, context).build()
        val foregroundCheckConfig = Subject.SubjectBuilder()
            .context(context)
            .build()
        Tracker.init(
            Tracker.TrackerBuilder(emitter, namespace, appId, context)
                .foregroundTimeout(FOREGROUND_TIMEOUT)
                .backgroundTimeout(FOREGROUND_TIMEOUT)
                .level(LogLevel.VERBOSE)
                .mobileContext(true)
                .sessionContext(true)
                .lifecycleEvents(true)
                .geoLocationContext(false)
                .subject(foregroundCheckConfig)
                .build()
        )
    }

    override fun trackScreen(screenGroup: String, screenName: String, customData: Map<String, String>) {
        // fieldMapper runs on every call, so it can rename or drop keys before they are sent.
        // trackEvent does the same.
        val schema = SelfDescribingJson(parametersSchemaName, fieldMapper(customData))
        val event = ScreenView.builder()
            .name(screenName)
            .type(screenGroup)
            .customContext(listOf(schema))
            .build()
        tracker.track(event)
    }

    override fun trackEvent(eventName: String, customData: Map<String, String>) {
        val schema = SelfDescribingJson(parametersSchemaName, fieldMapper(customData))
        // Substrings are checked in order and are case-sensitive. "ClickEvent" gives "Event",
        // "ButtonClick" gives "Click", and "Share" gives "Action".
        val category = when {
            eventName.contains("Event") -> "Event"
            eventName.contains("Click") -> "Click"
            else -> "Action"
        }
        val event = Structured.builder()
            .customContext(listOf(schema))
            .action(eventName)
            .category(category)
            .build()
        tracker.track(event)
    }

    companion object {
        /**
         * 30 * 60 = 1800, used for both the foreground and background timeouts.
         */
        private const val FOREGROUND_TIMEOUT = 30 * 60L
    }
}
