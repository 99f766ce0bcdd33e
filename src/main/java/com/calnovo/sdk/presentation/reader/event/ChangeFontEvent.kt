package com.calnovo.sdk.presentation.reader.event

import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize

/**
 * Tells the open articles the reader's new text size.
 */
data class ChangeFontEvent(val newFontSize: ReaderFontSize)
