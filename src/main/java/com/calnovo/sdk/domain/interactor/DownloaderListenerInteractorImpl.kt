/*
 * Keeps a registry of download listeners and fans each download notification out to them.
 * Listeners are held through WeakRefWithEquals wrappers in one list guarded by its own monitor.
 * add and remove lock it, and every notify method copies the list under the lock, then calls the
 * listeners after releasing it. Callbacks therefore run on the notifying thread, may add or remove
 * listeners without a ConcurrentModificationException, and do not block other threads from
 * registering.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.presentation.common.util.WeakRefWithEquals
import com.calnovo.sdk.presentation.download.view.model.DownloaderListener

internal open class DownloaderListenerInteractorImpl : DownloaderListenerInteractor {

  /**
   * Entries are not pruned when their referent is collected; they stay in the list and are skipped
   * when notifying.
   */
  private val listeners = java.util.ArrayList<WeakRefWithEquals<DownloaderListener>>()

  /**
   * Each call builds a new wrapper, so the duplicate check relies on WeakRefWithEquals equality;
   * adding an equal listener twice keeps a single entry.
   */
  override fun add(downloaderListener: DownloaderListener) {
    synchronized(listeners) {
      val newListener = WeakRefWithEquals(downloaderListener)
      if (!listeners.contains(newListener)) {
        listeners.add(newListener)
      }
    }
  }

  /**
   * Removes the first stored wrapper equal to a fresh one built for this listener, and does
   * nothing if none matches.
   */
  override fun remove(downloaderListener: DownloaderListener) {
    synchronized(listeners) {
      val currentListener = WeakRefWithEquals(downloaderListener)
      listeners.remove(currentListener)
    }
  }

  /**
   * Copying under the lock gives a snapshot: a listener added during this loop is first called on
   * the next notification, and one removed mid-loop may still receive this call.
   */
  override fun notifyOnAllPagesCompleted(issueId: Int, pageId: Int) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      // get() returns null once the listener has been collected, and ?. skips it.
      listener.get()?.onAllPdfPagesCompleted(issueId, pageId)
    }
  }

  override fun notifyOnAllStoriesCompleted(issueId: Int, newsstandId: Int) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onAllStoriesCompleted(issueId, newsstandId)
    }
  }

  override fun notifyOnError(issueId: Int, pageId: Int, exception: Exception) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onError(issueId, pageId, exception)
    }
  }

  override fun notifyOnFinished() {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onFinished()
    }
  }

  override fun notifyOnIssueCompleted(issueId: Int, newsstandId: Int) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onIssueCompleted(issueId, newsstandId)
    }
  }

  override fun notifyOnIssueStarted(issueId: Int, newsstandId: Int) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onIssueStarted(issueId, newsstandId)
    }
  }

  override fun notifyOnIssueStopped(issueId: Int, newsstandId: Int) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onIssueStopped(issueId, newsstandId)
    }
  }

  override fun notifyOnPause(issueId: Int, newsstandId: Int) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onPause(issueId, newsstandId)
    }
  }

  override fun notifyOnPdfPageCompleted(issueId: Int, pageId: Int, position: Int) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onPdfPageCompleted(issueId, pageId, position)
    }
  }

  override fun notifyOnProgressChanged(issueId: Int, pageId: Int, downloadProgress: Float,
      file: String) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onProgressChanged(issueId, pageId, downloadProgress, file)
    }
  }

  override fun notifyOnStoryCompleted(issueId: Int, storyId: Int, position: Int,
      storiesCount: Int) {
    val cloneList = synchronized(listeners) {
      ArrayList(listeners)
    }

    for (listener in cloneList) {
      listener.get()?.onStoryCompleted(issueId, storyId, position, storiesCount)
    }
  }
}
