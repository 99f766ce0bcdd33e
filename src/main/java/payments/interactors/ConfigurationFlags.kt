package payments.interactors

/**
 * Interface for reading configuration flags.
 */
interface ConfigurationFlags {
    /**
     * @return Boolean indicating whether payment features are enabled
     */
    fun isPaymentEnabled(): Boolean

    /**
     * @return Boolean indicating whether subscription features are enabled
     */
    fun isSubscriptionEnabled(): Boolean

    /**
     * @return Boolean indicating whether newsstand features are enabled
     */
    fun isNewsstandEnabled(): Boolean
}
