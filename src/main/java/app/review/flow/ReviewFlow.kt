package app.review.flow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Handles launching the Google Play in-app review flow.
 */
class ReviewFlow(private val activity: Activity) {
  /**
   * Needs the fragment already attached, since requireActivity throws otherwise.
   */
  constructor(fragment: Fragment) : this(fragment.requireActivity())

  private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)

  /**
   * Requests and launches the in-app review flow, notifying callbacks on start, error, and completion.
   */
  fun launchReviewFlow(
    onStart: (() -> Unit)?,
    onError: (() -> Unit)?,
    onFinish: (() -> Unit)?,
  ) {
    val request = reviewManager.requestReviewFlow()
    request.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        // onStart runs only once a review is obtained, before the launch.
        onStart?.invoke()
        val reviewInfo = task.result
        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
        // Completion fires whatever the user did; Play does not report whether a review was left.
        flow.addOnCompleteListener { onFinish?.invoke() }
      } else {
        // A failed request skips both onStart and onFinish.
        onError?.invoke()
      }
    }
  }
}
