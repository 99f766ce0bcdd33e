/*
 * Marker interface for classic subscription checks, adding nothing to
 * SubscriptionValidationInteractor2.
 */
package com.calnovo.baseapplication.issue.validation.subscription

interface ClassicSubscriptionValidationInteractor : SubscriptionValidationInteractor2
