/*
 * Turns the metadata of an issue into a DownloadIssueRequest and filters it through the reader
 * configuration. The PDF reading-mode flag gates the PDF availability flag and the page list. The
 * text reading-mode flag gates the XML flag and the story, section and ad lists. All other values
 * pass through unchanged.
 */
package com.calnovo.sdk.presentation.download

import com.calnovo.sdk.data.webservice.model.AdDto
import com.calnovo.sdk.data.webservice.model.PageDto
import com.calnovo.sdk.data.webservice.model.SectionDto
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import java.util.Date

internal class DownloadIssueRequestFactory(private val readerConfigurationRepository: ReaderConfigurationRepository) {
    /**
     * Example: with PDF mode off, hasPdf true and pages non-null, the request carries a PDF flag
     * of false and null pages. allowPdf is still copied through unchanged.
     */
    fun create(
        publicationId: Int,
        issueId: Int,
        legacyIssueId: Int,
        publicationName: String,
        issueTitle: String,
        cover: String,
        publishDate: Date,
        hasPdf: Boolean,
        hasXml: Boolean,
        allowPdf: Boolean,
        allowXml: Boolean,
        pages: List<PageDto>?,
        stories: List<StoryDto>?,
        section: List<SectionDto>?,
        ads: List<AdDto>?,
        hasReflow: Boolean,
        userId: Long,
        userType: Int
    ): DownloadIssueRequest {
        // Each flag is read once per call, so the availability flag and the lists it gates always
        // agree within one request.
        val isPdfReadingModeEnabled = readerConfigurationRepository.isPdfReadingModeEnabled()
        val isTextReadingModeEnabled = readerConfigurationRepository.isTextReadingModeEnabled()
        // Arguments are positional and must match the DownloadIssueRequest constructor order. A
        // disabled mode turns its lists into null rather than an empty list, and an input list
        // that was already null stays null.
        return DownloadIssueRequest(
            publicationId,
            issueId,
            legacyIssueId,
            publicationName,
            issueTitle,
            cover,
            publishDate,
            isPdfReadingModeEnabled && hasPdf,
            isTextReadingModeEnabled && hasXml,
            allowPdf,
            allowXml,
            if (isPdfReadingModeEnabled) pages else null,
            if (isTextReadingModeEnabled) stories else null,
            if (isTextReadingModeEnabled) section else null,
            if (isTextReadingModeEnabled) ads else null,
            hasReflow,
            userId,
            userType
        )
    }
}
