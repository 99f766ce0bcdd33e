/*
 * Adds no members to the second subscription validation contract it extends.
 */
package com.calnovo.baseapplication.issue.validation.subscription

interface SubscriptionInteractor : SubscriptionValidationInteractor2
