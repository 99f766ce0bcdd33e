/*
 * Contract for setting and clearing the launcher shortcut for the last-read issue.
 */
package com.calnovo.baseapplication.launcher.shortcuts

interface ShortcutsRepository {
    fun setLastReadIssue(publicationId: Int, issueId: Int)

    fun clearLastReadIssue()
}
