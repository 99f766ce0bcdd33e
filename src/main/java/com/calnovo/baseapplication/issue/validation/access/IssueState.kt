/*
 * A closed set of parcelable singleton issue states, so a state can be put into a Bundle and
 * compared by identity.
 */
package com.calnovo.baseapplication.issue.validation.access

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class IssueState : Parcelable {
    @Parcelize
    object CheckedOutState : IssueState()

    @Parcelize
    object NotCheckedOutState : IssueState()

    @Parcelize
    object NoAccessState : IssueState()

    @Parcelize
    object BlockedState : IssueState()

    @Parcelize
    object NotEntitledState : IssueState()

    @Parcelize
    object UnknownState : IssueState()
}
