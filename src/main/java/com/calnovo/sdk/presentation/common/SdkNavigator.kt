/*
 * Each call opens one destination. The issue readers are entered with IssueInformation, while
 * explore articles and previews take their own information types. External articles and URLs are
 * given as plain strings.
 */
package com.calnovo.sdk.presentation.common

import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.model.GalleryImage

/**
 * Opens the sdk's screens: the readers, the gallery, the article player, and outside links.
 */
interface SdkNavigator {
    fun navigateToArticle(articleInformation: ArticleInformation)

    fun navigateToExternalArticle(title: String, url: String, authorName: String)

    fun navigateToGalleryActivity(galleryImageArrayList: List<GalleryImage>, imageName: String)

    fun navigateToHowTo()

    fun navigateToHtmlReader(storyId: Int, issueInformation: IssueInformation, showError: Boolean)

    /**
     * currentRelativePage is the page the PDF reader is asked to open at.
     */
    fun navigateToPdfReader(issueInformation: IssueInformation, currentRelativePage: Int, showError: Boolean)

    fun navigateToPreviewArticle(previewArticleInformation: PreviewArticleInformation)

    fun navigateToReader(issueInformation: IssueInformation)

    /**
     * Takes loose ids and titles rather than an information object; StoryType says which source
     * the ids belong to.
     */
    fun navigateToTextToSpeech(
        storyType: StoryType,
        publicationId: Int,
        issueId: Int,
        storyId: Int,
        publicationTitle: String,
        issueTitle: String,
        storyTitle: String,
        coverImage: String
    )

    fun navigateToUrl(url: String)

    /**
     * A vararg, so any number of addresses can be passed, including none.
     */
    fun sendEmailToRecipients(vararg recipients: String)
}
