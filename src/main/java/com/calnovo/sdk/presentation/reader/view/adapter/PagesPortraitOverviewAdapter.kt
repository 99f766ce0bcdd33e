/*
 * Shows one page thumbnail per item, so the item count equals the page count and each position is
 * a list index. Each bind fills the holder, highlights the folio number when the page is current
 * and sets a click that reports the page to OnClickThumbnailItemListener.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesPortraitViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class PagesPortraitOverviewAdapter(
  context: Context,
  dataset: List<ThumbnailItem>?,
  currentPage: Int,
  currentTheme: ReaderTheme?,
  showFolioPageNumber: Boolean,
  private val onClickThumbnailItemListener: OnClickThumbnailItemListener?,
  private var behaviorState: Int
) : PagesBaseOverviewAdapter<PagesPortraitViewHolder>(
  context, dataset, currentPage, currentTheme, showFolioPageNumber
) {

  override fun getItemCount(): Int = dataset?.size ?: 0

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PagesPortraitViewHolder =
    PagesPortraitViewHolder(constructView(viewGroup))

  override fun onBindViewHolder(holder: PagesPortraitViewHolder, position: Int) {
    // One-based page number: position 0 is page 1, used both for the current-page check and the
    // click callback.
    val relativePosition = position + 1
    // Null when the dataset is null; holder.bind receives it unchanged.
    val data = dataset?.get(position)

    holder.bind(getContext(), data, behaviorState)

    changePageNumberStylePortrait(isCurrentPage(relativePosition), holder)

    holder.itemView.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        onClickThumbnailItemListener?.onClickThumbnailItem(position, relativePosition)
      }
    })

    super.onBindViewHolder(holder, position)
  }

  /**
   * Selects the container for the current page and colours the folio number: accent when current,
   * otherwise the theme's own colour. A null theme leaves the colour unchanged, and any set theme
   * requires tvFolioNumber to be non-null.
   */
  private fun changePageNumberStylePortrait(currentPage: Boolean, holder: PagesPortraitViewHolder) {
    holder.pageThumbnailContainer.isSelected = currentPage

    currentTheme?.let {
      when (it) {
        ReaderTheme.LIGHT -> {
          holder.tvFolioNumber!!.setTextColor(
              ContextCompat.getColor(
                  getContext(),
                  if (currentPage) {
                    R.color.common_colorAccent
                  } else {
                    R.color.zsdk_reader_gray
                  }
              )
          )
        }
        ReaderTheme.SEPIA -> {
          holder.tvFolioNumber!!.setTextColor(
              ContextCompat.getColor(
                  getContext(),
                  if (currentPage) {
                    R.color.common_colorAccent
                  } else {
                    R.color.zsdk_reader_toolbar_text_sepia
                  }
              )
          )
        }
        ReaderTheme.GREY -> {
          holder.tvFolioNumber!!.setTextColor(
              ContextCompat.getColor(
                  getContext(),
                  if (currentPage) {
                    R.color.common_colorAccent
                  } else {
                    R.color.zsdk_overview_grey_mode_page_text
                  }
              )
          )
        }
        ReaderTheme.DARK -> {
          holder.tvFolioNumber!!.setTextColor(
              ContextCompat.getColor(
                  getContext(),
                  if (currentPage) {
                    R.color.common_colorAccent
                  } else {
                    R.color.zsdk_reader_gray
                  }
              )
          )
        }
      }
    }
  }

  /**
   * Receives the adapter position and the one-based page number.
   */
  interface OnClickThumbnailItemListener {
    fun onClickThumbnailItem(position: Int, relativePosition: Int)
  }
}
