/*
 * Binds issues to compact cards in a list whose footer handling and item access come from
 * LoadingFooterAdapter, and supplies the shimmer placeholder settings through ShimmerConfig. Each
 * bind shows or hides a selection layer, loads the cover, fills the publication and issue names,
 * and wires click and long-click to the optional listener. Both callbacks pass the cover image
 * view, the issue, the list identifier given at construction and the position, with a null scroll
 * position.
 */
package com.calnovo.baseapplication.pagination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sew.news.R
import com.calnovo.baseapplication.adapter.LoadingFooterAdapter
import com.calnovo.baseapplication.binding.IssueRecyclerItemBinding
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.library.presentation.view.holders.CompactIssueViewHolder
import com.calnovo.core.presentation.view.ShimmerConfig
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils

class IssueListAdapter(
    context: Context?,
    private val mListener: IssueClickListener?,
    private val issueListIdentifier: String
) :
    LoadingFooterAdapter<IssueItem, CompactIssueViewHolder>(context, null), ShimmerConfig {

    interface IssueClickListener {
        fun onClickIssueItem(view: View, issue: IssueItem, listIdentifier: String, position: Int, scrollPosition: String?)
        fun onLongClickIssueItem(view: View, issue: IssueItem, listIdentifier: String, position: Int, scrollPosition: String?)
    }

    /**
     * Runs on every bind so a recycled holder shows the layer only for issues currently marked
     * selected; if the layout has no such layer, nothing happens.
     */
    private fun configureBulkModeIfSelected(holder: CompactIssueViewHolder, issue: IssueItem) {
        val view = holder.itemView.findViewById<View>(R.id.issue_checkable_layer_id)
        view?.visibility = if (issue.isSelected) View.VISIBLE else View.GONE
    }

    override fun onCreateDataViewHolder(
        parent: ViewGroup, viewType: Int
    ): CompactIssueViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemViewBinding =
            IssueRecyclerItemBinding.inflate(layoutInflater, parent, false)
        return CompactIssueViewHolder(itemViewBinding)
    }

    /**
     * No span count is given, and the placeholder count is read from an integer resource through
     * the adapter's context.
     */
    override val shimmerSpanCount: Int?
        get() = null

    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.list_child_count)

    override val shimmerLayoutId: Int
        get() = R.layout.issue_item_ghost_mode

    override fun onBindDataViewHolder(issueViewHolder: CompactIssueViewHolder, position: Int) {
        val issueView = getItem(position)

        configureBulkModeIfSelected(issueViewHolder, issueView)

        // The cover is loaded only when the issue has a cover value and the layout contains a
        // cover view; the names below are likewise set only if their views exist.
        issueView.coverImage?.let { coverImage ->
            issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)?.let { coverView ->
                ImageLoader.loadSourceWithoutListener(
                    imageView = coverView,
                    cover = TextUtils.toUri(coverImage)
                )
            }
        }

        issueViewHolder.itemView.findViewById<TextView>(R.id.tv_publication_name)?.let {
            it.text = issueView.publicationName
        }

        issueViewHolder.itemView.findViewById<TextView>(R.id.tv_issue_name)?.let {
            it.text = issueView.issueName
        }

        issueViewHolder.itemView.setOnClickListener {
            mListener?.onClickIssueItem(issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover), issueView, issueListIdentifier, position, null)
        }

        // Returning true consumes the long press, so it is not also handled as a click.
        issueViewHolder.itemView.setOnLongClickListener {
            mListener?.onLongClickIssueItem(issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover), issueView, issueListIdentifier, position, null)
            true
        }
    }
}
