/*
 * Keeps one dynamic launcher shortcut, with the fixed id "scLastReadIssue", that deep-links to the
 * reader for a given publication and issue. setLastReadIssue first clears any existing copy, then
 * builds a VIEW intent from the app's deep-link scheme and adds it through ShortcutManagerCompat.
 * Clearing rebuilds the dynamic shortcut list without that id.
 */
package com.calnovo.baseapplication.launcher.shortcuts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.drawable.IconCompat
import com.sew.news.R
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

class ShortcutsRepositoryImpl(
    private val context: Context
) : ShortcutsRepository {

    override fun setLastReadIssue(
        publicationId: Int,
        issueId: Int
    ) {
        // Drops the previous last-read shortcut so only the newest issue is offered.
        clearLastReadIssue()
        val shortcuts = arrayListOf<ShortcutInfoCompat>()
        val scheme = context.getString(R.string.deeplink_scheme)
        val deeplink = "$scheme://$scheme.com/reader?publicationId=$publicationId&issueId=$issueId"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))

        shortcuts.add(
            ShortcutInfoCompat.Builder(context, "scLastReadIssue").apply {
                setShortLabel(context.getString(R.string.shortcut_read_last_magazine))
                setIcon(IconCompat.createWithResource(context, R.drawable.read_last_issue))
                setActivity(ComponentName(context, SplashActivity::class.java))
                setIntent(intent)
            }.build()
        )
        ShortcutManagerCompat.addDynamicShortcuts(
            context,
            shortcuts
        )
    }

    override fun clearLastReadIssue() {
        clearShortcutById("scLastReadIssue")
    }

    /**
     * Removes one id by copying every other dynamic shortcut into a new list, wiping all dynamic
     * shortcuts and re-adding the copy. Shortcuts with other ids survive; if the id is absent, the
     * same set is simply re-added.
     */
    private fun clearShortcutById(id: String) {
        val currentShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
        val updatedShortcuts: ArrayList<ShortcutInfoCompat> = arrayListOf()
        currentShortcuts.forEach { currentShortcut ->
            if (currentShortcut.id != id) {
                updatedShortcuts.add(currentShortcut)
            }
        }

        // The filtered list is fully built from getDynamicShortcuts before removeAllDynamicShortcuts runs.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        ShortcutManagerCompat.addDynamicShortcuts(context, updatedShortcuts)
    }
}
