/*
 * Extends the shared text reader presenter with one article's information and closing; the
 * contract adds no view of its own.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.ArticleInformation

/**
 * Contract of the explore article reader, which opens one article outside an issue.
 */
interface ArticleReaderContract {

    interface Presenter : BaseHtmlReaderContract.Presenter {
        fun setArticleInformation(articleInformation: ArticleInformation)

        fun closeArticle()
    }
}
