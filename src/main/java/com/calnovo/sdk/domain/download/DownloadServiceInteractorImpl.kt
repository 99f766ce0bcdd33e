/*
 * Validates an issue download request, hands it to DownloaderLauncher and builds the
 * IssueInformation returned to the caller. The other methods forward start, stop and listener
 * registration to the launcher. Validation errors are rethrown as ContentError carrying the issue
 * id.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher

internal class DownloadServiceInteractorImpl constructor(
    private val connectivityRepository: ConnectivityRepository,
    private val downloaderLauncher: DownloaderLauncher,
    private val readerConfigurationRepository: ReaderConfigurationRepository
) : DownloadServiceInteractor {

    @Throws(CalnovoErrorType.MobileDataDownloadNotAllowed::class, CalnovoErrorType.ContentError::class)
    override fun downloadIssue(downloadIssueRequest: DownloadIssueRequest): IssueInformation {
        // An IllegalArgumentException from validation is turned into a ContentError, with a
        // default text when the message is null.
        try {
            validateDownloadInformation(downloadIssueRequest)
        } catch (iae: IllegalArgumentException) {
            throw CalnovoErrorType.ContentError(downloadIssueRequest.issueId, iae.message ?: "Error validating download information")
        }

        downloaderLauncher.download(downloadIssueRequest)

        // The launcher has already received the request at this point, so this exception is thrown
        // after the hand-off. The connection counts as allowed on Wi-Fi or when the reader
        // configuration allows downloads.
        if (!isActiveConnectionAllowed()) {
            throw CalnovoErrorType.MobileDataDownloadNotAllowed()
        }

        // The HTML page count is stories plus ads, with a missing list counted as 0; for example,
        // 5 stories and no ads gives 5.
        val numHTMLPages: Int = (downloadIssueRequest.stories?.size ?: 0) + (downloadIssueRequest.ads?.size ?: 0)

        return IssueInformation(
            downloadIssueRequest.publicationId,
            downloadIssueRequest.issueId,
            downloadIssueRequest.issueLegacyId,
            downloadIssueRequest.pages.size,
            numHTMLPages,
            downloadIssueRequest.publicationName,
            downloadIssueRequest.publishDate,
            downloadIssueRequest.issueName,
            downloadIssueRequest.coverImage,
            false,
            false,
            downloadIssueRequest.allowXML() && downloadIssueRequest.hasXML(),
            downloadIssueRequest.allowPDF() && downloadIssueRequest.hasPDF(),
            null,
            false,
            null,
            null,
            downloadIssueRequest.isRightToLeft
        )
    }

    override fun registerDownloaderStatus(listener: DownloaderListener) {
        downloaderLauncher.registerDownloaderStatus(listener)
    }

    override fun unregisterDownloaderStatus(listener: DownloaderListener) {
        downloaderLauncher.unregisterDownloaderStatus(listener)
    }

    override fun startDownloader() {
        downloaderLauncher.resumeDownloads()
    }

    /**
     * Returns whatever the launcher reports for stopping the current download.
     */
    override fun stopDownloader(): Boolean {
        return downloaderLauncher.stopCurrentDownload()
    }

    private fun isActiveConnectionAllowed(): Boolean {
        return ((connectivityRepository.isWifi()) ||
                (readerConfigurationRepository.isDownloadAllowed()))
    }

    private fun validateDownloadInformation(downloadIssueRequest: DownloadIssueRequest) {
        // Fails unless at least one format is both present and allowed; for example, hasPDF true
        // with allowPDF false and hasXML false throws.
        if ((!downloadIssueRequest.hasPDF() || !downloadIssueRequest.allowPDF()) && (!downloadIssueRequest.hasXML() || !downloadIssueRequest.allowXML())) {
            throw IllegalArgumentException("Invalid download request. Download data not found (no PDF nor XML)")
        }

        // An allowed PDF needs a non-empty page list with a non-empty src on every page; the first
        // empty src throws and names its index.
        if (downloadIssueRequest.hasPDF() && downloadIssueRequest.allowPDF()) {
            if (downloadIssueRequest.pages.isNullOrEmpty()) {
                throw IllegalArgumentException("Invalid download request. PDF pages information not found")
            }

            downloadIssueRequest.pages.forEach { page ->
                if (page.src.isEmpty()) {
                    throw IllegalArgumentException(String.format("Invalid download request. PDF page URL not valid (\"%s\") at index %s", page.src, page.index))
                }
            }
        }

        // An allowed XML needs at least one story; ads are not checked.
        if (downloadIssueRequest.hasXML() && downloadIssueRequest.allowXML()) {
             if (downloadIssueRequest.stories.isNullOrEmpty()) {
                 throw IllegalArgumentException("Invalid download request. HTML stories information not found")
             }
        }
    }
}
