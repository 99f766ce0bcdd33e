package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Log tag taken from the class name, so renaming the class changes the tag.
 */
private val TAG = PdfReaderControl::class.java.simpleName
