package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

import com.calnovo.baseapplication.issue.validation.subscription.SubscriptionValidationInteractor2

/**
 * Validates time-based subscriptions.
 */
interface TimeSubscriptionValidationInteractor : SubscriptionValidationInteractor2
