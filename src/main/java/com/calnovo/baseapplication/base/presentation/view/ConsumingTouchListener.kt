/*
 * Touch listener that reports every touch as handled, so the touch stops there.
 */
package com.calnovo.baseapplication.base.presentation.view

import android.view.MotionEvent
import android.view.View

internal object ConsumingTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent) = true
}
