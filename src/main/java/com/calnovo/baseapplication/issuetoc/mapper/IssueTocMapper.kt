/*
 * Turns a list of table-of-contents DTOs into one IssueTocInformation. Each entry becomes an
 * IssueRecyclerItem in the same order, and missing image data falls back to empty strings and
 * zeros.
 */
package com.calnovo.baseapplication.issuetoc.mapper

import com.calnovo.baseapplication.model.IssueRecyclerItem
import com.calnovo.baseapplication.model.IssueTocInformation
import com.calnovo.services.model.response.IssueTocInformationDto

object IssueTocMapper {

    fun transformToIssueTocList(issueTocList: List<IssueTocInformationDto>): IssueTocInformation {
        val items = mutableListOf<IssueRecyclerItem>()

        issueTocList.forEach { toc ->
            var image: String
            var portraitImage = ""
            var imageWidth = 0
            var imageHeight = 0
            var imageRatio: Double = 0.0

            if (toc.images.isNotEmpty()) {
                // Landscape and portrait images are picked separately; size and ratio come from the first image
                image = toc.images.firstOrNull { !(it.portrait ?: false) }?.imageUrl ?: ""
                portraitImage = toc.images.firstOrNull { (it.portrait ?: false) }?.imageUrl ?: ""
                // Size and ratio come from images[0] even when that is the portrait image, so in
                // that example they describe the portrait one.
                imageWidth = toc.images[0].width ?: 0
                imageHeight = toc.images[0].height ?: 0
                imageRatio = toc.images[0].aspectRatio ?: 0.toDouble()
            } else {
                image = ""
            }

            items.add(
                IssueRecyclerItem(
                    id = toc.id,
                    title = toc.name,
                    section = toc.section,
                    excerpt = toc.excerpt.orEmpty(),
                    imageLandscape = image,
                    imagePortrait = portraitImage,
                    readingTime = "${toc.readingTime}",
                    width = imageWidth,
                    height = imageHeight,
                    aspectRatio = imageRatio
                ),
            )
        }

        return IssueTocInformation(stories = items)
    }
}
