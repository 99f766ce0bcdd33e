package com.calnovo.baseapplication.model

/**
 * A story of an issue's table of contents, as the table of contents lists show it.
 */
typealias IssueRecyclerItem = TocStoryEntity
