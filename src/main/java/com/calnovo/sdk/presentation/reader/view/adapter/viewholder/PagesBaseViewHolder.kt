/*
 * Base view holder for page thumbnails shown in a bottom sheet. It fills an ImageView from a local
 * page image when one exists, or from a remote thumbnail address when it does not. It also resizes
 * the thumbnail views to fit whether the sheet is collapsed or expanded. Subclasses call the open
 * methods from their own binding code and may override them. Landscape layouts size two
 * side-by-side images, and portrait layouts size one image together with its container.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import f.k.d.c.ui.loadSourceWithoutListener
import f.k.d.c.ui.toUri
import android.view.View

abstract class PagesBaseViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable and never assigned in this class, so any subclass that wants a folio number label
     * must set it.
     */
    var tvFolioNumber: TextView? = null

    /**
     * Writes the new size into the existing layout params and assigns them back, because assigning
     * the params is what makes the view request a new layout.
     */
    private fun setConstraintLayoutParams(layout: ConstraintLayout, width: Int, height: Int) {
        layout.layoutParams.apply {
            this.height = height
            this.width = width
            layout.layoutParams = this
        }
    }

    /**
     * Works the same way as setConstraintLayoutParams, but for a single ImageView.
     */
    private fun setImageViewParams(view: ImageView, width: Int, height: Int) {
        view.layoutParams.apply {
            this.height = height
            this.width = width
            view.layoutParams = this
        }
    }

    /**
     * Load the images in the corresponding imageView.
     * If the folio is not downloaded, load the low resolution image
     *
     * @param context            The context
     * @param thumbnailImageView Where the image will be loaded
     * @param item               Thumbnail data
     */
    open fun bindContentPage(context: Context, thumbnailImageView: ImageView, item: ThumbnailItem) {
        // The downloaded file takes priority. The thumbnail URL is used only when no file exists
        // at item.imageFile.
        if (item.imageFile.exists()) loadSourceWithoutListener(
            thumbnailImageView,
            item.imageFile.toUri()
        )
        else loadSourceWithoutListener(
            thumbnailImageView,
            item.thumbnailUrl.toUri()
        )
        // Clears any placeholder background once loading has been started, so that transparent
        // parts of the page do not show a colour behind them.
        thumbnailImageView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Apply styles param in a landscape mode. Override this method if you
     * want apply other styles
     */
    open fun setImageSizeLandscape(
        context: Context,
        sheetState: Int,
        pageThumbnailContainer: ConstraintLayout,
        ivThumbnailLeft: ImageView,
        ivThumbnailRight: ImageView
    ) {
        // Only the COLLAPSED and EXPANDED states change sizes. In any other sheet state, such as
        // dragging or settling, the views keep their previous size. getDimension returns pixels as
        // a float, and toInt truncates it, so 120.7 becomes 120.
        if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            setImageViewParams(
                ivThumbnailLeft,
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
            )
            setImageViewParams(
                ivThumbnailRight,
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
            )
        } else if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            // In the expanded state, both images get the same expanded size. The container is not
            // resized in landscape.
            setImageViewParams(
                ivThumbnailLeft,
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
            )
            setImageViewParams(
                ivThumbnailRight,
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
            )
        }
    }

    /**
     * Apply styles param in a portrait mode. Override this method if you
     * want apply other styles
     */
    open fun setImageSizePortrait(context: Context, sheetState: Int, pageThumbnailContainer: ConstraintLayout, ivThumbnail: ImageView) {
        // Portrait resizes the container, using the canvas dimensions, as well as the image, so
        // there is space around the single thumbnail. Non-collapsed, non-expanded states again
        // leave both unchanged.
        if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            setConstraintLayoutParams(
                pageThumbnailContainer,
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_canvas_width).toInt(),
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_canvas_height).toInt()
            )
            setImageViewParams(
                ivThumbnail,
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
            )
        } else if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            // The expanded canvas and expanded image sizes are applied as a pair, matching the
            // collapsed branch above.
            setConstraintLayoutParams(
                pageThumbnailContainer,
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_canvas_width).toInt(),
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_canvas_height).toInt()
            )
            setImageViewParams(
                ivThumbnail,
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
            )
        }
    }
}
