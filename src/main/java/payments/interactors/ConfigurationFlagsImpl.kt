package payments.interactors

import app.paywall.config.ConfigurationRepository

/**
 * Implementation of [ConfigurationFlags] backed by ConfigurationRepository.
 */
class ConfigurationFlagsImpl(private val configurationRepository: ConfigurationRepository) : ConfigurationFlags {
    /**
     * Reads the sync flag of the configuration repository.
     */
    override fun isPaymentEnabled(): Boolean = configurationRepository.isSyncEnabled()

    /**
     * Reads the download flag of the configuration repository.
     */
    override fun isSubscriptionEnabled(): Boolean = configurationRepository.isDownloadEnabled()

    /**
     * Reads the notifications flag of the configuration repository.
     */
    override fun isNewsstandEnabled(): Boolean = configurationRepository.isNotificationsEnabled()
}
