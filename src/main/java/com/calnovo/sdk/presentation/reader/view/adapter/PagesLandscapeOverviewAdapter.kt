/*
 * Shows page thumbnails as two-page spreads: item 0 is the cover page alone, middle items pair
 * consecutive pages, and for an even page count the last item is the final page alone.
 * onBindViewHolder chooses one of the three bind helpers from the position, highlights the current
 * page's folio number and wires a click that reports to OnClickThumbnailItemListener.
 * showRightToLeft swaps the side each page is bound to.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesLandscapeViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class PagesLandscapeOverviewAdapter(
  context: Context,
  dataset: List<ThumbnailItem>?,
  currentPage: Int,
  currentTheme: ReaderTheme?,
  showFolioPageNumber: Boolean,
  private val onClickThumbnailItemListener: OnClickThumbnailItemListener?,
  private val showRightToLeft: Boolean,
  private var behaviorState: Int
) : PagesBaseOverviewAdapter<PagesLandscapeViewHolder>(
  context, dataset, currentPage, currentTheme, showFolioPageNumber
) {

  /**
   * The cover plus one item per remaining pair, by integer division: 5 pages give 3 items (cover,
   * 1-2, 3-4), 4 pages give 3 (cover, 1-2, page 3 alone); null or empty gives 0.
   */
  override fun getItemCount(): Int {
    dataset?.let {
      if (it.isNotEmpty()) {
        return 1 + it.size / 2
      }
    }

    return 0
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PagesLandscapeViewHolder =
    PagesLandscapeViewHolder(constructView(viewGroup))

  override fun onBindViewHolder(holder: PagesLandscapeViewHolder, position: Int) {
    // Zero-based index of the spread's higher page; position 1 gives 2, so that spread holds
    // indices 1 and 2.
    val relativePosition = position * 2

    when {
      position == 0 -> bindCover(holder)
      // With 4 pages, position 2 gives 4, which is not below 4, so index 3 is bound alone as the
      // back page.
      relativePosition < (dataset?.size ?: 0) -> {
        bindContentPages(holder, relativePosition + 1)
      }
      else -> bindBackCover(holder)
    }

    val finalRelativePosition = if (relativePosition < 0) 0 else relativePosition

    // The page checked is one-based: 1 for the cover, 3 for position 1, 5 for position 2.
    changePageNumberStyleLandscape(isCurrentPage(finalRelativePosition + 1), holder)

    holder.itemView.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        // Reports the even offset 0, 2, 4, not the number used for highlighting above.
        onClickThumbnailItemListener?.onClickThumbnailItem(position, finalRelativePosition)
      }
    })

    super.onBindViewHolder(holder, position)
  }

  /**
   * Binds index 0 on the left in right-to-left mode, on the right otherwise; nothing for a null or
   * empty list.
   */
  private fun bindCover(holder: PagesLandscapeViewHolder) {
    (dataset?.let {
      if (it.isNotEmpty()) {
        dataset?.get(0)
      } else {
        null
      }
    })?.let {
      if (showRightToLeft) {
        holder.bindLeftPage(it, behaviorState)
      } else {
        holder.bindRightPage(it, behaviorState)
      }
    }
  }

  /**
   * Binds the last index on the side opposite the cover; only reached for an even count of at
   * least two.
   */
  private fun bindBackCover(holder: PagesLandscapeViewHolder) {
    dataset?.size?.minus(1)?.let {
      dataset?.get(it)
    }?.let {
      if (showRightToLeft) {
        holder.bindRightPage(it, behaviorState)
      } else {
        holder.bindLeftPage(it, behaviorState)
      }
    }
  }

  /**
   * With relativePosition 3, secondPage is index 1 and firstPage index 2; the lower index goes
   * first unless right-to-left, and nothing is bound if either is null.
   */
  private fun bindContentPages(holder: PagesLandscapeViewHolder, relativePosition: Int) {
    val secondPage = dataset?.get(relativePosition - 2)

    dataset?.get(relativePosition - 1)?.let { firstPage ->
      secondPage?.let {
        if (showRightToLeft) {
          holder.bindTwoPages(
              firstPage,
              it,
              behaviorState
          )
        } else {
          holder.bindTwoPages(
              it,
              firstPage,
              behaviorState
          )
        }
      }
    }
  }

  /**
   * Uses the accent colour for the current page, else a per-theme colour; a null theme leaves the
   * colour alone, while any theme needs a non-null tvFolioNumber.
   */
  private fun changePageNumberStyleLandscape(currentPage: Boolean, holder: PagesLandscapeViewHolder) {
    holder.llThumbNailsCont.isSelected = currentPage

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

  interface OnClickThumbnailItemListener {
    fun onClickThumbnailItem(pagePosition: Int, relativePosition: Int)
  }
}
