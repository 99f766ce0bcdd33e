package app.network.common.text.ui

import android.widget.TextView
import f.k.d.c.ui.TextHyperlinkUtils

/** Makes [linkText] in this view's text a link that runs [onClick] (see [TextHyperlinkUtils]). */
fun TextView.setHyperlinkText(linkText: String, onClick: () -> Unit) =
    TextHyperlinkUtils.makeClickable(this, linkText, true, onClick)
