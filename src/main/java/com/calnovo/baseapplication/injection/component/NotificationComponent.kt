package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialog

/**
 * This is a container for all dependency providing methods that belongs to ReadLatestIssueDialog
 * class.
 */
interface NotificationComponent {
  /**
   * Fills the dialog's injectable members before it uses them.
   */
  fun inject(readLatestIssueDialog: ReadLatestIssueDialog)
}
