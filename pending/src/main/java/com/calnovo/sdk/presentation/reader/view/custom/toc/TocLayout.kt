package com.calnovo.sdk.presentation.reader.view.custom.toc

/**
 * Alpha for hint text on the 0 to 255 scale, about 55% opacity.
 */
private const val HINT_ALPHA = 140

private val TAG = TocLayout::class.java.name
