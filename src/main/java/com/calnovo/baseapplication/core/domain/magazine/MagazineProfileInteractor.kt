package com.calnovo.baseapplication.core.domain.magazine

import com.calnovo.baseapplication.issue.IssueNavigator

/**
 * The magazine profile's actions and tracking, as [MagazineProfileInteractorImpl] gives them.
 */
interface MagazineProfileInteractor : IssueNavigator
