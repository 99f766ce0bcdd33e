package app.network.common.text.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Makes the last occurrence of [linkText] in this view's text a link that runs [onClick]; the text
 * is left as it is when it does not contain [linkText].
 */
fun TextView.setHyperlinkText(linkText: String, onClick: () -> Unit) {
    val start = text.toString().lastIndexOf(linkText)
    if (start < 0) return
    text = SpannableString(text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
}
