/*
 * Adds and removes click actions on a TextView's text by copying the text into a SpannableString.
 * makeClickable marks the first match of a substring with a ClickableSpan and turns on
 * LinkMovementMethod, which routes taps to the span. clearHyperlinks strips every ClickableSpan
 * and turns the movement method off again. The top-level makeClickable always underlines.
 */
package f.k.d.c.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Turns a part of a TextView's text into a link that runs an action, and takes such links off
 * again.
 */
object TextHyperlinkUtils {

    /**
     * Links the first occurrence of [clickableText]; a text that does not contain it is left as
     * it is.
     */
    fun makeClickable(textView: TextView, clickableText: String, underline: Boolean, onClick: () -> Unit) {
        val text = SpannableString(textView.text)
        // indexOf is case-sensitive. With the text "Read the terms" and "terms", start is 9, and
        // the span covers 9 up to 14, the end being exclusive.
        val start = text.indexOf(clickableText)
        if (start < 0) return
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                // super first applies the link color and the default underline, then the flag
                // below overrides the underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = underline
            }
        }, start, start + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun clearHyperlinks(textView: TextView) {
        val text = SpannableString(textView.text)
        // This removes every ClickableSpan, including ones makeClickable did not set, such as
        // URLSpan, which extends ClickableSpan.
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { text.removeSpan(it) }
        textView.text = text
        textView.movementMethod = null
    }
}

fun TextView.makeClickable(clickableText: String, onClick: () -> Unit) =
    TextHyperlinkUtils.makeClickable(this, clickableText, true, onClick)
