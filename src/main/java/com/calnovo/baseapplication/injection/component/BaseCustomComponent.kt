package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet

/**
 * This is a container for all dependency providing methods that belongs to base package custom
 * classes.
 */
interface BaseCustomComponent {
  /**
   * Fills the bottom sheet's injectable members before it uses them.
   */
  fun inject(issueOptionsBottomSheet: IssueOptionsBottomSheet)
}
