/*
 * Runs the contextual bulk-action bar for a library tab. It inflates one menu holding download,
 * archive, unarchive and delete entries, then hides, enables and tints them according to the tab
 * and to enabled flags stored in a map. Callers set those flags through the setters and then call
 * onSelectedItemsChanged, or the framework calls onPrepareActionMode, to apply them. Each of these
 * passes also rebinds the per-item lambdas that onActionItemClicked invokes, and these lambdas
 * forward to LibraryActionModeListener.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import com.sew.news.R
import com.calnovo.baseapplication.ui.util.tintIcon
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId

class LibraryActionModeCallback(
    private val context: Context?,
    private val libraryTabId: LibraryTabId,
    private val libraryActionModeListener: LibraryActionModeListener
) : ActionMode.Callback {

    /**
     * These stay null until the first prepare pass for a handled tab. Until then, a click on an
     * entry invokes nothing, but the click is still reported as consumed.
     */
    private var archiveActionListener: (() -> Unit)? = null
    private var unArchiveActionListener: (() -> Unit)? = null
    private var deleteActionListener: (() -> Unit)? = null
    private var downloadActionListener: (() -> Unit)? = null

    // Keys: 0 = download, 1 = delete, 2 = archive, 3 = unarchive
    private val enabledIconsMap = mutableMapOf<Int, Boolean>()

    /**
     * A missing key reads as false. Any entry whose setter was never called is therefore disabled
     * and drawn with the tertiary tint.
     */
    val isDownloadMenuItemEnabled: Boolean
        get() = enabledIconsMap[0] ?: false
    val isDeleteMenuItemEnabled: Boolean
        get() = enabledIconsMap[1] ?: false
    val isArchiveMenuItemEnabled: Boolean
        get() = enabledIconsMap[2] ?: false
    val isUnarchiveMenuItemEnabled: Boolean
        get() = enabledIconsMap[3] ?: false

    /**
     * Returning true lets the mode start. The menu is inflated only here, and later passes change
     * its items in place.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_library_bulk, menu)
        return true
    }

    /**
     * The menu is set up again every time the framework prepares the mode. Returning false means,
     * under the ActionMode contract, that the menu was not updated.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        setupActionMode(menu)
        return false
    }

    private fun setupActionMode(menu: Menu) {
        // Any other tab leaves the inflated menu untouched and the listeners unchanged.
        when (libraryTabId) {
            LibraryTabId.ISSUES -> setUpMagazineActionMode(menu)
            LibraryTabId.BOOKMARKS -> setUpBookmarksActionMode(menu)
            LibraryTabId.DOWNLOADED -> setUpDownloadedActionMode(menu)
            LibraryTabId.ARCHIVED -> setUpArchivedActionMode(menu)
            else -> {
            }
        }
    }

    /**
     * Download, archive and delete follow their flags. Unarchive is hidden and gets a no-op
     * lambda, so a click on it does nothing.
     */
    private fun setUpMagazineActionMode(menu: Menu) {
        val downloadAction = menu.findItem(R.id.action_download)
        downloadAction.setupMenuItem(R.drawable.ic_action_download, isDownloadMenuItemEnabled)
        downloadActionListener = {
            libraryActionModeListener.onBulkDownloadClicked()
        }
        val archiveAction = menu.findItem(R.id.action_archive)
        archiveAction.setupMenuItem(R.drawable.ic_action_archive, isArchiveMenuItemEnabled)
        archiveActionListener = {
            libraryActionModeListener.onBulkArchivedClicked()
        }
        val unArchiveAction = menu.findItem(R.id.action_unarchive)
        unArchiveAction.isVisible = false
        unArchiveActionListener = {}
        val deleteAction = menu.findItem(R.id.action_delete)
        deleteAction.setupMenuItem(R.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    /**
     * Only delete remains. Its visibility is set to true explicitly, while the other three entries
     * are hidden and given no-op lambdas.
     */
    private fun setUpBookmarksActionMode(menu: Menu) {
        val downloadAction = menu.findItem(R.id.action_download)
        downloadAction.isVisible = false
        downloadActionListener = {}
        val archiveAction = menu.findItem(R.id.action_archive)
        archiveAction.isVisible = false
        archiveActionListener = {}
        val unArchiveAction = menu.findItem(R.id.action_unarchive)
        unArchiveAction.isVisible = false
        unArchiveActionListener = {}
        val thirdAction = menu.findItem(R.id.action_delete)
        thirdAction.isVisible = true
        thirdAction.setupMenuItem(R.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    /**
     * Download is hidden. Archive, unarchive and delete each follow their own flag.
     */
    private fun setUpDownloadedActionMode(menu: Menu) {
        val downloadAction = menu.findItem(R.id.action_download)
        downloadAction.isVisible = false
        downloadActionListener = {}
        val archiveAction = menu.findItem(R.id.action_archive)
        archiveAction.setupMenuItem(R.drawable.ic_action_archive, isArchiveMenuItemEnabled)
        archiveActionListener = {
            libraryActionModeListener.onBulkArchivedClicked()
        }
        val unArchiveAction = menu.findItem(R.id.action_unarchive)
        unArchiveAction.setupMenuItem(R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled)
        unArchiveActionListener = {
            libraryActionModeListener.onBulkUnArchivedClicked()
        }
        val deleteAction = menu.findItem(R.id.action_delete)
        deleteAction.setupMenuItem(R.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    /**
     * Archive is hidden. Download, unarchive and delete each follow their own flag.
     */
    private fun setUpArchivedActionMode(menu: Menu) {
        val downloadAction = menu.findItem(R.id.action_download)
        downloadAction.setupMenuItem(R.drawable.ic_action_download, isDownloadMenuItemEnabled)
        downloadActionListener = {
            libraryActionModeListener.onBulkDownloadClicked()
        }
        val archiveAction = menu.findItem(R.id.action_archive)
        archiveAction.isVisible = false
        archiveActionListener = {}
        val unArchiveAction = menu.findItem(R.id.action_unarchive)
        unArchiveAction.setupMenuItem(R.drawable.ic_action_unarchive, isUnarchiveMenuItemEnabled)
        unArchiveActionListener = {
            libraryActionModeListener.onBulkUnArchivedClicked()
        }
        val deleteAction = menu.findItem(R.id.action_delete)
        deleteAction.setupMenuItem(R.drawable.ic_action_delete, isDeleteMenuItemEnabled)
        deleteActionListener = {
            libraryActionModeListener.onBulkDeleteClicked()
        }
    }

    /**
     * Sets the enabled state and swaps in a tinted icon: secondary_label when enabled,
     * tertiary_label when disabled. If context is null, or tintIcon yields null, the existing icon
     * is kept. For example, a delete flag of false gives a disabled delete entry with the tertiary
     * tint.
     */
    private fun MenuItem.setupMenuItem(
        @DrawableRes id: Int,
        isEnabled: Boolean
    ) {
        this.isEnabled = isEnabled
        context?.tintIcon(
            id,
            if (isEnabled) R.color.secondary_label else R.color.tertiary_label
        )?.let { this.icon = it }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // All four known ids return true, even when their lambda is a no-op or null. Any other id
        // returns false so the framework can handle it.
        return when (item.itemId) {
            R.id.action_download -> {
                downloadActionListener?.invoke()
                true
            }
            R.id.action_archive -> {
                archiveActionListener?.invoke()
                true
            }
            R.id.action_unarchive -> {
                unArchiveActionListener?.invoke()
                true
            }
            R.id.action_delete -> {
                deleteActionListener?.invoke()
                true
            }
            else -> false
        }
    }

    /**
     * This only notifies the listener. The flags in enabledIconsMap survive, so a reused instance
     * starts with the previous enabled states.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        libraryActionModeListener.onDestroyActionMode()
    }

    /**
     * The setters only record flags and do not redraw anything. For example, after
     * setArchiveMenuItemEnabled(true), the archive entry becomes enabled only once this is called
     * with the mode's menu.
     */
    fun onSelectedItemsChanged(menu: Menu) {
        setupActionMode(menu)
    }

    /**
     * The setters write the map keys that the getters read: 0 download, 1 delete, 2 archive, 3
     * unarchive.
     */
    fun setArchiveMenuItemEnabled(enabled: Boolean) {
        enabledIconsMap[2] = enabled
    }

    fun setDownloadMenuItemEnabled(enabled: Boolean) {
        enabledIconsMap[0] = enabled
    }

    fun setDeleteMenuItemEnabled(enabled: Boolean) {
        enabledIconsMap[1] = enabled
    }

    fun setUnarchiveMenuItemEnabled(enabled: Boolean) {
        enabledIconsMap[3] = enabled
    }

    /**
     * One callback per bulk action, plus a notification when the mode ends. Which callbacks a tab
     * can trigger depends on the entries it wires up above.
     */
    interface LibraryActionModeListener {
        fun onBulkDownloadClicked()
        fun onBulkArchivedClicked()
        fun onBulkUnArchivedClicked()
        fun onBulkDeleteClicked()
        fun onDestroyActionMode()
    }
}
