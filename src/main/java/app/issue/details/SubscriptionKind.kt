/*
 * Maps integer codes to subscription kinds; fromCode returns UNKNOWN for any code other than 2, 3
 * or 4, including 0.
 */
package app.issue.details

/**
 * Kind of subscription.
 */
enum class SubscriptionKind(val code: Int) {

    UNKNOWN(0),

    CLASSIC_SUBSCRIPTION(2),

    TIME_SUBSCRIPTION(3),

    BUNDLE_SUBSCRIPTION(4);

    companion object {
        fun fromCode(code: Int): SubscriptionKind {
            return when (code) {
                2 -> CLASSIC_SUBSCRIPTION
                3 -> TIME_SUBSCRIPTION
                4 -> BUNDLE_SUBSCRIPTION
                else -> UNKNOWN
            }
        }
    }
}
