package com.calnovo.sdk.presentation.reader

/**
 * Internal and package-wide, so StoriesLoadErrorLogger in this package logs under this tag.
 */
internal val TAG = HtmlReaderPresenter::class.java.name
