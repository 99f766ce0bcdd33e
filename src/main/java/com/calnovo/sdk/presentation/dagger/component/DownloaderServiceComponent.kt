/*
 * Exposes the downloader presenter so it can be fetched directly, and inject fills the service's
 * fields. PerService ties the scoped bindings to one service instance.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerService
import com.calnovo.sdk.presentation.download.view.service.DownloaderService
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract

/**
 * The injections of one DownloaderService, from the application component.
 */
@PerService
interface DownloaderServiceComponent {

    fun downloaderServicePresenter(): DownloaderServiceContract.UserActionsListener

    fun inject(downloaderService: DownloaderService)
}
