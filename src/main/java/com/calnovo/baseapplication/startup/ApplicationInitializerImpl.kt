/*
 * Delegates every startup step to the interactor, running analytics, the reader SDK, the sharing
 * repository and the library sync service in that fixed order.
 */
package com.calnovo.baseapplication.startup

import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor

class ApplicationInitializerImpl(private val applicationInteractor: CalnovoApplicationInteractor) : ApplicationInitializer {
    override fun initializeCalnovoApplication() {
        applicationInteractor.initializeAnalytics()
        applicationInteractor.initializeReaderSDK()
        applicationInteractor.initializeSharingRepository()
        applicationInteractor.initializeSyncLibraryService()
    }
}
