/*
 * Shared constants for the reader's themes: text and background colour strings for each mode,
 * inline CSS style strings built from those colours, link scheme prefixes, and a word limit.
 */
@file:JvmName("ReaderWebViewKt")

package com.calnovo.sdk.presentation.reader.view.custom

/**
 * The full class name of ReaderWebView; ReaderWebView and its client log under the same tag.
 */
private val TAG = ReaderWebView::class.java.name

const val LIGHT_MODE_TEXT_COLOR = "#000000"
const val DARK_MODE_TEXT_COLOR = "#ffffff"
const val SEPIA_MODE_TEXT_COLOR = "#4c331f"
const val GREY_MODE_TEXT_COLOR = "#F7F7F7"

const val LIGHT_MODE_BG_COLOR = "#ffffff"
const val DARK_MODE_BG_COLOR = "#000000"
const val SEPIA_MODE_BG_COLOR = "#f7f1e5"
const val GREY_MODE_BG_COLOR = "#3B3B3B"

const val LIGHT_MODE_STYLE = ""
/**
 * These style strings are composed at compile time from the colour constants above, so changing a
 * colour constant also changes the matching style.
 */
const val DARK_MODE_STYLE = "background-color:$DARK_MODE_BG_COLOR;color:$DARK_MODE_TEXT_COLOR;"
const val SEPIA_MODE_STYLE = "background-color:$SEPIA_MODE_BG_COLOR;color:$SEPIA_MODE_TEXT_COLOR;"
const val GREY_MODE_STYLE = "background-color:$GREY_MODE_BG_COLOR;color:$GREY_MODE_TEXT_COLOR;"

private const val HTTP_SCHEME = "http"
private const val MAILTO_SCHEME = "mailto"
private const val IMG_SCHEME = "calnovo-reader://imageClicked"
const val MAX_WORDS_WIKI = 2
