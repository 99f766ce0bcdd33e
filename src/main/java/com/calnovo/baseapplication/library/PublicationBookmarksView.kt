/*
 * Groups a list of BookmarkItem values as both a BookmarkedIssue and a PublicationInfo, reading
 * the publication identity from the first bookmark. Every property is a getter, so reassigning
 * bookmarks changes all of them at once.
 */
package com.calnovo.baseapplication.library

/**
 * User-friendly representation of given publication bookmarks
 */
class PublicationBookmarksView(var bookmarks: List<BookmarkItem>) : BookmarkedIssue,
    PublicationInfo {

    /**
     * Null when bookmarks is empty; publicationName and publicationId then fall back to an empty
     * string and -1.
     */
    override val bookmarkItem: BookmarkItem? get() = bookmarks.firstOrNull()

    override val publicationName: String get() = bookmarkItem?.publicationName ?: ""

    override val publicationId: Int get() = bookmarkItem?.publicationId ?: -1

    /**
     * One entry per bookmark, in list order, with duplicates kept.
     */
    override val coverImages: List<String> get() = bookmarks.map { it.coverImage }

    override val issueId: Int get() = super<BookmarkedIssue>.issueId

    val size: Int get() = bookmarks.size

    override val isSelected: Boolean get() = super<BookmarkedIssue>.isSelected

    override fun toString():
        String = "PublicationBookmarksView:${bookmarks.size}/" +
        "${bookmarkItem?.publicationId}/" +
        "${bookmarkItem?.issueId}/" +
        "${bookmarkItem?.storyId}/" +
        "${bookmarkItem?.pdfIndex}/" +
        "${bookmarkItem?.createdAt}/" +
        "${bookmarkItem?.isSelected}"

}
