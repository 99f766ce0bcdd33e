package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionOptionsDialog

/**
 * This is a container for all dependency providing methods that belongs to SubscriptionOptionsDialog
 * class.
 */
interface IssueCustomListComponent {
	/**
	 * Fills the options dialog's injectable members.
	 */
	fun inject(dialog: SubscriptionOptionsDialog)
}
