/*
 * Wraps one IssueItem as an IssueItemHolder whose issueItem is never null, taking issueId and
 * isSelected from the interface defaults; toString joins the issue's status fields with slashes.
 */
package com.calnovo.baseapplication.library

/**
 * User-friendly representation of a single [IssueItem]
 */
data class SingleIssueView(val issue: IssueItem) : IssueItemHolder {

    override val issueItem: IssueItem get() = issue

    override val issueId: Int get() = super<IssueItemHolder>.issueId

    override val isSelected: Boolean get() = super<IssueItemHolder>.isSelected

    override fun toString():
        String = "SingleIssueView:${issue.publicationId}/" +
        "${issue.issueId}/${issue.downloadStatus}/" +
        "${issue.progress}/${issue.size}/${issue.entitledAt}/" +
        "${issue.isArchived}/${issue.isSelected}"
}
