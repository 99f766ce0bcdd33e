/*
 * Adds paywall tracking and closing to the shared text reader presenter, with the preview
 * information passed to each tracking call.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.PreviewArticleInformation

/**
 * Contract of the preview article reader, which shows an article with the paywall's unlock card.
 */
interface PreviewArticleContract {

    interface Presenter : BaseHtmlReaderContract.Presenter {
        fun trackEventPaywall(previewArticleInformation: PreviewArticleInformation)

        fun closeArticle()
    }
}
