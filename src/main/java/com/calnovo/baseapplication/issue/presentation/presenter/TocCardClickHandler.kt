/*
 * Handles a click on a table-of-contents card for the magazine profile presenter. It first renders
 * a loading state. Then, in a task on the presenter's dispatchers, it sets the share origin to
 * TOC, opens the article and records the click. The view returns to idle on success; on failure
 * the error goes to the presenter's handleError. Callers pass the six arguments by position, so
 * they must follow the order given in the type.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import app.core.common.presentation.tasks.runTask
import app.sharing.model.ShareOrigin
import com.sew.news.R
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueViewState

internal class TocCardClickHandler(private val presenter: MagazineProfilePresenter) :
    Function6<
    Int, // articleId,
    Int, // position
    String, // listName
    Int, // issueId
    Int, // publicationId
    String?, // recommendationId
    Unit> {
    override fun invoke(
        articleId: Int,
        position: Int,
        listName: String,
        issueId: Int,
        publicationId: Int,
        recommendationId: String?
    ) {
        // Loading is rendered before the task starts. onSuccess replaces it with Idle; on failure,
        // any change of view state is left to handleError.
        presenter.view.render(IssueViewState.Loading())
        // The three block steps run in order: if setOrigin or openArticle throws, the click is not
        // tracked.
        presenter.runTask(
            block = {
                presenter.sharingConfigurationRepository.setOrigin(
                    origin = ShareOrigin.TOC
                )
                presenter.magazineProfileInteractor.openArticle(
                    issueId = issueId,
                    articleId = articleId,
                    articleName = presenter.resources
                        .getString(
                            resId = R.string.an_param_article_counter_cta_source_explore_issue_profile
                        )
                )
                presenter.magazineProfileInteractor.trackClickIssueProfileCard(
                    publicationId = publicationId,
                    issueId = issueId,
                    slotId = recommendationId,
                    cardPosition = position,
                    listName = listName,
                    sourceScreen = presenter.view.sourceScreen,
                    articleId = articleId
                )
            },
            onSuccess = {
                presenter.view.render(IssueViewState.Idle)
            },
            onError = {
                presenter.handleError(
                    e = it, publicationId = publicationId, issueId = issueId
                )
            },
            dispatchers = presenter.coroutineDispatchers
        )
    }
}
