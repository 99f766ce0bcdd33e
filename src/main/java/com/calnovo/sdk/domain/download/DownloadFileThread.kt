/*
 * Runs one worker thread that drains a shared download queue. Each polled item is skipped if its
 * file already exists; otherwise the network is checked and the item is downloaded. Either way,
 * the item is then marked completed in the database and reported through the callback. A failure
 * is retried on the same item up to three times, unless mobile data is disallowed. The loop stops
 * when the queue is empty or on connection errors, then counts down the latch so a waiter knows
 * this thread has finished.
 */
package com.calnovo.sdk.domain.download

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch

internal class DownloadFileThread(
    private val countDownLatch: CountDownLatch,
    private val fileSystemRepository: FileSystemRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val databaseRepository: DatabaseRepository,
    private val downloader: Downloader,
    private val concurrentDownloadQueues: ConcurrentDownloadQueues,
    private val downloadFileCallback: DownloadFileCallback
) : Thread() {

    /**
     * Number of retries already spent on retryItem; reset to 0 after a success or a final error.
     */
    private var retryCount: Int = 0
    /**
     * Sentinel used instead of null: while it is an EmptyMetadataTable the next item comes from
     * the queue, otherwise the failed item is attempted again.
     */
    private var retryItem: DownloadMetadataTable = EmptyMetadataTable()

    @Volatile
    private var running: Boolean = true

    private class EmptyMetadataTable : DownloadMetadataTable()

    override fun run() {
        while (running) {
            val itemToDownload: DownloadMetadataTable = getItemToDownload()

            // An empty poll means nothing is left, so the loop ends after this pass.
            if (itemToDownload is EmptyMetadataTable) {
                terminate()
            } else {
                try {
                    if (!isItemAlreadyDownloaded(itemToDownload)) {
                        checkNetworkStatus()

                        val itemURL = itemToDownload.url
                        val itemPath = itemToDownload.path

                        downloadFile(itemURL, itemPath)

                        updateDDBB(itemToDownload)
                    } else {
                        // A file already on disk still gets its row marked completed and a success
                        // callback.
                        updateDDBB(itemToDownload)
                    }

                    if (isQueueEmpty()) {
                        terminate()
                    }
                } catch (exception: Exception) {
                    handleException(itemToDownload, exception)
                }
            }
        }

        notifyShutdownFinished()
    }

    private fun getItemToDownload(): DownloadMetadataTable {
        return if (retryItem is EmptyMetadataTable) {
            concurrentDownloadQueues.poll() ?: EmptyMetadataTable()
        } else {
            retryItem
        }
    }

    private fun isItemAlreadyDownloaded(item: DownloadMetadataTable):Boolean {
        val file = File(item.path)

        return file.exists()
    }

    @Throws(CalnovoErrorType.MobileDataDownloadNotAllowed::class, CalnovoErrorType.NetworkError::class)
    private fun checkNetworkStatus() {
        // When the preferences do not allow downloads, mobile data yields
        // MobileDataDownloadNotAllowed and any other connection yields NetworkError; when they
        // allow downloads, no check is made.
        if (!CalnovoPro.sdk().getPreferences().isDownloadAllowed) {
            if (connectivityRepository.isMobileData()) {
                throw CalnovoErrorType.MobileDataDownloadNotAllowed()
            }
            throw CalnovoErrorType.NetworkError()
        }
    }

    private fun downloadFile(itemURL: String, itemPath: String) {
        val urlToDownload = URL(itemURL)
        downloader.downloadFile(urlToDownload, itemPath)
    }

    private fun updateDDBB(table: DownloadMetadataTable) {
        table.completed = true
        databaseRepository.updateDownloadMetadataTable(table)

        resetRetryValues()

        notifyItemDownloaded(table)
    }

    private fun resetRetryValues() {
        retryCount = 0
        retryItem = EmptyMetadataTable()
    }

    private fun notifyItemDownloaded(item: DownloadMetadataTable) {
        downloadFileCallback.itemDownloadSuccess(item)
    }

    private fun notifyShutdownFinished() {
        countDownLatch.countDown()
    }

    private fun isQueueEmpty(): Boolean {
        return concurrentDownloadQueues.size() == 0
    }

    private fun handleException(item: DownloadMetadataTable, exception: Exception) {
        // This error skips retries and goes straight to the error callback.
        if (exception is CalnovoErrorType.MobileDataDownloadNotAllowed) {
            notifyError(item, exception)
        } else {
            if (executeRetryHandlingPolicy()) {
                retryCount += 1
                retryItem = item
            } else {
                notifyError(item, exception)
            }
        }
    }

    private fun executeRetryHandlingPolicy(): Boolean {
        var retryExecuted = false

        // With a limit of 3, an item is tried at most four times: the first attempt plus three
        // retries, each after a 3000 ms sleep.
        if (retryCount < 3) {
            retryExecuted = true

            try {
                sleep(3_000)
            } catch (ie: InterruptedException) {

            }
        }

        return retryExecuted
    }

    private fun notifyError(item: DownloadMetadataTable, exception: Exception) {
        resetRetryValues()
        downloadFileCallback.itemDownloadError(item, exception)

        // Only these two connection errors stop the thread; after any other final error the item
        // is dropped and the loop moves on.
        if (exception is CalnovoErrorType.MobileDataDownloadNotAllowed || exception is CalnovoErrorType.NetworkError) {
            terminate()
        }
    }

    /**
     * Ends the loop after the current iteration; the latch is counted down when run returns.
     */
    fun terminate() {
        running = false
    }

}
