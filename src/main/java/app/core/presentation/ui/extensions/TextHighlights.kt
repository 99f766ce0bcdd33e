/*
 * Builds styled text for search results. highlightText adds a background and a foreground colour
 * span to each selected case-insensitive match. highlightSnippet trims the text to a few words
 * before the first match and then calls highlightText. toThumbnailUri turns a path or an address
 * into a Uri.
 */
package app.core.presentation.ui.extensions

import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import f.k.d.c.ui.toUri
import java.io.File

/**
 * Words of context kept before the first match by [highlightSnippet].
 */
private const val SNIPPET_WORDS_BEFORE = 3

/**
 * Marks the matches of [query], ignoring case, with the given colours: every match, or only the
 * one at [singleMarkIndex] when it is 0 or more.
 */
fun String.highlightText(query: String, bgColor: Int, fgColor: Int, singleMarkIndex: Int = -1): CharSequence {
    val text = SpannableString(this)
    var start = indexOf(query, ignoreCase = true)
    var index = 0
    // An empty query matches at every index without moving forward, so this guard returns the text
    // unstyled instead of looping forever.
    while (query.isNotEmpty() && start >= 0) {
        if (singleMarkIndex < 0 || singleMarkIndex == index) {
            text.setSpan(BackgroundColorSpan(bgColor), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(fgColor), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Every match is counted, marked or not, and the search resumes after it, so "aa" in "aaa"
        // counts as one match.
        index++
        start = indexOf(query, start + query.length, ignoreCase = true)
    }
    return text
}

/**
 * The part of the text from a few words before the first match of [query] on, with the matches
 * marked; an ellipsis shows that text was cut in front.
 */
fun String.highlightSnippet(query: String, bgColor: Int, fgColor: Int): CharSequence {
    val match = indexOf(query, ignoreCase = true)
    if (match < 0) return this
    var start = match
    repeat(SNIPPET_WORDS_BEFORE + 1) {
        // Each pass jumps to the space before start. For "six" in "one two three four five six",
        // start ends at 7, giving "…three four five six". When fewer words come before the match,
        // start reaches 0 and the whole text is kept without an ellipsis.
        start = lastIndexOf(' ', (start - 1).coerceAtLeast(0)).coerceAtLeast(0)
    }
    val snippet = if (start > 0) "…" + substring(start + 1) else this
    return snippet.highlightText(query, bgColor, fgColor)
}

/**
 * A thumbnail is either a downloaded file, given by its absolute path, or a remote address.
 */
fun String.toThumbnailUri(): Uri = if (startsWith(File.separator)) Uri.fromFile(File(this)) else toUri()
