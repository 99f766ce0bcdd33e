/*
 * Forwards the sheet's dismissal to the web view's listener; if that listener is null at that
 * moment, nothing happens.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Tells the reader's listener when the definition sheet that the web view opened is dismissed.
 */
class DefinitionBottomSheetListener(private val readerWebView: ReaderWebView) :
    DefinitionBottomSheet.OnDefinitionBottomSheetListener {

    override fun onDismiss() {
        readerWebView.readerWebViewListener?.onDefinitionBSClosed()
    }
}
