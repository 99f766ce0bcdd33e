/*
 * Treats an issue as checked out only when the access type is ENTITLEMENT and access is allowed;
 * every other combination is not entitled.
 */
package com.calnovo.baseapplication.issue.validation.access

import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto

class ClassicIssueValidationInteractorImpl : ClassicIssueValidationInteractor {
    override suspend fun getSingleIssueState(dto: EntitlementVerificationDto): IssueState = when {
        dto.accessType != AccessTypeDto.ENTITLEMENT -> IssueState.NotEntitledState
        !dto.isAllow -> IssueState.NotEntitledState
        else -> IssueState.CheckedOutState
    }

    /**
     * Access follows the state, so this is true exactly for allowed ENTITLEMENT results.
     */
    override suspend fun hasAccessToSingleIssue(dto: EntitlementVerificationDto): Boolean =
            getSingleIssueState(dto) == IssueState.CheckedOutState
}
