package com.calnovo.baseapplication.library.presentation.view.activity

import android.os.Bundle
import android.view.View

import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsListener
import com.calnovo.baseapplication.binding.ActivityPublicationItemsBinding
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.presentation.view.library.LibraryFragment
import com.calnovo.baseapplication.library.presentation.view.library.newInstanceOfLibraryFragment
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTab
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId
import com.calnovo.core.presentation.view.CalnovoToolbar

import f.k.d.c.tasks.Destroyable

/**
 * Shows the library of one publication in a single tab. It has no presenter of its own; the
 * fragment does the work.
 */
class PublicationLibraryItemsActivity : ErrorViewActivity(), IssueOptionsListener {

    private lateinit var publicationListItemsActivity: ActivityPublicationItemsBinding
    private lateinit var libraryFragment: LibraryFragment

    /**
     * Null when no bottom sheet is currently attached under its tag.
     */
    private fun getOptionsBottomSheet() =
            supportFragmentManager.findFragmentByTag(IssueOptionsBottomSheet.TAG) as? IssueOptionsBottomSheet

    private fun setToolbar(title: String) {
        // The safe cast leaves the toolbar unset when the layout holds no CalnovoToolbar at that id.
        val calnovoToolbar = findViewById<View>(R.id.toolbar) as? CalnovoToolbar
        calnovoToolbar?.run {
            attachToActivity(this@PublicationLibraryItemsActivity)
            setBackNavigationEnabled(true)
            setTitleVisible(true)
            setTitle(title)
        }
    }

    /**
     * Returning null tells the base activity there is no presenter to destroy.
     */
    override val presenter: Destroyable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        publicationListItemsActivity = ActivityPublicationItemsBinding.inflate(layoutInflater)
        setContentView(publicationListItemsActivity.root)
        // The title is only applied when the extra is present.
        intent.getStringExtra(EXTRA_PUBLICATION_TITLE)?.let { setToolbar(it) }
        // The hasExtra check is needed because getIntExtra can't tell a missing extra from one set
        // to -1. A missing id becomes null, so the -1 default is never passed on.
        val publicationId = when (intent.hasExtra(EXTRA_PUBLICATION_ID)) {
            true -> intent.getIntExtra(EXTRA_PUBLICATION_ID, -1)
            else -> null
        }
        // Falls back to the ISSUES tab when no tab id is passed in.
        val libraryTabId = intent.getParcelableExtra<LibraryTabId>(LIBRARY_TAB_ID_EXTRA)?.let {
            LibraryTab(it)
        } ?: LibraryTab(LibraryTabId.ISSUES)
        // The fragment gets exactly one tab.
        libraryFragment = newInstanceOfLibraryFragment(
                listOf(libraryTabId), publicationId
        )
        // A replace in the container runs on every onCreate.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_container, libraryFragment)
            commit()
        }
    }

    /**
     * The four bottom-sheet callbacks are forwarded to the fragment, which must already be set in
     * onCreate.
     */
    override fun onItemDownloaded(issueItem: IssueItem) {
        libraryFragment.onDownloadEntitlementViewClicked(issueItem)
    }

    override fun onItemDeleted(issueItem: IssueItem) {
        libraryFragment.onDeleteEntitlementViewClicked(issueItem)
    }

    override fun onItemRemoved(issueItem: IssueItem) {
        libraryFragment.onRemoveEntitlementViewClicked(issueItem)
    }

    override fun onItemArchived(issueItem: IssueItem, archive: Boolean) {
        libraryFragment.onItemArchived(issueItem, archive)
    }

    fun setupBottomSheetElements(issueItem: IssueItem) {
        // Only one bottom sheet is shown at a time; repeated taps while one is attached do
        // nothing.
        if (getOptionsBottomSheet() == null) {
            IssueOptionsBottomSheet.newInstance(
                    issueItem = issueItem,
                    libraryTabId = LibraryTabId.ISSUES
            ).also { bottomSheet ->
                bottomSheet.issueOptionsListener = this
                // Shown under the TAG that getOptionsBottomSheet looks up, so that later calls can
                // find it.
                bottomSheet.show(supportFragmentManager, IssueOptionsBottomSheet.TAG)
            }
        }
    }

    companion object {
        private const val LIBRARY_TAB_ID_EXTRA = "LIBRARY_TAB_ID_EXTRA"
        private const val EXTRA_PUBLICATION_ID = "EXTRA_PUBLICATION_ID"
        private const val EXTRA_PUBLICATION_TITLE = "EXTRA_PUBLICATION_TITLE"
    }
}
