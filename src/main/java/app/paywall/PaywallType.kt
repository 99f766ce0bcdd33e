/*
 * Two paywall kinds, each carrying a default string value used for lookup.
 */
package app.paywall

sealed class PaywallType(val value: String) {
    class SubscriptionType(value: String = "aycr_subscription_page") : PaywallType(value)
    class IssueProfileType(value: String = "issue_profile") : PaywallType(value)
}
