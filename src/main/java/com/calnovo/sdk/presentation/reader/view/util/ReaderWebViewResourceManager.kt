/*
 * Gives the reader's web view its text actions: copying to the clipboard, web search, sharing
 * through a chooser, and translation by sending the text to fixed screens of the package named by
 * TRANSLATE_PACKAGE_NAME. Each action is a standalone call on the held context.
 * isTranslateAvailable lets a caller check for that package before offering translateText.
 */
package com.calnovo.sdk.presentation.reader.view.util

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import app.ui.ContextHelper

class ReaderWebViewResourceManager(context: Context) : ContextHelper(context) {

  fun copyText(text: String) {
    val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(
      ClipData.newPlainText(context?.getString(android.R.string.copy), text)
    )
  }

  fun isTranslateAvailable(): Boolean = isPackageInstalled(TRANSLATE_PACKAGE_NAME)

  fun searchText(text: String) {
    val intent = Intent(Intent.ACTION_WEB_SEARCH).apply {
      putExtra(SearchManager.QUERY, text)
    }
    // Copies the property into a local so the null check smart-casts for the resolveActivity call,
    // and the search starts only when some activity can handle it.
    val context = context
    if (context != null && intent.resolveActivity(context.packageManager) != null) startActivity(intent)
  }

  fun shareText(text: String) {
    val shareIntent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, text)
      type = "text/plain"
    }
    // A null title leaves the chooser to show its default heading.
    startActivity(Intent.createChooser(shareIntent, null))
  }

  fun translateText(text: String) {
    val possibleTranslationScreens = listOf(
      "com.google.android.apps.translate.copydrop.CopyDropContextMenuActivity",
      "com.google.android.apps.translate.TranslateActivity"
    )

    Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, text)
      putExtra("key_text_input", text)
      putExtra("key_text_output", "")
      putExtra("key_suggest_translation", "")
      putExtra("key_from_floating_window", true)
    }.also { translateIntent ->
      for (screen in possibleTranslationScreens) {
        // Tries each screen in list order. The first one that starts ends the loop through break,
        // and a missing one throws ActivityNotFoundException and moves on to the next.
        try {
          translateIntent.component =
            ComponentName(TRANSLATE_PACKAGE_NAME, screen)
          startActivity(translateIntent)
        } catch (exception: ActivityNotFoundException) {
          // Logs only when the failed screen is the last in the list, so a single error is logged
          // when none of the screens exist.
          if (possibleTranslationScreens.indexOf(screen) >= (possibleTranslationScreens.size - 1))
            Log.e(TAG, "Translation is not available")
          continue
        }
        break
      }
    }
  }
}
