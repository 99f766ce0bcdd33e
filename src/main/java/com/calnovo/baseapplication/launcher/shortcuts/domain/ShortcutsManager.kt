/*
 * Domain contract for updating or wiping launcher shortcuts.
 */
package com.calnovo.baseapplication.launcher.shortcuts.domain

interface ShortcutsManager {

    fun setLastReadIssue(
        publicationId: Int,
        issueId: Int
    )

    fun clearAllShortcuts()
}
