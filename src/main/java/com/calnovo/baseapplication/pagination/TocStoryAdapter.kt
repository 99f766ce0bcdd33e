/*
 * Shows table-of-contents stories either as a horizontal card or as a square item, choosing per
 * story from its image, excerpt and image shape. getItemViewType returns 1 or 2.
 * onCreateViewHolder turns 1 into a StoryCardViewHolder and any other value into a
 * StoryViewHolder. onBindViewHolder then routes by holder class to the matching bind method. Both
 * bind methods derive the section label and reading time the same way, and taps go to the mutable
 * listener, which can be set after construction.
 */
package com.calnovo.baseapplication.pagination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sew.news.R
import com.calnovo.baseapplication.adapter.AnimationClearingAdapter
import com.calnovo.baseapplication.base.presentation.view.StoryCardViewHolder
import com.calnovo.baseapplication.base.presentation.view.StoryViewHolder
import com.calnovo.baseapplication.binding.StoryRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.binding.StoryRecyclerItemSquareBinding
import com.calnovo.baseapplication.model.IssueRecyclerItem
import com.calnovo.core.presentation.view.ShimmerConfig
import f.k.d.c.ui.TextUtils

class TocStoryAdapter(
    private val context: Context,
    private val dataSet: List<IssueRecyclerItem>,
    var listener: TocIssueClickListener? = null
) : AnimationClearingAdapter<RecyclerView.ViewHolder>(), ShimmerConfig {

    override fun getContext(): Context = context

    interface TocIssueClickListener {
        fun onTocIssueClicked(view: View, entity: IssueRecyclerItem, position: Int)
    }

    override fun getItemCount(): Int = dataSet.size

    // 1 = horizontal card layout, 2 = square layout
    override fun getItemViewType(position: Int): Int {
        // Positions past the data fall back to the base view type. Tablets use the landscape image
        // and phones the portrait one. A story gets 2 when it has an excerpt but no image, when
        // its aspect ratio is at least 1, or, with no ratio but both sizes known, when width is at
        // most 160 or height at most 330. Everything else gets 1, including a story with neither
        // image nor excerpt. For example, ratio 0.75 gives 1 and ratio 1.5 gives 2. With no ratio,
        // 200 by 300 gives 2 because the height passes, while 200 by 400 gives 1.
        if (position >= dataSet.size) return super.getItemViewType(position)
        val storyImage =
            if (context.resources.getBoolean(R.bool.is_tablet)) {
                dataSet[position].imageLandscape
            } else {
                dataSet[position].imagePortrait
            }

        var isSuccessHolder = false

        if (!TextUtils.isNullOrEmpty(storyImage) ||
            !TextUtils.isNullOrEmpty(dataSet[position].excerpt)
        ) {
            if (TextUtils.isNullOrEmpty(storyImage)) {
                isSuccessHolder = true
            } else {
                if (dataSet[position].aspectRatio != null) {
                    if (dataSet[position].aspectRatio!! >= 1) {
                        isSuccessHolder = true
                    }
                } else if (dataSet[position].width != null && dataSet[position].height != null) {
                    if (dataSet[position].width!! <= 160 || dataSet[position].height!! <= 330) {
                        isSuccessHolder = true
                    }
                }
            }
        }

        return if (isSuccessHolder) {
            2
        } else {
            1
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tocStoryEntity = dataSet[position]
        if (holder is StoryViewHolder) {
            bindSquareIssueViewHolder(holder, tocStoryEntity, position)
        } else if (holder is StoryCardViewHolder) {
            bindHorizontalIssueViewHolder(holder, tocStoryEntity, position)
        }
    }

    private fun bindHorizontalIssueViewHolder(
        issueViewHolderHorizontal: StoryCardViewHolder,
        tocStoryEntity: IssueRecyclerItem,
        position: Int
    ) {
        var storyImage =
            if (context.resources.getBoolean(R.bool.is_tablet)) tocStoryEntity.imageLandscape else tocStoryEntity.imagePortrait


        // An empty section name is replaced by the in_this_issue_title string resource.
        var inThisIssueSection = false
        if (tocStoryEntity.section.isEmpty()) {
            inThisIssueSection = true
        }

        val section = if (inThisIssueSection) {
            context.getString(R.string.in_this_issue_title)
        } else {
            tocStoryEntity.section
        }

        // A missing reading time, or one starting with "0", is hidden. Otherwise the minutes label
        // is appended, so "5" becomes "5" plus that label, while "0" or "05" ends up as an empty
        // string in setup below.
        val readingTime =
            if (tocStoryEntity.readingTime?.startsWith("0") != false) {
                null
            } else {
                "${tocStoryEntity.readingTime} ${context.resources.getString(R.string.product_minutes)}"
            }

        issueViewHolderHorizontal.setup(
            null,
            tocStoryEntity.title,
            section,
            null,
            null,
            tocStoryEntity.excerpt,
            readingTime ?: "",
            storyImage,
            3,
            10
        )

        // The click reports the tapped root view, the story and the position captured at bind
        // time.
        issueViewHolderHorizontal.layout.root.setOnClickListener {
            listener?.onTocIssueClicked(it, tocStoryEntity, position)
        }

        // Screen readers announce the card through a formatted string resource that contains the
        // story title.
        issueViewHolderHorizontal.layout.root.contentDescription =
            context.resources.getString(R.string.a11y_list_article_card, tocStoryEntity.title)
    }

    private fun bindSquareIssueViewHolder(
        storyViewHolderSquare: StoryViewHolder,
        tocStoryEntity: IssueRecyclerItem,
        position: Int
    ) {
        // Applies the same image, section and reading-time rules as the horizontal binding; only
        // the holder type and its setup arguments differ.
        var storyImage =
            if (context.resources.getBoolean(R.bool.is_tablet)) tocStoryEntity.imageLandscape else tocStoryEntity.imagePortrait

        var inThisIssueSection = false
        if (tocStoryEntity.section.isEmpty()) {
            inThisIssueSection = true
        }

        val section = if (inThisIssueSection) {
            context.getString(R.string.in_this_issue_title)
        } else {
            tocStoryEntity.section
        }

        val readingTime =
            if (tocStoryEntity.readingTime?.startsWith("0") != false) {
                null
            } else {
                "${tocStoryEntity.readingTime} ${context.resources.getString(R.string.product_minutes)}"
            }

        storyViewHolderSquare.setup(
            null,
            tocStoryEntity.title,
            section,
            null,
            null,
            tocStoryEntity.excerpt,
            readingTime ?: "",
            storyImage
        )

        storyViewHolderSquare.layout.root.setOnClickListener {
            listener?.onTocIssueClicked(it, tocStoryEntity, position)
        }

        storyViewHolderSquare.layout.root.contentDescription =
            context.resources.getString(R.string.a11y_list_article_card, tocStoryEntity.title)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            // View type 1 inflates the horizontal card; every other value, including the base type
            // used past the data, inflates the square item.
            if (viewType == 1) {
                val itemBinding = StoryRecyclerItemHorizontalBinding.inflate(this, parent, false)
                StoryCardViewHolder(itemBinding)
            } else {
                val itemBinding = StoryRecyclerItemSquareBinding.inflate(this, parent, false)
                StoryViewHolder(itemBinding)
            }
        }

    /**
     * Shimmer placeholders use no span count, a count from an integer resource and the TOC
     * ghost-mode layout.
     */
    override val shimmerSpanCount: Int? = null

    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.list_child_count)

    override val shimmerLayoutId: Int
        get() = R.layout.toc_story_recycler_item_ghost_mode
}
