/*
 * Marker interface extending SubscriptionValidationInteractor2 without adding members.
 */
package com.calnovo.baseapplication.issue.validation.subscription

interface NoAccessSubscriptionValidationInteractor : SubscriptionValidationInteractor2
