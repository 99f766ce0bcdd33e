/*
 * Shows a library list of single issues, single bookmarks and per-publication cover stacks in one
 * RecyclerView, with a different holder and layout for each kind. Lists go in through submitList
 * to an AsyncListDiffer, and every lookup reads its currentList. getItemViewType maps each item
 * class to a ViewType ordinal, and onCreateViewHolder and onBindViewHolder turn that ordinal back
 * into the same holder classes, so the three must stay in step. Binding first applies the
 * bulk-mode overlays and then wires clicks to the optional listeners. Stable ids come from
 * getItemId, which keeps the bookmark ids it has handed out in a map.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.binding.ItemLibraryBookmarkBinding
import com.calnovo.baseapplication.binding.LibraryPublicationIssuesItemBinding
import com.calnovo.baseapplication.binding.LibrarySingleIssueBinding
import com.calnovo.baseapplication.library.IssueSelectable
import com.calnovo.baseapplication.library.LibraryBookmarkView
import com.calnovo.baseapplication.library.LibraryItem
import com.calnovo.baseapplication.library.PublicationBookmarksView
import com.calnovo.baseapplication.library.PublicationIssuesView
import com.calnovo.baseapplication.library.PublicationInfo
import com.calnovo.baseapplication.library.SingleIssueView
import com.calnovo.baseapplication.library.presentation.view.DownloadProgressButton
import com.calnovo.baseapplication.library.presentation.view.adapter.ViewType.VIEW_TYPE_PUBLICATION_BOOKMARKS
import com.calnovo.baseapplication.library.presentation.view.adapter.ViewType.VIEW_TYPE_SINGLE_BOOKMARK
import com.calnovo.baseapplication.library.presentation.view.adapter.ViewType.VIEW_TYPE_SINGLE_ISSUE
import com.calnovo.baseapplication.library.presentation.view.holders.BaseViewHolder
import com.calnovo.baseapplication.library.presentation.view.holders.BookmarkViewHolder
import com.calnovo.baseapplication.library.presentation.view.holders.CoverStackViewHolder
import com.calnovo.baseapplication.library.presentation.view.holders.IssueViewHolder2
import com.calnovo.core.presentation.view.ShimmerConfig

/**
 * libraryViewType only picks the shimmer layout and column count; each row's real type comes from
 * its item.
 */
