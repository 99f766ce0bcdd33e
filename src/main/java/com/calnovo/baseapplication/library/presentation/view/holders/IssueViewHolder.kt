/*
 * Binds an IssueItem to the horizontal issue row in the same way as the compact row. The cover
 * goes into ivCover, in grayscale for an expired checkout, and the publication and issue names are
 * filled in.
 */
package com.calnovo.baseapplication.library.presentation.view.holders

import androidx.core.view.ViewCompat
import com.calnovo.baseapplication.binding.IssueRecyclerItemHorizontalBinding
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.transformations.GrayScaleTransformation
import f.k.d.c.ui.ImageLoader
import framework.kit.design.common.ui.toImageUri

class IssueViewHolder(
    val viewBinding: IssueRecyclerItemHorizontalBinding
) : BaseViewHolder(viewBinding.root) {

    fun bind(issue: IssueItem) {
        var coverImage = ""
        if (issue.coverImage.isNotEmpty()) {
            coverImage = issue.coverImage
        }
        // The transition name is the cover string itself, so a shared-element transition can match
        // this view to a target named after the same cover.
        ViewCompat.setTransitionName(viewBinding.ivCover, coverImage)
        if (issue.isAnExpiredCheckout) {
            ImageLoader.loadSourceWithoutListener(
                viewBinding.ivCover,
                coverImage.toImageUri(),
                GrayScaleTransformation()
            )
        } else {
            ImageLoader.loadSourceWithoutListener(viewBinding.ivCover, coverImage.toImageUri())
        }
        viewBinding.tvPublicationName.text = issue.publicationName
        viewBinding.tvIssueName.text = issue.name
    }
}
