/*
 * Abstracts app-wide state for presenters: test-mode toggling, connectivity and contact-URL
 * checks, plus suspend lookups of stored user and device metadata.
 */
package com.calnovo.baseapplication.autodelete

import f.k.d.c.metadata.DeviceMetadataView
import com.calnovo.database_app.model.dao.UserTable

interface AppStateInteractor {

    fun hasContactUsUrl(): Boolean

    fun enableTestMode()

    fun disableTestMode()

    fun isTestModeEnabled(): Boolean

    suspend fun getUserInformation(): UserTable

    suspend fun getDeviceMetadata(): DeviceMetadataView

    fun isConnectedToInternet(): Boolean
}
