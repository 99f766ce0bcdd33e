/*
 * Overrides only the right-to-left check, so the direction follows the issue rather than the
 * view's layout direction; reverseLayout is always false.
 */
package com.calnovo.sdk.presentation.common.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A linear layout manager that lays its items out from the right for right-to-left issues.
 */
class LinearLayoutManagerRTLSupport(context: Context, orientation: Int, private val isRightToLeft: Boolean) :
    LinearLayoutManager(context, orientation, false) {

    override fun isLayoutRTL(): Boolean = isRightToLeft
}
