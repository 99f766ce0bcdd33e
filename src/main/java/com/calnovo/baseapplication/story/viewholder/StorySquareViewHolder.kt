/*
 * Binds one story into a square card layout held by a view binding. Each private property has a
 * setter that stores the value and at once writes it into the matching views, showing or hiding
 * them. setup is the single entry point and assigns those properties in a fixed order. The order
 * matters: the image setter reads excerpt, and issueName runs after publicationName, so it has the
 * final say over the shared heading separator.
 */
package com.calnovo.baseapplication.story.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.sew.news.R
import com.calnovo.baseapplication.binding.StoryRecyclerSquareItemBinding

import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils
import f.k.d.c.ui.ViewVisibilityUtils

/**
 * The binding is kept for the holder's lifetime, so every setter writes into the same views
 * whenever RecyclerView rebinds this holder to another story.
 */
class StorySquareViewHolder(private val storyRecyclerItemSquareBinding: StoryRecyclerSquareItemBinding) : RecyclerView.ViewHolder(storyRecyclerItemSquareBinding.root) {

    val layout: StoryRecyclerSquareItemBinding
        get() = storyRecyclerItemSquareBinding

    /**
     * Reading time is shown only above one minute. 5 renders as 5 followed by the product_minutes
     * string, with its icon. 1, 0 or a negative value hides both the text and the icon.
     */
    private var readingTime: Int = 0
        set(value) {
            field = value
            if (value > 1) {
                val readingTime = "$value ${this.itemView.context.resources.getString(R.string.product_minutes)}"
                storyRecyclerItemSquareBinding.storyReadingTime.text = readingTime
                ViewVisibilityUtils.visible(storyRecyclerItemSquareBinding.storyReadingTime)
                ViewVisibilityUtils.visible(storyRecyclerItemSquareBinding.readingTimeIv)
            } else {
                ViewVisibilityUtils.gone(storyRecyclerItemSquareBinding.storyReadingTime)
                ViewVisibilityUtils.gone(storyRecyclerItemSquareBinding.readingTimeIv)
            }
        }

    private var excerpt = ""
        set(value) {
            field = value
            // An empty excerpt is hidden with invisible rather than gone, unlike the other empty
            // fields in this card.
            if (value.isEmpty()) {
                ViewVisibilityUtils.invisible(storyRecyclerItemSquareBinding.storyExcerpt)
            } else {
                storyRecyclerItemSquareBinding.storyExcerpt.text = value
                ViewVisibilityUtils.visible(storyRecyclerItemSquareBinding.storyExcerpt)
            }
        }

    private var publicationName: String = ""
        set(value) {
            field = value
            // Hiding the publication name also hides the heading separator, but the issueName
            // setter, which setup calls afterwards, can show the separator again.
            if (TextUtils.isEmpty(value)) {
                ViewVisibilityUtils.gone(storyRecyclerItemSquareBinding.storyPublicationName)
                ViewVisibilityUtils.gone(storyRecyclerItemSquareBinding.storyHeadingSeparation)
            } else {
                storyRecyclerItemSquareBinding.storyPublicationName.text = value
                ViewVisibilityUtils.visible(storyRecyclerItemSquareBinding.storyPublicationName)
            }
        }

    private var issueName: String = ""
        set(value) {
            field = value
            // Once setup finishes, the separator follows the issue name alone. With publication
            // empty and issue Y, the separator stays visible before Y. With publication X and
            // issue empty, it is hidden.
            if (TextUtils.isEmpty(value)) {
                ViewVisibilityUtils.gone(storyRecyclerItemSquareBinding.storyHeadingSeparation)
                ViewVisibilityUtils.gone(storyRecyclerItemSquareBinding.storyIssueName)
            } else {
                ViewVisibilityUtils.visible(storyRecyclerItemSquareBinding.storyHeadingSeparation)
                storyRecyclerItemSquareBinding.storyIssueName.text = value
                ViewVisibilityUtils.visible(storyRecyclerItemSquareBinding.storyIssueName)
            }
        }

    private var title = ""
        set(value) {
            field = value
            storyRecyclerItemSquareBinding.storyTitle.text = value
        }

    private var section: String = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                ViewVisibilityUtils.gone(storyRecyclerItemSquareBinding.storySection)
            } else {
                storyRecyclerItemSquareBinding.storySection.text = value
                ViewVisibilityUtils.visible(storyRecyclerItemSquareBinding.storySection)
            }
        }

    private var imageUrl: String = ""
        set(value) = with(storyRecyclerItemSquareBinding) {
            field = value

            // There are three cases. A URL loads into the image and hides the placeholder. No URL
            // and no excerpt shows the placeholder drawable inside the wrapper. No URL but an
            // excerpt removes the image, placeholder and wrapper altogether.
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

            // Requests a redraw of the card after the visibility changes above.
            this.root.invalidate()
        }

    /**
     * A null publicationName or issueName is assigned as empty, which hides that field and its
     * separator.
     */
    fun setup(
            title: String,
            issueName: String?,
            publicationName: String?,
            excerpt: String,
            readingTime: Int,
            imageUrl: String
    ) {
        this.publicationName = publicationName ?: ""

        // This is set after publicationName, so the separator visibility ends up decided by the
        // issue name.
        this.issueName = issueName ?: ""

        this.title = title
        // excerpt must be assigned before imageUrl, because the image setter reads excerpt to
        // choose between the placeholder and removing the image area. Reversing them would make
        // that choice from the excerpt of the story this recycled holder showed before.
        this.excerpt = excerpt
        this.imageUrl = imageUrl
        this.readingTime = readingTime

        // The title doubles as the accessibility description of the whole card.
        itemView.contentDescription = title

    }
}
