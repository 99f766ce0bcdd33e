package app.review.dialog

import app.paywall.config.user.UserPreferences
import app.review.flow.ReviewFlow

/**
 * Manages and decides when to show in app review dialog.
 */
class ReviewDialogPresenter(
  private val reviewFlowManager: ReviewFlow,
  private val userManagerRepository: UserPreferences,
) : ReviewDialogHost {
  private val isReviewAllowed: Boolean
    get() {
      // Permission is read fresh on every call because this is a getter, not a stored value.
      return userManagerRepository.isPlayStoreReviewAllowed()
    }

  override fun showReviewDialogIfAvailable(
    onStart: (() -> Unit)?,
    onFailure: (() -> Unit)?,
    onFinish: (() -> Unit)?,
  ) {
    // Report a failure instead of launching when the review isn't allowed.
    if (!isReviewAllowed) {
      // When blocked, only onFailure runs; onStart and onFinish never fire.
      onFailure?.invoke()
      return
    }
    reviewFlowManager.launchReviewFlow(onStart, onFailure, onFinish)
    // Clears state right after the launch is requested, before the asynchronous flow completes or
    // fails.
    userManagerRepository.resetPlayStoreReviewCounter()
  }

  override fun clearReviewState() {
    userManagerRepository.registerPlayStoreReviewEvent()
  }
}
