package com.calnovo.baseapplication.issue.validation.subscription

/**
 * The bundle (access) subscription validator, under the name the modules build it by.
 */
typealias SubscriptionValidationInteractorImpl = AccessSubscriptionValidationInteractorImpl
