/*
 * Closed set of bulk actions; DeleteAction is its only case.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

sealed class BulkAction {
  object DeleteAction : BulkAction()
}
