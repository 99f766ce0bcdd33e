/*
 * Derives the authentication screen configuration from the configuration repository on every read,
 * since each property is an uncached getter. The list of enabled option strings feeds three
 * filters that turn it into integer view types: one for the sign-in list and one each for the two
 * sign-up variants. URLs and flags pass through as they are. The has and exists checks only test
 * for non-empty strings.
 */
package com.calnovo.baseapplication.signin

import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import com.sew.news.R
import com.calnovo.baseapplication.authentication.options.mapper.toAuthViewType

class AuthConfigurationImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider
) : AuthConfiguration {

    override val publisherName: String
        get() = configurationRepository.getPublisherName()

    override val privacyPolicyUrl: String
        get() = configurationRepository.getPrivacyPolicyUrl()

    /**
     * Unlike the other URLs, this one comes from a formatted string resource, not the
     * configuration repository.
     */
    override val cancelAnytimeUrl: String
        get() = resourcesRepository.getFormattedString(R.string.cancel_anytime)

    override val termsOfServiceUrl: String
        get() = configurationRepository.getTermsOfServiceUrl()

    override val isSignUpAllowed: Boolean
        get() = configurationRepository.isSignUpAllowed()

    override val authenticationAvailableOptions: List<String>
        get() = configurationRepository.getAuthOptions()

    val isFacebookSignUpAllowed: Boolean
        get() = configurationRepository.hasFacebook()

    override fun existsPublisherName(): Boolean = configurationRepository.getPublisherName().isNotEmpty()

    override val authViewTypeSignInOptions: List<Int>
        get() = filterOnlySignInAuthViewTypes(authenticationAvailableOptions)

    override val authViewTypeSignUpZenith: List<Int>
        get() = filterOnlySignUpZenithAuthViewType(authenticationAvailableOptions)

    override val authViewTypeSignUpGigya: List<Int>
        get() = filterOnlySignUpGigyaAuthViewType(authenticationAvailableOptions)

    /**
     * Yields [9] when "signup" is enabled, otherwise an empty list.
     */
    private fun filterOnlySignUpZenithAuthViewType(list: List<String>): List<Int> {
        val authOptionsTypeToBeShown = mutableListOf<Int>()
        if (list.contains("signup")) {
            authOptionsTypeToBeShown.add(9)
        }
        return authOptionsTypeToBeShown
    }

    /**
     * Yields [13] when "gigya_signup" is enabled, otherwise an empty list.
     */
    private fun filterOnlySignUpGigyaAuthViewType(list: List<String>): List<Int> {
        val authOptionsTypeToBeShown = mutableListOf<Int>()
        if (list.contains("gigya_signup")) {
            authOptionsTypeToBeShown.add(13)
        }
        return authOptionsTypeToBeShown
    }

    /**
     * Keeps the options found in SIGN_IN_OPTIONS in their original order, duplicates included, and
     * maps each one through toAuthViewType.
     */
    private fun filterOnlySignInAuthViewTypes(list: List<String>): List<Int> {
        val allowSignInOptions: MutableList<String> = mutableListOf()
        list.forEach { option ->
            when (option) {
                in SIGN_IN_OPTIONS -> allowSignInOptions.add(option)
            }
        }

        val authOptionsTypeToBeShown = mutableListOf<Int>()
        allowSignInOptions.forEach { authOptionsTypeToBeShown.add(it.toAuthViewType()) }
        // Sign-up without its sign-in label gets an extra view type appended
        if (list.contains("signup") && !list.contains("signin_label")) {
            authOptionsTypeToBeShown.add(8)
        } else if (list.contains("gigya_signup") && !list.contains("gigya_signin_label")) {
            authOptionsTypeToBeShown.add(12)
        }

        return authOptionsTypeToBeShown
    }

    /**
     * Checks the custom privacy URL, which is a different getter from privacyPolicyUrl.
     */
    override fun hasCustomPrivacyPolicyUrl(): Boolean = configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()

    /**
     * Checks the terms-and-conditions URL, which is a different getter from termsOfServiceUrl.
     */
    override fun hasCustomTermsOfServiceUrl(): Boolean = configurationRepository.getTermsAndConditionsUrl().isNotEmpty()
}
