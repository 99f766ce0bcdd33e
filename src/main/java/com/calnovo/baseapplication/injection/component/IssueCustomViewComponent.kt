package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.custom.IssueFilterDialogFragment

/**
 * This is a container for all dependency providing methods that belongs to IssueFilterDialogFragment
 * class.
 */
interface IssueCustomViewComponent {
	/**
	 * Fills the filter dialog's injectable members before it uses them.
	 */
	fun inject(fragment: IssueFilterDialogFragment)
}
