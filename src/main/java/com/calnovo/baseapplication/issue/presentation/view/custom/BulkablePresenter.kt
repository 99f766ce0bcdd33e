/*
 * Presenter side of bulk edit: selection state, title text, deletion and select-all.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

interface BulkablePresenter<T> {
  val bulkableTitle: String
  val hasItemsSelected: Boolean

  fun deleteSelectedFollowed()
  fun toggleSelectAll(selected: Boolean)
}
