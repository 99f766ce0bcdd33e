package com.calnovo.baseapplication.library

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class LibraryItemsSortTest {
    private fun issue(issueId: Int, publicationId: Int, publicationName: String, published: Long, entitled: Long) = IssueItem(
        id = issueId, issueId = issueId, publicationId = publicationId, issueLegacyId = issueId, name = "Issue $issueId",
        publicationName = publicationName, coverImage = "cover$issueId", publishDate = Date(published), entitledAt = Date(entitled),
        isHasPdf = true, isHasXml = false, isAllowPdf = true, isAllowXml = false, isExpired = false
    )

    private val issues = listOf(
        issue(1, 20, "Zephyr", published = 100, entitled = 300),
        issue(2, 10, "Atlas", published = 300, entitled = 100),
        issue(3, 20, "Zephyr", published = 200, entitled = 200)
    )

    @Test
    fun titleSortGroupsByPublicationInNameOrderAndDateSortsPutNewestFirst() {
        val byTitle = issues.sort<IssueItem, PublicationIssuesView>(SortField.TitleSort)!!
        assertEquals(listOf("Atlas" to listOf(2), "Zephyr" to listOf(1, 3)), byTitle.map { it.publicationName to it.issues.map(IssueItem::issueId) })
        assertEquals(listOf("cover1", "cover3"), byTitle[1].coverImages)
        assertEquals(listOf(2, 3, 1), issues.sort<IssueItem, SingleIssueView>(SortField.PublishDateSort)!!.map { it.issueId })
        assertEquals(listOf(1, 3, 2), issues.sort<IssueItem, SingleIssueView>(SortField.AddedDateSort)!!.map { it.issueId })
    }
}
