package com.calnovo.baseapplication.core.domain.settings

import com.calnovo.baseapplication.settings.ReaderService

/**
 * The reader SDK's content and settings, as [CalnovoSdkRepositoryImpl] gives them.
 */
interface CalnovoSdkRepository : ReaderService
