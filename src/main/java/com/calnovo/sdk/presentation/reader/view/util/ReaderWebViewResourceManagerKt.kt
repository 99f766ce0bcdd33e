/*
 * Shared constants for the reader's text actions: the translation package and a log tag.
 */
@file:JvmName("ReaderWebViewResourceManagerKt")

package com.calnovo.sdk.presentation.reader.view.util

import com.calnovo.sdk.presentation.reader.ReaderWebViewPresenter

internal const val TRANSLATE_PACKAGE_NAME = "com.google.android.apps.translate"

internal val TAG = ReaderWebViewPresenter::class.simpleName
