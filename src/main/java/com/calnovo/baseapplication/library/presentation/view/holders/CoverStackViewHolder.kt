/*
 * Shows a publication as a stack of up to ten covers, with its name and a pluralized issue or
 * bookmark count. bind draws the covers into fixed slots by list position, front first. It hides
 * unused slots and clears their transition names. getLoadedImageViews then returns the slots that
 * still carry a transition name, front to back, for shared-element transitions. It depends on
 * loadImages having cleared the unused slots first.
 */
package com.calnovo.baseapplication.library.presentation.view.holders

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.sew.news.R
import com.calnovo.baseapplication.binding.LibraryPublicationIssuesItemBinding
import f.k.d.c.ui.ImageLoader
import framework.kit.design.common.ui.toImageUri

class CoverStackViewHolder(
    val viewBinding: LibraryPublicationIssuesItemBinding
) : BaseViewHolder(viewBinding.root) {

    /**
     * Adds the view when its transition name is non-null. The empty-string name set for an empty
     * cover still counts.
     */
    private fun addIfNotEmpty(view: ImageView, list: MutableList<ImageView>) {
        if (view.transitionName != null) {
            list.add(view)
        }
    }

    /**
     * Position 0, and any position outside 1 to 9, maps to the front cover. Positions 1 to 9 map
     * to successively deeper covers, giving ten slots.
     */
    private fun getImageViewByPosition(position: Int): ImageView = when (position) {
            1 -> viewBinding.entitlementsByTitleCoversId.ivCoverMiddle
            2 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper
            3 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper2
            4 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper3
            5 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper4
            6 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper5
            7 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper6
            8 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper7
            9 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper8
        else -> viewBinding.ivCoverFront
    }

    private fun loadImages(coverImages: List<String>) {
        (0..9).forEach { position ->
            getImageViewByPosition(position).let { imageView ->
                if (position < coverImages.size) {
                    // Entries past index 9 are never drawn, but bind still counts them in the
                    // label. For example, 12 covers fill slots 0 to 9 and the label shows 12.
                    imageView.visibility = View.VISIBLE
                    val uriString = coverImages[position]
                    ViewCompat.setTransitionName(imageView, uriString)
                    // An empty entry loads Uri.EMPTY instead of going through toImageUri. The slot
                    // stays visible, and its transition name becomes the empty string.
                    if (uriString.isEmpty()) {
                        ImageLoader.loadSourceWithoutListener(
                            imageView,
                            Uri.EMPTY
                        )
                    } else {
                        ImageLoader.loadSourceWithoutListener(
                            imageView,
                            uriString.toImageUri()
                        )
                    }
                } else {
                    // INVISIBLE rather than GONE, so the stack keeps its layout space. The null
                    // name drops the view from getLoadedImageViews.
                    imageView.visibility = View.INVISIBLE
                    imageView.transitionName = null
                }
            }
        }
    }

    fun bind(publicationName: String, coverImages: List<String>, isBookmark: Boolean) {
        loadImages(coverImages)
        viewBinding.tvPublicationName.text = publicationName
        // The quantity is the full list size. For example, 3 covers with isBookmark false format
        // my_lib_issues_count for 3.
        if (!isBookmark) {
            viewBinding.tvIssueName.text =
                itemView.context.resources.getQuantityString(
                    R.plurals.my_lib_issues_count,
                    coverImages.size,
                    coverImages.size
                )
        } else {
            viewBinding.tvIssueName.text =
                itemView.context.resources.getQuantityString(
                    R.plurals.my_lib_bookmarks_count,
                    coverImages.size,
                    coverImages.size
                )
        }
    }

    fun getLoadedImageViews(): Array<ImageView> {
        val imageViews = mutableListOf<ImageView>()
        addIfNotEmpty(viewBinding.ivCoverFront, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverMiddle, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverDeeper, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverDeeper2, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverDeeper3, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverDeeper4, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverDeeper5, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverDeeper6, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverDeeper7, imageViews)
        addIfNotEmpty(viewBinding.entitlementsByTitleCoversId.ivCoverDeeper8, imageViews)
        return imageViews.toTypedArray()
    }
}
