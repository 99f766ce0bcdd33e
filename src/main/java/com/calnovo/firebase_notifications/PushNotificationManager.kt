/*
 * Routes push messages and wires Localytics messaging into the app. initialize must run first: it
 * stores the preferences object and the download callback, enables Localytics and registers the
 * token saved by the messaging service. handleMessage then has Localytics display its own pushes,
 * and turns issueProfile deep links into issue downloads, gated by the user's auto-download
 * setting. The nested listener decides how Localytics pushes, places pushes and in-app messages
 * are shown.
 */
package com.calnovo.firebase_notifications

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.paywall.config.user.UserPreferences
import com.google.firebase.messaging.RemoteMessage
import com.localytics.android.InAppCampaign
import com.localytics.android.InAppConfiguration
import com.localytics.android.Localytics
import com.localytics.android.MessagingListenerV2
import com.localytics.android.PlacesCampaign
import com.localytics.android.PushCampaign

object PushNotificationManager {

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException, so a
     * deep-link push arriving before initialize fails in requestIssueDownload.
     */
    private lateinit var userManagerRepository: UserPreferences
    /**
     * Supplied by the host app in initialize and called with the parsed issue id.
     */
    private lateinit var downloadIssueAction: (Int) -> Unit

    @JvmStatic
    fun handleMessage(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // The display check and the deep-link check below are independent, so one message can be
        // shown by Localytics and also start a download.
        if (data.containsKey("ll")) {
            Localytics.displayPushNotification(data.toBundle())
        }

        if(data.containsKey("ll_deep_link_url")){
            val uri: Uri = Uri.parse(data["ll_deep_link_url"])
            when {
                // A deep link without a path throws here; a non-numeric issueId is ignored
                // below.
                uri.path!!.trimStart('/').startsWith("issueProfile") -> {
                    if(uri.queryParameterNames.contains("issueId")){
                        val issueId = uri.getQueryParameter("issueId")!!.toIntOrNull()
                        issueId?.let { requestIssueDownload(it) }
                    }
                }
            }
        }
    }

    /**
     * Downloads only when auto-download is enabled in the user preferences; otherwise the deep
     * link is dropped without any notice.
     */
    private fun requestIssueDownload(issueId: Int) {
        if(userManagerRepository.isAutoDownloadEnabled()){
            downloadIssueAction(issueId)
        }
    }

    /**
     * Copies each entry as a string extra; a null map yields an empty Bundle, and the initial
     * capacity equals the entry count.
     */
    private fun Map<String, String>?.toBundle() =
            Bundle(this?.size ?: 0).apply {
                this@toBundle?.forEach {
                    putString(it.key, it.value)
                }
            }

    @JvmStatic
    fun registerPushToken (pushToken: String?) {
        // A null token is skipped, so Localytics keeps whatever registration id it already had.
        pushToken?.let {
            Localytics.setPushRegistrationId(it)
        }
    }

    /**
     * The order matters: the fields are assigned before Localytics is integrated and given the
     * listener, so later callbacks find them set.
     */
    fun initialize(app: Application, userManagerRepository: UserPreferences, downloadIssueAction: (Int) -> Unit) {
        this.userManagerRepository = userManagerRepository
        this.downloadIssueAction = downloadIssueAction
        Localytics.autoIntegrate(app)
        Localytics.setMessagingListener(LocalyticsMessagingListener(userManagerRepository))
        // Reads the token the messaging service saved; a token that arrives after this call is
        // saved there but not registered by the service itself.
        val firebaseToken = app.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)
                .getString("FIREBASE_MESSAGING_TOKEN", "")

        registerPushToken(firebaseToken)
    }

    fun forwardNewIntent(activity: Activity?, intent: Intent?) {
        Localytics.onNewIntent(activity, intent)
    }

    /**
     * True as soon as any extras key starts with "ll"; later keys cannot reset it, and an intent
     * without extras gives false.
     */
    fun isLocalyticsPush(intent: Intent) : Boolean {
        var result = false
        intent.extras?.keySet()?.forEach {key ->
            if (!result) result = key.startsWith("ll")
        }
        return result
    }

    /**
     * Every push and places notification is shown and every deep link is followed; only in-app
     * messages depend on user preferences.
     */
    class LocalyticsMessagingListener(private val userManagerRepository: UserPreferences) : MessagingListenerV2 {
        override fun localyticsShouldShowPushNotification(pushCampaign: PushCampaign): Boolean = true

        override fun localyticsWillShowPushNotification(
            builder: NotificationCompat.Builder,
            pushCampaign: PushCampaign
        ): NotificationCompat.Builder {
            // Only regular push notifications get the icon and accent color; places notifications
            // keep the builder as Localytics made it.
            builder.apply {
                setSmallIcon(DrawableResourceIds.ic_push_notif)
                setColor(0x15A1D7)
            }
            return builder
        }

        /**
         * In-app messages are shown and session-start messages delayed only when the paywall is enabled.
         */
        override fun localyticsShouldDelaySessionStartInAppMessages(): Boolean = userManagerRepository.isPaywallEnabled()

        override fun localyticsShouldShowInAppMessage(inAppCampaign: InAppCampaign): Boolean = userManagerRepository.isPaywallEnabled()

        override fun localyticsWillDisplayInAppMessage(
            inAppCampaign: InAppCampaign,
            inAppConfiguration: InAppConfiguration
        ): InAppConfiguration {
            return inAppConfiguration
        }

        override fun localyticsDidDisplayInAppMessage() {
        }

        override fun localyticsWillDismissInAppMessage() {
        }

        override fun localyticsDidDismissInAppMessage() {
        }

        override fun localyticsShouldDeeplink(s: String): Boolean = true

        override fun localyticsShouldShowPlacesPushNotification(placesCampaign: PlacesCampaign): Boolean = true

        override fun localyticsWillShowPlacesPushNotification(
            builder: NotificationCompat.Builder,
            placesCampaign: PlacesCampaign
        ): NotificationCompat.Builder { return builder }
    }
}
