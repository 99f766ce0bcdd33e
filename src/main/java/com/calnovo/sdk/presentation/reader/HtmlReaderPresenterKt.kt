package com.calnovo.sdk.presentation.reader

/**
 * The tag of HtmlReaderPresenter; StoriesLoadErrorLogger logs under the same tag.
 */
private val TAG = HtmlReaderPresenter::class.java.name
