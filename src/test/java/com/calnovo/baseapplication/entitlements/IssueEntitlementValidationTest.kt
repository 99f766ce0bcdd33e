/*
 * Calls the classic and access issue validators directly with EntitlementVerificationDto values
 * built by verification, and checks hasAccessToSingleIssue and getSingleIssueState against the
 * access type, the allow flag, the checked-out flag and the number of access validations. The
 * classic validator grants only an allowed ENTITLEMENT, while the access validator follows
 * checkout state and, when there is no access, tells blocked from plain no-access by whether
 * validations exist.
 */
package com.calnovo.baseapplication.entitlements

import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractorImpl
import com.calnovo.baseapplication.issue.validation.access.IssueState
import com.calnovo.services.model.response.AccessTypeDto
import com.calnovo.services.model.response.AccessValidationsDto
import com.calnovo.services.model.response.BundleStatus
import com.calnovo.services.model.response.EntitlementVerificationDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IssueEntitlementValidationTest {

    /**
     * validations = N gives N ACTIVE AccessValidationsDto with ids 0 to N-1; the default 0 gives
     * an empty list, and the last list is always empty.
     */
    private fun verification(
        type: AccessTypeDto?,
        allow: Boolean,
        checkedOut: Boolean,
        validations: Int = 0
    ) = EntitlementVerificationDto(
        allow, type, checkedOut,
        List(validations) { AccessValidationsDto(it, 1, Date(), BundleStatus.ACTIVE) },
        emptyList()
    )

    @Test
    fun classicValidationGrantsOnlyAnAllowedEntitlement() = runBlocking {
        val classic = ClassicIssueValidationInteractorImpl()
        assertTrue(classic.hasAccessToSingleIssue(verification(AccessTypeDto.ENTITLEMENT, true, false)))
        // A checked-out issue is still not entitled when allow is false.
        assertEquals(IssueState.NotEntitledState, classic.getSingleIssueState(verification(AccessTypeDto.ENTITLEMENT, false, true)))
        // To the classic validator a CHECKOUT type is not an entitlement, even when it is allowed
        // and checked out.
        assertEquals(IssueState.NotEntitledState, classic.getSingleIssueState(verification(AccessTypeDto.CHECKOUT, true, true)))
    }

    @Test
    fun accessValidationFollowsCheckoutState() = runBlocking {
        val access = AccessIssueValidationInteractorImpl()
        assertTrue(access.hasAccessToSingleIssue(verification(AccessTypeDto.CHECKOUT, true, true)))
        // Allowed but not checked out gives NotCheckedOutState, while allowed and checked out
        // (above) gives access.
        assertEquals(IssueState.NotCheckedOutState, access.getSingleIssueState(verification(AccessTypeDto.CHECKOUT, true, false)))
        assertEquals(IssueState.UnknownState, access.getSingleIssueState(verification(AccessTypeDto.CHECKOUT, false, true)))
        // NO_ACCESS with one validation is Blocked; the same input with none, on the next line, is
        // NoAccess.
        assertEquals(IssueState.BlockedState, access.getSingleIssueState(verification(AccessTypeDto.NO_ACCESS, false, true, 1)))
        assertEquals(IssueState.NoAccessState, access.getSingleIssueState(verification(AccessTypeDto.NO_ACCESS, false, true)))
        // The access validator refuses an ENTITLEMENT type even when it is allowed and checked
        // out.
        assertFalse(access.hasAccessToSingleIssue(verification(AccessTypeDto.ENTITLEMENT, true, true)))
    }
}
