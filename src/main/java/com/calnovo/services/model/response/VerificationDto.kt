/*
 * Immutable pair of a nullable entitlement verification and a nullable list of subscription
 * issues.
 */
package com.calnovo.services.model.response

data class VerificationDto(val entitlementVerificationDto: EntitlementVerificationDto?,
                           val issueSubscriptionDtoList: List<IssueSubscriptionsDto>?)
