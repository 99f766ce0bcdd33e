/*
 * Builds a Snowplow tracker from configuration values and passes mapToSnowplowParams as its
 * parameter converter. The converter renames known keys, drops DeviceId, turns null values into
 * empty strings and adds four fixed params. The lifecycle methods do nothing.
 */
package com.calnovo.analytics.domain.repository

import android.app.Application
import app.analytics.port.Tracker
import app.analytics.snowplow.SnowplowAnalyticsTracker
import app.paywall.config.ConfigurationRepository

/**
 * Analytics modality backed by Snowplow; collector, app id, namespace and schema come from
 * configuration (the snowplow_* resources).
 */
class SnowplowRepositoryImpl(
    private val application: Application,
    private val configurationRepository: ConfigurationRepository
) : AnalyticsRepository {

    override fun createTracker(): Tracker {
        // The configuration getters are read again on every createTracker call.
        return SnowplowAnalyticsTracker(
            application,
            ::mapToSnowplowParams,
            configurationRepository.getCollectorUrl(),
            configurationRepository.getSnowplowAppId(),
            configurationRepository.getSnowplowNamespace(),
            configurationRepository.getSnowplowSchema()
        )
    }

    override fun login(userId: Long) {}

    override fun logout() {}

    override fun registerSessionStart() {}

    override fun initialize(listener: (Int.() -> Unit)?) {}

    private fun addDefaultParams(map: MutableMap<String, String>): Map<String, String> {
        // The defaults are written after mapping, so they overwrite incoming keys with the same
        // names.
        map["brandShort"] = "TIJD"
        map["platform"] = "Android"
        map["product"] = "App"
        map["content"] = "Kiosk"
        return map
    }

    /**
     * Example: {"UserId": "7", "DeviceId": "x", "Foo": null} becomes {"accountId": "7", "Foo": ""}
     * plus brandShort, platform, product and content.
     */
    private fun mapToSnowplowParams(original: Map<String, String?>): Map<String, String?> {
        val itemMapper = mutableMapOf<String, String>()
        original.keys.forEach {
            // A lookup alone returns null both for unknown keys and for DeviceId, so containsKey
            // tells a dropped key from one passed through unchanged.
            if (keyMappings.containsKey(it)) {
                // Keys mapped to null are left out
                keyMappings[it]?.let { key -> itemMapper[key] = original[it] ?: "" }
            } else {
                itemMapper[it] = original[it] ?: ""
            }
        }
        // The map is changed in place, so the return value is not needed.
        addDefaultParams(itemMapper)
        return itemMapper
    }

    private val keyMappings: Map<String, String?> = mapOf(
        "UserId" to "accountId",
        "NewsstandId" to "newsstandid",
        "ProjectId" to "projectid",
        "ApplicationId" to "applicationid",
        "DeviceType" to "device",
        "DeviceId" to null,
        "DeviceOrientation" to "deviceorientation",
        "RemoteIdentifier" to "remoteidentifier"
    )
}
