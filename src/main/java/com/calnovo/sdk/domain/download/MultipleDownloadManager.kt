/*
 * Runs one issue's download on a pool of worker threads, one per available processor, which all
 * draw from the same download queues, and turns what they report into callback notifications.
 * start blocks its caller: it announces the issue, starts the workers on a shared latch, waits on
 * that latch, and then reports the issue as completed or stopped, unless an error was reported
 * first. Workers report from their own threads through handleItemDownloaded and handleError. These
 * share a lock and the errorNotified flag, so only the first error is reported and no item
 * notification follows it. shutdown terminates the workers that start recorded.
 */
package com.calnovo.sdk.domain.download

import android.util.Log
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues
import com.calnovo.sdk.domain.model.DownloadIssueKey
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

internal class MultipleDownloadManager(
    private val currentIssueKey: DownloadIssueKey,
    private val fileSystemRepository: FileSystemRepository,
    private val databaseRepository: DatabaseRepository,
    private val connectivityRepository: ConnectivityRepository,
    private val downloader: Downloader,
    private val concurrentDownloadQueues: ConcurrentDownloadQueues,
    private val multipleDownloadManagerCallback: MultipleDownloadManagerCallback?
) {
    /**
     * This is re-read on every access, so start reads it once into nThreads to keep the latch
     * count and the loop count equal.
     */
    private val threadCount: Int
        get() = Runtime.getRuntime().availableProcessors()

    /**
     * Holds only the workers that were actually started, so shutdown terminates exactly those.
     */
    private val downloadFileThreadList = mutableListOf<DownloadFileThread>()

    private val lock = Any()
    /**
     * Workers set this under the lock, but the start loop and handleFinish read it without the
     * lock, so it must be volatile for them to see a worker's write.
     */
    @Volatile private var errorNotified = false

    fun start() {
        try {
            notifyIssueStarted(currentIssueKey)

            val nThreads = threadCount
            // The latch counts one per worker, and a worker that is not started counts down at
            // once, so await returns once every started worker has counted down.
            val doneSignal = CountDownLatch(nThreads)
            // A second start call must not keep the previous run's workers, or shutdown would also
            // terminate those.
            downloadFileThreadList.clear()

            for (i in 1..nThreads) {
                val thread = DownloadFileThread(doneSignal, fileSystemRepository, connectivityRepository, databaseRepository, downloader, concurrentDownloadQueues, object : DownloadFileCallback {
                    override fun itemDownloadSuccess(item: DownloadMetadataTable) {
                        handleItemDownloaded(item)
                    }

                    override fun itemDownloadError(item: DownloadMetadataTable, exception: Exception) {
                        handleError(currentIssueKey, exception)
                    }
                })
                if (!errorNotified) {
                    downloadFileThreadList.add(thread)
                    thread.start()
                } else {
                    doneSignal.countDown()
                }
            }

            // Blocks the calling thread until the latch reaches zero, so handleFinish runs on this
            // thread only after the workers are done.
            doneSignal.await()
            handleFinish(currentIssueKey)
        } catch (e: InterruptedException) {
            Log.e(TAG, "MultipleDownloadManager: interrupted", e)
            handleError(currentIssueKey, e)
        }
    }

    fun shutdown() {
        for (thread in downloadFileThreadList) {
            thread.terminate()
        }
    }

    /**
     * Only the first error is reported, and later ones are dropped. The flag is set inside the
     * lock, so a concurrent item notification cannot slip in between the error notification and
     * the flag.
     */
    private fun handleError(key: DownloadIssueKey, e: Exception) {
        synchronized(lock) {
            if (errorNotified) return
            notifyIssueError(key, e)
            errorNotified = true
        }
    }

    /**
     * Holding the same lock as handleError means that no item notification is delivered during or
     * after an error notification.
     */
    private fun handleItemDownloaded(table: DownloadMetadataTable) {
        synchronized(lock) {
            if (errorNotified) return
            notifyItemDownloaded(table)
        }
    }

    /**
     * With no error and empty queues, the download tables are removed and the issue is reported
     * completed. With no error and any items still queued, for example after shutdown, it is
     * reported stopped.
     */
    private fun handleFinish(key: DownloadIssueKey) {
        if (!errorNotified) {
            if (concurrentDownloadQueues.size() == 0) {
                removeDownloadTables(key.publicationId, key.issueId)
                notifyIssueCompleted(key)
            } else {
                notifyIssueStopped(key)
            }
        } else {
            // The error was already reported once, by handleError.
            shutdown()
        }
    }

    private fun notifyItemDownloaded(table: DownloadMetadataTable) {
        multipleDownloadManagerCallback?.notifyItemDownloaded(table)
    }

    private fun notifyIssueCompleted(key: DownloadIssueKey) {
        multipleDownloadManagerCallback?.notifyIssueCompleted(key)
    }

    private fun notifyIssueStarted(key: DownloadIssueKey) {
        multipleDownloadManagerCallback?.notifyIssueStarted(key)
    }

    private fun notifyIssueStopped(key: DownloadIssueKey) {
        multipleDownloadManagerCallback?.notifyIssueStopped(key)
    }

    private fun notifyIssueError(key: DownloadIssueKey, e: Exception) {
        multipleDownloadManagerCallback?.notifyIssueError(key, e)
    }

    /**
     * Both deletions run in one transaction. A failure is only logged, so notifyIssueCompleted
     * still follows.
     */
    private fun removeDownloadTables(publicationId: Int, issueId: Int) {
        try {
            databaseRepository.callInTransaction(Callable<Void?> {
                databaseRepository.run {
                    deletePriorityDownload(publicationId, issueId)
                    removeDownloads(publicationId, issueId)
                }
                // The Callable<Void?> must return a value, and null is the only one Void? allows.
                null
            })
        } catch (e: Exception) {
            Log.e(TAG, "Error querying database", e)
        }
    }
}
