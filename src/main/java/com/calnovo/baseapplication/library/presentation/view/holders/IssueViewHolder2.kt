/*
 * Fills a library issue row with the cover, the publication and issue names, and the download
 * state. bind loads the cover and sets the texts, then updateStatus maps downloadStatus to one
 * show helper. Each helper sets the visibility of the progress container, the error container and
 * the downloaded indicator. Most helpers also set the progress button mode and a description
 * string. Idle and InProgress also read the SDK isDownloadAllowed preference and show a paused
 * state at 0 progress when it is false.
 */
package com.calnovo.baseapplication.library.presentation.view.holders

import androidx.core.view.ViewCompat

import com.sew.news.R
import com.calnovo.baseapplication.binding.LibrarySingleIssueBinding
import com.calnovo.baseapplication.transformations.GrayScaleTransformation
import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.sdk.CalnovoPro

import f.k.d.c.ui.hide
import f.k.d.c.ui.loadSourceWithoutListener
import f.k.d.c.ui.show
import f.k.d.c.ui.toUri

/**
 * Shows a library issue with its cover, names and download state.
 */
class IssueViewHolder2(val viewBinding: LibrarySingleIssueBinding) : BaseViewHolder(viewBinding.root) {

  private fun showEntitlementMetadataError() = with(viewBinding) {
    downloadProgressContainer.hide()
    errorContainer.show()
    vIssueDownloadedIndicator.hide()
    downloadIssueProgressBtn.setIndeterminate()
    errorDescription.setText(R.string.my_lib_status_error)
  }

  private fun showEntitlementViewDownloaded() = with(viewBinding) {
    downloadProgressContainer.hide()
    errorContainer.hide()
    vIssueDownloadedIndicator.show()
  }

  /**
   * Idle maps here. With downloads not allowed it shows the same paused view as
   * showEntitlementViewInProgress. Otherwise it shows the same error view as the metadata error
   * case.
   */
  private fun showEntitlementViewError() = with(viewBinding) {
    if (!CalnovoPro.sdk().preferences.isDownloadAllowed) {
      errorContainer.hide()
      downloadProgressContainer.show()
      vIssueDownloadedIndicator.hide()
      downloadIssueProgressBtn.setDeterminate()
      downloadIssueProgressBtn.setProgress(0f)
      progressDescription.setText(R.string.zsdk_download_paused)
    } else {
      downloadProgressContainer.hide()
      errorContainer.show()
      vIssueDownloadedIndicator.hide()
      downloadIssueProgressBtn.setIndeterminate()
      errorDescription.setText(R.string.my_lib_status_error)
    }
  }

  private fun showEntitlementViewInProgress(issue: IssueItem) = with(viewBinding) {
    errorContainer.hide()
    downloadProgressContainer.show()
    vIssueDownloadedIndicator.hide()
    // The paused check runs first, so stored progress is not shown while downloads are not
    // allowed.
    if (!CalnovoPro.sdk().preferences.isDownloadAllowed) {
      downloadIssueProgressBtn.setDeterminate()
      downloadIssueProgressBtn.setProgress(0f)
      progressDescription.setText(R.string.zsdk_download_paused)
    } else {
      // Example: progress 40 gives a determinate button at 40f and the downloading text. Progress
      // 0 gives an indeterminate button and the queued text.
      if (issue.progress > 0) {
        downloadIssueProgressBtn.setDeterminate()
        downloadIssueProgressBtn.setProgress(issue.progress.toFloat())
        progressDescription.setText(R.string.my_lib_status_downloading)
      } else {
        downloadIssueProgressBtn.setIndeterminate()
        progressDescription.setText(R.string.my_lib_status_queued)
      }
    }
  }

  /**
   * Unlike Downloaded, this keeps the progress container visible with the button in its finished
   * state and the indicator shown.
   */
  private fun showEntitlementViewJustDownloaded() = with(viewBinding) {
    errorContainer.hide()
    downloadProgressContainer.show()
    downloadIssueProgressBtn.setFinish()
    vIssueDownloadedIndicator.show()
    progressDescription.setText(R.string.my_lib_downloaded)
  }

  private fun showEntitlementViewNotDownloaded() = with(viewBinding) {
    downloadProgressContainer.hide()
    errorContainer.hide()
    vIssueDownloadedIndicator.hide()
  }

  private fun showEntitlementViewRequestedByUser() = with(viewBinding) {
    downloadProgressContainer.show()
    errorContainer.hide()
    vIssueDownloadedIndicator.hide()
    progressDescription.setText(R.string.my_lib_status_requesting)
    downloadIssueProgressBtn.setIndeterminate()
  }

  /**
   * A status not listed here leaves every view as the last bind set it.
   */
  private fun updateStatus(issue: IssueItem) {
    when (issue.downloadStatus) {
      DownloadStatus.InProgress -> showEntitlementViewInProgress(issue)
      DownloadStatus.Downloaded -> showEntitlementViewDownloaded()
      DownloadStatus.Requested -> showEntitlementViewRequestedByUser()
      DownloadStatus.MetadataError -> showEntitlementMetadataError()
      DownloadStatus.Idle -> showEntitlementViewError()
      DownloadStatus.NotDownloaded -> showEntitlementViewNotDownloaded()
      DownloadStatus.JustDownloaded -> showEntitlementViewJustDownloaded()
      else -> Unit
    }
  }

  fun bind(issue: IssueItem) {
    val coverImage = if (issue.coverImage.isNotEmpty()) {
      issue.coverImage
    } else {
      ""
    }
    // The cover string is the shared element transition name, so a target view needs the same name
    // to animate from this cover.
    ViewCompat.setTransitionName(viewBinding.ivCover, coverImage)
    // Expired checkouts load the same cover through GrayScaleTransformation.
    if (issue.isAnExpiredCheckout) {
      viewBinding.ivCover.loadSourceWithoutListener(coverImage.toUri(),
          GrayScaleTransformation())
    } else viewBinding.ivCover.loadSourceWithoutListener(coverImage.toUri())
    viewBinding.tvPublicationName.text = issue.publicationName
    viewBinding.tvIssueName.text = issue.name
    // The status is applied after the texts and sets only the state views and the progress
    // description.
    updateStatus(issue)
  }
}
