/*
 * Bundles an error view's resource IDs with a View callback; message and button label default to
 * null.
 */
package com.calnovo.baseapplication.ui.error

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ErrorViewContents(
    @StringRes val title: Int,
    @StringRes val message: Int? = null,
    @StringRes val buttonLabel: Int? = null,
    @DrawableRes val image: Int,
    val tryAgainBlock: (View) -> Unit
)
