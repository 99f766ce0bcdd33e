/*
 * Posts LibraryChangedEvent on the default EventBus and then shows a system notification for
 * issues that were archived or revoked, with its text taken from a plural resource. The
 * single-issue methods pass quantity 1 with the issue name as the format argument. The count
 * methods pass the count as both quantity and argument.
 */
package com.calnovo.baseapplication.presentation.notification

import android.content.Context
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sew.news.R
import com.calnovo.baseapplication.library.presentation.view.event.LibraryChangedEvent
import org.greenrobot.eventbus.EventBus

class IssueNotifier(
    private val context: Context,
    private val resources: Resources,
    private val notificationManager: NotificationManagerCompat
) {

    fun showHiddenIssueNotification(issueName: String) {
        // The event is posted before the notification, even when the notification ends up not
        // shown.
        EventBus.getDefault().post(LibraryChangedEvent)
        val message = resources.getQuantityString(R.plurals.my_library_issues_archived, 1, issueName)
        notify(message)
    }

    fun showHiddenIssuesNotification(issuesCount: Int) {
        EventBus.getDefault().post(LibraryChangedEvent)
        // For example, issuesCount 3 selects the plural form for 3 and formats the number 3 into
        // it.
        val message = resources.getQuantityString(R.plurals.my_library_issues_archived, issuesCount, issuesCount)
        notify(message)
    }

    fun showRevokedIssueNotification(issueName: String) {
        EventBus.getDefault().post(LibraryChangedEvent)
        val message = resources.getQuantityString(R.plurals.my_library_issue_issues_revoked, 1, issueName)
        notify(message)
    }

    fun showRevokedIssuesNotification(issuesCount: Int) {
        EventBus.getDefault().post(LibraryChangedEvent)
        val message =
            resources.getQuantityString(R.plurals.my_library_issue_issues_revoked, issuesCount, issuesCount)
        notify(message)
    }

    private fun notify(message: String) {
        // The channel "calnovo_channel" must already exist on API 26 and above, or the notification
        // is not shown.
        val builder = NotificationCompat.Builder(context, "calnovo_channel")
            .setSmallIcon(R.drawable.ic_push_notif)
            .setContentTitle(resources.getString(R.string.application_name))
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // The fixed id 4 means each new notification replaces any one still shown from an earlier
        // call.
        notificationManager.notify(4, builder.build())
    }
}
