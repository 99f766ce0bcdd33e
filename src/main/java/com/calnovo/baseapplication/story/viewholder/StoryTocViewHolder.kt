/*
 * Binds one story into a table-of-contents row held by a view binding. Setters on private
 * properties store each value and immediately update the matching views. setup assigns them in an
 * order that lets the image setter see the current excerpt. Unlike the square card, reading time
 * arrives as text, and the section is filled in by setup.
 */
package com.calnovo.baseapplication.story.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.sew.news.R
import com.calnovo.baseapplication.binding.TocStoryRecyclerItemBinding

import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils
import f.k.d.c.ui.ViewVisibilityUtils

class StoryTocViewHolder(private val tocStoryRecyclerItemBinding: TocStoryRecyclerItemBinding) : RecyclerView.ViewHolder(tocStoryRecyclerItemBinding.root) {

    val layout: TocStoryRecyclerItemBinding
        get() = tocStoryRecyclerItemBinding

    private var excerpt = ""
        set(value) {
            field = value
            // An empty excerpt uses invisible, not gone, unlike an empty section.
            if (value.isEmpty()) {
                ViewVisibilityUtils.invisible(tocStoryRecyclerItemBinding.storyExcerpt)
            } else {
                tocStoryRecyclerItemBinding.storyExcerpt.text = value
                ViewVisibilityUtils.visible(tocStoryRecyclerItemBinding.storyExcerpt)
            }
        }

    private var title = ""
        set(value) {
            field = value
            tocStoryRecyclerItemBinding.storyTitle.text = value
        }

    private var section: String = ""
        set(value) {
            field = value
            // An empty section removes its view with gone.
            if (value.isEmpty()) {
                ViewVisibilityUtils.gone(tocStoryRecyclerItemBinding.storySection)
            } else {
                tocStoryRecyclerItemBinding.storySection.text = value
                ViewVisibilityUtils.visible(tocStoryRecyclerItemBinding.storySection)
            }
        }

    /**
     * Any non-empty text is shown as given with the product_minutes string appended, so 3 becomes
     * 3 followed by that string. Only an empty string hides the text and its icon; a value such as
     * 1 or 0 is still shown.
     */
    private var readingTime: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                val readingTime = "$value ${this.itemView.context.resources.getString(R.string.product_minutes)}"
                tocStoryRecyclerItemBinding.storyReadingTime.text = readingTime
                ViewVisibilityUtils.visible(tocStoryRecyclerItemBinding.storyReadingTime)
                ViewVisibilityUtils.visible(tocStoryRecyclerItemBinding.readingTimeIv)
            } else {
                ViewVisibilityUtils.gone(tocStoryRecyclerItemBinding.storyReadingTime)
                ViewVisibilityUtils.gone(tocStoryRecyclerItemBinding.readingTimeIv)
            }
        }

    private var imageUrl: String = ""
        set(value) = with(tocStoryRecyclerItemBinding) {
            field = value

            // This is the same three-way choice as the square card. A URL is loaded into the
            // image. The placeholder is shown when both image and excerpt are empty. Otherwise the
            // image area is removed.
            if (value.isNotEmpty()) {
                ViewVisibilityUtils.visible(this.storyImageWrapper)
                ImageLoader.loadSourceWithSignature(this.storyImage, TextUtils.toUri(value))
                ViewVisibilityUtils.visible(this.storyImage)
                ViewVisibilityUtils.gone(this.storyImagePlaceholder)
            } else if (imageUrl.isEmpty() && excerpt.isEmpty()) {
                // Neither image nor excerpt: fill the card with the placeholder artwork
                ViewVisibilityUtils.visible(this.storyImageWrapper)
                this.storyImagePlaceholder.setImageResource(R.drawable.ic_card_article_placeholder)
                ViewVisibilityUtils.visible(this.storyImagePlaceholder)
                ViewVisibilityUtils.gone(this.storyImage)
            } else {
                ViewVisibilityUtils.gone(this.storyImage)
                ViewVisibilityUtils.gone(this.storyImagePlaceholder)
                ViewVisibilityUtils.gone(this.storyImageWrapper)
            }

            this.root.invalidate()
        }

    fun setup(
            title: String,
            section: String,
            excerpt: String,
            readingTime: String,
            imageUrl: String
    ) {
        this.title = title
        this.section = section
        // excerpt precedes imageUrl because the image setter decides from it between placeholder
        // and removal. Swapping them would judge the previous story's excerpt on a recycled
        // holder.
        this.excerpt = excerpt
        this.imageUrl = imageUrl
        this.readingTime = readingTime
        // Gives accessibility services the title as the row's description.
        itemView.contentDescription = title
    }
}
