package f.k.d.c.ui

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes

fun View.fadeIn(
    duration: Long = 222L,
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null
) {
    // Cancelling first stops a running fade, so the new one starts from the current alpha; the
    // view is shown, as a gone view stays unseen at any alpha.
    animate().cancel()
    visible()
    animate()
        .alpha(1f)
        .setDuration(duration)
        .setInterpolator(AccelerateInterpolator())
        .withStartAction(startAction?.let { Runnable(it) })
        .withEndAction(endAction?.let { Runnable(it) })
        .start()
}

/**
 * At its end the view is gone, so at alpha 0 it takes no room and no taps.
 */
fun View.fadeOut(
    duration: Long = 222L,
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null
) {
    animate().cancel()
    animate()
        .alpha(0f)
        .setDuration(duration)
        .setInterpolator(AccelerateInterpolator())
        .withStartAction(startAction?.let { Runnable(it) })
        .withEndAction { gone(); endAction?.invoke() }
        .start()
}

fun View.showAnimation(
    context: Context,
    @AnimRes animationRes: Int,
    applyStart: Boolean = false,
    applyEnd: Boolean = false,
    onAnimStart: (() -> Unit)? = null,
    onAnimEnd: (() -> Unit)? = null,
    customDuration: Long? = null
) {
    val animation = AnimationUtils.loadAnimation(context, animationRes)
    // When customDuration is set, it replaces the duration from the animation resource.
    customDuration?.also { animation.duration = it }

    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onAnimStart?.invoke()
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
    // The start and end states are applied right after the animation starts, not when it ends.
    this.startAnimation(animation)

    if (applyStart) {
        this.applyStartState()
    }

    if (applyEnd) {
        this.applyEndState()
    }
}

private fun View.applyStartState() = visible()

private fun View.applyEndState() = gone()
