/*
 * Forwards a click on a category view to the activity's presenter, which opens that category using
 * its id and name plus the issue and publication ids converted to strings.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.view.View
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.issue.model.IssueDetailView

class IssueCategoryClickListener(
    private val issueDetailView: IssueDetailView,
    private val category: CategoryEntity,
    private val activity: MagazineProfileActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.openIssueCategory(
            category.id,
            category.name,
            issueDetailView.issueId.toString(),
            issueDetailView.publicationId.toString()
        )
    }
}
