/*
 * Checks that a push whose deep link leads to an issue profile asks to download that issue, and
 * does so only when auto-download is on. Each case goes through downloadsAfterPush. It initializes
 * the manager with a preferences proxy and a callback that collects issue ids, then hands it one
 * RemoteMessage built from a data bundle.
 */
package com.calnovo.firebase_notifications

import android.app.Application
import app.paywall.config.user.UserPreferences
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationManagerTest {
    private fun downloadsAfterPush(autoDownload: Boolean, link: String): List<Int> {
        val downloads = mutableListOf<Int>()
        // Only isAutoDownloadEnabled gets an answer; every other method returns null.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPreferences::class.java)) { _, method, _ ->
            if (method.name == "isAutoDownloadEnabled") autoDownload else null
        } as UserPreferences
        // Initialized again for each case, with a fresh list, so ids from earlier cases never show
        // up in this one.
        PushNotificationManager.initialize(RuntimeEnvironment.getApplication() as Application, preferences) { downloads += it }
        // The data carries the "ll" key with an empty JSON object alongside the deep link URL.
        PushNotificationManager.handleMessage(RemoteMessage(bundleOf("ll" to "{}", "ll_deep_link_url" to link)))
        return downloads
    }

    @Test
    fun anIssueProfileLinkDownloadsTheIssueOnlyWithAutoDownloadOn() {
        assertEquals(listOf(42), downloadsAfterPush(autoDownload = true, link = "issueProfile?issueId=42"))
        assertEquals(emptyList<Int>(), downloadsAfterPush(autoDownload = false, link = "issueProfile?issueId=42"))
        // The same issue id on a path other than issueProfile brings no download.
        assertEquals(emptyList<Int>(), downloadsAfterPush(autoDownload = true, link = "storefront?issueId=42"))
    }

    @Test
    fun anAbsoluteIssueProfileLinkDownloadsTheIssue() {
        // A scheme and host in front of the path still match.
        assertEquals(listOf(42), downloadsAfterPush(autoDownload = true, link = "https://news.example/issueProfile?issueId=42"))
    }

    @Test
    fun anIssueProfileLinkWithAnEmptyIssueIdDownloadsNothing() {
        // An issueId parameter with no value brings no download.
        assertEquals(emptyList<Int>(), downloadsAfterPush(autoDownload = true, link = "issueProfile?issueId="))
    }
}
