/*
 * Maps a configured string to a PaywallType by comparing it with each subtype's default value;
 * null or any other string throws UnsupportedOperationException.
 */
package app.paywall

object PaywallTypeFactory {
    fun fromString(value: String?): PaywallType = resolveType(value)

    private fun resolveType(value: String?): PaywallType = when(value) {
        PaywallType.SubscriptionType().value -> PaywallType.SubscriptionType()
        PaywallType.IssueProfileType().value -> PaywallType.IssueProfileType()
        else -> throw UnsupportedOperationException("Metered paywall type is not supported")
    }
}