class LibraryAdapter(
    private val context: Context,
    var libraryViewType: ViewType
) : RecyclerView.Adapter<BaseViewHolder>(), ShimmerConfig {

    /**
     * Both listeners are nullable; if one is unset when a tap arrives, the click does nothing.
     */
    var publicationListenerLibrary: PublicationItemListener? = null
    var singleListener: LibraryItemListener? = null
    /**
     * Read each time a row is bound, so changing it affects rows already on screen only once they
     * are bound again.
     */
    var isInBulkMode = false

    private val diffCallback: DiffUtil.ItemCallback<IssueSelectable> = DiffCallback()
    private var mDiffer = AsyncListDiffer(this, diffCallback)
    /**
     * The key is a list of publication id, issue id, page index and story id, compared by value.
     * Each new key gets the next id, so an id stays the same across rebinds and new lists.
     */
    private val bookmarkIds = HashMap<List<Any?>, Long>()

    init {
        // With stable ids on, getItemId must return a distinct id for every item the adapter
        // shows.
        setHasStableIds(true)
    }

    fun getItem(position: Int): IssueSelectable =
        mDiffer.currentList[position]

    override fun getItemCount() = mDiffer.currentList.size

    // Stable id built from the publication id, then the issue id; bookmarks get one negative id per
    // publication, issue, page and story
    override fun getItemId(position: Int): Long {
        return when (val library = mDiffer.currentList[position]) {
            is SingleIssueView -> {
                (library.issue.publicationId * 100_000_000L) + library.issue.issueId
            }
            is LibraryBookmarkView -> {
                // The default is computed before the insert, so the first new key sees size 0 and
                // gets -2, the second gets -3, and so on.
                bookmarkIds.getOrPut(
                    listOf(
                        library.bookmark.publicationId, library.bookmark.issueId,
                        library.bookmark.pdfIndex, library.bookmark.storyId
                    )
                ) { -2L - bookmarkIds.size }
            }
            is PublicationBookmarksView -> {
                library.publicationId.toLong()
            }
            is PublicationIssuesView -> {
                library.publicationId.toLong()
            }
            else -> {
                // Any other item kind gets id 0.
                0L
            }
        }
    }

    /**
     * For example, a SingleIssueView returns VIEW_TYPE_SINGLE_ISSUE.ordinal. Every class not
     * matched here, PublicationBookmarksView included, becomes VIEW_TYPE_PUBLICATION_BOOKMARKS.
     */
    override fun getItemViewType(position: Int): Int {
        return when(mDiffer.currentList[position]) {
            is SingleIssueView -> ViewType.VIEW_TYPE_SINGLE_ISSUE
            is PublicationIssuesView -> ViewType.VIEW_TYPE_PUBLICATION_ISSUES
            is LibraryBookmarkView -> ViewType.VIEW_TYPE_SINGLE_BOOKMARK
            else -> ViewType.VIEW_TYPE_PUBLICATION_BOOKMARKS
        }.ordinal
    }

    /**
     * Number of placeholder rows, read from an integer resource on each access.
     */
    override val shimmerItemAmount get() =
        context.resources.getInteger(R.integer.list_child_count)

    override val shimmerLayoutId get() =
        when(libraryViewType) {
            // Only the single-bookmark view type uses the bookmark placeholder layout; every other
            // type uses the issue one.
            VIEW_TYPE_SINGLE_BOOKMARK -> R.layout.bookmark_ghost_mode
            else -> R.layout.issue_item_ghost_mode
        }

    override val shimmerSpanCount: Int get() =
        context.resources.getInteger(
            when(libraryViewType) {
                // Column count for the placeholder grid, matching the layout picked above.
                VIEW_TYPE_SINGLE_BOOKMARK -> R.integer.bookmarks_columns
                else -> R.integer.issues_columns
            }
        )

    fun submitList(list: List<IssueSelectable>) {
        // The diff runs off the main thread, so currentList, getItemCount and getItem keep
        // returning the old list until the result is applied.
        mDiffer.submitList(list)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val libraryView = mDiffer.currentList[position]

        // Runs for every row kind. The overlay and options views are looked up by id, so layouts
        // that lack them are skipped.
        configureBulkModeIfSelected(viewHolder, libraryView)
        configureMoreOptionsAction(viewHolder)

        // The casts below depend on getItemViewType and onCreateViewHolder sending the same item
        // kinds to the same holder classes. Any item type not matched above falls through to
        // CoverStackViewHolder and must be a PublicationInfo.
        when (val viewType = ViewType.get(getItemViewType(position))) {
            VIEW_TYPE_SINGLE_ISSUE -> {
                showSingleIssue(
                    viewHolder as IssueViewHolder2,
                    libraryView as SingleIssueView
                )
            }

            VIEW_TYPE_SINGLE_BOOKMARK -> {
                showSingleBookmark(viewHolder as BookmarkViewHolder, libraryView as LibraryBookmarkView)
            }

            else -> {
                showPublicationItems(
                    viewHolder as CoverStackViewHolder,
                    (libraryView as PublicationInfo),
                    viewType
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (val itemViewType = ViewType.get(viewType)) {
            VIEW_TYPE_SINGLE_ISSUE -> {
                // Each branch inflates with attachToRoot false; RecyclerView attaches the view
                // itself.
                IssueViewHolder2(
                    LibrarySingleIssueBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_SINGLE_BOOKMARK -> {
                BookmarkViewHolder(
                    ItemLibraryBookmarkBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                CoverStackViewHolder(
                    LibraryPublicationIssuesItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    private fun showSingleIssue(
        holder: IssueViewHolder2,
        issueView: SingleIssueView
    ) {
        // The holder draws the issue, and the listeners below capture this item for taps.
        holder.bind(issueView.issue)
        bindSingleListeners(
            issueView.issue,
            holder
        )
    }

    private fun showSingleBookmark(holder: BookmarkViewHolder,
                                   bookmarkView: LibraryBookmarkView
                                   ) {
        holder.bind(bookmarkView)
        bindSingleListeners(
            bookmarkView.bookmark,
            holder
        )
    }

    private fun showPublicationItems(
        holder: CoverStackViewHolder,
        publication: PublicationInfo,
        viewType: ViewType?
    ) {
        // One cover-stack holder serves both publication kinds; the isBookmark flag is true only
        // for the publication-bookmarks view type.
        holder.bind(
            publicationName = publication.publicationName,
            coverImages = publication.coverImages,
            isBookmark = viewType == VIEW_TYPE_PUBLICATION_BOOKMARKS
        )
        bindPublicationListeners(
            holder,
            publication.publicationId,
            publication.publicationName
        )
    }

    /**
     * Each listener captures the item bound now, so a recycled view always reports its current
     * item. Views missing from the layout are skipped through the safe calls.
     */
    private fun bindSingleListeners(
        libraryItem: LibraryItem,
        holder: BaseViewHolder
    ) {
        holder.itemView
            .findViewById<View?>(R.id.clickable_area)?.run {
                setOnClickListener { singleListener?.onClickLibraryView(libraryItem) }
            }

        holder.itemView
            .findViewById<View?>(R.id.clickable_area)?.run {
                // Returning true consumes the long press, so no plain click follows it.
                setOnLongClickListener {
                    singleListener?.onLongClickLibraryView(libraryItem)
                    true
                }
            }

        holder.itemView
            .findViewById<View?>(R.id.entitlement_recycler_item_mylib_options_rl)?.run {
                // In bulk mode a tap on the options area counts as a plain row click; otherwise it
                // opens more options.
                setOnClickListener { view ->
                    if (isInBulkMode) singleListener?.onClickLibraryView(libraryItem)
                    else singleListener?.onClickMoreOptions(libraryItem)
                }
            }

        holder.itemView
            .findViewById<DownloadProgressButton?>(R.id.download_issue_progress_btn)?.run {
                setOnClickListener(onDownloadClickListener(libraryItem))
            }
    }

    private fun bindPublicationListeners(
        holder: CoverStackViewHolder,
        publicationId: Int,
        publicationName: String
    ) {
        // The whole row is the click target, and the id and name are captured at bind time.
        holder.itemView
            .setOnClickListener {
                publicationListenerLibrary?.onPublicationItemClicked(
                    publicationId,
                    publicationName
                )
            }
    }

    private fun configureBulkModeIfSelected(
        holder: BaseViewHolder,
        item: IssueSelectable
    ) {
        holder.itemView
            .findViewById<View?>(R.id.issue_checkable_layer_id)?.run {
                // Driven only by the item's isSelected flag, whether or not bulk mode is on.
                visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
    }

    private fun configureMoreOptionsAction(
        holder: BaseViewHolder
    ) {
        holder.itemView
            .findViewById<ImageView?>(R.id.iv_options)?.run {
                // The options icon is hidden in bulk mode and shown otherwise.
                visibility = when(isInBulkMode) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
            }
    }

    private fun onDownloadClickListener(
        libraryItem: LibraryItem
    ) = object : DownloadProgressButton.ClickListener {

        // Only the cancel state reaches singleListener; taps in the idle and finished states do
        // nothing.
        override fun onIdleButtonClick(view: View?) { }

        override fun onCancelButtonClick(view: View?) {
            singleListener?.onStopDownloadingContent(libraryItem)
        }

        override fun onFinishButtonClick(view: View?) { }

    }

    class DiffCallback internal constructor() : DiffUtil.ItemCallback<IssueSelectable>() {
        override fun areContentsTheSame(
            oldItem: IssueSelectable,
            newItem: IssueSelectable
        ): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(
            oldItem: IssueSelectable,
            newItem: IssueSelectable,
        ): Boolean {
            // Items count as the same only when both are the same kind. Issues and
            // publication-issue entries match on issueId. PublicationBookmarksView never matches,
            // so a list update treats it as a removal plus an insertion.
            return when {
                (oldItem is SingleIssueView && newItem is SingleIssueView) ||
                        (oldItem is PublicationIssuesView && newItem is PublicationIssuesView) ->
                    oldItem.issueId == newItem.issueId
                // Bookmarks need the same issueId and both bookmarkItem values non-null with equal
                // storyId and pdfIndex. If either is null, the result is false.
                oldItem is LibraryBookmarkView && newItem is LibraryBookmarkView ->
                    oldItem.issueId == newItem.issueId &&
                            oldItem.bookmarkItem?.let { oldBookmark ->
                                newItem.bookmarkItem?.let { newBookmark ->
                                    oldBookmark.storyId == newBookmark.storyId &&
                                            oldBookmark.pdfIndex == newBookmark.pdfIndex
                                }
                            } == true

                else -> false
            }
        }
    }
}
