/*
 * Contract for the separate startup steps an application initializer invokes.
 */
package com.calnovo.baseapplication.initialization.domain.interactor

interface CalnovoApplicationInteractor {
    fun initializeReaderSDK()
    fun initializeSharingRepository()
    fun initializeSyncLibraryService()
    fun initializeAnalytics()
}
