/*
 * Animates views in and out along the Y axis. The two exit methods push a view by its own height
 * and hide it with GONE at the end. The two entry methods return it to translation 0 and make it
 * visible as soon as they start. Exits accelerate and entries decelerate, both using
 * ACCELERATION_FACTOR. An entry only shows movement if the view was first moved off by an exit or
 * a preset translation; on a view already at 0 it just makes the view visible.
 */
package com.calnovo.sdk.presentation.utils

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

object AnimationUtils {
  /**
   * Slides a view up until it is not visible
   */
  @JvmStatic
  fun slideUpTop(view: View) {
    // With an AccelerateInterpolator of factor 2 the view covers t to the fourth power of the
    // distance, so at half time it has moved only a sixteenth of its height.
    view.animate()
      .translationY(-view.height.toFloat())
      .setInterpolator(AccelerateInterpolator(ACCELERATION_FACTOR))
      .setListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
          // Set only at the end so the view stays drawn while it moves; GONE then frees its layout
          // space.
          view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
      }).start()
  }

  /**
   * Slides a view down until it is not visible
   */
  @JvmStatic
  fun slideDownBottom(view: View) {
    view.animate()
      .translationY(view.height.toFloat())
      .setInterpolator(AccelerateInterpolator(ACCELERATION_FACTOR))
      .setListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
          view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
      }).start()
  }

  /**
   * Slides a view from down to its position
   */
  @JvmStatic
  fun slideUpFromBottom(view: View) {
    view.animate()
      .translationY(0f)
      .setInterpolator(DecelerateInterpolator(ACCELERATION_FACTOR))
      .setListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
          // Made visible at the start so the view is seen throughout its return.
          view.visibility = View.VISIBLE
        }
      }).start()
  }

  /**
   * Slides a view from top to its current position
   */
  @JvmStatic
  fun slideDownFromTop(view: View) {
    view.animate()
      .translationY(0f)
      .setInterpolator(DecelerateInterpolator(ACCELERATION_FACTOR))
      .setListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
          view.visibility = View.VISIBLE
        }
      }).start()
  }
}
