package platform.modules.core.presentation.extensions

import android.widget.TextView
import f.k.d.c.ui.TextHyperlinkUtils

/** Makes [link], where it stands in the text, clickable: a click runs [onClick] (see [TextHyperlinkUtils]). */
fun TextView.addHyperlink(link: String, onClick: () -> Unit) =
    TextHyperlinkUtils.makeClickable(this, link, true, onClick)

/** Drops the links that addHyperlink set, and with them their click handlers. */
fun TextView.removeHyperlink() = TextHyperlinkUtils.clearHyperlinks(this)
