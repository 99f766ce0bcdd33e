/*
 * View callbacks for bulk edit: enabling actions, select-all and edit-icon state.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

interface BulkableView {
  fun toggleBulkActions(enabled: Boolean)
  fun toggleSelectAll(enabled: Boolean)
  fun updateEditMode(enabled: Boolean)
}
