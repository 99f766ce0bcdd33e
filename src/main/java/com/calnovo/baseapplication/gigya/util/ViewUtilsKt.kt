/*
 * Android helpers for views, resources and formatting. They are written as extension functions,
 * and each has a @JvmName wrapper at the end of the file for Java callers. getErrorFromResource
 * looks up a string resource by a built name and, when the lookup misses, falls back to a trimmed
 * default message. Flag lookup tries two drawable names in turn before settling on a world icon.
 * Failures in the bold-span and currency helpers are caught and logged under TAG.
 */
package com.calnovo.baseapplication.gigya.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.sew.news.R
import kotlin.text.isNullOrBlank
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Context.closeKeyBoard(view: View?) {
    // A null view makes this a no-op.
    view?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}


fun Context.getErrorFromResource(identifier: String, defaultMessage: String): String {
    // For example, identifier "403" looks up a string resource named E_403. getIdentifier returns
    // 0 when no such resource exists, which selects the default-message branch.
    val resourceId = this.resources.getIdentifier("E_$identifier", "string", packageName)
    return getResourceOrDefaultString(this, defaultMessage, resourceId)
}

private val TAG = LogTags::class.java.simpleName
private const val LUMINOSITY_THRESHOLD = 0.6

fun TextView.setTextViewWithSubstringBold(infoText: String) {
    try {
        val content = SpannableString(this.text)
        // If infoText does not occur in the text, indexOf gives -1 and setSpan throws. The catch
        // below logs that.
        val start = this.text.indexOf(infoText)
        val end = infoText.length
        content.setSpan(StyleSpan(Typeface.BOLD), start, start + end, Spanned.SPAN_COMPOSING)
        this.text = content
    } catch (e: Exception) {
        Log.e(TAG, "Exception in setTextViewWithSubstringBold: $e")
    }
}

/**
 * Return the receiver string with the first char uppercase.
 *
 * @receiver String
 * @return String
 */
fun String.convertFirstUppercase() = this.substring(0, 1).uppercase() + this.substring(1)

/**
 * Restore the screen rotation.
 *
 * @receiver Activity
 */
fun Activity.restoreRotation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
}

/**
 * Block the screen rotation.
 *
 * @receiver Activity
 */
fun Activity.blockRotation() {
    // The screen stays in its current orientation family, landscape or portrait, but the sensor
    // can still flip it within that family.
    requestedOrientation =
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
}

/**
 * Get flag image resource by country and language code.
 *
 * @receiver Context
 * @param countryCode String
 * @return Int
 */
fun Context.getFlagImageResource(countryCode: String, languageCode: String): Int {
    // For country "DE" and language "de", the drawable de_de is tried first, then de. If both
    // return 0, the world icon is used.
    var flagResourceId = if (isValidCountry(countryCode)) {
        resources.getIdentifier(
            "${countryCode.lowercase(Locale.ROOT)}_${languageCode.lowercase(Locale.ROOT)}",
            "drawable",
            this.packageName
        ).takeIf { it != 0 }
            ?: resources.getIdentifier(countryCode.lowercase(Locale.ROOT), "drawable", this.packageName)
    } else {
        0
    }
    if (flagResourceId == 0) flagResourceId = R.drawable.ic_world
    return flagResourceId
}

/**
 * The check for "unknown" ignores case, so "UNKNOWN" is also rejected.
 */
private fun isValidCountry(countryCode: String) = !countryCode.isNullOrBlank() && !"unknown".equals(countryCode, true)

/**
 * Return a resource string if found, otherwise returns the default string value.
 */
@Suppress("ComplexCondition")
private fun getResourceOrDefaultString(context: Context, defaultMessage: String, stringIdentifier: Int): String {
    var message = defaultMessage
    if (stringIdentifier != 0) {
        message = context.getString(stringIdentifier)
    } else if (!message.isNullOrBlank()) {
        // This loop trims characters at or below the space character from both ends. For "  ab "
        // it first moves msgStart from 0 to 2. Once the start is found, it moves msgEnd from 4 to
        // 3, stops at 'b', and the result is "ab".
        var msgStart = 0
        var msgEnd = message.length - 1
        var startFound = false
        while (msgStart <= msgEnd) {
            val clearCondition = if (!startFound) message[msgStart] <= ' ' else message[msgEnd] <= ' '
            when {
                !startFound && !clearCondition -> startFound = true
                !startFound -> msgStart += 1
                !clearCondition -> break
                else -> msgEnd -= 1
            }
        }
        message = message.subSequence(msgStart, msgEnd + 1).toString()
    } else {
        message = ""
    }
    return message
}

fun String.maskEmail(): String =
    if (this.isNullOrBlank()) {
        this
    } else {
        this.replace("(?<=.{2}).(?=.*.@)".toRegex(), "*")
    }

fun String.formatPrice(price: Double): String {
    // The formatter starts with the default locale's currency and fraction digits. An invalid code
    // makes Currency.getInstance throw, and that is caught, so the default currency stays in
    // place.
    val format = NumberFormat.getCurrencyInstance()
    var currencyToSet: Currency?
    if (!this.isNullOrBlank()) {
        try {
            currencyToSet = Currency.getInstance(this)
            if (currencyToSet != null) {
                format.currency = currencyToSet
                // The fraction digits follow the currency, so "JPY" formats with 0 decimals and
                // "USD" with 2.
                format.maximumFractionDigits = currencyToSet.defaultFractionDigits
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting the Currency object", e)
        }
    }

    return format.format(price)
}

/**
 * Returns true when the color's relative luminance is at most 0.6. Black (0.0) gives true and
 * white (1.0) gives false.
 */
fun Int.isVisibleWithWhiteLabel() = ColorUtils.calculateLuminance(this) <= LUMINOSITY_THRESHOLD

/**
 * These wrappers give Java callers static functions with distinct names that forward to the
 * extension functions above.
 */
@JvmName("closeKeyBoardOf")
fun closeKeyBoard(context: Context, view: View?) = context.closeKeyBoard(view)

@JvmName("getErrorFromResourceOf")
fun getErrorFromResource(context: Context, identifier: String, defaultMessage: String) =
    context.getErrorFromResource(identifier, defaultMessage)

@JvmName("setTextViewWithSubstringBoldOf")
fun setTextViewWithSubstringBold(textView: TextView, infoText: String) =
    textView.setTextViewWithSubstringBold(infoText)

@JvmName("getFlagImageResourceOf")
fun getFlagImageResource(context: Context, countryCode: String, languageCode: String) =
    context.getFlagImageResource(countryCode, languageCode)

/**
 * A null currency code becomes "", which skips the currency lookup and keeps the locale default.
 */
@JvmName("formatPriceOf")
fun formatPrice(currencyCode: String?, price: Double) = (currencyCode ?: "").formatPrice(price)
