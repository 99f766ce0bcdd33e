package com.calnovo.sdk.presentation.reader.view.activity

/**
 * Log tag taken from the activity's simple class name.
 */
internal val TAG = PdfReaderActivity::class.java.simpleName
const val EXTRA_LAST_ORIENTATION: String = "extra_last_orientation"
