/*
 * Declares suspending operations that build a download request for an issue id, start that
 * download and return the issue's information, and cancel an issue's download.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest

interface IssueDownloaderInteractor {

    /**
     * Callers must handle CalnovoException.
     */
    @Throws(CalnovoException::class)
    suspend fun getDownloadIssueRequest(issueId: Int): DownloadIssueRequest

    @Throws(CalnovoErrorType.MobileDataDownloadNotAllowed::class)
    suspend fun downloadIssue(requestDownload: DownloadIssueRequest): IssueInformation

    suspend fun cancelDownload(issueId: Int)
}
