/*
 * Presenter for the thank-you-for-reading screen. It loads the issue through the interactor on the
 * supplied dispatchers to fill the view. On click, it hands the issue and publication ids to the
 * host's registered button action and then thanks the user and closes the screen.
 */
package com.calnovo.sdk.presentation.reader.view

import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor

class ThankYouForReadingPresenter(
    private val view: ThankYouForReadingContract.View,
    private val interactor: ThankYouForReadingInteractor,
    private val calnovoProPreferences: CalnovoProPreferences,
    private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : ThankYouForReadingContract.ViewActions {

    override fun loadButtonInfo() = view.showButtonInfo()

    override fun loadIssueInformation(issueId: Int) {
        // Only a success callback is passed. The view receives the issue's name, its publication's
        // name and its cover image.
        TaskLauncher.launchTask(
            block = { interactor.getIssue(issueId) },
            onSuccess = { view.showIssueInformation(it.name, it.publication.name, it.coverImage) },
            dispatchers = calnovoCoroutineDispatchers
        )
    }

    override fun onClickThankYouForReadingCallback(issueId: Int, publicationId: Int) {
        // With no action registered, the click does nothing: no message is shown and the screen
        // stays open.
        calnovoProPreferences
            .thankYouForReadingButtonAction
            ?.let {
                it.invoke(CalnovoProPreferences.IssueViewIdentifier(issueId, publicationId))

                view.apply {
                    showThankYouMessage()
                    closeScreen()
                }
            }
    }
}
