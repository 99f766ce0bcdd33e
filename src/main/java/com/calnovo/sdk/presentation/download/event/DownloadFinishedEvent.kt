package com.calnovo.sdk.presentation.download.event

/**
 * Posted when the downloader has nothing left to download.
 */
class DownloadFinishedEvent
