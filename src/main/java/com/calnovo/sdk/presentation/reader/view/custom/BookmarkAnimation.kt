/*
 * Image view that plays a bookmark animation. It shows itself, bounces to 1.2 times its size,
 * slides down past the bottom bar, and hides when the slide ends. The animators are created lazily
 * on first use and are reused on every call to play(). Each call to play() resets the view's
 * transform first.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.calnovo.sdk.R
import f.k.d.c.ui.hide
import f.k.d.c.ui.show

class BookmarkAnimation(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    /**
     * Lazy, so the scale animators are built only when play() first needs them.
     */
    private val bounceAnim: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim)
        }
    }

    private val scaleXAnim: ObjectAnimator by lazy {
        // Animates only to 1.2, without a start value, so the start comes from the current scale.
        // This is why play() resets scale to 1 first.
        ObjectAnimator.ofFloat(this, "scaleX", 1.2f).apply {
            interpolator = BounceInterpolator()
            duration = 350L
        }
    }

    private val scaleYAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, "scaleY", 1.2f).apply {
            interpolator = BounceInterpolator()
            duration = 350L
        }
    }

    private val moveDownAnim: ObjectAnimator by lazy {
        // Travel distance is the bottom bar height plus the view's layout height, in pixels. It is
        // measured on the first play and then kept.
        ObjectAnimator.ofFloat(this, "translationY", resources.getDimension(R.dimen.reader_bottom_bar_height) + layoutParams.height).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // Hides the view once the slide ends, so it does not stay visible below the bar.
                override fun onAnimationEnd(animator: Animator) {
                    hide()
                }
            })
        }
    }

    fun play() {
        // Resetting the transform lets each play start from the resting position, even after an
        // earlier run left the view moved and scaled.
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
        show()
        val finalAnim = AnimatorSet().apply {
            play(bounceAnim)
            // The slide waits for both a 750ms delay and the end of the 350ms bounce, so it starts
            // at about 750ms.
            play(moveDownAnim).after(750).after(bounceAnim)
        }
        finalAnim.start()
    }

    fun stop() {
        clearAnimation()
    }
}
