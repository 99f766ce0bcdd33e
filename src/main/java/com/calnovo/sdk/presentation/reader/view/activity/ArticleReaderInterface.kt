/*
 * Hosts implement one callback, which receives the isFromTitlePage flag with each request.
 */
package com.calnovo.sdk.presentation.reader.view.activity

/**
 * What an article's fragment asks of the explore article reader that hosts it.
 */
interface ArticleReaderInterface {
    fun clickOnNavigateToIssueProfile(isFromTitlePage: Boolean)
}
