/*
 * Checks IssueTocMapper.transformToIssueTocList on two stories, one with a portrait and a
 * landscape image and one with no images and an excerpt. It also checks that an empty
 * IssueTocInformation has no items.
 */
package com.calnovo.baseapplication.issuetoc

import com.calnovo.baseapplication.issuetoc.mapper.IssueTocMapper
import com.calnovo.baseapplication.model.IssueTocInformation
import com.calnovo.services.model.response.IssueTocImageDto
import com.calnovo.services.model.response.IssueTocInformationDto
import org.junit.Assert.assertEquals
import org.junit.Test

class IssueTocMapperTest {

    @Test
    fun eachStoryTakesItsLandscapeAndPortraitImagesAndTheFirstImageSize() {
        // The first story has a portrait image (portrait = true) and a landscape one (portrait =
        // null), an excerpt of null and a reading time of 6. The second has no images and the
        // excerpt "short".
        val stories = IssueTocMapper.transformToIssueTocList(
            listOf(
                IssueTocInformationDto(
                    1, "Spring", "Garden", null,
                    listOf(
                        IssueTocImageDto(imageUrl = "portrait.png", portrait = true, width = 300, height = 400, aspectRatio = 0.75),
                        IssueTocImageDto(imageUrl = "landscape.png", portrait = null, width = 800, height = 450)
                    ),
                    6
                ),
                IssueTocInformationDto(2, "Notes", "News", "short", emptyList(), 2)
            )
        ).stories!!

        with(stories[0]) {
            assertEquals("Spring" to "Garden", title to section)
            // The image with portrait = null becomes the landscape image and the one with portrait
            // = true becomes the portrait image.
            assertEquals("landscape.png" to "portrait.png", imageLandscape to imagePortrait)
            // Size and aspect ratio come from the first image in the list, the portrait one: 300 ×
            // 400 at 0.75.
            assertEquals(Triple(300, 400, 0.75), Triple(width, height, aspectRatio))
            // A null excerpt becomes "", and the reading time 6 becomes the text "6".
            assertEquals("" to "6", excerpt to readingTime)
        }
        with(stories[1]) {
            // With no images, both image URLs are "" and the size is 0 × 0 at 0.0.
            assertEquals("" to "", imageLandscape to imagePortrait)
            assertEquals(Triple(0, 0, 0.0), Triple(width, height, aspectRatio))
            assertEquals("short", excerpt)
        }
    }

    @Test
    fun aTocWithoutStoriesHasNoItems() {
        // A default IssueTocInformation has an empty list of items rather than null.
        assertEquals(emptyList<Any>(), IssueTocInformation().items)
    }
}
