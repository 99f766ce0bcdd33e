/*
 * Fills compact issue rows, each with a cover, a publication name and an issue name, and forwards
 * taps to the listener held by the base adapter. onCreateViewHolder always builds a
 * CompactIssueViewHolder, whatever the viewType, so onBindViewHolder can cast every holder it gets
 * to that class before handing it to bindIssueViewHolder.
 */
package com.calnovo.baseapplication.ui.issues.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.binding.IssueRecyclerItemBinding
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.library.presentation.view.holders.CompactIssueViewHolder
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils

class IssueAdapter(
    context: Context,
    dataSet: List<IssueItem>,
    onClickItemListener: OnItemClickListener<IssueItem>
) : BaseListAdapter<IssueItem>(context, dataSet, onClickItemListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = IssueRecyclerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CompactIssueViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val issueView: IssueItem = dataSet[position]
        // The cast holds because onCreateViewHolder creates no other holder class.
        bindIssueViewHolder(viewHolder as CompactIssueViewHolder, issueView, position)
    }

    private fun bindIssueViewHolder(
        issueViewHolder: CompactIssueViewHolder,
        issueView: IssueItem, position: Int
    ) {
        val coverImage = issueView.coverImage
        // A load starts only for issues that have a cover; otherwise ivCover is cleared.
        if (coverImage != null) {
            ImageLoader.loadSourceWithoutListener(
                issueViewHolder.viewBinding.ivCover,
                TextUtils.formatImageUrl(coverImage)
            )
        } else {
            // Rows are recycled, so without this a reused holder would go on showing the previous
            // issue's cover.
            issueViewHolder.viewBinding.ivCover.setImageDrawable(null)
        }
        issueViewHolder.viewBinding.tvPublicationName.text = issueView.publicationName
        issueViewHolder.viewBinding.tvIssueName.text = issueView.issueName

        // The listener is set again on each bind, so a recycled row reports its current issue and
        // the position captured at bind time. It passes the cover view rather than the whole row.
        issueViewHolder.itemView.setOnClickListener {
            onClickItemListener.onClick(
                issueViewHolder.viewBinding.ivCover,
                issueView,
                position
            )
        }
    }
}
