/*
 * Builds the reader's page items for an issue from database rows: a cover item, one item per
 * story, ad items placed before or after a story, and a closing thank-you item. Most builders are
 * function-typed properties, so callers can pass them around as values. Every item is stamped with
 * the issue's publication and issue ids. Ads are split by comparing each ad's index with the
 * story's index. The cover's local path is the issue directory from the file-system repository
 * joined with a file name taken from the cover URL.
 */
package com.calnovo.sdk.presentation.reader.util

import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import java.io.File
import java.net.URL

class StoryViewItemCreator(private val fileSystemRepository: FileSystemRepository) {

    /**
     * The cover always gets position 0. It carries both the resolved local file path and the
     * original cover URL string.
     */
    val createCoverViewItem: (IssueInformation, StoriesTable) -> BaseStoryViewItem =
        { issueInfo, storyTable ->
            CoverImageViewItem(
                issueInfo.publicationId,
                issueInfo.issueId,
                0,
                getLocalCoverImagePath(storyTable.issue.coverImage, issueInfo),
                storyTable.issue.coverImage
            )
        }

    /**
     * URL(coverImage) throws MalformedURLException when the string is not a valid URL, and that
     * exception propagates out of createCoverViewItem. The result is the issue directory joined
     * with the repository-derived file name.
     */
    private val getLocalCoverImagePath: (String, IssueInformation) -> String =
        { coverImage, issueInfo ->
            File(
                fileSystemRepository.getIssueDir(
                    publicationId = issueInfo.publicationId,
                    issueId = issueInfo.issueId
                ),
                fileSystemRepository.getFileNameFromUrl(URL(coverImage))
            ).toString()
        }

    /**
     * The ad item takes its ids, index, url and folio from the ad row, plus the storyId of the
     * story the ad belongs to.
     */
    val createAdViewItem: (IssueInformation, StoriesTable, AdsTable) -> BaseStoryViewItem =
        { issueInfo, storyTable, adTable ->
            StoryAdViewItem(
                issueInfo.publicationId,
                issueInfo.issueId,
                storyTable.storyId,
                adTable.adId,
                adTable.id,
                adTable.index,
                adTable.url,
                adTable.folio
            )
        }

    /**
     * Looks up the PDF page linked to this story. When no StoryPdfTable refers to the story, the
     * page index and page id are passed as null. isStoryPurchased is forwarded unchanged.
     */
    val createStoryViewItem: (
        IssueInformation,
        StoriesTable,
        List<StoryPdfTable>,
        Boolean
    ) -> BaseStoryViewItem =
        { issueInfo, storyTable, storyPdfTables, isStoryPurchased ->
            val table = getStoryPageTableById(storyTable.id, storyPdfTables)
            StoryViewItem(
                issueInfo.publicationId,
                issueInfo.issueId,
                storyTable.storyId,
                storyTable.id,
                table?.index,
                table?.id,
                isStoryPurchased,
                storyTable.index,
                storyTable.thumbnail,
                storyTable.title
            )
        }

    /**
     * Like the cover, the thank-you item is given position 0.
     */
    val createThankYouViewItem: (IssueInformation) -> BaseStoryViewItem =
        {
            ThankYouViewItem(
                it.publicationId,
                it.issueId,
                0
            )
        }

    /**
     * Matches on the story's row id (storyTable.id), not on storyId, and returns the page of the
     * first match. Rows whose story is null never match.
     */
    private fun getStoryPageTableById(storyId: Int, storyPdfTables: List<StoryPdfTable>): PdfTable? =
        storyPdfTables.firstOrNull { it.story?.id == storyId }?.page

    fun createAfterAdViewItemList(
        issueInfo: IssueInformation,
        storyTable: StoriesTable
    ): MutableList<BaseStoryViewItem> {
        // Keeps ads whose index is strictly greater than the story's, in their original order. For
        // story index 3 and ads at 1, 3 and 5, only the ad at 5 is kept. A null or empty ads list
        // gives an empty list.
        return mutableListOf<BaseStoryViewItem>().apply {
            storyTable.ads?.let { listAds ->
                listAds.takeIf { it.isNotEmpty() }?.forEach { ads ->
                    if (ads.index > storyTable.index) {
                        add(
                            createAdViewItem(issueInfo, storyTable, ads)
                        )
                    }
                }
            }
        }
    }

    fun createBeforeAdViewItemList(
        issueInfo: IssueInformation,
        storyTable: StoriesTable
    ): MutableList<BaseStoryViewItem> =
        mutableListOf<BaseStoryViewItem>().apply {
            // Mirror of the after-list: keeps ads whose index is strictly below the story's. With
            // story index 3 and ads at 1, 3 and 5, only the ad at 1 is kept, so the ad at 3
            // appears in neither list.
            storyTable.ads?.let { listAds ->
                listAds.filter { it.index < storyTable.index }
                    .takeIf { it.isNotEmpty() }
                    ?.forEach { ads ->
                        add(createAdViewItem(issueInfo, storyTable, ads))
                    }
            }
        }
}
