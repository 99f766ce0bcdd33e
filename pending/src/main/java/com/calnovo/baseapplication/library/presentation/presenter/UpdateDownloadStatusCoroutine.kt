package com.calnovo.baseapplication.library.presentation.presenter

import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.presentation.presenter.LibraryPresenter.OnErrorCoroutine

internal class UpdateDownloadStatusCoroutine(
    private val onError: OnErrorCoroutine
) {
    /**
     * Resets the issue to Idle with zero progress after an error.
     */
    suspend operator fun invoke() =
        onError.presenter.updateIssueViewDownloadStatus(onError.issueId, DownloadStatus.Idle, 0f)
}
