/*
 * Callbacks from BulkActionCallback for the delete action and for action-mode teardown.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

interface BulkActionListener {
  fun onDeleteActionClicked()
  fun onDestroyActionMode()
}
