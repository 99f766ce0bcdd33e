/*
 * Declares the suspending lookup of an issue's article data, which returns full and preview
 * article information as a pair where either side may be null.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation

interface ArticleInteractor {
    suspend fun getArticleData(publicationId: Int, issueId: Int, apiCdnActive: Boolean):
            Pair<ArticleInformation?, PreviewArticleInformation?>
}
