package com.calnovo.baseapplication.library.presentation.contract

import androidx.annotation.StringRes
import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.library.presentation.view.model.NewsstandView

/**
 * Contract for a screen listing newsstands in a spinner; currentItemPosition passed to
 * loadNewsstands marks the selected entry and should index into the given list.
 */
interface NewsstandListView : BaseView {
  /**
   * Method to be invoked when a network error has occurred.
   */
  fun onNetworkError()

  /**
   * Method to be invoked when an unexpected error has occurred.
   */
  fun onUnexpectedError()

  /**
   * Method to be invoked with a list of newsstand to inflate into a spinner.
   * @param newsstands represents the list of newsstands.
   * @param currentItemPosition represents the current position selected.
   */
  fun loadNewsstands(newsstands: List<NewsstandView>, currentItemPosition: Int)

  /**
   * Method to be invoked upon newsstand changed success message.
   * @param messageId represents the res id of the message.
   */
  fun showNewsstandChangedMessage(@StringRes messageId: Int)

  /**
   * Method to be invoked when loading is no longer needed.
   */
  fun hideLoading()
}
