/*
 * One callback, which receives the tapped page as an Int.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Told which page of the bookmark dialog was tapped.
 */
interface OnClickPdfToBookmarkItemListener {
    fun onPdfBookmarkFromDialogClicked(page: Int)
}
