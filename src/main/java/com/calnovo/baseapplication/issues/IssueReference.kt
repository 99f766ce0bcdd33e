package com.calnovo.baseapplication.issues

/**
 * Reference to an issue of a publication
 */
abstract class IssueReference(var issueId: Int = 0, var publicationId: Int = 0)
