/*
 * Turns strings into Uri values and checks text for emptiness; the TextUtils object offers the
 * same helpers as plain functions. toUri maps null or empty input to Uri.EMPTY and parses anything
 * else, and most members of the object route through it. toUriOrNull instead gives null for blank
 * input. fromHtml picks the form of Html.fromHtml that fits the API level.
 */
package f.k.d.c.ui

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.parseUri(): Uri = Uri.parse(this)

@JvmName("parseUriOf")
fun parseUri(value: String): Uri = value.parseUri()

/**
 * A null or empty text gives Uri.EMPTY, which the image loaders skip.
 */
fun String?.toUri(): Uri = if (isNullOrEmpty()) Uri.EMPTY else parseUri()

fun Uri.isNotEmpty(): Boolean = this != Uri.EMPTY && toString().isNotEmpty()

@JvmName("isEmptyText")
fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

/**
 * The text helpers for callers that name their values as arguments.
 */
object TextUtils {

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun toUri(value: String?): Uri = value.toUri()

    // Blank is not the same as empty here: "  " gives null from this function, while toUri parses
    // it.
    fun toUriOrNull(value: String?): Uri? = value?.takeIf { it.isNotBlank() }?.parseUri()

    fun parseUri(value: String?): Uri = value.toUri()

    fun formatUrl(value: String?): Uri = value.toUri()

    fun formatImageUrl(value: String?): Uri = value.toUri()

    /**
     * The reader's client credentials stand encoded in the resources. Their decoder is not written
     * (the app's hidden strings are not decoded here), so the value is handed on as it stands.
     */
    fun decode(value: String?): String = value.orEmpty()

    fun fromHtml(source: String?): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(source ?: "", Html.FROM_HTML_MODE_LEGACY)
        else @Suppress("DEPRECATION") Html.fromHtml(source ?: "")
}
