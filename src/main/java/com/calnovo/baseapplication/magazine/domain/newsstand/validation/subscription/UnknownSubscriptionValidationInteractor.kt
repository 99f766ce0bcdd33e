package com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription

import com.calnovo.baseapplication.issue.validation.subscription.NoAccessSubscriptionValidationInteractor

/**
 * Validates subscriptions of a kind that is not known: they never grant access.
 */
interface UnknownSubscriptionValidationInteractor : NoAccessSubscriptionValidationInteractor
