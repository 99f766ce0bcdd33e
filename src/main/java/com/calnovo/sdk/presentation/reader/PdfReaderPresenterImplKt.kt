/*
 * Private constants: a total reading progress of 100 and a log tag taken from
 * PdfReaderPresenterImpl's simple class name.
 */
package com.calnovo.sdk.presentation.reader

private const val TOTAL_READING_PROGRESS = 100

private val TAG = PdfReaderPresenterImpl::class.java.simpleName
