/*
 * Recycler adapter that picks a horizontal or square story card for each item, based on its image,
 * excerpt, aspect ratio or pixel size. It fills the card with issue, publication, category,
 * excerpt, and either reading time or publication date. onCreateDataViewHolder inflates the
 * horizontal card for type 1 and for any unknown type, and the square card for type 2. Clicks
 * report the story and its bound position to the optional listener. Shimmer placeholders use a
 * ghost layout, repeated as often as an integer resource says.
 */
package com.calnovo.baseapplication.story.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.tabs.StoryView
import com.calnovo.baseapplication.base.presentation.view.StoryCardViewHolder
import com.calnovo.baseapplication.base.presentation.view.StoryViewHolder
import com.calnovo.baseapplication.binding.StoryRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.binding.StoryRecyclerItemSquareBinding
import com.calnovo.baseapplication.adapter.LoadingFooterAdapter
import com.calnovo.core.presentation.view.ShimmerConfig
import shared.kit.core.common.ui.formatPublicationDate
import f.k.d.c.ui.isEmpty

class StoryListAdapter(
    context: Context,
    private var data: List<StoryView>,
    private val onClickIssueItemListener: OnStoryClickListener?,
) : LoadingFooterAdapter<StoryView, RecyclerView.ViewHolder>(context, data), ShimmerConfig {

    interface OnStoryClickListener {
        fun onClickIssueItem(storyItem: StoryView, position: Int)
    }

    override val shimmerSpanCount: Int? = null
    override val shimmerLayoutId: Int = R.layout.feature_article_item_ghost_mode
    /**
     * Read on each access, so it follows the current resource configuration.
     */
    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.list_child_count)


    private fun bindHorizontalStoryViewHolder(holder: StoryCardViewHolder, story: StoryView, position: Int) {
        val publicationName = story.relatedIssue?.publicationName ?: ""
        // Without a related issue, the author takes the issue slot. With neither, the slot is
        // empty.
        val issueName = when {
            story.relatedIssue != null -> story.relatedIssue!!.issueName
            story.author.isNotEmpty() -> story.author
            else -> ""
        }
        // The category goes in the author slot, and only when the author text is non-empty.
        val authorName = if (story.author.isNotEmpty()) story.category else ""
        val readingTime = when {
            // Only a positive reading time is shown: 5 gives "5" followed by the minutes string.
            // Null or 0 falls back to the formatted publication date, then to empty text.
            story.readingTime != null && story.readingTime!! > 0 -> "${story.readingTime} ${context.resources.getString(R.string.product_minutes)}"
            else -> formatPublicationDate(story.publicationDate) ?: ""
        }

        // Unlike the square card, this one passes titleMaxLines 3 and maxLineCount 10. The third
        // argument is null here.
        holder.setup(issueName, story.title, null, publicationName, authorName,
                story.excerpt ?: "", readingTime, story.image, titleMaxLines = 3, maxLineCount = 10)
        holder.itemView.setOnClickListener {
            // Reports the position captured when this item was bound.
            onClickIssueItemListener?.onClickIssueItem(story, position)
        }
    }

    private fun bindSquareStoryViewHolder(holder: StoryViewHolder, story: StoryView, position: Int) {
        val publicationName = story.relatedIssue?.publicationName ?: ""
        val issueName = story.relatedIssue?.issueName ?: ""
        val authorName = if (story.author.isNotEmpty()) story.category else ""
        // A null reading time falls back to the formatted publication date; zero is shown as is.
        val readingTime = story.readingTime?.let { "$it ${context.resources.getString(R.string.product_minutes)}" }
                ?: formatPublicationDate(story.publicationDate) ?: ""

        holder.setup(issueName, story.title, null, publicationName, authorName,
                story.excerpt ?: "", readingTime, story.image)
        holder.itemView.setOnClickListener {
            onClickIssueItemListener?.onClickIssueItem(story, position)
        }
    }

    // View types: 1 = horizontal card, 2 = square card
    override fun getItemViewType(position: Int): Int {
        // Positions beyond the story list are not stories, so the base class decides their type.
        if (position >= data.size) {
            return super.getItemViewType(position)
        }

        val viewType: Int

        // Checks run top to bottom and the first match wins. Take a story with an image and no
        // aspect ratio: width 200 and height 400 give type 1, while width 200 and height 300, or
        // width 120 with any height, give type 2.
        when {
            // Horizontal card when both image and excerpt are empty
            isEmpty(data[position].image) && isEmpty(data[position].excerpt) -> viewType = 1
            // Square card when only the image is empty
            isEmpty(data[position].image) -> viewType = 2
            // Horizontal card for portrait images, square card otherwise
            data[position].aspectRatio != null ->
                when {
                    // A ratio below 1, such as 0.75, gives the horizontal card; 1 or more gives
                    // the square card.
                    data[position].aspectRatio!!.toDouble() < 1 -> viewType = 1
                    else -> viewType = 2
                }
            // Square card when width <= 160 or height <= 330
            data[position].width != null && data[position].height != null ->
                when {
                    data[position].width!! > 160 -> when {
                        data[position].height!! > 330 -> viewType = 1
                        else -> viewType = 2
                    }
                    else -> viewType = 2
                }
            // Horizontal card when no size is defined
            else -> viewType = 1
        }

        return viewType
    }

    /**
     * Picks the binder by holder class, which onCreateDataViewHolder set from the view type. A
     * holder of any other class is left unbound.
     */
    override fun onBindDataViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item through the base class's getItem rather than the data field that this
        // local name shadows.
        val data = getItem(position)
        when (viewHolder) {
            is StoryViewHolder -> bindSquareStoryViewHolder(viewHolder, data, position)
            is StoryCardViewHolder -> bindHorizontalStoryViewHolder(viewHolder, data, position)
        }
    }


    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val binding = StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
                view = StoryCardViewHolder(binding)
            }
            2 -> {
                val binding = StoryRecyclerItemSquareBinding.inflate(inflater, parent, false)
                view = StoryViewHolder(binding)
            }
            else -> {
                val binding = StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
                view = StoryCardViewHolder(binding)
            }
        }
        return view
    }
}
