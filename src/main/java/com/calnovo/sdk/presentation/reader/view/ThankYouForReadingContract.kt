/*
 * The presenter loads the issue's details by issue id and pushes the name, publication and cover
 * to showIssueInformation. The button callback needs both the issue id and the publication id.
 */
package com.calnovo.sdk.presentation.reader.view

/**
 * Contract of the page shown after an issue's last article.
 */
interface ThankYouForReadingContract {

    interface View {
        fun showThankYouMessage()

        fun showIssueInformation(issueName: String, publicationName: String, coverImage: String)

        fun showButtonInfo()

        fun closeScreen()
    }

    interface ViewActions {
        fun loadIssueInformation(issueId: Int)

        fun loadButtonInfo()

        fun onClickThankYouForReadingCallback(issueId: Int, publicationId: Int)
    }
}
