/*
 * Linkifies only web URLs in a TextView, so phone numbers and email addresses stay plain text.
 */
package app.core.common.util.view

import android.text.util.Linkify
import android.widget.TextView

/** Makes the web addresses in the text clickable links that open in the browser. */
fun TextView.enableHyperlinks() {
    Linkify.addLinks(this, Linkify.WEB_URLS)
}
