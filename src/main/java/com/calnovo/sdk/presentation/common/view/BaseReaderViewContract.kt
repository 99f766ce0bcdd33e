package com.calnovo.sdk.presentation.common.view

import com.calnovo.core.domain.exception.CalnovoErrorType

/**
 * Defines the behavior all reader views must have.
 */
interface BaseReaderViewContract : BaseViewContract {
	/** Shows error when mobile data download is forbidden. */
	fun showForbiddenDownloadError(forbiddenDownloadError: CalnovoErrorType.MobileDataDownloadNotAllowed)

	/**
	 * Records that the text tools control was tapped.
	 */
	fun trackOnTextToolsClicked()

    /** Show the text tools modal view. */
    fun showTextTools()
}
