package com.calnovo.baseapplication.core.domain

import com.calnovo.baseapplication.environment.IssueReader

/**
 * The reader SDK as the screens use it, as [CalnovoSdkInteractorImpl] gives it.
 */
interface CalnovoSdkInteractor : IssueReader
