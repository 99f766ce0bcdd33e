package app.analytics.snowplow

import android.content.Context
import app.analytics.port.EventTracker
import app.analytics.port.ScreenTracker
import f.i.a.a.j_2
import f.i.a.a.q
import f.i.a.a.r
import f.i.a.a.v.e_2
import f.i.a.a.v.g_2
import f.i.a.a.x.b
import f.i.a.a.z.c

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
     * Built eagerly in the constructor, so creating this tracker starts the emitter with the
     * collector and configuration below.
     */
    private var tracker: r = run {
        val emitter = j_2.b(collector, context).b()
        val foregroundCheckConfig = q.b()
            .c(context)
            .b()
        r.k(
            r.b(emitter, namespace, appId, context)
                .c(FOREGROUND_TIMEOUT)
                .a(FOREGROUND_TIMEOUT)
                .e(c.VERBOSE)
                .g(true)
                .h(true)
                .f(true)
                .d(false)
                .i(foregroundCheckConfig)
                .b()
        )
    }

    override fun trackScreen(screenGroup: String, screenName: String, customData: Map<String, String?>) {
        // customData passes through fieldMapper before being wrapped in the schema, so any key
        // renaming or filtering happens there.
        val schema = b(parametersSchemaName, fieldMapper(customData))
        val event = e_2.j()
            .y(screenName)
            .A(screenName)
            .e(listOf(schema))
            .v()
        tracker.r(event)
    }

    override fun trackEvent(eventName: String, customData: Map<String, String?>) {
        val schema = b(parametersSchemaName, fieldMapper(customData))
        // Substring check in this order: a name containing both "Event" and "Click" is categorised
        // as "Event".
        val category = when {
            eventName.contains("Event") -> "Event"
            eventName.contains("Click") -> "Click"
            else -> "Action"
        }
        val event = g_2.i()
            .e(listOf(schema))
            .n(eventName)
            .p(category)
            .o()
        tracker.r(event)
    }

    companion object {
        /**
         * Seconds: 30 * 60 = 1800, i.e. thirty minutes, used for both timeouts.
         */
        private const val FOREGROUND_TIMEOUT = 30 * 60L
    }
}
