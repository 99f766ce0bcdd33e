/*
 * Builds billing objects tied to one Activity. It makes a GiapManager from that Activity, and a
 * GoogleIapRepository whose context is the same Activity and whose manager and configuration are
 * passed in.
 */
package app.core.billing.factories

import android.app.Activity
import app.billing.duration.GoogleIapRepositoryImpl
import app.paywall.config.ConfigurationRepository
import payments.presentation.GiapManager
import payments.repository.google.GoogleIapRepository

class BillingFactory(private val activity: Activity) {

    /**
     * Makes a new manager on each call, and nothing is cached.
     */
    fun getGiapManager(): GiapManager {
        return GiapManager(activity = activity)
    }

    fun createPaymentInteractor(
        giapManager: GiapManager,
        configurationRepository: ConfigurationRepository,
    ): GoogleIapRepository {
        return GoogleIapRepositoryImpl(
            context = activity,
            giapManager = giapManager,
            configurationRepository = configurationRepository,
        )
    }
}
