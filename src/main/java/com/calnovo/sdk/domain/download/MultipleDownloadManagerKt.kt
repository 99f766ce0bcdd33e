/*
 * Supplies the log tag, the manager's simple class name, for this package's log calls.
 */
package com.calnovo.sdk.domain.download

internal val TAG = MultipleDownloadManager::class.java.simpleName
