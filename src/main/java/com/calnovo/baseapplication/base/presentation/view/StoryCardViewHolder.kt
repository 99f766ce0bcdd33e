/*
 * Binds one horizontal story card: issue, section, publication or category heading, title,
 * excerpt, cover image and reading time. setup is the only entry point; it picks a line budget,
 * then calls the private setters in a fixed order, and each setter shows or hides its views. The
 * setters share state through the holder's fields. setImageUrl reads the excerpt stored by
 * setExcerpt, setTitle's posted callback reads maxLineCount, and later steps can hide views that
 * earlier ones showed. The title and excerpt split one line budget between them after layout.
 */
package com.calnovo.baseapplication.base.presentation.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils
import app.kit.common.core.ui.makeGone
import app.kit.common.core.ui.makeInvisible
import app.kit.common.core.ui.makeVisible
import com.sew.news.R
import com.calnovo.baseapplication.binding.StoryRecyclerItemHorizontalBinding

class StoryCardViewHolder(
    private val itemViewBinding: StoryRecyclerItemHorizontalBinding,
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    /**
     * Exposes the item binding so callers can reach the card's views directly.
     */
    val layout get() = itemViewBinding
    /**
     * This is the total number of lines the title and excerpt share. setTitle's posted callback
     * reads it after layout.
     */
    private var maxLineCount = 3
    /**
     * These fields hold the last values passed to the setters and are read back only inside those
     * setters, except excerpt, which setImageUrl also reads.
     */
    private var excerpt: String = ""
    private var publicationName: String = ""
    private var categoryName: String = ""
    private var issueName: String = ""
    private var title: String = ""
    private var section: String = ""
    private var readingTime: String = ""
    private var imageUrl: String = ""

    @Suppress("LongParameterList")
    fun setup(
        issueName: String?,
        title: String,
        section: String? = null,
        publicationName: String?,
        categoryName: String?,
        excerpt: String,
        readingTime: String,
        imageUrl: String,
        titleMaxLines: Int,
        maxLineCount: Int,
    ) {
        // With a cover image, the budget is fixed at 3 and titleMaxLines is ignored. Without one,
        // the title is capped at titleMaxLines and the budget comes from maxLineCount. For
        // example, with no image, titleMaxLines 2 and maxLineCount 5, the title shows at most 2
        // lines.
        this.maxLineCount = if (imageUrl.isNotEmpty()) {
            3
        } else {
            itemViewBinding.storyTitle.maxLines = titleMaxLines
            maxLineCount
        }
        // A null argument skips its setter, so those views keep their earlier state. section runs
        // after the names, so a non-empty section hides the publication, issue and separator views
        // that were just set.
        publicationName?.let { setPublicationName(it) }
        categoryName?.let { setCategoryName(it) }
        issueName?.let { setIssueName(it) }
        section?.let { setSection(it) }

        // setExcerpt must run before setImageUrl, because the placeholder check there reads the
        // stored excerpt.
        setTitle(title)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        // This runs after setIssueName, so it also hides a separator that setIssueName may have
        // just shown.
        if (TextUtils.isEmpty(categoryName) &&
            TextUtils.isEmpty(publicationName)
        ) {
            itemViewBinding.storyPublicationName.makeGone()
            itemViewBinding.storyHeadingSeparation.makeGone()
        }
    }

    private fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
        // An empty category leaves the view untouched. Since this runs after setPublicationName, a
        // non-empty category replaces the publication text and switches the colour to label.
        if (!TextUtils.isEmpty(this.categoryName)) {
            itemViewBinding.storyPublicationName.apply {
                text = this@StoryCardViewHolder.categoryName
                setTextColor(ContextCompat.getColor(context, R.color.label))
                makeVisible()
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        itemViewBinding.storyExcerpt.apply {
            if (TextUtils.isEmpty(excerpt)) {
                makeGone()
            } else {
                text = excerpt
                makeVisible()
            }
        }
    }

    private fun setImageUrl(imageUrl: String) = with(itemViewBinding) {
        this@StoryCardViewHolder.imageUrl = imageUrl
        // With an image URL, the cover is loaded and shown. With no URL and no excerpt, the
        // placeholder drawable fills the cover area. With no URL but an excerpt, the whole cover
        // area is hidden.
        when {
            imageUrl.isNotEmpty() -> {
                storyCoverWrapper.makeVisible()
                storyCover.apply {
                    ImageLoader.loadSourceWithoutListener(
                        this,
                        TextUtils.formatUrl(imageUrl),
                    )
                    makeVisible()
                }
                storyCoverPlaceholder.makeGone()
            }
            this@StoryCardViewHolder.imageUrl.isEmpty() && excerpt.isEmpty() -> {
                storyCoverWrapper.makeVisible()
                storyCoverPlaceholder.apply {
                    setImageResource(R.drawable.ic_card_article_placeholder)
                    makeVisible()
                }
                storyCover.makeGone()
            }
            else -> {
                storyCover.makeGone()
                storyCoverPlaceholder.makeGone()
                storyCoverWrapper.makeGone()
            }
        }
    }

    private fun setIssueName(issueName: String) = with(itemViewBinding) {
        this@StoryCardViewHolder.issueName = issueName
        // Blank names such as "  " are hidden the same way as empty ones.
        if (TextUtils.isEmpty(issueName) || issueName.isNullOrBlank()) {
            storyHeadingSeparation.makeGone()
            storyIssueName.makeGone()
        } else {
            storyHeadingSeparation.makeVisible()
            storyIssueName.apply {
                text = this@StoryCardViewHolder.issueName
                makeVisible()
            }
        }
    }

    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        // An empty name leaves the view as it was. setup may still hide it when the category is
        // empty too.
        if (!TextUtils.isEmpty(this.publicationName)) {
            itemViewBinding.storyPublicationName.apply {
                text = this@StoryCardViewHolder.publicationName
                setTextColor(ContextCompat.getColor(context, R.color.accent_color))
                makeVisible()
            }
        }
    }

    private fun setReadingTime(readingTime: String) = with(itemViewBinding) {
        this@StoryCardViewHolder.readingTime = readingTime
        if (readingTime.isNotEmpty()) {
            storyReadingTime.apply {
                text = this@StoryCardViewHolder.readingTime
                makeVisible()
            }
            readingTimeIv.apply { makeVisible() }
        } else {
            storyReadingTime.makeInvisible()
            readingTimeIv.makeInvisible()
        }
    }

    private fun setSection(section: String) = with(itemViewBinding) {
        this@StoryCardViewHolder.section = section
        if (TextUtils.isEmpty(section)) {
            storySection.makeGone()
        } else {
            storySection.apply {
                text = this@StoryCardViewHolder.section
                makeVisible()
            }
            // A section replaces the whole publication and issue heading line.
            storyHeadingSeparation.makeGone()
            storyPublicationName.makeGone()
            storyIssueName.makeGone()
        }
    }

    private fun setTitle(title: String) = with(itemViewBinding) {
        this@StoryCardViewHolder.title = title
        storyTitle.text = this@StoryCardViewHolder.title
        // Once the title is laid out, the excerpt gets the lines it leaves free
        storyTitle.post {
            // The callback is posted because lineCount is 0 until the title is laid out. For
            // example, with a budget of 3 and a title that wraps to 2 lines, the excerpt gets
            // maxLines 1.
            val remainingLines = maxLineCount - storyTitle.lineCount
            storyExcerpt.maxLines = remainingLines
            itemView.invalidate()
        }
    }
}
