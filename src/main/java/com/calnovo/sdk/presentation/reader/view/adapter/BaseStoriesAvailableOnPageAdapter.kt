/*
 * Binds "stories on this page" items into rows showing a title, an optional intro, a page range
 * and a thumbnail. Title colour and row background come from resources chosen by the subclass.
 * Each bind first calls the base class so its row animation runs, then fills the text views, then
 * setupThumbnail picks where the image comes from. The dataset list is shared with subclasses
 * through the protected property, and getItemCount reads its live size.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.StoryOnPageViewHolder

import androidx.core.content.ContextCompat

import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import app.shared.core.common.ui.toImageSource
import f.k.d.c.ui.toUri

import java.util.ArrayList

abstract class BaseStoriesAvailableOnPageAdapter(
    protected val dataset: ArrayList<StoriesAvailableOnPageViewItem>,
    @ColorRes private val titleColorResource: Int,
    @DrawableRes private val backgroundColorResource: Int
) : BaseAnimatedRecyclerAdapter<StoryOnPageViewHolder>() {

    override fun getItemCount() = this.dataset.count()

    override fun onBindViewHolder(holder: StoryOnPageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        with(this.dataset[position]) {
            holder.tvTitle.text = this.title
            // The colour resource is resolved against the row's own context on every bind rather
            // than being cached.
            holder.tvTitle.setTextColor(
                ContextCompat.getColor(holder.rootView.context, this@BaseStoriesAvailableOnPageAdapter.titleColorResource)
            )

            // Rows are recycled, so the else branch must hide an intro view that an earlier item
            // may have shown.
            if (this.intro.count() > 0) {
                holder.tvIntro.show()
                holder.tvIntro.text = this.intro
            } else {
                holder.tvIntro.hide()
            }

            holder.tvPageNumber.text = this.pageRange

            holder.rootView.setBackgroundResource(backgroundColorResource)
            setupThumbnail(holder, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryOnPageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.zsdk_story_at_this_page_recycler_item, parent, false)
        return StoryOnPageViewHolder(view)
    }

    /**
     * Prefers a local thumbnail file that exists on disk, then a non-empty remote URL, and
     * otherwise sets the image GONE so the row takes no space for it; both sources are
     * center-cropped.
     */
    private fun setupThumbnail(holder: StoryOnPageViewHolder, storyOnPageViewItem: StoriesAvailableOnPageViewItem) {
        if (storyOnPageViewItem.localThumbnail?.exists() == true) {
            holder.ivStoryImage.visibility = View.VISIBLE
            storyOnPageViewItem
                .localThumbnail
                ?.let {
                    ImageLoader.loadSourceWithoutListener(
                        holder.ivStoryImage,
                        it.toUri(),
                        CenterCrop()
                    )
                }
        } else if (storyOnPageViewItem.thumbnailUrl?.count() ?: 0 > 0) {
            holder.ivStoryImage.visibility = View.VISIBLE
            ImageLoader.loadSourceWithoutListener(
                holder.ivStoryImage,
                storyOnPageViewItem
                    .thumbnailUrl!!
                    .toImageSource(),
                CenterCrop()
            )
        } else {
            holder.ivStoryImage.visibility = View.GONE
        }
    }
}
