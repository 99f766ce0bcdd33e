/*
 * Contract for the library settings screen: paired getters and setters for thumbnail navigation,
 * automatic and cellular downloads, auto-delete mode and default reading mode, plus login and
 * email-notification flags.
 */
package com.calnovo.baseapplication.autodelete

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

interface LibrarySettingsInteractor {

    fun saveEnableThumbnailNavigation(newValue: Boolean)

    fun getEnableThumbnailNavigation(): Boolean

    fun saveAutomaticallyDownloadIssues(newValue: Boolean)

    fun getAutomaticallyDownloadIssues(): Boolean

    fun getDownloadUsingCellular() : Boolean

    fun saveDownloadUsingCellular(newValue: Boolean)

    fun getAutoDeleteMode() : AutoDeleteMode

    /**
     * Returns the stored raw Int, while saveDefaultReadingMode takes a ReadMode; the
     * implementation stores that mode's value field, so the two round-trip.
     */
    fun getDefaultReadingMode(): Int

    fun getReadingModes(): Array<String>

    fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode)

    fun saveDefaultReadingMode(defaultReadingMode: ReadMode)

    fun isUserLogged(): Boolean

    fun getHasMarketingEmailNotification() : Boolean

    fun getHasDeliveryEmailNotification() : Boolean
}
