package app.review.dialog

/**
 * Contract for hosts that can trigger the in-app review dialog.
 */
interface ReviewDialogHost {
  /**
   * All callbacks default to null, so callers pass only the ones they need.
   */
  fun showReviewDialogIfAvailable(
    onStart: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null,
  )

  fun clearReviewState()
}
