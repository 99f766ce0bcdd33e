/*
 * Base adapter for page-thumbnail overviews that inflates a subclass-given layout and themes each
 * row's folio text and background for the reader theme. It also tracks which page is currently
 * visible. setCurrentVisiblePage maps page positions to adapter indices and refreshes only the old
 * and new rows, while updateCurrentTheme rebinds every row. The companion converts a relative page
 * index to an adapter index for single- or two-page mode. The Context, replaceable through
 * setContext, serves colour lookups and the landscape check.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesBaseViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

import kotlin.math.floor

abstract class PagesBaseOverviewAdapter<T : PagesBaseViewHolder>(
    private var context: Context,
    protected var dataset: List<ThumbnailItem>?,
    @LayoutRes private val layoutRes: Int,
    protected var currentTheme: ReaderTheme?,
    private var isBottomSheetMode: Boolean
) : BaseAnimatedRecyclerAdapter<T>() {

    /**
     * Starts at 0; isCurrentPage compares adapter positions directly against this value.
     */
    private var currentVisiblePage = 0

    private fun applyTheme(holder: PagesBaseViewHolder) {
        // A null theme leaves row colours as they are.
        currentTheme?.let {
            when (it) {
                ReaderTheme.LIGHT -> {
                    holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(getContext(), R.color.zsdk_reader_gray))
                    holder.itemView.setBackgroundColor(if (isBottomSheetMode) Color.alpha(R.color.zsdk_pdf_day_mode_bottom_sheet_bkg) else ContextCompat.getColor(getContext(), android.R.color.white))
                }

                ReaderTheme.SEPIA -> {
                    holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(getContext(), R.color.zsdk_reader_toolbar_text_sepia))
                    holder.itemView.setBackgroundColor(if (isBottomSheetMode) Color.alpha(R.color.zsdk_pdf_sepia_mode_bottom_sheet_bkg) else ContextCompat.getColor(getContext(), R.color.zsdk_overview_sepia_mode_bkg))
                }

                ReaderTheme.GREY -> {
                    holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(getContext(), R.color.zsdk_overview_grey_mode_page_text))
                    holder.itemView.setBackgroundColor(if (isBottomSheetMode) Color.alpha(R.color.zsdk_pdf_grey_mode_bottom_sheet_bkg) else ContextCompat.getColor(getContext(), R.color.zsdk_overview_grey_mode_bkg))
                }

                ReaderTheme.DARK -> {
                    holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(getContext(), R.color.zsdk_reader_gray))
                    holder.itemView.setBackgroundColor(if (isBottomSheetMode) Color.alpha(R.color.zsdk_pdf_night_mode_bottom_sheet_bkg) else ContextCompat.getColor(getContext(), R.color.zsdk_overview_dark_mode_bkg))
                }
            } // exhaustive
        }
    }

    protected fun constructView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)

    override fun getContext(): Context = context

    /**
     * The thumbnail's index is used as the item id, for example index 7 gives 7L; a null or empty
     * dataset, or a null index, gives -1.
     */
    override fun getItemId(position: Int): Long =
        dataset
            ?.takeIf { it.isNotEmpty() }
            ?.let { dataset?.get(position)?.index?.toLong() } ?: -1L

    protected fun isCurrentPage(position: Int) = position == currentVisiblePage

    open fun setContext(context: Context) {
        this.context = context
    }

    fun setCurrentVisiblePage(newPosition: Int) {
        // Returning early avoids rebinding rows when the page did not change.
        if (newPosition == currentVisiblePage) return

        val isLandscape = UIUtilsSDK.isLandscape(getContext())
        val oldPosition = currentVisiblePage
        currentVisiblePage = newPosition

        if (oldPosition >= 0) {
            // Example: in landscape, page 5 maps to row 2 because two pages share a row; in
            // portrait it maps to row 4 because pages count from 1.
            val oldIndex =
                if (isLandscape) oldPosition / 2 else oldPosition - 1
            notifyItemChanged(oldIndex)
        }

        // A negative position skips this refresh, so no row is marked as current.
        if (newPosition >= 0) {
            val newIndex = if (isLandscape) newPosition / 2 else newPosition - 1
            notifyItemChanged(newIndex)
        }
    }

    fun updateCurrentTheme(currentTheme: ReaderTheme) {
        this.currentTheme = currentTheme
        // A full rebind is needed because every row's colours depend on the theme.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        super.onBindViewHolder(holder, position)
        val folioColors = holder.tvFolioNumber?.textColors
        // applyTheme still sets the row background; only its folio colour is undone below.
        applyTheme(holder)
        // The subclass has already coloured the folio for the theme, in the accent on the current
        // page, so that colour is kept.
        folioColors?.let { holder.tvFolioNumber?.setTextColor(it) }
    }

    companion object {
        fun convertRelativeIndexToAdapterIndex(relativeIndex: Int, pageMode: Int): Int {
            var calculatedStartingIndex = relativeIndex
            // Zero or negative indexes map to 0, and any pageMode other than 2 returns the index
            // unchanged.
            if (relativeIndex <= 0) return 0
            // Two-page mode
            else if (pageMode == 2) {
                // An even index is lowered to the odd index before it, so both pages of a spread
                // give the same result.
                calculatedStartingIndex = if (relativeIndex % 2 == 0) relativeIndex - 1 else relativeIndex

                // Calculate starting index
                calculatedStartingIndex = (floor(
                    calculatedStartingIndex / 2.0
                ) + 1).toInt()
            }

            return calculatedStartingIndex
        }
    }
}
