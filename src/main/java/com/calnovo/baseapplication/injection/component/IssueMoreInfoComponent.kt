package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.activity.IssueMoreInfoActivity

/**
 * This is a container for all dependency providing methods that belongs to IssueMoreInfoActivity
 * class.
 */
interface IssueMoreInfoComponent {
  /**
   * Fills the activity's injectable members before they are read.
   */
  fun inject(issueMoreInfoActivity: IssueMoreInfoActivity)
}
