/*
 * Opens the more-info screen for the bound issue through the activity's presenter, passing its
 * issue and publication ids unchanged.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.view.View
import com.calnovo.baseapplication.issue.model.IssueItem

class IssueViewClickListener(private val issueView: IssueItem, private val activity: MagazineProfileActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.openIssueMoreInfo(issueView.issueId, issueView.publicationId)
    }
}
