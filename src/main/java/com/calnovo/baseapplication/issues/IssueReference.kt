package com.calnovo.baseapplication.issues

/**
 * Reference to an issue of a publication
 */
abstract class IssueReference(open var issueId: Int = 0, open var publicationId: Int = 0)
