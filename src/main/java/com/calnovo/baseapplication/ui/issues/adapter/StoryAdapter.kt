/*
 * Shows stories in two card layouts chosen per item. getItemViewType picks a horizontal or normal
 * type from the story's image, excerpt and size, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder dispatches on the holder class to fill it. Both binders pass the same story
 * fields to setup, and only the horizontal card adds line limits. Taps report the tapped row view,
 * the story and the position it was bound at.
 */
package com.calnovo.baseapplication.ui.issues.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.view.StoryCardViewHolder
import com.calnovo.baseapplication.base.presentation.view.StoryViewHolder
import com.calnovo.baseapplication.binding.StoryRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.binding.StoryRecyclerItemSquareBinding
import com.calnovo.baseapplication.tabs.StoryView
import f.k.d.c.ui.TextUtils

class StoryAdapter(
    context: Context,
    dataSet: List<StoryView>,
    onClickItemListener: OnItemClickListener<StoryView>
) : BaseListAdapter<StoryView>(context, dataSet, onClickItemListener) {

    // Stories without image and excerpt, or with a portrait / large enough image, use the horizontal card
    override fun getItemViewType(position: Int): Int {
        // Positions beyond dataSet get the base type instead of indexing out of range.
        return if (position >= dataSet.size) {
            super.getItemViewType(position)
        } else {
            if (TextUtils.isNullOrEmpty(dataSet[position].image) &&
                TextUtils.isNullOrEmpty(dataSet[position].excerpt)
            ) {
                STORY_TYPE_HORIZONTAL
            } else if (TextUtils.isNullOrEmpty(dataSet[position].image)) {
                STORY_TYPE_NORMAL
            } else {
                // With a known aspect ratio, a value below 1 picks horizontal: for example, 0.75
                // gives horizontal and 1.5 gives normal.
                dataSet[position].aspectRatio?.let {
                    if (it < 1) {
                        STORY_TYPE_HORIZONTAL
                    } else {
                        STORY_TYPE_NORMAL
                    }
                } ?: run {
                    // Without a ratio, a known size that is at most 160 wide or at most 330 high
                    // gives normal. For example, 200x300 is normal because 300 <= 330, while
                    // 200x400, or a size with either value missing, is horizontal.
                    if (dataSet[position].width != null && dataSet[position].height != null) {
                        with(dataSet[position]) {
                            // The ?: 0 fallbacks only satisfy nullability, since both values were
                            // checked non-null just above.
                            if ((width ?: 0) <= 160 || (height ?: 0) <= 330) {
                                // This return leaves getItemViewType directly from inside the run
                                // block, skipping the horizontal default below.
                                return STORY_TYPE_NORMAL
                            }
                        }
                    }

                    STORY_TYPE_HORIZONTAL
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every type other than horizontal, including the base type given to out-of-range
        // positions, gets the square layout.
        return if (viewType == STORY_TYPE_HORIZONTAL) {
            val storyBinding = StoryRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
            StoryCardViewHolder(storyBinding)
        } else {
            val storyBinding = StoryRecyclerItemSquareBinding.inflate(inflater, parent, false)
            StoryViewHolder(storyBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storyView: StoryView = dataSet[position]
        // The holder classes mirror the types created in onCreateViewHolder. A holder of any other
        // class is left unbound.
        when (holder) {
            is StoryViewHolder -> {
                bindSquareIssueViewHolder(holder, storyView, position)
            }
            is StoryCardViewHolder -> {
                bindHorizontalIssueViewHolder(holder, storyView, position)
            }
        }
    }

    private fun bindSquareIssueViewHolder(
        holder: StoryViewHolder,
        storyView: StoryView,
        position: Int
    ) {
        // The reading time is followed by the minutes label; a null one leaves the label empty.
        holder.setup(
            issueName = storyView.relatedIssue?.issueName.orEmpty(),
            title = storyView.title,
            section = null,
            publicationName = storyView.relatedIssue?.publicationName.orEmpty(),
            categoryName = "",
            excerpt = storyView.excerpt.orEmpty(),
            readingTime = storyView.readingTime?.let {
                "$it ${getContext().resources.getString(R.string.product_minutes)}"
            }.orEmpty(),
            imageUrl = storyView.image
        )

        // This reports the whole row view, unlike IssueAdapter, which passes its cover image view.
        holder.itemView.setOnClickListener {
            onClickItemListener.onClick(
                it, storyView, position
            )
        }
    }

    private fun bindHorizontalIssueViewHolder(
        holder: StoryCardViewHolder,
        storyView: StoryView,
        position: Int
    ) {
        // Compared with the square card, this sets 3 title lines and up to 10 lines in all when
        // there is no image.
        holder.setup(
            issueName = storyView.relatedIssue?.issueName.orEmpty(),
            title = storyView.title,
            section = null,
            publicationName = storyView.relatedIssue?.publicationName.orEmpty(),
            categoryName = "",
            excerpt = storyView.excerpt.orEmpty(),
            readingTime = storyView.readingTime?.let {
                "$it ${getContext().resources.getString(R.string.product_minutes)}"
            }.orEmpty(),
            imageUrl = storyView.image,
            titleMaxLines = 3,
            maxLineCount = 10
        )

        // Set again on every bind, so a recycled card reports its current story and position.
        holder.itemView.setOnClickListener {
            onClickItemListener.onClick(
                it, storyView, position
            )
        }
    }

    companion object {
        /**
         * These are only compared against each other in onCreateViewHolder, so they must stay
         * distinct.
         */
        private const val STORY_TYPE_NORMAL = 2
        private const val STORY_TYPE_HORIZONTAL = 1
    }
}
