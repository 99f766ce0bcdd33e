/*
 * Exposes the sign-in and sign-up configuration. The enabled auth options are mapped to view-type
 * ids for the sign-in list and for each sign-up variant. It also carries the policy URLs, the
 * publisher name and whether sign-up is allowed.
 */
package com.calnovo.baseapplication.signin

interface AuthConfiguration {
    val authViewTypeSignInOptions: List<Int>

    val authViewTypeSignUpGigya: List<Int>

    val authViewTypeSignUpZenith: List<Int>

    val authenticationAvailableOptions: List<String>

    val cancelAnytimeUrl: String

    val privacyPolicyUrl: String

    val publisherName: String

    val termsOfServiceUrl: String

    val isSignUpAllowed: Boolean

    fun existsPublisherName(): Boolean

    fun hasCustomPrivacyPolicyUrl(): Boolean

    fun hasCustomTermsOfServiceUrl(): Boolean
}
