/*
 * Converts search response DTOs into presentation models. Story results become StoryView objects
 * that carry an embedded IssueItem and the details of their first image. Publication results
 * become IssueItem objects built from their latest issue. The list mappers apply the single-item
 * lambdas to each element in order. Missing or non-numeric ids become 0.
 */
package com.calnovo.baseapplication.domain.mapper

import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.tabs.StoryView
import com.calnovo.services.model.response.ImageDto
import com.calnovo.services.model.response.SearchPublicationDto
import com.calnovo.services.model.response.SearchStoryDto

/**
 * Transformers from the data model to the presentation model.
 */
internal val mapSearchStories = { newsStories: List<SearchStoryDto> ->
    newsStories.map(mapSearchStory)
}

internal val mapSearchStory: (SearchStoryDto) -> StoryView = { searchStoryDto ->
    val image = searchStoryDto.siteUrl + mapImageDto(searchStoryDto.image)
    with(searchStoryDto) {
        StoryView(
            id?.toIntOrNull() ?: 0,
            name ?: "",
            publication?.name,
            section ?: "",
            excerpt,
            if (!image.startsWith("https://")) "https://$image" else image,
            getIssueViewFrom(this),
            readingTime = readingTime,
            width = mapImageWidth(searchStoryDto.image),
            height = mapImageHeight(searchStoryDto.image),
            aspectRatio = mapImageAspectRatio(searchStoryDto.image)
        )
    }
}

/**
 * Each of these helpers returns null for a null or empty list and otherwise reads only index 0, so
 * later images are ignored.
 */
private val mapImageDto = { list: List<ImageDto>? -> list?.takeIf { it.isNotEmpty() }?.get(0)?.imageUrl }

private val mapImageWidth = { list: List<ImageDto>? -> list?.takeIf { it.isNotEmpty() }?.get(0)?.width }

private val mapImageHeight = { list: List<ImageDto>? -> list?.takeIf { it.isNotEmpty() }?.get(0)?.height }

private val mapImageAspectRatio = { list: List<ImageDto>? -> list?.takeIf { it.isNotEmpty() }?.get(0)?.aspectRatio }

/**
 * A null issue yields ids of 0 and a null name, cover and publication name.
 */
private val getIssueViewFrom: (SearchStoryDto) -> IssueItem = {
    with(it) {
        IssueItem(
            issueId = issue?.id?.toIntOrNull() ?: 0,
            publicationId = issue?.publicationId?.toIntOrNull() ?: 0,
            issueName = issue?.name,
            coverImage = issue?.coverImage,
            publicationName = issue?.publicationName,
        )
    }
}

internal val mapSearchPublications = { newsStories: List<SearchPublicationDto> ->
    newsStories.map(mapSearchPublication)
}

/**
 * The latest issue id is used as is, while publicationId "12" becomes 12 and "abc" becomes 0.
 */
internal val mapSearchPublication: (SearchPublicationDto) -> IssueItem = {
    with(it) {
        IssueItem(
            issueId = latestIssue.id,
            publicationId = publicationId.toIntOrNull() ?: 0,
            issueName = latestIssue.name,
            coverImage = latestIssue.coverImage,
            publicationName = name,
        )
    }
}
