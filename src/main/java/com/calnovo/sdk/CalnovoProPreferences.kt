/*
 * Declares the reader and download settings plus the host-app callbacks for conversion boxes,
 * paywall banners, sharing and the thank-you page. Most flags and modes are mutable, while
 * isDownloadAllowed and the listeners are read-only.
 */
package com.calnovo.sdk

import androidx.annotation.StringRes
import app.sharing.model.Sharer
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

interface CalnovoProPreferences {

    var newsstandId: Int

    var isPdfModeEnabled: Boolean

    var isTextModeEnabled: Boolean

    var isBookmarkEnabled: Boolean

    var isTTSEnabled: Boolean

    var showThumbnailsBar: Boolean

    var isNotificationsEnabled: Boolean

    var downloadUsingMobileData: Boolean

    var defaultAutoDeleteMode: AutoDeleteMode

    var defaultReaderMode: ReadMode

    /**
     * Read-only, unlike downloadUsingMobileData, so callers cannot set it directly.
     */
    val isDownloadAllowed: Boolean

    val conversionBoxActionListener: CalnovoConfiguration.ConversionBoxListener?

    val meteredPaywallBannerActionListener: CalnovoConfiguration.MeteredPaywallBannerActionListener?

    val shareActionListener: Sharer?

    val paywallConversionButtonListener: CalnovoConfiguration.PaywallConversionButtonListener

    /**
     * Passed to thankYouForReadingButtonAction to say which publication and issue was being read.
     */
    data class IssueViewIdentifier(
        val publicationId: Int,
        val issueId: Int)

    fun showThankYouPage(show: Boolean)

    fun hasThankYouPage(): Boolean

    val thankYouForReadingButtonTextRes: Int

    val thankYouForReadingActionMessage: Int?

    val thankYouForReadingButtonAction: (IssueViewIdentifier) -> Unit

    /**
     * Both resource ids are checked by lint as string resources; action and messageRes may be
     * omitted, leaving only the button text.
     */
    fun setThankYouForReadingButtonAction(
        @StringRes buttonTextRes: Int,
        action: ((IssueViewIdentifier) -> Unit)? = null,
        @StringRes messageRes: Int? = null)

}
