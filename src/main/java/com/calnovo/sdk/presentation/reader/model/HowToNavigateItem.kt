/*
 * Plain holder of an icon, title and description; the icon may be null.
 */
package com.calnovo.sdk.presentation.reader.model

import android.graphics.drawable.Drawable

class HowToNavigateItem(icon: Drawable?, title: String, description: String) {

    val iconResource = icon
    val title = title
    val description = description
}
