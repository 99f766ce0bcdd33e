package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * Id marking the "all" option that applies no filtering for its type.
 */
const val FILTER_DEFAULT_ID = "Default"
/**
 * Log tag shared by this package's filter code; imported by name, as the package holds other tags.
 */
internal object FilterIssuesConstants {
    val TAG = FilterIssuesPresenter::class.simpleName
}
