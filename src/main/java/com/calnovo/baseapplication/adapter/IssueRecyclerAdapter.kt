/*
 * Feeds a RecyclerView from a list of IssueReference items shown as square story cards,
 * table-of-contents story cards or issue covers. getItemViewType picks a card kind from each
 * item's runtime class, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * instead chooses how to bind from the adapter-wide type string, so the list contents and that
 * string must agree. Each card forwards taps to the optional OnClickItemListener. Click handlers
 * read the fields when tapped, so setter changes reach cards that are already bound without a
 * rebind.
 */
package com.calnovo.baseapplication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.binding.IssueRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.binding.StoryRecyclerSquareItemBinding
import com.calnovo.baseapplication.binding.TocStoryRecyclerItemBinding
import com.calnovo.baseapplication.issues.IssueReference
import com.calnovo.baseapplication.story.viewholder.StorySquareViewHolder
import com.calnovo.baseapplication.story.viewholder.StoryTocViewHolder
import com.calnovo.baseapplication.home.banner.StoryEntity
import com.calnovo.baseapplication.model.TocStoryEntity
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.library.presentation.view.holders.IssueViewHolder
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils

/**
 * mDataset is held by reference and read on every count, type and bind call; a null type sends
 * every position down the issue-cover path.
 */
class IssueRecyclerAdapter(
    private val context: Context,
    private val mDataset: ArrayList<IssueReference>,
    private var mOnClickItemListener: OnClickItemListener?,
    private var listCode: String?,
    private var type: String?,
    private var title: String?
) : AnimationClearingAdapter<RecyclerView.ViewHolder>() {

    override fun getContext() = context

    override fun getItemCount() = mDataset.size

    // 1 = square story card, 5 = table-of-contents story card
    override fun getItemViewType(position: Int): Int {
        val item = mDataset[position]
        // Items of neither story class get the base adapter's value, which onCreateViewHolder
        // routes to the issue-cover holder.
        return when (item) {
            is StoryEntity -> 1
            is TocStoryEntity -> 5
            else -> super.getItemViewType(position)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Copied to a local so the null check smart-casts for the when below.
        val storyType = type

        if (storyType != null) {
            // Any type other than "article" or "toc_article" falls through to the issue binding
            // after this block.
            when (storyType) {
                "article" -> {
                    // The item cast is unchecked, so with type "article" every position must hold
                    // a StoryEntity; the holder casts are safe, so a holder of another kind just
                    // skips setup.
                    val storyEntity = mDataset[position] as StoryEntity
                    (holder as? StorySquareViewHolder)?.setup(
                        storyEntity.title,
                        storyEntity.issue,
                        storyEntity.publication,
                        storyEntity.excerpt,
                        storyEntity.readingTime,
                        storyEntity.thumbnail
                    )
                    (holder as? StorySquareViewHolder)?.layout?.let { layout ->
                        layout.root.setOnClickListener {
                            // The position is captured at bind time; a null listCode or type is
                            // passed as an empty string.
                            mOnClickItemListener?.onClickRecyclerItem(
                                layout.root,
                                storyEntity,
                                listCode ?: "",
                                position,
                                type ?: "",
                                storyEntity.title ?: ""
                            )
                        }
                    }
                    holder.itemView.contentDescription =
                        context.resources.getString(R.string.a11y_list_article_card, storyEntity.title)
                    // Returning keeps the issue-cover code below from also running on a story
                    // card.
                    return
                }
                "toc_article" -> {
                    val itemEnt = mDataset[position] as TocStoryEntity
                    // The is_tablet boolean resource picks the landscape image on tablets and the
                    // portrait one otherwise.
                    val thumbnail = if (context.resources.getBoolean(R.bool.is_tablet)) {
                        itemEnt.imageLandscape
                    } else {
                        itemEnt.imagePortrait
                    }
                    // An empty section is replaced by the in_this_issue_title string, so "" shows
                    // that heading while "Sport" shows unchanged.
                    val section = if (itemEnt.section.isEmpty()) {
                        context.getString(R.string.in_this_issue_title)
                    } else {
                        itemEnt.section
                    }
                    (holder as? StoryTocViewHolder)?.setup(
                        itemEnt.title,
                        section,
                        itemEnt.excerpt,
                        itemEnt.readingTime ?: "",
                        thumbnail
                    )
                    (holder as? StoryTocViewHolder)?.layout?.let { layout ->
                        layout.root.setOnClickListener {
                            mOnClickItemListener?.onClickRecyclerItem(
                                layout.root,
                                itemEnt,
                                listCode ?: "",
                                position,
                                type ?: "",
                                itemEnt.title
                            )
                        }
                    }
                    holder.itemView.contentDescription =
                        context.resources.getString(R.string.a11y_list_article_card, itemEnt.title)
                    return
                }
            }
        }

        // The safe cast leaves item null for a non-IssueItem; then no cover is loaded and both
        // text views are set to null.
        val item = mDataset[position] as? IssueItem
        holder.itemView.setOnClickListener {
            // The callback fires only if type, title and listCode are all non-null at tap time,
            // and it passes the cover ImageView rather than the row.
            if (type != null && title != null && listCode != null) {
                mOnClickItemListener?.onClickRecyclerItem(
                    holder.itemView.findViewById(R.id.iv_cover),
                    item!!,
                    listCode!!,
                    position,
                    type!!,
                    title!!
                )
            }
        }
        // The cover loads only when a cover string exists; otherwise the recycled ImageView keeps
        // its previous image.
        item?.coverImage?.let {
            ImageLoader.loadSourceWithoutListener(
                holder.itemView.findViewById<ImageView>(R.id.iv_cover),
                TextUtils.toUri(it)
            )
        }
        // The safe call skips a layout that lacks this view.
        holder.itemView.findViewById<TextView>(R.id.tv_publication_name)?.text = item?.publicationName
        holder.itemView.findViewById<TextView>(R.id.tv_issue_name)?.text = item?.issueName
        holder.itemView.contentDescription =
            context.resources.getString(R.string.a11y_list_issue_card, item?.publicationName, item?.issueName)
    }

    /**
     * Maps the numbers from getItemViewType to bindings inflated without attaching to parent, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> StorySquareViewHolder(
                StoryRecyclerSquareItemBinding.inflate(inflater, parent, false)
            )
            5 -> StoryTocViewHolder(
                TocStoryRecyclerItemBinding.inflate(inflater, parent, false)
            )
            else -> IssueViewHolder(
                IssueRecyclerItemHorizontalBinding.inflate(inflater, parent, false)
            )
        }
    }

    fun setOnClickItemListener(onClickItemListener: OnClickItemListener?) {
        mOnClickItemListener = onClickItemListener
    }

    fun setListCode(listCode: String) {
        this.listCode = listCode
    }

    fun setType(type: String) {
        this.type = type
    }

    /**
     * Unlike setListCode and setType, this accepts null, which stops taps on issue covers from
     * reaching the listener.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Receives the tapped view (the card root for stories, the cover image for issues), the item,
     * the position captured at bind time and the strings current at tap time.
     */
    interface OnClickItemListener {
        fun onClickRecyclerItem(
            v: View,
            item: IssueReference,
            listCode: String,
            position: Int,
            type: String,
            title: String
        )
    }
}
