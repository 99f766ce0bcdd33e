package com.calnovo.sdk.presentation.download

import com.calnovo.sdk.data.webservice.model.AdDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.SectionDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import java.util.Date

/**
 * Builds download requests that drop content for reading modes the configuration disables.
 */
internal class DownloadIssueRequestFactory(private val readerConfigurationRepository: ReaderConfigurationRepository) {
    fun create(
        publicationId: Int,
        issueId: Int,
        issueVolume: Int,
        publicationName: String,
        issueName: String,
        coverImage: String,
        publishDate: Date,
        hasPdfPages: Boolean,
        hasTextPages: Boolean,
        hasPdfCover: Boolean,
        hasTextCover: Boolean,
        pages: List<PageDto>?,
        stories: List<StoryDto>?,
        sections: List<SectionDto>?,
        ads: List<AdDto>?,
        isFreeIssue: Boolean,
        expiresAt: Long,
        sizeBytes: Int
    ): DownloadIssueRequest {
        // Both flags are read once per call, so every field of one request agrees on the same
        // configuration.
        val isPdfReadingModeEnabled = readerConfigurationRepository.isPdfReadingModeEnabled()
        val isTextReadingModeEnabled = readerConfigurationRepository.isTextReadingModeEnabled()
        return DownloadIssueRequest(
            publicationId = publicationId,
            publicationIssueId = issueId,
            volume = issueVolume,
            publicationName = publicationName,
            issueName = issueName,
            coverImage = coverImage,
            publishDate = publishDate,
            hasPdfPages = isPdfReadingModeEnabled && hasPdfPages,
            hasTextPages = isTextReadingModeEnabled && hasTextPages,
            hasPdfCover = isPdfReadingModeEnabled && hasPdfCover,
            hasTextCover = isTextReadingModeEnabled && hasTextCover,
            pages = if (isPdfReadingModeEnabled) pages else null,
            stories = if (isTextReadingModeEnabled) stories else null,
            sections = if (isTextReadingModeEnabled) sections else null,
            ads = if (isTextReadingModeEnabled) ads else null,
            isFreeIssue = isFreeIssue,
            expiresAt = expiresAt,
            sizeBytes = sizeBytes
        )
    }
}
