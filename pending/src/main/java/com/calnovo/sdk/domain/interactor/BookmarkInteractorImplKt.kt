package com.calnovo.sdk.domain.interactor

/**
 * Paging and batching constants for bookmark sync; the delay is in milliseconds, so 5000 is five
 * seconds.
 */
private const val SYNC_PAGE_SIZE = 100

private const val BULK_DELAY = 5000L

internal val TAG = BookmarkInteractorImpl::class.java.simpleName
