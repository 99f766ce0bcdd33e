/*
 * Binds table-of-contents entries into RecyclerView rows and colors them for the current reader
 * theme. When an entry carries a search query, matches in its title and text are highlighted. Each
 * theme callback stores the new theme and rebinds every row. Each bind first runs applyTheme,
 * which sets the row's text colors and refreshes the shared highlight colors that the text binding
 * then reads. Row clicks go to the optional listener with the bound entry.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.NavViewTocListItemBinding
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import f.k.d.c.ui.hide
import app.core.presentation.ui.extensions.highlightSnippet
import app.core.presentation.ui.extensions.highlightText
import f.k.d.c.ui.loadSourceWithSignature
import f.k.d.c.ui.show
import app.core.presentation.ui.extensions.toThumbnailUri

/**
 * Table of content adapter.
 */
internal class TocAdapter(
    private val data: List<TocStoryView>,
    defaultTheme: ReaderTheme,
    private val listener: OnClickItemListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReaderThemeContract {

    /**
     * The current theme, replaced only through setReaderTheme.
     */
    private var readerTheme = defaultTheme
    private val commonResourceColor = R.color.zsdk_reader_gray
    private val whiteTextColor = android.R.color.white
    private val blackTextColor = android.R.color.black
    private val sepiaTextColor = R.color.zsdk_reader_toolbar_text_sepia

    private val sepiaThemeBackground = R.color.zsdk_sepia_mode_bkg
    private val greyThemeBackground = R.color.zsdk_grey_mode_bkg
    private val darkThemeBackground = R.color.zsdk_dark_mode_bkg

    /**
     * Start at -1 and are overwritten by applyTheme on every bind. They depend only on the theme,
     * so one pair is shared by all rows.
     */
    private var highlightBgColor = -1
    private var highlightFgColor = -1

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TocViewHolder.
        bindTocView(holder as TocViewHolder, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NavViewTocListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TocViewHolder(binding)
    }

    /**
     * Each theme callback calls setReaderTheme, which stores the theme and repaints every row.
     */
    override fun onLightThemeSelected() = setReaderTheme(readerTheme = ReaderTheme.LIGHT)

    override fun onSepiaThemeSelected() = setReaderTheme(readerTheme = ReaderTheme.SEPIA)

    override fun onDarkThemeSelected() = setReaderTheme(readerTheme = ReaderTheme.DARK)

    override fun onGreyThemeSelected() = setReaderTheme(readerTheme = ReaderTheme.GREY)

    /**
     * Sets the title, subtitle and section colors for the theme, then derives highlight colors by
     * inverting them. For example, in LIGHT a match gets a black background with white text; in
     * SEPIA it gets the sepia text color as background and the sepia page color as text.
     */
    private fun applyTheme(holder: TocViewHolder) {
        with(holder.tocStoryViewBinding) {
            with(root.context) {
                when (readerTheme) {
                    ReaderTheme.LIGHT -> {
                        tvTitle.setTextColor(ContextCompat.getColor(this, blackTextColor))
                        tvSubtitle.setTextColor(ContextCompat.getColor(this, blackTextColor))
                        tvSection.setTextColor(ContextCompat.getColor(this, blackTextColor))
                        highlightBgColor = ContextCompat.getColor(this, blackTextColor)
                        highlightFgColor = ContextCompat.getColor(this, whiteTextColor)
                    }
                    ReaderTheme.SEPIA -> {
                        tvTitle.setTextColor(ContextCompat.getColor(this, sepiaTextColor))
                        tvSubtitle.setTextColor(ContextCompat.getColor(this, sepiaTextColor))
                        tvSection.setTextColor(ContextCompat.getColor(this, sepiaTextColor))
                        highlightBgColor = ContextCompat.getColor(this, sepiaTextColor)
                        highlightFgColor = ContextCompat.getColor(this, sepiaThemeBackground)
                    }
                    ReaderTheme.DARK -> {
                        tvTitle.setTextColor(ContextCompat.getColor(this, whiteTextColor))
                        tvSubtitle.setTextColor(ContextCompat.getColor(this, commonResourceColor))
                        tvSection.setTextColor(ContextCompat.getColor(this, commonResourceColor))
                        highlightBgColor = ContextCompat.getColor(this, whiteTextColor)
                        highlightFgColor = ContextCompat.getColor(this, darkThemeBackground)
                    }
                    ReaderTheme.GREY -> {
                        tvTitle.setTextColor(ContextCompat.getColor(this, whiteTextColor))
                        tvSubtitle.setTextColor(ContextCompat.getColor(this, commonResourceColor))
                        tvSection.setTextColor(ContextCompat.getColor(this, commonResourceColor))
                        highlightBgColor = ContextCompat.getColor(this, whiteTextColor)
                        highlightFgColor = ContextCompat.getColor(this, greyThemeBackground)
                    }
                }
            }
        }
    }

    private fun bindTocView(holder: TocViewHolder, view: TocStoryView) {
        // Has to run before the title and subtitle are set, because highlightText and
        // highlightSnippet read the highlight colors that applyTheme writes.
        applyTheme(holder)
        with(holder.tocStoryViewBinding) {
            with(root) {
                tvSection.text = view.section
                tvPages.text = getPageRangeText(view.pageRange, resources)
                // Search mode needs both query and plainText. If either is null, the row shows the
                // plain title and hides the subtitle.
                if (view.query != null && view.plainText != null) {
                    tvSubtitle.show()
                    // The match test ignores case, so the query "Intro" also highlights "intro".
                    if (view.title.contains(view.query, true)) {
                        tvTitle.text = view.title.highlightText(
                            query = view.query,
                            bgColor = highlightBgColor,
                            fgColor = highlightFgColor,
                            singleMarkIndex = -1
                        )
                    } else {
                        tvTitle.text = view.title
                    }
                    if (view.plainText.contains(view.query, true)) {
                        tvSubtitle.text = view.plainText.highlightSnippet(
                            query = view.query,
                            bgColor = highlightBgColor,
                            fgColor = highlightFgColor
                        )
                    } else {
                        // With no match in the text, the subtitle shows only its first 16
                        // characters, or the whole text if it is shorter.
                        tvSubtitle.text = view.plainText.take(16)
                    }
                } else {
                    tvTitle.text = view.title
                    tvSubtitle.hide()
                }
                // Depends only on query, so an entry with a query but no plainText still hides its
                // section while showing the plain title.
                if (view.query == null) tvSection.show() else tvSection.hide()
                setThumbnail(holder, view.thumbnail)
                // Sets a new click handler on every bind, replacing the one a recycled row held.
                // With a null listener, a click does nothing.
                setOnClickListener { listener?.onClick(storyView = view) }
            }
        }
    }

    private fun setReaderTheme(readerTheme: ReaderTheme) {
        this.readerTheme = readerTheme
        // Rebinds every row so that applyTheme repaints it with the new theme.
        notifyDataSetChanged()
    }

    private fun setThumbnail(holder: TocViewHolder, thumbnail: String) {
        with(holder.tocStoryViewBinding) {
            with(root) {
                // An empty thumbnail hides the image view, so a recycled row does not show an
                // earlier entry's picture.
                if (thumbnail.isNotEmpty()) {
                    ivThumbnail.show()
                    ivThumbnail.loadSourceWithSignature(
                        source = thumbnail.toThumbnailUri(),
                        transformations = RoundedCorners(
                            resources.getDimension(R.dimen.zsdk_thumbnail_radius).toInt()
                        ),
                        scaleType = CenterCrop()
                    )
                } else {
                    ivThumbnail.hide()
                }
            }
        }
    }

    private fun getPageRangeText(pageRange: String, resources: Resources): String {
        // Only the whole string is trimmed. For example, "12, 13, 14" gives "12" as the first
        // folio and " 14" as the last, the latter keeping its leading space, and these fill the
        // two-page string. The value "12" fills the one-page string. An empty range splits to a
        // single empty element, which produces the one-page string with an empty argument.
        val folios = pageRange.trim().split(",")
        return when {
            folios.size > 1 -> {
                val formattedArguments = folios[0]
                val arguments = folios[folios.size - 1]
                resources.getString(R.string.zsdk_overview_folios_two_pages, formattedArguments, arguments)
            }
            else -> {
                val argument = folios[0]
                resources.getString(R.string.zsdk_overview_folio_page, argument)
            }
        }
    }

    /**
     * Receives the entry of the row the user tapped.
     */
    interface OnClickItemListener {
        fun onClick(storyView: TocStoryView)
    }

    /**
     * Holds the row binding so that binding and theming can reach the row's views.
     */
    internal inner class TocViewHolder(
        val tocStoryViewBinding: NavViewTocListItemBinding
    ) : RecyclerView.ViewHolder(tocStoryViewBinding.root)
}
