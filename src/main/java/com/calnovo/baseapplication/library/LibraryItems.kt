package com.calnovo.baseapplication.library

/**
 * Stored sort codes 0, 1 and 2 map to SortField in getSortingFrom; any other code falls back to
 * publish date.
 */
private const val BY_ISSUE_PUBLISH_DATE_VALUE = 0
private const val BY_ISSUE_PUBLISH_DATE_NAME = "publish_date"

private const val BY_PURCHASE_DATE_VALUE = 1
private const val BY_PURCHASE_DATE_NAME = "added_date"

private const val BY_TITLE_VALUE = 2
private const val BY_TITLE_NAME = "title"

/**
 * Archive filter codes; none of these three is read by the functions in this file.
 */
private const val ARCHIVED_VALUE = 0
private const val UNARCHIVED_VALUE = 1
private const val BOTH_VALUE = 2

/**
 * Only issues pass; bookmarks are always dropped whatever their state.
 */
val filterDownloaded: (LibraryItem) -> Boolean =
    fun(item): Boolean = item is IssueItem && listOf(
        DownloadStatus.Requested, DownloadStatus.Downloaded, DownloadStatus.InProgress,
        DownloadStatus.JustDownloaded, DownloadStatus.Idle
    ).contains(
        item.downloadStatus
    )

/**
 * Non-issue items never pass either archive filter, so the two filters together can miss items.
 */
val filterArchived: (LibraryItem) -> Boolean =
    fun(item): Boolean = item is IssueItem && item.isArchived

val filterNotArchived: (LibraryItem) -> Boolean =
    fun(item): Boolean = item is IssueItem && !item.isArchived

/**
 * Publication filter runs first; an empty query keeps every item, otherwise a case-insensitive
 * match on publication or item name keeps it.
 */
fun List<LibraryItem>.filterBy(searchQuery: String, publicationId: Int? = null): List<LibraryItem> =
    filter({ publicationId == null || it.publicationId == publicationId })
        .filter { searchQuery.isEmpty() || it.publicationName.contains(searchQuery, true) || it.name.contains(searchQuery, true) }

/**
 * Returns the first match of type L, or null when none matches.
 */
inline fun <reified L : LibraryItem> List<LibraryItem>.getItemById(id: Int): L? =
    this.filterIsInstance<L>().firstOrNull {
        it.issueId == id
    }

inline fun <reified L : LibraryItem> List<LibraryItem>.getOriginalItem(libraryItem: L): L? =
    this.firstOrNull {
        // Issues match on issueId alone; bookmarks also need the same storyId and pdfIndex; mixed
        // types never match.
        when {
            it is IssueItem && libraryItem is IssueItem -> it.issueId == libraryItem.issueId
            it is BookmarkItem && libraryItem is BookmarkItem -> it.issueId == libraryItem.issueId &&
                    it.storyId == libraryItem.storyId && it.pdfIndex == libraryItem.pdfIndex
            else -> false
        }
    } as L?

fun getSortingFrom(value: Int): SortField = when (value) {
    // Unknown codes, including negative ones, fall back to publish-date sorting.
    BY_ISSUE_PUBLISH_DATE_VALUE -> SortField.PublishDateSort
    BY_PURCHASE_DATE_VALUE -> SortField.AddedDateSort
    BY_TITLE_VALUE -> SortField.TitleSort
    else -> SortField.PublishDateSort
}

/**
 * Sort an issue Items list by Publish Date, Added Date or Title
 *
 * @param sortBy which sort to apply to the incoming List of Items
 * @return the sorted List of Items
 */
inline fun <reified I : LibraryItem, V : IssueSelectable> List<I>.sort(sortBy: SortField): List<V>? =
    when (sortBy) {
        // Only sortByTitle can return null, when the cast of its result to List of V fails.
        SortField.PublishDateSort -> sortByPublishDate()
        SortField.AddedDateSort -> sortByPurchaseDate()
        SortField.TitleSort -> sortByTitle()
    }

/**
 * Sort an item Items list by Publish Date
 *
 * @return a List of Items sorted by Publish Date, newest first
 */
inline fun <I : LibraryItem, V : IssueSelectable> List<I>.sortByPublishDate(): List<V> =
    this.sortedByDescending {
        // Descending, so the newest publish date comes first; equal dates keep their input order.
        it.publishDate
    }.mapNotNull {
        // Items that are neither issues nor bookmarks are silently dropped.
        when (it) {
            is IssueItem -> SingleIssueView(it.copy())
            is BookmarkItem -> LibraryBookmarkView(it.copy())
            else -> null
        }
    } as List<V>

/**
 * Sort an item Items list by Added Date
 *
 * @return a List of Items sorted by Added Date, newest first
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified I : LibraryItem, V : IssueSelectable> List<I>.sortByPurchaseDate(): List<V> =
    when (I::class.java) {
        // Dispatch on the reified element type; a list typed as LibraryItem falls to else and
        // returns an empty list.
        IssueItem::class.java -> (this as List<IssueItem>).sortedByDescending {
            it.entitledAt
        }.map {
            SingleIssueView(it.copy())
        }
        BookmarkItem::class.java -> (this as List<BookmarkItem>).sortedByDescending {
            it.createdAt
        }.map {
            LibraryBookmarkView(it.copy())
        }
        else -> emptyList()
    } as List<V>

/**
 * Sort an item Items list by Title
 *
 * @return a List of Items grouped by publicationId and sorted by Title
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified I : LibraryItem, V : IssueSelectable> List<I>.sortByTitle(): List<V>? {
    // A linked map keeps groups in first-seen order, which only matters for ties in the final name
    // sort.
    val groups = linkedMapOf<Int, MutableList<I>>()

    // For example, items from publications 5, 7, 5 give two groups: 5 with two items and 7 with
    // one.
    this.forEach {
        groups.getOrPut(it.publicationId) {
            mutableListOf()
        }.add(it)
    }

    val unsortedList = arrayListOf<PublicationIssuesView>()
    groups.forEach {
        // Only issue groups can be shown as a publication
        if (I::class.java == IssueItem::class.java) {
            unsortedList.add(
                PublicationIssuesView(
                    it.value.toList() as List<IssueItem>
                )
            )
        }
    }
    // Sorts groups by publication name, case-sensitive; issue order inside each group is
    // unchanged.
    return unsortedList.sortedBy {
        it.publicationName
    } as? List<V>
}
