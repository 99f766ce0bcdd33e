/*
 * Drives the Localytics SDK. createTracker returns a tracker over the application, login and
 * logout tag the customer state, registerSessionStart requests session-start in-app messages, and
 * initialize hands the application and user preferences to PushNotificationManager.
 */
package com.calnovo.analytics.domain.repository

import android.app.Application
import app.analytics.localytics.LocalyticsTracker
import app.analytics.port.Tracker
import app.paywall.config.user.UserPreferences
import com.localytics.android.Customer
import com.localytics.android.Localytics
import com.calnovo.firebase_notifications.PushNotificationManager
import java.util.Locale

class LocalyticsRepositoryImpl(
    private val application: Application,
    private val userManagerRepository: UserPreferences
) : AnalyticsRepository {

    override fun createTracker(): Tracker {
        return LocalyticsTracker(application)
    }

    override fun login(userId: Long) {
        // The customer id is "user_" plus the id in decimal, so 42 gives "user_42"; the default
        // locale decides which digits the number is written with.
        val customer = Customer.Builder()
            .setCustomerId(String.format(Locale.getDefault(), "user_%1\$d", userId))
            .build()

        Localytics.tagCustomerLoggedIn(customer, "Native", null)
    }

    override fun logout() {
        Localytics.tagCustomerLoggedOut(null)
    }

    /**
     * Allow the SDK to obtain In-App Message content for
     * messages that should be displayed when the session begins.
     */
    override fun registerSessionStart() {
        Localytics.triggerInAppMessagesForSessionStart()
    }

    override fun initialize(listener: (Int.() -> Unit)?) {
        // A null listener is replaced by an empty lambda, so PushNotificationManager always
        // receives a callback.
        PushNotificationManager.initialize(
            application,
            userManagerRepository,
            listener ?: {}
        )
    }
}
