/*
 * Groups a list of IssueItem values as an IssueItemHolder and a PublicationInfo, taking the
 * publication name and id from the first issue. Unlike the bookmark grouping, name, id, covers and
 * size are stored once at construction, while issueId and isSelected stay getters over the
 * interface defaults.
 */
package com.calnovo.baseapplication.library

/**
 * User-friendly representation of given publication issues
 */
data class PublicationIssuesView(val issues: List<IssueItem>) : IssueItemHolder, PublicationInfo {

    // Must be initialized before the properties derived from it
    override val issueItem: IssueItem? = issues.firstOrNull()

    /**
     * An empty issues list gives an empty name here and -1 for publicationId.
     */
    override val publicationName: String = issueItem?.publicationName ?: ""

    override val publicationId: Int = issueItem?.publicationId ?: -1

    override val coverImages: List<String> = issues.map { it.coverImage }

    override val issueId: Int get() = super<IssueItemHolder>.issueId

    val size: Int = issues.size

    override val isSelected: Boolean get() = super<IssueItemHolder>.isSelected

    override fun toString():
        String = "PublicationIssuesView:${issues.size}/" +
        "${issueItem?.publicationId}/" +
        "${issueItem?.issueId}/" +
        "${issueItem?.downloadStatus}/" +
        "${issueItem?.progress}/" +
        "${issueItem?.size}/" +
        "${issueItem?.entitledAt}/" +
        "${issueItem?.isArchived}/" +
        "${issueItem?.isSelected}"
}
