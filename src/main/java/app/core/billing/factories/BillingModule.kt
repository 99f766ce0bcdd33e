/*
 * Builds billing objects tied to one Activity. It makes a GiapManager from that Activity, and a
 * GoogleIapRepository that uses the Activity as its context together with the given manager and
 * configuration.
 */
package app.core.billing.factories

import android.app.Activity
import app.billing.duration.GoogleIapRepositoryImpl
import app.paywall.config.ConfigurationRepository
import payments.presentation.GiapManager
import payments.repository.google.GoogleIapRepository

class BillingModule(private val activity: Activity) {

    /**
     * Each call returns a new GiapManager instance.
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
