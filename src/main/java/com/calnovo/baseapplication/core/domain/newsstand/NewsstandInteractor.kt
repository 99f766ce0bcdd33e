package com.calnovo.baseapplication.core.domain.newsstand

import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository

/**
 * The newsstand lookups that the presenters ask for, as [NewsstandInteractorImpl] gives them.
 */
interface NewsstandInteractor : IssueDetailsRepository
