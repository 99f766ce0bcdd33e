/*
 * Lists the items a user follows, optionally for a user id taken from the intent, and adds a bulk
 * edit controller offering deletion only when the list identifier is "followed_publications".
 * While that controller is in bulk mode, a tap toggles the item's selection through the presenter
 * and refreshes the bulk title; otherwise taps behave as in the base list. A long press starts
 * bulk mode when the list is editable. The BulkableView callbacks forward to the controller and do
 * nothing for lists that have none.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View
import com.sew.news.R
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkAction
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkEditController
import com.calnovo.baseapplication.issue.presentation.view.custom.BulkableView
import com.calnovo.baseapplication.issue.model.IssueItem as IssueView
import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter
import java.lang.ref.WeakReference
import javax.inject.Inject

class FollowedItemsListActivity : AbstractIssueListActivity(), BulkableView {

    @Inject
    override lateinit var presenter: FollowedItemsListPresenter

    override fun initializeInjector() {
        super.initializeInjector()
        component?.inject(this)
    }

    override val sourceScreen: String
        get() = getString(R.string.an_screen_profile_favorites)

    /**
     * Null for every other list; each use goes through ?. so those lists skip bulk editing.
     */
    private var bulkableComposite: BulkEditController<IssueView>? = null

    /**
     * Delete is the only bulk action offered.
     */
    private val bulkableActions: List<BulkAction.DeleteAction> = listOf(BulkAction.DeleteAction)

    override fun initializePresenter() {
        super.initializePresenter()
        if (intent.hasExtra("CONST_EXTRA_USER_ID")) {
            // The hasExtra guard keeps the presenter's existing userId when the extra is absent;
            // -1 is returned only if the stored value cannot be read as a long.
            presenter.userId = intent.getLongExtra("CONST_EXTRA_USER_ID", -1)
        }
        if (intent.hasExtra("EXTRA_ISSUE_LIST_IDENTIFIER") &&
            intent.getStringExtra("EXTRA_ISSUE_LIST_IDENTIFIER") == "followed_publications"
        ) {
            // Built after the base presenter setup; the activity and toolbar are passed as weak
            // references.
            bulkableComposite =
                BulkEditController(WeakReference(this), presenter, WeakReference(issueListActivity.toolbarIssueListId.toolbar), bulkableActions)
        }
        if (intent.hasExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE")) {
            // Without this extra, isEditable keeps its inherited value and the controller's edit
            // action visibility is not updated here.
            isEditable = intent.getBooleanExtra("EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE", true)
            bulkableComposite?.editActionVisibility(isEditable)
        }
    }

    override fun onClickIssueItem(
        view: View,
        issueView: IssueView,
        issueListIdentifier: String,
        position: Int,
        source: String?
    ) {
        // A non-null editActionMode means bulk mode is active, so the tap selects the item instead
        // of opening it.
        if (bulkableComposite?.editActionMode != null) {
            presenter.onItemClicked(issueView)
            bulkableComposite?.refreshBulkModeTitle()
        } else {
            super.onClickIssueItem(view, issueView, issueListIdentifier, position, source)
        }
    }

    override fun onLongClickIssueItem(
        view: View,
        issueView: IssueView,
        issueListIdentifier: String,
        position: Int,
        source: String?
    ) {
        // A long press does nothing while bulk mode is already active or the list is not editable.
        if (bulkableComposite?.editActionMode == null && isEditable) {
            bulkableComposite?.enableBulkMode()
            presenter.onItemClicked(issueView)
            bulkableComposite?.refreshBulkModeTitle()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Controller state is restored after the base class restores its own.
        bulkableComposite?.onRestoreSavedState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Controller state is written before the base class saves.
        bulkableComposite?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showEmptyErrorView() {
        super.showEmptyErrorView()
        // Edit mode is switched off when the list shows its empty error view.
        updateEditMode(false)
    }

    override fun toggleBulkActions(visible: Boolean) {
        bulkableComposite?.toggleBulkActions(visible)
    }

    override fun toggleSelectAll(selected: Boolean) {
        bulkableComposite?.toggleSelectAll(selected)
    }

    override fun updateEditMode(editable: Boolean) {
        bulkableComposite?.updateEditMode(editable)
    }
}
