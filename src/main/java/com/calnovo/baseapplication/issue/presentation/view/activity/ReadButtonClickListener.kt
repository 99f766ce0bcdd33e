/*
 * Reports a click on the single-issue button to the presenter, passing true only when the stored
 * title equals the read-button string resource and false for any other title.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.view.View
import com.sew.news.R
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueViewState.SingleIssueStatus

class ReadButtonClickListener(
    private val title: String,
    private val activity: MagazineProfileActivity,
    private val issueStatus: SingleIssueStatus
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (title == activity.getString(R.string.read_button)) {
            activity.presenter.onClickSingleIssueButton(true)
        } else {
            activity.presenter.onClickSingleIssueButton(false)
        }
    }
}
