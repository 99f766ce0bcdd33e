/*
 * Maps an entitlement verification result to an issue state from its access type and allow flag,
 * and grants access only for the checked-out state.
 */
package com.calnovo.baseapplication.issue.validation.access

import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.EntitlementVerificationDto

class AccessIssueValidationInteractorImpl: AccessIssueValidationInteractor {
    override suspend fun getSingleIssueState(dto: EntitlementVerificationDto): IssueState {
        // Access types other than CHECKOUT and NO_ACCESS, and allow flags that contradict the
        // type, both yield UnknownState.
        return when (dto.accessType) {
            AccessTypeDto.CHECKOUT -> when (dto.isAllow) {
                true -> if (dto.isCheckedOut) IssueState.CheckedOutState else IssueState.NotCheckedOutState
                false -> IssueState.UnknownState
            }
            AccessTypeDto.NO_ACCESS -> when (dto.isAllow) {
                true -> IssueState.UnknownState
                // A denied NO_ACCESS result is Blocked only when the issue is checked out and has
                // at least one access validation; otherwise it is NoAccess.
                false -> if (dto.isCheckedOut && dto.accessValidations.isNotEmpty()) {
                    IssueState.BlockedState
                } else {
                    IssueState.NoAccessState
                }
            }
            else -> IssueState.UnknownState
        }
    }

    override suspend fun hasAccessToSingleIssue(dto: EntitlementVerificationDto): Boolean = getSingleIssueState(dto) == IssueState.CheckedOutState
}
