/*
 * Fills one bookmark row from a LibraryBookmarkView: the thumbnail, title, publication and issue
 * names, the localized date added and the selection overlay. PDF bookmarks use the PDF thumbnail
 * and a page-number title. Story bookmarks use the story thumbnail and the story title. Bookmarks
 * from an expired checkout get a grayscale image and dimmed text colors.
 */
package com.calnovo.baseapplication.library.presentation.view.holders

import android.view.View
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.sew.news.R
import com.calnovo.baseapplication.binding.ItemLibraryBookmarkBinding
import com.calnovo.baseapplication.library.LibraryBookmarkView
import com.calnovo.baseapplication.transformations.GrayScaleTransformation
import f.k.d.c.ui.ImageLoader
import framework.kit.design.common.ui.toImageUri
import f.k.d.c.ui.toUri
import java.io.File
import java.text.DateFormat
import java.util.Locale

class BookmarkViewHolder(private val viewBinding: ItemLibraryBookmarkBinding) :
    BaseViewHolder(viewBinding.root) {
    fun bind(singleBookmarkView: LibraryBookmarkView) {
        val bookmark = singleBookmarkView.bookmark
        // The thumbnail string may be null. In that case no image is loaded, and the ImageView
        // keeps whatever it showed before.
        val imageUriString = when {
            bookmark.isPdf -> bookmark.pdfThumbNail
            else -> bookmark.storyThumbnail
        }
        val imageUri = imageUriString?.let {
            // Only http and https URLs go through toImageUri. Any other string is treated as a
            // local file path.
            if (URLUtil.isNetworkUrl(it)) {
                it.toImageUri()
            } else {
                File(it).toUri()
            }
        }
        if (bookmark.isPdf) {
            viewBinding.tvTitle.text = itemView.context.getString(
                R.string.bookmark_title_page, bookmark.folioNumber
            )
        } else {
            viewBinding.tvTitle.text = bookmark.storyTitle
        }
        viewBinding.tvPublicationName.text = bookmark.publicationName
        viewBinding.tvIssueName.text = bookmark.name

        // Short style in the current default locale, so the text follows the device language.
        val dateAdded = DateFormat.getDateInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        ).format(bookmark.createdAt)
        viewBinding.viewBookmarkItemDateAddedTv.text =
            itemView.context.getString(R.string.bookmark_title_date_added, dateAdded)
        // Both branches set all three text colors, so a recycled holder never keeps the colors of
        // a row it showed earlier.
        if (bookmark.isFromAnExpiredCheckout) {
            imageUri?.run {
                ImageLoader.loadSourceWithoutListener(
                    viewBinding.ivStoryImage,
                    imageUri,
                    GrayScaleTransformation(),
                    CenterCrop()
                )
            }
            viewBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.quaternary_label
                )
            )
            viewBinding.tvPublicationName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.quaternary_label
                )
            )
            viewBinding.tvIssueName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.quaternary_label
                )
            )
        } else {
            imageUri?.run {
                ImageLoader.loadSourceWithoutListener(
                    viewBinding.ivStoryImage,
                    imageUri,
                    CenterCrop()
                )
            }
            viewBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.label
                )
            )
            viewBinding.tvPublicationName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.label
                )
            )
            // The issue name uses secondary_label, while the title and publication use label. In
            // the expired branch all three use quaternary_label.
            viewBinding.tvIssueName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.secondary_label
                )
            )
        }
        // Set on every bind so that a recycled row does not inherit another row's selection state.
        viewBinding.bookmarkCheckableLayerId.checkableLayer.visibility =
            if (bookmark.isSelected) View.VISIBLE else View.GONE
    }
}
