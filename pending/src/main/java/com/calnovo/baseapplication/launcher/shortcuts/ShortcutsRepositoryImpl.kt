package com.calnovo.baseapplication.launcher.shortcuts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.drawable.IconCompat
import com.sew.news.R
import com.calnovo.baseapplication.splash.presentation.activity.SplashActivity
import e.h.j.e.a
import e.h.j.e.c

class ShortcutsRepositoryImpl(
    private val context: Context
) : ShortcutsRepository {

    override fun setLastReadIssue(
        publicationId: Int,
        issueId: Int
    ) {
        // Removes any earlier entry with the same id first, so only one such entry remains.
        clearLastReadIssue()
        val shortcuts = arrayListOf<a>()
        val scheme = context.getString(R.string.deeplink_scheme)
        val deeplink = "$scheme://$scheme.com/reader?publicationId=$publicationId&issueId=$issueId"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))

        shortcuts.add(
            a.a_2(context, "scLastReadIssue").apply {
                f(context.getString(R.string.shortcut_read_last_magazine))
                c(IconCompat.createWithResource(context, R.drawable.read_last_issue))
                b(ComponentName(context, SplashActivity::class.java))
                d(intent)
            }.a()
        )
        c.a(
            context,
            shortcuts
        )
    }

    override fun clearLastReadIssue() {
        clearShortcutById("scLastReadIssue")
    }

    /**
     * Keeps every entry whose id differs from the given one. If no entry has that id, the same
     * entries are written back.
     */
    private fun clearShortcutById(id: String) {
        val currentShortcuts = c.d(context)
        val updatedShortcuts: ArrayList<a> = arrayListOf()
        currentShortcuts.forEach { currentShortcut ->
            if (currentShortcut.b() != id) {
                updatedShortcuts.add(currentShortcut)
            }
        }

        // The filtered list is fully built from c.d before c.f runs.
        c.f(context)
        c.a(context, updatedShortcuts)
    }
}
