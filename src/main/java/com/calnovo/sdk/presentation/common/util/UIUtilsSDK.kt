/*
 * Static helpers that read the context's configuration, resources and input service. All of them
 * except closeKeyboard accept a null context; with a null context they report portrait and phone.
 */
package com.calnovo.sdk.presentation.common.util

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.calnovo.sdk.R

/**
 * Screen facts the readers lay themselves out by, and their names in analytics.
 */
object UIUtilsSDK {

    /**
     * Only ORIENTATION_LANDSCAPE counts, so portrait, an undefined orientation and a null context
     * all return false.
     */
    @JvmStatic
    fun isLandscape(context: Context?): Boolean =
        context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Tablets are told apart by the zsdk_isTablet resource, which the larger screens' values set.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean = context?.resources?.getBoolean(R.bool.zsdk_isTablet) ?: false

    /**
     * Returns a fixed lowercase label; for example, a null context gives "portrait".
     */
    @JvmStatic
    fun getReaderOrientation(context: Context?): String = if (isLandscape(context)) "landscape" else "portrait"

    @JvmStatic
    fun getReaderDeviceType(context: Context?): String = if (isTablet(context)) "tablet" else "phone"

    /**
     * Does nothing when the system service is not an InputMethodManager; the keyboard is hidden
     * with no flags.
     */
    @JvmStatic
    fun closeKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
