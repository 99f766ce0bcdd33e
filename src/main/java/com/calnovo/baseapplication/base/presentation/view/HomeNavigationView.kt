/*
 * Navigation contract for opening the latest issue or going back home, and is also Destroyable.
 */
package com.calnovo.baseapplication.base.presentation.view

import f.k.d.c.tasks.Destroyable
import com.calnovo.baseapplication.issue.model.IssueDetailView

interface HomeNavigationView : Destroyable {

    fun navigateToReadLatestIssue(issue: IssueDetailView)
    fun navigateToBackHome()
}
