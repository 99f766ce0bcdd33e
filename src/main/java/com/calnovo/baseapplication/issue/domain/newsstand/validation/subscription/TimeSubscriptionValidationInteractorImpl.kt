package com.calnovo.baseapplication.issue.domain.newsstand.validation.subscription

import com.calnovo.baseapplication.issue.validation.subscription.DefaultClassicSubscriptionValidationInteractor

/**
 * The time-based validator is the classic one that falls back to the limited state.
 */
typealias TimeSubscriptionValidationInteractorImpl = DefaultClassicSubscriptionValidationInteractor
