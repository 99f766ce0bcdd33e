/*
 * Builds a list of analytics repositories by creating named classes through ReflectionManager,
 * then passes each lifecycle call to every repository in list order. The list is built lazily on
 * first use of trackers, initialize, login, logout or registerSessionStart, so the configuration
 * flags are read once at that moment. Crashlytics and Localytics are always tried, while Firebase,
 * the debug tracker and Snowplow are tried only when their flags are true. A class that cannot be
 * found gives null and is dropped, so the list can be empty, and then every call does nothing.
 */
package com.calnovo.baseapplication.analytics

import android.util.Log
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import com.calnovo.analytics.domain.repository.AnalyticsRepository
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.reflection.ReflectionManager

class CompositeTracker(
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val reflectionManager: ReflectionManager,
    private val baseApplication: ComponentApplication,
) : Tracker {

    // Each analytics module is loaded by reflection; a missing module is skipped.
    private val repositoriesList: List<AnalyticsRepository> by lazy { getRepositories() }

    /**
     * Crashlytics has no configuration flag and gets no constructor arguments.
     */
    private fun getCrashlyticsRepository(): AnalyticsRepository? {
        return try {
            // With no params, the first public constructor of the named class must take no
            // arguments, or newInstance fails. Only ClassNotFoundException is caught here.
            reflectionManager.getClass<AnalyticsRepository>(
                FQN_CRASHLYTICS_REPOSITORY
            ).also {
                Log.i(LOG_TAG, "Crashlytics Module successfully loaded")
            }
        } catch (e: ClassNotFoundException) {
            Log.w(LOG_TAG, "Crashlytics Module was not present")
            null
        }
    }

    private fun getDebugTrackerRepository(): AnalyticsRepository? {
        // The debug tracker is gated on isDebugTrackerEnabled; when false, no class lookup is attempted.
        return if (configurationRepository.isDebugTrackerEnabled()) {
            try {
                reflectionManager.getClass<AnalyticsRepository>(
                    FQN_DEBUG_TRACKER_REPOSITORY
                ).also {
                    Log.i(LOG_TAG, "DebugTracker Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Log.w(LOG_TAG, "DebugTracker Module was not present")
                null
            }
        } else {
            null
        }
    }

    private fun getFirebaseRepository(): AnalyticsRepository? {
        // Firebase loads only when isFirebaseAnalyticsEnabled is true, and its constructor receives the
        // application.
        return if (configurationRepository.isFirebaseAnalyticsEnabled()) {
            try {
                reflectionManager.getClass<AnalyticsRepository>(
                    FQN_FIREBASE_REPOSITORY, baseApplication
                ).also {
                    Log.i(LOG_TAG, "Firebase Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Log.w(LOG_TAG, "Firebase Module was not present, $e")
                null
            }
        } else {
            null
        }
    }

    /**
     * Localytics has no configuration flag. Its constructor gets the application and then the user
     * preferences, in that order.
     */
    private fun getLocalyticsRepository(): AnalyticsRepository? {
        return try {
            reflectionManager.getClass<AnalyticsRepository>(
                FQN_LOCALYTICS_REPOSITORY, baseApplication, userManagerRepository
            ).also {
                Log.i(LOG_TAG, "Localytics Module successfully loaded")
            }
        } catch (e: ClassNotFoundException) {
            Log.w(LOG_TAG, "Localytics Module was not present")
            null
        }
    }

    /**
     * List order is the call order for every method: Crashlytics, Localytics, Firebase, debug
     * tracker, Snowplow. For example, with Firebase turned off and the Snowplow class missing, the
     * list holds Crashlytics, Localytics and debug tracker, so it has three entries.
     */
    private fun getRepositories(): List<AnalyticsRepository> {
        return listOfNotNull(
            getCrashlyticsRepository(),
            getLocalyticsRepository(),
            getFirebaseRepository(),
            getDebugTrackerRepository(),
            getSnowplowRepository(),
        )
    }

    private fun getSnowplowRepository(): AnalyticsRepository? {
        // Snowplow is gated on isSnowplowEnabled and is built with the configuration repository.
        return if (configurationRepository.isSnowplowEnabled()) {
            try {
                reflectionManager.getClass<AnalyticsRepository>(
                    FQN_SNOWPLOW_REPOSITORY, baseApplication, configurationRepository
                ).also {
                    Log.i(LOG_TAG, "Snowplow Module successfully loaded")
                }
            } catch (e: ClassNotFoundException) {
                Log.w(LOG_TAG, "Snowplow Module was not present")
                null
            }
        } else {
            null
        }
    }

    /**
     * Each read maps the list again and calls createTracker on every repository, so two reads give
     * two separate lists.
     */
    override val trackers: List<app.analytics.port.Tracker>
        get() =
            repositoriesList.map { repository ->
                repository.createTracker()
            }

    /**
     * The same errorAction goes to every repository. If one initialize throws, the repositories
     * after it are not reached.
     */
    override fun initialize(errorAction: (Int) -> Unit) {
        repositoriesList.forEach { repository ->
            repository.initialize(errorAction)
        }
    }

    /**
     * The userId goes to each repository as it is, in list order.
     */
    override fun login(userId: Long) {
        repositoriesList.forEach { repository ->
            repository.login(userId)
        }
    }

    /**
     * Every repository gets logout, in the same order as login.
     */
    override fun logout() {
        repositoriesList.forEach { repository ->
            repository.logout()
        }
    }

    /**
     * Called on each repository in list order, with no arguments.
     */
    override fun registerSessionStart() {
        repositoriesList.forEach { repository ->
            repository.registerSessionStart()
        }
    }

    /**
     * LOG_TAG is shared by all the load messages. Each FQN must name a class whose first
     * constructor fits the arguments that its getter passes.
     */
    companion object {
        private const val LOG_TAG = "AnalyticsTracker"

        private const val FQN_DEBUG_TRACKER_REPOSITORY =
            "com.calnovo.analytics.domain.repository.DebugTrackerRepositoryImpl"
        private const val FQN_CRASHLYTICS_REPOSITORY =
            "com.calnovo.analytics.domain.repository.CrashlyticsRepositoryImpl"
        private const val FQN_LOCALYTICS_REPOSITORY =
            "com.calnovo.analytics.domain.repository.LocalyticsRepositoryImpl"
        private const val FQN_FIREBASE_REPOSITORY =
            "com.calnovo.analytics.domain.repository.FirebaseRepositoryImpl"
        private const val FQN_SNOWPLOW_REPOSITORY =
            "com.calnovo.analytics.domain.repository.SnowplowRepositoryImpl"
    }
}
