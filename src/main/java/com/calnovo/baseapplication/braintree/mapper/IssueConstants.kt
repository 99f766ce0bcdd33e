/*
 * Holds the placeholder text that marks an issue description as unset.
 */
package com.calnovo.baseapplication.braintree.mapper

object IssueConstants {
    const val ISSUE_DETAIL_PLACEHOLDER = "Please type the description of the issue"
}
