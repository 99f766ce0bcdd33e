package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * The magazine profile presenter's log tag; imported by name, so it does not clash with the
 * internal TAG declared in the same package.
 */
internal object ResultCodes {
    val TAG: String = MagazineProfilePresenter::class.java.simpleName
}
/**
 * Result codes for follow and unfollow, kept distinct from each other.
 */
const val RESULT_FOLLOWED = 1000
const val RESULT_UNFOLLOWED = 1001
