/*
 * A contract for deriving an issue state from an entitlement verification and deciding whether
 * that state grants access.
 */
package com.calnovo.baseapplication.issue.validation.access

import com.calnovo.services.model.response.EntitlementVerificationDto

interface IssueValidationInteractor {
    suspend fun getSingleIssueState(dto: EntitlementVerificationDto): IssueState
    suspend fun hasAccessToSingleIssue(dto: EntitlementVerificationDto): Boolean
}
