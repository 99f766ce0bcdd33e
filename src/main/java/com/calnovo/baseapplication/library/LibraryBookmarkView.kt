/*
 * Wraps one BookmarkItem as a BookmarkedIssue, exposing it as bookmarkItem and taking issueId and
 * isSelected from that interface's default implementations; toString joins the bookmark's fields
 * with slashes.
 */
package com.calnovo.baseapplication.library

/**
 * User-friendly representation of a single [BookmarkItem]
 */
data class LibraryBookmarkView(val bookmark: BookmarkItem) : BookmarkedIssue {

    override val bookmarkItem: BookmarkItem get() = bookmark

    override val issueId: Int get() = super<BookmarkedIssue>.issueId

    override val isSelected: Boolean get() = super<BookmarkedIssue>.isSelected

    override fun toString():
        String = "LibraryBookmarkView:${bookmark.publicationId}/" +
        bookmark.issueId.toString() + "/" +
        "${bookmark.storyId}/" + bookmark.pdfIndex.toString() + "/" +
        bookmark.createdAt + "/" + bookmark.isSelected
}
