package app.paywall

import app.paywall.config.ConfigurationRepository

class PaywallTypeProvider {
    /**
     * The paywall type is derived from getMeteredPaywallCtaTarget(), so that value must equal one of the
     * PaywallType strings or this throws.
     */
    fun getPaywallType(configurationRepository: ConfigurationRepository): PaywallType =
        PaywallTypeFactory.fromString(configurationRepository.getMeteredPaywallCtaTarget())
}
