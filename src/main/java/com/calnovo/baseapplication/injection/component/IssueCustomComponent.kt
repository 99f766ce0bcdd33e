package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment

/**
 * This is a container for all dependency providing methods that belongs to ForbiddenDownloadDialogFragment
 * class.
 */
interface IssueCustomComponent {
	/**
	 * Fills the dialog fragment's injectable members before they are read.
	 */
	fun inject(fragment: ForbiddenDownloadDialogFragment)
}
