/*
 * On each broadcast it checks that the active network is connected. If so, it launches a
 * background task that starts the downloader and then syncs bookmarks, logging any failure message
 * under TAG.
 */
package com.calnovo.sdk.data.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher.launchTask
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractor

class NetworkChangeReceiver(
        private val downloadServiceInteractor: DownloadServiceInteractor,
        private val bookmarkInteractor: BookmarkInteractor,
        private val coroutineDispatchers: CoroutineDispatchers
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (isOnline(context)) {
            // Both calls run in order inside one block, so an exception from starting the
            // downloader skips bookmark sync.
            launchTask(
                    block = {
                        downloadServiceInteractor.startDownloader()
                        bookmarkInteractor.syncBookmarks()
                    },
                    onError = { Log.e(TAG, it.message.orEmpty()) },
                    dispatchers = coroutineDispatchers
            )
        }
    }

    private fun isOnline(context: Context): Boolean {
        with(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?) {
            // Only a fully connected network counts here; a missing service or no active network
            // gives false.
            return this?.activeNetworkInfo?.isConnected == true
        }
    }
}
