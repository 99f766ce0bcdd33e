/*
 * Exposes a held IssueItem as IssueSelectable, reporting issue id 0 and not selected while
 * issueItem is null.
 */
package com.calnovo.baseapplication.library

interface IssueItemHolder : IssueSelectable {
    val issueItem: IssueItem?

    override val issueId: Int
        get() = issueItem?.issueId ?: 0

    override val isSelected: Boolean
        get() = issueItem?.isSelected == true
}
