/*
 * Builds a download request for an issue and hands finished requests to the download service.
 * getDownloadIssueRequest loads the issue details and its content metadata on the IO dispatcher.
 * It fetches the PDF password when needed, then validates the content flags in handleResponse
 * before calling the request factory. The issue id stays in issuesBeingDownloaded while this work
 * runs. A cancelDownload call during that time is recorded in issuesPendingToCancel and makes the
 * request step fail with a cancellation after fetching ends. Both lists are plain ArrayLists
 * shared by every call on this instance.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.core.domain.exception.CalnovoErrorType.AccessDenied
import com.calnovo.core.domain.exception.CalnovoErrorType.ApiError
import com.calnovo.core.domain.exception.CalnovoErrorType.CancellationException
import com.calnovo.core.domain.exception.CalnovoErrorType.ContentError
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl.SdkUserAuthType
import com.calnovo.sdk.data.webservice.model.IssueDetailsDto
import com.calnovo.sdk.data.webservice.model.IssueMetadataDto
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

internal class IssueDownloaderInteractorImpl(private val issueRepository: IssueRepository,
    private val userRepository: UserRepository,
    private val downloadIssueRequestFactory: DownloadIssueRequestFactory,
    private val downloadServiceInteractor: DownloadServiceInteractor,
    private val pdfPasswordRepository: PdfPasswordRepository) : IssueDownloaderInteractor {

  /**
   * Ids whose cancellation was asked for while their request was still being built, consumed by
   * shouldCancelDownload.
   */
  private var issuesPendingToCancel = arrayListOf<Int>()
  /**
   * Ids whose request is currently being built; cancelDownload only accepts ids found here.
   */
  private var issuesBeingDownloaded = arrayListOf<Int>()

  override suspend fun getDownloadIssueRequest(issueId: Int): DownloadIssueRequest {
    // Registered before any network call so that a cancel arriving during the fetches is noticed.
    issuesBeingDownloaded.add(issueId)

    val issueDetail: IssueDetailsDto
    val metadata: IssueMetadataDto
    try {
    issueDetail =
        withContext(Dispatchers.IO) { issueRepository.getIssueDetail(userRepository.newsstandId, issueId) }
    metadata = withContext(Dispatchers.IO) {
      try {
        // A stored userId of -1 means no user, so the content call gets null instead.
        val userId = if (userRepository.userId != -1L) userRepository.userId else null
        issueRepository.getIssueContent(userRepository.newsstandId, issueId, userId)
      } catch (exception: CalnovoException) {
        // Bad request and forbidden answers are reported as access denied for the current user
        if (exception is ApiError) {
          // For example, an HTTP 400 or 403 becomes AccessDenied carrying the user id; any other
          // ApiError or CalnovoException is rethrown unchanged.
          if (exception.httpCode == HttpURLConnection.HTTP_BAD_REQUEST
              || exception.httpCode == HttpURLConnection.HTTP_FORBIDDEN) {
            throw AccessDenied(userRepository.userId.toString())
          }
        }
        throw exception
      }
    }

    if (issueDetail.hasPdf && issueDetail.publication.isAllowPdf) {
      // Only issues that have a PDF and allow PDF fetch a password here; a failure aborts the
      // whole request like the fetches above.
      pdfPasswordRepository.getPdfPassword(issueId)
    }
    } catch (exception: Throwable) {
      // Any failure, cancellation included, drops the id from the in-progress list before
      // rethrowing, so a later cancel for it is ignored.
      removeFromDownloadingList(issueId)
      throw exception
    }

    return handleResponse(issueDetail, metadata)
  }

  /**
   * Requests for ids not currently being built are silently ignored, so cancelling after
   * handleResponse has started has no effect.
   */
  override suspend fun cancelDownload(issueId: Int) {
    if (issuesBeingDownloaded.contains(issueId)) {
      issuesPendingToCancel.add(issueId)
    }
  }

  override suspend fun downloadIssue(request: DownloadIssueRequest): IssueInformation {
    return downloadServiceInteractor.downloadIssue(request)
  }

  private fun handleResponse(issueDetailDto: IssueDetailsDto, metadataDto: IssueMetadataDto): DownloadIssueRequest {
    removeFromDownloadingList(issueDetailDto.id)

    // Throws CancellationException when a cancel was recorded, after both fetches finished but
    // before validation and request creation.
    shouldCancelDownload(issueDetailDto.id)

    val hasPdf = issueDetailDto.hasPdf
    val hasXml = issueDetailDto.hasXml
    val allowPdf = issueDetailDto.publication.isAllowPdf
    val allowXml = issueDetailDto.publication.isAllowXml

    // Fails when neither format is both present and allowed, e.g. hasPdf=true, allowPdf=false,
    // hasXml=false.
    if ((!hasPdf || !allowPdf) && (!hasXml || !allowXml)) {
      throw ContentError("Metadata is not valid")
    }
    if (hasPdf && allowPdf) {
      // A null pages list does not fail this check; only a non-null empty one does, and the
      // stories check below follows the same rule.
      if (metadataDto.pages?.count() == 0) {
        throw ContentError("PDF is empty.")
      }
    }
    if (hasXml && allowXml) {
      if (metadataDto.stories?.count() == 0) {
        throw ContentError("XML is empty.")
      }
    }

    // The request always carries the USER auth type, and hasReflow is true only when binding
    // equals 1.
    return downloadIssueRequestFactory.create(
        publicationId = issueDetailDto.publication.id,
        issueId = issueDetailDto.id,
        legacyIssueId = issueDetailDto.legacyIssueId,
        publicationName = issueDetailDto.publication.name,
        issueTitle = issueDetailDto.name,
        cover = issueDetailDto.coverImage,
        publishDate = issueDetailDto.publishDate,
        hasPdf = issueDetailDto.hasPdf,
        hasXml = issueDetailDto.hasXml,
        allowPdf = issueDetailDto.publication.isAllowPdf,
        allowXml = issueDetailDto.publication.isAllowXml,
        pages = metadataDto.pages,
        stories = metadataDto.stories,
        section = metadataDto.sections,
        ads = metadataDto.ads,
        hasReflow = issueDetailDto.binding == 1,
        userId = userRepository.userId,
        userType = SdkUserAuthType.USER.value)
  }

  /**
   * Removes only the first matching entry, so an id registered twice by two concurrent requests
   * stays listed once.
   */
  private fun removeFromDownloadingList(issueId: Int) {
    if (issuesBeingDownloaded.contains(issueId)) {
      val index = issuesBeingDownloaded.indexOfFirst { it == issueId }
      if (index != -1) {
        issuesBeingDownloaded.removeAt(index)
      }
    }
  }

  /**
   * Despite its name this returns nothing; it consumes one pending cancel for the id and signals
   * it by throwing.
   */
  private fun shouldCancelDownload(issueId: Int) {
    if (issuesPendingToCancel.contains(issueId)) {
      val index = issuesPendingToCancel.indexOfFirst { it == issueId }
      if (index != -1) {
        issuesPendingToCancel.removeAt(index)
      }
      throw CancellationException("Download has been canceled")
    }
  }
}
