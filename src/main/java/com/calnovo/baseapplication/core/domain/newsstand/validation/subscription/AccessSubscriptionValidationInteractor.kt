package com.calnovo.baseapplication.core.domain.newsstand.validation.subscription

import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor

/**
 * Validates bundle (access) subscriptions.
 */
interface AccessSubscriptionValidationInteractor : SubscriptionValidationInteractor
