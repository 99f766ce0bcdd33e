package com.calnovo.baseapplication.issue.presentation.view.activity

import android.view.ViewTreeObserver
import android.widget.TextView
import com.sew.news.R
import f.k.d.c.ui.hide
import f.k.d.c.ui.makeClickable
import f.k.d.c.ui.show

/**
 * Cuts the description after [maxLine] lines and appends a clickable "more info" text;
 * falls back to the separate more button when the text cannot be cut.
 */
class DescriptionTruncationListener(
    private val activity: MagazineProfileActivity,
    private val tv: TextView,
    private val maxLine: Int,
    private val moreInfoText: String
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Removed first so the truncation runs once, on the first layout pass; otherwise the text
     * change would trigger a new layout and run it again.
     */
    override fun onGlobalLayout() {
        tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when {
            // With a non-positive maxLine the text is cut at the end of the first line; if the
            // suffix is not shorter than that line, the separate button is shown instead.
            maxLine <= 0 -> {
                val lineCount = 0
                val lineEndIndex = tv.layout.getLineEnd(lineCount)
                if (lineEndIndex - moreInfoText.length > 0) {
                    activity.magazineProfileActivity.issueDescription.text =
                        "${tv.text.subSequence(0, lineEndIndex - moreInfoText.length)}$moreInfoText "
                    activity.magazineProfileActivity.issueDescription.makeClickable(
                        activity.getString(R.string.more_info_text)
                    ) {
                        activity.getIssueViewFromIntent()?.let {
                            activity.presenter.openIssueMoreInfo(it.issueId, it.publicationId)
                        }
                    }
                    activity.magazineProfileActivity.moreButton.hide()
                } else {
                    activity.magazineProfileActivity.moreButton.show()
                }
            }
            tv.lineCount >= maxLine -> {
                val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
                // If the suffix is not shorter than the kept text, nothing is cut and the separate
                // button is shown instead.
                if (lineEndIndex - moreInfoText.length > 0) {
                    activity.magazineProfileActivity.issueDescription.text =
                        "${tv.text.subSequence(0, lineEndIndex - moreInfoText.length)}$moreInfoText "
                    activity.magazineProfileActivity.issueDescription.makeClickable(
                        activity.getString(R.string.more_info_text)
                    ) {
                        activity.getIssueViewFromIntent()?.let {
                            activity.presenter.openIssueMoreInfo(it.issueId, it.publicationId)
                        }
                    }
                    activity.magazineProfileActivity.moreButton.hide()
                } else {
                    activity.magazineProfileActivity.moreButton.show()
                }
            }
            else -> {
                activity.magazineProfileActivity.moreButton.show()
            }
        }
    }
}
