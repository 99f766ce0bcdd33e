package platform.modules.core.presentation.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** Makes [link], where it stands in the text, clickable: a click runs [onClick]. */
fun TextView.addHyperlink(link: String, onClick: () -> Unit) {
    val linked = SpannableString(text)
    val start = linked.indexOf(link)
    if (start < 0) return
    linked.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = linked
    movementMethod = LinkMovementMethod.getInstance()
}

/** Drops the links that addHyperlink set, and with them their click handlers. */
fun TextView.removeHyperlink() {
    text = text.toString()
    movementMethod = null
}
