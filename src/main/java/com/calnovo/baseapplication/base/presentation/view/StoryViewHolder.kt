/*
 * Binds one story card's texts, image and visibility from plain strings passed to setup, its only
 * public entry point besides the exposed binding. setup calls private setters in a fixed order,
 * and each setter stores its value in a field and then shows or hides its views. Several setters
 * write the same views, so later ones can override earlier ones. The image layout depends on the
 * excerpt already stored.
 */
package com.calnovo.baseapplication.base.presentation.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.binding.StoryRecyclerItemSquareBinding
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils
import f.k.d.c.ui.gone
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

class StoryViewHolder(private val itemViewBinding: StoryRecyclerItemSquareBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {

    /**
     * Public handle on the same binding that the setters write to.
     */
    val layout = itemViewBinding
    /**
     * These fields keep the last values passed to setup, and setImageUrl reads the stored excerpt.
     */
    private var publicationName: String = ""
    private var categoryName: String = ""
    private var issueName: String? = ""
    private var excerpt: String = ""
    private var title: String = ""
    private var section: String? = ""
    private var readingTime: String = ""
    private var imageUrl: String = ""

    /**
     * Shows the shared label only when the name is non-empty, in the label colour, and overwrites
     * any publication name written earlier. An empty name leaves the label as it was.
     */
    private fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
        if (!TextUtils.isEmpty(this.categoryName)) {

            itemViewBinding.storyPublicationName.run {
                text = this@StoryViewHolder.categoryName
                setTextColor(ContextCompat.getColor(context, R.color.label))
                show()
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (TextUtils.isEmpty(this.excerpt)) {
            itemViewBinding.storyExcerpt.hide()
        } else {
            itemViewBinding.storyExcerpt.run {
                text = this@StoryViewHolder.excerpt
                show()
            }
        }
    }

    /**
     * Chooses one of three layouts. A URL shows the loaded image. No URL and no excerpt (set just
     * before by setExcerpt) shows the placeholder. No URL with an excerpt hides the wrapper, the
     * image and the placeholder; for example, imageUrl "" with excerpt "abc" hides all three.
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl

        with(itemViewBinding) {
            //has url
            if (imageUrl.isNotEmpty()) {
                storyImageWrapper.show()
                ImageLoader.loadSourceWithoutListener(storyImage, TextUtils.toUri(imageUrl))

                storyImage.show()
                storyImagePlaceholder.hide()

            } else if (this@StoryViewHolder.imageUrl.isEmpty() && excerpt.isEmpty()) {
                //no image and no excerpt: show the placeholder
                storyImageWrapper.show()
                storyImagePlaceholder.setImageResource(R.drawable.ic_card_article_placeholder)

                storyImagePlaceholder.show()
                storyImage.hide()
            } else {
                storyImage.hide()
                storyImagePlaceholder.hide()
                storyImageWrapper.hide()
            }
        }

    }

    private fun setIssueName(issueName: String?) {
        this.issueName = issueName
        // A blank issue name such as " " fails isNullOrBlank, so both the issue name and its
        // separator are hidden.
        if (!TextUtils.isEmpty(this.issueName) && !this.issueName.isNullOrBlank()) {
            itemViewBinding.storyHeadingSeparation.show()
            itemViewBinding.storyIssueName.text = this.issueName
            itemViewBinding.storyIssueName.show()
        } else {
            itemViewBinding.storyHeadingSeparation.hide()
            itemViewBinding.storyIssueName.hide()
        }
    }

    /**
     * The accent colour marks a publication in the shared label. setup runs this before
     * setCategoryName, so a non-empty category replaces it.
     */
    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        if (!TextUtils.isEmpty(this.publicationName)) {
            itemViewBinding.storyPublicationName.run {
                text = this@StoryViewHolder.publicationName
                setTextColor(ContextCompat.getColor(context, R.color.accent_color))
                show()
            }
        }
    }

    /**
     * The reading time text and its icon always appear or disappear together.
     */
    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        with(itemViewBinding) {
            if (readingTime.isNotEmpty()) {
                storyReadingTime.text = readingTime
                storyReadingTime.show()
                readingTimeIv.show()
            } else {
                storyReadingTime.gone()
                readingTimeIv.gone()
            }
        }
    }

    /**
     * A non-empty section takes over the heading. For example, section "Sport" with a publication
     * and an issue set leaves only "Sport" visible, so this must run after those setters.
     */
    private fun setSection(section: String?) {
        this.section = section
        if (TextUtils.isEmpty(this.section)) {
            itemViewBinding.storySection.hide()
        } else {
            itemViewBinding.storySection.text = this.section
            itemViewBinding.storySection.show()
            itemViewBinding.storyHeadingSeparation.hide()
            itemViewBinding.storyPublicationName.hide()
            itemViewBinding.storyIssueName.hide()
        }
    }

    /**
     * Sets the text even when it is empty, and the title view is never hidden.
     */
    private fun setTitle(title: String) {
        this.title = title
        itemViewBinding.storyTitle.text = this.title
    }

    fun setup(
        issueName: String?,
        title: String,
        section: String? = null,
        publicationName: String?,
        categoryName: String?,
        excerpt: String,
        readingTime: String,
        imageUrl: String
    ) {

        publicationName?.let {
            setPublicationName(it)
        }
        categoryName?.let {
            setCategoryName(it)
        }

        // A null or blank issue name hides the issue views.
        setIssueName(issueName)

        setTitle(title)

        setSection(section)

        setExcerpt(excerpt)

        setImageUrl(imageUrl)

        setReadingTime(readingTime)

        // The name setters only ever show the label and never hide it. This block hides a label
        // left over from an earlier binding when neither name is given.
        if (TextUtils.isEmpty(categoryName) && TextUtils.isEmpty(publicationName)) {
            itemViewBinding.storyPublicationName.hide()
            itemViewBinding.storyHeadingSeparation.hide()
        }

    }

}
