/*
 * Web reader for an article from outside the explore tabs, adding a share action to the base web
 * reader. The author name comes from the intent on a fresh start and from saved state on
 * recreation, before the superclass restores the rest. onSaveInstanceState writes the author back
 * with the title, url and web view state. The share item is shown only when a share listener is
 * registered, the author is known and the url is set, and tapping it hands a ShareArticleData to
 * that listener.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.sharing.model.ShareArticleData
import app.sharing.model.ShareExploreTab
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro

class ExternalArticleActivity : ReaderWebViewActivity() {

    private var authorName: String = ""

    /**
     * Checked each time the menu is built; an empty author or url hides the item.
     */
    private val showMenuShare: Boolean
        get() {
            val shareProvider = CalnovoPro.sdk().preferences.shareActionListener
            return shareProvider != null && authorName.isNotEmpty() && !url.isNullOrEmpty()
        }

    /**
     * Title, author and url are the only real fields; the rest are fixed empty or zero values for
     * an article outside the explore tabs.
     */
    private fun onClickMenuShare() {
        val dataShare = ShareArticleData(
            articleTitle,
            "",
            "",
            0,
            0,
            0,
            ShareExploreTab.DefaultTab,
            "",
            authorName,
            url
        )
        (CalnovoPro.sdk().preferences.shareActionListener)?.share(
            this,
            dataShare
        )
    }

    override fun checkRestoringState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            if (intent.extras?.containsKey("EXTRA_AUTHOR") == true) {
                authorName = intent.extras?.getString("EXTRA_AUTHOR") ?: ""
            }
        } else {
            // onSaveInstanceState always stores EXTRA_AUTHOR, so a bundle saved by this activity
            // carries it.
            authorName = savedInstanceState.getString("EXTRA_AUTHOR")!!
        }
        super.checkRestoringState(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zsdk_webview_reader, menu)
        menu?.let { menuObj ->
            menuObj.findItem(R.id.item_menu_share)?.isVisible = showMenuShare
        }
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.item_menu_share -> {
                onClickMenuShare()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("EXTRA_TITLE", articleTitle)
        outState.putString("EXTRA_AUTHOR", authorName)
        outState.putString("EXTRA_URL", url)
        readerWebViewActivity.webview.saveState(outState)
    }
}
