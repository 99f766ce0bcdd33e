/*
 * Supplies an issue's id and selection state from its bookmarkItem, falling back to 0 and false
 * when it is null.
 */
package com.calnovo.baseapplication.library

interface BookmarkedIssue : IssueSelectable {
    val bookmarkItem: BookmarkItem?

    override val issueId: Int
        get() = bookmarkItem?.issueId ?: 0

    override val isSelected: Boolean
        get() = bookmarkItem?.isSelected ?: false
}
