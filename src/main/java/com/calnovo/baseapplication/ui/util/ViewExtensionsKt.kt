/*
 * Wires click handling onto views and Group members, fades views by alpha and loads tinted
 * drawables; the helpers share no state.
 */
package com.calnovo.baseapplication.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun View.setClickListenerWithDebounce(debounceTime: Long = 600, action: () -> Unit) {
    // Captured per listener, so each view keeps its own timestamp; starting at zero lets the first
    // click through.
    var lastClickTime = 0L
    this.setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return@setOnClickListener
        else action()

        // Set only after action runs; with 600 ms, clicks at 0, 400 and 700 ms trigger at 0 and
        // 700.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

fun Group.setOnClickListeners(listener: View.OnClickListener) {
    referencedIds?.let {
        for (id in it) {
            // IDs with no view under the root view are skipped.
            rootView.findViewById<View>(id)?.setOnClickListener(listener)
        }
    }
}

fun View.startAlphaAnimation(duration: Long, visibility: Int) {
    val alphaAnimation = if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f)
    else AlphaAnimation(1f, 0f)

    alphaAnimation.duration = duration
    // Keeps the end alpha, so a fade-out leaves the view unseen while its visibility stays
    // unchanged.
    alphaAnimation.fillAfter = true
    startAnimation(alphaAnimation)
}

fun Context.tintIcon(
    @DrawableRes drawableRes: Int,
    @ColorRes colorRes: Int
): Drawable? {
    return AppCompatResources.getDrawable(this, drawableRes)?.run {
        val wrappedDrawable = DrawableCompat.wrap(this)
        DrawableCompat.setTint(this, ContextCompat.getColor(this@tintIcon, colorRes))

        wrappedDrawable
    }
}
