package com.calnovo.baseapplication.magazine.presentation.model

import com.calnovo.baseapplication.issue.model.IssueItem

/**
 * An issue as the issue lists and the magazine profile show it: the [IssueItem].
 */
typealias IssueView = IssueItem
