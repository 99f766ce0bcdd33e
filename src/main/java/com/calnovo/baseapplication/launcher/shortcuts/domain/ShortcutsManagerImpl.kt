/*
 * Domain-side shortcut entry that forwards each call to ShortcutsRepository. clearAllShortcuts
 * only clears the last-read-issue shortcut, the only one the repository offers to clear.
 */
package com.calnovo.baseapplication.launcher.shortcuts.domain

import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository

class ShortcutsManagerImpl(
    private val launcherShortcutsRepository: ShortcutsRepository
) : ShortcutsManager {

    override fun setLastReadIssue(
        publicationId: Int,
        issueId: Int
    ) {
        launcherShortcutsRepository.setLastReadIssue(publicationId, issueId)
    }

    fun clearLastReadIssue() {
        launcherShortcutsRepository.clearLastReadIssue()
    }

    override fun clearAllShortcuts() {
        clearLastReadIssue()
    }
}
