/*
 * Log tag for the presenter, derived from its simple class name.
 */
package com.calnovo.sdk.presentation.download

internal val TAG = DownloaderServicePresenter::class.java.simpleName
