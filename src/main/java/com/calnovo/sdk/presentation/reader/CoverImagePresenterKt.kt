/*
 * Holds a file-private log tag built from StoryAdViewPresenter's simple class name.
 */
package com.calnovo.sdk.presentation.reader

private val TAG = StoryAdViewPresenter::class.java.simpleName
