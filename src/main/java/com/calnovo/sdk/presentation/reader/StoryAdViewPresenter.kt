/*
 * Loads one story ad into the view. loadAd shows the loader and starts a task that fetches the ad
 * file through the interactor. On success the task passes the file and the stored reader theme to
 * the view, then hides the loader. On failure it only logs the ad index.
 */
package com.calnovo.sdk.presentation.reader

import android.util.Log
import app.coroutine.CoroutineDispatchers
import app.coroutine.Task
import app.coroutine.TaskLauncher
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract
import java.sql.SQLException

private val TAG = StoryAdViewPresenter::class.java.simpleName

internal class StoryAdViewPresenter(
  private val interactor: StoryAdViewInteractor,
  private val view: StoryAdViewContract.View,
  private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : StoryAdViewContract.ViewActions {

  /**
   * Handle of the last started task, kept so onDestroy can cancel it; each loadAd call replaces
   * it.
   */
  private var calnovoTask: Task? = null

  @Throws(SQLException::class)
  override fun loadAd(storyAdViewItem: StoryAdViewItem) {
    view.showLoading()

    calnovoTask = TaskLauncher.launchTask(
      { interactor.getAdFile(storyAdViewItem) },
      null,
      null,
      { file ->
        view.loadAd(file, interactor.getReaderThemeFromPreferences())
        view.hideLoading()
      },
      {
        Log.i(TAG, "Add File not found in filesystem (AdIndex: ${storyAdViewItem.adIndex})")
      },
      calnovoCoroutineDispatchers
    )
  }

  override fun onDestroy() {
    // Does nothing if loadAd never ran.
    calnovoTask?.cancel()
  }
}
